/*
 * Launches the property detail screen's collectors on the given scope when invoked as a function.
 * Search state, availability, average rent and price trend collectors always start. Matched
 * property, building, transaction, similar transaction and project information collectors join
 * only for DLD data. Each runs in its own coroutine, so one suspended collect does not block the
 * rest.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DetailObserversBlock(private val scope: CoroutineScope, private val fragment: PropertyDetailFragment<*>): () -> Unit {
    override fun invoke() {
        scope.launch { fragment.observeMonthlySearchState() }
        scope.launch { fragment.observePropertyAvailability() }
        scope.launch { fragment.collectAverageRent() }
        scope.launch { fragment.collectQuarterlyPriceTrend() }
        // The four DLD collectors and the project-info collector start only when the view model
        // reports DLD-specific data, and only once per invocation.
        if (fragment.viewModel.processDLDSpecificData()) {
            scope.launch { fragment.collectMatchedProperty() }
            scope.launch { fragment.collectBuildingDetail() }
            scope.launch { fragment.collectTransactionDetail() }
            scope.launch { fragment.collectSimilarTransactionDetail() }
            scope.launch {
                // Project information is collected into a ProjectInformationCollector built on the
                // fragment.
                fragment.dldViewModel.projectInformationState.collect(ProjectInformationCollector(fragment))
            }
        }
    }
}
