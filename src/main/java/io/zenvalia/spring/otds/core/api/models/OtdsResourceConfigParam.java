/*
 * A plain data holder for one resource configuration that Jackson maps to and from JSON with
 * snake_case keys. Each value is bound to its key through @JsonProperty on the field and on both
 * accessors. NON_NULL leaves null values out when serializing, and @JsonPropertyOrder fixes the
 * output order, which matches the declaration order. The four list fields start as empty
 * ArrayLists, so they are written as [] unless a setter replaces them with null. toString, equals
 * and hashCode each cover all 24 fields in the same order, so the three stay consistent with each
 * other.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Corresponds to the configuration for a ResourceConfig in OTDS REST
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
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
        "allow_impersonation",
        "connector_name",
        "connectorid",
        "user_attribute_mapping",
        "group_attribute_mapping",
        "connection_param_info",
        "logon_style",
        "logon_uxversion"
})
public class OtdsResourceConfigParam {
    // Each key appears on the field, its getter, its setter and the class-level order list. A
    // rename has to touch all four, or the key drops out of the fixed output order and the
    // annotations disagree.
    @JsonProperty("resource_name")
    private String resourceName;
    // Kept apart from resourceID below: the two map to different keys, id and resource_id, and
    // both count in equals and hashCode.
    @JsonProperty("id")
    private String id;
    @JsonProperty("description")
    private String description;
    @JsonProperty("display_name")
    private String displayName;
    @JsonProperty("resource_id")
    private String resourceID;
    // Boxed Integer so an unset state is null and, under NON_NULL, is left out of the JSON instead
    // of being sent as 0.
    @JsonProperty("resource_state")
    private Integer resourceState;
    // Boxed Boolean gives three cases: true, false, or null meaning not set, which is omitted on
    // output. The same holds for every Boolean field below.
    @JsonProperty("user_synchronization_state")
    private Boolean userSynchronizationState;
    @JsonProperty("resource_dn")
    private String resourceDN;
    @JsonProperty("resource_type")
    private String resourceType;
    // Starts as an empty list, so a new instance writes this key as [] rather than dropping it.
    // Only an explicit null through the setter makes NON_NULL leave it out. The other three list
    // fields follow the same default.
    @JsonProperty("access_role_list")
    private List<OtdsAccessRoleHeader> accessRoleList = new ArrayList<>();
    @JsonProperty("impersonate_list")
    private List<String> impersonateList = new ArrayList<>();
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
    // The description annotation is metadata for JSON schema generators and does not change how
    // the value is read or written.
    @JsonProperty("allow_impersonation")
    @JsonPropertyDescription("Whether to allow this resource to impersonate users")
    private Boolean allowImpersonation;
    @JsonProperty("connector_name")
    private String connectorName;
    // The key is connectorid with no underscore, unlike connector_name above. The JSON must use
    // exactly this spelling for the value to bind.
    @JsonProperty("connectorid")
    private String connectorid;
    @JsonProperty("user_attribute_mapping")
    private List<OtdsAttributeMapping> userAttributeMapping = new ArrayList<>();
    @JsonProperty("group_attribute_mapping")
    private List<OtdsAttributeMapping> groupAttributeMapping = new ArrayList<>();
    /**
     * the connection parameter info
     */
    @JsonProperty("connection_param_info")
    private List<OtdsResourceConnectionParam> connectionParamInfo = new ArrayList<>();

    @JsonProperty("logon_style")
    private String logonStyle;
    // Mapped to logon_uxversion. It is boxed, so null means absent and the key is omitted.
    @JsonProperty("logon_uxversion")
    private Integer logonUXVersion;

    // Accessors hand the field back, or store it, exactly as given, with no validation or
    // defaulting. The repeated @JsonProperty keeps the key the same whether Jackson binds through
    // the field or the method.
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

    // Returns the live list, not a copy. Adding to it changes this object's equals and hashCode,
    // so do not mutate it while the object sits in a hash-based collection; the other list getters
    // behave the same way.
    @JsonProperty("access_role_list")
    public List<OtdsAccessRoleHeader> getAccessRoleList() {
        return accessRoleList;
    }

    // Stores the caller's list reference directly, so later changes the caller makes to that list
    // show up here. Passing null replaces the empty default, makes the getter return null and
    // drops the key from output.
    @JsonProperty("access_role_list")
    public void setAccessRoleList(List<OtdsAccessRoleHeader> accessRoleList) {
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

    @JsonProperty("connector_name")
    public String getConnectorName() {
        return connectorName;
    }

    @JsonProperty("connector_name")
    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    @JsonProperty("connectorid")
    public String getConnectorid() {
        return connectorid;
    }

    @JsonProperty("connectorid")
    public void setConnectorid(String connectorid) {
        this.connectorid = connectorid;
    }

    @JsonProperty("user_attribute_mapping")
    public List<OtdsAttributeMapping> getUserAttributeMapping() {
        return userAttributeMapping;
    }

    @JsonProperty("user_attribute_mapping")
    public void setUserAttributeMapping(List<OtdsAttributeMapping> userAttributeMapping) {
        this.userAttributeMapping = userAttributeMapping;
    }

    @JsonProperty("group_attribute_mapping")
    public List<OtdsAttributeMapping> getGroupAttributeMapping() {
        return groupAttributeMapping;
    }

    @JsonProperty("group_attribute_mapping")
    public void setGroupAttributeMapping(List<OtdsAttributeMapping> groupAttributeMapping) {
        this.groupAttributeMapping = groupAttributeMapping;
    }

    /**
     * @return the connection parameter info
     */
    @JsonProperty("connection_param_info")
    public List<OtdsResourceConnectionParam> getConnectionParamInfo() {
        return connectionParamInfo;
    }

    /**
     * @param connectionParamInfo the connection parameter info
     */
    @JsonProperty("connection_param_info")
    public void setConnectionParamInfo(List<OtdsResourceConnectionParam> connectionParamInfo) {
        this.connectionParamInfo = connectionParamInfo;
    }

    @JsonProperty("logon_style")
    public String getLogonStyle() {
        return logonStyle;
    }

    @JsonProperty("logon_style")
    public void setLogonStyle(String logonStyle) {
        this.logonStyle = logonStyle;
    }

    @JsonProperty("logon_uxversion")
    public Integer getLogonUXVersion() {
        return logonUXVersion;
    }

    @JsonProperty("logon_uxversion")
    public void setLogonUXVersion(Integer logonUXVersion) {
        this.logonUXVersion = logonUXVersion;
    }

    // Builds a one-line dump of all fields in declaration order. String fields are wrapped in
    // single quotes and the rest are not, so a null String prints as resourceName='null' while a
    // null number prints as resourceState=null. Lists print through their own toString, so element
    // output depends on the element classes.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsResourceConfigParam{");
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
        sb.append(", connectorName='").append(connectorName).append('\'');
        sb.append(", connectorid='").append(connectorid).append('\'');
        sb.append(", userAttributeMapping=").append(userAttributeMapping);
        sb.append(", groupAttributeMapping=").append(groupAttributeMapping);
        sb.append(", connectionParamInfo=").append(connectionParamInfo);
        sb.append(", logonStyle='").append(logonStyle).append('\'');
        sb.append(", logonUXVersion=").append(logonUXVersion);
        sb.append('}');
        return sb.toString();
    }

    // Two objects are equal only when every field matches, compared through the getters in the
    // same field order hashCode uses. The instanceof test lets a subclass instance pass the type
    // check.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsResourceConfigParam)) return false;

        final OtdsResourceConfigParam that = (OtdsResourceConfigParam) o;

        // Null-safe comparison used for every field: a null here matches only a null on the other
        // side, otherwise the value's own equals decides. Each check below follows this pattern
        // and returns false at the first mismatch.
        if (getResourceName() != null ? !getResourceName().equals(that.getResourceName()) : that.getResourceName() != null)
            return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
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
        // Lists compare element by element in order, so the same roles in a different order are
        // unequal. An empty default list never equals a list that was set to null.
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
        if (getAllowImpersonation() != null ? !getAllowImpersonation().equals(that.getAllowImpersonation()) : that.getAllowImpersonation() != null)
            return false;
        if (getConnectorName() != null ? !getConnectorName().equals(that.getConnectorName()) : that.getConnectorName() != null)
            return false;
        if (getConnectorid() != null ? !getConnectorid().equals(that.getConnectorid()) : that.getConnectorid() != null)
            return false;
        if (getUserAttributeMapping() != null ? !getUserAttributeMapping().equals(that.getUserAttributeMapping()) : that.getUserAttributeMapping() != null)
            return false;
        if (getGroupAttributeMapping() != null ? !getGroupAttributeMapping().equals(that.getGroupAttributeMapping()) : that.getGroupAttributeMapping() != null)
            return false;
        if (getConnectionParamInfo() != null ? !getConnectionParamInfo().equals(that.getConnectionParamInfo()) : that.getConnectionParamInfo() != null)
            return false;
        if (getLogonStyle() != null ? !getLogonStyle().equals(that.getLogonStyle()) : that.getLogonStyle() != null)
            return false;
        // The last field is folded into the return, so reaching this line means the first 23
        // fields already matched.
        return getLogonUXVersion() != null ? getLogonUXVersion().equals(that.getLogonUXVersion()) : that.getLogonUXVersion() == null;
    }

    // Combines the same fields as equals with the usual multiply-by-31 step, with null
    // contributing 0, so equal objects always get equal hashes. Int overflow wraps silently. An
    // all-null object hashes to 0, but a fresh instance does not, because each of its four empty
    // lists hashes to 1.
    @Override
    public int hashCode() {
        // Example: with only resourceName set to "a" (hash 97) and every other field null, each of
        // the 23 following lines multiplies by 31 and adds 0, giving 97 × 31^23 truncated to int.
        int result = getResourceName() != null ? getResourceName().hashCode() : 0;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getDisplayName() != null ? getDisplayName().hashCode() : 0);
        result = 31 * result + (getResourceID() != null ? getResourceID().hashCode() : 0);
        result = 31 * result + (getResourceState() != null ? getResourceState().hashCode() : 0);
        result = 31 * result + (getUserSynchronizationState() != null ? getUserSynchronizationState().hashCode() : 0);
        result = 31 * result + (getResourceDN() != null ? getResourceDN().hashCode() : 0);
        result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
        // List hashes are computed from their contents, so mutating a held list changes this
        // result.
        result = 31 * result + (getAccessRoleList() != null ? getAccessRoleList().hashCode() : 0);
        result = 31 * result + (getImpersonateList() != null ? getImpersonateList().hashCode() : 0);
        result = 31 * result + (getPcCreatePermissionAllowed() != null ? getPcCreatePermissionAllowed().hashCode() : 0);
        result = 31 * result + (getPcModifyPermissionAllowed() != null ? getPcModifyPermissionAllowed().hashCode() : 0);
        result = 31 * result + (getPcDeletePermissionAllowed() != null ? getPcDeletePermissionAllowed().hashCode() : 0);
        result = 31 * result + (getLogoutURL() != null ? getLogoutURL().hashCode() : 0);
        result = 31 * result + (getLogoutMethod() != null ? getLogoutMethod().hashCode() : 0);
        result = 31 * result + (getAllowImpersonation() != null ? getAllowImpersonation().hashCode() : 0);
        result = 31 * result + (getConnectorName() != null ? getConnectorName().hashCode() : 0);
        result = 31 * result + (getConnectorid() != null ? getConnectorid().hashCode() : 0);
        result = 31 * result + (getUserAttributeMapping() != null ? getUserAttributeMapping().hashCode() : 0);
        result = 31 * result + (getGroupAttributeMapping() != null ? getGroupAttributeMapping().hashCode() : 0);
        result = 31 * result + (getConnectionParamInfo() != null ? getConnectionParamInfo().hashCode() : 0);
        result = 31 * result + (getLogonStyle() != null ? getLogonStyle().hashCode() : 0);
        result = 31 * result + (getLogonUXVersion() != null ? getLogonUXVersion().hashCode() : 0);
        return result;
    }
}
