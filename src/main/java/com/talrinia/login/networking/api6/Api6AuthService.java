/*
 * Retrofit interface for an account API where each request is a form-encoded POST to index.php,
 * and the a and c fields choose the action and controller. It covers registration, email and
 * Facebook login, password reset, logout, user detail and role lookups, and settings updates.
 * Methods return either a Retrofit Call to execute or enqueue, or, when they end in a
 * Continuation, the Kotlin suspend form whose Object return stands for the awaited result. The
 * nested Companion repeats every key constant as static fields.
 */
package com.talrinia.login.networking.api6;

import com.talrinia.common.model.UserDetail;
import com.talrinia.common.model.UserRoles;
import com.talrinia.common.model.useraccounts.LicenseNumber;
import com.talrinia.common.model.useraccounts.UserDataInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface Api6AuthService {
    String KEY_PATH = "index.php";
    String KEY_CONTROLLER = "c";
    String KEY_ACTION = "a";
    String KEY_EMAIL = "email";
    String KEY_PASSWORD = "password";
    String KEY_CURRENCY_ID = "currency_id";
    String KEY_CELL = "cell";
    String KEY_LANGUAGE = "lang";
    String KEY_AUTH_KEY = "auth_key";
    String KEY_PHONE = "phone";
    String KEY_LICENSE = "license";
    String KEY_AREA_UNIT = "area_unit";
    String KEY_NAME = "name";
    String KEY_LOAD_QUOTA = "load_quota";
    String KEY_IS_DECIMAL="is_decimal";

    String KEY_FB_USER_ID = "facebook_user_id";
    String KEY_FB_EMAIL = "fb_email";
    String KEY_FB_FIRST_NAME = "fb_first_name";
    String KEY_FB_LAST_NAME = "fb_last_name";
    String KEY_FB_USERNAME = "fb_username";
    String KEY_LOAD_USER_SETTINGS = "load_user_settings";

    /**
     * Gives Java callers the single Companion instance. Its fields copy the interface constants,
     * so a value changed in one set is not reflected in the other.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Registration sends load_user_settings as an int, while both login methods send a boolean.
     * Retrofit writes the int as its digits, for example 1 or 0.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Call<List<UserDataInfo>> register(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_NAME) String name,
            @Field(KEY_EMAIL) String email,
            @Field(KEY_PASSWORD) String password,
            @Field(KEY_CELL) String cell,
            @Field(KEY_LOAD_USER_SETTINGS) int loadUserSettingsInResponse
    );

    /**
     * Facebook login posts only the fb_ fields plus the routing pair, with no password. Like
     * register, it parses the reply as a list of UserDataInfo.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Call<List<UserDataInfo>> loginWithFacebook(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_FB_EMAIL) String fb_email,
            @Field(KEY_FB_USERNAME) String fb_username,
            @Field(KEY_FB_FIRST_NAME) String fb_first_name,
            @Field(KEY_FB_LAST_NAME) String fb_last_name,
            @Field(KEY_FB_USER_ID) String fb_user_id,
            @Field(KEY_LOAD_USER_SETTINGS) boolean loadUserSettingsInResponse
    );


    /**
     * Suspend login: Retrofit awaits the reply and resumes the continuation with the parsed list
     * of UserDataInfo. A non-2xx reply surfaces as an HttpException rather than a null list.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Object login(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_EMAIL) String email,
            @Field(KEY_PASSWORD) String password,
            @Field(KEY_LOAD_USER_SETTINGS) boolean loadUserSettingsInResponse,
            Continuation<? super List<UserDataInfo>> dReCall);

    /**
     * The password reset request sends lang with the email. The reply is parsed as an untyped
     * Object by the Retrofit instance's converter.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Call<Object> forgot(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_EMAIL) String email,
            @Field(KEY_LANGUAGE) String lang
    );

    /**
     * Logout needs only the auth key and hands back the raw body, which the caller must close.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Call<ResponseBody> logout(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_AUTH_KEY) String authkey
    );

    @FormUrlEncoded
    @POST(KEY_PATH)
    Call<UserDetail> getUserDetail(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_AUTH_KEY) String authKey,
            @Field(KEY_LOAD_QUOTA) String quota
    );

    /**
     * List-shaped counterpart of getUserDetail that also sends is_decimal as an int.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Call<List<UserDetail>> getUserDetailList(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_AUTH_KEY) String authKey,
            @Field(KEY_LOAD_QUOTA) String quota,
            @Field(KEY_IS_DECIMAL) int isDecimal
    );

    /**
     * loadTranslation is sent under the lang key, so Retrofit writes the text true or false there.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Call<List<UserRoles>> getUserRoles(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_LANGUAGE) boolean loadTranslation
    );

    /**
     * Full settings update, including phone, password and the license list. Retrofit sends one
     * license field for each list element, uses each element's toString value, and leaves null
     * arguments out of the form. The raw Response lets callers check the status code.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Object updateUserSettings(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_EMAIL) String email,
            @Field(KEY_NAME) String name,
            @Field(KEY_AUTH_KEY) String authKey,
            @Field(KEY_CELL) String cell,
            @Field(KEY_PHONE) String phone,
            @Field(KEY_PASSWORD) String password,
            @Field(KEY_CURRENCY_ID) String currencyId,
            @Field(KEY_AREA_UNIT) String areaUnit,
            @Field(KEY_LOAD_USER_SETTINGS) String loadUserSettings,
            @Field(KEY_LANGUAGE) String language,
            @Field(KEY_LICENSE) ArrayList<LicenseNumber> licenseNumbers, Continuation<? super Response<ResponseBody>> dReCall);

    /**
     * Shorter overload without phone, password, language or licenses. Callers must follow its
     * order, because area_unit and load_user_settings are swapped compared with the longer form.
     */
    @FormUrlEncoded
    @POST(KEY_PATH)
    Object updateUserSettings(
            @Field(KEY_ACTION) String action,
            @Field(KEY_CONTROLLER) String controller,
            @Field(KEY_EMAIL) String email,
            @Field(KEY_NAME) String name,
            @Field(KEY_AUTH_KEY) String authKey,
            @Field(KEY_CURRENCY_ID) String currencyId,
            @Field(KEY_LOAD_USER_SETTINGS) String loadUserSettings,
            @Field(KEY_AREA_UNIT) String areaUnit,
            @Field(KEY_CELL) String cell,
            Continuation<? super Response<ResponseBody>> dReCall );

    /**
     * The private constructor and INSTANCE keep this to one object, reached through COMPANION.
     */
    final class Companion {

        public static final String KEY_PATH = "index.php";
        public static final String KEY_CONTROLLER = "c";
        public static final String KEY_ACTION = "a";
        public static final String KEY_EMAIL = "email";
        public static final String KEY_PASSWORD = "password";
        public static final String KEY_CURRENCY_ID = "currency_id";
        public static final String KEY_CELL = "cell";
        public static final String KEY_LANGUAGE = "lang";
        public static final String KEY_AUTH_KEY = "auth_key";
        public static final String KEY_PHONE = "phone";
        public static final String KEY_LICENSE = "license";
        public static final String KEY_AREA_UNIT = "area_unit";
        public static final String KEY_NAME = "name";
        public static final String KEY_LOAD_QUOTA = "load_quota";
        public static final String KEY_IS_DECIMAL="is_decimal";

        public static final String KEY_FB_USER_ID = "facebook_user_id";
        public static final String KEY_FB_EMAIL = "fb_email";
        public static final String KEY_FB_FIRST_NAME = "fb_first_name";
        public static final String KEY_FB_LAST_NAME = "fb_last_name";
        public static final String KEY_FB_USERNAME = "fb_username";
        public static final String KEY_LOAD_USER_SETTINGS = "load_user_settings";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

    }
}
