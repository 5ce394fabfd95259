/*
 * Holds per-listing counters as strings, as Gson reads them from the JSON keys in the annotations,
 * and turns them into display text. Each count getter returns the literal "0" for a null or empty
 * value and otherwise passes the raw string through ConversionUtils, using the primary-locale
 * variant when its flag is true. The total-leads getters add up the four lead channels themselves
 * rather than reading the stored totalLeads. The object also travels as a Parcelable with a fixed
 * field order.
 */
package com.talrinia.common.model.api6;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class PropertyStats implements Parcelable {

    @SerializedName("whatsapp_leads")
    private String whatsappLeads;
    @SerializedName("property_views")
    private String propertyViews;
    @SerializedName("phone_leads")
    private String phoneLeads;
    @SerializedName("email_leads")
    private String emailLeads;
    @SerializedName("sms_leads")
    private String smsLeads;
    /**
     * impressions and totalLeads carry no SerializedName, so Gson maps them from keys spelled
     * exactly like the field names.
     */
    private String impressions;
    private String totalLeads;

    /**
     * No-arg constructor for Gson and for code that fills the fields through setters.
     */
    public PropertyStats() {
    }

    /**
     * The read order views, phone, email, sms, whatsapp, impressions, total must stay identical to
     * writeToParcel, since Parcel strings carry no field names.
     */
    public PropertyStats(Parcel in) {
        propertyViews = in.readString();
        phoneLeads = in.readString();
        emailLeads = in.readString();
        smsLeads = in.readString();
        whatsappLeads = in.readString();
        impressions = in.readString();
        totalLeads = in.readString();
    }


    public static final Creator<PropertyStats> CREATOR = new Creator<PropertyStats>() {
        @Override
        public PropertyStats createFromParcel(Parcel in) {
            return new PropertyStats(in);
        }

        @Override
        public PropertyStats[] newArray(int size) {
            return new PropertyStats[size];
        }
    };

    public String getEmailLeads() {
        return emailLeads;
    }

    /**
     * The flag picks getConvertedPropertyStatsForcePrimaryLocale over getConvertedPropertyStats;
     * the "0" fallback is returned as is and goes through neither converter.
     */
    public String getEmailLeadsCount(boolean forceToSetPrimaryLocaleOnAletWhenNull) {
        String emailLeadValue = null;
        // TextUtils.isEmpty treats null and "" alike, so both end in "0", while a value such as
        // "12" goes to the converter.
        if (emailLeads != null && !android.text.TextUtils.isEmpty(emailLeads)) {
            emailLeadValue = forceToSetPrimaryLocaleOnAletWhenNull ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(emailLeads)) :
                    ConversionUtils.getConvertedPropertyStats(String.valueOf(emailLeads));
        } else {
            emailLeadValue = "0";
        }
        return emailLeadValue;
    }


    public String getImpressions() {
        return impressions;
    }

    /**
     * With a boolean this overload formats impressions the same way as the lead counts, returning
     * "0" for null or empty.
     */
    public String getImpressions(boolean forceToSetPrimaryLocaleOnAletWhenNull) {
        String impressionValue = null;
        if (impressions != null && !android.text.TextUtils.isEmpty(impressions)) {
            impressionValue = forceToSetPrimaryLocaleOnAletWhenNull ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(impressions)) :
                    ConversionUtils.getConvertedPropertyStats(String.valueOf(impressions));
        } else {
            impressionValue = "0";
        }
        return impressionValue;
    }

    public String getPhoneLeads() {
        return phoneLeads;
    }

    public String getPhoneLeadsCount(boolean forceToSetPrimaryLocaleOnAletWhenNull) {
        String phoneLeadValue = null;
        if (phoneLeads != null && !TextUtils.isEmpty(phoneLeads)) {
            phoneLeadValue = forceToSetPrimaryLocaleOnAletWhenNull ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(phoneLeads)) :
                    ConversionUtils.getConvertedPropertyStats(String.valueOf(phoneLeads));
        } else {
            phoneLeadValue = "0";
        }

        return phoneLeadValue;
    }

    public String getPropertyViews() {
        return propertyViews;
    }

    public String getPropertyViewsCount(boolean forceToSetPrimaryLocaleOnAletWhenNull) {
        String propertyViewsValue = null;
        if (propertyViews != null && !TextUtils.isEmpty(propertyViews)) {
            propertyViewsValue = forceToSetPrimaryLocaleOnAletWhenNull ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(propertyViews)) :
                    ConversionUtils.getConvertedPropertyStats(String.valueOf(propertyViews));
        } else {
            propertyViewsValue = "0";
        }
        return propertyViewsValue;
    }

    public String getSmsLeads() {
        return smsLeads;
    }

    public String getSmsLeadsCount(boolean forceToSetPrimaryLocaleOnAletWhenNull) {
        String smsLeadsValue = null;
        if (smsLeads != null && !TextUtils.isEmpty(smsLeads)) {
            smsLeadsValue = forceToSetPrimaryLocaleOnAletWhenNull ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(smsLeads)) :
                    ConversionUtils.getConvertedPropertyStats(String.valueOf(smsLeads));
        } else {
            smsLeadsValue = "0";
        }
        return smsLeadsValue;
    }

    public String getTotalLeads() {
        return totalLeads;
    }

    /**
     * Sums email, sms, whatsapp and phone leads, each parsed by StringUtils.toLong with 0 as the
     * given default, then formats the sum; unlike the count getters, a zero total still goes
     * through the converter. Example: email "3", sms null, whatsapp "2", phone "5" gives 10 before
     * formatting. Stored totalLeads, impressions and views are not part of the sum.
     */
    public String getTotalLeadsCountStr(boolean forceToSetPrimaryLocaleOnAletWhenNull) {
        long totalLead = StringUtils.toLong(emailLeads, 0) + StringUtils.toLong(smsLeads, 0) + StringUtils.toLong(whatsappLeads, 0) + StringUtils.toLong(phoneLeads, 0);
        return forceToSetPrimaryLocaleOnAletWhenNull ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(totalLead)) :
                ConversionUtils.getConvertedPropertyStats(String.valueOf(totalLead));
    }

    /**
     * Same four-channel sum as the overload above, returned as plain decimal text with no locale
     * conversion, e.g. "10" for the example there.
     */
    public String getTotalLeadsCountStr() {
        long totalLead = StringUtils.toLong(emailLeads, 0) + StringUtils.toLong(smsLeads, 0) + StringUtils.toLong(whatsappLeads, 0) + StringUtils.toLong(phoneLeads, 0);
        return String.valueOf(totalLead);
    }

    public String getWhatsAppLeadsCount(boolean forceToSetPrimaryLocaleOnAletWhenNull) {
        String whatsAppLeadsValue = null;
        if (whatsappLeads != null && !TextUtils.isEmpty(whatsappLeads)) {
            whatsAppLeadsValue = forceToSetPrimaryLocaleOnAletWhenNull ? ConversionUtils.getConvertedPropertyStatsForcePrimaryLocale(String.valueOf(whatsappLeads)) :
                    ConversionUtils.getConvertedPropertyStats(String.valueOf(whatsappLeads));
        } else {
            whatsAppLeadsValue = "0";
        }
        return whatsAppLeadsValue;
    }

    public String getWhatsappLeads() {
        return whatsappLeads;
    }

    public void setEmailLeads(String emailLeads) {
        this.emailLeads = emailLeads;
    }

    public void setImpressions(String impressions) {
        this.impressions = impressions;
    }

    public void setPhoneLeads(String phoneLeads) {
        this.phoneLeads = phoneLeads;
    }

    public void setPropertyViews(String propertyViews) {
        this.propertyViews = propertyViews;
    }


    public void setSmsLeads(String smsLeads) {
        this.smsLeads = smsLeads;
    }

    /**
     * Only sets the stored field read by getTotalLeads and the Parcel; the computed total getters
     * ignore it.
     */
    public void setTotalLeads(String totalLeads) {
        this.totalLeads = totalLeads;
    }

    public void setWhatsappLeads(String whatsappLeads) {
        this.whatsappLeads = whatsappLeads;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is views, phone, email, sms, whatsapp, impressions, total and must match the
     * Parcel constructor; all seven are strings, so nulls come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(propertyViews);
        dest.writeString(phoneLeads);
        dest.writeString(emailLeads);
        dest.writeString(smsLeads);
        dest.writeString(whatsappLeads);
        dest.writeString(impressions);
        dest.writeString(totalLeads);
    }
}
