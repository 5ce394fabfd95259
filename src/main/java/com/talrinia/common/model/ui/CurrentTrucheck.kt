/*
 * CurrentTrucheck is a Gson model, mapped by its SerializedName keys, that is also passed as a
 * Parcelable through a hand-written layout. writeToParcel and CREATOR.createFromParcel must use
 * the same order: the id behind a presence flag, then createdAt, startDate and endDate, then
 * status, disposition and reason, each behind its own flag. Changing the fields means changing
 * both sides together.
 */
package com.talrinia.common.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CurrentTrucheck(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("end_date")
    val endDate: String? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("disposition")
    val disposition: Disposition? = null,

    @SerializedName("reason")
    val reason: Reason? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CurrentTrucheck> {
        /**
         * Reads in the same order writeToParcel writes. A flag of 0 gives null and reads nothing
         * more for that field. Status and Reason are rebuilt through parcelableCreator, and
         * Disposition through its own CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = CurrentTrucheck(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Status>().createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { Disposition.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Reason>().createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<CurrentTrucheck>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null id writes a flag and then the value, so id 7 becomes 1, 7. A null id writes
        // only 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(createdAt)
        parcel.writeString(startDate)
        parcel.writeString(endDate)

        // Each nested object writes its fields inline after its flag, so its own creator must read
        // exactly that layout back.
        status?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        disposition?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        reason?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
