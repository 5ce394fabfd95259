/*
 * Gathers the constants and small helpers used to build API calls: integer request-type codes,
 * controller and action name strings, endpoint base URLs read from Configuration, parameter,
 * cookie and error-message strings, and image URL assembly. The two sort helpers translate in
 * opposite directions between the sort keys held in Configuration and the sort strings sent to the
 * API, using POPULARITY, PRICE and NEWEST as the shared vocabulary. getImageUrl joins
 * Configuration.API7_IMAGE_URL, an image value, a size from Api7ImageSizeEnums and IMAGE_EXTENSION
 * into one address. Everything is static, so no instance or call order is needed.
 */
package com.talrinia.common.util;

import com.talrinia.common.enums.Api7ImageSizeEnums;
import com.talrinia.common.preference.PreferenceHandler;

/**
 * Utils related to API information
 */
public class ApiUtilsBase {

    /**
     * Integer codes, one per kind of request. The values are not a sequence; they jump, for
     * example from 50 to 224 and to 34342. Code must compare against the named constants and must
     * not rely on ranges or ordering.
     */
    public static class ApiRequestTypes {
        public static final int SAVE_SEARCH = 1;
        public static final int SET_UP_ALERT = 2;
        public static final int IMPLICIT_REGISTER = 3;
        public static final int LOGOUT = 4;
        public static final int DEAL_OF_WEEK = 5;
        public static final int PROPERTY_DETAIL = 6;
        public static final int PROPERTY_SEARCH_INDEX = 7;
        public static final int PROPERTY_TRENDS = 8;
        public static final int PROPERTY_NEARBY = 9;
        public static final int FAVOURITE_PROPERTY_IDS = 10;
        public static final int MY_PROPERTIES = 11;
        public static final int HOT_PROPERTY = 12;
        public static final int SIGNATURE_PROPERTY = 13;
        public static final int DELETE_PROPERTY = 14;
        public static final int SHOW_HIDE_PROPERTY = 15;
        public static final int SUPER_HOT_PROPERTY = 16;
        public static final int PROPERTY_PRICE_INDICES = 17;
        public static final int FLOOR_PLAN_TREE = 18;
        public static final int SEARCH_COUNT = 20;
        public static final int FETCH_LOCATION = 21;
        public static final int GET_SAVED_SEARCHES = 22;
        public static final int RECOMMENDED_PROPERTIES_IDS = 23;
        public static final int RECOMMENDED_PROPERTIES_ALGOLIA = 24;
        public static final int TRACK_SEARCH_INTERACTION = 25;
        public static final int TRACK_PROPERTY_INTERACTION = 26;
        public static final int RESET_PASSWORD_RECOVERY =27;
        public static final int AGENT_DETAIL =28;
        public static final int OVATION_API =29;
        public static final int GET_ALL_SUBSCRIPTIONS =30;
        public static final int UPDATE_SUBSCRIPTION =31;
        public static final int ADD_TO_FAVOURITE =32;
        public static final int REMOVE_FROM_FAVOURITE =33;
        public static final int RECENT_VIEWED_PROPERTIES =34;
        public static final int GET_LATEST_NEWS =35;
        public static final int GET_PROJECT_HIGHLIGHTS =36;
        public static final int ZONEFACTOR_API =37;
        public static final int GET_INTERVIEW =38;
        public static final int REFRESH_PROPERTY =39;
        public static final int GET_MAP_BASED_SEARCH_RESULT =40;
        public static final int GET_PROPERTIES_BY_OBJECT_IDS_ALGOLIA =41;
        public static final int GET_AGENCY_ALGOLIA =42;
        public static final int PROPERTY_STATS =43;
        public static final int REACTIVATE_PROPERTY =44;
        public static final int UPLOAD_IMAGE =45;
        public static final int ANGI_API =46;
        public static final int AREA_AND_BUILDING_GUIDES_API =47;
        public static final int UPDATE_AD_STATUS =48;
        public static final int UPDATE_AD_PRODUCT =49;
        public static final int GET_COMMUTE_PROPERTIES_BY_OBJECT_IDS_ALGOLIA =50;
        public static final int BLOG_API =45;
        public static final int BROWSE_BY_CATEGORY =44;
        public static final int PURCHASE_CREDIT_QUOTA =224;
        public static final int GET_PRODUCT_DETAILS =291;
        public static final int DEACTIVATE_PROPERTY = 334;
        public static final int BUY_QUOT_CREDITS = 34342;
        public static final int FETCH_AD_FIRMSTATES = 464;
        public static final int FETCH_MY_ADS = 34545345;
        public static final int UPGRADE_PRODUCT = 31231;
        public static final int DETAIL_SEARCH = 101;
        public static final int FACEBOOK_LOGIN = 102;
        public static final int GOOGLE_LOGIN = 103;
        public static final int UPDATE_USER_SETTINGS = 104;
        public static final int DELETE_ACCOUNT = 105;
        public static final int LOGIN = 106;
        public static final int FILTER_PARMS_FROM_SLUG = 107;
        public static final int HIGHLIGHT_PROEPRTY = 108;
        public static final int SEND_VERIFICATION_CODE = 3442;
        public static final int VERIFY_PHONE_CODE = 3333;
        public static final int CHECK_IS_PHONE_VERIFIED = 452;
        public static final int NAFAZ_VERIFICATION = 66666;
        public static final int IS_USER_VERIFIED_BY_NAFAZ = 66667;
        public static final int GET_AGENT_QUOTA = 5442;
        public static final int REPORT_PROPERTY_LISTING = 2924;
        public static final int PLOT_FINDER = 2925;
        public static final int POST_TO_ZAMEEN = 100301;
        public static final int FETCH_STORY_AD_DETAILS = 1033;
        public static final int DELETE_STORY_AD = 1034;
        public static final int ADD_PROPERTY = 45636;
        public static final int ADD_STORY = 45637;
        public static final int GET_ZONE_FACTOR_BY_PRODUCT = 23232;
        public static final int FETCH_CITIES_ALGOLIA = 54421;
        public static final int FETCH_CITIES_ALGOLIA_BY_TITLE = 54422;
        public static final int VIDEOS_OF_CHANNEL = 54423;
        public static final int GET_AGENCY_ALGOLIA_BY_TITLE = 43332;
        public static final int GET_PRODUCT_CREDITS = 656633;
        public static final int FETCH_FEATURES = 45664;
        public static final int REDACTED = 10001;


    }

