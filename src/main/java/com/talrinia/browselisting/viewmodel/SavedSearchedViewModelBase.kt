/*
 * Turns a PropertySearchQueryModel into a saved-search request, and also lists and deletes saved
 * searches and looks up agencies, locations and property types through the injected repositories.
 * Callers first set propertySearchQueryModel and searchName, then call
 * makeQueryAndprocessServerRequest, which flattens the model into id lists, numbers and filter
 * strings and hands them to saveSearchRepositoryStrat. Each repository call runs in
 * viewModelScope, and its result arrives through a LiveData that usually starts as loading. The
 * saved-search list request shares one LiveData, saveSearchInfoLiveData. The open flags and hooks
 * carry fixed defaults that subclasses may override.
 */
package com.talrinia.browselisting.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.LiveDataApiHandleEvent
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.repository.SaveSearchRepositoryStrat
import com.talrinia.common.RemoteConfigController
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Event
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.networking.models.api6.SavedSearchInfo
import kotlinx.coroutines.launch

open class SavedSearchedViewModelBase(application: Application, protected open val listingRepository: ListingRepository, open val propertyTypesRepository: PropertyTypesRepository, protected open val locationsRepository: LocationsRepository, protected open val agencyRepository: AgencyRepository, protected open val saveSearchRepositoryStrat: SaveSearchRepositoryStrat, private val keyCloakHelper: KeyCloakHelper) : BaseViewModel(application) {

    companion object {
        /**
         * These two are the category sent with the request when no concrete property type is
         * chosen; the commercial one is used only when typeParentId matches the commercial type
         * id.
         */
        const val DEFAULT_TYPE_COMMERCIAL = "commercial"
        const val DEFAULT_TYPE_RESIDENTIAL = "residential"
        private const val ITEMS_PER_PAGE = 25
    }

    /**
     * studioKeyConversionLogic takes its own flag parameter of the same name, which shadows this
     * field, so this value has no effect there.
     */
    open val isSaveSearchRev1Enabled = false

    open val isSaveSearchRev1CardEnabled = false
    open val isLoginWithGoogleEnabled = true
    open val isLoginWithFacebookEnabled = true

    open var isLoginWithPhoneEnabled = false
    var searchId: String? = null
    @JvmField
    var searchName: String? = null
    private val deleteSavedSearch = MutableLiveData<Any>()
    /**
     * This must be set before makeQueryAndprocessServerRequest runs; while it is null, that method
     * returns a loading resource and sends nothing.
     */
    var propertySearchQueryModel: PropertySearchQueryModel? = null
    /**
     * Receives a loading Event and then the result Event from processSavedSearchesListingRequest.
     */
    var saveSearchInfoLiveData: MutableLiveData<Event<Resource<List<SavedSearchInfo>>>> = MutableLiveData()
    var userID: String = ""
    open fun isPhoneLoginEnabled(): Boolean {
        return false
    }

    open fun isReverseOrder(): Boolean {
        return true
    }

    open fun refreshProgressBarVisibility(): Boolean {
        return false
    }

    open fun optOutMarketingMessage(isOptOutBool: Boolean) {
        return
    }

    protected open val areaUnitConstraints: BaseFilterConstraints
        get() = BaseFilterConstraints()

    /**
     * Keeps the order of agencyIds and skips ids the map lacks, so ids ["a","b"] with only "b" in
     * the map give [agency b]. A repeated id adds the same agency twice. If either input is empty,
     * the result is an empty list.
     */
    private fun extractAgenciesFromMapById(agencyIds: List<String>, dtoMap: HashMap<String, Agency>): List<Agency> {
        val agencies = ArrayList<Agency>()
        if (agencyIds.isNotEmpty() && dtoMap.isNotEmpty())
            for (externalID in agencyIds)
                dtoMap[externalID]?.let { agencies.add(it) }

        return agencies
    }

