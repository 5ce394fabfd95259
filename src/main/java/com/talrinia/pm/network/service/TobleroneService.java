/*
 * Declares the Retrofit HTTP endpoints for listings, amenities, agent verification and profile,
 * quota and credits, account deletion, image upload and listing stats. Most methods return a
 * Call<ResponseBody> that the caller must execute or enqueue, then parse the raw body itself.
 * Methods that take a trailing Continuation and return Object are Kotlin suspend functions and
 * resolve to Response<ResponseBody>. Relative paths resolve against the Retrofit instance's base
 * URL, except postImageToS3Bucket, which takes its whole target from an argument.
 */
package com.talrinia.pm.network.service;

import com.talrinia.networking.models.PropertyStatsResponseModel;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TobleroneService {
    /**
     * The int id fills {id}. The reason and the deleteActionId value go out as the reason and type
     * query parameters, and Retrofit omits either one when it is null.
     */
    @DELETE("listings/{id}?")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> deleteProperty(@Path("id") int id,@Query("reason") String reason,@Query("type") String deleteActionId);

    /**
     * The listing id is sent twice, once in the path and once as the listingId query parameter, so
     * callers pass it to both arguments.
     */
    @PUT("listings/{listingId}/reactivate?")
    Call<ResponseBody> reactivateProperty(@Path("listingId") String listingId,@Query("listingId") String listingId2);


    @GET("amenities")
    Call<ResponseBody> getAmenities(@Query("category_id") String categoryId);

    // Coroutine equivalent of getAmenities
    @GET("amenities")
    Object getAmenitiesSuspend(@Query("category_id") String categoryId, Continuation<? super Response<ResponseBody>> continuation);
    
    /**
     * Starts phone verification for the agent, and the resulting code is then submitted through
     * verifyCode as the code query parameter.
     */
    @POST("agents/{agentId}/cell-verification")
    Call<ResponseBody> sendVerificationCode(@Path("agentId") String agentId);

    @PATCH("agents/{agentId}/cell-verify")
    Call<ResponseBody> verifyCode(@Path("agentId") String agentId, @Query("code") String code);


    @GET("user")
    Call<ResponseBody> getUserDataInfo();

    /**
     * Sends no body: productType and agentId travel only as the type and userid query parameters.
     */
    @POST("ad-products/purchase-request")
    Call<ResponseBody> buyCreditsQuotaAgent(@Query("type") String productType,@Query("userid") String agentId);


    /**
     * Each map entry becomes a query parameter through its value's string form, and Retrofit
     * rejects null keys or values with an exception.
     */
    @Headers("Content-Type: application/json")
    @GET("agents/{id}/listings?")
    Call<ResponseBody> getMyListings(@Path("id") int userId, @QueryMap HashMap<String, Object> params);


    @GET("agents/{agentId}/quota")
    Call<ResponseBody> getAgencyQuota(@Path("agentId") int agentId);

    @GET("roles")
    Call<ResponseBody> getUserRoles();


    @POST("email/{emailTemplate}/send")
    Object sendEmailDeleteAccount(@Path("emailTemplate") int emailTemplate,Continuation<? super Response<ResponseBody>> continuation);


    @DELETE("agents/{agentId}")
    Object deleteAccount(@Path("agentId") int agentId,Continuation<? super Response<ResponseBody>> continuation);



    /*image progress upload*/
    @GET("signed-url?")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getS3SignedUrl(@Query("filename") String fileName);

    @Multipart
    @POST()
    Call<ResponseBody> postImageToS3Bucket(@PartMap HashMap<String, RequestBody> map, @Part MultipartBody.Part file, @Url String url);

    /*create property*/
    @Headers("Content-Type: application/json")
    @POST("listings?include=images")
    Call<ResponseBody> uploadProperty(@Body HashMap<String, Object> propertyMap);

    /**
     * The include=images query is fixed, and the map is serialized as the JSON body by the
     * Retrofit converter.
     */
    @Headers("Content-Type: application/json")
    @PUT("listings/{id}?include=images")
    Call<ResponseBody> updateProperty(@Path("id") String id, @Body HashMap<String, Object> param);

    /**
     * The Boolean map becomes the request body, and the call completes as a coroutine.
     */
    @PUT("auto-renew/{listingId}")
    Object autoRenewListing(@Path("listingId") String listingId, @Body HashMap<String, Boolean> param, Continuation<? super Response<ResponseBody>> continuation);





    @Headers("Content-Type: application/json")
    @POST("listings/{id}/status")
    Call<ResponseBody> updateAdStatus(@Path("id") String id, @Body JsonObject jsonObject);

    /**
     * A PUT with no body: both values are sent only as query parameters.
     */
    @Headers("Content-Type: application/json")
    @PUT("listings/updateProduct?")
    Call<ResponseBody> makeProduct(@Query("listingId") String listingId, @Query("flag") String flag);

    @Headers("Content-Type: application/json")
    @PUT("agents/{agentId}")
    Call<ResponseBody> updateProfile(@Path("agentId") String agentId, @Body HashMap<String, Object> param);

    /**
     * Issues a POST with no body to the user's verification path.
     */
    @POST("users/{userId}/verification")
    Call<ResponseBody> getNafazVerificationStatus(@Path("userId") String userId);


    @GET("agents/{userId}/profile")
    Call<ResponseBody> isUserVerifiedByNafaz(@Path("userId") String userId);


    @Headers("Content-Type: application/json")
    @PUT("highlight-listing/{listing_id}")
    Call<ResponseBody> highlightProperty(@Path("listing_id") String listingId, @Body HashMap<String, Integer> param);


    /**
     * Unlike the other calls, the body is converted to PropertyStatsResponseModel by the Retrofit
     * converter rather than returned raw.
     */
    @GET("listings/{property_id}/stats")
    Call<PropertyStatsResponseModel> getPropertyStats(@Path("property_id") String propertyId);
}
