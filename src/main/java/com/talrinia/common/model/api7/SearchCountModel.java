/*
 * Holds search counts from JSON: a CategoriesModel under categories and a list of per-location
 * counts, each a LocationCountModel.
 */
package com.talrinia.common.model.api7;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchCountModel {
    
    @SerializedName("categories")
    private CategoriesModel categories;
    
    /**
     * Null until it is set or filled by Gson, and it stays null when the response has no locations
     * key, so check it before iterating.
     */
    @SerializedName("locations")
    private List<LocationCountModel> locations = null;
    
    @SerializedName("categories")
    public CategoriesModel getCategories() {
        return categories;
    }
    
    @SerializedName("locations")
    public List<LocationCountModel> getLocations() {
        return locations;
    }
    
    @SerializedName("categories")
    public void setCategories(CategoriesModel categories) {
        this.categories = categories;
    }
    
    @SerializedName("locations")
    public void setLocations(List<LocationCountModel> locations) {
        this.locations = locations;
    }
}
