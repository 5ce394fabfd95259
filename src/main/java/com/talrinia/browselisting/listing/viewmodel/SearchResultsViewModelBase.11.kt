package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.AdRequestBuilderHolder
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem
import com.talrinia.browselisting.listing.model.TabQuickFilterItem
import com.talrinia.browselisting.listing.ui.bottomsheet.PropertyTypeBottomSheet
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.repository.PropertySearchQueryRepository
import com.talrinia.browselisting.utils.PropertyTypeManager
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.PropertyTypeDrawableUtilsBase
import com.talrinia.common.util.StringUtils
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base view model for search results. It holds the live search query, the result lists and the
 * quick-filter tab state. Members marked open are meant to be overridden by subclasses.
 */
open class SearchResultsViewModelBase constructor(
    val propertyTypeManager: PropertyTypeManager,
    val propertyTypesRepository: PropertyTypesRepository,
    open val listingRepository: ListingRepository,
    val propertySearchQueryRepository: PropertySearchQueryRepository,
    val recommenderRepository: RecommenderRepository,
    val recommendedPropertiesUseCase: RecommendedPropertiesUseCase,
    val propertyInfoList: MutableLiveData<List<PropertyInfo>>,
    val propertyStoriesList: MutableLiveData<List<PropertyInfo>>,
    @JvmField val propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>,
    open val rangeGenerator: RangeGeneratorBase,
    val propertyInfoHashMapTemp: LinkedHashMap<String, PropertyInfo> = LinkedHashMap()
) : BaseViewModel() {
    var propertyType: String? = null
    open var publisherAdRequest: AdRequestBuilderHolder? = null
    lateinit var recentlyViewedHelper: RecentlyViewedHelper
    var recommendedPropertiesIds: ArrayList<Double>? = null
    var recommendedSort: String? = null
    @JvmField
    var quickFilters: ArrayList<QuickFilter> = ArrayList()
    open var propertyStatusBaseHelper: PropertyStatusBaseHelper? = null
    var purposeCategoryHashCode: Int = 0
    open var remarketingPropertyId: String? = null
    private var _seoLinkResponseFlow = MutableStateFlow<SingleShotEvent<*>?>(null)
    open var resultSource: String? = null

    fun getPropertySearchQueryModel(): PropertySearchQueryModel? {
        return propertySearchQueryModel.value
    }

    open fun getPropertyText(): String? {
        return propertySearchQueryModel.value?.propertyType?.getPluralTitle(
            Configuration.getLanguageEnum(
                preferenceHandler
            )
        )
    }

    open fun getSaveSearchStrings(): List<String> {
        val list = ArrayList<String>()
        return list
    }

    fun getRecommendedPropertiesRequestBody(model: PropertySearchQueryModel?): JsonObject {
        val requestBody = JsonObject()
        // A null model yields an empty JsonObject, with none of the fields below.
        if (model != null) {
            requestBody.addProperty("clientID", Configuration.gaClientId)
            requestBody.addProperty("sessionID", userManager.getUniqueUserId(preferenceHandler))
            requestBody.addProperty("purpose", model.purpose.slug)

            val location = JsonArray()
            // Only the hierarchy of the first location is sent. With a null or empty location
            // list, or a null hierarchy, "location" is still added as an empty array.
            model.locationList?.firstOrNull()?.apply {
                hierarchy?.forEach { hierarchy: LocationInfo ->
                    val result = JsonObject()
                    result.addProperty("externalID", hierarchy.locationId)
                    result.addProperty("id", hierarchy.originalId)
                    result.addProperty("level", hierarchy.level)

                    // The key depends on the active language: "name" for the primary language,
                    // otherwise "name_" plus the configured suffix. The value is titleLang1 in
                    // both cases.
                    result.addProperty(
                        if (languageConfigurationUtils.getLanguageEnum() == LanguageEnum.PRIMARY_LANGUAGE)
                            "name"
                        else
                            "name_" + Configuration.LANGUAGE_CONFIGURATION
                        , hierarchy.titleLang1
                    )
                    result.addProperty("slug", hierarchy.locationKey)
                    // Both slug fields carry the same locationKey.
                    result.addProperty("slug_l1", hierarchy.locationKey)
                    result.addProperty("type", hierarchy.type)
                    location.add(result)
                }
            }
            requestBody.add("location", location)

            val category = JsonArray()
            val categoryResult = JsonObject()

            // Falls back to typeParentId when no specific property type is selected, so the
            // category still has an id.
            categoryResult.addProperty(
                "externalID",
                model.propertyType?.typeId ?: model.typeParentId
            )
            categoryResult.addProperty("name", "Properties")
            categoryResult.addProperty("nameSingularWithPreposition", "a property")
            // This is the literal string "null", not a JSON null.
            categoryResult.addProperty("parent", "null")

            // nameCompact and slug are added only when a specific property type is set.
            model.propertyType?.let {
                categoryResult.addProperty("nameCompact", it.titleLang1)
                categoryResult.addProperty("slug", it.htaccessLang1)
            }
            category.add(categoryResult)
            requestBody.add("category", category)
        }
        return requestBody
    }

    open fun getRecommendedProperties(propertyInfo: PropertyInfo): MutableLiveData<List<PropertyInfo>> {
        return MutableLiveData()
    }

    fun getSEODeepLinkFilters(slug: String) {
        viewModelScope.launch(Dispatchers.b()) {
            // The result is wrapped in a SingleShotEvent so that an observer handles each response
            // once.
            _seoLinkResponseFlow.value = SingleShotEvent(listingRepository.getSeoDeepLinkFilters(slug))
        }
    }

    open fun getPropertyTypeTextVisibility(): Int {
        // Hidden for sale searches and when there are no results. GONE removes the view from the
        // layout.
        return if (propertySearchQueryModel.value?.purpose?.slug?.equals(PurposeEnum.for_sale.value.slug) == true
            || getNoOfProperties() == 0
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    open fun getPropertyCountVisibility(): Int {
        // Same condition as the type text, but INVISIBLE keeps the view's layout space so
        // neighbouring views do not shift.
        return if (propertySearchQueryModel.value?.purpose?.slug?.equals(PurposeEnum.for_sale.value.slug) == true
            || getNoOfProperties() == 0
        ) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    open fun getPropertyViewedStatus(propertyId: String): PropertyViewedStatusEnum? {
        return listingRepository.getPropertyViewedStatusById(propertyId)
    }

    open fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableUtilsBase {
        return PropertyTypeDrawableUtilsBase()
    }

    /**
     * Position 1 maps to plots and 2 to commercial; 0 and any other value map to residential.
     */
    fun getPropertyTypeEnumFromTabPosition(position: Int): PropertyTypeEnum {
        return when (position) {
            1 -> PropertyTypeEnum.PLOTS
            2 -> PropertyTypeEnum.COMMERCIAL
            else -> PropertyTypeEnum.RESIDENTIAL
        }
    }

    open fun getPropertyTypesByParentId(parentTypeId: Int): List<PropertyTypeInfo> {
        return propertyTypesRepository.getPropertyTypeByParentTypeId(parentTypeId)
    }

    open fun getPropertyTypeByParentId(parentId: Int): List<PropertyTypeInfo> {
        return propertyTypeManager.getPropertyTypeByParentId(parentId)
    }

    fun getPropertyTypeByTypeId(typeId: Int): PropertyTypeInfo? {
        return propertyTypesRepository.getPropertyTypeByTypeId(typeId)
    }

    fun getPropertyTypeBySlug(slug: String): PropertyTypeInfo? {
        return propertyTypesRepository.getPropertyTypeBySlug(slug)
    }

    open fun getPropertyTypeBottomSheet(): PropertyTypeBottomSheet {
        return PropertyTypeBottomSheet()
    }

    open fun getPurposeQuickFilterItem(context: Context): QuickFilterItem {
        // A sale purpose shows the off-plan label only when the query is off-plan and the resource
        // flag enables it; otherwise it shows the sale label. Any other purpose, or a missing
        // query model, shows the rent label.
        val result = propertySearchQueryModel.value?.let {
            if (it.purpose.slug.equals(PurposeEnum.for_sale.slug, true)) {
                if (CompletionStatusEnum.OFF_PLAN.value == it.completionStatus && context.resources.getBoolean(
                        R.bool.is_off_plan_purpose_enabled
                    )
                ) context.getString(R.string.STR_OFF_PLAN)
                else context.getString(PurposeEnum.for_sale.stringSingleRef)
            } else context.getString(PurposeEnum.to_rent.stringSingleRef)
        }
            ?: context.getString(PurposeEnum.to_rent.stringSingleRef)
        // The purpose item is always marked as selected.
        return SimpleQuickFilterItem(result, true, QuickFilterEnum.FILTER_PURPOSE)
    }

    open fun getQuickFiltersTabList(refresh: Boolean): ArrayList<QuickFilter> {
        // The tab list is rebuilt only when it is empty or a refresh is requested. Otherwise the
        // cached list is returned as is, so any state already stored in its QuickFilter items is
        // kept.
        if (quickFilters.isEmpty() || refresh) {
            quickFilters.clear()
            // The order of these adds is the tab order, and FILTER_ITEM_DUMMY always takes the
            // first slot.
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_ITEM_DUMMY))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_SORT))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_LOCATION))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_PROPERTY_TYPE))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_PRICE))
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_AREA_RANGE))
            // Bedroom and bathroom filters only apply to residential searches
            if (getPropertySearchQueryModel()?.let {
                    PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication()) == it.typeParentId
                } == true
            ) {
                quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BED_ROOM))
                quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BATH_ROOM))
            }
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_MORE))
            // Runs after every add, so the state is applied to the full, final tab set.
            updateQuickFilterTabsState()
        }
        return quickFilters
    }

    /**
     * Returns null when there is no query model. A null context falls back to the application
     * context for string lookup.
     */
    open fun getPropertyTypeQuickFilter(context: Context?): QuickFilter? {
        val result: String?
        propertySearchQueryModel.value?.let {
            // With no specific type chosen, the label comes from the parent type: commercial when
            // the parent id matches, residential for anything else.
            if (it.propertyType == null) {
                result =
                    if (it.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication())) {
                        (context ?: getApplication()).resources.getString(R.string.STR_COMMERCIAL)
                    } else {
                        (context ?: getApplication()).resources.getString(R.string.STR_RESIDENTIAL)
                    }
                val quickFilterItem = QuickFilter(QuickFilterEnum.FILTER_PROPERTY_TYPE)
                quickFilterItem.selectedValue = result
                return quickFilterItem
            } else {
                val title: String? =
                    propertyTypesRepository.getPropertyTypeByTypeId(it.propertyType.typeId)?.title
                val quickFilterItem = QuickFilter(QuickFilterEnum.FILTER_PROPERTY_TYPE)
                quickFilterItem.selectedValue = title
                return quickFilterItem
            }
        }
        return null
    }

    open fun getPropertyTypeQuickFilterItem(context: Context): QuickFilterItem {
        var result: String
        propertySearchQueryModel.value?.let {
            // Uses the same parent-type label rule as getPropertyTypeQuickFilter, but resolves the
            // commercial id through the given context.
            if (it.propertyType == null) {
                result = if (it.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(context)) {
                    context.getString(R.string.STR_COMMERCIAL)
                } else {
                    context.getString(R.string.STR_RESIDENTIAL)
                }
                return SimpleQuickFilterItem(
                    result,
                    true,
                    QuickFilterEnum.FILTER_PROPERTY_TYPE
                )
            } else {
                result =
                    propertyTypesRepository.getPropertyTypeByTypeId(it.propertyType.typeId)!!.title
            }
            return SimpleQuickFilterItem(result, true, QuickFilterEnum.FILTER_PROPERTY_TYPE)
        } ?: run {
            return SimpleQuickFilterItem(
                context.getString(QuickFilterEnum.FILTER_PROPERTY_TYPE.title),
                false,
                QuickFilterEnum.FILTER_PROPERTY_TYPE
            )
        }
    }

    open fun getResultHeadingTitle(
        context: Context,
        resultCount: String,
        locationInfo: LocationInfo?
    ): String {
        return String.format(
            context.getString(R.string.search_listing_action_bar_result_count_lbl),
            StringUtils.getDelimeterString(resultCount)
        )
    }

    fun getResidenceTypeList(): List<ResidenceTypeEnum> {
        return listOf(ResidenceTypeEnum.ALL, ResidenceTypeEnum.FAMILY, ResidenceTypeEnum.SINGLES)
    }

    fun getResidenceTypeQuickFilterItem(context: Context): QuickFilterItem {
        // The labels follow the order of getResidenceTypeList: index 1 is family, 2 is singles,
        // and anything else, including null, selects 0 (all).
        return TabQuickFilterItem(
            listOf(
                context.getString(R.string.listing_filter_lbl_all),
                context.getString(R.string.listing_filter_lbl_family),
                context.getString(R.string.listing_filter_lbl_singles)
            ),
            if (propertySearchQueryModel.value?.residenceType == ResidenceTypeEnum.FAMILY.value)
                1
            else
                if (propertySearchQueryModel.value?.residenceType == ResidenceTypeEnum.SINGLES.value)
                    2
                else
                    0,
            QuickFilterEnum.FILTER_RESIDENCE_TYPE
        )
    }
}
