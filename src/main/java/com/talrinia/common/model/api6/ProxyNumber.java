package com.talrinia.common.model.api6;

import com.google.gson.annotations.SerializedName;

/**
 * Proxy (tracking) numbers of a listing contact, from the "proxy_numbers" object.
 */
public class ProxyNumber {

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
