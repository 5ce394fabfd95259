package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.ProjectResponse
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.projects.data.ProjectModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.util.Locale

open class SearchResultsViewModelBase :
    BaseViewModel() {

    private var propertyType: String? = null
    private lateinit var listingRepository: ListingRepository
    @JvmField
    val propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel> = MutableLiveData()

    private fun getAreaRangeQuickFilterItem(context: Context): QuickFilterItem {
        // Both bounds at 0.0 mean no area filter, so the item shows its default title and is
        // inactive.
        if (getPropertySearchQueryModel()?.areaMin == 0.0 && getPropertySearchQueryModel()?.areaMax == 0.0) {
            return SimpleQuickFilterItem(
                context.getString(QuickFilterEnum.FILTER_AREA_RANGE_NEW.title),
                false,
                QuickFilterEnum.FILTER_AREA_RANGE_NEW
            )
        } else {

            val areaUnit = areaRepository.areaUnit
            getPropertySearchQueryModel()?.let { data ->
                val areaMin = data.areaMin
                val areaMax = data.areaMax
                val convertedAreaMin =
                    ConversionUtils.getConvertedArea(
                        areaRepository.stratDefaultAreaUnit,
                        data.areaInfo, areaMin, 1
                    ).toDouble()
                val convertedAreaMax =
                    ConversionUtils.getConvertedArea(
                        areaRepository.stratDefaultAreaUnit,
                        data.areaInfo, areaMax, 1
                    ).toDouble()
                val areaMinInt = convertedAreaMin.toInt()
                val areaMaxInt = convertedAreaMax.toInt()
                // whole number when positive, otherwise the converted decimal value
                val areaMinVal = (areaMinInt.takeIf { it > 0 } ?: convertedAreaMin).toString()
                val areaText: String = when {
                    // This comparison uses the stored, unconverted values. Only the text uses the
                    // converted ones.
                    areaMin == areaMax -> {
                        "$areaMinVal $areaUnit"
                    }

                    // A zero minimum means an open lower bound. For example: "0 - 1,000 <unit>".
                    areaMin == 0.0 -> {
                        String.format(
                            "0 - %s %s",
                            ConversionUtils.getCommaFormattedNumber(convertedAreaMax),
                            areaUnit
                        )
                    }

                    // A zero maximum means an open upper bound, shown as the minimum followed by
                    // the "any" string.
                    areaMax == 0.0 -> {
                        String.format(
                            "%s %s - %s",
                            ConversionUtils.getCommaFormattedNumber(convertedAreaMin),
                            areaUnit,
                            context.getString(R.string.STR_ANY)
                        )
                    }

                    else -> {
                        // Here both bounds are truncated to whole numbers before comma formatting,
                        // unlike the one-sided cases.
                        String.format(
                            "%s - %s %s",
                            ConversionUtils.getCommaFormattedNumber(areaMinInt),
                            ConversionUtils.getCommaFormattedNumber(areaMaxInt),
                            areaUnit
                        )
                    }
                }

                return SimpleQuickFilterItem(
                    areaText,
                    true,
                    QuickFilterEnum.FILTER_AREA_RANGE_NEW
                )
            }
            // Reached only when the query model is null.
            return SimpleQuickFilterItem(
                context.getString(QuickFilterEnum.FILTER_AREA_RANGE_NEW.title),
                false,
                QuickFilterEnum.FILTER_AREA_RANGE_NEW
            )
        }
    }

    private fun getBathQuickFilterItem(context: Context): QuickFilterItem {
        getPropertySearchQueryModel()?.let { data ->
            if (data.baths.isNullOrEmpty()) {
                return SimpleQuickFilterItem(
                    context.getString(QuickFilterEnum.FILTER_BATH_ROOM_NEW.title),
                    false,
                    QuickFilterEnum.FILTER_BATH_ROOM_NEW
                )
            } else {
                val bathsStringBuilder = StringBuilder()
                // The label keeps the order in which the baths were selected; they are not sorted,
                // unlike beds.
                data.baths?.toMutableList()?.let { bathsModel ->
                    val numberOfBaths: String? =
                        java.util.Collections.synchronizedList(bathsModel)
                            .joinToString(separator = ",")
                    if (!numberOfBaths.isNullOrEmpty()) {
                        bathsStringBuilder.append(numberOfBaths)
                    }
                }
                bathsStringBuilder.append(" ")
                // The plural form follows how many bath options are selected.
                bathsStringBuilder.append(
                    context.resources.getQuantityString(
                        R.plurals.numberOfBaths,
                        data.baths?.size!!
                    )
                )
                return SimpleQuickFilterItem(
                    bathsStringBuilder.toString(),
                    true,
                    QuickFilterEnum.FILTER_BATH_ROOM_NEW
                )
            }
        }
        // Reached only when there is no query model.
        return SimpleQuickFilterItem(
            context.getString(QuickFilterEnum.FILTER_BATH_ROOM_NEW.title),
            false,
            QuickFilterEnum.FILTER_BATH_ROOM_NEW
        )
    }

    private fun getBedQuickFilterItem(context: Context): QuickFilterItem {
        getPropertySearchQueryModel()?.let { data ->
            if (data.beds.isNullOrEmpty()) {
                return SimpleQuickFilterItem(
                    context.getString(QuickFilterEnum.FILTER_BED_ROOM_NEW.title),
                    false,
                    QuickFilterEnum.FILTER_BED_ROOM_NEW
                )
            } else {
                val bedsStringBuilder = StringBuilder()
                data.beds?.toMutableList()?.let { bedsModel ->
                    bedsModel.sort()
                    val numberOfBeds: String? =
                        java.util.Collections.synchronizedList(bedsModel)
                            .joinToString(separator = ",")
                    if (!numberOfBeds.isNullOrEmpty()) {
                        bedsStringBuilder.append(
                            if (numberOfBeds.startsWith("0")) {
                                numberOfBeds.replace(
                                    "0",
                                    context.getString(R.string.STR_STUDIO)
                                )
                            } else {
                                numberOfBeds
                            }
                        )
                    }
                    // Beds were sorted as strings, so a "0" (studio) entry sits at index 0. It is
                    // removed before picking the plural, so studio does not count as a bedroom. A
                    // lone studio selection gets no bedroom suffix at all.
                    if (bedsModel.size != 1 || !bedsModel.contains("0")) {
                        if (bedsModel.contains("0")) {
                            bedsModel.removeAt(0)
                        }
                        bedsStringBuilder.append(" ")
                        bedsStringBuilder.append(getBedsQuantityString(context, bedsModel))
                    }
                }
                return SimpleQuickFilterItem(
                    bedsStringBuilder.toString(),
                    true,
                    QuickFilterEnum.FILTER_BED_ROOM_NEW
                )
            }
        }
        return SimpleQuickFilterItem(
            context.getString(QuickFilterEnum.FILTER_BED_ROOM_NEW.title),
            false,
            QuickFilterEnum.FILTER_BED_ROOM_NEW
        )
    }

    private fun getBedsQuantityString(context: Context, bedsModel: MutableList<String>): String {
        return if (bedsModel.size == 1) {
            context.resources.getQuantityString(
                R.plurals.numberOfBeds,
                if (bedsModel[0].contains("+")) 8 else bedsModel[0].toInt()
            )
        } else {
            // With several selections, the plural form follows the number of selections, not their
            // values.
            context.resources.getQuantityString(
                R.plurals.numberOfBeds,
                bedsModel.size
            )
        }
    }

    private fun getCategoryForPropertyCount(): String {
        // The property type's own name is preferred. Otherwise the name is chosen from the parent
        // type id, and any unknown parent counts as residential.
        return getPropertySearchQueryModel()?.propertyType?.htaccessLang1
            ?: when (getPropertySearchQueryModel()?.typeParentId) {
                PropertyTypeEnum.PLOTS.getTypeId(getApplication()) -> PropertyTypeEnum.PLOTS.getTypeName(
                    getApplication()
                )

                PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication()) -> PropertyTypeEnum.COMMERCIAL.getTypeName(
                    getApplication()
                )

                else -> PropertyTypeEnum.RESIDENTIAL.getTypeName(getApplication())
            }
    }

    private fun getDealOfTheWeekPropertyRequest(): Deferred<PropertyInfo?> {
        // This starts at once in viewModelScope and is cancelled together with the ViewModel. The
        // caller awaits the result.
        return viewModelScope.async {
            getListingRepository().getDealOfTheWeekProperty(
                getApplication(),
                getPropertySearchQueryModel()
            )
        }
    }

    private fun getIdsList(list: List<String>): List<Double> {
        // Entries that do not parse as numbers are dropped instead of failing.
        return list.mapNotNull { it.toDoubleOrNull() }
    }

    private fun getInlineProjectPropertyRequest(): Deferred<ProjectModel?> {
        return viewModelScope.async {
            val bedsData = getPropertySearchQueryModel()?.beds
            val bathsData = getPropertySearchQueryModel()?.baths
            val apiResponse = getListingRepository().fetchInlineProjectDetails(
                getCurrentPageNumber() + 1,
                0,
                bedsData?.takeIf { it.isNotEmpty() }?.joinToString(separator = ","),
                bathsData?.takeIf { it.isNotEmpty() }?.joinToString(separator = ","),
                getPropertySearchQueryModel()?.locationIds
                    ?: "", getPropertySearchQueryModel()?.propertyType?.typeId
            )
            // Only the first project of a successful response is used. Any other response yields
            // null.
            if (apiResponse is ApiSuccess<*>) {
                (apiResponse.data as ProjectResponse?)?.data?.firstOrNull()
            } else {
                null
            }
        }
    }

    private fun getListingProductScoreForSort(
        listingPin: MapProperty,
        isPropertyTypeForSale: Boolean
    ): Int {
        // For sale listings, a score of 0 becomes 1, so they sort like score-1 listings. For other
        // listings, 0 is kept as it is.
        var listingProductScore: Int? = listingPin.productScore.toInt()
        if (isPropertyTypeForSale && listingProductScore == 0) {
            listingProductScore = null
        }
        return listingProductScore ?: 1
    }

    private fun getLocationIdsFromAlgolia(locationInfoList: List<LocationInfo>): List<LocationInfo> {
        // Only the ids are sent. The lookup is synchronous, so callers must not run it on the main
        // thread.
        return getLocationsRepository().getLocationsByIdsFromAlgoliaSync(
            locationInfoList.map { it.locationId },
            Configuration.DEFAULT_CITY_LEVEL
        )
    }

    private fun getLocationQuickFilterItem(context: Context): QuickFilterItem {
        var locationItemTitle = ""

        getPropertySearchQueryModel()?.let { data ->
            locationItemTitle = data.locationList?.lastOrNull()?.getTitle(
                preferenceHandler.lastSelectedSort
            ) ?: ""

            data.locationList?.let { locationList ->
                if (locationList.size > 1) {
                    val lang =
                        if (preferenceHandler.language == Configuration.PRIMARY_LANGUAGE) Configuration.PRIMARY_LANGUAGE else Configuration.SECONDARY_LANGUAGE
                    // Example: with three locations, the title becomes "<last title> +2". The
                    // locale follows the language setting, which affects how the count is
                    // formatted.
                    locationItemTitle =
                        String.format(
                            Locale(lang),
                            "%s +%s", locationItemTitle,
                            locationList.size - 1
                        )
                }
            }
        }

        // An empty title falls back to the default filter title. This covers a null model, an
        // empty list, or a blank location title.
        if (locationItemTitle.isEmpty()) {
            locationItemTitle = context.getString(QuickFilterEnum.FILTER_LOCATION.title)
        }

        val locationList = getPropertySearchQueryModel()?.locationList

        // The item is active whenever at least one location is selected, even if the default title
        // is shown.
        val isActive = locationList != null && locationList.isNotEmpty()

        return SimpleQuickFilterItem(
            locationItemTitle,
            isActive,
            QuickFilterEnum.FILTER_LOCATION
        )
    }
}
