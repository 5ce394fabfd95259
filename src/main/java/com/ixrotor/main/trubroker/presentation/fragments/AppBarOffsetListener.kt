/*
 * Turns the app bar's scroll offset into a collapse ratio from 0 (expanded) to 1 (fully collapsed)
 * and uses it to reshape the home fragment's header. Paddings and margins blend linearly from a
 * start dimension by a difference times the ratio. Alphas fade at different rates, so the title
 * goes first, then the purpose selector and divider, then the agent/agency switch. The last ratio
 * is kept so that repeated offsets cause no layout work.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.talrinia.login.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarOffsetListener(private val fragment: TruBrokerHomeFragment) :
    AppBarLayout.OnOffsetChangedListener {
    /**
     * Last ratio applied; a callback with the same ratio returns early and leaves every view
     * untouched.
     */
    var previousScroll: Float = 0f

    val inputPadding = fragment.resources.getDimensionPixelSize(R.dimen._13sdp)
    val inputPaddingDifference =
        fragment.resources.getDimensionPixelSize(com.bayut.bayuteg.R.dimen._7sdp)

    val purposeHeight =
        fragment.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._38sdp)

    val sideMargin =
        fragment.resources.getDimensionPixelSize(R.dimen._13sdp)
    val sideMarginDiff =
        fragment.resources.getDimensionPixelSize(R.dimen._30sdp)

    val botMargin = fragment.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._16sdp)
    val botMarginDiff = fragment.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._6sdp)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Example: an offset of -150 with a scroll range of 300 gives 0.5.
        val percentage = abs(verticalOffset).toFloat().div(appBarLayout.totalScrollRange)
        if (previousScroll == percentage) return
        previousScroll = percentage

        fragment.tvLocation.apply {
            // Vertical padding shrinks from inputPadding at ratio 0 to inputPadding minus
            // inputPaddingDifference at ratio 1.
            val p = (inputPadding - inputPaddingDifference * percentage).toInt()
            setPaddingRelative(paddingStart, p, paddingEnd, p)
        }

        fragment.cvInputContainer.updateLayoutParams<MarginLayoutParams> {
            // The start margin widens while the bottom margin narrows as the bar collapses.
            marginStart = (sideMargin + sideMarginDiff * percentage).toInt()
            bottomMargin = (botMargin - botMarginDiff * percentage).toInt()
        }

        // The purpose selector starts collapsing once a third of the app bar has scrolled away
        fragment.rgPurpose.updateLayoutParams<LinearLayout.LayoutParams> {
            // At a ratio of 0.5 the excess over 0.33 is 0.17, so the height is about 0.66 of
            // purposeHeight. It reaches zero near 0.83, and the clamp stops it going negative
            // beyond that.
            val h = (purposeHeight - (0f.coerceAtLeast(percentage - 0.33f) * 2 * purposeHeight))
            height = h.coerceIn(0f, purposeHeight.toFloat()).toInt()
        }
        // The selector and divider are fully transparent from a ratio of 0.5, and the title
        // already from 0.25.
        fragment.rgPurpose.alpha = maxOf(0f, 1f - 2 * percentage)
        fragment.vDivider.alpha = maxOf(0f, 1f - 2 * percentage)
        fragment.tvMainTitle.alpha = maxOf(0f, 1f - 4 * percentage)

        // Shifted by 0.2, this value is at least 1 up to a ratio of 0.2 and reaches 0 at 0.45, so
        // the switch fades last.
        fragment.rgAgentAgency.alpha = maxOf(0f, 1f - 4 * (percentage - 0.2f))

        // The badge and the featured-agencies label move down by up to botMargin as the bar
        // collapses, on top of a fixed base margin resolved on every callback.
        fragment.ivTruBrokerBadge.updateLayoutParams<MarginLayoutParams> {
            topMargin =
                (botMargin * percentage + fragment.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._10sdp)).toInt()
        }
        fragment.tvFeaturedAgencies.updateLayoutParams<MarginLayoutParams> {
            topMargin =
                (botMargin * percentage + fragment.resources.getDimensionPixelSize(com.bayut.bayuteg.R.dimen._3sdp)).toInt()
        }
    }
}
