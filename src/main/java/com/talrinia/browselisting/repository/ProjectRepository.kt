/*
 * Loads rails of new under-construction for-sale projects for several locations in one multi-index
 * request. Every location id yields one query per category filter: apartments and villas normally,
 * or a single unfiltered query in the fallback case. The combined results array is parsed entry by
 * entry, giving one project list per query. An unsuccessful request or a missing data field maps
 * to an ApiError.
 */
package com.talrinia.browselisting.repository

import com.algolia.search.saas.IndexQuery
import com.algolia.search.saas.Query
import com.talrinia.browselisting.parser.ProjectParser
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.projects.data.ProjectModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProjectRepository(private val algoliaManager: AlgoliaManagerBase, private var projectParser: ProjectParser) {
    companion object {
        /**
         * Each query returns at most this many hits, so a rail holds up to 12 projects.
         */
        const val HITS_PER_PAGE = 12
    }

    suspend fun fetchHomeRailNewProjectsData(emirateIds: List<String>, isFallbackCase: Boolean = false): ApiResult<List<List<ProjectModel>>?> = withContext(Dispatchers.IO) {
        // Each entry is appended to the filter; the fallback empty string leaves only the base
        // filter with a trailing space.
        val categorryTypes = if (isFallbackCase) listOf("") else listOf(" AND unitCategories.slug:apartments", " AND unitCategories.slug:villas")
        val queries = arrayListOf<IndexQuery>()
        // Queries go in location-major order: with two ids and no fallback the list is [id1
        // apartments, id1 villas, id2 apartments, id2 villas], four queries in all.
        for (locationSlug in emirateIds) {
            val indexQueries: ArrayList<IndexQuery> = arrayListOf()
            for (type in categorryTypes) {
                val searchQuery: Query = Query()
                searchQuery.setHitsPerPage(HITS_PER_PAGE)
                searchQuery.setFilters("purpose:for-sale" +
                        " AND location.slug:" + locationSlug +
                        " AND completionStatus:under-construction " + type)
                val indexQuery: IndexQuery = IndexQuery("bayut-production-ads-project-property-ad-count-desc-en", searchQuery)
                indexQueries.add(indexQuery)
            }

            queries.addAll(indexQueries)
        }

        // All queries are sent together in one call instead of one request per rail.
        val result = algoliaManager.fetchDataOnMultipleIndex(queries)

        if (result is ApiSuccess) {
            val json: JSONObject = result.data ?: return@withContext (ApiError(ErrorResponseEnum.NO_DATA_RECEIVED))
            // A result without a "results" array is treated the same as no data.
            val finalResult = json.optJSONArray("results") ?: return@withContext (ApiError(ErrorResponseEnum.NO_DATA_RECEIVED))
            arrayListOf<List<ProjectModel>>().apply {
                // The outer list follows the results array by index, so position i holds the
                // projects parsed from the i-th result; getJSONObject and getJSONArray throw if an
                // entry or its "hits" key is missing, and nothing here catches that.
                for (i in 0 until finalResult.length()) {
                    val projectModelList = projectParser.parseProjects(finalResult.getJSONObject(i).getJSONArray("hits"))
                    add(projectModelList)
                }
            }.let {
                ApiSuccess(data = it)
            }
        } else {
            // Any non-success result, whatever its detail, becomes a generic request-failure
            // error.
            return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
        }
    }
}
