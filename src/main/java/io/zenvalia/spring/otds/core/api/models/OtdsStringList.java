/*
 * Wraps a list of strings under the single JSON key string_list. The list starts empty, so a fresh
 * instance serializes as an empty array rather than being dropped. NON_NULL leaves the key out
 * only after the setter is called with null, and equals and hashCode treat that null as a value of
 * its own.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings (IDs or names) sent to OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "string_list"
})
public class OtdsStringList {

    // Starts as a mutable empty ArrayList, so callers can add to getStringList() directly. The
    // setter replaces the reference, not the contents.
    @JsonProperty("string_list")
    private List<String> stringList = new ArrayList<>();

    @JsonProperty("string_list")
    public List<String> getStringList() {
        return stringList;
    }

    @JsonProperty("string_list")
    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsStringList{");
        sb.append("stringList=").append(stringList);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsStringList that)) return false;

        return getStringList() != null ? getStringList().equals(that.getStringList()) : that.getStringList() == null;
    }

    @Override
    public int hashCode() {
        return getStringList() != null ? getStringList().hashCode() : 0;
    }
}
