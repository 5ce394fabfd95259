/*
 * Declares the Retrofit endpoints for ovation metrics and leads: an ad metric query plus ingest
 * calls for email, chat, phone message confirmation and agency metrics. Each method posts a JSON
 * body with the same fixed Content-Type and Cookie headers. Methods returning Call are run by the
 * caller through execute or enqueue. Methods taking a Continuation are Kotlin suspend functions
 * seen from Java, returning Object and resuming with the result. Some endpoints appear in both
 * styles on the same path.
 */
package com.talrinia.recommenderovation.ovations.api;

import com.talrinia.recommenderovation.ovations.models.IngestMetricResponse;
import com.talrinia.recommenderovation.ovations.models.OvationAdMetricInfo;
import com.google.gson.JsonElement;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OvationAPIService {

    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("query/adMetric/")
    Call<OvationAdMetricInfo> queryAdMetric(@Body JsonElement body);

    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("ingest/agentEmailLead/")
    Object ingestAgentEmailLead(@Body JsonElement body, Continuation<? super Response<ResponseBody>> continuation);

    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("ingest/agencyEmailLead/")
    Object ingestAgencyEmailLead(@Body JsonElement body, Continuation<? super Response<ResponseBody>> continuation);

    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("ingest/adChatLead/")
    Call<ResponseBody> ingestChatLead(@Body JsonElement body);

    /**
     * Posts to the same path as ingestEmailLeadRev1; only the calling style differs.
     */
    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("ingest/adEmailLead/")
    Call<ResponseBody> ingestEmailLead(@Body JsonElement body);

    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("ingest/adEmailLead/")
    Object ingestEmailLeadRev1(@Body JsonElement body, Continuation<? super Response<ResponseBody>> continuation);

    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST()
    Call<JsonElement> ingestMetrics(@Url String url, @Body JsonElement body);

    /**
     * Wrapping the result in Response lets the caller read the HTTP status and error body instead
     * of getting an exception on a non-2xx reply.
     */
    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST()
    Object ingestMetricsRev1(@Url String url, @Body JsonElement body, Continuation<? super Response<JsonElement>> continuation);

    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("ingest/phoneMessage/confirmation/ad/")
    Call<ResponseBody> ingestWhatsappConfirmation(@Body JsonElement body);

    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("ingest/phoneMessage/confirmation/ad/")
    Object ingestWhatsappConfirmationRev1(@Body JsonElement body, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Returns the parsed IngestMetricResponse directly rather than a Response, so a non-2xx reply
     * surfaces as an HttpException thrown from the suspend call.
     */
    @Headers({
            "Content-Type: application/json",
            "Cookie: "
    })
    @POST("ingest/agencyMetric/")
    Object ingestAgencyMetrics(@Body JsonElement body, Continuation<? super IngestMetricResponse> continuation);

}