    /**
     * Controller names as plain strings, grouping endpoints by area such as user, property or
     * location.
     */
    public static class ApiController {
        public static final String USER = "user";
        public static final String PROPERTY = "property";
        public static final String PROJECT = "project";
        public static final String PROPERTY_SEARCH = "property_search";
        public static final String LOCATION = "location";
        public static final String MESSAGE = "messages";
        public static final String RETARGETING_CAMPAIGNS = "retargeting_campaigns";
        public static final String APP_AD_BANNER = "aap_add_banner";
        public static final String INDICES = "indices";
        public static final String STATS = "stats";
        public static final String NEWS = "news";
        public static final String INTERVIEWS = "interviews";
        public static final String SMC = "smc";
        public static final String ALERTS = "alerts";
        public static final String COMMON = "common";
        public static final String HOME_FINANCE = "home_finance";
        public static final String NEARBY = "nearby";
        public static final String TYPE = "type";

    }
    
    /**
     * Actions for the API7 backend, kept apart from ApiActions.
     */
    public static class API7Actions {

        /**
         * Unlike the ApiActions values, this is a slash-prefixed path rather than a bare action
         * name.
         */
        public static final String GET_SIMILAR_PROPERTY_ACTION = "/nfpage/async/getSimilarProperties";

    }

