/*
 * Agent profile that Gson parses from JSON, with @SerializedName tying snake_case and camelCase
 * keys to fields. It passes between Android components as a Parcelable and also declares
 * Serializable. Most fields are exposed only through getters; setters exist for a subset such as
 * name, contact numbers, image, active flag, slug and BLN number. writeToParcel and the Parcel
 * constructor share one field order, with booleans written as single bytes, and the nested agency
 * and user_langs objects travel as Parcelables.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrinia.common.model.useraccounts.UserLangs;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Agent implements Serializable, Parcelable {
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("external_id")
    private String external_id;
    @SerializedName("user_external_id")
    private String user_external_id;
    @SerializedName("name")
    private String name;
    @SerializedName("about_user")
    private String about_user;
    @SerializedName("user_image")
    private String user_image;
    @SerializedName("email")
    private String email;
    @SerializedName("cell")
    private String cell;
    @SerializedName("phone")
    private String phone;
    @SerializedName("proxy_mobile")
    private String proxy_mobile;
    @SerializedName("proxy_phone")
    private String proxy_phone;
    @SerializedName("active")
    private boolean active;

    @SerializedName("sale_count")
    private int sale_count;

    @SerializedName("rent_count")
    private int rent_count;

    @SerializedName("slug")
    private String slug;

    /**
     * Public, so callers read and assign it directly without an accessor. It is the last value in
     * the parcel.
     */
    @SerializedName("agency")
    public AgencyParser agency;

    /**
     * Public like agency and has no getter or setter. It is parceled just before agency.
     */
    @SerializedName("activeInEmirate")
    public String activeInEmirate;

    @SerializedName("user_langs")
    private UserLangs user_langs;

    @SerializedName("brnNumber")
    private String brnNumber;

    @SerializedName("blnNumber")
    private String blnNumber;

    private String avgStarRating;

    private boolean isHighlyResponsive;

    private boolean isQualityLister;

    private boolean isTruBroker;

    private int reviewCount;

    /**
     * The JSON key user_image_id lands in this field, which getImageId returns.
     */
    @SerializedName("user_image_id")
    private String imageId;

    @SerializedName("isComplete")
    private boolean isComplete;

    /**
     * Leaves every field at null, false or zero until Gson, a setter or the Parcel constructor
     * fills it.
     */
    public Agent() {
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public String getExternalId() {
        return external_id;
    }

    public void setExternalId(String external_id) {
        this.external_id = external_id;
    }

    /**
     * There is no setter, so user_external_id is filled only from JSON or a parcel.
     */
    public String getUserExternalId() {
        return user_external_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAboutUser() {
        return about_user;
    }

    public String getUserImage() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    /**
     * True only when user_image is non-null and not the empty string. Example: a single space
     * still counts as an image, while null and the empty string do not.
     */
    public boolean isAgentImage() {
        return this.user_image != null && !this.user_image.equals("");
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProxyMobile() {
        return proxy_mobile;
    }

    public String getProxyPhone() {
        return proxy_phone;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * These counts are primitives, so they stay 0 when the JSON omits them.
     */
    public int getSaleCount() {
        return sale_count;
    }

    public int getRentCount() {
        return rent_count;
    }

    /**
     * May return null when the JSON has no user_langs entry.
     */
    public UserLangs getUserLang() { return  user_langs;}

    public String getBrnNumber() { return  brnNumber;}

    public String getBlnNumber() {
        return blnNumber;
    }

    public void setBlnNumber(String blnNumber) {
        this.blnNumber = blnNumber;
    }

    public String getAvgStarRating() {
        return avgStarRating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public boolean isHighlyResponsive() {
        return isHighlyResponsive;
    }

    public boolean isQualityLister() {
        return isQualityLister;
    }

    public boolean isTruBroker() { return isTruBroker; }

    public String getImageId() {
        return imageId;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes defines the parcel layout, and the Parcel constructor reads the
     * same sequence. blnNumber, activeInEmirate and agency come after isComplete, so a new field
     * belongs at the end of both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.external_id);
        dest.writeString(this.user_external_id);
        dest.writeString(this.name);
        dest.writeString(this.about_user);
        dest.writeString(this.user_image);
        dest.writeString(this.email);
        dest.writeString(this.cell);
        dest.writeString(this.phone);
        dest.writeString(this.proxy_mobile);
        dest.writeString(this.proxy_phone);
        // Booleans are written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sale_count);
        dest.writeInt(this.rent_count);
        dest.writeString(this.slug);
        // writeParcelable requires UserLangs to be a Parcelable. On read, it is located through
        // its own class loader.
        dest.writeParcelable(this.user_langs, flags);
        dest.writeString(this.brnNumber);
        dest.writeString(this.avgStarRating);
        dest.writeByte(this.isHighlyResponsive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isQualityLister ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTruBroker ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reviewCount);
        dest.writeString(this.imageId);
        dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.blnNumber);
        dest.writeString(this.activeInEmirate);
        // agency is written last, and reading it uses AgencyParser's class loader to find its
        // CREATOR.
        dest.writeParcelable(this.agency, flags);
    }

    /**
     * Mirrors writeToParcel step by step. A mismatch in order or type would shift every later
     * value.
     */
    protected Agent(Parcel in) {
        this.user_id = in.readString();
        this.external_id = in.readString();
        this.user_external_id = in.readString();
        this.name = in.readString();
        this.about_user = in.readString();
        this.user_image = in.readString();
        this.email = in.readString();
        this.cell = in.readString();
        this.phone = in.readString();
        this.proxy_mobile = in.readString();
        this.proxy_phone = in.readString();
        // Any non-zero byte reads as true, so the 1 or 0 written earlier round-trips.
        this.active = in.readByte() != 0;
        this.sale_count = in.readInt();
        this.rent_count = in.readInt();
        this.slug = in.readString();
        this.user_langs = in.readParcelable(UserLangs.class.getClassLoader());
        this.brnNumber = in.readString();
        this.avgStarRating = in.readString();
        this.isHighlyResponsive = in.readByte() != 0;
        this.isQualityLister = in.readByte() != 0;
        this.isTruBroker = in.readByte() != 0;
        this.reviewCount = in.readInt();
        this.imageId = in.readString();
        this.isComplete = in.readByte() != 0;
        this.blnNumber = in.readString();
        this.activeInEmirate = in.readString();
        this.agency = in.readParcelable(AgencyParser.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild single Agent instances and Agent arrays from a Parcel.
     */
    public static final Creator<Agent> CREATOR = new Creator<Agent>() {
        @Override
        public Agent createFromParcel(Parcel source) {
            return new Agent(source);
        }

        @Override
        public Agent[] newArray(int size) {
            return new Agent[size];
        }
    };
}