    /**
     * Returns each agency's externalID in input order; a null list gives an empty list.
     */
    protected fun formatAgencyIdsList(agencies: List<Agency>?): List<String> {
        val agencyIds = ArrayList<String>()
        if (agencies != null) {
            val size = agencies.size
            val ids = ArrayList<String>(size)
            for (agency in agencies)
                ids.add(agency.externalID)

            return ids
        }

        return agencyIds.toList()
    }

    /**
     * Same shape as formatAgencyIdsList, but it reads locationId.
     */
    protected fun formatLocationIdsList(favoriteLocations: List<LocationInfo>?): List<String> {
        val locationIds = ArrayList<String>()
        if (favoriteLocations != null) {
            val size = favoriteLocations.size
            val ids = ArrayList<String>(size)
            for (locationInfo in favoriteLocations)
                ids.add(locationInfo.locationId)

            return ids
        }

        return locationIds.toList()
    }

    /**
     * Slugs may be null, so the list is nullable. It stays index-aligned with
     * formatLocationIdsList for the same input.
     */
    protected fun formatLocationList(list: List<LocationInfo>?): List<String?> {
        val locationList = ArrayList<String>()
        if (list != null) {
            val size = list.size
            val ids = ArrayList<String?>(size)
            for (locationInfo in list)
                ids.add(locationInfo.locationSlug)

            return ids
        } else
            return locationList.toList()
    }

    /**
     * The LiveData is returned empty and filled later. Its value is assigned directly, which works
     * because viewModelScope runs on the main dispatcher. A null id list is sent as an empty list.
     */
    fun getAgenciesByIdsDynamic(agencyIds: List<String>?): LiveData<ApiResult<List<Agency>>> {
        val agenciesMutableLiveData = MutableLiveData<ApiResult<List<Agency>>>()
        viewModelScope.launch {
            val agencyDTOMap = agencyRepository.getAgenciesByIdsFromAlgoliaAsync(agencyIds.orEmpty())
            agenciesMutableLiveData.value = agencyDTOMap
            return@launch
        }
        return agenciesMutableLiveData
    }

    open fun getLocationsByIdsOrSlugsDynamic(locationIds: List<String>): LiveData<List<LocationInfo>> {
        return locationsRepository.getLocationsByIdsAsync(this, getApplication<Application>(), locationIds) as LiveData<List<LocationInfo>>
    }

    open fun getPropertyType(propertyType: String): PropertyTypeInfo? {
        return getPropertyTypeInfoSync(propertyType)
    }

    open fun getPropertyTypeInfoSync(propertyTypeId: String): PropertyTypeInfo? {
        return propertyTypesRepository.getPropertyTypeByTypeId(StringUtils.toInt(propertyTypeId))
    }

    fun getPropertyTypeInfoSyncBySlug(propertyTypeId: String): PropertyTypeInfo? {
        return propertyTypesRepository.getPropertyTypeBySlug(propertyTypeId)
    }

    fun isKeyCloakEnabled(): Boolean {
        return keyCloakHelper.isKeyCloakEnabled()
    }

    fun isTruEstimateBottomNavEnabled(): Boolean {
        return RemoteConfigController().isTruEstimateBottomNavEnabled
    }

