/*
 * Supplies the listing screen's favourites data and its card adapter on top of
 * FavouritesViewModelBase. Signed-in users' favourites come from the repository by user and
 * external id. Offline favourites are read under a fixed id and wrapped as successes. Toggling
 * picks the local or the remote store depending on whether a user id exists. Results are published
 * through LiveData objects that are created per call and filled once a viewModelScope coroutine
 * finishes.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.adapter.FatCardListingAdapter
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.leadsButtonModule.BookNowListener
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.viewmodel.FavouritesViewModelBase
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import androidx.lifecycle.map
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.launch

/**
 * Most constructor arguments go straight to the base class. The analytics logger, lead click
 * interceptor and book-now listener are kept as public properties for callers.
 */
class ListingViewModel(
    application: Application,
    listingRepository: ListingRepository,
    override val favouritesRepository: ConsumerFavouritesRepository,

    /** FirebaseEvents */
    val firebaseEventsRepository: AnalyticsEventLogger,

    algoliaManagerBase: AlgoliaManagerBase,
    propertyTypeUtils: PropertyTypeUtils,
    ovationRepository: OvationRepository,
    recommenderRepository: RecommenderRepository,
    leadsUseCase: GetLeadsUseCase,
    propertyTypesRepository: PropertyTypesRepository,
    val leadClickInterceptor: LeadClickInterceptor,
    val bookNowInterface: BookNowListener
) : FavouritesViewModelBase(
    application,
    listingRepository,
    favouritesRepository,
    algoliaManagerBase,
    propertyTypeUtils,
    ovationRepository,
    recommenderRepository,
    leadsUseCase,
    propertyTypesRepository
) {

    /**
     * The LiveData is returned empty and gets its single value only when the repository call
     * completes. If the ViewModel is cleared first, the coroutine is cancelled and no value
     * arrives.
     */
    override fun getFavouriteModelLiveData(): LiveData<ApiResult<*>> {
        val liveData = MutableLiveData<ApiResult<*>>()
        viewModelScope.launch {
            val result = favouritesRepository.getFavoriteListingIds(userManager.userId, userManager.externalId)
            liveData.value = result
        }
        return liveData
    }

    /**
     * Reads the favourites stored under user id "0". The map from androidx.lifecycle wraps each
     * emitted list in ApiSuccess. The mapping only runs while the returned LiveData is observed.
     */
    override fun getOfflineFavouriteModelLiveData(): LiveData<ApiResult<*>>? {
        return favouritesRepository.getFavouritesByUserId("0").map<List<FavouritesModel>, ApiResult<*>> { ApiSuccess(it) }
    }

    override fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<*>?> {
        val liveData = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {
            // A null user id selects the local toggle, which uses the isFavorite flag. The remote
            // toggle ignores that flag and sends the user and external ids instead.
            val toggleFav: ApiResult<*> = if (userManager.userId == null) {
                favouritesRepository.toggleFavoritesLocal(externalID, isFavorite)
            } else {
                favouritesRepository.toggleFavorites(externalID, userManager.userId, userManager.externalId)
            }
            liveData.value = toggleFav
        }
        return liveData
    }


    /**
     * Returns a FatCardListingAdapter built from every argument, unchanged and in the same order,
     * so callers of the base method get the fat-card layout.
     */
    override fun getMultiViewListingAdapter(
        context: Context,
        propertyInfos: List<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        model: PropertySearchQueryModel?,
        constraints: BaseFilterConstraints?,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        viewType: ListingAdapterViewTypeEnum,
        isRTL: Boolean,
        stringResourceFormatter: BaseStringResourceFormatter,
        isOTR: Boolean,
        recentlyViewedHelper: RecentlyViewedHelper?,
        isShowFavorites: Boolean
    ): FatCardListingAdapter {
        return FatCardListingAdapter(
            context, propertyInfos, mapBoxStaticImageGenerator, currencyUtils, areaUtils, model, constraints, onClickListener, viewType,
            isRTL, stringResourceFormatter, isOTR, recentlyViewedHelper, isShowFavorites
        )
    }

}
