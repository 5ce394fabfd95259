/*
 * Runs location-related searches against Algolia: buildings, single or batched locations by id,
 * slug-based lookups, free-text suggestions, and combined location-plus-agency or
 * location-plus-agent searches. Each search method checks networkUtils for connectivity before it
 * sends any request. The methods then build an index and query through the shared algoliaManager
 * and parse the returned JSON with the single locationParserApp instance, which
 * getLocationParser() also returns. Most of them switch to Dispatchers.IO for the blocking search.
 * Depending on the method, failures come back as an ApiError type, a null or an empty list.
 */
package com.ixrotor.main.repositries

import androidx.lifecycle.LiveData
import com.algolia.search.saas.AlgoliaException
import com.ixrotor.main.managers.AlgoliaSearchManager
import com.ixrotor.main.parser.LocationParser
import com.ixrotor.main.trubroker.presentation.models.SearchHitParser
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.LocationParserBase
import com.talrinia.locations.LocationsRepository
import com.talrinia.locations.dao.RecentLocationsDao
import com.talrinia.locations.model.RecentLocationsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import app.locations.di.LocationSearchViewModel

/**
 * Repository that hands its DAO to the base LocationsRepository and keeps the AlgoliaSearchManager
 * as the source of every index, query and search call made here.
 */
class AlgoliaLocationsRepository(recentLocationsDao: RecentLocationsDao, private val algoliaManager: AlgoliaSearchManager) : LocationsRepository(recentLocationsDao){
    fun updateCitySelectionRequest(isCitySelectionRequired: Boolean) {
        // Nothing to update in this repository.
    }

    /**
     * One parser instance shared by every method; code that calls getLocationParser() and code
     * that uses this field directly get the same object.
     */
    val locationParserApp = LocationParser()

    override fun getAlgoliaManager() = algoliaManager

    override fun getLocationParser(): LocationParserBase = locationParserApp

