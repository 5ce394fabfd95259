/*
 * Holds static settings shared by the networking code: cache size, timeouts, header names, base
 * URLs, keys and index names. Apart from PAGE_SIZE_LOCATIONS none is final, so startup code can
 * assign values that later requests read.
 */
package com.talrinia.networking.utils;

public class ConfigurationNW {

    /**
     * Connection time out related
     */

    public static long SIZE_OF_CACHE = 10 * 1024 * 1024 + 5 * 1024 * 1024; // 15 MB
    public static int CONNECTION_TIME_OUT = 50;
    /**
     * 600 minutes equals 10 hours.
     */
    public static int MAX_STALE_IN_MINUTES = 600;
    public static String HEADER_PRAGMA = "Pragma";
    public static String HEADER_CACHE_CONTROL = "Cache-Control";

    public static String DEFAULT_PROPERTY_TYPE = "Homes";

    public static String BASE_URL_STRAT = "";
    public static String LEGION_API_SOURCE_VALUE = "android";
    /**
     * With no initializer this stays null, as COOKIE does, and
     * ELASTIC_SEARCH_DEFAULT_SORT_SCRIPT_ID stays 0 until assigned.
     */
    public static String LEGION_API_KEY;
    public static String BASE_URL_ELASTIC_SEARCH = "/";
    public static String ELASTIC_SEARCH_BASIC_AUTHORIZATION = "";
    public static String ELASTIC_SEARCH_LISTING_INDEX = "";
    public static String ELASTIC_SEARCH_LOCATION_INDEX = "";
    public static int ELASTIC_SEARCH_DEFAULT_SORT_SCRIPT_ID;

    public static final int PAGE_SIZE_LOCATIONS = 25;
    public static String GEO_APIFY_KEY = "";
    public static String COOKIE;
}
