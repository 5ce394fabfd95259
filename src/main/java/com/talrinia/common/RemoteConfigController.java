/*
 * Wraps Firebase Remote Config. The constructor takes the shared default instance and sets a
 * one-hour minimum fetch interval, fetchAndActivateValues pulls and activates new values and then
 * notifies a listener, and the getters read single flags by the string keys declared below. The
 * getters call FirebaseRemoteConfig.getInstance() themselves, so they return whatever values are
 * active on that default instance, whether or not fetchAndActivateValues has run. Before any
 * activation they return the library defaults, such as false for booleans and 0 for longs.
 */
package com.talrinia.common;

import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.interfaces.RemoteConfigListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

@Deprecated
public class RemoteConfigController {

    /**
     * Parameter names looked up in Remote Config. Changing a string here changes which remote
     * parameter callers read, so each must match the parameter name configured in Remote Config.
     */
    public static final String IS_NBS_ENABLED = "is_nbs_enabled";
    public static final String TRUESTIMATE_BOTTOM_BAR_ENABLED = "truestimate_bottom_bar_enabled";
    public static final String TRANSACTION_BOTTOM_BAR_ENABLED = "transactions_bottom_bar_enabled";
    public static final String IS_WHATSAPP_ENABLE = "enable_whatsapp_lead";
    public static final String IS_TRUCHECK_FIRST = "trucheck_first";
    public static final String IS_PHONE_LOGIN_ENABLE = "is_phone_login_enable";
    public static final String IS_ZONE_FACTOR_ENABLE = "is_zone_factor_enable";
    public static final String TEST_LOCATION_IDS = "test_location_ids";
    public static final String IS_LAND_ON_LAST_SEARCH_ON_HOME_ENABLED = "is_land_on_last_search_on_home_enabled";
    public static final String IS_MANAGE_PROPERTIES_ENABLED = "is_manage_properties_enabled";
    public static final String IS_AD_MANAGER_ON_SEARCH_RESULT_ENABLED = "is_ad_manager_on_search_result_enabled";
    public static final String IS_HOME_SCREEN_VARIANT_ONE_ENABLED = "is_home_screen_variant_1";
    public static final String IS_HOME_SCREEN_VARIANT_2 = "is_home_screen_variant_2";
    public static final String HOME_SCREEN_AD_DATA = "home_screen_ad_data";
    public static final String LAST_SEARCH_BANNER_DURATION = "last_search_banner_duration";
    public static final String IS_SHOW_PICASSO_GALLERY = "is_show_picasso_gallery";
    public static final String IS_SEARCH_PROPERTIES_ANIMATION_ENABLED = "is_search_properties_animation";
    public static final String SHOULD_SHOW_RESIDENCE_TYPE_FILTER = "show_residence_type_filter";
    public static final String RAIL_OFFER_DETAIL_ENABLED = "rail_offerdetail_enabled";
    public static final String IS_SWIPEABLE_DETAIL_VIEW_ENABLED = "swipeable_offerdetail";
    public static final String CALL_CTA_VIEW_TYPE = "call_cta_view_type";
    public static final String SHOULD_SHOW_SAMPLE_REPORT = "should_show_sample_report";
    public static final String TRU_ESTIMATE_REPOSITION_FEEDBACK = "report_feedback_variant";
    public static final String CUSTOM_INTEREST_RATE = "custom_interest_rate";
    public static final String CUSTOM_INTEREST_RATE_YEAR1 = "custom_interest_rate_year1";
    /**
     * Not a parameter key: this is the message passed to RemoteConfigListener.postValue when a
     * fetch ends, whether it succeeded or failed.
     */
    public static final String MSG_REQUEST_COMPLETED = "request_completed";
    public static final String TRU_ESTIMATE_SAMPLE_REPORT = "sample_report_id";
    public static final String IS_HOMEOWNERS_ENABLED = "is_homeowners_enabled";
    public static final String PROPERTY_AWARDS_URL = "property_awards_url";
    public static final String SWIPEABLE_NUDGE_SESSIONS = "swipeable_nudge_sessions";
    public static final String SWIPEABLE_NUDGE_LISTINGS = "swipeable_nudge_listings";
    public static final String IS_STORY_LEADS_ENABLED = "is_story_leads_enabled";
    public static final String IS_TRU_BROKER_STORIES_ENABLED = "is_stories_enabled";
    public static final String LPV_GPT_WIDGET_POSITION = "gpt_lpv_widget";
    public static final String PROPERTY_RECOMMENDER_V2 = "property_recommender_v2";
    public static final String DUBAI_TRANSACTIONS_RAIL = "dubai_transactions_rail";
    public static final String IS_SHOW_NEW_SERVICES_WITH_EXPLORE_BUTTON = "show_new_services_with_explore_button";
    public static final String OFF_PLAN_RAIL = "offplan_rail";
    public static final String OFFPLAN_RAIL_V2 = "offplan_rail_v2";
    public static final String LEADS_DASHBOARD_ENABLED = "enable_LMS_dashboard";
    public static final String B3DXB_2022_More = "B3DXB_2022_More";
    public static final String Bayut_Awards_2023 = "Bayut_Awards";
    public static final String Property_Awards_2022_More = "Property_Awards_2022_More";
    public static final String OFFPLAN_INLINE_CARD = "offplan_inline_card";
    public static final String ADCB_INTEREST_RATE = "adcb_mortgage_rate";
    public static final String IS_FACEBOOK_LOGIN_ENABLE = "is_facebook_login_enable";
    public static final String IS_GOOGLE_LOGIN_ENABLE = "is_google_login_enable";
    public static final String SILENT_LOGIN_VERSION = "silent_login_version";
    public static final String CONTACT_US_DATA = "contact_us_details";
    public static final String TRU_ESTIMATE_LPV_POSITION = "truestimate_lpv_position";
    public static final String IS_SHOW_MAP_SEARCH = "is_show_map_search";
    public static final String DEVELOPER_SORT_ENABLED = "developers_sort_enabled";
    public static final String SEARCH_INTERCEPTION = "search_interception";
    public static final String SEARCH_INTERCEPTION_VARIANT_1 = "variant_1";
    public static final String SEARCH_INTERCEPTION_VARIANT_2 = "variant_2";
    public static final String IS_EXCLUDE_LOCATION_ENABLED = "exclude_locations";
    public static final String INLINE_FILTER_REVISION = "inline_filter_v2";
    public static final String IS_QUICK_FILTERS_ENABLED = "quick_filters";
    public static final String IS_BOTTOM_NAVIGATION_ENABLED = "is_bottom_navigation_enabled";
    public static final String APP_ONBOARDING = "app_onboarding";
    public static final String ENABLE_NOTIFICATIONS_HUB = "enable_notifications_hub";
    public static final String ENABLE_PRICECHECK = "enable_pricecheck";
    public static final String BOTTOM_NAVIGATION_DATA = "bottom_navigation_data";
    public static final String HUMBUCKER_PROTECTION_STATUS = "humbucker_protection_status";
    public static final String ENABLE_LOAN_CALCULATOR = "enable_loan_calculator";
    public static final String IS_ENABLE_STORY_ADS_TAP_TARGET = "enable_story_ads_tap_target";
    public static final String SHOW_ON_BOARDING_TUTORIAL = "show_onboarding";
    public static final String IS_KEYCLOAK_ENABLED = "is_keycloak_auth_enabled";
    public static final String IS_APP_CHECK_ENABLED = "is_app_check_enabled";

