/*
 * Retrofit endpoints for looking up price trends by listing id and for posting a loan lead.
 */
package com.talrinia.networking.legion;

import com.google.gson.JsonObject;
import com.talrinia.networking.legion.models.PriceTrendsHolder;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LegionApiService {
    /**
     * The Continuation parameter and Object return type are the Java form of a Kotlin suspend
     * function, so Retrofit runs this call as a coroutine.
     */
    @GET("external/indices/find")
    Object getPriceTrends(@Query("listing_id") String id, Continuation<? super Response<PriceTrendsHolder>> cont);

    /**
     * A loan application of the loan form: the lead under "mortgage_lead".
     */
    @POST("mortgage_leads")
    Call<Object> applyForLoan(@Body JsonObject body);
}
