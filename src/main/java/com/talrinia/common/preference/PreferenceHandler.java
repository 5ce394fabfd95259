/*
 * Persists app settings, flags, counters, cached JSON and session identifiers through one
 * Preference wrapper built in the constructor, and exposes them as typed getter and setter pairs.
 * Each getter passes a default to the wrapper, and that default sets first-run behaviour:
 * show-once prompts such as the onboarding flags default to true until a setter stores false.
 * Model objects such as purposes, cities, property statuses and ad info are written as JSON with
 * Gson and parsed back on read. Several keys are built at call time from a base key plus a
 * property id, tab name, user id or day number, so one method family serves many stored entries.
 */
package com.talrinia.common.preference;

import android.content.Context;
import android.text.TextUtils;

import com.talrinia.common.enums.DataSyncEnums;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.FeedbackStatus;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.MyPropertyStatus;
import com.talrinia.common.model.PurposeModel;
import com.talrinia.common.model.legion.PermittedActionsResponseModel;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Each instance wraps its own Preference built from the Context it is given, and the cached fields
 * below belong to that instance only.
 */
public class PreferenceHandler {

    /**
     * The string value of each key constant, not its Java name, is what gets stored. Changing a
     * value means the code no longer reads data saved under the old string; for example
     * PREF_COUNT_APP_LAUNCHES is stored as PREF_COUNT_APPP_LAUNCHES.
     */
    public final String FAVOURITE_SYNC_STATUS = "favourite_sync_status";
    /**
     * Joined directly with a property id, with no separator, to key that property's status list
     * JSON.
     */
    public final String MY_PROPERTY_STATUSES = "my_property_status";
    public static final String PREF_SHOW_LISTING_HEALTH_TAP_TARGET = "pref_show_listing_health_tap_target";
    public static final String PREF_SHOW_CREDIT_ONBOARDING = "pref_show_credit_onboarding";
    public static final String PREF_SHOW_SELLER_MODE_ONBOARDING = "pref_show_seller_mode_onboarding";
    public static final String PREF_SHOW_POST_AD_BUTTON_ANIMATION = "pref_show_post_ad_button_animation_for_seller";
    public static final String PREF_SHOW_SELLER_POST_AD_BUTTON_ANIMATION = "pref_show_seller_post_ad_button_animation_for_seller";
    public static final String ONE_SIGNAL_EMAIL_SUBSCRIPTION = "ONE_SIGNAL_EMAIL_SUBSCRIPTION";
    public static final String PREF_ONE_SIGNAL_PLAYER_ID_SAVED_TO_SERVER = "PREF_ONE_SIGNAL_PLAYER_ID_SAVED";
    public static final String UPDATE_FAV_REQUIRED = "UDPATE_FAV_REQUIRED";
    public static final String PREF_COUNT_HOME_TAP_TARGET = "PREF_COUNT_HOME_TAP_TARGET";
    public static final String PREF_PROP_DETAIL_TAP_TARGET_SHOWN = "PREF_PROP_DETAIL_TAP_TARGET_SHOWN";
    public static final String PREF_COUNT_MY_PROPERTY_TAP_TARGET = "PREF_COUNT_MY_PROPERTY_TAP_TARGET";
    public static final String PREF_COUNT_MY_DRAFT_PROPERTIES_COUNT = "PREF_COUNT_MY_DRAFT_PROPERTIES_COUNT";
    public static final String PREF_COUNT_MY_PROPERTIES_COUNT = "PREF_COUNT_MY_PROPERTIES_COUNT";
    public static final String PREF_COUNT_APP_LAUNCHES = "PREF_COUNT_APPP_LAUNCHES";
    public static final String PREF_COUNT_NAVIGATION_DRAWER_TAP_TARGET = "PREF_COUNT_NAVIGATION_DRAWER_TAP_TARGET";
    public static final String PREF_COUNT_MY_DRAFT_PROPERTIES_TAP_TARGET = "PREF_COUNT_MY_DRAFT_PROPERTIES_TAP_TARGET";
    public static final String PREF_SHOW_TAP_TARGET_UPLOADED = "PREF_SHOW_TAP_TARGET_UPLOADED";
    public static final String PREF_SHOW_TAP_TARGET_DRAFT_ = "PREF_SHOW_TAP_TARGET_DRAFT_";
    public static final String PREF_IS_SELLER_SWITCH_ON = "PREF_IS_SELLER_SWITCH_ON";
    public static final String PREF_IS_SHOW_INTRODUCTORY_BOTTOM_SHEET = "PREF_IS_SHOW_INTRODUCTORY_BOTTOM_SHEET";
    public static final String PREF_SHOW_SELLER_SWITCH_UX = "PREF_SHOW_SELLER_SWITCH_UX";
    public static final String PREF_IS_SHOW_CALCULATOR_NEW_TAG = "PREF_IS_SHOW_CALCULATOR_NEW_TAG";
    public static final String PREF_IS_SHOW_VERIFIED_PHOTO_NEW_TAG = "PREF_IS_SHOW_VERIFIED_NEW_TAG";
    private static final String PREF_EXCLUDE_LOC_NEW_TAG = "prefExcludeLocNewTag1";
    public static final String PREF_IS_SHOW_VERIFIED_VIDEO_NEW_TAG = "PREF_IS_SHOW_VERIFIED_VIDEO_NEW_TAG";
    private static final String PREF_EXCLUDING_LOCATIONS_DIALOG_SHOWN = "excludingLocationDialogShown";
    public static final String PREF_TAP_TARGET_SHOWN = "tapTargetShown";
    public static final String PREF_VERIFIED_TAP_TARGET_SHOWN = "verifiedTapTargetShown";
    public static final String PREF_IS_SELLER_INTRO = "PREF_IS_SELLER_INTRO";
    public static final String PREF_IS_SCROLL_TO_POST_STORY = "PREF_IS_SCROLL_TO_POST_STORY";

    private static String PREF_ALREADY_GENERATED_LEADS = "already_generatd_leadsss";
    private static final String SHOULD_FETCH_LOGIN_DETAILS="should_fetch_login_details";
    private static final String SHOULD_FETCH_AGENT_DETAILS="should_fetch_agent_details";
    public static String LAST_VISIT_SELLER_HOME="last_visit_seller_home";

