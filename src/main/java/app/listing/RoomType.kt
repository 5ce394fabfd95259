/*
 * Describes one room type with its count, starting price, units, hide flags and nested Rooms, and
 * flattens it into a Parcel. The rooms are written as a size followed by each Room's own fields,
 * in the middle of the field sequence, so the constructor must read the list at exactly that
 * point.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable

data class RoomType(
    val title: String,
    val roomCount: Int,
    val startingPrice: String,
    val rooms: List<Room>,
    val areaUnit: String,
    val hideArea: Boolean,
    val currencyUnit: String,
    val hidePrice: Boolean,
    val hideFloorPlan: Boolean
): Parcelable {
    /**
     * Rooms are read by calling Room's creator once per counted entry. For example, a written size
     * of 3 consumes three full Room records before areaUnit is read.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        List(parcel.readInt()) { Room.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(roomCount)
        out.writeString(startingPrice)
        out.writeInt(rooms.size)
        for (room in rooms) {
            room.writeToParcel(out, flags)
        }
        out.writeString(areaUnit)
        out.writeInt(if (hideArea) 1 else 0)
        out.writeString(currencyUnit)
        out.writeInt(if (hidePrice) 1 else 0)
        out.writeInt(if (hideFloorPlan) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomType> = object : Parcelable.Creator<RoomType> {
            override fun createFromParcel(parcel: Parcel): RoomType {
                return RoomType(parcel)
            }

            override fun newArray(size: Int): Array<RoomType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
