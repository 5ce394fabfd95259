/*
 * Drives a RecyclerView of quota screen rows from a flat list of QuotaScreenDataModel items, where
 * each item's typeEnum picks both the view type and the holder class. onCreateViewHolder inflates
 * a layout per type, and onBindViewHolder casts each item's data to what its holder expects. The
 * update methods put new QuotaCreditsInfo into the first item of a card type and rebind that row.
 * The adapter also keeps the last bound basic-user card holder, so breakdown data can be pushed to
 * it without a rebind.
 */
package com.talrinia.pm.extended.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.networking.models.api6.QuotaBreakdown
import com.talrinia.pm.R
import com.talrinia.pm.extended.enuma.QuotaScreenEnums
import com.talrinia.pm.extended.listeners.QuotaScreenListener
import com.talrinia.pm.extended.models.QuotaScreenDataModel
import com.talrinia.pm.extended.ui.viewholders.QuotaAgencyUserCardViewHolder
import com.talrinia.pm.extended.ui.viewholders.QuotaBasicUserCardViewHolder
import com.talrinia.pm.extended.ui.viewholders.QuotaCallFooterViewHolder
import com.talrinia.pm.extended.ui.viewholders.QuotaCardHeaderViewHolder
import com.talrinia.pm.extended.ui.viewholders.QuotaUserTypeViewHolder
import com.talrinia.pm.extended.ui.viewholders.QuotaUserUpgradeInfoViewHolder

/**
 * The listener and showInfoIcon are handed to holders only when they are created. Changing them
 * later affects only holders created afterwards.
 */
