/*
 * Wraps a Spring HTTP status error from an OTDS call, keeping its status, status text, headers and
 * raw body, and tries once, at construction, to read that body as an OtdsErrorResponse. The parsed
 * response, or null when parsing fails, drives both getMessage and toString: with a response they
 * show the OTDS status, error and details, and without one they fall back to the superclass
 * output.
 */
package io.zenvalia.spring.otds.core.exceptions;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.zenvalia.spring.otds.core.api.models.OtdsErrorResponse;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.HttpStatusCodeException;

/**
 * This is the main exception class for OTDS related errors.
 * If the API returns an HttpStatusCodeException and there is a JSON body with more information,
 * then this class provides the following additional properties:
 * <p>
 * <p>status
 * <p>error
 * <p>errorDetails
 *
 */
public class OtdsStatusCodeException extends HttpStatusCodeException {

    private static final Logger LOGGER = LoggerFactory.getLogger(OtdsStatusCodeException.class);

    private OtdsErrorResponse otdsErrorResponse;

    public OtdsStatusCodeException(HttpStatusCodeException e) {
        // No charset is passed, so decoding the body as text follows the superclass default.
        super(e.getStatusCode(), e.getStatusText(), e.getResponseHeaders(), e.getResponseBodyAsByteArray(), null);

        ObjectMapper mapper = new ObjectMapper();
        try {
            // Jackson reads the body of the wrapped exception; on failure the field simply stays
            // null.
            this.otdsErrorResponse = mapper.readValue(e.getResponseBodyAsString(), OtdsErrorResponse.class);
        } catch (IOException ioe) {
            // The parse failure is only logged at debug level and never rethrown, so construction
            // always succeeds.
            LOGGER.debug("Could not parse OTDS error response: '" + e.getResponseBodyAsString() + "' as OtdsErrorResponse: " + ioe.getMessage());
        }
    }

    public OtdsErrorResponse getOtdsErrorResponse() {
        return otdsErrorResponse;
    }

    /**
     * Replacing or clearing the response changes which branch getMessage and toString take
     * afterwards.
     */
    public void setOtdsErrorResponse(OtdsErrorResponse otdsErrorResponse) {
        this.otdsErrorResponse = otdsErrorResponse;
    }

    @Override
    public String getMessage() {
        if (otdsErrorResponse != null) {
            StringBuilder sb = new StringBuilder();

            sb.append("OTDS error response: ");
            sb.append(" status=" + otdsErrorResponse.getStatus());
            sb.append(" error=" + otdsErrorResponse.getError());
            sb.append(" errorDetails=" + otdsErrorResponse.getErrorDetails().toString());
            // The superclass message, built from status and text, still ends the OTDS details.
            sb.append(": " + super.getMessage());

            return sb.toString();
        } else {
            return super.getMessage();
        }
    }

    @Override
    public String toString() {
        if (otdsErrorResponse != null) {
            final StringBuilder sb = new StringBuilder("OtdsStatusCodeException{");
            sb.append("otdsErrorResponse=").append(otdsErrorResponse);
            sb.append('}');
            return sb.toString();
        } else {
            return super.toString();
        }
    }
}
