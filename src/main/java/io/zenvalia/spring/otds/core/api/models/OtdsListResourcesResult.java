/*
 * Represents one page of a resource-configuration listing as Jackson reads and writes it. Unlike
 * the sibling results, the paging cookie is a list of strings, so it maps to a JSON array. Both
 * lists start empty, and with nulls omitted on output, an untouched object writes two empty
 * arrays. toString, equals and hashCode each cover all four values.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "resource_config_list",
        "next_page_cookie",
        "actual_page_size",
        "requested_page_size"
})
public class OtdsListResourcesResult {

    @JsonProperty("resource_config_list")
    private List<OtdsResourceConfig> resourceConfigList = new ArrayList<>();

    // Because the field is a List, Jackson expects a JSON array for this key; an empty list is
    // still written, since only null is skipped.
    @JsonProperty("next_page_cookie")
    private List<String> nextPageCookie = new ArrayList<>();

    @JsonProperty("actual_page_size")
    private Integer actualPageSize;

    @JsonProperty("requested_page_size")
    private Integer requestedPageSize;

    @JsonProperty("resource_config_list")
    public List<OtdsResourceConfig> getResourceConfigList() {
        return resourceConfigList;
    }

    @JsonProperty("resource_config_list")
    public void setResourceConfigList(List<OtdsResourceConfig> resourceConfigList) {
        this.resourceConfigList = resourceConfigList;
    }

    @JsonProperty("next_page_cookie")
    public List<String> getNextPageCookie() {
        return nextPageCookie;
    }

    // Passing null stores null, which removes the key from written JSON and makes
    // getNextPageCookie return null.
    @JsonProperty("next_page_cookie")
    public void setNextPageCookie(List<String> nextPageCookie) {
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
        final StringBuilder sb = new StringBuilder("OtdsListResourcesResult{");
        sb.append("resourceConfigList=").append(resourceConfigList);
        // List.toString prints an empty cookie list as [] and otherwise shows its elements in
        // order.
        sb.append(", nextPageCookie=").append(nextPageCookie);
        sb.append(", actualPageSize=").append(actualPageSize);
        sb.append(", requestedPageSize=").append(requestedPageSize);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsListResourcesResult that)) return false;

        if (getResourceConfigList() != null ? !getResourceConfigList().equals(that.getResourceConfigList()) : that.getResourceConfigList() != null)
            return false;
        // List equality is order-sensitive, so cookies ["a","b"] and ["b","a"] make two results
        // unequal.
        if (getNextPageCookie() != null ? !getNextPageCookie().equals(that.getNextPageCookie()) : that.getNextPageCookie() != null)
            return false;
        if (getActualPageSize() != null ? !getActualPageSize().equals(that.getActualPageSize()) : that.getActualPageSize() != null)
            return false;
        return getRequestedPageSize() != null ? getRequestedPageSize().equals(that.getRequestedPageSize()) : that.getRequestedPageSize() == null;
    }

    @Override
    public int hashCode() {
        int result = getResourceConfigList() != null ? getResourceConfigList().hashCode() : 0;
        // An empty cookie list contributes 1 rather than 0: with both lists empty and the sizes
        // null the result runs 1, 32, 992, 30752.
        result = 31 * result + (getNextPageCookie() != null ? getNextPageCookie().hashCode() : 0);
        result = 31 * result + (getActualPageSize() != null ? getActualPageSize().hashCode() : 0);
        result = 31 * result + (getRequestedPageSize() != null ? getRequestedPageSize().hashCode() : 0);
        return result;
    }
}
