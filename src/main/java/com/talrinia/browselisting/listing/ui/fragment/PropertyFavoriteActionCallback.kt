/*
 * Handles the result of a favourite toggle request for one listing row. Nothing happens when the
 * adapter holds no data. A success carrying true reports the change to the fragment and its event
 * callback. An error shows a snack chosen by error kind, then restores the row's previous
 * favourite flag and redraws that row.
 */
package com.talrinia.browselisting.listing.ui.fragment

import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo

internal class PropertyFavoriteActionCallback(
    private val referenceAdapter: ListingAdapter,
    private val revision: SearchResultFragmentRevision1<*>,
    private val propertyInfo: PropertyInfo,
    private val isFav: Boolean,
    private val position: Int,
) : Function1<ApiResult<*>, Unit> {
    override fun invoke(result: ApiResult<*>) {
        @Suppress("UNCHECKED_CAST")
        if (referenceAdapter.data.isNotEmpty()) {
            when (result) {
                is ApiSuccess<*> -> {
                    // A success whose payload is false does nothing and leaves the optimistic flag
                    // unchanged.
                    if ((result as ApiSuccess<Boolean>).data) {
                        (revision.viewModel as SearchResultsViewModelBase).propertySearchQueryModel?.let {
                            revision.onFavoriteActionSuccess(
                                propertyInfo, it, isFav, position
                            )
                        }
                        // Runs even when no query model exists and the fragment notification above
                        // was skipped.
                        revision.searchResultEventCallback?.favouritesActionCallBack()
                    }
                }

                is ApiError -> {
                    // Branches are tried in order, so a no-connection error wins over code 412;
                    // errors matching none show no message but are still reverted.
                    when {
                        result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                            revision.showInternetErrorSnack()
                        }

                        result.code == 412 -> {
                            revision.showSnack(
                                R.string.str_max_favorites,
                                R.color.red
                            )
                        }

                        result.error == ErrorResponseEnum.API_REQUEST_FAILURE -> {
                            revision.showSnack(
                                ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails,
                                R.color.red
                            )
                        }
                    }
                    // Revert the optimistic favourite toggle after a failed request
                    propertyInfo.apply {
                        setIsFavourite(isFav.not())
                        // Only the row at the position captured when the callback was built is
                        // redrawn.
                        referenceAdapter.notifyItemChanged(position)
                    }

                }
            }
        }
    }
}
