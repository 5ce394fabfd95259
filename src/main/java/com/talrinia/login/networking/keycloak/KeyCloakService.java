/*
 * Declares the Retrofit endpoints for authentication and user-profile calls, resolved against the
 * base URL of the Retrofit instance that creates the service. Methods returning Object with a
 * trailing Continuation are Kotlin suspend functions, so they must run in a coroutine, and the
 * Response they yield does not throw on non-2xx codes, so the caller checks the status and error
 * body. Sign-in, refresh, account-status and verification calls all POST form fields to the same
 * protocol/openid-connect/token path and differ only in grant_type, type, action and the other
 * fields. Challenge, reservation and profile calls send a HashMap as the JSON body instead.
 */
package com.talrinia.login.networking.keycloak;

import com.talrinia.login.model.KeyCloakAccountStatusResponse;
import com.talrinia.login.model.KeyCloakAuthResponse;
import com.talrinia.networking.utils.IgnoreKeyCloakAuth;
import com.talrinia.networking.utils.Special401Handling;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.Call;

public interface KeyCloakService {

    // Refresh Token with coroutines
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    @IgnoreKeyCloakAuth
    Object refreshToken(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("scope") String scope,
            @Field("refresh_token") String refresh_token,
            Continuation<? super Response<KeyCloakAuthResponse>> continuation);

    /**
     * Blocking twin of refreshToken with the same form fields. The returned Call runs only when
     * the caller invokes execute(), which blocks the calling thread and cannot run on Android's
     * main thread, or enqueue(), which delivers the result to a callback.
     */
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    @IgnoreKeyCloakAuth
    Call<KeyCloakAuthResponse> refreshTokenSync(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("scope") String scope,
            @Field("refresh_token") String refresh_token);

    // Log Out with coroutines
    @IgnoreKeyCloakAuth
    @FormUrlEncoded
    @POST("protocol/openid-connect/logout")
    Object logout(
            @Field("client_id") String client_id,
            @Field("refresh_token") String refresh_token,
            Continuation<? super Response<JsonObject>> continuation

    );

    //Get Account Status with coroutines
    @IgnoreKeyCloakAuth
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object checkAccountStatus(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("email") String email,
            @Field("type") String type,
            Continuation<? super Response<KeyCloakAccountStatusResponse>> continuation
    );

    /**
     * Phone counterpart of checkAccountStatus: it sends scope and phone_number in place of email,
     * keeps grant_type, client_id and type, and parses the same response model.
     */
    @IgnoreKeyCloakAuth
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object checkAccountStatusWithPhone(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("scope") String scope,
            @Field("type") String type,
            @Field("phone_number") String phone_number,
            Continuation<? super Response<KeyCloakAccountStatusResponse>> continuation
    );


    //Login with social provider with coroutines
    @IgnoreKeyCloakAuth
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object loginWithSocialProvider(
            @Field("grant_type") String grant_type,
            @Field("subject_token_type") String subject_token_type,
            @Field("client_id") String client_id,
            @Field("subject_token") String subject_token,
            @Field("subject_issuer") String subject_issuer,
            @Field("scope") String scope,
            Continuation<? super Response<KeyCloakAuthResponse>> continuation
    );


    // Resend Phone Number code with coroutines
    @IgnoreKeyCloakAuth
    @Headers({"Content-Type: application/json"})
    @POST("passwordless-login/phone-number/resend-challenge")
    Object resendSmsCode(
            @Body HashMap<String, String> map,
            Continuation<? super Response<JsonObject>> continuation
    );

    // Resend  code with coroutines
    @IgnoreKeyCloakAuth
    @Headers({"Content-Type: application/json"})
    @POST("passwordless-login/email/resend-challenge")
    Object resendCode(
            @Body HashMap<String, String> map,
            Continuation<? super Response<JsonObject>> continuation
    );


    @Headers({"Content-Type: application/json"})
    @POST("user-profile/email/resend-challenge")
    Object resendCodeForEmailChange(
            @Body HashMap<String, String> map,
            Continuation<? super Response<JsonObject>> continuation
    );


    //Login with email with coroutines
    @IgnoreKeyCloakAuth
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object login(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("email") String email,
            @Field("password") String password,
            @Field("type") String type,
            @Field("scope") String scope,
            Continuation<? super Response<KeyCloakAuthResponse>> continuation

    );

    //Validate password with coroutines
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object isPasswordValid(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("type") String type,
            @Field("email") String email,
            @Field("password") String password,
            @Field("action") String action,
            Continuation<? super Response<JsonObject>> continuation
    );

    // Generate Phone Number Code with coroutines
    @IgnoreKeyCloakAuth
    @Headers({"Content-Type: application/json"})
    @POST("passwordless-login/phone-number/generate-challenge")
    Object generateSmsCode(
            @Body HashMap<String, String> map,
            Continuation<? super Response<JsonObject>> continuation
    );


