package com.talrinia.browselisting

/**
 * Names of the search filters, used as keys of the changed-filter map of a filter screen and, by
 * value, as the filter name of the analytics event logged for each change.
 */
enum class FiltersNameEnum(val value: String) {
    PURPOSE_FILTER("purpose"),
    LOC_NAME("location"),
    PROPERTY_TYPE_FILTER("property_type"),
    RESIDENCE_TYPE("residence_type"),
    PRICE_FILTER("price_min"),
    PRICE_MAX_FILTER("price_max"),
    DOWNPAYMENT_PRICE_FILTER("downpayment_min"),
    DOWNPAYMENT_PRICE_FILTER_MAX("downpayment_max"),
    AREA_FILTER("area_min"),
    AREA_MAX_FILTER("area_max"),
    BEDS_FILTER("beds"),
    BATHS_FILTER("baths"),
    KEYWORDS_FILTER("keywords"),
    AGENCY_FILTER("agency"),
    ADVANCED_FILTERS("advanced_filters"),
    RENTAL_FREQUENCY("rental_frequency"),
    COMPLETION_STATUS("completion_status"),
    COMPLETION_PERCENTAGE("completion_percentage"),
    FURNISHING_STATUS("furnishing_status"),
    SALE_TYPE("sale_type"),
    HANDOVER_DATE("handover_date"),
    PAYMENT_PLAN("payment_plan"),
    TRUCHECK_ENABLED("trucheck"),
    TRUBROKER_ENABLED("trubroker"),
    RESET_FILTERS("reset_filters"),
    SAVE_CBS("save_cbs"),
    SAVE_SEARCH_QUERY("save_search_query");
}
