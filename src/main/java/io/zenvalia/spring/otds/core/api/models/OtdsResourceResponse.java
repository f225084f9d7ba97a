/*
 * Holds the answer for an activated resource: its ID, its name and a secure secret, under
 * resource_id, resource_name and secure_secret, each omitted when null. toString masks the secret
 * as ****, while equals and hashCode compare and hash it like the other fields.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The answer of OTDS REST for an activated resource.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "resource_id",
        "resource_name",
        "secure_secret"
})
public class OtdsResourceResponse {

    @JsonProperty("resource_id")
    private String resourceId;

    @JsonProperty("resource_name")
    private String resourceName;

    // Stored as a plain String; only toString hides it.
    @JsonProperty("secure_secret")
    private String secureSecret;

    @JsonProperty("resource_id")
    public String getResourceId() {
        return resourceId;
    }

    @JsonProperty("resource_id")
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @JsonProperty("resource_name")
    public String getResourceName() {
        return resourceName;
    }

    @JsonProperty("resource_name")
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    @JsonProperty("secure_secret")
    public String getSecureSecret() {
        return secureSecret;
    }

    @JsonProperty("secure_secret")
    public void setSecureSecret(String secureSecret) {
        this.secureSecret = secureSecret;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsResourceResponse{");
        sb.append("resourceId='").append(resourceId).append('\'');
        sb.append(", resourceName='").append(resourceName).append('\'');
        // A set secret, empty or not, prints as '****', and an unset one prints as 'null'. The
        // output shows whether a secret came back, but not its value.
        sb.append(", secureSecret='").append(secureSecret == null ? null : "****").append('\'');
        sb.append('}');
        return sb.toString();
    }

    // All three fields must match, including the secret, checked null-safely in the declared
    // order.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsResourceResponse that)) return false;

        if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null)
            return false;
        if (getResourceName() != null ? !getResourceName().equals(that.getResourceName()) : that.getResourceName() != null)
            return false;
        return getSecureSecret() != null ? getSecureSecret().equals(that.getSecureSecret()) : that.getSecureSecret() == null;
    }

    // With only resource ID "a" set, the hash goes 97, then 31*97 = 3007, then 31*3007 = 93217.
    @Override
    public int hashCode() {
        int result = getResourceId() != null ? getResourceId().hashCode() : 0;
        result = 31 * result + (getResourceName() != null ? getResourceName().hashCode() : 0);
        result = 31 * result + (getSecureSecret() != null ? getSecureSecret().hashCode() : 0);
        return result;
    }
}
