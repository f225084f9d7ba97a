/*
 * Holds three lists of strings, for users, groups and user partitions, which Jackson reads and
 * writes under the keys users, groups and user_partitions. Each list starts as an empty ArrayList,
 * so a fresh object serializes three empty arrays rather than omitting them. NON_NULL drops a key
 * only after its list has been set to null.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of an access role in OTDS REST: user and group IDs, user partition names.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "users",
        "groups",
        "user_partitions"
})
public class OtdsAccessRoleMembers {

    // If incoming JSON lacks the key, this default empty list stays. An explicit null in the JSON
    // replaces it with null.
    @JsonProperty("users")
    private List<String> users = new ArrayList<>();

    @JsonProperty("groups")
    private List<String> groups = new ArrayList<>();

    @JsonProperty("user_partitions")
    private List<String> userPartitions = new ArrayList<>();

    // Returns the stored list itself, so adding to it changes this object.
    @JsonProperty("users")
    public List<String> getUsers() {
        return users;
    }

    // Stores the given list itself, so later changes made by the caller show through. Null is
    // accepted and is then omitted on write.
    @JsonProperty("users")
    public void setUsers(List<String> users) {
        this.users = users;
    }

    @JsonProperty("groups")
    public List<String> getGroups() {
        return groups;
    }

    @JsonProperty("groups")
    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    @JsonProperty("user_partitions")
    public List<String> getUserPartitions() {
        return userPartitions;
    }

    @JsonProperty("user_partitions")
    public void setUserPartitions(List<String> userPartitions) {
        this.userPartitions = userPartitions;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsAccessRoleMembers{");
        sb.append("users=").append(users);
        sb.append(", groups=").append(groups);
        sb.append(", userPartitions=").append(userPartitions);
        sb.append('}');
        return sb.toString();
    }

    // List.equals compares elements in order, so the same IDs in a different order make two
    // objects unequal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsAccessRoleMembers that)) return false;

        if (getUsers() != null ? !getUsers().equals(that.getUsers()) : that.getUsers() != null)
            return false;
        if (getGroups() != null ? !getGroups().equals(that.getGroups()) : that.getGroups() != null)
            return false;
        return getUserPartitions() != null ? getUserPartitions().equals(that.getUserPartitions()) : that.getUserPartitions() == null;
    }

    // Uses each list's hashCode, which depends on element order, matching equals.
    @Override
    public int hashCode() {
        int result = getUsers() != null ? getUsers().hashCode() : 0;
        result = 31 * result + (getGroups() != null ? getGroups().hashCode() : 0);
        result = 31 * result + (getUserPartitions() != null ? getUserPartitions().hashCode() : 0);
        return result;
    }
}
