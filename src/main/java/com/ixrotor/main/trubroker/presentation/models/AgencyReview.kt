package com.ixrotor.main.trubroker.presentation.models

import android.os.Parcel
import android.os.Parcelable
import vl.c_2

/**
 * The annotation keys differ from two property names: review maps to comment and agentImage to
 * agentPhotoID.
 */
data class AgencyReview(
    @c_2("externalID")
    val externalID: String,
    @c_2("comment")
    val review: String,
    @c_2("rating")
    val rating: Double,
    @c_2("reviewerName")
    val reviewerName: String,
    @c_2("createdAt")
    val createdAt: Double,
    @c_2("agentName")
    val agentName: String,
    @c_2("agentPhotoID")
    val agentImage: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, with rating third and createdAt fifth
     * as the only doubles.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(externalID)
        out.writeString(review)
        out.writeDouble(rating)
        out.writeString(reviewerName)
        out.writeDouble(createdAt)
        out.writeString(agentName)
        out.writeString(agentImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgencyReview> = AgencyReviewCreator()
    }


    class AgencyReviewCreator : Parcelable.Creator<AgencyReview> {
        /**
         * Each !! throws if a string was written as null; writeToParcel only writes non-null
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): AgencyReview {
            return AgencyReview(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AgencyReview?> {
            return arrayOfNulls(size)
        }
    }
}
