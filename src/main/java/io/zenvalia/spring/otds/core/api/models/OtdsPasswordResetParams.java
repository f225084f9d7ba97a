/*
 * Carries only the new password, written by Jackson under new_password and left out when null.
 * toString masks it, while equals and hashCode use it as it stands.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Parameters of a password reset in OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "new_password"
})
public class OtdsPasswordResetParams {

    @JsonProperty("new_password")
    private String newPassword;

    @JsonProperty("new_password")
    public String getNewPassword() {
        return newPassword;
    }

    @JsonProperty("new_password")
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsPasswordResetParams{");
        // Shows '****' for any non-null value, including an empty one, and 'null' when unset.
        sb.append("newPassword='").append(newPassword == null ? null : "****").append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsPasswordResetParams that)) return false;

        return getNewPassword() != null ? getNewPassword().equals(that.getNewPassword()) : that.getNewPassword() == null;
    }

    // Equal to the password's own hash, or 0 if none is set.
    @Override
    public int hashCode() {
        return getNewPassword() != null ? getNewPassword().hashCode() : 0;
    }
}
