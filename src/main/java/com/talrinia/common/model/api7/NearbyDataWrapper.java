/*
 * Wraps a JSON object whose data array Gson parses into NearbyData entries; the list stays null
 * when that key is missing.
 */
package com.talrinia.common.model.api7;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NearbyDataWrapper {
    @SerializedName("data")
    private List<NearbyData> nearbyDataList;
    
    public List<NearbyData> getNearbyDataList() {
        return nearbyDataList;
    }
    
    public void setNearbyDataList(List<NearbyData> nearbyDataList) {
        this.nearbyDataList = nearbyDataList;
    }
}
