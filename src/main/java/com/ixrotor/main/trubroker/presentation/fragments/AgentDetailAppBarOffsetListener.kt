package com.ixrotor.main.trubroker.presentation.fragments

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.bayut.bayuteg.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AgentDetailAppBarOffsetListener(
    private val fragment: TruBrokerAgentDetailFragment
) : AppBarLayout.OnOffsetChangedListener {
    val finalAlpha = 0f
    var previousScroll = 0f
    val initialAlpha = 1f
    /**
     * Evaluates to -1, so the badge alpha falls with scroll.
     */
    val alphaDiff: Float = finalAlpha - initialAlpha
    val initialElevation = fragment.resources.getDimensionPixelSize(R.dimen._3sdp)
    /**
     * The animator is never started; it only maps scroll fractions to a colour between the two
     * greys.
     */
    val colorChange: ValueAnimator = ValueAnimator.ofArgb(
        ContextCompat.getColor(
            fragment.requireContext(),
            com.talrinia.login.R.color.grey_5
        ),
        ContextCompat.getColor(fragment.requireContext(), com.talrinia.pm.R.color.grey_7)
    )

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Calculate the percent that our AppBarLayout has scrolled. Between 0 and 1
        val scroll = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        // Skips repeated offsets so views are not updated when nothing moved.
        if (previousScroll == scroll) return
        previousScroll = scroll
        with(fragment.nsvAgentDetail) {
            hasReachedTop = scroll == 1f
        }
        // Badges are disabled only at full collapse and re-enabled only at full expansion; in
        // between they keep their last state.
        if (scroll == 1f) {
            with(fragment.llTruBrokerBadges) {
                repeat(childCount) { index ->
                    val imageButton = getChildAt(index)
                    imageButton.isEnabled = false
                }
            }
        } else if (scroll == 0f) {
            with(fragment.llTruBrokerBadges) {
                repeat(childCount) { index ->
                    val imageButton = getChildAt(index)
                    imageButton.isEnabled = true
                }
            }
        }
        // The factor 1.5 fades the name out by scroll 0.67; at scroll 0.4 alpha is 0.4.
        fragment.tvAgentName.alpha = maxOf(0f, 1f - (1.5f * scroll))
        fragment.tvAgency.alpha = maxOf(0f, 1f - (1.5f * scroll))
        // The toolbar name appears only after scroll 0.66 and is about fully opaque at 0.96.
        fragment.tvAgentNameToolbar.alpha = maxOf(0f, (scroll - 0.66f) * 3.3f)
        // Equals 1 - 1.5 * scroll, the same curve as the name.
        fragment.llTruBrokerBadges.alpha = maxOf(0f, initialAlpha + (alphaDiff * scroll * 1.5f))
        // Elevation reaches zero at half collapse; at scroll 0.25 it is half the initial value.
        fragment.ivBackButton.elevation =
            maxOf(0f, initialElevation.toFloat() * (1f - (2 * scroll)))
        fragment.ivShareButton.elevation = maxOf(0f, initialElevation * (1f - (2 * scroll)))
        // The factor 2.5 fades these views out by scroll 0.4.
        fragment.tvTruBrokerLabel.alpha = maxOf(0f, 1f - (2.5f * scroll))
        fragment.flAgentImage.alpha = maxOf(0f, 1f - (2.5f * scroll))
        fragment.ivPlayStory.alpha = maxOf(0f, 1f - (2.5f * scroll))
        fragment.ivAddStory.alpha = maxOf(0f, 1f - (2.5f * scroll))
        fragment.tvTruPoints.alpha = maxOf(0f, 1f - (2 * scroll))
        fragment.tvTruPointsLabel.alpha = maxOf(0f, 1f - (2 * scroll))
        // Setting the fraction updates animatedValue without running the animator, giving a tint
        // matching the current scroll.
        colorChange.setCurrentFraction(previousScroll)
        fragment.ivBackButton.imageTintList = ColorStateList.valueOf(colorChange.animatedValue as Int)
        fragment.ivShareButton.imageTintList = ColorStateList.valueOf(colorChange.animatedValue as Int)
    }
}
