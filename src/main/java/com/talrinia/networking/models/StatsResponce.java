package com.talrinia.networking.models;

import vl.c_2;

/**
 * Holds the lead id from a submission response. The class name and key keep the server's spelling.
 */
class StatsResponce {

    @c_2("lead_id")
    private String leadId;

    @c_2("lead_id")
    public String getLeadId() {
        return leadId;
    }

    @c_2("lead_id")
    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

}
