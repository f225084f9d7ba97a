/*
 * Holds one page of a detailed access-role listing as Jackson maps it to and from JSON: a list of
 * roles plus three paging values under snake_case keys. Jackson reads through the annotated
 * setters and writes through the getters in the declared key order. toString, equals and hashCode
 * all cover the same four values.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Only null values are dropped on output, so the default empty role list is still written as an
 * empty array while unset paging fields disappear.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "access_roles",
        "next_page_cookie",
        "actual_page_size",
        "requested_page_size"
})
public class OtdsListDetailedAccessRolesResult {

    // Starts as an empty ArrayList, so JSON without this key leaves an empty list rather than
    // null; an explicit JSON null goes through the setter and stores null.
    @JsonProperty("access_roles")
    private List<OtdsAccessRole> accessRoles = new ArrayList<>();

    @JsonProperty("next_page_cookie")
    private String nextPageCookie;

    @JsonProperty("actual_page_size")
    private Integer actualPageSize;

    @JsonProperty("requested_page_size")
    private Integer requestedPageSize;

    // Returns the stored list itself, so changes made through it show up in this object's
    // toString, equals and hashCode.
    @JsonProperty("access_roles")
    public List<OtdsAccessRole> getAccessRoles() {
        return accessRoles;
    }

    @JsonProperty("access_roles")
    public void setAccessRoles(List<OtdsAccessRole> accessRoles) {
        this.accessRoles = accessRoles;
    }

    @JsonProperty("next_page_cookie")
    public String getNextPageCookie() {
        return nextPageCookie;
    }

    @JsonProperty("next_page_cookie")
    public void setNextPageCookie(String nextPageCookie) {
        this.nextPageCookie = nextPageCookie;
    }

    @JsonProperty("actual_page_size")
    public Integer getActualPageSize() {
        return actualPageSize;
    }

    @JsonProperty("actual_page_size")
    public void setActualPageSize(Integer actualPageSize) {
        this.actualPageSize = actualPageSize;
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
        final StringBuilder sb = new StringBuilder("OtdsListDetailedAccessRolesResult{");
        sb.append("accessRoles=").append(accessRoles);
        // The cookie is wrapped in single quotes, so a null cookie prints as 'null'.
        sb.append(", nextPageCookie='").append(nextPageCookie).append('\'');
        sb.append(", actualPageSize=").append(actualPageSize);
        sb.append(", requestedPageSize=").append(requestedPageSize);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsListDetailedAccessRolesResult that)) return false;

        // Each check treats two nulls as equal and null against non-null as different; the list
        // check uses List.equals, which needs the same elements in the same order.
        if (getAccessRoles() != null ? !getAccessRoles().equals(that.getAccessRoles()) : that.getAccessRoles() != null)
            return false;
        if (getNextPageCookie() != null ? !getNextPageCookie().equals(that.getNextPageCookie()) : that.getNextPageCookie() != null)
            return false;
        if (getActualPageSize() != null ? !getActualPageSize().equals(that.getActualPageSize()) : that.getActualPageSize() != null)
            return false;
        return getRequestedPageSize() != null ? getRequestedPageSize().equals(that.getRequestedPageSize()) : that.getRequestedPageSize() == null;
    }

    @Override
    public int hashCode() {
        // With an empty role list (hash 1) and every other field null, the result goes 1, 31, 961,
        // 29791; int overflow on larger values just wraps.
        int result = getAccessRoles() != null ? getAccessRoles().hashCode() : 0;
        result = 31 * result + (getNextPageCookie() != null ? getNextPageCookie().hashCode() : 0);
        result = 31 * result + (getActualPageSize() != null ? getActualPageSize().hashCode() : 0);
        result = 31 * result + (getRequestedPageSize() != null ? getRequestedPageSize().hashCode() : 0);
        return result;
    }
}
