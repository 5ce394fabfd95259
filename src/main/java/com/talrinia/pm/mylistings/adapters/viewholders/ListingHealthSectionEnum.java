/*
 * Three listing health sections as plain constants with no attached values.
 */
package com.talrinia.pm.mylistings.adapters.viewholders;

public enum ListingHealthSectionEnum {
    FRESHNESS,
    IMAGES,
    AMENITIES
}
