/*
 * Backs a RecyclerView that shows a property detail page as one list of section rows, each row
 * holding a section type and a data model. Screens call the add, update and show methods as data
 * arrives, and addView places each section where the configured order puts it. addView also drops
 * sections that the order leaves out, and it updates a section in place if that section is already
 * present. The create and bind callbacks map each row's type to its layout and holder. They then
 * bind the holder from the shared view model, from the row's own model, or from both. All mutators
 * change the shared item list and then send the matching notify call, so they belong on the thread
 * that drives the RecyclerView.
 */
package com.talrinia.browselisting.detailrevision2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.model.PropertyDetailDataModelRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.detailrevision2.listeners.PropertyDetailRevision2ItemClickListener
import com.talrinia.browselisting.detailrevision2.viewholders.AgencyInfoViewHolderRevision2
import com.talrinia.browselisting.detailrevision2.viewholders.LocationNearbyViewHolderRevision2
import com.talrinia.browselisting.detailrevision2.viewholders.PriceTrendsViewHolderRevision2
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailFeaturesAmenitiesViewHolderRevision2
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailHeaderViewHolderRevison2
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailRecommendedPropertiesViewHolderRevision2
import com.talrinia.browselisting.detailrevision2.viewholders.PropertyDetailsViewHolderRevision2
import com.talrinia.browselisting.detailrevision2.viewholders.QuickQueryWhatsappCTAViewHolder
import com.talrinia.browselisting.detailrevision2.viewholders.ReportPropertyViewHolderRevision2
import com.talrinia.browselisting.detailrevision2.viewholders.ZameenToolsViewHolderRevision2
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.model.ui.AdInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The order array is both a whitelist and a sort key: a section whose type is not in it is never
 * added, and sections appear in the order given by their first position in it. The listener is
 * handed to every holder, and onCreateViewHolder casts it to several holder-specific interfaces.
 */
