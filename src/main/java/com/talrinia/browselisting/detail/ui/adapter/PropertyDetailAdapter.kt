/*
 * Builds a property detail screen as one RecyclerView list of sections, where each entry pairs a
 * PropertyDetailViewEnum page type with a payload object. The add* methods all go through addView,
 * which drops types missing from the constructor's order array, replaces the payload of a section
 * that is already present, or inserts a new section at the position that order dictates. The show*
 * and update* methods find a section by type, change its payload in place, set isChanged and call
 * notifyItemChanged. onCreateViewHolder turns the enum's integer type into a layout and holder,
 * and onBindViewHolder picks the branch by holder class and casts the stored payload back. While
 * the view model reports swipeable detail enabled and setPageLoadCompleted has not run, only the
 * first section is exposed.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.HeaderSizeCallback
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.AGENT_V2
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.COMMUTE_INFORMATION
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.LEGACY_AGENT
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.LINE_CHART
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.LINKED_FLOOR_PLAN
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.POPULAR_LOCATIONS
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.PROPERTY_HISTORY
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.RECOMMENDED
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.REGULATORY
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum.SIMILAR_TRANSACTIONS
import com.talrinia.browselisting.detail.model.BarDetailsData
import com.talrinia.browselisting.detail.model.LegacyAgencyUiModel
import com.talrinia.browselisting.detail.model.LineChartData
import com.talrinia.browselisting.detail.model.PopularLocationsData
import com.talrinia.browselisting.detail.model.ProjectInformationModel
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.model.PropertyDetailChip
import com.talrinia.browselisting.detail.model.PropertyDetailDataModel
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.browselisting.detail.model.RegulatoryInfo
import com.talrinia.browselisting.detail.ui.viewholders.AgentV2ViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.AgentV2ViewHolder.AgentV2UiModel
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertyFinancialConsiderationViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertySectionActionButtons
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertySectionActionButtons.MyPropertySectionActionButtonClickListener
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertySectionPropertyPerformance
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertySectionPropertyPerformance.OnLeadStatsClickListener
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertyUpgradePropertyViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.MyPropertyUpgradePropertyViewHolder.UpgradePropertyClickListener
import com.talrinia.browselisting.detail.ui.viewholders.ProjectInformationViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailAmenitiesViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailAmenitiesViewHolder.AmenitiesUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailBarChartViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailBarChartViewHolder.BarChartUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailBuildingViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailBuildingViewHolder.BuildingsUIModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailChipsViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailChipsViewHolder.ChipsUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailCommuteInfoViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailCommuteInfoViewHolder.CommuteInfoUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailDescriptionViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailDescriptionViewHolder.DescriptionUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailEmptyViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailGuidesViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailGuidesViewHolder.GuidesUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailHeaderViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailHeaderViewHolder.HeaderUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailHistoryViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailHistoryViewHolder.HistoryUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailInformationViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailInformationViewHolder.PropertyDetailUIModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailLegacyAgencyViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailLineChartViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailLineChartViewHolder.LineChartUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailLinkedFloorPlanViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailLinkedFloorPlanViewHolder.LinkedFloorPlanUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailNativeAdsViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailPopularLocationsViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailPopularLocationsViewHolder.PopularLocationsUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailRecommendedPropertiesViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailRecommendedPropertiesViewHolder.RecommendedPropertiesUiModel
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailSectionsViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailValidationViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel
import com.talrinia.browselisting.detail.ui.viewholders.SimilarTransactionsDpvViewHolder
import com.talrinia.browselisting.detail.ui.viewholders.SimilarTransactionsDpvViewHolder.SimilarTransactionDPVClickListener
import com.talrinia.browselisting.detail.ui.viewholders.SimilarTransactionsDpvViewHolder.SimilarTransactionUIModel
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.Agent
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

/**
 * Adapter for the detail sections. The order array sets both which sections may appear and their
 * relative positions: addView ignores any type not listed in it. The listener is shared by most
 * holders, and some branches of onCreateViewHolder cast it to narrower interfaces, so it must
 * implement those interfaces whenever the matching sections are in order. The class and several
 * factory methods are open so subclasses can replace holder creation.
 */
open class PropertyDetailAdapter(private var searchQueryModel: PropertySearchQueryModel?, protected var viewModel: DetailActivityViewModelBase, private var order: Array<PropertyDetailViewEnum>, protected var listener: PropertyDetailItemClickListener) : RecyclerView.Adapter<PropertyDetailViewHolderBase>() {
    /**
     * Backing list whose positions are the adapter positions. Because addView updates an existing
     * entry instead of adding a second one, each page type appears at most once when sections are
     * added only through addView. The list also stays sorted by each type's index in order.
     */
    protected val propertyDetailItems: ArrayList<PropertyDetailDataModel> = ArrayList<PropertyDetailDataModel>()
    /**
     * Returns the backing list instance itself, so changes made through it skip the notify calls
     * and the ordering logic in addView.
     */
    val propertyDetailList: ArrayList<PropertyDetailDataModel>
        get() = propertyDetailItems
    /**
     * Last measured height of the header item, in pixels. Zero means it has not been measured yet.
     * Only the global layout listener registered in onBindViewHolder updates it.
     */
    var headerSize = 0

    /**
     * Read by getItemCount to decide whether only the first section is exposed. It becomes true
     * through setPageLoadCompleted, which also refreshes the whole list.
     */
    var isPageLoadComplete = false
    /**
     * Read only when a RECOMMENDED holder is created, so changing it later does not affect a
     * holder that already exists.
     */
    var isRecommendedV1Enabled = false

