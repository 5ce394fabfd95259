/*
 * Coroutine-scope extension that only asks the activity to hide its internet-error snackbar.
 */
package com.talrinia.browselisting.detailrevision2

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.hideInternetErrorOnNetworkChange(activity:PropertyDetailActivityRevision2<*>){
    activity.hideInternetErrorSnackbarr()
}
