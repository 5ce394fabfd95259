/*
 * Searches agencies on Algolia through the agency repository and maps the raw JSON hits into
 * agency listing models. The field keys built at construction serve twice: buildQuery names them
 * as the attributes to retrieve, and the mapping reads the same keys back from each hit. Loading
 * and error results pass through unchanged; only a success is transformed, keeping its status
 * code.
 */
package com.ixrotor.main.trubroker.domain

import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.LanguageConfigurationUtils
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.algolia.search.saas.Query
import org.json.JSONArray

/**
 * A class that adds the logic of how to fetch the agency items from Algolia.
 * Then it converts the JSONArray of objects into a
 * list of [TruBrokerListingModel.AgencyModel2]
 */
internal class SearchAgenciesUseCase(
    private val agencyRepository: AgencyRepository,
    languageUtil: LanguageConfigurationUtils
) {
    /**
     * The index name is the base agency index with the primary language appended, fixed once when
     * the use case is created.
     */
    private val agencyIndex = Configuration.AGENCY_ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
    private val slug = "slug"
    /**
     * Name, service areas and location keys come from the language utility, so they point at
     * language-specific fields.
     */
    private val name = languageUtil.withSuffixTitleOfLanguage("name")
    private val externalId = "externalID"
    private val agentsCount = "agentsCount"
    private val stats = "stats"
    private val adsCountKey = "adsCount"
    /**
     * Dotted paths such as stats.adsCount and logo.id are used only to limit the retrieved
     * attributes; parsing opens the nested object first and reads the bare key from it.
     */
    private val statsAdsCountKey = "$stats.$adsCountKey"
    private val agencyServiceAreasKey = languageUtil.withSuffixTitleOfLanguage("serviceAreas")
    private val agencyServiceAreas = "$stats.$agencyServiceAreasKey"
    private val logo = "logo"
    private val id = "id"
    private val agencyLogo = "$logo.$id"
    private val location = languageUtil.withSuffixTitleOfLanguage("location")

    suspend operator fun invoke(searchQuery: String): ApiResult<List<TruBrokerListingModel.AgencyModel2>> =
        agencyRepository.searchAgenciesOnAlgolia(indexName = agencyIndex, agenciesQuery = searchQuery.buildQuery()).let { response ->
            when(response) {
                is ApiLoading, is ApiError -> response
                is ApiSuccess -> {
                    // A missing hits array gives an empty list. Hits with no service areas are
                    // then dropped and at most 20 are kept; because the query asks for 80 hits, a
                    // full 20 can remain even when many hits lack areas.
                    ApiSuccess(
                        data = response.data
                            .let { it.optJSONArray("hits") ?: JSONArray() }
                            .let { hits ->
                                List(hits.length()) { index ->
                                    val agencyJsonObject = hits.optJSONObject(index)
                                    // Without a stats object, adsCount falls back to 0 and
                                    // serviceAreas is empty, so that agency is filtered out.
                                    val statsJsonObject = agencyJsonObject.optJSONObject(stats)
                                    TruBrokerListingModel.AgencyModel2(
                                        externalId = agencyJsonObject.optString(externalId),
                                        name = agencyJsonObject.optString(name),
                                        slug = agencyJsonObject.optString(slug),
                                        imageId = agencyJsonObject.optJSONObject(logo)?.optString(id).orEmpty(),
                                        agentCount = agencyJsonObject.optInt(agentsCount),
                                        adsCount = statsJsonObject?.optInt(adsCountKey) ?: 0,
                                        serviceAreas = statsJsonObject
                                            ?.optJSONArray(agencyServiceAreasKey)
                                            ?.let { areas -> List(areas.length()) { areas.optString(it) } }
                                            ?: emptyList(),
                                        location = agencyJsonObject.optString(location),
                                    )
                                }
                            }
                            .filter { it.serviceAreas.isNotEmpty() }
                            .take(20),
                        statusCode = response.statusCode
                    )
                }
            }
        }

    private fun String.buildQuery() : Query {
        val searchQuery = Query()
        searchQuery.setHitsPerPage(80)
        searchQuery.setAttributesToRetrieve(externalId, name, statsAdsCountKey, agentsCount, agencyServiceAreas, slug, agencyLogo, location)
        searchQuery.setQuery(this)
        searchQuery.setFilters("type:agency")
        // Passing no attributes requests no highlighting.
        searchQuery.setAttributesToHighlight()
        // Text matching is limited to the name attribute, while the type filter keeps results to
        // agencies.
        searchQuery.setRestrictSearchableAttributes("name")
        return searchQuery
    }

}
