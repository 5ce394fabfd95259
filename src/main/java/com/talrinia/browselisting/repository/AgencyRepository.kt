/*
 * Fetches agency and agent data for the browse-listing screens from search indexes through
 * algoliaManager, from the strat REST service, and from a per-city store of recently viewed
 * agencies in recentAgenciesDao. Most suspend methods check connectivity, move to Dispatchers.IO,
 * build a Query, run it, parse the JSON with AgencyParser or SellerParser and wrap the outcome in
 * ApiSuccess or ApiError. Caught exceptions become NO_INTERNET_CONNECTION when their cause is a
 * socket timeout or unknown host, and NO_DATA_RECEIVED otherwise. Recent agencies are written per
 * city by saveOrUpdateRecentAgency, and their ids can be read back and turned into an id filter
 * for getRecentAgenciesFromAlgolia. Some methods also write hit counts into the caller's
 * ObservableInt or MutableLiveData.
 */
package com.talrinia.browselisting.repository

import android.text.TextUtils
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.dao.RecentAgenciesDao
import com.talrinia.browselisting.model.RecentAgenciesModel
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.parser.AgencyParser
import com.talrinia.browselisting.parser.SellerParser
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.Agency
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.ResponseWrapper
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.algolia.search.saas.IndexQuery
import com.algolia.search.saas.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/*
 * A Repository manages query threads and allows you to use multiple backends.
 * In the most common example, a repository implements the logic for deciding whether to fetch data from a network
 * or use results cached in a local database.
 */
