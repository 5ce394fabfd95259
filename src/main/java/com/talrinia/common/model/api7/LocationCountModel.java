/*
 * Holds one location's advertisement counts as read from JSON: a total ad count, an active ad
 * count and a nested CountModel for the location, each under the snake_case key given in its field
 * annotation.
 */
package com.talrinia.common.model.api7;

import com.google.gson.annotations.SerializedName;

public class LocationCountModel {
    /**
     * Gson maps JSON through these field annotations; the matching annotations on the accessors
     * below don't change which keys are read.
     */
    @SerializedName("ad_active_count")
    private int adActiveCount;
    @SerializedName("ad_count")
    private int adCount;
    @SerializedName("location")
    private CountModel location;
    
    @SerializedName("ad_active_count")
    public int getAdActiveCount() {
        return adActiveCount;
    }
    
    @SerializedName("ad_count")
    public int getAdCount() {
        return adCount;
    }
    
    @SerializedName("location")
    public CountModel getLocation() {
        return location;
    }
    
    @SerializedName("ad_active_count")
    public void setAdActiveCount(int adActiveCount) {
        this.adActiveCount = adActiveCount;
    }
    
    @SerializedName("ad_count")
    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }
    
    @SerializedName("location")
    public void setLocation(CountModel location) {
        this.location = location;
    }
}
