/*
 * Parcelable UI model that is written and read field by field by hand. writeToParcel and the
 * Parcel constructor must keep the same field order and encodings: a presence flag before the
 * review count, a size before the regulatory info list, and booleans as ints. isChanged is not a
 * constructor parameter, so it is never parcelled and is true again after reading.
 */
package com.talrinia.browselisting.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.model.Agent

data class LegacyAgencyUiModel(
    var regulatoryAuthorityTitle: String?,
    var agent: Agent?,
    var reviewsCount: Int?,
    var regulatoryInfo: List<RegulatoryInfo>,
    var isPermitNumberValid:Boolean,
    var permitRedirectUrl:String,
    var showSeeMore: Boolean
) : Parcelable {
    var isChanged: Boolean = true
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(LegacyAgencyUiModel::class.java.classLoader),
        // A leading 0 marks a null count; otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        ArrayList<RegulatoryInfo>().apply {
            // This reads the count written by writeToParcel, then builds each entry with the
            // parcelize creator, which reads back the data that each element wrote itself.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(kotlinx.parcelize.parcelableCreator<RegulatoryInfo>().createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regulatoryAuthorityTitle)
        parcel.writeParcelable(agent, flags)
        val count = reviewsCount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeInt(regulatoryInfo.size)
        regulatoryInfo.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPermitNumberValid) 1 else 0) // Write Boolean as Int
        parcel.writeString(permitRedirectUrl)
        parcel.writeInt(if (showSeeMore) 1 else 0) // Write Boolean as Int
    }

    override fun describeContents(): Int {
        return 0 // Typically 0 unless you use FileDescriptors
    }

    /**
     * It is named CREATOR because the Android framework looks up that field to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<LegacyAgencyUiModel> {
        override fun createFromParcel(parcel: Parcel): LegacyAgencyUiModel {
            return LegacyAgencyUiModel(parcel)
        }

        override fun newArray(size: Int): Array<LegacyAgencyUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
