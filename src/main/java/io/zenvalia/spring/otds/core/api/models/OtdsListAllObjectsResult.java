/*
 * Bundles the answers of one listing request across five kinds of directory object (groups, roles,
 * users, organizational units and user partitions) together with an overall object count, and maps
 * them to snake_case JSON keys for Jackson. Each part is a separate nested result object that is
 * left null when absent, and NON_NULL then drops it from the output. equals, hashCode and toString
 * pass through to those nested objects' own implementations, so their behavior depends on how each
 * nested type defines them.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Keys are written in the order listed here, whatever the field order in the class. Any null part
 * is omitted rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "list_groups_result",
        "list_roles_result",
        "list_users_result",
        "list_organizational_units_result",
        "list_user_partitions_result",
        "all_objects_number"
})
public class OtdsListAllObjectsResult {

    // Unlike the list-based models, none of these fields has a default, so a fresh instance
    // serializes to an empty JSON object.
    @JsonProperty("list_groups_result")
    private OtdsListGroupsResult listGroupsResult;
    @JsonProperty("list_roles_result")
    private OtdsListRolesResult listRolesResult;
    @JsonProperty("list_users_result")
    private OtdsListUsersResult listUsersResult;
    @JsonProperty("list_organizational_units_result")
    private OtdsListOrganizationalUnitsResult listOrganizationalUnitsResult;
    @JsonProperty("list_user_partitions_result")
    private OtdsListUserPartitionsResult listUserPartitionsResult;
    // A boxed count, kept apart from the nested results. The code does not derive it from the
    // sizes of those results, so it can disagree with them if it is set independently.
    @JsonProperty("all_objects_number")
    private Integer allObjectsNumber;

    /**
     * @return The listGroupsResult
     */
    @JsonProperty("list_groups_result")
    public OtdsListGroupsResult getListGroupsResult() {
        // Returns the nested object itself, so any change made through it is visible in this
        // container.
        return listGroupsResult;
    }

    /**
     * @param listGroupsResult The list_groups_result
     */
    @JsonProperty("list_groups_result")
    public void setListGroupsResult(OtdsListGroupsResult listGroupsResult) {
        this.listGroupsResult = listGroupsResult;
    }

    /**
     * @return The listRolesResult
     */
    @JsonProperty("list_roles_result")
    public OtdsListRolesResult getListRolesResult() {
        return listRolesResult;
    }

    /**
     * @param listRolesResult The list_roles_result
     */
    @JsonProperty("list_roles_result")
    public void setListRolesResult(OtdsListRolesResult listRolesResult) {
        this.listRolesResult = listRolesResult;
    }

    /**
     * @return The listUsersResult
     */
    @JsonProperty("list_users_result")
    public OtdsListUsersResult getListUsersResult() {
        return listUsersResult;
    }

    /**
     * @param listUsersResult The list_users_result
     */
    @JsonProperty("list_users_result")
    public void setListUsersResult(OtdsListUsersResult listUsersResult) {
        this.listUsersResult = listUsersResult;
    }

    /**
     * @return The listOrganizationalUnitsResult
     */
    @JsonProperty("list_organizational_units_result")
    public OtdsListOrganizationalUnitsResult getListOrganizationalUnitsResult() {
        return listOrganizationalUnitsResult;
    }

    /**
     * @param listOrganizationalUnitsResult The list_organizational_units_result
     */
    @JsonProperty("list_organizational_units_result")
    public void setListOrganizationalUnitsResult(OtdsListOrganizationalUnitsResult listOrganizationalUnitsResult) {
        this.listOrganizationalUnitsResult = listOrganizationalUnitsResult;
    }

    /**
     * @return The listUserPartitionsResult
     */
    @JsonProperty("list_user_partitions_result")
    public OtdsListUserPartitionsResult getListUserPartitionsResult() {
        return listUserPartitionsResult;
    }

    /**
     * @param listUserPartitionsResult The list_user_partitions_result
     */
    @JsonProperty("list_user_partitions_result")
    public void setListUserPartitionsResult(OtdsListUserPartitionsResult listUserPartitionsResult) {
        this.listUserPartitionsResult = listUserPartitionsResult;
    }

    /**
     * @return The allObjectsNumber
     */
    @JsonProperty("all_objects_number")
    public Integer getAllObjectsNumber() {
        return allObjectsNumber;
    }

    /**
     * @param allObjectsNumber The all_objects_number
     */
    @JsonProperty("all_objects_number")
    public void setAllObjectsNumber(Integer allObjectsNumber) {
        this.allObjectsNumber = allObjectsNumber;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsListAllObjectsResult{");
        // Nested results are appended through their own toString, so how detailed the output is
        // depends on those types.
        sb.append("listGroupsResult=").append(listGroupsResult);
        sb.append(", listRolesResult=").append(listRolesResult);
        sb.append(", listUsersResult=").append(listUsersResult);
        sb.append(", listOrganizationalUnitsResult=").append(listOrganizationalUnitsResult);
        sb.append(", listUserPartitionsResult=").append(listUserPartitionsResult);
        sb.append(", allObjectsNumber=").append(allObjectsNumber);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsListAllObjectsResult)) return false;

        final OtdsListAllObjectsResult that = (OtdsListAllObjectsResult) o;

        // Each nested result is compared null-safely through its own equals. Two containers match
        // only if, for every one of the five parts, both are null or both are equal, and the
        // counts also match.
        if (getListGroupsResult() != null ? !getListGroupsResult().equals(that.getListGroupsResult()) : that.getListGroupsResult() != null)
            return false;
        if (getListRolesResult() != null ? !getListRolesResult().equals(that.getListRolesResult()) : that.getListRolesResult() != null)
            return false;
        if (getListUsersResult() != null ? !getListUsersResult().equals(that.getListUsersResult()) : that.getListUsersResult() != null)
            return false;
        if (getListOrganizationalUnitsResult() != null ? !getListOrganizationalUnitsResult().equals(that.getListOrganizationalUnitsResult()) : that.getListOrganizationalUnitsResult() != null)
            return false;
        if (getListUserPartitionsResult() != null ? !getListUserPartitionsResult().equals(that.getListUserPartitionsResult()) : that.getListUserPartitionsResult() != null)
            return false;
        // The count is checked last with Integer.equals, and a null count equals only another null
        // count.
        return getAllObjectsNumber() != null ? getAllObjectsNumber().equals(that.getAllObjectsNumber()) : that.getAllObjectsNumber() == null;

    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals, multiplying by 31 before each new term. Example:
        // with every nested result null and allObjectsNumber 7, the result stays 0 through the
        // first five steps and then becomes 31*0+7 = 7.
        int result = getListGroupsResult() != null ? getListGroupsResult().hashCode() : 0;
        result = 31 * result + (getListRolesResult() != null ? getListRolesResult().hashCode() : 0);
        result = 31 * result + (getListUsersResult() != null ? getListUsersResult().hashCode() : 0);
        result = 31 * result + (getListOrganizationalUnitsResult() != null ? getListOrganizationalUnitsResult().hashCode() : 0);
        result = 31 * result + (getListUserPartitionsResult() != null ? getListUserPartitionsResult().hashCode() : 0);
        // The count's hash is its numeric value, so a null count and a count of 0 contribute the
        // same 0.
        result = 31 * result + (getAllObjectsNumber() != null ? getAllObjectsNumber().hashCode() : 0);
        return result;
    }
}
