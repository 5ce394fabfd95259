/*
 * Turns Response objects from the in-app API into ResultWrapper values or parsed models. Each
 * parse method first splits on ResponseSuccess versus ResponseFailure, and success bodies are read
 * with org.json. Campaign payloads are handed to CampaignPayloadParser according to their
 * inapp_type. The methods differ on bad input: parseCampaignResponse and
 * parseCampaignsFromResponse catch and log, while the meta, payload and test-event parsers let
 * JSONException and ParseException reach the caller.
 */
package app.inapp.api

import com.moengage.inapp.internal.exceptions.ParseException
import core.ResultFailure
import core.ResultSuccess
import core.ResultWrapper
import app.config.model.SdkInstance
import models.CampaignFailure
import models.SyncConfig
import network.Response
import core.rest.ResponseFailure
import core.rest.ResponseSuccess
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parser.CampaignDeserializer
import payload.Payload
import types.InAppType
import utils.logJsonArray

internal class CampaignParser(private val sdkInstance: SdkInstance) {

    private val tag = "InApp_9.1.0_Parser"

    @Throws(ParseException::class, JSONException::class)
    private fun parseCampaignData(responseJson: JSONObject): ResultSuccess<Payload> {
        val payloadParser = CampaignPayloadParser()
        val payload: Payload = when (InAppType.valueOf(responseJson.getString("inapp_type"))) {
            InAppType.HTML -> payloadParser.parseHtmlCampaign(responseJson)
            InAppType.NATIVE -> payloadParser.parseNativeCampaign(responseJson)
        }

        return ResultSuccess(payload)
    }

    /**
     * Gets the campaigns object from API response.
     */
    fun parseCampaignsFromResponse(responseJson: JSONObject): List<SdkCampaign> {
        // Returns an empty list when the campaigns array is missing or empty. A campaign that
        // fails to deserialize is logged and skipped, so an array of three entries with one
        // malformed yields a list of two.
        try {
            if (!responseJson.has("campaigns")) {
                return emptyList()
            }

            val campaignArray: JSONArray = responseJson.getJSONArray("campaigns")

            if (campaignArray.length() == 0) {
                return emptyList()
            }

            logJsonArray(tag, campaignArray)

            val campaignList = mutableListOf<SdkCampaign>()
            val deserializer = CampaignDeserializer()

            for (index in 0 until campaignArray.length()) {
                try {
                    val campaignJson: JSONObject = campaignArray.getJSONObject(index)
                    campaignList.add(deserializer.deserialize(campaignJson))
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e) { "$tag campaignsFromResponse() : " }
                }
            }
            return campaignList
        } catch (e: Throwable) {
            // Errors outside the per-item loop, such as campaigns not being an array, are logged
            // and also lead to an empty list.
            sdkInstance.logger.log(1, e) { "$tag campaignsFromResponse() : " }
        }
        return emptyList()
    }

    /**
     * A transport failure keeps its code and message, with isCampaignParsingFailure set to false.
     * A success whose body cannot be parsed becomes a failure with code 200, the raw body as
     * message and the parsing flag set to true, so callers can tell the two cases apart.
     */
    fun parseCampaignResponse(response: Response): ResultWrapper {
        return when (response) {
            is ResponseFailure -> ResultFailure(
                CampaignFailure(
                    errorCode = response.errorCode,
                    errorMessage = response.errorMessage,
                    isCampaignParsingFailure = false,
                )
            )

            is ResponseSuccess -> {
                try {
                    parseCampaignData(JSONObject(response.data))
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e) { "$tag campaignFromResponse() : " }
                    ResultFailure(
                        CampaignFailure(
                            errorCode = 200,
                            errorMessage = response.data,
                            isCampaignParsingFailure = true,
                        )
                    )
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSyncConfig(responseJson: JSONObject): SyncConfig {
        // sync_interval falls back to -1 when absent. min_delay_btw_inapps is required: getLong
        // throws JSONException if it is missing or not a number.
        return SyncConfig(
            campaigns = parseCampaignsFromResponse(responseJson),
            syncIntervalInSeconds = responseJson.optLong(
                "sync_interval", -1L
            ),
            minDelayBetweenCampaigns = responseJson.getLong(
                "min_delay_btw_inapps"
            ),
        )
    }

    @Throws(JSONException::class)
    fun parseMetaResponse(response: Response): ResultWrapper {
        // A failed meta call carries no error details; only the success path parses the body into
        // a SyncConfig.
        return when (response) {
            is ResponseFailure -> ResultFailure()
            is ResponseSuccess -> ResultSuccess(parseSyncConfig(JSONObject(response.data)))
        }
    }

    /**
     * Any success counts as uploaded, and the body is not read.
     */
    fun parseStatsResponse(response: Response): ResultWrapper {
        return when (response) {
            is ResponseSuccess -> ResultSuccess(true)
            is ResponseFailure -> ResultFailure()
        }
    }

    @Throws(ParseException::class, JSONException::class)
    fun parseCampaignPayloadResponse(response: Response): ResultWrapper {
        return when (response) {
            is ResponseFailure -> {
                // -100 is the code ApiManager returns for any exception it catches. Codes outside
                // -100, 4xx and 5xx, such as 302, fall to the else branch and get the same
                // no-connection text.
                when (response.errorCode) {
                    -100 -> {
                        ResultFailure("No Internet Connection.\n Please connect to internet and try again.")
                    }

                    in 500..599 -> {
                        ResultFailure("Could not reach MoEngage Server.\n Please try again or contact MoEngage Support.")
                    }

                    in 400..499 -> {
                        // For a 4xx, errorMessage must itself be a JSON object with a description
                        // field. For example, {"description":"Campaign expired"} gives
                        // ResultFailure("Campaign expired"); any other shape throws JSONException.
                        ResultFailure(
                            JSONObject(response.errorMessage).getString("description")
                        )
                    }

                    else -> ResultFailure("No Internet Connection.\n Please connect to internet and try again.")
                }
            }
            is ResponseSuccess -> {
                // Unlike in parseCampaignResponse, parse errors here are not caught and reach the
                // caller.
                parseCampaignData(JSONObject(response.data))
            }
        }
    }

    @Throws(JSONException::class)
    fun parseTestEventsResponse(response: Response): ResultWrapper {
        return when (response) {
            is ResponseFailure -> {
                // There is no 4xx branch here, so client errors fall to the else branch and get
                // the no-connection message.
                when (response.errorCode) {
                    -100 -> {
                        ResultFailure("No Internet Connection.\n Please connect to internet and try again.")
                    }

                    in 500..599 -> {
                        ResultFailure("Could not reach MoEngage Server.\n Please try again or contact MoEngage Support.")
                    }

                    else -> ResultFailure("No Internet Connection.\n Please connect to internet and try again.")
                }
            }
            is ResponseSuccess -> {
                // The success body is returned as a JSONObject with no further checks, and a body
                // that is not JSON throws JSONException.
                ResultSuccess(JSONObject(response.data))
            }
        }
    }
}
