package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.n0_2
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import jz.s0_2
import mz.l0_2

open class SearchResultsViewModelBase(application: Application) : BaseViewModel(application) {
    private var isFromSaveSearch = false
    lateinit var agencyRepository: AgencyRepository
        private set
    open lateinit var algoliaManager: AlgoliaManagerBase
    private var updateUICallback: UpdateUICallback? = null
    private val isCompletionStatusEnabled = false

    @JvmField
    val propertySearchQueryModel = n0_2<PropertySearchQueryModel>()
    private val mapPropertiesAgainstLatLng = hashMapOf<String/*lat lng key*/, ArrayList<MapProperty>>()

    // Keep track of all filters except purpose/category
    var allFilterExceptPurposeCategoryHashCode = 0

    lateinit var appliedQuickFiltersList: ArrayList<QuickFilter>
        private set

    open lateinit var baseStringResourceFormatter: BaseStringResourceFormatter

    lateinit var areaPrimeSlotFlow: l0_2<*>
        private set

    fun getAgencyQuickFilter(appliedQuickFilters: List<QuickFilter>): List<QuickFilter>? {
        val propertySearchQueryModel = this.getPropertySearchQueryModel()
        // A null or empty agency list gives null, not an empty list. Callers must handle both.
        if (propertySearchQueryModel?.agencyList.isNullOrEmpty()) return null
        return propertySearchQueryModel?.agencyList
            ?.filter { agency -> appliedQuickFilters.none { it.selectedValue == agency } }
            ?.map {
                QuickFilter(QuickFilterEnum.FILTER_AGENCY).apply {
                    selectedValue = it
                }
            }
    }


    fun getAllKeywordAppliedQuickFilters(): MutableList<QuickFilter> {
        val mutableListOf = mutableListOf<QuickFilter>()
        getPropertySearchQueryModel()?.let { searchQueryModel ->
            searchQueryModel.keywords.forEach {
                val quickFilter = QuickFilter(QuickFilterEnum.FILTER_KEYWORD)
                quickFilter.selectedValue = it
                mutableListOf.add(quickFilter)
            }
        }
        return mutableListOf
    }

    fun getAllMapProperties(): List<MapProperty> {
        // keep all the elements
        return ArrayList(mapPropertiesAgainstLatLng.values.flatten())
    }

    fun getAppliedFiltersAdapterList(context: Context): ArrayList<QuickFilter> {
        // The list is filled only when empty, so later calls reuse the cached filters until
        // someone clears the list. It must be initialised before this is called.
        if (appliedQuickFiltersList.isEmpty()) {
            appliedQuickFiltersList.addAll(getNewAppliedFilters())
        }

        return appliedQuickFiltersList
    }

    fun getAppliedFiltersCount(): Int {
        // The count starts at 1, not 0, so even a model with no filters set reports one. With no
        // query model the result is always 1.
        var filtersCount = 1

        getPropertySearchQueryModel()?.let { propertySearchQueryModel ->

            // location
            if (propertySearchQueryModel.getLocationList()?.isNotEmpty() == true) filtersCount++

            // trucheck
            if (propertySearchQueryModel.isTrucheckEnabled()) filtersCount++

            // Frequency
            if (PurposeEnum.to_rent.id == propertySearchQueryModel.getPurpose()?.id) {
                filtersCount++
                if (propertySearchQueryModel.frequency?.isNotEmpty() == true) filtersCount++
            } else if (PurposeEnum.for_sale.id == propertySearchQueryModel.getPurpose()?.id) {
                // Completion status is counted only for sale searches. It is ignored for other
                // purposes even when it is set.
                if (propertySearchQueryModel.completionStatus?.isNotEmpty() == true) filtersCount++
            }

            // price range
            if (propertySearchQueryModel.getPriceMin() != 0L || propertySearchQueryModel.getPriceMax() != 0L) filtersCount++

            // beds
            if (propertySearchQueryModel.getBeds()?.isNotEmpty() == true) filtersCount++

            // baths
            if (propertySearchQueryModel.getBaths()?.isNotEmpty() == true) filtersCount++

            // areaRange
            if (propertySearchQueryModel.areaMin != 0.0 || propertySearchQueryModel.areaMax != 0.0) filtersCount++
        }
        return filtersCount
    }

