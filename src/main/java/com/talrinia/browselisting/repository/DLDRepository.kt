/*
 * Builds search requests for DLD building, property, transaction, price-trend, project,
 * service-charge and permit lookups, sends them through DLDService, StratService or an Algolia
 * index, and turns the returned hits into values the UI can show. Most fetches pair a
 * get...Request builder with a thin networkUtils.invokeService wrapper. The builder turns a
 * PropertyInfo or PropertySearchQueryModel into a nested object of from, size, trackTotalHits, a
 * bool must list and an optional sort. Several fetches instead call the service on Dispatchers.IO
 * themselves, check connectivity first and map each failure to an ApiError.
 * fetchDLDTransactionDetails stores its body on the PropertyInfo it was given.
 * processDLDMonthlyData and processPopularLocations read the monthly and quarterly responses from
 * PropertyInfo, so those responses must be set before either is called.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.detail.model.LineChartData
import com.talrinia.browselisting.detail.model.PopularLocationsData
import com.talrinia.browselisting.detail.model.ProjectInformationRequest
import com.talrinia.browselisting.detail.model.ServiceChargesRequest
import com.talrinia.browselisting.detail.network.DLDService
import com.talrinia.browselisting.listing.enums.SimilarAdsResponseEnum
import com.talrinia.browselisting.model.FilterRequestModel
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.transactions.model.TransactionsMapClusterRequest
import com.talrinia.browselisting.transactions.model.TransactionsMapItemRequest
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.detailSearch.TrakheesiResponse
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailBool
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailMustItem
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailQuery
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailRequest
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailTerm
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyBool
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyMustItem
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyQuery
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyRequest
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyTerm
import com.talrinia.common.model.detailSearch.monthy.HitsItem
import com.talrinia.common.model.detailSearch.monthy.Month
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendBool
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendField
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendMustItem
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendQuery
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendRequest
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendSortItem
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendTerm
import com.talrinia.common.model.detailSearch.quarterly.Impressions
import com.talrinia.common.model.detailSearch.quarterly.MustNotItem
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendBool
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendMustItem
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendQuery
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendRequest
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendSortItem
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendTerm
import com.talrinia.common.model.detailSearch.transactionDetail.DateTransactionNk
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailBool
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailMustItem
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailQuery
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailRequest
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailSortItem
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailTerm
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.NetworkUtils
import com.google.gson.JsonParser
import com.algolia.search.saas.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.http.conn.ConnectTimeoutException
import java.net.SocketTimeoutException
import java.util.Calendar

/**
 * Has no mutable state of its own: each method either builds a request from its arguments or calls
 * an injected dependency. networkUtils supplies both invokeService and the connectivity check.
 * algoliaManager is used only by fetchBuildingNk. languageConfigurationUtils only chooses between
 * the _ar and _en Trakheesi fields.
 */
