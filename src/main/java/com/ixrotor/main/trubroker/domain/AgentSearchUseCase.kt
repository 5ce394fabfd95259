/*
 * Looks up one agent by external ID in a search index through AgentsRepository. It maps the
 * matching hit into an AgentSearchResult, which holds a BrokerModel list and the hit count the
 * index reports. The class keeps the attribute key names as fields. buildQuery uses them to limit
 * which attributes come back, and invoke and parseAgentContactDetails read the same keys from the
 * returned hit. Non-success results pass through unchanged.
 */
package com.ixrotor.main.trubroker.domain

import agent.AgentSearchResult
import com.ixrotor.main.trubroker.presentation.models.LeaderboardFilters
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.trubroker.data.model.ContactMethodAvailability
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.toList
import com.algolia.search.saas.Query
import org.json.JSONArray
import org.json.JSONObject

class AgentSearchUseCase(
    private val agentsRepository: AgentsRepository,
    languageConfigurationUtils: LanguageConfigurationUtils
) {
    private val agency = "agency"
    private val slug = "slug"
    /**
     * The name key is computed once, at construction, by withSuffixTitleOfLanguage. The same key
     * is used for the agent's own name and for the name inside the nested agency object.
     */
    private val name = languageConfigurationUtils.withSuffixTitleOfLanguage("name")
    private val agencyName = "$agency.$name"
    private val externalIdKey = "externalID"
    /**
     * Like name, the language and service-area keys are computed once when the use case is built,
     * so every later query and read uses those same strings.
     */
    private val languages = languageConfigurationUtils.withSuffixTitleOfLanguage("user_langs")
    private val agentServiceAreasKey = languageConfigurationUtils.withSuffixTitleOfLanguage("service_areas")
    private val saleCount = "sale_count"
    private val rentCount = "rent_count"
    private val highlyResponsiveKey = "isHighlyResponsive"
    private val qualityListerKey = "isQualityLister"
    private val truBrokerKey = "isTruBroker"
    private val truCheckCount = "trucheck_count"
    private val checkCount = "check_count"
    private val userImageId = "user_image_id"
    private val totalXP = "totalXP"
    private val topComboTruBrokerFirstRanking = "top_combo_trubroker_first_ranking_frontend"
    private val defaultFiltersForLeaderboard = "bestDefaultFiltersForLeaderboard"
    private val contactMethodAvailability = "contactMethodAvailability"
    private val activeInEmirate = "activeInEmirate"

    /**
     * These contact-related keys are read by parseAgentContactDetails. They are also listed in
     * buildQuery so that the hit actually contains them.
     */
    private val proxyPhone = "proxy_phone"
    private val proxyMobile = "proxy_mobile"
    private val proxyWhatsapp = "proxy_whatsapp"
    private val phoneNumbers = "phone_numbers"
    private val cellNumbers = "cell_numbers"
    private val whatsapp = "whatsapp"
    private val email = "email"

    /**
     * Builds an OR filter over the given IDs. For example, ["a", "b"] becomes "externalID:a OR
     * externalID:b", with hitsPerPage set to 2.
     */
    private fun buildQuery(externalIds: List<String>): Query {
        return Query().apply {
            // The page size equals the number of requested IDs, so each one can come back on the
            // first page. For invoke's single ID this is 1.
            setHitsPerPage(externalIds.size)
            // Only these attributes are requested. A key read later but left out of this list
            // would come back missing and fall to its default. The agency attribute brings the
            // whole nested object, including the external_id and logo that are read from it.
            setAttributesToRetrieve(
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
                qualityListerKey, highlyResponsiveKey, totalXP, topComboTruBrokerFirstRanking,
                defaultFiltersForLeaderboard, contactMethodAvailability, activeInEmirate,
                proxyPhone, proxyMobile, proxyWhatsapp, phoneNumbers, cellNumbers,
                whatsapp, email
            )
            // applyDefaults runs after the page size and attributes are set, and before the filters
            // are set.
            applyDefaults()
            setFilters(externalIds.joinToString(" OR ") { "${externalIdKey}:$it" })
        }
    }

   /**
    * Builds the contact model from one hit. Each string falls back to "" and each missing array
    * becomes an empty list.
    */
   private fun parseAgentContactDetails(agentObj: JSONObject): BrokerContactModel {
        // optString gives "" for a missing key. The takeUnless also turns a value whose text is
        // "null" into "", so both cases end up the same.
        val mobileProxy = agentObj.optString(proxyMobile).takeUnless { it == "null" } ?: ""
        val phoneProxy = agentObj.optString(proxyPhone).takeUnless { it == "null" } ?: ""
        val whatsappProxy = agentObj.optString(proxyWhatsapp).takeUnless { it == "null" } ?: ""
        val originalPhones = agentObj.optJSONArray(phoneNumbers)?.toList<String>() ?: emptyList()

        val originalCells = agentObj.optJSONArray(cellNumbers)?.toList<String>() ?: emptyList()

        val originalWhatsapp = agentObj.optString(whatsapp).takeUnless { it == "null" } ?: ""
        val originalEmail = agentObj.optString(email).takeUnless { it == "null" } ?: ""

        val contactMethodsJson = agentObj.optJSONObject(contactMethodAvailability)

        // A flag is true only when its value's string form equals "true". Once the availability
        // object exists, these getString calls need all four keys present. Only a missing object
        // falls back to ContactMethodAvailability().
        val contactMethods = contactMethodsJson?.let {
            ContactMethodAvailability(
                whatsapp = contactMethodsJson.getString("whatsapp") == "true",
                email = contactMethodsJson.getString("email") == "true",
                call = contactMethodsJson.getString("call") == "true",
                sms = contactMethodsJson.getString("sms") == "true"

            )
        }?:ContactMethodAvailability()

        // The arguments are positional, so their order must match BrokerContactModel's
        // constructor: the three proxies (mobile, phone, whatsapp) first, then the original
        // phones, cells, whatsapp and email, then the availability flags.
        return BrokerContactModel(
            mobileProxy,
            phoneProxy,
            whatsappProxy,
            originalPhones,
            originalCells,
            originalWhatsapp,
            originalEmail,
            contactMethods
        )
    }

    /**
     * The single ID is wrapped in a list so that the shared query builder and the per-ID matching
     * loop can be used. The result holds at most one model.
     */
    suspend operator fun invoke(
        externalId: String
    ): ApiResult<AgentSearchResult> {
        val externalIds = listOf(externalId)
        val query: Query = buildQuery(externalIds)
        return when (val result: ApiResult<JSONObject> = agentsRepository.getAgents(query)) {
            is ApiError -> result
            is ApiLoading -> result
            is ApiSuccess -> {
                val jsonObject: JSONObject = result.data

                // extract "hits" array and "nbHits"
                val hits: JSONArray = jsonObject.optJSONArray("hits") ?: JSONArray()
                // nbHits defaults to -1 when missing, so an absent count reads differently from a
                // real 0. It comes from the index reply, not from models.size.
                val nbHits: Int = jsonObject.optInt("nbHits", -1)

                val models = mutableListOf<BrokerModel>()

                // For each external id, find a matching hit object and map into BrokerModel
                externalIds.forEach { externalId ->
                    var foundHit: JSONObject? = null
                    // This is a linear scan. The first hit whose externalID text equals the
                    // requested ID wins, and non-object entries are skipped. If nothing matches,
                    // no model is added, so agents can be empty while nbHits is above 0.
                    for (i in 0 until hits.length()) {
                        val hit = hits.optJSONObject(i) ?: continue
                        if (hit.optString(externalIdKey) == externalId) {
                            foundHit = hit
                            break
                        }
                    }

                    foundHit?.let { agentObj ->
                        // user_langs
                        val userLangsJson = agentObj.optJSONArray(languages)
                        // Each array entry is converted to text with optString. A missing array
                        // gives an empty list, and service areas below are handled the same way.
                        val userLangs = userLangsJson?.let { arr ->
                            buildList {
                                for (j in 0 until arr.length()) {
                                    add(arr.optString(j))
                                }
                            }
                        } ?: emptyList()

                        //service_areas
                        val agentServiceAreasJson = agentObj.optJSONArray(agentServiceAreasKey)
                        val serviceAreas = agentServiceAreasJson?.let { arr ->
                            buildList {
                                for (j in 0 until arr.length()) {
                                    add(arr.optString(j))
                                }
                            }
                        } ?: emptyList()


                        // This value is read back from the hit. Because of the match above, it
                        // equals the requested ID.
                        val externalId = agentObj.optString(externalIdKey)
                        val isTruBroker = agentObj.optBoolean(truBrokerKey)
                        val isQualityLister = agentObj.optBoolean(qualityListerKey)
                        val isHighlyResponsive = agentObj.optBoolean(highlyResponsiveKey)
                        val agentName = agentObj.optString(name)
                        val slugValue = agentObj.optString(slug)

                        // agency
                        val agencyObj = agentObj.optJSONObject(agency)
                        // Without an agency object, the agency name, external_id and logo id all
                        // become empty strings. The logo id sits one level deeper, under "logo".
                        val agencyNameValue = agencyObj?.optString(name) ?: ""
                        val agencyId = agencyObj?.optString("external_id") ?: ""
                        val agencyLogoId =
                            agencyObj?.optJSONObject("logo")?.optString("id") ?: ""

                        // Each local here shares its name with a key field. In Kotlin a local is
                        // not in scope inside its own initializer, so optInt(truCheckCount) still
                        // reads the "trucheck_count" key through the field. Missing numbers become
                        // 0.
                        val truCheckCount = agentObj.optInt(truCheckCount)
                        val checkCount = agentObj.optInt(checkCount)
                        val userImageId = agentObj.optString(userImageId)
                        val rentListing = agentObj.optInt(rentCount)
                        val saleListingCount = agentObj.optInt(saleCount)
                        val totalXP = agentObj.optInt(totalXP, 0)

                        // Only a missing filters object falls back to LeaderboardFilters(). Once
                        // the object is present, these get calls need locationSlug, category,
                        // purpose and completionStatus to exist, unlike the opt lookups elsewhere.
                        val filters = agentObj.optJSONObject(defaultFiltersForLeaderboard)?.let {
                            // Only the "en" entry of locationSlug is taken, whatever language
                            // suffix the other keys use.
                            val locationSlug = it.getJSONObject("locationSlug").getString("en")
                            val category = it.getString("category")
                            val purpose = it.getString("purpose")
                            val completionStatus = it.getString("completionStatus")
                            LeaderboardFilters(
                                completionStatus = completionStatus,
                                purpose = purpose,
                                category = category,
                                locationSlug = locationSlug
                            )
                        } ?: LeaderboardFilters()

                        val emirate = agentObj.optString(activeInEmirate) ?: ""

                        // Contact details are parsed from the same matched hit, with their own
                        // fallbacks.
                        val contactDetails = parseAgentContactDetails(agentObj)
                        // ranking is always "" and comboXp always 0 here, because neither is read
                        // from the hit.
                        models.add(
                            BrokerModel(
                                externalId = externalId,
                                slug = slugValue,
                                name = agentName,
                                imageId = userImageId,
                                serviceAreas = serviceAreas,
                                agencyName = agencyNameValue,
                                agencyExternalId = agencyId,
                                agencyLogo = agencyLogoId,
                                isTruBroker = isTruBroker,
                                isQualityLister = isQualityLister,
                                isHighlyResponsive = isHighlyResponsive,
                                truCheckCount = truCheckCount,
                                checkedCount = checkCount,
                                rentCount = rentListing,
                                saleCount = saleListingCount,
                                languages = userLangs,
                                truPoints = totalXP,
                                ranking = "",
                                defaultLeaderboardFilters = filters,
                                activeInEmirate = emirate,
                                comboXp = 0,
                                contactModel = contactDetails
                            )
                        )
                    }

                }

                // build the single consolidated result
                val combined = ApiSuccess(
                    data = AgentSearchResult(nbHits = nbHits, agents = models),
                    statusCode = result.statusCode
                )
                // One success value carries all mapped models, the index's nbHits and the
                // repository's statusCode.
                combined
            }
        }

    }
}
