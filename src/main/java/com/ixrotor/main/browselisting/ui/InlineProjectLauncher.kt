/*
 * Turns the view model's inline project result into a card in the listing. A non-null success
 * payload that passes both view model checks is converted to a UI model and logged as an
 * impression. Then the fragment is set as the project listener when the adapter is an
 * ExtendedListingAdapter, and the card is added.
 */
package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.ixrotor.main.adapters.ExtendedListingAdapter
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.projects.data.ProjectModel
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the loaded off-plan project as an inline card to the listing when
 * the card is enabled and no project is selected.
 */
internal class InlineProjectLauncher(
    private val fragment: ProjectsSearchResultFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(fragment) {
        // Collection runs whenever the view is at least CREATED, so a result that arrives while
        // the view is stopped is still added.
        viewModel.inlineProjectStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .collect { apiResult ->
                if (apiResult is ApiSuccess<*> && apiResult.data != null
                    && viewModel.isOffPlanInlineCardEnabled()
                    && !viewModel.hasSelectedProject()
                ) {
                    val project = apiResult.data as ProjectModel
                    val projectUiModel = (viewModel as ListingSearchViewModel)
                        .convertToProjectUiModel(project)
                    viewModel.logProjectInlineImpressionEvent(projectUiModel)
                    val extendedListingAdapter = listingAdapter as? ExtendedListingAdapter
                    extendedListingAdapter?.newProjectsListener = this
                    // Each qualifying emission adds another card, and nothing here removes an
                    // earlier one.
                    listingAdapter?.addDataAfterListings(
                        5,
                        projectUiModel,
                    )
                }
            }
    }
}
