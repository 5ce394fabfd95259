/*
 * Binds one credit-quota card in a RecyclerView. The view type given at construction picks the
 * labels, the badge background and which credit bucket of the item's QuotaCreditsInfo is shown.
 * bindData stores the screen model, then initViews looks up the views, fills the texts and starts
 * a circular progress animation, and setProgress caches that bucket's available amount. The
 * model's isCreditsProgressAnimated flag is shared state: the progress listener sets it once the
 * ring moves, so later binds and showCreditsProgress draw the final arc at once. bindData must run
 * before showCreditsProgress, which reads the stored model and the cached value.
 */
package com.talrinia.pm.extended.ui.viewholders

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.extended.enuma.QuotaScreenEnums
import com.talrinia.pm.extended.models.QuotaScreenDataModel
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * viewtype selects the branch in initViews, setProgress and getPackageBackground. A value matching
 * none of the six card types only resets the ring to 0 and shows the tag group, leaving every text
 * as it was.
 */
class QuotaAgencyUserCardViewHolder(var itemView: View, var viewtype: Int) :RecyclerView.ViewHolder(itemView){
    /**
     * Set by bindData. While it is null, showCreditsProgress does nothing and
     * showCreditsProgressWithAnimation always animates, because the flag check cannot be true.
     */
    private var quotaScreenDataModelObj: QuotaScreenDataModel?=null
    /**
     * Available credits of the bound bucket, written by setProgress, or 0 when the bucket or its
     * amount is null. An unmatched viewtype keeps the value from the previous bind.
     */
    private var progress=0.0f

    /**
     * Only refresh, story ad, photography and videography have their own drawables. The super hot
     * and hot types both reach the else branch, so they share bg_super_hot.
     */
    private fun getPackageBackground(context: Context, viewType: Int): Drawable? =
     ResourcesCompat.getDrawable(
            context.resources,
            when(viewType){
                QuotaScreenEnums.TYPE_USER_PREMIUM_REFRESH_CARD.type->{
                    R.drawable.bg_property_refresh
                }
                QuotaScreenEnums.TYPE_USER_STORY_AD_CARD.type->{
                    R.drawable.bg_gradient_ad_story
                }
                QuotaScreenEnums.TYPE_USER_PHOTOGRAPHY_CREDITS.type->{
                    R.drawable.bg_photography
                }
                QuotaScreenEnums.TYPE_USER_VIDEOGRAPHY_CREDITS.type->{
                    R.drawable.bg_videography
                }
                else -> {
                    R.drawable.bg_super_hot
                }
            }
            , null)

    private var mainContainer: LinearLayout? = null
    private var groupPackageContainer: Group? = null
    private var tvPackageTitle: TextView? = null
    private var tvPackageType: TextView? = null
    private var tvAvailableCredits: TextView? = null
    private var tvConsumedCredits: TextView? = null
    /**
     * The ring shows available credits, not consumed ones, measured against the allocated maximum.
     */
    private var pbConsumedCredits: CircularProgressBar? = null

