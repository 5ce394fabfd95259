/*
 * Holds one ad's counters as filled by Gson and passes them between Android components as a
 * Parcelable. writeToParcel writes the id and then eleven ints, and CREATOR reads them back in the
 * same order. The date and dateGraphList properties are declared outside the constructor, so they
 * are never parcelled and take no part in equals, hashCode or copy. getModel builds an all-zero
 * instance for a given id.
 */
package com.talrinia.common.model.legion

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Counts for one ad as read through the SerializedName keys; the constructor order is also the parcel order,
 * so reordering fields breaks createFromParcel.
 */
data class PerformanceGraphModel(
    @SerializedName("ad_external_id")
    val adExternalId: String,
    @SerializedName("sum_lead_count")
    val sumLeadCount: Int,
    @SerializedName("sum_search_count")
    val sumSearchCount: Int,
    @SerializedName("sum_view_count")
    val sumViewCount: Int,
    @SerializedName("sum_whatsapp_view_count")
    val sumWhatsappViewCount: Int,
    @SerializedName("sum_whatsapp_lead_count")
    val sumWhatsappLeadCount: Int,
    @SerializedName("sum_sms_view_count")
    val sumSmsViewCount: Int,
    @SerializedName("sum_sms_lead_count")
    val sumSmsLeadCount: Int,
    @SerializedName("sum_email_view_count")
    val sumEmailViewCount: Int,
    @SerializedName("sum_email_lead_count")
    val sumEmailLeadCount: Int,
    @SerializedName("sum_phone_view_count")
    val sumPhoneViewCount: Int,
    @SerializedName("sum_phone_lead")
    val sumPhoneLead: Int
) : Parcelable {

    /**
     * Comes back null after a parcel round trip because only constructor values are written.
     */
    var date: String? = null
    /**
     * Not written to the parcel, so an unparcelled copy loses any nested list.
     */
    var dateGraphList: ArrayList<PerformanceGraphModel>? = null

    companion object {
        /**
         * All eleven counts are zero and date and dateGraphList stay null.
         */
        fun getModel(propertyId: String): PerformanceGraphModel {
            return PerformanceGraphModel(
                propertyId, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PerformanceGraphModel> {

            override fun createFromParcel(parcel: Parcel): PerformanceGraphModel {
                // The `!!` throws if the parcel holds a null string, but writeToParcel always
                // writes the non-null adExternalId.
                return PerformanceGraphModel(
                    parcel.readString()!!, parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(),  parcel.readInt(),
                    parcel.readInt(),  parcel.readInt(),  parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PerformanceGraphModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All eleven counts are Int, so swapping two writeInt calls would not fail but would silently
     * exchange two counts on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(adExternalId)
            writeInt(sumLeadCount)
            writeInt(sumSearchCount)
            writeInt(sumViewCount)
            writeInt(sumWhatsappViewCount)
            writeInt(sumWhatsappLeadCount)
            writeInt(sumSmsViewCount)
            writeInt(sumSmsLeadCount)
            writeInt(sumEmailViewCount)
            writeInt(sumEmailLeadCount)
            writeInt(sumPhoneViewCount)
            writeInt(sumPhoneLead)
        }
    }
}
