package com.talrinia.common.model.api7;

/**
 * Gson model for the position of a nearby place. Either coordinate may be missing in the JSON,
 * so both stay null until set.
 */
public class NearbyLocationModel {
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
