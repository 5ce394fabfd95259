/*
 * Carries one nearby locality as parsed by Gson, a title per language code plus a numeric location
 * id, and can be passed between Android components as a Parcelable.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class NearbyLocalities implements Parcelable {
    @SerializedName("title")
    HashMap<String, String> title;
    @SerializedName("location_id")
    int locationId;

    /**
     * Reads the fields in the order writeToParcel writes them, title map first and then location
     * id; changing either side alone misreads the stream.
     */
    protected NearbyLocalities(Parcel in) {
        title = (HashMap) in.readValue(HashMap.class.getClassLoader());
        locationId = in.readInt();
    }

    public static final Creator<NearbyLocalities> CREATOR = new Creator<NearbyLocalities>() {
        @Override
        public NearbyLocalities createFromParcel(Parcel in) {
            return new NearbyLocalities(in);
        }

        @Override
        public NearbyLocalities[] newArray(int size) {
            return new NearbyLocalities[size];
        }
    };

    public int getLocationId() {
        return locationId;
    }

    /**
     * Returns null both when no title map was set and when the map has no entry for languageCode.
     */
    public String getTitle(String languageCode) {
        String text = null;
        if (title != null) {
            text = title.get(languageCode);
        }
        return text;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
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
        dest.writeValue(title);
        dest.writeInt(locationId);
    }
}
