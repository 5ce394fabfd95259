/*
 * Looks up one agency in a search index by its external ID and maps the hits into agency listing
 * models. The key fields feed buildQuery, which sets the retrieved attributes and the ID filter;
 * invoke then sends that query to the repository. Loading and error results pass through
 * unchanged. On success each hit is read field by field, with parseAgencyContactModel supplying
 * the contact lists, and the models are paired with the reported nbHits.
 */
package com.ixrotor.main.trubroker.domain

import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.toList
import com.ixrotor.main.trubroker.presentation.models.AgencyContact
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import agent.TruBrokerAgencyResponse
import com.algolia.search.saas.Query
import org.json.JSONArray
import org.json.JSONObject

class AgencySearchUseCase(private val agencyRepository: AgencyRepository,languageConfigurationUtils: LanguageConfigurationUtils){
    /**
     * The index name is the configured agency index with the primary language appended, so the
     * language decides which index is queried.
     */
    private val agencyIndex = "${Configuration.AGENCY_ALGOLIA_INDEX}${Configuration.PRIMARY_LANGUAGE}"
    private val slug = "slug"
    /**
     * This localized key comes from the language utility, and the same value is used both to
     * retrieve the name and to read it from each hit.
     */
    private val name = languageConfigurationUtils.withSuffixTitleOfLanguage("name")
    private val externalId = "externalID"
    private val agentsCount = "agentsCount"
    private val stats = "stats"
    private val adsCountKey = "adsCount"
    /**
     * This dotted path is used only in the retrieve list; hits are read by walking into the stats
     * object with the plain key instead.
     */
    private val statsAdsCountKey = "${stats}.${adsCountKey}"
    private val agencyServiceAreasKey = languageConfigurationUtils.withSuffixTitleOfLanguage("serviceAreas")
    private val agencyServiceAreas = "stats.$agencyServiceAreasKey"
    private val logo = "logo"
    private val id = "id"
    private val agencyLogo = "${logo}.${id}"
    private val phoneNumber = "phoneNumber"

    /**
     * Retrieves only the listed attributes and keeps only records whose externalID equals the
     * given ID, so an ID of 123 produces the filter externalID:123.
     */
    private fun buildQuery(agencyExternalId:String):Query{
        val query = Query()
        query.setAttributesToRetrieve(
            externalId,
            name,
            statsAdsCountKey,
            agentsCount,
            agencyServiceAreas,
            slug,
            agencyLogo,
            phoneNumber
        )
        query.applyDefaults()
        query.setFilters("$externalId:$agencyExternalId")
        return query
    }

    /**
     * Both lists come from the phoneNumber object, and a missing object or array gives an empty
     * list rather than null.
     */
    private fun parseAgencyContactModel(agency:JSONObject): AgencyContact {

        // Parsing phone numbers (faxNumbers)
        val phoneNumbers = agency.optJSONObject(phoneNumber)?.optJSONArray("phoneNumbers")?.toList<String>() ?: emptyList()

        // Parsing mobile numbers
        val mobileNumbers = agency.optJSONObject(phoneNumber)?.optJSONArray("mobileNumbers")?.toList<String>() ?: emptyList()

        return AgencyContact(
            phoneNumbers = phoneNumbers,
            mobileNumbers = mobileNumbers
        )
    }

    suspend operator fun invoke(agencyExternalId:String): ApiResult<TruBrokerAgencyResponse> {
        val result = agencyRepository.searchAgenciesOnAlgolia(
            agencyIndex,
            buildQuery(agencyExternalId)
        )
        val resultModel =  when (result) {
            is ApiLoading, is ApiError -> result

            is ApiSuccess -> {
                val multi = result.data
                val array = multi.optJSONArray("hits") ?: JSONArray()
                // The -1 default lets a reply without nbHits be told apart from one that reports
                // zero hits.
                val nbHits = multi.optInt("nbHits", -1)

                val response = TruBrokerAgencyResponse(nbHits, List(array.length()) { i ->
                    val hit = array.optJSONObject(i)
                    // Service areas are read from inside the stats object with the localized key,
                    // and each entry becomes a string.
                    val serviceAreas = hit.optJSONObject(stats)?.optJSONArray(agencyServiceAreasKey)?.let { areas ->
                        List(areas.length()) { areas.optString(it) }
                    } ?: emptyList()
                    val agencyId = hit.optString(externalId)
                    // The initializer reads the class field key, because a local is not in scope
                    // in its own initializer; the same holds for slug and agentsCount below.
                    val name = hit.optString(name)
                    val slug = hit.optString(slug)
                    // A missing logo gives an empty image ID, and a missing stats object gives an
                    // adsCount of 0.
                    val logo = hit.optJSONObject("logo")?.optString("id") ?: ""
                    val adsCount = hit.optJSONObject(stats)?.optInt(adsCountKey)?:0
                    val agentsCount = hit.optInt(agentsCount)
                    val contact = parseAgencyContactModel(hit)
                    TruBrokerListingModel.AgencyModel2(
                        externalId = agencyId,
                        name = name,
                        slug = slug,
                        imageId = logo,
                        serviceAreas = serviceAreas,
                        adsCount = adsCount,
                        agentCount = agentsCount,
                        contactModel = contact
                    )
                })

                ApiSuccess(
                    response,
                    result.statusCode
                )
            }
        }
        return resultModel
    }
}
