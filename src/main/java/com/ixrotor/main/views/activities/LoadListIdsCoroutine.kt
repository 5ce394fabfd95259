/*
 * Reloads ids for the view model's current list type, either viewed or contacted, after clearing
 * that list's data. When there is no internet connection, it calls noInternetConnectionCheck
 * instead.
 */
package com.ixrotor.main.views.activities

import com.ixrotor.main.enums.ListType

internal suspend fun UserActivityLogActivity.loadListIdsCoroutine() {
    if (viewModel.listType == ListType.VIEWED_LIST) {
        if (viewModel.networkUtils.isConnectedToInternet()) {
            // Clearing runs before loading so old entries are gone before the fresh ids arrive.
            clearDataAndReloadViewedData()
            loadAllViewedPropertiesIds()
        } else {
            noInternetConnectionCheck()
        }
    } else if(viewModel.listType == ListType.CONTACTED_LIST) {
        if (viewModel.networkUtils.isConnectedToInternet()) {
            clearDataAndReloadContactedData()
            loadAllContactedPropertiesIds()
        } else {
            noInternetConnectionCheck()
        }
    }
}
