/*
 * Builds one list row that shows six credit sections: super hot, hot, refresh, story, photography
 * and videography. Each section uses the same child view ids. All views are looked up once when
 * the holder is created and kept in protected fields, so subclasses can fill them in. The helpers
 * then style a given section: `bindSectionData` sets its labels and `bindSectionActionData` styles
 * its action button, both from resource ids held in an `UpgradeCreditsEnum`. `setActionClickable`
 * turns that action button on or off.
 */
package com.talrinia.pm.ui.viewholders

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.enums.UpgradeCreditsEnum
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The class is open and its views and helpers are protected, so the binding itself is done by
 * subclasses that use these prebuilt references.
 */
open class UpgradeCreditsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every field except `actionType` is nullable and mutable. `actionType` is a read-only String
     * that must always be given.
     */
    data class UpgradeCreditsModel(var propertyInfo: AdInfo?, var propertySearchQueryModel: PropertySearchQueryModel?, var isShowLoader: Boolean?, val actionType: String)

    /**
     * The six sections share child ids such as `tv_apply_credits`. Because of that, the fields
     * below search inside a single section. A search on `itemView` would only return the first
     * match in the whole row.
     */
    protected val creditSuperHotSection: View = itemView.findViewById(R.id.layout_credit_super_hot)
    protected val creditHotSection: View = itemView.findViewById(R.id.layout_credit_hot)
    protected val creditRefreshSection: View = itemView.findViewById(R.id.layout_credit_refresh)
    protected val creditStorySection: View = itemView.findViewById(R.id.layout_credit_story)
    /**
     * This view is found on the whole row, not inside a section.
     */
    protected val tvLearnMore: AppCompatTextView = itemView.findViewById(R.id.tv_learn_more)
    protected val creditPhotographySection: View = itemView.findViewById(R.id.layout_credit_photography)
    protected val creditVideographySection: View = itemView.findViewById(R.id.layout_credit_videography)
    /**
     * These fields are declared non-null. If a section's layout lacks one of the ids, Kotlin's
     * platform-type check throws a NullPointerException when the holder is built.
     */
    protected val tvSuperHotApplyCredits: AppCompatTextView = creditSuperHotSection.findViewById(R.id.tv_apply_credits)
    protected val tvHotApplyCredits: AppCompatTextView = creditHotSection.findViewById(R.id.tv_apply_credits)
    protected val tvRefreshApplyCredits: AppCompatTextView = creditRefreshSection.findViewById(R.id.tv_apply_credits)
    protected val tvStoryApplyCredits: AppCompatTextView = creditStorySection.findViewById(R.id.tv_apply_credits)
    protected val tvPhotographyApplyCredits: AppCompatTextView = creditPhotographySection.findViewById(R.id.tv_apply_credits)
    protected val tvVideographyApplyCredits: AppCompatTextView = creditVideographySection.findViewById(R.id.tv_apply_credits)
    /**
     * Only the refresh and story sections keep references to an expiry view and a description
     * view.
     */
    protected val tvRefreshCreditsExpiry: AppCompatTextView = creditRefreshSection.findViewById(R.id.tv_credits_expiry)
    protected val tvRefreshCreditsAvailable: AppCompatTextView = creditRefreshSection.findViewById(R.id.tv_credits_available)
    protected val tvHotCreditsAvailable: AppCompatTextView = creditHotSection.findViewById(R.id.tv_credits_available)
    protected val tvSuperHotCreditsAvailable: AppCompatTextView = creditSuperHotSection.findViewById(R.id.tv_credits_available)
    protected val tvPhotographyCreditsAvailable: AppCompatTextView = creditPhotographySection.findViewById(R.id.tv_credits_available)
    protected val tvVideographyCreditsAvailable: AppCompatTextView = creditVideographySection.findViewById(R.id.tv_credits_available)
    protected val tvRefreshDescription: AppCompatTextView = creditRefreshSection.findViewById(R.id.tv_description)
    protected val rlSuperHotActionListener: ConstraintLayout = creditSuperHotSection.findViewById(R.id.rl_action)
    protected val rlPhotographyActionListener: ConstraintLayout = creditPhotographySection.findViewById(R.id.rl_action)
    protected val rlVideographyActionListener: ConstraintLayout = creditVideographySection.findViewById(R.id.rl_action)
    protected val rlHotActionListener: ConstraintLayout = creditHotSection.findViewById(R.id.rl_action)
    protected val rlRefreshActionListener: ConstraintLayout = creditRefreshSection.findViewById(R.id.rl_action)
    protected val rlStoryActionListener: ConstraintLayout = creditStorySection.findViewById(R.id.rl_action)
    protected val shimmerSuperHotCredits: ShimmerFrameLayout = creditSuperHotSection.findViewById(R.id.shimmer_credits_layout)
    protected val shimmerHotCredits: ShimmerFrameLayout = creditHotSection.findViewById(R.id.shimmer_credits_layout)
    protected val shimmerRefreshCredits: ShimmerFrameLayout = creditRefreshSection.findViewById(R.id.shimmer_credits_layout)
    protected val shimmerStoryCredits: ShimmerFrameLayout = creditStorySection.findViewById(R.id.shimmer_credits_layout)
    protected val shimmerPhotographyCredits: ShimmerFrameLayout = creditPhotographySection.findViewById(R.id.shimmer_credits_layout)
    protected val shimmerVideographyCredits: ShimmerFrameLayout = creditVideographySection.findViewById(R.id.shimmer_credits_layout)
    protected val storyCreditsAvailable: AppCompatTextView = creditStorySection.findViewById<AppCompatTextView>(R.id.tv_credits_available)
    protected val refreshStoryExpiry: AppCompatTextView = creditStorySection.findViewById<AppCompatTextView>(R.id.tv_credits_expiry)
    protected val tvStoryDescription: AppCompatTextView = creditStorySection.findViewById(R.id.tv_description)


    /**
     * Two callbacks receive an action type string. The other callbacks take no arguments, so the
     * implementer has to know which section fired them.
     */
    interface UpgradeCreditsClickListener {
        fun onLearnMoreClick()
        fun onApplyCreditClick(actionType: String)
        fun onSuperHotCreditClick()
        fun onHotCreditClick()
        fun onRefreshCreditClick()
        fun onBuyCreditsClick(actionType: String)
        fun onViewStoryClick()
        fun onPostStoryClick()
    }

    /**
     * A null section makes every block here do nothing. Each child is found inside the section and
     * updated through a safe call, so a missing child is skipped instead of causing a crash. The
     * enum supplies resource ids, which are resolved through the context of the `itemView` passed
     * in. That parameter hides the class property of the same name.
     */
    protected fun bindSectionData(
        section: View?,
        upgradeCreditsEnum: UpgradeCreditsEnum,
        itemView: View
    ) {

        section?.let {
            it.findViewById<AppCompatTextView>(R.id.tv_credit_type)?.text =
                itemView.context.getString(
                    upgradeCreditsEnum.creditType
                )
        }

        // A null theme is passed, so the drawable is loaded without applying any theme attributes.
        section?.let {
            it.findViewById<AppCompatTextView>(R.id.tv_credit_type)?.background =
                ResourcesCompat.getDrawable(
                    itemView.context.resources, upgradeCreditsEnum.creditTypeBackground, null
                )
        }

        section?.let {
            it.findViewById<AppCompatTextView>(R.id.tv_credit_type)?.setTextColor(ContextCompat.getColor(itemView.context,
                upgradeCreditsEnum.txtColor))
        }

        section?.let {
            it.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
                itemView.context.getString(
                    upgradeCreditsEnum.title
                )
        }

        section?.let {
            it.findViewById<AppCompatTextView>(R.id.tv_description)?.text =
                itemView.context.getString(
                    upgradeCreditsEnum.desc
                )
        }

        // This sets text from a fixed string resource in the enum. No number is formatted in at
        // this point.
        section?.let {
            it.findViewById<AppCompatTextView>(R.id.tv_credits_available)?.text =
                itemView.context.getString(
                    upgradeCreditsEnum.creditAvailable
                )
        }

        section?.let {
            it.findViewById<AppCompatTextView>(R.id.tv_credits_available)?.text =
                itemView.context.getString(
                    upgradeCreditsEnum.creditAvailable
                )
        }

    }

    /**
     * Styles the action area of one section. The label text and label colour go on
     * `tv_apply_credits`, and the background drawable goes on the `rl_action` container around it.
     * A null section, or a missing child, is skipped.
     */
    protected fun bindSectionActionData(
        section: View?,
        upgradeCreditsEnum: UpgradeCreditsEnum,
        itemView: View
    ) {
        section?.let { section ->

            section.findViewById<AppCompatTextView>(R.id.tv_apply_credits)?.let { tv ->

                tv.text = itemView.context.getString(upgradeCreditsEnum.actionText)

                tv.setTextColor(ContextCompat.getColor(itemView.context,
                    upgradeCreditsEnum.actionTxtColor))
            }

            // The background goes on the container, not the text, so the whole tappable area shows
            // the style.
            section.findViewById<ConstraintLayout>(R.id.rl_action)?.background =
                ResourcesCompat.getDrawable(itemView.context.resources,
                    upgradeCreditsEnum.actionTypeBackground, null)

        }


    }

    /**
     * Changes both the clickable flag and the enabled flag of the section's `rl_action` container
     * only, leaving its children alone. A null section, or a section with no `rl_action`, is left
     * unchanged.
     */
    protected fun setActionClickable(section: View?, isClickable: Boolean) {
        section?.let {
            val actionContainer = it.findViewById<ConstraintLayout>(R.id.rl_action)
            actionContainer?.isClickable = isClickable
            actionContainer?.isEnabled = isClickable
        }
    }
}
