/*
 * Declares two Retrofit HTTP calls: fetching the images of a TruCheck, and applying a TruCheck to
 * a listing. The last parameter of each is a Kotlin Continuation, so each runs as a suspending
 * call.
 */
package com.talrinia.pm.trucheck.interfaces;

import com.talrinia.pm.network.models.GetImagesResponse;
import com.talrinia.pm.network.models.TruCheckRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TruCheckApiService {

    @GET("truchecks/{tru_check_id}/images")
    Object getImages(@Path("tru_check_id") String truCheckId, Continuation<? super Response<GetImagesResponse>> continuation);

    /**
     * The request body is serialized by the converter configured on Retrofit.
     */
    @POST("listings/{listing_id}/apply_trucheck")
    Object applyTruCheck(@Path("listing_id") String listingId, @Body TruCheckRequest truCheckRequest, Continuation<? super Response<Object>> continuation);
}
