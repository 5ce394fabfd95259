package com.talrinia.networking.models.api6;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A city row of the api6 cities list, kept in the "cities" table. Gson fills the plain fields;
 * CityDeserializer fills the two titles and breadcrumbs from their language maps and sets popular
 * from is_popular.
 */
@Entity(tableName = "cities")
public class CitiesInfo {

    /**
     * Local row id assigned by Room; it is not read from the JSON.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private transient int id;
    @ColumnInfo(name = "loc_id")
    @SerializedName(value = "loc_id", alternate = "location_id")
    private String locId;
    @ColumnInfo(name = "latitude")
    @SerializedName(value = "latitude")
    private double latitude;
    @ColumnInfo(name = "longitude")
    @SerializedName(value = "longitude")
    private double longitude;
    @ColumnInfo(name = "parent_id")
    @SerializedName(value = "parent_id")
    private String parentId;
    @ColumnInfo(name = "popular")
    @SerializedName(value = "popular")
    private int popular;
    @ColumnInfo(name = "level")
    @SerializedName(value = "level")
    private String level;
    @ColumnInfo(name = "bread_crumb")
    @SerializedName(value = "bread_crumb")
    private String breadCrumb;
    @ColumnInfo(name = "location_key")
    @SerializedName(value = "location_key")
    private String locationKey;
    @ColumnInfo(name = "title_lang_1")
    @SerializedName(value = "title_lang_1")
    private String titleLang1;
    @ColumnInfo(name = "location_breadcrumb_lang_1")
    @SerializedName(value = "location_breadcrumb_lang_1")
    private String locationBreadcrumbLang1;
    @ColumnInfo(name = "location_breadcrumb_lang_2")
    @SerializedName(value = "location_breadcrumb_lang_2")
    private String locationBreadcrumbLang2;
    @ColumnInfo(name = "title_lang_2")
    @SerializedName(value = "title_lang_2")
    private String titleLang2;
    @ColumnInfo(name = "property_count")
    @SerializedName(value = "property_count")
    private String propertyCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getPopular() {
        return popular;
    }

    public void setPopular(int popular) {
        this.popular = popular;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBreadCrumb() {
        return breadCrumb;
    }

    public void setBreadCrumb(String breadCrumb) {
        this.breadCrumb = breadCrumb;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public String getTitleLang1() {
        return titleLang1;
    }

    public void setTitleLang1(String titleLang1) {
        this.titleLang1 = titleLang1;
    }

    public String getLocationBreadcrumbLang1() {
        return locationBreadcrumbLang1;
    }

    public void setLocationBreadcrumbLang1(String locationBreadcrumbLang1) {
        this.locationBreadcrumbLang1 = locationBreadcrumbLang1;
    }

    public String getLocationBreadcrumbLang2() {
        return locationBreadcrumbLang2;
    }

    public void setLocationBreadcrumbLang2(String locationBreadcrumbLang2) {
        this.locationBreadcrumbLang2 = locationBreadcrumbLang2;
    }

    public String getTitleLang2() {
        return titleLang2;
    }

    public void setTitleLang2(String titleLang2) {
        this.titleLang2 = titleLang2;
    }

    public String getPropertyCount() {
        return propertyCount;
    }

    public void setPropertyCount(String propertyCount) {
        this.propertyCount = propertyCount;
    }
}
