/*
 * Wraps a single PropertyHistoryFields record found under the JSON key "fields" and parcels it by
 * delegating both directions to that record, adding nothing of its own.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PropertyHistoryModel(
    @SerializedName("fields")
    val fields: PropertyHistoryFields
) : Parcelable {
    /**
     * Reads through the inner companion's createFromParcel, which consumes the same sequence the
     * inner writeToParcel emits.
     */
    constructor(parcel: Parcel) : this(
        PropertyHistoryFields.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fields.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PropertyHistoryModel> {
        override fun createFromParcel(parcel: Parcel): PropertyHistoryModel {
            return PropertyHistoryModel(parcel)
        }

        override fun newArray(size: Int): Array<PropertyHistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
