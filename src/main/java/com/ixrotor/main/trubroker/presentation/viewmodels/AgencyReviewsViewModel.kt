/*
 * Holds an agency's reviews as a StateFlow of ApiResult. initReviews seeds the flow with an
 * already loaded first page. loadMoreReviews fetches the next page of 20 for agencyExternalId,
 * which must be set beforehand. canLoadMoreReviews compares the shown item count with the total
 * hits from the latest success.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.ixrotor.main.trubroker.domain.AgencyReviewsUseCase
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

import agent.AgencyReviewsResult

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AgencyReviewsViewModel(
    application: Application,
    private val getAgencyReviewsUseCase: AgencyReviewsUseCase
) : BaseViewModel(application) {

    private val _agencyReviews = MutableStateFlow<ApiResult<AgencyReviewsResult>>(ApiLoading)
    val agencyReviews = _agencyReviews.asStateFlow()

    var agencyExternalId: String = ""
    val page get() = _page.get()

    /**
     * This starts at 1 because the first page arrives through initReviews. Each loadMoreReviews
     * increments it before fetching, so the first call asks for page 2.
     */
    private val _page = AtomicInteger(1)


    fun initReviews(reviews: AgencyReviewsResult) {
        _agencyReviews.update {
            ApiSuccess(reviews)
        }
    }

    fun loadMoreReviews() {
        viewModelScope.launch {
            val page = _page.incrementAndGet()
            // While the fetch runs the state is not ApiSuccess, so canLoadMoreReviews sees nbHits
            // as 0 and returns false. This blocks repeated loads during the request.
            _agencyReviews.update {
                ApiLoading
            }
            // The result replaces the whole state, so the flow then holds only this page's result.
            _agencyReviews.update {
                getAgencyReviewsUseCase(
                    page,
                    20,
                    agencyExternalId
                )
            }
        }
    }

    fun canLoadMoreReviews(currentItemSize: Int): Boolean {
        val nbHits = (_agencyReviews.value as? ApiSuccess<AgencyReviewsResult>)
            ?.data?.nbHits ?: 0
        // For example, 20 items shown with nbHits 45 gives true, while 45 shown gives false.
        return currentItemSize < nbHits
    }
}
