/*
 * Holds the hits part of the response: a list of items that may be null, a total and a max score.
 * It copies these through a Parcel. createFromParcel must mirror writeToParcel value by value,
 * because the Parcel stores only a flat sequence with no keys.
 */
package com.talrinia.common.model.detailSearch.buildingDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Hits(

	@field:SerializedName("hits")
	val hits: List<HitsItem?>? = null,

	@field:SerializedName("total")
	val total: Total? = null,

	@field:SerializedName("max_score")
	val maxScore: Double? = null
) : Parcelable {

	// Each nullable field (and each list item) is written as a presence flag (0/1) followed by its value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (hits == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size is written before the items so the reader knows how many flag/item pairs
			// follow. For example, [item, null] is written as 1, 2, 1, the item's data, 0.
			parcel.writeInt(hits.size)
			for (item in hits) {
				if (item == null) {
					parcel.writeInt(0)
					// A null item writes only its 0 flag, so the reader reads no item data after
					// that flag.
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
		if (total == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			total.writeToParcel(parcel, flags)
		}
		if (maxScore == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(maxScore)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Hits> {
		override fun createFromParcel(parcel: Parcel): Hits {
			val list: ArrayList<HitsItem?>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				val count = parcel.readInt()
				// ArrayList(count) only sets the starting capacity. The list starts empty and is
				// filled by add, so null entries keep their positions.
				list = ArrayList(count)
				var i = 0
				while (i != count) {
					list.add(if (parcel.readInt() == 0) null else parcelableCreator<HitsItem>().createFromParcel(parcel))
					i++
				}
			}
			val total = if (parcel.readInt() == 0) null else parcelableCreator<Total>().createFromParcel(parcel)
			// The double is read only after a non-zero flag, matching writeToParcel, which writes
			// the value only after a 1.
			val maxScore = if (parcel.readInt() != 0) parcel.readDouble() else null
			return Hits(list, total, maxScore)
		}

		override fun newArray(size: Int): Array<Hits?> {
			return arrayOfNulls(size)
		}
	}
}
