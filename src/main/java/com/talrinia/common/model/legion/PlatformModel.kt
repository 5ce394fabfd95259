package com.talrinia.common.model.legion

import android.os.Parcel
import android.os.Parcelable
import vl.c_2

/**
 * Six floats then a message, read through the c_2 keys.
 */
data class PlatformModel(
    @c_2("factor")
    val factor: Float,
    @c_2("quantity")
    val quantity: Float,
    @c_2("total_quota")
    val totalQuota: Float,
    @c_2("available_quota")
    val availableQuota: Float,
    @c_2("max_sale")
    val maxSale: Float,
    @c_2("max_rent")
    val maxRent: Float,
    @c_2("message")
    val message: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Floats first and the message last; createFromParcel reads in this order, so both must change
     * together.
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

            override fun createFromParcel(parcel: Parcel): PlatformModel {
                // The !! on the message throws if a null string was written.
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
