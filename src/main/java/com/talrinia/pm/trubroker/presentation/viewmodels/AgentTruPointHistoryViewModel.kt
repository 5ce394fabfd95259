/*
 * Loads an agent's points history one page at a time and exposes the growing list through
 * agentPointsDetail. Each loadData call requests the page after the last one received, appends its
 * items to truPointsHistory and publishes a copy. agentId must be set before the first call, and
 * once a response reports no next page, further calls do nothing.
 */
package com.talrinia.pm.trubroker.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Configuration
import com.talrinia.pm.trubroker.data.TruBrokerRepository
import com.talrinia.pm.trubroker.data.dto.Pagination
import com.talrinia.pm.trubroker.domain.EarnedTruPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AgentTruPointHistoryViewModel(
    application: Application,
    private val truBrokerRepository: TruBrokerRepository
) :
    BaseViewModel(application) {
    /**
     * Kept so that a new request cancels the one still running, rather than letting both append
     * their pages.
     */
    private var fetchPointsDetailJob: Job? = null

    var agentId: Int? = null
    private var paginationInfo: Pagination? = null
    val truPointsHistory = arrayListOf<EarnedTruPoint>()

    private val _agentPointsDetail: MutableStateFlow<ApiResult<List<EarnedTruPoint>>> = MutableStateFlow(ApiLoading)
    val agentPointsDetail = _agentPointsDetail.asStateFlow()

    fun loadData(showProcess: Boolean) {
        // Without an agent id there is nothing to request, so the call returns and the state flow
        // keeps its value.
        if (agentId == null) return
        // A null paginationInfo means no page has arrived yet. A null nextPage means the list is
        // complete.
        paginationInfo?.let {
            if (it.nextPage == null) {
                return
            }
        }
        fetchPointsDetailJob?.cancel()
        fetchPointsDetailJob = viewModelScope.launch {
            // When showProcess is false, a next-page load runs without pushing ApiLoading, so the
            // list already shown stays visible.
            if (showProcess) _agentPointsDetail.value = ApiLoading
            // The page is 1 on the first load and the last response's nextPage after that; for
            // example, nextPage 3 requests page 3.
            when (val result = truBrokerRepository.getTruPointActivitiesPage(
                agentId!!,
                Configuration.CURRENT_SELECTED_LANGUAGE_CODE,
                paginationInfo?.nextPage ?: 1
            )) {
                is ApiSuccess -> {
                    // A success with null data changes nothing: pagination and the list stay as
                    // they were, and the flow keeps its previous value.
                    result.data?.let {
                        val (truPointHistory, paginationData) = it
                        paginationInfo = paginationData
                        truPointsHistory.addAll(truPointHistory)
                        // toList() publishes a snapshot, so collectors never hold the list that
                        // later pages keep changing.
                        _agentPointsDetail.value = ApiSuccess(truPointsHistory.toList())
                    }
                }

                is ApiError -> {
                    _agentPointsDetail.value = result
                }

                is ApiLoading -> {
                    _agentPointsDetail.value = result
                }
            }
        }
    }
}
