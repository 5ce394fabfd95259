/*
 * Turns saved-search records from the API into PropertySearchQueryModel objects that the listing
 * search can run. For each SavedSearchInfo, the converter changes prices from the default currency
 * to the selected one. It splits comma-separated beds, baths, categories and keywords into lists,
 * resolves the property type through PropertyTypesRepository and looks up locations in the
 * supplied area map. It then hands off to setQueryModelAreaDetails for the area unit and range.
 * The input records are also changed along the way: each one can receive a localized type title
 * and a city id. The area step reads the repository's default selected area unit, so the converter
 * stores an "SQM" unit there first when none is set.
 */
package com.talrinia.browselisting

import android.content.Context
import android.text.TextUtils

import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.networking.models.api6.SavedSearchInfo

import java.util.ArrayList
import java.util.HashMap

object SavedSearchHelper {


    /**
     * Returns the locations from [map] that belong to the given location ids.
     *
     * @param list location ids
     * @param map locations keyed by their id
     * @return the locations found in [map], empty if [map] is null or empty
     */
    private fun extractLocationsFromMapById(
        list: List<String>,
        map: HashMap<String, LocationInfo>?
    ): List<LocationInfo> {
        // Results follow the order of the ids. Ids with no entry in the map are skipped, and a
        // repeated id adds the same location again.
        val locations: MutableList<LocationInfo> = ArrayList()
        // A null or empty map gives an empty list whatever ids were passed.
        if (map != null && map.isNotEmpty()) {
            for (i in list) {
                val locationInfo = map[i]
                locationInfo?.let { locations.add(it) }
            }
        }
        return locations
    }

