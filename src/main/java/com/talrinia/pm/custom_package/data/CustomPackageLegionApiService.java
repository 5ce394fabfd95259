/*
 * Retrofit endpoints that price a custom credit package and fetch its rules, each a suspending
 * call yielding the raw Response.
 */
package com.talrinia.pm.custom_package.data;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomPackageLegionApiService {
    /**
     * A null duration_in_months drops that query parameter from the URL, since Retrofit skips null
     * values.
     */
    @GET("packages/calculate_price")
    Object getCalculatedPrice(
        @Query("total_credits") long total_credits,
        @Query("duration_in_months") Integer duration_in_months,
        Continuation<? super Response<JsonObject>> $completion
    );

    @GET("packages/custom_package_rules")
    Object getRules(Continuation<? super Response<RulesResponseDto>> $completion);
}
