package com.talrinia.networking.models;

import vl.c_2;

/**
 * Response to a form submission. The serialized names keep the server's spelling "stats_responce",
 * so renaming the key would stop that field from being filled.
 */
public class CpmlFormSubmissionResponse {
    @c_2("lead_data")
    private LeadData leadData;
    @c_2("stats_responce")
    private StatsResponce statsResponce;

    @c_2("lead_data")
    public LeadData getLeadData() {
        return leadData;
    }

    @c_2("stats_responce")
    public StatsResponce getStatsResponce() {
        return statsResponce;
    }

    @c_2("lead_data")
    public void setLeadData(LeadData leadData) {
        this.leadData = leadData;
    }

    @c_2("stats_responce")
    public void setStatsResponce(StatsResponce statsResponce) {
        this.statsResponce = statsResponce;
    }

}
