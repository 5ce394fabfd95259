/*
 * Describes one nearby place from a JSON response: its id, name, location, star rating and the
 * categories it matched. The rating is kept as a float and turned into display text through
 * StringUtils. The other members only store and return what Gson or a caller put there.
 */
package com.talrinia.common.model.api7;

import com.talrinia.common.util.StringUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NearbyData {
    private String id;
    private NearbyLocationModel location;
    private String name;
    /**
     * Starts at 0 and stays 0 when the response has no overall_star_rating key, so
     * getOverallStarRatingStr then formats zero.
     */
    @SerializedName("overall_star_rating")
    private float overallStarRating = 0;
    
    /**
     * Stays null when the key is absent, so callers of getMatchedCategories get null rather than
     * an empty list.
     */
    @SerializedName("matched_categories")
    private List<String> matchedCategories = null;
    
    public String getId() {
        return id;
    }
    
    public NearbyLocationModel getLocation() {
        return location;
    }
    
    public List<String> getMatchedCategories() {
        return matchedCategories;
    }
    
    public String getName() {
        return name;
    }
    
    public float getOverallStarRating() {
        return overallStarRating;
    }
    
    /**
     * Formats the rating through StringUtils for locale-aware display, as the Double of the
     * float's own decimal text (3.9, not 3.9000000953674316).
     */
    public String getOverallStarRatingStr() {
        return StringUtils.formatNumberInLocale(Double.valueOf(String.valueOf(overallStarRating)));
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setLocation(NearbyLocationModel location) {
        this.location = location;
    }
    
    public void setMatchedCategories(List<String> matchedCategories) {
        this.matchedCategories = matchedCategories;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setOverallStarRating(float overallStarRating) {
        this.overallStarRating = overallStarRating;
    }
}
