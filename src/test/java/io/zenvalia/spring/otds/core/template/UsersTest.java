/*
 * Exercises user operations through the inherited otds client and ticket: creating, listing and
 * updating users, joining and leaving groups, assigning and unassigning roles, deleting, and
 * changing or resetting passwords. After each change the test reads state back through the client
 * instead of trusting the call's own answer. The password test signs in with each password to
 * prove which one is live.
 */
package io.zenvalia.spring.otds.core.template;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

import io.zenvalia.spring.otds.core.api.models.OtdsBasicAttribute;
import io.zenvalia.spring.otds.core.api.models.OtdsGroup;
import io.zenvalia.spring.otds.core.api.models.OtdsPasswordChangeParams;
import io.zenvalia.spring.otds.core.api.models.OtdsPasswordResetParams;
import io.zenvalia.spring.otds.core.api.models.OtdsRole;
import io.zenvalia.spring.otds.core.api.models.OtdsUser;
import io.zenvalia.spring.otds.core.exceptions.OtdsStatusCodeException;

import java.util.List;

import org.junit.jupiter.api.Test;

class UsersTest extends OtdsStubTestSupport {

    @Test
    void managesUsersWithTheirGroupsAndRoles() {
        OtdsUser alice = otds.createUser(ticket, user("alice"));
        OtdsUser bob = otds.createUser(ticket, user("bob"));
        assertThat(alice.getId()).isEqualTo("alice@otds.admin");
        assertThat(otds.getUsers(ticket).getUsers()).extracting(OtdsUser::getId).contains(ADMIN, alice.getId(), bob.getId());

        OtdsBasicAttribute mail = new OtdsBasicAttribute();
        mail.setName("mail");
        mail.setValues(List.of("alice@example.com"));
        OtdsUser change = new OtdsUser();
        change.setDescription("Alice");
        // The update carries only a description and one attribute; getUser afterwards must hold
        // exactly that attribute, compared by name and values.
        change.setValues(List.of(mail));
        assertThat(otds.updateUser(ticket, alice.getId(), change).getDescription()).isEqualTo("Alice");
        assertThat(otds.getUser(ticket, alice.getId()).getValues()).containsExactly(mail);

        otds.createGroup(ticket, group("staff"));
        otds.createGroup(ticket, group("admins"));
        otds.addUserToGroups(ticket, alice.getId(), List.of("staff@otds.admin", "admins@otds.admin"));
        otds.addUserToGroups(ticket, bob.getId(), List.of("staff@otds.admin"));
        // alice joins two groups and leaves one, so her group list must end with staff alone.
        otds.removeUserFromGroups(ticket, alice.getId(), List.of("admins@otds.admin"));
        assertThat(otds.getUserGroups(ticket, alice.getId()).getGroups()).extracting(OtdsGroup::getName).containsExactly("staff");
        assertThat(otds.userIsMemberOfGroup(ticket, bob.getId(), "staff@otds.admin")).isTrue();
        assertThat(otds.userIsMemberOfGroup(ticket, bob.getId(), "admins@otds.admin")).isFalse();

        otds.createRole(ticket, role("editor"));
        otds.createRole(ticket, role("viewer"));
        // Two roles go on and one comes off in separate calls; the remaining role is confirmed
        // both by listing and by the direct check, and bob, never assigned, must not hold it.
        otds.assignRolesToUser(ticket, alice.getId(), List.of("editor@otds.admin", "viewer@otds.admin"));
        otds.unassignRolesToUser(ticket, alice.getId(), List.of("viewer@otds.admin"));
        assertThat(otds.getUserRoles(ticket, alice.getId()).getRoles()).extracting(OtdsRole::getName).containsExactly("editor");
        assertThat(otds.userHasRoleAssigned(ticket, alice.getId(), "editor@otds.admin")).isTrue();
        assertThat(otds.userHasRoleAssigned(ticket, bob.getId(), "editor@otds.admin")).isFalse();

        otds.deleteUser(ticket, alice.getId());
        // Deleting alice also drops her from staff, so only bob remains among its users.
        assertThat(otds.getUsers(ticket).getUsers()).extracting(OtdsUser::getId).doesNotContain(alice.getId());
        assertThat(otds.getGroupUsers(ticket, "staff@otds.admin").getUsers()).extracting(OtdsUser::getId).containsExactly(bob.getId());
    }

    @Test
    void onlyTheNewPasswordSignsInAfterAChangeOrReset() {
        String carol = otds.createUser(ticket, user("carol")).getId();
        OtdsPasswordResetParams reset = new OtdsPasswordResetParams();
        reset.setNewPassword("first");
        // A reset needs no old password; the change below does, and a wrong old password is
        // refused with OTDS status 401 while the reset password keeps working.
        otds.resetUserPassword(ticket, carol, reset);

        OtdsPasswordChangeParams change = new OtdsPasswordChangeParams();
        change.setOldPassword("wrong");
        change.setNewPassword("second");
        OtdsStatusCodeException refused = catchThrowableOfType(OtdsStatusCodeException.class,
                () -> otds.changeUserPassword(ticket, carol, change));
        assertThat(refused.getOtdsErrorResponse().getStatus()).isEqualTo(401);
        assertThat(otds.authenticateWithCredentials(credentials(carol, "first")).getUserId()).isEqualTo(carol);

        change.setOldPassword("first");
        otds.changeUserPassword(ticket, carol, change);
        assertThat(otds.authenticateWithCredentials(credentials(carol, "second")).getUserId()).isEqualTo(carol);
        // After the change, the old password must no longer sign in.
        assertThat(catchThrowableOfType(OtdsStatusCodeException.class,
                () -> otds.authenticateWithCredentials(credentials(carol, "first"))).getOtdsErrorResponse().getStatus()).isEqualTo(401);

        reset.setNewPassword("third");
        otds.resetUserPassword(ticket, carol, reset);
        assertThat(otds.authenticateWithCredentials(credentials(carol, "third")).getTicket()).isNotEmpty();
        // A second reset replaces the changed password, and the replaced one is refused.
        assertThat(catchThrowableOfType(OtdsStatusCodeException.class,
                () -> otds.authenticateWithCredentials(credentials(carol, "second")))).isNotNull();
    }
}