    /**
     * Receives the header height each time the layout listener records a new value. May be null,
     * in which case measurements are stored but not reported.
     */
    var headerSizeCallback: HeaderSizeCallback? = null

    /**
     * Wraps the agent and agency into an AgentV2UiModel. A missing agency or logo becomes an empty
     * name or logo id, and the nullable story flags are passed through unchanged. Calling this
     * again with the section present replaces the payload and rebinds it.
     */
    open fun addAgentV2Section(agent: Agent?, agency: Agency?, isAgentExist: Boolean ,           hasStories: Boolean?= null, hasSeenStories: Boolean?= null) {
        addView(
            PropertyDetailViewEnum.AGENT_V2, AgentV2ViewHolder.AgentV2UiModel(
                agent,
                agency?.name ?: "",
                agency?.logo?.id ?: "",
                isAgentExist,
                hasStories,
                hasSeenStories
            )
        )
    }

    /**
     * With the default null, an existing SECTIONS entry keeps its old payload and is only rebound.
     * The sections holder binds from the view model and does not read this payload.
     */
    fun addSectionsView(sections: Any? = null) {
        addView(PropertyDetailViewEnum.SECTIONS, sections)
    }

    /**
     * True only when the view model's propertyInfo has a purpose equal to the for-sale slug; a
     * null propertyInfo gives false. It is evaluated when the history and similar-transactions
     * holders are created, not when they are bound.
     */
    private val isPurposeBuy: Boolean
        private get() {
            val propertyInfo = viewModel.propertyInfo
            return propertyInfo?.purpose == PurposeEnum.for_sale.value.slug
        }

    /**
     * Linear scan of the current sections. Types that were rejected by order are never present, so
     * this returns false for them.
     */
    fun containsView(type: PropertyDetailViewEnum): Boolean {
        return propertyDetailItems.any { it.pageType == type }
    }

