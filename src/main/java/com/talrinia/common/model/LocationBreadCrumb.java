/*
 * Holds one breadcrumb entry that Gson fills from the keys "0", "1", "1_ar", "title" and
 * "external_id". It supports both Android Parcel and Java serialization. The title map holds
 * per-language strings that getTitle looks up. writeToParcel and the Parcel constructor share one
 * layout: an int, two strings, a flag byte and, when the map exists, its size followed by
 * key/value pairs.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class LocationBreadCrumb implements Parcelable, Serializable {

    /**
     * A fixed id keeps the serialized form's version stable when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("0")
    int firstValue;
    @SerializedName("1")
    String secondValue;
    @SerializedName("1_ar")
    String thirdValue;
    @SerializedName("title")
    HashMap<String, String> title;
    @SerializedName("external_id")
    private String externalId;

    public LocationBreadCrumb(int firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public LocationBreadCrumb() {

    }

    /**
     * Reads back the layout that writeToParcel produces. When the flag byte is 0, title stays
     * null, and getTitle then returns an empty string for every key.
     */
    protected LocationBreadCrumb(Parcel in) {
        firstValue = in.readInt();
        secondValue = in.readString();
        thirdValue = in.readString();
        // A leading flag byte tells whether the title map follows
        if (in.readByte() == 1) {
            // Pre-sizes the map with the written count. Each pair is read key first, then value,
            // matching the write loop.
            int size = in.readInt();
            title = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String val = in.readString();
                title.put(key, val);
            }
        }
    }

    public static final Creator<LocationBreadCrumb> CREATOR = new Creator<LocationBreadCrumb>() {
        @Override
        public LocationBreadCrumb createFromParcel(Parcel in) {
            return new LocationBreadCrumb(in);
        }

        @Override
        public LocationBreadCrumb[] newArray(int size) {
            return new LocationBreadCrumb[size];
        }
    };


    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(int firstValue) {
        this.firstValue = firstValue;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }

    /**
     * Returns "" when the map is missing or lacks the key, but a key mapped to null returns null.
     * For example, with title {"en": "Home"}, getTitle("en") gives "Home" and getTitle("ar") gives
     * "".
     */
    public String getTitle(String languageKey) {
        if (title != null && title.containsKey(languageKey)) {
            return title.get(languageKey);
        } else {
            return "";
        }

    }

    public void setTitle(HashMap<String, String> title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstValue);
        dest.writeString(secondValue);
        dest.writeString(thirdValue);
        // A 0 byte marks a null map, so the reader restores null rather than an empty map.
        dest.writeByte((byte) (title == null ? 0 : 1));
        if (title != null) {
            dest.writeInt(title.size());
            for (Map.Entry<String, String> entry : title.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }
}
