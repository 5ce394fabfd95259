/*
 * Holds static settings for the property module on top of Configuration. It has fixed constants,
 * mutable static strings and lists that start unset or empty, option lists for the add-property
 * bed and bath pickers, and a helper that opens the packages screen. The mutable statics are
 * process-wide shared state, so any code that assigns them changes what every reader sees.
 */
package com.talrinia.pm.utils;

import android.app.Activity;
import android.content.Intent;

import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.util.Configuration;
import com.talrinia.pm.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationPM extends Configuration {

    public static String BASE_URL_TOBLERONE_S3_BUCKET;
    public static String BASE_URL_LEGION, LEGION_API_KEY;
    public static String PERMITTED_ACTIONS_FETCH_INTERVAL_HOURS;

    /**
     * In source this is backslash plus n, which as a regex matches a newline character.
     */
    public static final String PATTERN_SPECIAL_CHARACTERS = "\\n";

    public static final int PROPERTY_UPLOAD_RETRY_COUNT = 3;
    public static final long CIRCULAR_GRAPH_ANIMATION_DURATION = 1700;
    public static final float CIRCULAR_GRAPH_PROGRESS_START = 0f;
    public static final int INITIAL_POSITION = -1;
    public static String BASE_URL_API8;
    public static int PRODUCT_TYPE_PREMIUM;
    public static final int FULL_LISTING_HEALTH_SCORE = 9;
    public static String ADD_PROPERTY_CITY_LEVEL;
    public static long CITIES_SYNC_TIME;
    public static String ALGOLIA_CITY_LEVEL;
    public static String PURPOSE_TYPE_WANTED;
    public static String POST_LISTING_SOURCE = "android";

    /**
     * Each entry pairs an id, the value string and a label string resource. Studio is the value
     * "-1" with id 1, and the last option, "8", is labelled eight plus.
     */
    public static List<KeyValueModel<?>> bedListAddProperty = new ArrayList<KeyValueModel<?>>() {{
        add(new KeyValueModel<>(1, "-1", R.string.STR_STUDIO));
        add(new KeyValueModel<>(2, "1", R.string.STR_ONE));
        add(new KeyValueModel<>(3, "2", R.string.STR_TWO));
        add(new KeyValueModel<>(4, "3", R.string.STR_THREE));
        add(new KeyValueModel<>(5, "4", R.string.STR_FOUR));
        add(new KeyValueModel<>(6, "5", R.string.STR_FIVE));
        add(new KeyValueModel<>(7, "6", R.string.STR_SIX));
        add(new KeyValueModel<>(8, "7", R.string.STR_SEVEN));
        add(new KeyValueModel<>(9, "8", R.string.STR_EIGHT_PLUS));
    }};

    /**
     * The ids for values 1 to 5 match the bed list's ids for the same value. The entries for 6, 7
     * and 8 all carry id 7, so the id alone does not identify them.
     */
    public static List<KeyValueModel<?>> bathListAddProperty = new ArrayList<KeyValueModel<?>>() {{
        add(new KeyValueModel<>(2, "1", R.string.STR_ONE));
        add(new KeyValueModel<>(3, "2", R.string.STR_TWO));
        add(new KeyValueModel<>(4, "3", R.string.STR_THREE));
        add(new KeyValueModel<>(5, "4", R.string.STR_FOUR));
        add(new KeyValueModel<>(6, "5", R.string.STR_FIVE));
        add(new KeyValueModel<>(7, "6", R.string.STR_SIX));
        add(new KeyValueModel<>(7, "7", R.string.STR_SEVEN));
        add(new KeyValueModel<>(7, "8", R.string.STR_EIGHT_PLUS));
    }};

    public static int STATUS_RESPONSE_TYPE = 2;

    public static String PATTERN_PRIMARY_LANGUAGE = "[^a-zA-Z0-9`\u0e00-\u0e7f`!@#$%^&*()_+|\\-=\\{}\\[\\]:\"\";'<>?,. .|\n]";
    public static String PATTERN_SECONDARY_LANGUAGE = "[^a-zA-Z0-9`!@#$%^&*()_+|\\-=\\{}\\[\\]:\"\";'<>?,. .|\n]";

    /**
     * These start empty, so membership checks against them return false until entries are added.
     */
    public static List<Integer> amenitiesIdsExcluded = new ArrayList<>();
    public static List<Integer> amenitiesGroupIdsExcluded = new ArrayList<>();
    public static int BEDS_SPAN_COUNT = 6;

    /**
     * At class load this holds only the id 25.
     */
    public static List<Integer> propertyTypesCanBeFurnished = new ArrayList<Integer>() {{
        add(25);
    }};

    public static List<Integer> propertyTypeIdsWithBedsOptional = new ArrayList<>();
    public static List<Integer> propertyTypeIdsWithBathsOptional = new ArrayList<>();
    public static List<Integer> AD_TYPE_IDS_CAN_HAVE_0_BATHS = new ArrayList<>();
    public static List<Integer> AD_TYPE_IDS_CAN_BE_PUBLISHED = new ArrayList<>();

    public static int MIN_ACTIVE_LISTING_COUNT_TO_BECOME_TRU_BROKER = 2;

    /**
     * Opens the packages screen, where more listing quota can be bought. interactedFrom names the
     * place the user came from; productCode and packageType preselect an offer when given.
     */
    public static void openBuyLayerPackage(Activity activity, String interactedFrom, String productCode, String packageType) {
        // The target activity is named by a string through setClassName, so renaming that class
        // requires changing this string. The two optional extras are added only when non-null, so
        // the receiver sees them as absent rather than null.
        Intent intent = new Intent();
        intent.setClassName(activity, "com.talrinia.pm.ui.activity.PackagesActivity");
        intent.putExtra("interacted_from", interactedFrom);
        if (productCode != null) intent.putExtra("product_code", productCode);
        if (packageType != null) intent.putExtra("package_type", packageType);
        activity.startActivity(intent);
    }

}
