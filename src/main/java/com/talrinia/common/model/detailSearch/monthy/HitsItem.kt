/*
 * Holds one search hit and its sort values, parcelled by hand. Creator reads the fields back in
 * the same order that writeToParcel wrote them.
 */
package com.talrinia.common.model.detailSearch.monthy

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
	val sort: List<String?>? = null,

	@field:SerializedName("_score")
	val score: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings need no flag, because writeString accepts null and readString returns it.
		parcel.writeString(index)
		parcel.writeString(type)
		if (source == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			source.writeToParcel(parcel, flags)
		}
		parcel.writeString(id)
		// writeStringList stores the size along with the entries and handles a null list.
		// createStringArrayList reads it back.
		parcel.writeStringList(sort)
		// writeInt cannot take null, so score is preceded by a 1 or 0 flag.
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

	class Creator : Parcelable.Creator<HitsItem> {
		override fun createFromParcel(parcel: Parcel): HitsItem {
			// The arguments follow the write order: index, type, source, id, sort, score.
			return HitsItem(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcelableCreator<Source>().createFromParcel(parcel),
				parcel.readString(),
				parcel.createStringArrayList(),
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<HitsItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HitsItem> = Creator()
	}
}
