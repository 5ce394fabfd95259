/*
 * Holds one room's title, area and price ranges as strings, floor-plan image ids and three hide
 * flags, and flattens them into a Parcel. writeToParcel and the Parcel constructor must list the
 * fields in the same order, since Parcel values carry no names.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable

data class Room(
    var title: String = "",
    val areaMin: String,
    val areaMax: String,
    val hideArea: Boolean,
    val priceMin: String,
    val priceMax: String,
    val hidePrice: Boolean,
    val floorPlanImageIds: List<String>,
    val hideFloorPlan: Boolean
) : Parcelable {
    /**
     * Each readString is asserted non-null, so a Parcel holding a null string throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(areaMin)
        out.writeString(areaMax)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (hideArea) 1 else 0)
        out.writeString(priceMin)
        out.writeString(priceMax)
        out.writeInt(if (hidePrice) 1 else 0)
        out.writeStringList(floorPlanImageIds)
        out.writeInt(if (hideFloorPlan) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {
            override fun createFromParcel(parcel: Parcel): Room {
                return Room(parcel)
            }

            override fun newArray(size: Int): Array<Room?> {
                return arrayOfNulls(size)
            }
        }
    }
}
