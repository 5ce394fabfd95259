/*
 * Backs the listing browse screen's saved-search features: building a saved search from the
 * current property query, loading the user's saved searches and deleting one. Each request method
 * returns LiveData at once and fills it from a coroutine in viewModelScope, so results arrive on
 * the main dispatcher after the call returns. Inside that coroutine, isKeyCloakEnabled() picks
 * between the plain and the KeyCloak variant of the same saveSearchRepositoryStrat call. The
 * methods read propertySearchQueryModel, searchName, currencyRepository and
 * saveSearchInfoLiveData, which this class does not declare.
 */
package com.ixrotor.main.browselisting.viewmodels

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.talrinia.common.model.LocationInfo
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositories.SaveSearchKeyCloakRepository
import com.talrinia.browselisting.detail.events.LiveDataApiHandleEvent
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.viewmodel.SavedSearchedViewModelBase
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Event
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.login.managers.GoogleSDKManager
import com.talrinia.login.repositories.KeyCloakRepository
import com.talrinia.networking.keycloak.KeyCloakHelper
import kotlinx.coroutines.launch

/**
 * Passes the shared repositories and KeyCloakHelper up to SavedSearchedViewModelBase and keeps the
 * KeyCloak repository, session manager and Google SDK manager for itself, exposing them through
 * the getters below.
 */
