/*
 * Two constants that separate the user's own listings from agency listings for smart sharing.
 */
package com.talrinia.browselisting.smartshare.enums;

public enum SmartShareListingTypeEnum {
    MY_LISTINGS,
    AGENCY_LISTINGS
}
