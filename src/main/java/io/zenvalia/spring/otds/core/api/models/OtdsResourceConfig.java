/*
 * A mutable data holder for one resource configuration, bound to JSON by Jackson through the
 * snake_case keys on its fields and accessors. Jackson fills it through the setters when reading
 * and reads it back through the getters when writing. Null fields are left out of the output, and
 * the remaining keys are written in a fixed order. The equals, hashCode and toString methods each
 * cover all seventeen fields in the same order, so two instances with equal field values compare
 * equal and hash alike.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL drops only null values, so the two lists, which start empty, still come out as []
 * unless they were set to null. The order list below sets the key order of the written JSON, and
 * any key added to the class belongs in it too.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "resource_name",
    "id",
    "description",
    "display_name",
    "resource_id",
    "resource_state",
    "user_synchronization_state",
    "resource_dn",
    "resource_type",
    "access_role_list",
    "impersonate_list",
    "pc_create_permission_allowed",
    "pc_modify_permission_allowed",
    "pc_delete_permission_allowed",
    "logout_url",
    "logout_method",
    "allow_impersonation"
})
public class OtdsResourceConfig {

    // Each key is named on its field, its getter and its setter alike, so renaming a key means
    // changing all three together with its entry in the property order list.
    @JsonProperty("resource_name")
    private String resourceName;

    @JsonProperty("id")
    private String id;

    @JsonProperty("description")
    private String description;

    @JsonProperty("display_name")
    private String displayName;

    // This value is held and compared separately from id, so two instances with equal ids but
    // different values here are not equal.
    @JsonProperty("resource_id")
    private String resourceID;

    // A boxed Integer, so an absent state stays null and is left out of the JSON rather than being
    // written as 0.
    @JsonProperty("resource_state")
    private Integer resourceState;

    // A boxed Boolean has three states: true, false and null. Only null is left out of the output,
    // so an explicit false is still written.
    @JsonProperty("user_synchronization_state")
    private Boolean userSynchronizationState;

    @JsonProperty("resource_dn")
    private String resourceDN;

    @JsonProperty("resource_type")
    private String resourceType;

    // Starts as an empty list so that a new instance returns a non-null list and writes
    // "access_role_list": []. A JSON null or a setter call with null replaces it with null, and
    // equals and hashCode then treat it differently from an empty list.
    @JsonProperty("access_role_list")
    private List<OtdsAccessRoleHeader> accessRoleList = new ArrayList<>();

    // The same defaulting as the access role list: empty until replaced, and null only when set to
    // null on purpose.
    @JsonProperty("impersonate_list")
    private List<String> impersonateList = new ArrayList<>();

    // The three pc_ flags are independent boxed Booleans with no check between them, so any mix of
    // true, false and null is accepted.
    @JsonProperty("pc_create_permission_allowed")
    private Boolean pcCreatePermissionAllowed;

    @JsonProperty("pc_modify_permission_allowed")
    private Boolean pcModifyPermissionAllowed;

    @JsonProperty("pc_delete_permission_allowed")
    private Boolean pcDeletePermissionAllowed;

    @JsonProperty("logout_url")
    private String logoutURL;

    @JsonProperty("logout_method")
    private String logoutMethod;

    @JsonProperty("allow_impersonation")
    private Boolean allowImpersonation;

    // The accessors read and write the fields without validation, so any value, null included, is
    // accepted and handed back as is.
    @JsonProperty("resource_name")
    public String getResourceName() {
        return resourceName;
    }

    @JsonProperty("resource_name")
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("display_name")
    public String getDisplayName() {
        return displayName;
    }

    @JsonProperty("display_name")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @JsonProperty("resource_id")
    public String getResourceID() {
        return resourceID;
    }

    @JsonProperty("resource_id")
    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    @JsonProperty("resource_state")
    public Integer getResourceState() {
        return resourceState;
    }

    @JsonProperty("resource_state")
    public void setResourceState(Integer resourceState) {
        this.resourceState = resourceState;
    }

    @JsonProperty("user_synchronization_state")
    public Boolean getUserSynchronizationState() {
        return userSynchronizationState;
    }

    @JsonProperty("user_synchronization_state")
    public void setUserSynchronizationState(Boolean userSynchronizationState) {
        this.userSynchronizationState = userSynchronizationState;
    }

    @JsonProperty("resource_dn")
    public String getResourceDN() {
        return resourceDN;
    }

    @JsonProperty("resource_dn")
    public void setResourceDN(String resourceDN) {
        this.resourceDN = resourceDN;
    }

    @JsonProperty("resource_type")
    public String getResourceType() {
        return resourceType;
    }

    @JsonProperty("resource_type")
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    // Returns the stored list itself rather than a copy, so a caller that adds to it changes this
    // instance, including its equals and hashCode results.
    @JsonProperty("access_role_list")
    public List<OtdsAccessRoleHeader> getAccessRoleList() {
        return accessRoleList;
    }

    @JsonProperty("access_role_list")
    public void setAccessRoleList(List<OtdsAccessRoleHeader> accessRoleList) {
        // Keeps the caller's list reference as given, so later changes the caller makes to that
        // list show up here.
        this.accessRoleList = accessRoleList;
    }

    @JsonProperty("impersonate_list")
    public List<String> getImpersonateList() {
        return impersonateList;
    }

    @JsonProperty("impersonate_list")
    public void setImpersonateList(List<String> impersonateList) {
        this.impersonateList = impersonateList;
    }

    @JsonProperty("pc_create_permission_allowed")
    public Boolean getPcCreatePermissionAllowed() {
        return pcCreatePermissionAllowed;
    }

    @JsonProperty("pc_create_permission_allowed")
    public void setPcCreatePermissionAllowed(Boolean pcCreatePermissionAllowed) {
        this.pcCreatePermissionAllowed = pcCreatePermissionAllowed;
    }

    @JsonProperty("pc_modify_permission_allowed")
    public Boolean getPcModifyPermissionAllowed() {
        return pcModifyPermissionAllowed;
    }

    @JsonProperty("pc_modify_permission_allowed")
    public void setPcModifyPermissionAllowed(Boolean pcModifyPermissionAllowed) {
        this.pcModifyPermissionAllowed = pcModifyPermissionAllowed;
    }

    @JsonProperty("pc_delete_permission_allowed")
    public Boolean getPcDeletePermissionAllowed() {
        return pcDeletePermissionAllowed;
    }

    @JsonProperty("pc_delete_permission_allowed")
    public void setPcDeletePermissionAllowed(Boolean pcDeletePermissionAllowed) {
        this.pcDeletePermissionAllowed = pcDeletePermissionAllowed;
    }

    @JsonProperty("logout_url")
    public String getLogoutURL() {
        return logoutURL;
    }

    @JsonProperty("logout_url")
    public void setLogoutURL(String logoutURL) {
        this.logoutURL = logoutURL;
    }

    @JsonProperty("logout_method")
    public String getLogoutMethod() {
        return logoutMethod;
    }

    @JsonProperty("logout_method")
    public void setLogoutMethod(String logoutMethod) {
        this.logoutMethod = logoutMethod;
    }

    @JsonProperty("allow_impersonation")
    public Boolean getAllowImpersonation() {
        return allowImpersonation;
    }

    @JsonProperty("allow_impersonation")
    public void setAllowImpersonation(Boolean allowImpersonation) {
        this.allowImpersonation = allowImpersonation;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null' while null
        // boxed values print as a bare null. The lists print through their own toString, which
        // renders each element with that element's toString.
        final StringBuilder sb = new StringBuilder("OtdsResourceConfig{");
        sb.append("resourceName='").append(resourceName).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", displayName='").append(displayName).append('\'');
        sb.append(", resourceID='").append(resourceID).append('\'');
        sb.append(", resourceState=").append(resourceState);
        sb.append(", userSynchronizationState=").append(userSynchronizationState);
        sb.append(", resourceDN='").append(resourceDN).append('\'');
        sb.append(", resourceType='").append(resourceType).append('\'');
        sb.append(", accessRoleList=").append(accessRoleList);
        sb.append(", impersonateList=").append(impersonateList);
        sb.append(", pcCreatePermissionAllowed=").append(pcCreatePermissionAllowed);
        sb.append(", pcModifyPermissionAllowed=").append(pcModifyPermissionAllowed);
        sb.append(", pcDeletePermissionAllowed=").append(pcDeletePermissionAllowed);
        sb.append(", logoutURL='").append(logoutURL).append('\'');
        sb.append(", logoutMethod='").append(logoutMethod).append('\'');
        sb.append(", allowImpersonation=").append(allowImpersonation);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The pattern match binds that only when o is an OtdsResourceConfig or a subclass of it,
        // and a null o fails the check, so the method returns false.
        if (!(o instanceof OtdsResourceConfig that)) return false;

        // Every field is compared through its getter with the same null-safe rule: both null
        // counts as equal, exactly one null as unequal, and otherwise equals decides. The first
        // field that differs ends the check.
        if (getResourceName() != null ? !getResourceName().equals(that.getResourceName()) : that.getResourceName() != null)
            return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null)
            return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        if (getDisplayName() != null ? !getDisplayName().equals(that.getDisplayName()) : that.getDisplayName() != null)
            return false;
        if (getResourceID() != null ? !getResourceID().equals(that.getResourceID()) : that.getResourceID() != null)
            return false;
        if (getResourceState() != null ? !getResourceState().equals(that.getResourceState()) : that.getResourceState() != null)
            return false;
        if (getUserSynchronizationState() != null ? !getUserSynchronizationState().equals(that.getUserSynchronizationState()) : that.getUserSynchronizationState() != null)
            return false;
        if (getResourceDN() != null ? !getResourceDN().equals(that.getResourceDN()) : that.getResourceDN() != null)
            return false;
        if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null)
            return false;
        // List.equals compares element by element in order, so [a, b] and [b, a] are unequal, and
        // so are an empty list and a null list.
        if (getAccessRoleList() != null ? !getAccessRoleList().equals(that.getAccessRoleList()) : that.getAccessRoleList() != null)
            return false;
        if (getImpersonateList() != null ? !getImpersonateList().equals(that.getImpersonateList()) : that.getImpersonateList() != null)
            return false;
        if (getPcCreatePermissionAllowed() != null ? !getPcCreatePermissionAllowed().equals(that.getPcCreatePermissionAllowed()) : that.getPcCreatePermissionAllowed() != null)
            return false;
        if (getPcModifyPermissionAllowed() != null ? !getPcModifyPermissionAllowed().equals(that.getPcModifyPermissionAllowed()) : that.getPcModifyPermissionAllowed() != null)
            return false;
        if (getPcDeletePermissionAllowed() != null ? !getPcDeletePermissionAllowed().equals(that.getPcDeletePermissionAllowed()) : that.getPcDeletePermissionAllowed() != null)
            return false;
        if (getLogoutURL() != null ? !getLogoutURL().equals(that.getLogoutURL()) : that.getLogoutURL() != null)
            return false;
        if (getLogoutMethod() != null ? !getLogoutMethod().equals(that.getLogoutMethod()) : that.getLogoutMethod() != null)
            return false;
        // The last field's comparison is returned directly instead of going through another if,
        // and it follows the same null rule as the fields before it.
        return getAllowImpersonation() != null ? getAllowImpersonation().equals(that.getAllowImpersonation()) : that.getAllowImpersonation() == null;
    }

    @Override
    public int hashCode() {
        // Starts from the first field's hash and, for each later field in the order equals uses,
        // multiplies by 31 and adds that field's hash, with null counting as 0. For example, a
        // resourceName of "a" (hash 97) and a null id give 31 * 97 + 0 = 3007 after the second
        // step. Overflow wraps silently, which is harmless for a hash.
        int result = getResourceName() != null ? getResourceName().hashCode() : 0;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getDisplayName() != null ? getDisplayName().hashCode() : 0);
        result = 31 * result + (getResourceID() != null ? getResourceID().hashCode() : 0);
        result = 31 * result + (getResourceState() != null ? getResourceState().hashCode() : 0);
        result = 31 * result + (getUserSynchronizationState() != null ? getUserSynchronizationState().hashCode() : 0);
        result = 31 * result + (getResourceDN() != null ? getResourceDN().hashCode() : 0);
        result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
        // An empty list hashes to 1 while a null list contributes 0, which matches equals treating
        // the two as different.
        result = 31 * result + (getAccessRoleList() != null ? getAccessRoleList().hashCode() : 0);
        result = 31 * result + (getImpersonateList() != null ? getImpersonateList().hashCode() : 0);
        result = 31 * result + (getPcCreatePermissionAllowed() != null ? getPcCreatePermissionAllowed().hashCode() : 0);
        result = 31 * result + (getPcModifyPermissionAllowed() != null ? getPcModifyPermissionAllowed().hashCode() : 0);
        result = 31 * result + (getPcDeletePermissionAllowed() != null ? getPcDeletePermissionAllowed().hashCode() : 0);
        result = 31 * result + (getLogoutURL() != null ? getLogoutURL().hashCode() : 0);
        result = 31 * result + (getLogoutMethod() != null ? getLogoutMethod().hashCode() : 0);
        result = 31 * result + (getAllowImpersonation() != null ? getAllowImpersonation().hashCode() : 0);
        // Every field is mutable and feeds this hash, so an instance should not be changed while
        // it serves as a key in a hash-based map or set, or it can no longer be found there.
        return result;
    }
}
