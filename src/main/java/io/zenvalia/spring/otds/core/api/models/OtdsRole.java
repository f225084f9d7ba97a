/*
 * Jackson-mapped bean for a role exchanged with the OTDS REST service. It has five string
 * properties, and each is bound to a snake_case JSON key on the field and on both accessors. They
 * are written in the fixed property order and left out of the output when null. equals and
 * hashCode compare the same five properties through the getters, so two roles read from identical
 * JSON are equal. toString prints every property in quotes, so a null shows as 'null'.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A role in OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "user_partition_id",
        "location",
        "description"
})
public class OtdsRole {

    // May stay null on a role built for creation, and NON_NULL then drops the key from the request
    // body.
    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    // The Java name differs from the JSON key, so the annotations here and on both accessors keep
    // user_partition_id in both directions.
    @JsonProperty("user_partition_id")
    private String userPartitionId;

    @JsonProperty("location")
    private String location;

    @JsonProperty("description")
    private String description;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("user_partition_id")
    public String getUserPartitionId() {
        return userPartitionId;
    }

    @JsonProperty("user_partition_id")
    public void setUserPartitionId(String userPartitionId) {
        this.userPartitionId = userPartitionId;
    }

    @JsonProperty("location")
    public String getLocation() {
        return location;
    }

    @JsonProperty("location")
    public void setLocation(String location) {
        this.location = location;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsRole{");
        sb.append("id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", userPartitionId='").append(userPartitionId).append('\'');
        sb.append(", location='").append(location).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The pattern match binds that. A null or any other type fails instanceof and gives false,
        // while subclasses of OtdsRole pass.
        if (!(o instanceof OtdsRole that)) return false;

        // A property matches when both sides are null, or when both are non-null and equal. The
        // first mismatch returns false without checking the rest.
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getUserPartitionId() != null ? !getUserPartitionId().equals(that.getUserPartitionId()) : that.getUserPartitionId() != null)
            return false;
        if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null)
            return false;
        return getDescription() != null ? getDescription().equals(that.getDescription()) : that.getDescription() == null;
    }

    @Override
    public int hashCode() {
        // Null properties count as 0. Each step multiplies the running value by 31 before adding
        // the next hash, so the result depends on property order and int overflow simply wraps.
        // Roles that equals finds equal get equal hashes, because the same five properties feed
        // both methods.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getUserPartitionId() != null ? getUserPartitionId().hashCode() : 0);
        result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        return result;
    }
}
