/*
 * Carries what a sign-in returns: a ticket, a user ID and a resource ID, mapped by Jackson to
 * ticket, user_id and resource_id. In the example, the ticket taken from this object is the value
 * every later template call receives.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The answer of an OTDS REST authentication.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ticket",
        "user_id",
        "resource_id"
})
public class OtdsAuthenticationResponse {

    // Passed on as it stands; nothing in this class checks it for null or empty.
    @JsonProperty("ticket")
    private String ticket;

    @JsonProperty("user_id")
    private String userId;

    @JsonProperty("resource_id")
    private String resourceId;

    @JsonProperty("ticket")
    public String getTicket() {
        return ticket;
    }

    @JsonProperty("ticket")
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("resource_id")
    public String getResourceId() {
        return resourceId;
    }

    @JsonProperty("resource_id")
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    // All three values, including the ticket, are printed as they stand, each in single quotes.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsAuthenticationResponse{");
        sb.append("ticket='").append(ticket).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", resourceId='").append(resourceId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    // Null-safe comparison of all three fields. Two answers match only if the ticket, user ID and
    // resource ID all match.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsAuthenticationResponse that)) return false;

        if (getTicket() != null ? !getTicket().equals(that.getTicket()) : that.getTicket() != null)
            return false;
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null)
            return false;
        return getResourceId() != null ? getResourceId().equals(that.getResourceId()) : that.getResourceId() == null;
    }

    // With only ticket "a" set, the hash goes 97, then 31*97 = 3007, then 31*3007 = 93217.
    @Override
    public int hashCode() {
        int result = getTicket() != null ? getTicket().hashCode() : 0;
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
        return result;
    }
}
