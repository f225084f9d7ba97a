/*
 * Jackson-mapped bean for a user partition: a name, a description and a nested OtdsPartitionInfo,
 * each under its snake_case JSON key and left out when null. Unlike the role and user beans it has
 * no id property. Equality and hashing therefore rest on name, description and the nested object,
 * and the nested object is compared through OtdsPartitionInfo's own equals and hashCode.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A user partition in OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "description",
        "partition_info"
})
public class OtdsUserPartition {

    @JsonProperty("name")
    private String name;

    @JsonProperty("description")
    private String description;

    // Serialized as a nested JSON object under partition_info. It stays null unless it is set or
    // present in the input, and NON_NULL then omits the key.
    @JsonProperty("partition_info")
    private OtdsPartitionInfo partitionInfo;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("partition_info")
    public OtdsPartitionInfo getPartitionInfo() {
        return partitionInfo;
    }

    @JsonProperty("partition_info")
    public void setPartitionInfo(OtdsPartitionInfo partitionInfo) {
        this.partitionInfo = partitionInfo;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsUserPartition{");
        sb.append("name='").append(name).append('\'');
        sb.append(", description='").append(description).append('\'');
        // Appended without quotes, so either the nested object's own toString output or the word
        // null appears here.
        sb.append(", partitionInfo=").append(partitionInfo);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsUserPartition that)) return false;

        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        // Delegates to OtdsPartitionInfo.equals, so partition equality reaches only as deep as
        // that method does.
        return getPartitionInfo() != null ? getPartitionInfo().equals(that.getPartitionInfo()) : that.getPartitionInfo() == null;
    }

    @Override
    public int hashCode() {
        // Example with only name "p" set: "p" hashes to 112. The null description adds 0, so the
        // value becomes 112 * 31 = 3472, and the null partition info gives 3472 * 31 = 107632.
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getPartitionInfo() != null ? getPartitionInfo().hashCode() : 0);
        return result;
    }
}
