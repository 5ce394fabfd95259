/*
 * Carries five contact strings: phone, mobile, their proxy forms and a WhatsApp value. It passes
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor share
 * one order, starting with phone rather than the declared field order.
 */
package com.talrinia.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumber implements Parcelable
{
    private String mobile;

    private String phone;
    private String proxyPhone;
    private String proxyMobile;
    private String whatsapp;

    public PhoneNumber() {

    }
    /**
     * Sets only phone; the other four strings stay null.
     */
    public PhoneNumber(String phone) {
        this.phone = phone;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getProxyPhone() {
        return proxyPhone;
    }

    public String getProxyMobile() {
        return proxyMobile;
    }

    public void setProxyPhone(String proxyPhone) {
        this.proxyPhone = proxyPhone;
    }

    public void setProxyMobile(String proxyMobile) {
        this.proxyMobile = proxyMobile;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    /**
     * Only phone appears in the text; the other four fields are left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [" +
                "phone = "+phone +
                "]";
    }

    /**
     * Reads in the order writeToParcel writes: phone, mobile, proxyPhone, proxyMobile, whatsapp.
     * Any change on one side must be mirrored on the other, or each later field picks up its
     * neighbour's value.
     */
    protected PhoneNumber(Parcel in) {
        phone = in.readString();
        mobile = in.readString();
        proxyPhone = in.readString();
        proxyMobile = in.readString();
        whatsapp = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(mobile);
        dest.writeString(proxyPhone);
        dest.writeString(proxyMobile);
        dest.writeString(whatsapp);
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
