/*
 * Walks a role through its lifecycle with the inherited otds client: create, list, update, assign
 * users and groups as members, replace and remove members, and delete. Members mix user and group
 * IDs in the name@partition form, and the assertions check that role lookups from the user side
 * agree with the member lists on the role side.
 */
package io.zenvalia.spring.otds.core.template;

import static org.assertj.core.api.Assertions.assertThat;

import io.zenvalia.spring.otds.core.api.models.OtdsGroup;
import io.zenvalia.spring.otds.core.api.models.OtdsListAllObjectsResult;
import io.zenvalia.spring.otds.core.api.models.OtdsRole;
import io.zenvalia.spring.otds.core.api.models.OtdsUser;

import java.util.List;

import org.junit.jupiter.api.Test;

class RolesTest extends OtdsStubTestSupport {

    @Test
    void managesRolesAndTheirMembers() {
        OtdsRole reader = otds.createRole(ticket, role("reader"));
        OtdsRole writer = otds.createRole(ticket, role("writer"));
        assertThat(otds.getRoles(ticket).getRoles()).extracting(OtdsRole::getId).containsExactly(reader.getId(), writer.getId());
        OtdsRole change = new OtdsRole();
        change.setDescription("Reads");
        assertThat(otds.updateRole(ticket, reader.getId(), change).getDescription()).isEqualTo("Reads");
        assertThat(otds.getRole(ticket, reader.getId()).getDescription()).isEqualTo("Reads");

        String fay = otds.createUser(ticket, user("fay")).getId();
        String gus = otds.createUser(ticket, user("gus")).getId();
        otds.createGroup(ticket, group("readers"));
        // One user and one group are assigned in a single call; getRoleMembers splits them into a
        // users result and a groups result.
        otds.assignRoleToMembers(ticket, reader.getId(), List.of(fay, "readers@otds.admin"));
        OtdsListAllObjectsResult members = otds.getRoleMembers(ticket, reader.getId());
        assertThat(members.getListUsersResult().getUsers()).extracting(OtdsUser::getId).containsExactly(fay);
        assertThat(members.getListGroupsResult().getGroups()).extracting(OtdsGroup::getId).containsExactly("readers@otds.admin");
        assertThat(otds.getUserRoles(ticket, fay).getRoles()).extracting(OtdsRole::getId).containsExactly(reader.getId());

        // setRoleMembers replaces the whole member list, so fay, assigned above, no longer holds
        // the role.
        otds.setRoleMembers(ticket, reader.getId(), List.of(gus));
        assertThat(otds.getRoleMembers(ticket, reader.getId()).getListUsersResult().getUsers()).extracting(OtdsUser::getId).containsExactly(gus);
        assertThat(otds.userHasRoleAssigned(ticket, fay, reader.getId())).isFalse();
        otds.unassignMembersFromRole(ticket, reader.getId(), List.of(gus));
        assertThat(otds.getUserRoles(ticket, gus).getRoles()).isEmpty();

        otds.assignRolesToUser(ticket, fay, List.of(writer.getId()));
        // Deleting the role also drops its assignment to fay, so her role list becomes empty
        // instead of keeping the deleted ID.
        otds.deleteRole(ticket, writer.getId());
        assertThat(otds.getRoles(ticket).getRoles()).extracting(OtdsRole::getId).containsExactly(reader.getId());
        assertThat(otds.getUserRoles(ticket, fay).getRoles()).isEmpty();
    }
}
