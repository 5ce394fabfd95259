/*
 * Converts a JSON array of search hits into agency or broker listing models, one model per hit,
 * kept in array order. Both parsers pick display text from a language-suffixed key when a language
 * configuration is set and from the plain key otherwise. Fields that the hits don't carry get
 * fixed empty or zero defaults. The ranking is passed on as text.
 */
package com.ixrotor.main.trubroker.presentation.models

import com.talrinia.common.util.Configuration
import org.json.JSONArray

object SearchHitParser {

    fun parseAgencyModels(hits: JSONArray): List<TruBrokerListingModel.AgencyModel2> {
        // Presized to the hit count, since every hit adds exactly one model.
        val list = ArrayList<TruBrokerListingModel.AgencyModel2>(hits.length())
        for (i in 0 until hits.length()) {
            // getJSONObject throws if an element isn't an object, which aborts the whole parse
            // rather than skipping that hit.
            val hit = hits.getJSONObject(i)
            val rankingInfo = hit.optJSONObject("_rankingInfo")

            val externalId = hit.optString("externalID")
            // With a configuration value of "fr", for example, this reads "name_fr"; an empty
            // value reads "name".
            val name = if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                hit.optString("name")
            } else {
                hit.optString("name_${Configuration.LANGUAGE_CONFIGURATION}")
            }
            var location = if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                hit.optString("location")
            } else {
                hit.optString("location_${Configuration.LANGUAGE_CONFIGURATION}")
            }
            // A JSON null value comes back from optString as the text "null"
            if ("null" == location) location = ""
            
            val slug = hit.optString("objectID")
            // If _rankingInfo is missing this gives "0", and a missing nbExactWords key inside it
            // makes optInt return 0, so the result is also "0".
            val hitScore = rankingInfo?.optInt("nbExactWords")?.toString() ?: "0"

            list.add(
                TruBrokerListingModel.AgencyModel2(
                    externalId = externalId, name = name, slug = slug,
                    imageId = "", serviceAreas = emptyList(), adsCount = 0,
                    agentCount = 0,
                    location = location, ranking = hitScore
                )
            )
        }
        return list
    }

    fun parseBrokerModels(hits: JSONArray): List<TruBrokerListingModel.BrokerModel> {
        val list = ArrayList<TruBrokerListingModel.BrokerModel>(hits.length())
        for (i in 0 until hits.length()) {
            val hit = hits.getJSONObject(i)
            
            // The agency object may be absent, so every agency-derived field below falls back to
            // an empty string.
            val agencyObj = hit.optJSONObject("agency")
            val rankingInfo = hit.optJSONObject("_rankingInfo")

            val externalId = hit.optString("externalID")
            val name = if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                hit.optString("name")
            } else {
                hit.optString("name_${Configuration.LANGUAGE_CONFIGURATION}")
            }
            val agencyLablel = if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                agencyObj?.optString("name") ?: ""
            } else {
                agencyObj?.optString("name_${Configuration.LANGUAGE_CONFIGURATION}") ?: ""
            }
            // The logo URL becomes agencyLogo, while the logo id read below becomes imageId.
            val profilePic = agencyObj?.optJSONObject("logo")?.optString("url") ?: ""
            val slug = hit.optString("objectID")
            val agencyId = agencyObj?.optString("external_id") ?: ""
            val logoId = agencyObj?.optJSONObject("logo")?.optString("id") ?: ""
            // optBoolean yields false when the key is absent.
            val isTruBroker = hit.optBoolean("isTruBroker")
            // userScore feeds truPoints and defaults to 0 when ranking info or the key is missing.
            val truScore = rankingInfo?.optInt("userScore") ?: 0

            val hitScore = rankingInfo?.optInt("nbExactWords")?.toString() ?: "0"

            list.add(
                TruBrokerListingModel.BrokerModel(
                    externalId = externalId,
                    slug = slug,
                    name = name,
                    imageId = logoId,
                    serviceAreas = emptyList(),
                    agencyName = agencyLablel,
                    agencyExternalId = agencyId,
                    agencyLogo = profilePic,
                    isTruBroker = isTruBroker,
                    isQualityLister = false, isHighlyResponsive = false, truCheckCount = 0,
                    checkedCount = 0, rentCount = 0, saleCount = 0, languages = emptyList(),
                    truPoints = truScore, ranking = hitScore
                )
            )
        }
        return list
    }
}
