/*
 * Handles the result of a favourite request for one listing row. On success with a true payload,
 * it hands the property and current query to the fragment. On an error, it shows a snack for the
 * two known error types and flips the row's favourite flag back. The adapter, position and
 * previous isFavorite state are captured when the callback is created.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo

internal class SearchResultFragmentFavoriteCallback(
    private val referenceAdapter: ListingAdapter,
    private val fragment: SearchResultFragment<*>,
    private val propertyInfo: PropertyInfo,
    private val isFavorite: Boolean,
    private val position: Int,
) : (ApiResult<*>?) -> Unit {
    override fun invoke(result: ApiResult<*>?) {
        // If the adapter has no data by the time the result arrives, the result is ignored
        // entirely.
        if (referenceAdapter.getData().isNotEmpty()) {
            when (result) {
                is ApiSuccess<*> -> {
                    // Data must be a Boolean; false, like a null query model, leads to no action.
                    if (result.data as Boolean) {
                        fragment.viewModel.propertySearchQueryModel.value?.let {
                            fragment.onFavoriteActionSuccess(propertyInfo, it, isFavorite, position)
                        }
                    }
                }
                is ApiError -> {
                    if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        fragment.showSnack(R.string.no_internet_connection_found, R.color.red)
                    } else if (result.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
                        fragment.showSnack(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails, R.color.red)
                    }
                    // This runs for every error, including ones without a snack, setting the flag
                    // to the opposite of isFavorite and redrawing that position.
                    propertyInfo.setIsFavourite(!isFavorite)
                    referenceAdapter.notifyItemChanged(position)
                }
                else -> {}
            }
        }
    }
}
