package com.talrinia.common.enums;

/**
 * Screen a lead action was started from. The lead buttons use it to tell the detail screen apart
 * when they build the message text.
 */
public enum SourceEnum {
    PROPERTY_DETAIL
}
