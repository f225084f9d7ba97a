/*
 * Carries the inputs of an authentication call as a JSON body for Jackson: token and continuation
 * data, the client's headers, cookies and remote address, the credentials, a code, the source and
 * target resource ids and a ticket type. Reading tolerates extra JSON keys, and writing leaves out
 * every property that is null. toString prints each field but hides the values of secureSecret and
 * password. equals and hashCode cover all fifteen fields, and the nested TicketType enum converts
 * ticket types to and from their exact JSON strings.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ignoreUnknown lets JSON carrying keys that have no matching property deserialize without an
 * error, and those keys are dropped. The property order fixes the key order in the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "token_binary",
        "continuation_context",
        "client_data",
        "headers_list",
        "cookies_list",
        "remote_addr",
        "remote_host",
        "authenticator",
        "secure_secret",
        "user_name",
        "password",
        "code",
        "target_resource_id",
        "source_resource_id",
        "ticket_type"
})
public class OtdsAuthenticationParams {

    @JsonProperty("token_binary")
    private String tokenBinary;
    @JsonProperty("continuation_context")
    private String continuationContext;
    @JsonProperty("client_data")
    private String clientData;
    // Both lists start empty, so even without any headers or cookies the output contains
    // "headers_list": [] and "cookies_list": []. Only setting a list to null removes its key.
    @JsonProperty("headers_list")
    private List<OtdsBasicAttribute> headersList = new ArrayList<OtdsBasicAttribute>();
    @JsonProperty("cookies_list")
    private List<OtdsBasicAttribute> cookiesList = new ArrayList<OtdsBasicAttribute>();
    @JsonProperty("remote_addr")
    private String remoteAddr;
    @JsonProperty("remote_host")
    private String remoteHost;
    @JsonProperty("authenticator")
    private String authenticator;
    @JsonProperty("secure_secret")
    private String secureSecret;
    @JsonProperty("user_name")
    private String userName;
    @JsonProperty("password")
    private String password;
    @JsonProperty("code")
    private String code;
    @JsonProperty("target_resource_id")
    private String targetResourceId;
    @JsonProperty("source_resource_id")
    private String sourceResourceId;
    // Deserialized through TicketType.fromValue, so a ticket_type string that is not exactly one
    // of the enum's values makes deserialization fail instead of leaving the field null.
    @JsonProperty("ticket_type")
    private TicketType ticketType;

    /**
     * @return The tokenBinary
     */
    @JsonProperty("token_binary")
    public String getTokenBinary() {
        return tokenBinary;
    }

    /**
     * @param tokenBinary The token_binary
     */
    @JsonProperty("token_binary")
    public void setTokenBinary(String tokenBinary) {
        this.tokenBinary = tokenBinary;
    }

    /**
     * @return The continuationContext
     */
    @JsonProperty("continuation_context")
    public String getContinuationContext() {
        return continuationContext;
    }

    /**
     * @param continuationContext The continuation_context
     */
    @JsonProperty("continuation_context")
    public void setContinuationContext(String continuationContext) {
        this.continuationContext = continuationContext;
    }

    /**
     * @return The clientData
     */
    @JsonProperty("client_data")
    public String getClientData() {
        return clientData;
    }

    /**
     * @param clientData The client_data
     */
    @JsonProperty("client_data")
    public void setClientData(String clientData) {
        this.clientData = clientData;
    }

    /**
     * @return The headersList
     */
    @JsonProperty("headers_list")
    public List<OtdsBasicAttribute> getHeadersList() {
        // Returns the stored list reference, so a caller can append header entries directly
        // without calling the setter.
        return headersList;
    }

    /**
     * @param headersList The headers_list
     */
    @JsonProperty("headers_list")
    public void setHeadersList(List<OtdsBasicAttribute> headersList) {
        this.headersList = headersList;
    }

    /**
     * @return The cookiesList
     */
    @JsonProperty("cookies_list")
    public List<OtdsBasicAttribute> getCookiesList() {
        return cookiesList;
    }

    /**
     * @param cookiesList The cookies_list
     */
    @JsonProperty("cookies_list")
    public void setCookiesList(List<OtdsBasicAttribute> cookiesList) {
        this.cookiesList = cookiesList;
    }

    @JsonProperty("remote_addr")
    public String getRemoteAddr() {
        return remoteAddr;
    }

    @JsonProperty("remote_addr")
    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    @JsonProperty("remote_host")
    public String getRemoteHost() {
        return remoteHost;
    }

    @JsonProperty("remote_host")
    public void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    @JsonProperty("authenticator")
    public String getAuthenticator() {
        return authenticator;
    }

    @JsonProperty("authenticator")
    public void setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
    }

    @JsonProperty("secure_secret")
    public String getSecureSecret() {
        return secureSecret;
    }

    @JsonProperty("secure_secret")
    public void setSecureSecret(String secureSecret) {
        this.secureSecret = secureSecret;
    }

    @JsonProperty("user_name")
    public String getUserName() {
        return userName;
    }

    @JsonProperty("user_name")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @JsonProperty("password")
    public String getPassword() {
        return password;
    }

    @JsonProperty("password")
    public void setPassword(String password) {
        this.password = password;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("target_resource_id")
    public String getTargetResourceId() {
        return targetResourceId;
    }

    @JsonProperty("target_Resource_id")
    public void setTargetResourceId(String targetResourceId) {
        this.targetResourceId = targetResourceId;
    }

    @JsonProperty("source_resource_id")
    public String getSourceResourceId() {
        return sourceResourceId;
    }

    @JsonProperty("source_Resource_id")
    public void setSourceResourceId(String sourceResourceId) {
        this.sourceResourceId = sourceResourceId;
    }

    @JsonProperty("ticket_type")
    public TicketType getTicketType() {
        return ticketType;
    }

    @JsonProperty("ticket_type")
    public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsAuthenticationParams{");
        sb.append("tokenBinary='").append(tokenBinary).append('\'');
        sb.append(", continuationContext='").append(continuationContext).append('\'');
        sb.append(", clientData='").append(clientData).append('\'');
        sb.append(", headersList=").append(headersList);
        sb.append(", cookiesList=").append(cookiesList);
        sb.append(", remoteAddr='").append(remoteAddr).append('\'');
        sb.append(", remoteHost='").append(remoteHost).append('\'');
        sb.append(", authenticator='").append(authenticator).append('\'');
        // For a non-null secret the output shows **** instead of the value, while null is still
        // printed as 'null'. A reader of the log can therefore tell whether a secret was set, but
        // not what it is.
        sb.append(", secureSecret='").append(secureSecret == null ? null : "****").append('\'');
        sb.append(", userName='").append(userName).append('\'');
        // The password is treated the same way as secureSecret: it is masked when set and shown as
        // null when absent.
        sb.append(", password='").append(password == null ? null : "****").append('\'');
        sb.append(", code='").append(code).append('\'');
        sb.append(", targetResourceId='").append(targetResourceId).append('\'');
        sb.append(", sourceResourceId='").append(sourceResourceId).append('\'');
        sb.append(", ticketType=").append(ticketType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtdsAuthenticationParams)) return false;

        final OtdsAuthenticationParams that = (OtdsAuthenticationParams) o;

        // Every field is compared null-safely in declaration order, and the method returns false
        // at the first mismatch. The lists are compared element by element through List.equals,
        // which relies on OtdsBasicAttribute's own equals.
        if (getTokenBinary() != null ? !getTokenBinary().equals(that.getTokenBinary()) : that.getTokenBinary() != null)
            return false;
        if (getContinuationContext() != null ? !getContinuationContext().equals(that.getContinuationContext()) : that.getContinuationContext() != null)
            return false;
        if (getClientData() != null ? !getClientData().equals(that.getClientData()) : that.getClientData() != null)
            return false;
        if (getHeadersList() != null ? !getHeadersList().equals(that.getHeadersList()) : that.getHeadersList() != null)
            return false;
        if (getCookiesList() != null ? !getCookiesList().equals(that.getCookiesList()) : that.getCookiesList() != null)
            return false;
        if (getRemoteAddr() != null ? !getRemoteAddr().equals(that.getRemoteAddr()) : that.getRemoteAddr() != null)
            return false;
        if (getRemoteHost() != null ? !getRemoteHost().equals(that.getRemoteHost()) : that.getRemoteHost() != null)
            return false;
        if (getAuthenticator() != null ? !getAuthenticator().equals(that.getAuthenticator()) : that.getAuthenticator() != null)
            return false;
        if (getSecureSecret() != null ? !getSecureSecret().equals(that.getSecureSecret()) : that.getSecureSecret() != null)
            return false;
        if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null)
            return false;
        if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null)
            return false;
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) return false;
        if (getTargetResourceId() != null ? !getTargetResourceId().equals(that.getTargetResourceId()) : that.getTargetResourceId() != null)
            return false;
        if (getSourceResourceId() != null ? !getSourceResourceId().equals(that.getSourceResourceId()) : that.getSourceResourceId() != null)
            return false;
        // Enum constants are singletons, so == is enough here and also matches when both ticket
        // types are null.
        return getTicketType() == that.getTicketType();

    }
    // Restricts the ticket type to two constants, each paired with the string that appears in the
    // JSON.
    public enum TicketType {

        LOGONTOKEN("LOGONTOKEN"),
        OTDSTICKET("OTDSTICKET");
        private final String value;
        /**
         * Lookup table from JSON string to constant. fromValue reads it, so it has to be filled
         * before any deserialization happens.
         */
        private final static Map<String, TicketType> CONSTANTS = new HashMap<String, TicketType>();

        static {
            // Filled once when the enum class is initialized, after the constants exist. Two
            // constants with the same value string would leave only the later one reachable here.
            for (TicketType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private TicketType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        /**
         * Jackson writes the constant as its plain string, for example "OTDSTICKET", rather than
         * as an object.
         */
        @JsonValue
        public String value() {
            return this.value;
        }

        /**
         * Used by Jackson to turn a JSON string into a constant. The lookup is exact and
         * case-sensitive: "LOGONTOKEN" returns LOGONTOKEN, while "logontoken" or a missing value
         * (a null key, which HashMap returns no entry for) throws IllegalArgumentException with
         * the input as its message.
         */
        @JsonCreator
        public static TicketType fromValue(String value) {
            TicketType constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    // Uses the same 31-multiplier chain over the same fields as equals, so equal objects hash
    // alike. Example: a fresh instance has two empty lists that each hash to 1 and every other
    // field null, so the result is 0, 0, 0, then 1, then 31*1+1 = 32, followed by multiplications
    // by 31 for the remaining null fields.
    @Override
    public int hashCode() {
        int result = getTokenBinary() != null ? getTokenBinary().hashCode() : 0;
        result = 31 * result + (getContinuationContext() != null ? getContinuationContext().hashCode() : 0);
        result = 31 * result + (getClientData() != null ? getClientData().hashCode() : 0);
        result = 31 * result + (getHeadersList() != null ? getHeadersList().hashCode() : 0);
        result = 31 * result + (getCookiesList() != null ? getCookiesList().hashCode() : 0);
        result = 31 * result + (getRemoteAddr() != null ? getRemoteAddr().hashCode() : 0);
        result = 31 * result + (getRemoteHost() != null ? getRemoteHost().hashCode() : 0);
        result = 31 * result + (getAuthenticator() != null ? getAuthenticator().hashCode() : 0);
        result = 31 * result + (getSecureSecret() != null ? getSecureSecret().hashCode() : 0);
        result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
        result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
        result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
        result = 31 * result + (getTargetResourceId() != null ? getTargetResourceId().hashCode() : 0);
        result = 31 * result + (getSourceResourceId() != null ? getSourceResourceId().hashCode() : 0);
        // Enum hashCode is identity-based, so this term and therefore the whole hash can differ
        // between JVM runs. The hash is stable only within one process.
        result = 31 * result + (getTicketType() != null ? getTicketType().hashCode() : 0);
        return result;
    }
}
