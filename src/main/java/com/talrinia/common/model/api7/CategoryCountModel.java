/*
 * Gson model pairing a category's name and slug, held in a CountModel, with its total and active
 * ad counts.
 */
package com.talrinia.common.model.api7;

import com.google.gson.annotations.SerializedName;

public class CategoryCountModel {
    /**
     * A missing JSON key leaves the int counts at 0.
     */
    @SerializedName("ad_active_count")
    private int adActiveCount;
    @SerializedName("ad_count")
    private int adCount;
    @SerializedName("category")
    private CountModel category;

    @SerializedName("ad_active_count")
    public int getAdActiveCount() {
        return adActiveCount;
    }

    @SerializedName("ad_count")
    public int getAdCount() {
        return adCount;
    }

    @SerializedName("category")
    public CountModel getCategory() {
        return category;
    }

    @SerializedName("ad_active_count")
    public void setAdActiveCount( int adActiveCount ) {
        this.adActiveCount = adActiveCount;
    }

    /**
     * Takes an Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    @SerializedName("ad_count")
    public void setAdCount( Integer adCount ) {
        this.adCount = adCount;
    }

    @SerializedName("category")
    public void setCategory( CountModel category ) {
        this.category = category;
    }

}
