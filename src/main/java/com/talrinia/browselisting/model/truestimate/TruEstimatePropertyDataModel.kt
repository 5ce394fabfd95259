/*
 * Carries four nullable property identifiers that Gson reads from JSON and that pass between
 * Android components as a Parcelable. Instances are immutable. writeToParcel and the Parcel
 * constructor exchange the four strings in declaration order, and CREATOR rebuilds an instance
 * through that constructor.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names map each field to a snake_case key, while parcelling uses only field order.
 */
data class TruEstimatePropertyDataModel(

    @SerializedName("bayut_location_id")
    val bayutLocationID: String?,

    @SerializedName("bayut_property_type_id")
    val bayutPropertyTypeID: String?,

    @SerializedName("property_number")
    val propertyNumber: String?,

    @SerializedName("property_completion_status")
    val propertyCompletionStatus: String?,

    ) : Parcelable {

    /**
     * Reads must follow the write order in writeToParcel, because swapping two reads would
     * silently put, for example, the property number into the property type ID.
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

    companion object CREATOR : Parcelable.Creator<TruEstimatePropertyDataModel> {
        override fun createFromParcel(parcel: Parcel): TruEstimatePropertyDataModel {
            return TruEstimatePropertyDataModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TruEstimatePropertyDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
