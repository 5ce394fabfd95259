/*
 * Gson model of one entry in the inline-locations response: a LocationInfo read from the
 * "location" key and its ad count from "adcount".
 */
package com.talrinia.common.model.api7;

import com.talrinia.common.model.LocationInfo;

import com.google.gson.annotations.SerializedName;

public class InlineLocationObjectModel {

    @SerializedName("location")
    private LocationInfo locationInfo;

    @SerializedName("adcount")
    private int adCount;

    /**
     * Boxes the int field, so the result is never null; a missing "adcount" key reads as 0.
     */
    public Integer getAdCount() {
        return adCount;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

}