class DLDRepository constructor(
    val networkUtils: NetworkUtils,
    val dldService: DLDService,
    val stratService: StratService,
    private val algoliaManager: AlgoliaManagerBase,
    private val languageConfigurationUtils: LanguageConfigurationUtils
) {

    /**
     * Int type-id constants, reachable as DLDRepository.VILLAS and so on without an instance of
     * the repository.
     */
    companion object {

        const val VILLAS = 3
        const val TOWN_HOUSE = 16
        const val VILLA_COMPOUND = 19
        const val COMMERCIAL_VILLA = 25
    }

    // bedroom counts above 8 are requested as 8
    private fun getBedsForDLDRequest(beds: Int): String {
        // Worked values: 12 gives "8", 8 gives "8" and 3 gives "3". Values at or below 8 pass
        // through unchanged, including 0 and negatives.
        return if (beds > 8)
            "8"
        else beds.toString()
    }

    /**
     * Searches the English Algolia index for a single listing at the given location slug that is
     * flagged with a DLD building NK, and returns that listing's extraFields.dldBuildingNK. It
     * returns null when there is no hit, when the hit has no extraFields object or when the search
     * throws. When extraFields exists but lacks the key, org.json optString returns an empty
     * string instead.
     */
    suspend fun fetchBuildingNk(locationSlug: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                val query = Query().apply {
                    setPage(0)
                    // One hit is enough, because only the first match's NK is read, and
                    // extraFields is the only attribute the code later looks at.
                    setHitsPerPage(1)
                    setAttributesToRetrieve("extraFields")
                    // All conditions are ANDed. A listing qualifies only if it is in this slug's
                    // location, has the building-NK flag set to "true", and is in none of the
                    // villas, townhouses or villa-compound categories.
                    setFilters("location.slug:\"${locationSlug}\" AND hasDldBuildingNk:\"true\" AND (NOT category.slug:\"villas\" AND NOT category.slug:\"townhouses\" AND NOT category.slug:\"villa-compound\")")
                }
                // The index is always made for "en", so the lookup does not change with the app
                // language.
                val result =
                    algoliaManager.searchOnIndex(
                        algoliaManager.makeAlgoliaIndex(
                            null,
                            "en"
                        ), query, null
                    )
                // Every step uses a null-safe opt* accessor. A missing hits array, an empty array
                // or a missing extraFields therefore falls through to the null return instead of
                // throwing. A found value leaves withContext straight away through the labelled
                // return.
                result?.run {
                    optJSONArray("hits")?.run {
                        optJSONObject(0)?.run {
                            optJSONObject("extraFields")?.let { ext ->
                                return@withContext ext.optString("dldBuildingNK")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // Reached when no NK was returned above, including after the swallowed exception.
            return@withContext null
        }
    }

    /**
     * Builds a one-hit query whose only must term is the externalID of the first entry in
     * propertyInfo.location. first() throws NoSuchElementException when that location list is
     * empty, so callers must pass a PropertyInfo with at least one location.
     */
    fun getBuildingDetailsRequestObject(propertyInfo: PropertyInfo): BuildingDetailRequest {
        val buildingDetailRequest = BuildingDetailRequest()
        val buildingDetailQuery = BuildingDetailQuery()
        val buildingDetailBool = BuildingDetailBool()
        val buildingDetailMustList: ArrayList<BuildingDetailMustItem> = ArrayList()
        val buildingDetailTerm =
            BuildingDetailTerm(propertyInfo.location.first().externalID)
        val buildingDetailMustItem = BuildingDetailMustItem(buildingDetailTerm)
        buildingDetailMustList.add(buildingDetailMustItem)
        // The must list holds exactly one item, so the building is matched on the location id
        // alone.
        buildingDetailBool.must = buildingDetailMustList
        buildingDetailQuery.bool = buildingDetailBool
        buildingDetailRequest.from = 0
        buildingDetailRequest.size = 1
        // trackTotalHits is set to 10000 on each bool-query builder in this class. size is the
        // only paging value that varies between them.
        buildingDetailRequest.trackTotalHits = 10000
        buildingDetailRequest.query = buildingDetailQuery
        return buildingDetailRequest
    }

    /**
     * Turns the search model into one ANDed query string for fetchFilterAggregate. Every clause is
     * always present: when the user made no choice, the clause carries the literal "total" instead
     * of being left out. Purpose and location are wrapped in parentheses so OR lists stay grouped.
     */
    fun getFilterRequestModel(propertyQuery: PropertySearchQueryModel): FilterRequestModel {
        var queryString: String

        val purposeId = propertyQuery.purpose.id
        //location id is mandatory for any type of search, hence it defaults to 5001
        val dldLocIds = propertyQuery.locationIds
        // A comma list such as "10,20" becomes "10 OR 20". A null, empty or whitespace-only value
        // falls back to 5001, as the comment above requires.
        val locsIdsWithCondition =
            if (dldLocIds.isNullOrBlank()) "5001"
            else dldLocIds.split(",").joinToString(" OR ")
        // True only for the to_rent purpose id. The frequency filter below is used only when this
        // is true.
        val isDldPriceType =
            purposeId == PurposeEnum.to_rent.id
        //if to rent and price type is any or yearly, then total,
        //hence this filter will be applied only for Rent and price type anything other than yearly and any
        val priceType =
            if ((isDldPriceType && !(propertyQuery.frequency.isNullOrEmpty() || propertyQuery.frequency == "any" || propertyQuery.frequency == "yearly")))
                // Worked cases: rent with frequency "monthly" sends "monthly". Rent with "yearly",
                // "any", null or "" sends "total", and every non-rent purpose sends "total".
                propertyQuery.frequency
            else
                "total"
        // Rent searches always send "total". For other purposes, "under-construction" maps to
        // off_plan, "completed" maps to ready, and anything else, null included, maps to total.
        val propertyCompletionStatus =
            if (purposeId == PurposeEnum.to_rent.id) "total" else {
                when (propertyQuery.completionStatus) {
                    "under-construction" -> "off_plan"
                    "completed" -> "ready"
                    else -> "total"
                }
            }
        //if type id is null, 1 or 2, then the type ids are not part of the query
        val typeIdQuery =
            if (propertyQuery.propertyType?.typeId == null || propertyQuery.propertyType?.typeId == 1 || propertyQuery.propertyType?.typeId == 2)
                "property_type_category_id:${propertyQuery.typeParentId}"
            else
                "property_type_category_id:${propertyQuery.typeParentId} AND property_type_id:${propertyQuery.propertyType.typeId}"
        // A null or empty furnishing status becomes "total". Any other value is sent as given.
        val furnishingStatusId =
            propertyQuery.furnishingStatus.run { if (isNullOrEmpty()) "total" else this }
        // Maps the model's field names for media filters to the ids the aggregate expects. An
        // unknown or null value sends "total".
        val advancedFilterId: String = when (propertyQuery.advancedFilter) {
            "videoCount" -> "video_tours"
            "panoramaCount" -> "360_tours"
            "floorPlanID" -> "floor_plan"
            else -> "total"
        }
        val baths = propertyQuery.baths
        // Commercial parent types never filter on bathrooms. For other types a list such as
        // ["1","2"] becomes "1 OR 2", and a null or empty list becomes "total".
        val bathsQuery =
            if (baths.isNullOrEmpty() || (propertyQuery.typeParentId == PropertyTypeEnum.COMMERCIAL.typeId)) "total"
            else baths.joinToString(" OR ")
        val beds = propertyQuery.beds
        // Follows the same rule as bathrooms: the commercial parent type or an empty list gives
        // "total", and ["2","3"] gives "2 OR 3".
        val bedsQuery =
            if (beds.isNullOrEmpty() || (propertyQuery.typeParentId == PropertyTypeEnum.COMMERCIAL.typeId)) "total"
            else beds.joinToString(" OR ")

        // Example: a sale search with locationIds "10,20", completion "completed" and nothing else
        // set yields "purpose_id:(<sale id>) AND location_id:(10 OR 20) AND
        // rent_is_paid_frequency_id:total AND property_completion_status_id:ready AND
        // property_type_category_id:<parent id> AND furnishing_status_id:total AND
        // num_bathrooms:(total) AND num_bedrooms:(total) AND advanced_filter_id:total".
        queryString = "purpose_id:($purposeId) AND " +
                "location_id:($locsIdsWithCondition) AND " +
                "rent_is_paid_frequency_id:$priceType AND " +
                "property_completion_status_id:$propertyCompletionStatus AND " +
                "$typeIdQuery AND " +
                "furnishing_status_id:$furnishingStatusId AND " +
                "num_bathrooms:($bathsQuery) AND " +
                "num_bedrooms:($bedsQuery) AND " +
                "advanced_filter_id:$advancedFilterId"

        return FilterRequestModel(
            queryString = queryString
        )
    }

    /**
     * Builds the aggregate query for a location and purpose alone. Every other clause is fixed to
     * "total", and the type category is fixed to (1 OR 2). Unlike getFilterRequestModel, dldLocIds
     * and purposeId are inserted as given, with no comma splitting and no parentheses.
     */
    fun getFilterRequestModelForPreviousAppliedFilters(
        dldLocIds: String, purposeId: String
    ): FilterRequestModel {
        //location id is mandatory for any type of search, hence it defaults to 5001
        val locsIdsWithCondition = dldLocIds.ifBlank { "5001" }

        val priceType = "total"
        val furnishingStatusId = "total"
        // Clause order matches getFilterRequestModel. Only purpose, location and the fixed
        // category differ from the all-"total" values.
        val queryString =
            "purpose_id:$purposeId AND " + "location_id:$locsIdsWithCondition AND " + "rent_is_paid_frequency_id:$priceType AND " + "property_completion_status_id:total AND " + "property_type_category_id:(1 OR 2) AND " + "furnishing_status_id:$furnishingStatusId AND " + "num_bathrooms:total AND " + "num_bedrooms:total AND " + "advanced_filter_id:total"

        return FilterRequestModel(
            queryString = queryString
        )
    }
    /**
     * Not a suspend function: the onEach applied to invokeService's result shows that the caller
     * gets a kotlinx Flow, and it must collect that Flow to receive the response. The four
     * arguments are forwarded to StratService unchanged and in the same order; timeSinceCreation
     * may be null.
     */
    fun fetchPopularTransactionLocations(
        purpose: String,
        category: String,
        location: String,
        timeSinceCreation: String?
    ) = networkUtils.invokeService {
        stratService.fetchPopularTransactionLocations(
            purpose, category, location, timeSinceCreation
        )
    }.onEach {
    }

    /**
     * Matches on the listing's own externalID. Unlike the building request, the bool takes a
     * single must item, not a list. Up to 100 matches are returned from offset 0.
     */
    fun getMatchedPropertyDetailsRequestObject(propertyInfo: PropertyInfo): MatchedPropertyRequest {
        val matchedPropertyRequest = MatchedPropertyRequest()
        val matchedPropertyQuery = MatchedPropertyQuery()
        val matchedPropertyBool = MatchedPropertyBool()
        val matchedPropertyTerm =
            MatchedPropertyTerm(propertyInfo.externalID)
        val matchedPropertyMust =
            MatchedPropertyMustItem(matchedPropertyTerm)
        matchedPropertyBool.must = matchedPropertyMust
        matchedPropertyQuery.bool = matchedPropertyBool
        matchedPropertyRequest.from = 0
        matchedPropertyRequest.size = 100
        matchedPropertyRequest.trackTotalHits = 10000
        matchedPropertyRequest.query = matchedPropertyQuery
        return matchedPropertyRequest
    }

    /**
     * Builds a query with four required terms: purpose, property type, capped bed count and the
     * area id at the caller's region level. It is sorted by month, newest first. With
     * isAnyOtherTypeSupportsMonthly false, it asks for 12 hits and adds a fifth must item naming
     * the average-price field. With it true, the purpose is forced to rent, the price-field item
     * is left out and only one hit is requested.
     */
    fun getMonthlyPriceTrendRequestObject(
        propertyInfo: PropertyInfo, region: Int, isAnyOtherTypeSupportsMonthly: Boolean
    ): MonthlyPriceTrendRequest {
        val monthlyPriceTrendRequest = MonthlyPriceTrendRequest()
        val monthlyPriceTrendQuery = MonthlyPriceTrendQuery()
        val monthlyPriceTrendBool = MonthlyPriceTrendBool()
        val monthlyPriceTrendMustList: ArrayList<MonthlyPriceTrendMustItem> = ArrayList()
        // The comparison ignores case, and a null purpose is not equal to the sale slug. So any
        // purpose other than the for_sale slug, null included, is treated as rent.
        val isRentPurpose = !PurposeEnum.for_sale.slug.equals(propertyInfo.purpose, true)
        var purposeId: String = if (isRentPurpose) {
            PurposeEnum.to_rent.id
        } else {
            PurposeEnum.for_sale.id
        }
        if (isAnyOtherTypeSupportsMonthly) {
            purposeId = PurposeEnum.to_rent.id
        }
        // MonthlyPriceTrendTerm has four positional slots and each term fills exactly one. Area
        // goes in the first slot, beds in the second, type in the third and purpose in the fourth,
        // so each must item constrains a single field.
        val monthlyPriceTrendTermPurpose =
            MonthlyPriceTrendTerm(null, null, null, purposeId)
        val monthlyPriceTrendTermPropertyType = MonthlyPriceTrendTerm(
            null, null, propertyInfo.propertyTypeInfo.typeId.toString(), null
        )
        val monthlyPriceTrendTermBeds = MonthlyPriceTrendTerm(
            null, getBedsForDLDRequest(propertyInfo.rooms), null, null
        )
        // getAreaID picks the breadcrumb id at the caller-supplied region level. This is the only
        // request here whose level is chosen by the caller; the quarterly one fixes it at 3.
        val monthlyPriceTrendTermRegion = MonthlyPriceTrendTerm(
            propertyInfo.getAreaID(propertyInfo.locationBreadCrumbIds, region), null, null, null
        )
        val monthlyPriceTrendMustItemPurpose =
            MonthlyPriceTrendMustItem(monthlyPriceTrendTermPurpose, null)
        val monthlyPriceTrendMustItemPropertyType =
            MonthlyPriceTrendMustItem(monthlyPriceTrendTermPropertyType, null)
        val monthlyPriceTrendMustItemBeds =
            MonthlyPriceTrendMustItem(monthlyPriceTrendTermBeds, null)
        val monthlyPriceTrendMustItemRegion =
            MonthlyPriceTrendMustItem(monthlyPriceTrendTermRegion, null)
        monthlyPriceTrendMustList.add(monthlyPriceTrendMustItemPurpose)
        monthlyPriceTrendMustList.add(monthlyPriceTrendMustItemPropertyType)
        monthlyPriceTrendMustList.add(monthlyPriceTrendMustItemBeds)
        monthlyPriceTrendMustList.add(monthlyPriceTrendMustItemRegion)
        // The field name depends on the build flavor: one flavor reads avg_price_ep and every
        // other flavor reads avg_price_aed. The name goes in the must item's second slot, with no
        // term.
        if (!isAnyOtherTypeSupportsMonthly) {
            val field: String = if (Configuration.FLAVOR_app == "bayuteg") {
                "avg_price_ep"
            } else {
                "avg_price_aed"
            }
            monthlyPriceTrendMustList.add(
                MonthlyPriceTrendMustItem(
                    null,
                    MonthlyPriceTrendField(
                        field
                    )
                )
            )
        }
        // Sorting by month in descending order makes the first hit the latest month.
        // processDLDMonthlyData reads its average from that first hit.
        val monthlyPriceTrendMonth = Month("desc")
        val monthlyPriceTrendSortItemMonth =
            MonthlyPriceTrendSortItem(monthlyPriceTrendMonth)
        val monthlyPriceTrendSort = java.util.ArrayList<MonthlyPriceTrendSortItem>()
        monthlyPriceTrendSort.add(monthlyPriceTrendSortItemMonth)
        monthlyPriceTrendBool.must = monthlyPriceTrendMustList
        monthlyPriceTrendQuery.bool = monthlyPriceTrendBool
        monthlyPriceTrendRequest.from = 0
        // Worked case: a monthly chart asks for 12 hits, which gives up to twelve points for
        // processLineChartData. The other-type check only needs the single latest hit.
        monthlyPriceTrendRequest.size =
            if (isAnyOtherTypeSupportsMonthly) 1 else 12
        monthlyPriceTrendRequest.trackTotalHits = 10000
        monthlyPriceTrendRequest.query = monthlyPriceTrendQuery
        monthlyPriceTrendRequest.sort = monthlyPriceTrendSort
        return monthlyPriceTrendRequest
    }

    /**
     * Finds the project record by listing id and limits _source to six fields. The name and
     * developer fields carry the language suffix, so "en" requests project_name_en and
     * developer_name_en, while the status, dates and completion fields have no suffix.
     */
    fun getProjectInformationRequest(language: String, listingId: String) =
        ProjectInformationRequest(
            queryString = "bayut_listing_id:$listingId", source = listOf(
            "project_name_$language",
            "developer_name_$language",
            "project_status_l1_name",
            "date_project_end_nk",
            "date_last_inspection_nk",
            "pct_completion"
        )
        )

    /**
     * Builds a five-hit query for areas at breadcrumb level 3 with the same purpose, type and
     * capped bed count, tagged with the current year and the listing's quarter. Hits are ranked by
     * impressions, highest first, and any hit whose first term field is "Unknown" is excluded.
     * processPopularLocations reads the response of this request.
     */
    fun getQuarterlyPriceTrendRequestObject(
        propertyInfo: PropertyInfo
    ): QuarterlyPriceTrendRequest {
        val quarterlyPriceTrendRequest = QuarterlyPriceTrendRequest()
        val quarterlyPriceTrendQuery = QuarterlyPriceTrendQuery()
        val quarterlyPriceTrendBool = QuarterlyPriceTrendBool()
        val quarterlyPriceTrendMustList: ArrayList<QuarterlyPriceTrendMustItem> = ArrayList()
        val quarterlyPriceTrendMustNotList: ArrayList<MustNotItem> = ArrayList()
        // Calendar.getInstance uses the device clock and default time zone, so the year term
        // follows the device date, not the server's.
        val calendar = Calendar.getInstance()
        val month1 = calendar[Calendar.MONTH]
        val year1 = calendar[Calendar.YEAR]
        // Only the for_sale slug, compared without case, gives the sale id. Every other purpose,
        // null included, is sent as rent, the same split the monthly builder uses.
        val purposeId: String = if (PurposeEnum.for_sale.slug.equals(propertyInfo.purpose, true)) {
            PurposeEnum.for_sale.id
        } else {
            PurposeEnum.to_rent.id
        }
        val quarterlyPriceTrendTermPurpose =
            QuarterlyPriceTrendTerm(null, null, null, null, null, purposeId)
        val quarterlyPriceTrendTermPropertyType = QuarterlyPriceTrendTerm(
            null, null, null, null, propertyInfo.propertyTypeInfo.typeId.toString(), null
        )
        val quarterlyPriceTrendTermBeds = QuarterlyPriceTrendTerm(
            null, null, null, getBedsForDLDRequest(propertyInfo.rooms), null, null
        )
        // The third slot gets the current year and quarterInfo joined by a hyphen. Hits from other
        // years or quarters do not match.
        val quarterlyPriceTrendTermCountryRegionDescQuarters =
            QuarterlyPriceTrendTerm(null, null, "$year1-${propertyInfo.quarterInfo}", null, null, null)
        val quarterlyPriceTrendTermRegion = QuarterlyPriceTrendTerm(
            null,
            propertyInfo.getAreaID(
                propertyInfo.locationBreadCrumbIds,
                3
            ),
            null, null, null, null
        )
        // This term goes into mustNot, not must, so it removes hits whose first field is the
        // literal "Unknown".
        val quarterlyPriceTrendTermUnknown =
            QuarterlyPriceTrendTerm("Unknown", null, null, null, null, null)

        val quarterlyPriceTrendMustItemPurpose =
            QuarterlyPriceTrendMustItem(quarterlyPriceTrendTermPurpose)
        val quarterlyPriceTrendMustItemPropertyType =
            QuarterlyPriceTrendMustItem(quarterlyPriceTrendTermPropertyType)
        val quarterlyPriceTrendMustItemBeds =
            QuarterlyPriceTrendMustItem(quarterlyPriceTrendTermBeds)
        val quarterlyPriceTrendMustItemCountryRegionDescQuarters =
            QuarterlyPriceTrendMustItem(quarterlyPriceTrendTermCountryRegionDescQuarters)
        val quarterlyPriceTrendMustItemRegion =
            QuarterlyPriceTrendMustItem(quarterlyPriceTrendTermRegion)
        quarterlyPriceTrendMustList.add(quarterlyPriceTrendMustItemPurpose)
        quarterlyPriceTrendMustList.add(quarterlyPriceTrendMustItemPropertyType)
        quarterlyPriceTrendMustList.add(quarterlyPriceTrendMustItemBeds)
        quarterlyPriceTrendMustList.add(quarterlyPriceTrendMustItemCountryRegionDescQuarters)
        quarterlyPriceTrendMustList.add(quarterlyPriceTrendMustItemRegion)
        quarterlyPriceTrendMustNotList.add(MustNotItem(quarterlyPriceTrendTermUnknown))

        val quarterlyPriceTrendSortItemImpressions =
            QuarterlyPriceTrendSortItem(Impressions("desc"))
        val quarterlyPriceTrendSort = java.util.ArrayList<QuarterlyPriceTrendSortItem>()
        quarterlyPriceTrendSort.add(quarterlyPriceTrendSortItemImpressions)
        quarterlyPriceTrendBool.must = quarterlyPriceTrendMustList
        quarterlyPriceTrendBool.mustNot = quarterlyPriceTrendMustNotList
        quarterlyPriceTrendQuery.bool = quarterlyPriceTrendBool
        quarterlyPriceTrendRequest.from = 0
        // Five hits ordered by impressions give the five most-viewed areas, which
        // processPopularLocations matches against the known locations.
        quarterlyPriceTrendRequest.size = 5
        quarterlyPriceTrendRequest.trackTotalHits = 10000
        quarterlyPriceTrendRequest.query = quarterlyPriceTrendQuery
        quarterlyPriceTrendRequest.sort = quarterlyPriceTrendSort
        return quarterlyPriceTrendRequest
    }

    /**
     * Matches every transaction for the property's dldPropertySK from its extra fields. Returns up
     * to 100 transactions, newest transaction date first.
     */
    fun getTransactionDetailsRequestObject(propertyInfo: PropertyInfo): TransactionDetailRequest {
        val transactionDetailRequest = TransactionDetailRequest()
        val transactionDetailQuery = TransactionDetailQuery()
        val transactionDetailBool = TransactionDetailBool()
        val transactionDetailMustList: ArrayList<TransactionDetailMustItem> = ArrayList()
        val transactionDetailTerm =
            TransactionDetailTerm(propertySk = propertyInfo.propertyExtraFields.dldPropertySK)
        val transactionDetailMustItem = TransactionDetailMustItem(transactionDetailTerm)
        transactionDetailMustList.add(transactionDetailMustItem)
        transactionDetailBool.must = transactionDetailMustList
        transactionDetailQuery.bool = transactionDetailBool
        val transactionDetailDate = DateTransactionNk("desc")
        val transactionDetailSortItemDate = TransactionDetailSortItem(dateTransactionNk = transactionDetailDate)
        val transactionDetailSort = java.util.ArrayList<TransactionDetailSortItem>()
        transactionDetailSort.add(transactionDetailSortItemDate)
        transactionDetailRequest.from = 0
        transactionDetailRequest.size = 100
        transactionDetailRequest.trackTotalHits = 10000
        transactionDetailRequest.query = transactionDetailQuery
        transactionDetailRequest.sort = transactionDetailSort
        return transactionDetailRequest
    }

    /**
     * Builds the building request and sends it through invokeService, which handles dispatch and
     * errors for this call.
     */
    suspend fun fetchDLDBuildingDetails(propertyInfo: PropertyInfo) = networkUtils.invokeService {
        dldService.fetchDLDBuildingDetails(request = getBuildingDetailsRequestObject(propertyInfo))
    }

    /**
     * Sends the matched-property request built from propertyInfo.externalID.
     */
    suspend fun fetchDLDMatchedPropertyDetails(propertyInfo: PropertyInfo) = networkUtils.invokeService {
        dldService.fetchDLDMatchedPropertyDetails(request = getMatchedPropertyDetailsRequestObject(propertyInfo))
    }

    /**
     * Sends a body the caller has already serialised. No request is built here.
     */
    suspend fun fetchDLDSimilarTransactionDetails(body: RequestBody) = networkUtils.invokeService {
        dldService.fetchDLDSimilarTransactionDetails(body = body)
    }

    /**
     * Uses the same V1 endpoint and request as fetchDLDTransactionDetailsV1, but handles the call
     * itself. When offline it returns a bare ApiError without calling the service. On a successful
     * response with a body, it stores the body on propertyInfo.transactionDetailResponse before
     * returning it. A failed response returns its HTTP message, and any exception gives a bare
     * ApiError.
     */
    suspend fun fetchDLDTransactionDetails(propertyInfo: PropertyInfo): ApiResult<TransactionDetailResponse> =
        withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError()
            }
            try {
                val response = dldService.fetchDLDTransactionDetailsV1(
                    request = getTransactionDetailsRequestObject(propertyInfo)
                )
                if (response.isSuccessful && response.body() != null) {
                    // Callers that read propertyInfo afterwards rely on this write. The V1 wrapper
                    // below does not make it.
                    propertyInfo.transactionDetailResponse = response.body()
                    ApiSuccess(response.body()!!)
                } else {
                    ApiError(message = response.message())
                }
            } catch (e: Exception) {
                ApiError()
            }
        }

    /**
     * Returns the transaction details without storing them on propertyInfo.
     */
    suspend fun fetchDLDTransactionDetailsV1(propertyInfo: PropertyInfo) = networkUtils.invokeService {
        dldService.fetchDLDTransactionDetailsV1(request = getTransactionDetailsRequestObject(propertyInfo))
    }

    /**
     * The whole filter state travels as the single query string that getFilterRequestModel builds.
     */
    suspend fun fetchFilterAggregate(propertySearchQueryModel: PropertySearchQueryModel) =
        networkUtils.invokeService {
            dldService.fetchFilterAggregate(model = getFilterRequestModel(propertySearchQueryModel))
        }

    /**
     * Sends the location-and-purpose-only query, with every other filter fixed to "total".
     */
    suspend fun fetchFilterAggregateForPreviousAppliedFilters(dldLocIds: String, purposeId: String) =
        networkUtils.invokeService {
            dldService.fetchFilterAggregate(
                model = getFilterRequestModelForPreviousAppliedFilters(dldLocIds, purposeId)
            )
        }

    /**
     * The request builder receives region and isAnyOtherTypeSupportsMonthly unchanged.
     * ConfigurationBL.MONTHLY_PRICE_TREND goes in as the service's monthlyPriceTrend argument.
     */
    suspend fun fetchMonthlyPriceTrends(
        propertyInfo: PropertyInfo,
        region: Int,
        isAnyOtherTypeSupportsMonthly: Boolean
    ) = networkUtils.invokeService {
        dldService.fetchMonthlyPriceTrends(
            request = getMonthlyPriceTrendRequestObject(propertyInfo, region, isAnyOtherTypeSupportsMonthly),
            monthlyPriceTrend = ConfigurationBL.MONTHLY_PRICE_TREND
        )
    }

    /**
     * Sends a caller-built body to the multi-query popular endpoint.
     */
    suspend fun fetchPopular(body: RequestBody) = networkUtils.invokeService {
        dldService.fetchPopularMultiQueries(body = body)
    }

    /**
     * Builds the six-field project request for the given language and listing id, then sends it.
     */
    suspend fun fetchProjectInformation(language: String, listingId: String) = networkUtils.invokeService {
        dldService.fetchProjectInformation(requestContentItem = getProjectInformationRequest(language, listingId))
    }

    /**
     * ConfigurationBL.QUARTERLY_LOCATION_POPULARITY goes in as the quarterlyPriceTrend argument
     * next to the five-hit quarterly request.
     */
    suspend fun fetchQuarterlyPriceTrends(propertyInfo: PropertyInfo) = networkUtils.invokeService {
        dldService.fetchQuarterlyPriceTrends(request = getQuarterlyPriceTrendRequestObject(propertyInfo), quarterlyPriceTrend = ConfigurationBL.QUARTERLY_LOCATION_POPULARITY)
    }

    /**
     * Asks for up to 10 hits for the listing and collapses them on recommended_listing_id, so each
     * recommended id appears at most once. Hits are ordered by recommendation_score, highest
     * first. The body is parsed before the connectivity check, outside the try block. The result
     * is the list of ids as Doubles.
     */
    suspend fun fetchRecommendedPropertiesIds(
        listingId: String,
        recommendedSearch: String
    ): ApiResult<List<Double>> {
        val body = JsonParser.parseString(
            "{\"size\": 10, \"query\": { \"query_string\": { \"query\": \"listing_id : $listingId\" } }, \"collapse\": { \"field\": \"recommended_listing_id\" }, \"sort\": [{\"recommendation_score\": \"desc\"}] }"
        ).asJsonObject
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
            try {
                val response = dldService.fetchRecommendedPropertiesIds(
                    recommendedSearch = recommendedSearch,
                    request = body
                )
                if (response.isSuccessful) {
                    // A successful response whose hits.hits is missing gives null and so
                    // NO_DATA_RECEIVED. An empty hits array maps to an empty list, which is still
                    // returned as ApiSuccess. A hit without _source or recommended_listing_id
                    // throws and is handled by the catch below.
                    val ids = response.body()?.getAsJsonObject("hits")?.getAsJsonArray("hits")
                        ?.mapTo(ArrayList()) {
                            it.asJsonObject.getAsJsonObject("_source").get("recommended_listing_id").asDouble
                        }
                    if (ids != null) {
                        ApiSuccess(ids)
                    } else {
                        ApiError(
                            ErrorResponseEnum.NO_DATA_RECEIVED,
                            SimilarAdsResponseEnum.NO_DATA_RECEIVED.value
                        )
                    }
                } else {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, SimilarAdsResponseEnum.ERROR.value)
                }
            } catch (e: Exception) {
                // Only the exception's cause is checked. A connect or socket timeout carried as
                // the cause maps to TIMEOUT. Every other exception, including a timeout thrown
                // directly, maps to NO_INTERNET_CONNECTION with the ERROR message.
                if (e.cause is ConnectTimeoutException || e.cause is SocketTimeoutException) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, SimilarAdsResponseEnum.TIMEOUT.value)
                } else {
                    ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, SimilarAdsResponseEnum.ERROR.value)
                }
            }
        }
    }

    /**
     * Looks up the service charge per square foot for a leaf location and property type. It
     * returns the first hit's service_charge_sqft as a string. A successful response with no hits,
     * or with no hits array, gives NO_DATA_RECEIVED. A failed response gives API_REQUEST_FAILURE
     * with the error body text, or "" when there is none. Any exception gives API_REQUEST_FAILURE
     * with no message.
     */
    suspend fun fetchServiceCharges(locId: String, propertyTypeId: String): ApiResult<String> =
        withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
                }
                val query = "bayut_leaf_location_id:$locId AND bayut_property_type_id:$propertyTypeId"
                val response = dldService.fetchServiceChargesDetails(
                    requestContentItem = ServiceChargesRequest(query)
                )
                // The body is read before the success check. Retrofit returns a null body for an
                // unsuccessful response, so in that case hits is null and the failure branch below
                // is taken.
                val hits = response.body()?.getAsJsonObject("hits")?.getAsJsonArray("hits")
                // Only the first hit is used. A missing _source, or a missing or JSON-null
                // service_charge_sqft, throws, and the catch below turns that into
                // API_REQUEST_FAILURE.
                if (response.isSuccessful && hits != null && !hits.isEmpty()) {
                    ApiSuccess(
                        hits[0].asJsonObject.getAsJsonObject("_source")
                            .get("service_charge_sqft").asString
                    )
                } else if (response.isSuccessful) {
                    ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                } else {
                    ApiError(
                        ErrorResponseEnum.API_REQUEST_FAILURE,
                        response.errorBody()?.string() ?: ""
                    )
                }
            } catch (e: Exception) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }

    /**
     * Always returns ApiSuccess, even on a failed response or an exception. Either case gives five
     * empty strings, so callers can tell that no permit data came back only by the empty fields.
     * There is no connectivity check; being offline surfaces as the exception path.
     */
    suspend fun fetchTrakheesiPermitStatus(listingId: String): ApiResult<TrakheesiResponse> =
        withContext(Dispatchers.IO) {
            try {
                val body =
                    JsonParser.parseString("{\"size\":1,\"query\":{\"bool\":{\"must\":[{\"term\":{\"listing_id\":\"$listingId\"}}]}}}").asJsonObject
                val response = dldService.fetchTrakheesiPermitStatus(requestBody = body)
                if (response.isSuccessful && response.body() != null) {
                    // A missing hits object or array throws here, and the outer catch returns the
                    // empty response.
                    val hits = response.body()!!.get("hits").asJsonObject.get("hits").asJsonArray
                    if (hits.isEmpty()) {
                        // No hit for the listing is treated like a failure: every field is empty.
                        return@withContext ApiSuccess(TrakheesiResponse("", "", "", "", ""))
                    }
                    val source = hits[0].asJsonObject.get("_source").asJsonObject
                    // The redirect URL is required. If it is missing or JSON null the call throws,
                    // and the whole result becomes empty through the outer catch, unlike the three
                    // optional fields below.
                    val permitRedirectUrl = source.get("dubailand_listing_validation_url").asString
                    // A JSON-null status becomes "". A missing key returns null from get, the
                    // isJsonNull call throws, and that empties the whole response.
                    val availabilityStatus =
                        if (source.get("dld_property_availability_status").isJsonNull) ""
                        else source.get("dld_property_availability_status").asString
                    // A lambda, so the app language is read again each time a field is picked. The
                    // secondary language selects the _ar fields; any other language selects _en.
                    val isSecondaryLanguage =
                        { languageConfigurationUtils.getLanguageEnum() == LanguageEnum.SECONDARY_LANGUAGE }
                    // Agency, zone and broker number each have their own try. A missing or null
                    // value blanks only that field and leaves the rest of the response intact.
                    val agencyName = try {
                        if (isSecondaryLanguage()) source.get("trakheesi_agency_name_ar").asString
                        else source.get("trakheesi_agency_name_en").asString
                    } catch (e: Exception) {
                        ""
                    }
                    val zoneName = try {
                        if (isSecondaryLanguage()) source.get("trakheesi_zone_name_ar").asString
                        else source.get("trakheesi_zone_name_en").asString
                    } catch (e: Exception) {
                        ""
                    }
                    val brokerNumber = try {
                        source.get("trakheesi_cardholder_number").asString
                    } catch (e: Exception) {
                        ""
                    }
                    // Field order must match TrakheesiResponse's constructor: URL, availability,
                    // agency, zone, broker number.
                    ApiSuccess(
                        TrakheesiResponse(permitRedirectUrl, availabilityStatus, agencyName, zoneName, brokerNumber)
                    )
                } else {
                    ApiSuccess(TrakheesiResponse("", "", "", "", ""))
                }
            } catch (e: Exception) {
                ApiSuccess(TrakheesiResponse("", "", "", "", ""))
            }
        }

    /**
     * The index string is passed to the service as its sort argument, and the request is passed as
     * built by the caller.
     */
    suspend fun fetchTransactionItemsForMap(request: TransactionsMapItemRequest, index: String) =
        networkUtils.invokeService {
            dldService.fetchTransactionItemsForMap(request = request, sort = index)
        }

    /**
     * Not suspend: the caller receives whatever invokeService returns and sends the ready-made
     * multi-query body through it.
     */
    fun fetchTransactions(requestBody: RequestBody) = networkUtils.invokeService {
        dldService.fetchDubaiTransactionsMultiQueries(body = requestBody)
    }

    /**
     * Forwards the index and the caller's aggregate body unchanged.
     */
    fun fetchTransactionsAggregate(index: String, body: RequestBody) = networkUtils.invokeService {
        dldService.fetchTransactionsAggregate(index = index, body = body)
    }

    /**
     * Sends the caller's map-cluster request unchanged.
     */
    suspend fun fetchTransactionsMapClusterAggregate(request: TransactionsMapClusterRequest) =
        networkUtils.invokeService {
            dldService.fetchTransactionsMapClusterAggregate(request = request)
        }

    /**
     * Sends a two-line NDJSON multi-search: an index header, then a search for up to 20 property
     * numbers at the location, sorted ascending. The blank line before each closing quote survives
     * trimIndent, which removes only a blank first or last line. The body therefore ends with the
     * newline that NDJSON needs after its final line. A non-empty query also filters on
     * property_number and adds a fuzzy completion suggester scoped to the location.
     */
    suspend fun fetchUnitNumbers(locationId: String, query: String): ApiResult<ArrayList<String>> {
        // without a query the unit numbers of the location are listed, otherwise completion suggestions are requested
        val requestBody = (if (query.isEmpty())
            """
            {"index":"truestimate_property_details_prod_alias"}
            {"from": 0, "size": 20, "sort": [{"property_number":{"order":"asc"}}], "_source": ["property_number"], "query": {"query_string": {"query": "bayut_location_id:$locationId"}}, "track_total_hits": false }
        
            """
        else
            """
            {"index":"truestimate_property_details_prod_alias"}
            {"from": 0, "size": 20, "sort": [{"property_number":{"order":"asc"}}], "_source": ["property_number"], "query": {"query_string": {"query": "bayut_location_id:$locationId AND property_number:$query"}}, "suggest":{"suggestions":{"text":"$query","completion":{"field":"property_number_completion","size":20,"fuzzy":{"fuzziness":"AUTO"},"skip_duplicates":true,"contexts":{"bayut_location_id_completion":"$locationId"}}}}}

            """
                ).trimIndent()
        // Any empty JSON object as the body gives NO_DATA_RECEIVED. The first element of responses
        // is read from the hits for an empty query and from the first suggestion's options
        // otherwise. A missing responses key throws and becomes API_REQUEST_FAILURE. A missing
        // hits or options path gives an empty list, which is still returned as ApiSuccess.
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
            }
            try {
                val response = dldService.fetchUnitNumbers(
                    body = requestBody.toRequestBody("application/x-ndjson".toMediaType())
                )
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    if (body.keySet().isEmpty()) {
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                    }
                    val unitNumbers = body
                        .get("responses")
                        .asJsonArray
                        .firstOrNull()
                        ?.asJsonObject
                        ?.let { result ->
                            val items = if (query.isEmpty()) {
                                result.get("hits")?.asJsonObject?.get("hits")
                            } else {
                                result.get("suggest")?.asJsonObject?.get("suggestions")?.asJsonArray
                                    ?.firstOrNull()?.asJsonObject?.get("options")
                            }
                            // Missing property numbers become "" and survive distinct. The sort is
                            // by string, so options "12", "3", "12" give ["12", "3"], and any ""
                            // sorts first.
                            items?.asJsonArray?.map {
                                it.asJsonObject.get("_source")?.asJsonObject?.get("property_number")?.asString ?: ""
                            }?.distinct()?.sorted()
                        } ?: ArrayList()
                    ApiSuccess(ArrayList(unitNumbers))
                } else {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            } catch (e: Exception) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }

    /**
     * Returns a Pair of the area's average price per area unit and the listing's own price per
     * area unit, in that order, both in the selected currency. Both stay NaN when there is no
     * stored monthly response or hitMonth is null or empty. hitMonth only gates the work: the
     * average is read from the first hit stored on propertyInfo.monthlyPriceTrendResponse.
     */
    fun processDLDMonthlyData(
        propertyInfo: PropertyInfo,
        hitMonth: List<HitsItem>?,
        areaRepository: AreaRepository,
        currencyRepository: CurrencyRepository
    ): Pair<Double, Double> {

        val monthlyPriceTrendResponse = propertyInfo.monthlyPriceTrendResponse
        var listingDLD = Double.NaN
        var dldPriceRegion = Double.NaN

        if ((monthlyPriceTrendResponse != null) && (!hitMonth.isNullOrEmpty())) {
            // The listing area is converted from the default unit to the user's selected area unit
            // before dividing, so the result is per selected unit.
            val currentPSF = ConversionUtils.getConvertedAreaDouble(
                areaRepository.stratDefaultAreaUnit,
                areaRepository.defaultSelectedAreaUnit,
                propertyInfo.area,
                2
            )
            // Worked number: a converted price of 1,200,000 over an area of 1,000 gives 1,200. A
            // null price counts as 0.0, giving 0. A zero area gives Infinity, or NaN when the
            // price is also 0.
            listingDLD =
                ConversionUtils.convertPrice(currencyRepository.getSelectedCurrencyUnit(), propertyInfo.price ?: 0.0) / currentPSF

            // Only NaN stops the area average. An Infinity listing value from a zero area still
            // goes on to compute it.
            if (!listingDLD.isNaN()) {
                val avgPsf =
                    propertyInfo.monthlyPriceTrendResponse?.hits?.hits?.get(0)?.source?.avgPsf

                if ((!avgPsf.isNullOrEmpty())) {
                    // The area average is converted from the selected unit to
                    // api6DefaultConversionUnit, in that argument order, and then into the
                    // selected currency only if the result is a number.
                    dldPriceRegion = ConversionUtils.getConvertedAreaDouble(
                        areaRepository.defaultSelectedAreaUnit,
                        areaRepository.api6DefaultConversionUnit,
                        avgPsf.toDouble(),
                        2
                    )
                    if (!dldPriceRegion.isNaN()) {
                        dldPriceRegion = ConversionUtils.convertPrice(
                            currencyRepository.getSelectedCurrencyUnit(),
                            dldPriceRegion
                        )

                    }
                }
            }


        }
        return Pair(dldPriceRegion, listingDLD)
    }

    /**
     * Makes one chart point per hit that has both a non-empty average price and a month. Null
     * hits, hits without a price and hits without a month are skipped. Points keep hitList's
     * order, and prices are converted to the selected currency. Example: three hits where one
     * lacks avgPrice give two points.
     */
    fun processLineChartData(
        hitList: List<HitsItem?>,
        currencyRepository: CurrencyRepository
    ): ArrayList<LineChartData> {
        val lineData = ArrayList<LineChartData>()
        hitList.forEach { hit ->
            val avgPrice = hit?.source?.avgPrice

            if (!avgPrice.isNullOrEmpty() && hit != null) {
                val avgPriceConverted = ConversionUtils.convertPrice(
                    currencyRepository.getSelectedCurrencyUnit(),
                    avgPrice.toDouble()
                )
                val monthName = hit.source?.month
                if (monthName != null)
                    lineData.add(LineChartData(avgPriceConverted, monthName))
            }
        }
        return lineData
    }

    /**
     * Appends rows to the caller's popularLocationsData and returns nothing. For each quarterly
     * hit, in impressions order, it finds the first locInfo whose locationId equals the hit's
     * communityId. From it, it builds a row with the localised title, the raw avgPsf and
     * prevAvgPsf, and the converted price per area. Existing rows in the list are kept.
     */
    fun processPopularLocations(
        locInfos: List<LocationInfo>,
        popularLocationsData: ArrayList<PopularLocationsData>,
        propertyInfo: PropertyInfo,
        areaRepository: AreaRepository,
        currencyRepository: CurrencyRepository,
        preferenceHandler: PreferenceHandler
    ) {

        val hits =
            propertyInfo.quarterlyPriceTrendResponse?.hits?.hits
                ?: emptyList()
        // An absent quarterly response or hits list gives an empty loop, so nothing is appended.
        for (hit in hits) {
            val hitId = hit?.source?.communityId
            for (locInfo in locInfos) {
                val communityId = locInfo.locationId
                if (communityId == hitId) {
                    // The converted price is kept as a Double string, so 1500.0 gives "1500.0". A
                    // missing average, or a conversion that yields NaN, gives "".
                    val avgPrice = if (!hit?.source?.avgPsf.isNullOrEmpty()) {
                        val price = ConversionUtils.getConvertedAreaDouble(
                            areaRepository.defaultSelectedAreaUnit,
                            areaRepository.api6DefaultConversionUnit,
                            hit?.source?.avgPsf?.toDouble(),
                            2
                        )
                        if (!price.isNaN())
                            ConversionUtils.convertPrice(currencyRepository.getSelectedCurrencyUnit(), price).toString()
                        else ""
                    } else ""
                    val selectedLanguage = Configuration.getLanguageEnum(preferenceHandler).value
                    val locationName = locInfo.getTitle(selectedLanguage)
                    // Each break ends only the inner location loop. A hit lacking avgPsf or
                    // prevAvgPsf adds no row, and a matched hit adds at most one row even when
                    // several locInfos share its id.
                    val avgPsf = hit?.source?.avgPsf ?: break
                    val prevAvgPsf = hit?.source?.prevAvgPsf ?: break
                    popularLocationsData.add(
                        PopularLocationsData(
                            locationName, avgPsf, prevAvgPsf, avgPrice
                        )
                    )
                    break
                }
            }
        }
    }

    /**
     * Forwards the transaction search to StratService in parameter order. sortByFieldOrder
     * defaults to "desc" and version defaults to "4". As with fetchPopularTransactionLocations,
     * the result is a Flow the caller must collect. from is the offset, so paging is done by
     * passing a larger value.
     */
    fun fetchTransactions(
        purpose: String,
        categoryExternalID: String,
        completionStatus: String,
        timeSinceCreation: String,
        contractRenewalStatus: String,
        areaRange: String,
        priceRange: String,
        beds: List<String?>,
        locationExternalIds: List<String>,
        locationLevels: List<String>,
        from: Int,
        sortByFieldName: String,
        sortByFieldOrder: String = "desc",
        version: String = "4"
    ) = networkUtils.invokeService {
        stratService.fetchTransactions(
            purpose,
            categoryExternalID,
            completionStatus,
            timeSinceCreation,
            contractRenewalStatus,
            areaRange,
            priceRange,
            beds,
            locationExternalIds,
            locationLevels,
            from,
            sortByFieldName,
            sortByFieldOrder,
            version
        )
    }.onEach {
    }

}
