/*
 * Carries one page of a group listing between Java objects and JSON through Jackson: the groups
 * plus three paging values. Jackson fills it through the annotated setters and writes it through
 * the getters, skipping nulls. equals and hashCode read the same four values in the same order, so
 * equal pages always hash alike.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Output order puts actual_page_size before next_page_cookie; this ordering affects only writing,
 * not which keys can be read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "groups",
        "actual_page_size",
        "next_page_cookie",
        "requested_page_size"
})
public class OtdsListGroupsResult {

    @JsonProperty("groups")
    private List<OtdsGroup> groups = new ArrayList<>();

    // A boxed Integer, so a missing key stays null and is left out on output instead of appearing
    // as 0.
    @JsonProperty("actual_page_size")
    private Integer actualPageSize;

    @JsonProperty("next_page_cookie")
    private String nextPageCookie;

    @JsonProperty("requested_page_size")
    private Integer requestedPageSize;

    @JsonProperty("groups")
    public List<OtdsGroup> getGroups() {
        return groups;
    }

    // A null argument is stored as is; getGroups then returns null and the "groups" key is omitted
    // when writing.
    @JsonProperty("groups")
    public void setGroups(List<OtdsGroup> groups) {
        this.groups = groups;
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
        final StringBuilder sb = new StringBuilder("OtdsListGroupsResult{");
        sb.append("groups=").append(groups);
        sb.append(", actualPageSize=").append(actualPageSize);
        sb.append(", nextPageCookie='").append(nextPageCookie).append('\'');
        sb.append(", requestedPageSize=").append(requestedPageSize);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The pattern match rejects null, because instanceof is false for null, and accepts
        // subclasses as well as this class.
        if (!(o instanceof OtdsListGroupsResult that)) return false;

        // Comparisons go through the getters rather than the fields, so a subclass that overrides
        // a getter changes equality.
        if (getGroups() != null ? !getGroups().equals(that.getGroups()) : that.getGroups() != null)
            return false;
        if (getActualPageSize() != null ? !getActualPageSize().equals(that.getActualPageSize()) : that.getActualPageSize() != null)
            return false;
        if (getNextPageCookie() != null ? !getNextPageCookie().equals(that.getNextPageCookie()) : that.getNextPageCookie() != null)
            return false;
        return getRequestedPageSize() != null ? getRequestedPageSize().equals(that.getRequestedPageSize()) : that.getRequestedPageSize() == null;
    }

    @Override
    public int hashCode() {
        // Example: an empty group list (hash 1), actual page size 10 and the rest null gives 1,
        // then 31·1+10 = 41, 1271, 39401.
        int result = getGroups() != null ? getGroups().hashCode() : 0;
        result = 31 * result + (getActualPageSize() != null ? getActualPageSize().hashCode() : 0);
        result = 31 * result + (getNextPageCookie() != null ? getNextPageCookie().hashCode() : 0);
        result = 31 * result + (getRequestedPageSize() != null ? getRequestedPageSize().hashCode() : 0);
        return result;
    }
}
