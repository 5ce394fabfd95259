package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Matches a JSON object whose transaction sits under the "fields" key, and parcels it by handing
 * the work to the nested model. It writes no bytes of its own, so its parcel form is exactly the
 * model's, and the Parcel constructor reads it back with the model's CREATOR.
 */
data class TransactedPropertyWrapper(
    @SerializedName("fields")
    val fields: TransactedPropertyModel
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        TransactedPropertyModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fields.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactedPropertyWrapper> {
            override fun createFromParcel(parcel: Parcel): TransactedPropertyWrapper {
                return TransactedPropertyWrapper(parcel)
            }

            override fun newArray(size: Int): Array<TransactedPropertyWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
