/*
 * Holds a report result that Gson fills from JSON keys such as "preview" and "user_input", and
 * lets that result pass between Android components as a Parcelable. The secondary constructor
 * reads the fields in exactly the order writeToParcel writes them. CREATOR sends all unparceling
 * through that constructor.
 */
package com.ixrotor.main.models

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.browselisting.model.truestimate.ConfirmDetailsDataModel
import com.talrinia.browselisting.model.truestimate.TruEstimateDataModel
import com.talrinia.browselisting.model.truestimate.TruEstimatePropertyDataModel
import com.google.gson.annotations.SerializedName

data class TruEstimateReportModel(
    @SerializedName("preview")
    val isPreview: Boolean,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("property_found")
    val isPropertyFound: Boolean,
    @SerializedName("report_id")
    val reportId: String?,
    @SerializedName("user_input")
    val dataModel: TruEstimateDataModel,
    @SerializedName("confirm_details_default")
    val confirmDetailsModel: ConfirmDetailsDataModel?,
    @SerializedName("property_details")
    val propertyDetails: TruEstimatePropertyDataModel?,

    ) : Parcelable {
    /**
     * Booleans come back as ints, where any nonzero value means true. userId and dataModel are
     * force-unwrapped, so a parcel holding null for either throws NullPointerException. reportId
     * and the two optional models may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable<TruEstimateDataModel>(TruEstimateReportModel::class.java.classLoader)!!,
        parcel.readParcelable<ConfirmDetailsDataModel>(TruEstimateReportModel::class.java.classLoader),
        parcel.readParcelable<TruEstimatePropertyDataModel>(TruEstimateReportModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the constructor's read order. If a field is added here
        // without the same change there, every later read is shifted.
        parcel.writeInt(if (isPreview) 1 else 0)
        parcel.writeString(userId)
        parcel.writeInt(if (isPropertyFound) 1 else 0)
        parcel.writeString(reportId)
        parcel.writeParcelable(dataModel, flags)
        parcel.writeParcelable(confirmDetailsModel, flags)
        parcel.writeParcelable(propertyDetails, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruEstimateReportModel> = object : Parcelable.Creator<TruEstimateReportModel> {
            override fun createFromParcel(parcel: Parcel): TruEstimateReportModel {
                return TruEstimateReportModel(parcel)
            }

            override fun newArray(size: Int): Array<TruEstimateReportModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
