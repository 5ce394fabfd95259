package com.talrinia.recommenderovation.util;

/**
 * Process-wide settings of the recommender and ovation module: base URLs and metric paths. The
 * base URLs are empty here; the Application assigns them at start-up, before any client or
 * repository reads them. The metric paths are relative to BASE_URL_OVATION.
 */
public class ConfigurationOR {

    // Base URLs of the services
    public static String BASE_URL_RECOMMENDER = "";
    public static String BASE_URL_OVATION = "";
    public static String BASE_URL_OVATION_LEADS = "";

    // Paths appended to BASE_URL_OVATION, named like the service's fixed routes
    // (ingest/agencyMetric/, ingest/adEmailLead/, query/adMetric/).
    public static String OVATION_ADD_METRIC_PATH_PREFIX = "ingest/adMetric/";
    public static String OVATION_AGENT_METRIC_PATH_PREFIX = "ingest/agentMetric/";
    public static String OVATION_AGENCY_METRIC_PATH_PREFIX = "ingest/agencyMetric/";
    public static String OVATION_STORY_METRIC_PATH_PREFIX = "ingest/storyMetric/";
    public static String OVATION_SELLER_LEAD_PATH_PREFIX = "ingest/sellerLead/";

    // The app type sent with every metric, as OvationChatMetricInfo fixes it.
    public static String OVATION_APP_TYPE = "mobile";
}
