/*
 * Carries a set of broker search filters across Android component boundaries through hand-written
 * Parcelable serialization. writeToParcel emits the fields in one fixed order and
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must change both methods together. Enums travel as their names, the two category types
 * and locations as parcelables, and each list as a count followed by its elements.
 */
package com.ixrotor.main.trubroker.presentation.models

import android.os.Parcel
import android.os.Parcelable
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.LocationInfo
import kotlinx.parcelize.parcelableCreator

data class TruBrokerFilterModel(
    val type: TruBrokerType,
    val purpose: PurposeType,
    val categoryTypeBuy: CategoryType,
    val categoryTypeRent: CategoryType,
    val completionStatus: CompletionStatusEnum,
    val locations: List<LocationInfo>,
    val agents: List<TruBrokerListingModel.BrokerModel>,
    val agencies: List<TruBrokerListingModel.AgencyModel2>,
    val languages: List<Language>,
    val showTruBrokersOnly: Boolean = false,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums are stored by name, so renaming or removing a constant makes valueOf throw
        // IllegalArgumentException when an older parcel is read.
        out.writeString(this.type.name)
        out.writeString(this.purpose.name)
        out.writeParcelable(this.categoryTypeBuy, flags)
        out.writeParcelable(this.categoryTypeRent, flags)
        out.writeString(this.completionStatus.name)
        // Each list is prefixed by its size: two locations write 2 and then two parcelables, and
        // the reader repeats readInt() times.
        out.writeInt(locations.size)
        locations.forEach { item ->
            out.writeParcelable(item, flags)
        }
        out.writeInt(agents.size)
        // Agents, agencies and languages are written by their own writeToParcel with no class
        // header, so the reader must call each type's creator directly rather than readParcelable.
        agents.forEach { item ->
            item.writeToParcel(out, flags)
        }

        out.writeInt(agencies.size)
        agencies.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeInt(languages.size)
        languages.forEach { item ->
            item.writeToParcel(out, flags)
        }
        // The flag is stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(if (showTruBrokersOnly == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TruBrokerFilterModel> {
        override fun createFromParcel(parcel: Parcel): TruBrokerFilterModel {
            // readParcelable needs this loader to resolve the concrete classes written by
            // writeParcelable for the category types and locations.
            val loader = TruBrokerFilterModel::class.java.classLoader!!
            return TruBrokerFilterModel(

                TruBrokerType.valueOf(parcel.readString()!!),
                PurposeType.valueOf(parcel.readString()!!),
                parcel.readParcelable(loader)!!,
                parcel.readParcelable(loader)!!,
                CompletionStatusEnum.valueOf(parcel.readString()!!),
                mutableListOf<LocationInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(loader)!!)
                    }
                },
                mutableListOf<TruBrokerListingModel.BrokerModel>().apply {
                    repeat(times = parcel.readInt()) {
                        // parcelableCreator looks up the generated creator of the type, which
                        // matches the header-less data written above.
                        add(element = parcelableCreator<TruBrokerListingModel.BrokerModel>().createFromParcel(parcel))
                    }
                },
                mutableListOf<TruBrokerListingModel.AgencyModel2>().apply {
                    repeat(times = parcel.readInt()) {
                        add(element = parcelableCreator<TruBrokerListingModel.AgencyModel2>().createFromParcel(parcel))
                    }
                },
                mutableListOf<Language>().apply {
                    repeat(times = parcel.readInt()) {
                        add(element = Language.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
            )
        }

        /**
         * Required by the Parcelable.Creator contract when a platform API builds an array of this
         * type; every slot starts null.
         */
        override fun newArray(size: Int): Array<TruBrokerFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