    private fun initViews(dataModel: QuotaCreditsInfo) {
        // The views are looked up again on every bind. A field stays null if its id is missing
        // from the inflated layout, and the null-safe calls below then skip it.
        mainContainer = itemView.findViewById(R.id.main_container)
        groupPackageContainer = itemView.findViewById(R.id.container_package_tag)
        tvPackageTitle = itemView.findViewById(R.id.tv_package_title)
        tvPackageType = itemView.findViewById(R.id.tv_package_type)
        tvAvailableCredits = itemView.findViewById(R.id.tv_available_credit)
        tvConsumedCredits = itemView.findViewById(R.id.tv_consumed_credit)
        pbConsumedCredits = itemView.findViewById(R.id.progress_consumed_credit)
        // The ring starts empty, so a card whose credits are zero or missing shows no fill.
        pbConsumedCredits?.onProgressChangeListener = null
        pbConsumedCredits?.progress = 0f

        // The group is shown for every type. The story, photography and videography branches then
        // hide only the type label.
        groupPackageContainer?.visibility = View.VISIBLE
        if (viewtype == QuotaScreenEnums.TYPE_USER_PREMIUM_SUPERHOT_CARD.type) {
            tvPackageTitle?.text = itemView.context.resources.getString(R.string.lbl_quota_superhot_credits)
            tvPackageType?.text = itemView.context.resources.getString(R.string.STR_SUPER_HOT)
            tvPackageType?.background = getPackageBackground(itemView.context, viewtype)
            // A missing bucket or amount is formatted from 0.0.
            tvAvailableCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace(dataModel.superHotCredits?.available
                    ?: 0.0)
            tvConsumedCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace(dataModel.superHotCredits?.used
                    ?: 0.0)
            // Unlike the later branches, this check does not default to 0.0 first. With a null
            // bucket, available?. yields null and null != 0.0 is true, so the call runs with 0f
            // and 0f. The hot branch behaves the same way.
            if (dataModel.superHotCredits?.available != 0.0 && dataModel.superHotCredits?.allocated != 0.0) {
                showCreditsProgressWithAnimation(
                    dataModel.superHotCredits?.available?.toFloat() ?: 0.0f,
                    dataModel.superHotCredits?.allocated?.toFloat() ?: 0.0f
                )
            }
        } else if (viewtype == QuotaScreenEnums.TYPE_USER_PREMIUM_HOT_CARD.type) {
            tvPackageTitle?.text = itemView.context.resources.getString(R.string.lbl_quota_hot_credits)
            tvPackageType?.text = itemView.context.resources.getString(R.string.STR_HOT)
            tvPackageType?.background = getPackageBackground(itemView.context, viewtype)
            tvAvailableCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace(dataModel.hotCredits?.available
                    ?: 0.0)
            tvConsumedCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace(dataModel.hotCredits?.used
                    ?: 0.0)
            if (dataModel.hotCredits?.available != 0.0 && dataModel.hotCredits?.allocated != 0.0) {
                showCreditsProgressWithAnimation(
                    dataModel.hotCredits?.available?.toFloat() ?: 0.0f,
                    dataModel.hotCredits?.allocated?.toFloat() ?: 0.0f
                )
            }
        } else if (viewtype == QuotaScreenEnums.TYPE_USER_PREMIUM_REFRESH_CARD.type) {
            tvPackageTitle?.text = itemView.context.resources.getString(R.string.lbl_quota_refresh_credits)
            tvPackageType?.text = itemView.context.resources.getString(R.string.STR_REFRESH)
            tvPackageType?.background = getPackageBackground(itemView.context, viewtype)
            tvAvailableCredits?.text =
                StringUtils.formatDoubleToTwoDecimalPlace((dataModel.refreshCredits?.available
                        ?: 0.0))
            tvConsumedCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace(dataModel.refreshCredits?.used
                    ?: 0.0)
            // Defaulting to 0.0 before comparing skips the animation when the bucket is null or
            // either amount is zero, leaving the ring at the 0 set above.
            if ((dataModel.refreshCredits?.available ?: 0.0) != 0.0 && (dataModel.refreshCredits?.allocated ?: 0.0) != 0.0) {
                showCreditsProgressWithAnimation(
                    dataModel.refreshCredits?.available?.toFloat() ?: 0.0f,
                    dataModel.refreshCredits?.allocated?.toFloat() ?: 0.0f
                )
            }

        } else if (viewtype == QuotaScreenEnums.TYPE_USER_STORY_AD_CARD.type) {
            // The string's format argument is filled with an empty string.
            tvPackageTitle?.text = itemView.context.resources.getString(R.string.lbl_story_ads_credit, "")
            tvPackageType?.text = itemView.context.resources.getString(R.string.str_stories)
            tvPackageType?.background = getPackageBackground(itemView.context, viewtype)
            // The badge background is still set above, but the label is hidden for story ad cards.
            tvPackageType?.visibility = View.GONE
            tvAvailableCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace((dataModel.storyCredits?.available
                    ?: 0.0))
            tvConsumedCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace(dataModel.storyCredits?.used
                    ?: 0.0)
            if ((dataModel.storyCredits?.available ?: 0.0) != 0.0 && (dataModel.storyCredits?.allocated ?: 0.0) != 0.0) {
                showCreditsProgressWithAnimation(
                    dataModel.storyCredits?.available?.toFloat() ?: 0.0f,
                    dataModel.storyCredits?.allocated?.toFloat() ?: 0.0f
                )
            }

        } else if (viewtype == QuotaScreenEnums.TYPE_USER_PHOTOGRAPHY_CREDITS.type) {
            tvPackageTitle?.text = itemView.context.resources.getString(R.string.lbl_photography_credits)
            tvPackageType?.text = itemView.context.resources.getString(R.string.lbl_photography)
            tvPackageType?.background = getPackageBackground(itemView.context, viewtype)
            tvPackageType?.visibility = View.GONE
            tvAvailableCredits?.text =
                StringUtils.formatDoubleToTwoDecimalPlace((dataModel.photographyCredits?.available
                    ?: 0.0))
            tvConsumedCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace(dataModel.photographyCredits?.used
                    ?: 0.0)
            if ((dataModel.photographyCredits?.available ?: 0.0) != 0.0 && (dataModel.photographyCredits?.allocated ?: 0.0) != 0.0) {
                showCreditsProgressWithAnimation(
                    dataModel.photographyCredits?.available?.toFloat() ?: 0.0f,
                    dataModel.photographyCredits?.allocated?.toFloat() ?: 0.0f
                )
            }
        } else if (viewtype == QuotaScreenEnums.TYPE_USER_VIDEOGRAPHY_CREDITS.type) {
            tvPackageTitle?.text = itemView.context.resources.getString(R.string.lbl_videography_credits)
            tvPackageType?.text = itemView.context.resources.getString(R.string.lbl_videography)
            tvPackageType?.background = getPackageBackground(itemView.context, viewtype)
            tvPackageType?.visibility = View.GONE
            tvAvailableCredits?.text =
                StringUtils.formatDoubleToTwoDecimalPlace((dataModel.videographyCredits?.available
                    ?: 0.0))
            tvConsumedCredits?.text = StringUtils.formatDoubleToTwoDecimalPlace(dataModel.videographyCredits?.used
                    ?: 0.0)

            if ((dataModel.videographyCredits?.available ?: 0.0) != 0.0 && (dataModel.videographyCredits?.allocated ?: 0.0) != 0.0) {
                showCreditsProgressWithAnimation(
                    dataModel.videographyCredits?.available?.toFloat() ?: 0.0f,
                    dataModel.videographyCredits?.allocated?.toFloat() ?: 0.0f
                )
            }

            // Only videography cards get this extra bottom margin. getDimension returns pixels,
            // which toInt truncates.
            val bottomMargin =
                itemView.context.resources?.getDimension(R.dimen._30sdp)
                    ?.toInt()
            bottomMargin?.let {
                // The container's params must be RecyclerView.LayoutParams, or this cast throws.
                // They are assigned back so the view picks up the changed margin on the next
                // layout.
                val params = mainContainer?.layoutParams as RecyclerView.LayoutParams
                params.bottomMargin = it
                mainContainer?.layoutParams = params
            }
        }
    }

