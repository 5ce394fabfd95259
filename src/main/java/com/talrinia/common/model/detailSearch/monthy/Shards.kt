/*
 * Holds four nullable shard counts from a search response and lets them pass through an Android
 * Parcel inside MonthlyPriceTrendResponse. Each count is written as an int flag, 0 for null and 1
 * for present, then the value when present. The Creator reads the flag and value pairs back in the
 * same order: total, failed, successful, skipped.
 */
package com.talrinia.common.model.detailSearch.monthy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Shards(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("failed")
    val failed: Int? = null,
    @SerializedName("successful")
    val successful: Int? = null,
    @SerializedName("skipped")
    val skipped: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null count writes only its 0 flag. So Shards(total = 5) takes five ints: 1, 5, 0, 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(total)
        }
        if (failed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(failed)
        }
        if (successful == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(successful)
        }
        if (skipped == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skipped)
        }
    }

    class Creator : Parcelable.Creator<Shards> {
        override fun createFromParcel(parcel: Parcel): Shards {
            // Arguments are evaluated left to right, so each flag read comes just before its value
            // read. Reordering the fields on either side would shift every later value.
            return Shards(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Shards?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<Shards> = Creator()
    }
}
