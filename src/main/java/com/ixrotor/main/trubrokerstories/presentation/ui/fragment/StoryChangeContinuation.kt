/*
 * Refreshes the fragment for the story now on screen: posted time, listing info, the sound icon
 * for videos, the latest metrics and the lead buttons. A null story returns before any view is
 * touched.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import android.view.View
import com.talrinia.browselisting.ui.LeadButton
import media.MediaType
import app.listing.model.StoryUiModel
import app.listing.model.TruBrokerStoryUiModel

internal class StoryChangeContinuation(private val fragment: TruBrokerStoryFragment) {
    suspend operator fun invoke(story: StoryUiModel?) {
        if (story == null) return
        fragment.updatePostedAt(story)
        fragment.updateListingInformation(story)
        fragment.toggleSoundIconVisibility(story.mediaTypeEnum == MediaType.VIDEO)
        fragment.viewModel.storyMetrics.value?.let { fragment.updateCurrentStoryMetrics(it) }
        fragment.leadsView.setLeadsClickListener { leadButton ->
            val eventName = if (leadButton == LeadButton.LeadButtonsEnum.WHATS_APP) "whatsapp_lead" else {
                if ((fragment.viewModel.agentInfo.value?.brokerContactModel?.phoneNumbers?.size ?: 0) > 1) "phone_view" else "phone_lead"
            }
            fragment.viewModel.logTruBrokerStoryLeadsClickEvent(eventName)
            fragment.storyLeadsClickListener.onLeadClick(
                fragment.requireContext(),
                leadButton,
                TruBrokerStoryUiModel(fragment.viewModel.agentInfo.value!!, listOf(story)),
            )
        }
        // The leads container is shown when either story WhatsApp or call contact is available.
        // These reads require agent info to be loaded already, since the double-bang throws on
        // null.
        fragment.leadsContainer.visibility = if (fragment.viewModel.agentInfo.value!!.brokerContactModel.contactMethodAvailability.storyWhatsapp ||
            fragment.viewModel.agentInfo.value!!.brokerContactModel.contactMethodAvailability.call
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fragment.leadsView.updateVisibility(fragment.viewModel.agentInfo.value!!.brokerContactModel)
    }
}
