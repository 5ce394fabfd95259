/*
 * Renders a dashboard banner card with a three-segment progress bar. bind counts how many of three
 * conditions the data meets (enough active listings, package user, full profile score) and tints
 * that many segments green. Taps on the two text links go to the listener given through
 * setCallBackListener, which is read at tap time, so it may be set before or after bind.
 */
package com.talrinia.pm.ui.viewholders

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.models.TruBrokerBannerData
import com.talrinia.pm.utils.ConfigurationPM
import com.google.android.material.imageview.ShapeableImageView

class TrubrokerBannerDashboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val cvTrubrokerBanner = itemView.findViewById<CardView>(R.id.cv_trubroker_banner)
    private var ivTruBroker = itemView.findViewById<ShapeableImageView>(R.id.trubroker_image)
    private val TvLearnMore = itemView.findViewById<AppCompatTextView>(R.id.tv_learn_more)
    private val TvStartJourney = itemView.findViewById<AppCompatTextView>(R.id.tv_start_journey)
    /**
     * Stays null until setCallBackListener is called.
     */
    private var truBrokerBannerCallBackListener: TruBrokerBannerCallBackListener? = null
    private var progressSections = listOf(
        itemView.findViewById<View>(R.id.vw_bar1),
        itemView.findViewById<View>(R.id.vw_bar2),
        itemView.findViewById<View>(R.id.vw_bar3)
    )

    // Tints the first progressIndex sections green and the remaining ones white.
    private fun setProgressOnView(progressIndex: Int) {
        // A count of zero falls to the else branch and whites out every segment. For example, 2
        // tints segments 0 and 1 green and segment 2 white.
        if (progressIndex > 0) {
            for (i in 0 until progressIndex) {
                progressSections[i]?.background?.setTint(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_green_2
                    )
                )
            }
            // Resetting the rest to white clears green tints left from an earlier row when this
            // holder is reused.
            for (i in progressIndex until progressSections.size) {
                progressSections[i]?.background?.setTint(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
            }
        } else {
            progressSections.forEach {
                it?.background?.setTint(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
            }
        }

    }

    fun bind(trubrokerBannerData: TruBrokerBannerData, language: String) {
        cvTrubrokerBanner.visibility = View.VISIBLE
        // Only the secondary language swaps the image; otherwise the image is left as it is.
        if (language == LanguageEnum.SECONDARY_LANGUAGE.value) {
            ivTruBroker.setImageResource(R.drawable.ic_trubroker_ar)
        }
        // Each met condition adds one, so bind yields 0 to 3, one per segment. For example, enough
        // listings and a package but a score of 90 gives 2.
        var progressIndex = 0
        if (trubrokerBannerData.activeListingCount >= ConfigurationPM.MIN_ACTIVE_LISTING_COUNT_TO_BECOME_TRU_BROKER) {
            progressIndex += 1
        }
        if (trubrokerBannerData.isPackageUser) {
            progressIndex += 1
        }
        // Only an exact score of 100 counts; 99 does not.
        if (trubrokerBannerData.profileCompletionScore == 100)
            progressIndex += 1
        setProgressOnView(progressIndex)
        // If no listener is set when the link is tapped, the tap does nothing.
        TvLearnMore.setOnClickListener {
            (truBrokerBannerCallBackListener ?: return@setOnClickListener).onLearnMoreClicked(false)
        }
        // Reports the tap as coming from the banner card.
        TvStartJourney.setOnClickListener {
            (truBrokerBannerCallBackListener
                ?: return@setOnClickListener).onStartJourneyClicked(InteractedFromEnums.TRU_BROKER_CARD)
        }
    }

    fun setCallBackListener(truBrokerBannerCallBackListener: TruBrokerBannerCallBackListener) {
        this.truBrokerBannerCallBackListener = truBrokerBannerCallBackListener
    }

}
