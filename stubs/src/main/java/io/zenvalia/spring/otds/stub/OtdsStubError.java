package io.zenvalia.spring.otds.stub;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Stand-in for an OTDS server: an error answer, sent as {@code {"status", "error", "error_details"}} with
 * its HTTP status.
 */
public class OtdsStubError extends RuntimeException {

    private final HttpStatus httpStatus;
    private final int status;
    private final String error;

    public OtdsStubError(HttpStatus httpStatus, int status, String error, String details) {
        super(details);
        this.httpStatus = httpStatus;
        this.status = status;
        this.error = error;
    }

    static OtdsStubError noTicket() {
        return new OtdsStubError(HttpStatus.UNAUTHORIZED, 1009, "no OTDS ticket", "a valid OTDSTicket header is needed");
    }

    static OtdsStubError noSuchObject(String id) {
        return new OtdsStubError(HttpStatus.NOT_FOUND, 3007, "no such object", "no object " + id);
    }

    static OtdsStubError resourceMissing(String resourceId) {
        return new OtdsStubError(HttpStatus.NOT_FOUND, 1001, "missing resource", "no resource " + resourceId);
    }

    static OtdsStubError resourceActivated(String resourceId) {
        return new OtdsStubError(HttpStatus.CONFLICT, 1003, "resource already activated", "resource " + resourceId + " is activated");
    }

    static OtdsStubError resourceNotActivated(String resourceId) {
        return new OtdsStubError(HttpStatus.CONFLICT, 1002, "resource not activated", "resource " + resourceId + " is not activated");
    }

    static OtdsStubError invalidCredentials(String details) {
        return new OtdsStubError(HttpStatus.UNAUTHORIZED, 401, "invalid credentials", details);
    }

    @RestControllerAdvice
    static class Handler {

        @ExceptionHandler(OtdsStubError.class)
        ResponseEntity<Map<String, Object>> answer(OtdsStubError e) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", e.status);
            body.put("error", e.error);
            body.put("error_details", e.getMessage());
            return ResponseEntity.status(e.httpStatus).body(body);
        }
    }
}
