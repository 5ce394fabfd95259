/*
 * Gson model pairing a property id with its stats object; both stay null until Gson or the setters
 * fill them.
 */
package com.talrinia.networking.models;

import com.talrinia.common.model.api6.PropertyStats;

import com.google.gson.annotations.SerializedName;

public class PropertyStatsResponseModel {

    /**
     * Boxed so that an absent property_id reads as null rather than zero.
     */
    @SerializedName("property_id")
    private Integer propertyId;
    @SerializedName("stats")
    private PropertyStats stats;

    public PropertyStatsResponseModel() {
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public PropertyStats getStats() {
        return stats;
    }

    public void setPropertyId(Integer propertyId) {
        this.propertyId = propertyId;
    }

    public void setStats(PropertyStats stats) {
        this.stats = stats;
    }

}
