package com.talrinia.networking.models.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An agent or agency chosen as a filter of a saved search ("agent_list" of the api6 saved search).
 */
public class AgencyApi6Info implements Parcelable {
    public static final Creator<AgencyApi6Info> CREATOR = new Creator<AgencyApi6Info>() {
        @Override
        public AgencyApi6Info createFromParcel(Parcel in) {
            return new AgencyApi6Info(in);
        }

        @Override
        public AgencyApi6Info[] newArray(int size) {
            return new AgencyApi6Info[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public AgencyApi6Info() {
    }

    protected AgencyApi6Info(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