open class AgencyRepository(val stratService: StratService, val networkUtils: NetworkUtils, val preferenceHandler: PreferenceHandler,open val algoliaManager : AlgoliaManagerBase,private val recentAgenciesDao : RecentAgenciesDao
) {

    /**
     * Searches one page of agencies and returns the parsed list. It also sets noOfAgencies to the
     * parser's hit count and posts the raw nbHits to allAgenciesTotalCount. postValue is used
     * because this runs on an IO thread. A missing or empty parsed list is reported as
     * ON_LAST_PAGE_REACHED, which callers can use to stop paging.
     */
    open suspend fun getAgenciesFromAlgolia(
        enableFacetFilterByCity: Boolean,
        allAgenciesTotalCount: MutableLiveData<Long>?,
        isTypoToleranceEnabled: Boolean,
        pageNumber: Int,
        agencyQuery: String?,
        agenciesPerPage: Int,
        selectedCity: LocationInfo?,
        isSortByAdCount: Boolean,
        noOfAgencies: ObservableInt
    ): ApiResult<List<Agency>> = withContext(Dispatchers.IO) {
        if (networkUtils.isConnectedToInternet()) {
            // The index name depends on the query text and the sort flag. A null query is passed
            // as an empty string here, but it stays null in setQuery below.
            val indexName = algoliaManager.makeAgencyAlgoliaIndex(agencyQuery ?: "",isSortByAdCount)
            val searchQuery = Query()
            searchQuery.setPage(pageNumber)
            searchQuery.setQuery(agencyQuery)
            // The page size is only set when browsing without text. With query text it is left
            // unset on the Query.
            if (TextUtils.isEmpty(agencyQuery)) {
                searchQuery.setHitsPerPage(agenciesPerPage)
            }
            // Typo tolerance needs both the flag and a non-empty query, so plain browsing never
            // turns it on.
            if (isTypoToleranceEnabled && !TextUtils.isEmpty(agencyQuery)) {
                searchQuery.setTypoTolerance(Query.TypoTolerance.TRUE)
            }
            if (enableFacetFilterByCity) {
                algoliaManager.getAttributesForFacetingByCitySlug()
                // The filter is applied only when the city has a locationId, but it is built from
                // locationSlug. For example, slug "city-a" gives "locations.slug:city-a".
                if (selectedCity?.locationId != null) {
                    searchQuery.setFilters(StringBuffer().append("locations.slug:").append(selectedCity.locationSlug).toString())
                }

            }
            // Asks the index to highlight matches in the agency name and in nested agent names. If
            // put throws, the exception is only printed and the search still runs without
            // highlighting.
            val requestOptions = JSONObject()
            val attributesToHighlight = JSONArray()
            attributesToHighlight.put("name")
            attributesToHighlight.put("agents.name")
            try {
                requestOptions.put("attributesToHighlight", attributesToHighlight)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                val result: JSONObject? =
                    algoliaManager.searchOnIndex(indexName, searchQuery, requestOptions)
                if (result == null) {
                    ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                } else {
                    val agencyParserWrapper: ResponseWrapper<*>? =
                        AgencyParser.parseAgencyResultsOfAlgolia(
                            result,
                            preferenceHandler.getLanguage()
                        )
                    when {
                        // A null wrapper, a null list and an empty list are all treated as running
                        // past the last page. The final argument depends only on whether query
                        // text was given.
                        agencyParserWrapper == null || agencyParserWrapper.listItems == null || agencyParserWrapper.listItems.isEmpty() -> {
                            ApiError(
                                ErrorResponseEnum.ON_LAST_PAGE_REACHED,
                                "",
                                -1,
                                if (TextUtils.isEmpty(agencyQuery)) 42 else 43332
                            )

                        }
                        agencyParserWrapper.statusCode == HttpURLConnection.HTTP_OK && agencyParserWrapper.listItems.size == 0 -> {
                            allAgenciesTotalCount?.postValue(result.optLong("nbHits"))
                            ApiError(
                                ErrorResponseEnum.NO_DATA_RECEIVED,
                                "",
                                -1,
                                if (TextUtils.isEmpty(agencyQuery)) 42 else 43332
                            )
                        }
                        else -> {
                            noOfAgencies.set(agencyParserWrapper.numberOfHits.toInt())
                            // The parser returns a wildcard list, so an unchecked cast is needed
                            // here. listItems cannot be null at this point because the first
                            // branch already caught that case.
                            val agencies = if (agencyParserWrapper.listItems == null) ArrayList<Agency>() else agencyParserWrapper.listItems as List<Agency>
                            // nbHits is read from the raw response rather than from the parser.
                            // optLong gives 0 when the field is missing.
                            allAgenciesTotalCount?.postValue(result.optLong("nbHits"))
                            ApiSuccess(agencies)
                        }
                    }
                }
            } catch (e: Exception) {
                // Only the exception's cause is inspected. A timeout thrown directly, with no
                // cause, therefore maps to NO_DATA_RECEIVED.
                when {
                    e.cause is SocketTimeoutException||e.cause is UnknownHostException -> {
                        ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")

                    }
                    else -> {
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    }
                }

            }
        } else {
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
        }

    }

    /**
     * Runs on the caller's thread, unlike the suspend methods. It returns null rather than an
     * ApiError when offline, when nothing matches, or when any exception is thrown, and in that
     * last case the exception is only printed.
     */
    open fun getAgenciesFromAlgoliaByIdSync(agencyIds: List<String>): List<Agency>? {

        if (networkUtils.isConnectedToInternet()) {
            val indexName = algoliaManager.makeAgencyAlgoliaIndex()
            val filterAgainstId = algoliaManager.getAgenciesQueryFilterAgainstIds(agencyIds)
            val searchQuery =
                algoliaManager.getAgencyQuery(filterAgainstId, 0, 0, null)

            try {
                val result: JSONObject? =
                    algoliaManager.searchOnIndex(indexName, searchQuery, null)

                // result may be null here, since there is no null check before parsing, unlike the
                // other search methods.
                val agencyParserWrapper: ResponseWrapper<*>? =
                    AgencyParser.parseAgencyResultsOfAlgolia(
                        result,
                        preferenceHandler?.getLanguage()
                    )
                // A non-empty list is returned as an unchecked cast. An empty list is turned into
                // null, so callers see the same value for "no match" and for failure.
                return if (agencyParserWrapper != null && agencyParserWrapper.listItems != null && !agencyParserWrapper.listItems.isEmpty()) {
                    agencyParserWrapper.listItems as MutableList<Agency>?
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }


    /**
     * Gets the details of Agent from strat API.
     *
     * @return Agent details against agent id if the API call is successful.
     */
    open suspend fun getAgentDetails(agentId: String, showIncompleteProfile: Boolean = false): ApiResult<Agent> {

        // The connectivity check happens inside the IO context, so it also runs off the caller's
        // thread.
        return withContext(Dispatchers.IO) {

            if (!networkUtils.isConnectedToInternet()) {
                ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            } else try {

                val response = stratService.getAgentDetail(agentId, showIncompleteProfile)
                if (response.isSuccessful() && response.body() != null) {

                    // return@withContext leaves the block early with the success value.
                    // response.body() is read twice, once for the null check and once for the
                    // value.
                    return@withContext ApiSuccess(response.body()!!)
                } else {
                    ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                }

            } catch (e: Exception) {
                when {
                    e.cause is SocketTimeoutException||e.cause is UnknownHostException -> {
                        ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")

                    }
                    else -> {
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    }
                }

            }
        }

    }

    /**
     * Builds one multi-index request that holds an agent query, added only when
     * Configuration.AGENTS_ALGOLIA_INDEX is non-empty, and an agency query that is always added.
     * Both ask for the first page of 20 hits with at least one ad. SellerParser then reads the
     * combined JSON. This method has no try block, so anything thrown inside propagates to the
     * caller.
     */
    suspend fun getAgentsAndAgenciesFromAlgolia(input: String): ApiResult<List<Agency>> =
        withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            } else {
                val agenciesRequestList: ArrayList<IndexQuery> = ArrayList<IndexQuery>()
                if (Configuration.AGENTS_ALGOLIA_INDEX.length > 0) {
                    val algoliaIndex = algoliaManager.makeAgentsAlgoliaIndex()
                    val agentSearchQuery = Query()
                    agentSearchQuery.setPage(0)
                    agentSearchQuery.setHitsPerPage(20)
                    agentSearchQuery.setQuery(input)
                    // Filters out agents without ads, so an agent whose stats.adsCount is 0 never
                    // appears in the suggestions.
                    agentSearchQuery.setFilters("stats.adsCount >= 1")
                    agentSearchQuery.setAttributesToHighlight("name")
                    agentSearchQuery.setAttributesToRetrieve(
                        "id",
                        "externalID",
                        "name",
                        "name_l1",
                        "name_l2",
                        "name_l3",
                        "agency",
                        "isTruBroker"
                    )
                    val agentRequest = IndexQuery(algoliaIndex, agentSearchQuery)
                    agenciesRequestList.add(agentRequest)
                }
                val agencyAlgoliaIndex: String =
                    algoliaManager.makeAgencyAlgoliaIndex()
                val agencySearchQuery = Query()
                agencySearchQuery.setPage(0)
                agencySearchQuery.setHitsPerPage(20)
                agencySearchQuery.setQuery(input)
                // Both conditions must hold: at least one ad and a type equal to agency.
                agencySearchQuery.setFilters("stats.adsCount >= 1 AND type:agency")
                agencySearchQuery.setAttributesToRetrieve(
                    "id",
                    "externalID",
                    "name",
                    "name_l1",
                    "name_l2",
                    "name_l3",
                    "location",
                    "location_l1",
                    "location_l2",
                    "location_l3"
                )
                agencySearchQuery.setAttributesToHighlight("name")
                val agencyRequest = IndexQuery(agencyAlgoliaIndex, agencySearchQuery)
                agenciesRequestList.add(agencyRequest)
                val result = algoliaManager.fetchDataOnMultipleIndex(agenciesRequestList)

                // Any non-success result from the multi-index fetch, whatever its kind, collapses
                // to API_REQUEST_FAILURE.
                when (result) {
                    is ApiSuccess<*> -> {
                        // A success whose data is null is reported as NO_DATA_RECEIVED instead of
                        // being passed to the parser.
                        val algResult = result.data as JSONObject?
                        if (algResult == null) {
                            ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                        } else {
                            ApiSuccess(SellerParser.parseAgentsAndAgencies(algResult))
                        }
                    }
                    else -> {
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                }

            }
        }

    /**
     * Looks recent ids up by the city's locationId, while saveOrUpdateRecentAgency keys its
     * queries by cityId.
     */
    open fun getIdsOfRecentAgencies(selectedCity: LocationInfo): List<String> {
        return recentAgenciesDao.getIdsOfRecentAgenciesAgainstCityId(selectedCity.locationId)
    }

    /**
     * Suspend counterpart of getAgenciesFromAlgoliaByIdSync, but it returns ApiError values
     * instead of null. A null id filter is replaced by an empty string before the query is built.
     */
    suspend fun getAgenciesByIdsFromAlgoliaAsync(agenciesIds: List<String>): ApiResult<List<Agency>> =
        withContext(Dispatchers.IO) {

            if (networkUtils.isConnectedToInternet()) {
                val algoliaIndexName: String =
                    algoliaManager.makeAgencyAlgoliaIndex()
                val filterAgainstId =
                    algoliaManager.getAgenciesQueryFilterAgainstIds(agenciesIds)

                val searchQuery =
                    algoliaManager.getAgencyQuery(filterAgainstId ?: "", 0, 0, null)

                try {
                    val result: JSONObject? =
                        algoliaManager.searchOnIndex(algoliaIndexName, searchQuery, null)
                    if (result == null) {
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    } else {
                        val agencyParserWrapper: ResponseWrapper<*>? =
                            AgencyParser.parseAgencyResultsOfAlgolia(
                                result,
                                preferenceHandler.language
                            )
                        when {
                            agencyParserWrapper == null ||
                                    agencyParserWrapper.listItems == null ||
                                    agencyParserWrapper.listItems.isEmpty() -> {
                                ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                            }
                            else -> {
                                // Unchecked cast of the parser's wildcard list. The branch above
                                // guarantees that the list is non-null and non-empty.
                                val agencies = agencyParserWrapper.listItems as List<Agency>
                                ApiSuccess(agencies)
                            }
                        }
                    }

                } catch (e: Exception) {
                    when {
                        e.cause is SocketTimeoutException||e.cause is UnknownHostException -> {
                            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")

                        }
                        else -> {
                            ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                        }
                    }

                }

            } else {
                ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }

        }

    /**
     * Loads up to five agencies whose ids are in recentAgenciesIds. The language comes from the
     * preferenceHandler argument, which shadows the constructor property of the same name.
     * noOfAgencies receives the parser's hit count.
     */
    open suspend fun getRecentAgenciesFromAlgolia(
        recentAgenciesIds: List<String>,
        selectedCity: LocationInfo,
        preferenceHandler: PreferenceHandler,
        noOfAgencies: ObservableInt
    ): ApiResult<List<Agency>> =
        withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                val algoliaIndexName: String =
                    algoliaManager.makeAgencyAlgoliaIndex("", false)
                // Builds an OR filter over the ids. For example, ["7","9"] first gives "(id:7 OR
                // id:9 OR ", then the last " OR " is cut off and ")" is added, giving "(id:7 OR
                // id:9)". An empty id list leaves the filter as an empty string.
                val query = StringBuffer()
                if (!recentAgenciesIds.isEmpty()) {
                    query.append("(")
                    for (id in recentAgenciesIds) {
                        query.append("id:")
                        query.append(id)
                        query.append(" OR ")
                    }
                    query.delete(query.lastIndexOf(" OR "), query.length)
                    query.append(")")
                }
                var searchQuery = Query()
                searchQuery.setPage(0)
                searchQuery.setQuery("")
                if (TextUtils.isEmpty("")) {
                    // The condition is on a literal empty string, so the hit count is always 5.
                    searchQuery.setHitsPerPage(5)
                }
                searchQuery.setFilters(query.toString())

                try {
                    val result: JSONObject? =
                        algoliaManager.searchOnIndex(algoliaIndexName, searchQuery, null)
                    if (result == null) {
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    } else {
                        val agencyParserWrapper: ResponseWrapper<*>? =
                            AgencyParser.parseAgencyResultsOfAlgolia(
                                result,
                                preferenceHandler.getLanguage()
                            )

                        when {
                            agencyParserWrapper == null ||
                                    agencyParserWrapper.listItems == null ||
                                    agencyParserWrapper.listItems.isEmpty() -> {
                                ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                            }
                            else -> {
                                noOfAgencies.set(agencyParserWrapper.numberOfHits.toInt())
                                val agencies =
                                    if (agencyParserWrapper.listItems == null) ArrayList<Agency>() else agencyParserWrapper.listItems as List<Agency>
                                ApiSuccess(agencies)
                            }
                        }
                    }

                } catch (e: Exception) {
                    when {
                        e.cause is SocketTimeoutException||e.cause is UnknownHostException -> {
                            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")

                        }
                        else -> {
                            ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                        }
                    }

                }

            } else {
                ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }

        }


    /**
     * Records recently viewed agencies for a city. If the first model's agency id is already
     * stored for that city, the old row is deleted so the save inserts it again. The DAO then
     * trims the city's records down to its limit. Only the first model is checked for duplicates.
     */
    suspend fun saveOrUpdateRecentAgency(
        recentAgenciesModels: List<RecentAgenciesModel>,
        selectedCity: LocationInfo
    ) {
        withContext(Dispatchers.IO) {
            val storedAgencyIds = recentAgenciesDao.getAllIdsOfRecentAgenciesByCity(selectedCity.cityId)
            // The stored ids are read before this check, so an empty input still costs one query
            // before returning with no writes.
            if (recentAgenciesModels.isEmpty()) {
                return@withContext
            }
            if (storedAgencyIds.contains(recentAgenciesModels[0].agencyId)) {
                recentAgenciesDao.deleteRecentAgenciesByIds(recentAgenciesModels[0].agencyId, selectedCity.cityId)
            }
            recentAgenciesDao.saveOrUpdateRecentAgencies(recentAgenciesModels)
            recentAgenciesDao.deleteMoreThenLimitRecordsByCityId(selectedCity.cityId)

        }
    }

    /**
     * Unlike the other suspend methods, this one runs on the caller's dispatcher and catches
     * nothing. A success with no hits becomes NO_DATA_RECEIVED. Any other result is returned
     * unchanged through an unchecked cast.
     */
    suspend fun searchAgenciesOnAlgolia(indexName: String, agenciesQuery : Query) : ApiResult<JSONObject> {

        if (!networkUtils.isConnectedToInternet()) {
           return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }

      return  when(
            val result = algoliaManager.searchOn(indexName, agenciesQuery)
        ) {
            is ApiSuccess<*> -> {
                // The success data is assumed to be a JSONObject. A missing "hits" array is
                // treated as empty, so it also yields NO_DATA_RECEIVED.
                val resultArray = (result.data as JSONObject)
                    .optJSONArray("hits") ?: JSONArray()

                if (resultArray.length() == 0) {
                    ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                } else {
                    result as ApiResult<JSONObject>

                }
            }
            else -> {
                result as ApiResult<JSONObject>

            }
        }

    }

}
