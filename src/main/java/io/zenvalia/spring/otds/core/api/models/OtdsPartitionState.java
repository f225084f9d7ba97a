/*
 * Wraps one Boolean flag that Jackson reads and writes under enabled. A null flag is left out, so
 * an unset state serializes as an empty object {}.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The enabled state of a user partition in OTDS REST.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "enabled"
})
public class OtdsPartitionState {

    // A Boolean rather than a boolean, so it has three states: true, false and null.
    @JsonProperty("enabled")
    private Boolean enabled;

    @JsonProperty("enabled")
    public Boolean getEnabled() {
        return enabled;
    }

    @JsonProperty("enabled")
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsPartitionState{");
        sb.append("enabled=").append(enabled);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsPartitionState that)) return false;

        return getEnabled() != null ? getEnabled().equals(that.getEnabled()) : that.getEnabled() == null;
    }

    // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237; null gives 0.
    @Override
    public int hashCode() {
        return getEnabled() != null ? getEnabled().hashCode() : 0;
    }
}
