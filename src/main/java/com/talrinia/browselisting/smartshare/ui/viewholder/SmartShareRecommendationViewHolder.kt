/*
 * Binds one smart-share recommendation row on top of the fat listing card. bindData first lets the
 * base class fill the card, then hides the favourite icon. It then sets a status badge, then
 * either the like/dislike pair or the hide toggle, depending on smartShareMode. Clicks are not
 * handled here; they go back through the two lambdas, which receive the bound PropertyInfo and the
 * row's current adapter position. Every view lookup is nullable and used through safe calls, so a
 * layout without one of these ids still binds, just without that part.
 */
package com.talrinia.browselisting.smartshare.ui.viewholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder
import com.talrinia.browselisting.smartshare.enums.SmartShareStatusEnum
import com.talrinia.browselisting.smartshare.enums.SmartShareUserStatusEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter

import com.bumptech.glide.request.RequestOptions

class SmartShareRecommendationViewHolder(view: View) : FatCardViewHolder(view) {

    /**
     * Looked up once per holder and reused across rebinds, so each bind below must set the
     * visibility and look of these views explicitly rather than rely on their layout defaults.
     */
    private val smartShareStatusBadge: FrameLayout? =
        itemView.findViewById(R.id.smart_share_status_badge)
    private val tvSmartShareStatus: TextView? = itemView.findViewById(R.id.tv_smart_share_status)
    private val blurView: View? = itemView.findViewById(R.id.blur_view)
    private val ivToggleHidden: ImageView? = itemView.findViewById(R.id.iv_toggle_hidden)
    private val llLikeContainer: View? = view.findViewById(R.id.ll_like_container)
    private val ivLikeIcon: ImageView? = view.findViewById(R.id.iv_like_icon)
    private val tvLikeText: TextView? = view.findViewById(R.id.tv_like_text)
    private val llDislikeContainer: View? = view.findViewById(R.id.ll_dislike_container)
    private val ivDislikeIcon: ImageView? = view.findViewById(R.id.iv_dislike_icon)
    private val tvDislikeText: TextView? = view.findViewById(R.id.tv_dislike_text)

    /**
     * The smart-share extras are applied after the base bind, so they override anything the base
     * class set on shared views such as ivFavourite.
     */
    fun bindData(
        context: Context,
        propertyInfo: PropertyInfo,
        helper: RecentlyViewedHelper?,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        model: PropertySearchQueryModel?,
        imageOptions: RequestOptions,
        listener: ListingAdapter.OnClickListener?,
        multiViewListener: MultiViewListingAdapter.OnClickListener?,
        isCompact: Boolean,
        formatter: BaseStringResourceFormatter?,
        leadButtonListener: LeadsButtonViewMain.LeadButtonClickEventsListener?,
        smartShareMode: Boolean,
        likeDislikeListener: ((PropertyInfo, Int, String) -> Unit)?,
        hiddenToggleListener: ((PropertyInfo, Int) -> Unit)?
    ) {
        // The last argument is fixed to false here, whatever smartShareMode is; smartShareMode is
        // only used by the helpers below.
        super.bindData(
            context,
            propertyInfo,
            helper,
            currencyUtils,
            areaUtils,
            model,
            imageOptions,
            listener,
            multiViewListener,
            isCompact,
            formatter,
            leadButtonListener,
            false
        )


        // Hidden on every bind, so the favourite control never shows on this card type.
        ivFavourite?.visibility = View.GONE

        val status: String = propertyInfo.smartShareStatus
        // isHidden takes priority over the stored status when the badge is chosen; see
        // setSmartShareStatus.
        setSmartShareStatus(status, propertyInfo.isHidden)


        // The same flag drives both helpers in opposite directions: smartShareMode true hides
        // like/dislike and shows the hide toggle, false shows like/dislike and hides the toggle.
        bindLikeDislike(propertyInfo, smartShareMode, likeDislikeListener)

        bindHiddenToggle(propertyInfo, smartShareMode, hiddenToggleListener)
    }

