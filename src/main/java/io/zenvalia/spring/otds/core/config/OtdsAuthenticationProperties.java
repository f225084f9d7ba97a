package io.zenvalia.spring.otds.core.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * OTDS Authentication properties.<br/>
 *
 * <p>All properties that are prefixed with <code>"otds.auth"</code> in <code>application.yml</code> will be configured
 * in this class.
 */
@Configuration
@ConfigurationProperties(prefix = "otds.auth")
public class OtdsAuthenticationProperties {

    /** Username for connecting to the OTDS instance. */
    private String username;

    /** Password for authenticating the given {@code username}. */
    private String password;

    /** Resource ID for creating a new otdsticket. */
    private String sourceResourceId;

    /** Resource ID for transferring an otdsticket to. */
    private String targetResourceId;

    /** The encrypted secret for access to the OTDSWS applications on the server machine(s). */
    private String secureSecret;

    /**
     * These getters return null for any key missing under otds.auth, because no field has a
     * default.
     */
    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getSourceResourceId() {
        return sourceResourceId;
    }

    public String getTargetResourceId() {
        return targetResourceId;
    }

    public String getSecureSecret() {
        return secureSecret;
    }

    /**
     * Spring Boot binds otds.auth keys through these setters, so removing one leaves that field
     * null. Relaxed binding also maps keys such as source-resource-id onto sourceResourceId.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSourceResourceId(String sourceResourceId) {
        this.sourceResourceId = sourceResourceId;
    }

    public void setTargetResourceId(String targetResourceId) {
        this.targetResourceId = targetResourceId;
    }

    public void setSecureSecret(String secureSecret) {
        this.secureSecret = secureSecret;
    }
}
