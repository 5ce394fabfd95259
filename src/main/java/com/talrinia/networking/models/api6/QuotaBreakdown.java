/*
 * Holds one row of a quota breakdown, with the tier, its title, a listing count and the total
 * consumed, filled by Gson from the keys below. Counts are kept as the strings the payload sent,
 * and the class has no logic beyond accessors.
 */
package com.talrinia.networking.models.api6;

import com.google.gson.annotations.SerializedName;

public class QuotaBreakdown {

    @SerializedName("tier")
    private String tier;
    @SerializedName("tier_title")
    private String tierTitle;
    /**
     * Both counts stay strings, so a caller must parse them before doing any arithmetic.
     */
    @SerializedName("listing_count")
    private String listingCount;
    @SerializedName("total_consumed")
    private String totalConsumed;

    public String getListingCount() {
        return listingCount;
    }

    public String getTier() {
        return tier;
    }

    public String getTierTitle() {
        return tierTitle;
    }

    public String getTotalConsumed() {
        return totalConsumed;
    }

    public void setListingCount(String listingCount) {
        this.listingCount = listingCount;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setTierTitle(String tierTitle) {
        this.tierTitle = tierTitle;
    }

    public void setTotalConsumed(String totalConsumed) {
        this.totalConsumed = totalConsumed;
    }
}
