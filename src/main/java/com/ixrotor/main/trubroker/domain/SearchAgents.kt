/*
 * Searches agents by keyword through the repository and maps each returned hit into a BrokerModel.
 * buildQuery fixes the page size, the attributes to fetch and the searchable attribute, and invoke
 * sends that query and then parses the "hits" array. Several attribute keys are built from
 * language-aware base names at construction, so the same keys are used both to request attributes
 * and to read them back. Loading and error results are passed through unchanged.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.LanguageConfigurationUtils
import com.algolia.search.saas.Query
import org.json.JSONArray

/**
 * Use case: Search for agents and parse the returned hits into broker models.
 */
class SearchAgents(
    private val agentsRepository: AgentsRepository,
    private val languageUtil: LanguageConfigurationUtils

) {

    private val agency: String = "agency"
    private val slug: String = "slug"
    /**
     * This language-suffixed key is used both for the agent's name on a hit and for the name
     * inside the nested agency object.
     */
    private val name: String = languageUtil.withSuffixTitleOfLanguage("name")
    private val agencyName: String = "$agency.$name"
    private val externalIdKey: String = "externalID"
    private val languages: String = languageUtil.withSuffixTitleOfLanguage("user_langs")
    private val agentServiceAreasKey: String = languageUtil.withSuffixTitleOfLanguage("service_areas")
    private val saleCount: String = "sale_count"
    private val rentCount: String = "rent_count"
    private val highlyResponsiveKey: String = "isHighlyResponsive"
    private val qualityListerKey: String = "isQualityLister"
    private val truBrokerKey: String = "isTruBroker"
    private val truCheckCount: String = "trucheck_count"
    private val checkCount: String = "check_count"
    private val userImageId = "user_image_id"



    private fun buildQuery(searchKeyword: String): Query {
        val query = Query()
        // Only the first 20 matches come back, as no page is set here.
        query.setHitsPerPage(20)
        // Every key read while parsing a hit is listed here, so an attribute dropped from this
        // list would parse as its empty or zero fallback.
        query.setAttributesToRetrieve(
            externalIdKey,
            name,
            slug,
            agency,
            languages,
            userImageId,
            agentServiceAreasKey,
            saleCount,
            rentCount,
            truCheckCount,
            checkCount,
            truBrokerKey,
            qualityListerKey,
            highlyResponsiveKey,
        )
        query.setQuery(searchKeyword)
        // This is called with no attributes, so no highlight attributes are requested.
        query.setAttributesToHighlight()
        // Matching is limited to the plain "name" attribute, while the retrieved name uses the
        // language-suffixed key.
        query.setRestrictSearchableAttributes("name")
        return query
    }

    suspend operator fun invoke(searchKeyword: String): ApiResult<List<TruBrokerListingModel.BrokerModel?>> {
        val query = buildQuery(searchKeyword)
        val response = agentsRepository.getAgents(query)

        return when (response) {
            is ApiLoading -> response
            is ApiError -> response

            is ApiSuccess -> {
                val data = response.data

                // A response without "hits" yields an empty list inside ApiSuccess rather than an
                // error.
                val hits = data.optJSONArray("hits") ?: JSONArray()

                // Hits that are not JSON objects become null entries
                fun getAgents() = (0 until hits.length()).map { index ->
                    val item = hits.optJSONObject(index) ?: return@map null
                    // optString turns each array element into a string, so the list keeps the
                    // array's length, and a missing array gives an empty list.
                    val languages =
                        item?.optJSONArray(languages)?.let { array ->
                            List(array.length()) { i -> array.optString(i) }
                        } ?: listOf()
                    val serviceAreas =
                        item?.optJSONArray(agentServiceAreasKey)?.let { array ->
                            List(array.length()) { i -> array.optString(i) }
                        } ?: listOf()

                    val agentId = item?.optString(externalIdKey)
                    // optBoolean gives false for a missing flag.
                    val isTruBroker = item?.optBoolean(truBrokerKey) ?: false
                    val isQualityLister = item?.optBoolean(qualityListerKey) ?: false
                    val isHighlyResponsive = item?.optBoolean(highlyResponsiveKey) ?: false
                    val agentName = item?.optString(name)
                    val agentUrlSlug = item?.optString(slug)

                    val agencyObj = item?.optJSONObject(agency)
                    val agencyName = agencyObj?.optString(name).orEmpty()
                    // The agency id comes from "external_id", unlike the agent's "externalID", and
                    // a missing agency object makes all three agency fields empty.
                    val agencyId = agencyObj?.optString("external_id").orEmpty()
                    val agencyLogoId = agencyObj?.optJSONObject("logo")?.optString("id").orEmpty()
                    // optInt returns 0 when the count is missing.
                    val truCheckCount = item?.optInt(truCheckCount) ?: 0
                    val checkCount = item?.optInt(checkCount) ?: 0
                    val userImageId = item?.optString(userImageId).orEmpty()

                    val rentCount = item?.optInt(rentCount) ?: 0
                    val saleCount = item?.optInt(saleCount) ?: 0

                    // truPoints and ranking are set to 0 and an empty string, since the query
                    // fetches no data for them.
                    TruBrokerListingModel.BrokerModel(
                        externalId = agentId.orEmpty(),
                        slug = agentUrlSlug.orEmpty(),
                        name = agentName.orEmpty(),
                        imageId = userImageId,
                        serviceAreas = serviceAreas,
                        agencyName = agencyName,
                        agencyExternalId = agencyId,
                        agencyLogo = agencyLogoId,
                        isTruBroker = isTruBroker,
                        isQualityLister = isQualityLister,
                        isHighlyResponsive = isHighlyResponsive,
                        truCheckCount = truCheckCount,
                        checkedCount = checkCount,
                        rentCount = rentCount,
                        saleCount = saleCount,
                        languages = languages,
                        truPoints = 0,
                        ranking = ""
                    )
                }

                // Example: hits of [object, "x", object] give [model, null, model], so the result
                // list always has as many entries as hits.
                ApiSuccess(data = getAgents(), statusCode = response.statusCode)
            }
        }
    }
}
