package com.ixrotor.main.utils.constant;

import com.ixrotor.main.models.PropertyResourceInfo;
import com.ixrotor.main.trubroker.presentation.models.Language;
import com.talrinia.browselisting.detail.reportproperty.ReportIssueTypeEnum;
import com.talrinia.browselisting.listing.model.PropertySortModel;
import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.api6.VideoHostingApiObject;
import com.talrinia.pm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The app's constants: this build's values, plus the property types known before any are loaded.
 * The fields sit beside those inherited from utils.constants.AppConstants, so a same-named field
 * here hides the inherited one for code that names this class.
 */
public class AppConstants extends com.ixrotor.main.utils.constants.AppConstants {

    /**
     * Alternatives are tried left to right: a prefix (+20, "+ 20", 0020, 20 or 0), optional runs
     * of spaces or dashes, one of the listed area or mobile prefixes, then three groups of 2 to 4
     * digits. The second alternative also allows one parenthesised digit after the prefix. The
     * last alternative matches a bracketed placeholder literally.
     */
    public static final String PHONE_PATTERN = "(?:\\+20|\\+ 20|0020|20|0)"
            + "[- ]{0,}(?:2|3|4|5|6|7|9|04|50|52|54|55|56)[- ]{0,}[0-9]{2,4}[- ]{0,}[0-9]{2,4}[- ]{0,}[0-9]{2,4}"
            + "|(?:\\+20|\\+ 20|0020|20|0)[- ]{0,}[(][0-9][)]{0,}[- ]{0,}"
            + "(?:2|3|4|5|6|7|9|04|50|52|54|55|56)[- ]{0,}[0-9]{2,4}[- ]{0,}[0-9]{2,4}[- ]{0,}[0-9]{2,4}"
            + "|(\\[redacted phone number])";

    /**
     * Same two phone alternatives as PHONE_PATTERN but without the bracketed placeholder; that
     * placeholder is kept apart in PHONE_PATTERN_WITH_PREFIX_DETAIL_DESC, so both can be searched
     * for on their own.
     */
    public static final String PHONE_PATTERN_DETAIL_DESC =
            "(?:\\+20|\\+ 20|0020|20|0)[- ]{0,}(?:2|3|4|5|6|7|9|04|50|52|54|55|56)[- ]{0,}[0-9]{2,4}[- ]{0,}[0-9]{2,4}[- ]{0,}[0-9]{2,4}"
                    + "|(?:\\+20|\\+ 20|0020|20|0)[- ]{0,}[(][0-9][)]{0,}[- ]{0,}(?:2|3|4|5|6|7|9|04|50|52|54|55|56)[- ]{0,}[0-9]{2,4}[- ]{0,}[0-9]{2,4}[- ]{0,}[0-9]{2,4}";
    /**
     * The brackets are escaped, so this matches the literal bracketed text and is not a character
     * class.
     */
    public static final String PHONE_PATTERN_WITH_PREFIX_DETAIL_DESC = "\\[redacted phone number]";

    /**
     * Matches any string with "/pm/" as a path segment. An Arabic path like ".../ar/pm/..."
     * matches here too, so a check against PROPERTY_DETAIL_PM_AR_PATTERN has to run first to tell
     * the two apart.
     */
    public static final Pattern PROPERTY_DETAIL_PM_PATTERN = Pattern.compile("^.*/pm/.*");
    public static final Pattern PROPERTY_DETAIL_PM_AR_PATTERN = Pattern.compile("^.*/ar/pm/.*");


    /**
     * Double-brace initialisation makes an anonymous ArrayList subclass that is still mutable, so
     * adding to it changes the list for every reader. Both entries use the id 1, so the id alone
     * does not tell the two languages apart.
     */
    public static final List<KeyValueModel<?>> languages = new ArrayList<KeyValueModel<?>>() {{

        // PRIMARY_LANGUAGE and SECONDARY_LANGUAGE are compile-time constants declared further
        // down, so Java inlines them here and the order of field declarations does not matter.
        add(new KeyValueModel<>(1, PRIMARY_LANGUAGE, R.string.settings_spinner_english));
        add(new KeyValueModel<>(1, SECONDARY_LANGUAGE, R.string.settings_spinner_arabic));

    }};


    public static final String MESSAGE = "message";
    public static final String PROGRESS = "progress";
    public static final String NO_IMAGE_URL = "/no_image.jpg";
    /**
     * Double values used as the lower and upper bounds of the conversion range: 1e5 and 1e7.
     */
    public static final double CONVERSION_MIN_VALUE = 100000;
    public static final double CONVERSION_MAX_VALUE = 10000000;
    public static final String RANGE_MIN_VALUE = "0";
    public static final int LOCATION_MAP_ZOOM_LEVEL = 13;
    public static final int PROPERTY_UPLOAD_RETRY_COUNT = 3;
    /**
     * When false, Arabic-first URL forms are not supported.
     */
    public static final boolean SUPPORT_ARABIC_FIRST_URLS = false;
    public static final String MAPBOX_PRIMARY_LANGUAGE = "name_en";
    public static final String MAPBOX_SECONDARY_LANGUAGE = "name_ar";


    /**
     * Each entry is a sequential id, a server key and a spinner label; the list position is the
     * order the spinner shows. The keys "one_day_after" and "two_day_after" are tied to labels for
     * every two and every three days, so change key and label together.
     */
    public static final List<KeyValueModel<?>> manageAlertsFrequencyList = new ArrayList<KeyValueModel<?>>() {{

        add(new KeyValueModel<>(1, "auto", R.string.manage_alert_spinner_auto));
        add(new KeyValueModel<>(2, "twice_a_day", R.string.manage_alert_spinner_twice_a_day));
        add(new KeyValueModel<>(3, "daily", R.string.manage_alert_spinner_daily));
        add(new KeyValueModel<>(4, "one_day_after", R.string.manage_alert_spinner_every_two_days));
        add(new KeyValueModel<>(5, "two_day_after", R.string.manage_alert_spinner_every_three_days));
        add(new KeyValueModel<>(6, "weekly", R.string.manage_alert_spinner_weekly));

    }};

    /**
     * A shorter set that reuses keys and labels from manageAlertsFrequencyList but with its own
     * ids from 1 to 3, so ids cannot be compared between the two lists.
     */
    public static final List<KeyValueModel<?>> recentlyViewedAlertsFrequencyList = new ArrayList<KeyValueModel<?>>() {{
        add(new KeyValueModel<>(1, "daily", R.string.manage_alert_spinner_daily));
        add(new KeyValueModel<>(2, "one_day_after", R.string.manage_alert_spinner_every_two_days));
        add(new KeyValueModel<>(3, "weekly", R.string.manage_alert_spinner_weekly));
    }};

