package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AdvancedFilterSelectionView
import com.talrinia.browselisting.listing.ui.AgencySelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.CommuteCardSelectionView
import com.talrinia.browselisting.listing.ui.CompletionStatusSelectionView
import com.talrinia.browselisting.listing.ui.FurnishingStatusSelectionView
import com.talrinia.browselisting.listing.ui.KeywordsSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.PurposeSelectionView
import com.talrinia.browselisting.listing.ui.ResidenceTypeSelectionView
import com.talrinia.browselisting.listing.ui.TruBrokerSortView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Utils
import com.talrinia.common.util.loadingdots.LoadingDots
import com.talrinia.locations.model.CommuteLocationEnum
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This excerpt holds part of the FilterFragmentRevision1 class: the agency, price and commute
// handling of the filter screen, plus its view getters. Members it uses but does not declare:
//   private fun removePropertyTypeItem(i: Int, list: List<PropertyTypeInfo>)
//   private fun resetAds()
//   private fun setResidenceTypeViewVisibility(i: Int)
//   private fun updateDailyRentalViewsVisibility(z: Boolean)
//   fun showSnack(s: String)
//   fun updatePropTypeAdapter(list: List<PropertyTypeInfo>)
//   fun onAgencyCleared()
//   fun onAgencyRemoved(agency: Agency)
//   fun onCommuteLocationSelected(commuteLocationEnum: CommuteLocationEnum, locationName: String)
//   fun onShowResult()
//   fun roomId(): Int
open class FilterFragmentRevision1<VM : SearchResultsViewModelBase?>  : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    protected var toolbar: View? = null
    open var btnBack: View? = null
    open var tvResetFilters : TextView? = null
    open var searchTv: TextView? = null
    protected var buttonContainer: View? = null
    protected var filterSearchInterface: FilterSearchInterface? = null
    protected var purposeSelectionView: PurposeSelectionView? = null
    protected var completionStatusSelectionView: CompletionStatusSelectionView? = null
    protected var priceSelectionViewRev1: PriceSelectionViewRev1? = null
    var fromScreen:String = ""
    protected var residenceTypeSelectionView: ResidenceTypeSelectionView? = null
    protected var truBrokerSortView:TruBrokerSortView? = null
    protected var truCheckSelectionView:TruCheckSelectionView? = null
    protected var commuteCardSelectionView: CommuteCardSelectionView? = null
    var hashMapOfEvents = HashMap<FiltersNameEnum,String>()
    protected var locationSelectionView: LocationSelectionView? = null
    open var mainScroll: ScrollView? = null
    open var threeDots: LoadingDots? = null
    protected var cbsOnboardingLayout:View? = null
    protected var agencySelectionView: AgencySelectionView? = null
    protected var keywordSelectionView: KeywordsSelectionView? = null
    protected var furnishingStatusSelectionView: FurnishingStatusSelectionView? = null
    protected var advancedFilterSelectionView: AdvancedFilterSelectionView? = null
    var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    open var areaUnitTitleTv: TextView? = null
    open var currencyUnitTitleTv: TextView? = null


    fun addChildViewsToAgencyFlowLayout() {
        // In the smart share flow the agency view gets no callbacks and no adapter.
        if (!viewModel.isSmartShareFlow()) {
            agencySelectionView?.setOnItemsCleared {
                viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
                // Pushes the same model back through r after the in-place edit, so observers are
                // told of the change.
                viewModel.propertySearchQueryModel.r(viewModel.getPropertySearchQueryModel())
                agencySelectionView?.hideAgencyRecyclerView()
                onAgencyCleared()
            }
            agencySelectionView?.setOnItemRemoved { agency ->
                viewModel.getPropertySearchQueryModel()?.agencyList?.remove(agency)
                viewModel.propertySearchQueryModel.r(viewModel.getPropertySearchQueryModel())
                // Removing the last agency also blanks the agency filter event value and hides the
                // list; clearing all does not touch the event map.
                if (viewModel.getPropertySearchQueryModel()?.agencyList?.isEmpty() == true) {
                    hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] = ""
                    agencySelectionView?.hideAgencyRecyclerView()
                }
                onAgencyRemoved(agency)
            }
            agencySelectionView?.setAgencyAdapter(
                viewModel.getPreferenceHandler(),
                viewModel.getPropertySearchQueryModel()
            )
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_filter_rev1
    }

    /**
     * Any id other than daily_rent maps to to_rent, including empty or unknown ids.
     */
    protected open fun getPurposeFromID(checkedID: String): PurposeModel {
        return if (checkedID == PurposeEnum.daily_rent.name) {
            PurposeEnum.daily_rent.value
        } else {
            PurposeEnum.to_rent.value
        }

    }

    open fun canShowTruBrokerFirstSort(): Boolean {
        return viewModel.canShowTruBrokerFirstSort()
    }

    open fun close(view: View?) {
        // Commute search needs at least one of the two commute locations; with neither set, the
        // screen stays open, scrolls to the top where the location error shows, and logs the
        // event.
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true
            && viewModel.getPropertySearchQueryModel()?.commuteLocationA == null
            && viewModel.getPropertySearchQueryModel()?.commuteLocationB == null
        ) {
            locationSelectionView?.showCommuteLocationError()
            mainScroll?.smoothScrollTo(0, 0)
            viewModel.logNoCommuteLocationSelectedEvent()
            return
        }
        // Each chosen commute location is reported separately, so a search with only A or only B
        // set still reports that one.
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null) {
            onCommuteLocationSelected(
                CommuteLocationEnum.A,
                viewModel.getPropertySearchQueryModel()!!.commuteLocationA.name
            )
        }
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationB != null) {
            onCommuteLocationSelected(
                CommuteLocationEnum.B,
                viewModel.getPropertySearchQueryModel()!!.commuteLocationB.name
            )
        }
        viewModel.isShowTapTarget().o(true)
        onShowResult()
        Utils.hideSoftKeyboard(activity)
        // A max of 0 means no upper limit; otherwise the min must not exceed the max
        if ((viewModel.propertySearchQueryModel.value!!.priceMax == 0L
                    || viewModel.propertySearchQueryModel.value!!.priceMin <= viewModel.propertySearchQueryModel.value!!.priceMax)
            && (viewModel.propertySearchQueryModel.value!!.areaMax == 0.0
                    || viewModel.propertySearchQueryModel.value!!.areaMin <= viewModel.propertySearchQueryModel.value!!.areaMax)
        ) {
            fromScreen = ""
            // In the smart share flow the ads are neither reset nor recreated.
            if (!viewModel.isSmartShareFlow()) {
                resetAds()
                if (resources.getBoolean(R.bool.is_ads_enabled)) {
                    viewModel.createNativeAd(requireContext())
                    // An off-plan completion status also requests the project native ad, on top of
                    // the regular one.
                    if (CompletionStatusEnum.OFF_PLAN.value.equals(viewModel.getPropertySearchQueryModel()?.completionStatus)) {
                        viewModel.createProjectNativeAd(requireContext())
                    }
                }
            }
            filterSearchInterface?.handleClose()
        } else {
            // The snack needs a context, so nothing is shown once the fragment is detached.
            if (context != null) {
                showSnack(context?.getString(R.string.filter_price_area_snack_error_lbl))
            }
        }
        // Runs whether or not the ranges were valid: a commute search with no commute results and
        // no request in flight starts the contour filter task.
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true
            && viewModel.getCommutePropertyLiveData().value !is ApiLoading
            && viewModel.getCommuteDataSize() == 0
        ) {
            viewModel.startPropertyContourFilterSortTask()
        }
    }

    fun callBacksForPriceViewRev1() {
        // The new bounds are written into the model right away on every slider move; the label
        // text is built on the IO dispatcher.
        priceSelectionViewRev1?.setOnSliderV1ChangeListenerCallBack { priceMin, priceMax, isEndTouch ->
            viewModel.propertySearchQueryModel.value?.priceMin = priceMin
            viewModel.propertySearchQueryModel.value?.priceMax = priceMax
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                applyPriceRangeChange(priceMin, priceMax, isEndTouch)
            }

        }
        // Touch events only schedule the post update job; the range itself is already stored by
        // the change callback.
        priceSelectionViewRev1?.setOnSliderV1TouchListenerCallBack {
            viewModel.updatePostPropertySearchQueryModelJob()
        }
    }

    /**
     * Builds the min and max labels off the main thread, sets them on the main thread, then
     * applies the change only when isEndTouch is true, which limits work during a drag.
     */
    private suspend fun applyPriceRangeChange(priceMin: Long, priceMax: Long, isEndTouch: Boolean?) {
        var minPrice = priceMin
        var maxPrice = priceMax
        var purposeModel = viewModel.getPropertySearchQueryModel()?.purpose
        // With no purpose on the model, labels are formatted as for buy.
        if(purposeModel==null){
            purposeModel = PurposeEnum.buy.value
        }

        val minPriceText: String = viewModel.getPriceSuffixText(
            salesMax,null,purposeModel,minPrice.toDouble(),
            true
        )
        val maxPriceText: String?
        if (priceMax == salesMax) {
            maxPriceText = viewModel.getPriceSuffixText(
                    salesMax,null,purposeModel,maxPrice.toDouble(),
                    true
            )
        } else {
            maxPriceText = viewModel.getPriceSuffixText(
                    salesMax,null,purposeModel,maxPrice.toDouble(),
                    false
            )
        }
        withContext(Dispatchers.Main) {
            priceSelectionViewRev1?.minValue?.text = minPriceText
            priceSelectionViewRev1?.maxValue?.text = maxPriceText

            if(isEndTouch==true){
                // Switches back off the main thread before applying the price change.
                withContext(Dispatchers.Default) {
                    applyPriceChange()
                }
            }
        }

    }

    fun getPropertyTypeById(id: Int ) {
        // Skips all work when the fragment is not added, since resources and context are read
        // below.
        if (!isAdded) {
            return
        }
        // The cast assumes the returned list is mutable, as removePropertyTypeItem may take an
        // item out of it.
        val propertyTypeList = viewModel.getPropertyTypeByParentId(id) as MutableList<PropertyTypeInfo>
        if (resources.getBoolean(R.bool.delete_home_type)){
            removePropertyTypeItem(roomId(), propertyTypeList)
        }


        setResidenceTypeViewVisibility(id)

        val isDailyRentalChecked = viewModel.isDailyRentalPurposeChecked(context)
        updateDailyRentalViewsVisibility(isDailyRentalChecked)
        // For daily rental the adapter gets the daily rental types in place of the list filtered
        // above.
        if (isDailyRentalChecked) {
            updatePropTypeAdapter(viewModel.getDailyRentalPropertyTypes())
        } else {
            updatePropTypeAdapter(propertyTypeList)
        }

    }

}