    public static final String IN_APP_UPDATE_PRIORITY = "in_app_update_priority";

    public static final String IS_SHOW_LEADS_BUTTON_ON_LISTING_CARD = "is_leads_on_listing_card_enabled";
    public static final String IS_SHOW_LEADS_BUTTON_REVISION_1 = "is_show_leads_button_revision_1";
    public static final String SHOW_CARD_VIEW_CTA = "is_show_card_view_cta";
    public static final String SHOW_FEEDBACK_DIALOG = "is_show_user_feedback_dialog";
    public static final String SHOW_HIDE_ABOUT_US_HEADER = "should_hide_aboutus_header";
    public static final String STATS_ON_MY_PROPERTIES = "stats_on_my_properties";
    public static final String SHOW_PROPERTY_STATS = "show_property_stats";


    public static final String SHOW_FLOOR_PLAN_3D_LIVE = "show_floor_plan_3d_live";

    public static final String TRU_CHECK_PROPERTY_RADIUS = "tru_check_property_radius";
    public static final String SHOW_PRICE_INPUT_IN_POST_AD = "show_price_input_field";


    public static final String SHOW_NEW_PROJECTS = "is_show_project";
    public static final String IS_SHOW_INLINE_FILTERS = "is_show_inline_filters";

    /**
     * LoginPrompt
     */
    public static final String LOGIN_PROMPT_AFTER_CERTAIN_LEAD_COUNT = "lead_login_prompt";

