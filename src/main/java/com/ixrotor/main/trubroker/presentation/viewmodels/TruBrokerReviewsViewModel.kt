/*
 * Keeps a paged list of one agent's reviews in agentReviews. The state starts as ApiLoading, and
 * initReviews seeds it with a response fetched elsewhere. loadMoreReviews then advances the page
 * counter and fetches 20 reviews for agentExternalId, which is read at each load.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import agent.AgentReviewResponse
import com.ixrotor.main.trubroker.domain.AgentReviewsFetcher
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TruBrokerReviewsViewModel(
    application: Application,
    private val getAgentReviewsUseCase: AgentReviewsFetcher
) : BaseViewModel(application) {

    private val _agentReviews: MutableStateFlow<ApiResult<AgentReviewResponse>?> =
        MutableStateFlow(ApiLoading)
    val agentReviews = _agentReviews.asStateFlow()

    var agentExternalId = ""

    /**
     * Starts at 1, and incrementAndGet runs before each fetch, so the first loadMoreReviews asks
     * for page 2.
     */
    private val _page = AtomicInteger(1)
    val page get() = _page.get()
    fun initReviews(
        reviews: AgentReviewResponse,
    ) {
        _agentReviews.update { ApiSuccess(reviews) }
    }

    fun canLoadMoreReviews(page: Int): Boolean {
        // When the state is not ApiSuccess the limit falls back to 0, so no page qualifies. For
        // example, with nbHits 45, page 3 gives true.
        return page < (_agentReviews.value as? ApiSuccess)?.data?.nbHits ?: 0
    }

    fun loadMoreReviews() {
        viewModelScope.launch {
            val page = _page.incrementAndGet()
            // While the fetch runs, ApiLoading replaces the stored reviews, so canLoadMoreReviews
            // returns false until it finishes. The fetched page then replaces the state instead of
            // appending to it.
            _agentReviews.update {
                ApiLoading
            }
            _agentReviews.update {
                getAgentReviewsUseCase.invoke(page, 20, agentExternalId)
            }
        }
    }
}
