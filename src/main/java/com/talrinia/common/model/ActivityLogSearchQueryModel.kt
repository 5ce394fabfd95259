/*
 * Holds a saved search's filters in a form that Gson can serialise and that converts field by
 * field to and from PropertySearchQueryModel. The two companion converters copy the same set of
 * fields in both directions, so a field added to one must be added to the other or it is lost on a
 * round trip. Identity rests on the numeric id alone. The filter hash properties are computed by
 * converting to PropertySearchQueryModel on every read. clone makes a deep copy through a Gson
 * round trip.
 */
package com.talrinia.common.model

import com.talrinia.common.filter.enums.CompletionPercentEnum
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.google.gson.Gson

class ActivityLogSearchQueryModel {
    var searchName: String? = null
    var sort: String? = null
    var selectedCity: LocationInfo? = null
    /**
     * Stored as Long here. toActivityLogSearchQueryModel converts the source values with toLong
     * and requires them to be non-null.
     */
    var priceMin: Long = 0
    var priceMax: Long = 0
    /**
     * The list fields start empty but are nullable. Both converters assign the list reference
     * itself, so after a conversion both models share one list, and it may be null.
     */
    var locationList: List<LocationInfo>? = ArrayList()
    var excludedLocationsList: List<LocationInfo>? = ArrayList()
    var agencyList: List<Agency>? = ArrayList()
    var purpose: PurposeModel? = null
    var propertyType: PropertyTypeInfo? = null
    var beds: List<String>? = ArrayList()
    var baths: List<String>? = ArrayList()
    /**
     * Unlike most String fields, frequency, completionStatus and advancedFilter default to an
     * empty string rather than null.
     */
    var frequency: String? = ""
    var id: Int = 0
    var areaMin: Double = 0.toDouble()
    var areaMax: Double = 0.toDouble()
    var currencyInfo: CurrencyInfo? = null
    var areaInfo: AreaUnitInfo? = null
    var updateDate: Long = 0
    var keywords: List<String>? = ArrayList()
    var completionStatus: String? = ""
    var isTrucheckEnabled: Boolean = false
    var isAdsWithImagesFilterEnabled: Boolean = false
    var verifiedEnabled: Boolean = false
    var videoAdsEnabled: Boolean = false
    var furnishingStatus: String? = null
    var advancedFilter: String? = ""
    /**
     * These private fields are written only by toActivityLogSearchQueryModel and by Gson, and read
     * back only by toPropertySearchQueryModel. The companion can reach them because it is nested
     * in this class.
     */
    private var propertyId: String? = null
    private var productTier: String? = null
    private var agencyTier: String? = null
    private var commuteLocationA: CommuteLocationInfo? = null
    private var commuteLocationB: CommuteLocationInfo? = null
    /**
     * Non-zero defaults (travelTime 30, pageNumber 1, paymentPlanMax 100, userId "0", saleType
     * ALL) hold only on a freshly built model, since both converters overwrite every one of them.
     */
    private var travelTime: Int = 30
    private var commuteSort: String? = null
    private var isAreaUnitSelected: Boolean = false
    private var pageNumber: Int = 1
    var typeParentId: Int = 0
    private var isCommuteBasedSearchEnabled: Boolean = false
    var userId: String = "0"
    var saleType: String = SaleTypeEnum.ALL.name
    var handoverDate: HandoverDate? = null
    var rawHandoverDate: Long = 0
    var paymentPlanMax: Int = 100
    var completionPercentage: CompletionPercentEnum?= null

    /**
     * Equality looks only at id. Two models with different filters but the same id are equal, and
     * any two models that still have the default id 0 are equal too. The javaClass check makes a
     * subclass instance never equal to an instance of this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || ActivityLogSearchQueryModel::class.java != other.javaClass)
            return false
        val model = other as ActivityLogSearchQueryModel?
        return id == model!!.id
    }

    /**
     * Returns id so that hashing agrees with equals. A model used as a key in a hash set or map
     * must not have its id changed afterwards.
     */
    override fun hashCode(): Int {
        return id
    }

