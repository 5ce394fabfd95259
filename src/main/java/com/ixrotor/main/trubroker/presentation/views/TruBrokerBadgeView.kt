/*
 * Builds the badge progress panel on an agent's screen and keeps it in step with two view models.
 * inflate() loads the layout off the main thread and adds it to the container. It then starts the
 * points fetch, binds the views into lateinit fields and attaches collectors, in that order. Agent
 * details from AgentDetailsViewModel drive the month header, the locked and disabled banners and
 * the quality requirement text. Successful points results from AgentPointsViewModel drive the lock
 * icon and both badge cards. Collected updates run in the lifecycle owner's scope and stop when it
 * is destroyed.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.bottomsheets.AchievementBottomSheet
import com.ixrotor.main.trubroker.presentation.bottomsheets.EarnQualityBadgeBottomSheet
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDetailsViewModel
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentPointsViewModel
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.setSafeClickListener
import agent.AgentPointsDetail
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the view references and the collaborators passed in. Each call to
 * inflate() adds another copy of the layout and attaches another set of collectors.
 */
class TruBrokerBadgeView(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AgentDetailsViewModel,
    private val truBrokerPointsDetailViewModel: AgentPointsViewModel
) {

    /**
     * Header, lock and banner views are assigned in initUi and read by the collectors and the
     * click listener. They must not be touched before the inflation callback has run.
     */
    private lateinit var tvBadgeProgressTitle: TextView
    private lateinit var tvBadgeProgressSubtitle: TextView
    private lateinit var llTruBrokerBadgeLocked: View
    private lateinit var ivTruBrokerLock: ImageView
    private lateinit var tvTruBrokerLockedBadgeMessage: TextView
    private lateinit var llTruBrokerBadgeDisabled: View
    private lateinit var tvTruBrokerBadgeDisabledReason: TextView

    // Quality Lister Badge UI
    private lateinit var tvQualityListerBadge: TextView
    /**
     * The info icon for a badge is shown only while that badge is not earned. It mirrors the
     * disabled styling on the badge label.
     */
    private lateinit var ivQualityListerDisabledInfo: ImageView
    private lateinit var tvQualityListerBadgeRequirement: TextView
    private lateinit var tvQualityListerBadgePercentage: TextView
    private lateinit var tvQualityListerBadgeLearnMore: TextView
    private lateinit var pbQualityListerBadgeProgress: ProgressBar

    // Responsive Broker Badge UI
    private lateinit var tvResponsiveBrokerBadge: TextView
    /**
     * These Responsive Broker views are styled directly from the achieved flag in the points data,
     * not through a view model rule.
     */
    private lateinit var ivResponsiveBrokerDisabledInfo: ImageView
    private lateinit var tvResponsiveBrokerBadgeRequirement: TextView
    private lateinit var tvResponsiveBrokerBadgePercentage: TextView
    private lateinit var pbResponsiveBrokerBadgeProgress: ProgressBar

    /**
     * AsyncLayoutInflater inflates on a background thread and calls back on the main thread. It
     * uses the container only for layout params and does not attach the view, which is why the
     * callback adds it itself.
     */
    fun inflate() {
        AsyncLayoutInflater(context).inflate(
            R.layout.layout_tru_broker_badge_progress, container
        ) { view, _, _ ->
            container.addView(view)
            onUiInflated(view)
        }
    }

    private fun onUiInflated(view: View) {
        // Starts the points request before the views are bound. Its result is only rendered once
        // attachCollectors subscribes, so nothing reads the views early.
        truBrokerPointsDetailViewModel.fetchPointsDetail()
        initUi(view)
        // Collectors must come after initUi. An emission handled before the lateinit views are
        // assigned would throw UninitializedPropertyAccessException.
        attachCollectors()
    }

    private fun initUi(view: View) {
        // Initialize header and common badge UI
        tvBadgeProgressTitle = view.findViewById(R.id.tv_badge_progress_title)
        tvBadgeProgressSubtitle = view.findViewById(R.id.tv_badge_progress_subtitle)
        llTruBrokerBadgeLocked = view.findViewById(R.id.ll_tru_broker_badge_locked)
        ivTruBrokerLock = view.findViewById(R.id.iv_tru_broker_lock)
        tvTruBrokerLockedBadgeMessage = view.findViewById(R.id.tv_tru_broker_locked_badge_message)
        llTruBrokerBadgeDisabled = view.findViewById(R.id.ll_tru_broker_badge_disabled)
        tvTruBrokerBadgeDisabledReason = view.findViewById(R.id.tv_tru_broker_badge_disabled_reason)

        // Initialize Quality Lister Badge UI
        tvQualityListerBadge = view.findViewById(R.id.tv_quality_lister_badge)
        ivQualityListerDisabledInfo = view.findViewById(R.id.iv_quality_lister_disabled_info)
        tvQualityListerBadgeRequirement = view.findViewById(R.id.tv_quality_lister_badge_requirement)
        tvQualityListerBadgePercentage = view.findViewById(R.id.tv_quality_lister_percentage)
        tvQualityListerBadgeLearnMore = view.findViewById(R.id.tv_quality_lister_learn_more)

        // The badge state is checked at click time, not cached. Without the badge, the earn sheet
        // lists options for the agent's location. With it, the achievement sheet explains how it
        // was earned.
        tvQualityListerBadgeLearnMore.setSafeClickListener {
            if (!truBrokerPointsDetailViewModel.hasAchievedQualityListerBadge(viewModel.agentEmirate)) {
                val earnQualityBadgeBottomSheet = EarnQualityBadgeBottomSheet(
                    context,
                    viewModel.agentLocation,
                    truBrokerPointsDetailViewModel.getQualityListerOptions(viewModel.agentLocation)
                )
                earnQualityBadgeBottomSheet.show()
            } else {
                val achievementBottomSheet = AchievementBottomSheet(
                    context,
                    truBrokerPointsDetailViewModel.howQualityListerEarned(context, viewModel.agentLocation)
                )
                achievementBottomSheet.show()
            }
        }

        pbQualityListerBadgeProgress = view.findViewById(R.id.pb_quality_lister)

        // Initialize Responsive Broker Badge UI
        tvResponsiveBrokerBadge = view.findViewById(R.id.tv_responsive_broker_badge)
        ivResponsiveBrokerDisabledInfo = view.findViewById(R.id.iv_responsive_broker_disabled_info)
        tvResponsiveBrokerBadgeRequirement = view.findViewById(R.id.tv_responsive_broker_badge_requirement)
        tvResponsiveBrokerBadgePercentage = view.findViewById(R.id.tv_responsive_broker_percentage)
        pbResponsiveBrokerBadgeProgress = view.findViewById(R.id.pb_responsive_broker)
    }

    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            // Inside repeatOnLifecycle(CREATED), both collectors restart whenever the owner
            // re-enters CREATED and are cancelled when it is destroyed. The two inner launches
            // collect the flows concurrently, so neither blocks the other.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels an unfinished block when a newer value arrives. Null
                    // details are skipped, so the header and banners keep their last rendered
                    // values.
                    viewModel.agentDetails.collectLatest { brokerModel ->
                        brokerModel ?: return@collectLatest

                        updateBadgeRequirements(brokerModel)
                    }
                }
                launch {
                    // Only ApiSuccess results are drawn. Any other result leaves the badges as
                    // they were last drawn, or as laid out in XML before the first success.
                    truBrokerPointsDetailViewModel.agentPointsDetail.collectLatest { apiResult ->
                        if (apiResult is ApiSuccess) {
                            updateBadges(apiResult.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders the parts that depend on the broker model, the view model's dates and fixed strings
     * rather than on points data.
     */
    private fun updateBadgeRequirements(brokerModel: BrokerModel) {
        tvBadgeProgressTitle.text = context.getString(
            R.string.your_progress_for_month,
            truBrokerPointsDetailViewModel.getCurrentMonth()
        )

        tvBadgeProgressSubtitle.text = context.getString(
            R.string.badge_progress_subtitle,
            truBrokerPointsDetailViewModel.getBadgeDisplayStartDate()
        )

        val agentLocation = viewModel.agentLocation

        // The locked and disabled banners are mutually exclusive on the ads count. With 70 ads the
        // locked banner shows and the disabled one hides; with 71 it is the reverse.
        llTruBrokerBadgeLocked.visibility = if (brokerModel.getAdsCount() <= 70) View.VISIBLE else View.GONE
        // The end date pair supplies two format arguments, first then second. The formatted string
        // is parsed as HTML, so markup in the resource is rendered rather than shown as text.
        tvTruBrokerLockedBadgeMessage.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.tru_broker_badge_locked_text,
                truBrokerPointsDetailViewModel.getTruBrokerBadgeEndDate().first,
                truBrokerPointsDetailViewModel.getTruBrokerBadgeEndDate().second
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        llTruBrokerBadgeDisabled.visibility = if (brokerModel.getAdsCount() <= 70) View.GONE else View.VISIBLE
        tvTruBrokerBadgeDisabledReason.text = HtmlCompat.fromHtml(
            context.getString(R.string.tru_broker_badge_disabled_listings_text),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Only Emirate.DUBAI gets the Dubai requirement text. Every other agent location falls
        // through to the Abu Dhabi text.
        tvQualityListerBadgeRequirement.text = HtmlCompat.fromHtml(
            if (agentLocation == Emirate.DUBAI) {
                context.getString(R.string.quality_lister_badge_requirement_dubai)
            } else {
                context.getString(R.string.quality_lister_badge_requirement_abu_dhabi)
            },
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Each of the three updates writes to its own set of views from the same points object.
     */
    private fun updateBadges(agentPointsDetail: AgentPointsDetail) {
        updateTruBrokerBadgeState(agentPointsDetail)
        updateQualityListerBadge(agentPointsDetail)
        updateResponsiveBrokerBadge(agentPointsDetail)
    }

    private fun updateTruBrokerBadgeState(agentPointsDetail: AgentPointsDetail) {
        // The lock hides only when both badges are earned: the responsive flag must be set and
        // isQualityLister must return true. If either is missing, the lock stays visible.
        ivTruBrokerLock.visibility =
            if (agentPointsDetail.isResponsiveBrokerBadgeAchieved && truBrokerPointsDetailViewModel.isQualityLister(viewModel.agentEmirate, agentPointsDetail)) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    private fun updateQualityListerBadge(agentPointsDetail: AgentPointsDetail) {
        // isQualityLister is evaluated separately for the background, text colour, start icon and
        // info icon. All four flip together as long as it returns the same answer for the same
        // input.
        tvQualityListerBadge.background = ContextCompat.getDrawable(
            context,
            if (truBrokerPointsDetailViewModel.isQualityLister(viewModel.agentEmirate, agentPointsDetail)) R.drawable.quality_lister_badge_enabled else R.drawable.quality_lister_badge_disabled
        )
        tvQualityListerBadge.setTextColor(
            ContextCompat.getColor(
                context,
                if (truBrokerPointsDetailViewModel.isQualityLister(viewModel.agentEmirate, agentPointsDetail)) R.color.badge_enabled_color else R.color.badge_disabled_color
            )
        )
        // Relative start placement follows layout direction, so in right-to-left layouts the icon
        // sits on the right. The zeros clear the top, end and bottom drawables.
        tvQualityListerBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (truBrokerPointsDetailViewModel.isQualityLister(viewModel.agentEmirate, agentPointsDetail))
                R.drawable.ic_quality_lister_20
            else
                R.drawable.ic_quality_lister_disabled_20,
            0, 0, 0
        )
        ivQualityListerDisabledInfo.visibility =
            if (truBrokerPointsDetailViewModel.isQualityLister(viewModel.agentEmirate, agentPointsDetail)) View.GONE else View.VISIBLE
        // The same progress value from getQualityListerBadgeProgress feeds this label as text and
        // the progress bar below as its progress.
        tvQualityListerBadgePercentage.text = HtmlCompat.fromHtml(
            context.getString(R.string.quality_lister_badge_progress, truBrokerPointsDetailViewModel.getQualityListerBadgeProgress(viewModel.agentEmirate, agentPointsDetail).toString()),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // The Learn More label text comes from the points data, while its click action is set once
        // in initUi.
        tvQualityListerBadgeLearnMore.text = truBrokerPointsDetailViewModel.generateLearnMoreDisplayText(context, agentPointsDetail)
        pbQualityListerBadgeProgress.progress = truBrokerPointsDetailViewModel.getQualityListerBadgeProgress(viewModel.agentEmirate, agentPointsDetail)
    }

    private fun updateResponsiveBrokerBadge(agentPointsDetail: AgentPointsDetail) {
        tvResponsiveBrokerBadge.background = ContextCompat.getDrawable(
            context,
            if (agentPointsDetail.isResponsiveBrokerBadgeAchieved) R.drawable.responsive_broker_badge_enabled else R.drawable.responsive_broker_badge_disabled
        )
        tvResponsiveBrokerBadge.setTextColor(
            ContextCompat.getColor(
                context,
                if (agentPointsDetail.isResponsiveBrokerBadgeAchieved) R.color.badge_enabled_color else R.color.badge_disabled_color
            )
        )
        tvResponsiveBrokerBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (agentPointsDetail.isResponsiveBrokerBadgeAchieved) R.drawable.ic_responsive_broker_20 else R.drawable.ic_responsive_broker_disabled_20,
            0, 0, 0
        )
        ivResponsiveBrokerDisabledInfo.visibility =
            if (agentPointsDetail.isResponsiveBrokerBadgeAchieved) View.GONE else View.VISIBLE
        // The progress is converted with toInt() for both the label and the bar. If the value is
        // fractional it truncates toward zero, so 87.9 shows and fills as 87.
        tvResponsiveBrokerBadgePercentage.text = HtmlCompat.fromHtml(
            context.getString(R.string.responsive_broker_badge_progress, agentPointsDetail.responsiveBrokerBadgeProgress.toInt().toString()),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        pbResponsiveBrokerBadgeProgress.progress = agentPointsDetail.responsiveBrokerBadgeProgress.toInt()
    }
}
