package com.talrinia.login.networking.keycloak;

import com.talrinia.login.model.KeyCloakAccountStatusResponse;
import com.talrinia.login.model.KeyCloakAuthResponse;
import com.talrinia.networking.utils.IgnoreKeyCloakAuth;
import com.talrinia.networking.utils.Special401Handling;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.ResponseBody;

import qy.d_2;

import x00.g0_2;

import z00.a_2;
import z00.c_2;
import z00.e_2;
import z00.k_2;
import z00.o_2;

public interface KeyCloakService {

    // Refresh Token with coroutines
    @e_2
    @o_2("protocol/openid-connect/token")
    @IgnoreKeyCloakAuth
    Object refreshToken(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("scope") String scope,
            @c_2("refresh_token") String refresh_token,
            d_2<? super g0_2<KeyCloakAuthResponse>> continuation);

    /**
     * Blocking twin of refreshToken, usable where a coroutine cannot run, such as inside an
     * interceptor.
     */
    @e_2
    @o_2("protocol/openid-connect/token")
    @IgnoreKeyCloakAuth
    x00.d_2<KeyCloakAuthResponse> refreshTokenSync(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("scope") String scope,
            @c_2("refresh_token") String refresh_token);

    // Log Out with coroutines
    @IgnoreKeyCloakAuth
    @e_2
    @o_2("protocol/openid-connect/logout")
    Object logout(
            @c_2("client_id") String client_id,
            @c_2("refresh_token") String refresh_token,
            d_2<? super g0_2<JsonObject>> continuation

    );

    //Get Account Status with coroutines
    @IgnoreKeyCloakAuth
    @e_2
    @o_2("protocol/openid-connect/token")
    Object checkAccountStatus(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("email") String email,
            @c_2("type") String type,
            d_2<? super g0_2<KeyCloakAccountStatusResponse>> continuation
    );

    /**
     * Phone variant of the status check, sending phone_number and scope instead of email.
     */
    @IgnoreKeyCloakAuth
    @e_2
    @o_2("protocol/openid-connect/token")
    Object checkAccountStatusWithPhone(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("scope") String scope,
            @c_2("type") String type,
            @c_2("phone_number") String phone_number,
            d_2<? super g0_2<KeyCloakAccountStatusResponse>> continuation
    );


    //Login with social provider with coroutines
    @IgnoreKeyCloakAuth
    @e_2
    @o_2("protocol/openid-connect/token")
    Object loginWithSocialProvider(
            @c_2("grant_type") String grant_type,
            @c_2("subject_token_type") String subject_token_type,
            @c_2("client_id") String client_id,
            @c_2("subject_token") String subject_token,
            @c_2("subject_issuer") String subject_issuer,
            @c_2("scope") String scope,
            d_2<? super g0_2<KeyCloakAuthResponse>> continuation
    );


    // Resend Phone Number code with coroutines
    @IgnoreKeyCloakAuth
    @k_2({"Content-Type: application/json"})
    @o_2("passwordless-login/phone-number/resend-challenge")
    Object resendSmsCode(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<JsonObject>> continuation
    );

    // Resend  code with coroutines
    @IgnoreKeyCloakAuth
    @k_2({"Content-Type: application/json"})
    @o_2("passwordless-login/email/resend-challenge")
    Object resendCode(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<JsonObject>> continuation
    );


    @k_2({"Content-Type: application/json"})
    @o_2("user-profile/email/resend-challenge")
    Object resendCodeForEmailChange(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<JsonObject>> continuation
    );


    //Login with email with coroutines
    @IgnoreKeyCloakAuth
    @e_2
    @o_2("protocol/openid-connect/token")
    Object login(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("email") String email,
            @c_2("password") String password,
            @c_2("type") String type,
            @c_2("scope") String scope,
            d_2<? super g0_2<KeyCloakAuthResponse>> continuation

    );

    //Validate password with coroutines
    @e_2
    @o_2("protocol/openid-connect/token")
    Object isPasswordValid(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("type") String type,
            @c_2("email") String email,
            @c_2("password") String password,
            @c_2("action") String action,
            d_2<? super g0_2<JsonObject>> continuation
    );

    // Generate Phone Number Code with coroutines
    @IgnoreKeyCloakAuth
    @k_2({"Content-Type: application/json"})
    @o_2("passwordless-login/phone-number/generate-challenge")
    Object generateSmsCode(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<JsonObject>> continuation
    );


    /**
     * Unlike the passwordless endpoints, this needs an authenticated user, so auth is not skipped.
     */
    @k_2({"Content-Type: application/json"})
    @o_2("user-profile/email/generate-challenge")
    Object generateOtpForEmailChange(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<JsonObject>> continuation
    );

