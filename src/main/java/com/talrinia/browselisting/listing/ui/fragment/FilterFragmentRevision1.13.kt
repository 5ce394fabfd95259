package com.talrinia.browselisting.listing.ui.fragment

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionViewRev1
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.PurposeSelectionView
import com.talrinia.browselisting.listing.ui.ResidenceTypeSelectionView
import com.talrinia.browselisting.listing.ui.TruBrokerSortView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.browselisting.ui.AddKeywordsActivityBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.loadingdots.LoadingDots
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.ui.activity.AddCommuteLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.locations.ui.activity.SelectCityActivity
import java.util.ArrayList
import java.util.HashMap

// Excerpt: this file holds one part of the FilterFragmentRevision1 class. This part covers
// the price and area slider updates, the unit title and search count handling, the
// location picker launch, and the empty hooks and accessors for the filter screen.
// Members used here and declared elsewhere in the class:
//   private val numberOfCommutePropertiesObserver: Observer<PropertiesCountInfo?>
//   private val noOfPropertiesObserver: Observer<Int?>
//   private val numberOfProperties: Observer<PropertiesCountInfo?>
//   private fun resetAreaUnitValues()
//   fun getAreaUnitTitleTv(): TextView?
//   fun getMainScroll(): ScrollView?
//   fun getSearchTv(): TextView?
//   fun getThreeDots(): LoadingDots?
open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> :
        BaseFragment<VM, ViewDataBinding>(),
        ScrollToViewListener,
        OnLoadPopularAreaItemData,
        PriceUnitSelectionView.OnPriceUnitInteractionListener,
        AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var purposeSelectionView: PurposeSelectionView? = null
    private var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    private var residenceTypeSelectionView: ResidenceTypeSelectionView? = null
    private var areaSelectionView: AreaSelectionView? = null
    private var areaSelectionViewRev1: AreaSelectionViewRev1? = null
    private var truCheckSelectionView: TruCheckSelectionView? = null
    private var truBrokerSortView: TruBrokerSortView? = null
    var priceSelectionView: PriceSelectionView? = null
    private var searchTv: TextView? = null
    private var areaUnitTitleTv: TextView? = null
    private var tvResetFilters: TextView? = null
    private var threeDots: LoadingDots? = null
    private var toolbar: View? = null
    protected var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()

    /**
     * Set Price selected and values if set
     */
    fun setPriceViews() {
        // The currency falls back to the repository's selected unit when the query model has none
        // or is null.
        priceSelectionView?.apply {
            setPriceSliderRangeEnum(
                    viewModel.getPropertySearchQueryModel(),
                    viewModel.getPropertySearchQueryModel()?.currencyInfo ?: viewModel.currencyRepository.getSelectedCurrencyUnit()
            )
        }
        // The post listener and the real time listener are both attached to the same query model.
        priceSelectionView?.setCustomRangeSeekbarListenerPost(viewModel.propertySearchQueryModel)
        priceSelectionView?.setCustomRangeSeekbarListenerRealTime(viewModel.propertySearchQueryModel)
        // The min and max text listeners use the same currency fallback as the slider range, so
        // typed values and the slider agree on units.
        priceSelectionView?.addMinEditTextChangeListener(viewModel.propertySearchQueryModel, viewModel.getPropertySearchQueryModel()?.currencyInfo
                ?: viewModel.currencyRepository.getSelectedCurrencyUnit(), viewModel.currencyRepository)
        priceSelectionView?.addMaxEditTextChangeListener(viewModel.propertySearchQueryModel, viewModel.getPropertySearchQueryModel()?.currencyInfo
                ?: viewModel.currencyRepository.getSelectedCurrencyUnit(), viewModel.currencyRepository)
        priceSelectionView?.setFocusChangedListenerOnMinMaxEditText(viewModel.propertySearchQueryModel)
    }

    protected open fun updateAreaRangeSlider() {

        // The range is applied and the unit values reset only when this view is set and the view
        // model allows area updates; otherwise the call does nothing.
        if (areaSelectionView != null && viewModel.updateAreaValues()) {
            areaSelectionView?.setAreaRange(viewModel.propertySearchQueryModel, viewModel.areaRepository)
            resetAreaUnitValues()
        }
    }

    protected open fun updateAreaRangeRev1Slider() {

        // Same rule as the non revision slider, applied to the revision 1 area view.
        if (areaSelectionViewRev1 != null && viewModel.updateAreaValues()) {
            areaSelectionViewRev1?.setAreaRange(viewModel.propertySearchQueryModel, viewModel.areaRepository)
            resetAreaUnitValues()
        }
    }

    /**
     * Updates No of properties present on search button
     */
    @SuppressLint("SetTextI18n")
    open fun updateNoOfPropertiesSearchButton() {
        // The smart share flow always shows the fixed label and returns before any observer is
        // attached, so counts never overwrite it.
        if (viewModel.isSmartShareFlow()) {
            getSearchTv()?.text = getString(R.string.show_properties)
            return
        }
        // A resource flag decides whether live counts are shown at all; when it is false the dots
        // are hidden and the static label is set, so no count observers are attached.
        when (resources.getBoolean(R.bool.enable_filter_search_property_count)) {
            true -> {
                // The view model decides whether the new or the old property count observer is used
                if (viewModel.useNewNumberPropertiesObserver()) {
                    // The observer is removed before it is added again, so repeated calls never
                    // stack duplicate observers on the same LiveData.
                    viewModel.numberOfPropertiesLiveData.removeObserver(numberOfProperties)
                    viewModel.numberOfPropertiesLiveData.observe(viewLifecycleOwner, numberOfProperties)
                } else {
                    viewModel.noOfPropertiesLiveData.removeObserver(noOfPropertiesObserver)
                    viewModel.noOfPropertiesLiveData.observe(viewLifecycleOwner, noOfPropertiesObserver)
                }

                // The commute count observer is attached in both branches, next to whichever
                // property count observer the view model picks.
                viewModel.numberOfCommutePropertiesLiveData.removeObserver(numberOfCommutePropertiesObserver)
                viewModel.numberOfCommutePropertiesLiveData.observe(viewLifecycleOwner, numberOfCommutePropertiesObserver)
            }
            else -> {
                showHideDotsAnimation(false)
                getSearchTv()?.text = getString(R.string.show_properties)
            }
        }
    }

    /**
     * Shows or hides three dots animation on search button
     */
    fun showHideDotsAnimation(show: Boolean) {
        // Without the dots view there is nothing to toggle, so the search text is left untouched
        // too.
        if (getThreeDots() == null) {
            return
        }

        // Showing the dots clears the search text so the two do not overlap; hiding them leaves
        // the text alone, and the caller must set it afterwards.
        if (show) {
            getSearchTv()?.text = ""
            getThreeDots()?.visibility = View.VISIBLE
        } else {
            getThreeDots()?.visibility = View.GONE
        }
    }

    /**
     * Shows selected property type
     * @param propertyTypes: List<PropertyTypeInfo>?
     */
    fun updatePropTypeAdapter(propertyTypes: List<PropertyTypeInfo>?) {
        // When no property type is selected, -1 is passed as the selected id.
        val propTypeSelected = viewModel.getPropertySearchQueryModel()?.propertyType?.typeId ?: -1
        propertyTypeSelectionView?.setPropertyTypeData(propTypeSelected, propertyTypes)
    }

    /**
     * Shows a snackbar with the given message
     * @param message: String?
     */
    fun showSnack(message: String?) {
        // The snackbar is skipped when the fragment is not attached to a context.
        if (context != null) {
            AppAlerts.showSnackBarWithoutAction(
                    getMainScroll(), context, message, Toast.LENGTH_SHORT, Gravity.BOTTOM)
        }
    }

    /**
     * Updates area unit title
     */
    @SuppressLint("SetTextI18n")
    open fun updateAreaUnitTitle() {
        // When the view model gives no area unit, neither the title nor the query model changes.
        val areaInfo = viewModel.getAreaUnitForSearch()
        areaInfo?.let { info ->
            getAreaUnitTitleTv()?.text = java.lang.String.format(resources.getString(R.string.filter_unit_lbl),
                    viewModel.getAreaUnitTitle(info))
            // The unit is stored on the query model before the post job runs, so the job sees the
            // new unit.
            viewModel.getPropertySearchQueryModel()?.setAreaInfo(info)
            // The post job runs only when the view model reports that area values should be
            // updated.
            if (viewModel.updateAreaValues()) {
                viewModel.updatePostPropertySearchQueryModelJob()
            }
        }
    }

    open fun updateSelectedAreaUnit(areaUnit: AreaUnitInfo?) {
        // The repository default and the current query model are both set, so later searches and
        // this screen share the unit.
        viewModel.areaRepository.setDefaultSelectedAreaUnit(areaUnit)
        viewModel.getPropertySearchQueryModel()?.setAreaInfo(areaUnit)
    }

    protected open fun resetDownPaymentValues() {

    }

    open fun logClearLocationsEvent(locNames : String){

    }

    open fun logEventOnAgencySelected(selectedAgencies: List<Agency>, interactedFrom: GADataLayerEnums){

    }

    /**
     * Overrides must call super because of the CallSuper annotation.
     */
    @CallSuper
    open fun setPriceSliderAndAreaTiles() {

    }

    fun setPropertyTypeSelectionView(propertyTypeSelectionView: PropertyTypeSelectionView?) {
        this.propertyTypeSelectionView = propertyTypeSelectionView
    }

    protected fun setPurposeSelectionView(purposeSelectionView: PurposeSelectionView?) {
        this.purposeSelectionView = purposeSelectionView
    }

    protected fun setResidenceTypeSelectionView(residenceTypeSelectionView: ResidenceTypeSelectionView?) {
        this.residenceTypeSelectionView = residenceTypeSelectionView
    }

    protected open fun setUiForPurpose(model: PropertySearchQueryModel?) {
        // The off plan purpose resource flag is read on every call and passed with the bold
        // setting from the view model.
        purposeSelectionView?.setUIForPurpose(model, viewModel.isSelectionBold(), resources.getBoolean(R.bool.is_off_plan_purpose_enabled))
    }

    protected open fun onPropertySearchQueryModelUpdated() {

    }

    protected fun setToolbar(toolbar: View?) {
        this.toolbar = toolbar
    }

    protected fun setTruCheckSelectionView(truCheckSelectionView: TruCheckSelectionView?) {
        this.truCheckSelectionView = truCheckSelectionView
    }

    protected fun setTruBrokerSortView(truBrokerSortView: TruBrokerSortView?) {
        this.truBrokerSortView = truBrokerSortView
    }

    open fun setSearchTv(searchTv: TextView?) {
        this.searchTv = searchTv
    }

    open fun setThreeDots(threeDots: LoadingDots?) {
        this.threeDots = threeDots
    }

    open fun setTvResetFilters(tvResetFilters: TextView?) {
        this.tvResetFilters = tvResetFilters
    }

    // Getters
    open fun roomId() = 0

    private fun onResetClickFilters() {

    }

    open fun onResetFilters() {

    }

    open fun handleDownPaymentVisibility(isVisible: Boolean) {

    }

    protected open fun resetOffPlanFilters() {

    }

    open fun toggleOffPlanFilters(isVisible: Boolean) {

    }

    open fun toggleOffPlanFilters() {

    }

    open fun showHideProjectsTab(isVisible: Boolean) {

    }

    private fun openLocationActivity() {
        val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()

        // Multiple locations can be picked; the current and excluded locations are passed in so
        // the picker opens with them selected.
        AddLocationActivityRevision1.IntentBuilder()
                .isSingleSelection(false)
                .isShowPropertyCount(resources.getBoolean(R.bool.is_show_property_count))
                .view(null, true, requireActivity())
                .propertySearchQueryModel(propertySearchQueryModel)
                .selectedCity(viewModel.selectedCity)
                .selectedLocations(propertySearchQueryModel?.locationList as ArrayList<LocationInfo>?)
                .excludedLocations(propertySearchQueryModel?.excludedLocationsList as ArrayList<LocationInfo>?)
                .requestCode(300)
                .isExcludingLocations(viewModel.excludedLocationsCount() > 0)
                .showExcludeLocationCell(true)
                .locationTypesToShow(viewModel.locationTypesToShow as ArrayList<Int>)
                .locationPurpose(viewModel.locationPurpose)
                .fromScreen("filter_search")
                .start(this.requireActivity(), 300, requireContext(),
                        getAddLocationRev1ClassName())
    }

    private fun shouldShowCbsOnboarding() = false

    // Open Activity Callbacks

    open fun onLocationOpen() {}

    open fun onPropertyTypeSelected(propertyType: PropertyTypeInfo?) {}

    open fun onPropertyPurposeSelected() {}

    // Common Callbacks, empty unless a subclass needs them
    open fun onBedFilterSelected() {}

    open fun onBathFilterSelected() {}

    open fun onAgencyScreenOpen() {}

    open fun onTravelTimeInfoClicked() {}

    open fun onShowResult() {}

    open fun onAdvanceFilterSelected() {}

    open fun onKeywordFilterAdded(input: String) {}

    open fun onAgencyRemoved(agency: Agency) {}

    open fun onAgencyCleared() {}

    open fun onAgencySelected(agencies: List<Agency>) {}

    open fun onCommuteLocationSelected(commuteLocationEnum: CommuteLocationEnum, locationName: String) {}

    open fun onCommuteSearchToggled(enable: Boolean) {}

    open fun onCommuteTravelTimeSelected(selectedTime: Int) {}

    open fun onPreviousAppliedFilterBottomSheetShown() {}

    open fun onApplyPreviousAppliedFilters() {}

    open fun onDismissPreviousAppliedFiltersBottomSheet() {}

    open fun navigateBackToHome() {}

    open fun logFilterChangedEvent(hashMapOfEvents: HashMap<FiltersNameEnum, String>) {}

    // Class names, open for subclasses to override
    open fun getAddLocationClassName(): Class<out AddLocationActivity<*>> = AddLocationActivity::class.java

    open fun getAddLocationRev1ClassName(): Class<out AddLocationActivityRevision1<*>> = AddLocationActivityRevision1::class.java

    open fun getAddKeyWordsActivityClass(): Class<out AddKeywordsActivityBase<*>> = AddKeywordsActivityBase::class.java

    open fun getAddCommuteLocationActivityClassName(): Class<out AddCommuteLocationActivity<*>> = AddCommuteLocationActivity::class.java

    open fun getAddAgencyRevision1Class(): Class<out AddAgencyActivityRevision1<*>> = AddAgencyActivityRevision1::class.java

    open fun getSelectCityClassName(): Class<out SelectCityActivity<*>> = SelectCityActivity::class.java

    /**
     * The unchecked cast returns the base view model class for any VM type argument, so subclasses
     * using a narrower VM need to override this.
     */
    override fun getViewModel(): Class<VM> = SearchResultsViewModelBase::class.java as Class<VM>

    override fun onPopularAreaItemDataChanged(popularAreaItemList: HashMap<String, ArrayList<PopularAreaRangeItem>>?) {

    }

    /**
     * Returning true means this fragment does not use view binding.
     */
    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    override fun isToUseActivityContext() = true

    companion object {
        /**
         * The tag is taken from FilterFragment, not from this class.
         */
        val TAG: String = FilterFragment::class.java.simpleName
    }
}
