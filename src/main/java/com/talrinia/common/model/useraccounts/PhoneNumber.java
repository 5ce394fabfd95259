package com.talrinia.common.model.useraccounts;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Phone numbers of the signed-in user's profile (mobile, phone and WhatsApp number).
 */
public class PhoneNumber extends BaseObservable implements Serializable {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("phone")
    private String phone;
    @SerializedName("whatsapp")
    private String whatsAppNumber;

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

    public String getWhatsAppNumber() {
        return whatsAppNumber;
    }

    public void setWhatsAppNumber(String whatsAppNumber) {
        this.whatsAppNumber = whatsAppNumber;
    }

    @Override
    public String toString() {
        return "ClassPojo [mobile = " + mobile + ", phone = " + phone + "]";
    }
}