open class PropertyDetailRevision2Adapter(private var searchQueryModel: PropertySearchQueryModel?,
                                          private var viewModel: DetailActivityViewModelBase,
                                          private var order: Array<PropertyDetailViewEnumRevision2>,
                                          private var listener: PropertyDetailRevision2ItemClickListener,
                                          private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds at most one row per section type, because addView updates an existing row of a type
     * instead of adding a second one. When every insert goes through addView, the rows stay sorted
     * by their position in order.
     */
    protected val propertyDetailItems = ArrayList<PropertyDetailDataModelRevision2>()

    /**
     * The row's UI model wraps the area unit info and the search query. The header holder also
     * reads the view model when bound.
     */
    fun addHeaderView(amenities: AreaUnitInfo?, model: PropertySearchQueryModel?) {
        addView(PropertyDetailViewEnumRevision2.HEADER, PropertyDetailHeaderViewHolderRevison2.HeaderUiModel(amenities, model))
    }

    /**
     * Starts with an empty, collapsed amenities list. updateAmenities fills the list in place, and
     * showMoreAmenities or showLessAmenities toggles it.
     */
    fun addAmenitiesView() {
        addView(PropertyDetailViewEnumRevision2.FEATURES_AND_AMENITIES, PropertyDetailFeaturesAmenitiesViewHolderRevision2.AmenitiesUiModel(ArrayList(), false))
    }

    fun addLocationNearby(propertyInfo : AdInfo) {
        addView(PropertyDetailViewEnumRevision2.LOCATION_NEARBY, LocationNearbyViewHolderRevision2.LocationNearbyDataModel(propertyInfo))
    }

    fun addZameenTools(propertyInfo: AdInfo, model: PropertySearchQueryModel?, tag: String? = null) {
        addView(PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS, ZameenToolsViewHolderRevision2.ZameenToolsDataModel(propertyInfo, model, tag))
    }

    fun addAgencyInfo(propertyInfo : AdInfo) {
        addView(PropertyDetailViewEnumRevision2.AGENCY_INFO, AgencyInfoViewHolderRevision2.AgencyInfoDataModel(propertyInfo))
    }

    /**
     * The preference handler is taken from the view model passed here, not from the one given to
     * the constructor.
     */
    fun addRecommendedPropertiesView(showLoader: Boolean, showError: Boolean, recommendedProperties: List<PropertyInfo>, mAdapter: MultiViewListingAdapter?, viewModel: DetailActivityViewModelBase) {
        addView(PropertyDetailViewEnumRevision2.RECOMMENDED, PropertyDetailRecommendedPropertiesViewHolderRevision2.RecommendedPropertiesUiModel(showLoader, showError, recommendedProperties, mAdapter, viewModel.preferenceHandler))
    }

    /**
     * The new price trends model always starts with isLoaded set to false.
     */
    fun addPriceTrendsView(propertyInfo: AdInfo, searchQueryModel: PropertySearchQueryModel?, priceIndexData: PriceTrends?, showLoader: Boolean, showError: Boolean) {
        addView(PropertyDetailViewEnumRevision2.PRICE_TRENDS, PriceTrendsViewHolderRevision2.PriceTrendsDataModel(propertyInfo, searchQueryModel, priceIndexData, showLoader, showError, false))
    }

    fun addReportPropertyViewHolder() {
        addView(PropertyDetailViewEnumRevision2.REPORT_PROPERTY, ReportPropertyViewHolderRevision2.ReportPropertyDataModel())
    }

    fun addPropertyDetails(propertyInfo: AdInfo, isCheckPremiumStatus: Boolean, isQueryAlreadySent: Boolean) {
        addView(PropertyDetailViewEnumRevision2.PROPERTY_DETAILS, PropertyDetailsViewHolderRevision2.PropertyDetailsDataModel(propertyInfo, isCheckPremiumStatus, isQueryAlreadySent))
    }

    fun addQuickQueryCTA(properrtInfo : AdInfo) {
        addView(PropertyDetailViewEnumRevision2.QUICK_QUERY_CTA, QuickQueryWhatsappCTAViewHolder.QuickQueryDataModel(properrtInfo))
    }

    /**
     * These hooks do nothing here. A subclass can override them to add its own section types
     * through addView.
     */
    open fun addUpdateUpgradeCreditsView(propertyInfo: AdInfo, actualPropertySearchQueryModel: PropertySearchQueryModel?,
                                    shouldShow : Boolean, actionType : String?) {

    }

    open fun addQuotaAvailabilityViewHolder(adInfo : AdInfo, isFree: Boolean) {

    }

    open fun addAdPerformanceView(propertyInfo: AdInfo, searchQueryModel: PropertySearchQueryModel?) {

    }


    /**
     * Adds a section or refreshes it. Calls for types missing from order are ignored. If a row of
     * the type exists, null data keeps the old model and still sends a change notification. If no
     * row exists, the new row is stored with whatever data is passed, including null.
     */
    protected fun addView(type: PropertyDetailViewEnumRevision2, data: Any?) {
        if (order.contains(type)) {

            val index = propertyDetailItems.indexOfFirst { it.pageType == type }
            if (index != -1) {
                if (data != null) {
                    propertyDetailItems[index].data = data
                }
                notifyItemChanged(index)
            } else {
                // Insert position = number of existing items that come earlier in the configured order
                val finalIndex = propertyDetailItems.count {
                    // Example: order is [HEADER, PROPERTY_DETAILS, FEATURES_AND_AMENITIES,
                    // PRICE_TRENDS] and the list holds HEADER and PRICE_TRENDS. Adding
                    // FEATURES_AND_AMENITIES, at position 2, counts HEADER (0 < 2) but not
                    // PRICE_TRENDS (3 < 2 fails), so it is inserted at index 1.
                    order.indexOfFirst { item -> item == it.pageType } < order.indexOfFirst { item ->
                        item == type
                    }
                }
                propertyDetailItems.add(finalIndex, PropertyDetailDataModelRevision2(type, data))
                // The notification uses the same index as the list insert, so the RecyclerView
                // shifts the later rows down by one.
                notifyItemInserted(finalIndex)
            }
        }
    }

    /**
     * True once addView has put a row of this type in the list, and false again after removeView
     * takes it out.
     */
    fun containsView(type: PropertyDetailViewEnumRevision2): Boolean {
        return propertyDetailItems.any { it.pageType == type }
    }


    /********************Remove***************/
    fun removeAmenitiesView() {
        // Each remove method below calls removeView, which does nothing if the section is absent.
        // Calling it twice is harmless.
        removeView(PropertyDetailViewEnumRevision2.FEATURES_AND_AMENITIES)
    }

    fun removeZameenToolsView() {
        removeView(PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS)
    }

    /**
     * These removal hooks also do nothing here. They pair with the add hooks above for subclasses
     * that override both.
     */
    open fun removeUpgradeCreditsView() {

    }

    open fun removeQuotaAvailabilityViewHolder() {

    }

    open fun removeAdPerformanceView() {

    }

    fun removePropertyAgencyView() {
        removeView(PropertyDetailViewEnumRevision2.AGENCY_INFO)
    }

    fun removeQuickQueryWhatsappView() {
        removeView(PropertyDetailViewEnumRevision2.QUICK_QUERY_CTA)
    }

    fun removePropertyDetailHeaderView() {
        removeView(PropertyDetailViewEnumRevision2.HEADER)
    }

    fun removeLocationAndNearbyView() {
        removeView(PropertyDetailViewEnumRevision2.LOCATION_NEARBY)

    }

    fun removeRecommendedPropertiesView() {
        removeView(PropertyDetailViewEnumRevision2.RECOMMENDED)
    }

    fun removePriceTrendsView() {
        removeView(PropertyDetailViewEnumRevision2.PRICE_TRENDS)
    }

    fun removePropertyDetailView() {
        removeView(PropertyDetailViewEnumRevision2.PROPERTY_DETAILS)
    }

    fun removeReportPropertyView() {
        removeView(PropertyDetailViewEnumRevision2.REPORT_PROPERTY)
    }

    /**
     * Removes only the first row of the type. Because addView keeps one row per type, this clears
     * the section entirely. The remove notification uses the index the row had before removal.
     */
    protected open fun removeView(type: PropertyDetailViewEnumRevision2) {
        if (propertyDetailItems.any { it.pageType == type }) {
            val index = propertyDetailItems.indexOfFirst { it.pageType == type }
            propertyDetailItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**********************Common View Methods******************************/
    open fun getIndexInListofView(type: PropertyDetailViewEnumRevision2): Int {
        // Returns 0 when the section is absent, which is the same value as a real row at the top.
        // A caller that scrolls to this index lands on the first row in that case.
        return if (propertyDetailItems.any { it.pageType == type }) {
            propertyDetailItems.indexOfFirst { it.pageType == type }
        } else {
            0
        }
    }

    /**
     * Redraws a section without changing its data, and does nothing if the section was never
     * added.
     */
    open fun notifyAdapterItemChanged(type: PropertyDetailViewEnumRevision2) {
        if (propertyDetailItems.any { it.pageType == type }) {
            val index = propertyDetailItems.indexOfFirst { it.pageType == type }
            notifyItemChanged(index)
        }
    }

    /************************Amenities Functions*****************************/
    fun showMoreAmenities() {
        // Marks the amenities model expanded and redraws that row. The cast needs the row's data
        // to be an AmenitiesUiModel, as addAmenitiesView stores it. A row added with other or null
        // data would make the cast throw.
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.FEATURES_AND_AMENITIES }
        if (index != -1) {
            val data = propertyDetailItems[index].data as PropertyDetailFeaturesAmenitiesViewHolderRevision2.AmenitiesUiModel
            data.isExpanded = true
            notifyItemChanged(index)
        }
    }

    /**
     * Does the reverse of showMoreAmenities: the same lookup and cast, with isExpanded cleared.
     * Does nothing when there is no amenities row.
     */
    fun showLessAmenities() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.FEATURES_AND_AMENITIES }
        if (index != -1) {
            val data = propertyDetailItems[index].data as PropertyDetailFeaturesAmenitiesViewHolderRevision2.AmenitiesUiModel
            data.isExpanded = false
            notifyItemChanged(index)
        }
    }

    /**
     * Replaces the contents of the existing amenities list in place instead of swapping the list
     * object. An empty input leaves the section showing no amenities. It does not remove the row.
     */
    fun updateAmenities(amenities: List<Amenities>) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.FEATURES_AND_AMENITIES }
        if (index != -1) {
            val data = propertyDetailItems[index].data as PropertyDetailFeaturesAmenitiesViewHolderRevision2.AmenitiesUiModel
            // Clearing first means repeated updates replace the items instead of piling them up.
            data.amenities.clear()
            data.amenities.addAll(amenities)
            notifyItemChanged(index)
        }
    }

    /**
     * Trends of the listing's localities have arrived together with their locations; the tools
     * row, which links to the trends, is redrawn. Nothing happens if that row was never added.
     */
    fun updateTrends(trends: HashMap<String, ArrayList<Trend>>, locations: Any?) {
        notifyAdapterItemChanged(PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS)
    }

    /*********************Recommended Properties Functions************************/
    fun showRecommendedError() {
        // The recommended section has three exclusive states set by these methods: loader, error,
        // or list. Each method sets both flags explicitly, so no two states show at once.
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.RECOMMENDED }
        if (index != -1) {
            val data = propertyDetailItems[index].data
            (data as PropertyDetailRecommendedPropertiesViewHolderRevision2.RecommendedPropertiesUiModel).showLoader = false
            data.showError = true
            notifyItemChanged(index)
        }
    }

    /**
     * Shows the given properties and clears both the loader and the error flags. The list
     * reference is stored as given, not copied.
     */
    fun showRecommendedList(properties: List<PropertyInfo>) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.RECOMMENDED }
        if (index != -1) {
            val data = propertyDetailItems[index].data
            (data as PropertyDetailRecommendedPropertiesViewHolderRevision2.RecommendedPropertiesUiModel).showLoader = false
            data.showError = false
            data.recommendedProperties = properties
            notifyItemChanged(index)
        }
    }

    /**
     * Turns the loader on and the error off, and keeps the previous property list in the model.
     */
    fun showRecommendedLoader() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.RECOMMENDED }
        if (index != -1) {
            val data = propertyDetailItems[index].data
            (data as PropertyDetailRecommendedPropertiesViewHolderRevision2.RecommendedPropertiesUiModel).showLoader = true
            data.showError = false
            notifyItemChanged(index)
        }
    }

    /*********************Price Trend Functions************************/
    fun showPriceTrendsError() {
        // Shows the error state and clears the loader. Each price trends state setter also clears
        // isLoaded.
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.PRICE_TRENDS }
        if (index != -1) {
            val data = propertyDetailItems[index].data
            (data as PriceTrendsViewHolderRevision2.PriceTrendsDataModel).showLoader = false
            data.showError = true
            data.isLoaded = false
            notifyItemChanged(index)
        }
    }

    /**
     * Shows the loader and clears the error and isLoaded flags. Does nothing when the section is
     * absent.
     */
    fun showPriceTrendsLoader() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.PRICE_TRENDS }
        if (index != -1) {
            val data = propertyDetailItems[index].data
            (data as PriceTrendsViewHolderRevision2.PriceTrendsDataModel).showLoader = true
            data.showError = false
            data.isLoaded = false
            notifyItemChanged(index)
        }
    }

    /**
     * Keeps the price trends section only when there is at least one index value. For example,
     * null data or an empty indexValues list removes the row. Non-empty data updates the existing
     * row in place, or adds a new row through addView when none exists, and addView still respects
     * the order whitelist.
     */
    fun updatePriceTrends(propertyInfo: AdInfo?, searchQueryModel: PropertySearchQueryModel?, priceIndexData: PriceTrends?, loader: Boolean, error: Boolean) {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.PRICE_TRENDS }
        // The loader and error flags passed in are copied into the model unchanged. This method
        // does not force them to be mutually exclusive.
        if (priceIndexData != null && priceIndexData.indexValues.isNotEmpty()) {
            if (index != -1) {
                val data = propertyDetailItems[index].data
                (data as PriceTrendsViewHolderRevision2.PriceTrendsDataModel).propertyInfo = propertyInfo
                data.propertySearchQueryModel = searchQueryModel
                data.priceIndexData = priceIndexData
                data.showError = error
                data.showLoader = loader
                data.isLoaded = false
                notifyItemChanged(index)
            } else {
                addView(PropertyDetailViewEnumRevision2.PRICE_TRENDS, PriceTrendsViewHolderRevision2.PriceTrendsDataModel(propertyInfo, searchQueryModel, priceIndexData, loader, error, false))
            }
        } else {
            removeView(PropertyDetailViewEnumRevision2.PRICE_TRENDS)
        }
    }

    /**
     * Sets the same flags as showPriceTrendsError: loader off, error on, isLoaded cleared. Then it
     * redraws the row. It returns nothing.
     */
    fun isPriceTrendsVisible() {
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.PRICE_TRENDS }
        if (index != -1) {
            val data = propertyDetailItems[index].data
            (data as PriceTrendsViewHolderRevision2.PriceTrendsDataModel).showLoader = false
            data.showError = true
            data.isLoaded = false
            notifyItemChanged(index)
        }
    }

    /*****Property Details View*****/
    fun showDescriptionError() {
        // Clears the loader and sets the error flag on the property details model. The cast needs
        // that row's data to be a PropertyDetailsDataModel.
        val index = propertyDetailItems.indexOfFirst { it.pageType == PropertyDetailViewEnumRevision2.PROPERTY_DETAILS }
        if (index != -1) {
            val data = propertyDetailItems[index].data
            (data as PropertyDetailsViewHolderRevision2.PropertyDetailsDataModel).showLoader = false
            data.showError = true
            notifyItemChanged(index)
        }
    }

    /********Overriden Methods********/
    override fun getItemViewType(position: Int): Int {
        // The enum's integer type is the view type, so onCreateViewHolder below must match against
        // these same values.
        return propertyDetailItems[position].pageType.type
    }

    /**
     * Each branch inflates its own layout without attaching it to the parent, which leaves
     * attachment to RecyclerView. Most branches cast the listener to a holder-specific interface.
     * A listener that does not implement that interface throws ClassCastException when the first
     * such row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PropertyDetailViewEnumRevision2.HEADER.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_detail_header_view_revision_2, parent, false)
                PropertyDetailHeaderViewHolderRevison2(view, listener, context)
            }
            PropertyDetailViewEnumRevision2.QUICK_QUERY_CTA.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_detail_quick_query_cta_revision_2, parent, false)
                QuickQueryWhatsappCTAViewHolder(view, listener)
            }
            PropertyDetailViewEnumRevision2.PROPERTY_DETAILS.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_details_view_revision_2, parent, false)
                // Property details, location, tools, agency, price trends and report holders each
                // need the listener to also implement their click interface.
                PropertyDetailsViewHolderRevision2(view, context, listener as PropertyDetailsViewHolderRevision2.PropertyDetailsClickListener)
            }
            PropertyDetailViewEnumRevision2.FEATURES_AND_AMENITIES.type -> {
                PropertyDetailFeaturesAmenitiesViewHolderRevision2(LayoutInflater.from(parent.context).inflate(R.layout.layout_features_and_amenities_revision_2, parent, false), viewModel, listener)
            }
            PropertyDetailViewEnumRevision2.PROPERTY_DETAILS.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_details_view_revision_2, parent, false)
                PropertyDetailsViewHolderRevision2(view, context, listener as PropertyDetailsViewHolderRevision2.PropertyDetailsClickListener)
            }
            PropertyDetailViewEnumRevision2.LOCATION_NEARBY.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_detail_location_nearby_view_revision_2, parent, false)
                LocationNearbyViewHolderRevision2(view, listener as LocationNearbyViewHolderRevision2.LocationNearbyClickListener)
            }
            PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_details_zameen_tools_view_revision_2, parent, false)
                ZameenToolsViewHolderRevision2(view, listener as ZameenToolsViewHolderRevision2.ZameenToolsClickListener)
            }
            PropertyDetailViewEnumRevision2.AGENCY_INFO.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_detail_agency_info_view_revision_2, parent, false)
                AgencyInfoViewHolderRevision2(view, context,listener as AgencyInfoViewHolderRevision2.AgencyInfoClickListener)
            }
            PropertyDetailViewEnumRevision2.PRICE_TRENDS.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_detail_price_trends_revision_2, parent, false)
                PriceTrendsViewHolderRevision2(view, context, listener as PriceTrendsViewHolderRevision2.PriceTrendsListener)
            }

            PropertyDetailViewEnumRevision2.RECOMMENDED.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_detail_recommended_view_rev_2, parent, false)
                PropertyDetailRecommendedPropertiesViewHolderRevision2(view, listener)
            }
            PropertyDetailViewEnumRevision2.REPORT_PROPERTY.type -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_report_property_revision_2, parent, false)
                ReportPropertyViewHolderRevision2(view, listener as ReportPropertyViewHolderRevision2.ReportPropertyClickListener)
            }
            else -> {
                // Any unmatched view type falls back to the header layout and holder. Rows of
                // types that no branch handles still get a holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.property_detail_header_view_revision_2, parent, false)
                PropertyDetailHeaderViewHolderRevison2(view, listener, context)
            }
        }
    }

    /**
     * Counts rows in the list, so sections left out by the order, or never added, take no space.
     */
    override fun getItemCount(): Int {
        return propertyDetailItems.size
    }

    /**
     * Picks the bind call by holder class, not by view type. Some holders read only the shared
     * view model, and others also take the row's model. Holders without a branch here, such as the
     * report row, get no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PropertyDetailHeaderViewHolderRevison2) {
            // The header binds only when the view model has ad info. Otherwise the holder is left
            // as it is, and a row whose data is not a HeaderUiModel is logged to Crashlytics
            // instead of bound.
            if (viewModel.adInfo != null) {
                if (propertyDetailItems[position].data is PropertyDetailHeaderViewHolderRevison2.HeaderUiModel) {
                    holder.bind(viewModel, propertyDetailItems[position].data as PropertyDetailHeaderViewHolderRevison2.HeaderUiModel)
                } else FirebaseCrashlytics.getInstance()
                        .log("Logging  PriceTrendsViewHolderRevision2 holder "+holder+" "+holder.javaClass)
            }
        } else if (holder is QuickQueryWhatsappCTAViewHolder) {
            // The quick query, property details, location and agency holders bind from the view
            // model alone. Their row models are not passed to them here.
            holder.bind(viewModel)
        } else if (holder is PropertyDetailFeaturesAmenitiesViewHolderRevision2) {
            holder.bind(propertyDetailItems[position].data as PropertyDetailFeaturesAmenitiesViewHolderRevision2.AmenitiesUiModel)
        } else if (holder is PropertyDetailsViewHolderRevision2) {
            holder.bind(viewModel)
        } else if (holder is LocationNearbyViewHolderRevision2) {
            holder.bind(viewModel)
        } else if (holder is ZameenToolsViewHolderRevision2) {
            holder.bind(viewModel, propertyDetailItems[position].data as ZameenToolsViewHolderRevision2.ZameenToolsDataModel)
        } else if (holder is AgencyInfoViewHolderRevision2) {
            holder.bind(viewModel)
        } else if (holder is PriceTrendsViewHolderRevision2) {
            // The type check guards against a price trends row whose data is another type or null.
            // Such a row is logged rather than cast, so it cannot throw.
            if (propertyDetailItems[position].data is PriceTrendsViewHolderRevision2.PriceTrendsDataModel) {
                holder.bind(viewModel, propertyDetailItems[position].data as PriceTrendsViewHolderRevision2.PriceTrendsDataModel)
            } else FirebaseCrashlytics.getInstance()
                    .log("Logging  PriceTrendsViewHolderRevision2 holder "+holder+" "+holder.javaClass)

        } else if (holder is PropertyDetailRecommendedPropertiesViewHolderRevision2) {
            // Binds the recommended holder from its row model, which carries the loader and error
            // flags and the property list set by the show methods.
            holder.bind(propertyDetailItems[position].data as PropertyDetailRecommendedPropertiesViewHolderRevision2.RecommendedPropertiesUiModel)
        }

    }

}
