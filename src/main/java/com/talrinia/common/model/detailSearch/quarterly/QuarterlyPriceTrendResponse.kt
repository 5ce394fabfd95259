/*
 * Holds a search response parsed by Gson and lets it pass between Android components as a
 * Parcelable. writeToParcel writes each nullable field in a fixed order as a presence flag, 0 for
 * null and 1 otherwise, followed by its value. CREATOR.createFromParcel reads the same flags and
 * values back in that same order, so the two methods must change together.
 */
package com.talrinia.common.model.detailSearch.quarterly

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class QuarterlyPriceTrendResponse(

    @field:SerializedName("_shards")
    val shards: Shards? = null,

    @field:SerializedName("hits")
    val hits: Hits? = null,

    @field:SerializedName("took")
    val took: Int? = null,

    @field:SerializedName("timed_out")
    val timedOut: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (shards == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shards.writeToParcel(out, flags)
        }
        if (hits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            hits.writeToParcel(out, flags)
        }
        if (took == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(took)
        }
        if (timedOut == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is written as an Int, so true gives the pair 1, 1 and false gives 1, 0,
            // while null writes only 0.
            out.writeInt(if (timedOut == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuarterlyPriceTrendResponse> {
        /**
         * The arguments are written in read order, and Kotlin evaluates named arguments in the
         * order written; a flag of 0 means the field is null and no value follows it.
         */
        override fun createFromParcel(parcel: Parcel): QuarterlyPriceTrendResponse {
            return QuarterlyPriceTrendResponse(
                shards = if (parcel.readInt() == 0)
                    null
                else
                    Shards.CREATOR.createFromParcel(parcel),
                hits = if (parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<Hits>().createFromParcel(parcel),
                took = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                timedOut = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<QuarterlyPriceTrendResponse?> {
            return arrayOfNulls(size)
        }
    }
}
