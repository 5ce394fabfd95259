/*
 * Applies lead contacts to the visible listing. Each emitted contact is checked against the rows
 * of whichever adapter is in use, and a matching row is changed in place and redrawn.
 */
package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.common.model.PropertyInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the viewed status of the first listed property that matches an
 * emitted contacted lead and whose status differs, then refreshes that row.
 */
internal class ContactedLeadsLauncher(
    private val fragment: ProjectsSearchResultFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(fragment) {
        // Collection is cancelled when the view drops below STARTED and restarted when it returns.
        viewModel.leadsUseCase.contactedSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { contact ->
                val adapter: ListingAdapter?
                if (isCommuteBasedSearchEnabled()) {
                    // Commute search shows its own adapter, so it must be the one searched and
                    // refreshed.
                    adapter = commuteListingAdapter
                } else {
                    adapter = listingAdapter
                }
                // If there is no adapter, this contact is skipped and collection waits for the
                // next one.
                val data: List<Any> = adapter?.data ?: return@collect
                for (index in data.indices) {
                    val item = data[index]
                    if (item is PropertyInfo && item.externalID == contact.propertyId
                        && item.propertyViewedStatusEnum != contact.viewedStatusEnum
                    ) {
                        item.propertyViewedStatusEnum = contact.viewedStatusEnum
                        adapter.notifyItemChange(index)
                        // Stops at the first match, so later rows with the same externalID keep
                        // their old status.
                        break
                    }
                }
            }
    }
}
