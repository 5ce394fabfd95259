/*
 * Names the actions a dashboard listing item can trigger, from opening it to auto-renew toggles.
 */
package com.talrinia.pm.dashboard.fragments;

public enum ListingItemCTATypeEnum {
    ITEM_CLICK, UPGRADE_LISTING, ENABLE_AUTO_RENEW_LISTING, DISABLE_AUTO_RENEW_LISTING, AD_MORE_ACTION,
    ON_LEAD_COUNT_DETAILS, EDIT_LISTING, POST_AN_AD, PUBLISH_AN_AD, ON_GET_PACKAGE, LISTING_HEALTH
}