    /**
     * Builds a new PropertySearchQueryModel on each read and takes its hash. Each call therefore
     * costs a full field copy, and unlike hashCode the result follows the current filter values.
     */
    val allFilterExceptPurposeCategoryHashCode: Int
        get() = toPropertySearchQueryModel(this).allFilterExceptPurposeCategoryHashCode

    val purposeCategoryHashCode: Int
        get() = toPropertySearchQueryModel(this).purposeCategoryHashCode

    companion object {
        /**
         * Deep-copies through Gson by serialising the model to JSON and parsing it back into a new
         * instance. If either step throws, the exception is swallowed and the same instance passed
         * in is returned, so the caller then holds the original rather than a copy.
         */
        fun clone(gson: Gson, model: ActivityLogSearchQueryModel?): ActivityLogSearchQueryModel? {
            var property = model
            try {
                property = gson.fromJson(gson.toJson(model, ActivityLogSearchQueryModel::class.java), ActivityLogSearchQueryModel::class.java)
            } catch (e: Exception) {
            }

            return property
        }

        /**
         * Requires userId, priceMin, priceMax and paymentPlanMax on the source to be non-null. If
         * any of them is null, the !! throws a NullPointerException and no model is returned.
         * Object and list fields are copied by reference, not duplicated.
         */
        fun toActivityLogSearchQueryModel(propertySearchQueryModel: PropertySearchQueryModel): ActivityLogSearchQueryModel {
            val model = ActivityLogSearchQueryModel()
            model.id = propertySearchQueryModel.id
            model.userId = propertySearchQueryModel.userId!!
            model.typeParentId = propertySearchQueryModel.typeParentId

            model.locationList = propertySearchQueryModel.locationList
            model.excludedLocationsList = propertySearchQueryModel.excludedLocationsList
            model.agencyList = propertySearchQueryModel.agencyList


            model.purpose = propertySearchQueryModel.purpose

            model.propertyType = propertySearchQueryModel.propertyType
            model.beds = propertySearchQueryModel.beds
            model.baths = propertySearchQueryModel.baths
            model.frequency = propertySearchQueryModel.frequency
            model.priceMin = propertySearchQueryModel.priceMin!!.toLong()
            model.priceMax = propertySearchQueryModel.priceMax!!.toLong()
            model.areaMin = propertySearchQueryModel.areaMin
            model.areaMax = propertySearchQueryModel.areaMax
            model.currencyInfo = propertySearchQueryModel.currencyInfo
            model.areaInfo = propertySearchQueryModel.areaInfo

            model.searchName = propertySearchQueryModel.searchName
            model.sort = propertySearchQueryModel.sort
            model.selectedCity = propertySearchQueryModel.selectedCity
            model.keywords = propertySearchQueryModel.keywords

            model.completionStatus = propertySearchQueryModel.completionStatus
            model.updateDate = propertySearchQueryModel.updateDate
            model.isTrucheckEnabled = propertySearchQueryModel.isTrucheckEnabled
            // The Boolean names differ between the two classes here: verifiedEnabled and
            // videoAdsEnabled pair with isVerifiedEnabled and isVideoAdsEnabled.
            model.verifiedEnabled = propertySearchQueryModel.isVerifiedEnabled
            model.videoAdsEnabled = propertySearchQueryModel.isVideoAdsEnabled
            model.furnishingStatus = propertySearchQueryModel.furnishingStatus
            model.advancedFilter = propertySearchQueryModel.advancedFilter
            model.propertyId = propertySearchQueryModel.propertyId
            model.productTier = propertySearchQueryModel.productTier
            model.agencyTier = propertySearchQueryModel.agencyTier
            model.isCommuteBasedSearchEnabled = propertySearchQueryModel.isCommuteBasedSearchEnabled
            model.commuteLocationA = propertySearchQueryModel.commuteLocationA
            model.commuteLocationB = propertySearchQueryModel.commuteLocationB
            model.travelTime = propertySearchQueryModel.travelTime
            model.commuteSort = propertySearchQueryModel.commuteSort
            model.isAreaUnitSelected = propertySearchQueryModel.isAreaUnitSelected
            model.pageNumber = propertySearchQueryModel.pageNumber
            model.isAdsWithImagesFilterEnabled = propertySearchQueryModel.isAdsWithImagesFilterEnabled
            model.saleType = propertySearchQueryModel.saleType
            model.handoverDate = propertySearchQueryModel.handoverDate
            model.rawHandoverDate = propertySearchQueryModel.rawHandoverDate
            model.paymentPlanMax = propertySearchQueryModel.paymentPlanMax!!.toInt()
            model.completionPercentage = propertySearchQueryModel.completionPercentage

            return model
        }

        /**
         * A null model yields a PropertySearchQueryModel holding only its own defaults. Otherwise
         * it writes back the same fields that toActivityLogSearchQueryModel reads, including the
         * private ones.
         */
        fun toPropertySearchQueryModel(model: ActivityLogSearchQueryModel?): PropertySearchQueryModel {
            val propertySearchQueryModel = PropertySearchQueryModel()
            model?.let {
                propertySearchQueryModel.id = model.id
                propertySearchQueryModel.userId = model.userId
                propertySearchQueryModel.typeParentId = model.typeParentId
                propertySearchQueryModel.locationList = model.locationList
                propertySearchQueryModel.excludedLocationsList = model.excludedLocationsList
                propertySearchQueryModel.agencyList = model.agencyList
                propertySearchQueryModel.purpose = model.purpose

                propertySearchQueryModel.propertyType = model.propertyType
                propertySearchQueryModel.beds = model.beds
                propertySearchQueryModel.baths = model.baths
                propertySearchQueryModel.frequency = model.frequency
                propertySearchQueryModel.priceMin = model.priceMin
                propertySearchQueryModel.priceMax = model.priceMax
                propertySearchQueryModel.areaMin = model.areaMin
                propertySearchQueryModel.areaMax = model.areaMax
                propertySearchQueryModel.currencyInfo = model.currencyInfo
                propertySearchQueryModel.areaInfo = model.areaInfo

                propertySearchQueryModel.searchName = model.searchName
                propertySearchQueryModel.sort = model.sort
                propertySearchQueryModel.selectedCity = model.selectedCity
                propertySearchQueryModel.keywords = model.keywords

                propertySearchQueryModel.completionStatus = model.completionStatus
                propertySearchQueryModel.updateDate = model.updateDate
                propertySearchQueryModel.isTrucheckEnabled = model.isTrucheckEnabled
                propertySearchQueryModel.isVerifiedEnabled = model.verifiedEnabled
                propertySearchQueryModel.isVideoAdsEnabled = model.videoAdsEnabled
                propertySearchQueryModel.furnishingStatus = model.furnishingStatus
                propertySearchQueryModel.advancedFilter = model.advancedFilter
                propertySearchQueryModel.propertyId = model.propertyId
                propertySearchQueryModel.productTier = model.productTier
                propertySearchQueryModel.agencyTier = model.agencyTier
                propertySearchQueryModel.isCommuteBasedSearchEnabled = model.isCommuteBasedSearchEnabled
                propertySearchQueryModel.commuteLocationA = model.commuteLocationA
                propertySearchQueryModel.commuteLocationB = model.commuteLocationB
                propertySearchQueryModel.travelTime = model.travelTime
                propertySearchQueryModel.commuteSort = model.commuteSort
                propertySearchQueryModel.isAreaUnitSelected = model.isAreaUnitSelected
                propertySearchQueryModel.pageNumber = model.pageNumber
                propertySearchQueryModel.isAdsWithImagesFilterEnabled = model.isAdsWithImagesFilterEnabled
                propertySearchQueryModel.saleType = model.saleType
                propertySearchQueryModel.handoverDate = model.handoverDate
                propertySearchQueryModel.rawHandoverDate = model.rawHandoverDate
                propertySearchQueryModel.paymentPlanMax = model.paymentPlanMax
                propertySearchQueryModel.completionPercentage = model.completionPercentage
            }
            return propertySearchQueryModel
        }
    }
}
