/*
 * Holds fixed string names for app screens; getValue returns each constant's name, which differs
 * from the constant's own name for some, such as map_base_search giving map_view.
 */
package com.talrinia.common.enums;

public enum FirebaseScreensValue {
    home_revision_1("home_revision_1"),
    home("home"),
    map_base_search("map_view"),
    search_results("search_results"),
    my_activity("my_activity"),
    PROFILE_COMPLETION_INFORMATION_SCREEN("profile_completion_information"),
    AGENT_PROFILE_SETTING("agent_profile_setting"),
    property_detail_page("property_detail_page");;
    String value;

    FirebaseScreensValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