    /**
     * Removes the first entry of the given type and notifies its position. Does nothing when the
     * type is absent.
     */
    private fun removeView(clickedViewEnum: PropertyDetailViewEnum) {
        if (propertyDetailItems.any { it.pageType == clickedViewEnum }) {
            val index = propertyDetailItems.indexOfFirst { it.pageType == clickedViewEnum }
            propertyDetailItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Starts the amenities section with an empty, collapsed list that updateAmenities fills later.
     * Calling it again replaces the payload with a new empty model. The divider is shared with the
     * buildings section and is added only once; its position comes from order, not from the order
     * of calls.
     */
    fun addAmenitiesView() {
        addView(PropertyDetailViewEnum.AMENITIES, AmenitiesUiModel(ArrayList(), false))
        if (!propertyDetailItems.any { it.pageType == PropertyDetailViewEnum.BUILDING_AMENITIES_DIVIDER }) {
            addView(PropertyDetailViewEnum.BUILDING_AMENITIES_DIVIDER, null)
        }
    }

    /**
     * Wraps the bar data in a BarChartUiModel. The bar chart holder binds this model together with
     * the view model.
     */
    fun addBarChart(barDetailsData: BarDetailsData) {
        addView(PropertyDetailViewEnum.BAR_CHART, BarChartUiModel(barDetailsData))
    }

    /**
     * Adds the buildings section collapsed, which showMoreBuildings and showLessBuilding toggle
     * later. Like addAmenitiesView, it adds the shared divider only if it is missing.
     */
    fun addBuildingsView(buildingDetailsData: ArrayList<PropertyBuildingDetailsData>) {
        addView(PropertyDetailViewEnum.BUILDINGS, BuildingsUIModel(buildingDetailsData, false))
        if (!propertyDetailItems.any { it.pageType == PropertyDetailViewEnum.BUILDING_AMENITIES_DIVIDER }) {
            addView(PropertyDetailViewEnum.BUILDING_AMENITIES_DIVIDER, null)
        }
    }

    /**
     * Sets chip visibility from the sections present at call time, so LINE_CHART,
     * POPULAR_LOCATIONS and SIMILAR_TRANSACTIONS must be added before this call. Example: with a
     * line chart present and no similar transactions, the price trends chip is visible and the
     * similar transactions chip is hidden. Only the first chip of each type is changed, and the
     * caller's chip objects are modified directly.
     */
    fun addChipsView(chips: List<PropertyDetailChip>) {
        chips.firstOrNull { it.type == PropertyDetailChipEnum.PRICE_TRENDS }?.apply {
            isVisible = containsView(LINE_CHART) || containsView(POPULAR_LOCATIONS)
        }
        chips.firstOrNull { it.type == PropertyDetailChipEnum.SIMILAR_TRANSACTIONS }?.apply {
            isVisible = containsView(SIMILAR_TRANSACTIONS)
        }
        addView(PropertyDetailViewEnum.CHIPS, ChipsUiModel(chips))
    }

    /**
     * Pairs each agent id with its commute location. Null locations are stored as given.
     */
    fun addCommuteInfo(
        primaryAgentId: Int,
        secondaryAgentId: Int,
        primaryLocation: CommuteLocationInfo?,
        secondaryLocation: CommuteLocationInfo?,
    ) {
        // The model takes the primary id and location first, then the secondary ones. The commute
        // holder is bound only when the payload really is a CommuteInfoUiModel.
        addView(
            PropertyDetailViewEnum.COMMUTE_INFORMATION,
            CommuteInfoUiModel(primaryAgentId, primaryLocation, secondaryAgentId, secondaryLocation)
        )
    }

    /**
     * Starts with loading and error both false. showDescriptionLoading and showDescriptionError
     * switch these flags later and rely on this payload type.
     */
    fun addDescriptionView() {
        addView(PropertyDetailViewEnum.DESCRIPTION, DescriptionUiModel(false, false))
    }

    /**
     * Wraps the guides. updateGuides later replaces this whole model instead of changing it.
     */
    fun addGuidesView(guides: List<AreaAndBuildingGuides>) {
        addView(PropertyDetailViewEnum.GUIDES, GuidesUiModel(guides))
    }

    /**
     * The header payload is later changed by updateAreaUnit and updateHeader, and both of them
     * cast it to HeaderUiModel.
     */
    fun addHeaderView(areaUnit: AreaUnitInfo?) {
        addView(PropertyDetailViewEnum.HEADER, HeaderUiModel(areaUnit))
    }

    /**
     * The payload type here must stay PropertyDetailUIModel, because updatePropertyInformation and
     * onBindViewHolder cast to it.
     */
    fun addInformationView(propertyDetailData: ArrayList<PropertyBuildingDetailsData>) {
        addView(PropertyDetailViewEnum.PROPERTY_INFORMATION, PropertyDetailUIModel(propertyDetailData))
    }

    /**
     * The two regulatory inputs are linked. When showRegulatorySeparaor is false, the model gets
     * true and the permit URL from the view model's propertyInfo, or an empty string if there is
     * none. When it is true, the model gets false and an empty URL. The third model argument is
     * always null here.
     */
    fun addLegacyAgencyView(
        agencyName: String?,
        agent: Agent?,
        regulatoryInfo: List<RegulatoryInfo>,
        showRegulatorySeparaor: Boolean,
        shouldShowAgencyBlueBtn: Boolean,
    ) {
        addView(
            PropertyDetailViewEnum.LEGACY_AGENT, LegacyAgencyUiModel(
                agencyName, agent, null, regulatoryInfo,
                !showRegulatorySeparaor, if (!showRegulatorySeparaor) viewModel.propertyInfo?.permitUrl ?: "" else "", shouldShowAgencyBlueBtn
            )
        )
    }

    /**
     * Only containsView(LINE_CHART) depends on this entry, and addChipsView uses it to decide
     * whether the price trends chip is visible.
     */
    fun addLineChart(lineChartData: ArrayList<LineChartData>) {
        addView(PropertyDetailViewEnum.LINE_CHART, LineChartUiModel(lineChartData))
    }

    /**
     * The view type string starts empty and is set later through updateLinkedFloorPlanViewType.
     */
    fun addLinkedFloorPlanView(imageList: List<FloorPlanImage>, modelList: List<FloorPlanModel>) {
        addView(
            PropertyDetailViewEnum.LINKED_FLOOR_PLAN, LinkedFloorPlanUiModel(
                imageList, modelList,
                ""
            )
        )
    }

    /**
     * Payload-less section: its holder binds from the view model, and updateQuotaInfo only
     * triggers a rebind.
     */
    fun addMyPropertyActionSectionView() {
        addView(PropertyDetailViewEnum.MY_PROPERTY_UPGRADE_PROPERTY, null)
    }

    /**
     * Payload-less section: the holder binds the view model's propertyInfo.
     */
    fun addMyPropertyFinancialConsiderationView() {
        addView(PropertyDetailViewEnum.MY_PROPERTY_FINANCIAL_COMPLIANCE_CONSIDERATION, null)
    }

    /**
     * Payload-less section: updatePropertyStatus rebinds it, and the holder receives the view
     * model when it is created.
     */
    fun addMyPropertySectionActionButtons() {
        addView(PropertyDetailViewEnum.MY_PROPERTY_SECTION_ACTION_BUTTONS, null)
    }

    /**
     * Payload-less section: the performance holder binds the view model directly.
     */
    fun addMyPropertySectionPropertyPerformance() {
        addView(PropertyDetailViewEnum.MY_PROPERTY_SECTION_PROPERTY_PERFORMANCE, null)
    }

    /**
     * A null adModel creates the section, but binding is skipped because the payload is not an
     * AdModel. If the section already exists, a null argument keeps the previous AdModel.
     */
    fun addNativeAds(adModel: AdModel?) {
        addView(PropertyDetailViewEnum.NATIVE_ADS, adModel)
    }

    /**
     * The presence of this section makes the price trends chip visible in addChipsView.
     */
    fun addPopularSectionsView(popularLocationsData: ArrayList<PopularLocationsData>) {
        addView(PropertyDetailViewEnum.POPULAR_LOCATIONS, PopularLocationsUiModel(popularLocationsData))
    }

    /**
     * The model is stored as given, and the project information holder binds it with the language
     * from the preference handler.
     */
    fun addProjectInformationSection(data: ProjectInformationModel) {
        addView(PropertyDetailViewEnum.PROJECT_INFORMATION, data)
    }

    /**
     * Keeps sale and rent history in one model. The history holder takes isPurposeBuy at creation,
     * which is separate from this payload.
     */
    fun addPropertyHistory(salePropertyHistoryData: ArrayList<PropertyHistoryData>, rentPropertyHistoryData: ArrayList<PropertyHistoryData>) {
        addView(PropertyDetailViewEnum.PROPERTY_HISTORY, HistoryUiModel(salePropertyHistoryData, rentPropertyHistoryData))
    }

    /**
     * Sets the first loader and error state and an optional nested adapter. The show* methods for
     * recommendations later change these fields in place.
     */
    fun addRecommendedPropertiesView(
        showLoader: Boolean,
        showError: Boolean,
        recommendedProperties: List<PropertyInfo>,
        adapter: MultiViewListingAdapter?,
    ) {
        addView(
            PropertyDetailViewEnum.RECOMMENDED, RecommendedPropertiesUiModel(
                showLoader, showError, recommendedProperties,
                adapter
            )
        )
    }

    /**
     * Reads the current REGULATORY payload, if there is one, before replacing it. The permit
     * validity flag and redirect URL carry over, while every other field is reset. Example: after
     * updateRegulatoryInformationView stored true and a URL, this call keeps true and that URL but
     * replaces the info list. When there is no section yet, the defaults are false and an empty
     * URL.
     */
    fun addRegulatoryView(regulatoryInfo: List<RegulatoryInfo>) {
        val propertyDetailDataModel = propertyDetailItems.find { it.pageType == PropertyDetailViewEnum.REGULATORY }
        val regulatoryInfoUIModel = propertyDetailDataModel?.data as? RegulatoryInfoUIModel

        addView(
            PropertyDetailViewEnum.REGULATORY,
            RegulatoryInfoUIModel(
                regulatoryInfo,
                regulatoryInfoUIModel?.isPermitNumberValid ?: false,
                regulatoryInfoUIModel?.permitRedirectUrl ?: "", false, null, null, false
            )
        )
    }

    /**
     * The caller supplies the whole model. Adding it makes the similar transactions chip visible
     * in any later addChipsView call.
     */
    fun addSimilarTransactions(similarTransactionsUiModel: SimilarTransactionUIModel) {
        addView(PropertyDetailViewEnum.SIMILAR_TRANSACTIONS, similarTransactionsUiModel)
    }

    /**
     * Adds the trends header and divider at most once each. Their positions around the chart
     * sections come from order.
     */
    fun addTrendsView() {
        if (!propertyDetailItems.any { it.pageType == PropertyDetailViewEnum.TRENDS_HEADER }) {
            addView(PropertyDetailViewEnum.TRENDS_HEADER, null)
        }
        if (!propertyDetailItems.any { it.pageType == PropertyDetailViewEnum.TRENDS_DIVIDER }) {
            addView(PropertyDetailViewEnum.TRENDS_DIVIDER, null)
        }
    }

    /**
     * Payload-less section. No branch in onCreateViewHolder matches this type, so it falls through
     * to the empty holder.
     */
    fun addTruEstimateView() {
        addView(PropertyDetailViewEnum.TRU_ESTIMATE, null)
    }

    /**
     * Uses the validation holder's own PropertyDetailUIModel, which is not the same type as the
     * information section's model with the same simple name.
     */
    fun addValidatedInformationView(propertyDetailData: ArrayList<PropertyBuildingDetailsData>) {
        addView(PropertyDetailViewEnum.VALIDATED_INFORMATION, PropertyDetailValidationViewHolder.PropertyDetailUIModel(propertyDetailData))
    }

    /**
     * Central insert or update. A type that is absent from order is dropped silently. If the type
     * is present, a non-null payload replaces the old one and a null payload keeps it; either way
     * the item is rebound.
     */
    fun addView(type: PropertyDetailViewEnum, data: Any?) {
        if (order.contains(type)) {
            val index = propertyDetailItems.indexOfFirst { it.pageType == type }

            if (index != -1) {
                if (data != null) propertyDetailItems[index].data = data
                notifyItemChanged(index)
                return
            }

            // The insertion index is the number of current items whose order index is lower than
            // the new type's. Example: with order [HEADER, CHIPS, DESCRIPTION, AMENITIES] and
            // items [HEADER, AMENITIES], adding DESCRIPTION counts only HEADER, so it is inserted
            // at 1. An item whose type is missing from order has index -1 and counts as coming
            // first.
            var _index = 0
            propertyDetailItems.forEach {
                if (order.indexOf(it.pageType) < order.indexOf(type)) {
                    _index++
                }
            }

            propertyDetailItems.add(_index, PropertyDetailDataModel(type, data))
            notifyItemInserted(_index)
        }
    }

    /**
     * Returns -1 when the section is absent.
     */
    fun getIndexOf(type: PropertyDetailViewEnum): Int {
        return propertyDetailItems.indexOfFirst { it.pageType == type }
    }

    /**
     * While swipeable detail is on and loading is not complete, at most the first section is
     * reported: 5 items report 1, and an empty list reports 0. Afterwards the full size is
     * reported.
     */
    override fun getItemCount(): Int {
        return if (viewModel.isSwipeableDetailViewEnabled() && !isPageLoadComplete) {
            minOf(1, propertyDetailItems.size)
        } else {
            propertyDetailItems.size
        }
    }

    /**
     * Uses the enum's integer type. onCreateViewHolder compares viewType against these same
     * values, so each enum type must be unique.
     */
    override fun getItemViewType(position: Int): Int {
        return propertyDetailItems[position].pageType.type
    }

    /**
     * Open so subclasses can supply a different native ads holder. Here it inflates the layout
     * without attaching it, as RecyclerView requires.
     */
    open fun getNativeAdsViewHolder(parent: ViewGroup): PropertyDetailNativeAdsViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.property_detail_native_ads, parent, false)
        return PropertyDetailNativeAdsViewHolder(itemView)
    }

