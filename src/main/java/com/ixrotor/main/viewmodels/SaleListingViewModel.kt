/*
 * A for-sale flavour of the activity log view model. It fixes the default purpose to sale and
 * stores favourite toggles either locally or remotely, depending on whether the logged-in user has
 * a profile external id. It also builds the activity log adapter with a card width taken from the
 * screen. Every constructor argument is forwarded unchanged to ActivityLogViewModel, which
 * supplies the DAO, repositories and preference handler used here.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.adapter.ActivityLogAdapter
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.browselisting.repository.SearchQueryActivityRepository
import com.ixrotor.main.enums.PropertyTypeDrawableResolver
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.ActivityLogItem
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DisplayUtils
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.pm.R
import kotlinx.coroutines.launch

class SaleListingViewModel(
    application: Application,

    appUserManager: UserSessionManager,
    propertySearchQueryRepository: SearchQueryActivityRepository,
    listingRepository: AlgoliaListingRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    favouritesRepository: ConsumerFavouritesRepository,
    appBaseViewModel: MainViewModel,
    algoliaManagerBase: AlgoliaManagerBase, algoliaLocationRepository: AlgoliaLocationsRepository,
    getLeadsUseCase: GetLeadsUseCase,
    keyCloakHelper: KeyCloakHelper,

    ) : ActivityLogViewModel(
    application,
    appUserManager, propertySearchQueryRepository, listingRepository, firebaseEventsRepository, favouritesRepository, appBaseViewModel, algoliaManagerBase, algoliaLocationRepository, getLeadsUseCase, keyCloakHelper
) {


    /**
     * The getter returns the for_sale enum's purpose value on each access.
     */
    override val defaultPurpose: PurposeModel
        get() = PurposeEnum.for_sale.value

    /**
     * externalID is the listing being toggled, while the local externalId below is the logged-in
     * user's profile id.
     */
    override fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<*>?> {

        // The LiveData is returned at once, empty. Observers receive the result only when the
        // coroutine below sets it.
        val mAPIResponse = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {
            var apiResult : ApiResult<*>? = null
            // A missing user, profile or id gives null, which is treated the same as an empty id.
            val externalId =userDataInfoDao.getLoggedInUser()?.profile?.externalId

            // Without a profile external id the favourite is only stored locally
            if (externalId == null || externalId.isEmpty()) {
                apiResult = favouritesRepository.toggleFavoritesLocal(externalId = externalID , isFavorite = isFavorite)
            } else {
                // Reached only when the profile external id is non-empty. The remote call sends
                // the listing id, the session user id and the profile external id read again from
                // the DAO.
                val userId = userManager.getUserId()
                val profileExternalId =userDataInfoDao.getLoggedInUser()?.profile?.externalId
                apiResult = favouritesRepository.toggleFavorites(externalId = externalID, userId = userId, userExternalId = profileExternalId!!)
            }

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here. If the view model is cleared before the call returns, the coroutine is
            // cancelled and no value is posted.
            mAPIResponse.value = apiResult
        }
        return mAPIResponse
    }


    override fun getActivityLogAdapter(
        context: Context,
        stringResourceFormatter: BaseStringResourceFormatter,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        activityLogList: MutableList<ActivityLogItem?>,
        leadsButtonClickEventsListener: LeadsButtonViewMain.LeadButtonClickEventsListener

    ): ActivityLogAdapter {
        // The language enum is resolved from the stored preferences each time an adapter is
        // created.
        val language = Configuration.getLanguageEnum(preferenceHandler)
        // The card width is the screen width minus a fixed dimension. For example, a 1080 px
        // screen and a dimension of 300 px give a width of 780 px.
        val width = DisplayUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen._108sdp)

        // The adapter receives this view model as its activity log view model and is passed the
        // same list instance the caller supplied.
        return ActivityLogAdapter(
            currencyRepository,
            areaRepository,
            activityLogViewModel = this,
            context,
            stringResourceFormatter,
            onClickListener,
            activityLogList as MutableList<ActivityLogItem>,
            language,
            propertyTypeDrawableUtils,
            width,
            leadsButtonClickEventsListener
        )
    }
    /**
     * Each read creates a new resolver, so the adapter built above holds its own instance.
     */
    override val propertyTypeDrawableUtils: PropertyTypeDrawableResolver
        get() = PropertyTypeDrawableResolver()
}
