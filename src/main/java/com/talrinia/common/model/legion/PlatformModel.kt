/*
 * Carries six float quota figures and a message as filled by Gson, and makes them a Parcelable for
 * Android. writeToParcel writes the six floats and then the string. CREATOR reads them back in
 * that order into the constructor.
 */
package com.talrinia.common.model.legion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Six floats then a message, read through the SerializedName keys.
 */
data class PlatformModel(
    @SerializedName("factor")
    val factor: Float,
    @SerializedName("quantity")
    val quantity: Float,
    @SerializedName("total_quota")
    val totalQuota: Float,
    @SerializedName("available_quota")
    val availableQuota: Float,
    @SerializedName("max_sale")
    val maxSale: Float,
    @SerializedName("max_rent")
    val maxRent: Float,
    @SerializedName("message")
    val message: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because all six values are floats, reordering these writes without matching createFromParcel
     * would not fail but would silently mix up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeFloat(factor)
            writeFloat(quantity)
            writeFloat(totalQuota)
            writeFloat(availableQuota)
            writeFloat(maxSale)
            writeFloat(maxRent)
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlatformModel> {

            // The arguments map to factor, quantity, totalQuota, availableQuota, maxSale, maxRent
            // and message, matching the write order.
            override fun createFromParcel(parcel: Parcel): PlatformModel {
                return PlatformModel(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PlatformModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