    public static final String PREF_WHATSAPP_NEW_BADGE_STATUS = "whatsapp_new_badge_status";
    /**
     * Every read and write in this class goes through this wrapper, which is assigned once in the
     * constructor.
     */
    private Preference preference = null;
    private final String COOKIES = "cookies";
    private final String USER_ID_PREF = "user_id_preference";
    private final String LANGUAGE = "pref_language";
    private final String LAST_SELECTED_SORT = "pref_last_selected_sort";
    private final String UUID = "unique_user_id";
    private final String AUTH_KEY = "auth_key";
    /**
     * userId, languageStr and lastSelectedSort mirror the last value seen. Setters write both the
     * field and storage, and getters overwrite the field from storage before returning it, so a
     * getter always reflects what is stored.
     */
    private long userId = 0;
    private String languageStr = "";
    private String lastSelectedSort = "";
    public static String S3_BUCKET_BASE_URL_KEY = "s3_server_base_url_key";
    public static String PSEUDO_USER_ID = "pseudo_user_id";
    private static final String PROPERTY_STATUS_BADGE_COUNT = "statusChangeCount";
    /**
     * Holds the permitted-actions JSON; while it is empty, getPermittedActionsMapping falls back
     * to a model built from the Context.
     */
    public final String PERMITTED_ACTIONS_MAP = "permitted_actions_map";
    private static final String DEVICE_ID = "device_id";
    public static final String PREF_USER_PHONE_NUMBER_VERIFIED = "is_user_phone_verified";
    public static final String PREF_USER_VERIFIED_PHONE_NUMBER = "user_phone_number";
    public static final String PREF_COPIED_DATA_UNIQUE_LEADS = "PREF_COPIED_DATA_UNIQUE_LEADS";
    public static final String PREF_COPIED_DATA_AREA_CONSTRAINT = "PREF_COPIED_DATA_AREA_CONSTRAINT";
    public static final String PREF_COPIED_DATA_OVATION = "PREF_COPIED_DATA_OVATION";
    public static final String PREF_USER_SELECTED_CITY = "user_selected_city";
    private static final String SHOULD_SHOW_TRU_BROKER_ONBOARDING = "should_show_tru_broker_onboarding";
    private final String ID_TOKEN_KEY = "id_token";
    private static final String SHOW_TRU_BROKER_STORIES_ONBOARDING = "show_tru_broker_stories_onboarding";
    private static final String SHOW_TRU_BROKER_DPV_STORIES_ONBOARDING = "show_tru_broker_dpv_stories_onboarding";
    private static final String SHOW_TRU_BROKER_PLAYER_ONBOARDING = "show_tru_broker_player_onboarding";
    public static String SHOW_AGENCY_STAFF_ONBOARDING="show_back_to_home_onboarding";

    private static final String PREF_USER_LAST_NUMBER="user_last_number";
    private static final String LISTING_STATES_SUMMARY="listing_states_summary";
    /**
     * Has the same string as SHOULD_SHOW_TRU_BROKER_ONBOARDING, but streak keys always append an
     * underscore and a number, so they stay separate from that flag.
     */
    private static final String SHOULD_SHOW_TRU_BROKER_STREAK="should_show_tru_broker_onboarding";
    private static final String SILENT_LOGIN_LOCAL_VERSION="silent_login_local_version";
    public static final String FB_INSTALL_EVENT="fb_install_event_sent";

    //region gpt
    private static String GPT_SESSION_ID = "gpt_session_id";
    /**
     * GPT keys hold the session id, a pseudo id, and the remaining message count, which defaults
     * to 3.
     */
    private static String GPT_PSEUDO_ID = "gpt_pseudo_id";
    private static String GPT_MESSAGE_LIMIT = "gpt_message_limit";
    /**
     * Stored as false once the initial logout is done; while the key is absent the logout counts
     * as still required.
     */
    private static String INITIAL_KEYCLOAK_LOGOUT = "initial_keycloak_logout";
    private final String CAN_LOG_LISTINGS_RANKING_TEST_EVENT = "can_log_listings_ranking_test_event";

    //endregion

    private static final String APP_VERSION="APP_VERSION";

    /**
     * Defaults to true, so the event may be logged until listingsRankingTestEventLogged stores
     * false. resetListingsRankingTestEventLogged removes the key, which brings the true default
     * back.
     */
    public boolean canLogListingsRankingTestEvent() {
        return preference.getBooleanFlagPrefrence(CAN_LOG_LISTINGS_RANKING_TEST_EVENT, true);
    }

    /**
     * Reads through getInteger, so it returns -1, not 0, before saveAppLaunched has ever run.
     */
    public int getAppLaunched() {
        return getInteger(PREF_COUNT_APP_LAUNCHES);
    }

    /**
     * Both parts must hold: the string stored under the bare tab name must equal the tab name,
     * ignoring case, and the tab's own flag must be true. For tabName "home", saveHomeTapTarget
     * sets key "home" to "home" and key "home_PREF_COUNT_HOME_TAP_TARGET" to the flag.
     */
    public boolean getHomeTapTarget(String tabName) {
        // The guard is needed because equalsIgnoreCase is called on tabName itself.
        if (tabName == null) {
            return false;
        }
        return tabName.equalsIgnoreCase(getString(tabName,null)) && preference.getBooleanFlagPrefrence(tabName + "_" + PREF_COUNT_HOME_TAP_TARGET, false);
    }

    public void saveAppLaunched() {
        // Reads with default 0 rather than getInteger's -1, so the first call stores 1 and later
        // calls store 2, 3 and so on.
        this.setInteger(PREF_COUNT_APP_LAUNCHES, preference.getIntegerPrefrence(PREF_COUNT_APP_LAUNCHES,0) + 1);
    }

    public void resetAppLaunched() {
        this.setInteger(PREF_COUNT_APP_LAUNCHES, 0);
    }

    /**
     * The marker string is written too; without it getHomeTapTarget returns false even when the
     * flag is true.
     */
    public void saveHomeTapTarget(boolean isShown, String tabName){
        this.setBool(tabName + "_" + PREF_COUNT_HOME_TAP_TARGET, isShown);
        this.setString(tabName, tabName);
    }

    public void resetHomeTapTarget(){
        this.setBool(PREF_COUNT_HOME_TAP_TARGET, false);
    }

    public void savePropertyStatsTapTargetShown(boolean isShown, String propertyId){
        this.setBool(propertyId + "_" + PREF_PROP_DETAIL_TAP_TARGET_SHOWN, isShown);
    }

    public void resetPropertyStatsTapTargetShown(boolean isShown){
        this.setBool(PREF_PROP_DETAIL_TAP_TARGET_SHOWN, isShown);
    }

    /**
     * The flag is per property: propertyId "p1" reads key "p1_PREF_PROP_DETAIL_TAP_TARGET_SHOWN".
     * Unlike the home and card variants, no marker string is checked here.
     */
    public boolean getPropertyStatsTapTargetShown(String propertyId){
        return this.isContainBool(propertyId + "_" + PREF_PROP_DETAIL_TAP_TARGET_SHOWN, false);
    }

    public void setIsShowSellerSwitchUX(boolean isShowSellerSwitchUX) {
        this.setBool(PREF_SHOW_SELLER_SWITCH_UX, isShowSellerSwitchUX);
    }

    public boolean isShowSellerSwitchUX() {
        return this.isContainBool(PREF_SHOW_SELLER_SWITCH_UX, false);
    }

    public void setIsSellerModeEnabled(boolean isShowSellerMode) {
        this.setBool(PREF_IS_SELLER_SWITCH_ON, isShowSellerMode);
    }

    public void setisScrollToPostStoryCell(boolean value) {
        this.setBool(PREF_IS_SCROLL_TO_POST_STORY, value);
    }


    /**
     * Defaults to true, so the scroll applies until false is stored.
     */
    public boolean isScrollTPostoStoryCell() {
        return this.isContainBool(PREF_IS_SCROLL_TO_POST_STORY, true);
    }

