package com.ixrotor.main.trubroker.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixrotor.main.BuildConfig
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.trubroker.domain.events.EventBundleProvider
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDetailsViewModel
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import model.Agent
import app.listing.model.TruBrokerStoryUiModel

/**
 * Detail screen for a single TruBroker agent.
 *
 * @see [AgentDetailsViewModel]
 * @see [AnalyticsBundleBuilder] for base analytics bundle with story and agent context.
 */
open class TruBrokerAgentDetailFragment : BaseFragment() {
    /**
     * Used as [AnalyticsEventParam.ITEM_ID] for story analytics events.
     */
    protected var storyId: String? = null

    /**
     * Sent as the FLOW_TYPE value of the analytics bundle, and only when storyId is non-null.
     */
    protected var flowType: kotlin.String? = null

    fun updateStatusBarColor() {
        // The status bar is updated only while attached to a BaseActivity; otherwise this call
        // does nothing.
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).updateStatusBarColor(
                false,
                BuildConfig.IS_RTL,
                com.ixrotor.main.trubroker.presentation.fragments.TruBrokerAgentDetailFragment.ParentFragmentSupplier(
                    this
                )
            )
        }
    }

    /** Supplies the given fragment. */
    class ParentFragmentSupplier(private val fragment: Fragment) : () -> Fragment { override fun invoke(): Fragment { return fragment } }

    /**
     * Base analytics bundle for this screen.
     * Populates item_id from story, page context and flow type.
     */
    class AnalyticsBundleBuilder(private val detailFragment: TruBrokerAgentDetailFragment) :
        EventBundleProvider {
        /**
         * Always returns a new, non-null bundle.
         */
        override fun getBaseBundle(): Bundle? {
            val bundle = Bundle()

            val storyId: String? = detailFragment!!.storyId
            // Every key is written only when a story id is set, so with no story the returned
            // bundle is empty rather than null.
            if (storyId != null) {
                bundle.putString(AnalyticsEventParam.ITEM_ID.getValue(), storyId)
                bundle.putString(
                    AnalyticsEventParam.ITEM_NAME.getValue(), "story_id"
                )
                bundle.putString(
                    AnalyticsEventParam.PAGE_TYPE.getValue(),
                    "agentdetailpage"
                )
                bundle.putString(
                    AnalyticsEventParam.PAGE_SECTION.getValue(),
                    "agent_detail"
                )
                // flowType may be null here, in which case the key is stored with a null value.
                bundle.putString(
                    AnalyticsEventParam.FLOW_TYPE.getValue(),
                    detailFragment!!.flowType
                )
            }
            // These pairs are created but not stored anywhere.
            AnalyticsEventParam.WEBSITE_SECTION.getValue() to "agents"
            AnalyticsEventParam.LISTING_PAGETYPE.getValue() to "agentdetailpage"
            // The viewModel must be an AgentDetailsViewModel, or this cast throws
            // ClassCastException even when storyId is null.
            AnalyticsEventParam.AGENT_IDS.getValue() to
                (detailFragment!!.viewModel as AgentDetailsViewModel).getAgentExternalId()
            AnalyticsEventParam.AGENCY_IDS.getValue() to
                (detailFragment!!.viewModel as AgentDetailsViewModel).getAgencyExternalId()

            return bundle
        }
    }

    /**
     * Opens the TruBroker stories viewer for the story's agent.
     */
    internal class AgentStoriesDialogLauncher(
        private val truBrokerStory: TruBrokerStoryUiModel,
        private val detailFragment: TruBrokerAgentDetailFragment,
        ) : Function1<View?, Unit> {
        override fun invoke(view: View?) {
            // The lists hold exactly one entry each, the agent id and the agent, so the starting
            // index 0 opens this story's agent.
            val dialogFragment: StoriesDialogFragment =
                StoriesDialogFragment.newInstance(
                    0, listOf<String?>(truBrokerStory.getAgent().getExternalId()),
                    listOf<Agent?>(truBrokerStory.getAgent()), null,
                    "caller_agent_dpv"
                )
            // The stories dialog changes the status bar, so dismissing it calls
            // updateStatusBarColor on the detail fragment to restore it.
            dialogFragment.setOnDismissListener(StatusBarUpdateCallback(detailFragment))
            // The parent fragment manager is used, so the dialog is attached beside this fragment,
            // not as its child.
            dialogFragment.show(detailFragment.getParentFragmentManager(), "TruBrokerStoriesFragment")
        }

        /**
         * Resets the status bar color after the dialog is dismissed.
         */
        class StatusBarUpdateCallback(private val detailFragment: TruBrokerAgentDetailFragment) : () -> Unit {
            override fun invoke() {
                detailFragment.updateStatusBarColor()
            }
        }
    }
}
