/*
 * Groups a property type's integer image value, title and room types, and flattens them into a
 * Parcel. writeToParcel writes image, title, list size, then each RoomType, and the Parcel
 * constructor reads back in that same order.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable

data class AvailableUnit(
    val propertyTypeImage: Int,
    val propertyTypeTitle: String,
    val roomTypes: List<RoomType>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        List(parcel.readInt()) { RoomType.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(propertyTypeImage)
        out.writeString(propertyTypeTitle)
        // The size goes first so the reader knows how many RoomType records to build before the
        // Parcel ends.
        out.writeInt(roomTypes.size)
        for (roomType in roomTypes) {
            roomType.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableUnit> = object : Parcelable.Creator<AvailableUnit> {
            override fun createFromParcel(parcel: Parcel): AvailableUnit {
                return AvailableUnit(parcel)
            }

            override fun newArray(size: Int): Array<AvailableUnit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
