/*
 * Holds one agency review, which Gson fills from the JSON keys named in SerializedName and Android
 * passes between components as a Parcelable. writeToParcel writes all seven fields in declaration
 * order, and AgencyReviewCreator reads them back in that order with matching types.
 */
package com.ixrotor.main.trubroker.presentation.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The property names do not always match their keys: review reads the JSON "comment" key and
 * agentImage reads "agentPhotoID".
 */
data class AgencyReview(
    @SerializedName("externalID")
    val externalID: String,
    @SerializedName("comment")
    val review: String,
    @SerializedName("rating")
    val rating: Double,
    @SerializedName("reviewerName")
    val reviewerName: String,
    @SerializedName("createdAt")
    val createdAt: Double,
    @SerializedName("agentName")
    val agentName: String,
    @SerializedName("agentPhotoID")
    val agentImage: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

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
         * Each read must match the type and position of its write, with strings and doubles
         * interleaved. Each !! throws if a string slot holds null.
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
