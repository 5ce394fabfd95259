/*
 * Maps each listing product kind to a fixed display title. getTitle returns the string passed to
 * that constant's constructor, so REFRESH_LISTING gives "Refresh" and DRONE_FOOTAGE_LISTING gives
 * "Drone Footage Service".
 */
package com.talrinia.pm.mylistings.adapters;

public enum ProductTitles {
    HOT_LISTING("Hot Listing"),
    BASIC_LISTING("Basic Listing"),
    SIGNATURE_LISTING("Signature Listing"),
    REFRESH_LISTING("Refresh"),
    PHOTOGRAPHY_LISTING("Photography Service"),
    VIDEOGRAPHY_LISTING("Videography Service"),
    DRONE_FOOTAGE_LISTING("Drone Footage Service");

    private final String title;

    public final String getTitle() {
        return this.title;
    }

    ProductTitles(String title) {
        this.title = title;
    }
}
