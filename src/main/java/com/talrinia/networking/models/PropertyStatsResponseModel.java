package com.talrinia.networking.models;

import com.talrinia.common.model.api6.PropertyStats;

import vl.c_2;

/**
 * Stats for a single property, keyed by the property id the server returns.
 */
public class PropertyStatsResponseModel {

    @c_2("property_id")
    private Integer propertyId;
    @c_2("stats")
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
