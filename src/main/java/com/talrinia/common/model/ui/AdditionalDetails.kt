/*
 * Wraps an optional list of booked dates and parcels it by hand. writeToParcel writes a presence
 * flag, the count and each BookedDate's own fields, and Creator reads the same layout back,
 * building each item through the BookedDate creator that parcelableCreator finds.
 */
package com.talrinia.common.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AdditionalDetails(
        @SerializedName("booked_dates")
        var bookedDates: List<BookedDate>? = null
) : Parcelable {

    override fun describeContents() = 0

    // a leading 0 marks a null list, 1 is followed by the size and the items
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        if (bookedDates == null) {
            writeInt(0)
        } else {
            // For two dates the parcel holds 1, 2 and then both items, while an empty list writes
            // 1, 0 and reads back as an empty list rather than null.
            writeInt(1)
            writeInt(bookedDates?.size ?: 0)
            // Items are written without a class name, so reading must call BookedDate's creator
            // directly, as Creator does.
            bookedDates?.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<AdditionalDetails> {
        override fun createFromParcel(source: Parcel): AdditionalDetails {
            val bookedDates: MutableList<BookedDate>? = if (source.readInt() == 0) {
                null
            } else {
                // MutableList calls the creator once per index, consuming items in the order they
                // were written.
                MutableList(source.readInt()) {
                    parcelableCreator<BookedDate>().createFromParcel(source)
                }
            }
            return AdditionalDetails(bookedDates)
        }

        override fun newArray(size: Int): Array<AdditionalDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalDetails> = Creator()
    }
}
