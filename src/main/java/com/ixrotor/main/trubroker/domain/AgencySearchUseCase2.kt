/*
 * Searches an Algolia agency index and turns the raw JSON hits into agency list models. invoke
 * builds a Query with buildQuery and passes it, with the index name, to the repository. Loading
 * and error results are returned unchanged. On success, each hit is parsed using the same field
 * keys that the query asked for, and the models are returned together with the total hit count.
 */
package com.ixrotor.main.trubroker.domain

import agent.TruBrokerAgencyResponse
import com.ixrotor.main.trubroker.presentation.models.AgencyContact
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.toList
import com.algolia.search.saas.Query
import org.json.JSONArray
import org.json.JSONObject

class AgencySearchUseCase2(
    private val agencyRepository: AgencyRepository,
    languageConfigurationUtils: LanguageConfigurationUtils
) {

    /**
     * The index name is the configured base name followed by the language code, so each language
     * searches its own index.
     */
    private val agencyIndex =
        Configuration.AGENCY_ALGOLIA_INDEX + LanguageConfigurationUtils().getLanguageCode()

    private val slug = "slug"
    private val name = languageConfigurationUtils.withSuffixTitleOfLanguage("name")
    private val externalId = "externalID"
    private val agentsCount = "agentsCount"
    private val stats = "stats"
    private val adsCountKey = "adsCount"
    /**
     * Dotted paths such as stats.adsCount or logo.id name nested attributes for retrieval and
     * filtering in Algolia. The parser in invoke instead opens the stats or logo object and reads
     * the plain key inside it.
     */
    private val statsAdsCountKey =stats + "." +adsCountKey
    private val agencyServiceAreasKey = languageConfigurationUtils.withSuffixTitleOfLanguage("serviceAreas")
    private val agencyServiceAreas = stats + "." + agencyServiceAreasKey
    private val logo = "logo"
    private val id = "id"
    private val agencyLogo = logo + "." + id
    private val phoneNumber = "phoneNumber"

    /**
     * Expects a zero-based page, since Algolia counts pages from 0.
     */
    private fun buildQuery(
        page: Int,
        filter: TruBrokerFilterModel?,
    ): Query {
        return Query().apply {
            setPage(page)
            setAttributesToRetrieve(externalId, name, statsAdsCountKey, agentsCount, agencyServiceAreas, slug, agencyLogo, phoneNumber)
            applyDefaults()
            // A page holds 10 hits when there is no filter. With any filter, even one whose lists
            // are all empty, it holds 40.
            setHitsPerPage(if (filter == null) 10 else 40)

            // The base filter always keeps only agency records with at least one ad. Each
            // non-empty filter group is appended as AND followed by a parenthesised OR list. For
            // example, locations with original ids 5 and 9 give "stats.adsCount>=1 AND type:agency
            // AND (stats.locationsWithAds:5 OR stats.locationsWithAds:9)".
            val filterQuery = StringBuilder()
            filterQuery.append("$statsAdsCountKey>=1")
            filterQuery.append(" AND ")
            filterQuery.append("type:").append("agency")

            filter?.let {

                //location
                if (filter.locations.isNotEmpty()) {
                    filterQuery.append(" AND ")
                        .append("(")
                    filterQuery.append(filter.locations.joinToString(" OR ") {
                        stats + "." + "locationsWithAds:" + it.originalId
                    })
                    filterQuery.append(")")
                }

                //languages
                if (filter.languages.isNotEmpty()) {
                    filterQuery.append(" AND ").append("(")
                    filterQuery.append(filter.languages.joinToString(" OR ") { "language_codes:" + it.key })
                    filterQuery.append(")")
                }

                //agency
                if (filter.agencies.isNotEmpty()) {
                    filterQuery.append(" AND ").append("(")
                    filterQuery.append(filter.agencies.joinToString(" OR ") {
                        "$externalId:" + it.externalId
                    })
                    filterQuery.append(")")
                }
            }
            setFilters(filterQuery.toString())
        }
    }


    /**
     * Reads the phone and mobile number lists from the phoneNumber object. A missing object or
     * array yields an empty list for that kind of number.
     */
    private fun parseAgencyContactModel(agency: JSONObject): AgencyContact {
        val agencyPhoneNumbers = agency.optJSONObject(phoneNumber)
        val phoneNumbers =
            agencyPhoneNumbers?.optJSONArray("phoneNumbers")?.toList<String>() ?: emptyList()

        val agencyMobileNumbers = agency.optJSONObject(phoneNumber)
        val mobileNumbers =
            agencyMobileNumbers?.optJSONArray("mobileNumbers")?.toList<String>() ?: emptyList()

        return AgencyContact(
            phoneNumbers, mobileNumbers
        )
    }

    /**
     * Callers pass a one-based page, which is shifted down by one before querying, so page 1 asks
     * Algolia for page 0.
     */
    suspend operator fun invoke(
        page: Int,
        filter: TruBrokerFilterModel?,
    ): ApiResult<TruBrokerAgencyResponse> {
        val query = buildQuery(page - 1,filter)
        return when (val result = agencyRepository.searchAgenciesOnAlgolia(
            agencyIndex, query,
        )) {
            is ApiLoading -> result
            is ApiError -> result

            is ApiSuccess -> {
                val response = result.data
                // A missing hits array is treated as an empty page. A missing nbHits becomes -1,
                // which callers can tell apart from a real total of zero.
                val listings = response.optJSONArray("hits") ?: JSONArray()
                val nbHits = response.optInt("nbHits", -1)
                val upperBound = listings.length()
                // The capacity equals the hit count because exactly one model is added per hit.
                val listModel = ArrayList<TruBrokerListingModel.AgencyModel2>(upperBound)
                for (i in 0 until upperBound) {
                    val agency = listings.optJSONObject(i)
                    // Service areas sit under the language-suffixed key inside stats. Each entry
                    // is read as text, and a missing array yields an empty list.
                    val serviceAreasArray = agency.optJSONObject(stats)?.optJSONArray(agencyServiceAreasKey)
                    val serviceAreas = serviceAreasArray?.let {
                        List(it.length()) { areaIndex ->
                            it.optString(areaIndex)
                        }
                    } ?: emptyList()
                    listModel.add(
                        TruBrokerListingModel.AgencyModel2(
                            externalId = agency.optString(externalId),
                            name = agency.optString(name),
                            slug = agency.optString(slug),
                            imageId = agency.optJSONObject(logo)?.optString(id) ?: "",
                            serviceAreas = serviceAreas,
                            adsCount = agency.optJSONObject(stats)?.optInt(adsCountKey) ?: 0,
                            agentCount = agency.optInt(agentsCount),
                            contactModel = parseAgencyContactModel(agency)
                        )
                    )
                }
                // The repository's status code is passed through with the parsed response.
                ApiSuccess(TruBrokerAgencyResponse(nbHits, listModel), result.statusCode)
            }
        }
    }

}
