/*
 * Holds three nullable strings from the JSON keys avg_psf, community_id and prev_avg_psf, and
 * makes them Parcelable. Parcel string writes and reads carry null directly, so no presence flags
 * are needed. Only the field order must match on both sides.
 */
package com.talrinia.common.model.detailSearch.quarterly

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("avg_psf")
    val avgPsf: String? = null,
    @SerializedName("community_id")
    val communityId: String? = null,
    @SerializedName("prev_avg_psf")
    val prevAvgPsf: String? = null
) : Parcelable {
    /**
     * Positional reads map onto avgPsf, communityId and prevAvgPsf in that order, matching
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avgPsf)
        out.writeString(communityId)
        out.writeString(prevAvgPsf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source {
            return Source(parcel)
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }
}
