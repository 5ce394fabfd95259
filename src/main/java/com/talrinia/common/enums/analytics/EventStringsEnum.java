package com.talrinia.common.enums.analytics;

/**
 * Category and label strings of the dialog analytics events; each value is the readable
 * snake_case form of the constant.
 */
public enum EventStringsEnum {
    EVENT_PARAM_ADD_PROPERTY_PREMIUM_LISTINGS("add_property_premium_listings"),
    EVENT_PARAM_LABEL_BTN_CLICKED("btn_clicked");

    private final String value;

    EventStringsEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
