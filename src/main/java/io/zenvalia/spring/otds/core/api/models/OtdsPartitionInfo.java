/*
 * Carries status and size figures for one partition for Jackson to read and write: an activated
 * flag, start and end times and status codes for import and consolidation, counts of users,
 * groups, roles and OUs, a connected_to_otds flag, and counts of recycled users, groups and roles.
 * Every field is a nullable wrapper or a String, so a key missing from the JSON stays null and is
 * left out again when the object is written. Getters and setters only read and store values.
 * toString, equals and hashCode each walk all fifteen fields in the declared order.
 */
package io.zenvalia.spring.otds.core.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * OtdsPartitionInfo
 * <p>
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "activated",
    "import_start_time",
    "import_tnd_time",
    "import_status",
    "consolidation_start_time",
    "consolidation_end_time",
    "consolidation_status",
    "num_users",
    "num_groups",
    "num_roles",
    "num_ous",
    "connected_to_otds",
    "num_recycled_users",
    "num_recycled_groups",
    "num_recycled_roles"
})
public class OtdsPartitionInfo {

    // Boolean rather than boolean keeps three states: true, false, and null when the JSON gave no
    // value. Callers that unbox it must check for null first.
    @JsonProperty("activated")
    private Boolean activated;
    // Times are kept as the raw JSON text with no parsing, so their format is whatever the source
    // sends, and comparing them as times means parsing them first.
    @JsonProperty("import_start_time")
    private String importStartTime;
    // The Java name is importEndTime while the JSON key is the literal "import_tnd_time". The
    // field, getter and setter all carry that same key, so any change to it must be made on all
    // three.
    @JsonProperty("import_tnd_time")
    private String importEndTime;
    // The status is held as a bare integer; this class gives its values no meaning and checks no
    // range.
    @JsonProperty("import_status")
    private Integer importStatus;
    @JsonProperty("consolidation_start_time")
    private String consolidationStartTime;
    @JsonProperty("consolidation_end_time")
    private String consolidationEndTime;
    // Same form as importStatus: a nullable integer with no range check.
    @JsonProperty("consolidation_status")
    private Integer consolidationStatus;
    // The counts from here on are nullable Integer values with no lower bound enforced. A null
    // means the JSON gave no figure, which is not the same as a count of 0.
    @JsonProperty("num_users")
    private Integer numUsers;
    @JsonProperty("num_groups")
    private Integer numGroups;
    @JsonProperty("num_roles")
    private Integer numRoles;
    @JsonProperty("num_ous")
    private Integer numOUs;
    // Like activated, this is a nullable Boolean, and null means no value was given.
    @JsonProperty("connected_to_otds")
    private Boolean connectedToOTDS;
    // The recycled counts follow the same rule as the other counts: nullable, unchecked, and
    // distinct from 0 when null.
    @JsonProperty("num_recycled_users")
    private Integer numRecycledUsers;
    @JsonProperty("num_recycled_groups")
    private Integer numRecycledGroups;
    @JsonProperty("num_recycled_roles")
    private Integer numRecycledRoles;

    /**

     * 
     * @return
     *     The activated
     */
    @JsonProperty("activated")
    public Boolean getActivated() {
        // Returns the wrapper as held; assigning a null result to a boolean unboxes it and throws
        // NullPointerException.
        return activated;
    }

    /**

     * 
     * @param activated
     *     The activated
     */
    @JsonProperty("activated")
    public void setActivated(Boolean activated) {
        // Stores the value as given, null included; no check is made.
        this.activated = activated;
    }

    /**

     * 
     * @return
     *     The importStartTime
     */
    @JsonProperty("import_start_time")
    public String getImportStartTime() {
        return importStartTime;
    }

    /**

     * 
     * @param importStartTime
     *     The import_start_time
     */
    @JsonProperty("import_start_time")
    public void setImportStartTime(String importStartTime) {
        this.importStartTime = importStartTime;
    }

