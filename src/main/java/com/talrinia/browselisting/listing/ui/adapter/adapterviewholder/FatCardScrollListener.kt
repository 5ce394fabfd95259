/*
 * Reacts to horizontal scrolling of a card's item list, using the view holder's layout manager and
 * state. While the first item is visible on a TruBroker listing, it collapses or expands the
 * TruBroker badge depending on swipe direction. When the first visible item changes, it updates
 * the swipe icons and stores the new index on both the holder and the property. It then reports
 * the swipe to the listing listener with a variant or control label and calls the holder's
 * sendPosition.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.CurrencyRepository

class FatCardScrollListener(
    val propertyInfo: PropertyInfo,
    val fatCardViewHolder: FatCardViewHolder,
    val currencyUtils: CurrencyRepository,
    val onClickListener: ListingAdapter.OnClickListener?,
    val multiListOnCLickListener: MultiViewListingAdapter.OnClickListener?,
    val propertySearchQueryModel: PropertySearchQueryModel,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Badge animation runs only for TruBroker listings, only while item 0 is the first visible
        // item, and only for real horizontal movement.
        if (propertyInfo.isTruBroker && fatCardViewHolder.layoutManager.findFirstVisibleItemPosition() == 0 && dx != 0) {
            val swipedForward =
                if (fatCardViewHolder.isRtl(currencyUtils.getPreferenceHandler())) dx < 0 else dx > 0
            // The expanded flag guards each branch, so the animation runs once per state change
            // instead of on every scroll callback.
            when {
                swipedForward && fatCardViewHolder.isTruBrokerExpanded -> {
                    fatCardViewHolder.isTruBrokerExpanded = false
                    fatCardViewHolder.animateTruBrokerBadge(
                        false,
                        fatCardViewHolder.getDirection(currencyUtils.getPreferenceHandler())
                    )
                }

                !swipedForward && !fatCardViewHolder.isTruBrokerExpanded -> {
                    fatCardViewHolder.isTruBrokerExpanded = true
                    fatCardViewHolder.animateTruBrokerBadge(
                        true,
                        fatCardViewHolder.getDirection(currencyUtils.getPreferenceHandler())
                    )
                }
            }
        }

        // Skips NO_POSITION when nothing is visible, an unchanged first item, and zero horizontal
        // movement, so this block runs once per change of visible item.
        if (fatCardViewHolder.layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION &&
            fatCardViewHolder.currentScrollPosition != fatCardViewHolder.layoutManager.findFirstVisibleItemPosition() &&
            dx != 0
        ) {
            // The visible photo changed after a horizontal swipe
            fatCardViewHolder.updateSwipeIcons(
                fatCardViewHolder.layoutManager.findFirstVisibleItemPosition(),
                fatCardViewHolder.photosListSize
            )
            // Storing the new index here is what makes the check above fail on later callbacks for
            // the same item.
            fatCardViewHolder.currentScrollPosition =
                fatCardViewHolder.layoutManager.findFirstVisibleItemPosition()
            // An imagePosition of -1 suppresses the report. It is overwritten below with a
            // non-negative index, so only that one change goes unreported.
            if (propertyInfo.imagePosition != -1) {
                // The boolean resource picks the label the report carries, and only the listing
                // listener receives this report.
                if (fatCardViewHolder.itemView.resources.getBoolean(R.bool.is_fat_card_enabled)) {
                    onClickListener?.onImageSwipe(
                        propertyInfo,
                        fatCardViewHolder.adapterPosition,
                        GADataLayerEnums.FAT_CARD_VARIANT.value,
                        fatCardViewHolder.currentScrollPosition
                    )
                } else {
                    onClickListener?.onImageSwipe(
                        propertyInfo,
                        fatCardViewHolder.adapterPosition,
                        GADataLayerEnums.FAT_CARD_CONTROL.value,
                        fatCardViewHolder.currentScrollPosition
                    )
                }
            }
            // Saving the index on the property keeps later changes reportable. The position is
            // then handed to sendPosition along with both listeners and the search query.
            propertyInfo.imagePosition = fatCardViewHolder.currentScrollPosition
            fatCardViewHolder.sendPosition(
                propertyInfo,
                fatCardViewHolder.currentScrollPosition,
                onClickListener,
                multiListOnCLickListener,
                propertySearchQueryModel
            )
        }

    }
}
