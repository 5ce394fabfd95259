/*
 * Holds the price-index settings as a map from string keys to AreaTypeModel, read from the JSON
 * key "area", and carries it between Android components as a Parcel. writeToParcel emits a
 * presence byte, then the entry count, then each key followed by its AreaTypeModel. The Parcel
 * constructor reads the same sequence back.
 */
package com.talrinia.common.model.api6.priceIndex;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class SettingsList implements Parcelable {
    @SerializedName("area")
    private Map<String, AreaTypeModel> indexArea;


    protected SettingsList(Parcel in) {
        // A byte of 1 means a map follows, so an empty map comes back empty rather than null.
        if (in.readByte() == 1) {
            indexArea = new HashMap<>();
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                // AreaTypeModel's class loader is passed because readParcelable reads the class
                // name that writeParcelable wrote and needs a loader that can find that class.
                AreaTypeModel val = in.readParcelable(AreaTypeModel.class.getClassLoader());

                indexArea.put(key, val);
            }
        } else {
            indexArea = null;
        }
    }

    public static final Creator<SettingsList> CREATOR = new Creator<SettingsList>() {
        @Override
        public SettingsList createFromParcel(Parcel in) {
            return new SettingsList(in);
        }

        @Override
        public SettingsList[] newArray(int size) {
            return new SettingsList[size];
        }
    };

    public static Creator<SettingsList> getCREATOR() {
        return CREATOR;
    }

    public Map<String, AreaTypeModel> getIndexArea() {
        return indexArea;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (indexArea == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(indexArea.size());
            for (Map.Entry<String, AreaTypeModel> entry : indexArea.entrySet()) {
                dest.writeString(entry.getKey());
                // writeParcelable records the value's class name before calling the model's own
                // writeToParcel, which is what the reader relies on.
                dest.writeParcelable((Parcelable) entry.getValue(), flags);
            }
        }
    }
}
