/*
 * Builds a ranked page of brokers in two requests: a ranking search built from filters, then an
 * agent search for the external ids found in those ranking hits. The filter-based invoke turns the
 * filter model into slugs and ranges and hands off to the string-based invoke. That invoke calls
 * fetchTruBrokerRankings, passes the ranking hits to getAgents, and puts the ranking response's
 * nbHits in place of the agent search total. Loading and error results from either request are
 * returned as they are. The attribute key fields are computed once at construction, some with a
 * language suffix.
 */
package com.ixrotor.main.trubroker.domain

import agent.AgentSearchResult
import com.ixrotor.main.trubroker.presentation.models.LeaderboardFilters
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.browselisting.repository.LocationExternalId
import com.talrinia.browselisting.repository.Range
import com.talrinia.browselisting.repository.TruBrokerRequest
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.trubroker.data.model.ContactMethodAvailability
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.toList
import com.algolia.search.saas.Query
import org.json.JSONArray
import org.json.JSONObject

class TruBrokerRankingFetcher(
    private val agentsRepository: AgentsRepository,
    private val languageConfigurationUtils: LanguageConfigurationUtils,
) {

    // Query that fetches the full agent records for the given external ids
    private fun buildQuery(list: List<String>): Query{
        // Hits per page equals the id count so every requested id fits on one page; for ids
        // ["a","b"] the filter becomes "externalID:a OR externalID:b".
        return Query().apply {
            setHitsPerPage(list.size)
            setAttributesToRetrieve(externalIdKey, name, slug, agency, languages, userImageId,  agentServiceAreasKey, saleCount, rentCount, truCheckCount, checkCount, truBrokerKey, qualityListerKey, highlyResponsiveKey, totalXP, topComboTruBrokerFirstRanking, defaultFiltersForLeaderboard, contactMethodAvailability, activeInEmirate,
            proxyPhone, proxyMobile, proxyWhatsapp, phoneNumbers, cellNumbers, whatsapp, email)
            applyDefaults()
            setFilters(list.joinToString(" OR ") { "$externalIdKey:$it" })
        }
    }


    /**
     * Turns ranking hits into BrokerModel entries: ids are read from the ranking hits, full
     * records come from one agent search, and ranking-only values come back from the ranking hit
     * with the same id.
     */
    private suspend fun getAgents(array: JSONArray): ApiResult<AgentSearchResult> {
        val allIds = (0 until array.length()).map {
            val id = array.optJSONObject(it)?.optString("agent_external_id")
            // optString gives "" for a missing key, so the blank check covers missing and empty
            // ids; the null keeps its slot so indexes still line up with the array.
            if (id.isNullOrBlank()) null else id
        }
        val filteredIds = allIds.filterNotNull().toList()

        // One search request covers every id at once, not one request per broker.
        val res = agentsRepository.getAgents(buildQuery(filteredIds))

        // Loading and error go back to invoke unchanged; anything else is treated as a success
        // carrying a JSONObject.
        if (res is ApiLoading || res is ApiError){
            return res
        }
        res as ApiSuccess<JSONObject>

        // With no hits array, every id below finds no record and the list comes out empty.
        val hitsArray = res.data.optJSONArray("hits") ?: JSONArray()
        // This count is used only in the result built here, and invoke puts the ranking total in
        // its place.
        val total = res.data.optInt("nbHits", -1)

        // The loop runs over the ranking ids, not the search hits, so the output keeps ranking
        // order; each id scans all hits, and an id with no matching record is dropped.
        val brokerList = filteredIds.mapNotNull { id ->
            val hit = (0 until hitsArray.length())
                .map { hitsArray.optJSONObject(it) }
                .firstOrNull { it?.optString(externalIdKey) == id }

            if (hit != null) {
                // Missing array keys give an empty list; each element is read with optString.
                fun optStringList(key: String): List<String> {
                    val jsonArray = hit.optJSONArray(key) ?: return emptyList()
                    return (0 until jsonArray.length()).map { jsonArray.optString(it) }
                }

                val userLangs = optStringList(languages)
                val serviceAreas = optStringList(agentServiceAreasKey)
                val brokerId = hit.optString(externalIdKey)
                val isTruBroker = hit.optBoolean(truBrokerKey)
                val isQualityLister = hit.optBoolean(qualityListerKey)
                val isHighlyResponsive = hit.optBoolean(highlyResponsiveKey)

                val brokerName = hit.optString(name)
                val brokerSlug = hit.optString(slug)
                val agencyJsonObject = hit.optJSONObject(agency)
                val agencyName = agencyJsonObject?.optString(name) ?: ""
                val agencyEid = agencyJsonObject?.optString("external_id") ?: ""
                val agencyPic = agencyJsonObject?.optJSONObject("logo")?.optString("id") ?: ""

                val truCheckCt = hit.optInt(truCheckCount)
                val checkCt = hit.optInt(checkCount)
                // The right-hand key is still the class field, because a local is not in scope in
                // its own initializer; the same holds for rentCount, saleCount, activeInEmirate
                // and the contact locals below.
                val userImageId = hit.optString(userImageId)
                val rentCount = hit.optInt(rentCount)
                val saleCount = hit.optInt(saleCount)

                // An agent record with no XP field counts as 0 points.
                val totalXp = hit.optInt(totalXP, 0)

                // allIds keeps the positions of the ranking hits
                val agentTruBrokerComboModelRank = array.optJSONObject(allIds.indexOf(id))?.optString(
                    topComboTruBrokerFirstRanking) ?: ""

                // When the object is present, the strict getters throw if locationSlug.en,
                // category, purpose or completionStatus is missing; only an absent object yields
                // the default LeaderboardFilters.
                val bestDefaultFiltersForLeaderboard = hit.optJSONObject(defaultFiltersForLeaderboard)

                val leaderboardFiltersModel =
                    bestDefaultFiltersForLeaderboard?.let {
                        LeaderboardFilters(
                            locationSlug =  bestDefaultFiltersForLeaderboard.getJSONObject("locationSlug").getString("en"),
                            category = bestDefaultFiltersForLeaderboard.getString("category"),
                            purpose = bestDefaultFiltersForLeaderboard.getString("purpose"),
                            completionStatus = bestDefaultFiltersForLeaderboard.getString("completionStatus")

                        )
                    } ?: LeaderboardFilters()

                val activeInEmirate = hit.optString(activeInEmirate) ?: ""
                // The lookup uses the JSONArray.firstOrNull extension below; combo_xp_frontend
                // arrives as a string, and a missing or non-numeric value becomes 0.
                val triBrokerComboModel = array.firstOrNull { it.optString("agent_external_id") == id }
                val brokerComboXpFrontend = triBrokerComboModel?.optString("combo_xp_frontend")?.toIntOrNull() ?: 0


                val agentContactDetails = parseAgentContactDetails(hit)

                return@mapNotNull TruBrokerListingModel.BrokerModel(
                    brokerId,
                    brokerSlug,
                    brokerName,
                    userImageId,
                    serviceAreas,
                    agencyName,
                    agencyEid,
                    agencyPic,
                    isTruBroker,
                    isQualityLister,
                    isHighlyResponsive,
                    truCheckCt,
                    checkCt,
                    rentCount,
                    saleCount,
                    languages = userLangs,
                    truPoints = totalXp,
                    ranking = agentTruBrokerComboModelRank,
                    defaultLeaderboardFilters = leaderboardFiltersModel,
                    activeInEmirate = activeInEmirate,
                    comboXp = brokerComboXpFrontend,
                    contactModel = agentContactDetails
                )
            } else{
                return@mapNotNull null
            }
        }

        // The total here is the agent search's nbHits, or -1 when that field is absent.
        return ApiSuccess(AgentSearchResult(total, brokerList), res.statusCode)
    }

    /**
     * org.json's optString returns the text "null" for a JSON null, so each scalar check turns
     * that into an empty string.
     */
    private fun parseAgentContactDetails(hit: JSONObject): BrokerContactModel {
        val proxyMobile = hit.optString(proxyMobile).takeIf { it != "null" } ?: ""
        val proxyPhone = hit.optString(proxyPhone).takeIf { it != "null" } ?: ""
        val proxyWhatsapp = hit.optString(proxyWhatsapp).takeIf { it != "null" } ?: ""
        val phoneList = hit.optJSONArray(phoneNumbers)?.toList<String>() ?: emptyList()
        val cellList = hit.optJSONArray(cellNumbers)?.toList<String>() ?: emptyList()
        val whatsappNumber = hit.optString(whatsapp).takeIf { it != "null" } ?: ""
        val email = hit.optString(email).takeIf { it != "null" } ?: ""

        val contactMethodAvailabilityObject = hit.optJSONObject(contactMethodAvailability)

        // A flag is true only when the value's string form is exactly "true", which covers a
        // boolean true or the string "true"; a missing key makes getString throw.
        val contactMethodAvailabilityModel = if (contactMethodAvailabilityObject != null){
            val whatsappAvailability = contactMethodAvailabilityObject.getString("whatsapp") == "true"
            val smsAvailability = contactMethodAvailabilityObject.getString("sms") == "true"
            val callAvailability = contactMethodAvailabilityObject.getString("call") == "true"
            val emailAvailability = contactMethodAvailabilityObject.getString("email") == "true"

            ContactMethodAvailability(
                whatsapp = whatsappAvailability,
                email = emailAvailability,
                call = callAvailability,
                sms = smsAvailability
            )
        } else{
            // Used when the hit has no availability object at all.
            ContactMethodAvailability()
        }



        return BrokerContactModel(
            proxyMobile= proxyMobile,
            proxyPhone = proxyPhone,
            proxyWhatsapp = proxyWhatsapp,
            phoneNumbers = phoneList,
            mobileNumbers = cellList,
            whatsapp = whatsappNumber,
            email = email,
            contactMethodAvailability = contactMethodAvailabilityModel
        )
    }

    /**
     * Maps the UI filter model onto the string-based invoke; isHighlyResponsive is not passed, so
     * the request carries no responsiveness value.
     */
    suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        filter: TruBrokerFilterModel,
        sortBy: String? = null,
        timeframe: String = "all_time",
        withSecondaryRange: Boolean = false,
        includeAgentId: String? = null
    ): ApiResult<AgentSearchResult> {

        val purpose = filter.purpose.querySlug

        // Category comes from the buy or rent category that matches the purpose; the when has a
        // branch for each PurposeType.
        val category = when (filter.purpose) {
            PurposeType.BUY -> filter.categoryTypeBuy.querySlug
            PurposeType.RENT -> filter.categoryTypeRent.querySlug
        }

        // Maps the completion enum to request slugs, e.g. OFF_PLAN sends "under_construction".
        val completionStatusSlug = when(filter.completionStatus){
            CompletionStatusEnum.ALL -> "any"
            CompletionStatusEnum.READY -> "completed"
            CompletionStatusEnum.OFF_PLAN -> "under_construction"
        }

        // range1 goes out as the ranking interval on every call; the XP range is Range(1, null)
        // only when withSecondaryRange is set, otherwise null.
        val defaultRange1 = Range(1,null)
        val defaultRange2 = if (withSecondaryRange) Range(1,null) else null

        val ids = filter.locations.map { it.locationId }
        val languageCodes = filter.languages.map { it.key }

        return invoke(
            page = page,
            pageSize = pageSize,
            purpose = purpose,
            category = category,
            completionStatus = completionStatusSlug,
            timeframe = timeframe,
            range1 = defaultRange1,
            range2 = defaultRange2,
            location = ids,
            spokenLanguages = languageCodes,
            sortBy = sortBy,
            agentId = includeAgentId
        )

    }

    /**
     * Sends the ranking request, looks up the agent records for its hits, and returns them with
     * the ranking total.
     */
    suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        purpose: String? = null,
        category: String? = null,
        completionStatus: String? = null,
        isHighlyResponsive: Boolean? = null,
        timeframe: String? = null,
        range1: Range? = null,
        range2: Range? = null,
        location: List<String> = emptyList(),
        spokenLanguages: List<String> = emptyList(),
        sortBy: String? = null,
        agentId: String? = null
        ): ApiResult<AgentSearchResult> {

        val languageCode = languageConfigurationUtils.getLanguageCode()
        // The nullable flag becomes three states: true gives "1", false gives "0", null sends
        // nothing; the value goes in the request's isTruBroker field.
        val responseTime = isHighlyResponsive?.let { if (isHighlyResponsive) "1" else "0" }

        // range1 pairs with the fixed ranking field and range2 with the fixed XP field, so each
        // interval always applies to that same attribute.
        val request = TruBrokerRequest(
            page = page,
            hitsPerPage = pageSize,
            language = languageCode,
            category = category,
            locationsWithAds = location.map { LocationExternalId(it) },
            userLanguages = spokenLanguages,
            purpose = purpose,
            isTruBroker = responseTime,
            sortBy = sortBy,
            rankingInterval =  range1,
            rankingField = "top_combo_trubroker_first_ranking",
            xpRange = range2,
            xpField = "combo_xp_frontend",
            agentExternalID = agentId,
            completionStatus = completionStatus
        )

        // Loading and error results are returned before any cast; any other result is treated as a
        // success with a JSONObject body.
        val truBrokerSearch = agentsRepository.fetchTruBrokerRankings(request)

        if (truBrokerSearch is ApiError){
            return truBrokerSearch
        } else if (truBrokerSearch is ApiLoading){
            return truBrokerSearch
        }
        truBrokerSearch as ApiSuccess<JSONObject>

        // A response without hits gives getAgents an empty array.
        val hitsArray : JSONArray = truBrokerSearch.data.optJSONArray("hits") ?: JSONArray()
        val agentSearchResult =  getAgents(hitsArray)
        if (agentSearchResult is ApiLoading || agentSearchResult is ApiError){
            return agentSearchResult
        }
        agentSearchResult as ApiSuccess<*>

        // The reported total is the ranking count, not the number of records found, and -1 if
        // nbHits is absent.
        val total = truBrokerSearch.data.optInt("nbHits", -1)

        // copy keeps the broker list from getAgents and replaces only nbHits; the status code
        // comes from the agent search.
        return ApiSuccess(
            (agentSearchResult.data as AgentSearchResult).copy(nbHits = total),
            agentSearchResult.statusCode)

    }

    /**
     * Returns the first element that passes check, or null; getJSONObject throws if any element
     * scanned before a match is not an object.
     */
    fun JSONArray.firstOrNull(check: (JSONObject) -> Boolean): JSONObject? {
        for (i in 0 until this.length()) {
            val obj = this.getJSONObject(i)
            if (check(obj)) return this.getJSONObject(i)
        }
        return null
    }

    /**
     * Key fields are set once, in declaration order, during construction, so a suffixed key keeps
     * the language that was active when the instance was created; name serves both the agent and
     * the agency name.
     */
    private val agency = "agency"
    private val slug = "slug"
    private val name = languageConfigurationUtils.withSuffixTitleOfLanguage("name")
    private val externalIdKey = "externalID"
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
    /**
     * The ranking value is read from the ranking hit under this key, and this key is also in the
     * attributes requested for the agent search.
     */
    private val topComboTruBrokerFirstRanking = "top_combo_trubroker_first_ranking_frontend"
    private val defaultFiltersForLeaderboard = "bestDefaultFiltersForLeaderboard"


    private val contactMethodAvailability = "contactMethodAvailability"
    private val activeInEmirate = "activeInEmirate"
    private val proxyPhone = "proxy_phone"
    private val proxyMobile = "proxy_mobile"
    private val proxyWhatsapp = "proxy_whatsapp"
    private val phoneNumbers = "phone_numbers"
    private val cellNumbers = "cell_numbers"
    private val whatsapp = "whatsapp"
    private val email = "email"

}
