/*
 * A two-field bean holding an ID and a name. Jackson maps it to the keys id and name and leaves
 * out nulls; both fields are used for comparison and hashing.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The header (ID and name) of an access role in OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name"
})
public class OtdsAccessRoleHeader {

    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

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

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsAccessRoleHeader{");
        sb.append("id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append('}');
        return sb.toString();
    }

    // Null-safe on both fields. A header with only an id set equals another only if that other's
    // name is also null.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsAccessRoleHeader that)) return false;

        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null)
            return false;
        return getName() != null ? getName().equals(that.getName()) : that.getName() == null;
    }

    // For id null and name "a", the hash starts at 0 and then becomes 31*0 + 97 = 97, since
    // "a".hashCode() is 97.
    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }
}
