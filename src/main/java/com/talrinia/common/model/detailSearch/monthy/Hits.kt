/*
 * Holds the hits section of a Gson-mapped search result and parcels it by hand. writeToParcel
 * writes the fields in a fixed order, and Creator reads them back in that same order.
 */
package com.talrinia.common.model.detailSearch.monthy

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
) : Parcelable {

	/**
	 * Each nullable value gets a leading flag, 1 for present or 0 for null. For example, hits =
	 * [a, null] writes 1, 2, 1, then a's fields, then 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (hits == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(hits.size)
			for (_hits in hits) {
				if (_hits == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					_hits.writeToParcel(parcel, flags)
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

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Hits> {
		override fun createFromParcel(parcel: Parcel): Hits {
			val hits: ArrayList<HitsItem?>?
			if (parcel.readInt() == 0) {
				hits = null
			} else {
				val size = parcel.readInt()
				hits = ArrayList(size)
				repeat(size) {
					// A 0 flag gives a null entry, so nulls inside the list are kept.
					hits.add(if (parcel.readInt() == 0) null else HitsItem.CREATOR.createFromParcel(parcel))
				}
			}
			val total = if (parcel.readInt() == 0) null else parcelableCreator<Total>().createFromParcel(parcel)
			val maxScore = if (parcel.readInt() != 0) parcel.readInt() else null
			return Hits(hits, total, maxScore)
		}

		override fun newArray(size: Int): Array<Hits?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField makes CREATOR a static field, which is where Android looks for it.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Hits> = Creator()
	}
}
