/*
 * Holds one page of a user-partition listing as Jackson binds it: the partitions, an optional
 * warning text and the paging values. JSON keys map through the annotated setters on read and the
 * getters on write, and nulls are dropped, so an absent warning leaves no "warning_message" key.
 * toString, equals and hashCode cover all five values, which makes this the only result here whose
 * hash folds in five fields.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The warning key is written second, between the partition list and the page sizes.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "get_user_partitions",
        "warning_message",
        "actual_page_size",
        "next_page_cookie",
        "requested_page_size"
})
public class OtdsListUserPartitionsResult {

    // The JSON key keeps the get_ prefix, and the field and accessors mirror it; the annotation,
    // not the Java name, fixes the key.
    @JsonProperty("get_user_partitions")
    private List<OtdsUserPartition> getUserPartitions = new ArrayList<>();

    // Starts null, so it is omitted from output until a response or caller sets it.
    @JsonProperty("warning_message")
    private String warningMessage;

    @JsonProperty("actual_page_size")
    private Integer actualPageSize;

    @JsonProperty("next_page_cookie")
    private String nextPageCookie;

    @JsonProperty("requested_page_size")
    private Integer requestedPageSize;

    // Returns the stored list without copying, so edits through it change this object directly.
    @JsonProperty("get_user_partitions")
    public List<OtdsUserPartition> getGetUserPartitions() {
        return getUserPartitions;
    }

    @JsonProperty("get_user_partitions")
    public void setGetUserPartitions(List<OtdsUserPartition> getUserPartitions) {
        this.getUserPartitions = getUserPartitions;
    }

    @JsonProperty("warning_message")
    public String getWarningMessage() {
        return warningMessage;
    }

    @JsonProperty("warning_message")
    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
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
        final StringBuilder sb = new StringBuilder("OtdsListUserPartitionsResult{");
        sb.append("getUserPartitions=").append(getUserPartitions);
        // The warning is quoted but the cookie on the next line is not, so a null prints as 'null'
        // and null respectively.
        sb.append(", warningMessage='").append(warningMessage).append('\'');
        sb.append(", actualPageSize=").append(actualPageSize);
        sb.append(", nextPageCookie=").append(nextPageCookie);
        sb.append(", requestedPageSize=").append(requestedPageSize);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails this pattern match and returns false before any field is read.
        if (!(o instanceof OtdsListUserPartitionsResult that)) return false;

        if (getGetUserPartitions() != null ? !getGetUserPartitions().equals(that.getGetUserPartitions()) : that.getGetUserPartitions() != null)
            return false;
        // Two results that differ only in warning text are unequal, even with identical partitions
        // and paging.
        if (getWarningMessage() != null ? !getWarningMessage().equals(that.getWarningMessage()) : that.getWarningMessage() != null)
            return false;
        if (getActualPageSize() != null ? !getActualPageSize().equals(that.getActualPageSize()) : that.getActualPageSize() != null)
            return false;
        if (getNextPageCookie() != null ? !getNextPageCookie().equals(that.getNextPageCookie()) : that.getNextPageCookie() != null)
            return false;
        return getRequestedPageSize() != null ? getRequestedPageSize().equals(that.getRequestedPageSize()) : that.getRequestedPageSize() == null;
    }

    @Override
    public int hashCode() {
        // Five fields mean four multiplications by 31: with an empty partition list and all else
        // null the result is 31⁴ = 923521.
        int result = getGetUserPartitions() != null ? getGetUserPartitions().hashCode() : 0;
        result = 31 * result + (getWarningMessage() != null ? getWarningMessage().hashCode() : 0);
        result = 31 * result + (getActualPageSize() != null ? getActualPageSize().hashCode() : 0);
        result = 31 * result + (getNextPageCookie() != null ? getNextPageCookie().hashCode() : 0);
        result = 31 * result + (getRequestedPageSize() != null ? getRequestedPageSize().hashCode() : 0);
        return result;
    }
}
