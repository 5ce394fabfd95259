package com.talrinia.browselisting;

import com.talrinia.browselisting.detail.reportproperty.ReportIssueTypeEnum;
import com.talrinia.browselisting.listing.model.PropertySortModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Process-wide settings of the browse-listing module: URLs, index names, flags and lists. The
 * defaults here are empty or neutral; the Application assigns the real values at start-up, before
 * any screen or client reads them.
 */
public class ConfigurationBL {

    /**
     * A pattern that matches no text, the default of every pattern here.
     */
    private static final String NO_MATCH = "(?!)";

    // Listing
    public static String DEFAULT_PARENT_SLUG = "";
    public static String DEFAULT_DEEPLINK_AREA_UNIT = "";
    public static boolean IS_ADD_PROPERTY_TYPE_SELECT_ALL = false;
    public static boolean IS_SEND_USER_ID = false;
    public static List<PropertySortModel> propertySortModelList = new ArrayList<>();

    // Report a property: the first entry is the placeholder shown before a pick.
    public static List<ReportIssueTypeEnum> getReportIssueList = new ArrayList<>();

    // Property detail deep links
    public static String PROPERTY_DETAIL_PORTAL_URL = "";
    public static Pattern PROPERTY_DETAIL_PORTAL_PATTERN = Pattern.compile(NO_MATCH);

    // Detail search indexes and their request headers
    public static Map<String, String> DLDHEADERS = new HashMap<>();
    public static String DLD_RECOMMENDED_LISTINGS = "";
    public static String MONTHLY_PRICE_TREND = "";
    public static String QUARTERLY_LOCATION_POPULARITY = "";

    public static class API {
        public static String BASE_URL_DETAIL_SEARCH = "";
    }

    public static class MortgageConfig {
        public static int DOWNPAYMENT_MAX = 0;
        public static int LOAN_PEROID_MAX = 0;
    }
}
