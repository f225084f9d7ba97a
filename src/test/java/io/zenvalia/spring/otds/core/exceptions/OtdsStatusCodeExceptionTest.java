/*
 * Builds 404 client errors with a chosen body and checks how OtdsStatusCodeException wraps them. A
 * JSON body in the OTDS error shape is parsed into an OtdsErrorResponse and its fields are folded
 * into the message. Any other body leaves that response null, and the message falls back to the
 * status code and reason.
 */
package io.zenvalia.spring.otds.core.exceptions;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.assertj.core.api.Assertions.assertThat;

import io.zenvalia.spring.otds.core.api.models.OtdsErrorResponse;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

class OtdsStatusCodeExceptionTest {

    /**
     * The body is encoded as UTF-8 and the charset is passed along, so the exception can decode
     * the same text back.
     */
    private static HttpClientErrorException notFound(String body) {
        return HttpClientErrorException.create(HttpStatus.NOT_FOUND, "Not Found", HttpHeaders.EMPTY, body.getBytes(UTF_8), UTF_8);
    }

    @Test
    void parsesAnOtdsErrorBody() {
        OtdsStatusCodeException e = new OtdsStatusCodeException(
                notFound("{\"status\":3007,\"error\":\"no such object\",\"error_details\":\"no user with ID x\"}"));

        OtdsErrorResponse error = e.getOtdsErrorResponse();
        assertThat(error.getStatus()).isEqualTo(OtdsResponseCodes.NO_SUCH_OBJECT.getValue());
        assertThat(error.getError()).isEqualTo("no such object");
        assertThat(error.getErrorDetails()).isEqualTo("no user with ID x");
        assertThat(e.getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        // The message must carry the three parsed fields as well as the HTTP code 404.
        assertThat(e.getMessage()).contains("status=3007", "error=no such object", "errorDetails=no user with ID x", "404");
    }

    @Test
    void leavesTheErrorResponseNullWhenTheBodyIsNotOne() {
        OtdsStatusCodeException e = new OtdsStatusCodeException(notFound("<html>Not Found</html>"));

        assertThat(e.getOtdsErrorResponse()).isNull();
        // The whole message is only the code and status text, so nothing of the HTML body appears
        // in it.
        assertThat(e.getMessage()).isEqualTo("404 Not Found");
    }
}