    open fun getAppliedQuickFilterItems(context: Context): ArrayList<QuickFilterItem> {
        val arrayList: ArrayList<QuickFilterItem> = arrayListOf()

        // The dummy item is always added first. Its final position still depends on where
        // FILTER_ITEM_DUMMY sits in the sort order.
        arrayList.add(
            SimpleQuickFilterItem(
                "",
                true,
                type = QuickFilterEnum.FILTER_ITEM_DUMMY
            )
        )

        if (isListingsView()) {
            arrayList.add(getPurposeQuickFilterItem(context))
            // Completion status is offered only in listings view and only when purpose is for
            // sale.
            if (isCompletionStatusEnabled())
                if (getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.slug)
                    arrayList.add(getCompletionStatusQuickFilterItem(context))
            if (isResidenceTypeFilterEnabled()) {
                // The residence type chip appears only when the parent type is residential.
                if (getPropertySearchQueryModel()?.getTypeParentId() == PropertyTypeEnum.RESIDENTIAL.getTypeId(
                        context
                    )
                ) {
                    arrayList.add(getResidenceTypeQuickFilterItem(context))
                }
            }

        }

        // A location chip is added only when the search comes from a saved search.
        if (isFromSaveSearch) {
            arrayList.add(getLocationQuickFilterItem(context))
        }
        arrayList.add(getPropertyTypeQuickFilterItem(context))
        if (getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.to_rent.slug) {
            // if to_rent
            arrayList.add(getRentalFrequencyQuickFilterItem(context))
        }

        // Bed and bath chips are hidden for commercial parent types.
        if (!isParentTypeIdCommercial()) {
            arrayList.add(getBedQuickFilterItem(context))
        }

        arrayList.add(getPriceQuickFilterItem(context))
        arrayList.add(getAreaRangeQuickFilterItem(context))

        if (!isParentTypeIdCommercial()) {
            arrayList.add(getBathQuickFilterItem(context))
        }
        arrayList.add(SimpleQuickFilterItem("", type = QuickFilterEnum.FILTER_ALL))
        arrayList.add(SimpleQuickFilterItem("", type = QuickFilterEnum.FILTER_RESET_ALL))
        addOffPlanQuickFilters(arrayList, context)
        // Items are ordered by the position of their type in the quick filters order
        return arrayList.sortedWith { o1, o2 ->
            if (o1 == null || o2 == null) return@sortedWith 0
            val index1 = getNewQuickFiltersOrder().indexOfFirst { it == o1.type }
            val index2 = getNewQuickFiltersOrder().indexOfFirst { it == o2.type }
            index1 - index2
        }
            .toCollection(ArrayList())

    }

    protected open fun getAreaPrimeSlotRequest(): s0_2? = null

