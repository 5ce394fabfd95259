/*
 * Room entity for the recent_locations table. Each row stores the city and location ids, an
 * add-or-exclude type code and the date it was created.
 */
package com.talrinia.locations.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "recent_locations")

public class RecentLocationsModel {
    public static int LOCATION_TYPE_EXCLUDE = 1;
    public static int LOCATION_TYPE_ADD = 0;

    /**
     * With autoGenerate, inserting a row whose id is 0 lets Room assign the next key, so newly
     * built rows need no id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String cityId;
    private String locationId;
    /**
     * It holds LOCATION_TYPE_ADD (0) or LOCATION_TYPE_EXCLUDE (1) only by convention, because
     * nothing here checks the value.
     */
    private int locationType;
    private Date createdDate;

    public RecentLocationsModel() {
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

    public int getLocationType() {
        return locationType;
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

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /**
     * Used to build a new row before insert. id stays 0, so Room generates it.
     */
    @Ignore
    public RecentLocationsModel(String cityId, String locationId, Date createdDate, int locationType) {
        this.cityId = cityId;
        this.locationId = locationId;
        this.createdDate = createdDate;
        this.locationType = locationType;
    }
}
