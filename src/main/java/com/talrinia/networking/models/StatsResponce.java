/*
 * Gson wrapper holding a single lead id string under lead_id, nested in the form-submission reply.
 */
package com.talrinia.networking.models;

import com.google.gson.annotations.SerializedName;

class StatsResponce {

    @SerializedName("lead_id")
    private String leadId;

    @SerializedName("lead_id")
    public String getLeadId() {
        return leadId;
    }

    @SerializedName("lead_id")
    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

}
