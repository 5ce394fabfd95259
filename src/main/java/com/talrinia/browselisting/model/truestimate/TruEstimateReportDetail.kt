/*
 * Carries a valuation report that Gson parses from upper-case JSON keys, and lets it pass through
 * an Android Parcel as one object. writeToParcel writes the six doubles and then each nested model
 * in declaration order. CREATOR.createFromParcel reads them back in exactly that order, so the two
 * methods must change together. The optional trends value is preceded by a 0/1 presence flag, and
 * the history list by its element count; the other nested models are written with no null marker.
 */
package com.talrinia.browselisting.model.truestimate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TruEstimateReportDetail (@SerializedName("TRUVALUE_SALE") val truEstimateSaleValue:Double,
                                    @SerializedName("TRUVALUE_RENT") val truEstimateRentValue:Double,
                                    @SerializedName("TRENDS_LAST_6_MONTHS") val trendLastSixMonths:Double,
                                    @SerializedName("TRENDS_MIN") val trendMin:Double,
                                    @SerializedName("TRENDS_MAX") val trendMax:Double,
                                    @SerializedName("TRUVALUE_SALE_PRICE_SQFT") val salePricePerSqft:Double,
                                    @SerializedName("TRUVALUE_CONFIDENCE_SALE") val saleConfidence:TruValueConfidenceModel,
                                    @SerializedName("ROI_CONFIDENCE") val rentConfidence:TruValueConfidenceModel,
                                    @SerializedName("TRENDS") val trends:TrendsModel?,
                                    @SerializedName("RENTAL_YIELD") val rentalYield:RentalYieldModel,
                                    @SerializedName("PROPERTY_DETAILS") val propertyDetailsWrapper: PropertyDetailsWrapperModel,
                                    @SerializedName("INPUTS") val propertyDetails:TruEstimateDataModel,
                                    @SerializedName("PROPERTY_HISTORY") val propertyHistory:List<PropertyHistoryModel>,
                                    @SerializedName("SIMILAR_PROPERTIES") val similarProperties: SimilarPropertiesModel,
                                    @SerializedName("SHOW_RENTAL") val showRental: String
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(truEstimateSaleValue)
        parcel.writeDouble(truEstimateRentValue)
        parcel.writeDouble(trendLastSixMonths)
        parcel.writeDouble(trendMin)
        parcel.writeDouble(trendMax)
        parcel.writeDouble(salePricePerSqft)
        saleConfidence.writeToParcel(parcel, flags)
        rentConfidence.writeToParcel(parcel, flags)
        // A 1 tells the reader that a TrendsModel follows, and a lone 0 marks null; inside let,
        // trends is smart-cast because it is a val.
        trends?.let {
            parcel.writeInt(1)
            trends.writeToParcel(parcel, flags)
        }?: run{parcel.writeInt(0)}
        rentalYield.writeToParcel(parcel, flags)
        propertyDetailsWrapper.writeToParcel(parcel, flags)
        propertyDetails.writeToParcel(parcel, flags)

        // The count goes first so createFromParcel knows how many entries to read; an empty list
        // writes only 0.
        val size = propertyHistory.size
        parcel.writeInt(size)
        for (i in 0 until size) {
            propertyHistory[i].writeToParcel(parcel, flags)
        }
        similarProperties.writeToParcel(parcel, flags)
        parcel.writeString(showRental)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR because the framework looks up a static CREATOR field to rebuild parcelled
    // objects.
    companion object CREATOR : Parcelable.Creator<TruEstimateReportDetail> {

        override fun createFromParcel(parcel: Parcel): TruEstimateReportDetail {

            // Each read mirrors a write in writeToParcel; a missing or reordered read shifts every
            // later value, so reading trendMin before trendLastSixMonths would silently swap them.
            val truEstimateSaleValue = parcel.readDouble()
            val truEstimateRentValue = parcel.readDouble()
            val trendLastSixMonths = parcel.readDouble()
            val trendMin = parcel.readDouble()
            val trendMax = parcel.readDouble()
            val salePricePerSqft = parcel.readDouble()
            // The same creator is called twice, sale first and then rent, matching the write
            // order.
            val saleConfidence = TruValueConfidenceModel.CREATOR.createFromParcel(parcel)
            val rentConfidence = TruValueConfidenceModel.CREATOR.createFromParcel(parcel)
            // Consumes the presence flag: 0 yields null without reading further, and any other
            // value reads a TrendsModel.
            val trends = if (parcel.readInt() == 0) null else TrendsModel.CREATOR.createFromParcel(parcel)
            val rentalYield = RentalYieldModel.createFromParcel(parcel)
            // Local names are swapped relative to the properties: this is the PROPERTY_DETAILS
            // wrapper, and propertyDetailsModel on the next line is the INPUTS model.
            val propertyDetails = PropertyDetailsWrapperModel.createFromParcel(parcel)
            val propertyDetailsModel = TruEstimateDataModel.createFromParcel(parcel)
            // With a size of 3, three PropertyHistoryModel reads follow before the similar
            // properties; a size of 0 gives an empty list.
            val size = parcel.readInt()
            val propertyHistory = mutableListOf<PropertyHistoryModel>()
            for (i in 0 until size) {
                propertyHistory.add(PropertyHistoryModel.createFromParcel(parcel))
            }
            val similarProperties = SimilarPropertiesModel.CREATOR.createFromParcel(parcel)
            // The !! turns the nullable readString result into String and throws if a null string
            // sits at this position.
            val showRental = parcel.readString()!!
            return TruEstimateReportDetail(truEstimateSaleValue,truEstimateRentValue,trendLastSixMonths,
                                            trendMin,trendMax,salePricePerSqft,saleConfidence,rentConfidence,
                                            trends,rentalYield,propertyDetails,propertyDetailsModel,propertyHistory,
                                            similarProperties,showRental)
        }

        override fun newArray(size: Int): Array<TruEstimateReportDetail?> {
            return arrayOfNulls(size)
        }
    }
}