    fun getAreaRangeQuickFilter(): QuickFilter? {
        val resources = getApplication<Application>().resources
        val isRTL =
            resources != null && resources.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val propertySearchQueryModel = getPropertySearchQueryModel() ?: return null
        val areaUnitInfo = propertySearchQueryModel.areaInfo
        areaUnitInfo ?: return null
        val areaMin = propertySearchQueryModel.areaMin
        val areaMax = propertySearchQueryModel.areaMax
        // Zero on both ends means no area filter, so no chip is built. Otherwise 0.0 on one end
        // marks that end as open.
        if (areaMin == 0.0 && areaMax == 0.0) {
            return null
        }
        val quickFilter = QuickFilter(
            if (isQuickFiltersEnabled()) QuickFilterEnum.FILTER_AREA_RANGE_NEW else QuickFilterEnum.FILTER_AREA_RANGE
        )
        // With quick filters enabled, the repository's area unit is used as the label. Otherwise
        // the short title of the query's unit is used, in the configured language.
        val shortForm = areaRepository.getAreaUnit().takeIf { isQuickFiltersEnabled() }
            ?: areaUnitInfo.getShortTitle(Configuration.getLanguageEnum(preferenceHandler))
        // Both bounds are converted from the repository's default unit into the query's unit with
        // one decimal place before display.
        val convertedMinArea =
            ConversionUtils.getConvertedArea(areaRepository.stratDefaultAreaUnit, areaUnitInfo, areaMin, 1).toDouble()
        val convertedMaxArea =
            ConversionUtils.getConvertedArea(areaRepository.stratDefaultAreaUnit, areaUnitInfo, areaMax, 1).toDouble()
        // Whole values print without a decimal: 120.0 becomes "120". A value whose integer part is
        // 0, such as 0.5, keeps its decimal.
        val convertedMinAreaString =
            ((if (convertedMinArea.toInt() > 0) convertedMinArea.toInt() else null) ?: convertedMinArea).toString()
        val convertedMaxAreasString =
            ((if (convertedMaxArea.toInt() > 0) convertedMaxArea.toInt() else null) ?: convertedMaxArea).toString()
        quickFilter.selectedValue =
            when {
                // Equal bounds show a single value, for example "120 sqft", instead of a range.
                areaMin == areaMax -> "${convertedMinAreaString} $shortForm"
                areaMin == 0.0 -> String.format(
                    if (isQuickFiltersEnabled()) "0 - %s %s" else StringUtils.getStringFromId(
                        getApplication(),
                        R.string.lbl_area_range_less_upto
                    ),
                    ConversionUtils.getCommaFormattedNumber(convertedMaxArea)
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMaxAreasString,
                    shortForm
                )
                areaMax == 0.0 -> String.format(
                    if (isQuickFiltersEnabled()) "%s %s - " + (updateUICallback?.getStringById(R.string.STR_ANY)
                        ?: StringUtils.getStringFromId(
                            getApplication(),
                            R.string.STR_ANY
                        )) else StringUtils.getStringFromId(
                        getApplication(),
                        R.string.lbl_area_range_starting_from
                    ),
                    ConversionUtils.getCommaFormattedNumber(convertedMinArea)
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMinAreaString,
                    shortForm
                )
                else -> String.format(
                    "%s - %s %s",
                    if (isRTL) (ConversionUtils.getCommaFormattedNumber(convertedMinArea.toInt())
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMaxAreasString)
                    else (ConversionUtils.getCommaFormattedNumber(convertedMinArea.toInt())
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMinAreaString),
                    if (isRTL) (ConversionUtils.getCommaFormattedNumber(convertedMaxArea.toInt())
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMinAreaString)
                    else (ConversionUtils.getCommaFormattedNumber(convertedMaxArea.toInt())
                        .takeIf { isQuickFiltersEnabled() } ?: convertedMaxAreasString),
                    shortForm
                )
            }
        return quickFilter
    }

    open fun getAreaUnitConstraints(): BaseFilterConstraints {
        return BaseFilterConstraints()
    }

    open fun getAreaUnitForSearch(): AreaUnitInfo? {
        // If the query has no area unit, or there is no query, the repository's default unit is
        // used.
        return getPropertySearchQueryModel()?.areaInfo ?: areaRepository.getDefaultSelectedAreaUnit()
    }

    fun getAreaUnitList(languageEnum: LanguageEnum): MutableList<KeyValueModel<*>> {
        val commonAreaUnitList = areaRepository.areaUnitList
        // This rewrites entries of the shared Configuration.areaUnitList in place. Each entry's
        // value is replaced by the matching AreaUnitInfo and its key by the localized title.
        // Entries with no match keep their old key and value.
        Configuration.areaUnitList.forEach { areaUnitValue ->
            val areaUnit = commonAreaUnitList.find {
                areaUnitValue.value == it.titleLang1
            }
            areaUnit?.let {
                areaUnitValue.value = areaUnit
                // The short title is appended in lowercase only when the title differs from the
                // code, ignoring case. For example "Square Feet (sqft)", while a title equal to
                // its code gets no suffix.
                areaUnitValue.key =
                    "${it.getTitle(languageEnum)}${if (!it.getTitle(languageEnum).equals(
                            it.getCode(
                                languageEnum
                            ), true
                        )
                    ) " (${it.getShortTitle(languageEnum).lowercase()})" else ""}"
            }
        }
        return Configuration.areaUnitList
    }

    open fun getAreaUnitTitle(areaUnit: AreaUnitInfo): String {
        return areaUnit.getTitle(Configuration.getLanguageEnum(preferenceHandler))
    }

    open fun getBackgroundColor() =
        if (isShowLeadsButton()) R.color.background_color_3 else R.color.white
}
