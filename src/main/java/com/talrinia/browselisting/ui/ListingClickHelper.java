/*
 * Static entry points that a listing screen can call when a property card is shown, tapped,
 * favourited, shared, contacted, long-pressed or tagged, each taking the adapter's
 * MultiViewListingAdapter.OnClickListener plus the PropertyInfo involved. Every method body here
 * is empty, so a call has no effect and never reaches the listener, and getPropertyReference
 * always returns an empty string.
 */
package com.talrinia.browselisting.ui;

import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.ActivityLogSearchQueryModel;
import com.talrinia.common.model.PropertyInfo;

/**
 * Declared abstract with only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class ListingClickHelper {

    /**
     * Argument order here is (position, bindPosition), while onPropertyImageClick takes
     * (bindPosition, position), so callers must check each signature rather than copy the argument
     * order across.
     */
    public static void onPropertyImpression(MultiViewListingAdapter.OnClickListener actionListener, PropertyInfo item, int position, int bindPosition) {

    }

    public static void onPropertyImageClick(MultiViewListingAdapter.OnClickListener actionListener, PropertyInfo item, int bindPosition, int position) {

    }

    public static void onPropertyFavoriteClick(MultiViewListingAdapter.OnClickListener actionListener, PropertyInfo item, int position) {

    }

    public static void onPropertyFavoriteToggled(MultiViewListingAdapter.OnClickListener actionListener, PropertyInfo item, Boolean isAddedToFavorite, int position) {

    }

    public static void onPropertyPageNavigated(MultiViewListingAdapter.OnClickListener actionListener, PropertyInfo item, int position, PageNamesEnum pageName) {

    }

    public static void onPropertyCallClick(MultiViewListingAdapter.OnClickListener actionListener, PropertyInfo item, int position) {

    }

    public static void onPropertyShareClick(MultiViewListingAdapter.OnClickListener  actionListener, PropertyInfo item) {

    }

    public static void onPropertyContactClick(MultiViewListingAdapter.OnClickListener  actionListener, PropertyInfo item) {

    }

    public static void onSearchLogItemClick(MultiViewListingAdapter.OnClickListener  actionListener, ActivityLogSearchQueryModel searchQueryModel, int listingSize) {

    }

    public static void onPropertyDetailsClick(MultiViewListingAdapter.OnClickListener  actionListener, PropertyInfo item) {

    }

    /**
     * Callers get an empty string for every listener and item, including null ones, since neither
     * argument is read.
     */
    public static String getPropertyReference(MultiViewListingAdapter.OnClickListener  actionListener, PropertyInfo item) {
        return "";
    }

    public static void onPropertyPositionChanged(MultiViewListingAdapter.OnClickListener  actionListener, PropertyInfo item, int position) {

    }

    public static void onPropertyLongClick(MultiViewListingAdapter.OnClickListener  mPropertyClickPresenter, PropertyInfo mProperty) {

    }

    /**
     * analyticsTagKey and impressionPosition are accepted, but the empty body reads neither.
     */
    public static void onPropertyTagClick(MultiViewListingAdapter.OnClickListener actionListener, PropertyInfo mProperty, String analyticsTagKey, int impressionPosition) {

    }
}
