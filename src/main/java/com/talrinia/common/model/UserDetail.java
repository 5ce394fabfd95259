/*
 * Maps a user's account JSON onto fields through Gson SerializedName keys, covering contact
 * details, an auth token, a premium flag, a profile logo and nested agency and quota objects. It
 * has no logic beyond getters and setters, so the JSON key names are the contract: renaming a Java
 * field is harmless, but changing a SerializedName value breaks parsing of existing responses.
 */
package com.talrinia.common.model;

import com.google.gson.annotations.SerializedName;

public class UserDetail {

    /**
     * Stays null when the response has no agency key, so callers must check it before reading from
     * it.
     */
    @SerializedName("agency")
    private Agency agency;
    @SerializedName("auth_token")
    private String authToken;
    /**
     * Reads from either the cell key or the mobile key; if both appear, Gson keeps whichever comes
     * last, and serializing always writes cell.
     */
    @SerializedName(value = "cell", alternate = "mobile")
    private String cell;
    @SerializedName("email")
    private String email;
    @SerializedName("fax")
    private String fax;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("nick")
    private String nick;
    @SerializedName("phone")
    private String phone;
    /**
     * A missing key leaves this false, so an absent flag reads as not premium.
     */
    @SerializedName("is_premium")
    private boolean isPremiumUser;
    @SerializedName("profile_logo")
    private String profileLogo;
    /**
     * Gson fills this nested object from the quota_info key; it stays null when the key is absent.
     */
    @SerializedName("quota_info")
    private QuotaCreditsInfo quotaInfo;
    @SerializedName("send_notify_email")
    private String sendNotifyEmail;
    @SerializedName("source")
    private String source;

    /**
     * Gson can build instances through this no-argument constructor before it sets the fields
     * reflectively.
     */
    public UserDetail() {
    }

    public Agency getAgency() {
        return agency;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCell() {
        return cell;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPremiumUser() {
        return isPremiumUser;
    }

    public String getProfileLogo() {
        return profileLogo;
    }

    public QuotaCreditsInfo getQuotaInfo() {
        return quotaInfo;
    }

    public String getSendNotifyEmail() {
        return sendNotifyEmail;
    }

    public String getSource() {
        return source;
    }

    public void setAgency(Agency agency) {
        this.agency = agency;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPremiumUser(boolean premiumUser) {
        isPremiumUser = premiumUser;
    }

    public void setProfileLogo(String profileLogo) {
        this.profileLogo = profileLogo;
    }

    public void setQuotaInfo(QuotaCreditsInfo quotaInfo) {
        this.quotaInfo = quotaInfo;
    }

    public void setSendNotifyEmail(String sendNotifyEmail) {
        this.sendNotifyEmail = sendNotifyEmail;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
