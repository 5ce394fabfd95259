/*
 * Lists string keys for first-run wizards and for the views they tag; each constant keeps one key
 * and getValue returns it unchanged. Most keys are camelCase words that differ from the constant
 * name, but the two story-ad tags use their own constant names as the key, so renaming those
 * constants without changing the strings keeps the stored keys the same.
 */
package com.talrinia.common.enums;

public enum FirstRunWizardEnum {

    HOME_SCREEN_WIZARD("homeScreenFirstRun"),
    SEARCH_RESULT_SCREEN_WIZARD("searchResultFirstRun"),
    PROPERTY_DETAIL_SCREEN_WIZARD("propertyDetailFirstRun"),
    ADD_PROPERTY_SCREEN_WIZARD("addPropertyFirstRun"),
    HOME_MENU_VIEW_TAG("homeMenuView"),
    FILTER_AND_SAVE_VIEW_TAG("filterAndSaveView"),
    FAVORITE_VIEW_TAG("favoriteView"),

    PROPERTY_TYPE_VIEW_TAG("propertyTypeView"),
    PROPERTY_PURPOSE_VIEW_TAG("propertyPurposeView"),
    PROPERTY_DETAIL_VIEW_TAG("propertyDetailView"),
    PROPERTY_PRICE_AREA_VIEW_TAG("propertyPriceAreaView"),
    PROPERTY_BED_BATH_VIEW_TAG("propertyBedBathView"),
    PROPERTY_CONTACT_VIEW_TAG("propertyContactView"),
    PROPERTY_IMAGE_FEATURE_VIEW_TAG("propertyImageFeatureView"),
    PROPERTY_UPLOAD_SAVE_VIEW_TAG("propertyUploadSaveView"),
    PROPERTY_DETAILS_SHARE_BUTTON_VIEW_TAG("propertyDetailsShareView"),

    DEFAULT_VIEW("defaultView"),
    STORY_AD_VIEW_TAG("STORY_AD_VIEW_TAG"),
    STORY_AD_VIEW_DETAIL_TAG("STORY_AD_VIEW_DETAIL_TAG");

    String value;

    FirstRunWizardEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
