package com.talrinia.pm.trucheck.interfaces;

/**
 * Interface for logging TruCheck workflow events.
 */
public interface TruCheckEventLogger {

    /**
     * Log a screen view event.
     *
     * @param screenName The name of the screen being viewed
     */
    void logPageViewEvent(String screenName);

    /**
     * Log the TruCheck state of a listing.
     *
     * @param listingId The ID of the listing
     * @param status    TC status of the listing
     */
    void logTruCheckAppliedEvent(String listingId, String status);

    /**
     * Log a click event on a clickable element.
     *
     * @param listingType The type of listing
     * @param status      The action that was clicked
     */
    void logClickEvent(String listingType, String status);
}
