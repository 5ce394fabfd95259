package com.ixrotor.main.browselisting.ui

import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.model.ProjectUnit
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlin.jvm.internal.Ref
import app.listing.RoomType
import java.util.Collections
import java.util.concurrent.CancellationException

class BrowseListingViewModel : SearchResultsViewModelBase() {

    fun observeMapSearchResult(job: Job, result: Ref.ObjectRef<Any?>) {
        // Runs when the job finishes; a cancelled job posts nothing, so a stale search cannot
        // overwrite the live data.
        job.invokeOnCompletion { throwable ->
            if (throwable !is CancellationException) {
                val searchResult = result.element
                if (searchResult is ApiError) {
                    _mapFeatureLiveData.postValue(ApiError((result.element as ApiError).error))
                    // For a commute search, a failure sets the commute count to -1 and posts a
                    // request-failure error.
                    if (propertySearchQueryModel?.isCommuteBasedSearchEnabled == true) {
                        // This uses value, not postValue, so it must run on the main thread while
                        // the other updates are posted.
                        numberOfCommutePropertiesLiveData.value = ApiSuccess(-1)
                        commutePropertyLiveData.postValue(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
                    }
                } else if (searchResult is ApiSuccess<*>) {
                    @Suppress("UNCHECKED_CAST")
                    postExecuteMapSearchDataTask((searchResult as ApiSuccess<HashMap<String, MapProperty>>).data)
                }
            }
        }
    }

    fun sortProjectUnitsByPrice(projectUnits: List<ProjectUnit>): List<ProjectUnit> =
        projectUnits.sortedBy { it.priceMin }

    // Missing prices and areas count as zero
    fun sortProjectUnits(projectUnits: List<ProjectUnit>): List<ProjectUnit> =
        projectUnits.sortedWith(compareBy<ProjectUnit>({ it.priceMin ?: 0.0 }, { it.areaMin ?: 0.0 }))

    fun sortRoomTypesByCount(roomTypes: List<RoomType>): List<RoomType> =
        roomTypes.sortedBy { it.roomCount }

    /**
     * Joins with the default ", " separator; an empty list gives an empty string.
     */
    fun getLocationTitles(locations: List<LocationInfo>): String =
        locations.joinToString { it.titleLang1 }

    private suspend fun filterMapProperties(
        coroutineScope: CoroutineScope,
        propertySearchQuery: PropertySearchQueryModel?,
        hashMapData: HashMap<String, MapProperty>
    ) {
        // A null query or an empty result map returns early, leaving the previous markers and
        // groups untouched.
        if (propertySearchQuery == null || hashMapData.isEmpty()) return

        val areaMin = propertySearchQuery.areaMin
        val areaMax = propertySearchQuery.areaMax
        // The query price is converted between the selected and default currency units before
        // comparing it with each property price.
        val priceMin = ConversionUtils.getConvertedPrice(
            currencyRepository.selectedCurrencyUnit,
            currencyRepository.defaultCurrencyUnit,
            propertySearchQuery.priceMin.toLong(),
            9
        ).toDouble()
        val priceMax = ConversionUtils.getConvertedPrice(
            currencyRepository.selectedCurrencyUnit,
            currencyRepository.defaultCurrencyUnit,
            propertySearchQuery.priceMax.toLong(),
            9
        ).toDouble()

        // Both output collections are rebuilt from scratch on every call.
        featuresWithPropertyCount.clear()
        mapPropertiesAgainstLatLng.clear()

        val featuresMap = HashMap<String, Feature>()
        val properties = Collections.synchronizedCollection(hashMapData.values)

        try {
            for (mapData in properties) {
                // Checked once per property so a cancelled scope stops the loop between items and
                // skips the copy into featuresWithPropertyCount.
                coroutineScope.ensureActive() // Ensures cancellation takes effect

                if (mapData == null) continue

                // An exception while matching one property is logged and that property is treated
                // as non-matching, so one bad record does not abort the whole pass.
                val isPropertyValid = try {
                    isPropertyMatching(mapData, propertySearchQuery, priceMin, priceMax, areaMin, areaMax)
                } catch (e: Exception) {
                    Logger.d("FEATURE_EXCEPTION", "Exception occurred for property: ${mapData.id}")
                    false
                }

                val similarKey = mapData.location

                if (isMapPropertyWithinBounds(mapData)) {
                    // Every in-bounds location gets an entry, even an empty list when nothing
                    // there matches, so the map lists all visible locations and not only those
                    // with markers.
                    val mapDataBySimilarList = mapPropertiesAgainstLatLng[similarKey] ?: arrayListOf()
                    if (isPropertyValid) {
                        mapDataBySimilarList.add(mapData)
                    }
                    mapPropertiesAgainstLatLng[similarKey] = mapDataBySimilarList

                    if (isPropertyValid) {
                        // One marker per location key; a second matching property at the same key
                        // bumps "property_count" from 1 to 2 instead of adding a marker.
                        val markerFeature = featuresMap[similarKey]
                        if (markerFeature == null) {
                            val newMarkerFeature = Feature.fromGeometry(Point.fromLngLat(mapData.longitude, mapData.latitude)).apply {
                                addNumberProperty("property_count", 1)
                                addStringProperty("location_hierarchy", mapData.locationHierarchy)
                                addStringProperty("loc", similarKey)
                            }
                            featuresMap[similarKey] = newMarkerFeature
                        } else {
                            val previousCount = markerFeature.getNumberProperty("property_count").toInt()
                            markerFeature.addNumberProperty("property_count", previousCount + 1)
                            featuresMap[similarKey] = markerFeature
                        }
                    }
                }
            }

            featuresMap.values.forEach { featuresWithPropertyCount.add(it) }
            featuresMap.clear()
        } catch (e: CancellationException) {
            featuresMap.clear()
            throw e
        }
    }

    private fun isPropertyMatching(
        mapData: MapProperty,
        propertySearchQuery: PropertySearchQueryModel,
        priceMin: Double,
        priceMax: Double,
        areaMin: Double,
        areaMax: Double
    ): Boolean {
        var isPropertyValid = true

        // Price filtering
        if (propertySearchQuery.priceMin.toLong() > 0 && mapData.price < priceMin) {
            isPropertyValid = false
        }
        if (propertySearchQuery.priceMax.toLong() > 0 && mapData.price > priceMax) {
            isPropertyValid = false
        }

        // Area filtering
        if (areaMin > 0 && mapData.area < areaMin) {
            isPropertyValid = false
        }
        if (areaMax > 0 && mapData.area > areaMax) {
            isPropertyValid = false
        }

        // Rent filtering
        if (PurposeEnum.to_rent.slug.equals(propertySearchQuery.purpose.slug, ignoreCase = true)) {
            // An empty frequency or "any" skips the rent-frequency check; otherwise the match
            // ignores case.
            if (propertySearchQuery.frequency.isNullOrEmpty().not() &&
                propertySearchQuery.frequency != "any" &&
                !mapData.rentFrequency.equals(propertySearchQuery.frequency, ignoreCase = true)
            ) {
                isPropertyValid = false
            }

            if (propertySearchQuery.furnishingStatus.isNullOrEmpty().not() &&
                propertySearchQuery.furnishingStatus != FurnishingStatus.ALL.furnishingStatus &&
                propertySearchQuery.furnishingStatus != mapData.furnishingStatus
            ) {
                isPropertyValid = false
            }
        }

        // Sale filtering
        else if (PurposeEnum.for_sale.slug.equals(propertySearchQuery.purpose.slug, ignoreCase = true)) {
            if (propertySearchQuery.completionStatus.isNullOrEmpty().not() &&
                propertySearchQuery.completionStatus != CompletionStatusEnum.ALL.value &&
                propertySearchQuery.completionStatus != mapData.completionStatus
            ) {
                isPropertyValid = false
            }
        }

        // Bed and bath filters are ignored for commercial parent types.
        val isCommercial = isParentTypeIdCommercial()

        val beds = if (!isCommercial && propertySearchQuery.beds.isNullOrEmpty().not()) propertySearchQuery.beds else null
        beds?.let {
            if (!countMatches(it, mapData.bedCount)) {
                isPropertyValid = false
            }
        }

        val baths = if (!isCommercial && propertySearchQuery.baths.isNullOrEmpty().not()) propertySearchQuery.baths else null
        baths?.let {
            if (!countMatches(it, mapData.bathCount)) {
                isPropertyValid = false
            }
        }

        return isPropertyValid
    }


    private fun countMatches(values: List<String>, mapVal: String): Boolean {
        val filteredRooms = Collections.synchronizedList(ArrayList<String>())
        filteredRooms.addAll(values)

        // Sort the selected values
        val sortedRooms = filteredRooms.sorted()

        // Take the highest value, only if it contains "+"
        val highestRoomTypeVal = sortedRooms.lastOrNull()?.takeIf {
            it.contains("+")
        }?.replace("+", "")

        val singleValue = filteredRooms.joinToString(",")
        var isValidCount = false

        // Check if roomType exists in filteredRooms
        if (singleValue.contains(mapVal)) {
            isValidCount = true
        } else if (highestRoomTypeVal != null && highestRoomTypeVal.toInt() <= mapVal.toInt()) {
            isValidCount = true
        }

        return isValidCount
    }


    private fun getPropertyDetail(hashCode: Int): Property? {
        val itemSearch = propertyArrayList.find { it.hashCode.equals(hashCode) }

        // A match on hashCode is returned only if it has a non-empty uuid and no videos; otherwise
        // the search falls back to an entry with the same hashCode and no uuid.
        if (itemSearch != null && itemSearch.uuid?.isNotEmpty() == true && itemSearch.videoList.isNullOrEmpty()) {
            return itemSearch
        }
        val item = propertyArrayList.find {
            !(it.uuid?.isNotEmpty() ?: false) && it.hashCode == hashCode
        }
        return item
    }
}