    /**
     * Shares the user-profile/email prefix with resendCodeForEmailChange and
     * verifyCodeForEmailChange, and posts its string map as JSON.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user-profile/email/generate-challenge")
    Object generateOtpForEmailChange(
            @Body HashMap<String, String> map,
            Continuation<? super Response<JsonObject>> continuation
    );

    // Generate Email Code with coroutines
    @IgnoreKeyCloakAuth
    @Headers({"Content-Type: application/json"})
    @POST("passwordless-login/email/generate-challenge")
    Object generateCode(@Body HashMap<String, String> map,
                        Continuation<? super Response<JsonObject>> continuation
    );

    // Generate Reserve with Email Code with coroutines
    @Headers({"Content-Type: application/json"})
    @POST("user-reservation/email/create-reservation")
    Object reserveWithEmail(@Body HashMap<String, String> map,
                            Continuation<? super Response<ResponseBody>> continuation
    );

    // Generate Email Link with coroutines
    @IgnoreKeyCloakAuth
    @Headers({"Content-Type: application/json"})
    @POST("passwordless-login/email/generate-challenge")
    Object sendMagicLink(
            @Body HashMap<String, String> map,
            Continuation<? super Response<ResponseBody>> continuation);


    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object exchangeAuthCode(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("code") String code,
            @Field("scope") String scope, Continuation<? super Response<KeyCloakAuthResponse>> continuation
    );

    /**
     * Sends the code together with redirect_uri to the token path. sendMagicLink posts to the same
     * generate-challenge path as generateCode but returns the reply as a raw ResponseBody rather
     * than a parsed JsonObject.
     */
    @IgnoreKeyCloakAuth
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object loginWithMagicLink(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("code") String code,
            @Field("scope") String scope,
            @Field("redirect_uri") String redirect_uri,
            Continuation<? super Response<KeyCloakAuthResponse>> continuation
    );

    // Verify Email with coroutines
    @IgnoreKeyCloakAuth
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object verifyCode(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("email") String email,
            @Field("type") String type,
            @Field("action") String action,
            @Field("code") String code,
            @Field("password") String password,
            @Field("token") String token,
            @Field("scope") String scope,
            Continuation<? super Response<KeyCloakAuthResponse>> continuation
    );

    @IgnoreKeyCloakAuth
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object verifyOtpForLoginWithPhone(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("scope") String scope,
            @Field("type") String type,
            @Field("action") String action,
            @Field("phone_number") String phone_number,
            @Field("token") String token,
            @Field("code") String code,
            Continuation<? super Response<KeyCloakAuthResponse>> continuation
    );

    /**
     * Verifies the email-change code sent as a JSON map and parses the reply into the same
     * KeyCloakAuthResponse model as the token calls, whereas verifyPhoneNumber returns the raw
     * body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user-profile/email/verify-challenge")
    Object verifyCodeForEmailChange(
            @Body HashMap<String, String> map,
            Continuation<? super Response<KeyCloakAuthResponse>> continuation
    );

    // Verify Phone Number with coroutines
    @Headers({"Content-Type: application/json"})
    @POST("user-profile/phone-number/verify-challenge")
    Object verifyPhoneNumber(
            @Body HashMap<String, String> map,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Takes HashMap<String, Object> rather than a string map, so values such as numbers or nested
     * maps reach the converter unchanged.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user-profile/email/add-unverified")
    Object updateUserEmail(
            @Body HashMap<String, Object> map,
            Continuation<? super Response<ResponseBody>> continuation
    );


    // Deactivate Account
    @Headers({"Content-Type: application/json"})
    @POST("user-profile/deactivate-user")
    Object deactivateAccount(
            Continuation<? super Response<ResponseBody>> continuation
    );


    /**
     * Sends the new phone number as a string map and returns the raw ResponseBody, which the
     * caller reads and then closes.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user-profile/phone-number")
    Object updatePhoneNumber(
            @Body HashMap<String, String> map,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Posts the password fields as a JSON string map to the credentials path and returns the raw
     * body.
     */
    @POST("user-profile/credentials/password")
    @Headers({"Content-Type: application/json"})
    @Special401Handling
    Object changePassword(
            @Body HashMap<String, String> map,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Like updateUserEmail, it takes a HashMap<String, Object>, so attribute values need not be
     * strings, and the reply comes back as a raw ResponseBody.
     */
    @POST("user-profile/attributes")
    @Headers({"Content-Type: application/json"})
    Object updateUserProfile(
            @Body HashMap<String, Object> map,
            Continuation<? super Response<ResponseBody>> continuation
    );

}
