/*
 * Models one feedback submission and builds it from a loosely typed map by turning the map into a
 * Gson tree and reading that tree back into this class. The feedback date needs work first.
 * createJsonObject passes the tree to convertTimestampToDate, which replaces the map's date entry
 * with a java.util.Date and reserialises the map. That Date comes either from a
 * seconds-and-nanoseconds object or from a date string. setProfileData separately copies the user
 * fields from a Profile.
 */
package com.ixrotor.main.models;

import android.text.TextUtils;

import com.talrinia.common.model.useraccounts.PhoneNumber;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.Logger;
import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrotor.main.utils.constants.TimestampKeys;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FeedbackRequest {


    private String feedbackRating;
    private String userName;
    private String userId;
    private String userEmail;
    private String userMobile;
    private String feedbackComment;
    private String parentReason;
    private String childReason;
    private String deviceOs;
    private Date feedbackDate;
    private String appVersion;
    private String deviceModel;

    private static JsonElement convertStringToDate(Map<String, Object> feedbackObject, String feedbackDate) {
        Gson gson = new Gson();
        JsonElement updatedJsonObject;
        // Parses the string with the pattern yyyy-MM-dd HH:mm:ss. The caller's map is changed in
        // place and then reserialised, so both the map and the returned tree hold the parsed Date.
        Date dateValue = DateUtils.convertStringTODate(feedbackDate, "yyyy-MM-dd HH:mm:ss");
        feedbackObject.put(TimestampKeys.FEEDBACK_DATE, dateValue);
        updatedJsonObject = gson.toJsonTree(feedbackObject);
        return updatedJsonObject;
    }

    // The feedback date comes either as a timestamp object (seconds / nanoseconds) or as a date string.
    private static JsonElement convertTimestampToDate(JsonElement jsonElement, Map<String, Object> propertyValue) {
        Gson gson = new Gson();
        JsonElement updatedJsonObject = jsonElement;
        try {
            // Reads the date member as a JSON object. When it is a plain string this call throws,
            // and the catch block parses the string instead; when the member is absent, the result
            // is null.
            JsonObject firebaseTimeStampObj = jsonElement.getAsJsonObject().getAsJsonObject(TimestampKeys.FEEDBACK_DATE);
            // The object is used only when it has a non-null seconds member. Otherwise the code
            // falls back to a string value held in the map, and if neither exists the tree is
            // returned unchanged.
            if (firebaseTimeStampObj != null && firebaseTimeStampObj.get(TimestampKeys.SECONDS) != null && !firebaseTimeStampObj.get(TimestampKeys.SECONDS).isJsonNull()) {
                Timestamp timeStamp = new Timestamp(firebaseTimeStampObj.get(TimestampKeys.SECONDS).getAsLong(), firebaseTimeStampObj.get(TimestampKeys.NANO_SECONDS).getAsInt());
                // Only the seconds are kept, so sub-second precision is dropped: 90 seconds with
                // 500000000 nanoseconds becomes 90000 milliseconds.
                Date dateValue = new Date(TimeUnit.SECONDS.toMillis(timeStamp.getSeconds()));
                propertyValue.put(TimestampKeys.FEEDBACK_DATE, dateValue);
                updatedJsonObject = gson.toJsonTree(propertyValue);
            } else if (propertyValue.containsKey(TimestampKeys.FEEDBACK_DATE) && propertyValue.get(TimestampKeys.FEEDBACK_DATE) != null) {
                updatedJsonObject = convertStringToDate(propertyValue, propertyValue.get(TimestampKeys.FEEDBACK_DATE).toString());
            }

        } catch (Exception exception) {
            // Any failure above, such as a string date or a missing nanoseconds member, lands here
            // and falls back to parsing the map's value as text.
            Logger.logCrashlyticsException(exception);
            if (propertyValue.containsKey(TimestampKeys.FEEDBACK_DATE) && propertyValue.get(TimestampKeys.FEEDBACK_DATE) != null) {
                updatedJsonObject = convertStringToDate(propertyValue, propertyValue.get(TimestampKeys.FEEDBACK_DATE).toString());
            }
        }
        return updatedJsonObject;
    }

    /**
     * Returns null for a null map. Gson fills fields by matching keys to field names, so a key
     * with no matching field is ignored and a missing key leaves its field null. The passed map
     * itself gets its date entry replaced.
     */
    public static FeedbackRequest createJsonObject(Map<String, Object> propertyValue) {
        if (propertyValue != null) {
            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(propertyValue);
            jsonElement = convertTimestampToDate(jsonElement, propertyValue);
            return gson.fromJson(jsonElement, FeedbackRequest.class);
        }
        return null;
    }


    public String getAppVersion() {
        return appVersion;
    }

    public String getChildReason() {
        return childReason;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getFeedbackComment() {
        return feedbackComment;
    }

    public Date getFeedbackDate() {
        return feedbackDate;
    }

    public String getFeedbackRating() {
        return feedbackRating;
    }

    public String getParentReason() {
        return parentReason;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }


    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChildReason(String childReason) {
        this.childReason = childReason;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setFeedbackComment(String feedbackComment) {
        this.feedbackComment = feedbackComment;
    }

    public void setFeedbackDate(Date feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setFeedbackRating(String feedbackRating) {
        this.feedbackRating = feedbackRating;
    }

    public void setParentReason(String parentReason) {
        this.parentReason = parentReason;
    }

    public void setProfileData(Profile profileData) {
        // A null profile leaves every field unchanged.
        if (profileData != null) {
            setUserEmail(profileData.getEmail());
            setUserName(profileData.getName());
            PhoneNumber phoneNumber = profileData.getPhoneNumber();
            if (phoneNumber != null) {
                // Prefers the mobile number and falls back to the plain phone only when mobile is
                // null or empty; if both are empty, the current userMobile is kept.
                if (!TextUtils.isEmpty(phoneNumber.getMobile())) {
                    setUserMobile(phoneNumber.getMobile());
                } else if (!TextUtils.isEmpty(phoneNumber.getPhone())) {
                    setUserMobile(phoneNumber.getPhone());
                }
            }

            setUserId(profileData.getId());
        }
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
