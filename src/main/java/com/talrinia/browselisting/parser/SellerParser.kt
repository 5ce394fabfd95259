/*
 * Flattens a multi-index search response into one list of Agency objects. Each entry of "results"
 * is routed by its index name to the agency or agent reader, and results for any other index are
 * ignored. Agents and agencies share the Agency type and differ by the type field and by which
 * fields are filled. Localized fields come from keys suffixed "_<language>" when a language is
 * configured.
 */
package com.talrinia.browselisting.parser

import com.talrinia.common.enums.SellerEntityType
import com.talrinia.common.model.Agency
import com.talrinia.common.util.Configuration.AGENCY_ALGOLIA_INDEX
import com.talrinia.common.util.Configuration.AGENTS_ALGOLIA_INDEX
import com.talrinia.common.util.Configuration.LANGUAGE_CONFIGURATION
import org.json.JSONArray
import org.json.JSONObject

object SellerParser {

    /**
     * Agent hits carry a nested agency object whose name becomes parentAgency, null when that
     * object is absent; there is no fallback, so a missing localized key leaves the name "", the
     * optString default.
     */
    private fun parseAgents(hits: JSONArray): List<Agency> {
        return (0 until hits.length()).map { index ->
            val jsonObject = hits.getJSONObject(index)
            val agencyObject = jsonObject.optJSONObject("agency")
            // with returns its last expression, so the trailing this hands back the filled
            // instance as the list element.
            with(Agency()) {
                id = jsonObject.optString("id")
                externalID = jsonObject.optString("externalID")
                name = if (LANGUAGE_CONFIGURATION.isEmpty()) {
                    jsonObject.optString("name")
                } else {
                    jsonObject.optString("name_$LANGUAGE_CONFIGURATION")
                }
                parentAgency = if (LANGUAGE_CONFIGURATION.isEmpty()) {
                    agencyObject?.optString("name")
                } else {
                    agencyObject?.optString("name_$LANGUAGE_CONFIGURATION")
                }
                type = SellerEntityType.AGENT
                isTruBroker = jsonObject.optBoolean("isTruBroker")
                this
            }
        }
    }

    private fun parseAgencies(hits: JSONArray): List<Agency> {
        return (0 until hits.length()).map { index ->
            val jsonObject = hits.getJSONObject(index)
            with(Agency()) {
                id = jsonObject.optString("id")
                externalID = jsonObject.optString("externalID")
                name = if (LANGUAGE_CONFIGURATION.isEmpty()) jsonObject.optString("name") else jsonObject.optString("name_$LANGUAGE_CONFIGURATION")

                location = if (LANGUAGE_CONFIGURATION.isEmpty()) jsonObject.optString("location") else jsonObject.optString("location_$LANGUAGE_CONFIGURATION")

                type = SellerEntityType.AGENCY
                this
            }
        }
    }

    fun parseAgentsAndAgencies(response: JSONObject): List<Agency> {
        val agencies = mutableListOf<Agency>()
        // A missing or empty results array gives an empty list; otherwise hits are appended in the
        // order of the results.
        val results = response.optJSONArray("results") ?: JSONArray()
        if (results.length() == 0) {
            return emptyList()
        }
        results.let {
            for (u in 0 until it.length()) {
                val resultJS = it.getJSONObject(u)
                val hits = resultJS.optJSONArray("hits") ?: JSONArray()
                // The index name tells whether the hits are agencies or agents
                if (resultJS.optString("index", "").contains(AGENCY_ALGOLIA_INDEX)) {
                    agencies.addAll(parseAgencies(hits))
                } else if (resultJS.optString("index", "").contains(AGENTS_ALGOLIA_INDEX)) {
                    agencies.addAll(parseAgents(hits))
                }
            }
        }
        return agencies
    }
}
