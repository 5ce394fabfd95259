/*
 * Holds cross-city settings that Gson parses from an API response and that travel between
 * components as a Parcelable. getAllowedCitiesIds turns the comma-separated city id string into a
 * list, but only when the flag field equals 1.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;

public class CrossCityModel implements Parcelable {

    public static final Creator<CrossCityModel> CREATOR = new Creator<CrossCityModel>() {
        @Override
        public CrossCityModel createFromParcel(Parcel in) {
            return new CrossCityModel(in);
        }

        @Override
        public CrossCityModel[] newArray(int size) {
            return new CrossCityModel[size];
        }
    };
    /**
     * Kept as the string received; nothing here parses it as a number.
     */
    @SerializedName("cross_city_prop_count")
    private String crossCityPropertyCount;
    @SerializedName("cross_city_flag")
    private int crossCityFlag;
    @SerializedName("city_id")
    private String cityIds;
    @SerializedName("agency_city_id")
    private int agencyCityId;

    public CrossCityModel() {
    }

    @SerializedName("cross_city_limit")
    private int crossCityLimit;

    /**
     * Reads fields in the order writeToParcel writes them. crossCityLimit comes last even though
     * it is declared below the no-argument constructor.
     */
    protected CrossCityModel(Parcel in) {
        crossCityPropertyCount = in.readString();
        crossCityFlag = in.readInt();
        cityIds = in.readString();
        agencyCityId = in.readInt();
        crossCityLimit = in.readInt();
    }

    public int getAgencyCityId() {
        return agencyCityId;
    }

    public void setAgencyCityId(int agencyCityId) {
        this.agencyCityId = agencyCityId;
    }


    public String getCityIds() {
        return cityIds;
    }

    public void setCityIds(String cityIds) {
        this.cityIds = cityIds;
    }

    public int getCrossCityFlag() {
        return crossCityFlag;
    }

    public void setCrossCityFlag(int crossCityFlag) {
        this.crossCityFlag = crossCityFlag;
    }

    public int getCrossCityLimit() {
        return crossCityLimit;
    }

    public void setCrossCityLimit(int crossCityLimit) {
        this.crossCityLimit = crossCityLimit;
    }

    public String getCrossCityPropertyCount() {
        return crossCityPropertyCount;
    }

    public void setCrossCityPropertyCount(String crossCityPropertyCount) {
        this.crossCityPropertyCount = crossCityPropertyCount;
    }

    /**
     * Returns a new list on each call. With the flag at 1 and cityIds 3,7 the result is [3, 7].
     * Pieces are not trimmed, so 3, 7 yields an element with a leading space, and an empty cityIds
     * yields one empty string. Any other flag value, or a null cityIds, gives an empty list.
     */
    public ArrayList<String> getAllowedCitiesIds() {
        ArrayList<String> citiesList = new ArrayList<>();
        if (getCityIds() != null && getCrossCityFlag() == 1) {
            String[] cities = getCityIds().split(",");
            citiesList.addAll(Arrays.asList(cities));
            return citiesList;
        } else {
            return new ArrayList<>();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(crossCityPropertyCount);
        dest.writeInt(crossCityFlag);
        dest.writeString(cityIds);
        dest.writeInt(agencyCityId);
        dest.writeInt(crossCityLimit);
    }
}
