/*
 * Maps each metric source constant to the lowercase string that OvationChatMetricInfo copies into
 * its metric_source field through getValue.
 */
package com.talrinia.recommenderovation.ovations.enums;

public enum MetricSourceEnum {
    DETAIL("details"),
    SEARCH("search"),
    PICASSO_GALLERY("picasso_gallery"),
    FAVORITES("favorites"),
    PROPERTY_GALLERY("property_gallery"),
    MY_ACTIVITY("my_activity");


    private final String value;

    MetricSourceEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
