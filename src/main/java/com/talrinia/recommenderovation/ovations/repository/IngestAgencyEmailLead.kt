package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.recommenderovation.util.ConfigurationOR
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.net.HttpURLConnection

/**
 * Tags the body as an agency lead, then sends it or, when offline, not answered with 201 or the
 * request fails, stores it with its URL for a later retry.
 */
suspend fun ingestAgencyEmailLead(jsonBody: JsonElement, repository: OvationRepository) {
    val url = ConfigurationOR.BASE_URL_OVATION + "ingest/agencyEmailLead/"
    try {
        // Mutates the caller's object; throws if the body is not a JSON object, which the catch
        // swallows.
        jsonBody.asJsonObject.addProperty("agency_type", "agency")
        if (!repository.networkUtils.isConnectedToInternet()) {
            repository.saveOvationCall(url, Gson().toJson(jsonBody))
        } else {
            val response = repository.ovationAPIService.ingestAgencyEmailLead(jsonBody)
            if (response.code() != HttpURLConnection.HTTP_CREATED) {
                repository.saveOvationCall(url, Gson().toJson(jsonBody))
            }
        }
    } catch (e: Exception) {
        // A tagged body whose request failed is stored for a later retry; other failures are ignored
        if (jsonBody.isJsonObject) {
            runCatching { repository.saveOvationCall(url, Gson().toJson(jsonBody)) }
        }
    }
}
