/*
 * Exercises the resource calls of the OTDS client through the inherited otds client and admin
 * ticket: creating, listing, updating, activating, deactivating and deleting resources, and the
 * OTDS status codes returned when activation steps come out of order. Resource IDs come from
 * createResource, and state is read back through listed, which scans the full resource list.
 */
package io.zenvalia.spring.otds.core.template;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

import io.zenvalia.spring.otds.core.api.models.OtdsResourceConfig;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceConfigParam;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceResponse;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceStatus;
import io.zenvalia.spring.otds.core.exceptions.OtdsStatusCodeException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.http.HttpStatus;

class ResourcesTest extends OtdsStubTestSupport {

    /**
     * Fetches the whole resource list on every call and answers the entry with this ID, or null
     * when none matches, so a deleted resource reads as null instead of throwing.
     */
    private static OtdsResourceConfig listed(String resourceId) {
        return otds.getResources(ticket).getResourceConfigList().stream()
                .filter(r -> r.getResourceID().equals(resourceId)).findFirst().orElse(null);
    }

    /**
     * Expects the call to throw OtdsStatusCodeException and answers the OTDS status inside its
     * error body, not the HTTP status.
     */
    private static int otdsStatus(Executable call) {
        return catchThrowableOfType(OtdsStatusCodeException.class, call::execute).getOtdsErrorResponse().getStatus();
    }

    @Test
    void managesActivatesAndDeactivatesResources() throws Exception {
        String crm = createResource("crm");
        String wiki = createResource("wiki");
        assertThat(listed(wiki).getResourceName()).isEqualTo("wiki");

        OtdsResourceConfigParam change = new OtdsResourceConfigParam();
        change.setDescription("Customers");
        otds.updateResource(ticket, crm, change);
        OtdsResourceConfig updated = listed(crm);
        assertThat(updated.getDescription()).isEqualTo("Customers");
        assertThat(updated.getResourceName()).isEqualTo("crm");
        // A resource that was created and updated but not yet activated has state 0; the
        // activation below moves it to 1.
        assertThat(updated.getResourceState()).isZero();

        // This activate takes no ticket, and the secure secret it answers is needed later to
        // deactivate.
        OtdsResourceResponse activated = otds.activateResource(crm);
        assertThat(activated.getResourceName()).isEqualTo("crm");
        assertThat(activated.getSecureSecret()).isNotEmpty();
        assertThat(listed(crm).getResourceState()).isEqualTo(1);
        OtdsResourceStatus status = new OtdsResourceStatus();
        status.setIsAuthenticationEnabled(true);
        // Only the authentication flag is set; the read-back shows activation still true from the
        // earlier call and synchronization left false.
        otds.setResourceStatus(ticket, crm, status);
        status = otds.getResourceStatus(ticket, crm);
        assertThat(status.getIsActivated()).isTrue();
        assertThat(status.getIsAuthenticationEnabled()).isTrue();
        assertThat(status.getIsSynchronizationEnabled()).isFalse();
        assertThat(otds.getUserFromResource(ticket, crm, "otadmin").getId()).isEqualTo(ADMIN);

        otds.deactivateResource(crm, activated.getSecureSecret());
        assertThat(otds.getResourceStatus(ticket, crm).getIsActivated()).isFalse();
        OtdsResourceResponse again = otds.activateResource(ticket, crm);
        assertThat(again.getSecureSecret()).isNotEqualTo(activated.getSecureSecret());

        otds.deleteResource(ticket, wiki);
        assertThat(listed(wiki)).isNull();
    }

    @Test
    void refusesWrongActivationSteps() throws Exception {
        String erp = createResource("erp");
        String secret = otds.activateResource(erp).getSecureSecret();
        // Each wrong step has its own OTDS status: a second activate gives 1003, an unknown ticket
        // 1009, a wrong secret 401 and deactivating twice 1002.
        assertThat(otdsStatus(() -> otds.activateResource(erp))).isEqualTo(1003);
        assertThat(otdsStatus(() -> otds.activateResource("not-a-ticket", erp))).isEqualTo(1009);
        assertThat(otdsStatus(() -> otds.deactivateResource(erp, "wrong"))).isEqualTo(401);
        otds.deactivateResource(erp, secret);
        assertThat(otdsStatus(() -> otds.deactivateResource(erp, secret))).isEqualTo(1002);

        OtdsStatusCodeException unknown = catchThrowableOfType(OtdsStatusCodeException.class,
                () -> otds.getResourceStatus(ticket, "no-such-resource"));
        assertThat(unknown.getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(unknown.getOtdsErrorResponse().getStatus()).isEqualTo(1001);
        assertThat(otdsStatus(() -> otds.activateResource("no-such-resource"))).isEqualTo(1001);
    }
}
