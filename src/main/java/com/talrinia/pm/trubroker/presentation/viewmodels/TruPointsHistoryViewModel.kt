/*
 * Loads the list of ways to earn TruPoints for the currently selected language and exposes it as a
 * read-only state flow that starts out loading. Each loadData call cancels any fetch still
 * running, resets the flow to loading, then replaces it with the repository's result.
 */
package com.talrinia.pm.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.util.Configuration
import com.talrinia.pm.trubroker.data.TruBrokerRepository
import com.talrinia.pm.trubroker.domain.EarnedTruPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TruPointsHistoryViewModel(application: Application,private val truBrokerRepository: TruBrokerRepository) : BaseViewModel(application) {

    private val _howToEarnTruPointsDataFlow = MutableStateFlow<ApiResult<List<EarnedTruPoint>?>>(ApiLoading)
    val howToEarnTruPointsDataFlow: StateFlow<ApiResult<List<EarnedTruPoint>?>> = _howToEarnTruPointsDataFlow.asStateFlow()

    private var fetchPointsDetailJob: Job? = null
    fun loadData() {
        fetchPointsDetailJob?.cancel()
        fetchPointsDetailJob =
                viewModelScope.launch {
                    // Resetting to ApiLoading before the request lets observers show loading on
                    // every reload, not just the first, because the flow otherwise keeps the last
                    // result.
                    _howToEarnTruPointsDataFlow.update { ApiLoading }
                    _howToEarnTruPointsDataFlow.update {
                        truBrokerRepository.getHowToEarnTruPointsInfo(Configuration.CURRENT_SELECTED_LANGUAGE_CODE)
                    }
                }
    }

}
