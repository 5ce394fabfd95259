/*
 * Declares Retrofit calls for agents, listings, amenities, locations, uploads and email. Most
 * return Call<ResponseBody>, so callers read and parse the raw body themselves. Only
 * getPropertyStats is converted, to PropertyStatsResponseModel. Each method ending in a
 * Continuation parameter and returning Object is a Kotlin suspend function seen from Java.
 * Retrofit detects the Continuation and delivers a Response<ResponseBody>, so such methods must be
 * called from a coroutine.
 */
package com.talrinia.networking.toblerone;

import com.talrinia.networking.models.PropertyStatsResponseModel;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TobleroneService {

    @GET("agents/{userId}/profile")
    Call<ResponseBody> isUserVerifiedByNafaz(@Path("userId") String userId);

    @GET("user")
    Call<ResponseBody> getUserDataInfo();

    /**
     * The agent id is an int here, while most other agent paths take a String.
     */
    @GET("agents/{agentId}/quota")
    Call<ResponseBody> getAgencyQuota(@Path("agentId") int id);

    @POST("ad-products/purchase-request")
    Call<ResponseBody> buyCreditsQuotaAgent(@Query("type") String type, @Query("userid") String userid);


    /**
     * Same endpoint as getAmenities, exposed as a suspend call instead of a Call.
     */
    @GET("amenities")
    Object getAmenitiesSuspend(@Query("category_id") String query,

                               Continuation<? super Response<ResponseBody>> continuation);

    @GET("amenities")
    Call<ResponseBody> getAmenities(@Query("category_id") String query);

    @GET("locations")
    Call<ResponseBody> getNeighbourhoodForLocation(@Query("filter[id]") String name,
                                                   @Query("include") String name1);

    /**
     * Retrofit appends each map entry as a query parameter using its toString value and rejects a
     * null value with IllegalArgumentException.
     */
    @Headers("Content-Type: application/json")
    @GET("agents/{id}/listings?")
    Call<ResponseBody> getMyListings(@Path("id") int id, @QueryMap HashMap<String, Object> query);

    @GET("roles")
    Call<ResponseBody> getUserRoles();

    /**
     * A POST with no body; only the path carries the user id.
     */
    @POST("users/{userId}/verification")
    Call<ResponseBody> getNafazVerificationStatus(@Path("userId") String userID);

    @POST("agents/{agentId}/cell-verification")
    Call<ResponseBody> sendVerificationCode(@Path("agentId") String userId);

    @Headers("Content-Type: application/json")
    @GET("signed-url?")
    Call<ResponseBody> getS3SignedUrl(@Query("filename") String query);

    @Multipart
    @POST
    Call<ResponseBody> postImageToS3Bucket(
            @PartMap HashMap<String, RequestBody> map,
            @Part MultipartBody.Part body,
            @Url() String url
    );

    /**
     * The converter serializes the map as a JSON object, so values must be types it can write.
     */
    @Headers("Content-Type: application/json")
    @POST("listings?include=images")
    Call<ResponseBody> uploadProperty(@Body HashMap<String, Object> property);

    @Headers("Content-Type: application/json")
    @PUT("listings/{id}?include=images")
    Call<ResponseBody> updateProperty(@Path("id") String id, @Body HashMap<String, Object> property);

    /**
     * The id and flag go in the query string, and the request has no body.
     */
    @Headers("Content-Type: application/json")
    @PUT("listings/updateProduct?")
    Call<ResponseBody> makeProduct(@Query("listingId") String id, @Query("flag") String flag);

    /**
     * The body is a map of String to Integer, serialized as a JSON object of numbers.
     */
    @Headers("Content-Type: application/json")
    @PUT("highlight-listing/{listing_id}")
    Call<ResponseBody> highlightProperty(@Path("listing_id") String id, @Body HashMap<String, Integer> unit);

    @Headers("Content-Type: application/json")
    @PUT("agents/{agentId}")
    Call<ResponseBody> updateProfile(@Path("agentId") String id, @Body HashMap<String, Object> map);

    /**
     * Suspend call; the body map is serialized as a JSON object of booleans.
     */
    @PUT("auto-renew/{listingId}")
    Object autoRenewListing(@Path("listingId") String id, @Body HashMap<String, Boolean> map,
                            Continuation<? super Response<ResponseBody>> st);

    /**
     * The JsonObject is written as the request body exactly as built.
     */
    @Headers("Content-Type: application/json")
    @POST("listings/{id}/status")
    Call<ResponseBody> updateAdStatus(@Path("id") String id, @Body JsonObject map);

    /**
     * Suspend call; the agent id is an int path segment.
     */
    @DELETE("agents/{agentId}")
    Object deleteAccount(@Path("agentId") int id, Continuation<? super Response<ResponseBody>> st);

    @GET("listings/{property_id}/stats")
    Call<PropertyStatsResponseModel> getPropertyStats(@Path("property_id") String id);

    /**
     * Takes the listing id twice, as the path segment and as the listingId query parameter, and
     * callers fill both.
     */
    @PUT("listings/{listingId}/reactivate?")
    Call<ResponseBody> reactivateProperty(@Path("listingId") String id, @Query("listingId") String listingId);

    /**
     * The reason and property type travel as query parameters, since the DELETE has no body.
     */
    @Headers("Content-Type: application/json")
    @DELETE("listings/{id}?")
    Call<ResponseBody> deleteProperty(@Path("id") int id, @Query("reason") String reason, @Query("type") String propertyType);

    /**
     * Suspend call whose only input is the integer template placed in the path.
     */
    @POST("email/{emailTemplate}/send")
    Object sendEmailDeleteAccount(@Path(value = "emailTemplate") int emailTemplate,
                                  Continuation<? super Response<ResponseBody>> st);

    /**
     * The code travels as a query parameter on a PATCH with no body.
     */
    @PATCH("agents/{agentId}/cell-verify")
    Call<ResponseBody> verifyCode(@Path("agentId") String id, @Query("code") String code);
}
