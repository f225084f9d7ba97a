/*
 * Models one page of a role listing for Jackson binding: the roles plus actual and requested page
 * sizes and a next-page cookie. Setters receive parsed JSON values and getters supply them on
 * output, with null values dropped. equals and hashCode fold in the same four values.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The written order follows this list, not the field order, so reordering fields alone does not
 * change the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "roles",
        "actual_page_size",
        "next_page_cookie",
        "requested_page_size"
})
public class OtdsListRolesResult {

    // Initialized empty so a response without "roles" still yields a usable list; a JSON null
    // replaces it with null through the setter.
    @JsonProperty("roles")
    private List<OtdsRole> roles = new ArrayList<>();

    @JsonProperty("actual_page_size")
    private Integer actualPageSize;

    @JsonProperty("next_page_cookie")
    private String nextPageCookie;

    @JsonProperty("requested_page_size")
    private Integer requestedPageSize;

    // The caller gets the live list, so adding roles to it changes what this object writes and how
    // it compares.
    @JsonProperty("roles")
    public List<OtdsRole> getRoles() {
        return roles;
    }

    @JsonProperty("roles")
    public void setRoles(List<OtdsRole> roles) {
        this.roles = roles;
    }

    @JsonProperty("actual_page_size")
    public Integer getActualPageSize() {
        return actualPageSize;
    }

    @JsonProperty("actual_page_size")
    public void setActualPageSize(Integer actualPageSize) {
        this.actualPageSize = actualPageSize;
    }

    @JsonProperty("next_page_cookie")
    public String getNextPageCookie() {
        return nextPageCookie;
    }

    @JsonProperty("next_page_cookie")
    public void setNextPageCookie(String nextPageCookie) {
        this.nextPageCookie = nextPageCookie;
    }

    @JsonProperty("requested_page_size")
    public Integer getRequestedPageSize() {
        return requestedPageSize;
    }

    @JsonProperty("requested_page_size")
    public void setRequestedPageSize(Integer requestedPageSize) {
        this.requestedPageSize = requestedPageSize;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsListRolesResult{");
        sb.append("roles=").append(roles);
        sb.append(", actualPageSize=").append(actualPageSize);
        // No quotes around the cookie here, so a null cookie and the text null print alike.
        sb.append(", nextPageCookie=").append(nextPageCookie);
        sb.append(", requestedPageSize=").append(requestedPageSize);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsListRolesResult that)) return false;

        // Role lists match only with equal elements in the same order, judged by each element's
        // equals.
        if (getRoles() != null ? !getRoles().equals(that.getRoles()) : that.getRoles() != null) return false;
        if (getActualPageSize() != null ? !getActualPageSize().equals(that.getActualPageSize()) : that.getActualPageSize() != null)
            return false;
        if (getNextPageCookie() != null ? !getNextPageCookie().equals(that.getNextPageCookie()) : that.getNextPageCookie() != null)
            return false;
        return getRequestedPageSize() != null ? getRequestedPageSize().equals(that.getRequestedPageSize()) : that.getRequestedPageSize() == null;
    }

    @Override
    public int hashCode() {
        // Example: an empty role list with actual page size 25 and the rest null gives 1, 56,
        // 1736, 53816.
        int result = getRoles() != null ? getRoles().hashCode() : 0;
        result = 31 * result + (getActualPageSize() != null ? getActualPageSize().hashCode() : 0);
        result = 31 * result + (getNextPageCookie() != null ? getNextPageCookie().hashCode() : 0);
        result = 31 * result + (getRequestedPageSize() != null ? getRequestedPageSize().hashCode() : 0);
        return result;
    }
}
