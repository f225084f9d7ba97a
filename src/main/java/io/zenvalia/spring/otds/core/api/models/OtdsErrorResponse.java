/*
 * Maps the body of a failed call: a numeric status, an error text and details, under status, error
 * and error_details. The fields are objects rather than primitives, so a missing key stays null
 * and is left out again on write.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The body of an OTDS REST error answer.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "error",
        "error_details"
})
public class OtdsErrorResponse {

    // An Integer, so an absent status stays null instead of becoming 0. It is compared by value in
    // equals.
    @JsonProperty("status")
    private Integer status;

    @JsonProperty("error")
    private String error;

    @JsonProperty("error_details")
    private String errorDetails;

    @JsonProperty("status")
    public Integer getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Integer status) {
        this.status = status;
    }

    @JsonProperty("error")
    public String getError() {
        return error;
    }

    @JsonProperty("error")
    public void setError(String error) {
        this.error = error;
    }

    @JsonProperty("error_details")
    public String getErrorDetails() {
        return errorDetails;
    }

    @JsonProperty("error_details")
    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    // The status is appended without quotes and the two texts with them. A null status prints as
    // status=null.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsErrorResponse{");
        sb.append("status=").append(status);
        sb.append(", error='").append(error).append('\'');
        sb.append(", errorDetails='").append(errorDetails).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsErrorResponse that)) return false;

        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null)
            return false;
        if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null)
            return false;
        return getErrorDetails() != null ? getErrorDetails().equals(that.getErrorDetails()) : that.getErrorDetails() == null;
    }

    // An Integer hashes to its own value. Status 404 alone gives 404, then 31*404 = 12524, then
    // 31*12524 = 388244.
    @Override
    public int hashCode() {
        int result = getStatus() != null ? getStatus().hashCode() : 0;
        result = 31 * result + (getError() != null ? getError().hashCode() : 0);
        result = 31 * result + (getErrorDetails() != null ? getErrorDetails().hashCode() : 0);
        return result;
    }
}
