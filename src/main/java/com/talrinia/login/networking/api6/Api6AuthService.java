package com.talrinia.login.networking.api6;

import com.talrinia.common.model.UserDetail;
import com.talrinia.common.model.UserRoles;
import com.talrinia.common.model.useraccounts.LicenseNumber;
import com.talrinia.common.model.useraccounts.UserDataInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import qw.d_2;
import qw.i0_2;

import sw.c_2;
import sw.e_2;
import sw.o_2;

/**
 * Every call is a form-encoded POST to index.php; the c and a fields choose the controller and
 * action on the server, so both must be set on each call.
 */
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
     * Repeats the interface constants for callers that read them through COMPANION; both sets must
     * stay equal.
     */
    Companion COMPANION = Companion.INSTANCE;

    @e_2
    @o_2(KEY_PATH)
    d_2<List<UserDataInfo>> register(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_NAME) String name,
            @c_2(KEY_EMAIL) String email,
            @c_2(KEY_PASSWORD) String password,
            @c_2(KEY_CELL) String cell,
            @c_2(KEY_LOAD_USER_SETTINGS) int loadUserSettingsInResponse
    );

    @e_2
    @o_2(KEY_PATH)
    d_2<List<UserDataInfo>> loginWithFacebook(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_FB_EMAIL) String fb_email,
            @c_2(KEY_FB_USERNAME) String fb_username,
            @c_2(KEY_FB_FIRST_NAME) String fb_first_name,
            @c_2(KEY_FB_LAST_NAME) String fb_last_name,
            @c_2(KEY_FB_USER_ID) String fb_user_id,
            @c_2(KEY_LOAD_USER_SETTINGS) boolean loadUserSettingsInResponse
    );


    /**
     * Suspend-style signature: the last parameter is the continuation, and Object is returned so
     * the call can suspend.
     */
    @e_2
    @o_2(KEY_PATH)
    Object login(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_EMAIL) String email,
            @c_2(KEY_PASSWORD) String password,
            @c_2(KEY_LOAD_USER_SETTINGS) boolean loadUserSettingsInResponse,
            ru.d_2<? super d_2<List<UserDataInfo>>> dReCall);

    @e_2
    @o_2(KEY_PATH)
    d_2<Object> forgot(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_EMAIL) String email,
            @c_2(KEY_LANGUAGE) String lang
    );

    @e_2
    @o_2(KEY_PATH)
    d_2<ResponseBody> logout(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_AUTH_KEY) String authkey
    );

    @e_2
    @o_2(KEY_PATH)
    d_2<UserDetail> getUserDetail(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_AUTH_KEY) String authKey,
            @c_2(KEY_LOAD_QUOTA) String quota
    );

    /**
     * The is_decimal flag goes as an int, unlike the String quota flag sent next to it.
     */
    @e_2
    @o_2(KEY_PATH)
    d_2<List<UserDetail>> getUserDetailList(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_AUTH_KEY) String authKey,
            @c_2(KEY_LOAD_QUOTA) String quota,
            @c_2(KEY_IS_DECIMAL) int isDecimal
    );

    @e_2
    @o_2(KEY_PATH)
    d_2<List<UserRoles>> getUserRoles(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_LANGUAGE) boolean loadTranslation
    );

    /**
     * The longer of two overloads: this one also sends phone, password, language and license
     * fields, and the field order differs between them.
     */
    @e_2
    @o_2(KEY_PATH)
    Object updateUserSettings(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_EMAIL) String email,
            @c_2(KEY_NAME) String name,
            @c_2(KEY_AUTH_KEY) String authKey,
            @c_2(KEY_CELL) String cell,
            @c_2(KEY_PHONE) String phone,
            @c_2(KEY_PASSWORD) String password,
            @c_2(KEY_CURRENCY_ID) String currencyId,
            @c_2(KEY_AREA_UNIT) String areaUnit,
            @c_2(KEY_LOAD_USER_SETTINGS) String loadUserSettings,
            @c_2(KEY_LANGUAGE) String language,
            @c_2(KEY_LICENSE) ArrayList<LicenseNumber> licenseNumbers, ru.d_2<? super i0_2<ResponseBody>> dReCall);

    /**
     * The shorter overload sends only the account basics and leaves out the password, phone,
     * language and license fields.
     */
    @e_2
    @o_2(KEY_PATH)
    Object updateUserSettings(
            @c_2(KEY_ACTION) String action,
            @c_2(KEY_CONTROLLER) String controller,
            @c_2(KEY_EMAIL) String email,
            @c_2(KEY_NAME) String name,
            @c_2(KEY_AUTH_KEY) String authKey,
            @c_2(KEY_CURRENCY_ID) String currencyId,
            @c_2(KEY_LOAD_USER_SETTINGS) String loadUserSettings,
            @c_2(KEY_AREA_UNIT) String areaUnit,
            @c_2(KEY_CELL) String cell,
            ru.d_2<? super i0_2<ResponseBody>> dReCall );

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

        /**
         * Single shared instance; the private constructor stops any other instance being made.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

    }
}
