/*
 * A single-field bean for a name, read and written by Jackson under the key name and left out when
 * null.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * An attribute configuration in OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name"
})
public class OtdsAttributeConfiguration {

    @JsonProperty("name")
    private String name;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsAttributeConfiguration{");
        sb.append("name='").append(name).append('\'');
        sb.append('}');
        return sb.toString();
    }

    // Equal when both names are equal or both are null.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsAttributeConfiguration that)) return false;

        return getName() != null ? getName().equals(that.getName()) : that.getName() == null;
    }

    // Just the name's hash, or 0 for a null name, so it agrees with equals.
    @Override
    public int hashCode() {
        return getName() != null ? getName().hashCode() : 0;
    }
}
