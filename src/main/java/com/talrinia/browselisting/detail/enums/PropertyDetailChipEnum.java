/*
 * Chip kinds as plain constants, with no values attached.
 */
package com.talrinia.browselisting.detail.enums;

public enum PropertyDetailChipEnum {
    VIRTUAL_TOUR,
    VIDEO,
    FLOOR_PLAN,
    MAP,
    PRICE_TRENDS,
    SIMILAR_TRANSACTIONS,
    GOOGLE_MAP,
    TRUBROKER_STORY
}
