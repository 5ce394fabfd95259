/*
 * Lists the two seller kinds and makes them Parcelable by writing only the constant's name.
 * CREATOR reads that name back and resolves it with valueOf, so the type number never crosses the
 * parcel.
 */
package com.talrinia.common.enums

import android.os.Parcel
import android.os.Parcelable

enum class SellerEntityType(var type: Int) : Parcelable {
    AGENT(0),
    AGENCY(1);

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerEntityType?> = object : Parcelable.Creator<SellerEntityType?> {
            override fun createFromParcel(parcel: Parcel): SellerEntityType {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // !! throws if the parcel held a null string.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SellerEntityType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
