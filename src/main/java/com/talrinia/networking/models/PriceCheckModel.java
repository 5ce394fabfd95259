/*
 * Gson model of a price-check verdict holding a classification, a message, a price rate and a
 * status. It extends BaseObservable so data binding can observe it, and implements Parcelable so
 * it can be passed in a Bundle or Intent. getPriceRateString turns the price rate into a localized
 * heading, equality depends on the price rate alone, and the parcel reads mirror the parcel
 * writes.
 */
package com.talrinia.networking.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.talrinia.networking.R;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class PriceCheckModel extends BaseObservable implements Parcelable {
    public static final String INDICATOR_COLOR_RED = "red";
    public static final String INDICATOR_COLOR_GREEN = "green";
    public static final String INDICATOR_COLOR_YELLOW = "yellow";

    public static final String PRICE_HIGH = "high";
    public static final String PRICE_LOW = "low";

    /**
     * The Java name differs from the JSON key pct_classification; the getter and setter follow the
     * Java name.
     */
    @SerializedName("pct_classification")
    private String ptcClassification;
    @SerializedName("message")
    private String message;
    @SerializedName("price_rate")
    private String priceRate;
    @SerializedName("status")
    private String status;

    public PriceCheckModel() {
    }

    public String getMessage() {
        return message;
    }

    public String getPriceRate() {
        return priceRate;
    }

    /**
     * Matches priceRate against high and low ignoring case, so HIGH gives the high heading and
     * Medium gives an empty string. priceRate must be non-null, or equalsIgnoreCase throws
     * NullPointerException.
     */
    public String getPriceRateString(Context context) {
        if (priceRate.equalsIgnoreCase(PriceCheckModel.PRICE_HIGH)) {
            return context.getResources().getString(R.string.lbl_ad_price_check_heading_high);
        } else if (priceRate.equalsIgnoreCase(PriceCheckModel.PRICE_LOW)) {
            return context.getResources().getString(R.string.lbl_ad_price_check_heading_low);
        } else {
            return "";
        }
    }

    public String getPtcClassification() {
        return ptcClassification;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only this setter calls notifyChange, so bound views refresh for a new message but not when
     * the other setters run.
     */
    public void setMessage(String message) {
        this.message = message;
        notifyChange();
    }

    public void setPriceRate(String priceRate) {
        this.priceRate = priceRate;
    }

    public void setPtcClassification(String ptcClassification) {
        this.ptcClassification = ptcClassification;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Hashes priceRate alone to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(priceRate);
    }

    /**
     * Two models whose priceRate is high compare equal even when their message or status differ.
     * The classes must match exactly, so a subclass instance never equals this one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PriceCheckModel that = (PriceCheckModel) obj;
        return  Objects.equals(priceRate, that.priceRate);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reads in the Parcel constructor; swapping two lines would put
     * values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ptcClassification);
        dest.writeString(this.message);
        dest.writeString(this.priceRate);
        dest.writeString(this.status);
    }


    protected PriceCheckModel(Parcel in) {
        ptcClassification = in.readString();
        message = in.readString();
        priceRate = in.readString();
        status = in.readString();
    }

    /**
     * The Parcelable mechanism uses this static CREATOR to rebuild single instances and arrays.
     */
    public static final Parcelable.Creator<PriceCheckModel> CREATOR = new Parcelable.Creator<PriceCheckModel>() {
        @Override
        public PriceCheckModel createFromParcel(Parcel source) {
            return new PriceCheckModel(source);
        }

        @Override
        public PriceCheckModel[] newArray(int size) {
            return new PriceCheckModel[size];
        }
    };
}
