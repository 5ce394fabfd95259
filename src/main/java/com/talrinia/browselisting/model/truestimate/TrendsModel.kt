/*
 * Wraps the interpolated trend series found under the "interpolated_trends" JSON key. Parceling
 * goes straight to the nested model with no extra bytes, so the constructor can rebuild it with
 * that model's CREATOR from the same position.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrendsModel(
    @SerializedName("interpolated_trends")
    val interpolatedTrends: TrendsDetailModel
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        TrendsDetailModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        interpolatedTrends.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrendsModel> {
            override fun createFromParcel(parcel: Parcel): TrendsModel {
                return TrendsModel(parcel)
            }

            override fun newArray(size: Int): Array<TrendsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
