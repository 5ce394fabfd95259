/*
 * Turns a request for recommended listings by ids into a cold flow of UI states for a screen to
 * collect. The flow first emits ShowShimmer, then awaits the listing repository call on the IO
 * dispatcher, and maps its result to Success, NoInternet or Error. The nested sealed class pairs
 * each state with an enum tag that collectors can switch on.
 */
package com.talrinia.browselisting.listing.usecase

import android.app.Application
import android.content.Context
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.di.modules.ApplicationScopeIO
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class RecommendedPropertiesUseCase(
    open val listingRepository: ListingRepository,
    open val recommenderRepository: RecommenderRepository,
    open val application: Application,
    open val context: Context,
    @ApplicationScopeIO open val scope: CoroutineScope
) {
    /**
     * Each collection of the flow repeats the repository call. A success emits HideShimmer and
     * then Success, while an error emits only NoInternet or Error, so collectors must end the
     * shimmer on those states themselves. A result that is neither ApiSuccess nor ApiError ends
     * the flow after ShowShimmer with nothing more emitted.
     */
    open fun getRecommendedListingsByIds(ids: List<Double>,
                                         sort: String): Flow<RecommendedPropertiesUIState<*>> = flow {

        emit(RecommendedPropertiesUIState.ShowShimmer)
        val apiResponse = listingRepository.getRecommendedPropertiesAgainstIds(
            ids,
            sort,
            application
        )

        when (apiResponse) {
            is ApiSuccess -> {
                emit(RecommendedPropertiesUIState.HideShimmer)
                // Data that is not a List becomes null here rather than failing the flow.
                emit(RecommendedPropertiesUIState.Success(apiResponse.data as? List<*>))
            }

            is ApiError -> {
                if (apiResponse.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                    emit(RecommendedPropertiesUIState.NoInternet)
                } else {
                    emit(RecommendedPropertiesUIState.Error)
                }
            }

            else -> {}
        }
    }.flowOn(Dispatchers.IO)


    /**
     * The out variance lets the data-less objects, typed with Nothing, be used wherever any
     * RecommendedPropertiesUIState<T> is expected.
     */
    sealed class RecommendedPropertiesUIState<out T>(val stateType: RecommendedPropertiesUIStateType) {
        data class Success<T>(val data: T?) :
            RecommendedPropertiesUIState<T>(RecommendedPropertiesUIStateType.SUCCESS)

        object NoInternet : RecommendedPropertiesUIState<Nothing>(RecommendedPropertiesUIStateType.NO_INTERNET)

        object Error : RecommendedPropertiesUIState<Nothing>(RecommendedPropertiesUIStateType.ERROR)

        object ShowShimmer :
            RecommendedPropertiesUIState<Nothing>(RecommendedPropertiesUIStateType.SHOW_SHIMMER)

        object HideShimmer :
            RecommendedPropertiesUIState<Nothing>(RecommendedPropertiesUIStateType.HIDE_SHIMMER)
    }

    enum class RecommendedPropertiesUIStateType {
        SUCCESS,
        NO_INTERNET,
        ERROR,
        SHOW_SHIMMER,
        HIDE_SHIMMER
    }
}
