/*
 * Holds one agent review, read from JSON through the Gson key names (the "comment" key fills
 * review) and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the fields in the same order: string, string, double, string, double.
 */
package com.ixrotor.main.trubroker.presentation.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AgentReview(
    @SerializedName("externalID")
    val externalID : String,
    @SerializedName("comment")
    val review : String,
    @SerializedName("rating")
    val rating : Double,
    @SerializedName("reviewerName")
    val reviewerName : String,
    @SerializedName("createdAt")
    val createdAt : Double
) : Parcelable{
    /**
     * Reads fields back in the exact order writeToParcel wrote them; the !! makes a null string in
     * the parcel throw rather than build a review with a missing field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalID)
        parcel.writeString(review)
        parcel.writeDouble(rating)
        parcel.writeString(reviewerName)
        parcel.writeDouble(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentReview> = object : Parcelable.Creator<AgentReview> {
            override fun createFromParcel(parcel: Parcel): AgentReview {
                return com.ixrotor.main.trubroker.presentation.models.AgentReview(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<AgentReview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