    public  void setShowSellerIntro(boolean value) {
        this.setBool(PREF_IS_SELLER_INTRO, value);
    }

    public boolean isShowSellerIntro() {
        return this.isContainBool(PREF_IS_SELLER_INTRO, false);
    }

    public boolean isSellerModeEnabled() {
        return this.isContainBool(PREF_IS_SELLER_SWITCH_ON, false);
    }

    public void setIsShowIntroductoryBottomSheet(boolean isShowIntroductoryBottomSheet) {
        this.setBool(PREF_IS_SHOW_INTRODUCTORY_BOTTOM_SHEET, isShowIntroductoryBottomSheet);
    }

    public boolean isShowIntroductoryBottomSheet() {
        // Defaults to true, so the sheet shows until setIsShowIntroductoryBottomSheet(false) is
        // called.
        return this.isContainBool(PREF_IS_SHOW_INTRODUCTORY_BOTTOM_SHEET, true);
    }

    public void setExcludingLocationDialogToBeShown(boolean isShowDialog) {
        this.setBool(PREF_EXCLUDING_LOCATIONS_DIALOG_SHOWN, isShowDialog);
    }

    public boolean isExcludeLocationAlertToBeShown() {
        // Defaults to true, so the alert shows until the setter stores false.
        return this.isContainBool(PREF_EXCLUDING_LOCATIONS_DIALOG_SHOWN, true);
    }


    public void setExcludeLocClicked(boolean isExcludeLocClicked) {
        this.setBool(PREF_EXCLUDE_LOC_NEW_TAG, isExcludeLocClicked);
    }

    public boolean isExcludeLocClicked() {
        return this.isContainBool(PREF_EXCLUDE_LOC_NEW_TAG, false);
    }

    public void saveTapTargetShown(boolean isShown) {
        this.setBool(PREF_TAP_TARGET_SHOWN, isShown);
    }

    public boolean getTapTargetShown() {
        return this.isContainBool(PREF_TAP_TARGET_SHOWN, false);
    }

    public void saveVerifiedTapTargetShown(boolean isShown) {
        this.setBool(PREF_VERIFIED_TAP_TARGET_SHOWN, isShown);
    }

    public boolean getVerifiedTapTargetShown() {
        return this.isContainBool(PREF_VERIFIED_TAP_TARGET_SHOWN, false);
    }

    public void setIsShowVerifiedCreditsPhotoNewTag(boolean isShowVerifiedCreditsPhotoNewTag){
        this.setBool(PREF_IS_SHOW_VERIFIED_PHOTO_NEW_TAG, isShowVerifiedCreditsPhotoNewTag);
    }

    public boolean isShowVerifiedCreditsPhotoNewTag() {
        // The new-tag flags default to true, so each tag appears until its setter stores false.
        // The photo, video and calculator tags each use their own key.
        return this.isContainBool(PREF_IS_SHOW_VERIFIED_PHOTO_NEW_TAG, true);
    }

    public void setIsShowVerifiedCreditsVideoNewTag(boolean isShowVerifiedCreditsVideoNewTag){
        this.setBool(PREF_IS_SHOW_VERIFIED_VIDEO_NEW_TAG, isShowVerifiedCreditsVideoNewTag);
    }

    public boolean isShowVerifiedCreditsVideoNewTag() {
        return this.isContainBool(PREF_IS_SHOW_VERIFIED_VIDEO_NEW_TAG, true);
    }

    public void setIsShowCalculatorNewTag(boolean isShowCalculatorNewTag){
        this.setBool(PREF_IS_SHOW_CALCULATOR_NEW_TAG, isShowCalculatorNewTag);
    }

    public boolean isShowCalculatorNewTag() {
        return this.isContainBool( PREF_IS_SHOW_CALCULATOR_NEW_TAG, true);
    }