    private fun bindLikeDislike(
        info: PropertyInfo,
        hideButtons: Boolean,
        onStatusChange: ((PropertyInfo, Int, String) -> Unit)?
    ) {

        // The early return skips the listener and icon setup, so any listeners from an earlier
        // bind stay attached but cannot be tapped while the containers are GONE.
        if (hideButtons) {
            llLikeContainer?.visibility = View.GONE
            llDislikeContainer?.visibility = View.GONE
            return
        }

        llLikeContainer?.visibility = View.VISIBLE
        llDislikeContainer?.visibility = View.VISIBLE

        // info is captured at bind time, but adapterPosition is read when the tap happens, so the
        // listener reports where the row is at that moment.
        llLikeContainer?.setOnClickListener {
            onStatusChange?.invoke(info, adapterPosition, SmartShareStatusEnum.LIKED.key)
        }
        llDislikeContainer?.setOnClickListener {
            onStatusChange?.invoke(info, adapterPosition, SmartShareStatusEnum.DISLIKED.key)
        }

        // Each branch sets both icons and both text colours because recycled rows keep the
        // previous item's state. For example, a row that showed LIKED and is rebound to an item
        // with an unknown status falls into the last branch, which turns both back to their
        // default look.
        when (info.smartShareStatus) {
            SmartShareStatusEnum.LIKED.key -> {
                // ACTIVE LIKE
                ivLikeIcon?.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, SmartShareUserStatusEnum.INTERESTED.activeIcon)
                )
                tvLikeText?.setTextColor(
                    ContextCompat.getColor(itemView.context, SmartShareUserStatusEnum.INTERESTED.activeTextColor)
                )

                // RESET DISLIKE
                ivDislikeIcon?.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, SmartShareUserStatusEnum.NOT_INTERESTED.defaultIcon)
                )
                tvDislikeText?.setTextColor(
                    ContextCompat.getColor(itemView.context, SmartShareUserStatusEnum.NOT_INTERESTED.defaultTextColor)
                )
            }

            SmartShareStatusEnum.DISLIKED.key -> {
                // ACTIVE DISLIKE
                ivDislikeIcon?.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, SmartShareUserStatusEnum.NOT_INTERESTED.activeIcon)
                )
                tvDislikeText?.setTextColor(
                    ContextCompat.getColor(itemView.context, SmartShareUserStatusEnum.NOT_INTERESTED.activeTextColor)
                )

                // RESET LIKE
                ivLikeIcon?.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, SmartShareUserStatusEnum.INTERESTED.defaultIcon)
                )
                tvLikeText?.setTextColor(
                    ContextCompat.getColor(itemView.context, SmartShareUserStatusEnum.INTERESTED.defaultTextColor)
                )
            }

            else -> {
                // RESET BOTH
                ivLikeIcon?.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, SmartShareUserStatusEnum.INTERESTED.defaultIcon)
                )
                tvLikeText?.setTextColor(
                    ContextCompat.getColor(itemView.context, SmartShareUserStatusEnum.INTERESTED.defaultTextColor)
                )

                ivDislikeIcon?.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, SmartShareUserStatusEnum.NOT_INTERESTED.defaultIcon)
                )
                tvDislikeText?.setTextColor(
                    ContextCompat.getColor(itemView.context, SmartShareUserStatusEnum.NOT_INTERESTED.defaultTextColor)
                )
            }
        }
    }


    private fun bindHiddenToggle(
        info: PropertyInfo,
        showToggle: Boolean,
        onToggleHidden: ((PropertyInfo, Int) -> Unit)?
    ) {

        // The icon reflects the current isHidden value: hidden items show the hidden drawable, and
        // visible ones show the visible drawable.
        if (showToggle) {
            ivToggleHidden?.visibility = View.VISIBLE
            ivToggleHidden?.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    if (info.isHidden)
                        R.drawable.ic_smart_share_hidden
                    else
                        R.drawable.ic_smart_share_visible
                )
            )

            // The toggle only reports the tap with the bound item and its current position;
            // flipping isHidden and rebinding happen outside this class.
            ivToggleHidden?.setOnClickListener {
                onToggleHidden?.invoke(info, adapterPosition)
            }
        } else {
            ivToggleHidden?.visibility = View.GONE
        }

        // The blur follows isHidden in both modes, so a hidden item stays blurred even when its
        // toggle is not shown.
        blurView?.visibility = if (info.isHidden) View.VISIBLE else View.GONE
    }


    private fun setSmartShareStatus(status: String, isHidden: Boolean) {

        // The badge is made visible on every bind, whatever the status is.
        if (smartShareStatusBadge != null) {
            smartShareStatusBadge.visibility = View.VISIBLE
        }

        // Hidden overrides the status. For example, status = DISLIKED.key with isHidden = true
        // gives HIDDEN, and with isHidden = false it gives DISLIKED. Any status that matches none
        // of the four keys falls back to RECENTLY_ADDED, so the badge is never left without
        // content.
        val statusEnum = if (isHidden) {
            SmartShareStatusEnum.HIDDEN
        } else {
            when (status) {
                SmartShareStatusEnum.RECENTLY_ADDED.key -> SmartShareStatusEnum.RECENTLY_ADDED
                SmartShareStatusEnum.VIEWED.key -> SmartShareStatusEnum.VIEWED
                SmartShareStatusEnum.LIKED.key -> SmartShareStatusEnum.LIKED
                SmartShareStatusEnum.DISLIKED.key -> SmartShareStatusEnum.DISLIKED
                else -> SmartShareStatusEnum.RECENTLY_ADDED
            }
        }

        // The background colour, title text and title colour all come from the chosen enum entry,
        // so each status looks the same wherever it is bound.
        smartShareStatusBadge?.setBackgroundTintList(ContextCompat.getColorStateList(itemView.context, statusEnum.bgColor))
        tvSmartShareStatus?.text = itemView.context.getString(statusEnum.titleResId)
        tvSmartShareStatus?.setTextColor(
            ContextCompat.getColor(itemView.context, statusEnum.titleColor)
        )
    }


}
