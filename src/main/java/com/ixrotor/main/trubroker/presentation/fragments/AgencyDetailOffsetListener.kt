/*
 * Turns app bar offset changes into a collapsed fraction and uses it to set elevations, alphas,
 * the toolbar background tint and the button icon tints. The two ARGB animators are never started.
 * They only interpolate colours through setCurrentFraction. The last fraction is the only state
 * kept between calls.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.talrinia.login.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AgencyDetailOffsetListener(
    private val fragment: TruBrokerAgencyDetailFragment,
) : AppBarLayout.OnOffsetChangedListener {

    val cardElevation = fragment.resources.getDimensionPixelSize(R.dimen._13sdp)
    val buttonElevation = fragment.resources.getDimensionPixelSize(com.bayut.bayuteg.R.dimen._3sdp)
    val colorChange: ValueAnimator =
        ValueAnimator.ofArgb(
            ContextCompat.getColor(fragment.requireContext(), R.color.grey_5),
            ContextCompat.getColor(fragment.requireContext(), com.talrinia.pm.R.color.grey_7)
        )
    
    val toolbarColor: ValueAnimator =
        ValueAnimator.ofArgb(
            Color.TRANSPARENT,
            Color.WHITE,
        )

    var previousScroll = 0f

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        // Fraction of the app bar that is collapsed, from 0 to 1.
        val currentScroll = abs(i).toFloat() / appBarLayout.totalScrollRange.toFloat()

        // An unchanged fraction skips all view updates.
        if (previousScroll == currentScroll) {
            return
        }
        previousScroll = currentScroll

        fragment.nsvAgencyDetail.hasReachedTop = currentScroll == 1.0f
        // Elevation fades over the first quarter of collapse. At fraction 0.1 it is 0.6 of full,
        // and from 0.25 on it is clamped to 0.
        fragment.cvAgencyContainer.cardElevation =
            (cardElevation * (1.0f - currentScroll * 4)).coerceAtLeast(0f)
        // Card alpha is 1 or more up to fraction 0.25, then falls to 0 at 0.5. For example, 0.375
        // gives 0.5.
        fragment.cvAgencyContainer.alpha =
            (1.0f - (currentScroll - 0.25f) * 4).coerceAtLeast(0f)
        fragment.ivBackButton.elevation =
            (buttonElevation.toFloat() * (1.0f - currentScroll * 4)).coerceAtLeast(0f)
        fragment.ivShareButton.elevation =
            (buttonElevation.toFloat() * (1.0f - currentScroll * 4)).coerceAtLeast(0f)
        // Not clamped: title alpha is negative below half collapse and reaches 1 only when fully
        // collapsed.
        fragment.tvAgencyToolbarTitle.alpha = (currentScroll - 0.5f) * 2
        toolbarColor.setCurrentFraction(currentScroll)
        fragment.toolbar.backgroundTintList = ColorStateList.valueOf(toolbarColor.animatedValue as Int)
        colorChange.setCurrentFraction(previousScroll)
        fragment.ivBackButton.imageTintList =
            ColorStateList.valueOf(colorChange.animatedValue as Int)
        fragment.ivShareButton.imageTintList =
            ColorStateList.valueOf(colorChange.animatedValue as Int)
    }
}
