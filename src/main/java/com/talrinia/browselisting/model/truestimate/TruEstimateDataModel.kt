/*
 * Holds the property details entered for an estimate as mutable nullable fields and passes them
 * between Android components through a Parcel. writeToParcel writes eighteen strings and then the
 * service charge, and the Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR rebuilds instances through that constructor.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.common.model.LocationInfo

data class TruEstimateDataModel(
    var userId: String?,
    var bayutLocationID: String?,
    var bayutPropertyTypeID: String?,
    var propertyNumber: String?,
    var dewaPremiseNumber: String?,
    var titleDeedNumber: String?,
    var titleDeedYear: String?,
    var titleDeedType: String?,
    var bedrooms: String?,
    var bedsListCount: String?,
    var builtUpAreaSQFT: String?,
    var plotAreaSQFT: String?,
    var mortgageStatus: String?,
    var propertyView: String?,
    var upgradation: String?,
    var furnishingStatus: String?,
    var propertyCompletionStatus: String?,
    var parentLocationId:String?,
    var serviceChargeAmount: Double?

) : Parcelable {
    /**
     * Declared outside the primary constructor, so it is not written to the parcel, comes back
     * null after unparcelling, and takes no part in equals, hashCode, toString or copy.
     */
    var bayutLocationInfo: LocationInfo? = null

    /**
     * Reads are positional: each readString fills the next constructor parameter, so adding a
     * field here without a matching write at the same position in writeToParcel shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(bayutLocationID)
        parcel.writeString(bayutPropertyTypeID)
        parcel.writeString(propertyNumber)
        parcel.writeString(dewaPremiseNumber)
        parcel.writeString(titleDeedNumber)
        parcel.writeString(titleDeedYear)
        parcel.writeString(titleDeedType)
        parcel.writeString(bedrooms)
        parcel.writeString(bedsListCount)
        parcel.writeString(builtUpAreaSQFT)
        parcel.writeString(plotAreaSQFT)
        parcel.writeString(mortgageStatus)
        parcel.writeString(propertyView)
        parcel.writeString(upgradation)
        parcel.writeString(furnishingStatus)
        parcel.writeString(propertyCompletionStatus)
        parcel.writeString(parentLocationId)
        // presence flag first, then the value if there is one
        if (serviceChargeAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // With serviceChargeAmount = 1500.0 this writes 1 and then 1500.0, and the reader
            // restores 1500.0; a null writes only 0, so the reader never calls readDouble. The
            // cast is needed because a var property cannot be smart-cast after the null check.
            parcel.writeDouble(serviceChargeAmount as Double)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that its static field has the name the Android framework
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TruEstimateDataModel> {
        override fun createFromParcel(parcel: Parcel): TruEstimateDataModel {
            return TruEstimateDataModel(parcel)
        }

        override fun newArray(size: Int): Array<TruEstimateDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
