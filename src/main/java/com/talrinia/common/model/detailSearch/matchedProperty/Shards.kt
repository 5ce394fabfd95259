/*
 * Holds four nullable shard counts that Gson fills from the JSON keys named in the annotations,
 * and lets them travel through an Android Parcel. writeToParcel and CREATOR must agree field by
 * field. Each count becomes a presence flag, 0 for null, or 1 followed by the value. The counts
 * are written and read in the order total, failed, successful, skipped.
 */
package com.talrinia.common.model.detailSearch.matchedProperty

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


    override fun describeContents(): Int = 0

    /**
     * For total=5 with the other three null, the parcel holds 1, 5, 0, 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (total == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(total)
        }
        if (failed == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(failed)
        }
        if (successful == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(successful)
        }
        if (skipped == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(skipped)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shards> = object : Parcelable.Creator<Shards> {
            // Kotlin evaluates constructor arguments left to right, so each flag read comes just
            // before the read of its value.
            override fun createFromParcel(parcel: Parcel): Shards = Shards(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<Shards?> = arrayOfNulls(size)
        }
    }
}
