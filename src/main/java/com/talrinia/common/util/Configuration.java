package com.talrinia.common.util;

import android.content.Context;
import android.content.res.Resources;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.NumberConversionTypeEnum;
import com.talrinia.common.model.ApiFailure;
import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.api6.VideoHostingApiObject;
import com.talrinia.common.preference.PreferenceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Process-wide settings: base URLs, keys, flavour and version values, index names, limits and
 * lists. The defaults here are empty or neutral; the Application assigns the real values from its
 * settings file at start-up, before any screen or client reads them. Fields are mutable statics
 * shared by every reader.
 */
public class Configuration {

    /**
     * A pattern that never matches, used until a real one is configured.
     */
    private static final String NO_MATCH = "(?!)";

    // Build flavour and version
    public static String FLAVOR_app = "";
    public static String FLAVOR_environment = "";
    public static String VERSION_NAME = "";
    public static String PACKAGE_NAME = "";
    public static boolean DEBUG = false;
    public static boolean API_LOGGING = false;

    // Base URLs
    public static String BASE_URL_API7 = "";
    public static String BASE_URL_API8 = "";
    public static String BASE_URL_LEGION = "";
    public static String BASE_URL_TOBLERONE = "";
    public static String BASE_URL_TOBLERONE_S3_BUCKET = "";
    public static String CHECKOUT_API_BASE_URL = "";
    public static String GEOAPIFY_BASE_URL = "";
    public static String GPT_BASE_URL = "";
    public static String PLOT_FINDER_API_BASE_URL = "";
    public static String RTB_EVENTS_BASE_URL = "";
    public static String HUMBUCKER_CHALLENGE_BASE_URL = "";
    public static String KEY_CLOAK_BASE_URL = "";
    public static String KEY_CLOAK_MAGIC_LINK = "";
    public static String KEY_CLOAK_FACEBOOK_ISSUER = "";
    public static String PLACES_SEARCH_API = "";
    public static String API7_IMAGE_URL = "";
    public static String NO_IMAGE_URL = "";
    public static String FLOOR_PLAN_STATIC_IMAGE_BASE_URL = "";
    public static String PROPERTY_SHARE_BASE_URL = "";
    public static String PARAM_WEBVIEW_URL = "";

    // Keys
    public static String API8_API_KEY = "";
    public static String STRAT_API_KEY = "";
    public static String BLOG_AUTH_KEY = "";
    public static String GPT_SECRET_KEY = "";
    public static String CHECKOUT_SANDBOX_SERVER_KEY = "";
    public static String AUTHORIZATION_TOKEN_OVATION_LEADS = "";
    public static String KEY_CLOAK_CLIENT_ID = "";
    public static String MAP_BOX_KEY = "";
    public static String ALGOLIA_APP_ID = "";
    public static String ALGOLIA_APP_SECRET = "";
    public static String COOKIE = "";
    public static String KEY_CLOAK_COOKIE = "";

    // Search index names and sort suffixes
    public static String ALGOLIA_INDEX = "";
    public static String ALGOLIA_INDEX_VARIANT = "";
    public static String AGENCY_ALGOLIA_INDEX = "";
    public static String AGENTS_ALGOLIA_INDEX = "";
    public static String LOCATION_ALGOLIA_INDEX = "";
    public static String PROJECTS_ALGOLIA_INDEX = "";
    public static String STORIES_ALGOLIA_INDEX = "";
    public static String ALGOLIA_RESPONSE_KEY_MAIN_TOTAL_PROPERTIES = "nbHits";
    public static String POPULARITY = "";
    public static String DATE_HIGH_TO_LOW = "";
    public static String PRICE_LOW_TO_HIGH = "";
    public static String PRICE_HIGH_TO_LOW = "";
    public static String TRUCHECK_SORT = "";
    public static String TRU_BROKER_SORT = "";
    public static String DEVELOPER_FIRST = "";
    public static String ADS_COUNT_HIGH_TO_LOW = "";
    public static String COMMUTE_SORT_BALANCED = "";
    public static String COMMUTE_SORT_FIRST_A = "";
    public static String COMMUTE_SORT_FIRST_B = "";
    public static String SORT_STRING_POPULAR = "";
    public static String SORT_STRING_NEWEST = "";
    public static String SORT_STRING_PRICE_LOW = "";
    public static String SORT_STRING_PRICE_HIGH = "";
    public static String SORT_STRING_TRUCHECK = "";
    public static String SORT_STRING_TRU_BROKER = "";

