/*
 * Holds three nullable flags describing a resource's state, mapped to JSON keys prefixed with is_.
 * Null flags are left out on output, and equals, hashCode and toString cover all three fields in
 * one fixed order.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Represents the status of a resource on OTDS REST
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "is_synchronization_enabled",
        "is_activated",
        "is_authentication_enabled"
})
public class OtdsResourceStatus {
    // Boxed so each flag can be true, false or null for not reported. A null flag is omitted when
    // serialized.
    @JsonProperty("is_synchronization_enabled")
    private Boolean isSynchronizationEnabled;
    @JsonProperty("is_activated")
    private Boolean isActivated;
    @JsonProperty("is_authentication_enabled")
    private Boolean isAuthenticationEnabled;

    // The explicit key matters here. From a getter named getIsSynchronizationEnabled, Jackson
    // would otherwise derive the key isSynchronizationEnabled instead of
    // is_synchronization_enabled.
    @JsonProperty("is_synchronization_enabled")
    public Boolean getIsSynchronizationEnabled() {
        return isSynchronizationEnabled;
    }

    @JsonProperty("is_synchronization_enabled")
    public void setIsSynchronizationEnabled(Boolean isSynchronizationEnabled) {
        this.isSynchronizationEnabled = isSynchronizationEnabled;
    }

    @JsonProperty("is_activated")
    public Boolean getIsActivated() {
        return isActivated;
    }

    @JsonProperty("is_activated")
    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    @JsonProperty("is_authentication_enabled")
    public Boolean getIsAuthenticationEnabled() {
        return isAuthenticationEnabled;
    }

    @JsonProperty("is_authentication_enabled")
    public void setIsAuthenticationEnabled(Boolean isAuthenticationEnabled) {
        this.isAuthenticationEnabled = isAuthenticationEnabled;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsResourceStatus{");
        sb.append("isSynchronizationEnabled=").append(isSynchronizationEnabled);
        sb.append(", isActivated=").append(isActivated);
        sb.append(", isAuthenticationEnabled=").append(isAuthenticationEnabled);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so subclass instances can compare equal. Each
        // flag then matches only if both are null or both hold the same value.
        if (!(o instanceof OtdsResourceStatus)) return false;

        final OtdsResourceStatus that = (OtdsResourceStatus) o;

        if (getIsSynchronizationEnabled() != null ? !getIsSynchronizationEnabled().equals(that.getIsSynchronizationEnabled()) : that.getIsSynchronizationEnabled() != null)
            return false;
        if (getIsActivated() != null ? !getIsActivated().equals(that.getIsActivated()) : that.getIsActivated() != null)
            return false;
        return getIsAuthenticationEnabled() != null ? getIsAuthenticationEnabled().equals(that.getIsAuthenticationEnabled()) : that.getIsAuthenticationEnabled() == null;
    }

    // Example: sync null, activated true, authentication null. The first step gives 0, then 31*0 +
    // 1231 = 1231 from Boolean.TRUE, then 31*1231 + 0 = 38161.
    @Override
    public int hashCode() {
        int result = getIsSynchronizationEnabled() != null ? getIsSynchronizationEnabled().hashCode() : 0;
        result = 31 * result + (getIsActivated() != null ? getIsActivated().hashCode() : 0);
        result = 31 * result + (getIsAuthenticationEnabled() != null ? getIsAuthenticationEnabled().hashCode() : 0);
        return result;
    }
}
