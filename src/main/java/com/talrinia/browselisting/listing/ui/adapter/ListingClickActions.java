/*
 * Groups static click-notification helpers for listing rows, each taking the row's
 * ListingAdapter.OnClickListener and its PropertyInfo. As written, none of the notify methods call
 * the listener, and getEmptyLabel returns a constant.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import com.talrinia.common.model.PropertyInfo;

/**
 * Because the class is abstract it cannot be instantiated, so its members are only reached
 * statically.
 */
public abstract class ListingClickActions {
    public static void notifyItemClick(ListingAdapter.OnClickListener listener, PropertyInfo listingModel, int position) {
    }

    public static void notifyCallClick(ListingAdapter.OnClickListener listener, PropertyInfo listingModel) {
    }

    public static void notifyShareClick(ListingAdapter.OnClickListener listener, PropertyInfo listingModel) {
    }

    public static void notifyFavoriteClick(ListingAdapter.OnClickListener listener, PropertyInfo listingModel) {
    }

    public static String getEmptyLabel(ListingAdapter.OnClickListener listener, PropertyInfo property) {
        return "";
    }

    public static void notifyChatClick(ListingAdapter.OnClickListener listener, PropertyInfo listingModel) {
    }
}
