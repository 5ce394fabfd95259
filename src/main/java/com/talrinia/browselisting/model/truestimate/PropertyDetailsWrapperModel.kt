/*
 * Wraps a TruEstimateDataModel that Gson reads from the JSON key "fields", and makes the wrapper
 * Parcelable by handing both writing and reading straight to that inner model, with nothing of its
 * own in the parcel.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PropertyDetailsWrapperModel(
    @SerializedName("fields")
    val truEstimateDataModel: TruEstimateDataModel
) : Parcelable {
    /**
     * Reads no header or flag first, so the parcel must hold exactly what the inner model's
     * writeToParcel produced in writeToParcel below.
     */
    constructor(parcel: Parcel) : this(
        TruEstimateDataModel.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        truEstimateDataModel.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PropertyDetailsWrapperModel> {
        override fun createFromParcel(parcel: Parcel): PropertyDetailsWrapperModel {
            return PropertyDetailsWrapperModel(parcel)
        }

        override fun newArray(size: Int): Array<PropertyDetailsWrapperModel?> {
            return arrayOfNulls(size)
        }
    }
}
