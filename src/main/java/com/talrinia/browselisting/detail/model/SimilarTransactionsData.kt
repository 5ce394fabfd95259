/*
 * Carries fourteen string fields of a transaction between Android components through a Parcel.
 * writeToParcel writes each field in declaration order, and the Creator exposed as CREATOR reads
 * them back into the constructor. A Parcel stores no field names, so both sequences must change
 * together.
 */
package com.talrinia.browselisting.detail.model

import android.os.Parcel
import android.os.Parcelable

data class SimilarTransactionsData(
    val currency: String,
    val plotArea: String,
    val builtUpArea: String,
    val price: String,
    val beds: String,
    val leafLocationId: String,
    val leafLocationName: String,
    val parentLocationId: String,
    val parentLocationName: String,
    val propertyTypeId: String,
    val dateTransaction: String,
    val dateStartNk: String,
    val contractDuration: String,
    val contractStatus: String
) : Parcelable {

    class Creator : Parcelable.Creator<SimilarTransactionsData> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): SimilarTransactionsData =
            SimilarTransactionsData(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )

        /**
         * Returns an empty array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<SimilarTransactionsData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarTransactionsData> = Creator()
    }

    /**
     * Zero means no special contents, such as file descriptors, are written.
     */
    override fun describeContents() = 0

    /**
     * Every field is non-null, so createFromParcel's !! holds only for parcels written here. Any
     * shift in order or count would misassign fields or throw.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currency)
        out.writeString(plotArea)
        out.writeString(builtUpArea)
        out.writeString(price)
        out.writeString(beds)
        out.writeString(leafLocationId)
        out.writeString(leafLocationName)
        out.writeString(parentLocationId)
        out.writeString(parentLocationName)
        out.writeString(propertyTypeId)
        out.writeString(dateTransaction)
        out.writeString(dateStartNk)
        out.writeString(contractDuration)
        out.writeString(contractStatus)
    }
}
