/*
 * Carries one confidence label, read by Gson from business_confidence_traffic_light, between
 * Android components as a Parcelable whose parcel holds just that string.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TruValueConfidenceModel(
        @SerializedName("business_confidence_traffic_light")
        val confidence: String
) : Parcelable {
    class Creator : Parcelable.Creator<TruValueConfidenceModel> {
        /**
         * The !! throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel) = TruValueConfidenceModel(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TruValueConfidenceModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruValueConfidenceModel> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(confidence)
    }

    override fun describeContents() = 0
}
