/*
 * Backs an activity screen that shows viewed properties, contacted properties and recent searches,
 * with every analytics event tagged as the my-activity page. Local lists are read in pages of 25
 * rows, and property details and locations come from Algolia into two LiveData holders that the
 * screen observes. listType decides whether events are labelled viewed or contacted, so it should
 * be set before logging. Favourites are toggled locally or remotely depending on login state, and
 * favourite changes are collected in sticky EventBus events for other screens.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.adapters.ActivityLogAdapter
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.enums.ListType
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.models.ActivityLogItem
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.utils.PropertyStringFormatter
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.repository.PropertySearchQueryRepository
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DisplayUtils
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.pm.R
import kotlinx.coroutines.launch

open class ActivityLogViewModel(
    application: Application,
    val appUserManager: UserSessionManager,
    val propertySearchQueryRepository: PropertySearchQueryRepository,
    val listingRepository: ListingRepository,
    val firebaseEventsRepository: AnalyticsEventLogger,
    val favouritesRepository: ConsumerFavouritesRepository,
    val appBaseViewModel: MainViewModel,
    val algoliaManager: AlgoliaManagerBase,
    val locationsRepository: LocationsRepository,
    val leadsUseCase: GetLeadsUseCase,
    private val keyCloakHelper: KeyCloakHelper
) : BaseViewModel(application) {

    /**
     * Paging state kept for the screen; the only one of these read inside this class is
     * pageNumber, which goes into card-click analytics.
     */
    var isAllDataLoaded = false
    var pageNumber = 0
    /**
     * Drives dataEnum, so any value other than VIEWED_LIST makes events report as contacted.
     */
    var listType: ListType = ListType.VIEWED_LIST
    var viewedPropertyInfoList: MutableList<PropertyInfo> = mutableListOf()
    var contactedPropertyInfoList: MutableList<PropertyInfo> = mutableListOf()
    var viewedList: MutableList<ActivityLogViewedProperty> = mutableListOf()
    var contactedList: MutableList<ActivityLogViewedProperty> = mutableListOf()
    /**
     * The mutable holder is handed to the locations repository in getLocationsByIds, which fills
     * it.
     */
    private val _locationsFromAlgoliaLiveData = MutableLiveData<ApiResult<List<com.talrinia.common.model.LocationInfo>>>()
    val locationsFromAlgoliaLiveData: LiveData<ApiResult<List<com.talrinia.common.model.LocationInfo>>> = _locationsFromAlgoliaLiveData

    var onActivityBackPress: Boolean = true

    /**
     * Starts as ApiLoading so an observer sees a loading state before the first Algolia fetch
     * finishes.
     */
    private val _propertiesMutableLiveData = MutableLiveData<ApiResult<List<PropertyInfo>>>(ApiLoading)
    val propertiesLiveData: LiveData<ApiResult<List<PropertyInfo>>>
        get() = _propertiesMutableLiveData

    /**
     * Builds the list adapter using the currency and area repositories from the base view model
     * and the language stored in preferences, passing this view model so the adapter can call back
     * into it.
     */
    open fun getActivityLogAdapter(
        context: Context,
        stringResourceFormatter: BaseStringResourceFormatter,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        activityLogList: MutableList<ActivityLogItem?>,
        leadsButtonClickEventsListener: LeadsButtonViewMain.LeadButtonClickEventsListener
    ): ActivityLogAdapter {
        val currencyRepository = currencyRepository
        val areaRepository = areaRepository
        val languageEnum: LanguageEnum = Configuration.getLanguageEnum(preferenceHandler)
        val propertyTypeDrawableUtils = propertyTypeDrawableUtils
        // Card width leaves a fixed margin; on a 1080 px screen where _108sdp resolves to 288 px,
        // cards are 792 px wide.
        val cardWidth = DisplayUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen._108sdp)
        return ActivityLogAdapter(
            currencyRepository,
            areaRepository,
            this,
            context,
            stringResourceFormatter,
            onClickListener,
            activityLogList as MutableList<ActivityLogItem>,
            languageEnum,
            propertyTypeDrawableUtils,
            cardWidth,
            leadsButtonClickEventsListener
        )
    }

    /**
     * Returns a new instance on every access; open so subclasses can supply their own drawable
     * mapping.
     */
    open val propertyTypeDrawableUtils: PropertyTypeDrawableUtilsBase
        get() = PropertyTypeDrawableUtilsBase()


    val stringResourceFormatter: BaseStringResourceFormatter
        get() = PropertyStringFormatter()

    /**
     * Recent searches are stored under the guest ID "0", so this is read under that key whoever is
     * logged in.
     */
    val updatedSearch: ActivityLogSearchQueryModel
        get() = propertySearchQueryRepository.getMostRecentSearchQueryModel(GUEST_USER_ID.toString())

    fun getPropertyViewedStatus(propertyId: String): PropertyViewedStatusEnum {
        return listingRepository.getPropertyViewedStatusById(propertyId)
    }

    fun isKeyCloakEnabled(): Boolean {
        return keyCloakHelper.isKeyCloakEnabled()
    }

    /**
     * Page size is fixed at 25 and the caller moves offset forward; the result is the repository's
     * LiveData rather than a one-off list.
     */
    fun getRecentSearchesFromDb(offset: Int): LiveData<List<ActivityLogSearchQueryModel>> {
        return propertySearchQueryRepository.getRecentSearchesWithPagination(
            GUEST_USER_ID.toString(),
            25,
            offset
        )
    }

    /**
     * Suspends, so it has to be called from a coroutine; it uses the same 25-row page size as the
     * other lists.
     */
    suspend fun getRecentlyViewedPropertiesFromDb(offset: Int): List<ActivityLogViewedProperty> {
        return listingRepository.getViewedPropertiesAsync(
            25
            , offset
        )
    }

    suspend fun getRecentlyContactedPropertiesFromDb(offset: Int): List<ActivityLogViewedProperty> {
        return listingRepository.getContactedPropertiesAsync(
            25,
            offset
        )
    }

    /**
     * Each call launches its own coroutine, and the response replaces whatever propertiesLiveData
     * held, so overlapping calls end with the last one to finish.
     */
    fun getPropertiesByIdFromAlgolia(ids : MutableList<String>) {
        viewModelScope.launch {
           val response= listingRepository.getPropertiesByIdFromAlgolia(algoliaManager.makeQueryForRecentViewedByString(ids),getApplication())
            _propertiesMutableLiveData.postValue(response)
        }

    }


    fun logUserActivityPageViewEvent(pageSection: String) {
        firebaseEventsRepository.logUserActivityPageViewEvent(pageSection)
    }

    /**
     * Passes the current pageNumber, an empty string and a fixed card-type parameter, with the
     * screen name set to my_activity.
     */
    fun logUserActivityPropertyCardClick(propertyInfo: PropertyInfo, position: Int) {
        firebaseEventsRepository.propertyCardClick(
            propertyInfo,
            position,
            dataEnum,
            Configuration.getLanguageEnum(preferenceHandler),
            pageNumber,
            "",
            AnalyticsEventParam.LISTING_FAT_CARD_REVISON2.value,
            getApplication<Application>(),
            FirebaseScreensValue.my_activity
        )
    }

    fun logViewedContactedBadgeClickedEvent(
        propertyInfo: PropertyInfo,
        position: Int
    ) {
        firebaseEventsRepository.logViewedContactedBadgeClickEvent(
            propertyInfo,
            position,
            dataEnum,
            PageNamesEnum.MY_ACTIVITY.getValue(),
            null
        )
    }

    fun logActivityChangeEvent(pageSection: String, value: String) {
        firebaseEventsRepository.logActivityChangeEvent(
            pageSection,
            value
        )
    }

    /**
     * Sends the toggle through the shared MainViewModel, with a bundle whose page section says
     * viewed or contacted.
     */
    fun logToggleFavoriteEvent(
        propertyInfo: PropertyInfo
    ) {
        val bundle = Bundle()
        bundle.putString(AnalyticsEventParam.PAGE_SECTION.getValue(), dataEnum)
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_FAV_TOGGLE,
            PageNamesEnum.MY_ACTIVITY,
            null,
            propertyInfo,
            bundle
        )
    }

    fun logViewedContactedBottomSheetMinimizeEvent(
        propertyInfo: PropertyInfo,
        position: Int
    ) {
        firebaseEventsRepository.logViewedContactedSheetMinimizeEvent(
            PageNamesEnum.MY_ACTIVITY.getValue(),
            dataEnum,
            propertyInfo,
            position,
            null
        )
    }

    fun logRecentSearchClickEvent(
        model: PropertySearchQueryModel?,
        resultsCount: Int
    ) {
        firebaseEventsRepository.logRecentSearchClickEvent(
            model,
            resultsCount
        )
    }

    /**
     * Reads the current sticky event, appends this ID and posts it again, so IDs build up until
     * the sticky event is removed elsewhere. Favouriting the same property twice adds its ID
     * twice.
     */
    fun postOnFavouriteProperty(propertyInfo: PropertyInfo) {
        var eventObject = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)
        if (eventObject == null) eventObject = PropertyFavoriteEvent(ArrayList<String>())
        eventObject.externalId.add(propertyInfo.externalID)
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(eventObject)
    }

    /**
     * Kept apart from the favourite event, so a property favourited and then unfavourited has its
     * ID in both sticky events.
     */
    fun postOnUnFavouriteProperty(propertyInfo: PropertyInfo) {
        var eventObject = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(PropertyUnFavoriteEvent::class.java)
        if (eventObject == null) eventObject = PropertyUnFavoriteEvent(ArrayList<String>())
        eventObject.externalId.add(propertyInfo.externalID)
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(eventObject)
    }

    fun logHistoryBadgeEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        data: String?
    ) {
        firebaseEventsRepository.logHistoryBadgeClickEvent(
            propertyInfo,
            position,
            PageNamesEnum.MY_ACTIVITY.getValue(),
            data,
            dataEnum,
            null
        )
    }

    fun logTruCheckBadgeClickEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        data: String?
    ) {
        firebaseEventsRepository.logTruCheckBadgeClickEvent(
            propertyInfo,
            position,
            PageNamesEnum.MY_ACTIVITY.getValue(),
            data,
            dataEnum,
            null
        )
    }

    fun logOffPlanBadgeClickEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        data: String?
    ) {
        firebaseEventsRepository.logOffPlanBadgeClickEvent(
            propertyInfo,
            position,
            PageNamesEnum.MY_ACTIVITY.getValue(),
            data,
            dataEnum,
            null
        )
    }

    /**
     * Analytics label taken from listType at the moment of logging, not when the item was loaded.
     */
    private val dataEnum: String
        get() = if (listType == ListType.VIEWED_LIST) AnalyticsEventParam.VIEWED.getValue() else AnalyticsEventParam.CONTACTED.getValue()

    fun logMorePhotosEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        totalImageSwiped: Int
    ) {
        firebaseEventsRepository.logMorePhotosEvent(
            propertyInfo,
            position,
            totalImageSwiped,
            dataEnum,
            null
        )
    }

    fun logLastImageSwipeEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        totalImageSwiped: Int
    ) {
        firebaseEventsRepository.logLastImageSwipeEvent(
            propertyInfo,
            position,
            totalImageSwiped,
            dataEnum,
            null
        )
    }

    /**
     * Uses the default city level from Configuration; results arrive through
     * locationsFromAlgoliaLiveData.
     */
    fun getLocationsByIds(locationIds: MutableList<String?>) {
        locationsRepository.getLocationsByIdsFromAlgolia(
            _locationsFromAlgoliaLiveData,
            locationIds,
            Configuration.DEFAULT_CITY_LEVEL
        )
    }

    /**
     * Empty hook; subclasses that show payment info override it to log.
     */
    open fun logPaymentBottomSheetDismissEvent(propertyInfo: PropertyInfo) {
    }

    /**
     * Empty hook, as with the dismiss event above.
     */
    open fun logPaymentInfoIconClickedEvent(propertyInfo: PropertyInfo) {
    }

    /**
     * Returns a new LiveData at once and fills it later, so the caller must observe the returned
     * object. A guest's change goes to local storage with isFavorite, while a logged-in user's
     * goes to the remote repository with profile IDs and no isFavorite flag.
     */
    open fun toggleFavorite(externalID: String,isFavorite: Boolean): MutableLiveData<ApiResult<*>?> {
        val favoritesMutableLiveData = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {
            var favoriteResponse: ApiResult<*>?=null
            if (!appUserManager.isUserLoggedIn) {
                favoriteResponse = favouritesRepository.toggleFavoritesLocal(externalID, isFavorite)
            } else {
                val userId: String = appUserManager.loginUser.profile.id
                val externalUserId: String? = appUserManager.loginUser.profile.externalId
                favoriteResponse = favouritesRepository.toggleFavorites(
                    externalID,
                    userId,
                    externalUserId
                )
            }
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            favoritesMutableLiveData.value = favoriteResponse

        }
        return favoritesMutableLiveData
    }

    /**
     * Rent is the default purpose unless a subclass overrides it.
     */
    open val defaultPurpose: PurposeModel
        get() = PurposeEnum.to_rent.value

    companion object {
        /**
         * Used as the string key "0" for stored search queries.
         */
        private const val GUEST_USER_ID = 0
    }

}
