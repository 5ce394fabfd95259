package com.talrinia.browselisting.listing.ui.fragment

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.browselisting.ui.AddKeywordsActivityBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.locations.ui.activity.SelectCityActivity
import com.google.android.flexbox.FlexboxLayout
import com.nex3z.flowlayout.FlowLayout
import java.util.ArrayList
import java.util.HashMap

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData,
        PriceUnitSelectionView.OnPriceUnitInteractionListener,
        AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var fbSliderTicks: FlexboxLayout? = null

    companion object {
        val TAG = FilterFragment::class.java.simpleName

    }

    /**
     * Holds filter names mapped to values; the open logging hooks take a map of the same shape.
     */
    private var hashMapOfEvents = HashMap<FiltersNameEnum, String>()

    open fun launchMapActivity(v: View) {
    }

    open fun updateLocationSection(isShow: Boolean) {

    }

    open fun resetParentPropertyTypeTab(position: Int) {}

    /**
     * This function is created to update slider ticks when range is changed
     */
    fun updateSliderTicks(progress: Int) {
        // Each tick covers 15 units of progress and floorDiv rounds down, so progress 0..14 lights
        // tick 0 and progress 45 lights ticks 0 through 3; ticks light from index 0 even at zero
        // progress.
        var activeTicksCount = Math.floorDiv(progress, 15)//15->range

        // Does nothing while fbSliderTicks is null, so calling this before the tick layout is
        // assigned leaves all ticks untouched.
        fbSliderTicks?.children?.let {
            it.withIndex().forEach { (index, view) ->
                if (index <= activeTicksCount) {
                    view.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.filter_travel_time_tick_active_color)
                }
            }
        }

        // Walks back from the last child and turns every tick above activeTicksCount inactive, so
        // together with the loop above each child ends with exactly one tint; with no ticks or a
        // null layout, i starts at -1 and the loop never runs.
        var i = (fbSliderTicks?.childCount ?: 0) - 1
        while (i >= (activeTicksCount + 1)) {
            val viewChild = fbSliderTicks?.getChildAt(i)
            viewChild?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.filter_travel_time_tick_inactive_color)
            i--
        }
    }

    open fun bedsBathGirdView(checkBox: CheckBox, positionClicked: Int) {
    }

    /**
     * The getters below return the base screen classes; subclasses override them to launch their
     * own variants of those screens.
     */
    open fun getAddAgencyClass(): Class<out AddAgencyActivity> {
        return AddAgencyActivity::class.java

    }

    open fun getAddAgencyRevision1Class(): Class<out AddAgencyActivityRevision1<*>> {
        return AddAgencyActivityRevision1::class.java
    }

    open fun getSelectCityClassName(): Class<out SelectCityActivity<*>> {
        return SelectCityActivity::class.java
    }

    open fun getAddLocationClassName(): Class<out AddLocationActivity<*>> {
        return AddLocationActivity::class.java
    }
    open fun getAddLocationRev1ClassName(): Class<out AddLocationActivityRevision1<*>> {
        return AddLocationActivityRevision1::class.java
    }

    open fun getAddKeyWordsActivityClass(): Class<out AddKeywordsActivityBase<*>> {
        return AddKeywordsActivityBase::class.java
    }

    /**
     * Open add location activity for changing the selection or to clear it.
     */
    private fun openLocationActivity(view: FlowLayout) {
        // The boolean resource picks which location screen opens; both branches pass the same
        // selection, exclusion and request code 300, so results come back through the same request
        // code either way.
        if (resources.getBoolean(R.bool.is_open_add_location_rev1)) {
            AddLocationActivityRevision1.IntentBuilder()
                    .isSingleSelection(false)
                    .isShowPropertyCount(resources.getBoolean(R.bool.is_show_property_count))
                    .view(view, true, requireActivity())
                    .propertySearchQueryModel(viewModel.getPropertySearchQueryModel())
                    .selectedCity(viewModel.selectedCity)
                    .selectedLocations(viewModel.propertySearchQueryModel?.getLocationList() as java.util.ArrayList<LocationInfo>?)
                    .excludedLocations(viewModel.propertySearchQueryModel?.excludedLocationsList as java.util.ArrayList<LocationInfo>?)
                    .requestCode(300)
                    .isExcludingLocations(viewModel.excludedLocationsCount() > 0)
                    .showExcludeLocationCell(true)
                    .locationTypesToShow(viewModel.locationTypesToShow as java.util.ArrayList<Int>)
                    .locationPurpose(viewModel.locationPurpose)
                    .fromScreen("filter_search")
                    .start(requireActivity(), 300, requireContext(), getAddLocationRev1ClassName())
        } else {
            // The context is cast straight to Activity, so this branch needs the fragment attached
            // to an activity host.
            AddLocationActivity.open(
                (context as Activity),
                false,
                resources.getBoolean(R.bool.is_show_property_count),
                view,
                viewModel.propertySearchQueryModel,
                viewModel.selectedCity,
                viewModel.propertySearchQueryModel?.getLocationList() as java.util.ArrayList<LocationInfo>?,
                viewModel.propertySearchQueryModel?.excludedLocationsList as java.util.ArrayList<LocationInfo>?,
                300,
                viewModel.excludedLocationsCount() > 0,
                true,
                getAddLocationClassName(),
                viewModel.locationTypesToShow,
                viewModel.locationPurpose,
                "filter_search")
        }
    }

    override fun getViewModel(): Class<VM> {
        // Returns the base view model class under an unchecked cast to Class<VM>; subclasses typed
        // with a narrower VM need to override this to get their own view model.
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    /**
     * Asks the base fragment to scope the view model to the hosting activity, so this fragment
     * shares that state with the activity.
     */
    override fun isToUseActivityContext(): Boolean {
        return true
    }

    /**
     * Opts out of the base fragment's view binding.
     */
    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    open fun onResetFilters() {
    }

    open fun setPriceSliderAndAreaTiles() {

    }
    open fun updateExcludeAlertVisibility() {

    }

    /**
     * Returns 0 here; subclasses override it with their own value.
     */
    open fun roomId(): Int {
        return 0
    }

    /**
     * This function is trigger when user select the property type
     */
    open fun onPropertyTypeSelected(propertyTypeInfo: PropertyTypeInfo?) {

    }

    open fun onBedFilterSelected() {

    }

    open fun onBathFilterSelected() {

    }

    open fun onAdvanceFilterSelected() {

    }

    open fun onShowResult() {

    }

    override fun onPopularAreaItemDataChanged(mapSymbolWithItems: HashMap<String, ArrayList<PopularAreaRangeItem>>?) {

    }

    open fun onLocationOpen() {

    }

    open fun onAgencyScreenOpen() {

    }

    open fun onAgencyRemoved(agency: Agency) {

    }

    open fun onAgencyCleared() {
    }

    open fun onTravelTimeInfoClicked() {

    }

    open fun onCommuteLocationSelected(
        commuteLocationEnum: CommuteLocationEnum,
        locationName: String
    ) {

    }

    open fun onCommuteSearchToggled(isUserEnabledCommuteSearch: Boolean) {

    }

    open fun onCommuteTravelTimeSelected(changedTravelTime: Int) {

    }

    // called for Previous Applied Filters
    open fun onPreviousAppliedFilterBottomSheetShown() {

    }

    open fun onDismissPreviousAppliedFiltersBottomSheet() {

    }

    open fun onApplyPreviousAppliedFilters() {

    }

    open fun onPropertyPurposeSelected() {
    }

    open fun onAgencySelected(agencies: List<Agency>) {

    }

    open fun logFilterChangedEvent(hashMapOfEvents: HashMap<FiltersNameEnum, String>) {

    }

    open fun logClearLocationsEvent(locNames: String) {

    }

    open fun logEventOnAgencySelected(selectedAgencies: List<Agency>, interactedFrom: GADataLayerEnums) {

    }

    open fun removeChipEvent() {

    }

    open fun setClearLocationVisibility() {

    }

    open fun navigateBackToHome() {

    }

    private fun onResetClickFilters() {
    }

    open fun hideShowPulseAnimation(show: Boolean) {
    }

    open fun onKeywordFilterAdded(input: String) {

    }
}
