/*
 * Holds a resource's authenticator name and secure secret for Jackson to read and write, leaving
 * out either key when it is null. toString masks the secret, while equals and hashCode use its
 * full value.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Resource Auth Params
 * <p>
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "authenticator",
    "secure_secret"
})
public class OtdsResourceAuthParams {

    @JsonProperty("authenticator")
    private String authenticator;
    // The secret is held as plain String text, and getSecureSecret and JSON writing both give it
    // out unmasked; only toString hides it.
    @JsonProperty("secure_secret")
    private String secureSecret;

    /**

     * 
     * @return
     *     The authenticator
     */
    @JsonProperty("authenticator")
    public String getAuthenticator() {
        return authenticator;
    }

    /**

     * 
     * @param authenticator
     *     The authenticator
     */
    @JsonProperty("authenticator")
    public void setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
    }

    /**

     * 
     * @return
     *     The secureSecret
     */
    @JsonProperty("secure_secret")
    public String getSecureSecret() {
        return secureSecret;
    }

    /**

     * 
     * @param secureSecret
     *     The secure_secret
     */
    @JsonProperty("secure_secret")
    public void setSecureSecret(String secureSecret) {
        this.secureSecret = secureSecret;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsResourceAuthParams{");
        sb.append("authenticator='").append(authenticator).append('\'');
        // A set secret always prints as '****' whatever its length, and an unset one prints as
        // 'null', so the string shows only whether a secret is present.
        sb.append(", secureSecret='").append(secureSecret == null ? null : "****").append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsResourceAuthParams that)) return false;

        if (getAuthenticator() != null ? !getAuthenticator().equals(that.getAuthenticator()) : that.getAuthenticator() != null)
            return false;
        // Unlike toString, this compares the secret's actual text, so two objects that differ only
        // in their secret are unequal.
        return getSecureSecret() != null ? getSecureSecret().equals(that.getSecureSecret()) : that.getSecureSecret() == null;
    }

    @Override
    public int hashCode() {
        // Example: with both fields null the hash is 31*0+0 = 0, and with only the secret set it
        // equals the secret's String hash.
        int result = getAuthenticator() != null ? getAuthenticator().hashCode() : 0;
        result = 31 * result + (getSecureSecret() != null ? getSecureSecret().hashCode() : 0);
        return result;
    }
}
