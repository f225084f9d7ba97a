package io.zenvalia.spring.otds.core.template;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

import io.zenvalia.spring.otds.core.api.models.OtdsGroup;
import io.zenvalia.spring.otds.core.api.models.OtdsListAllObjectsResult;
import io.zenvalia.spring.otds.core.api.models.OtdsListGroupsResult;
import io.zenvalia.spring.otds.core.api.models.OtdsRole;
import io.zenvalia.spring.otds.core.api.models.OtdsUser;
import io.zenvalia.spring.otds.core.exceptions.OtdsStatusCodeException;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class GroupsTest extends OtdsStubTestSupport {

    /**
     * Joins the user ids and group ids of one member page into a single list, users first. The
     * exact-order assertions below rely on that order.
     */
    private static List<String> memberIds(OtdsListAllObjectsResult result) {
        return Stream.concat(
                result.getListUsersResult().getUsers().stream().map(OtdsUser::getId),
                result.getListGroupsResult().getGroups().stream().map(OtdsGroup::getId)).toList();
    }

    @Test
    void managesGroupsWithTheirMembersAndRoles() {
        otds.createGroup(ticket, group("engineering"));
        otds.createGroup(ticket, group("qa"));
        String engineering = "engineering@otds.admin";
        String qa = "qa@otds.admin";
        OtdsGroup change = new OtdsGroup();
        change.setDescription("Engineers");
        // Update answers the stored group, so the new description can be read straight from the
        // result.
        assertThat(otds.updateGroup(ticket, engineering, change).getDescription()).isEqualTo("Engineers");
        change = new OtdsGroup();
        change.setLocation("Lab");
        // The patch sends only a location, and the description set by the update must still be in
        // the answer.
        assertThat(otds.patchGroup(ticket, engineering, change).getDescription()).isEqualTo("Engineers");
        assertThat(otds.getGroup(ticket, engineering).getLocation()).isEqualTo("Lab");

        String ann = otds.createUser(ticket, user("ann")).getId();
        String ben = otds.createUser(ticket, user("ben")).getId();
        otds.addMembersToGroup(ticket, engineering, List.of(ann, qa));
        OtdsListAllObjectsResult members = otds.getGroupMembers(ticket, engineering, null);
        assertThat(memberIds(members)).containsExactlyInAnyOrder(ann, qa);
        // One user and one group are counted together as two members.
        assertThat(members.getAllObjectsNumber()).isEqualTo(2);
        // Set replaces the whole member list and drops the qa group. Removing one user then leaves
        // only the other.
        otds.setGroupMembers(ticket, engineering, List.of(ben, ann));
        otds.removeGroupMembers(ticket, engineering, List.of(ann));
        assertThat(memberIds(otds.getGroupMembers(ticket, engineering, null))).containsExactly(ben);

        // The first user was removed from engineering directly above. Once qa joins engineering,
        // that user reaches engineering only through qa, so getGroupUsers must include nested
        // members.
        otds.addMembersToGroup(ticket, qa, List.of(ann));
        otds.addGroupToGroups(ticket, qa, List.of(engineering));
        assertThat(otds.getGroupMembershipOfGroup(ticket, qa).getGroups()).extracting(OtdsGroup::getId).containsExactly(engineering);
        assertThat(otds.getGroupUsers(ticket, engineering).getUsers()).extracting(OtdsUser::getId).containsExactlyInAnyOrder(ben, ann);
        otds.removeGroupFromGroups(ticket, qa, List.of(engineering));
        assertThat(otds.getGroupMembershipOfGroup(ticket, qa).getGroups()).isEmpty();

        otds.createRole(ticket, role("builder"));
        otds.createRole(ticket, role("tester"));
        // Roles are assigned by name@partition id. After one of the two is unassigned, only
        // builder is read back, by role name.
        otds.assignRolesToGroup(ticket, engineering, List.of("builder@otds.admin", "tester@otds.admin"));
        otds.unassignRolesFromGroup(ticket, engineering, List.of("tester@otds.admin"));
        assertThat(otds.getGroupRoles(ticket, engineering).getRoles()).extracting(OtdsRole::getName).containsExactly("builder");

        OtdsGroup sub = group("backend");
        // A sub-group's location holds the parent group's id. The new sub-group gets the id
        // name@partition and then appears as a group member of the parent, listed after the user.
        sub.setLocation(engineering);
        assertThat(otds.createSubGroup(ticket, sub).getId()).isEqualTo("backend@otds.admin");
        assertThat(memberIds(otds.getGroupMembers(ticket, engineering, null))).containsExactly(ben, "backend@otds.admin");

        otds.deleteGroup(ticket, qa);
        // Reading the deleted group fails with status 3007, the value the exception test ties to
        // NO_SUCH_OBJECT. The deleted group also no longer appears among its former member's
        // groups.
        assertThat(catchThrowableOfType(OtdsStatusCodeException.class, () -> otds.getGroup(ticket, qa))
                .getOtdsErrorResponse().getStatus()).isEqualTo(3007);
        assertThat(otds.getUserGroups(ticket, ann).getGroups()).isEmpty();
    }

    @Test
    void filtersAndPagesGroupsAndMembers() {
        // The four names containing team differ in case, and the filter below matches all of them
        // while leaving out other, so matching ignores case.
        for (String name : List.of("Team-1", "team-2", "TEAM-3", "team-4", "other")) {
            otds.createGroup(ticket, group(name));
        }
        // With no page size the stub's 3 applies, so four matches need two pages. The first
        // reports 3 requested and 3 returned plus a cookie; the second holds the last match and no
        // cookie.
        OtdsListGroupsResult first = otds.getGroups(ticket, null, "team", null);
        assertThat(first.getGroups()).extracting(OtdsGroup::getName).containsExactly("Team-1", "team-2", "TEAM-3");
        assertThat(first.getActualPageSize()).isEqualTo(3);
        assertThat(first.getRequestedPageSize()).isEqualTo(3);
        OtdsListGroupsResult last = otds.getGroups(ticket, null, "team", first.getNextPageCookie());
        assertThat(last.getGroups()).extracting(OtdsGroup::getName).containsExactly("team-4");
        assertThat(last.getNextPageCookie()).isNull();
        // A size of 20 with no filter reaches groups outside the filter. contains is used rather
        // than an exact list, because groups made by the other tests may already exist in the
        // shared stub.
        assertThat(otds.getGroups(ticket, 20, null, null).getGroups()).extracting(OtdsGroup::getName).contains("other", "team-4");
        // An empty filter acts as none, and a size of 2 caps the page.
        OtdsListGroupsResult two = otds.getGroups(ticket, 2, "", null);
        assertThat(two.getGroups()).hasSize(2);
        assertThat(two.getRequestedPageSize()).isEqualTo(2);

        String team = "Team-1@otds.admin";
        List<String> added = List.of(otds.createUser(ticket, user("u1")).getId(), otds.createUser(ticket, user("u2")).getId(),
                "team-2@otds.admin", otds.createUser(ticket, user("u3")).getId());
        otds.addMembersToGroup(ticket, team, added);
        OtdsListAllObjectsResult page = otds.getGroupMembers(ticket, team, null);
        // Four members over a page size of 3 give a first page of 3 ids, and the follow-up cookie
        // sits in the users part of the result.
        assertThat(page.getAllObjectsNumber()).isEqualTo(4);
        assertThat(memberIds(page)).hasSize(3);
        String cookie = page.getListUsersResult().getNextPageCookie();
        assertThat(cookie).isNotNull();
        OtdsListAllObjectsResult rest = otds.getGroupMembers(ticket, team, cookie);
        assertThat(rest.getListUsersResult().getNextPageCookie()).isNull();
        // The two pages together give each added member exactly once, in any order.
        assertThat(Stream.concat(memberIds(page).stream(), memberIds(rest).stream()))
                .containsExactlyInAnyOrderElementsOf(added);
    }

    @Test
    void nestedGroupsCarryMembershipAndRoles() {
        String outer = "outer@otds.admin";
        String inner = "inner@otds.admin";
        otds.createGroup(ticket, group("outer"));
        otds.createGroup(ticket, group("inner"));
        String dora = otds.createUser(ticket, user("dora")).getId();
        String eve = otds.createUser(ticket, user("eve")).getId();
        otds.addMembersToGroup(ticket, inner, List.of(dora));
        otds.addMembersToGroup(ticket, outer, List.of(inner, dora, eve));
        otds.createRole(ticket, role("auditor"));
        otds.assignRolesToGroup(ticket, outer, List.of("auditor@otds.admin"));

        // The first user belongs to outer both directly and through inner. After the direct link
        // is removed, that user still counts as a member and still holds outer's role through
        // inner.
        otds.removeGroupMembers(ticket, outer, List.of(dora));
        assertThat(otds.userIsMemberOfGroup(ticket, dora, outer)).isTrue();
        assertThat(otds.userHasRoleAssigned(ticket, dora, "auditor@otds.admin")).isTrue();
        otds.addMembersToGroup(ticket, outer, List.of(dora));
        assertThat(otds.getGroupUsers(ticket, outer).getUsers()).extracting(OtdsUser::getId).containsExactlyInAnyOrder(dora, eve);

        // Removing inner as well cuts the last path, so that user loses both membership and the
        // role, while the other direct member keeps the role.
        otds.removeGroupMembers(ticket, outer, List.of(inner, dora));
        assertThat(otds.userIsMemberOfGroup(ticket, dora, outer)).isFalse();
        assertThat(otds.userHasRoleAssigned(ticket, dora, "auditor@otds.admin")).isFalse();
        assertThat(otds.userHasRoleAssigned(ticket, eve, "auditor@otds.admin")).isTrue();
    }
}
