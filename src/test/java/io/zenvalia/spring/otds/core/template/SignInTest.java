/*
 * Checks both sign-in paths and the errors for a bad ticket or a missing object. A credentials
 * sign-in answers a ticket that then works for further calls; a resource sign-in also needs the
 * secure secret from activating that resource. Failures surface as OtdsStatusCodeException
 * carrying both an HTTP status and an OTDS status, and its message names the OTDS status.
 */
package io.zenvalia.spring.otds.core.template;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

import io.zenvalia.spring.otds.core.api.models.OtdsAuthenticationParams;
import io.zenvalia.spring.otds.core.api.models.OtdsAuthenticationResponse;
import io.zenvalia.spring.otds.core.exceptions.OtdsStatusCodeException;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

class SignInTest extends OtdsStubTestSupport {

    @Test
    void signsInWithCredentials() {
        OtdsAuthenticationResponse response = otds.authenticateWithCredentials(credentials(ADMIN, ADMIN_PASSWORD));
        // The string form of the params must leave the password out.
        assertThat(credentials(ADMIN, ADMIN_PASSWORD).toString()).doesNotContain(ADMIN_PASSWORD);
        assertThat(response.getUserId()).isEqualTo(ADMIN);
        assertThat(otds.getUser(response.getTicket(), ADMIN).getName()).isEqualTo("otadmin");

        OtdsStatusCodeException e = catchThrowableOfType(OtdsStatusCodeException.class,
                () -> otds.authenticateWithCredentials(credentials(ADMIN, "wrong")));
        // A wrong password maps to HTTP 401 and to an OTDS status of 401 as well, which the
        // message also carries as status=401.
        assertThat(e.getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
        assertThat(e.getOtdsErrorResponse().getStatus()).isEqualTo(401);
        assertThat(e.getMessage()).contains("status=401");
    }

    @Test
    void signsInThroughAnActivatedResource() throws Exception {
        String resourceId = createResource("portal");
        OtdsAuthenticationParams params = credentials(ADMIN, ADMIN_PASSWORD);
        // The source resource and its secret travel on the same params object as the user's
        // credentials; the secret comes from activating the resource first.
        params.setSourceResourceId(resourceId);
        params.setSecureSecret(otds.activateResource(resourceId).getSecureSecret());

        OtdsAuthenticationResponse response = otds.authenticateWithResource(params);
        assertThat(response.getResourceId()).isEqualTo(resourceId);
        // As with the password, the string form of the params must not contain the secure secret.
        assertThat(params.toString()).doesNotContain(params.getSecureSecret());
        assertThat(response.getUserId()).isEqualTo(ADMIN);
        assertThat(otds.getUsers(response.getTicket()).getUsers()).isNotEmpty();

        params.setSecureSecret("wrong");
        // The same params with a wrong secret are refused with OTDS status 401, as a wrong
        // password is.
        assertThat(catchThrowableOfType(OtdsStatusCodeException.class, () -> otds.authenticateWithResource(params))
                .getOtdsErrorResponse().getStatus()).isEqualTo(401);
    }

    @Test
    void refusesAnUnknownTicketAndAnUnknownObject() {
        OtdsStatusCodeException noTicket = catchThrowableOfType(OtdsStatusCodeException.class,
                () -> otds.getUsers("not-a-ticket"));
        assertThat(noTicket.getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
        // A ticket that was never issued gives HTTP 401 but OTDS status 1009, unlike a failed
        // sign-in.
        assertThat(noTicket.getOtdsErrorResponse().getStatus()).isEqualTo(1009);

        OtdsStatusCodeException noObject = catchThrowableOfType(OtdsStatusCodeException.class,
                () -> otds.getGroup(ticket, "nobody@otds.admin"));
        assertThat(noObject.getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(noObject.getOtdsErrorResponse().getStatus()).isEqualTo(3007);
        assertThat(noObject.getMessage()).contains("status=3007", "nobody@otds.admin");
    }
}
