/*
 * Binds the quota credit card in a list: it formats used and available credits, fills a circular
 * ring with available against allocated, toggles a zone breakdown panel and opens a zone-factor
 * dialog. bindData must run first, because it looks up every view and stores the model; until then
 * updateBreakdownView and showCreditsProgress find null views and their ?. calls do nothing. The
 * model's isCreditsProgressAnimated flag is shared state: the first animation sets it, and later
 * binds of the same model then skip the animation. User actions go out through
 * QuotaScreenListener.
 */
package com.talrinia.pm.extended.ui.viewholders

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.util.AnimationUtils
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.networking.models.api6.QuotaBreakdown
import com.talrinia.pm.R
import com.talrinia.pm.extended.listeners.QuotaScreenListener
import com.talrinia.pm.extended.models.QuotaScreenDataModel
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import java.math.BigDecimal

open class QuotaBasicUserCardViewHolder(
    itemView: View,
    private var quotaScreenListener: QuotaScreenListener
) : RecyclerView.ViewHolder(itemView) {

    private var tvQuotaUsed: TextView? = null
    private var tvQuotaAvailable: TextView? = null
    private var pbQuotaUsed: CircularProgressBar? = null
    private var zoneBreakdownContainer: RelativeLayout? = null
    private var btnHideShowBreakdown: Group? = null
    private var vSeparator: View? = null
    private var tvZoneA: TextView? = null
    private var tvZoneAValue: TextView? = null
    private var tvZoneB: TextView? = null
    private var tvZoneBValue: TextView? = null
    private var tvZoneC: TextView? = null
    private var tvZoneCValue: TextView? = null
    private var icDropdown: ImageView? = null
    private var zoneFactorBreakdownMessage: TextView? = null
    private var tvTitleZoneBreakdown: TextView? = null
    /**
     * Kept so the ring code can read and set the model's animation flag after the bind has
     * returned.
     */
    private var quotaScreenDataModelObj: QuotaScreenDataModel? = null
    /**
     * Holds available credits, not used credits; showCreditsProgress writes it back to the ring.
     */
    private var progress: Float = 0f
    /**
     * Always 0 or 180: each toggle rotates from the current angle, then adds 180 mod 360 (180 +
     * 180 = 360 gives 0).
     */
    private var rotationAngle = 0f

    private fun initViews(data: QuotaCreditsInfo) {
        tvQuotaAvailable = itemView.findViewById(R.id.tv_available_credit)
        tvQuotaUsed = itemView.findViewById(R.id.tv_consumed_credit)
        pbQuotaUsed = itemView.findViewById(R.id.progress_consumed_credit)

        zoneBreakdownContainer = itemView.findViewById(R.id.zone_breakdown_container)
        btnHideShowBreakdown = itemView.findViewById(R.id.btn_hide_show_breakdown)
        vSeparator = itemView.findViewById(R.id.separator_1)
        tvZoneA = itemView.findViewById(R.id.tv_zone_A)
        tvZoneAValue = itemView.findViewById(R.id.tv_zone_A_value)
        tvZoneB = itemView.findViewById(R.id.tv_zone_B)
        tvZoneBValue = itemView.findViewById(R.id.tv_zone_B_value)
        tvZoneC = itemView.findViewById(R.id.tv_zone_C)
        tvZoneCValue = itemView.findViewById(R.id.tv_zone_C_value)
        icDropdown = itemView.findViewById(R.id.ic_dropdown)
        zoneFactorBreakdownMessage = itemView.findViewById(R.id.tv_zone_factor_message)
        tvTitleZoneBreakdown = itemView.findViewById(R.id.tv_title_zone_breakdown)

        tvQuotaAvailable?.text =
            StringUtils.formatDoubleToTwoDecimalPlace(data.listingQuota?.available ?: 0.0)
        tvQuotaUsed?.text =
            StringUtils.formatDoubleToTwoDecimalPlace(data.listingQuota?.used ?: 0.0)

        // The ring is animated only when both available and allocated are non-zero; when either is
        // zero or missing, the ring stays empty.
        pbQuotaUsed?.onProgressChangeListener = null
        // The listener is cleared first because an earlier bind's listener writes the flag on
        // whichever model is held now, which was already replaced in bindData; this reset must not
        // mark the new model as animated.
        pbQuotaUsed?.progress = 0f
        if ((data.listingQuota?.available ?: 0.0) != 0.0) {
            if ((data.listingQuota?.allocated ?: 0.0) != 0.0) {
                showCreditsProgressWithAnimation(
                    data.listingQuota?.available?.toFloat() ?: 0f,
                    data.listingQuota?.allocated?.toFloat() ?: 0f
                )
            }
        }
    }

    private fun setProgress(data: QuotaCreditsInfo) {
        progress = data.listingQuota?.available?.toFloat() ?: 0f
    }

    /**
     * Animates the ring from 0 up to progress over 1700 ms against max; e.g. 40 available of 100
     * allocated fills 40% of the ring. A model that has already animated gets its final fill at once.
     */
    private fun showCreditsProgressWithAnimation(progress: Float, max: Float) {
        pbQuotaUsed?.let {
            it.progressMax = max
            if (quotaScreenDataModelObj?.isCreditsProgressAnimated == true) {
                it.progress = progress
                return
            }
            // ObjectAnimator drives the bar through its progress setter by name, so the string
            // must match that property.
            val animation = ObjectAnimator.ofFloat(it, "progress", 0f, progress)
            animation.duration = 1700
            animation.interpolator = DecelerateInterpolator()
            animation.start()

            // The listener is set after start, so a progress change from the animation marks the
            // model; scrolling back to it then lands in the early return above.
            it.onProgressChangeListener = ({
                quotaScreenDataModelObj?.isCreditsProgressAnimated = true
            })
        }

    }

    /**
     * Only the separator and the toggle group change here; the breakdown container's own
     * visibility is left to the click handler.
     */
    private fun showHideZoneBreakdown(isShow: Boolean) {
        if (isShow) {
            vSeparator?.visibility = View.VISIBLE
            btnHideShowBreakdown?.visibility = View.VISIBLE
        } else {
            vSeparator?.visibility = View.GONE
            btnHideShowBreakdown?.visibility = View.GONE
        }
    }

    /**
     * Listeners are set again on every bind and replace those from the last one; the casts throw
     * if data is not QuotaCreditsInfo.
     */
    open fun bindData(quotaScreenDataModel: QuotaScreenDataModel) {
        quotaScreenDataModelObj = quotaScreenDataModel
        initViews(quotaScreenDataModel.data as QuotaCreditsInfo)
        setProgress(quotaScreenDataModel.data as QuotaCreditsInfo)

        btnHideShowBreakdown?.setOnClickListener {
            // The container's current visibility decides the direction, and the title then names
            // the opposite action; the listener hears only expansion.
            if (zoneBreakdownContainer?.visibility == View.VISIBLE) {
                AnimationUtils.collapseView(zoneBreakdownContainer)

                tvTitleZoneBreakdown?.setText(itemView.context.resources.getString(R.string.lbl_quota_zone_quota_breakdown_detail_show))
            } else {
                quotaScreenListener.onZoneBreakdownExpand()
                AnimationUtils.expandView(zoneBreakdownContainer)

                tvTitleZoneBreakdown?.setText(itemView.context.resources.getString(R.string.lbl_quota_zone_quota_breakdown_detail_hide))
            }

            AnimationUtils.viewRotationAnimation(icDropdown, rotationAngle, 500)
            rotationAngle = (rotationAngle + 180) % 360
        }

        // The dialog callback asks the listener to call the number in R.string.STR_NUMBER;
        // onZoneDetailPopup fires as soon as the dialog is requested, without waiting for that
        // callback.
        zoneFactorBreakdownMessage?.setOnClickListener {
            AppAlerts.showZoneFactorBreakdownMessageDialog(
                itemView.context,
                R.layout.dialog_zonefactor_detail
            ) {
                quotaScreenListener?.initiateCall(
                    itemView.context.resources.getString(
                        R.string.STR_NUMBER
                    )
                )
            }
            quotaScreenListener?.onZoneDetailPopup()
        }
    }

    /**
     * Only a model that has already animated gets the stored value here; the ring's max stays as
     * the last bind set it.
     */
    fun showCreditsProgress() {
        if (quotaScreenDataModelObj?.isCreditsProgressAnimated == true)
            pbQuotaUsed?.progress = progress
    }

    /**
     * Entries 0, 1 and 2 fill zones A, B and C; later entries are ignored, and a null entry leaves
     * that row's earlier text. A null or empty list leaves the breakdown controls unchanged.
     * stripTrailingZeros with toPlainString shows 12.50 as 12.5 and 100.0 as 100, not 1E+2. Any
     * exception, such as a value BigDecimal cannot take, is logged and skips the remaining rows
     * while the controls stay visible.
     */
    open fun updateBreakdownView(breakdownList: List<QuotaBreakdown?>?) {
        if (!breakdownList.isNullOrEmpty()) {
            try {
                showHideZoneBreakdown(true)
                // Zone A
                if (breakdownList.getOrNull(0) != null) {
                    tvZoneA?.text = breakdownList.getOrNull(0)?.tierTitle
                }
                if (breakdownList.getOrNull(0) != null) {
                    tvZoneAValue?.text = BigDecimal(breakdownList.getOrNull(0)?.totalConsumed).stripTrailingZeros().toPlainString()
                }
                // Zone B
                if (breakdownList.getOrNull(1) != null) {
                    tvZoneB?.text = breakdownList.getOrNull(1)?.tierTitle
                }
                if (breakdownList.getOrNull(1) != null) {
                    tvZoneBValue?.text = BigDecimal(breakdownList.getOrNull(1)?.totalConsumed).stripTrailingZeros().toPlainString()
                }
                // Zone C
                if (breakdownList.getOrNull(2) != null) {
                    tvZoneC?.text = breakdownList.getOrNull(2)?.tierTitle
                }
                if (breakdownList.getOrNull(2) != null) {
                    tvZoneCValue?.text = BigDecimal(breakdownList.getOrNull(2)?.totalConsumed).stripTrailingZeros().toPlainString()
                }
            } catch (e: Exception) {
                Logger.logCrashlyticsException(e)
            }
        }
    }

}