    open fun makeQueryAndprocessServerRequest(searchId: String?): LiveData<out Resource<*>> {
        val propertySearchQueryModel = this.propertySearchQueryModel
        if (propertySearchQueryModel == null) return MutableLiveData(Resource.loading<SavedSearchInfo>())

        // Each bed or bath key has "+" removed before toInt, so "4+" becomes 4. A key that is
        // still not numeric after that makes toInt throw; studioKeyConversionLogic rewrites the
        // first studio key to "0" beforehand.
        val beds = ArrayList<Int>(2)
        val baths = ArrayList<Int>(2)
        if (propertySearchQueryModel.beds != null) {
            val listIntBeds = ArrayList<Int>()
            for (bed in checkNotNull(propertySearchQueryModel.beds)) {
                listIntBeds.add(bed.replace("+", "").toInt())
            }

            beds.addAll(listIntBeds)
        }
        if (propertySearchQueryModel.baths != null) {
            val listIntBaths = ArrayList<Int>()
            for (bath in checkNotNull(propertySearchQueryModel.baths)) {
                listIntBaths.add(bath.replace("+", "").toInt())
            }

            baths.addAll(listIntBaths)
        }
        val currencyUnit = currencyRepository.defaultCurrencyUnit
        // Prices are converted into the default currency unit and then parsed as integers,
        // defaulting to 0.
        val priceMax = StringUtils.toInt(propertySearchQueryModel.getConvertedPriceMax(currencyUnit, Configuration.PRICE_CONVERSION_DECIMAL_PLACES), 0)
        val priceMin = StringUtils.toInt(propertySearchQueryModel.getConvertedPriceMin(currencyUnit, Configuration.PRICE_CONVERSION_DECIMAL_PLACES), 0)
        val areaMax = propertySearchQueryModel.areaMax
        val areaMin = propertySearchQueryModel.areaMin
        val purposeId = propertySearchQueryModel.purpose.id
        val rentFrequency: String? = propertySearchQueryModel.frequency

        //getting locationIds
        var locationIds = formatLocationIdsList(propertySearchQueryModel.locationList)
        var locationsList = formatLocationList(propertySearchQueryModel.locationList)
        // With no locations chosen, the selected city becomes the only location. Its id and slug
        // are set together so the two lists stay paired.
        if (locationIds.isEmpty()) {
            val selectedCity = propertySearchQueryModel.selectedCity
            if (null != selectedCity) {
                locationIds = listOf(selectedCity.cityId)
                locationsList = listOf(selectedCity.locationSlug)
            }
        }

        //getting agencyIds
        val agenciesIds = formatAgencyIdsList(propertySearchQueryModel.agencyList)

        //getting Type
        val propertyType = propertySearchQueryModel.propertyType
        // Uses the chosen property type's id, and falls back to the parent type id when no type is
        // chosen.
        var typeId: String
        if (null != propertyType) {
            typeId = propertyType.typeId.toString()
        } else {
            typeId = propertySearchQueryModel.typeParentId.toString()
        }
        val category: String = if (null != propertyType) {
            propertyType.htaccessLang1
        } else {
            if (propertySearchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication<Application>())) DEFAULT_TYPE_COMMERCIAL else DEFAULT_TYPE_RESIDENTIAL
        }
        val keyword = propertySearchQueryModel.keywords

        var completionStatus = propertySearchQueryModel.completionStatus
        // An empty value or the "all" value collapses to an empty string, so no completion filter
        // is sent. Furnishing status is handled the same way below.
        completionStatus = if (TextUtils.isEmpty(completionStatus) || completionStatus == CompletionStatusEnum.ALL.value) ""
        else
            completionStatus
        var furnishingStatus = propertySearchQueryModel.furnishingStatus
        furnishingStatus = if (TextUtils.isEmpty(furnishingStatus) || furnishingStatus == FurnishingStatus.ALL.furnishingStatus) ""
        else
            furnishingStatus

        val classification = propertySearchQueryModel.classificationsToString

        val isVideosOnly = propertySearchQueryModel.isVideoAdsEnabled
        val isVerified = propertySearchQueryModel.isVerifiedEnabled
        val advancedFilters = propertySearchQueryModel.advancedFilter