    // Languages
    public static String PRIMARY_LANGUAGE = "";
    public static String SECONDARY_LANGUAGE = "";
    public static String CHINESE_LANGUAGE = "";
    public static String RUSSIAN_LANGUAGE = "";
    public static String MAPBOX_PRIMARY_LANGUAGE = "";
    public static String MAPBOX_SECONDARY_LANGUAGE = "";
    public static String MAPBOX_CHINESE_LANGUAGE = "";
    public static String MAPBOX_RUSSIAN_LANGUAGE = "";
    public static String DEFAULT_LANGUAGE = "";
    /**
     * Suffix of the current language in localized field names: empty for the primary language,
     * otherwise a value such as "l1".
     */
    public static String LANGUAGE_CONFIGURATION = "";
    public static String CURRENT_SELECTED_LANGUAGE_CODE = "";
    public static boolean SUPPORT_ARABIC_FIRST_URLS = false;
    /**
     * Language code to language suffix (see LANGUAGE_CONFIGURATION).
     */
    public static HashMap<String, String> getLanguageSuffix = new HashMap<>();
    public static List<KeyValueModel<?>> languages = new ArrayList<>();
    public static Locale numberFormattingLocale = Locale.ENGLISH;
    public static NumberConversionTypeEnum numberConversionTypeEnum = NumberConversionTypeEnum.FLAT_NUMBER;

    // Country, currency and area
    public static String COUNTRY_CODE = "";
    public static String DEFAULT_COUNTRY_CODE = "";
    public static String DEFAULT_REGION_CODE = "";
    public static String DEFAULT_AREA_CODE = "";
    public static String DEFAULT_CURRENCY_CODE = "";
    public static String DEFAULT_CURRENCY_UNIT = "";
    public static String DEFAULT_AREA_UNIT = "";
    public static String DEFAULT_AREA_TITLE2 = "";
    public static String DEFAULT_SELECTED_AREA_UNIT = "";
    public static String DEFAULT_CONVERSION_AREA_UNIT = "";
    public static String DEFAULT_STRAT_AREA_UNIT = "";
    public static String DEFAULT_PROPERTY_MANAGEMTN_AREA_UNIT = "";
    public static String DEFAULT_PUSH_NOTIFICATION = "";
    public static int PRICE_CONVERSION_DECIMAL_PLACES = 0;
    public static int DECIMAL_PLACES_IN_AREA_VALUE = 0;
    public static double THRESHOLD_PRICE_TO_NUMBER_VALUE = 0;
    public static ArrayList<CurrencyInfo> currencyInfos = new ArrayList<>();
    public static ArrayList<AreaUnitInfo> areaUnitsList = new ArrayList<>();
    public static List<KeyValueModel<Object>> areaUnitList = new ArrayList<>();
    public static List<KeyValueModel<?>> currencyList = new ArrayList<>();
    public static HashMap<String, String> currencyLangHashMap = new HashMap<>();
    public static HashMap<String, String> amountUnitLangHashMap = new HashMap<>();
    public static HashMap<String, String> areaUnitWrapper = new HashMap<>();
    public static HashMap<Integer, Integer> areaSizeMaxInputLength = new HashMap<>();

    // Locations
    public static String CITY_LEVEL = "";
    public static String ALGOLIA_CITY_LEVEL = "";
    public static String DEFAULT_CITY_LEVEL = "";
    public static String DEFAULT_ALGOLIA_CITY_LEVEL = "";
    public static String EXCLUDE_LOCATIONS = "";
    public static int RECENT_LOCATIONS_LIMIT = 0;
    public static int LOCATION_SELECTION_LIMIT = 0;
    public static int LOCATION_TRANSACTION_SELECTION_LIMIT = 0;
    public static int AGENCY_SELECTION_LIMIT = 0;
    public static int MAX_CHILD_LOCATION_LEVELS_TO_SHOW = 0;
    public static List<String> popularCitiesList = new ArrayList<>();

    // Maps
    public static int LOCATION_MAP_ZOOM_LEVEL = 0;
    public static double MAP_START_ZOOM = 0;
    public static double MAP_DEFAULT_LAT_BOUNDS_SOUTH_WEST = 0;
    public static double MAP_DEFAULT_LNG_BOUNDS_SOUTH_WEST = 0;
    public static double MAP_DEFAULT_LAT_BOUNDS_NORTH_EAST = 0;
    public static double MAP_DEFAULT_LNG_BOUNDS_NORTH_EAST = 0;
    public static float COMMUTE_DEFAULT_ZOOM = 0;
    public static double COMMUTE_MAP_CENTER_LAT = 0;
    public static double COMMUTE_MAP_CENTER_LNG = 0;
    public static boolean isCommuteAvailable = false;
    public static LatLng defaultLatLanForLocationMap = new LatLng(0, 0);

