/*
 * Carries the reply to an alert-management request: a list of email alerts, a text message and
 * three single Alerts entries. Gson fills it by field, so each JSON key is the annotation value
 * where one is given and the field name otherwise. The getters and setters only read and replace
 * these references.
 */
package com.talrinia.common.model.api7;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ManageAlertsResponseModel {
    
    @SerializedName("emailAlerts")
    private List<Alerts> emailAlerts;
    /**
     * With no annotation, Gson reads this from the key message.
     */
    private String message;
    /**
     * The JSON key is pushNotificationsSubscription, not the field name, so renaming the field
     * keeps the mapping but editing the annotation changes which key is read.
     */
    @SerializedName("pushNotificationsSubscription")
    private Alerts pushNotificationAlert;
    @SerializedName("recentlyViewedEmailAlert")
    private Alerts recentlyViewedEmailAlert;
    @SerializedName("recommendedEmailAlert")
    private Alerts recommendedEmailAlert;
    
    public List<Alerts> getEmailAlerts() {
        return emailAlerts;
    }
    
    public String getMessage() {
        return message;
    }
    
    public Alerts getPushNotificationAlert() {
        return pushNotificationAlert;
    }
    
    public Alerts getRecentlyViewedEmailAlert() {
        return recentlyViewedEmailAlert;
    }
    
    public Alerts getRecommendedEmailAlert() {
        return recommendedEmailAlert;
    }
    
    public void setEmailAlerts(List<Alerts> emailAlerts) {
        this.emailAlerts = emailAlerts;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public void setPushNotificationAlert(Alerts pushNotificationAlert) {
        this.pushNotificationAlert = pushNotificationAlert;
    }
    
    public void setRecentlyViewedEmailAlert(Alerts recentlyViewedEmailAlert) {
        this.recentlyViewedEmailAlert = recentlyViewedEmailAlert;
    }
    
    public void setRecommendedEmailAlert(Alerts recommendedEmailAlert) {
        this.recommendedEmailAlert = recommendedEmailAlert;
    }
}
