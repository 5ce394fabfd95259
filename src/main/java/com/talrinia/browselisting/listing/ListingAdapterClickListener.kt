/*
 * Gives empty bodies to the listing adapter's click callbacks, so a screen subclasses it and
 * overrides only the events it handles. These include item taps, lead-button taps, ad and off-plan
 * taps, badge taps, image swipes, favorites and refresh requests. It holds no state and forwards
 * nothing, so any event a subclass leaves alone is dropped.
 */
package com.talrinia.browselisting.listing

import android.view.View
import android.widget.ImageView
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.ListingContactResponseModel

abstract class ListingAdapterClickListener : ListingAdapter.OnClickListener {
    /**
     * Lead-button tap on a card. The data, contact container and views may be null, and nothing
     * happens unless a subclass overrides this.
     */
    override fun onItemWithLeadsButtonClick(
        position: Int,
        data: PropertyInfo?,
        container: ListingContactResponseModel?,
        view: View?,
        imageView: ImageView?
    ) {
    }

    // Listing click
    override fun onItemClick(
        position: Int,
        propertyInfo: PropertyInfo,
        cardClick: View?,
        imageClick: View?,
        imageViewCountClickPosition: Int
    ) {
    }

    override fun onStoryAdClick(storyPropertyInfo: PropertyInfo, position: Int) {}
    override fun onViewAllOffPlanClick(position: Int, value: String, flowType: String) {}
    override fun onOffPlanListingClick(info: PropertyInfo?, position: Int) {}
    override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo, position: Int) {}

    // Alert
    override fun onAlertClick() {}
    override fun onRemarketingItemClick(position: Int, data: PropertyInfo?, container: View?, imageView: ImageView?) {}
    override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, position: Int) {}
    override fun onImageSwipe(propertyInfo: PropertyInfo, pos: Int, fatCardVariant: String, differenceBetweenSpecial: Int) {}
    override fun logMorePhotosEvent(propertyInfo: PropertyInfo, pos: Int, difference: Int) {}
    override fun logLastImageSwipeEvent(propertyInfo: PropertyInfo, pos: Int, difference: Int) {}
    override fun onAdClick(adType: String?, adModel: AdModel?) {}
    override fun onFavoriteClick(listingRefNumber: String?, isFavorite: Boolean?, position: Int) {}
    override fun onRefreshListing(status: String?, type: String?) {}
    override fun onHistoryBadgeClick(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum) {}
    override fun onRefreshListingWithLocations() {}

    override fun onViewedContactedBadgeClick(info: PropertyInfo?, contacted: String?, view: Int) {}

    override fun loadMoreStoryProperties(firstTime: Boolean) {

    }

    /**
     * Analytics events from the adapter are ignored by default, and category and action may be
     * null.
     */
    override fun onEventTriggered(category: String?, action: String?) {}
    /**
     * The default drops the message, so no snackbar appears unless a subclass shows it.
     */
    override fun showSnackBarMessage(message: String?, position: Int) {}
}
