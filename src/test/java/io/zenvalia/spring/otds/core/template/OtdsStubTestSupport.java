/*
 * Shared base for the template tests, holding the stub context, template and ticket in static
 * fields. Subclasses pass the ticket to every template call. startStub fills these fields once
 * before a class's tests and stopStub closes the context after them, so data created by one test
 * stays visible to the other tests of that class. The factory methods build minimal users, groups
 * and roles in the one partition, and createResource turns the raw JSON answer into an id.
 */
package io.zenvalia.spring.otds.core.template;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.zenvalia.spring.otds.core.api.models.OtdsAuthenticationParams;
import io.zenvalia.spring.otds.core.api.models.OtdsGroup;
import io.zenvalia.spring.otds.core.api.models.OtdsResourceConfigParam;
import io.zenvalia.spring.otds.core.api.models.OtdsRole;
import io.zenvalia.spring.otds.core.api.models.OtdsUser;
import io.zenvalia.spring.otds.core.config.OtdsAuthenticationProperties;
import io.zenvalia.spring.otds.core.config.OtdsConnectionProperties;
import io.zenvalia.spring.otds.stub.OtdsStub;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts the OTDS stand-in of stubs/ on a free port for each test class, with a default page size of 3,
 * and signs its admin in through an OtdsTemplate built from OtdsConnectionProperties.
 */
abstract class OtdsStubTestSupport {

    /**
     * The admin id has the name@partition form, the same form the tests use for groups and roles.
     */
    static final String ADMIN = "otadmin@otds.admin";
    static final String ADMIN_PASSWORD = "admin-secret";
    static final String PARTITION = "otds.admin";

    /**
     * The context is kept so that stopStub can close it after the class.
     */
    static ConfigurableApplicationContext stub;
    static OtdsTemplate otds;
    /**
     * Obtained once per class and passed to every template call in the tests.
     */
    static String ticket;

    @BeforeAll
    static void startStub() {
        // Port 0 lets the web server pick a free port, which is read back below from the running
        // server. The admin password given to the stub is the one used to sign in.
        stub = OtdsStub.start("--server.port=0", "--otds-stub.admin-password=" + ADMIN_PASSWORD, "--otds-stub.page-size=3");
        OtdsConnectionProperties props = new OtdsConnectionProperties();
        // A trailing slash on the host plus a leading slash on the rest path, the same shape the
        // properties test shows being joined with one slash.
        props.setHost("http://localhost:" + ((WebServerApplicationContext) stub).getWebServer().getPort() + "/");
        props.setRestPath("/otdsws/rest");
        props.setAuth(new OtdsAuthenticationProperties());
        props.getAuth().setUsername(ADMIN);
        props.getAuth().setPassword(ADMIN_PASSWORD);
        otds = new OtdsTemplate(props);
        // Signs in with a parameter object carrying the same username and password, and keeps the
        // ticket from the answer.
        ticket = otds.authenticateWithCredentials(credentials(ADMIN, ADMIN_PASSWORD)).getTicket();
    }

    @AfterAll
    static void stopStub() {
        stub.close();
    }

    static OtdsAuthenticationParams credentials(String userName, String password) {
        OtdsAuthenticationParams params = new OtdsAuthenticationParams();
        params.setUserName(userName);
        params.setPassword(password);
        return params;
    }

    /** Creates a resource and answers its resource_id, read from the JSON that OTDS answers. */
    static String createResource(String name) throws Exception {
        OtdsResourceConfigParam resource = new OtdsResourceConfigParam();
        resource.setResourceName(name);
        // createResource's answer is read as JSON into OtdsResourceConfigParam to take the id. A
        // parse failure propagates as the declared Exception.
        return new ObjectMapper().readValue(otds.createResource(ticket, resource), OtdsResourceConfigParam.class).getResourceID();
    }

    /**
     * Only name and partition are set; the id is left for the service, and tests take it from the
     * created object that the service answers.
     */
    static OtdsUser user(String name) {
        OtdsUser user = new OtdsUser();
        user.setName(name);
        user.setUserPartitionId(PARTITION);
        return user;
    }

    static OtdsGroup group(String name) {
        OtdsGroup group = new OtdsGroup();
        group.setName(name);
        group.setUserPartitionId(PARTITION);
        return group;
    }

    static OtdsRole role(String name) {
        OtdsRole role = new OtdsRole();
        role.setName(name);
        role.setUserPartitionId(PARTITION);
        return role;
    }
}
