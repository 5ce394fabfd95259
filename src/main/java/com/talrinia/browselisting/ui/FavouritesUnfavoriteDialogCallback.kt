/*
 * Confirms an unfavourite action. The positive button removes propertyInfo from favourites only if
 * position is still inside the list bounds, and the negative button does nothing.
 */
package com.talrinia.browselisting.ui

import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.dialog.ConfirmationDialog

internal class FavouritesUnfavoriteDialogCallback(
    private val position: Int,
    private val fragment: FavouritesFragment<*>,
    private val propertyInfo: PropertyInfo
) : ConfirmationDialog.ConfirmationDialogCallBack {

    override fun onDialogPositiveButtonResponse() {
        if (position >= 0 && position < fragment.viewModel.propertyInfoList.size) {
            fragment.removePropertyFromFavorites(propertyInfo)
        }
    }

    override fun onDialogNegativeButton() {}
}