    /**
     * purposeId must not be null, because equals is called on it. Only the for-sale id selects the
     * buy key; every other id reads the rent key. Returns null when nothing is cached.
     */
    public String getBrowseByCategoryResponse(String purposeId) {
        if(purposeId.equals(PurposeEnum.for_sale.getId())){
            return preference.getStringPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_BUY_RESPONSE, null);
        }
        return preference.getStringPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_RENT_RESPONSE, null);
    }

    public void setBrowseByCategoryResponse(String jsonStr, String purposeId) {
        if(purposeId.equals(PurposeEnum.for_sale.getId())){
            preference.saveStringInPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_BUY_RESPONSE, jsonStr);
        }else{
            preference.saveStringInPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_RENT_RESPONSE, jsonStr);
        }
    }

    /**
     * 0 means no sync recorded; the buy and rent split matches getBrowseByCategoryResponse.
     */
    public long getBrowseByCategorySyncTime(String purposeId) {
        if(purposeId.equals(PurposeEnum.for_sale.getId())){
            return preference.getLongPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_BUY_SYNC_TIME, 0);
        }
        return preference.getLongPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_RENT_SYNC_TIME, 0);
    }

    public void setBrowseByCategorySyncTime(long value, String purposeId) {
        if(purposeId.equals(PurposeEnum.for_sale.getId())){
            preference.saveIntegerLongPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_BUY_SYNC_TIME, value);
        }else{
            preference.saveIntegerLongPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_RENT_SYNC_TIME, value);
        }
    }

    /**
     * Purpose-independent cache under its own key. Reading or writing it never touches the buy or
     * rent entries.
     */
    public String getBrowseByCategoryResponse() {
        return preference.getStringPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_RESPONSE, null);
    }

    public void setBrowseByCategoryResponse(String jsonStr) {
        preference.saveStringInPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_RESPONSE, jsonStr);
    }

    public long getBrowseByCategorySyncTime() {
        return preference.getLongPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_SYNC_TIME, 0);
    }

    public void setBrowseByCategorySyncTime(long value) {
        preference.saveIntegerLongPrefrence(Configuration.PREF_BROWSE_BY_CATEGORY_SYNC_TIME, value);
    }

    /**
     * Returns an empty string until setAppVersionCode stores a value.
     */
    public String getAppVersionCode(){return preference.getStringPrefrence(APP_VERSION,"");}
    public void setAppVersionCode(String value){preference.saveStringInPrefrence(APP_VERSION,value);}
    public String getGaClientId() {
        return preference.getStringPrefrence(Configuration.PREF_GA_CLIENT_ID, "");
    }

    public void setGaClientId(String gaClientId) {
        preference.saveStringInPrefrence(Configuration.PREF_GA_CLIENT_ID, gaClientId);
    }

    /**
     * Stored JSON takes priority, and only an empty stored string falls back to the local object
     * built from the Context. Stored JSON that does not parse makes Gson throw out of this method.
     */
    public PermittedActionsResponseModel getPermittedActionsMapping(Context context) {
        String mapping = this.getString(PERMITTED_ACTIONS_MAP, "");
        Gson gson = new Gson();
        PermittedActionsResponseModel mapModel = null;

        if(!mapping.isEmpty()) {
            Type type = new TypeToken<PermittedActionsResponseModel>() {}.getType();
            mapModel = gson.fromJson(mapping, type);
        } else {
            mapModel = PermittedActionsResponseModel.getPermittedActionsLocalObject(context);
        }

        return mapModel;
    }

    public void savePermittedActionsMapping(String jsonStr) {
        this.setString(PERMITTED_ACTIONS_MAP, jsonStr);
    }

    /**
     * Defaults to true, so login details are fetched until false is saved. The agent-details flag
     * below follows the same pattern.
     */
    public Boolean getShouldFetchLoginDetails() {
        return preference.getBooleanFlagPrefrence(SHOULD_FETCH_LOGIN_DETAILS,true);
    }

    public void saveShouldFetchLoginDetails(Boolean value) {
        preference.saveBooleanFlagInPreference(SHOULD_FETCH_LOGIN_DETAILS,value);
    }

    public Boolean getShouldFetchAgentDetails() {
        return preference.getBooleanFlagPrefrence(SHOULD_FETCH_AGENT_DETAILS,true);
    }

    public void saveShouldFetchAgentDetails(Boolean value) {
        preference.saveBooleanFlagInPreference(SHOULD_FETCH_AGENT_DETAILS,value);
    }

    public int getAlreadyGeneratedLeadsCount() {
        return preference.getIntegerPrefrence(PREF_ALREADY_GENERATED_LEADS,0);
    }

    /**
     * Reads and then writes, starting from 0, so with nothing stored the first call stores 1.
     */
    public void incrementAlreadyGeneratedLeads() {
        int gainedLeadsCountingLocal = getAlreadyGeneratedLeadsCount();
        preference.saveIntegerInPrefrence(PREF_ALREADY_GENERATED_LEADS,gainedLeadsCountingLocal + 1);
    }

    /**
     * Returns -1 through getInteger when nothing has been saved; resetMyPropertiesCount stores 0
     * instead.
     */
    public int getMyPropertiesCount(){
        return getInteger(PREF_COUNT_MY_PROPERTIES_COUNT);
    };

    public void saveMyPropertiesCount(int myPropertiesCount){
        this.setInteger(PREF_COUNT_MY_PROPERTIES_COUNT, myPropertiesCount);
    };

    public void resetMyPropertiesCount(){
        this.setInteger(PREF_COUNT_MY_PROPERTIES_COUNT, 0);
    }

    /**
     * getLastUserNumber returns an empty string until this has been called.
     */
    public void setLastUserNumber(String userNumber){
         preference.saveStringInPrefrence(PREF_USER_LAST_NUMBER, userNumber);
    }

    public int getMyDraftPropertiesCount(){
        return getInteger(PREF_COUNT_MY_DRAFT_PROPERTIES_COUNT);
    };

    public void saveMyDraftPropertiesCount(int myDraftPropertiesCount){
        this.setInteger(PREF_COUNT_MY_DRAFT_PROPERTIES_COUNT, myDraftPropertiesCount);
    };

    /**
     * Writes the per-property flag and a marker string whose key and value are both the property
     * id; getPropertyCardEditTapTargetShown needs both. The draft and drawer variants write the
     * same marker key, so saving any one of them satisfies the marker check for all three.
     */
    public void savePropertyCardEditTapTargetShown(boolean tapTargetShown, String propertyId){
         this.setBool(propertyId + "_" + PREF_COUNT_MY_PROPERTY_TAP_TARGET, tapTargetShown);
         this.setString(propertyId, propertyId);
    }

    /**
     * Clears the same draft-properties count key that saveMyDraftPropertiesCount writes.
     */
    public void resetDrawerCount(){
        this.setInteger(PREF_COUNT_MY_DRAFT_PROPERTIES_COUNT, 0);
    }

    public void resetDrawerTapTarget(){
        this.setBool(PREF_COUNT_NAVIGATION_DRAWER_TAP_TARGET, false);
    }

    public void saveShowDraftPropertiesTapTarget(boolean value){
        this.setBool(PREF_SHOW_TAP_TARGET_DRAFT_, value);
    }

    public boolean isShowDraftTapTarget(){
        return this.isContainBool(PREF_SHOW_TAP_TARGET_DRAFT_, false);
    }

    public void saveShowUploadedPropertiesTapTarget(boolean value){
        this.setBool(PREF_SHOW_TAP_TARGET_UPLOADED, value);
    }

    public boolean isShowUploadedPropertiesTapTarget(){
        return this.isContainBool(PREF_SHOW_TAP_TARGET_UPLOADED, false);
    }

    public void resetMyPropertiesLaunched(){
        this.setBool(PREF_COUNT_MY_PROPERTY_TAP_TARGET, false);
    }

    /**
     * propertyId must not be null, because equalsIgnoreCase is called on it. There is no guard
     * here as there is in getHomeTapTarget.
     */
    public boolean getPropertyCardEditTapTargetShown(String propertyId){
         return propertyId.equalsIgnoreCase(getString(propertyId,null)) && this.isContainBool(propertyId + "_" + PREF_COUNT_MY_PROPERTY_TAP_TARGET, false);
    }

    public void savePropertyCardDraftEditTapTargetShown(boolean tapTargetShown, String propertyId){
        this.setBool(propertyId + "_" + PREF_COUNT_MY_DRAFT_PROPERTIES_TAP_TARGET, tapTargetShown);
        this.setString(propertyId,propertyId);
    }

    public void saveDrawerTapTarget(boolean tapTargetShown, String propertyId){
        this.setBool(propertyId + "_" + PREF_COUNT_NAVIGATION_DRAWER_TAP_TARGET, tapTargetShown);
        this.setString(propertyId, propertyId);
    }

    /**
     * Reads the flag straight from the wrapper instead of through isContainBool; either way the
     * default is false.
     */
    public boolean getDrawerTapTarget(String propertyId){
        return propertyId.equalsIgnoreCase(getString(propertyId,null)) && preference.getBooleanFlagPrefrence(propertyId + "_" + PREF_COUNT_NAVIGATION_DRAWER_TAP_TARGET, false);
    }

    public boolean getPropertyCardDraftEditTapTargetShown(String propertyId){
        return propertyId.equalsIgnoreCase(getString(propertyId,null)) && this.isContainBool(propertyId + "_" + PREF_COUNT_MY_DRAFT_PROPERTIES_TAP_TARGET, false);
    }

    public void setUniqueUserId(String uniqueUserId){
        this.setString(UUID, uniqueUserId);
    }

    public void setUserAuthKey(String authKey){
        this.setString(AUTH_KEY, authKey);
    }

    public void setUserIdTokenKey(String idTokenKey){
        this.setString(ID_TOKEN_KEY, idTokenKey);
    }

    /**
     * getUniqueUserId and getUserAuthKey return null when nothing has been stored.
     */
    public String getUniqueUserId(){
        return preference.getStringPrefrence(UUID, null);
    }

    public String getUserAuthKey(){
        return preference.getStringPrefrence(AUTH_KEY, null);
    }

    public String getLastUserNumber(){
        return preference.getStringPrefrence(PREF_USER_LAST_NUMBER,"");
    }

    /**
     * The Context is passed only to Preference; this class keeps no reference of its own to it.
     */
    public PreferenceHandler(Context context) {
        preference = new Preference(context);
    }

    /**
     * Exposes the wrapper so callers can reach keys that have no typed method here.
     */
    public Preference getPreference() {
        return preference;
    }

    /**
     * Only the user id is reset, to 0; every other stored key keeps its value.
     */
    public void removeAllValues() {
        setUserId(0);
    }

    /**
     * 0 means no stored user id. The cached field is refreshed from storage on every call.
     */
    public long getUserId() {
        this.userId = preference.getLongPrefrence(USER_ID_PREF, 0);
        return userId;
    }

    /**
     * The caller supplies the set that is returned when no cookies are stored.
     */
    public HashSet<String> getCookies(HashSet<String> defValue) {
        return preference.getStringHashSet(COOKIES, defValue);
    }

    public void setCookies(HashSet<String> cookies) {
        preference.saveStringSetInPrefrence(COOKIES, cookies);
    }

    public void setUserId(long id) {
        this.userId = id;
        preference.saveIntegerLongPrefrence(USER_ID_PREF, id);
    }

    /**
     * -1 is the fallback for any absent integer key, so callers can tell a key that was never set
     * from a stored 0.
     */
    public int getInteger(String key) {
        return preference.getIntegerPrefrence(key, -1);
    }

    public void setInteger(String key, int value) {
        preference.saveIntegerInPrefrence(key, value);
    }

    /**
     * Stores false under the caller's key to mark that sync as no longer needed; isDbSyncRequired
     * returns true for any key never saved this way.
     */
    public void saveIsDbSyncRequired(String key) {
        preference.saveBooleanFlagInPreference(key, false);
    }

    public boolean containsKey(String key){
       return preference.containsKey(key);
    }

    public boolean isDbSyncRequired(String key) {
        return preference.getBooleanFlagPrefrence(key, true);
    }

    /**
     * Both first-run setters write whatever key they are given, so the key decides which flag
     * changes. Their getters default to false.
     */
    public void setFirstRunWizardShown(String key, boolean value) {
        preference.saveBooleanFlagInPreference(key, value);
    }

    public void setFirstRun(String key, boolean value) {
        preference.saveBooleanFlagInPreference(key, value);
    }

    public boolean isFirstRun(String key) {
        return preference.getBooleanFlagPrefrence(key, false);
    }

    public boolean isFirstRunWizardShown(String key) {
        return preference.getBooleanFlagPrefrence(key, false);
    }

    public void setLanguage(String language) {
        languageStr = language;
        preference.saveStringInPrefrence(LANGUAGE, language);
    }

    public void setLastSelectedSort(String lastSelectedSort) {
        this.lastSelectedSort = lastSelectedSort;
        preference.saveStringInPrefrence(LAST_SELECTED_SORT, lastSelectedSort);
    }

    public String getLastSelectedSort(){
        // Falls back to Configuration.POPULARITY when no sort has been saved.
        lastSelectedSort = preference.getStringPrefrence(LAST_SELECTED_SORT, Configuration.POPULARITY);
        return lastSelectedSort;
    }

    public String getLanguage() {
        // Falls back to Configuration.DEFAULT_LANGUAGE when nothing has been saved.
        languageStr = preference.getStringPrefrence(LANGUAGE, Configuration.DEFAULT_LANGUAGE);
        return languageStr;
    }

    public Boolean isRTL() {
        // True only when the stored or default language matches LanguageEnum.PRIMARY_LANGUAGE,
        // ignoring case; any other value gives false.
        if (LanguageEnum.PRIMARY_LANGUAGE.getValue().equalsIgnoreCase(getLanguage())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * The sync times below default to 0, meaning no sync has been recorded.
     */
    public long getAdLastSyncTime() {
        return preference.getLongPrefrence(Configuration.PREF_AD_SYNC_TIME, 0);
    }

    public void setAdLastSyncTime(long value) {
        preference.saveIntegerLongPrefrence(Configuration.PREF_AD_SYNC_TIME, value);
    }

    public long getCitiesLastSyncTime() {
        return preference.getLongPrefrence(Configuration.PREF_CITIES_SYNC_TIME, 0);
    }

    public void setCitiesLastSyncTime(long value) {
        preference.saveIntegerLongPrefrence(Configuration.PREF_CITIES_SYNC_TIME, value);
    }

    public long getLastWelcomeMessageSyncTime() {
        return preference.getLongPrefrence(Configuration.PREF_WELCOME_MESSAGE_SYNC_TIME, 0);
    }

    public void setLastWelcomeMessageSyncTime(long value) {
        preference.saveIntegerLongPrefrence(Configuration.PREF_WELCOME_MESSAGE_SYNC_TIME, value);
    }

    public String getWelcomeMessage() {
        return preference.getStringPrefrence(Configuration.PREF_WELCOME_MESSAGE_MODEL, "");
    }

    public void setWelcomeMessage(String value) {
        preference.saveStringInPrefrence(Configuration.PREF_WELCOME_MESSAGE_MODEL, value);
    }

    /**
     * These generic accessors take any key, so a key passed here can overwrite one a typed method
     * uses.
     */
    public String getString(String key, String defValue) {
        return preference.getStringPrefrence(key, defValue);
    }

    /**
     * The one-argument form leaves the choice of default to Preference.
     */
    public String getString(String key) {
        return preference.getStringPrefrence(key);
    }

    public void setString(String key, String value) {
        preference.saveStringInPrefrence(key, value);
    }

    /**
     * Returns the stored boolean through the wrapper, with defValue as the fallback.
     */
    public boolean isContainBool(String key, boolean defValue) {
        return preference.getBooleanFlagPrefrence(key, defValue);
    }

    public boolean isContainBool(String key) {
        return preference.getBooleanFlagPrefrence(key, false);
    }

    public void setBool(String key, boolean value) {
        preference.saveBooleanFlagInPreference(key, value);
    }

    public void saveDetailOnBoarding(String key, boolean value) {
        this.setBool(key,  value);
    }

    /**
     * Plain string read with a default supplied by the caller; the key is whatever the caller
     * passes.
     */
    public String getLon(String key, String value) {
        return preference.getStringPrefrence(key, value);
    }

    /**
     * The flag is keyed by the raw reference number. setActionPerformed only stores true, so once
     * set it stays true unless the key is removed.
     */
    public boolean isActionPerformed(String propertyRefNo) {
        return preference.getBooleanFlagPrefrence(propertyRefNo, false);
    }

    public void setActionPerformed(String propertyRefNo) {
        preference.saveBooleanFlagInPreference(propertyRefNo, true);
    }

    public void setFavoritesPushed(boolean value) {
        preference.saveBooleanFlagInPreference(FAVOURITE_SYNC_STATUS, value);
    }

    public boolean isFavoritesPushed() {
        return preference.getBooleanFlagPrefrence(FAVOURITE_SYNC_STATUS, false);
    }

    public void setLastUpdateCheck(long value) {
        preference.saveIntegerLongPrefrence(Configuration.PREF_LAST_UPDATE_CHECK, value);
    }

    /**
     * Stores false, which turns isInitialKeyCloakLogoutRequired off from its true default.
     */
    public void setInitialKeyCloakLogoutPerformed(){
        preference.saveBooleanFlagInPreference(INITIAL_KEYCLOAK_LOGOUT, false);
    }

    public boolean isInitialKeyCloakLogoutRequired() {
        return  preference.getBooleanFlagPrefrence(INITIAL_KEYCLOAK_LOGOUT, true);
    }

    public long getLastUpdateCheck() {
        return preference.getLongPrefrence(Configuration.PREF_LAST_UPDATE_CHECK, 0);
    }

    /**
     * Reads JSON under MY_PROPERTY_STATUSES joined with the id. The empty default passes the null
     * check, and Gson returns null for an empty string, so callers get null when nothing is saved.
     */
    public ArrayList<MyPropertyStatus> getMyPropertyStatuses(String propertyId) {
        ArrayList<MyPropertyStatus> myPropertyStatuses = null;
        String myPropertyStatusJSON = this.getString(MY_PROPERTY_STATUSES + propertyId, "");
        if (myPropertyStatusJSON != null) {
            Gson gson = new Gson();
            Type collectionType = new TypeToken<List<MyPropertyStatus>>() {
            }.getType();
            myPropertyStatuses = gson.fromJson(myPropertyStatusJSON, collectionType);
        }
        return myPropertyStatuses;
    }

    /**
     * Maps property id to status. A later entry with the same property id overwrites an earlier
     * one, and an absent or empty list gives an empty map, never null.
     */
    public HashMap<String,String> getMyPropertyStatusesMap(String propertyId) {
        HashMap<String,String> map = new HashMap<>();
        ArrayList<MyPropertyStatus> myPropertyStatuses = getMyPropertyStatuses(propertyId);
        if(myPropertyStatuses != null && !myPropertyStatuses.isEmpty()){
            for(MyPropertyStatus myPropertyStatus : myPropertyStatuses){
                map.put(myPropertyStatus.getPropertyId(),myPropertyStatus.getStatus());
            }
        }
        return map;
    }


    /**
     * Writes the whole list as one JSON string and replaces any earlier list for the id. Gson
     * writes a null list as the text null, which reads back as null.
     */
    public void saveMyPropertyStatuses(ArrayList<MyPropertyStatus> myPropertyStatuses, String propertyId) {
        Gson gson = new Gson();
        String myPropertyStatusesJSON = gson.toJson(myPropertyStatuses);
        this.setString(MY_PROPERTY_STATUSES + propertyId, myPropertyStatusesJSON);
    }

    public long getLastSyncTime(DataSyncEnums syncType) {
        // When nothing is stored, the default is Configuration.PRE_SHIPPED_DB_SYNC_TIME parsed
        // with the 12-hour pattern shown, so a fresh install starts from that time rather than
        // from 0.
        return preference.getLongPrefrence(syncType.getValue(), DateUtils.convertTimeInMillis(Configuration.PRE_SHIPPED_DB_SYNC_TIME, "yyyy-MM-dd hh:mm a"));
    }

    public void setLastSyncTime(DataSyncEnums syncType) {
        // Records the current wall-clock time in milliseconds.
        preference.saveIntegerLongPrefrence(syncType.getValue(), System.currentTimeMillis());
    }

    public void resetLastSyncTime(DataSyncEnums syncType){
        // Stores 0 rather than removing the key, so getLastSyncTime then returns 0 and not the
        // pre-shipped default.
        preference.saveIntegerLongPrefrence(syncType.getValue(), 0);
    }

    public void resetListingsRankingTestEventLogged() {
        preference.remove(CAN_LOG_LISTINGS_RANKING_TEST_EVENT);
    }

    public void listingsRankingTestEventLogged() {
        preference.saveBooleanFlagInPreference(CAN_LOG_LISTINGS_RANKING_TEST_EVENT, false);
    }

    /**
     * Returns null, not an empty map, when nothing is stored. The location variant below follows
     * the same rule with its own key.
     */
    public HashMap<Integer, Integer> getPropertyTypeBasedAreaUnit() {
        String propertyBasedArea = preference.getStringPrefrence(Configuration.PREF_PROPERTY_TYPE_BASE_AREA, "");
        if (propertyBasedArea != null && !propertyBasedArea.equals("")) {
            Gson gson = new Gson();
            return gson.fromJson(propertyBasedArea, new TypeToken<HashMap<Integer, Integer>>() {}.getType());
        }
        return null;
    }

    public HashMap<Integer, Integer> getLocationPropertyTypeBasedAreaUnit() {
        String propertyBasedArea = preference.getStringPrefrence(Configuration.PREF_LOCATION_PROPERTY_TYPE_BASE_AREA, "");
        if (propertyBasedArea != null && !propertyBasedArea.equals("")) {
            Gson gson = new Gson();
            return gson.fromJson(propertyBasedArea, new TypeToken<HashMap<Integer, Integer>>() {}.getType());
        }
        return null;
    }

    /**
     * Gson writes the Integer keys as JSON strings, for example {"1":2}; the TypeToken in the
     * getters turns them back into Integers.
     */
    public void savePropertyTypeBasedAreaUnit(HashMap<Integer, Integer> propertyBasedAreaUnit) {
        Gson gson = new Gson();
        String propertyBasedAreaUnitJson = gson.toJson(propertyBasedAreaUnit);
        preference.saveStringInPrefrence(Configuration.PREF_PROPERTY_TYPE_BASE_AREA, propertyBasedAreaUnitJson);
    }
    public void saveLocationPropertyTypeBasedAreaUnit(HashMap<Integer, Integer> propertyBasedAreaUnit) {
        Gson gson = new Gson();
        String propertyBasedAreaUnitJson = gson.toJson(propertyBasedAreaUnit);
        preference.saveStringInPrefrence(Configuration.PREF_LOCATION_PROPERTY_TYPE_BASE_AREA, propertyBasedAreaUnitJson);
    }

    /**
     * Returns the raw JSON text of the LocationInfo saved by saveUserSelectedCity, not a parsed
     * object, or an empty string when none is saved.
     */
    public String getUserSelectedCity() {
        return preference.getStringPrefrence(PREF_USER_SELECTED_CITY, "");
    }

    /**
     * Returns -1 through getInteger when no count is stored for the id.
     */
    public int getPropertyStatusBadgeCount(String propertyId) {
        int count = getInteger(PROPERTY_STATUS_BADGE_COUNT + propertyId);
        Logger.d("BADGE__","pref_badge_count "+ count);
        return count;
    }

    public void setPropertyStatusBadgeCount(int count, String propertyId) {
        this.setInteger(PROPERTY_STATUS_BADGE_COUNT + propertyId, count);
    }

    /**
     * Falls back to the for-sale purpose when nothing is saved. getSelectedPurpose reads the same
     * key but returns null in that case.
     */
    public PurposeModel getUserSelectedPurpose() {
        PurposeModel purposeModel;
        String selectedPurposeJson = getString(Configuration.PREF_USER_SELECTED_PURPOSE,"");
        if(TextUtils.isEmpty(selectedPurposeJson)){
            purposeModel = PurposeEnum.for_sale.getValue();
        }else{
            purposeModel = new Gson().fromJson(selectedPurposeJson, PurposeModel.class);
        }
        return purposeModel;
    }

    public void saveUserSelectedPurpose(PurposeModel purposeModel) {
        // A null model is ignored, so the previous selection stays stored.
        if(purposeModel == null){
            return;
        }
        String purposeModelJson = new Gson().toJson(purposeModel);
        setString(Configuration.PREF_USER_SELECTED_PURPOSE, purposeModelJson);
    }

    public PurposeModel getSelectedPurpose() {
        PurposeModel purposeModel;
        String selectedPurposeJson = getString(Configuration.PREF_USER_SELECTED_PURPOSE,"");

        if(TextUtils.isEmpty(selectedPurposeJson)){
            return null;
        }else{
            purposeModel = new Gson().fromJson(selectedPurposeJson, PurposeModel.class);
        }

        return purposeModel;
    }

    public void saveUserSelectedCity(LocationInfo locationInfo) {
        if(locationInfo == null){
            return;
        }
        Gson gson = new Gson();
        String userSelectedCityJson = gson.toJson(locationInfo);
        preference.saveStringInPrefrence(PREF_USER_SELECTED_CITY, userSelectedCityJson);
    }

    public void setFeedbackStatus(FeedbackStatus feedbackStatus) {
        Gson gson = new Gson();
        String feedbackStatusJson = gson.toJson(feedbackStatus);
        preference.saveStringInPrefrence(Configuration.FEEDBACK_STATUS, feedbackStatusJson);
    }

    /**
     * cls names the class to build. Stored JSON is parsed as that class; with no JSON, an instance
     * comes from its public no-arg constructor. If the name is unknown, the cast fails, the JSON
     * is malformed or construction fails, a plain FeedbackStatus is returned instead.
     */
    public FeedbackStatus getFeedbackStatus(String cls) {
        FeedbackStatus feedbackStatus = null;
        try {
            Class c = Class.forName(cls);
            String feedbackStatusJson = preference.getStringPrefrence(Configuration.FEEDBACK_STATUS,"");
            if(!TextUtils.isEmpty(feedbackStatusJson)){
                Gson gson = new Gson();
                feedbackStatus = (FeedbackStatus) gson.fromJson(feedbackStatusJson, c);
            }
            if(feedbackStatus == null){
                feedbackStatus = (FeedbackStatus) c.getConstructor().newInstance();
            }
            return feedbackStatus;
        } catch (Exception e) {
            return new FeedbackStatus();
        }
    }

    /**
     * The verified flag counts only for the number saved with it. No stored number, or a different
     * one (compared ignoring case), gives false.
     */
    public boolean isPhoneVerified(String phoneNumber) {
        if (preference.getStringPrefrence(PREF_USER_VERIFIED_PHONE_NUMBER, null) != null && preference.getStringPrefrence(PREF_USER_VERIFIED_PHONE_NUMBER, null ).equalsIgnoreCase(phoneNumber)) {
            return preference.getBooleanFlagPrefrence(PREF_USER_PHONE_NUMBER_VERIFIED, false);
        }
        return false;
    }

    /**
     * The flag and the number are saved together so isPhoneVerified can tie the flag to one
     * number.
     */
    public void savePhoneVerificationStatus(boolean isPhoneVerified, String phoneNumber) {
        preference.saveBooleanFlagInPreference(PREF_USER_PHONE_NUMBER_VERIFIED, isPhoneVerified);
        preference.saveStringInPrefrence(PREF_USER_VERIFIED_PHONE_NUMBER, phoneNumber);
    }

    public String getPhoneVerificationStatus() {
        return  preference.getStringPrefrence(PREF_USER_VERIFIED_PHONE_NUMBER, null);
    }

    public boolean isOnBoardingShown(){
        return preference.getBooleanFlagPrefrence(Configuration.PREF_ONBOARDING_SHOWN, false);
    }

    public void setOnBoardingShown(){
         preference.saveBooleanFlagInPreference(Configuration.PREF_ONBOARDING_SHOWN, true);
    }

    /**
     * The key uses the stored user ID, read through getUserId() on every call.
     */
    public String fetchListingStatesSummary(){
        return preference.getStringPrefrence(LISTING_STATES_SUMMARY + "_" + getUserId(),"");
    }

    /**
     * Saved under the current user's key, so user id 42 writes listing_states_summary_42. After
     * setUserId(0), reads and writes use listing_states_summary_0 instead.
     */
    public void saveListingStatesSummary(String listingStatesSummaryJsonString){
        preference.saveStringInPrefrence(LISTING_STATES_SUMMARY + "_" + getUserId(), listingStatesSummaryJsonString);
    }

    public boolean shouldShowTruBrokerOnboarding() {
        return preference.getBooleanFlagPrefrence(SHOULD_SHOW_TRU_BROKER_ONBOARDING,true);
    }

    public void truBrokerOnboardingShown() {
        preference.saveBooleanFlagInPreference(SHOULD_SHOW_TRU_BROKER_ONBOARDING,false);
    }

    /**
     * The key ends with the day, and the stored value is weekcount. getTruBrokerStreakShown builds
     * its key from its argument the same way and returns -1 when the key is absent.
     */
    public void truBrokerStreakShown(int day, int weekcount) {
        preference.saveIntegerInPrefrence(SHOULD_SHOW_TRU_BROKER_STREAK + "_" +day ,weekcount);
    }

    public int getTruBrokerStreakShown(int weekCount) {
        return preference.getIntegerPrefrence(SHOULD_SHOW_TRU_BROKER_STREAK + "_" +weekCount ,-1);
    }

    public boolean shouldShowTruBrokerStoriesOnboarding() {
        return preference.getBooleanFlagPrefrence(SHOW_TRU_BROKER_STORIES_ONBOARDING,true);
    }

    public void truBrokerStoriesOnboardingShown() {
        preference.saveBooleanFlagInPreference(SHOW_TRU_BROKER_STORIES_ONBOARDING,false);
    }

    public boolean shouldShowTruBrokerDpvStoriesOnboarding() {
        return preference.getBooleanFlagPrefrence(SHOW_TRU_BROKER_DPV_STORIES_ONBOARDING,true);
    }

    public void truBrokerStoriesDpvOnboardingShown() {
        preference.saveBooleanFlagInPreference(SHOW_TRU_BROKER_DPV_STORIES_ONBOARDING,false);
    }

    public boolean shouldShowTruBrokerPlayerOnboarding() {
        return preference.getBooleanFlagPrefrence(SHOW_TRU_BROKER_PLAYER_ONBOARDING,true);
    }

    public void truBrokerPlayerOnboardingShown() {
        preference.saveBooleanFlagInPreference(SHOW_TRU_BROKER_PLAYER_ONBOARDING,false);
    }

    public void updateFavorites(boolean isUpdateFavRequired) {
        preference.saveBooleanFlagInPreference(UPDATE_FAV_REQUIRED, isUpdateFavRequired);
    }

    public boolean isUpdateFavRequired() {
        return preference.getBooleanFlagPrefrence(UPDATE_FAV_REQUIRED, false);
    }

    /**
     * Returns the stored id. On the first call it generates one and stores it, so later calls
     * return the same value.
     */
    public String getDeviceId() {
        String deviceId = preference.getStringPrefrence(DEVICE_ID,null);
        if (deviceId != null) {
            return deviceId;
        }
        else {
            deviceId = generateDeviceId();
            preference.saveStringInPrefrence(DEVICE_ID, deviceId);
            return deviceId;
        }
    }

    private String generateDeviceId() {
        // The current millisecond time in base 36, followed by eight characters of the random
        // double's text. For a random value printed as 0.123456789, substring(2,10) appends
        // 12345678.
        return Long.toString(System.currentTimeMillis(), 36) + Double.toString(Math.random()).substring(2,10);
    }

    /**
     * Joined directly with a property id to key that property's cached ad info JSON.
     */
    private static final String PROPERTY_INFO_MODEL = "property_info_model";

    /**
     * Caches the ad info of a property; a null model removes the cached entry.
     */
    public void storeAdInfoModelInCache(String propertyId, AdInfo adInfoModel){
        if(adInfoModel == null){
            preference.remove(PROPERTY_INFO_MODEL + propertyId);
        }else {
            Gson gson = new Gson();
            String adInfoModelJSON = gson.toJson(adInfoModel);
            Logger.e("","storeAdInfoModelInCache "+adInfoModelJSON);
            preference.saveStringInPrefrence(PROPERTY_INFO_MODEL + propertyId, adInfoModelJSON);
        }
    }

    /**
     * Both null and an empty string count as no cached entry and return null.
     */
    public AdInfo getAdInfoModelFromCache(String propertyId){
        String adInfoModelJSON = preference.getStringPrefrence(PROPERTY_INFO_MODEL + propertyId, null);
        if(adInfoModelJSON != null && !adInfoModelJSON.equals("")){
            Logger.e("","getAdInfoModelFromCache "+adInfoModelJSON);
            Gson gson = new Gson();
            return gson.fromJson(adInfoModelJSON, AdInfo.class);
        }
        return null;
    }
    /**
     * Removes any key, including those the typed methods in this class write.
     */
    public void removeKeyFromPreference(String key) {
        preference.remove(key);}

    public void saveShowCreditOnboarding(boolean value) {
        setBool(PREF_SHOW_CREDIT_ONBOARDING, value);
    }

    /**
     * The onboarding and animation flags below default to true, so each shows until its save
     * method stores false.
     */
    public boolean isShowCreditOnboarding() {
        return preference.getBooleanFlagPrefrence(PREF_SHOW_CREDIT_ONBOARDING, true);
    }

    public boolean isShowListingHealthTapTarget() {
        return preference.getBooleanFlagPrefrence(PREF_SHOW_LISTING_HEALTH_TAP_TARGET, true);
    }

    public void saveShowListingHealthTapTarget(boolean value) {
        setBool(PREF_SHOW_LISTING_HEALTH_TAP_TARGET, value);
    }

    public void saveShowSellerModeOnboarding(boolean value) {
        setBool(PREF_SHOW_SELLER_MODE_ONBOARDING, value);
    }

    public boolean isShowSellerModeOnboarding() {
        return preference.getBooleanFlagPrefrence(PREF_SHOW_SELLER_MODE_ONBOARDING, true);
    }

    public boolean isShowPostAdButtonAnimation() {
        return preference.getBooleanFlagPrefrence(PREF_SHOW_POST_AD_BUTTON_ANIMATION, true);
    }

    public void saveShowPostAdButtonAnimation(boolean value) {
        setBool(PREF_SHOW_POST_AD_BUTTON_ANIMATION, value);
    }

    public boolean isShowSellerPostAdButtonAnimation() {
        return preference.getBooleanFlagPrefrence(PREF_SHOW_SELLER_POST_AD_BUTTON_ANIMATION, true);
    }

    public void saveShowSellerPostAdButtonAnimation(boolean value) {
        setBool(PREF_SHOW_SELLER_POST_AD_BUTTON_ANIMATION, value);
    }

    public void saveGptSessionId(String id) {
        preference.saveStringInPrefrence(GPT_SESSION_ID, id);
    }

    public String getGptSessionId() {
        return preference.getStringPrefrence(GPT_SESSION_ID, "");
    }

    /**
     * Copies the current PSEUDO_USER_ID value into GPT_PSEUDO_ID, or a new random UUID when that
     * key is absent. The UUID is created on every call, even when it is not used.
     */
    public void saveGptPseudoId() {
        preference.saveStringInPrefrence(GPT_PSEUDO_ID,getString(PSEUDO_USER_ID, java.util.UUID.randomUUID().toString()));
    }

    public String fetchGptPseudoId() {
        // This reads PSEUDO_USER_ID first, then GPT_PSEUDO_ID. When neither is stored, every
        // call returns a different random UUID, because the fallback is never saved.
        return preference.getStringPrefrence(PSEUDO_USER_ID, preference.getStringPrefrence(GPT_PSEUDO_ID, java.util.UUID.randomUUID().toString()));
    }

    public int getGptRemainingMessageCount() {
        // Starts at 3 when nothing is stored.
        return preference.getIntegerPrefrence(GPT_MESSAGE_LIMIT, 3);
    }

    public void consumeGptMessage() {
        // Stores one less than the current count. With nothing stored, successive calls store 2,
        // 1, 0 and then negative values, since no lower bound is applied here.
        preference.saveIntegerInPrefrence(GPT_MESSAGE_LIMIT, getGptRemainingMessageCount() - 1);
    }

    public boolean getWhatsappNewBadgeStatus(){
        return preference.getBooleanFlagPrefrence(PreferenceHandler.PREF_WHATSAPP_NEW_BADGE_STATUS, false);
    }

    public void saveWhatsappNewBadgeStatus(boolean value){
        preference.saveBooleanFlagInPreference(PreferenceHandler.PREF_WHATSAPP_NEW_BADGE_STATUS, value);
    }

    public void resetGptSessionId() {
        // Once the key is removed, getGptSessionId returns an empty string again.
        preference.remove(GPT_SESSION_ID);
    }

    public void setLastVisitSeller(boolean value) {
        preference.saveBooleanFlagInPreference(LAST_VISIT_SELLER_HOME, value);
    }

    public boolean isLastVisitSeller() {
        // Defaults to false until setLastVisitSeller stores a value.
        return preference.getBooleanFlagPrefrence(LAST_VISIT_SELLER_HOME, false);
    }

    public void setSilentLoginLocalVersion(long silentLoginLocalVersion) {
        // Stored as a long. The getter returns 0 until a version has been saved.
        preference.saveIntegerLongPrefrence(SILENT_LOGIN_LOCAL_VERSION,silentLoginLocalVersion);
    }

    public long getSilentLoginLocalVersion() {
       return preference.getLongPrefrence(SILENT_LOGIN_LOCAL_VERSION,0);
    }
}
