/*
 * Holds extra property fields that Gson fills from JSON and Android passes between components as a
 * parcel. writeToParcel writes the seven values in constructor order, with the two booleans as
 * ints. CREATOR reads them back in that same order and passes them as positional arguments, so the
 * constructor, the writes and the reads must keep one order.
 */
package com.talrinia.common.model.detailSearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PropertyExtraFields(
        @SerializedName("dldBuildingNK") var dldBuildingNK: String? = null,
        @SerializedName("dldPropertySK") var dldPropertySK: String? = null,
        @SerializedName("hasRentTransactions") var hasRentTransactions: Boolean = false,
        @SerializedName("hasSaleTransactions") var hasSaleTransactions: Boolean = false,
        @SerializedName("ownership") var ownership: String? = null,
        @SerializedName("booking_start_date") var bookingStartDate: String? = null,
        @SerializedName("booking_end_date") var bookingEndDate: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dldBuildingNK)
        out.writeString(dldPropertySK)
        // Written as 1 or 0; on reading, any non-zero int becomes true.
        out.writeInt(if (hasRentTransactions) 1 else 0)
        out.writeInt(if (hasSaleTransactions) 1 else 0)
        out.writeString(ownership)
        out.writeString(bookingStartDate)
        out.writeString(bookingEndDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyExtraFields> = object : Parcelable.Creator<PropertyExtraFields> {
            override fun createFromParcel(parcel: Parcel): PropertyExtraFields {
                // The arguments are positional and follow the constructor order: the two strings,
                // rent then sale, then ownership and the two booking dates.
                return PropertyExtraFields(parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PropertyExtraFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
