/*
 * Holds one amenity's text, value, slug, rank and external ID, and turns text plus value into a
 * display label through getTextSlug. The two-argument getTextSlug chooses between a numeric label
 * and a raw or yes-style label, and the one-argument form passes ignoreZero as false. Instances
 * cross Android component boundaries in a Parcel, with CREATOR rebuilding them through the
 * protected constructor.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Parcelable model of one amenity; text, value and slug may be null, so only getText(), the
 * addValue path and the null-value path of getTextSlug() guard against a missing text.
 */
public class Amenity implements Parcelable {

    public static final Creator<Amenity> CREATOR
            = new Creator<Amenity>() {
        public Amenity createFromParcel(Parcel in) {
            return new Amenity(in);
        }

        public Amenity[] newArray(int size) {
            return new Amenity[size];
        }
    };
    private String text;
    private int rank;
    private String value;
    private String slug;
    private int externalID;

    public Amenity() {
    }

    public int getExternalID() {
        return this.externalID;
    }

    public int getRank() {
        return this.rank;
    }

    public String getSlug() {
        return this.slug;
    }

    public String getText() {
        // TextUtils.isEmpty already returns true for null, so null or "" gives ""; otherwise the
        // text is trimmed, so "  " also comes back as "".
        return !TextUtils.isEmpty(text) && text != null ? text.trim() : "";
    }

    public String getTextSlug(boolean addValue) {
        return getTextSlug(addValue, false);
    }

    public String getTextSlug(boolean addValue, boolean ignoreZero) {
        if (addValue) {
            try {
                // Integer.parseInt throws NumberFormatException for null as well as for
                // non-numeric text, so a missing value falls to the catch; for example text " Pool
                // " with value "3" gives "Pool: 3", and value "0" with ignoreZero gives just
                // "Pool".
                int amenityValue = Integer.parseInt(value);
                if (((amenityValue == 0) && (ignoreZero))) {
                    return getText();
                } else {
                    return getText() + ": " + amenityValue;
                }
            } catch (NumberFormatException e) {
                // Non-numeric values such as "yes" drop the value and return only the trimmed
                // text.
                return text == null ? "" : text.trim();
            }
        } else if ("true".equalsIgnoreCase(value))
            return text.trim() + ": Yes";
        else if (value == null)
            return getText();
        else
            return text.trim() + ": " + value.trim();
    }

    public String getValue() {
        return this.value;
    }

    public void setExternalID(int externalID) {
        this.externalID = externalID;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ClassPojo [text = " + text + ", rank = " + rank + ", value = " + value + ", slug = " + slug + ", externalID = " + externalID + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must stay in step with the Parcel constructor, which reads the same
        // five values in the same sequence.
        dest.writeString(text);
        dest.writeInt(rank);
        dest.writeString(value);
        dest.writeString(slug);
        dest.writeInt(externalID);
    }

    protected Amenity(Parcel in) {
        text = in.readString();
        rank = in.readInt();
        value = in.readString();
        slug = in.readString();
        externalID = in.readInt();
    }
}
