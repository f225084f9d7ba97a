/*
 * Holds one page of a user listing for Jackson to read and write: the users on the page, the page
 * sizes asked for and returned, and a cookie string for the next page. Jackson fills it through
 * the setters when reading and reads it through the getters when writing. It leaves out any
 * property whose value is null and writes the rest in the order users, actual_page_size,
 * next_page_cookie, requested_page_size. equals and hashCode cover all four fields, so two results
 * match only when every field does.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * OtdsListUsersResult
 * <p>
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "users",
    "actual_page_size",
    "next_page_cookie",
    "requested_page_size"
})
public class OtdsListUsersResult {

    // Starts as an empty list, so a new object, or JSON with no "users" key, gives an empty list
    // rather than null. Only setUsers(null) or an explicit JSON null makes it null, and then the
    // key is left out when the object is written.
    @JsonProperty("users")
    private List<OtdsUser> users = new ArrayList<OtdsUser>();
    @JsonProperty("actual_page_size")
    private Integer actualPageSize;
    @JsonProperty("next_page_cookie")
    private String nextPageCookie;
    @JsonProperty("requested_page_size")
    private Integer requestedPageSize;

    /**

     * 
     * @return
     *     The users
     */
    @JsonProperty("users")
    public List<OtdsUser> getUsers() {
        // Returns the held list itself, so changes a caller makes to it change this object too.
        return users;
    }

    /**

     * 
     * @param users
     *     The users
     */
    @JsonProperty("users")
    public void setUsers(List<OtdsUser> users) {
        // Stores the given reference as it is, null included, with no copy.
        this.users = users;
    }

    /**

     * 
     * @return
     *     The actualPageSize
     */
    @JsonProperty("actual_page_size")
    public Integer getActualPageSize() {
        return actualPageSize;
    }

    /**

     * 
     * @param actualPageSize
     *     The actual_page_size
     */
    @JsonProperty("actual_page_size")
    public void setActualPageSize(Integer actualPageSize) {
        this.actualPageSize = actualPageSize;
    }

    /**

     * 
     * @return
     *     The nextPageCookie
     */
    @JsonProperty("next_page_cookie")
    public String getNextPageCookie() {
        return nextPageCookie;
    }

    /**

     * 
     * @param nextPageCookie
     *     The next_page_cookie
     */
    @JsonProperty("next_page_cookie")
    public void setNextPageCookie(String nextPageCookie) {
        this.nextPageCookie = nextPageCookie;
    }

    /**

     * 
     * @return
     *     The requestedPageSize
     */
    @JsonProperty("requested_page_size")
    public Integer getRequestedPageSize() {
        return requestedPageSize;
    }

    /**

     * 
     * @param requestedPageSize
     *     The requested_page_size
     */
    @JsonProperty("requested_page_size")
    public void setRequestedPageSize(Integer requestedPageSize) {
        this.requestedPageSize = requestedPageSize;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsListUsersResult{");
        sb.append("users=").append(users);
        sb.append(", actualPageSize=").append(actualPageSize);
        sb.append(", nextPageCookie=").append(nextPageCookie);
        sb.append(", requestedPageSize=").append(requestedPageSize);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsListUsersResult that)) return false;

        // List.equals compares element by element in order, so the same users in a different order
        // make two results unequal; null matches only null.
        if (getUsers() != null ? !getUsers().equals(that.getUsers()) : that.getUsers() != null) return false;
        if (getActualPageSize() != null ? !getActualPageSize().equals(that.getActualPageSize()) : that.getActualPageSize() != null)
            return false;
        if (getNextPageCookie() != null ? !getNextPageCookie().equals(that.getNextPageCookie()) : that.getNextPageCookie() != null)
            return false;
        return getRequestedPageSize() != null ? getRequestedPageSize().equals(that.getRequestedPageSize()) : that.getRequestedPageSize() == null;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the factor 31, and a null counts as 0. Example: an empty
        // users list hashes to 1, actualPageSize 10 gives 31*1+10 = 41, a null cookie gives 31*41
        // = 1271, and requestedPageSize 10 gives 31*1271+10 = 39411.
        int result = getUsers() != null ? getUsers().hashCode() : 0;
        result = 31 * result + (getActualPageSize() != null ? getActualPageSize().hashCode() : 0);
        result = 31 * result + (getNextPageCookie() != null ? getNextPageCookie().hashCode() : 0);
        result = 31 * result + (getRequestedPageSize() != null ? getRequestedPageSize().hashCode() : 0);
        return result;
    }
}
