/*
 * Implements InAppRepository by pairing each ApiManager call with the matching CampaignParser
 * method, adding no logic of its own. ApiManager turns every exception into a failure Response, so
 * any exception reaching callers comes from parsing. The payload and stats parsers catch or avoid
 * parse errors. The meta, test campaign and test event parsers may let them through.
 */
package app.inapp.api

import com.moengage.inapp.internal.exceptions.ParseException
import core.ResultWrapper
import app.config.model.SdkInstance
import models.CampaignRequest
import models.InAppMetaRequest
import models.StatsRequest
import models.TestEventsRequest
import org.json.JSONException

internal class InAppRepositoryImpl(
    private val sdkInstance: SdkInstance,
    private val apiManager: ApiManager,
) : InAppRepository {


    /**
     * One parser per repository, built from the same sdkInstance that it uses for logging.
     */
    private val parser = CampaignParser(sdkInstance)

    override fun fetchCampaignPayload(request: CampaignRequest): ResultWrapper {
        val campaignResponse = apiManager.fetchCampaignPayload2(request)
        return parser.parseCampaignResponse(campaignResponse)
    }

    override fun uploadStats(request: StatsRequest): ResultWrapper {
        val response = apiManager.uploadStats2(request)
        return parser.parseStatsResponse(response)
    }


    @Throws(JSONException::class)
    override fun fetchCampaignMeta(inAppMetaRequest: InAppMetaRequest): ResultWrapper {
        // Fetch and parse the meta-data required for sync.
        val response = apiManager.fetchCampaignMeta2(inAppMetaRequest)
        return parser.parseMetaResponse(response)
    }

    @Throws(ParseException::class, JSONException::class)
    override fun fetchTestCampaign(request: CampaignRequest): ResultWrapper {
        val response = apiManager.fetchTestCampaign2(request)
        return parser.parseCampaignPayloadResponse(response)
    }

    @Throws(JSONException::class)
    override fun uploadNortaVanEvents(request: TestEventsRequest): ResultWrapper {
        val response = apiManager.uploadNortaVanEvents2(request)
        return parser.parseTestEventsResponse(response)
    }
}