    // Generate Email Code with coroutines
    @IgnoreKeyCloakAuth
    @k_2({"Content-Type: application/json"})
    @o_2("passwordless-login/email/generate-challenge")
    Object generateCode(@a_2 HashMap<String, String> map,
                        d_2<? super g0_2<JsonObject>> continuation
    );

    // Generate Reserve with Email Code with coroutines
    @k_2({"Content-Type: application/json"})
    @o_2("user-reservation/email/create-reservation")
    Object reserveWithEmail(@a_2 HashMap<String, String> map,
                            d_2<? super g0_2<ResponseBody>> continuation
    );

    // Generate Email Link with coroutines
    @IgnoreKeyCloakAuth
    @k_2({"Content-Type: application/json"})
    @o_2("passwordless-login/email/generate-challenge")
    Object sendMagicLink(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<ResponseBody>> continuation);


    /**
     * Trades an authorization code for tokens without redirect_uri; it is also the only code
     * exchange here that keeps auth handling.
     */
    @e_2
    @o_2("protocol/openid-connect/token")
    Object exchangeAuthCode(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("code") String code,
            @c_2("scope") String scope, d_2<? super g0_2<KeyCloakAuthResponse>> continuation
    );

    /**
     * Sends the redirect_uri with the code; it has to match the one used when the link was issued.
     */
    @IgnoreKeyCloakAuth
    @e_2
    @o_2("protocol/openid-connect/token")
    Object loginWithMagicLink(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("code") String code,
            @c_2("scope") String scope,
            @c_2("redirect_uri") String redirect_uri,
            d_2<? super g0_2<KeyCloakAuthResponse>> continuation
    );

    // Verify Email with coroutines
    @IgnoreKeyCloakAuth
    @e_2
    @o_2("protocol/openid-connect/token")
    Object verifyCode(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("email") String email,
            @c_2("type") String type,
            @c_2("action") String action,
            @c_2("code") String code,
            @c_2("password") String password,
            @c_2("token") String token,
            @c_2("scope") String scope,
            d_2<? super g0_2<KeyCloakAuthResponse>> continuation
    );

    /**
     * The token field is expected to be the challenge token returned when the SMS code was
     * generated.
     */
    @IgnoreKeyCloakAuth
    @e_2
    @o_2("protocol/openid-connect/token")
    Object verifyOtpForLoginWithPhone(
            @c_2("grant_type") String grant_type,
            @c_2("client_id") String client_id,
            @c_2("scope") String scope,
            @c_2("type") String type,
            @c_2("action") String action,
            @c_2("phone_number") String phone_number,
            @c_2("token") String token,
            @c_2("code") String code,
            d_2<? super g0_2<KeyCloakAuthResponse>> continuation
    );

    /**
     * Returns fresh tokens, since the email inside the current token changes.
     */
    @k_2({"Content-Type: application/json"})
    @o_2("user-profile/email/verify-challenge")
    Object verifyCodeForEmailChange(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<KeyCloakAuthResponse>> continuation
    );

    // Verify Phone Number with coroutines
    @k_2({"Content-Type: application/json"})
    @o_2("user-profile/phone-number/verify-challenge")
    Object verifyPhoneNumber(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<ResponseBody>> continuation
    );

    /**
     * Takes Object values, so the JSON body can hold non-string fields.
     */
    @k_2({"Content-Type: application/json"})
    @o_2("user-profile/email/add-unverified")
    Object updateUserEmail(
            @a_2 HashMap<String, Object> map,
            d_2<? super g0_2<ResponseBody>> continuation
    );


    // Deactivate Account
    @k_2({"Content-Type: application/json"})
    @o_2("user-profile/deactivate-user")
    Object deactivateAccount(
            d_2<? super g0_2<ResponseBody>> continuation
    );


    /**
     * Authenticated call; verifyPhoneNumber then confirms the change.
     */
    @k_2({"Content-Type: application/json"})
    @o_2("user-profile/phone-number")
    Object updatePhoneNumber(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<ResponseBody>> continuation
    );

    @o_2("user-profile/credentials/password")
    @k_2({"Content-Type: application/json"})
    @Special401Handling
    Object changePassword(
            @a_2 HashMap<String, String> map,
            d_2<? super g0_2<ResponseBody>> continuation
    );

    /**
     * Object values allow nested or non-string profile attributes in the JSON body.
     */
    @o_2("user-profile/attributes")
    @k_2({"Content-Type: application/json"})
    Object updateUserProfile(
            @a_2 HashMap<String, Object> map,
            d_2<? super g0_2<ResponseBody>> continuation
    );

}
