/*
 * Gson model of one lead record returned inside a form-submission reply. Each JSON key maps to a
 * private field with a getter and a setter, and nothing is computed or validated. Fields typed
 * Object keep whatever shape the JSON holds. The class is package-private, so code outside this
 * package can get an instance from CpmlFormSubmissionResponse but cannot name its type.
 */
package com.talrinia.networking.models;

import com.google.gson.annotations.SerializedName;

class LeadData {

    /**
     * Object-typed fields like this one receive Gson's generic form: a JSON object becomes a map,
     * an array becomes a list, a number becomes a Double, and null stays null.
     */
    @SerializedName("approved_by")
    private Object approvedBy;
    @SerializedName("assigned_to")
    private Object assignedTo;
    /**
     * Kept as the raw JSON text; no format check happens here.
     */
    @SerializedName("cell")
    private String cell;
    @SerializedName("contact")
    private Object contact;
    /**
     * Date fields typed String keep the server's text as is. Nothing here parses them, so
     * comparing or formatting them is up to the caller.
     */
    @SerializedName("date_added")
    private String dateAdded;
    /**
     * Unlike date_added, this date is typed Object, so a string value arrives as a String but
     * callers must cast it.
     */
    @SerializedName("date_approved")
    private Object dateApproved;
    @SerializedName("date_lead")
    private String dateLead;
    @SerializedName("date_refresh")
    private String dateRefresh;
    @SerializedName("date_updated")
    private Object dateUpdated;
    @SerializedName("email")
    private Object email;
    @SerializedName("extra_info")
    private String extraInfo;
    @SerializedName("lead_address_time")
    private String leadAddressTime;
    @SerializedName("lead_message")
    private String leadMessage;
    @SerializedName("name")
    private String name;
    /**
     * Boxed so that a missing or null key leaves null; unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName("platform_id")
    private Integer platformId;
    @SerializedName("rejected_reason")
    private Object rejectedReason;
    @SerializedName("score")
    private Object score;
    @SerializedName("smc_id")
    private Integer smcId;
    /**
     * This field is Integer but smc_ref_lead_id below is Object, so the same numeric id 42 reads
     * as Integer 42 here and as Double 42.0 there.
     */
    @SerializedName("smc_lead_id")
    private Integer smcLeadId;
    @SerializedName("smc_ref_lead_id")
    private Object smcRefLeadId;
    /**
     * Held as free text; this class enforces no set of allowed statuses.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("updated_by")
    private Object updatedBy;

    /**
     * Getters return the stored reference itself, so a map or list in an Object field can be
     * changed through the returned value.
     */
    @SerializedName("approved_by")
    public Object getApprovedBy() {
        return approvedBy;
    }

    @SerializedName("assigned_to")
    public Object getAssignedTo() {
        return assignedTo;
    }

    @SerializedName("cell")
    public String getCell() {
        return cell;
    }

    @SerializedName("contact")
    public Object getContact() {
        return contact;
    }

    @SerializedName("date_added")
    public String getDateAdded() {
        return dateAdded;
    }

    @SerializedName("date_approved")
    public Object getDateApproved() {
        return dateApproved;
    }

    @SerializedName("date_lead")
    public String getDateLead() {
        return dateLead;
    }

    @SerializedName("date_refresh")
    public String getDateRefresh() {
        return dateRefresh;
    }

    @SerializedName("date_updated")
    public Object getDateUpdated() {
        return dateUpdated;
    }

    @SerializedName("email")
    public Object getEmail() {
        return email;
    }

    @SerializedName("extra_info")
    public String getExtraInfo() {
        return extraInfo;
    }

    @SerializedName("lead_address_time")
    public String getLeadAddressTime() {
        return leadAddressTime;
    }

    @SerializedName("lead_message")
    public String getLeadMessage() {
        return leadMessage;
    }

    @SerializedName("name")
    public String getName() {
        return name;
    }

    @SerializedName("platform_id")
    public Integer getPlatformId() {
        return platformId;
    }

    @SerializedName("rejected_reason")
    public Object getRejectedReason() {
        return rejectedReason;
    }

    @SerializedName("score")
    public Object getScore() {
        return score;
    }

    /**
     * Returns null when the reply lacked smc_id.
     */
    @SerializedName("smc_id")
    public Integer getSmcId() {
        return smcId;
    }

    @SerializedName("smc_lead_id")
    public Integer getSmcLeadId() {
        return smcLeadId;
    }

    @SerializedName("smc_ref_lead_id")
    public Object getSmcRefLeadId() {
        return smcRefLeadId;
    }

    @SerializedName("status")
    public String getStatus() {
        return status;
    }

    @SerializedName("updated_by")
    public Object getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Setters assign without checks or change notification.
     */
    @SerializedName("approved_by")
    public void setApprovedBy(Object approvedBy) {
        this.approvedBy = approvedBy;
    }

    @SerializedName("assigned_to")
    public void setAssignedTo(Object assignedTo) {
        this.assignedTo = assignedTo;
    }

    @SerializedName("cell")
    public void setCell(String cell) {
        this.cell = cell;
    }

    @SerializedName("contact")
    public void setContact(Object contact) {
        this.contact = contact;
    }

    @SerializedName("date_added")
    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    @SerializedName("date_approved")
    public void setDateApproved(Object dateApproved) {
        this.dateApproved = dateApproved;
    }

    @SerializedName("date_lead")
    public void setDateLead(String dateLead) {
        this.dateLead = dateLead;
    }

    @SerializedName("date_refresh")
    public void setDateRefresh(String dateRefresh) {
        this.dateRefresh = dateRefresh;
    }

    @SerializedName("date_updated")
    public void setDateUpdated(Object dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    @SerializedName("email")
    public void setEmail(Object email) {
        this.email = email;
    }

    @SerializedName("extra_info")
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @SerializedName("lead_address_time")
    public void setLeadAddressTime(String leadAddressTime) {
        this.leadAddressTime = leadAddressTime;
    }

    @SerializedName("lead_message")
    public void setLeadMessage(String leadMessage) {
        this.leadMessage = leadMessage;
    }

    @SerializedName("name")
    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("platform_id")
    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    @SerializedName("rejected_reason")
    public void setRejectedReason(Object rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    /**
     * A numeric score set by Gson is a Double, so 7 becomes 7.0. A value passed here keeps
     * whatever type it has.
     */
    @SerializedName("score")
    public void setScore(Object score) {
        this.score = score;
    }

    @SerializedName("smc_id")
    public void setSmcId(Integer smcId) {
        this.smcId = smcId;
    }

    /**
     * Accepts null, matching the boxed field.
     */
    @SerializedName("smc_lead_id")
    public void setSmcLeadId(Integer smcLeadId) {
        this.smcLeadId = smcLeadId;
    }

    /**
     * Takes any Object, so a value set here may differ in type from what Gson would produce for
     * the same key.
     */
    @SerializedName("smc_ref_lead_id")
    public void setSmcRefLeadId(Object smcRefLeadId) {
        this.smcRefLeadId = smcRefLeadId;
    }

    @SerializedName("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("updated_by")
    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

}
