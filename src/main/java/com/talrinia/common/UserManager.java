/*
 * Holds the signed-in user's identity and tokens in memory through plain getters and setters. Some
 * calls also read or write values through a PreferenceHandler passed in on each call. Fields and
 * stored preferences are independent: setAuthToken changes only the field, and saveAuthToken
 * changes only the preference.
 */
package com.talrinia.common;

import android.text.TextUtils;

import com.talrinia.common.model.useraccounts.PhoneNumber;
import com.talrinia.common.preference.PreferenceHandler;

import java.util.UUID;

import javax.inject.Inject;

public class UserManager {

    private String userId;

    private String externalId;

    private String idToken;

    private String authToken;

    /**
     * Starts at 0 and is set to -1 by clearUserData.
     */
    private int authExpiryTime;

    private String refreshToken;

    private String name;

    private String email;

    /**
     * Separate from getUniqueUserId, which works only through the preference and never reads or
     * writes this field.
     */
    public static String uuid;

    private PhoneNumber phoneNumber;

    @Inject
    public UserManager() {
    }

    /**
     * Clears only the in-memory session. externalId and idToken keep their values, and nothing
     * stored through PreferenceHandler is removed.
     */
    public void clearUserData() {
        userId = null;
        authToken = null;
        authExpiryTime = -1;
        refreshToken = null;
        name = null;
        email = null;
        phoneNumber = null;
    }

    public int getAuthExpiryTime() {
        return authExpiryTime;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getName() {
        return name;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Returns the stored ID. When it is null or empty, as on first use, the method generates a
     * random UUID, stores it and returns it, so later calls get the same value for as long as the
     * preference lasts.
     */
    public String getUniqueUserId(PreferenceHandler preferenceHandler) {
        String uuid = preferenceHandler.getUniqueUserId();
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            preferenceHandler.setUniqueUserId(uuid);
        }
        return uuid;
    }

    public String getUserId() {
        return userId;
    }


    public void saveAuthToken(String token, PreferenceHandler preferenceHandler) {
        preferenceHandler.setUserAuthKey(token);
    }

    public void saveIdToken(String token, PreferenceHandler preferenceHandler) {
        preferenceHandler.setUserIdTokenKey(token);
    }

    public void setAuthExpiryTime(int authExpiryTime) {
        this.authExpiryTime = authExpiryTime;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
