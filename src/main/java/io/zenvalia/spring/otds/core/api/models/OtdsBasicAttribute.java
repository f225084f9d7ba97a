/*
 * Pairs an attribute name with a list of string values, mapped by Jackson under name and values.
 * The list starts empty, so an attribute without values writes an empty array; only a null list is
 * left out.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * A named attribute with its values, as OTDS REST sends it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "values"
})
public class OtdsBasicAttribute {

    @JsonProperty("name")
    private String name;

    // This default is kept when the JSON has no values key. The getter returns this same list, so
    // callers can add to it.
    @JsonProperty("values")
    private List<String> values = new ArrayList<>();

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("values")
    public List<String> getValues() {
        return values;
    }

    @JsonProperty("values")
    public void setValues(List<String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsBasicAttribute{");
        sb.append("name='").append(name).append('\'');
        sb.append(", values=").append(values);
        sb.append('}');
        return sb.toString();
    }

    // Values are compared in order through List.equals, so ["a","b"] and ["b","a"] differ.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsBasicAttribute that)) return false;

        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        return getValues() != null ? getValues().equals(that.getValues()) : that.getValues() == null;
    }

    // The name's hash times 31, plus the list's hash. A null name with an empty list gives 31*0 +
    // 1 = 1, since an empty list hashes to 1.
    @Override
    public int hashCode() {
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + (getValues() != null ? getValues().hashCode() : 0);
        return result;
    }
}
