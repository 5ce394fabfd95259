package com.talrinia.common.model.api6;

import com.google.gson.annotations.SerializedName;

/**
 * Numbers from a listing's "agent_details" object (the agent handling the listing).
 */
public class ListingAgent {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("phone")
    private String phone;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