    // Property types and filters
    public static List<PropertyTypeInfo> PROPERTY_TYPES_LIST = null;
    public static List<Integer> propertyTypeIdsWithBeds = new ArrayList<>();
    public static List<Integer> propertyTypeIdsWithBaths = new ArrayList<>();
    public static List<Integer> propertyTypeIdsExcluded = new ArrayList<>();
    public static List<Integer> propertyTypeIdsWithoutPlotFinder = new ArrayList<>();
    public static HashMap<Integer, String> propertyTypeLabelsSingularEn = new HashMap<>();
    public static HashMap<Integer, String> propertyTypeLabelsSingularAr = new HashMap<>();
    public static HashMap<String, Boolean> propertyTypesFeaturesMap = new HashMap<>();
    public static HashMap<String, Integer> initialSelectedPropertyTypeId = new HashMap<>();
    public static List<String> studioLogicExternalIdList = new ArrayList<>();
    public static List<KeyValueModel<?>> bedList = new ArrayList<>();
    public static List<KeyValueModel<?>> bathList = new ArrayList<>();
    public static List<KeyValueModel<?>> frequencyList = new ArrayList<>();
    public static HashMap<String, Integer> frequeryMap = new HashMap<>();
    public static String defaultRentalFrequency = "";
    public static HashMap<String, String> categoryAnalyticsMapping = new HashMap<>();
    public static List<Integer> userRolesExcluded = new ArrayList<>();
    public static int INITIAL_POSITION = 0;

    // Users
    public static int GUEST_USER_ID = 0;
    public static int DEFAULT_LOGGED_OUT_USER_ID = 0;
    public static String gaClientId = "";
    public static String gclidGbraidKey = "";
    public static String gclidGbraidParam = "";

    // Paging, counts and timings
    public static int AGENCIES_PAGE_SIZE_COUNT = 0;
    public static int FAVORITE_PAGE_SIZE = 0;
    public static int VIEWED_PROPERTIES_COUNT = 0;
    public static int MAX_RECENT_SEARCHES = 0;
    public static int BOUNCE_CLICK_INTERVAL = 0;
    public static long PROPERTY_DELETE_TIME_LIMIT = 0;
    public static String PRE_SHIPPED_DB_SYNC_TIME = "";

    // Feature switches
    public static boolean LOAD_DEAL_OF_WEEK = false;
    public static boolean VIDEOS_SHOULD_BE_ON_TOP_OF_LIST = false;
    public static boolean IS_AGENCY_DIVIDER_DECORATION_ENABLED = false;

    // Text patterns
    public static String PHONE_PATTERN = NO_MATCH;
    public static String PHONE_PATTERN_WITH_PREFIX_DETAIL_DESC = NO_MATCH;
    public static String PATTERN_EMAIL_ADDRESS = NO_MATCH;
    public static String PATTERN_ONLY_DIGITS = "[0-9]";
    public static String trackIdPattern = NO_MATCH;

    // Deep links
    public static Pattern PROPERTY_ID_PATTERN = Pattern.compile(NO_MATCH);
    public static Pattern PROPERTY_ID_PATTERN_AR = Pattern.compile(NO_MATCH);
    public static Pattern PROPERTY_SLUG_PATTERN = Pattern.compile(NO_MATCH);
    public static Pattern PROPERTY_DETAIL_GET_ID_PATTERN = Pattern.compile(NO_MATCH);
    public static Pattern PROPERTY_DETAIL_PM_PATTERN = Pattern.compile(NO_MATCH);
    public static Pattern PROPERTY_DETAIL_PM_EN_PATTERN = Pattern.compile(NO_MATCH);
    public static Pattern PROPERTY_DETAIL_PM_AR_PATTERN = Pattern.compile(NO_MATCH);
    public static Pattern PROPERTY_DETAIL_SMART_SHARE_PATTERN = Pattern.compile(NO_MATCH);
    public static boolean SHOULD_REVERSE_PATH_SEGMENTS_IN_TRANSLATION = false;
    public static HashMap<String, String> deepLinkTranslations = new HashMap<>();

