/*
 * Carries an agency's phone and mobile number lists so kotlinx serialization and Android Parcels
 * can move them. writeToParcel writes the phone list and then the mobile list, and the creator
 * reads them back in that same order, so any new field must be added to both at the same position.
 */
package com.ixrotor.main.trubroker.presentation.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixrotor.main.trubroker.presentation.models.AgencyContactModel")
data class AgencyContactModel(
    val phoneNumbers: List<String>,
    val mobileNumbers: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(phoneNumbers)
        out.writeStringList(mobileNumbers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgencyContactModel> = AgencyContactModelCreator()
    }


    class AgencyContactModelCreator : Parcelable.Creator<AgencyContactModel> {
        override fun createFromParcel(parcel: Parcel): AgencyContactModel {
            // Reads the two lists in the order writeToParcel wrote them. Each !! throws if that
            // slot holds a null list.
            return AgencyContactModel(
                parcel.createStringArrayList()!!, parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<AgencyContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
