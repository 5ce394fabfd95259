package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches each detail-state collector in its own coroutine so one suspended collect never blocks
 * the others; all stop when the scope is cancelled.
 */
class DetailObserversBlock(private val scope: CoroutineScope, private val fragment: PropertyDetailFragment): () -> Unit {
    override fun invoke() {
        scope.launch { fragment.observeDetailState1() }
        scope.launch { fragment.observeDetailState2() }
        // The five extra collectors and the project-info collector start only when the view model
        // reports DLD-specific data, and only once per invocation.
        if ((fragment.viewModel as DetailActivityViewModelBase).processDLDSpecificData()) {
            scope.launch { fragment.observeDetailState3() }
            scope.launch { fragment.observeDetailState4() }
            scope.launch { fragment.observeDetailState5() }
            scope.launch { fragment.observeDetailState6() }
            scope.launch { fragment.observeDetailState7() }
            scope.launch {
                fragment.dldViewModel.projectInformationState.collect { projectInfo ->
                    when(projectInfo) {
                        is DetailRequestState.Failure -> {
                            fragment.showError(projectInfo.error.localizedMessage)
                        }

                        is DetailRequestState.Loading -> {}
                        is DetailRequestState.Success -> {
                            fragment.updateUI()
                        }
                    }
                }
            }
        }
    }
}
