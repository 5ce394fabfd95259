/*
 * Holds a parsed search response with shard counts, hits, a took count and a timeout flag, and
 * lets it pass through an Android Parcel. writeToParcel writes each field as an int marker, 0 for
 * null and 1 for present, followed by the value. Creator.createFromParcel reads the same markers
 * in the same order and rebuilds the object. The nested objects write and read through their own
 * writeToParcel and CREATOR.
 */
package com.talrinia.common.model.detailSearch.monthy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MonthlyPriceTrendResponse(
    @SerializedName("_shards")
    val shards: Shards? = null,
    @SerializedName("hits")
    val hits: Hits? = null,
    @SerializedName("took")
    val took: Int? = null,
    @SerializedName("timed_out")
    val timedOut: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel has no keys, so the write order here must match the argument order in
     * createFromParcel. For example, a response with only took = 12 writes 0, 0, 1, 12, 0.
     */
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
            // The Boolean is stored as an int, 1 for true and 0 for false, and is read back as
            // true when nonzero.
            out.writeInt(if (timedOut) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<MonthlyPriceTrendResponse> {
        override fun createFromParcel(parcel: Parcel): MonthlyPriceTrendResponse {
            // Kotlin evaluates arguments left to right, so each marker read comes just before its
            // value read.
            return MonthlyPriceTrendResponse(
                if (parcel.readInt() == 0) null else Shards.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Hits.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MonthlyPriceTrendResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * name.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<MonthlyPriceTrendResponse> = Creator()
    }
}