class BrowseListingViewModel(
    application: Application,
    override val listingRepository: ListingRepository,
    override val propertyTypesRepository: PropertyTypesRepository,
    override val locationsRepository: LocationsRepository,
    override val agencyRepository: AgencyRepository,
    override val saveSearchRepositoryStrat: SaveSearchKeyCloakRepository,
    private val keyCloakRepository: KeyCloakRepository,
    private val appUserManager: UserSessionManager,
    private val googleSDKManager: GoogleSDKManager,
    keyCloakHelper: KeyCloakHelper
) : SavedSearchedViewModelBase(
    application,
    listingRepository,
    propertyTypesRepository,
    locationsRepository,
    agencyRepository,
    saveSearchRepositoryStrat,
    keyCloakHelper
) {

    /**
     * Read once from a boolean resource when the view model is built; isLoginWithFacebookEnabled
     * returns this cached value.
     */
    private val facebookLoginEnabled: Boolean = application.resources.getBoolean(R.bool.is_facebook_enabled)

    fun getAppUserManager(): UserSessionManager {
        return appUserManager
    }

    fun getKeyCloakRepository(): KeyCloakRepository {
        return keyCloakRepository
    }

    fun getGoogleSDKManager(): GoogleSDKManager {
        return googleSDKManager
    }

    /**
     * Both saved-search revision flags are fixed to true here rather than read from configuration.
     */
    override val isSaveSearchRev1Enabled: Boolean = true

    override val isSaveSearchRev1CardEnabled: Boolean = true

    override fun makeQueryAndprocessServerRequest(searchId: String?): LiveData<Resource<Any>> {
        // With no query model there is nothing to submit, so the caller gets LiveData that stays
        // at loading and no request is started.
        val model = propertySearchQueryModel ?: return MutableLiveData(Resource.loading())

        val beds: MutableList<Int> = mutableListOf()
        val baths: MutableList<Int> = mutableListOf()

        model.beds?.let { bedsList ->
            val bedsIntegers = bedsList.map {
                // Bed and bath options may carry a trailing plus, so "4+" becomes 4; any other
                // non-numeric text makes toInt throw.
                it.replace("+", "").toInt()
            }.toList()
            beds.addAll(bedsIntegers)
        }
        model.baths?.let { bathsList ->
            val bathsIntegers = bathsList.map {
                it.replace("+", "").toInt()
            }.toList()
            baths.addAll(bathsIntegers)
        }
        // Prices are converted into the default currency with the configured decimal places, then
        // parsed to Int, with 0 passed as the fallback for a missing or unparseable value.
        val min = StringUtils.toInt(model.getConvertedPriceMin(currencyRepository.defaultCurrencyUnit, Configuration.PRICE_CONVERSION_DECIMAL_PLACES), 0)
        val max = StringUtils.toInt(model.getConvertedPriceMax(currencyRepository.defaultCurrencyUnit, Configuration.PRICE_CONVERSION_DECIMAL_PLACES), 0)
        val areaMax = model.areaMax
        val areaMin = model.areaMin
        val purpose = model.purpose.id
        val frequency = model.frequency ?: ""
        // Ids and slugs are both derived from the same locationList and are sent side by side in
        // the request.
        var cityList: MutableList<String> = formatLocationIdsList(model.locationList) as MutableList<String>
        var cityListSlug: MutableList<String> = formatLocationList(model.locationList) as MutableList<String>

        // When no locations were picked but a city is selected, the request falls back to that
        // city's id and slug, so it still carries a location.
        if (cityList.isEmpty() && model.selectedCity != null) {
            cityList = mutableListOf(model.selectedCity!!.cityId)
            cityListSlug = mutableListOf(model.selectedCity!!.locationSlug)
        }

        val agencyList: MutableList<String> = formatAgencyIdsList(model.agencyList) as MutableList<String>
        val propertyType = model.propertyType
        // A chosen property type wins; otherwise the parent type id is sent, for example the
        // commercial parent id as a string.
        val type = if (propertyType != null) propertyType.typeId.toString() else model.typeParentId.toString()
        // Without a specific type, the category is "commercial" only when the parent id matches
        // the commercial type id; every other parent id, including an unset one, yields
        // "residential".
        val category = if (propertyType != null) propertyType.htaccessLang1 else {
            if (model.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication())) "commercial" else "residential"
        }
        val keywords = model.keywords

        // An empty status and the ALL status both become "", so "all" and "unset" are sent the
        // same way; the same mapping is applied to furnishing status below.
        val completionStatus =
            if (!TextUtils.isEmpty(model.completionStatus))
                if (model.completionStatus == CompletionStatusEnum.ALL.value)
                    ""
                else
                    model.completionStatus
            else
                ""

        val furnishingStatus =
            if (!TextUtils.isEmpty(model.furnishingStatus))
                if (model.furnishingStatus == FurnishingStatus.ALL.furnishingStatus)
                    ""
                else
                    model.furnishingStatus
            else
                ""

        val classification = model.classificationsToString
        val videoAvailable = model.isVideoAdsEnabled
        val photoVerified = model.isVerifiedEnabled
        val remainingAttributes = model.advancedFilter

        // The LiveData starts at loading and is replaced once with the repository result when the
        // coroutine finishes.
        return MutableLiveData<Resource<Any>>(Resource.loading()).also { response ->
            viewModelScope.launch {
                // Both branches pass an identical argument list, with a null search name or search
                // id sent as ""; only the repository method differs.
                val result = if (!isKeyCloakEnabled()) {
                    saveSearchRepositoryStrat.processSubmitServerRequest(
                        searchName ?: "",
                        type,
                        category,
                        beds,
                        baths,
                        max,
                        min,
                        areaMax,
                        areaMin,
                        cityList,
                        cityListSlug,
                        purpose,
                        frequency,
                        searchId ?: "",
                        keywords,
                        agencyList,
                        completionStatus,
                        furnishingStatus,
                            photoVerified,
                            videoAvailable,
                            false,
                            remainingAttributes)
                } else {
                    saveSearchRepositoryStrat.processSubmitServerKeyCloakRequest(
                        searchName ?: "",
                        type,
                        category,
                        beds,
                        baths,
                        max,
                        min,
                        areaMax,
                        areaMin,
                        cityList,
                        cityListSlug,
                        purpose,
                        frequency,
                        searchId ?: "",
                        keywords,
                        agencyList,
                        completionStatus,
                        furnishingStatus,
                            photoVerified,
                            videoAvailable,
                            false,
                            remainingAttributes)
                }

                // The typed repository result is cast to Resource<Any> to fit the overridden
                // return type.
                response.value = result as Resource<Any>
            }
        }
    }

    /**
     * The loading event is copied into saveSearchInfoLiveData before the call starts. The fetched
     * list is posted only to saveSearchInfoLiveData, so observers of the returned LiveData see
     * only the loading event.
     */
    override fun processSavedSearchesListingRequest(): LiveData<Event<Resource<List<SavedSearchInfo>>>> {
        return MutableLiveData(Event(Resource.loading<List<SavedSearchInfo>>())).also { response ->
            saveSearchInfoLiveData.value = response.value
            viewModelScope.launch {
                val result = if (!isKeyCloakEnabled()) {
                    saveSearchRepositoryStrat.processGetSaveSearchesRequest()
                } else {
                    saveSearchRepositoryStrat.processGetSaveSearchesKeyCloakRequest()
                }

                saveSearchInfoLiveData.value = Event(result as Resource<List<SavedSearchInfo>>)
            }
        }
    }

    override fun processDeleteSavedSearchRequest(
        searchId: Int,
        apiHandleEvent: LiveDataApiHandleEvent
    ): LiveData<Resource<Any>> {
        // Starts without a value; observers get nothing until the delete call completes.
        val response = MutableLiveData<Resource<Any>>()
        viewModelScope.launch {
            val responses = if (!isKeyCloakEnabled()) {
                // The integer id is sent as its decimal string, so 42 becomes "42".
                saveSearchRepositoryStrat.processDeleteSaveSearchRequest("${searchId}")
            } else {
                saveSearchRepositoryStrat.processDeleteSaveSearchKeyCloakRequest("${searchId}")
            }

            response.value = responses as Resource<Any>
        }
        return response
    }

    /**
     * Passes this view model and the Application to the repository's async slug lookup with the
     * given list unchanged.
     */
    override fun getLocationsByIdsOrSlugsDynamic(locationIds: List<String>): LiveData<List<LocationInfo>> =
        locationsRepository.getLocationsBySlugsAsync(this, getApplication(), locationIds) as LiveData<List<LocationInfo>>

    /**
     * Always reports normal, non-reversed order for this screen.
     */
    override fun isReverseOrder(): Boolean = false

    override val isLoginWithFacebookEnabled: Boolean
        get() = facebookLoginEnabled
}