        // Starts as loading. postValue delivers the repository result after the coroutine
        // finishes.
        val response = MutableLiveData<Resource<SavedSearchInfo>>(Resource.loading())
        viewModelScope.launch {
            // Arguments are positional, so their order must match the repository method's
            // signature. locationsList is cast to a non-null element type even though slugs may be
            // null.
            val result = saveSearchRepositoryStrat.processSubmitServerRequest(
                    searchName ?: "",
                    typeId,
                    category,
                    beds,
                    baths,
                    priceMax,
                    priceMin,
                    areaMax,
                    areaMin,
                    locationIds,
                    locationsList as List<String>,
                    purposeId,
                    rentFrequency.orEmpty(),
                    searchId.orEmpty(),
                    keyword,
                    agenciesIds,
                    completionStatus,
                    furnishingStatus,
                    isVerified,
                    isVideosOnly,
                    false,
                    advancedFilters
            )
            response.postValue(result)
        }
        return response
    }

    /**
     * The returned LiveData holds no value until the delete result is posted. The int id is sent
     * as a string.
     */
    open fun processDeleteSavedSearchRequest(searchId: Int, apiHandleEvent: LiveDataApiHandleEvent): LiveData<Resource<Any>> {
        val response = MutableLiveData<Resource<Any>>()
        viewModelScope.launch {
            val result = saveSearchRepositoryStrat.processDeleteSaveSearchRequest(searchId.toString())
            response.postValue(result)
        }
        return response
    }

    /**
     * The returned LiveData only ever holds the initial loading Event. The actual result reaches
     * observers through saveSearchInfoLiveData.
     */
    open fun processSavedSearchesListingRequest(): LiveData<out Event<out Resource<*>>> {
        val response = MutableLiveData(Event(Resource.loading<List<SavedSearchInfo>>()))
        saveSearchInfoLiveData.postValue(response.value)
        viewModelScope.launch {
            val result = saveSearchRepositoryStrat.processGetSaveSearchesRequest()
            saveSearchInfoLiveData.postValue(Event(result))
        }
        return response
    }

    open fun setQueryModelAreaDetails(savedSearchInfo: SavedSearchInfo, queryModel: PropertySearchQueryModel) {
        // Each saved area is converted from the default area unit to the default conversion unit,
        // with 5 decimal places, and comes back as a string.
        val areaMax = ConversionUtils.getConvertedArea(areaRepository.getApi6DefaultConversionUnit(), areaRepository.getAreaUnitByShortTitle(Configuration.DEFAULT_STRAT_AREA_UNIT), savedSearchInfo.areaFrom.toDouble(), 5)
        val areaMin = ConversionUtils.getConvertedArea(areaRepository.getApi6DefaultConversionUnit(), areaRepository.getAreaUnitByShortTitle(Configuration.DEFAULT_STRAT_AREA_UNIT), savedSearchInfo.areaTo.toDouble(), 5)

        // A null or empty converted string becomes 0.0.
        queryModel.areaMin = if (areaMax != null && areaMax.isNotEmpty()) areaMax.toDouble() else 0.0
        queryModel.areaMax = if (areaMin != null && areaMin.isNotEmpty()) areaMin.toDouble() else 0.0
        // Passes the query model and the default selected unit's id to areaUnitConstraints, then
        // looks up the area unit by the id it returns.
        queryModel.areaInfo = areaRepository.getAreaUnitById(
                areaUnitConstraints.getAreaUnitAgainstLocation(queryModel, areaRepository.getDefaultSelectedAreaUnit().id))
    }

    /**
     * Runs only when the flag argument is true. It replaces the first bed key equal to "-1" or to
     * the localized studio string (case-insensitive) with "0", in place, and then stops. For
     * example, ["-1","2"] becomes ["0","2"]. With a null context, only "-1" can match. The same
     * model instance is returned.
     */
    open fun studioKeyConversionLogic(context: Context?, propertySearchQueryModel: PropertySearchQueryModel, isSaveSearchRev1Enabled: Boolean): PropertySearchQueryModel {
        if (isSaveSearchRev1Enabled) {
            val bedKeysList = propertySearchQueryModel.beds
            if (bedKeysList != null) {
                for (i in 0 until bedKeysList.size) {
                    if (bedKeysList[i] == "-1" || bedKeysList[i].equals(context?.resources?.getString(R.string.STR_STUDIO), ignoreCase = true)) {
                        bedKeysList[i] = "0"
                        break
                    }
                }
            }
        }

        return propertySearchQueryModel
    }

    fun getPropertyTypeByTypeId(toInt: String?): PropertyTypeInfo? {
        // A null or non-numeric id becomes -1 before the lookup.
        return propertyTypesRepository.getPropertyTypeByTypeId(toInt?.toIntOrNull() ?: -1)
    }
}