    /**
     * Returns NO_INTERNET_CONNECTION without touching Algolia when offline. Otherwise the outcome
     * is ApiSuccess with the parsed buildings, NO_DATA_RECEIVED when the response is null or
     * yields no items, or API_REQUEST_FAILURE carrying the exception message, or "" when the
     * message is null.
     */
    suspend fun getBuildings(searchText: String) : ApiResult<List<LocationInfo>> {
        return when{
            networkUtils.isConnectedToInternet() ->{
                withContext(Dispatchers.IO){
                    val locationAlgoliaIndex = algoliaManager.makeLocationAlgoliaIndex()
                    val filter = algoliaManager.getTruEstimateBuildingQueryFilters()
                    // Uses the building-specific filter with 0 and 25 as the numeric arguments;
                    // searchText goes in the fourth slot here, unlike getLocations.
                    val locationQuery = algoliaManager.getLocationQuery(filter, 0, 25, searchText)
                    try {
                        val algoliaJsonObject = algoliaManager.searchOnIndex(locationAlgoliaIndex, locationQuery, null)
                        if (algoliaJsonObject != null) {
                            val locations = locationParserApp.parseLocationResultsOfAlgolia(algoliaJsonObject, "location", locationAlgoliaIndex).listItems
                            if(locations.isEmpty()){
                                ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                            } else {
                                // Each parsed item is cast to LocationInfo, so a parsed item of
                                // any other type would throw inside the try and turn into
                                // API_REQUEST_FAILURE.
                                ApiSuccess(locations.map { it as LocationInfo })
                            }
                        } else {
                            ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                        }
                    } catch (e: Exception){
                        ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE,errorMessage = e.message ?: "")
                    }
                }
            }
            else -> {
                ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION)
            }
        }
    }

    /**
     * Reads ids only for recent entries of type LOCATION_TYPE_ADD, capped at limit, straight from
     * the DAO with no network or dispatcher switch.
     */
    fun getIdsOfRecentLocationsFromDatabase(limit : Int): List<String> {
        return recentLocationsDao.getIdsOfRecentLocationsWithLimit(RecentLocationsModel.LOCATION_TYPE_ADD, limit)
    }

    /**
     * Looks up one location by id with filter type "2" and a count argument of 1, then returns the
     * first parsed item. It returns null when offline, when nothing matches, or when the search or
     * parsing throws.
     */
    suspend fun getLocationById(locationId : String) : LocationInfo?{
        // The index and query are built before the connectivity check, so they are created even
        // when the method then returns null for being offline.
        val locationAlgoliaIndex = algoliaManager.makeLocationAlgoliaIndex()
        val idFilter = algoliaManager.getLocationsQueryFilterAgainstIds(listOf(locationId), "2", false)
        val locationQuery = algoliaManager.getLocationQuery(idFilter, 0, 1, null)

        return when {
            networkUtils.isConnectedToInternet() -> {

                return withContext(Dispatchers.IO) {
                    try {
                        val algoliaJsonObject =
                            algoliaManager.searchOnIndex(
                                locationAlgoliaIndex,
                                locationQuery,
                                null
                            )
                        getLocationParser().parseLocationResultsOfAlgolia(algoliaJsonObject, "location", locationAlgoliaIndex).listItems.firstOrNull()
                    } catch (e: Exception){
                        null
                    }
                }
            }
            else -> {
                null
            }
        }
    }



    /**
     * Bridges the callback form of searchOnIndex into a suspend call. The continuation is resumed
     * exactly once, either in the offline branch or in requestCompleted. No dispatcher switch is
     * made here.
     */
    suspend fun getLocationFromAlgoliaBySlugAsync(searchCriteriaList:MutableList<String>) : List<LocationInfo>{
        return suspendCoroutine {
            when {
                networkUtils.isConnectedToInternet() -> {
                    val locationQueryInput = algoliaManager.getLocationQueryFilters(searchCriteriaList)
                    val query = algoliaManager.getLocationQuery(locationQueryInput, 0, 0, null)
                    val locationAlgoliaIndex = algoliaManager.makeLocationAlgoliaIndex()
                    algoliaManager.searchOnIndex(locationAlgoliaIndex, query, null, object : com.algolia.search.saas.CompletionHandler{
                        override fun requestCompleted(algoliaJsonObject: JSONObject?, error: AlgoliaException?) {
                            // The error argument is not read. A null JSON object goes straight to
                            // the parser, and the safe calls below turn a null result or null
                            // items into an empty list or drop them.
                            val locationResultsOfAlgolia = locationParserApp.parseLocationResultsOfAlgolia(algoliaJsonObject, "location", locationAlgoliaIndex)
                            // Null entries are removed, so callers get a list of non-null
                            // LocationInfo; if the parse result or its list is null, the list is
                            // empty.
                            it.resume(locationResultsOfAlgolia?.listItems?.filterNotNull() ?: emptyList())
                        }
                    })
                }
                else -> {
                    it.resume(emptyList())
                }
            }
        }
    }


    /**
     * get suggested locations based on provided text.
     * @param searchText that is provided to give suggestions
     * @return listOf(locationInfo)
     */
    suspend fun getLocations(searchText: String): List<LocationInfo> {

        // Here searchText itself is passed as the first argument to getLocationQuery, with 0 and
        // 10 as the numeric arguments and null last.
        val locationAlgoliaIndex = algoliaManager.makeLocationAlgoliaIndex()
        val locationQuery = algoliaManager.getLocationQuery(searchText, 0, 10, null)

        return when{

            networkUtils.isConnectedToInternet() ->{
                // There is no try/catch around this search, so any exception from searchOnIndex,
                // parsing or the LocationInfo cast propagates to the caller instead of becoming an
                // empty list.
                return withContext(Dispatchers.IO){
                    val algoliaJsonObject =
                            algoliaManager.searchOnIndex(
                                    locationAlgoliaIndex,
                                    locationQuery,
                                    null)
                        val localList = getLocationParser().parseLocationResultsOfAlgolia(algoliaJsonObject, "location", locationAlgoliaIndex).listItems
                        localList.map { it as LocationInfo }
                }
            }
            else -> {
                emptyList()
            }
        }
    }


    /**
     * An empty id list returns at once without building a query. filterType defaults to "1", while
     * getLocationById passes "2". The count argument is locationIds.size, so asking for 3 ids
     * passes 3.
     */
    suspend fun getLocationsAgainstIds(locationIds: List<String>, filterType: String = "1"): List<LocationInfo> {
        if (locationIds.isEmpty())
            return emptyList()

        val locationAlgoliaIndex = algoliaManager.makeLocationAlgoliaIndex()
        val filter = algoliaManager.getLocationsQueryFilterAgainstIds(locationIds, filterType, false)
        val locationQuery = algoliaManager.getLocationQuery(filter, 0, locationIds.size, null)

        return when{
            networkUtils.isConnectedToInternet() -> {
                // As in getLocations, nothing is caught here, so exceptions reach the caller,
                // while being offline yields an empty list.
                return withContext(Dispatchers.IO) {
                    val algoliaJsonObject = algoliaManager.searchOnIndex(locationAlgoliaIndex,locationQuery,null)
                    val localList = getLocationParser().parseLocationResultsOfAlgolia(algoliaJsonObject, "location", locationAlgoliaIndex).listItems
                    localList.map { it as LocationInfo }
                }
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * Stores the national-search flag and the level comparator on the shared algoliaManager, then
     * delegates to the base class's getLocationsFromServer. The delegation uses the fixed type
     * "search" and null for the two arguments between searchText and locationTitle. It returns
     * whatever LiveData the base class produces.
     */
    fun getLocationsByTitleFromAlgolia(viewModel: LocationSearchViewModel,
                                       page: Int,
                                       searchText: String?,
                                       locationTitle: String?,
                                       countryInfo: LocationInfo?,
                                       includedAndExcludedLocations: List<LocationInfo>,
                                       fetchZipCode: Boolean?,
                                       sortBy: String?,
                                       isTruEstimate: Boolean,
                                       isNationalSearch: Boolean?,
                                       locationQueryLevelComparator: String?
                                         ): LiveData<*> {

        // These two updates change state on algoliaManager, which every other method in this class
        // also uses, so they run before the delegated request is built.
        algoliaManager.updateRestrictSearch(isNationalSearch)
        algoliaManager.updateLevelComparator(locationQueryLevelComparator)
        return super.getLocationsFromServer(viewModel, page, searchText, null, null, locationTitle, countryInfo, "search", includedAndExcludedLocations, fetchZipCode, sortBy, isTruEstimate)
    }


    /**
     * Sends a location query and an agency query together in one multi-index request. It then
     * parses each result, merges the two lists and sorts them by ranking score, highest first. An
     * offline check runs first, inside the IO context.
     */
    suspend fun getLocationsAndAgenciesFromAlgolia(searchText: String?) : ApiResult<List<Any>> {
        return withContext(Dispatchers.IO){
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, errorMessage = "")
            }
            val locationQueryList = arrayListOf<com.algolia.search.saas.IndexQuery>()
            // add all location search

            val locationIndex = algoliaManager.makeLocationAlgoliaIndex()
            // Asks for page 0 and 15 hits with ranking info, keeps only hits whose level attribute
            // is greater than 1, and limits the returned attributes to the listed fields so the
            // parser receives just these.
            val locationQuery = com.algolia.search.saas.Query().apply {
                setPage(0)
                setGetRankingInfo(true)
                setHitsPerPage(15)
                setQuery(searchText)
                setFilters("level > 1")
                setAttributesToRetrieve("id", "externalID", "name", "name_l1", "name_l2", "name_l3", "hierarchy")
                setAttributesToHighlight("name")
            }
            // The order of additions matters: results at index 0 are read as locations and results
            // at index 1 as agencies below, matching the order of the queries in this list.
            locationQueryList.add(com.algolia.search.saas.IndexQuery(locationIndex,locationQuery))

            // add all agencies search
            val agencyIndex = algoliaManager.makeAgencyAlgoliaIndex()
            val agencyQuery = com.algolia.search.saas.Query().apply {
                setPage(0)
                setGetRankingInfo(true)
                setHitsPerPage(15)
                setQuery(searchText)
                // Keeps only hits that have type agency and at least one ad counted in
                // stats.adsCount.
                setFilters("stats.adsCount >= 1 AND type:agency")
                setAttributesToRetrieve("id", "externalID", "name", "name_l1", "name_l2", "name_l3", "location", "location_l1", "location_l2", "location_l3")
                setAttributesToHighlight("name")
            }
            locationQueryList.add(com.algolia.search.saas.IndexQuery(agencyIndex,agencyQuery))


            val result =
                algoliaManager.fetchDataOnMultipleIndex(locationQueryList)
            return@withContext if (result is ApiSuccess<*>) {
                // Any result that is not ApiSuccess becomes API_REQUEST_FAILURE without its
                // original details. A success whose data is null becomes NO_DATA_RECEIVED.
                val response = result.data as JSONObject?

                if (response == null) {
                    ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                } else {

                    val locationJsonObject = response.optJSONArray("results")?.optJSONObject(0)
                    val templocationListings = locationParserApp.parseLocationResultsOfAlgolia(
                        locationJsonObject, "location", algoliaManager.makeLocationAlgoliaIndex()
                    ).listItems

                    // If the results array or its second entry is missing, agencyList is null and
                    // the merge adds no agencies.
                    val agencyArray = response.optJSONArray("results")?.optJSONObject(1)?.optJSONArray("hits")
                    val agencyList = agencyArray?.let { SearchHitParser.parseAgencyModels(it) }

                    val combinedList = mutableListOf<Any>()
                    combinedList.addAll(templocationListings.map { it as LocationInfo })
                    combinedList.addAll(agencyList ?: emptyList())

                    // highest ranking first
                    val sortedList = combinedList.sortedWith(Comparator<Any> { o2, o1 ->
                        (when(o1){
                            is LocationInfo -> o1.userRankingInfoScore
                            is TruBrokerListingModel.BrokerModel -> o1.ranking.toInt()
                            else -> 0
                        }) .compareTo(when(o2){
                            is LocationInfo -> o2.userRankingInfoScore
                            is TruBrokerListingModel.BrokerModel -> o2.ranking.toInt()
                            else -> 0
                        })
                    })


                    // sortedWith never returns null, so this branch is taken only when both lists
                    // are empty. sortedWith is stable, so on equal scores locations stay ahead of
                    // agencies.
                    if (sortedList.isNullOrEmpty()) {
                        ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                    } else {
                        ApiSuccess(sortedList)
                    }
                }
            } else {
                ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }


    /**
     * Has the same flow as getLocationsAndAgenciesFromAlgolia, but the second query targets the
     * agents index and its hits are parsed as broker models.
     */
    suspend fun getLocationsAndAgentsFromAlgolia(searchText: String?) : ApiResult<List<Any>> {
        return withContext(Dispatchers.IO){
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, errorMessage = "")
            }
            val locationQueryList = arrayListOf<com.algolia.search.saas.IndexQuery>()
            // add all location search

            val locationIndex = algoliaManager.makeLocationAlgoliaIndex()
            val locationQuery = com.algolia.search.saas.Query().apply {
                setPage(0)
                setGetRankingInfo(true)
                setHitsPerPage(15)
                setQuery(searchText)
                setFilters("level > 1")
                setAttributesToRetrieve("id", "externalID", "name", "name_l1", "name_l2", "name_l3", "hierarchy")
                setAttributesToHighlight("name")
            }
            locationQueryList.add(com.algolia.search.saas.IndexQuery(locationIndex,locationQuery))

            // add all agents search
            val agentIndex = algoliaManager.makeAgentsAlgoliaIndex()
            val agencyQuery = com.algolia.search.saas.Query().apply {
                setPage(0)
                setGetRankingInfo(true)
                setHitsPerPage(15)
                setQuery(searchText)
                // Unlike the agency search, no type filter is applied; the only condition is at
                // least one ad in stats.adsCount. The agency and isTruBroker fields are retrieved
                // in place of the location fields.
                setFilters("stats.adsCount >= 1")
                setAttributesToRetrieve("id", "externalID", "name", "name_l1", "name_l2", "name_l3", "agency", "isTruBroker")
                setAttributesToHighlight("name")
            }
            locationQueryList.add(com.algolia.search.saas.IndexQuery(agentIndex,agencyQuery))


            val result =
                algoliaManager.fetchDataOnMultipleIndex(locationQueryList)
            return@withContext if (result is ApiSuccess<*>) {
                val response = result.data as JSONObject?

                if (response == null) {
                    ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                } else {

                    val locationJsonObject = response.optJSONArray("results")?.optJSONObject(0)
                    val templocationListings = locationParserApp.parseLocationResultsOfAlgolia(
                        locationJsonObject, "location", algoliaManager.makeLocationAlgoliaIndex()
                    ).listItems

                    val agentArray = response.optJSONArray("results")?.optJSONObject(1)?.optJSONArray("hits")
                    // Agents are parsed with parseBrokerModels, which matches the BrokerModel
                    // branch of the comparator that scores with ranking.toInt(), so any fractional
                    // part of a ranking is dropped.
                    val agentList = agentArray?.let { SearchHitParser.parseBrokerModels(it) }

                    val combinedList = mutableListOf<Any>()
                    combinedList.addAll(templocationListings.map { it as LocationInfo })
                    combinedList.addAll(agentList ?: emptyList())

                    // highest ranking first
                    val sortedList = combinedList.sortedWith(Comparator<Any> { o2, o1 ->
                        (when(o1){
                            is LocationInfo -> o1.userRankingInfoScore
                            is TruBrokerListingModel.BrokerModel -> o1.ranking.toInt()
                            else -> 0
                        }) .compareTo(when(o2){
                            is LocationInfo -> o2.userRankingInfoScore
                            is TruBrokerListingModel.BrokerModel -> o2.ranking.toInt()
                            else -> 0
                        })
                    })


                    // The list can only be empty here, never null, so the error is returned only
                    // when neither the location nor the agent parse produced an item.
                    if (sortedList.isNullOrEmpty()) {
                        ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                    } else {
                        ApiSuccess(sortedList)
                    }
                }
            } else {
                ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        }
    }
}
