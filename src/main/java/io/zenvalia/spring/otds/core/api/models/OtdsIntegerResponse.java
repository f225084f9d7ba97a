/*
 * Wraps a single integer reply under the JSON key "return_value" so that Jackson can read it from
 * or write it to a response body. The value is nullable, and a null value leaves the key out of
 * the written JSON.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "return_value"
})

public class OtdsIntegerResponse {

    // A boxed Integer, so an absent reply can be told apart from a real 0.
    @JsonProperty("return_value")
    private Integer returnValue;

    /**
     * @return The returnValue
     */
    @JsonProperty("return_value")
    public Integer getReturnValue() {
        return returnValue;
    }

    /**
     * @param returnValue The return_value
     */
    @JsonProperty("return_value")
    public void setReturnValue(Integer returnValue) {
        this.returnValue = returnValue;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsIntegerResponse{");
        sb.append("returnValue=").append(returnValue);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsIntegerResponse)) return false;

        final OtdsIntegerResponse that = (OtdsIntegerResponse) o;

        // Two null values are equal; otherwise Integer.equals compares the numbers.
        return getReturnValue() != null ? getReturnValue().equals(that.getReturnValue()) : that.getReturnValue() == null;

    }

    @Override
    public int hashCode() {
        // Integer's hash is its own value, so returnValue 5 hashes to 5. Null and 0 both hash to
        // 0, which only affects bucket spread and not equality.
        return getReturnValue() != null ? getReturnValue().hashCode() : 0;
    }
}