    /**

     * 
     * @return
     *     The importEndTime
     */
    @JsonProperty("import_tnd_time")
    public String getImportEndTime() {
        return importEndTime;
    }

    /**

     * 
     * @param importEndTime
     *     The import_tnd_time
     */
    @JsonProperty("import_tnd_time")
    public void setImportEndTime(String importEndTime) {
        this.importEndTime = importEndTime;
    }

    /**

     * 
     * @return
     *     The importStatus
     */
    @JsonProperty("import_status")
    public Integer getImportStatus() {
        // Returns the code as stored, which is null when the JSON had no import_status.
        return importStatus;
    }

    /**

     * 
     * @param importStatus
     *     The import_status
     */
    @JsonProperty("import_status")
    public void setImportStatus(Integer importStatus) {
        // Takes any integer or null; no range check is made here.
        this.importStatus = importStatus;
    }

    /**

     * 
     * @return
     *     The consolidationStartTime
     */
    @JsonProperty("consolidation_start_time")
    public String getConsolidationStartTime() {
        return consolidationStartTime;
    }

    /**

     * 
     * @param consolidationStartTime
     *     The consolidation_start_time
     */
    @JsonProperty("consolidation_start_time")
    public void setConsolidationStartTime(String consolidationStartTime) {
        this.consolidationStartTime = consolidationStartTime;
    }

    /**

     * 
     * @return
     *     The consolidationEndTime
     */
    @JsonProperty("consolidation_end_time")
    public String getConsolidationEndTime() {
        return consolidationEndTime;
    }

    /**

     * 
     * @param consolidationEndTime
     *     The consolidation_end_time
     */
    @JsonProperty("consolidation_end_time")
    public void setConsolidationEndTime(String consolidationEndTime) {
        this.consolidationEndTime = consolidationEndTime;
    }

    /**

     * 
     * @return
     *     The consolidationStatus
     */
    @JsonProperty("consolidation_status")
    public Integer getConsolidationStatus() {
        return consolidationStatus;
    }

    /**

     * 
     * @param consolidationStatus
     *     The consolidation_status
     */
    @JsonProperty("consolidation_status")
    public void setConsolidationStatus(Integer consolidationStatus) {
        this.consolidationStatus = consolidationStatus;
    }

    /**

     * 
     * @return
     *     The numUsers
     */
    @JsonProperty("num_users")
    public Integer getNumUsers() {
        // Assigning a null result to an int throws NullPointerException, so check for null before
        // using the count in arithmetic.
        return numUsers;
    }

    /**

     * 
     * @param numUsers
     *     The num_users
     */
    @JsonProperty("num_users")
    public void setNumUsers(Integer numUsers) {
        this.numUsers = numUsers;
    }

    /**

     * 
     * @return
     *     The numGroups
     */
    @JsonProperty("num_groups")
    public Integer getNumGroups() {
        return numGroups;
    }

    /**

     * 
     * @param numGroups
     *     The num_groups
     */
    @JsonProperty("num_groups")
    public void setNumGroups(Integer numGroups) {
        this.numGroups = numGroups;
    }

    /**

     * 
     * @return
     *     The numRoles
     */
    @JsonProperty("num_roles")
    public Integer getNumRoles() {
        return numRoles;
    }

    /**

     * 
     * @param numRoles
     *     The num_roles
     */
    @JsonProperty("num_roles")
    public void setNumRoles(Integer numRoles) {
        this.numRoles = numRoles;
    }

    /**

     * 
     * @return
     *     The numOUs
     */
    @JsonProperty("num_ous")
    public Integer getNumOUs() {
        return numOUs;
    }

    /**

     * 
     * @param numOUs
     *     The num_ous
     */
    @JsonProperty("num_ous")
    public void setNumOUs(Integer numOUs) {
        // Accepts negative or null values unchanged.
        this.numOUs = numOUs;
    }

