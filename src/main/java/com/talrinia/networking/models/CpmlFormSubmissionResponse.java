/*
 * Gson model of a form-submission reply with two nested objects: the lead record under lead_data
 * and a lead-id wrapper under stats_responce. Each stays null when its key is absent.
 */
package com.talrinia.networking.models;

import com.google.gson.annotations.SerializedName;

public class CpmlFormSubmissionResponse {
    @SerializedName("lead_data")
    private LeadData leadData;
    /**
     * The key is matched exactly as spelled here.
     */
    @SerializedName("stats_responce")
    private StatsResponce statsResponce;

    @SerializedName("lead_data")
    public LeadData getLeadData() {
        return leadData;
    }

    @SerializedName("stats_responce")
    public StatsResponce getStatsResponce() {
        return statsResponce;
    }

    @SerializedName("lead_data")
    public void setLeadData(LeadData leadData) {
        this.leadData = leadData;
    }

    @SerializedName("stats_responce")
    public void setStatsResponce(StatsResponce statsResponce) {
        this.statsResponce = statsResponce;
    }

}
