/*
 * Holds one access role as a mutable bean that Jackson maps to and from the JSON keys named on
 * each field and accessor. Keys are written in the listed order, and any null field is left out.
 * The role's members sit in a nested OtdsAccessRoleMembers object, which takes part in toString,
 * equals and hashCode through that class's own methods.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * An access role in OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "description",
        "access_role_members"
})
public class OtdsAccessRole {

    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("description")
    private String description;

    // Null until set or read. Under NON_NULL, a role without members omits the access_role_members
    // key entirely.
    @JsonProperty("access_role_members")
    private OtdsAccessRoleMembers accessRoleMembers;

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

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("access_role_members")
    public OtdsAccessRoleMembers getAccessRoleMembers() {
        return accessRoleMembers;
    }

    @JsonProperty("access_role_members")
    public void setAccessRoleMembers(OtdsAccessRoleMembers accessRoleMembers) {
        this.accessRoleMembers = accessRoleMembers;
    }

    // String fields are quoted, so a null id shows as id='null'. The members object is appended
    // through its own toString.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsAccessRole{");
        sb.append("id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", accessRoleMembers=").append(accessRoleMembers);
        sb.append('}');
        return sb.toString();
    }

    // Compares all four fields null-safely: two nulls match, but a null against a value does not.
    // The instanceof pattern also accepts subclasses.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsAccessRole that)) return false;

        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        return getAccessRoleMembers() != null ? getAccessRoleMembers().equals(that.getAccessRoleMembers()) : that.getAccessRoleMembers() == null;
    }

    // Combines the same four fields as equals with the multiplier 31, counting nulls as 0, so
    // equal roles hash alike. For example, a role with all fields null hashes to 0.
    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getAccessRoleMembers() != null ? getAccessRoleMembers().hashCode() : 0);
        return result;
    }
}
