/*
 * Declares the Retrofit endpoints for contact email, exchange rates, category browsing, blog
 * items, log upload, notification tracking and subscription, filter lookup, area guides, and
 * account login, registration, logout and password reset. Most methods return a Call, which the
 * caller executes or enqueues. The two methods that end with a Continuation and return Object are
 * Kotlin suspend functions as seen from Java, and each is resumed with the Response. Retrofit
 * itself ignores the marker annotations IgnoreHumbucker, IgnoreKeyCloakAuth and
 * AllowStratCookieCache when it builds requests.
 */
package com.talrinia.networking.api7;

import com.talrinia.common.interfaces.AllowStratCookieCache;
import com.talrinia.common.model.BlogItemModel;
import com.talrinia.common.model.browsebycategory.BrowseByCategoryModel;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.networking.api7.interceptors.IgnoreHumbucker;
import com.talrinia.networking.models.OmniQueryFilters;
import com.talrinia.networking.models.strat.CurrencyInfoApiResponse;
import com.talrinia.networking.utils.IgnoreKeyCloakAuth;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Api7Service {

    /**
     * Each Field becomes a name=value pair in the form body, and a null argument is left out of
     * the form.
     */
    @Headers({"x-requested-with: XMLHttpRequest",
            "Cookie: "
    })
    @FormUrlEncoded
    @POST("api/send-contact-us-email/")
    Call<ResponseBody> contactUsEmailRev1(
            @Field("sender_name") String sender_name,
            @Field("sender_email") String sender_email,
            @Field("sender_phone") String sender_phone,
            @Field("sender_subject") String sender_subject,
            @Field("sender_message") String sender_message
    );


    /**
     * Uses the same endpoint and fields as contactUsEmailRev1, but as a suspend function. Because
     * it returns Response, a non-2xx status comes back as a Response rather than an exception.
     */
    @Headers({"x-requested-with: XMLHttpRequest",
            "Cookie: "
    })
    @FormUrlEncoded
    @POST("api/send-contact-us-email/")
    Object contactUsEmail(
            @Field("sender_name") String sender_name,
            @Field("sender_email") String sender_email,
            @Field("sender_phone") String sender_phone,
            @Field("sender_subject") String sender_subject,
            @Field("sender_message") String sender_message,
            Continuation<? super Response<ResponseBody>> continuation
    );




    @POST("api-v7/email/send")
    Call<ResponseBody> sendContactUsEmail
            (@Body JsonObject contactUsEmailRequest,
             @Header("Authorization") String authorization);

    @GET("api/exchangeRates")
    @IgnoreKeyCloakAuth
    Object getCurrenciesExchangeRate(Continuation<? super Response<CurrencyInfoApiResponse>> continuation);

    @GET("api/browse-listing")
    Call<BrowseByCategoryModel> getBrowseByCategoryData(@Query("purpose") String purpose);

    /**
     * A null lang, authToken or category drops that query parameter or header instead of sending
     * an empty one.
     */
    @IgnoreHumbucker
    @IgnoreKeyCloakAuth
    @Headers({"Cache-control: no-cache"})
    @GET("mybayut/wp-json/bayutapi/v2/latest")
    Call<List<BlogItemModel>> getBlogItemsList(@Query("lang") String lang, @Header("Authorization") String authToken, @Query("category") String category);

    /**
     * Sends one log entry of the given type, e.g. the stack trace of a failed blog request.
     */
    @IgnoreHumbucker
    @POST("api/logs/{logType}")
    Call<ResponseBody> addLogs(@Path("logType") String logType, @Query("isError") boolean isError, @Body String responseBody);

    /**
     * Retrofit sends the converted body under this declared text/plain media type.
     */
    @Headers({
            "Content-Type: text/plain"
    })
    @POST("api/notifications/track/")
    Call<ResponseBody> sendOneSignalTrackingInformation(@Body JsonObject object);

    /**
     * The URL given at call time replaces the base URL, and slug, q and result are appended as
     * query parameters.
     */
    @GET
    Call<OmniQueryFilters> getFilterAttributesFromSlug(@Url String url, @Query("slug") String slug, @Query("q") String query, @Query("result") String method);


    /**
     * The leading slash resolves against the host root, dropping any path in the base URL, and the
     * map is converted into the request body.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/api/resetPassword?")
    Call<ResponseBody> forgetPassword(@Body HashMap<String, String> user);

    /**
     * The map's entries form the request body and the reply is parsed into UserDataInfo; the three
     * calls below follow the same shape.
     */
    @AllowStratCookieCache
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/api/login")
    Call<UserDataInfo> login(@Body HashMap<String, String> user);

    @AllowStratCookieCache
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/api/implicitRegister/")
    Call<UserDataInfo> implicitRegister(@Body HashMap<String, String> user);

    @AllowStratCookieCache
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/api/loginWithGoogle")
    Call<UserDataInfo> loginWithGoogle(@Body JsonObject tokenIdObject);

    @AllowStratCookieCache
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/api/loginWithFacebook")
    Call<UserDataInfo> loginWithFacebook(@Body HashMap<String, String> accessToken);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/api/logout")
    Call<ResponseBody> logout(@Body HashMap<String, String> userId);

    /**
     * Without a leading slash, this path resolves relative to the base URL, unlike the
     * root-relative path of forgetPassword.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/resetPassword")
    Call<ResponseBody> resetPassword(@Body JsonObject emailPayload);

    @GET("api/areaGuideLink")
    @Headers({"Cache-control: no-cache"})
    Call<JsonObject> getAreaAndBuildingGuides(@Header("accept-language") String acceptLang, @Query("locationSlug") String locationSlug);

    /**
     * Subscribe and unsubscribe take the same payload and Accept-Language header and differ only
     * in their path.
     */
    @Headers({
         "Content-Type: application/json"
    })
    @POST("api/notifications/subscribe/")
    Call<JsonObject> subscribeDeviceForNotifications(@Body JsonObject pushNotificationAuthPayload, @Header("Accept-Language") String currentLang);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("api/notifications/unsubscribe/")
    Call<JsonObject> unsubscribeDeviceForNotifications(@Body JsonObject pushNotificationAuthPayload, @Header("Accept-Language") String currentLang);

}