    public static final String DEFAULT_AREA_UNIT = "Sq. Ft.";
    /**
     * Arabic title shown for the default area unit.
     */
    public static final String DEFAULT_AREA_TITLE2 = "مربع متر";
    public static final String DEFAULT_PRICE_UNIT = "AED";
    public static final String DEFAULT_CONVERSION_AREA_UNIT = "Sq. Ft.";
    public static final String DEFAULT_AREA_CODE = "SQM";
    public static final String DEFAULT_SELECTED_AREA_UNIT = "Square Meters";
    public static final String IMAGE_PID = "image_pid";
    public static final String LOCAL_PROPERTY_ID = "local_property_id";
    /**
     * These unit words are non-final, so any code can reassign them at runtime.
     */
    public static String KEY_LAC = "Lakh";
    public static String KEY_CRORE = "Crore";
    /**
     * Non-final switch; if true, path segments are reversed during translation.
     */
    public static boolean SHOULD_REVERSE_PATH_SEGMENTS_IN_TRANSLATION = true;


    public static final String DEFAULT_STRAT_AREA_UNIT = "Sq. M.";
    public static final String DEFAULT_PROPERTY_MANAGEMTN_AREA_UNIT = "Sq. M.";
    public static final String DEFAULT_CURRENCY_CODE = "EGP";
    public static final String DEFAULT_REGION_CODE = "EG";
    public static final String DEFAULT_LANGUAGE = "en";
    /**
     * A comma-separated id list handed to the map API as a single string; the order of ids is kept
     * exactly.
     */
    public static final String MAP_API_DIR_LIST = "1,4,2,3";
    public static final String MAP_API_VALUES = "25";
    public static final int DEFAULT_AD_POST_AD_TYPE = 3;
    /**
     * Mutable statics from here on can be changed at runtime; other readers see the new value,
     * since nothing here resets it.
     */
    public static int MAP_ZOOM_LEVEL = 11;
    public static String COUNTRY_CODE = "+20";
    public static String DEFAULT_CURRENCY_UNIT = "EGP";
    public static double DUBAI_OFFICE_LATITUDE = 25.187503;
    public static double DUBAI_OFFICE_LONGITUDE = 55.297441;
    /**
     * Default south-west and north-east corners of the map bounds. The south-west latitude (21.46)
     * is below the north-east one (32.40), and the same holds for the longitudes (24.34 < 37.56).
     */
    public static double MAP_DEFAULT_LAT_BOUNDS_SOUTH_WEST = 21.4570406;
    public static double MAP_DEFAULT_LNG_BOUNDS_SOUTH_WEST = 24.3435466;
    public static double MAP_DEFAULT_LAT_BOUNDS_NORTH_EAST = 32.4042037;
    public static double MAP_DEFAULT_LNG_BOUNDS_NORTH_EAST = 37.5627071;
    /**
     * Sort keys end with a dash, so a suffix such as a language code can be added to form the full
     * key.
     */
    public static final String DATE_HIGH_TO_LOW = "date-desc-";
    public static final String PRICE_HIGH_TO_LOW = "price-desc-";
    public static final String PRICE_LOW_TO_HIGH = "price-asc-";
    /**
     * An empty sort key, for the case where no explicit sort field is sent.
     */
    public static final String ADS_COUNT_HIGH_TO_LOW = "";
    public static double MAP_CENTER_LAT = 26.8206;
    public static double MAP_CENTER_LNG = 30.8025;
    public static double COMMUTE_MAP_CENTER_LAT = 30.0267048;
    public static double COMMUTE_MAP_CENTER_LNG = 31.4598444;
    public static float COMMUTE_DEFAULT_ZOOM = 13.0f;
    /**
     * A string timestamp for the sync time of the database shipped with the app; it must stay in
     * this exact format for anything that parses it.
     */
    public static String PRE_SHIPPED_DB_SYNC_TIME = "2019-05-23 6:25:00 PM";
    public static long PRE_SHIP_DB_SYNC_TIME_IN_HOURS = 1;
    /**
     * Kept as a string for query building, unlike LOCAION_LEVEL, which is an int; the Algolia-side
     * city level is "1" while this one is "2".
     */
    public static String CITY_LEVEL = "2";
    public static String ALGOLIA_CITY_LEVEL = "1";
    public static final int LOCAION_LEVEL = 3;
    public static final String CHINESE_LANGUAGE = "zh";
    public static final String RUSSIAN_LANGUAGE = "ru";
    public static final String POPULARITY = "city-level-score-";
    /**
     * Unanchored at the start; with find(), it matches from "details-" up to the end of the input.
     */
    public static Pattern PROPERTY_ID_PATTERN = Pattern.compile("details-.*$");
    /**
     * Greedy match from the first dash to the end; on "abc-12-34" it matches "-12-34", so the text
     * before the first dash is what is left outside the match.
     */
    public static Pattern PROPERTY_DETAIL_GET_ID_PATTERN = Pattern.compile("-.*$");
    public static final String DEVELOPER_FIRST = "product-label-score-";
    /**
     * A boxed Boolean, so unboxing it where a boolean is expected is what yields true.
     */
    public static final Boolean LOAD_DEAL_OF_WEEK = true;
    /**
     * A guest uses id 0 and a logged-out user uses -1; the two must stay distinct.
     */
    public static final int GUEST_USER_ID = 0;
    public static final int DEFAULT_LOOGED_OUT_USER_ID = -1;
    public static boolean IS_PARENT_PROPERTY_TYPE_SELECTABLE = false;
    /**
     * Placeholder value; map lookups that use this key need a real value set at runtime.
     */
    public static String GEO_APIFY_KEY = "YOUR_GEOAPIFY_API_KEY";


