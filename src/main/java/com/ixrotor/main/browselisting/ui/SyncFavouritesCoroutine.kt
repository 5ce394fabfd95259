/*
 * Waits for any running favourites sync job, then, on the main thread, observes the view model's
 * favourites request for the view's lifecycle. Each successful response updates the adapter's
 * favourite flags. Every emission, successful or not, makes the fragment restart its request.
 */
package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.Observer
import com.ixrotor.main.FavouritesSyncManager
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncFavouritesCoroutine(
    private val fragment: ProjectsSearchResultFragment
) {

    suspend fun invoke() {
        // A null job is skipped, and join returns at once on a job that has already finished.
        FavouritesSyncManager.syncFavouritesJob?.join()
        withContext(Dispatchers.Main) {
            val request = fragment.viewModel.favouritesRequest
            request?.observe(fragment.viewLifecycleOwner, Observer { response ->
                if (response is ApiSuccess<*>) {
                    val propertyInfoList = fragment.listingAdapter?.data
                    propertyInfoList?.let {
                        val favouritesList = (response as? ApiSuccess<List<FavouritesModel>>)?.data
                        fragment.updateFavourites(it, favouritesList)
                    }
                }
                fragment.reInitiateRequest()
            })
        }

    }
}
