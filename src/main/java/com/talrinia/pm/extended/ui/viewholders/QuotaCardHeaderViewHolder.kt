/*
 * Binds a section header: it sets the title and sends the learn-more and info-icon taps to
 * listener screens. The choice of screen depends on whether the title equals a string resource.
 */
package com.talrinia.pm.extended.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.pm.R
import com.talrinia.pm.extended.listeners.QuotaScreenListener

open class QuotaCardHeaderViewHolder(
    var itemView: View,
    var quotaScreenListener: QuotaScreenListener,
    var isShowInfoIcon: Boolean
) : RecyclerView.ViewHolder(
    itemView
) {

    var tvHeaderTitle: TextView? = null
    var tvLearnMore: TextView? = null
    var ivInfo : ImageView? = null

    private fun initViews(headerTitle: String) {
        tvHeaderTitle = itemView.findViewById(R.id.tv_header_title)
        tvLearnMore = itemView.findViewById(R.id.tv_learn_more)
        ivInfo = itemView.findViewById(R.id.iv_info)

        tvHeaderTitle?.text = headerTitle

        // With the icon on, only the upgrade-credits title opens the static info page, and every
        // other title opens the paid-package page; with the icon off, every title opens the static
        // info page.
        tvLearnMore?.setOnClickListener {
            if (isShowInfoIcon) {
                if (headerTitle == itemView.context.getString(R.string.lbl_quota_upgrade_credits))
                    quotaScreenListener.openStaticInfoPageScreen()
                else
                    quotaScreenListener.openStaticInfoPaidPackagePageScreen()
            } else {
                quotaScreenListener.openStaticInfoPageScreen()
            }
        }

        ivInfo?.visibility = if(isShowInfoIcon) View.VISIBLE else View.GONE

        // Only the listing-quota title shows quota_str_2 in the bottom sheet; every other title
        // shows quota_product_str_1.
        ivInfo?.setOnClickListener {
            if (headerTitle == itemView.context.getString(R.string.listing_quota_str))
                quotaScreenListener.openBottomProductDetailBottomSheet(R.string.quota_str_2)
            else
                quotaScreenListener.openBottomProductDetailBottomSheet(R.string.quota_product_str_1)
        }
    }

    open fun bindData(headerTitle: String) {
        initViews(headerTitle)
    }
}
