/*
 * Plain holder for a recent city entry: an int id, city and location ids, and a creation date, all
 * with getters and setters.
 */
package com.talrinia.locations.model;

import androidx.room.Ignore;

import java.util.Date;

public class RecentCitiesModel {

    /**
     * The same type codes as RecentLocationsModel: 1 for exclude and 0 for add.
     */
    public static int LOCATION_TYPE_EXCLUDE = 1;
    public static int LOCATION_TYPE_ADD = 0;

    private int id;
    private String cityId;
    private String locationId;
    private Date createdDate;

    public RecentCitiesModel() {
    }

    public String getCityId() {
        return cityId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Fills cityId, locationId and createdDate; id keeps its default of 0.
     */
    @Ignore
    public RecentCitiesModel(String cityId, String locationId, Date createdDate, int locationType) {
        this.cityId = cityId;
        this.locationId = locationId;
        this.createdDate = createdDate;
    }
}
