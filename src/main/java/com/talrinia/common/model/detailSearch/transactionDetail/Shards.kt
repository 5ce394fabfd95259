/*
 * Models the shard counts of a search response (total, failed, successful and skipped), which Gson
 * reads and which can be passed between Android components as a Parcelable. Each field is a
 * nullable Int, written as a flag and then the value, in the fixed order that the Parcel
 * constructor reads back.
 */
package com.talrinia.common.model.detailSearch.transactionDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Shards(

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("failed")
	val failed: Int? = null,

	@field:SerializedName("successful")
	val successful: Int? = null,

	@field:SerializedName("skipped")
	val skipped: Int? = null
): Parcelable {
	// Each value is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	/**
	 * A null field takes one int in the parcel and a present field takes two, so four present
	 * fields take eight ints and four null fields take four.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (total == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(total)
		}
		if (failed == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(failed)
		}
		if (successful == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(successful)
		}
		if (skipped == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(skipped)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Lets Android rebuild a Shards from a Parcel through the secondary constructor.
	 */
	companion object CREATOR : Parcelable.Creator<Shards> {
		override fun createFromParcel(parcel: Parcel): Shards {
			return Shards(parcel)
		}

		override fun newArray(size: Int): Array<Shards?> {
			return arrayOfNulls(size)
		}
	}

}