    /**
     * Bed counts as strings; they are not consecutive after "9", so use a membership check and not
     * a range test.
     */
    public static String[] toShowBedList = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "18", "24", "26", "28", "29", "31"};

    /**
     * Builds a new mutable list on each call, so callers may change the result without touching
     * other callers. Ids run from 13 to 17, and each key is a unit code.
     */
    public static List<KeyValueModel<?>> getAreaUnitList() {

        return new ArrayList<KeyValueModel<?>>() {{

            add(new KeyValueModel<>(13, "SQFT", "Square Feet"));
            add(new KeyValueModel<>(14, "SQM", "Square Meters"));
            add(new KeyValueModel<>(15, "SQYD", "Square Yards"));
            add(new KeyValueModel<>(16, "MARLA", "Marla"));
            add(new KeyValueModel<>(17, "KANAL", "Kanal"));


        }};
    }


    /**
     * Returns a new list on each call. The USD entry appears twice with the same id 18, so this
     * list has 7 entries for 6 currencies, and code that counts or indexes by position sees both
     * copies.
     */
    public static List<KeyValueModel<?>> getCurrencyList() {

        return new ArrayList<KeyValueModel<?>>() {{

            add(new KeyValueModel<>(13, "PKR", "PKR"));
            add(new KeyValueModel<>(14, "CAD", "CAD"));
            add(new KeyValueModel<>(15, "SAR", "SAR"));
            add(new KeyValueModel<>(16, "AED", "AED"));
            add(new KeyValueModel<>(17, "GBP", "GBP"));
            add(new KeyValueModel<>(18, "USD", "USD"));
            add(new KeyValueModel<>(18, "USD", "USD"));

        }};
    }


    /**
     * Positions match the ids 0 to 4; defaultRentalFrequency reads position 1. The yearly label
     * comes from the login module's resources and the others from this app's.
     */
    public static final List<KeyValueModel<?>> frequencyList = new ArrayList<KeyValueModel<?>>() {{
        add(new KeyValueModel<>(0, "yearly", com.talrinia.login.R.string.STR_YEARLY));
        add(new KeyValueModel<>(1, "monthly", R.string.STR_MONTHLY));
        add(new KeyValueModel<>(2, "weekly", R.string.STR_WEEKLY));
        add(new KeyValueModel<>(3, "daily", R.string.STR_DAILY));
        add(new KeyValueModel<>(4, "any", R.string.STR_ANY));
    }};

    /**
     * Same keys and labels as frequencyList, for lookup by key. Keep the two in sync.
     */
    public static final HashMap<String, Integer> frequencyMap = new HashMap<String, Integer>() {{
        put("yearly", com.talrinia.login.R.string.STR_YEARLY);
        put("monthly", R.string.STR_MONTHLY);
        put("weekly", R.string.STR_WEEKLY);
        put("daily", R.string.STR_DAILY);
        put("any", R.string.STR_ANY);
    }};


    // "monthly"
    public static String defaultRentalFrequency = frequencyList.get(1).getKey();


    /**
     * The order here is the order of the report choices, with the SELECT_OPTION prompt first.
     */
    public static final List<ReportIssueTypeEnum> getReportIssueList = new ArrayList<ReportIssueTypeEnum>() {{
        add(ReportIssueTypeEnum.SELECT_OPTION);
        add(ReportIssueTypeEnum.WRONG_LOCATION);
        add(ReportIssueTypeEnum.INACCURATE_IMAGE);
        add(ReportIssueTypeEnum.UNAUTHORIZED_IMAGE);
        add(ReportIssueTypeEnum.PROPERTY_UNAVAILABLE);
        add(ReportIssueTypeEnum.OTHER);
    }};


    /**
     * Maps a language code to a field suffix: "" for English, then l1 to l3. The English suffix is
     * empty so the field name is used as is.
     */
    public static HashMap<String, String> getLanguageSuffix = new HashMap<String, String>() {{
        put(PRIMARY_LANGUAGE, "");
        put(SECONDARY_LANGUAGE, "l1");
        put(CHINESE_LANGUAGE, "l2");
        put(RUSSIAN_LANGUAGE, "l3");
    }};


    /**
     * The key "0" stands for a studio, and the last entry, "8", is labelled as eight or more, so 8
     * acts as an open upper bound in filters.
     */
    public static final List<KeyValueModel<?>> bedList = new ArrayList<KeyValueModel<?>>() {{
        add(new KeyValueModel<>(0, "0", com.talrinia.login.R.string.STR_STUDIO));
        add(new KeyValueModel<>(1, "1", com.talrinia.login.R.string.STR_ONE));
        add(new KeyValueModel<>(2, "2", com.talrinia.login.R.string.STR_TWO));
        add(new KeyValueModel<>(3, "3", com.talrinia.login.R.string.STR_THREE));
        add(new KeyValueModel<>(4, "4", com.talrinia.login.R.string.STR_FOUR));
        add(new KeyValueModel<>(5, "5", com.talrinia.login.R.string.STR_FIVE));
        add(new KeyValueModel<>(6, "6", com.talrinia.login.R.string.STR_SIX));
        add(new KeyValueModel<>(7, "7", com.talrinia.login.R.string.STR_SEVEN));
        add(new KeyValueModel<>(8, "8", com.talrinia.login.R.string.STR_EIGHT_PLUS));
    }};

    /**
     * Ids are positions from 0, but the keys start at "1", so id and key differ by one. The "6"
     * entry is labelled as six or more.
     */
    public static List<KeyValueModel<?>> bathList = new ArrayList<KeyValueModel<?>>() {{
        add(new KeyValueModel<>(0, "1", com.talrinia.login.R.string.STR_ONE));
        add(new KeyValueModel<>(1, "2", com.talrinia.login.R.string.STR_TWO));
        add(new KeyValueModel<>(2, "3", com.talrinia.login.R.string.STR_THREE));
        add(new KeyValueModel<>(3, "4", com.talrinia.login.R.string.STR_FOUR));
        add(new KeyValueModel<>(4, "5", com.talrinia.login.R.string.STR_FIVE));
        add(new KeyValueModel<>(5, "6", R.string.STR_SIX_PLUS));
    }};

    /**
     * Ad type ids that may have zero baths.
     */
    public static final List<Integer> AD_TYPE_IDS_CAN_HAVE_0_BATHS = new ArrayList<Integer>() {{
        add(27);
    }};

    /**
     * Property type ids 3, 4 and 5 match the ids for apartments, villas and duplexes in
     * getPopular.
     */
    public static final List<Integer> propertyTypesCanBeFurnished = new ArrayList<Integer>() {{
        add(3);
        add(4);
        add(5);
    }};


    //These id's should not be included any where on main listing or search etc
    public static final List<Integer> propertyTypeIdsExcluded = new ArrayList<Integer>() {};



    public static final List<Integer> propertyTypeIdsWithBeds = new ArrayList<Integer>() {{
        add(3);
        add(4);
        add(5);
    }};


    public static final List<Integer> propertyTypeIdsWithBaths = new ArrayList<Integer>() {{
        add(3);
        add(4);
        add(5);
    }};

    public static final List<KeyValueModel<?>> bedListAddProperty = new ArrayList<KeyValueModel<?>>() {{
        // In this add-property list a studio is sent as "-1", unlike bedList, which uses "0" for a
        // studio; keep the two encodings apart when mapping between search and posting.
        add(new KeyValueModel<>(0, "-1", com.talrinia.login.R.string.STR_STUDIO));
        add(new KeyValueModel<>(1, "1", com.talrinia.login.R.string.STR_ONE));
        add(new KeyValueModel<>(2, "2", com.talrinia.login.R.string.STR_TWO));
        add(new KeyValueModel<>(3, "3", com.talrinia.login.R.string.STR_THREE));
        add(new KeyValueModel<>(4, "4", com.talrinia.login.R.string.STR_FOUR));
        add(new KeyValueModel<>(5, "5", com.talrinia.login.R.string.STR_FIVE));
        add(new KeyValueModel<>(6, "6", com.talrinia.login.R.string.STR_SIX));
        add(new KeyValueModel<>(7, "7", com.talrinia.login.R.string.STR_SEVEN));
        add(new KeyValueModel<>(8, "8", R.string.STR_EIGHT));
        add(new KeyValueModel<>(9, "9", R.string.STR_NINE));
        // Ten is labelled as ten or more, so "10" is the open upper bound here.
        add(new KeyValueModel<>(10, "10", R.string.STR_TEN_PLUS));
    }};

    /**
     * Ids start at 1 and match the keys, unlike bathList, whose ids start at 0.
     */
    public static final List<KeyValueModel<?>> bathListAddProperty = new ArrayList<KeyValueModel<?>>() {{
        add(new KeyValueModel<>(1, "1", com.talrinia.login.R.string.STR_ONE));
        add(new KeyValueModel<>(2, "2", com.talrinia.login.R.string.STR_TWO));
        add(new KeyValueModel<>(3, "3", com.talrinia.login.R.string.STR_THREE));
        add(new KeyValueModel<>(4, "4", com.talrinia.login.R.string.STR_FOUR));
        add(new KeyValueModel<>(5, "5", com.talrinia.login.R.string.STR_FIVE));
        add(new KeyValueModel<>(6, "6", com.talrinia.login.R.string.STR_SIX));
        add(new KeyValueModel<>(7, "7", com.talrinia.login.R.string.STR_SEVEN));
        add(new KeyValueModel<>(8, "8", R.string.STR_EIGHT));
        add(new KeyValueModel<>(9, "9", R.string.STR_NINE));
        add(new KeyValueModel<>(10, "10", R.string.STR_TEN_PLUS));
    }};

    /**
     * List order is the order the sort options are shown. The developer-first entry passes -1
     * where the others pass a drawable, so it has no icon.
     */
    public static final List<PropertySortModel> propertySortModelList = new ArrayList<PropertySortModel>() {{
        add(new PropertySortModel(R.string.STR_DEVELOPER_FIRST, -1, DEVELOPER_FIRST, ""));
        add(new PropertySortModel(R.string.STR_POPULAR, R.drawable.ic_popular_24, POPULARITY, ""));
        add(new PropertySortModel(R.string.STR_NEWEST, R.drawable.ic_newest_24, DATE_HIGH_TO_LOW, ""));
        add(new PropertySortModel(com.bayut.bayuteg.R.string.STR_LOW_TO_HIGH_PRICE, R.drawable.ic_price_lowtohigh_24, PRICE_LOW_TO_HIGH, ""));
        add(new PropertySortModel(com.bayut.bayuteg.R.string.STR_HIGH_TO_LOW_PRICE, R.drawable.ic_high_to_low, PRICE_HIGH_TO_LOW, ""));
    }};


    /**
     * Arabic labels for area unit names; only two of the units in getAreaUnitList have one, so a
     * lookup for the rest returns null.
     */
    public static final HashMap<String, String> areaUnitWrapper = new HashMap<String, String>() {{
        put("Square Yards", "ياردة مربعة");
        put("Square Meters", "متر مربع");
    }};

    /**
     * Each host maps to a base endpoint, iframe attributes, autoplay parameters and non-autoplay
     * parameters. Keys are lowercase host names, so lookups must use lowercase.
     */
    public static final HashMap<String, VideoHostingApiObject> iFrameSettings = new HashMap<String, VideoHostingApiObject>() {{
        put("youtube", new VideoHostingApiObject("https://www.youtube.com/embed", "allowfullscreen", "autoplay=1&fs=0&rel=0&showinfo=0&theme=light&autohide=0", "fs=0&rel=0&showinfo=0&theme=light&autohide=0"));
        put("dailymotion", new VideoHostingApiObject("http://www.dailymotion.com/services/oembed", "", "&autoplay=1", ""));
        put("vimeo", new VideoHostingApiObject("http://vimeo.com/api/oembed.json", "webkitallowfullscreen mozallowfullscreen allowfullscreen", "autoplay=1&fs=0&rel=0&showinfo=0&theme=light&autohide=0", "&autoplay=1"));
    }};


    /**
     * External ids as strings that take the studio handling.
     */
    public static final List<String> studioLogicExternalIdList = new ArrayList<String>() {{
        add("3");
        add("7");
    }};


    /**
     * Empty lists; the "{}" body creates an anonymous subclass without adding anything.
     */
    public static final List<String> purposes = new ArrayList<String>() {};


    public static final List<String> userRoles = new ArrayList<String>() {};


    /**
     * Arabic currency names by ISO code. INR and PKR share the same Arabic word. EGP has no entry,
     * so its lookup returns null.
     */
    public static final HashMap<String, String> currencyLangHashMap = new HashMap<String, String>() {{
        put("AED", "درهم");
        put("INR", "روبية");
        put("GBP", "جنيه إسترليني");
        put("PKR", "روبية");
        put("USD", "دولار");
        put("RUB", "روبل");
        put("EUR", "يورو");
        put("SAR", "ريال");

    }};

    /**
     * Mutable list of currency rows. AED has the factor 1.0 and the other factors sit beside it,
     * so the list treats AED as the base of conversion. EGP also has 1.0 and shares the ordinal 8
     * with RUB, so code that sorts or keys on that number sees a tie.
     */
    public static ArrayList<CurrencyInfo> currencyInfos = new ArrayList<CurrencyInfo>() {{
        add(new CurrencyInfo("AED", 210, "AED", "\u062f\u0631\u0647\u0645", 1, 1.0f, "United Arab Emirates",
                "\u0627\u0644\u0625\u0645\u0627\u0631\u0627\u062a",
                "\u963f\u62c9\u4f2f\u8054\u5408\u914b\u957f\u56fd", "\u041e\u0410\u042d"));
        add(new CurrencyInfo("EUR", 77, "EUR", "\u064a\u0648\u0631\u0648", 2, 0.26758793f, "European Union",
                "\u0627\u0644\u0625\u062a\u062d\u0627\u062f \u0627\u0644\u0623\u0648\u0631\u0628\u064a",
                "\u6b27\u5143",
                "\u0415\u0432\u0440\u043e\u043f\u0435\u0439\u0441\u043a\u0438\u0439 \u0441\u043e\u044e\u0437"));
        add(new CurrencyInfo("GBP", 211, "GBP",
                "\u062c\u0646\u064a\u0647 \u0625\u0633\u062a\u0631\u0644\u064a\u0646\u064a", 3, 0.22535747f,
                "United Kingdom",
                "\u0627\u0644\u0645\u0645\u0644\u0643\u0629 \u0627\u0644\u0645\u062a\u062d\u062f\u0629",
                "\u82f1\u9551",
                "\u0412\u0435\u043b\u0438\u043a\u043e\u0431\u0440\u0438\u0442\u0430\u043d\u0438\u044f"));
        add(new CurrencyInfo("SAR", 177, "SAR", "\u0631\u064a\u0627\u0644", 4, 0.121359125f, "Saudi Arabia",
                "\u0627\u0644\u0645\u0645\u0644\u0643\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629",
                "", ""));
        add(new CurrencyInfo("PKR", 155, "PKR", "\u0631\u0648\u0628\u064a\u0629", 5, 59.009377f, "Pakistan",
                "\u0628\u0627\u0643\u0633\u062a\u0627\u0646", "\u5df4\u57fa\u65af\u5766",
                "\u041f\u0430\u043a\u0438\u0441\u0442\u0430\u043d"));
        add(new CurrencyInfo("USD", 212, "USD", "\u062f\u0648\u0644\u0627\u0631", 6, 0.27217013f,
                "United States of America",
                "\u0627\u0644\u0648\u0644\u0627\u064a\u0627\u062a \u0627\u0644\u0645\u062a\u062d\u062f\u0629 \u0627\u0644\u0623\u0645\u0631\u064a\u0643\u064a\u0629",
                "\u7f8e\u5143",
                "\u0421\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u043d\u044b\u0435 \u0428\u0442\u0430\u0442\u044b \u0410\u043c\u0435\u0440\u0438\u043a\u0438"));
        add(new CurrencyInfo("INR", 96, "INR", "\u0631\u0648\u0628\u064a\u0629", 7, 21.668379f, "India",
                "\u0627\u0644\u0647\u0646\u062f", "\u5370\u5ea6\u5362\u6bd4", "\u0418\u043d\u0434\u0438\u044f"));
        add(new CurrencyInfo("RUB", 169, "RUB", "\u0631\u0648\u0628\u0644", 8, 17.03095f, "Russian Federation",
                "\u0631\u0648\u0633\u064a\u0627", "\u4fc4\u7f57\u65af\u5362\u5e03",
                "\u0420\u043e\u0441\u0441\u0438\u0439\u0441\u043a\u0430\u044f \u0424\u0435\u0434\u0435\u0440\u0430\u0446\u0438\u044f"));
        add(new CurrencyInfo("EGP", 170, "EGP", "\u062c.\u0645", 8, 1.0f, "Egypt", "\u0645\u0635\u0631", "", ""));
    }};

    /**
     * Amenity ids kept out of display; the list is not sorted, so search it by membership.
     */
    public static final List<Integer> amenitiesIdsExcluded = new ArrayList<Integer>() {{
        add(15);
        add(19);
        add(35);
        add(58);
        add(56);
        add(59);
        add(55);
        add(57);
        add(32);
        add(18);
        add(60);
        add(25);
        add(21);
        add(2);
        add(1002);
        add(1004);
        add(1010);

    }};


    /**
     * Amenity groups whose whole group is excluded.
     */
    public static final List<Integer> amenitiesGroupIdsExcluded = new ArrayList<Integer>() {{
        add(1);
    }};


    // one day in milliseconds
    public static long TIME_DIFF_FOR_DISTINCT_EVENT = 86400000L;

    /**
     * Returns a new list on each call. Each entry is an icon, a label and a property type id; 3,
     * 4, 5 and 11 must match the server's ids.
     */
    public static List<PropertyResourceInfo> getPopular() {
        return new ArrayList<PropertyResourceInfo>() {{

            add(new PropertyResourceInfo(R.drawable.ic_appartments_checked, com.bayut.bayuteg.R.string.lbl_apartments, 3));
            add(new PropertyResourceInfo(R.drawable.ic_villa_checked, com.bayut.bayuteg.R.string.lbl_villas, 4));
            add(new PropertyResourceInfo(com.bayut.bayuteg.R.drawable.ic_duplex_checked_rev_1, com.bayut.bayuteg.R.string.lbl_duplexes, 5));
            add(new PropertyResourceInfo(R.drawable.ic_office_checked, com.bayut.bayuteg.R.string.lbl_offices, 11));
        }};
    }


    /**
     * A double zoom level, unlike MAP_ZOOM_LEVEL, which is an int.
     */
    public static double MAP_START_ZOOM = 7.5d;

    public static String KEY_CLOAK_FACEBOOK_ISSUER = "facebook-bayut-eg";

    // Maps Arabic deep link path segments to their English equivalents
    public static HashMap<String, String> getDeepLinkTranslations() {
        HashMap<String, String> map = new HashMap<>();
        map.put("تفاصيل", "details");
        map.put("العقار", "property");
        return map;
    }


    /**
     * Deep links default to square feet, though the other area defaults in this class use square
     * meters.
     */
    public static final String DEFAULT_DEEPLINK_AREA_UNIT = AppConstants.AREA_UNIT_SHORT_TITLE_SQUARE_FEET;


    public static final String PRIMARY_LANGUAGE = "en";
    public static final String SECONDARY_LANGUAGE = "ar";
    /**
     * A negated class: it matches any character that is not a Latin letter, a digit or listed
     * punctuation. A find() therefore flags text that contains characters outside the
     * primary-language set.
     */
    public static final String PATTERN_PRIMARY_LANGUAGE = "[^a-zA-Z0-9`!@#$%^&*()_+|\\-=\\{}\\[\\]:\"\";'<>?,. .|\n]";
    public static final String PATTERN_SECONDARY_LANGUAGE = "[^0-9`\u0600-\u06ff`!@#$%^&*()_+|\\-=\\{}\\[\\]:\"\";'<>?,. .|\n]";
    /**
     * [A-z] also covers the six ASCII characters between 'Z' and 'a', and the domain ending allows
     * only 2 or 3 characters. The second alternative matches a bracketed placeholder literally.
     */
    public static final String PATTERN_EMAIL_ADDRESS = "[A-z0-9][\\w.-]*@[A-z0-9][\\w\\-\\.]+\\.[A-z0-9]{2,3}|(\\[redacted email address])";
    public static final String REG_UTILS_NEXT_SCREEN = "next_screen";
    public static final String REG_UTILS_BACK_SCREEN = "back_screen";
    public static final String ROUTE_SCREEN = "route_screen";
    public static final String PropertySyncer_ImageUploading_BroadCastKey = "ImageUploading";
    /**
     * -1 marks no selection and no initial position, since valid list positions start at 0.
     */
    public static final int NO_SELECTION = -1;
    public static final int INITIAL_POSITION = -1;
    public static final int REFRESH_LISTING = 1;
    public static final String SYNC_STATUS = "sync_status";
    /**
     * Changing this file name points the app at a new, empty database instead of opening the
     * existing one.
     */
    public static final String APP_DATABASE = "app_db_v1.db";


    public static final String USER_DATABASE = "user_db.db";
    public static final String COM_ACTION_SERVICE_BROAD_CAST_RECIEVER_IHOME = "com.Action.Service.BroadCastReciever.ihome";


    /**
     * Every entry takes System.currentTimeMillis() when the class initialises, so all timestamps
     * are equal or nearly so and record class-load time, not anything about the language. The
     * codes mix two- and three-letter forms, so matching must compare the whole code.
     */
    public static ArrayList<Language> truBrokerLanguages=new ArrayList<Language>(){
        {
            add(new Language("lv", "Latvian", System.currentTimeMillis()));
            add(new Language("de", "German", System.currentTimeMillis()));
            add(new Language("en", "English", System.currentTimeMillis()));
            add(new Language("dsb", "Lower Sorbian", System.currentTimeMillis()));
            add(new Language("sl", "Slovenian", System.currentTimeMillis()));
            add(new Language("bez", "Bena", System.currentTimeMillis()));
            add(new Language("ebu", "Embu", System.currentTimeMillis()));
            add(new Language("bs", "Bosnian", System.currentTimeMillis()));
            add(new Language("gl", "Galician", System.currentTimeMillis()));
            add(new Language("yo", "Yoruba", System.currentTimeMillis()));
            add(new Language("gez", "Geez", System.currentTimeMillis()));
            add(new Language("kw", "Cornish", System.currentTimeMillis()));
            add(new Language("lrc", "Northern Luri", System.currentTimeMillis()));
            add(new Language("ff", "Fula", System.currentTimeMillis()));
            add(new Language("sbp", "Sangu", System.currentTimeMillis()));
            add(new Language("da", "Danish", System.currentTimeMillis()));
            add(new Language("jv", "Javanese", System.currentTimeMillis()));
            add(new Language("dv", "Dhivehi", System.currentTimeMillis()));
            add(new Language("sn", "Shona", System.currentTimeMillis()));
            add(new Language("pa", "Punjabi", System.currentTimeMillis()));
            add(new Language("nb", "Norwegian Bokm\u00e5l", System.currentTimeMillis()));
            add(new Language("ka", "Georgian", System.currentTimeMillis()));
            add(new Language("sah", "Yakut", System.currentTimeMillis()));
            add(new Language("es", "Spanish", System.currentTimeMillis()));
            add(new Language("hsb", "Upper Sorbian", System.currentTimeMillis()));
            add(new Language("kab", "Kabyle", System.currentTimeMillis()));
            add(new Language("ksf", "Bafia", System.currentTimeMillis()));
            add(new Language("ceb", "Cebuano", System.currentTimeMillis()));
            add(new Language("mzn", "Mazanderani", System.currentTimeMillis()));
            add(new Language("is", "Icelandic", System.currentTimeMillis()));
            add(new Language("ar", "Arabic", System.currentTimeMillis()));
            add(new Language("be", "Belarusian", System.currentTimeMillis()));
            add(new Language("ksh", "Colognian", System.currentTimeMillis()));
            add(new Language("kok", "Konkani", System.currentTimeMillis()));
            add(new Language("as", "Assamese", System.currentTimeMillis()));
            add(new Language("mfe", "Morisyen", System.currentTimeMillis()));
            add(new Language("ru", "Russian", System.currentTimeMillis()));
            add(new Language("zgh", "Standard Moroccan Tamazight", System.currentTimeMillis()));
            add(new Language("it", "Italian", System.currentTimeMillis()));
            add(new Language("guz", "Gusii", System.currentTimeMillis()));
            add(new Language("sq", "Albanian", System.currentTimeMillis()));
            add(new Language("ia", "Interlingua", System.currentTimeMillis()));
            add(new Language("ln", "Lingala", System.currentTimeMillis()));
            add(new Language("naq", "Nama", System.currentTimeMillis()));
            add(new Language("nl", "Dutch", System.currentTimeMillis()));
            add(new Language("bg", "Bulgarian", System.currentTimeMillis()));
            add(new Language("ewo", "Ewondo", System.currentTimeMillis()));
            add(new Language("doi", "Dogri", System.currentTimeMillis()));
            add(new Language("hu", "Hungarian", System.currentTimeMillis()));
            add(new Language("so", "Somali", System.currentTimeMillis()));
            add(new Language("ja", "Japanese", System.currentTimeMillis()));
            add(new Language("brx", "Bodo", System.currentTimeMillis()));
            add(new Language("ccp", "Chakma", System.currentTimeMillis()));
            add(new Language("et", "Estonian", System.currentTimeMillis()));
            add(new Language("nmg", "Kwasio", System.currentTimeMillis()));
            add(new Language("or", "Odia", System.currentTimeMillis()));
            add(new Language("ha", "Hausa", System.currentTimeMillis()));
            add(new Language("trv", "Taroko", System.currentTimeMillis()));
            add(new Language("mni", "Manipuri", System.currentTimeMillis()));
            add(new Language("wa", "Walloon", System.currentTimeMillis()));
            add(new Language("gv", "Manx", System.currentTimeMillis()));
            add(new Language("byn", "Blin", System.currentTimeMillis()));
            add(new Language("ug", "Uyghur", System.currentTimeMillis()));
            add(new Language("mr", "Marathi", System.currentTimeMillis()));
            add(new Language("id", "Indonesian", System.currentTimeMillis()));
            add(new Language("eu", "Basque", System.currentTimeMillis()));
            add(new Language("gd", "Scottish Gaelic", System.currentTimeMillis()));
            add(new Language("tig", "Tigre", System.currentTimeMillis()));
            add(new Language("mas", "Masai", System.currentTimeMillis()));
            add(new Language("sa", "Sanskrit", System.currentTimeMillis()));
            add(new Language("twq", "Tasawaq", System.currentTimeMillis()));
            add(new Language("ko", "Korean", System.currentTimeMillis()));
            add(new Language("fi", "Finnish", System.currentTimeMillis()));
            add(new Language("tt", "Tatar", System.currentTimeMillis()));
            add(new Language("ig", "Igbo", System.currentTimeMillis()));
            add(new Language("nds", "Low German", System.currentTimeMillis()));
            add(new Language("bas", "Basaa", System.currentTimeMillis()));
            add(new Language("sc", "Sardinian", System.currentTimeMillis()));
            add(new Language("nyn", "Nyankole", System.currentTimeMillis()));
            add(new Language("my", "Burmese", System.currentTimeMillis()));
            add(new Language("gn", "Guarani", System.currentTimeMillis()));
            add(new Language("ckb", "Kurdish, Sorani", System.currentTimeMillis()));
            add(new Language("fo", "Faroese", System.currentTimeMillis()));
            add(new Language("am", "Amharic", System.currentTimeMillis()));
            add(new Language("cs", "Czech", System.currentTimeMillis()));
            add(new Language("fa", "Persian", System.currentTimeMillis()));
            add(new Language("kk", "Kazakh", System.currentTimeMillis()));
            add(new Language("mgh", "Makhuwa-Meetto", System.currentTimeMillis()));
            add(new Language("ur", "Urdu", System.currentTimeMillis()));
            add(new Language("ce", "Chechen", System.currentTimeMillis()));
            add(new Language("se", "Northern Sami", System.currentTimeMillis()));
            add(new Language("syr", "Assyrian", System.currentTimeMillis()));
            add(new Language("ga", "Irish", System.currentTimeMillis()));
            add(new Language("jbo", "Lojban", System.currentTimeMillis()));
            add(new Language("fil", "Filipino", System.currentTimeMillis()));
            add(new Language("ss", "Swati", System.currentTimeMillis()));
            add(new Language("kde", "Makonde", System.currentTimeMillis()));
            add(new Language("st", "Southern Sotho", System.currentTimeMillis()));
            add(new Language("lg", "Ganda", System.currentTimeMillis()));
            add(new Language("rhg", "Rohingya", System.currentTimeMillis()));
            add(new Language("lag", "Langi", System.currentTimeMillis()));
            add(new Language("rn", "Rundi", System.currentTimeMillis()));
            add(new Language("nv", "Navajo", System.currentTimeMillis()));
            add(new Language("haw", "Hawaiian", System.currentTimeMillis()));
            add(new Language("vun", "Vunjo", System.currentTimeMillis()));
            add(new Language("ba", "Bashkir", System.currentTimeMillis()));
            add(new Language("pl", "Polish", System.currentTimeMillis()));
            add(new Language("nso", "Northern Sotho", System.currentTimeMillis()));
            add(new Language("sat", "Santali", System.currentTimeMillis()));
            add(new Language("bm", "Bambara", System.currentTimeMillis()));
            add(new Language("wo", "Wolof", System.currentTimeMillis()));
            add(new Language("tr", "Turkish", System.currentTimeMillis()));
            add(new Language("nn", "Norwegian Nynorsk", System.currentTimeMillis()));
            add(new Language("tzm", "Central Atlas Tamazight", System.currentTimeMillis()));
            add(new Language("mua", "Mundang", System.currentTimeMillis()));
            add(new Language("ps", "Pashto", System.currentTimeMillis()));
            add(new Language("ses", "Koyraboro Senni", System.currentTimeMillis()));
            add(new Language("dyo", "Jola-Fonyi", System.currentTimeMillis()));
            add(new Language("sv", "Swedish", System.currentTimeMillis()));
            add(new Language("luo", "Luo", System.currentTimeMillis()));
            add(new Language("hy", "Armenian", System.currentTimeMillis()));
            add(new Language("yi", "Yiddish", System.currentTimeMillis()));
            add(new Language("te", "Telugu", System.currentTimeMillis()));
            add(new Language("kln", "Kalenjin", System.currentTimeMillis()));
            add(new Language("sr", "Serbian", System.currentTimeMillis()));
            add(new Language("rwk", "Rwa", System.currentTimeMillis()));
            add(new Language("kpe", "Kpelle", System.currentTimeMillis()));
            add(new Language("ny", "Nyanja", System.currentTimeMillis()));
            add(new Language("yav", "Yangben", System.currentTimeMillis()));
            add(new Language("ti", "Tigrinya", System.currentTimeMillis()));
            add(new Language("cv", "Chuvash", System.currentTimeMillis()));
            add(new Language("smn", "Inari Sami", System.currentTimeMillis()));
            add(new Language("nqo", "N\u2019Ko", System.currentTimeMillis()));
            add(new Language("gsw", "Swiss German", System.currentTimeMillis()));
            add(new Language("nnh", "Ngiemboon", System.currentTimeMillis()));
            add(new Language("sd", "Sindhi", System.currentTimeMillis()));
            add(new Language("ain", "Ainu", System.currentTimeMillis()));
            add(new Language("luy", "Luyia", System.currentTimeMillis()));
            add(new Language("chr", "Cherokee", System.currentTimeMillis()));
            add(new Language("tg", "Tajik", System.currentTimeMillis()));
            add(new Language("moh", "Mohawk", System.currentTimeMillis()));
            add(new Language("ve", "Venda", System.currentTimeMillis()));
            add(new Language("hr", "Croatian", System.currentTimeMillis()));
            add(new Language("khq", "Koyra Chiini", System.currentTimeMillis()));
            add(new Language("jgo", "Ngomba", System.currentTimeMillis()));
            add(new Language("saq", "Samburu", System.currentTimeMillis()));
            add(new Language("gu", "Gujarati", System.currentTimeMillis()));
            add(new Language("teo", "Teso", System.currentTimeMillis()));
            add(new Language("kea", "Kabuverdianu", System.currentTimeMillis()));
            add(new Language("xog", "Soga", System.currentTimeMillis()));
            add(new Language("jmc", "Machame", System.currentTimeMillis()));
            add(new Language("kl", "Kalaallisut", System.currentTimeMillis()));
            add(new Language("el", "Greek", System.currentTimeMillis()));
            add(new Language("ms", "Malay", System.currentTimeMillis()));
            add(new Language("ii", "Sichuan Yi", System.currentTimeMillis()));
            add(new Language("wal", "Wolaytta", System.currentTimeMillis()));
            add(new Language("ki", "Kikuyu", System.currentTimeMillis()));
            add(new Language("tk", "Turkmen", System.currentTimeMillis()));
            add(new Language("cgg", "Chiga", System.currentTimeMillis()));
            add(new Language("fr", "French", System.currentTimeMillis()));
            add(new Language("bo", "Tibetan", System.currentTimeMillis()));
            add(new Language("sg", "Sango", System.currentTimeMillis()));
            add(new Language("ku", "Kurdish", System.currentTimeMillis()));
            add(new Language("kkj", "Kako", System.currentTimeMillis()));
            add(new Language("os", "Ossetic", System.currentTimeMillis()));
            add(new Language("rof", "Rombo", System.currentTimeMillis()));
            add(new Language("lt", "Lithuanian", System.currentTimeMillis()));
            add(new Language("ml", "Malayalam", System.currentTimeMillis()));
            add(new Language("tn", "Tswana", System.currentTimeMillis()));
            add(new Language("asa", "Asu", System.currentTimeMillis()));
            add(new Language("mgo", "Meta\u02bc", System.currentTimeMillis()));
            add(new Language("mg", "Malagasy", System.currentTimeMillis()));
            add(new Language("cy", "Welsh", System.currentTimeMillis()));
            add(new Language("km", "Khmer", System.currentTimeMillis()));
            add(new Language("wae", "Walser", System.currentTimeMillis()));
            add(new Language("af", "Afrikaans", System.currentTimeMillis()));
            add(new Language("kn", "Kannada", System.currentTimeMillis()));
            add(new Language("ee", "Ewe", System.currentTimeMillis()));
            add(new Language("yue", "Cantonese", System.currentTimeMillis()));
            add(new Language("to", "Tongan", System.currentTimeMillis()));
            add(new Language("sk", "Slovak", System.currentTimeMillis()));
            add(new Language("uk", "Ukrainian", System.currentTimeMillis()));
            add(new Language("io", "Ido", System.currentTimeMillis()));
            add(new Language("az", "Azerbaijani", System.currentTimeMillis()));
            add(new Language("vai", "Vai", System.currentTimeMillis()));
            add(new Language("apw", "Apache, Western", System.currentTimeMillis()));
            add(new Language("ca", "Catalan", System.currentTimeMillis()));
            add(new Language("pcm", "Nigerian Pidgin", System.currentTimeMillis()));
            add(new Language("dje", "Zarma", System.currentTimeMillis()));
            add(new Language("nr", "South Ndebele", System.currentTimeMillis()));
            add(new Language("eo", "Esperanto", System.currentTimeMillis()));
            add(new Language("kaj", "Jju", System.currentTimeMillis()));
            add(new Language("he", "Hebrew", System.currentTimeMillis()));
            add(new Language("mk", "Macedonian", System.currentTimeMillis()));
            add(new Language("sm", "Samoan", System.currentTimeMillis()));
            add(new Language("ne", "Nepali", System.currentTimeMillis()));
            add(new Language("ro", "Romanian", System.currentTimeMillis()));
            add(new Language("om", "Oromo", System.currentTimeMillis()));
            add(new Language("rm", "Romansh", System.currentTimeMillis()));
            add(new Language("myv", "Erzya", System.currentTimeMillis()));
            add(new Language("kcg", "Tyap", System.currentTimeMillis()));
            add(new Language("ak", "Akan", System.currentTimeMillis()));
            add(new Language("bn", "Bangla", System.currentTimeMillis()));
            add(new Language("ta", "Tamil", System.currentTimeMillis()));
            add(new Language("agq", "Aghem", System.currentTimeMillis()));
            add(new Language("br", "Breton", System.currentTimeMillis()));
            add(new Language("oc", "Occitan", System.currentTimeMillis()));
            add(new Language("fur", "Friulian", System.currentTimeMillis()));
            add(new Language("zu", "Zulu", System.currentTimeMillis()));
            add(new Language("hi", "Hindi", System.currentTimeMillis()));
            add(new Language("uz", "Uzbek", System.currentTimeMillis()));
            add(new Language("gaa", "Ga", System.currentTimeMillis()));
            add(new Language("nus", "Nuer", System.currentTimeMillis()));
            add(new Language("xh", "Xhosa", System.currentTimeMillis()));
            add(new Language("sw", "Swahili", System.currentTimeMillis()));
            add(new Language("iu", "Inuktitut", System.currentTimeMillis()));
            add(new Language("scn", "Sicilian", System.currentTimeMillis()));
            add(new Language("si", "Sinhala", System.currentTimeMillis()));
            add(new Language("seh", "Sena", System.currentTimeMillis()));
            add(new Language("mn", "Mongolian", System.currentTimeMillis()));
            add(new Language("su", "Sundanese", System.currentTimeMillis()));
            add(new Language("co", "Corsican", System.currentTimeMillis()));
            add(new Language("ksb", "Shambala", System.currentTimeMillis()));
            add(new Language("ts", "Tsonga", System.currentTimeMillis()));
            add(new Language("nd", "North Ndebele", System.currentTimeMillis()));
            add(new Language("mer", "Meru", System.currentTimeMillis()));
            add(new Language("ks", "Kashmiri", System.currentTimeMillis()));
            add(new Language("dav", "Taita", System.currentTimeMillis()));
            add(new Language("bem", "Bemba", System.currentTimeMillis()));
            add(new Language("ast", "Asturian", System.currentTimeMillis()));
            add(new Language("lkt", "Lakota", System.currentTimeMillis()));
            add(new Language("lo", "Lao", System.currentTimeMillis()));
            add(new Language("th", "Thai", System.currentTimeMillis()));
            add(new Language("mai", "Maithili", System.currentTimeMillis()));
            add(new Language("dua", "Duala", System.currentTimeMillis()));
            add(new Language("qu", "Quechua", System.currentTimeMillis()));
            add(new Language("fy", "Western Frisian", System.currentTimeMillis()));
            add(new Language("lu", "Luba-Katanga", System.currentTimeMillis()));
            add(new Language("ky", "Kyrgyz", System.currentTimeMillis()));
            add(new Language("zh", "Chinese", System.currentTimeMillis()));
            add(new Language("mi", "M\u0101ori", System.currentTimeMillis()));
            add(new Language("rw", "Kinyarwanda", System.currentTimeMillis()));
            add(new Language("shi", "Tachelhit", System.currentTimeMillis()));
            add(new Language("kam", "Kamba", System.currentTimeMillis()));
            add(new Language("arn", "Mapuche", System.currentTimeMillis()));
            add(new Language("vi", "Vietnamese", System.currentTimeMillis()));
            add(new Language("mt", "Maltese", System.currentTimeMillis()));
            add(new Language("pt", "Portuguese", System.currentTimeMillis()));
            add(new Language("dz", "Dzongkha", System.currentTimeMillis()));
            add(new Language("lb", "Luxembourgish", System.currentTimeMillis()));
        }
    };

    /**
     * Top-level property types: residential (typeId 1) and commercial (typeId 2).
     */
    public static final List<PropertyTypeInfo> propertyTypeInfoList = new ArrayList<PropertyTypeInfo>() {{
        add(new PropertyTypeInfo(1, "Residential", "residential"));
        add(new PropertyTypeInfo(2, "Commercial", "commercial"));
    }};
}
