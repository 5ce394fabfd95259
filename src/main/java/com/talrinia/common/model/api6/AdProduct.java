/*
 * Plain holder for an ad product record: two ids, a nested alias object, an active flag stored as
 * an int, start and end strings, and a day count. It is carried between Android components as a
 * Parcel. writeToParcel and the Parcel constructor use one fixed order, and the alias is written
 * as its own Parcelable.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

public class AdProduct implements Parcelable {
    private String adId;
    private String adProductId;
    private AdProductAlias adProductAlias;
    /**
     * Stored as an int rather than a boolean and passed through unchanged; nothing here limits its
     * range.
     */
    private int isActive;
    private String startsAt;
    private String endsAt;
    private long remainingDays;

    public String getAdId() {
        return adId;
    }

    public AdProductAlias getAdProductAlias() {
        return adProductAlias;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public int getIsActive() {
        return isActive;
    }

    public long getRemainingDays() {
        return remainingDays;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdProductAlias(AdProductAlias adProductAlias) {
        this.adProductAlias = adProductAlias;
    }

    public void setAdProductId(String adProductId) {
        this.adProductId = adProductId;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setRemainingDays(long remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adId);
        dest.writeString(this.adProductId);
        // writeParcelable records the class name before the alias's own fields, so a null alias is
        // allowed and reads back as null.
        dest.writeParcelable(this.adProductAlias, flags);
        dest.writeInt(this.isActive);
        dest.writeString(this.startsAt);
        dest.writeString(this.endsAt);
        dest.writeLong(this.remainingDays);
    }

    public AdProduct() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: two strings, the alias, the int, two
     * strings, then the long.
     */
    protected AdProduct(Parcel in) {
        this.adId = in.readString();
        this.adProductId = in.readString();
        // The alias class's own class loader is passed so that the framework can find its CREATOR
        // while unpacking.
        this.adProductAlias = in.readParcelable(AdProductAlias.class.getClassLoader());
        this.isActive = in.readInt();
        this.startsAt = in.readString();
        this.endsAt = in.readString();
        this.remainingDays = in.readLong();
    }

    public static final Parcelable.Creator<AdProduct> CREATOR = new Parcelable.Creator<AdProduct>() {
        @Override
        public AdProduct createFromParcel(Parcel source) {
            return new AdProduct(source);
        }

        @Override
        public AdProduct[] newArray(int size) {
            return new AdProduct[size];
        }
    };
}
