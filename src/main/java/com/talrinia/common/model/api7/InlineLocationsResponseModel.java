/*
 * Gson response holding child and nearby location lists, each entry an InlineLocationObjectModel
 * carrying a location and its ad count. It implements Parcelable, but its Parcelable methods carry
 * no data.
 */
package com.talrinia.common.model.api7;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class InlineLocationsResponseModel implements Parcelable {

    // Either the current or the alternate key name is accepted
    @SerializedName(value = "childLocations", alternate = "childLocationsNew")
    private ArrayList<InlineLocationObjectModel> childLocations;

    /**
     * As with childLocations, either "nearby" or "nearbyNew" fills this list; if both keys appear,
     * Gson keeps the value of the last one read.
     */
    @SerializedName(value = "nearby", alternate = "nearbyNew")
    private ArrayList<InlineLocationObjectModel> nearbyLocations;

    public ArrayList<InlineLocationObjectModel> getChildLocations() {
        return childLocations;
    }

    public ArrayList<InlineLocationObjectModel> getNearbyLocations() {
        return nearbyLocations;
    }

    public void setChildLocations(ArrayList<InlineLocationObjectModel> childLocations) {
        this.childLocations = childLocations;
    }

    public void setNearbyLocations(ArrayList<InlineLocationObjectModel> nearbyLocations) {
        this.nearbyLocations = nearbyLocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing, so an instance rebuilt through
     * CREATOR has both lists null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected InlineLocationsResponseModel(Parcel in) {

    }

    /**
     * Required by Parcelable; creates instances through the Parcel constructor.
     */
    public static final Creator<InlineLocationsResponseModel> CREATOR = new Creator<InlineLocationsResponseModel>() {
        @Override
        public InlineLocationsResponseModel createFromParcel(Parcel source) {
            return new InlineLocationsResponseModel(source);
        }

        @Override
        public InlineLocationsResponseModel[] newArray(int size) {
            return new InlineLocationsResponseModel[size];
        }
    };
}
