/*
 * Starts loading the property detail screen: it fetches details only when ad info exists, requests
 * trends and indexes even when that info is null, starts observing indexes, loads content, then
 * clears initialViewRendering.
 */
package com.talrinia.browselisting.detailrevision2

import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.initLivePropertyView(activity:PropertyDetailActivityRevision2<*>){

    (activity.viewModel as DetailActivityViewModelBase).adInfo?.let {
        activity.getPropertyDetail(it)
    }
    activity.getTrendsAndIndexes((activity.viewModel as DetailActivityViewModelBase).adInfo)
    activity.observeIndexes()
    activity.getContentData()

    activity.initialViewRendering=false

}
