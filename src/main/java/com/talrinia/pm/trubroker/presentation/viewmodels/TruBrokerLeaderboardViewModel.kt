/*
 * Fetches the leaderboard for the user's external id and the selected language code, and exposes
 * the result through leaderBoardDataFlow. It also forwards the history-click analytics event to
 * the event logger. The flow starts as null, meaning nothing has been requested yet.
 */
package com.talrinia.pm.trubroker.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.util.Configuration
import com.talrinia.pm.event_logger.TruBrokerEventLogger
import com.talrinia.pm.trubroker.data.TruBrokerRepository
import com.talrinia.pm.trubroker.domain.LeaderBoardModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TruBrokerLeaderboardViewModel(
    application: Application,
    private val truBrokerRepository: TruBrokerRepository,
    private val userManagerContract: UserManagerContract,
    private val truBrokerEventLogger: TruBrokerEventLogger
) : BaseViewModel(application) {

    private val _leaderBoardDataFlow: MutableStateFlow<ApiResult<List<LeaderBoardModel>?>?> =
        MutableStateFlow(null)
    val leaderBoardDataFlow = _leaderBoardDataFlow.asStateFlow()

    fun loadData() {
        // Set before the coroutine starts, so collectors see loading at once, including on a
        // repeated call.
        _leaderBoardDataFlow.value = ApiLoading
        viewModelScope.launch {
            // If getExternalId() returns null, the let is skipped and the chain yields null. The
            // flow then goes back to null instead of staying at ApiLoading. The language code is
            // passed as the repository's type argument.
            this@TruBrokerLeaderboardViewModel.userManagerContract.getExternalId()?.let {
                truBrokerRepository.getLeaderBoard(
                    type = Configuration.CURRENT_SELECTED_LANGUAGE_CODE,
                    agentId = it
                )
            }.also {
                _leaderBoardDataFlow.value = it
            }
        }
    }

    /**
     * Only delegates to the event logger; no state changes.
     */
    fun logViewTruPointsHistoryClickEvent() {
        truBrokerEventLogger.logViewTruPointsHistoryClickEvent()
    }
}
