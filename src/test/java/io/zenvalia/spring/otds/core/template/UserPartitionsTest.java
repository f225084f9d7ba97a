/*
 * Covers user partitions: creating and listing them, updating the description, switching the
 * enabled state, counting the users, groups and roles they hold, and deleting them together with
 * their contents. Partitions are addressed by name, and objects created inside one get IDs of the
 * form name@partition.
 */
package io.zenvalia.spring.otds.core.template;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowableOfType;

import io.zenvalia.spring.otds.core.api.models.OtdsGroup;
import io.zenvalia.spring.otds.core.api.models.OtdsPartitionInfo;
import io.zenvalia.spring.otds.core.api.models.OtdsPartitionState;
import io.zenvalia.spring.otds.core.api.models.OtdsUser;
import io.zenvalia.spring.otds.core.api.models.OtdsUserPartition;
import io.zenvalia.spring.otds.core.exceptions.OtdsStatusCodeException;

import java.util.List;

import org.junit.jupiter.api.Test;

class UserPartitionsTest extends OtdsStubTestSupport {

    /**
     * Builds the body for both create and update; update passes a null name because only the
     * description is meant to change.
     */
    private static OtdsUserPartition partition(String name, String description) {
        OtdsUserPartition partition = new OtdsUserPartition();
        partition.setName(name);
        partition.setDescription(description);
        return partition;
    }

    @Test
    void managesUserPartitionsAndTheirState() {
        otds.createUserPartition(ticket, partition("sales", "Sales"));
        otds.createUserPartition(ticket, partition("support", "Support"));
        // The inherited PARTITION comes first, followed by the new partitions in creation order.
        assertThat(otds.getUserPartitions(ticket).getGetUserPartitions()).extracting(OtdsUserPartition::getName)
                .containsExactly(PARTITION, "sales", "support");

        otds.updateUserPartition(ticket, "sales", partition(null, "Sales team"));
        assertThat(otds.getUserPartition(ticket, "sales").getDescription()).isEqualTo("Sales team");

        assertThat(otds.getUserPartitionState(ticket, "support").getEnabled()).isTrue();
        OtdsPartitionState disabled = new OtdsPartitionState();
        disabled.setEnabled(false);
        // Disabling through the state call must also show as activated false in the partition
        // info, so the two views agree.
        otds.setUserPartitionState(ticket, "support", disabled);
        assertThat(otds.getUserPartitionState(ticket, "support").getEnabled()).isFalse();
        assertThat(otds.getUserPartition(ticket, "support").getPartitionInfo().getActivated()).isFalse();

        otds.deleteUserPartition(ticket, "support");
        assertThat(catchThrowableOfType(OtdsStatusCodeException.class, () -> otds.getUserPartition(ticket, "support"))
                .getOtdsErrorResponse().getStatus()).isEqualTo(3007);
    }

    @Test
    void countsAndDeletesThePartitionsUsersGroupsAndRoles() {
        otds.createUserPartition(ticket, partition("lab", null));
        for (String name : new String[] {"ida", "jon"}) {
            OtdsUser user = user(name);
            user.setUserPartitionId("lab");
            otds.createUser(ticket, user);
        }
        OtdsGroup group = group("chemists");
        group.setUserPartitionId("lab");
        otds.createGroup(ticket, group);
        // Groups follow the same ID form, so chemists created in lab is chemists@lab.
        otds.addUserToGroups(ticket, "ida@lab", List.of("chemists@lab"));
        // kim goes to the default partition and must neither count toward lab nor be removed with
        // it.
        otds.createUser(ticket, user("kim"));

        // lab holds ida, jon and the chemists group, so the counts are 2 users, 1 group and 0
        // roles.
        OtdsPartitionInfo info = otds.getUserPartition(ticket, "lab").getPartitionInfo();
        assertThat(info.getNumUsers()).isEqualTo(2);
        assertThat(info.getNumGroups()).isEqualTo(1);
        assertThat(info.getNumRoles()).isZero();
        assertThat(info.getActivated()).isTrue();

        // Deleting lab removes its users and its group, leaving only the admin and kim, and no
        // groups at all.
        otds.deleteUserPartition(ticket, "lab");
        assertThat(otds.getUsers(ticket).getUsers()).extracting(OtdsUser::getId).containsExactly(ADMIN, "kim@otds.admin");
        assertThat(otds.getGroups(ticket, 10, null, null).getGroups()).isEmpty();
    }
}
