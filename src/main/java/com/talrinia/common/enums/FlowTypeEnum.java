/*
 * Names user flows by fixed string values; each constant stores one value and the final getValue
 * returns it. The values mix kebab-case list names, snake_case names and single words, so each
 * string has to be used exactly as written. FLOW_TYPE_MAP holds map_view, the same text as
 * FirebaseScreensValue.map_base_search.
 */
package com.talrinia.common.enums;

public enum FlowTypeEnum {
    FLOW_TYPE_LISTING("listings-list"),
    FLOW_TYPE_SAVED_SEARCH("saved-search-list"),
    FLOW_TYPE_TREND_INDEX("trends-indices-list"),
    FLOW_TYPE_MANAGE_ALERT("manage-alerts-list"),
    FLOW_TYPE_LOGIN("login"),
    FLOW_TYPE_MAP("map_view"),
    FLOW_TYPE_FAV("favorites-list"),
    FLOW_TYPE_SMARTSHARE("smartshare"),
    FLOW_TYPE_TRANSCTIONS("dubai_transactions"),
    FLOW_TYPE_BAYUTGPT("bayutgpt"),
    FLOW_TYPE_PROJECT_VIEW("project_view"),
    FLOW_TYPE_PROJECT_PAGE("project_page"),
    MY_ACTIVITY("my_activity"),
    FAVOURITES("favourites"),
    SMARTSHARE_HOME("smartshare_home"),

    FLOW_TYPE_OFFPLAN_INTERCEPTION_ALL("offplan_interception_all"),
    FLOW_TYPE_OFFPLAN_INTERCEPTION_READY("offplan_interception_ready"),
    FLOW_TYPE_OFFPLAN_INTERCEPTION_OFFPLAN("offplan_interception_offplan"),
    FLOW_TYPE_OFFPLAN_INTERCEPTION_NEW_PROJECTS("offplan_interception_new_projects"),
    FLOW_TYPE_HOME("home"),
    FLOW_TYPE_LPV_RENT("lpv_rent");

    /**
     * Final and set once in the constructor, so a constant's value cannot change after class
     * initialization.
     */
    private final String value;

    FlowTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