    /**

     * 
     * @return
     *     The connectedToOTDS
     */
    @JsonProperty("connected_to_otds")
    public Boolean getConnectedToOTDS() {
        // Returns the Boolean as held, so a test like if (getConnectedToOTDS()) throws
        // NullPointerException when no value was given.
        return connectedToOTDS;
    }

    /**

     * 
     * @param connectedToOTDS
     *     The connected_to_otds
     */
    @JsonProperty("connected_to_otds")
    public void setConnectedToOTDS(Boolean connectedToOTDS) {
        this.connectedToOTDS = connectedToOTDS;
    }

    /**

     * 
     * @return
     *     The numRecycledUsers
     */
    @JsonProperty("num_recycled_users")
    public Integer getNumRecycledUsers() {
        return numRecycledUsers;
    }

    /**

     * 
     * @param numRecycledUsers
     *     The num_recycled_users
     */
    @JsonProperty("num_recycled_users")
    public void setNumRecycledUsers(Integer numRecycledUsers) {
        this.numRecycledUsers = numRecycledUsers;
    }

    /**

     * 
     * @return
     *     The numRecycledGroups
     */
    @JsonProperty("num_recycled_groups")
    public Integer getNumRecycledGroups() {
        return numRecycledGroups;
    }

    /**

     * 
     * @param numRecycledGroups
     *     The num_recycled_groups
     */
    @JsonProperty("num_recycled_groups")
    public void setNumRecycledGroups(Integer numRecycledGroups) {
        this.numRecycledGroups = numRecycledGroups;
    }

    /**

     * 
     * @return
     *     The numRecycledRoles
     */
    @JsonProperty("num_recycled_roles")
    public Integer getNumRecycledRoles() {
        return numRecycledRoles;
    }

    /**

     * 
     * @param numRecycledRoles
     *     The num_recycled_roles
     */
    @JsonProperty("num_recycled_roles")
    public void setNumRecycledRoles(Integer numRecycledRoles) {
        this.numRecycledRoles = numRecycledRoles;
    }

    // String fields are wrapped in single quotes and a null one prints as 'null'. Numbers and
    // flags print bare, so an unset count shows as numUsers=null.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OtdsPartitionInfo{");
        sb.append("activated=").append(activated);
        sb.append(", importStartTime='").append(importStartTime).append('\'');
        sb.append(", importEndTime='").append(importEndTime).append('\'');
        sb.append(", importStatus=").append(importStatus);
        sb.append(", consolidationStartTime='").append(consolidationStartTime).append('\'');
        sb.append(", consolidationEndTime='").append(consolidationEndTime).append('\'');
        sb.append(", consolidationStatus=").append(consolidationStatus);
        sb.append(", numUsers=").append(numUsers);
        sb.append(", numGroups=").append(numGroups);
        sb.append(", numRoles=").append(numRoles);
        sb.append(", numOUs=").append(numOUs);
        sb.append(", connectedToOTDS=").append(connectedToOTDS);
        sb.append(", numRecycledUsers=").append(numRecycledUsers);
        sb.append(", numRecycledGroups=").append(numRecycledGroups);
        sb.append(", numRecycledRoles=").append(numRecycledRoles);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The pattern check rejects null and objects of other types; instances of subclasses pass
        // it.
        if (!(o instanceof OtdsPartitionInfo that)) return false;

