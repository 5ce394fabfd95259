/*
 * Loads the delete reasons for a purpose id and exposes them as a state flow that the UI can
 * observe. getDeleteReasons starts a coroutine in the view model scope. That coroutine collects
 * the repository flow and writes each emitted result into the backing state. Any thrown error
 * becomes an ApiError instead.
 */
package com.talrinia.pm.mylistings.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.pm.model.DeleteReasonResponseModel
import com.talrinia.pm.repository.PMModuleListingRepositoryLegion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DeleteReasonsViewModel(
    application: Application,
    private val listingRepositoryLegion: PMModuleListingRepositoryLegion
) : BaseViewModel(application) {

    /**
     * Starts as ApiLoading, so observers see a loading state before the first request emits
     * anything.
     */
    private val _deleteReasons = MutableStateFlow<ApiResult<DeleteReasonResponseModel>>(ApiLoading)
    val deleteReasons: StateFlow<ApiResult<DeleteReasonResponseModel>> = _deleteReasons

    fun getDeleteReasons(purposeId: String) {
        viewModelScope.launch {
            // If the upstream throws, catch stores an ApiError whose message falls back to an
            // empty string when the throwable has none.
            listingRepositoryLegion.getDeleteRegaReasons(purposeId)
                .catch { throwable ->
                    _deleteReasons.value = ApiError(errorMessage = throwable.message ?: "")
                }
                .collect { result ->
                    _deleteReasons.value = result
                }
        }
    }
}