    /**
     * Open header factory. The header holder gets the shared listener, and binding receives the
     * view model and the search query.
     */
    open fun getPropertyDetailHeaderVH(parent: ViewGroup): PropertyDetailHeaderViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.property_detail_header_view, parent, false)
        return PropertyDetailHeaderViewHolder(itemView, listener)
    }

    /**
     * Open factory for the regulatory holder, which receives the shared listener.
     */
    open fun getRegulatoryInfoAndReportViewHolder(parent: ViewGroup): RegulatoryInfoAndReportViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.property_detail_regulatory_info_view, parent, false)
        return RegulatoryInfoAndReportViewHolder(itemView, listener)
    }

    /**
     * This and each remove* method below delegate to removeView, so removing a section that is not
     * present does nothing.
     */
    fun removeAgencyView() {
        removeView(LEGACY_AGENT)
    }

    fun removeAgentV2Section() {
        removeView(AGENT_V2)
    }

    fun removeAmenitiesView() {
        removeView(PropertyDetailViewEnum.AMENITIES)
    }

    fun removeCommuteInfo() {
        removeView(COMMUTE_INFORMATION)
    }

    fun removeLinkedFloorPlanView() {
        removeView(LINKED_FLOOR_PLAN)
    }

    fun removePropertyHistory() {
        removeView(PROPERTY_HISTORY)
    }

    fun removeRecommendedPropertiesView() {
        removeView(RECOMMENDED)
    }

    fun removeRegulatoryView() {
        removeView(REGULATORY)
    }

    fun removeSimilarTransactions() {
        removeView(SIMILAR_TRANSACTIONS)
    }

    /**
     * Same effect as assigning the property. It only affects RECOMMENDED holders created
     * afterwards.
     */
    fun setIsRecommendedV1Enabled(recommendedV1Enabled: Boolean) {
        isRecommendedV1Enabled = recommendedV1Enabled
    }
    /**
     * A full refresh is needed because getItemCount may jump from one section to all of them, and
     * item-level notifications cannot describe that change.
     */
    fun setPageLoadCompleted() {
        isPageLoadComplete = true
        notifyDataSetChanged()
    }

    /**
     * Switches the description to its error state. Loading and error are left mutually exclusive,
     * and isChanged tells the holder to redraw. Does nothing if there is no description section;
     * the payload must be a DescriptionUiModel.
     */
    fun showDescriptionError() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.DESCRIPTION }
        if (index != -1) {
            (propertyDetailItems[index].data as DescriptionUiModel).apply {
                showLoading = false
                showError = true
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * The loading counterpart of showDescriptionError. It changes the same model in place and
     * clears the error flag.
     */
    fun showDescriptionLoading() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.DESCRIPTION }
        if (index != -1) {
            (propertyDetailItems[index].data as DescriptionUiModel).apply {
                showLoading = true
                showError = false
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Collapses the buildings list by changing the existing model. It must be a BuildingsUIModel,
     * as set by addBuildingsView.
     */
    fun showLessBuilding() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.BUILDINGS }
        if (index != -1) {
            (propertyDetailItems[index].data as BuildingsUIModel).apply {
                isExpanded = false
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Expands the buildings list. It is the counterpart of showLessBuilding and changes the same
     * model.
     */
    fun showMoreBuildings() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.BUILDINGS }
        if (index != -1) {
            (propertyDetailItems[index].data as BuildingsUIModel).apply {
                isExpanded = true
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Recommended states are loader, list and error. This moves to error and keeps whatever
     * property list was already stored.
     */
    fun showRecommendedError() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.RECOMMENDED }
        if (index != -1) {
            (propertyDetailItems[index].data as RecommendedPropertiesUiModel).apply {
                showLoader = false
                showError = true
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Stores the loaded properties and clears both the loader and error flags. The list reference
     * is replaced, not copied.
     */
    fun showRecommendedList(properties: List<PropertyInfo>) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.RECOMMENDED }
        if (index != -1) {
            (propertyDetailItems[index].data as RecommendedPropertiesUiModel).apply {
                showLoader = false
                showError = false
                this.recommendedProperties = properties
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Returns to the loading state and keeps the previously stored list.
     */
    fun showRecommendedLoader() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.RECOMMENDED }
        if (index != -1) {
            (propertyDetailItems[index].data as RecommendedPropertiesUiModel).apply {
                showLoader = true
                showError = false
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Refills the list that addAmenitiesView created instead of assigning a new one, so the model
     * keeps the same list instance.
     */
    fun updateAmenities(amenities: List<Amenities>) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.AMENITIES }
        if (index != -1) {
            (propertyDetailItems[index].data as AmenitiesUiModel).apply {
                this.amenities.clear()
                this.amenities.addAll(amenities)
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Refreshes the ADCB calculator flag from the view model along with the area unit, so both
     * stay in sync each time the unit changes.
     */
    fun updateAreaUnit(areaUnit: AreaUnitInfo?) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.HEADER }
        if (index != -1) {
            (propertyDetailItems[index].data as HeaderUiModel).apply {
                isADCBCalculator = viewModel.isADCBCalculator()
                this.areaUnit = areaUnit
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Replaces the whole model instead of changing fields. isChanged is not set here.
     */
    fun updateGuides(list: List<AreaAndBuildingGuides>) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.GUIDES }
        if (index != -1) {
            propertyDetailItems[index].data = GuidesUiModel(list)
            notifyItemChanged(index)
        }
    }

    /**
     * The default is false, so a call without an argument marks the property as inactive.
     */
    fun updateHeader(activeProperty: Boolean = false) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.HEADER }
        if (index != -1) {
            (propertyDetailItems[index].data as HeaderUiModel).apply {
                this.isActiveProperty = activeProperty
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Sets the view type that addLinkedFloorPlanView left as an empty string.
     */
    fun updateLinkedFloorPlanViewType(viewType: String) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.LINKED_FLOOR_PLAN }
        if (index != -1) {
            (propertyDetailItems[index].data as LinkedFloorPlanUiModel).apply {
                this.viewType = viewType
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Assigns the new list reference and flags the model for redraw.
     */
    fun updatePropertyInformation(propertyDetailList: ArrayList<PropertyBuildingDetailsData>) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.PROPERTY_INFORMATION }
        if (index != -1) {
            (propertyDetailItems[index].data as PropertyDetailUIModel).apply {
                this.propertyDetailList = propertyDetailList
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Only rebinds the action buttons, which read their state from the view model they received at
     * creation.
     */
    fun updatePropertyStatus() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.MY_PROPERTY_SECTION_ACTION_BUTTONS }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * Only rebinds the upgrade section, which binds from the view model.
     */
    fun updateQuotaInfo() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.MY_PROPERTY_UPGRADE_PROPERTY }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * Open hook that does nothing in this class. It differs from the three-argument overload below
     * by its leading permitNumber and its defaulted flag.
     */
    open fun updateRegulatoryInformationView(
        permitNumber: String?,
        regulatoryInfo: List<RegulatoryInfo>,
        isPermitRequired: Boolean,
        shouldShowAgencyBlueBtn: Boolean = false
    ) {

    }


    /**
     * Picks the bind path by holder class and casts the payload back to the type its add* method
     * stored. A mismatched or null payload in a plain cast throws an exception. The native ads,
     * popular locations, buildings and commute branches check the type first and skip binding
     * instead. The dividers, trends header and empty holders have no branch.
     */
    override fun onBindViewHolder(holder: PropertyDetailViewHolderBase, position: Int) {
        if (holder is PropertyDetailHeaderViewHolder) {
            val data = propertyDetailItems[position].data as HeaderUiModel
            holder.bind(viewModel, searchQueryModel, data)

            // Tracks the header height through layout passes. Example: the first pass at 300
            // stores 300 and reports it. A later pass at 300 removes the listener. A pass at 360
            // stores and reports 360, and the listener then stays until a pass repeats the stored
            // height. While the height is 0, each pass reports 0 again.
            holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (headerSize == 0) {
                        headerSize = holder.itemView.height
                        headerSizeCallback?.onHeaderSizeAcquired(headerSize)
                    } else {
                        if (holder.itemView.height != headerSize) {
                            headerSize = holder.itemView.height
                            headerSizeCallback?.onHeaderSizeAcquired(headerSize)
                        } else {
                            holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            })
            return
        } else if (holder is PropertyDetailChipsViewHolder) {
            val uiModel = propertyDetailItems[position].data as ChipsUiModel
            holder.bind(uiModel)
        } else if (holder is MyPropertyUpgradePropertyViewHolder) {
            holder.bind(viewModel)
        } else if (holder is MyPropertySectionActionButtons) {
            holder.bind()
        } else if (holder is MyPropertyFinancialConsiderationViewHolder) {
            holder.bind(viewModel.propertyInfo)
        } else if (holder is MyPropertySectionPropertyPerformance) {
            holder.bind(viewModel)
        } else if (holder is PropertyDetailDescriptionViewHolder) {
            val descUIModel = propertyDetailItems[position].data as DescriptionUiModel
            holder.bind(viewModel, descUIModel)
        } else if (holder is PropertyDetailLinkedFloorPlanViewHolder) {
            val linkedFloorPlanUiModel = propertyDetailItems[position].data as LinkedFloorPlanUiModel
            holder.bind(viewModel, linkedFloorPlanUiModel)
        } else if (holder is PropertyDetailHistoryViewHolder) {
            val data = propertyDetailItems[position].data as HistoryUiModel
            holder.bind(data)
        } else if (holder is SimilarTransactionsDpvViewHolder) {
            val model = propertyDetailItems[position].data as SimilarTransactionUIModel
            holder.bind(model)
        } else if (holder is PropertyDetailAmenitiesViewHolder) {
            val amenitiesUIModel = propertyDetailItems[position].data as AmenitiesUiModel
            holder.bind(amenitiesUIModel)
        } else if (holder is PropertyDetailLineChartViewHolder) {
            val lineChartUiModel = propertyDetailItems[position].data as LineChartUiModel
            holder.bind(viewModel, lineChartUiModel)
        } else if (holder is PropertyDetailBarChartViewHolder) {
            val barChartUiModel = propertyDetailItems[position].data as BarChartUiModel
            holder.bind(viewModel, barChartUiModel)
        } else if (holder is PropertyDetailSectionsViewHolder) {
            holder.bind(viewModel)
        } else if (holder is RegulatoryInfoAndReportViewHolder) {
            val regulatoryInfoUIModel = propertyDetailItems[position].data as RegulatoryInfoUIModel
            holder.bind(regulatoryInfoUIModel)
        } else if (holder is PropertyDetailGuidesViewHolder) {
            val guidesUIModel = propertyDetailItems[position].data as GuidesUiModel
            holder.bind(guidesUIModel)
        } else if (holder is PropertyDetailNativeAdsViewHolder) {
            // The ad is bound from the view model's publisher request and propertyInfo; the
            // AdModel only decides whether binding happens.
            if (propertyDetailItems[position].data is AdModel) {
                holder.bind(viewModel.publisherAdRequest, viewModel.propertyInfo)
            }
        } else if (holder is PropertyDetailRecommendedPropertiesViewHolder) {
            val uiModel = propertyDetailItems[position].data as RecommendedPropertiesUiModel
            holder.bind(uiModel)
        } else if (holder is PropertyDetailPopularLocationsViewHolder) {
            if (propertyDetailItems[position].data is PopularLocationsUiModel) {
                val popularLocationsUiModel = propertyDetailItems[position].data as PopularLocationsUiModel
                holder.bind(viewModel, popularLocationsUiModel)
            }
        } else if (holder is PropertyDetailInformationViewHolder) {
            val model = propertyDetailItems[position].data as PropertyDetailUIModel
            holder.bind(model)
        } else if (holder is PropertyDetailValidationViewHolder) {
            val model = propertyDetailItems[position].data as PropertyDetailValidationViewHolder.PropertyDetailUIModel
            holder.bind(model)
        } else if (holder is PropertyDetailBuildingViewHolder) {
            if (propertyDetailItems[position].data is BuildingsUIModel) {
                val buildingsUIModel = propertyDetailItems[position].data as BuildingsUIModel
                holder.bind(buildingsUIModel)
            }
        } else if (holder is PropertyDetailCommuteInfoViewHolder) {
            if (propertyDetailItems[position].data is CommuteInfoUiModel) {
                val commuteInfoUIModel = propertyDetailItems[position].data as CommuteInfoUiModel
                holder.bind(commuteInfoUIModel)
            }
        } else if (holder is ProjectInformationViewHolder) {
            val model = propertyDetailItems[position].data as ProjectInformationModel
            // Language comes from the view model's preference handler on every bind.
            val language = viewModel.preferenceHandler.language
            holder.bind(model, language)
        } else if (holder is PropertyDetailLegacyAgencyViewHolder) {
            val uiModel = propertyDetailItems[position].data as LegacyAgencyUiModel
            holder.bind(viewModel, uiModel)
        } else if (holder is AgentV2ViewHolder) {
            val uiModel = propertyDetailItems[position].data as AgentV2ViewHolder.AgentV2UiModel
            holder.bind(uiModel)
        }
    }

    /**
     * Maps each viewType to a layout and holder, and any type without a branch gets the empty
     * holder. Several branches cast the shared listener to a section-specific interface, which
     * throws during creation if the listener does not implement it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyDetailViewHolderBase {
        val itemView: View
        val viewHolder: PropertyDetailViewHolderBase = if (viewType == PropertyDetailViewEnum.HEADER.type) {
            /* Header Section */
            getPropertyDetailHeaderVH(parent)
        } else if (viewType == PropertyDetailViewEnum.CHIPS.type) {
            /* Chips Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_chips_view, parent, false)
            PropertyDetailChipsViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.DESCRIPTION.type) {
            /* Description Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_description_view, parent, false)
            PropertyDetailDescriptionViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.MY_PROPERTY_UPGRADE_PROPERTY.type) {
            /* Upgrade Property Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.upgrade_your_property_layout, parent, false)
            // Requires the listener to implement UpgradePropertyClickListener.
            MyPropertyUpgradePropertyViewHolder(itemView, listener as UpgradePropertyClickListener)
        } else if (viewType == PropertyDetailViewEnum.MY_PROPERTY_FINANCIAL_COMPLIANCE_CONSIDERATION.type) {
            /* Financial Compliance Consideration Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.financial_consideration_layout, parent, false)
            MyPropertyFinancialConsiderationViewHolder(itemView)
        } else if (viewType == PropertyDetailViewEnum.MY_PROPERTY_SECTION_PROPERTY_PERFORMANCE.type) {
            /* Property Performance Section */
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_property_section_property_performance, parent, false)
            // Requires the listener to implement OnLeadStatsClickListener.
            MyPropertySectionPropertyPerformance(
                itemView,
                listener as OnLeadStatsClickListener
            )
        } else if (viewType == PropertyDetailViewEnum.MY_PROPERTY_SECTION_ACTION_BUTTONS.type) {
            /* Property Actions Buttons Section */
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_property_section_action_buttons, parent, false)
            // The holder also keeps the view model, which is why updatePropertyStatus only needs
            // to trigger a rebind.
            MyPropertySectionActionButtons(
                itemView, viewModel,
                listener as MyPropertySectionActionButtonClickListener
            )
        } else if (viewType == PropertyDetailViewEnum.PROPERTY_INFORMATION.type) {
            /* Property Information Section */
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.property_detail_information_view_holder, parent, false)
            PropertyDetailInformationViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.VALIDATED_INFORMATION.type) {
            /* Validated Information Section */
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.property_detail_validated_info_view_holder, parent, false)
            PropertyDetailValidationViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.LINKED_FLOOR_PLAN.type) {
            /* Floor plan Section */
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.property_detail_linked_floor_plan_view, parent, false)
            // The holder gets a main-looper Handler, and onViewRecycled clears its callbacks
            // through removeAllCallbacks.
            PropertyDetailLinkedFloorPlanViewHolder(itemView, Handler(Looper.getMainLooper()), listener)
        } else if (viewType == PropertyDetailViewEnum.PROPERTY_HISTORY.type) {
            /* Property History Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_price_history, parent, false)
            // isPurposeBuy is read once here, so a change of purpose later does not reach this
            // holder until a new one is created.
            PropertyDetailHistoryViewHolder(itemView, listener, isPurposeBuy)
        } else if (viewType == PropertyDetailViewEnum.BUILDINGS.type) {
            /* Buildings Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_details_building_view, parent, false)
            PropertyDetailBuildingViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.AMENITIES.type) {
            /* Amenities Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_amenities_view, parent, false)
            // The amenity drawable map and the collapsed count are taken from the view model once,
            // at creation.
            PropertyDetailAmenitiesViewHolder(
                itemView,
                viewModel.getAmenityDrawableMap(),
                listener,
                viewModel.collapsedAmenityCount
            )
        } else if (viewType == PropertyDetailViewEnum.BUILDING_AMENITIES_DIVIDER.type) {
            /* Buildings Amenities Section Divider */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_details_trends_divider, parent, false)
            // The building and amenities divider inflates the same layout as the trends divider;
            // both use a holder with no bind branch.
            PropertyDetailEmptyViewHolder(itemView)
        } else if (viewType == PropertyDetailViewEnum.TRENDS_HEADER.type) {
            /* Trends Header Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_trends_header, parent, false)
            PropertyDetailEmptyViewHolder(itemView)
        } else if (viewType == PropertyDetailViewEnum.LINE_CHART.type) {
            /* Line Chart Section*/
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_line_chart, parent, false)
            PropertyDetailLineChartViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.BAR_CHART.type) {
            /* Bar Chart Section*/
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_bar_chart, parent, false)
            PropertyDetailBarChartViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.POPULAR_LOCATIONS.type) {
            /* Popular Locations Section */
            itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.property_detail_popular_locations_view, parent, false)
            // The holder gets no listener and binds only when its payload is a
            // PopularLocationsUiModel.
            PropertyDetailPopularLocationsViewHolder(itemView)
        } else if (viewType == PropertyDetailViewEnum.TRENDS_DIVIDER.type) {
            /* Trends Section Divider */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_details_trends_divider, parent, false)
            PropertyDetailEmptyViewHolder(itemView)
        } else if (viewType == PropertyDetailViewEnum.GUIDES.type) {
            /* Guides Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_guides_view, parent, false)
            PropertyDetailGuidesViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.REGULATORY.type) {
            /* Regulatory Section */
            getRegulatoryInfoAndReportViewHolder(parent)
        } else if (viewType == PropertyDetailViewEnum.SECTIONS.type) {
            /* Sections View */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_sections_view, parent, false)
            PropertyDetailSectionsViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.NATIVE_ADS.type) {
            /* Native Ads Section */
            getNativeAdsViewHolder(parent)
        } else if (viewType == PropertyDetailViewEnum.RECOMMENDED.type) {
            /* Recommended section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_recommended_view, parent, false)
            // isRecommendedV1Enabled is read at creation, so setIsRecommendedV1Enabled must be
            // called before this holder is made.
            PropertyDetailRecommendedPropertiesViewHolder(
                itemView,
                listener,
                isRecommendedV1Enabled
            )
        } else if (viewType == PropertyDetailViewEnum.COMMUTE_INFORMATION.type) {
            /* Commute Info Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_commute_info_view, parent, false)
            PropertyDetailCommuteInfoViewHolder(itemView)
        } else if (viewType == PropertyDetailViewEnum.PROJECT_INFORMATION.type) {
            /* Project Information Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_project_information, parent, false)
            ProjectInformationViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.AGENT_V2.type) {
            /* Agent v2 Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_agent_info, parent, false)
            // The constructor takes the AGENT_V2 payload present at creation time. first throws if
            // no AGENT_V2 entry exists, and the listener must implement AgentSectionClickListener.
            // Binding later passes whatever payload is current.
            AgentV2ViewHolder(
                itemView,
                propertyDetailItems.first { it.pageType == AGENT_V2 }.data as AgentV2UiModel,
                listener as AgentV2ViewHolder.AgentSectionClickListener
            )
        } else if (viewType == PropertyDetailViewEnum.LEGACY_AGENT.type) {
            /* Agent Legacy Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_legacy_agency_view, parent, false)
            PropertyDetailLegacyAgencyViewHolder(itemView, listener)
        } else if (viewType == PropertyDetailViewEnum.SIMILAR_TRANSACTIONS.type) {
            /* Similar Transactions Section */
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_similar_transaction, parent, false)
            // Requires SimilarTransactionDPVClickListener. It also receives isPurposeBuy,
            // propertyInfo and the preference handler, all evaluated once here.
            SimilarTransactionsDpvViewHolder(
                itemView, listener as SimilarTransactionDPVClickListener,
                isPurposeBuy, viewModel.propertyInfo, viewModel.preferenceHandler
            )
        } else {
            // Fallback for every unmatched type, such as TRU_ESTIMATE.
            itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.property_detail_empty_view, parent, false)
            PropertyDetailEmptyViewHolder(itemView)
        }
        return viewHolder
    }

    /**
     * Clears the floor plan holder's pending Handler callbacks before it is reused.
     */
    override fun onViewRecycled(holder: PropertyDetailViewHolderBase) {
        if (holder is PropertyDetailLinkedFloorPlanViewHolder) {
            holder.removeAllCallbacks()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Changes the existing regulatory model in place: isPermitRequired is stored as
     * isPermitNumberValid, and the redirect URL is replaced. addRegulatoryView later keeps these
     * two fields. Does nothing when the section is absent.
     */
    fun updateRegulatoryInformationView(
        regulatoryInfo: List<RegulatoryInfo>,
        isPermitRequired: Boolean,
        permitRedirectUrl: String
    ) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnum.REGULATORY }
        if (index != -1) {
            (propertyDetailItems[index].data as RegulatoryInfoUIModel).apply {
                this.regulatoryInfo = regulatoryInfo
                isPermitNumberValid = isPermitRequired
                this.permitRedirectUrl = permitRedirectUrl
                isChanged = true
            }
            notifyItemChanged(index)
        }
    }

    companion object {
        const val DEFAULT_BUILDING_SIZE = 5
    }
}
