/*
 * Builds and sends the in-app network calls: fetching sync meta, a live campaign payload and a
 * test campaign, and uploading stats and test events. Each public method builds a Uri under the
 * v3/campaigns/inapp/ path with query parameters taken from its request. It then adds the optional
 * device and OS type parameters through the two private helpers, serializes a body from
 * RequestBodyBuilder and runs the request through RestClient. Every method wraps this work in a
 * catch-all, so callers get a Response back instead of an exception, and
 * interceptorRequestHandlers goes unchanged into every request builder.
 */
package app.inapp.api

import android.net.Uri
import base.BaseRequest
import config.getOptionalHeaders
import core.DeviceType
import app.config.model.SdkInstance
import models.CampaignRequest
import models.InAppMetaRequest
import models.StatsRequest
import models.TestEventsRequest
import network.RequestType
import network.Response
import core.rest.ResponseFailure
import core.rest.RestClient
import org.json.JSONObject
import utils.createNetworkRequest
import utils.createNetworkRequestWithInterceptors
import utils.getBaseUriBuilder

/**
 * Holds no mutable state of its own, so calls on one instance need no particular order.
 */
internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, Any>,
) {
    private val tag = "InApp_9.1.0_ApiManager"

    /**
     * Fetches the meta-data required for sync.
     */
    fun fetchCampaignMeta2(requestMeta: InAppMetaRequest): Response {
        return try {
            // appendEncodedPath adds path segments without encoding them. appendQueryParameter
            // percent-encodes each value, so a request field containing spaces or & still arrives
            // as a single parameter value.
            val uriBuilder = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendQueryParameter("unique_id", requestMeta.uniqueId)
                .appendQueryParameter("sdk_ver", requestMeta.sdkVersion.toString())
                .appendQueryParameter("os", requestMeta.os.platformType)
                .appendQueryParameter("inapp_ver", requestMeta.appVersion)
                .appendQueryParameter("push_opt_in_status", requestMeta.pushOptInStatus.toString())

            // Both helpers change uriBuilder in place, so they must run before build(). If they
            // ran afterwards, their parameters would be missing from the Uri that is sent.
            appendDeviceType(uriBuilder, requestMeta.deviceType)

            appendOsType(uriBuilder, requestMeta)

            // RequestBodyBuilder returns a kotlinx JsonObject. toString() turns it into JSON text
            // so it can be parsed again into the org.json JSONObject that withBody takes.
            val requestBody = RequestBodyBuilder().metaRequestBody(requestMeta).toString()

            val uri = uriBuilder.build()
            val request = createNetworkRequest(
                uri, RequestType.POST, sdkInstance,
                requestMeta.tag, interceptorRequestHandlers
            )
                .withBody(JSONObject(requestBody))
                .build()
            // This return is still inside the try, so an exception thrown by execute2 also reaches
            // the catch below.
            return RestClient(request, sdkInstance).execute2()
        } catch (e: Throwable) {
            // Any Throwable, including one raised while building the Uri or the body, is logged
            // and becomes ResponseFailure with code -100. CampaignParser's test-campaign and
            // test-event parsers report that code with their no-connection message.
            sdkInstance.logger.log(1, e) { "$tag fetchCampaignMeta() : " }
            ResponseFailure(-100, "")
        }
    }

    /**
     * Fetches one live campaign by id, with the id added as a path segment after live. Unlike the
     * meta call, inapp_ver here is a fixed constant and not a request field. The body comes from
     * campaignRequestBody, which carries the triggering event, screen and contexts.
     */
    fun fetchCampaignPayload2(campaignRequest: CampaignRequest): Response {
        return try {
            val uriBuilder = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendEncodedPath(campaignRequest.campaignId)
                .appendQueryParameter("unique_id", campaignRequest.uniqueId)
                .appendQueryParameter(
                    "sdk_ver",
                    campaignRequest.sdkVersion.toString()
                )
                .appendQueryParameter("os", campaignRequest.os.platformType)
                .appendQueryParameter("inapp_ver", "9.1.0")

            appendDeviceType(uriBuilder, campaignRequest.deviceType)

            appendOsType(uriBuilder, campaignRequest)

            val requestBody = RequestBodyBuilder().campaignRequestBody(campaignRequest).toString()

            val uri = uriBuilder.build()
            val request = createNetworkRequest(
                uri, RequestType.POST, sdkInstance, campaignRequest.tag,
                interceptorRequestHandlers
            )
                .withBody(JSONObject(requestBody))
                .build()

            return RestClient(request, sdkInstance).execute2()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag fetchCampaignPayload() : " }
            ResponseFailure(-100, "")
        }
    }

    /**
     * Fetches the data for test in-apps.
     */
    fun fetchTestCampaign2(campaignRequest: CampaignRequest): Response {
        // Uses the test segment in place of live, followed by the campaign id. The body holds only
        // identifiers, as built by testCampaignRequestBody.
        return try {
            val uriBuilder = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("test")
                .appendEncodedPath(campaignRequest.campaignId)
                .appendQueryParameter(
                    "sdk_ver",
                    campaignRequest.sdkVersion.toString()
                )
                .appendQueryParameter("os", campaignRequest.os.platformType)
                .appendQueryParameter("unique_id", campaignRequest.uniqueId)
                .appendQueryParameter("inapp_ver", "9.1.0")

            appendDeviceType(uriBuilder, campaignRequest.deviceType)

            appendOsType(uriBuilder, campaignRequest)

            val requestBody = RequestBodyBuilder().testCampaignRequestBody(campaignRequest).toString()

            val uri = uriBuilder.build()
            val networkRequest = createNetworkRequest(
                uri, RequestType.POST,
                sdkInstance, campaignRequest.tag, interceptorRequestHandlers,
            ).withBody(JSONObject(requestBody))

            return RestClient(networkRequest.build(), sdkInstance).execute2()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag fetchTestCampaign() : " }
            ResponseFailure(-100, "")
        }
    }

    /**
     * Uploads the in-app stats to the server.
     */
    fun uploadStats2(request: StatsRequest): Response {
        // Stats go to live/stats with no device_type parameter; only the OS type helper is
        // applied.
        return try {

            sdkInstance.logger.log { "$tag uploadStats() : ${request.stats.payload}" }

            val uriBuilder = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live/stats")
                .appendQueryParameter(
                    "sdk_ver",
                    request.sdkVersion.toString()
                )
                .appendQueryParameter("os", request.os.platformType)
                .appendQueryParameter("unique_id", request.uniqueId)
                .appendQueryParameter("inapp_ver", request.appVersion)

            appendOsType(uriBuilder, request)

            val requestBody = RequestBodyBuilder().statsRequestBody(request).toString()

            val uri = uriBuilder.build()
            // Unlike the other calls, this one uses createNetworkRequestWithInterceptors with an
            // extra true argument. It also adds the stats batch id as the MOE-INAPP-BATCH-ID
            // header.
            val networkRequest = createNetworkRequestWithInterceptors(
                uri, RequestType.POST, sdkInstance,
                request.tag, interceptorRequestHandlers, true,
            )
                .withBody(JSONObject(requestBody))
                .addHeader("MOE-INAPP-BATCH-ID", request.stats.batchId)

            return RestClient(networkRequest.build(), sdkInstance).execute2()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag uploadStats() : " }
            ResponseFailure(-100, "")
        }
    }

    /**
     * Uploads the test In-App events to the server
     */
    fun uploadNortaVanEvents2(request: TestEventsRequest): Response {
        // This call takes no query parameters and no device or OS type, so the request data
        // travels only in the body and the headers.
        return try {

            sdkInstance.logger.log { "$tag uploadNortaVanEvents(): Uploading Test InApp Events" }

            val uriBuilder = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("test/events")

            val requestBody = RequestBodyBuilder().testEventsRequestBody(request)

            val uri = uriBuilder.build()
            // Besides the batch id header, this request sets getOptionalHeaders(), which no other
            // method here does.
            val networkRequest = createNetworkRequest(
                uri, RequestType.POST, sdkInstance,
                request.tag, interceptorRequestHandlers,
            )
                .withBody(JSONObject(requestBody))
                .setOptionalHeaders(getOptionalHeaders())
                .addHeader("MOE-INAPP-BATCH-ID", request.batchId)

            return RestClient(networkRequest.build(), sdkInstance).execute2()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag uploadNortaVanEvents() : " }
            ResponseFailure(-100, "")
        }
    }

    /**
     * Adds device_type unless the device is a TV; for any other DeviceType, the enum's toString()
     * value is sent. The meta, payload and test fetches use it, but the two uploads do not.
     */
    private fun appendDeviceType(uriBuilder: Uri.Builder, deviceType: DeviceType) {
        if (deviceType == DeviceType.TV) {
            return
        }

        sdkInstance.logger.log {
            "$tag appendDeviceTypeIfRequired(): Appending Device Type - " +
                    "$deviceType to the request"
        }
        uriBuilder.appendQueryParameter(
            "device_type",
            deviceType.toString()
        )
    }

    /**
     * Adds moe_os_type only when os.osType is non-null; a null value leaves the Uri unchanged.
     * Because it takes any BaseRequest, meta, campaign and stats requests can all share it.
     */
    private fun appendOsType(uriBuilder: Uri.Builder, requestMeta: BaseRequest) {
        if (requestMeta.os.osType == null) {
            return
        }
        sdkInstance.logger.log {
            "$tag appendOSTypeIfRequired(): Appending OS Type - " +
                    "${requestMeta.os.osType} to the request"
        }
        uriBuilder.appendQueryParameter(
            "moe_os_type",
            requestMeta.os.osType
        )
    }
}
