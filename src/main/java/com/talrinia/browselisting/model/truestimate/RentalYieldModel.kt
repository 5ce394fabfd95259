/*
 * Holds rental-yield and purchase-cost figures parsed by Gson and moves them through a Parcel. The
 * values go out in declaration order; the two nullable ones, annualMaintenance and costToPurchase,
 * are each preceded by a 0/1 int saying whether a double follows. The Parcel constructor must
 * consume the same sequence, so adding or reordering a field means editing both sides together.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RentalYieldModel(
    @SerializedName("gross_rental_yield") val grossRentalYield: Double,
    @SerializedName("annual_maintenance") val annualMaintenance: Double?,
    @SerializedName("purchase_fees") val costToPurchase: Double?,
    @SerializedName("dld_fees") val dldFees: Double,
    @SerializedName("registration_trustee_fees") val registrationTrusteeFees: Double,
    @SerializedName("mortgage_registration_fees") val mortgageRegistrationFees: Double,
    @SerializedName("agency_fees") val agencyFees: Double,
    @SerializedName("bank_arrangement_fees") val bankArrangementFees: Double,
    @SerializedName("mortgage_valuation") val mortgageValuation: Double
): Parcelable {
    /**
     * Each nullable field reads its flag first; when the flag is 0 no double is read, so the next
     * readDouble belongs to the following field. Example: annualMaintenance null and
     * costToPurchase 1500.0 arrive as grossRentalYield's double, int 0, int 1, double 1500.0, then
     * dldFees.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(grossRentalYield)
        // Writing only the 0 flag, with no placeholder double, keeps the reader aligned; an extra
        // double here would push every later fee one slot out of place.
        if (annualMaintenance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(annualMaintenance)
        }
        if (costToPurchase == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(costToPurchase)
        }
        // The remaining six values are non-null, so they are written bare with no flag, matching
        // the plain readDouble calls above.
        parcel.writeDouble(dldFees)
        parcel.writeDouble(registrationTrusteeFees)
        parcel.writeDouble(mortgageRegistrationFees)
        parcel.writeDouble(agencyFees)
        parcel.writeDouble(bankArrangementFees)
        parcel.writeDouble(mortgageValuation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RentalYieldModel> {
        override fun createFromParcel(parcel: Parcel): RentalYieldModel {
            return RentalYieldModel(parcel)
        }

        override fun newArray(size: Int): Array<RentalYieldModel?> {
            return arrayOfNulls(size)
        }
    }
}
