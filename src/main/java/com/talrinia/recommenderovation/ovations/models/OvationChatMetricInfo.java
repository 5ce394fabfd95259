/*
 * Describes one chat metric event as a Gson-mapped object in which every field except id carries a
 * @SerializedName giving its snake_case JSON key. The full constructor fills the device, session,
 * user, ad and message data and fixes the source, type and app strings. The no-argument
 * constructor plus setters allow building or deserializing the object field by field.
 */
package com.talrinia.recommenderovation.ovations.models;

import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum;

import com.google.gson.annotations.SerializedName;

public class OvationChatMetricInfo {

    /**
     * Public string constant matching the class name; nothing in this class reads it.
     */
    public static final String KEY = "OvationChatMetricInfo";

    @SerializedName("client_device_id")
    private String clientDeviceId;

    @SerializedName("client_session_id")
    private String clientSessionId;

    @SerializedName("ad_source")
    private String adSource;

    @SerializedName("ad_type")
    private String adType;

    @SerializedName("ad_external_id")
    private String adExternalId;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("metric_source")
    private String metricSource;

    @SerializedName("user_name")
    private String username;

    @SerializedName("user_email_address")
    private String userEmailAddress;

    @SerializedName("client_user_external_id")
    private String clientUserExternalId;

    @SerializedName("message")
    private String message;

    private int id;

    public void setAdExternalId(String adExternalId) {
        this.adExternalId = adExternalId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setClientDeviceId(String clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
    }

    public void setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
    }

    public void setClientUserExternalId(String clientUserExternalId) {
        this.clientUserExternalId = clientUserExternalId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetricSource(String metricSource) {
        this.metricSource = metricSource;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserEmailAddress(String userEmailAddress) {
        this.userEmailAddress = userEmailAddress;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Parameter order differs from field order: the third argument, userId, goes to
     * clientUserExternalId, and userEmail goes to userEmailAddress. This constructor sets
     * adSource, adType and appType to "imported", "property" and "mobile" whatever the arguments
     * are. metricSource must be non-null because its getValue result is stored; for example,
     * SEARCH becomes "search". id stays 0.
     */
    public OvationChatMetricInfo(String deviceId, String sessionId, String userId, String adExternalId, long timestamp,
                                 MetricSourceEnum metricSource, String username, String userEmail, String message) {
        this.clientDeviceId = deviceId;
        this.clientSessionId = sessionId;
        this.adSource = "imported";
        this.adType = "property";
        this.adExternalId = adExternalId;
        this.timestamp = timestamp;
        this.appType = "mobile";
        this.metricSource = metricSource.getValue();
        this.username = username;
        this.userEmailAddress = userEmail;
        this.clientUserExternalId = userId;
        this.message = message;
    }

    /**
     * Leaves every string null and timestamp and id at 0, for filling by the setters or by
     * reflection.
     */
    public OvationChatMetricInfo() {
    }

    public String getAdExternalId() {
        return adExternalId;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdType() {
        return adType;
    }

    public String getAppType() {
        return appType;
    }

    public String getClientDeviceId() {
        return clientDeviceId;
    }

    public String getClientSessionId() {
        return clientSessionId;
    }

    public String getClientUserExternalId() {
        return clientUserExternalId;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMetricSource() {
        return metricSource;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserEmailAddress() {
        return userEmailAddress;
    }

    public String getUsername() {
        return username;
    }
}