    /**
     * Action names as string identifiers. Many carry a short prefix such as ur_, pr_, lc_ or cmn_
     * as part of the value itself, so the exact string must be kept when editing.
     */
    public static class ApiActions {
        public static final String FB_LOGIN_REGISTER = "ur_fb_login_register";
        public static final String GET_CPML_PROJECTS_LIST = "get_new_projects_list";
        public static final String SEND_EMAIL = "ur_send_user_email";
        public static final String SEND_EMAIL_CONTACT_US = "contact_us";
        public static final String SEND_EMAIL_NOTIFICATION = "send_email_notification";
        public static final String SEND_INQUIRY = "send_inquiry";
        public static final String GET_PROPERTY_LIST = "get_property_list";
        public static final String GET_USER_PROPERTY_LIST = "get_user_property_list";
        public static final String ADD_UPDATE_PROPERTY = "pr_insert_update_property";
        public static final String LIST_PROPERTY_ADD = "add";
        public static final String IMAGE_UPLOAD = "pr_image_upload";
        public static final String DELETE_IMAGES_MULTIPLE = "pr_delete_image_multiple";
        public static final String DELETE_PROPERTY = "delete_property";
        public static final String UPDATE_FEATURES = "pr_update_features";
        public static final String REFRESH_PROPERTY = "set_listing_refresh";
        public static final String SET_LISTING_HOT = "set_listing_hot";
        public static final String SET_LISTING_UNHOT = "set_listing_unhot";
        public static final String SET_LISTING_SIGNATURE = "set_listing_signature";
        public static final String SET_LISTING_UNSIGNATURE = "set_listing_unhot";
        public static final String SHOW_HIDE_PROPERTY = "hide_unhide_property";
        public static final String SET_LISTING_SUPER_HOT = "set_listing_super_hot";
        public static final String GET_PRICE_INDEX = "in_get_index_matched_with_listings";
        public static final String AREA_UNIT_SETTINGS = "cmn_area_unit_settings";
        public static final String CURRENCY_SETTINGS = "cmn_currency_settings";
        public static final String CATEGORY_LOCATION_TRENDS = "get_category_loc_trends";
        public static final String GET_LISTING_QUANTITY_MESSAGE = "get_listing_quantity_msg";
        public static final String GET_PREMIUM_LISTING_QUOTA_MSG_NEW = "get_premium_listing_quota_msg_new";
        public static final String GET_PREMIUM_LISTING_QUOTA_MSG_BULK_NEW = "get_premium_listing_quota_msg_bulk_new";
        public static final String PRICE_CHECK_TOOL = "get_price_percentage_status_msg";
        public static final String GET_ALL_CITIES_LIST = "lc_get_cities_list";
        public static final String GET_ALL_FEATURES = "get_all_feature_list";
        public static final String USER_ROLES = "ur_get_user_roles";
        public static final String AGENCY_CITY_RESTRICTION = "get_agency_city_restriction";
        public static final String AGENCY_ZONE_BREAKDOWN = "get_agency_zone_break_down";
        public static final String GET_INTERVIEWS_LIST = "get_interviews_list";
        public static final String GET_LATEST_NEWS = "get_latest_news";
        public static final String SOCIAL_LOGIN_PLATFORM = "google_login";
        public static final String GOOGLE_LOGIN_REGISTER = "ur_social_login_register";
        public static final String SAVE_SEARCH = "insert_saved_search";
        public static final String MANAGE_ADD_EAMIL_ALERT = "add_email_alert";
        public static final String REGISTER_USER = "ur_register_user";
        public static final String LOGIN_USER = "ur_login_user";
        public static final String LOGOUT_USER = "ur_logout_user";
        public static final String UPDATE_USER_PROFILE = "update_user_profile";
        public static final String RECORD_PROPERTY_PHONE_VIEW = "record_property_phone_view";
        public static final String RECORD_PROPERTY_SMS_VIEW = "record_property_sms_view";
        public static final String PROPERTY_STATS = "get_my_property_stats";
        public static final String GET_VIDEO_CHANNELS = "get_channels_list";
        public static final String BROWSE_BY_CATEGORY = "browse_by_category";
        public static final String RECORD_CAMPAIGN_LEAD = "record_campaign_lead";
        public static final String RETARGETING_CAMPAIGN_DATA = "get_retargeting_campaign_data";
        public static final String RECORD_DOTW_STATS = "record_dotw_stats";
        public static final String RECORD_PROPERTY_IMPRESSION_AND_VIEWS = "record_property_impression_and_views";
        public static final String GET_APP_BANNER = "get_app_banners";
        public static final String GET_WELCOME_MESSAGE = "ms_get_app_wellcome_message";
        public static final String GET_SIMILAR_PROPERTIES = "get_similar_property_list";
        /**
         * Holds the string "1" rather than an action name.
         */
        public static final String LOAD_EXTRA_ATTRIBUTES = "1";       
    }


    /**
     * Declared static but not final, so it can be reassigned at runtime. getImageUrl reads it on
     * every call, so any change applies to all URLs built afterwards.
     */
    public static String IMAGE_EXTENSION = ".webp";
    /**
     * Each base-URL getter returns a Configuration constant unchanged, so endpoint addresses are
     * changed in Configuration, not here.
     */
    public static String getTobleroneBaseUrl(){
        return Configuration.BASE_URL_TOBLERONE ;
    }

