/*
 * Holds four nullable counts from the JSON keys total, failed, successful and skipped, and makes
 * them Parcelable. Each field goes into the parcel as an int presence flag, then the value only
 * when present. The private constructor reads them back in the same order, so the two must stay in
 * step.
 */
package com.talrinia.common.model.detailSearch.quarterly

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
    /**
     * Kotlin evaluates arguments left to right, so each flag is read before its value. A zero flag
     * reads no value int.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (total == null) {
            // For example, a null total writes just 0, and total = 5 writes 1 then 5.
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, so the companion
     * keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<Shards> {
        override fun createFromParcel(parcel: Parcel): Shards {
            return Shards(parcel)
        }

        override fun newArray(size: Int): Array<Shards?> {
            return arrayOfNulls(size)
        }
    }
}
