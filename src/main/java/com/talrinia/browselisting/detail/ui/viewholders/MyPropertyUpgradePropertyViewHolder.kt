/*
 * Shows the property's hot-credit upgrade card on the detail screen, using quota credits and
 * property data read from a DetailActivityViewModelBase. bind reads the quota from the view model,
 * applies it through setQuotaInfo, and then wires the click handlers. Texts, colours, the
 * hot-header icon and the visibility of the hot section all come from that quota, the property's
 * approval and product, and boolean resources. Taps are passed to an UpgradePropertyClickListener
 * supplied by the host, and the learn-more tap also logs an analytics event through the view
 * model.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.extensions.getHotCredits
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class MyPropertyUpgradePropertyViewHolder(val view:View, val listener: UpgradePropertyClickListener):PropertyDetailViewHolderBase(view) {

    /**
     * Holds the quota last read in bind; setQuotaInfo takes the quota as a parameter and does not
     * read this field.
     */
    var quotaInfo:QuotaCreditsInfo ? = null


    val tvLearnMore: TextView = itemView.findViewById(R.id.tvLearnMore)
    var tvCreditSuperHot: TextView = itemView.findViewById(R.id.tvCreditSuperHot)
    var groupSuperhot: Group = itemView.findViewById(R.id.groupSuperhot)
    var groupHot: Group = itemView.findViewById(R.id.groupHot)
    var groupRefresh: Group = itemView.findViewById(R.id.groupRefresh)
    var tvCreditSuperHotClick: TextView = itemView.findViewById(R.id.tvCreditSuperHotClick)
    var tvCreditHot: TextView = itemView.findViewById(R.id.tvCreditHot)
    var tvCreditHotClick: TextView = itemView.findViewById(R.id.tvCreditHotClick)
    var tvCreditRefresh: TextView = itemView.findViewById(R.id.tvCreditRefresh)
    var tvCreditRefreshClick: TextView = itemView.findViewById(R.id.tvCreditRefreshClick)
    var tvSuperHotHead: TextView = itemView.findViewById(R.id.tv_super_hot_head)
    var tvHotHead: TextView = itemView.findViewById(R.id.tv_hot_head)
    var tvUpgradeYourProperty:TextView = itemView.findViewById(R.id.tvUpgradeYourProperty)
    var txtHotDetail:TextView = itemView.findViewById(R.id.txt_hot)


    /**
     * Called on every bind and replaces any earlier handlers, so repeated binds do not stack
     * callbacks. Of the views in this holder, only tvLearnMore and tvCreditHotClick get a click
     * handler here.
     */
    private fun setListeners(viewModel: DetailActivityViewModelBase) {
        tvLearnMore.setOnClickListener {
            listener.onUpgradePropertyInfoClick()
            // The tap first notifies the host, then logs a LEARN_MORE event labelled "upgrade_ad"
            // with the view model's current propertyInfo.
            viewModel.publishUpgradeEvent(FirebaseEventsEnums.LEARN_MORE, "upgrade_ad", viewModel.propertyInfo)
        }

        tvCreditHotClick.setOnClickListener { listener.onHotPropertyClick() }
    }

    /**
     * Order matters: the quota is fetched and cached before it is applied, and listeners are
     * attached last, once the views hold their bound state.
     */
    fun bind(viewModel: DetailActivityViewModelBase) {
        quotaInfo = viewModel.getQuotaInfo()
        setQuotaInfo(quotaInfo,viewModel)
        setListeners(viewModel)
    }

    fun setQuotaInfo(info:QuotaCreditsInfo?,viewModel: DetailActivityViewModelBase) {
        // With a null quota nothing below runs, so every view keeps whatever state the layout or
        // an earlier bind left it in.
        info?.let {

            tvCreditHot.text = it.getHotCredits(view.context)

            tvCreditHot.setTextColor(
                ContextCompat.getColor(itemView.context,
                    if(info.hotCredits?.available ?: 0.0 > 0.0) R.color.text_color_26 else R.color.bg_credits
                ))

            tvCreditHotClick.setTextColor(
                ContextCompat.getColor(itemView.context,
                    if(info.hotCredits?.available ?: 0.0 > 0.0) R.color.text_color_property_activity_light else R.color.text_color_property_activity_dark
                ))

            // The boolean resource decides whether the hot header shows the flame drawable or the
            // empty one at its start. The image is always set, so a recycled view never keeps a
            // stale icon.
            val sdk = if(view.context.resources.getBoolean(R.bool.is_show_hot_flame)){R.drawable.ic_hot}else{R.drawable.empty}
            tvHotHead.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, sdk),null,null,null)
            // Both conditions must hold: the resource flag and an approved property. This block
            // only ever sets these views to VISIBLE and never hides them.
            if(view.context.resources.getBoolean(R.bool.is_hot_should_show)) {
                if (viewModel.propertyInfo?.isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) == true) {
                    groupHot.visibility = View.VISIBLE
                    tvUpgradeYourProperty.visibility = View.VISIBLE
                    tvLearnMore.visibility = View.VISIBLE
                }
            }
            // The product is compared with CREDIT_HOT ignoring case. Kotlin's nullable
            // String.equals returns false for a null product or propertyInfo, so those cases take
            // the activate branch.
            if (viewModel.propertyInfo?.product.equals(PropertyPackageEnum.CREDIT_HOT.value, true)) {
                tvCreditHotClick.text=view.context.getString(R.string.property_action_btn_deactivate)
                txtHotDetail.text=view.context.getString(R.string.property_action_lbl_marked_property_hot)
                tvCreditHotClick.setTextColor(view.context.resources.getColor(R.color.text_color_26))
            } else {
                tvCreditHotClick.text=view.context.getString(R.string.property_action_btn_active)
                txtHotDetail.text=view.context.getString(R.string.property_action_lbl_sell_your_property_hot_faster)
                tvCreditHotClick.setTextColor(view.context.resources.getColor(R.color.text_color_property_activity_light))
            }


        }
    }

    /**
     * Implemented by the host screen: the first callback fires on the learn-more tap, the second
     * on the hot action button.
     */
    interface UpgradePropertyClickListener {
        fun onUpgradePropertyInfoClick()
        fun onHotPropertyClick()
    }
}