    // Web content and networking
    public static HashMap<String, VideoHostingApiObject> iFrameSettings = new HashMap<>();
    public static List<String> ignoreUnAuthorizedDialogForApis = new ArrayList<>();
    /**
     * Failed API calls of this run, newest first.
     */
    public static ArrayList<ApiFailure> apiFailures = new ArrayList<>();

    // Preference and bundle keys
    public static String PREF_ONBOARDING_SHOWN = "pref_onboarding_shown";
    public static String PREF_USER_SELECTED_PURPOSE = "pref_user_selected_purpose";
    public static String PREF_LAST_UPDATE_CHECK = "pref_last_update_check";
    public static String PREF_WELCOME_MESSAGE_SYNC_TIME = "pref_welcome_message_sync_time";
    public static String PREF_WELCOME_MESSAGE_MODEL = "pref_welcome_message_model";
    public static String PREF_AD_SYNC_TIME = "pref_ad_sync_time";
    public static String PREF_BROWSE_BY_CATEGORY_SYNC_TIME = "pref_browse_by_category_sync_time";
    public static String PREF_BROWSE_BY_CATEGORY_RESPONSE = "pref_browse_by_category_response";
    public static String PREF_BROWSE_BY_CATEGORY_BUY_SYNC_TIME = "pref_browse_by_category_buy_sync_time";
    public static String PREF_BROWSE_BY_CATEGORY_BUY_RESPONSE = "pref_browse_by_category_buy_response";
    public static String PREF_BROWSE_BY_CATEGORY_RENT_SYNC_TIME = "pref_browse_by_category_rent_sync_time";
    public static String PREF_BROWSE_BY_CATEGORY_RENT_RESPONSE = "pref_browse_by_category_rent_response";
    public static String PREF_GA_CLIENT_ID = "pref_ga_client_id";
    public static String PREF_PROPERTY_TYPE_BASE_AREA = "pref_property_type_base_area";
    public static String PREF_LOCATION_PROPERTY_TYPE_BASE_AREA = "pref_location_property_type_base_area";
    public static String PREF_CITIES_SYNC_TIME = "pref_cities_sync_time";
    public static String PREF_VIEWED_PROPERTIES = "pref_viewed_properties";
    public static String FEEDBACK_STATUS = "feedback_status";
    public static String MAP_LISTING = "map_listing";
    public static String KEY_EXCLUDED = "key_excluded";
    public static String KEY_PROPERTY_SEARCH_QUERY_MODEL = "key_property_search_query_model";
    public static String ACTION_NO_FAVOURITES = "";
    public static String ACTION_NO_SAVED_SEARCHES = "";

    private static String clientSessionId;

    public static LanguageEnum getLanguageEnum(PreferenceHandler preferenceHandler) {
        return LanguageEnum.fromString(preferenceHandler.getLanguage());
    }

    public static boolean isRTL(PreferenceHandler preferenceHandler) {
        return preferenceHandler.isRTL();
    }

    /**
     * Makes the given language the current one: sets the language suffix and the locale of the
     * context.
     */
    public static void setLanguage(Context context, PreferenceHandler preferenceHandler, String language) {
        String suffix = getLanguageSuffix.get(language);
        LANGUAGE_CONFIGURATION = suffix != null ? suffix : "";
        CURRENT_SELECTED_LANGUAGE_CODE = language;
        setCurrentLocaleInContext(context, language);
    }

    public static void setCurrentLocaleInContext(Context context, String language) {
        if (context == null || language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        android.content.res.Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * One id per run of the app, shared by every caller.
     */
    public static synchronized String getClientSessionId(Context context) {
        if (clientSessionId == null) {
            clientSessionId = UUID.randomUUID().toString();
        }
        return clientSessionId;
    }

    /**
     * The label of a rent frequency key, from frequencyList; empty when the key is unknown.
     */
    public static String getStringAgainstRentFreqency(String rentFrequency, Context context) {
        for (KeyValueModel<?> frequency : frequencyList) {
            if (frequency.getKey() != null && frequency.getKey().equalsIgnoreCase(rentFrequency)
                    && frequency.getValue() instanceof Integer) {
                return context.getString((Integer) frequency.getValue());
            }
        }
        return "";
    }

    public static String getStringAgainstRentFreqencyonLeads(String rentFrequency, Context context) {
        return getStringAgainstRentFreqency(rentFrequency, context);
    }
}
