/*
 * Builds Algolia filter strings, Query objects and index names for property listings, locations,
 * agencies, projects and deals, and runs searches through a shared Algolia Client. Most methods
 * are pure string builders that join the companion's facet prefixes and padded operators into
 * Algolia filter syntax, then wrap the string in a Query with a page and hits-per-page; the main
 * listing filter comes from makeAlgoliaSearchQuery, which reads a PropertySearchQueryModel clause
 * by clause. Network calls go through mClient, whose getter rebuilds the Client whenever
 * AlgoliaCredentialManager reports new credentials, so two reads may return different instances.
 * Results arrive either through CompletionHandler callbacks, with price and facet requests kept in
 * fields so a newer call cancels the older one, or as ApiResult values from suspend wrappers that
 * cancel the request when the coroutine is cancelled.
 */
package com.talrinia.common.manager

import android.content.Context
import android.text.TextUtils
import com.algolia.search.saas.AbstractQuery
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Client
import com.algolia.search.saas.CompletionHandler
import com.algolia.search.saas.Index
import com.algolia.search.saas.IndexQuery
import com.algolia.search.saas.Query
import com.algolia.search.saas.Request
import com.talrinia.common.R
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.di.modules.DispatcherIO
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.enums.SellerEntityType
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PopularLocations
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.api7.InlineLocationObjectModel
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.Random
import kotlin.coroutines.resume
import kotlin.math.roundToInt

/**
 * Holds the IO dispatcher that searchOn switches to and the credential manager that every read of
 * mClient consults. Most builders are open, so a subclass can change keys, filters and index names
 * without touching the callers.
 */