    public static String getKeyCloakBaseUrl(){

        return Configuration.KEY_CLOAK_BASE_URL;
    }

    public static String getPlaceSeachBaseUrl(){

        return Configuration.PLACES_SEARCH_API;
    }

    public static String getApi7BaseUrl(){
        return Configuration.BASE_URL_API7;
    }

    /**
     * Returns the S3 upload base URL straight from Configuration, whatever handler is passed in.
     */
    public static String getS3BucketUploadImageBaseUrl(PreferenceHandler preferenceHandler){
        return Configuration.BASE_URL_TOBLERONE_S3_BUCKET;
    }

    /**
     * Fixed strings for error text, request parameter keys and cookie names, shared by the request
     * and response code.
     */
    public static final String MALFORMED_JSON = "malformed JSON";
    public static final String AUTH_KEY_PARAM = "auth_key";
    public static final String PROPERTY_PARAM = "property";
    public static final String PROPERTY_ID_PARAM = "property_id";
    public static final String INVALID_AUTH_TOKEN = "Invalid Auth Token";

    public static final String SOCKET = "Socket";
    public static final String CANCELED = "Canceled";

    public static final String COOKIE_BYT_SESSION = "byt_session";
    public static final String COOKIE = "byt_cd";

    /**
     * Sort values on the API side. getSelectedSortForApi produces them and getIndexForSelectedSort
     * matches against them. PRICE and NEWEST carry date-based strings, as the comments in those
     * methods note.
     */
    public static final String POPULARITY = "popularity";
    public static final String PRICE = "date_desc";
    public static final String NEWEST = "date_asc";

    public static final String COOKIE_SESSION = "session";
    public static final String IMAGE_REQUEST =  "image_request";

    /**
     * Maps a sort key from Configuration to the string the API expects by checking the keys in a
     * fixed order. selectedSort must not be null, because equals is called on it and a null
     * argument throws NullPointerException.
     */
    public static String getSelectedSortForApi(String selectedSort) {
        if (selectedSort.equals(Configuration.POPULARITY)) {
            return POPULARITY;
        } else if (selectedSort.equals(Configuration.PRICE_LOW_TO_HIGH)) {
            return PRICE;//price low to high for ui bhi value "date_desc"
        } else if (selectedSort.equals(Configuration.DATE_HIGH_TO_LOW)) {
            return NEWEST; //date high to low for ui bhi value "date_asc"
        }
        // Any unrecognised key, including an empty string, falls back to "popularity" rather than
        // failing.
        return POPULARITY;
    }

    /**
     * Reverse of getSelectedSortForApi: maps an API sort string back to its Configuration key, for
     * example "date_desc" to Configuration.PRICE_LOW_TO_HIGH. The argument must not be null, since
     * equals is called on it.
     */
    public static String getIndexForSelectedSort(String dropDownSelectedItem) {
        if (dropDownSelectedItem.equals(POPULARITY)) {
            return Configuration.POPULARITY;
        } else if (dropDownSelectedItem.equals(PRICE)) {
            return  Configuration.PRICE_LOW_TO_HIGH;// price low to high
        } else if (dropDownSelectedItem.equals(NEWEST)) {
            return Configuration.DATE_HIGH_TO_LOW;// date asc
        } else {
            // Unlike the forward mapping, an unknown value is returned unchanged rather than
            // defaulted. For example, "relevance" comes back as "relevance", so callers can
            // receive a value that is not a Configuration key.
            return dropDownSelectedItem;
        }
    }

    /**
     * Builds the address by plain concatenation: base URL, image value, a hyphen, the size value,
     * then the extension. For example, image value "123" with a size whose getValue() is "800x600"
     * gives API7_IMAGE_URL + "123-800x600.webp". A null imageValue is written into the result as
     * the text "null", and a null size enum throws NullPointerException.
     */
    public static String getImageUrl(Api7ImageSizeEnums api7ImageSizeEnums,String imageValue){
        return Configuration.API7_IMAGE_URL +imageValue +"-"+api7ImageSizeEnums.getValue()+IMAGE_EXTENSION;
    }

}
