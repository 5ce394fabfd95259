/*
 * Connects ListingAdapter's click callbacks to the TruBroker properties list by forwarding each
 * handled event to the owning TruBrokerPropertiesTab or to its searchResultsViewModel. Most
 * handlers drop the adapter's position and other extra arguments and pass on only the property and
 * the values the tab needs. Callbacks the tab does not support have empty bodies. The item click
 * path clears the view model's detail list, notifies the tab, and then opens the property detail
 * activity using state read from the view model.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.api6.ListingContactResponseModel

class ListingClickListener(private val tab: TruBrokerPropertiesTab) : ListingAdapter.OnClickListener {
    /**
     * Story pagination is ignored, so story views served by this listener never request more
     * properties.
     */
    override fun loadMoreStoryProperties(fromStoriesView: Boolean) {
        // nothing to do
    }

    /**
     * The addCount argument is dropped; the tab receives only the property and its display date.
     */
    override fun onViewedContactedBadgeClick(propertyInfo: PropertyInfo, displayDate: String, addCount: Int) {
        tab.onViewedContactedBadgeClicked(propertyInfo, displayDate)
    }

    override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo, position: Int) {
        tab.onOffPlanBadgeClicked(propertyInfo)
    }

    override fun onHistoryBadgeClick(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum) {
        // nothing to do for truBroker
    }

    override fun onTruBrokerBadgeClick(propertyInfo: PropertyInfo): String {
        tab.logTruBrokerBadgeClick(propertyInfo)
        // A null userId becomes an empty string, so the adapter always gets a non-null String
        // back.
        return tab.searchResultsViewModel.userManager.userId ?: ""
    }

    override fun onViewStoryBadgeClick(propertyInfo: PropertyInfo) {
        tab.openTruBrokerStories(propertyInfo)
    }

    override fun onShareTruBrokerClicked(propertyInfo: PropertyInfo) {
        tab.logTruBrokerAchievementShare(propertyInfo)
    }

    /**
     * The adapter position is dropped in this handler and the next; only the image index reaches
     * the tab.
     */
    override fun logLastImageSwipeEvent(propertyInfo: PropertyInfo, position: Int, imageIndex: Int) {
        tab.logLastImageSwipe(propertyInfo, imageIndex)
    }

    override fun logMorePhotosEvent(propertyInfo: PropertyInfo, position: Int, imageIndex: Int) {
        tab.logMorePhotos(propertyInfo, imageIndex)
    }

    override fun onItemClick(
        position: Int,
        propertyInfo: PropertyInfo,
        rootView: View,
        thumbIv: View,
        adCount: Int
    ) {
        // The list is cleared before the tab is notified and the detail screen opens, so entries
        // from an earlier detail visit are not carried into this one.
        tab.searchResultsViewModel.propertyInfoListFromDetail.clear()
        tab.onPropertyClicked(propertyInfo)
        // The detail screen gets a one-element list holding only the tapped property. The page
        // argument is one lower than currentPageNumber, so page 3 passes 2. The project impression
        // bundle is sent only for off-plan listings, and null is sent otherwise. The cast requires
        // the tab's context to be an Activity, or the call throws before anything opens.
        PropertyDetailActivityRevision3.openActivityForResult(
            tab.context as Activity,
            arrayListOf(propertyInfo),
            thumbIv,
            30000,
            propertyInfo.propertyPosition,
            false,
            tab.searchResultsViewModel.getPropertySearchQueryModel(),
            false,
            com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3::class.java,
            adCount,
            propertyInfo.externalID,
            tab.searchResultsViewModel.currentPageNumber - 1,
            tab.searchResultsViewModel.isRemarketingCampaign(),
            false,
            tab.pageName,
            if (propertyInfo.isOffPlan) tab.searchResultsViewModel.getProjectImpressionBundle() else null
        )
    }

    /**
     * The position is dropped; the card variant and image index are forwarded with the property.
     */
    override fun onImageSwipe(propertyInfo: PropertyInfo, position: Int, fatCardVariant: String, imageIndex: Int) {
        tab.onSwipeEvent(propertyInfo, fatCardVariant, imageIndex)
    }

    /**
     * Lead-button clicks have an empty body, so nothing happens for them in this list.
     */
    override fun onItemWithLeadsButtonClick(
        position: Int,
        propertyInfo: PropertyInfo,
        listingContactResponseModel: ListingContactResponseModel,
        rootView: View,
        ivThumb: ImageView
    ) {
    }

    /**
     * The property id is not forwarded; the tab gets only the favorite state and the display
     * count. A null flag throws here (the parameter is non-null), so only a non-null flag reaches
     * the tab.
     */
    override fun onFavoriteClick(propertyId: String, isInFavorites: Boolean, mFatCardsGivenOnDisplay: Int) {
        tab.onPropertyFavoriteClicked(isInFavorites, mFatCardsGivenOnDisplay)
    }

    override fun onBookNowClicked(propertyInfo: PropertyInfo, mFatCardsGivenOnDisplay: Int) {
        tab.onBookNowButtonClicked(propertyInfo, mFatCardsGivenOnDisplay)
    }

    override fun onAdClick(assetName: String, adModel: AdModel) {}

    override fun onAlertClick() {}

    override fun onEventTriggered(name: String, value: String) {}

    override fun onRefreshListing(name: String, value: String) {}

    override fun onRefreshListingWithLocations() {}

    override fun showSnackBarMessage(message: String, position: Int) {}

    /**
     * Both payment callbacks bypass the tab and log straight to the view model.
     */
    override fun onPaymentInfoIconClicked(propertyInfo: PropertyInfo) {
        tab.searchResultsViewModel.logPaymentInfoClickedEvent(propertyInfo)
    }

    override fun onPaymentBottomSheetDismiss(propertyInfo: PropertyInfo) {
        tab.searchResultsViewModel.logPaymentBottomSheetDismissEvent(propertyInfo)
    }

    override fun onOffPlanListingClick(propertyInfo: PropertyInfo, position: Int) {}

    override fun onStoryAdClick(storyPropertyInfo: PropertyInfo, position: Int) {}

    override fun onViewAllOffPlanClick(position: Int, value: String, flowType: String) {}

    override fun onRemarketingItemClick(
        position: Int,
        propertyInfo: PropertyInfo,
        rootView: View,
        thumbIv: ImageView
    ) {}

    /**
     * Only the property is forwarded; the position is dropped.
     */
    override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, position: Int) {
        tab.onTruCheckBadgeClicked(propertyInfo)
    }
}