    /**
     * This method will be responsible to convert Saved Searches List of Api 6 Saved Search Info  to list of Property Search Query Model.
     * Nothing is converted when [context] is null.
     *
     * @param resultSet saved searches to convert
     * @return list of Property SearchQuery Model
     */
    fun convertSavedSearchesQueryModelList(
        resultSet: ArrayList<SavedSearchInfo>?,
        areaMap: HashMap<String, LocationInfo>?,
        currencyRepository: CurrencyRepository,
        areaRepository: AreaRepository,
        context: Context?,
        userEmail: String?,
        preferenceHandler: PreferenceHandler,
        propertyTypesRepository: PropertyTypesRepository
    ): List<PropertySearchQueryModel> {

        val saveSearchQueryList: MutableList<PropertySearchQueryModel> = ArrayList()
        if (resultSet != null) {
            for (info in resultSet) {
                // A missing or non-numeric upper price becomes null here and ends up as "0".
                val priceTo = info.getPriceTo()?.toDoubleOrNull()
                // Only a positive upper price is converted. Zero or a negative value stays "0".
                val priceMax: String = if (priceTo != null && priceTo > 0) {
                    // The price is converted from the default currency unit into the selected one.
                    // A null result from the conversion falls back to "0".
                    ConversionUtils.getConvertedPrice(currencyRepository.getDefaultCurrencyUnit(), currencyRepository.getSelectedCurrencyUnit(), priceTo, 0) ?: "0"
                } else {
                    "0"
                }
                // Unlike the upper price, any numeric lower price is converted, including zero or
                // a negative value.
                val priceFrom = info.getPriceFrom()?.toDoubleOrNull()
                val priceMin: String = if (priceFrom != null) {
                    ConversionUtils.getConvertedPrice(currencyRepository.getDefaultCurrencyUnit(), currencyRepository.getSelectedCurrencyUnit(), priceFrom, 0) ?: "0"
                } else {
                    "0"
                }
                if (context != null) {
                    val propertyBedsMinList: MutableList<String> = ArrayList()
                    if (info.getBedsIn() != null) {
                        val bedsList = info.getBedsIn().split(",")
                        if (bedsList != null) {
                            if (bedsList.isEmpty()) {
                                propertyBedsMinList.add(info.getBedsIn())
                            } else {
                                // Each non-blank token is mapped. "-1" becomes the studio label,
                                // and ">=8" or the max-value string becomes the plus label; any
                                // other token is kept as is. For example, "-1,3,>=8" becomes
                                // studio, "3" and the max-plus label. Empty tokens, such as those
                                // from "2,,3" or a trailing comma, are dropped.
                                for (bed in bedsList) {
                                    if (!bed.isBlank()) {
                                        val bedsText: String = if (bed == "-1") {
                                            StringUtils.getStringFromId(context, R.string.STR_STUDIO)
                                        } else if (bed == ">=8" || bed == context.getString(R.string.STR_BED_MAX_VALUE)) {
                                            context.getString(R.string.STR_BED_MAX_VALUE_PLUS)
                                        } else {
                                            bed
                                        }
                                        propertyBedsMinList.add(bedsText)
                                    }
                                }
                            }
                        }
                    }
                    val proeprtyBathMinList: MutableList<String> = ArrayList()
                    if (info.getBathsIn() != null) {
                        val bathsList = info.getBathsIn().split(",")
                        if (bathsList != null) {
                            if (bathsList.isEmpty()) {
                                proeprtyBathMinList.add(info.getBathsIn())
                            } else {
                                // Baths follow the same token rules as beds, but only ">=6" or the
                                // bath max-value string is replaced with the plus label.
                                for (bath in bathsList) {
                                    if (!bath.isBlank()) {
                                        val bathsText: String =
                                            if (bath == context.getString(R.string.STR_BATH_MAX_VALUE) || bath == ">=6") {
                                                context.getString(R.string.STR_BATH_MAX_VALUE_PLUS)
                                            } else {
                                                bath
                                            }
                                        proeprtyBathMinList.add(bathsText)
                                    }
                                }
                            }
                        }
                    }
                    val queryModel = PropertySearchQueryModel()
                    queryModel.setId(info.getSearchId().toInt())
                    queryModel.setSearchName(info.getName())
                    queryModel.setSort(info.getSort())
                    // The verified-listing flag is derived only from the sort value equal to
                    // TRUCHECK_SORT. It is not read from the record.
                    queryModel.setTrucheckEnabled(queryModel.getSort() == Configuration.TRUCHECK_SORT)
                    // When no email is given, the configured guest user id is stored as a string.
                    queryModel.setUserId(userEmail ?: Configuration.GUEST_USER_ID.toString())
                    // Only the for_sale and daily_rent ids are matched. Every other purpose id,
                    // unknown ones included, maps to to_rent.
                    queryModel.setPurpose(if (info.getPurposeId() == PurposeEnum.for_sale.id) {
                        PurposeEnum.for_sale.value
                    } else if (info.getPurposeId() == PurposeEnum.daily_rent.id) {
                        PurposeEnum.daily_rent.value
                    } else {
                        PurposeEnum.to_rent.value
                    })
                    queryModel.setCompletionStatus(info.getCompletionStatus())
                    queryModel.setResidenceType(info.getResidenceType())
                    queryModel.setFurnishingStatus(info.getFurnishingStatus())
                    // Parsing as Double and then converting to Long drops any fraction, so
                    // "1500.75" is stored as 1500.
                    queryModel.setPriceMin(priceMin.toDouble().toLong())
                    queryModel.setPriceMax(priceMax.toDouble().toLong())
                    queryModel.setCurrencyInfo(currencyRepository.getSelectedCurrencyUnit())
                    queryModel.setBeds(propertyBedsMinList)
                    queryModel.setBaths(proeprtyBathMinList)
                    // A missing or blank rent frequency is stored as "any".
                    queryModel.setFrequency(if (info.getRentFrequency() == null || info.getRentFrequency().isBlank()) "any" else info.getRentFrequency())
                    if (info.getPropertyType() != null && !info.getPropertyType().isBlank()) {
                        queryModel.setPropertyType(
                            when {
                                // For several comma-separated slugs, only the first is looked up,
                                // so "villa,townhouse" resolves "villa".
                                info.getPropertyType().contains(",") -> {
                                    propertyTypesRepository.getPropertyTypeBySlug(
                                        info.getPropertyType().split(",")[0]
                                    )
                                }
                                else -> {
                                    propertyTypesRepository.getPropertyTypeBySlug(info.getPropertyType())
                                }
                            }
                        )
                        // The slug lookup can return null. In that case no title or parent id is
                        // set.
                        if (queryModel.getPropertyType() != null) {
                            // The title in the current app language is written back onto the input
                            // record.
                            info.setTypeTitle(queryModel.getPropertyType().getTitle(Configuration.getLanguageEnum(preferenceHandler)))
                            // A subtype, meaning a positive parent id, keeps its type and records
                            // the parent. A top-level type stores its own id as the parent id and
                            // clears the property type, so the model carries only the category.
                            if (queryModel.getPropertyType().getParentId() != null && queryModel.getPropertyType().getParentId().toInt() > 0) {
                                queryModel.setTypeParentId(queryModel.getPropertyType().getParentId().toInt())
                            } else {
                                queryModel.setTypeParentId(queryModel.getPropertyType().getTypeId().toInt())
                                queryModel.setPropertyType(null)
                            }
                        }
                    }
                    if (info.getCategory() != null && !info.getCategory().isBlank()) {
                        val idList: MutableList<String> = ArrayList()
                        // Category tokens are treated as location ids. Blank tokens are kept but
                        // match nothing unless the map has such a key.
                        for (value in info.getCategory().split(",")) {
                            idList.add(value)
                        }
                        queryModel.setLocationList(extractLocationsFromMapById(idList, areaMap))
                        if (context.getResources().getBoolean(R.bool.has_city_implementation)) {
                            // The first location with a city id overrides the city id on the input
                            // record. The selected-city step below then reads it.
                            val cityId = queryModel.getLocationList().firstOrNull { it.getCityId() != null }?.getCityId()
                            cityId?.let { info.setCityId(it) }
                            // When the only location is the city itself, it is removed. The city
                            // is then carried as the selected city instead of as a location.
                            if (queryModel.getLocationList().size == 1 && queryModel.getLocationList().first().getLocationId() == queryModel.getLocationList().first().getCityId()) {
                                if (queryModel.getLocationList().isNotEmpty()) {
                                    queryModel.getLocationList().removeAt(0)
                                }
                            }
                        }
                    }
                    if (!info.getAgencyApi6InfoList().isNullOrEmpty()) {
                        val agencies: MutableList<Agency?> = ArrayList()
                        // Each API agency is copied into a new Agency, with its id turned into a
                        // string external id and its name kept.
                        for (apiAgency in info.getAgencyApi6InfoList()) {
                            val agency = Agency()
                            agency.setExternalID(apiAgency.id.toString())
                            agency.setName(apiAgency.name)
                            agencies.add(agency)
                        }
                        queryModel.setAgencyList(agencies)
                    }

                    // The city id may come from the record or from the location step above. An id
                    // missing from the map leaves no selected city.
                    if (info.getCityId() != null && !info.getCityId().isBlank() && context.getResources().getBoolean(R.bool.has_city_implementation)) {
                        if (areaMap != null) {
                            val locationInfo: LocationInfo? = areaMap[info.getCityId()]
                            if (locationInfo != null) {
                                queryModel.setSelectedCity(locationInfo)
                            }
                        }
                    }
                    // The default area unit is set in the repository itself, so later conversions
                    // and other users of the repository keep it. setQueryModelAreaDetails needs
                    // it, because it reads the default unit's id.
                    if (areaRepository.getDefaultSelectedAreaUnit() == null) {
                        val areaUnit = areaRepository.getAreaUnitByShortTitle("SQM")
                        areaRepository.setDefaultSelectedAreaUnit(areaUnit)
                    }
                    // Area details come after the locations and the city are set, because the area
                    // unit is chosen against the model's location.
                    setQueryModelAreaDetails(info, queryModel, areaRepository)


                    if (info.getKeyword() != null && !info.getKeyword().isBlank()) {
                        val keywordsList: MutableList<String?> = ArrayList()
                        // Keywords are split on commas with no trimming, and blank entries are
                        // kept.
                        for (value in info.getKeyword().split(",")) {
                            keywordsList.add(value)
                        }
                        queryModel.setKeywords(keywordsList)
                    }

                    // Both flags come from substring checks, so "verified,having_videos" enables
                    // both. They are only ever switched on here.
                    if (!TextUtils.isEmpty(info.getClassification())) {
                        if (info.getClassification().contains("verified")) {
                            queryModel.setVerifiedEnabled(true)
                        }
                        if (info.getClassification().contains("having_videos")) {
                            queryModel.setVideoAdsEnabled(true)
                        }
                    }
                    // Advanced filters are passed through as the raw string without being parsed.
                    if (info.getAdvancedFilters() != null && !info.getAdvancedFilters().isBlank()) {
                        queryModel.setAdvancedFilter(info.getAdvancedFilters())
                    }


                    saveSearchQueryList.add(queryModel)
                }
            }
        }
        return saveSearchQueryList
    }

