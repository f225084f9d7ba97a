/*
 * Holds a list of attribute configurations and lets Jackson read and write it as a JSON object
 * whose single key is "attributes". The getter and setter work on one shared list field. equals
 * and hashCode both look only at that list, so two wrappers holding equal element lists compare
 * equal and hash alike.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "attributes"
})

public class OtdsAttributeConfigurationList {

    // Starts as an empty list, so a fresh instance serializes as "attributes": [] instead of being
    // dropped by NON_NULL. Only an explicit setAttributes(null) removes the key from the output.
    @JsonProperty("attributes")
    private List<OtdsAttributeConfiguration> attributes = new ArrayList<OtdsAttributeConfiguration>();

    /**
     * @return The attributes
     */
    @JsonProperty("attributes")
    public List<OtdsAttributeConfiguration> getAttributes() {
        // Returns the field itself, not a copy, so a caller that adds to the returned list changes
        // this object.
        return attributes;
    }

    /**
     * @param attributes The attributes
     */
    @JsonProperty("attributes")
    public void setAttributes(List<OtdsAttributeConfiguration> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsAttributeConfigurationList{");
        sb.append("attributes=").append(attributes);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsAttributeConfigurationList)) return false;

        final OtdsAttributeConfigurationList that = (OtdsAttributeConfigurationList) o;

        // A null list equals only another null list; otherwise the comparison is delegated to
        // List.equals, which compares the elements in order.
        return getAttributes() != null ? getAttributes().equals(that.getAttributes()) : that.getAttributes() == null;

    }

    @Override
    public int hashCode() {
        // A null list hashes to 0. An empty list hashes to 1 under the List contract, so a fresh
        // instance has hash 1.
        return getAttributes() != null ? getAttributes().hashCode() : 0;
    }
}