        // Each field is compared with equals when it is set, and must be null on both sides when
        // it is not. The checks stop at the first difference. Integer and Boolean values are
        // compared by value, not by reference.
        if (getActivated() != null ? !getActivated().equals(that.getActivated()) : that.getActivated() != null)
            return false;
        if (getImportStartTime() != null ? !getImportStartTime().equals(that.getImportStartTime()) : that.getImportStartTime() != null)
            return false;
        if (getImportEndTime() != null ? !getImportEndTime().equals(that.getImportEndTime()) : that.getImportEndTime() != null)
            return false;
        if (getImportStatus() != null ? !getImportStatus().equals(that.getImportStatus()) : that.getImportStatus() != null)
            return false;
        if (getConsolidationStartTime() != null ? !getConsolidationStartTime().equals(that.getConsolidationStartTime()) : that.getConsolidationStartTime() != null)
            return false;
        if (getConsolidationEndTime() != null ? !getConsolidationEndTime().equals(that.getConsolidationEndTime()) : that.getConsolidationEndTime() != null)
            return false;
        if (getConsolidationStatus() != null ? !getConsolidationStatus().equals(that.getConsolidationStatus()) : that.getConsolidationStatus() != null)
            return false;
        if (getNumUsers() != null ? !getNumUsers().equals(that.getNumUsers()) : that.getNumUsers() != null)
            return false;
        if (getNumGroups() != null ? !getNumGroups().equals(that.getNumGroups()) : that.getNumGroups() != null)
            return false;
        if (getNumRoles() != null ? !getNumRoles().equals(that.getNumRoles()) : that.getNumRoles() != null)
            return false;
        if (getNumOUs() != null ? !getNumOUs().equals(that.getNumOUs()) : that.getNumOUs() != null) return false;
        if (getConnectedToOTDS() != null ? !getConnectedToOTDS().equals(that.getConnectedToOTDS()) : that.getConnectedToOTDS() != null)
            return false;
        if (getNumRecycledUsers() != null ? !getNumRecycledUsers().equals(that.getNumRecycledUsers()) : that.getNumRecycledUsers() != null)
            return false;
        if (getNumRecycledGroups() != null ? !getNumRecycledGroups().equals(that.getNumRecycledGroups()) : that.getNumRecycledGroups() != null)
            return false;
        // The last field decides the result directly: equal values, or null on both sides, give
        // true.
        return getNumRecycledRoles() != null ? getNumRecycledRoles().equals(that.getNumRecycledRoles()) : that.getNumRecycledRoles() == null;
    }

    @Override
    public int hashCode() {
        // Folds the fifteen fields in declared order with the factor 31 in int arithmetic, with a
        // null counting as 0. Example: with only numRecycledRoles = 3 set the result is 3, and
        // with only numRecycledGroups = 3 set it is 3*31 = 93. The same value in a different field
        // therefore gives a different hash.
        int result = getActivated() != null ? getActivated().hashCode() : 0;
        result = 31 * result + (getImportStartTime() != null ? getImportStartTime().hashCode() : 0);
        result = 31 * result + (getImportEndTime() != null ? getImportEndTime().hashCode() : 0);
        result = 31 * result + (getImportStatus() != null ? getImportStatus().hashCode() : 0);
        result = 31 * result + (getConsolidationStartTime() != null ? getConsolidationStartTime().hashCode() : 0);
        result = 31 * result + (getConsolidationEndTime() != null ? getConsolidationEndTime().hashCode() : 0);
        result = 31 * result + (getConsolidationStatus() != null ? getConsolidationStatus().hashCode() : 0);
        // numUsers is eighth in the order, so with only numUsers = 1 set, seven more
        // multiplications give 31^7 = 27512614111. That wraps in int to 1742810335; the overflow
        // raises no error.
        result = 31 * result + (getNumUsers() != null ? getNumUsers().hashCode() : 0);
        result = 31 * result + (getNumGroups() != null ? getNumGroups().hashCode() : 0);
        result = 31 * result + (getNumRoles() != null ? getNumRoles().hashCode() : 0);
        result = 31 * result + (getNumOUs() != null ? getNumOUs().hashCode() : 0);
        result = 31 * result + (getConnectedToOTDS() != null ? getConnectedToOTDS().hashCode() : 0);
        result = 31 * result + (getNumRecycledUsers() != null ? getNumRecycledUsers().hashCode() : 0);
        result = 31 * result + (getNumRecycledGroups() != null ? getNumRecycledGroups().hashCode() : 0);
        result = 31 * result + (getNumRecycledRoles() != null ? getNumRecycledRoles().hashCode() : 0);
        return result;
    }
}
