package io.zenvalia.spring.otds.core.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * OTDS Configuration properties.<br/>
 *
 * <p>All properties that are prefixed with <code>"otds."</code> in <code>application.yml</code> will be configured
 * in this class.
 */
@Configuration
@ConfigurationProperties(prefix = "otds")
public class OtdsConnectionProperties {

    /** The OTDS connection URL. */
    private String host;

    /** The OTDS REST context root. */
    private String restPath;

    /** Configures the Authentication properties for connecting to the OTDS instance. */
    private OtdsAuthenticationProperties auth;

    public String getHost() {
        return host;
    }

    public String getRestPath() {
        return restPath;
    }

    /**
     * Filled from keys under otds.auth through setAuth. Nothing here creates a default instance,
     * so callers should expect null when that section is absent.
     */
    public OtdsAuthenticationProperties getAuth() {
        return auth;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setRestPath(String restPath) {
        this.restPath = restPath;
    }

    public void setAuth(OtdsAuthenticationProperties auth) {
        this.auth = auth;
    }
}
