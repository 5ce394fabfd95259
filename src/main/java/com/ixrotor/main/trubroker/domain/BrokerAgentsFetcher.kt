/*
 * Fetches agents from the agents repository for an encoded id list and turns the returned JSON
 * array into broker models, passing error and loading results through unchanged. Languages,
 * service areas, display name and agency name are picked by the current language from
 * LanguageConfigurationUtils, so the same response gives different text per language. Each agent's
 * contact data goes through a private parser that turns missing or null strings into empty strings
 * and builds a contact availability object.
 */
package com.ixrotor.main.trubroker.domain

import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.trubroker.data.model.ContactMethodAvailability
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.toList
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * api call to get agent details
 */
class BrokerAgentsFetcher(private val  agentsRepository: AgentsRepository,private val languageConfigurationUtils: LanguageConfigurationUtils) {
    /**
     * JSON keys for parseAgentContactDetails; its local vals reuse these names, but a Kotlin local
     * is not in scope in its own initializer, so each lookup there reads the key constant.
     */
    private val proxyPhone = "proxy_phone"
    private val proxyMobile = "proxy_mobile"
    private val proxyWhatsapp = "proxy_whatsapp"
    private val phoneNumbers = "phone_numbers"
    private val cellNumbers = "cell_numbers"
    private val whatsapp = "whatsapp"
    private val email = "email"
    /**
     * Key of a nested object holding four flags; when it is absent the parser falls back to a
     * default availability.
     */
    private val contactMethodAvailability = "contactMethodAvailability"

    /**
     * A missing string key gives an empty string from optString, and a missing or non-array list
     * key gives an empty list, so only a malformed availability object can make this throw.
     */
    private fun parseAgentContactDetails(jsonObject: JSONObject): BrokerContactModel {
        val proxyMobile = jsonObject.optString(proxyMobile).takeUnless { it == "null" }.orEmpty()
        val proxyPhone = jsonObject.optString(proxyPhone).takeUnless { it == "null" }.orEmpty()
        val proxyWhatsapp = jsonObject.optString(proxyWhatsapp).takeUnless { it == "null" }.orEmpty()
        val phoneNumbers = jsonObject.optJSONArray(phoneNumbers)?.toList<String>().orEmpty()
        val cellNumbers = jsonObject.optJSONArray(cellNumbers)?.toList<String>().orEmpty()
        val whatsapp = jsonObject.optString(whatsapp).takeUnless { it == "null" }.orEmpty()
        // Like the other string fields, email maps a literal "null" to an empty string when the
        // JSON value is null.
        val email = jsonObject.optString(email).takeUnless { it == "null" }.orEmpty()
        // Once this object exists, all four flags are required, because getString throws
        // JSONException for an absent key and fails the whole parse.
        val contactMethodAvailabilityObject = jsonObject.optJSONObject(contactMethodAvailability)
        val availability = contactMethodAvailabilityObject?.let {
            // Flags are compared as text, so only the exact value "true" sets one; "yes" or "1"
            // leave it false.
            val hasWhatsapp = it.getString("whatsapp") == "true"
            val hasSMS = it.getString("sms") == "true"
            val isCallAvailable = it.getString("call") == "true"
            val isEmailAvailable = it.getString("email") == "true"
            // the second constructor parameter keeps its default
            ContactMethodAvailability(
                hasWhatsapp,
                call = isCallAvailable,
                email = isEmailAvailable,
                sms = hasSMS,
            )
        } ?: ContactMethodAvailability()
        // The cell_numbers array is stored as mobileNumbers, so the JSON key and model field names
        // differ.
        return BrokerContactModel(
            proxyMobile = proxyMobile,
            proxyPhone = proxyPhone,
            proxyWhatsapp = proxyWhatsapp,
            phoneNumbers = phoneNumbers,
            mobileNumbers = cellNumbers,
            whatsapp = whatsapp,
            email = email,
            contactMethodAvailability = availability,
        )
    }

    /**
     * A null id list is sent as an empty string; ApiError and ApiLoading are returned as they are,
     * and only a success is mapped.
     */
    suspend operator fun invoke(idListEncoded: String?):  ApiResult<List<TruBrokerListingModel.BrokerModel>> {
        return when(val result = agentsRepository.getAgents(agencyExternalId = idListEncoded.orEmpty())){
            is ApiError -> result
            is ApiLoading -> result
            is ApiSuccess -> {
                // A new ApiSuccess is built so the mapped list replaces the raw JSON while the
                // repository's status code is kept.
                ApiSuccess(
                    data = result.data.let { data: JSONArray ->
                        List(data.length()) {
                            val agent = data.getJSONObject(it)
                            // Both user_langs and service_areas are objects keyed by language
                            // code, and only the array under the current code is read; a missing
                            // object or code gives an empty list.
                            val languages = agent.optJSONObject("user_langs")?.optJSONArray(languageConfigurationUtils.getLanguageCode())
                                ?.toList<String>().orEmpty()
                            val areas = agent.optJSONObject("service_areas")?.optJSONArray(languageConfigurationUtils.getLanguageCode())
                                ?.toList<String>().orEmpty()
                            // Missing stats fall back to zero counts, missing agency data to empty
                            // strings, and ranking is always left empty here.
                            TruBrokerListingModel.BrokerModel(
                                externalId = agent.optString("external_id"),
                                slug = agent.optString("slug"),
                                name = agent.optString(languageConfigurationUtils.withSuffixTitleOfLanguage("name")),
                                imageId = agent.optString("user_image_id"),
                                serviceAreas = areas,
                                agencyName = agent.optJSONObject("agency")?.optJSONObject("name")
                                    ?.optString((languageConfigurationUtils.getLanguageCode()))
                                    .orEmpty(),
                                agencyExternalId = agent.optJSONObject("agency")?.optString("external_id").orEmpty(),
                                agencyLogo = agent.optJSONObject("agency")?.optJSONObject("logo")
                                    ?.optString("id").orEmpty(),
                                isTruBroker = agent.optBoolean("isTruBroker"),
                                isQualityLister = agent.optBoolean("isQualityLister"),
                                isHighlyResponsive = agent.optBoolean("isHighlyResponsive"),
                                truCheckCount = agent.optJSONObject("stats")?.optInt("trucheckCount") ?: 0,
                                checkedCount = agent.optJSONObject("stats")?.optInt("checkCount") ?: 0,
                                rentCount = agent.optInt("rent_count"),
                                saleCount = agent.optInt("sale_count"),
                                languages = languages,
                                truPoints = agent.optInt("totalXP", 0),
                                ranking = "",
                                activeInEmirate = agent.optString("activeInEmirate") ?: "",
                                contactModel = parseAgentContactDetails(jsonObject = agent),
                                agentAdStoriesCount = agent.optInt("agentAdStoriesCount", 0),
                            )
                        }
                    },
                    statusCode = result.statusCode
                )
            }
        }
    }
}
