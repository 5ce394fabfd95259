package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import vl.c_2

/**
 * The c_2 names map each field to a snake_case key, while parcelling uses only field order.
 */
data class TruEstimatePropertyDataModel(

    @c_2("bayut_location_id")
    val bayutLocationID: String?,

    @c_2("bayut_property_type_id")
    val bayutPropertyTypeID: String?,

    @c_2("property_number")
    val propertyNumber: String?,

    @c_2("property_completion_status")
    val propertyCompletionStatus: String?,

    ) : Parcelable {

    /**
     * Reads the four strings back in the same order writeToParcel writes them; any null written
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bayutLocationID)
        parcel.writeString(bayutPropertyTypeID)
        parcel.writeString(propertyNumber)
        parcel.writeString(propertyCompletionStatus)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must keep the name CREATOR so the platform can find it when rebuilding this model.
     */
    companion object CREATOR : Parcelable.Creator<TruEstimatePropertyDataModel> {
        override fun createFromParcel(parcel: Parcel): TruEstimatePropertyDataModel {
            return TruEstimatePropertyDataModel(parcel)
        }

        override fun newArray(size: Int): Array<TruEstimatePropertyDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