    /**
     * Caches the raw available amount, not a ratio, for the same bucket that initViews chose.
     * showCreditsProgress applies it against the progressMax set during the animation step, so 40
     * available of 100 allocated redraws at 40%.
     */
    private fun setProgress(dataModel: QuotaCreditsInfo) {
        if (viewtype == QuotaScreenEnums.TYPE_USER_PREMIUM_SUPERHOT_CARD.type) {
            progress = dataModel.superHotCredits?.available?.toFloat() ?: 0.0f
        } else if (viewtype == QuotaScreenEnums.TYPE_USER_PREMIUM_HOT_CARD.type) {
            progress = dataModel.hotCredits?.available?.toFloat() ?: 0.0f
        } else if (viewtype == QuotaScreenEnums.TYPE_USER_PREMIUM_REFRESH_CARD.type) {
            progress = dataModel.refreshCredits?.available?.toFloat() ?: 0.0f
        } else if (viewtype == QuotaScreenEnums.TYPE_USER_STORY_AD_CARD.type) {
            progress = dataModel.storyCredits?.available?.toFloat() ?: 0.0f
        } else if (viewtype == QuotaScreenEnums.TYPE_USER_PHOTOGRAPHY_CREDITS.type) {
            progress = dataModel.photographyCredits?.available?.toFloat() ?: 0.0f
        } else if (viewtype == QuotaScreenEnums.TYPE_USER_VIDEOGRAPHY_CREDITS.type) {
            progress = dataModel.videographyCredits?.available?.toFloat() ?: 0.0f
        }
    }

    /**
     * Sets the bar maximum to the allocated credits and animates from 0 up to the available
     * credits, so the arc shows the available share; with 40 available of 100 allocated it fills
     * to 40%. A model that has already animated gets its final arc at once.
     */
    private fun showCreditsProgressWithAnimation(available: Float, allocated: Float) {
        pbConsumedCredits?.let {
            // The maximum is set before either path, so both the instant arc and the animated arc
            // are scaled to the allocated credits.
            it.progressMax = allocated
            // A model already flagged skips the animator and draws its final value directly. This
            // keeps the ring from replaying each time the item is bound again.
            if (quotaScreenDataModelObj?.isCreditsProgressAnimated == true) {
                it.progress = available
                return
            }
            // The animator drives the view's "progress" property by name through its setter. It
            // runs from 0 to the available amount over 1700 ms and slows towards the end.
            val animator = ObjectAnimator.ofFloat(
                pbConsumedCredits!!,
                "progress",
                0f,
                available
            )
            animator.duration = 1700
            animator.interpolator = DecelerateInterpolator()
            animator.start()
            // Remember that this item has already shown its progress animation
            it.onProgressChangeListener = {
                quotaScreenDataModelObj?.isCreditsProgressAnimated = true
            }
        }
    }
    /**
     * The model is stored before initViews so the animation check reads this item's flag, not the
     * previous item's. data must be a QuotaCreditsInfo, or the cast throws.
     */
    fun bindData(quotaScreenDataModel: QuotaScreenDataModel){
        quotaScreenDataModelObj = quotaScreenDataModel
        initViews(quotaScreenDataModel.data as QuotaCreditsInfo)
        setProgress(quotaScreenDataModel.data as QuotaCreditsInfo)
    }

    /**
     * Redraws only once the model is flagged as animated, setting the cached progress without
     * animation. Before bindData, or before the ring has changed since the bind, it does nothing.
     */
    fun showCreditsProgress() {
        if(quotaScreenDataModelObj != null && quotaScreenDataModelObj!!.isCreditsProgressAnimated) {
            pbConsumedCredits?.progress = progress
        }
    }
}
