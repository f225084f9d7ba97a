/*
 * Runs one ordered scenario covering the access-role lifecycle against the stub server: create two
 * roles, update one, and add and remove user, group and partition members. It then attaches a
 * resource to both roles, detaches it from one, and deletes a role. Later assertions read state
 * left by earlier calls made with the shared template and ticket, so the steps cannot be
 * reordered.
 */
package io.zenvalia.spring.otds.core.template;

import static org.assertj.core.api.Assertions.assertThat;

import io.zenvalia.spring.otds.core.api.models.OtdsAccessRole;
import io.zenvalia.spring.otds.core.api.models.OtdsAccessRoleHeader;
import io.zenvalia.spring.otds.core.api.models.OtdsAccessRoleMembers;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceConfig;

import java.util.List;

import org.junit.jupiter.api.Test;

class AccessRolesTest extends OtdsStubTestSupport {

    /**
     * Used both for requests and for the expected value. The final equality check therefore relies
     * on OtdsAccessRoleMembers.equals comparing the three lists.
     */
    private static OtdsAccessRoleMembers members(List<String> users, List<String> groups, List<String> partitions) {
        OtdsAccessRoleMembers members = new OtdsAccessRoleMembers();
        members.setUsers(users);
        members.setGroups(groups);
        members.setUserPartitions(partitions);
        return members;
    }

    /**
     * Reads access roles from the resource side: it lists all resources, keeps those with the
     * given name and flattens their access-role headers into names. An unknown resource name gives
     * an empty list.
     */
    private static List<String> accessRolesOf(String resourceName) {
        return otds.getResources(ticket).getResourceConfigList().stream()
                .filter(r -> r.getResourceName().equals(resourceName))
                .flatMap(r -> r.getAccessRoleList().stream()).map(OtdsAccessRoleHeader::getName).toList();
    }

    @Test
    void managesAccessRolesWithTheirMembersAndResources() throws Exception {
        String lee = otds.createUser(ticket, user("lee")).getId();
        otds.createGroup(ticket, group("ops"));
        OtdsAccessRole toCrm = new OtdsAccessRole();
        toCrm.setName("Access to crm");
        toCrm.setAccessRoleMembers(members(List.of(lee), List.of(), List.of()));
        otds.createAccessRole(ticket, toCrm);
        OtdsAccessRole toWiki = new OtdsAccessRole();
        toWiki.setName("Access to wiki");
        otds.createAccessRole(ticket, toWiki);
        assertThat(otds.getAccessRoles(ticket).getAccessRoles()).extracting(OtdsAccessRole::getName)
                .containsExactly("Access to crm", "Access to wiki");

        OtdsAccessRole change = new OtdsAccessRole();
        change.setDescription("CRM users");
        otds.updateAccessRole(ticket, "Access to crm", change);
        // Adds the admin user, the ops group by its name@partition id and the partition itself,
        // then removes the first user. Exactly those three members should remain.
        otds.addMembersToAccessRole(ticket, "Access to crm", members(List.of(ADMIN), List.of("ops@otds.admin"), List.of(PARTITION)));
        otds.removeMembersFromAccessRole(ticket, "Access to crm", members(List.of(lee), List.of(), List.of()));
        OtdsAccessRole read = otds.getAccessRole(ticket, "Access to crm");
        assertThat(read.getDescription()).isEqualTo("CRM users");
        // Confirms that the description update survived the later member changes and that the
        // removal took only the listed user.
        assertThat(read.getAccessRoleMembers()).isEqualTo(members(List.of(ADMIN), List.of("ops@otds.admin"), List.of(PARTITION)));

        // The returned resource id is not used; resources are attached to access roles by name
        // here.
        createResource("crm");
        otds.addResourcesToAccessRole(ticket, "Access to crm", List.of("crm"));
        otds.addResourcesToAccessRole(ticket, "Access to wiki", List.of("crm"));
        assertThat(accessRolesOf("crm")).containsExactly("Access to crm", "Access to wiki");
        otds.removeResourcesFromAccessRole(ticket, "Access to wiki", List.of("crm"));
        assertThat(accessRolesOf("crm")).containsExactly("Access to crm");

        // Deleting the role also drops it from the resource's list. The other role was detached
        // earlier, so the resource is left with none.
        otds.deleteAccessRole(ticket, "Access to crm");
        assertThat(otds.getAccessRoles(ticket).getAccessRoles()).extracting(OtdsAccessRole::getName).containsExactly("Access to wiki");
        assertThat(accessRolesOf("crm")).isEmpty();
    }
}
