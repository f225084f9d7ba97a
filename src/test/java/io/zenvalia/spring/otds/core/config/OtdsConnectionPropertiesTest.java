/*
 * Checks that OtdsConnectionProperties binds the otds.* settings, including the nested otds.auth.*
 * ones, through Spring Boot's configuration-properties support. It also checks that an
 * OtdsTemplate built from the bound object joins host, REST path and a relative path into one URI.
 * The context runner starts a context holding only the two property classes, so no other
 * application beans take part.
 */
package io.zenvalia.spring.otds.core.config;

import static org.assertj.core.api.Assertions.assertThat;

import io.zenvalia.spring.otds.core.template.OtdsTemplate;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class OtdsConnectionPropertiesTest {

    /**
     * The host ends with a slash and rest-path starts with one. The expected URIs below have a
     * single slash where the two meet, which is the normalization being checked.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
            .withUserConfiguration(OtdsConnectionProperties.class, OtdsAuthenticationProperties.class)
            .withPropertyValues("otds.host=http://localhost:8080/", "otds.rest-path=/otdsws/rest",
                    "otds.auth.username=otadmin@otds.admin", "otds.auth.password=secret",
                    "otds.auth.source-resource-id=source", "otds.auth.target-resource-id=target",
                    "otds.auth.secure-secret=s3cret");

    @Test
    void bindsTheOtdsPropertiesAndCompletesNormalizedUris() {
        runner.run(context -> {
            OtdsConnectionProperties props = context.getBean(OtdsConnectionProperties.class);
            OtdsAuthenticationProperties auth = props.getAuth();
            assertThat(auth.getUsername()).isEqualTo("otadmin@otds.admin");
            assertThat(auth.getPassword()).isEqualTo("secret");
            assertThat(auth.getSourceResourceId()).isEqualTo("source");
            assertThat(auth.getTargetResourceId()).isEqualTo("target");
            assertThat(auth.getSecureSecret()).isEqualTo("s3cret");
            // The nested auth object is also a bean of its own in the context and receives the
            // same otds.auth values.
            assertThat(context.getBean(OtdsAuthenticationProperties.class).getUsername()).isEqualTo("otadmin@otds.admin");

            OtdsTemplate template = new OtdsTemplate(props);
            assertThat(template.completeUriWithPath("/groups"))
                    .isEqualTo(URI.create("http://localhost:8080/otdsws/rest/groups"));
            // Template variables are filled in order and percent-encoded as path segments. The
            // space becomes %20 and the at sign %40, and the slash in the second value becomes
            // %2F, so it cannot split the path.
            assertThat(template.completeUriWithPath("/users/{user_id}/ismemberof/{group_id}", "john doe@otds.admin", "a/b"))
                    .isEqualTo(URI.create("http://localhost:8080/otdsws/rest/users/john%20doe%40otds.admin/ismemberof/a%2Fb"));
        });
    }
}