open class QuotaListingAdapter(
        var itemsList: ArrayList<QuotaScreenDataModel>,
        var quotaScreenListener: QuotaScreenListener,
        var showInfoIcon: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set while a basic card is bound and never cleared, so it holds the last basic card holder
     * bound, or null before any.
     */
    private var quotaBasicUserCardViewHolder: QuotaBasicUserCardViewHolder? = null

    /**
     * A linear scan that returns the index of the first item whose getTypeEnumValue() equals type,
     * or -1 when none does, so later items of the same type are never found. Example: for user
     * header, card header, basic card, a search for TYPE_USER_BASIC_CARD gives 2.
     */
    private fun getPositionInList(type: QuotaScreenEnums): Int {
        var position = -1
        var i = 0
        while (i < itemsList.size) {
            if (itemsList[i].getTypeEnumValue() == type) {
                position = i
                break
            }
            i++
        }
        return position
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * onCreateViewHolder switches on the int code of the item's typeEnum.
     */
    override fun getItemViewType(position: Int): Int {
        return itemsList[position].typeEnum.type
    }

    /**
     * Each branch casts data to the type its holder binds, so an item carrying another type throws
     * ClassCastException. Basic and agency cards take the whole item, and the upgrade info holder
     * takes nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuotaUserTypeViewHolder) {
            holder.bindData(itemsList[position].data as UserDataInfo)
        } else if (holder is QuotaCardHeaderViewHolder) {
            holder.bindData(itemsList[position].data as String)
        } else if (holder is QuotaBasicUserCardViewHolder) {
            // Cached before binding, so updateZoneFactorBreakdownView reaches the holder currently
            // showing the basic card.
            quotaBasicUserCardViewHolder = holder
            holder.bindData(itemsList[position])
        } else if (holder is QuotaUserUpgradeInfoViewHolder) {
            holder.bindData()
        } else if (holder is QuotaAgencyUserCardViewHolder) {
            holder.bindData(itemsList[position])
        } else if (holder is QuotaCallFooterViewHolder) {
            holder.bindData(itemsList[position].data as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            QuotaScreenEnums.TYPE_USER_HEADER.type -> {
                val viewUserType = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_quota_user_type, parent, false)
                holder = QuotaUserTypeViewHolder(viewUserType)
            }

            QuotaScreenEnums.TYPE_CARD_HEADER.type -> {
                val viewCardHeader = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_quota_card_header, parent, false)
                holder = QuotaCardHeaderViewHolder(viewCardHeader, quotaScreenListener, showInfoIcon)
            }

            QuotaScreenEnums.TYPE_CALL_BUTTON_FOOTER.type -> {
                val viewCallButtonFooter = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_quota_call_footer, parent, false)
                holder = QuotaCallFooterViewHolder(viewCallButtonFooter, quotaScreenListener)
            }

            QuotaScreenEnums.TYPE_USER_BASIC_CARD.type -> {
                // The basic card uses the same value card layout as the credit cards below, but
                // has its own holder that also takes the listener.
                val viewBasicCard = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_quota_value_card, parent, false)
                holder = QuotaBasicUserCardViewHolder(viewBasicCard, quotaScreenListener)
            }

            QuotaScreenEnums.TYPE_USER_UPGRADE_INFO.type -> {
                val viewUpgradeInfo = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_quota_upgrade_info, parent, false)
                holder = QuotaUserUpgradeInfoViewHolder(viewUpgradeInfo, quotaScreenListener)
            }

            // All six credit types share one layout and one holder class. The holder gets viewType
            // to tell them apart and receives no screen listener.
            QuotaScreenEnums.TYPE_USER_PREMIUM_SUPERHOT_CARD.type, QuotaScreenEnums.TYPE_USER_PREMIUM_HOT_CARD.type, QuotaScreenEnums.TYPE_USER_PREMIUM_REFRESH_CARD.type, QuotaScreenEnums.TYPE_USER_STORY_AD_CARD.type, QuotaScreenEnums.TYPE_USER_VIDEOGRAPHY_CREDITS.type, QuotaScreenEnums.TYPE_USER_PHOTOGRAPHY_CREDITS.type -> {
                val viewCreditCard = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_quota_value_card, parent, false)
                holder = QuotaAgencyUserCardViewHolder(viewCreditCard, viewType)
            }

            else -> {
                holder = super.createViewHolder(parent, viewType)
            }
        }
        return holder
    }

    /**
     * Both kinds of credit card holder have showCreditsProgress called as they leave the window,
     * before any later rebind.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is QuotaAgencyUserCardViewHolder) {
            holder.showCreditsProgress()
        } else if (holder is QuotaBasicUserCardViewHolder) {
            holder.showCreditsProgress()
        }
    }

    /**
     * Replaces the data of the first basic card and calls notifyItemChanged, which reruns
     * onBindViewHolder for that row. If the list has no basic card, nothing happens. The six
     * methods below repeat this pattern for their own card types.
     */
    open fun updateBasicUserCardData(quotaInfo: QuotaCreditsInfo) {
        val position = getPositionInList(QuotaScreenEnums.TYPE_USER_BASIC_CARD)
        if (position != -1) {
            itemsList[position].data = quotaInfo
            notifyItemChanged(position)
        }
    }

    open fun updatePremiumUserHotCardData(quotaInfo: QuotaCreditsInfo) {
        val position = getPositionInList(QuotaScreenEnums.TYPE_USER_PREMIUM_HOT_CARD)
        if (position != -1) {
            itemsList[position].data = quotaInfo
            notifyItemChanged(position)
        }
    }

    /**
     * Photography credits, like videography and story ads, are rebound through
     * QuotaAgencyUserCardViewHolder.bindData.
     */
    open fun updatePremiumUserPhotographyCardData(quotaInfo: QuotaCreditsInfo) {
        val position = getPositionInList(QuotaScreenEnums.TYPE_USER_PHOTOGRAPHY_CREDITS)
        if (position != -1) {
            itemsList[position].data = quotaInfo
            notifyItemChanged(position)
        }
    }

    open fun updatePremiumUserRefreshCardData(quotaInfo: QuotaCreditsInfo) {
        val position = getPositionInList(QuotaScreenEnums.TYPE_USER_PREMIUM_REFRESH_CARD)
        if (position != -1) {
            itemsList[position].data = quotaInfo
            notifyItemChanged(position)
        }
    }

    open fun updatePremiumUserSuperHotCardData(quotaInfo: QuotaCreditsInfo) {
        val position = getPositionInList(QuotaScreenEnums.TYPE_USER_PREMIUM_SUPERHOT_CARD)
        if (position != -1) {
            itemsList[position].data = quotaInfo
            notifyItemChanged(position)
        }
    }

    open fun updatePremiumUserVideographyCardData(quotaInfo: QuotaCreditsInfo) {
        val position = getPositionInList(QuotaScreenEnums.TYPE_USER_VIDEOGRAPHY_CREDITS)
        if (position != -1) {
            itemsList[position].data = quotaInfo
            notifyItemChanged(position)
        }
    }

    open fun updateStoryAdCardData(quotaInfo: QuotaCreditsInfo) {
        val position = getPositionInList(QuotaScreenEnums.TYPE_USER_STORY_AD_CARD)
        if (position != -1) {
            itemsList[position].data = quotaInfo
            notifyItemChanged(position)
        }
    }

    /**
     * Forwards straight to the cached holder without touching itemsList. Before any basic card is
     * bound it does nothing, and null breakdowns are passed on as they are.
     */
    open fun updateZoneFactorBreakdownView(breakdowns: List<QuotaBreakdown>?) {
        quotaBasicUserCardViewHolder?.updateBreakdownView(breakdowns)
    }
}
