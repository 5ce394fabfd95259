/*
 * Pairs the month labels and sale values of a trend series taken from JSON, and parcels them. The
 * strings go out as a string list, then the doubles as a count followed by each value, and the
 * constructor reads them back in that order.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrendsDetailModel(
    @SerializedName("month_nk_sale")
    val saleMonths: List<String>,
    @SerializedName("truestimate_trends_sale")
    val saleValue: List<Double>
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        ArrayList<Double>().apply {
            // Reads the count, then adds doubles until the list reaches that size; a written list
            // of [1.5, 2.0] is held in the parcel as 2, 1.5, 2.0.
            parcel.readInt().let {
                while (it != size) {
                    add(parcel.readDouble())
                }
            }
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(saleMonths)
        parcel.writeInt(saleValue.size)
        saleValue.forEach {
            parcel.writeDouble(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrendsDetailModel> {
            override fun createFromParcel(parcel: Parcel): TrendsDetailModel {
                return TrendsDetailModel(parcel)
            }

            override fun newArray(size: Int): Array<TrendsDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