    /**
     * The default instance, taken in the constructor. Only fetchAndActivateValues goes through
     * this field; the getters look the instance up again.
     */
    private FirebaseRemoteConfig remoteConfig;

    private final String TAG ;

        /**
         * Minimum fetch interval in seconds. 3600 s is one hour, so a fetchAndActivate call made
         * within an hour of the last fetch is served from cached values instead of the network.
         */
        private long CACHE_TIME_IN_SECONDS  =3600;

    /**
     * setConfigSettingsAsync returns a task that is not awaited, so the constructor can return
     * before the interval setting has been stored.
     */
    public RemoteConfigController() {
        TAG = "firebase_remote_config";

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds((getCacheExpiration()))
                .build());

    }

    private long getCacheExpiration() {
        return CACHE_TIME_IN_SECONDS;
    }

    /**
     * Reports back without passing the outcome: success and failure both post
     * MSG_REQUEST_COMPLETED. Callers learn only that the request ended and must read values
     * through the getters. A null listener is accepted and receives nothing.
     */
    public void fetchAndActivateValues(RemoteConfigListener remoteConfigListener) {
        Task fetchListener = remoteConfig.fetchAndActivate();
        // A complete listener runs for every outcome, including failure and cancellation.
        fetchListener.addOnCompleteListener(task -> {
            if (remoteConfigListener != null)
                remoteConfigListener.postValue(MSG_REQUEST_COMPLETED);
        });
        // This runs as well on failure, so a failed fetch posts MSG_REQUEST_COMPLETED twice: once
        // here and once from the complete listener.
        fetchListener.addOnFailureListener(e -> {
            if (remoteConfigListener != null)
                remoteConfigListener.postValue(MSG_REQUEST_COMPLETED);
        });
    }

    /**
     * Returns the active boolean for ENABLE_LOAN_CALCULATOR. The library gives false when the key
     * has no active value, and the local flag only mirrors that result.
     */
    public boolean isLoanCalculatorEnabled() {
        boolean enableLoanCalculator = false;
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (mFirebaseRemoteConfig.getBoolean(ENABLE_LOAN_CALCULATOR))
            enableLoanCalculator = true;
        return enableLoanCalculator;
    }

    /**
     * Same pattern as isLoanCalculatorEnabled, applied to the "is_stories_enabled" parameter.
     */
    public boolean isTruBrokerStoriesEnabled() {
        boolean isStoriesEnabled = false;
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (mFirebaseRemoteConfig.getBoolean(IS_TRU_BROKER_STORIES_ENABLED))
            isStoriesEnabled = true;
        return isStoriesEnabled;
    }

    /**
     * A string flag rather than a boolean. It is true only when the active value equals
     * GADataLayerEnums.VARIANT.getValue(), and any other string gives false. getString returns a
     * default string instead of null for a missing key, so equals is not called on null.
     */
    public boolean isTruEstimateBottomNavEnabled() {
        return FirebaseRemoteConfig.getInstance().getString(TRUESTIMATE_BOTTOM_BAR_ENABLED).equals(GADataLayerEnums.VARIANT.getValue());
    }

    /**
     * Returns the active long for LOGIN_PROMPT_AFTER_CERTAIN_LEAD_COUNT, or 0 when the key has no
     * active value.
     */
    public long showLoginPromptAfterCertainLeads(){
        return FirebaseRemoteConfig.getInstance().getLong(LOGIN_PROMPT_AFTER_CERTAIN_LEAD_COUNT);
    }
}
