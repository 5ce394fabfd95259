/*
 * Forwards Gpt listener events to the fragment's view model: impressions are logged, and clicks
 * open the Gpt activity only while the fragment has a context.
 */
package com.ixrotor.main.browselisting.ui

import com.ixrotor.main.interfaces.GptListener

class GptCallbackHandler(private val fragment: ProjectsSearchResultFragment): GptListener {
    override fun onGptInlineImpression() {
        fragment.viewModel.logInlineGptImpressionEvent()
    }

    override fun onGptInputClicked() {
        // Null here means no suggestion text is passed.
        fragment.context?.let { fragment.viewModel.openGptActivity(it, null) }
    }

    override fun onGptSuggestionClicked(suggestion: String) {
        fragment.context?.let { fragment.viewModel.openGptActivity(it, suggestion) }
    }
}