    /**
     * A new BaseFilterConstraints is created on each call.
     */
    fun getAreaUnitConstraints() = BaseFilterConstraints()

    /**
     * Sets the area unit and the area range of [queryModel] from [savedSearchInfo].
     * The area unit is resolved against the location starting from the default selected area unit.
     * A missing area bound becomes "0.0", an empty one "0".
     *
     * @param savedSearchInfo saved search holding the area range
     * @param queryModel model that receives the area details
     * @param areaRepository source of the area units
     */
    fun setQueryModelAreaDetails(savedSearchInfo: SavedSearchInfo, queryModel: PropertySearchQueryModel, areaRepository: AreaRepository) {
        // The constraints pick an area unit id for the model's location, starting from the default
        // unit's id. The repository then turns that id into the unit stored on the model.
        queryModel.setAreaInfo(areaRepository.getAreaUnitById(
            getAreaUnitConstraints()
                .getAreaUnitAgainstLocation(queryModel, areaRepository.getDefaultSelectedAreaUnit().getId())
        ))
        val areaMinValue = if (savedSearchInfo.getAreaFrom() == null) "0.0" else savedSearchInfo.getAreaFrom()
        val areaMaxValue = if (savedSearchInfo.getAreaTo() == null) "0.0" else savedSearchInfo.getAreaTo()
        queryModel.setAreaMin(areaMinValue.ifEmpty { "0" })
        queryModel.setAreaMax(areaMaxValue.ifEmpty { "0" })
    }
}
