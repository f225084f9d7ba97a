/*
 * Carries an old and a new password, mapped by Jackson under old_password and new_password and
 * leaving out whichever is null. toString hides both values, while equals and hashCode work on the
 * real strings.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Parameters of a password change in OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "old_password",
        "new_password"
})
public class OtdsPasswordChangeParams {

    @JsonProperty("old_password")
    private String oldPassword;

    @JsonProperty("new_password")
    private String newPassword;

    @JsonProperty("old_password")
    public String getOldPassword() {
        return oldPassword;
    }

    @JsonProperty("old_password")
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    @JsonProperty("new_password")
    public String getNewPassword() {
        return newPassword;
    }

    @JsonProperty("new_password")
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    // Each value prints as '****' when set and as 'null' when not. Neither the password nor its
    // length appears in this method's output.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsPasswordChangeParams{");
        sb.append("oldPassword='").append(oldPassword == null ? null : "****").append('\'');
        sb.append(", newPassword='").append(newPassword == null ? null : "****").append('\'');
        sb.append('}');
        return sb.toString();
    }

    // Compares the actual passwords null-safely, so two objects can print identically yet still be
    // unequal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsPasswordChangeParams that)) return false;

        if (getOldPassword() != null ? !getOldPassword().equals(that.getOldPassword()) : that.getOldPassword() != null)
            return false;
        return getNewPassword() != null ? getNewPassword().equals(that.getNewPassword()) : that.getNewPassword() == null;
    }

    // The old password's hash times 31, plus the new password's hash, with nulls counted as 0.
    @Override
    public int hashCode() {
        int result = getOldPassword() != null ? getOldPassword().hashCode() : 0;
        result = 31 * result + (getNewPassword() != null ? getNewPassword().hashCode() : 0);
        return result;
    }
}
