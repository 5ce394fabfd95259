/*
 * Handles the result of a favourite toggle request for a story fragment. Only a success whose data
 * is true updates the ad's favourite flag, notifies the fragment, and moves the ad's external ID
 * between the hosting activity's favourites and unfavourites lists. In every case, the fragment's
 * favourite UI is then refreshed from the ad's current flag.
 */
package com.talrinia.browselisting.stories.ui.fragment

import com.talrinia.browselisting.stories.ui.activity.StoryAdDetailActivity
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ui.AdInfo

private class ToggleFavoriteResultHandler(
    private val propertyInfo: AdInfo,
    private val isFavorite: Boolean?,
    private val fragment: StoryAdDetailFragment<*>
) : (ApiResult<*>?) -> Unit {
    override fun invoke(result: ApiResult<*>?) {
        if (result is ApiSuccess<*>) {
            if (result.data as Boolean) {
                // isFavorite must be non-null on this path, or the assertion throws.
                propertyInfo.setIsFavourite(isFavorite!!)
                fragment.onFavoriteActionSuccess(
                    fragment.viewModel.adInfo,
                    fragment.viewModel.propertySearchQueryModel, propertyInfo.getIsFavourite()
                )

                if (propertyInfo.getIsFavourite()) {
                    (fragment.activity as StoryAdDetailActivity<*>).favouritesExternalIdsList.add(propertyInfo.externalID)
                    (fragment.activity as StoryAdDetailActivity<*>).unFavouritesExternalIdsList.remove(propertyInfo.externalID)
                } else {
                    (fragment.activity as StoryAdDetailActivity<*>).favouritesExternalIdsList.remove(propertyInfo.externalID)
                    (fragment.activity as StoryAdDetailActivity<*>).unFavouritesExternalIdsList.add(propertyInfo.externalID)
                }
            }
        }
        fragment.updateFavouritesUI(propertyInfo.getIsFavourite())
    }
}
