/*
 * Models one search hit: its index, type, id, source document, sort values and score. Gson fills
 * it from underscore-prefixed JSON keys, and it can be passed between Android components as a
 * Parcelable. Strings go through writeString and readString, which handle null themselves, so only
 * source, sort and score carry presence flags. The write order and the read order must match
 * exactly: index, type, source, id, sort, score.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class HitsItem(

	@field:SerializedName("_index")
	val index: String? = null,

	@field:SerializedName("_type")
	val type: String? = null,

	@field:SerializedName("_source")
	val source: Source? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("sort")
	val sort: List<Long?>? = null,

	@field:SerializedName("_score")
	val score: Int? = null
):Parcelable{
	// Each nullable non-string value is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcelableCreator<Source>().createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else {
			// Each sort value is read as a long behind its own flag. For example, the list [5,
			// null] appears as 1, 2, 1, 5, 0.
			val size = parcel.readInt()
			ArrayList<Long?>(size).apply {
				repeat(size) {
					add(if (parcel.readInt() == 0) null else parcel.readLong())
				}
			}
		},
		if (parcel.readInt() == 0) null else parcel.readInt()) {
	}
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(index)
		parcel.writeString(type)
		if (source == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Source writes its own fields right after its flag, and the constructor reads them
			// back through the creator of Source.
			source.writeToParcel(parcel, flags)
		}
		parcel.writeString(id)
		if (sort == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sort.size)
			for (value in sort) {
				if (value == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					parcel.writeLong(value)
				}
			}
		}
		// A present score is written as the flag 1 followed by the int, and a null score as 0
		// alone.
		if (score == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(score)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Lets Android rebuild a HitsItem from a Parcel. Hits also uses it to read each list entry.
	 */
	companion object CREATOR : Parcelable.Creator<HitsItem> {
		override fun createFromParcel(parcel: Parcel): HitsItem {
			return HitsItem(parcel)
		}

		override fun newArray(size: Int): Array<HitsItem?> {
			return arrayOfNulls(size)
		}
	}

}
