/*
 * Applies a favourite toggle result to the listing and the heart button. A success with true flips
 * the flag and notifies the fragment, no-internet and request-failure errors each get their own
 * handling, and the heart icon is redrawn in every case.
 */
package com.ixrotor.main.browselisting.ui

import android.view.Gravity
import com.bayut.bayuteg.R
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.AppAlerts

internal class FavoriteResultHandler(
    private val propertyInfo: PropertyInfo,
    private val fragment: BrowseListingFragment
) : (ApiResult<Boolean>) -> Unit {

    override fun invoke(result: ApiResult<Boolean>) {
        if (result is ApiSuccess && result.data) {
            // Only a success whose data is true flips the flag; a success with false skips
            // straight to the icon refresh.
            propertyInfo.isFavourite = !propertyInfo.isFavourite
            fragment.onFavoriteActionSuccess(
                fragment.viewModel.propertyInfo!!,
                fragment.mSearchQueryModel,
                propertyInfo.isFavourite
            )
        } else if (result is ApiError) {
            // Other error kinds show nothing; an error leaves the flag as it was.
            if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                fragment.observeNoInternetConnectionResponse()
            } else if (result.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
                AppAlerts.showSnackBarWithoutAction(
                    fragment.clContent,
                    fragment.context,
                    fragment.getString(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails()),
                    R.color.red,
                    Gravity.TOP
                )
            }
        }

        // The icon follows the view model's propertyInfo rather than the constructor's, so the
        // flip shows only if both refer to the same object.
        fragment.ibFavButton?.setImageResource(
            if (fragment.viewModel.propertyInfo?.isFavourite == true) {
                com.talrinia.pm.R.drawable.ic_heart_filled
            } else {
                com.talrinia.pm.R.drawable.ic_heart_empty
            }
        )
    }
}
