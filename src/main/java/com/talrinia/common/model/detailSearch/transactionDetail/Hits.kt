/*
 * Models a search result's hit list, total and max score, which Gson fills from JSON keys and
 * which can be passed between Android components as a Parcelable. A Parcel stores no field names,
 * so writeToParcel and the Parcel constructor must handle the fields in the same order: hits,
 * total, maxScore. Each HitsItem is written through its own writeToParcel and read back through
 * HitsItem.CREATOR.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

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
	val maxScore: Int? = null
): Parcelable {
	// Each nullable value is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			// The list length comes right after the list's presence flag, and exactly that many
			// flag-and-item pairs are read, so reading stops where total's flag begins.
			val size = parcel.readInt()
			ArrayList<HitsItem?>(size).apply {
				repeat(size) {
					add(if (parcel.readInt() == 0) null else HitsItem.CREATOR.createFromParcel(parcel))
				}
			}
		},
		if (parcel.readInt() == 0) null else parcelableCreator<Total>().createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (hits == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size goes before the elements. For example, [a, null] is written as 1, 2, 1, a's
			// fields, 0, and a null entry takes only its flag.
			parcel.writeInt(hits.size)
			for (item in hits) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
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
			parcel.writeInt(maxScore)
		}
	}

	/**
	 * No file descriptors are written, so the content flags are 0.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so Android can rebuild a Hits from a Parcel through the secondary constructor,
	 * and newArray returns a null-filled array.
	 */
	companion object CREATOR : Parcelable.Creator<Hits> {
		override fun createFromParcel(parcel: Parcel): Hits {
			return Hits(parcel)
		}

		override fun newArray(size: Int): Array<Hits?> {
			return arrayOfNulls(size)
		}
	}

}
