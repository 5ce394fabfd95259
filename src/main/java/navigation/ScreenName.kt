package navigation

/**
 * The screens that start a quota purchase, by the name they pass under "screen-name"; the
 * purchase-success screen picks its title from it.
 */
enum class ScreenName(val value: String) {
    MY_PROPERTIES("my_properties"),
    MY_PROPERTY_DETAIL_ACTIVITY("my_property_detail"),
    AD_ACTIVITY("ad_activity"),
}
