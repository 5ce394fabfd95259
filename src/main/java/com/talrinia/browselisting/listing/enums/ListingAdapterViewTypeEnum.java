/*
 * Listing adapter view types, each with a distinct int from 1 to 6 that getValue returns; for
 * example, VIEW_TYPE_MAP is 3.
 */
package com.talrinia.browselisting.listing.enums;

public enum ListingAdapterViewTypeEnum {
    VIEW_TYPE_HORIZONTAL(1),
    VIEW_TYPE_VERTICAL(2),
    VIEW_TYPE_MAP(3),
    VIEW_TYPE_FAT_CARD(4),
    VIEW_TYPE_SIMILAR_PROPERTIES_CARD(5),
    VIEW_TYPE_INACTIVE_LISTINGS_FAT_CARD(6);

    private final int value;

    ListingAdapterViewTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
