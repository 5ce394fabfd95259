/*
 * Reacts to a remove-favourite result in three branches, chosen by result type and error. On
 * success it shows a snackbar, removes the row and switches to the no-data state when the list
 * becomes empty. With no connection, an active property gets the full no-internet state, while an
 * inactive one only gets a slide-in error banner. On a request failure it removes the row locally,
 * stores its id in shared preferences and shows the no-data state. Null results and other errors
 * do nothing.
 */
package com.talrinia.browselisting.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.talrinia.browselisting.R
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo

/**
 * Handles the result of removing a favourite; the row is found again by propertyInfoObj.
 */
internal class FavouritesRemoveResultHandler(
    private val fragment: FavouritesFragment<*>,
    private val propertyInfoObj: PropertyInfo
) :
    Function1<ApiResult<*>?, Unit> {
    override fun invoke(result: ApiResult<*>?) {

        var externalId: String
        if (result is ApiSuccess<*>) {
            // The list may have changed since the request, so the object's current position is
            // looked up again before indexing.
            val currentPosition = fragment.viewModel.propertyInfoList.indexOf(propertyInfoObj)
            if (currentPosition >= 0) {
                // The item is read from the list at its current position, so it matches
                // propertyInfoObj even if the list was reordered.
                val obj = fragment.viewModel.propertyInfoList[currentPosition]
                externalId = obj.externalID
                // The snackbar receives the position the row held before it is removed.
                fragment.showRemoveFavoriteSnackBar(
                    obj,
                    externalId,
                    currentPosition
                )

                fragment.removeObjectFromList(currentPosition, obj)
            }
            // This check runs even when the object was no longer in the list.
            if (fragment.viewModel.propertyInfoList.size == 0) {
                fragment.onNoDataReceived()
            }
        } else if (result is ApiError && result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
            if (propertyInfoObj.isActiveProperty) {
                fragment.ivFavScrollBtn?.visibility = View.GONE
                fragment.onNoInternetConnection()
                fragment.isViewShimmer(false)
            } else {
                // For inactive properties the list stays visible, and only the error layout slides
                // in over one second.
                fragment.llErrorLayout?.let { errorLayout ->
                    errorLayout.visibility = View.VISIBLE
                    val animation: Animation =
                        AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_in_up)
                    animation.duration = 1000
                    errorLayout.startAnimation(animation)
                }
            }
        } else if (result is ApiError && result.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
            val currentPosition = fragment.viewModel.propertyInfoList.indexOf(propertyInfoObj)
            if (currentPosition >= 0) {
                fragment.removeObjectFromList(currentPosition, propertyInfoObj)
                externalId = propertyInfoObj.externalID
                fragment.addFailedFavouritesToSharedPreference(externalId)
            }
            // Unlike the success branch, this shows the no-data state whatever the list size, even
            // when the object was not found.
            fragment.onNoDataReceived()
            fragment.isViewShimmer(false)
        }
    }
}