open class AlgoliaManagerBase(
    @DispatcherIO protected val dispatcherIO: CoroutineDispatcher,
    protected val algoliaCredentialManager: AlgoliaCredentialManager
) {

    /**
     * The credential pair the current Client was built with. It starts from the Configuration
     * values, is replaced by the mClient getter, and is the reference passed to
     * isConfigurationUpdate on each read.
     */
    private var currentAppId = Configuration.ALGOLIA_APP_ID
    private var currentAppSecret = Configuration.ALGOLIA_APP_SECRET

    // Recreates the client whenever the stored credentials have been updated
    protected var mClient: Client = Client(currentAppId, currentAppSecret)
        get() {
            // The check runs on every read of mClient, so a method that reads it twice may reach
            // two different Clients if credentials change in between. When an update is reported,
            // both stored fields are refreshed before the new Client is built, so later reads
            // compare against the new pair.
            return if (algoliaCredentialManager.isConfigurationUpdate(currentAppId, currentAppSecret)) {
                currentAppId = algoliaCredentialManager.appId
                currentAppSecret = algoliaCredentialManager.appSecret
                // also stores the new Client in the backing field and still returns it, so the
                // read that detected the change already gets the fresh instance.
                Client(currentAppId, currentAppSecret).also { field = it }
            } else {
                field
            }
        }


    /**
     * Handle of the last facet search. searchForFacets cancels it before issuing a new one, so
     * only the newest facet answer reaches a handler.
     */
    private var cancellableFacetRequest: Request? = null
    /**
     * Handles of the last price distribution and price aggregate requests. getPriceAggregate
     * cancels both before starting, while getPriceDistribution cancels only the distribution one.
     * Both are public vars, so code outside this class can also cancel or replace them.
     */
    var cancellablePriceDistributionRequest: Request? = null
    var cancellablePriceAggregateRequest: Request? = null

    /**
     * Building blocks for filter strings. Names ending in ':' are facet prefixes that take a value
     * directly after them. The operator constants carry their own surrounding spaces. The
     * REQUEST_* and *_PER_PAGE values are hit counts passed to Query.setHitsPerPage.
     */
    companion object {

        /**
         * A var rather than a const. getPopularLocationQueryFilters excludes this externalID from
         * its level-based results when no popular locations are given.
         */
        var TEST_LOCATION_ID = "14464"


        const val TYPE_LOCATION = "location"
        const val TYPE_CITY = "city"

        const val LOCATION_QUERY_TYPE_PROPERTY_COUNT = "property_count"
        const val LOCATION_QUERY_TYPE_GPS = "gps"
        const val LOCATION_QUERY_TYPE_SEARCH = "search"
        const val LOCATION_QUERY_TYPE_ALL = "all"
        const val LOCATION_QUERY_TYPE_LAT_LNG = "lat_lng"

        /**
         * Default page size for listing and property-id queries. getQuery replaces it with
         * REQUEST_OFFPLAN_PER_PAGE when restrictSearch is true.
         */
        const val REQUEST_ITEMS_PER_PAGE = 25
        const val REQUEST_ITEM_BY_IDS_PER_PAGE = 7
        const val LOCATION_REQUEST_ITEMS_PER_PAGE = 5
        const val REQUEST_ITEMS_PER_PAGE_MAPS = 24
        const val REQUEST_ITEMS_PER_PAGE_COMMUTE = 24
        const val STORIES_REQUEST_ITEMS_PER_PAGE = 25
        const val CITIES_REQUEST_ITEMS_PER_PAGE = 5

        const val CITIES_PER_PAGE = 5000
        const val REQUEST_OFFPLAN_PER_PAGE = 60

        /**
         * Used both as the decimal places for getConvertedPriceMin/Max and as the fraction limit
         * of the area DecimalFormat in makeAlgoliaSearchQuery and makeProjectsQuery.
         */
        const val PRICE_CONVERSION_DECIMAL_PLACES = 2
        /**
         * Radius in meters for an Algolia aroundRadius. getLocationQueryByLatLng writes the same
         * value as a literal 20000.
         */
        const val NEARBY_LOCATIONS_RADIUS = 20000
        const val NEW_PROJECTS_INDEX: String =
            "bayut-production-ads-project-property-ad-count-desc-en"

        const val GEO: String = "geo"
        const val ROOMS: String = "rooms"
        const val BEDS: String = "beds"
        const val BATHS: String = "baths"
        const val AREA: String = "area"
        const val PRICE: String = "price"
        const val RENT_FREQUENCY: String = "rentFrequency"
        const val IPACKAGE: String = "ipckg"


        /**
         * Product, label and tier prefixes. The value is appended right after the colon, so a
         * value that needs quotes must bring them itself, as makeDevelopersListingsQuery does for
         * productLabel.
         */
        const val PRODUCT: String = "product:"
        const val PRODUCT_LABEL: String = "productLabel:"
        const val AGENCY_TIER: String = "agency.tier:"
        const val PRODUCT_TIER: String = "product.tier:"
        const val RESIDENCE_TYPE: String = "residenceType"
        const val COMPLETION_STATUS: String = "completionStatus"
        const val FURNISHING_STATUS: String = "furnishingStatus"

        const val PURPOSE: String = "purpose"

        const val DEVELOPER: String = "developer"

        const val AGENCY: String = "agency"

        /**
         * Prefix forms with a colon, so HIERARCHY_EXTERNAL_ID + "7" gives
         * 'hierarchy.externalID:7'. LOCATION_EXTERNAL_ID and LOCATIONS_SLUG below have no colon,
         * and their callers add ':' and quotes themselves.
         */
        const val HIERARCHY_EXTERNAL_ID: String = "hierarchy.externalID:"
        const val HIERARCHY_SLUG: String = "hierarchy.slug:"
        const val LOCATION_EXTERNAL_ID = "location.externalID"
        const val LOCATIONS_SLUG = "location.slug"

        const val AGENCY_EXTERNAL_ID: String = "agency.externalID"

        /**
         * Both end in a colon and take the id straight after it. Whether the id is quoted depends
         * on the caller: agent filters quote it, while getQueryForSellerProfile does not.
         */
        const val EXTERNAL_ID = "externalID:"
        const val OWNER_ID = "ownerID:"
        const val AD_COUNT = "adCount"
        const val NOT_INCLUDE_SIGN = "-"

        const val PROPERTY_ID = "property_id = "

        const val LEVEL = "level"
        const val START_BRACKET = "("
        const val CLOSING_BRACKET = ")"

        /**
         * Each operator is padded on both sides. Chaining AND then NOT therefore gives ' AND  NOT
         * ', with two spaces in between, as in every exclusion clause built below.
         */
        const val EQUALS = " = "
        const val AND = " AND "
        const val OR = " OR "
        const val NOT = " NOT "
        const val GREATER_THAN = " > "
        const val GREATER_THAN_EQUALS = " >= "

        const val LESS_THAN_EQUALS = " <= "

        const val SLUG = "slug:"
        const val SLUG_l1 = "slug_l1:"
        const val TYPE = "type:"

        const val PROPERTY_TYPE: String = "property_type"

        const val CATEGORY_EXTERNAL_ID: String = "category.externalID"
        const val CATEGORY_SLUG: String = "category.slug"
        const val ADDITIONAL_CATEGORY_EXTERNAL_ID: String = "additionalCategories.externalID"
        const val ADDITIONAL_CATEGORY_SLUG: String = "additionalCategories.slug"
        const val PURPOSE_ID = "purpose_id"

        const val AGENCY_LOCATION_SLUG = "locations.slug:"
        const val DOWNPAYMENT: String = "downPayment"
        /**
         * Nested attribute paths read only by the off-plan sections of the filter builders and by
         * makeProjectsQuery, for sale type, fee waiver, payment plan sums and completion details.
         */
        const val SALE_TYPE: String = "offplanDetails.saleType"
        const val FEE_WAIVER: String = "offplanDetails.dldWaiver"
        const val PRE_HANDOVER_SUM: String = "paymentPlanSummaries.preHandoverPercentageSum"
        const val POST_HANDOVER_SUM: String = "paymentPlanSummaries.postHandoverPercentageSum"
        const val COMPLETION_DATE: String = "completionDetails.completionDate"
        const val COMPLETION_PERCENTAGE: String = "completionDetails.completionPercentage"

        const val LOCATION_BREAD_CRUMB_CAT_ID = "location_breadcrumb.cat_id="

        const val CITY_NAME_ASC = "asc(name)"
        const val CITY_NAME_ASC2 = "desc(name)"
        const val CITY_NAME_ASC3 = "asc(title.en)"

        const val PROPERTY_COUNT_DESC = "desc(adCount)"

        const val RANKING: String = "ranking"
        const val CUSTOM_RANKING: String = "customRanking"
        const val STATS_AD_COUNT: String = "stats.adsCount"
        const val COMMA = ","

        const val ID: String = "id:"
        const val OBJECT_ID = "objectID:"

        const val HIDE_PRICE = "hidePrice"
        const val AJMAN_CITY_ID: String = "5385"

        const val ALGOLIA_KEY_VIRTUAL_TOUR = "panoramaCount"
        const val ALGOLIA_KEY_FLOOR_PLAN = "floorPlanID"
        const val ALGOLIA_KEY_VIDEO = "videoCount"

        /**
         * Kept as vars. makeDOTWAlgoliaSearchQuery reads them when it builds the deal time window.
         */
        var DEAL_START_TIME = "deal.startTime"
        var DEAL_END_TIME = "deal.endTime"
    }


    /**
     * Returns a new empty Query in this class and leaves the passed query untouched, so a map-pin
     * search gets no geo restriction unless a subclass overrides this.
     */
    open fun getLatLongQueryWithRadius(
        query: Query,
        currentLocation: LocationInfo?,
        algoliaSearchIndex: String?
    ): Query {
        return Query()
    }

    /**
     * Builds 'slug:a OR slug:b' from each location's locationKey, with OR only between entries. A
     * null or empty list leaves the filter empty. The level argument becomes the page number.
     * hitsPerPage is applied only when it is positive; otherwise Algolia's default page size is
     * used.
     */
    fun getLocationsAgainstSlugQuery(
        level: Int,
        hitsPerPage: Int,
        locations: List<InlineLocationObjectModel>?
    ): Query {

        val stringBuilder = StringBuilder()
        var i = 0

        if (!locations.isNullOrEmpty()) {
            while (i < locations.size) {
                stringBuilder.append(SLUG)
                stringBuilder.append(locations[i].locationInfo.locationKey)
                if (i + 1 < locations.size) stringBuilder.append(OR)
                i++
            }
        }

        val cityQuery = Query()
        cityQuery.setFilters(stringBuilder.toString())
        cityQuery.setPage(level)
        if (hitsPerPage > 0) {
            cityQuery.setHitsPerPage(hitsPerPage)
        }
        return cityQuery
    }

    /**
     * Gives 'level = <level>', for example 'level = 1'.
     */
    fun getCityQueryFiltersByLevel(level: String): String {
        return "$LEVEL$EQUALS$level"
    }

    /**
     * Example: externalId '12' with level '1' gives 'level = 1 AND externalID:12'. A null or empty
     * id leaves only the level clause, which then matches every location at that level.
     */
    fun getCityQueryFiltersAgainstId(externalId: String?, level: String): String {
        val filters: StringBuilder = StringBuilder()
        filters.append(LEVEL)
            .append(EQUALS)
            .append(level)

        if (!externalId.isNullOrEmpty()) {
            filters.append(AND)
                .append(EXTERNAL_ID)
                .append(externalId)
        }
        return filters.toString()
    }

    /**
     * Plain concatenation with no separator added, so the middle value must carry its own spacing,
     * such as EQUALS or GREATER_THAN.
     */
    open fun getLocationQueryFilter(
        leftValue: String,
        middleValue: String,
        rightValue: String
    ): String {
        return "$leftValue$middleValue$rightValue"
    }

    /**
     * The brackets make the id read as one group when it is joined with AND or OR:
     * '(externalID:7)'.
     */
    open fun getLocationQueryFilter(locationID: String): String {
        return "(externalID:$locationID)"
    }


    /**
     * Matches locations deeper than the given level that have the given id in their hierarchy.
     * Level '1' with id '7' gives 'level > 1 AND hierarchy.externalID:7'. Neither argument is
     * checked, so a null is written out as the text 'null' by StringBuilder.append.
     */
    open fun getCityQueryFilterAgainstId(externalId: String?, level: String?): String {
        val filters: StringBuilder = StringBuilder()
        filters.append(LEVEL)
            .append(GREATER_THAN)
            .append(level)
            .append(AND)
            .append(HIERARCHY_EXTERNAL_ID)
            .append(externalId)
        return filters.toString();
    }

    /**
     * Example: level '1', exclusions ['9'] and cities ['3','4'] give 'level = 1 AND  NOT
     * externalID:9 AND (externalID:3 OR externalID:4)'. Either list may be null or empty, and its
     * part is then left out.
     */
    open fun getExcludeCitiesQueryFilterAgainstId(
        citiesId: List<String>?,
        excludePropertyLocationsIds: List<String>?,
        level: String
    ): String {
        val filters: StringBuilder = StringBuilder()
        filters.append(LEVEL)
            .append(EQUALS)
            .append(level)

        // Exclusions are appended before the cities, which form one OR group joined with AND.
        if (!excludePropertyLocationsIds.isNullOrEmpty()) {
            excludePropertyLocationsIds.forEach {
                filters.append(AND)
                    .append(NOT)
                    .append(EXTERNAL_ID)
                    .append(it)
            }
        }

        if (!citiesId.isNullOrEmpty()) {
            // joinToString supplies the brackets and the OR separators, so a single city still
            // becomes '(externalID:3)'.
            filters.append(AND)
                .append(citiesId.joinToString(OR, START_BRACKET, CLOSING_BRACKET) { "$EXTERNAL_ID$it" })
        }

        return filters.toString();
    }

    /**
     * Narrows an existing filter to one city. The city's externalId is preferred, and locationId
     * is used when it is null.
     */
    open fun getLocationQueryFiltersForCity(
        filters: String,
        selectedCity: LocationInfo
    ): String {
        return StringBuilder(filters).append(AND)
            .append(HIERARCHY_EXTERNAL_ID)
            .append(selectedCity.externalId ?: selectedCity.locationId).toString()
    }

    /**
     * Lists locations below a level and leaves out the ones already selected. With isDeveloper,
     * the level bound is fixed at 'level >= 2' and the result is limited to hierarchy.slug:/dubai;
     * the level argument is not used in that case. Example: level '1' with selected ids ['5','6']
     * gives 'level > 1 AND  NOT externalID:5 AND  NOT externalID:6'.
     */
    open fun getLocationQueryFilters(
        selectedLocationList: List<LocationInfo>,
        level: String,
        isCall: Boolean,
        comparatorLevel: String?,
        locationExternalId: String?,
        isDeveloper: Boolean = false
    ): String {
        val filters: StringBuilder = StringBuilder()

        if (isDeveloper) {
            filters.append(LEVEL)
                .append(GREATER_THAN_EQUALS)
                .append("2")
        } else {
            filters.append(LEVEL)
                .append(GREATER_THAN)
                .append(level)
        }

        selectedLocationList.forEach {
            filters.append(AND)
                .append(NOT)
                .append(EXTERNAL_ID)
                .append(it.locationId)
        }

        if (isDeveloper) {
            filters.append(AND)
                .append(HIERARCHY_SLUG)
                .append("/dubai")
        }

        return filters.toString();
    }

    /**
     * Each slug is matched against both slug and slug_l1, and all the tests sit in one OR group:
     * ['a'] gives '(slug:a OR slug_l1:a)'. A null or empty list returns an empty string.
     */
    open fun getLocationQueryFilters(locationSlugs: List<String>?): String {
        val filters: StringBuilder = StringBuilder()

        if (locationSlugs != null && locationSlugs.isNotEmpty()) {
            filters.append(START_BRACKET)
            locationSlugs.forEach {
                filters.append(SLUG)
                    .append(it)
                    .append(OR)
                    .append(SLUG_l1)
                    .append(it)
                    .append(OR)
            }
            // Every slug leaves a trailing OR behind it. This cuts from the last OR to the end so
            // the group can close cleanly. It only runs in the non-empty branch, where at least
            // one OR exists, so lastIndexOf cannot return -1 here.
            filters.delete(filters.lastIndexOf(OR), filters.length)
            filters.append(CLOSING_BRACKET)
        }

        return filters.toString()
    }

    /**
     * Builds the filter for popular-location lists. Without popularLocations, it either picks
     * records whose hierarchy includes 5002 other than 5002 itself (needDubai), or uses a level
     * clause that leaves out TEST_LOCATION_ID. With popularLocations, it matches descendants of
     * the listed locations but not the listed ones or excludedLocations. Every branch then adds
     * the optional city clause and ends with ' AND adCount > 0', so locations without ads never
     * match.
     */
    open fun getPopularLocationQueryFilters(
        popularLocations: List<PopularLocations>?,
        selectedCity: LocationInfo?,
        excludedLocations: List<LocationInfo>?,
        level: String? = null,
        needDubai: Boolean,
        locationExternalId: String?
    ): String {
        val filters: StringBuilder = StringBuilder()

        if (popularLocations.isNullOrEmpty()) {
            if (needDubai) {
                filters.append(HIERARCHY_EXTERNAL_ID)
                    .append(5002)
                    .append(AND)
                    .append(NOT)
                    .append(EXTERNAL_ID)
                    .append(5002)
            } else {
                // With no level, the city level from Configuration is used with '='. A given level
                // switches to '>', so only deeper levels match.
                if (level.isNullOrEmpty()) {
                    filters.append(LEVEL)
                        .append(EQUALS)
                        .append(Configuration.ALGOLIA_CITY_LEVEL)
                } else {
                    filters.append(LEVEL)
                        .append(GREATER_THAN)
                        .append(level)
                }
                filters.append(AND)
                    .append(NOT)
                    .append(EXTERNAL_ID)
                    .append(TEST_LOCATION_ID)
            }
        } else {
            // With ids 1 and 2 this gives '(hierarchy.externalID:1 OR hierarchy.externalID:2) AND
            // NOT externalID:1 AND  NOT externalID:2'. Children are returned, while the listed
            // parents themselves are excluded.
            filters.append(START_BRACKET)
            popularLocations.forEach {
                filters.append(HIERARCHY_EXTERNAL_ID)
                    .append(it.locationId)
                    .append(OR)
            }
            filters.delete(filters.lastIndexOf(OR), filters.length)
            filters.append(CLOSING_BRACKET)

            popularLocations.forEach {
                filters.append(AND)
                    .append(NOT)
                    .append(EXTERNAL_ID)
                    .append(it.locationId)
            }

            if (!excludedLocations.isNullOrEmpty()) {
                excludedLocations.forEach {
                    filters.append(AND)
                        .append(NOT)
                        .append(EXTERNAL_ID)
                        .append(it.locationId)
                }
            }
        }

        // Applied in every branch, after the exclusions. It uses externalId first and falls back
        // to locationId when that is null.
        if (selectedCity != null) {
            filters.append(AND)
                .append(HIERARCHY_EXTERNAL_ID)
                .append(selectedCity.externalId ?: selectedCity.locationId)
        }

        return filters.append(AND)
            .append(AD_COUNT)
            .append(GREATER_THAN)
            .append(0)
            .toString()
    }

    /**
     * These hooks have empty bodies here. Calling them changes nothing unless a subclass overrides
     * them.
     */
    open fun updateRestrictSearch(isOccasionallyAvailable: Boolean?) {

    }

    open fun updateLevelComparator(level: String?) {

    }


    /**
     * Example: level '1' with ids ['3','4'] gives 'level > 1 AND (externalID:3 OR externalID:4)'.
     * An empty id list leaves only the level clause, which matches every deeper location.
     * needDubai adds 'hierarchy.slug:/dubai' and excludes externalID 5002.
     */
    open fun getLocationsQueryFilterAgainstIds(
        recentLocationsIds: List<String>,
        level: String?,
        needDubai: Boolean = false
    ): String {
        val filters: StringBuilder = StringBuilder()

        filters.append(LEVEL)
            .append(GREATER_THAN)
            .append(level)

        if (recentLocationsIds.isNotEmpty()) {
            filters.append(AND)
                .append(START_BRACKET)
            recentLocationsIds.forEach {
                filters.append(EXTERNAL_ID)
                    .append(it)
                    .append(OR)
            }
            filters.delete(filters.lastIndexOf(OR), filters.length)
            filters.append(CLOSING_BRACKET)
        }

        if (needDubai) {
            filters.append(AND)
                .append(HIERARCHY_SLUG)
                .append("/dubai")
            filters.append(AND)
                .append(NOT)
                .append(EXTERNAL_ID)
                .append("5002")
        }
        return filters.toString();
    }

    /**
     * Uses MultipleQueriesStrategy.NONE, so Algolia runs every query rather than stopping once
     * earlier queries have returned enough hits.
     */
    open fun getLocationsOnMultipleIndex(
        locationQueries: List<IndexQuery>?,
        completionHandler: CompletionHandler
    ) {

        // The handler receives the results when they arrive with no error, and otherwise the
        // error. A null query list throws here.
        mClient.multipleQueriesAsync(locationQueries!!, Client.MultipleQueriesStrategy.NONE) { results, error ->
            if (results != null && error == null)
                completionHandler.requestCompleted(results, error)
            else
                completionHandler.requestCompleted(null, error)
        }
    }

    /**
     * Builds one IndexQuery per selected location. Each query matches that location's level and
     * excludes all the selected locations. City-level selections get a plain filtered query; any
     * other level gets a geo query around the location's coordinates. With no selection, a single
     * city-level query is returned, so the list is never empty.
     */
    open fun getInlineLocationQueries(
        indexName: String,
        page: Int,
        hitsPerPage: Int,
        selectedLocations: List<LocationInfo>?
    ): List<IndexQuery> {
        val queries = ArrayList<IndexQuery>()

        if (!selectedLocations.isNullOrEmpty()) {
            for (selectedLocation in selectedLocations) {
                val filters: StringBuilder = StringBuilder()
                filters.append(LEVEL)
                    .append(EQUALS)
                    .append(selectedLocation.level)

                // This inner loop runs over the whole selection. With selections A and B, both
                // queries carry 'NOT externalID:A' and 'NOT externalID:B'.
                for (i in selectedLocations.indices) {
                    filters.append(AND)
                        .append(NOT)
                        .append(EXTERNAL_ID)
                        .append(selectedLocations[i].locationId)
                }

                // continue skips the geo branch, so each selected location adds exactly one query.
                if (selectedLocation.level == Configuration.ALGOLIA_CITY_LEVEL) {
                    queries.add(IndexQuery(indexName, getLocationQuery(filters.toString(), page, hitsPerPage, null)))
                    continue
                }

                queries.add(
                    IndexQuery(
                        indexName,
                        getLocationQueryByLatLng(
                            filters.toString(),
                            page,
                            hitsPerPage,
                            selectedLocation.latitude,
                            selectedLocation.longitude
                        )
                    )
                )
            }
        } else {
            queries.add(
                IndexQuery(
                    indexName,
                    getLocationQuery("$LEVEL$EQUALS${Configuration.ALGOLIA_CITY_LEVEL}", page, hitsPerPage, null)
                )
            )
        }
        return queries
    }

    open fun getLocationQueryByLatLng(
        filters: String,
        level: Int,
        hitsPerPage: Int,
        lat: String,
        lng: String
    ): Query {
        val locationQuery = Query()
        locationQuery.setPage(level)
        if (hitsPerPage > 0) {
            locationQuery.setHitsPerPage(hitsPerPage)
        }

        if (lat.isNotEmpty() && lng.isNotEmpty()) {
            locationQuery.setAroundLatLng(
                AbstractQuery.LatLng(lat.toDouble(), lng.toDouble())
            )
            locationQuery.setAroundRadius(20000)
        }

        locationQuery.setFilters(filters)
        return locationQuery
    }

    /**
     * filters may be null. hitsPerPage is set only when positive. queryText is set whenever it is
     * non-null, so an empty string is still sent as the full-text query.
     */
    open fun getLocationQuery(
        filters: String?,
        level: Int,
        hitsPerPage: Int,
        queryText: String?
    ): Query {
        val locationQuery = Query()
        locationQuery.setFilters(filters)
        locationQuery.setPage(level)
        if (hitsPerPage > 0) {
            locationQuery.setHitsPerPage(hitsPerPage)
        }
        if (queryText != null) {
            locationQuery.setQuery(queryText)
        }
        return locationQuery
    }

    /**
     * Builds {customRanking: ["desc(adCount)"]} for the settings argument of searchOnIndex. On a
     * JSONException, the error is logged and whatever was added so far is returned.
     */
    fun getLocationQuerySettingsForPropertyCount(): JSONObject {
        val algoliaSetting = JSONObject()
        try {
            algoliaSetting.put(CUSTOM_RANKING, JSONArray().put(PROPERTY_COUNT_DESC))
        } catch (e: JSONException) {
            Logger.logCrashlyticsException(e)
        }
        return algoliaSetting
    }

    /**
     * Builds {ranking: ["geo"]}, which sets the index ranking list to geo alone when sent as
     * settings.
     */
    fun getLocationQuerySettingsForLatLng(): JSONObject {

        val algoliaSetting = JSONObject()
        try {
            algoliaSetting.put(RANKING, JSONArray().put(GEO))
        } catch (e: JSONException) {
            Logger.logCrashlyticsException(e);
        }
        return algoliaSetting
    }

    /**
     * Declares locations.slug as filterOnly in attributesForFaceting. The attribute can then be
     * used in filters without facet counts being computed for it.
     */
    fun getAttributesForFacetingByCitySlug(): JSONObject {
        val attributesForFaceting = JSONObject()
        try {
            val filterOnly = "filterOnly(locations.slug)"
            val filterOnlyArray = JSONArray().put(filterOnly)
            attributesForFaceting.put("attributesForFaceting", filterOnlyArray)
        } catch (e: JSONException) {
            Logger.logCrashlyticsException(e)
        }
        return attributesForFaceting
    }

    /**
     * Returns null in this class, so callers must handle a null list unless an override supplies
     * queries.
     */
    open fun getQueries(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        searchResultsViewModel: BaseViewModel,
        page: Int,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?
    ): List<IndexQuery>? {
        return null
    }

    /**
     * Empty in this class, so the completion handler is never called unless an override runs the
     * queries.
     */
    open fun searchOnMultipleIndex(
        applicationContext: Context,
        queries: List<IndexQuery>?,
        currentPurpose: PropertySearchQueryModel?,
        viewModel: BaseViewModel,
        page: Int,
        completionHandler: CompletionHandler
    ) {

    }

    /**
     * Convenience overload that keeps both the agent and the agency clauses.
     */
    open fun getQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        page: Int,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
        restrictSearch: Boolean
    ): Query {
        return getQuery(
            applicationContext,
            currentPurpose,
            page,
            apiAreaUnitList,
            apiCurrencyInfo,
            restrictSearch,
            needAgents = true,
            needAgencies = true
        )
    }

    /**
     * Splits 0..currentPrice into about 50 equal price bands and sends one query per band in a
     * single multi-query request on the primary-language listing index. The step is
     * currentPrice/50 rounded: for 1000 it is 20, giving bands [0,20), [20,40) and so on up to a
     * last band 'price >= 980'. That last band is open-ended, so higher prices are still counted.
     * The callback receives the combined response.
     */
    fun getPriceDistribution(
        currentPrice: Float,
        filterString: String,
        callback: CompletionHandler,
        keywords: String
    ) {
        // The cancel happens before the zero-step check, so a call that returns early still drops
        // the previous distribution request without starting a new one.
        cancellablePriceDistributionRequest?.cancel()
        var minPriceLevel = 0

        val stepPriceLevel = (currentPrice / 50).roundToInt()
        val queriesList = ArrayList<Query>()
        // Any price below 25 rounds the step to 0, and the loop could not advance with it. The
        // method returns instead, and the callback is never called.
        if (stepPriceLevel == 0) {
            return
        }

        // Both the step and the upper bound are rounded, so the number of bands can differ from
        // 50. For example, 1010 gives step 20 and bands starting at 0, 20 … 1000, which is 51 in
        // all.
        for (i in minPriceLevel until currentPrice.roundToInt() step stepPriceLevel) {
            minPriceLevel = i
            val query = Query()
            query.setAttributesToRetrieve()
            query.setAttributesToHighlight("nbHits")
            query.setQuery(keywords)

            // A band is closed only when its upper edge is below currentPrice. Otherwise it is the
            // last band, and only a lower bound is written.
            val newFilterQuery: String = if (minPriceLevel + stepPriceLevel < currentPrice) {
                val minPriceFilter = BigDecimal.valueOf(minPriceLevel.toLong()).toPlainString()
                val maxPriceFilter =
                    BigDecimal.valueOf((minPriceLevel + stepPriceLevel).toLong()).toPlainString()
                val s = "$filterString$AND($PRICE$GREATER_THAN_EQUALS$minPriceFilter$AND$PRICE < $maxPriceFilter)"
                s
            } else {
                val minPriceFilter = BigDecimal.valueOf(minPriceLevel.toLong()).toPlainString()
                "$filterString$AND($PRICE$GREATER_THAN_EQUALS$minPriceFilter)"
            }

            query.setFilters(newFilterQuery)
            queriesList.add(query)
        }

        // The handle is stored so that the next getPriceDistribution or getPriceAggregate call can
        // cancel this request.
        cancellablePriceDistributionRequest = mClient.getIndex(
            Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
        )
            .multipleQueriesAsync(queriesList, Client.MultipleQueriesStrategy.NONE, callback)

    }

    /**
     * Cancels any running distribution and aggregate requests. It then searches the index whose
     * name includes Configuration.PRICE_HIGH_TO_LOW, using the same filter and keywords, asking
     * for 7 hits and retrieving only price and nbHits.
     */
    fun getPriceAggregate(callback: CompletionHandler, filterString: String, keywords: String) {

        cancellablePriceDistributionRequest?.cancel()
        cancellablePriceAggregateRequest?.cancel()
        val algoliaSearchIndex: String =
            Configuration.ALGOLIA_INDEX + Configuration.PRICE_HIGH_TO_LOW + Configuration.PRIMARY_LANGUAGE

        val query = Query()
        query.setQuery(keywords)
        query.setHitsPerPage(7)
        query.setFilters(filterString)
        query.setAttributesToRetrieve(PRICE, "nbHits")

        // searchOnIndex returns null only for a null index name, and the name here is never null,
        // so a real handle is always stored.
        cancellablePriceAggregateRequest = searchOnIndex(
            indexName = algoliaSearchIndex,
            query = query,
            completionHandler = callback,
            settings = null
        )
    }

    /**
     * Example: level '1' with ids ["8"] gives 'level > 1 AND adCount > 0 AND  NOT externalID:8'.
     * If reading an id from the JSONArray throws, the exception is swallowed. The loop stops
     * there, and the ids already appended are kept.
     */
    fun getNearbyFilter(
        level: String,
        testLocationIds: JSONArray
    ): String {
        val stringBuilder = StringBuilder()

        stringBuilder.append(LEVEL)
            .append(GREATER_THAN)
            .append(level)
            .append(AND)
            .append(AD_COUNT)
            .append(GREATER_THAN)
            .append(0)
        try {
            for (i in 0 until testLocationIds.length()) {

                stringBuilder.append(AND)
                    .append(NOT)
                    .append(EXTERNAL_ID)
                    .append(testLocationIds.getString(i))
            }
        } catch (ignored: Exception) {
        }
        return stringBuilder.toString();
    }

    /**
     * Index names are plain concatenations of Configuration parts, with the language suffix always
     * last.
     */
    open fun makeLocationAlgoliaIndex(): String =
        "${Configuration.LOCATION_ALGOLIA_INDEX}${Configuration.PRIMARY_LANGUAGE}"

    open fun getAlgoliaIndexForPopularity(): String =
        Configuration.ALGOLIA_INDEX + Configuration.POPULARITY + Configuration.PRIMARY_LANGUAGE

    /**
     * Fetches at most one record whose externalID matches. A null id is written into the filter as
     * 'null'.
     */
    fun getSinglePropertyQuery(externalId: String?): Query {
        val searchQuery = Query()
        searchQuery.setHitsPerPage(1)
        searchQuery.setFilters("(externalID:$externalId)")
        return searchQuery
    }


    /**
     * Returns null when makeFavouriteQueryString has nothing to match, so the caller can skip the
     * search. The page argument is used as an item offset, not a page number.
     */
    open fun getFavoriteQuery(
        favoriteList: List<FavouritesModel>?, page: Int
    ): Query? {
        val filterQuery = makeFavouriteQueryString(favoriteList, page) ?: return null


        var request: Query = Query()
        request.setFilters(filterQuery)
        return request

    }

    /**
     * Builds one OR group for a slice of favourites that starts at offset and holds at most
     * Configuration.FAVORITE_PAGE_SIZE ids. If the page size were 10, 25 favourites at offset 20
     * would give the ids at positions 20..24. An offset at or past the end leaves the loop empty
     * and returns '()'. A negative offset is not checked and throws when indexing.
     */
    fun makeFavouriteQueryString(favoriteList: List<FavouritesModel>?, offset: Int): String? {
        if (favoriteList.isNullOrEmpty()) {
            return null
        }

        var end = favoriteList.size
        val pageSize = Configuration.FAVORITE_PAGE_SIZE
        // end is clamped only when more than one page remains after offset, so the last slice may
        // be shorter than a page.
        if (end - offset > pageSize) {
            end = offset + pageSize
        }

        val stringBuilder = StringBuilder("(")
        for (i in offset until end) {
            val listingId = favoriteList[i].listingId
            stringBuilder.append(if (i == offset) "$EXTERNAL_ID$listingId" else "$OR$EXTERNAL_ID$listingId")
        }
        return stringBuilder.append(")").toString()
    }

    /**
     * Returns one page of REQUEST_ITEMS_PER_PAGE records matching the current search model,
     * filtered by makeAlgoliaRecommendedPropertiesQuery, which also excludes the given property.
     */
    fun getRecommendedPropertyQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        propertyId: PropertyInfo?,
        page: Int
    ): Query {
        val searchQuery = Query()
        searchQuery.setPage(page)
        searchQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        searchQuery.setFilters(
            makeAlgoliaRecommendedPropertiesQuery(
                applicationContext,
                currentPurpose,
                propertyId
            )
        )
        return searchQuery
    }

    /**
     * Returns one owner's listings, paged. The id is appended unquoted after 'ownerID:'.
     */
    fun getQueryForSellerProfile(ownerId: String, page: Int): Query {
        val searchQuery = Query()
        searchQuery.setPage(page)
        searchQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        searchQuery.setFilters("$OWNER_ID$ownerId")
        return searchQuery
    }

    /**
     * The index is resolved only for a non-null name. With a null name, nothing is sent, null is
     * returned and the handler is never called. Settings, when given, go out through
     * setSettingsAsync with no callback. The search is issued right after, without waiting for the
     * settings call to finish.
     */
    fun searchOnIndex(
        indexName: String?, query: Query?, settings: JSONObject?,
        completionHandler: CompletionHandler?,
    ): Request? {
        var searchIndex: Index? = null
        if (indexName != null) {
            searchIndex = mClient.getIndex(indexName)
        }
        if (settings != null && searchIndex != null) {
            searchIndex.setSettingsAsync(settings, null)
        }

        return searchIndex?.searchAsync(query, completionHandler)
    }

    /**
     * Blocking variant: searchSync runs on the calling thread and throws AlgoliaException on
     * failure. Settings are still sent asynchronously and are not awaited before the search.
     */
    @Throws(AlgoliaException::class)
    fun searchOnIndex(indexName: String, query: Query?, settings: JSONObject?): JSONObject {
        val searchIndex = mClient.getIndex(indexName)
        if (settings != null) {
            searchIndex.setSettingsAsync(settings, null)
        }
        return searchIndex.searchSync(query)
    }

    /**
     * Moves to dispatcherIO, then suspends until the async search answers. An Algolia error
     * becomes an ApiError with its status code and text, and a response becomes an ApiSuccess. The
     * case of neither becomes a default ApiError, so the result is never null. Cancelling the
     * coroutine cancels the network request. A null indexName throws before any request is made.
     */
    suspend fun searchOn(
        indexName: String?,
        query: Query?
    ): ApiResult<JSONObject> = withContext(dispatcherIO) {
        val searchIndex = mClient.getIndex(indexName!!)

        suspendCancellableCoroutine<ApiResult<JSONObject>> { continuation ->
            val request = searchIndex.searchAsync(query) { content, error ->
                val result = error?.let {
                    ApiError(code = it.statusCode, message = it.toString())
                } ?: content?.let {
                    ApiSuccess(it)
                } ?: ApiError()

                continuation.resume(result)
            }
            continuation.invokeOnCancellation { request.cancel() }
        }
    }

    /**
     * Same result mapping as searchOn, but for several indexes in one request. It does not switch
     * dispatcher, so it runs on the caller's context until it suspends. A null list throws
     * NullPointerException.
     */
    suspend fun fetchDataOnMultipleIndex(queries: List<IndexQuery>?): ApiResult<JSONObject> =
        suspendCancellableCoroutine { continuation ->
            val request = mClient.multipleQueriesAsync(queries!!, Client.MultipleQueriesStrategy.NONE) { content, error ->
                val result = error?.let {
                    ApiError(code = it.statusCode, message = it.toString())
                } ?: content?.let {
                    ApiSuccess(it)
                } ?: ApiError()

                continuation.resume(result)
            }
            continuation.invokeOnCancellation { request.cancel() }
        }


    /**
     * Page 0 with Algolia's default hit count.
     */
    open fun getCitiesQuery(filters: String): Query {
        val cityQuery = Query()
        cityQuery.setFilters(filters)
        cityQuery.setPage(0)
        return cityQuery
    }

    /**
     * Unlike the other builders, a hitsPerPage of 0 is still sent here, because only negative
     * values are skipped.
     */
    open fun getCitiesQuery(filters: String, hitsPerPage: Int): Query {
        val cityQuery = Query()
        cityQuery.setFilters(filters)
        cityQuery.setPage(0)
        if (hitsPerPage > -1) {
            cityQuery.setHitsPerPage(hitsPerPage)
        }
        return cityQuery
    }

    open fun getCitiesQuery(
        filters: String,
        page: Int,
        externalId: String?,
        isNearByLoc: Boolean,
        nearbyLocationsCount: Int
    ): Query {
        val cityQuery = Query()
        cityQuery.setFilters(filters)
        cityQuery.setPage(0)
        if (page > -1) {
            cityQuery.setHitsPerPage(page)
        }
        return cityQuery
    }


    /**
     * Same output as getCityQueryFiltersByLevel: 'level = <level>'.
     */
    open fun getCitiesQueryFilters(level: String): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(LEVEL).append(EQUALS).append(level)

        return stringBuilder.toString()
    }

    /**
     * Quotes each id and joins them with OR: ['a','b'] gives '(externalID:"a" OR externalID:"b")'.
     * A null list returns an empty string, while an empty list returns '()'.
     */
    open fun getAgenciesQueryFilterAgainstIds(selectedLocationList: List<String>?): String {
        val filters: StringBuilder = StringBuilder()

        if (selectedLocationList != null) {
            filters.append(START_BRACKET)
            for (i in selectedLocationList.indices) {
                filters.append(EXTERNAL_ID)
                    .append("\"")
                    .append(selectedLocationList[i])
                    .append("\"")
                    .append(if (i == selectedLocationList.size - 1) "" else OR)
            }

            filters.append(CLOSING_BRACKET)
        }

        return filters.toString();
    }

    /**
     * hitsPerPage is set only when positive. A non-null queryText, even an empty one, becomes the
     * full-text query.
     */
    fun getAgencyQuery(
        filters: String, page: Int, hitsPerPage: Int, queryText: String?
    ): Query {
        val locationQuery = Query()
        locationQuery.setFilters(filters)
        locationQuery.setPage(page)
        if (hitsPerPage > 0) {
            locationQuery.setHitsPerPage(hitsPerPage)
        }
        if (queryText != null) {
            locationQuery.setQuery(queryText)
        }
        return locationQuery
    }

    /**
     * Always page 0 with 25 hits. The filter comes from makeDOTWAlgoliaSearchQuery, called with
     * restrictSearch true.
     */
    open fun getDOTWQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
        needLocation: Boolean
    ): Query {
        val searchQuery = Query()
        searchQuery.setPage(0)
        searchQuery.setHitsPerPage(25)

        val filterQuery: String = makeDOTWAlgoliaSearchQuery(
            applicationContext = applicationContext,
            currentPurpose = currentPurpose,
            apiAreaUnitList = apiAreaUnitList,
            apiCurrencyInfo = apiCurrencyInfo,
            restrictSearch = true,
            needLocation = needLocation
        )
        searchQuery.setFilters(filterQuery)

        return searchQuery
    }

    /**
     * Keywords are joined with spaces into the full-text query. The filter is the regular listing
     * filter plus a productLabel clause.
     */
    fun getDevelopersListingQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?
    ): Query {
        val searchQuery = Query()
        // The search model was checked for non-null keywords in the condition, so the !! cannot
        // fail here.
        if (currentPurpose?.keywords?.isNotEmpty() == true) {
            searchQuery.setQuery(TextUtils.join(" ", currentPurpose!!.keywords))
        }
        searchQuery.setFilters(
            makeDevelopersListingsQuery(applicationContext, currentPurpose, apiAreaUnitList, apiCurrencyInfo)
        )
        return searchQuery
    }

    /**
     * Positional flags are restrictSearch true, needOffPlan false, needAgents true and
     * needAgencies true. No off-plan clauses are forced, and both seller groups are kept.
     */
    private fun makeDevelopersListingsQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?
    ): String = buildString {
        append(
            makeAlgoliaSearchQuery(
                applicationContext,
                currentPurpose,
                apiAreaUnitList,
                apiCurrencyInfo,
                true,
                false,
                true,
                true
            )
        )
        // The label is quoted, giving ' AND productLabel:"developer"' after the listing filter.
        append("$AND$PRODUCT_LABEL\"$DEVELOPER\"")
    }

    /**
     * Always true in this class. An override can decide per search model.
     */
    open fun isShowAlgoliaCount(currentPurpose: PropertySearchQueryModel?): Boolean {
        return true
    }

    /**
     * Uses the smaller makeAppOnboardingQuery filter and sets no page or hit count, so Algolia's
     * defaults apply. The built query is logged at error level, as in getQuery.
     */
    open fun getOnBoardingQuery(
        applicationContext: Context, currentPurpose: PropertySearchQueryModel?
    ): Query {
        val searchQuery = Query()
        if (currentPurpose?.keywords?.isNotEmpty() == true) {
            searchQuery.setQuery(TextUtils.join(" ", currentPurpose!!.keywords))
        }
        val filterQuery: String = makeAppOnboardingQuery(applicationContext, currentPurpose)

        searchQuery.setFilters(filterQuery)
        Logger.e("QUERY", searchQuery.build())
        return searchQuery
    }

    /**
     * Main listing query. With restrictSearch, it asks for REQUEST_OFFPLAN_PER_PAGE hits and
     * passes the flag on as needOffPlan, which forces the off-plan completion status and SIGNATURE
     * or HOT products; otherwise it asks for REQUEST_ITEMS_PER_PAGE hits. The filter builder
     * itself always receives restrictSearch true.
     */
    open fun getQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        page: Int,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
        restrictSearch: Boolean,
        needAgents: Boolean,
        needAgencies: Boolean
    ): Query {
        val searchQuery = Query()
        searchQuery.setPage(page)
        if (restrictSearch) {
            searchQuery.setHitsPerPage(REQUEST_OFFPLAN_PER_PAGE)
        } else {
            searchQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        }
        // Map-pin searches hand searchQuery to getLatLongQueryWithRadius, and the returned Query
        // is not used. An override must therefore change the passed query in place for the pin to
        // take effect.
        if (currentPurpose?.hasPinMapLocation() == true) {
            getLatLongQueryWithRadius(searchQuery, currentPurpose.mapPinLocation, null)
        }
        // The words are joined with single spaces. The !! is covered by the non-empty check in the
        // condition.
        if (currentPurpose?.keywords?.isNotEmpty() == true) {
            searchQuery.setQuery(TextUtils.join(" ", currentPurpose!!.keywords))
        }

        val filterQuery: String = makeAlgoliaSearchQuery(
            applicationContext = applicationContext,
            currentPurpose = currentPurpose,
            apiAreaUnitList = apiAreaUnitList,
            apiCurrencyInfo = apiCurrencyInfo,
            restrictSearch = true,
            needOffPlan = restrictSearch,
            needAgents = needAgents,
            needAgencies = needAgencies
        )

        searchQuery.setFilters(filterQuery)
        Logger.e("QUERY", searchQuery.build())
        return searchQuery
    }

    /**
     * Delegates to the eight-argument getQuery, with agents and agencies included.
     */
    open fun getStoryQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        page: Int,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
        restrictSearch: Boolean
    ): Query {
        return getQuery(
            applicationContext = applicationContext,
            currentPurpose = currentPurpose,
            page = page,
            apiAreaUnitList = apiAreaUnitList,
            apiCurrencyInfo = apiCurrencyInfo,
            restrictSearch = restrictSearch,
            needAgents = true,
            needAgencies = true
        )
    }

    /**
     * Each double is truncated with toInt, so 12.0 and 12.9 both become 12. Example: [1.0, 2.0]
     * gives '(objectID:1 OR objectID:2)'. An empty list gives '()'.
     */
    fun getSimilarPropertiesByObjectIdQueryFilter(propertyIds: List<Double>): Query {
        val similarPropertyQuery = Query()
        similarPropertyQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        val similarSearchQuery = propertyIds.joinToString(separator = OR, prefix = "(", postfix = ")") { similarProperty ->
            "${OBJECT_ID}${similarProperty.toInt()}"
        }
        similarPropertyQuery.setFilters(similarSearchQuery)
        return similarPropertyQuery
    }

    /**
     * Same shape as getSimilarPropertiesByObjectIdQueryFilter, but keyed by
     * getRecommendedFilterPropertyIDKey, which is 'externalID:'. The empty StringBuilder appended
     * before the first id adds nothing, so no leading OR appears.
     */
    fun getRecommenderQueryFilter(propertyIds: List<Double>): Query {
        val similarPropertyQuery = Query()
        similarPropertyQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        val similarPropertyFiltersBuilder = StringBuilder()
        similarPropertyFiltersBuilder.append("(")
        propertyIds.forEachIndexed({ index, id ->
            similarPropertyFiltersBuilder.append(if (index == 0) StringBuilder() else OR).append(getRecommendedFilterPropertyIDKey())
                .append(id.toInt())
        })
        similarPropertyFiltersBuilder.append(")")
        similarPropertyQuery.setFilters(similarPropertyFiltersBuilder.toString())
        return similarPropertyQuery
    }

    fun getRecommendedFilterPropertyIDKey(): String {
        return EXTERNAL_ID
    }

    open fun getCategoryExternalIdKey(): String {
        return CATEGORY_EXTERNAL_ID
    }

    open fun getCategorySlugKey(): String {
        return CATEGORY_SLUG
    }

    /**
     * Cancels the previous facet search first. It then searches facet values on the
     * secondary-language index when LANGUAGE_CONFIGURATION is 'l1', and on the primary-language
     * index otherwise.
     */
    fun searchForFacets(
        facetName: String,
        queryString: String,
        completionHandler: CompletionHandler,
    ) {
        cancellableFacetRequest?.cancel()
        val algoliaSearchIndex =
            if (Configuration.LANGUAGE_CONFIGURATION == "l1") Configuration.ALGOLIA_INDEX + Configuration.SECONDARY_LANGUAGE else Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
        cancellableFacetRequest = mClient.getIndex(algoliaSearchIndex)
            .searchForFacetValuesAsync(facetName, queryString, completionHandler)
    }

    /**
     * Matches recently viewed properties by externalID. Each id is converted with Double.toInt,
     * which drops the fraction and clamps values beyond the Int range.
     */
    open fun makeQueryForRecentViewed(propertyIds: List<Double>): Query {
        val propertiesQuery = Query()
        propertiesQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
        for (i in propertyIds.indices) {
            stringBuilder.append(if (i == 0) "externalID:" else " OR externalID:")
                .append(propertyIds[i].toInt())
        }
        stringBuilder.append(")")
        propertiesQuery.setFilters(stringBuilder.toString())
        return propertiesQuery
    }

    /**
     * String variant: ids are inserted exactly as given, with no truncation and no quotes.
     */
    open fun makeQueryForRecentViewedByString(propertyIds: List<String>): Query {
        val propertiesQuery = Query()
        propertiesQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
        for (i in propertyIds.indices) {
            stringBuilder.append(if (i == 0) "externalID:" else " OR externalID:")
                .append(propertyIds[i])
        }
        stringBuilder.append(")")
        propertiesQuery.setFilters(stringBuilder.toString())
        return propertiesQuery
    }

    /**
     * objectID variant. The first id has no OR prefix, and each later one is preceded by ' OR
     * objectID:'.
     */
    fun makeQueryWithPropertyIds(propertyIds: List<Double>): Query {
        val propertiesQuery = Query()
        propertiesQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
        for (i in propertyIds.indices) {
            stringBuilder.append(if (i == 0) "objectID:" else " OR objectID:")
                .append(propertyIds[i].toInt())
        }
        stringBuilder.append(")")
        val filterQuery = stringBuilder.toString()
        propertiesQuery.setFilters(filterQuery)
        return propertiesQuery
    }

    /**
     * externalID variant built with joinToString: [3.0] gives '(externalID:3)'.
     */
    fun makeQueryWithPropertyIdsForSimilarAds(propertyIds: List<Double>): Query {
        val propertiesQuery = Query()
        propertiesQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        val filterQuery =
            "(${
                propertyIds.joinToString(
                    OR
                ) { "externalID:${it.toInt()}" }
            })"
        propertiesQuery.setFilters(filterQuery)
        return propertiesQuery
    }

    fun makeSimilarTransactionsFilter(
        rooms: String,
        builtUpArea: String,
        purposeSlug: String,
        propertyTypeSlug: String,
        locationSlug: String
    ): String {
        val stringBuilder = StringBuilder()
        stringBuilder.apply {
            append("$PURPOSE:\"$purposeSlug\"")
            append("$AND${getCategoryExternalIdKey()}:\"$propertyTypeSlug\"")
            append("$AND(location.slug:\"$locationSlug\")")
            append("$AND($ROOMS = $rooms)")
            // A zero or negative area drops the band and leaves only the other clauses.
            if (builtUpArea.toDouble() > 0.0) {
                append("$AND$AREA >= ${(builtUpArea.toDouble() * 0.85)}")
                append("$AND$AREA <= ${(builtUpArea.toDouble() * 1.15)}")
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Builds the filter for recommended listings: purpose, optional location group, category, rent
     * frequency, product and agency tiers, completion and furnishing status, exclusion of the
     * given property, and the ipckg exclusion. Unlike makeAlgoliaSearchQuery, the completion and
     * furnishing values are written without quotes, and there is no price, area, rooms or baths
     * clause.
     */
    fun makeAlgoliaRecommendedPropertiesQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        propertyId: PropertyInfo?
    ): String {
        val df = DecimalFormat("#.#")
        df.maximumFractionDigits = 10
        val filterBuilder = StringBuilder()
        filterBuilder.append("$PURPOSE:\"${currentPurpose?.purpose?.slug}\"")

        val locationList = currentPurpose?.locationList;

        // Locations are matched by quoted location.externalID in one OR group: ids 1 and 2 give '
        // AND (location.externalID:"1" OR location.externalID:"2")'.
        if (currentPurpose != null && locationList != null && locationList.isNotEmpty()) {
            filterBuilder.append(AND + START_BRACKET)
            for (i in locationList.indices) {
                val location = locationList[i]
                filterBuilder.append(if (i == 0) "" else OR)
                filterBuilder.append("$LOCATION_EXTERNAL_ID:\"${location.locationId}\"")
            }
            filterBuilder.append(CLOSING_BRACKET)
        }

        val currentPropertyType = currentPurpose?.propertyType
        // The category is chosen in order. An explicit property type is matched by its id.
        // Otherwise the commercial parent is matched by the lowercased localized commercial type
        // name, and anything else by the residential slug. A null search model always falls
        // through to residential.
        if (currentPurpose != null && currentPropertyType != null) {
            filterBuilder.append(AND + "${getCategoryExternalIdKey()}:\"${currentPropertyType.typeId.toInt()}\"")
        } else if (currentPurpose != null && currentPurpose.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                applicationContext
            )
        ) {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.COMMERCIAL.getTypeName(applicationContext).lowercase(Locale.getDefault())}\"")
        } else {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.RESIDENTIAL.name.lowercase()}\"")
        }

        // Rent frequency is added only for rental searches whose frequency is non-empty and
        // differs from Utils.Any, compared ignoring case.
        if (currentPurpose?.purpose?.slug == PurposeEnum.to_rent.slug && !TextUtils.isEmpty(
                currentPurpose?.frequency
            ) && !currentPurpose?.frequency.equals(Utils.Any, true)
        ) {
            filterBuilder.append(
                AND + "${RENT_FREQUENCY}:\"${currentPurpose?.frequency?.lowercase(Locale.getDefault())}\""
            )
        }

        val productTier = currentPurpose?.productTier
        if (!productTier.isNullOrEmpty()) {
            // productTier is written unquoted right after 'product:'.
            filterBuilder.append("$AND$PRODUCT${productTier}")
        }

        if (currentPurpose != null) {
            val filter = currentPurpose.agencyTier
            if (filter != null) {
                appendAgencyTierQuery(filter, filterBuilder)
            }
        }

        if (!currentPurpose?.completionStatus.isNullOrEmpty()) {
            filterBuilder.append(AND + "${COMPLETION_STATUS}:${currentPurpose?.completionStatus}")
        }

        if (!currentPurpose?.furnishingStatus.isNullOrEmpty()) {
            filterBuilder.append(AND + "${FURNISHING_STATUS}:${currentPurpose?.furnishingStatus}")
        }

        // Excludes the property passed in by its externalID.
        if (propertyId != null) {
            filterBuilder.append("$AND$NOT" + "$EXTERNAL_ID${propertyId.externalID}")
        }

        // Listings with ipckg true are dropped only when no agency or agent is chosen and the
        // model asks to exclude agency properties.
        if (currentPurpose?.agencyList.isNullOrEmpty() && currentPurpose?.shouldExcludeAgencyProperties == true) {
            filterBuilder.append("$AND$NOT$IPACKAGE:true")
        }

        Logger.d("RemarketingQuery", filterBuilder.toString())

        return filterBuilder.toString()
    }


    /**
     * Keeps both the agent and agency groups. needLocation takes its default of true.
     */
    open fun makeAlgoliaSearchQuery(
        applicationContext: Context?,
        currentPurpose: PropertySearchQueryModel?,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
        restrictSearch: Boolean,
        needOffPlan: Boolean,
    ): String {
        return makeAlgoliaSearchQuery(
            applicationContext,
            currentPurpose,
            apiAreaUnitList,
            apiCurrencyInfo,
            restrictSearch,
            needOffPlan,
            true,
            true
        )
    }

    /**
     * Variant of the main filter builder without price or down-payment clauses and without
     * residence type. When changing either builder, note the other differences. Area values are
     * written raw, not through a DecimalFormat. Rooms and baths apply even to commercial searches.
     * The studio category clause is inline rather than from getStudioLogic. Map-pin locations are
     * not skipped. The rent frequency clause is not gated by the resource flag.
     */
    open fun makeAlgoliaSearchQueryWithoutPrice(
        applicationContext: Context?,
        currentPurpose: PropertySearchQueryModel?,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
        restrictSearch: Boolean,
        needOffPlan: Boolean,
        needAgents: Boolean,
        needAgencies: Boolean
    ): String {

        val df = DecimalFormat("#.#")
        df.maximumFractionDigits = 10

        val filterBuilder = StringBuilder()

        if (!currentPurpose?.purpose?.slug.isNullOrEmpty()) {
            filterBuilder.append("$PURPOSE:\"${currentPurpose?.purpose?.slug}\"")
        }

        if (currentPurpose != null) {
            if (filterBuilder.toString().contains(PRICE))
                filterBuilder.append(AND + "$HIDE_PRICE = ${0}")

            /*
              **************************
                Areas
              **************************
            */

            if (currentPurpose.areaMin > 0) {
                filterBuilder.append(AND + "$AREA >= ${currentPurpose.areaMin}")
            }

            if (currentPurpose.areaMax > 0) {
                filterBuilder.append(AND + "$AREA <= ${currentPurpose.areaMax}")
            }

            if (!currentPurpose.advancedFilter.isNullOrEmpty()) {
                filterBuilder.append(AND + "${currentPurpose.advancedFilter} >= 1")
            }
        }

        /*
          **************************
            Rooms
          **************************
        */

        val roomsCount = currentPurpose?.beds?.size
        // Each bed value is either exact ('2' gives 'rooms = 2') or open-ended with a plus ('3+'
        // gives 'rooms >= 3'). All of them are joined with OR inside one bracket.
        if (roomsCount != null && roomsCount > 0) {
            filterBuilder.append("$AND(")
            var isStudioOnly = false
            for (i in 0 until roomsCount) {
                val room = currentPurpose?.beds?.get(i) ?: continue
                if (room.contains("+")) {
                    filterBuilder.append("${if (i == 0) "" else OR}$ROOMS >= ${room.replace("+", "")}")
                } else {
                    filterBuilder.append("${if (i == 0) "" else OR}$ROOMS = $room")
                }
                val currentPropertyType: PropertyTypeInfo? = currentPurpose?.propertyType
                if (room.contains("0") && roomsCount == 1 && currentPropertyType != null && currentPropertyType.changeStudioLogicUponPropertyType()) {
                    isStudioOnly = true
                }
            }
            filterBuilder.append(")")

            if (isStudioOnly) {
                filterBuilder.append(" AND (${getCategoryExternalIdKey()}:\"4\" OR ${getCategoryExternalIdKey()}:\"21\")")
            }
        }

        /*
          **************************
            Baths
          **************************
        */

        val bathsCount = currentPurpose?.baths?.size
        if (bathsCount != null && bathsCount > 0) {
            filterBuilder.append("$AND(")
            for (i in 0 until bathsCount) {
                val bath = currentPurpose?.baths?.get(i) ?: continue
                if (bath.contains("+")) {
                    filterBuilder.append("${if (i == 0) "" else OR}$BATHS >= ${bath.replace("+", "")}")
                } else {
                    filterBuilder.append("${if (i == 0) "" else OR}$BATHS = $bath")
                }
            }
            filterBuilder.append(")")
        }

        /*
          **************************
            Filter For Rentals Only
          **************************
        */
        if (currentPurpose?.purpose?.slug == PurposeEnum.to_rent.slug && !currentPurpose?.frequency.isNullOrEmpty() && !currentPurpose?.frequency.equals(Utils.Any, true)) {
            filterBuilder.append(
                AND + "${RENT_FREQUENCY}:\"${currentPurpose?.frequency?.lowercase(Locale.getDefault())}\""
            )
        }

        /*
          **************************
            Property Category
          **************************
        */
        val currentPropertyType = currentPurpose?.propertyType
        if (currentPurpose != null && currentPropertyType != null) {
            filterBuilder.append(AND + "${getCategoryExternalIdKey()}:\"${currentPropertyType.typeId.toInt()}\"")
        } else if (currentPurpose != null && currentPurpose.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                applicationContext
            )
        ) {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.COMMERCIAL.name.lowercase()}\"")
        } else {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.RESIDENTIAL.name.lowercase()}\"")
        }

        /*
          **************************
            Property Location
          **************************
        */
        val locations = currentPurpose?.locationList
        if (!locations.isNullOrEmpty()) {
            filterBuilder.append("$AND(")
            for (i in locations.indices) {
                val location = locations[i]
                filterBuilder.append("${if (i == 0) "" else OR}$LOCATION_EXTERNAL_ID:\"${location.locationId}\"")
            }
            filterBuilder.append(")")
        }

        /*
          **************************
            Property Agency
          **************************
        */
        val agencies = currentPurpose?.agencyList
        // Agencies are matched by agency.externalID and agents by ownerID. Each kind sits in its
        // own bracket, and the two brackets are joined with OR inside one outer group.
        if (!agencies.isNullOrEmpty()) {
            filterBuilder.append("$AND(")

            val builderAgency = StringBuilder()
            if (needAgencies) {
                currentPurpose!!.agencyList.forEach {
                    if (it.type == SellerEntityType.AGENCY) {
                        builderAgency.append(if (builderAgency.isEmpty()) "" else OR)
                        builderAgency.append("$AGENCY_EXTERNAL_ID:\"${it.externalID}\"")
                    }
                }
            }

            if (builderAgency.isNotEmpty()) {
                filterBuilder.append("($builderAgency)")
            }

            val builderAgent = StringBuilder()
            if (needAgents) {
                currentPurpose!!.agencyList.forEach {
                    if (it.type == SellerEntityType.AGENT) {
                        builderAgent.append(if (builderAgent.isEmpty()) "" else OR)
                        builderAgent.append("$OWNER_ID\"${it.externalID}\"")
                    }
                }
            }

            if (builderAgent.isNotEmpty()) {
                filterBuilder.append(if (builderAgency.isNotEmpty()) OR else "")
                filterBuilder.append("($builderAgent)")
            }

            filterBuilder.append(")")
        }

        /*
          **************************
              Completion Status
          **************************
        */
        if (needOffPlan) {
            filterBuilder.append(AND + "${COMPLETION_STATUS}:\"${CompletionStatusEnum.OFF_PLAN.value}\"")
        } else {
            if (currentPurpose?.purpose?.slug == PurposeEnum.for_sale.slug && !currentPurpose?.completionStatus.isNullOrEmpty() && currentPurpose?.completionStatus != CompletionStatusEnum.ALL.value) {
                filterBuilder.append("$AND${START_BRACKET}${COMPLETION_STATUS}:\"${currentPurpose?.completionStatus}\"${CLOSING_BRACKET}")
            }
        }

        if (!currentPurpose?.furnishingStatus.isNullOrEmpty() && currentPurpose?.furnishingStatus != FurnishingStatus.ALL.furnishingStatus) {
            filterBuilder.append(AND + "${FURNISHING_STATUS}:\"${currentPurpose?.furnishingStatus}\"")
        }

        /*
          **************************
            Property Product/Tier
          **************************
        */
        val productTier = currentPurpose?.productTier
        if (!productTier.isNullOrEmpty()) {
            filterBuilder.append("$AND$PRODUCT${currentPurpose!!.productTier}")
        }

        if (needOffPlan) {
            filterBuilder.append("$AND$START_BRACKET$PRODUCT${PropertyPackageEnum.SIGNATURE.value}$OR$PRODUCT${PropertyPackageEnum.HOT.value}$CLOSING_BRACKET")
        }

        if (currentPurpose != null) {
            val filter = currentPurpose.agencyTier
            if (filter != null) {
                appendAgencyTierQuery(filter, filterBuilder)
            }
        }

        if (currentPurpose?.propertyId != null) {
            filterBuilder.append("$AND$NOT" + "$EXTERNAL_ID${currentPurpose.propertyId}")
        }

        // The off-plan clauses follow the same rules as in makeAlgoliaSearchQuery.
        if (currentPurpose != null && currentPurpose.isOffPlan) {
            if (currentPurpose.saleType != SaleTypeEnum.ALL.name) {
                filterBuilder.append("$AND$SALE_TYPE:${currentPurpose.saleType.lowercase(Locale.ROOT)}")
            }
            val currentWaiver = currentPurpose.dldFeeWaiver
            if (currentWaiver != null) {
                filterBuilder.append("${AND}${FEE_WAIVER}:${currentWaiver.toInt().toString()}")
            }
            val paymentPlanMax = currentPurpose.paymentPlanMax
            if (paymentPlanMax != null && paymentPlanMax?.toInt() != 0) {
                if (paymentPlanMax?.toInt() != 100)
                    filterBuilder.append("${AND}(${PRE_HANDOVER_SUM} <= ${currentPurpose.paymentPlanMax})")
            }
            val completionPercentage = currentPurpose.completionPercentage
            if (completionPercentage != null) {
                filterBuilder.append(AND + "($COMPLETION_PERCENTAGE >= ${completionPercentage.min} AND $COMPLETION_PERCENTAGE <= ${completionPercentage.max})")
            }
            val projectStatuses = currentPurpose.projectStatuses
            if (projectStatuses.isNotEmpty()) {
                filterBuilder.append(AND + projectStatuses.joinToString(OR, START_BRACKET, CLOSING_BRACKET) { "$COMPLETION_STATUS:\"$it\"" })
            }
            val developers = currentPurpose.developers
            if (developers.isNotEmpty()) {
                filterBuilder.append(AND + developers.joinToString("  OR  ", START_BRACKET, CLOSING_BRACKET) { "$DEVELOPER:\"${it.slug}\"" })
            }

            val handoverDate = currentPurpose.handoverDate
            if (handoverDate != null)
                filterBuilder.append(AND + "($COMPLETION_DATE <= ${handoverDate.end})")
        }

        var query = filterBuilder.toString()

        // Removes one trailing ' AND ' if a clause left one, then trims surrounding spaces.
        if (query.endsWith(AND)) {
            query = query.removeSuffix(AND)
        }
        Logger.e("AlgoliaQuery", query)

        return query.trim()
    }

    /**
     * Builds the full listing filter from the search model, joining clauses with ' AND '. Purpose
     * comes first when present. Then come price and area, rooms and baths (except for commercial
     * searches), rent frequency, category, locations, sellers, residence type, completion and
     * furnishing status, product and agency tiers, the excluded property, off-plan details, the
     * ipckg exclusion and down payment. needOffPlan, needAgents, needAgencies and needLocation
     * switch individual clauses on or off.
     */
    open fun makeAlgoliaSearchQuery(
        applicationContext: Context?,
        currentPurpose: PropertySearchQueryModel?,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
        restrictSearch: Boolean,
        needOffPlan: Boolean,
        needAgents: Boolean,
        needAgencies: Boolean,
        needLocation: Boolean = true
    ): String {

        // US symbols and no grouping keep the decimal separator a dot and drop thousands
        // separators whatever the device locale, with at most two decimals. For example, 1234.567
        // becomes '1234.57' and 1500.0 becomes '1500'.
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        df.maximumFractionDigits = PRICE_CONVERSION_DECIMAL_PLACES
        df.isGroupingUsed = false

        val filterBuilder = StringBuilder()

        if (!currentPurpose?.purpose?.slug.isNullOrEmpty()) {
            filterBuilder.append("$PURPOSE:\"${currentPurpose?.purpose?.slug}\"")
        }


        if (currentPurpose != null) {
            // A bound that is zero or negative after truncation to Long means no limit. The
            // written values come from the model's conversion methods, called with the current
            // currency info and PRICE_CONVERSION_DECIMAL_PLACES.
            if ((currentPurpose.priceMin.toLong()) > 0L) {
                filterBuilder.append(AND + "$PRICE >= ${currentPurpose.getConvertedPriceMin(apiCurrencyInfo, PRICE_CONVERSION_DECIMAL_PLACES)}")
            }
            if ((currentPurpose.priceMax.toLong()) > 0L) {
                filterBuilder.append(AND + "$PRICE <= ${currentPurpose.getConvertedPriceMax(apiCurrencyInfo, PRICE_CONVERSION_DECIMAL_PLACES)}")
            }

            // Once any price clause has been written, listings that hide their price are excluded
            // with 'hidePrice = 0'. The test looks for the text 'price' anywhere in the filter
            // built so far.
            if (filterBuilder.toString().contains(PRICE))
                filterBuilder.append(AND + "$HIDE_PRICE = ${0}")

            /*
              **************************
                Areas
              **************************
            */

            if (currentPurpose.areaMin > 0) {
                filterBuilder.append(AND + "$AREA >= ${df.format(currentPurpose.areaMin)}")
            }

            if (currentPurpose.areaMax > 0) {
                filterBuilder.append(AND + "$AREA <= ${df.format(currentPurpose.areaMax)}")
            }

            // advancedFilter names an attribute, and a record matches when that attribute is at
            // least 1.
            if (!currentPurpose.advancedFilter.isNullOrEmpty()) {
                filterBuilder.append(AND + "${currentPurpose.advancedFilter} >= 1")
            }

        }

        // Rooms and baths are added only when the search model is null or its typeParentId differs
        // from the commercial type id.
        if (!(currentPurpose != null && currentPurpose.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                applicationContext
            ))
        ) {

            /*
              **************************
                Rooms
              **************************
            */

            val rooms = currentPurpose?.beds

            val roomsCount = rooms?.size ?: 0
            var isStudioOnly = false;
            // Example: beds ['1','3+'] give ' AND (rooms = 1 OR rooms >= 3)'. The empty
            // StringBuilder interpolated before the first entry renders as nothing, so only later
            // entries get ' OR '.
            if (roomsCount > 0) {
                filterBuilder.append("$AND(")
                for (i in 0 until roomsCount) {
                    val room = rooms?.get(i) ?: continue
                    if (room.contains("+")) {
                        filterBuilder.append("${if (i == 0) StringBuilder() else OR}$ROOMS >= ${room.replace("+", "")}")
                    } else {
                        filterBuilder.append("${if (i == 0) StringBuilder() else OR}$ROOMS = $room")
                    }
                    val currentPropertyType: PropertyTypeInfo? = currentPurpose?.propertyType
                    // The studio clause from getStudioLogic is added only for a single selected
                    // value containing '0', with a property type whose
                    // changeStudioLogicUponPropertyType returns true.
                    if (room.contains("0") && roomsCount == 1 && currentPropertyType != null && currentPropertyType.changeStudioLogicUponPropertyType()) {
                        isStudioOnly = true
                    }
                }
                filterBuilder.append(")")

                if (isStudioOnly) {
                    filterBuilder.append(getStudioLogic())
                }

            }

            /*
                  **************************
                    Baths
                  **************************
                */

            val baths = currentPurpose?.baths

            val bathsCount = baths?.size ?: 0
            if (bathsCount > 0) {
                filterBuilder.append("$AND(")
                for (i in 0 until bathsCount) {
                    val bath = baths?.get(i) ?: continue
                    if (bath.contains("+")) {
                        filterBuilder.append("${if (i == 0) StringBuilder() else OR}$BATHS >= ${bath.replace("+", "")}")
                    } else {
                        filterBuilder.append("${if (i == 0) StringBuilder() else OR}$BATHS = $bath")
                    }
                }
                filterBuilder.append(")")
            }
        }

        // Rent frequency applies only when the app resource is_rent_frequency_filter_enabled is
        // true. A null context counts as disabled.
        if (applicationContext?.resources?.getBoolean(R.bool.is_rent_frequency_filter_enabled) == true) {
            /*
              **************************
                Filter For Rentals Only
              **************************
            */
            if (currentPurpose?.purpose?.slug == PurposeEnum.to_rent.slug && !currentPurpose?.frequency.isNullOrEmpty() && !currentPurpose?.frequency.equals(Utils.Any, true)) {
                filterBuilder.append(
                    AND + "${RENT_FREQUENCY}:\"${currentPurpose?.frequency?.lowercase(Locale.getDefault())}\""
                )
            }
        }


        /*
          **************************
            Property Category
          **************************
        */
        val currentPropertyType = currentPurpose?.propertyType
        // An explicit property type is matched by its id under getCategoryExternalIdKey. Otherwise
        // the lowercase commercial or residential enum name is matched under getCategorySlugKey.
        // Both keys can be changed by overriding those methods.
        if (currentPurpose != null && currentPropertyType != null) {
            filterBuilder.append(AND + "${getCategoryExternalIdKey()}:\"${currentPropertyType.typeId.toInt()}\"")
        } else if (currentPurpose != null && currentPurpose.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                applicationContext
            )
        ) {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.COMMERCIAL.name.lowercase()}\"")
        } else {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.RESIDENTIAL.name.lowercase()}\"")
        }

        // Map-pin entries are removed before matching, so a pin on its own adds no location
        // clause. getQuery hands the pin to getLatLongQueryWithRadius instead.
        if (needLocation) {

            /*
                      **************************
                        Property Location
                      **************************
                    */

            val locations = currentPurpose?.locationList?.filterNot { it.isMapPinLocation }

            if (!locations.isNullOrEmpty()) {
                filterBuilder.append("$AND(")
                for (i in locations.indices) {
                    val location = locations[i]

                    filterBuilder.append(
                        "${if (i == 0) StringBuilder() else OR}$LOCATION_EXTERNAL_ID:\"${location.locationId}\""
                    )
                }
                filterBuilder.append(")")
            }
        }

        /*
          **************************
            Property Agency
          **************************
        */

        val agencies = currentPurpose?.agencyList
        // agencyStart records where this group begins, so that ' AND (' can be cut off again when
        // no entry passes the flags.
        if (!agencies.isNullOrEmpty()) {
            val agencyStart = filterBuilder.length
            filterBuilder.append("$AND(")

            val builderAgency = StringBuilder()
            if (needAgencies) {
                currentPurpose!!.agencyList.forEach {
                    if (it.type == SellerEntityType.AGENCY) {
                        builderAgency.append(if (builderAgency.isEmpty()) StringBuilder() else OR)
                            .append("$AGENCY_EXTERNAL_ID:\"${it.externalID}\"")
                    }
                }
            }

            if (builderAgency.isNotEmpty()) {
                filterBuilder.append("($builderAgency)")
            }

            val builderAgent = StringBuilder()
            if (needAgents) {
                currentPurpose!!.agencyList.forEach {
                    if (it.type == SellerEntityType.AGENT) {
                        builderAgent.append(if (builderAgent.isEmpty()) StringBuilder() else OR)
                            .append("$OWNER_ID\"${it.externalID}\"")
                    }
                }
            }

            if (builderAgent.isNotEmpty()) {
                filterBuilder.append("${if (builderAgency.isNotEmpty()) OR else StringBuilder()}($builderAgent)")
            }

            // Example: with needAgencies false and only agencies in the list, both builders stay
            // empty, and setLength removes the ' AND ('. With agency 'a' and agent 'b', the group
            // becomes ' AND ((agency.externalID:"a") OR (ownerID:"b"))'.
            if (builderAgency.isEmpty() && builderAgent.isEmpty()) {
                filterBuilder.setLength(agencyStart)
            } else {
                filterBuilder.append(")")
            }
        }

        /*
          **************************
            Property Residence Type
          **************************
        */
        if (!currentPurpose?.residenceType.isNullOrEmpty()) {
            // Residence type applies only to the residential parent type, and only when the value
            // is not ALL.
            if (currentPurpose != null && currentPurpose.residenceType != ResidenceTypeEnum.ALL.value && currentPurpose.typeParentId == PropertyTypeEnum.RESIDENTIAL.getTypeId(
                    applicationContext
                )
            ) {
                filterBuilder.append(AND + "${RESIDENCE_TYPE}:\"${currentPurpose.residenceType}\"")
            }
        }

        /*
          **************************
              Completion Status
          **************************
        */
        if (needOffPlan) {
            // needOffPlan replaces the user's completion status with the off-plan value.
            // Otherwise, a specific status is applied only for sale searches and only when it is
            // not ALL.
            filterBuilder.append(AND + "${COMPLETION_STATUS}:\"${CompletionStatusEnum.OFF_PLAN.value}\"")
        } else {
            if (currentPurpose?.purpose?.slug == PurposeEnum.for_sale.slug && !currentPurpose?.completionStatus.isNullOrEmpty() && currentPurpose?.completionStatus != CompletionStatusEnum.ALL.value) {
                filterBuilder.append(
                    "$AND${START_BRACKET}${COMPLETION_STATUS}:\"${currentPurpose?.completionStatus}\"${CLOSING_BRACKET}"
                )
            }
        }

        // Furnishing status is ignored for sale searches and for the ALL value.
        if (currentPurpose?.purpose?.slug != PurposeEnum.for_sale.slug && !currentPurpose?.furnishingStatus.isNullOrEmpty() && currentPurpose?.furnishingStatus != FurnishingStatus.ALL.furnishingStatus) {
            filterBuilder.append(AND + "${FURNISHING_STATUS}:\"${currentPurpose?.furnishingStatus}\"")
        }


        /*
                  **************************
                    Property Product/Tier
                  **************************
                */

        val productTier = currentPurpose?.productTier
        if (!productTier.isNullOrEmpty()) {
            filterBuilder.append("$AND$PRODUCT${currentPurpose!!.productTier}")
        }

        // Off-plan searches are also limited to SIGNATURE or HOT products, in addition to any
        // productTier clause above.
        if (needOffPlan) {
            filterBuilder.append("$AND$START_BRACKET$PRODUCT${PropertyPackageEnum.SIGNATURE.value}$OR$PRODUCT${PropertyPackageEnum.HOT.value}$CLOSING_BRACKET")
        }

        if (currentPurpose != null) {
            val filter = currentPurpose.agencyTier
            if (filter != null) {
                appendAgencyTierQuery(filter, filterBuilder)
            }
        }

        // Excludes one property by its unquoted externalID.
        if (currentPurpose?.propertyId != null) {
            filterBuilder.append("$AND$NOT" + "$EXTERNAL_ID${currentPurpose.propertyId}")
        }

        // These clauses apply only when the model is marked off-plan. A paymentPlanMax of 0 or 100
        // after toInt adds nothing, so both ends mean no limit, while 60 adds a bound on the
        // pre-handover percentage sum. Only the end of handoverDate is written, as an upper bound
        // on the completion date.
        if (currentPurpose != null && currentPurpose.isOffPlan) {
            if (currentPurpose.saleType != SaleTypeEnum.ALL.name) {
                filterBuilder.append(
                    "$AND$SALE_TYPE:${
                        currentPurpose.saleType.lowercase(
                            Locale.ROOT
                        )
                    }"
                )
            }
            val currentWaiver = currentPurpose.dldFeeWaiver
            if (currentWaiver != null) {
                // The waiver is written as its toInt value, unquoted, after
                // 'offplanDetails.dldWaiver:'.
                filterBuilder.append("${AND}${FEE_WAIVER}:${currentWaiver.toInt().toString()}")
            }
            val paymentPlanMax = currentPurpose.paymentPlanMax
            if (paymentPlanMax != null && paymentPlanMax?.toInt() != 0) {
                if (paymentPlanMax?.toInt() != 100)
                    filterBuilder.append("${AND}(${PRE_HANDOVER_SUM} <= ${currentPurpose.paymentPlanMax})")
            }
            val completionPercentage = currentPurpose.completionPercentage
            if (completionPercentage != null) {
                // Example: min 20 and max 80 give ' AND (completionDetails.completionPercentage >=
                // 20 AND completionDetails.completionPercentage <= 80)'.
                filterBuilder.append(AND + "($COMPLETION_PERCENTAGE >= ${completionPercentage.min} AND $COMPLETION_PERCENTAGE <= ${completionPercentage.max})")
            }
            val projectStatuses = currentPurpose.projectStatuses
            if (projectStatuses.isNotEmpty()) {
                filterBuilder.append(AND + projectStatuses.joinToString(OR, START_BRACKET, CLOSING_BRACKET) { "$COMPLETION_STATUS:\"$it\"" })
            }
            val developers = currentPurpose.developers
            if (developers.isNotEmpty()) {
                // Developers are matched by quoted slug, and the entries are joined by an OR
                // padded with two spaces on each side.
                filterBuilder.append(AND + developers.joinToString("  OR  ", START_BRACKET, CLOSING_BRACKET) { "$DEVELOPER:\"${it.slug}\"" })
            }

            val handoverDate = currentPurpose.handoverDate
            if (handoverDate != null)
                filterBuilder.append(AND + "($COMPLETION_DATE <= ${handoverDate.end})")

            val dealSaleType = currentPurpose.saleType
            if (dealSaleType != null && dealSaleType != SaleTypeEnum.ALL.name) {
                filterBuilder.append("$AND(${SALE_TYPE}:${dealSaleType.lowercase()})")
            }
        }

        // ipckg listings are dropped only when the model asks for it and no agency or agent is
        // selected.
        if (currentPurpose != null && currentPurpose.shouldExcludeAgencyProperties) {
            if (currentPurpose.agencyList.isNullOrEmpty()) {
                filterBuilder.append("$AND$NOT$IPACKAGE:true")
            }
        }

        // Each down payment bound applies only when positive, so 0 means no limit on that side.
        if (currentPurpose != null) {
            val dpMin = currentPurpose.downPaymentMin
            if (dpMin > 0)
                filterBuilder.append("$AND$DOWNPAYMENT >= ${dpMin}")
            val dpMax = currentPurpose.downPaymentMax
            if (dpMax > 0)
                filterBuilder.append("$AND$DOWNPAYMENT <= ${dpMax}")
        }

        var query = filterBuilder.toString()

        if (query.endsWith(AND)) {
            query = query.removeSuffix(AND)
        }
        Logger.e("AlgoliaQuery", query)

        return query.trim()
    }

    /**
     * Matches project records by externalID: ['a','b'] gives '(externalID:a OR externalID:b)', and
     * an empty list gives '()'.
     */
    fun makeProjectsQuery(projectIds: List<String>, page: Int): Query {
        val searchQuery = Query()
        searchQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        searchQuery.setPage(page)
        searchQuery.setFilters(projectIds.joinToString(OR, prefix = "(", postfix = ")") { "$EXTERNAL_ID$it" })
        return searchQuery
    }

    /**
     * Filter for the projects index. Purpose and the off-plan completion status are always written
     * first, so the string never begins with ' AND '. Locations are matched unquoted. Price, area,
     * payment plan, completion and handover follow the same rules as in the listing filter. The
     * category is matched on unitCategories.slug.
     */
    open fun makeProjectsQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?,
        page: Int,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
    ): Query {
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        df.maximumFractionDigits = PRICE_CONVERSION_DECIMAL_PLACES
        df.isGroupingUsed = false
        val searchQuery = Query()
        searchQuery.setPage(page)
        searchQuery.setHitsPerPage(REQUEST_ITEMS_PER_PAGE)
        val filterBuilder = StringBuilder()
        filterBuilder.append("$PURPOSE:\"${currentPurpose?.purpose?.slug}\"")
        filterBuilder.append("$AND$COMPLETION_STATUS:\"${CompletionStatusEnum.OFF_PLAN.value}\"")
        if (currentPurpose != null) {

            val locations = currentPurpose.locationList
            if (!locations.isNullOrEmpty()) {
                filterBuilder.append("$AND" + locations.joinToString(OR, prefix = "(", postfix = ")") { "$LOCATION_EXTERNAL_ID:${it.locationId}" })
            }

            val minPrice = currentPurpose.priceMin
            if ((minPrice.toLong()) > 0L) {
                filterBuilder.append("${AND}${PRICE} >= ${currentPurpose.getConvertedPriceMin(apiCurrencyInfo, PRICE_CONVERSION_DECIMAL_PLACES)}")
            }
            val maxPrice = currentPurpose.priceMax
            if ((maxPrice.toLong()) > 0L) {
                filterBuilder.append("${AND}${PRICE} <= ${currentPurpose.getConvertedPriceMax(apiCurrencyInfo, PRICE_CONVERSION_DECIMAL_PLACES)}")
            }
            if (filterBuilder.toString().contains(PRICE)) {
                filterBuilder.append("${AND}${HIDE_PRICE} = ${0}")
            }
            if (currentPurpose.areaMin > 0) {
                filterBuilder.append("$AND$AREA >= ${df.format(currentPurpose.areaMin)}")
            }
            if (currentPurpose.areaMax > 0) {
                filterBuilder.append("$AND$AREA <= ${df.format(currentPurpose.areaMax)}")
            }

            val paymentPlanMax = currentPurpose.paymentPlanMax
            if (paymentPlanMax != null && paymentPlanMax?.toInt() != 0) {
                if (paymentPlanMax?.toInt() != 100) {
                    filterBuilder.append("${AND}(${PRE_HANDOVER_SUM} <= ${currentPurpose.paymentPlanMax})")
                }
            }
            val completionPercentage = currentPurpose.completionPercentage
            if (completionPercentage != null) {
                filterBuilder.append("$AND($COMPLETION_PERCENTAGE >= ${completionPercentage.min} AND $COMPLETION_PERCENTAGE <= ${completionPercentage.max})")
            }
            val handoverDate = currentPurpose.handoverDate
            if (handoverDate != null) {
                filterBuilder.append("$AND($COMPLETION_DATE <= ${handoverDate.end})")
            }

            // The opening quote is written here and closed after the branch, so each branch must
            // append only the bare slug: the property type's htaccessLang1, or the lowercase
            // commercial or residential enum name.
            filterBuilder.append("${AND}unitCategories.slug:\"")
            val currentPropertyType = currentPurpose.propertyType
            if (currentPropertyType != null) {
                filterBuilder.append(currentPropertyType.htaccessLang1)
            } else if (currentPurpose.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                    applicationContext
                )
            ) {
                filterBuilder.append(PropertyTypeEnum.COMMERCIAL.name.lowercase())
            } else {
                filterBuilder.append(PropertyTypeEnum.RESIDENTIAL.name.lowercase())

            }
            filterBuilder.append("\"")

            // Example: beds ['0','2+'] give ' AND (rooms = 0 OR rooms >= 2)'. Unlike
            // makeAlgoliaSearchQuery, there is no commercial skip and no studio category clause.
            val rooms = currentPurpose.beds
            if (rooms.isNotEmpty()) {
                filterBuilder.append(
                    "$AND${
                        rooms.joinToString(
                            OR,
                            prefix = START_BRACKET,
                            postfix = CLOSING_BRACKET
                        ) {
                            when {
                                it.contains("+") -> "$ROOMS >= ${
                                    it.replace(
                                        "+",
                                        ""
                                    )
                                }"
                                else -> "$ROOMS = $it"
                            }
                        }
                    }"
                )
            }
            val baths = currentPurpose.baths
            if (baths.isNotEmpty()) {
                filterBuilder.append(
                    "$AND${
                        baths.joinToString(
                            OR,
                            prefix = START_BRACKET,
                            postfix = CLOSING_BRACKET
                        ) {
                            when {
                                it.contains("+") -> "$BATHS >= ${
                                    it.replace(
                                        "+",
                                        ""
                                    )
                                }"
                                else -> "$BATHS = $it"
                            }
                        }
                    }"
                )
            }
        }

        searchQuery.setFilters(filterBuilder.toString())

        Logger.e("PROJECTS_QUERY", filterBuilder.toString())
        return searchQuery
    }

    /**
     * Each call picks one of three sort suffixes with equal chance: the empty suffix, which gives
     * the same name as the unsorted index, Configuration.TRUCHECK_SORT, or
     * Configuration.DATE_HIGH_TO_LOW.
     */
    fun getRandomSort(): String {
        return arrayOf("", Configuration.TRUCHECK_SORT, Configuration.DATE_HIGH_TO_LOW)[Random().nextInt(3)]
    }

    /**
     * Index for off-plan results with a random sort. When TRUCHECK_SORT is drawn and locations are
     * set, it falls back to the unsorted index unless the model has isTrucheckEnabled or its only
     * location is AJMAN_CITY_ID.
     */
    fun makeAlgoliaIndexOffPlan(currentPurpose: PropertySearchQueryModel?): String {
        val sort = getRandomSort()
        var algoliaSearchIndex = Configuration.ALGOLIA_INDEX + sort + Configuration.PRIMARY_LANGUAGE
        if (sort == Configuration.TRUCHECK_SORT) {
            val locations = currentPurpose?.locationList
            if (!locations.isNullOrEmpty()) {
                var isAjman = false
                for (location in currentPurpose!!.locationList) {
                    // isAjman becomes true only when the list has exactly one entry and that
                    // entry's id is AJMAN_CITY_ID. With two locations it stays false, even if one
                    // of them matches.
                    if (location.locationId == AJMAN_CITY_ID && currentPurpose.locationList.size == 1) {
                        isAjman = true
                    }
                }
                // Example: a single AJMAN_CITY_ID location keeps the TRUCHECK_SORT index, while
                // two other locations with isTrucheckEnabled false fall back to the unsorted name.
                algoliaSearchIndex = if (!isAjman && !currentPurpose.isTrucheckEnabled) {
                    Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
                } else {
                    Configuration.ALGOLIA_INDEX + sort + Configuration.PRIMARY_LANGUAGE
                }
            }
        }
        return algoliaSearchIndex
    }

    /**
     * Restricts the category to ids "4" or "21" using the overridable category key. The leading '
     * AND ' lets it be appended straight after the rooms group.
     */
    open fun getStudioLogic(): String {
        return " AND (${getCategoryExternalIdKey()}:\"4\"$OR${getCategoryExternalIdKey()}:\"21\")"
    }

    open fun makeAgencyAlgoliaIndex(): String =
        "${Configuration.AGENCY_ALGOLIA_INDEX}${Configuration.PRIMARY_LANGUAGE}"

    open fun makeProjectsAlgoliaIndex(): String {
        return "${Configuration.PROJECTS_ALGOLIA_INDEX}${Configuration.PRIMARY_LANGUAGE}"
    }

    fun makeStoriesAlgoliaIndex(): String {
        return "${Configuration.STORIES_ALGOLIA_INDEX}${Configuration.PRIMARY_LANGUAGE}"
    }

    fun makeAgentsAlgoliaIndex(): String {
        return "${Configuration.AGENTS_ALGOLIA_INDEX}${Configuration.PRIMARY_LANGUAGE}"
    }


    /**
     * Gives 'level >= 2 AND hierarchy.slug:/dubai AND hasChildren:false': locations at level 2 or
     * deeper under that slug that have no children.
     */
    fun getTruEstimateBuildingQueryFilters(): String {
        val filters: StringBuilder = StringBuilder()
        filters.append(LEVEL)
            .append(GREATER_THAN_EQUALS)
            .append("2")

        filters.append(AND)
            .append(HIERARCHY_SLUG)
            .append("/dubai")

        filters.append(AND)
            .append("hasChildren:false")

        return filters.toString();
    }

    /**
     * At most ten comparable transactions, filtered by makeSimilarTransactionsFilter. No page is
     * set, so Algolia's first page is returned.
     */
    fun makeTruEstimateSimilarTransactionsQuery(
        rooms: String,
        builtUpArea: String,
        purposeSlug: String,
        propertyTypeSlug: String,
        locationSlug: String
    ): Query {
        val truEstimateSimilarTransactionsQuery = Query()
        truEstimateSimilarTransactionsQuery.setHitsPerPage(10)
        truEstimateSimilarTransactionsQuery.setFilters(
            makeSimilarTransactionsFilter(
                rooms,
                builtUpArea,
                purposeSlug,
                propertyTypeSlug,
                locationSlug
            )
        )

        return truEstimateSimilarTransactionsQuery
    }


    /**
     * Picks the listing index from the model's sort. Without a sort, POPULARITY is used; otherwise
     * ApiUtilsBase.getIndexForSelectedSort maps the sort to a suffix. For POPULARITY or
     * TRUCHECK_SORT with locations chosen, the fallback of makeAlgoliaIndexOffPlan applies: the
     * unsorted index unless isTrucheckEnabled is set or the sole location is AJMAN_CITY_ID. A null
     * model or an empty location list keeps the sorted name.
     */
    open fun makeAlgoliaIndex(
        currentPurpose: PropertySearchQueryModel?,
        sortName: String?,
        isSortApplied: Boolean = false
    ): String {

        var algoliaSearchIndex: String
        var sortType = Configuration.POPULARITY

        currentPurpose?.let {
            val s = currentPurpose.sort
            if (s != null && s.isNotEmpty())
                sortType = ApiUtilsBase.getIndexForSelectedSort(currentPurpose.sort)
        }
        algoliaSearchIndex = Configuration.ALGOLIA_INDEX + sortType + Configuration.PRIMARY_LANGUAGE

        if (sortType == Configuration.POPULARITY || sortType == Configuration.TRUCHECK_SORT) {
            val locations = currentPurpose?.locationList
            if (!locations.isNullOrEmpty()) {
                var isAjman = false
                for (location in currentPurpose!!.locationList) {
                    if (location.locationId == AJMAN_CITY_ID && currentPurpose.locationList.size == 1) {
                        isAjman = true
                    }
                }
                algoliaSearchIndex = if (!isAjman && !currentPurpose.isTrucheckEnabled) {
                    Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
                } else {
                    Configuration.ALGOLIA_INDEX + sortType + Configuration.PRIMARY_LANGUAGE
                }
            }
        }

        return algoliaSearchIndex;

    }

    /**
     * The caller supplies the sort suffix directly, with no location fallback.
     */
    open fun makeRecommendedPropAlgoliaIndex(sort: String): String {
        val algoliaSearchIndex = Configuration.ALGOLIA_INDEX + sort + Configuration.PRIMARY_LANGUAGE
        return algoliaSearchIndex
    }

    /**
     * An empty query switches to the ADS_COUNT_HIGH_TO_LOW index. Any text keeps the plain agency
     * index.
     */
    open fun makeAgencyAlgoliaIndex(queryString: String): String {
        var algoIndex = Configuration.AGENCY_ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
        if (queryString.isEmpty()) {
            algoIndex =
                "${Configuration.AGENCY_ALGOLIA_INDEX}${Configuration.ADS_COUNT_HIGH_TO_LOW}${Configuration.PRIMARY_LANGUAGE}"
        }
        return algoIndex
    }

    /**
     * The ads-count index is used only when the query is empty and sortByAdsCount is true.
     */
    open fun makeAgencyAlgoliaIndex(queryString: String, sortByAdsCount: Boolean): String {
        return if (queryString.isEmpty() && sortByAdsCount) {
            "${Configuration.AGENCY_ALGOLIA_INDEX}${Configuration.ADS_COUNT_HIGH_TO_LOW}${Configuration.PRIMARY_LANGUAGE}"
        } else {
            Configuration.AGENCY_ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
        }
    }

    /**
     * Map listings always use the DATE_HIGH_TO_LOW index.
     */
    open fun makeMapPropertyListingAlgoliaIndex(): String {
        return Configuration.ALGOLIA_INDEX + Configuration.DATE_HIGH_TO_LOW + Configuration.PRIMARY_LANGUAGE
    }


    /**
     * Filter for deal listings: purpose, locations by slug, rooms with the studio clause,
     * category, a time window on deal start and end, and completion status for sales. The purpose
     * clause is always written first, so no later clause leaves a leading ' AND '.
     */
    open fun makeDOTWAlgoliaSearchQuery(
        applicationContext: Context?,
        currentPurpose: PropertySearchQueryModel?,
        apiAreaUnitList: AreaUnitInfo?,
        apiCurrencyInfo: CurrencyInfo?,
        restrictSearch: Boolean,
        needLocation: Boolean,
    ): String {

        val df = DecimalFormat("#.#")
        df.maximumFractionDigits = 10

        val filterBuilder = StringBuilder()


        filterBuilder.append("$PURPOSE:\"${currentPurpose?.purpose?.slug}\"")

        // Location
        val locationList = currentPurpose?.locationList

        // Locations are matched on location.slug, using locationSlug or, when that is null,
        // locationKey.
        if (currentPurpose != null && !locationList.isNullOrEmpty()) {
            filterBuilder.append("$AND(")
            for (i in locationList.indices) {
                val location = locationList[i]

                filterBuilder.append(if (i == 0) StringBuilder() else OR)
                    .append("$LOCATIONS_SLUG:\"${location.locationSlug ?: location.locationKey}\"")
            }
            filterBuilder.append(")")
        }

        // for Rooms

        val rooms = currentPurpose?.beds

        val roomsSize = rooms?.size ?: 0;

        if (currentPurpose != null && roomsSize > 0) {
            filterBuilder.append("$AND(")
            var isStudioOnly = false;
            for (i in 0 until roomsSize) {
                val room = rooms?.get(i) ?: continue
                if (room.contains("+")) {
                    filterBuilder.append(
                        "${if (i == 0) StringBuilder() else OR}$ROOMS >= ${
                            room.replace(
                                "+",
                                ""
                            )
                        }"
                    )
                } else {
                    filterBuilder.append("${if (i == 0) StringBuilder() else OR}$ROOMS = $room")
                }
                val currentPropertyType = currentPurpose?.propertyType
                if (room.contains("0") && roomsSize == 1 && currentPropertyType != null && currentPropertyType.changeStudioLogicUponPropertyType()) {
                    isStudioOnly = true
                }
            }
            filterBuilder.append(")")

            if (isStudioOnly) {
                filterBuilder.append(getStudioLogic())
            }
        }

        // for category


        /*
          **************************
            Property Category
          **************************
        */
        val currentPropertyType: PropertyTypeInfo? = currentPurpose?.propertyType
        if (currentPurpose != null && currentPropertyType != null) {
            filterBuilder.append("$AND${getCategoryExternalIdKey()}:\"${currentPropertyType.typeId.toInt()}\"")
        } else if (currentPurpose != null && currentPurpose.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                applicationContext
            )
        ) {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.COMMERCIAL.getTypeName(applicationContext).lowercase(Locale.getDefault())}\"")
        } else {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.RESIDENTIAL.name.lowercase()}\"")
        }

        // for Deal start End time


        var text = System.currentTimeMillis().toString()
        // Turns epoch milliseconds into seconds with three decimals by inserting a dot before the
        // last three digits. For example, '12345678' becomes '12345.678'.
        text = text.substring(0, text.length - 3) + "." + text.substring(text.length - 3)

        // A deal matches if it has started and has not yet ended.
        filterBuilder.append("$AND($DEAL_START_TIME$LESS_THAN_EQUALS$text$AND$DEAL_END_TIME$GREATER_THAN_EQUALS$text)")

        // for completion status
        if (currentPurpose?.purpose?.slug == PurposeEnum.for_sale.slug && !currentPurpose?.completionStatus.isNullOrEmpty() && currentPurpose?.completionStatus != CompletionStatusEnum.ALL.value) {
            filterBuilder.append("${AND}${COMPLETION_STATUS}:\"${currentPurpose?.completionStatus}\"")
        }

        Logger.e("AlgoliaQuery", filterBuilder.toString())

        val text1 = filterBuilder.toString()

        return text1
    }


    /**
     * Smaller filter used for onboarding: purpose, rent frequency, category, quoted location
     * externalIDs and the excluded property. Unlike makeAlgoliaSearchQuery, rent frequency here is
     * not gated by the is_rent_frequency_filter_enabled resource, and no trailing ' AND ' is
     * stripped.
     */
    open fun makeAppOnboardingQuery(
        applicationContext: Context,
        currentPurpose: PropertySearchQueryModel?
    ): String {

        val df = DecimalFormat("#.#")
        df.maximumFractionDigits = 10


        val filterBuilder = StringBuilder()

        filterBuilder.append("$PURPOSE:\"${currentPurpose?.purpose?.slug}\"")

        /*
          **************************
            Filter For Rentals Only
          **************************
        */
        if (currentPurpose?.purpose?.slug == PurposeEnum.to_rent.slug && !currentPurpose?.frequency.isNullOrEmpty() && !currentPurpose?.frequency.equals(
                Utils.Any,
                true
            )
        ) {
            filterBuilder.append(
                AND + "${RENT_FREQUENCY}:\"${currentPurpose?.frequency?.lowercase(Locale.getDefault())}\""
            )
        }


        /*
          **************************
            Property Category
          **************************
        */
        val currentPropertyType: PropertyTypeInfo? = currentPurpose?.propertyType
        if (currentPurpose != null && currentPropertyType != null) {
            filterBuilder.append(AND + "${getCategoryExternalIdKey()}:\"${currentPropertyType.typeId.toInt()}\"")
        } else if (currentPurpose != null && currentPurpose.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                applicationContext
            )
        ) {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.COMMERCIAL.getTypeName(applicationContext).lowercase(Locale.getDefault())}\"")
        } else {
            filterBuilder.append(AND + "${getCategorySlugKey()}:\"${PropertyTypeEnum.RESIDENTIAL.name.lowercase()}\"")

        }


        /*
                      **************************
                        Property Location
                      **************************
                    */

        val locations = currentPurpose?.locationList

        if (!locations.isNullOrEmpty()) {
            filterBuilder.append("$AND(")
            for (i in locations.indices) {
                val location = locations[i]

                filterBuilder.append(
                    "${if (i == 0) StringBuilder() else OR}$LOCATION_EXTERNAL_ID:\"${location.locationId}\""
                )
            }
            filterBuilder.append(")")
        }


        if (currentPurpose?.propertyId != null) {
            filterBuilder.append("$AND$NOT" + "$EXTERNAL_ID${currentPurpose.propertyId}")
        }

        val query = filterBuilder.toString()

        Logger.e("AlgoliaQuery", query)

        return query
    }

    // Adds " AND (agency.tier:x OR agency.tier:y)" for a comma separated tier list
    private fun appendAgencyTierQuery(
        agencyTier: String,
        filterBuilder: StringBuilder
    ) {
        // An empty tier string becomes null, so nothing is appended. Tier values are not trimmed,
        // so 'a, b' keeps the space before b in the second clause.
        val text = if (agencyTier.isEmpty()) null else agencyTier
        text?.split(COMMA)?.joinToString(
            OR,
            "$AND(",
            CLOSING_BRACKET
        ) {
            "$AGENCY_TIER$it"
        }?.let {
            filterBuilder.append(
                it
            )
        }
    }

}
