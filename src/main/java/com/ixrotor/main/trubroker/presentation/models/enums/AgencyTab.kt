/*
 * Agency screen tabs that cross Parcels as their constant name: writeToParcel writes the name, and
 * the nested creator turns it back into a constant with valueOf.
 */
package com.ixrotor.main.trubroker.presentation.models.enums

import android.os.Parcel
import android.os.Parcelable

enum class AgencyTab : Parcelable {
    OVERVIEW, PROPERTIES, ABOUT, REVIEWS, AGENTS, TRANSACTIONS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgencyTab> = AgentProfileTabCreator()
    }

    class AgentProfileTabCreator : Parcelable.Creator<AgencyTab> {
        override fun createFromParcel(parcel: Parcel): AgencyTab {
            // This throws if the string read is null or does not name a constant of this enum.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AgencyTab?> {
            return arrayOfNulls(size)
        }
    }
}
