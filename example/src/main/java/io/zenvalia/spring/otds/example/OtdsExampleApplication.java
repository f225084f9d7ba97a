/*
 * Runs once after Spring Boot starts, as a command-line runner, and drives a single OtdsTemplate
 * through a fixed sequence of calls against the server set in the injected connection properties.
 * The ticket from the sign-in answer is passed to every later call, so sign-in must come first.
 * Each object is built locally, sent, and then read back or replaced by the returned copy. The
 * server-assigned IDs on those copies feed the membership calls at the end.
 */
package io.zenvalia.spring.otds.example;

import io.zenvalia.spring.otds.core.api.models.OtdsAuthenticationParams;
import io.zenvalia.spring.otds.core.api.models.OtdsAuthenticationResponse;
import io.zenvalia.spring.otds.core.api.models.OtdsGroup;
import io.zenvalia.spring.otds.core.api.models.OtdsUser;
import io.zenvalia.spring.otds.core.api.models.OtdsUserPartition;
import io.zenvalia.spring.otds.core.config.OtdsAuthenticationProperties;
import io.zenvalia.spring.otds.core.config.OtdsConnectionProperties;
import io.zenvalia.spring.otds.core.exceptions.OtdsStatusCodeException;
import io.zenvalia.spring.otds.core.template.OtdsTemplate;

import java.util.List;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * Example: signs in to OTDS with the {@code otds.*} settings of application.yml, creates a user partition,
 * a user and a group, adds the user to the group and lists the users.
 */
@SpringBootApplication
@Import({OtdsConnectionProperties.class, OtdsAuthenticationProperties.class})
public class OtdsExampleApplication implements CommandLineRunner {

    // Injected through the constructor. It serves both as the template's configuration and as the
    // source of the sign-in user name and password.
    private final OtdsConnectionProperties otdsConnectionProperties;

    public OtdsExampleApplication(OtdsConnectionProperties otdsConnectionProperties) {
        this.otdsConnectionProperties = otdsConnectionProperties;
    }

    public static void main(String[] args) {
        SpringApplication.run(OtdsExampleApplication.class, args);
    }

    @Override
    public void run(String... args) {
        // A new template is built for each run from the same properties that supply the
        // credentials below.
        OtdsTemplate otds = new OtdsTemplate(otdsConnectionProperties);
        try {
            OtdsAuthenticationParams credentials = new OtdsAuthenticationParams();
            credentials.setUserName(otdsConnectionProperties.getAuth().getUsername());
            credentials.setPassword(otdsConnectionProperties.getAuth().getPassword());
            OtdsAuthenticationResponse signIn = otds.authenticateWithCredentials(credentials);
            System.out.println("Signed in as " + signIn.getUserId());
            // Every later template call takes this ticket as its first argument.
            String ticket = signIn.getTicket();

            OtdsUserPartition partition = new OtdsUserPartition();
            partition.setName("example");
            partition.setDescription("Example partition");
            // The return of the create call is discarded, so the partition is fetched again by its
            // name before printing.
            otds.createUserPartition(ticket, partition);
            System.out.println("Created " + otds.getUserPartition(ticket, "example"));

            OtdsUser user = new OtdsUser();
            user.setName("jdoe");
            user.setUserPartitionId("example");
            // Reassigned to the returned user so that user.getId() below carries the server's ID
            // rather than the unset local one.
            user = otds.createUser(ticket, user);
            System.out.println("Created " + user);

            OtdsGroup group = new OtdsGroup();
            group.setName("staff");
            group.setUserPartitionId("example");
            otds.createGroup(ticket, group);
            // The create result is discarded. The group is read back by its name "staff" and
            // partition "example" joined with '@', and that copy's getId() is what the membership
            // calls use.
            group = otds.getGroup(ticket, "staff@example");
            System.out.println("Created " + group);

            // List.of gives an immutable one-element list holding the group ID.
            otds.addUserToGroups(ticket, user.getId(), List.of(group.getId()));
            System.out.println(user.getId() + " is a member of " + group.getId() + ": "
                    + otds.userIsMemberOfGroup(ticket, user.getId(), group.getId()));

            System.out.println("Users:");
            otds.getUsers(ticket).getUsers().forEach(u -> System.out.println("  " + u.getId()));
        }
        catch (OtdsStatusCodeException e) {
            // A refused call at any step skips all remaining steps. Only this exception type is
            // caught here; any other exception leaves run.
            System.out.println("OTDS refused the call: " + e.getMessage());
        }
    }
}
