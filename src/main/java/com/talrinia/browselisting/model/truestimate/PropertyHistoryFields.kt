/*
 * Holds one property transaction record as Gson maps it from JSON, and flattens it into a Parcel
 * and back. The Parcel constructor reads values in exactly the order writeToParcel writes them, so
 * changing either side alone shifts every later value. purposeId sorts the record into rent or
 * sale from its category key.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable

import com.talrinia.common.enums.PurposeEnum

import com.google.gson.annotations.SerializedName

data class PropertyHistoryFields(
    @SerializedName("transaction_amount")
    val transactionAmount: Double,
    @SerializedName("date_transaction_nk")
    val saleTransactionDate: String,
    @SerializedName("date_start_nk")
    val rentTransactionDate: String,
    @SerializedName("rent_contract_renewal_status_name")
    val rentContractStatus: String?,
    @SerializedName("rent_contract_duration_months")
    val rentContractDuration: Int?,
    @SerializedName("transaction_category_sk")
    val transactionCategorySk: String
) : Parcelable {
    /**
     * The three non-null strings use !!, so a parcel carrying null in any of those slots throws
     * here instead of building an object; the duration is read only when its preceding int is
     * nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(transactionAmount)
        parcel.writeString(saleTransactionDate)
        parcel.writeString(rentTransactionDate)
        parcel.writeString(rentContractStatus)
        // Presence flag followed by the value, matching the read side
        if (rentContractDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rentContractDuration)
        }
        parcel.writeString(transactionCategorySk)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PropertyHistoryFields> {
        override fun createFromParcel(parcel: Parcel): PropertyHistoryFields {
            return PropertyHistoryFields(parcel)
        }

        override fun newArray(size: Int): Array<PropertyHistoryFields?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Computed on every access from transactionCategorySk rather than stored, so it is never
     * parceled.
     */
    val purposeId: String
        get() {
            // The match is a case-sensitive substring test: a key containing "rent" anywhere gives
            // to_rent, while one with "Rent" capitalised does not match and falls through to
            // for_sale like every other key.
            return if (transactionCategorySk.contains("rent")) {
                PurposeEnum.to_rent.id
            } else {
                PurposeEnum.for_sale.id
            }
        }
}
