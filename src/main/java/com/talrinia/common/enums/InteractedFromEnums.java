/*
 * Names the screens and widgets an interaction can start from, each with a fixed string returned
 * by getInteractedFrom. The strings don't always follow the constant names, so read them through
 * the getter rather than deriving them from name().
 */
package com.talrinia.common.enums;

public enum InteractedFromEnums {

    HOMESCREEN("homescreen"),
    SIDEMENU("sidemenu"),
    MY_PROPERTIES("my_properties"),
    DRAFTS("drafts"),
    MY_PROPERTY_DETAILS("my_property_details"),
    ADD_PROPERTY("add_property"),
    EDIT_PROPERTY("edit_property"),
    PROFILESCREEN("profile_screen"),
    STORY_POSTED_SCREEN("story_posted_screen"),
    LOGIN_SCREEN("login_screen"),
    MY_PROPERTY_DETAILS_STORY_AD("my_property_details_story_ad"),
    MY_PROPERTY_DETAILS_REFRESH("my_property_details_refresh"),
    MY_PROPERTY_DETAILS_HOT("my_property_details_hot"),
    /**
     * The string writes "superhot" as one word, unlike the constant name.
     */
    MY_PROPERTY_DETAILS_SUPER_HOT("my_property_details_superhot"),
    PROPERTY_DETAILS("property_details"),
    LISTING_DETAILS("listing_details"),
    AD_SUBMISSION("ad_submission"),
    AD_SUBMISSION_QUOTA("ad_submission_quota"),
    AD_SUBMISSION_HIGHLIGHT("ad_submission_highlight"),
    AD_SUBMISSION_FEATURE("ad_submission_feature"),
    PUBLISH_AD("publish_ad"),
    HIGHLIGHT_CONFIRMATION("highlight_confirmation"),
    HIGHLIGHT_BOTTOM_SHEET("highlight_bottom_sheet"),
    EDIT_AD_SUBMISSION("edit_ad_submission"),
    HIGHLIGHT_WIDGET("highlight_widget"),
    /**
     * "recentlistings" is one word in the string.
     */
    SELLER_MODE_RECENT_LISTINGS("seller_mode_recentlistings"),
    SELLER_DASHBOARD("seller_dashboard"),
    SELLER_QUOTA_WIDGET("seller_quota_widget"),
    SELLER_MODE_CAROUSEL("seller_mode_carousel"),
    MANAGE_LISTINGS("manage_listings"),
    CREDIT_CAPPING("credit_capping"),
    PACKAGES("packages"),
    /**
     * Unlike the other strings, this one starts with a capital letter.
     */
    UPSELL("Upsell"),
    LISTING_HEALTH("listing_health"),
    HELP_CENTRE("help_centre"),
    SETTINGS("settings"),
    TABS("tabs"),
    PACKAGE_DURATION("package_duration"),
    /**
     * SIX_MONTHS and ONE_YEAR use digits in their strings: "6_months" and "1_year".
     */
    SIX_MONTHS("6_months"),
    ONE_YEAR("1_year"),
    /**
     * "trubroker" is written as one word in the string.
     */
    TRU_BROKER_CARD("trubroker_card"),
    LEARN_MORE("learn_more");

    private final String interactedFrom;

    InteractedFromEnums(String interactedFrom) {

        this.interactedFrom = interactedFrom;
    }

    public final String getInteractedFrom() {
        return interactedFrom;
    }
}
