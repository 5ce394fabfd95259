/*
 * Callback that matches the fragment's listing adapter to a list of favourites and then asks the
 * fragment to restart its request. A null or empty list clears the favourite flag on every
 * PropertyInfo item.
 */
package com.ixrotor.main.browselisting.ui

import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.PropertyInfo

class FavouritesListHandler (private val fragment: ProjectsSearchResultFragment) : (List<FavouritesModel?>?) ->Unit {
    override fun invoke(nestedList: List<FavouritesModel?>?) {
        if(nestedList.isNullOrEmpty()) {
            fragment.listingAdapter?.data?.forEach {
                if (it is PropertyInfo) {
                    if (it.isFavourite) {
                        it.isFavourite = false
                    }
                }
            }
        }else {
            fragment.listingAdapter?.data?.let { fragment.updateFavourites(it,  nestedList) }
        }
        // Runs on both branches, after the adapter data has been updated.
        fragment.reInitiateRequest()
    }

}
