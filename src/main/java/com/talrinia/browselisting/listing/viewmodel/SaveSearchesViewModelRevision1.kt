/*
 * Builds a saved-search request from a property search query model, submits it through the
 * repository and exposes the result as LiveData. Callers set propertySearchQueryModel and
 * searchName first; makeQueryAndprocessServerRequest reads both, normalises each filter (number
 * parsing, unit conversion, blanking "all" values, city fallback) and launches the submit in
 * viewModelScope. validateSearchName and getErrorString both recompute isNameValid from
 * searchName, whose setter notifies the data binding on every assignment.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.networking.models.api6.SavedSearchInfo
import android.app.Application
import android.text.TextUtils

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talrinia.browselisting.BR
import com.talrinia.browselisting.R
import com.talrinia.browselisting.repository.SaveSearchRepositoryStrat
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.Agency
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils

import kotlinx.coroutines.launch

class SaveSearchesViewModelRevision1(
	application: Application,
	val saveSearchRepositoryStrat: SaveSearchRepositoryStrat
) : BaseViewModel(application) {
	/**
	 * Must be set before makeQueryAndprocessServerRequest runs; while it is null that method
	 * returns a LiveData left in loading and sends nothing.
	 */
	var propertySearchQueryModel: PropertySearchQueryModel? = null
	var propertyInfo: PropertyInfo? = null
	var searchId: String? = null

	@Bindable
	var searchName: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.searchName)
		}
	@JvmField
	var isNameValid: Boolean = false

	/**
	 * Returns an empty list for null or empty input, otherwise one externalID per agency in the
	 * same order.
	 */
	private fun formatAgencyIdsList(agents: List<Agency>?): List<String> {
		var list = emptyList<String>()
		agents?.let { agency ->
			if (agency.isNotEmpty()) {
				list = agency.map { it.externalID }
			}
		}
		return list
	}

	/**
	 * This helper and formatLocationList read the same locationList, so ids and slugs stay paired
	 * index by index in the request.
	 */
	private fun formatLocationIdsList(cities: List<LocationInfo>?): List<String> {
		var list = emptyList<String>()
		cities?.let {
			if (it.isNotEmpty()) {
				list = it.map { location -> location.locationId }
			}
		}
		return list
	}

	private fun formatLocationList(locations: List<LocationInfo>?): List<String> {
		var list = emptyList<String>()
		locations?.let {
			if (it.isNotEmpty()) {
				list = it.map { city -> city.locationSlug }
			}
		}
		return list
	}

	/**
	 * Only an empty name counts as invalid: a null name gives no error and sets isNameValid to
	 * true.
	 */
	fun getErrorString(): String? {
		val errorString: String?
		if (searchName?.isEmpty() == true) {
			errorString = getApplication<Application>().getString(R.string.search_name_required)
			isNameValid = false
		} else {
			errorString = null
			isNameValid = true
		}
		return errorString
	}

	fun makeQueryAndprocessServerRequest(searchId: String?): LiveData<Resource<SavedSearchInfo>> {
		// Without a query model there is nothing to submit, so a loading LiveData is returned and
		// no request is sent.
		val model: PropertySearchQueryModel = propertySearchQueryModel ?: return MutableLiveData(Resource.loading())

		// Bed values such as "5+" drop the plus sign before parsing, so "5+" becomes 5;
		// null entries are skipped.
		val beds = arrayListOf<Int?>()
		model.beds?.forEach {
			it?.let { bed ->
				beds.add(StringUtils.toInt(bed.replace("+", "")))
			}
		}
		// Baths follow the same rule as beds: a "+" value is parsed without its plus sign.
		val baths = arrayListOf<Int?>()
		model.baths?.forEach {
			it?.let { bath ->
				baths.add(StringUtils.toInt(bath.replace("+", "")))
			}
		}

		// Prices are converted to the default currency unit with the configured decimal places
		// before being parsed to Int.
		val priceMax= StringUtils.toInt(model.getConvertedPriceMax(
			currencyRepository.getDefaultCurrencyUnit(),
			Configuration.PRICE_CONVERSION_DECIMAL_PLACES)
			,0)
		val priceMin= StringUtils.toInt(model.getConvertedPriceMin(
			currencyRepository.getDefaultCurrencyUnit(),
			Configuration.PRICE_CONVERSION_DECIMAL_PLACES)
			,0)

		// Areas are converted between the two unit settings from areaRepository before being
		// parsed to Double.
		val areaMax: Double = StringUtils.toDouble(model.getConvertedAreaMax(
			areaRepository.getStratDefaultAreaUnit(),
			areaRepository.getApi6DefaultConversionUnit()), 0.0)
		val areaMin: Double = StringUtils.toDouble(model.getConvertedAreaMin(
			areaRepository.getStratDefaultAreaUnit(),
			areaRepository.getApi6DefaultConversionUnit()), 0.0)
		val purposeId = model.purpose.id
		val rentFrequency: String? = model.frequency

		var locationIds: List<String> = formatLocationIdsList(model.locationList)
		var locationsList: List<String> = formatLocationList(model.locationList)
		val city: LocationInfo? = model.selectedCity
		// Fall back to the selected city when no locations were picked
		if (locationIds.isEmpty() && city != null) {
			locationIds = listOf(city.cityId)
			locationsList = listOf(city.locationSlug)
		}
		val agenciesIds: List<String> = formatAgencyIdsList(model.agencyList)
		val propertyType = model.propertyType
		// With no property type selected, the parent id is used and the category becomes
		// DEFAULT_TYPE; for example, typeParentId 3 gives typeId "3" and category "Homes".
		val typeId: String = propertyType?.typeId?.toString() ?: model.typeParentId.toString()
		val category = if (propertyType != null) propertyType.htaccessLang1 else DEFAULT_TYPE
		val keyword = model.keywords

		// An empty status or the ALL value is sent as "", so choosing all does not become a
		// filter.
		val completionStatus: String = if (TextUtils.isEmpty(model.completionStatus) || model.completionStatus == CompletionStatusEnum.ALL.value) "" else model.completionStatus
		val furnishingStatus: String = if (TextUtils.isEmpty(model.furnishingStatus) || model.furnishingStatus == FurnishingStatus.ALL.furnishingStatus) "" else model.furnishingStatus
		val classifications = model.classificationsToString
		val isVideosOnly: Boolean = model.isVideoAdsEnabled
		val isVerified: Boolean = model.isVerifiedEnabled
		val isAdsWithImages: Boolean = model.isAdsWithImagesFilterEnabled
		val advancedFilters = model.advancedFilter
		// Starts in loading and takes the repository result when the coroutine finishes; a null
		// searchName, rentFrequency or searchId is sent as "".
		val response: MutableLiveData<Resource<SavedSearchInfo>> = MutableLiveData(Resource.loading())

		viewModelScope.launch {
			response.value = saveSearchRepositoryStrat.processSubmitServerRequest(
				searchName ?: "",
				typeId,
				category,
				beds as List<Any>,
				baths as List<Any>,
				priceMax,
				priceMin,
				areaMax,
				areaMin,
				locationIds,
				locationsList,
				purposeId,
				rentFrequency.orEmpty(),
				searchId.orEmpty(),
				keyword,
				agenciesIds,
				completionStatus,
				furnishingStatus,
				isVerified,
				isVideosOnly,
				isAdsWithImages,
				advancedFilters)
		}
		return response
	}

	override fun onCleared() {
		super.onCleared()
	}

	/**
	 * A null or empty name is reset to "", which fires the searchName notification, and is marked
	 * invalid. The errorString notification at the end tells bindings on errorString to refresh.
	 */
	fun validateSearchName() {
		val searchName: String? = searchName
		val validationResult: Boolean
		if (searchName != null) {
			validationResult = (searchName.isNotEmpty())
			if (!validationResult) {
				this.searchName = ""
			}
		} else {
			this.searchName = ""
			validationResult = false
		}
		isNameValid = validationResult
		notifyPropertyChanged(BR.errorString)
	}

	companion object {
		private const val DEFAULT_TYPE = "Homes"
		private const val POPULARITY = "popularity"
	}
}
