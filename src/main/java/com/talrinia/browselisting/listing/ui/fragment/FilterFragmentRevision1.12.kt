package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AdvancedFilterSelectionView
import com.talrinia.browselisting.listing.ui.AgencySelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionView
import com.talrinia.browselisting.listing.ui.AreaSelectionViewRev1
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.BathsSelectionView
import com.talrinia.browselisting.listing.ui.BedsSelectionView
import com.talrinia.browselisting.listing.ui.CommuteCardSelectionView
import com.talrinia.browselisting.listing.ui.CommuteTravelTimeSelectionView
import com.talrinia.browselisting.listing.ui.CompletionStatusSelectionView
import com.talrinia.browselisting.listing.ui.FrequencySelectionView
import com.talrinia.browselisting.listing.ui.FurnishingStatusSelectionView
import com.talrinia.browselisting.listing.ui.KeywordsSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionView
import com.talrinia.browselisting.listing.ui.PriceSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.PurposeSelectionView
import com.talrinia.browselisting.listing.ui.ResidenceTypeSelectionView
import com.talrinia.browselisting.listing.ui.TruCheckSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.util.Configuration
import java.util.HashMap

/**
 * Filter screen that holds every filter selection view and keeps them in step with the view
 * model's property search query model; it also receives price unit and area unit callbacks.
 */
open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener,
    OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private var residenceTypeSelectionView: ResidenceTypeSelectionView? = null
    protected var cbsOnboardingLayout: View? = null
    protected var buttonContainer: View? = null
    protected var advancedFilterSelectionView: AdvancedFilterSelectionView? = null
    protected var completionStatusSelectionView: CompletionStatusSelectionView? = null
    protected var furnishingStatusSelectionView: FurnishingStatusSelectionView? = null
    var agencySelectionView: AgencySelectionView? = null
        protected set
    var keywordSelectionView: KeywordsSelectionView? = null
        protected set
    var locationSelectionView: LocationSelectionView? = null
        protected set
    var commuteCardSelectionView: CommuteCardSelectionView? = null
        protected set
    var truCheckSelectionView: TruCheckSelectionView? = null
    private var purposeSelectionView : PurposeSelectionView? = null
    private var propertyTypeSelectionView : PropertyTypeSelectionView? = null
    private var areaSelectionView : AreaSelectionView? = null
    private var areaSelectionViewRev1 : AreaSelectionViewRev1? = null
    private var bedsSelectionView: BedsSelectionView? = null
    private var bathsSelectionView: BathsSelectionView? = null
    private var commuteTravelTimeSelectionView: CommuteTravelTimeSelectionView? = null
    @JvmField
    var frequencySelectionView: FrequencySelectionView? = null
    @JvmField
    var priceSelectionView: PriceSelectionView? = null
    open var mainScroll: ScrollView? = null

    var fromScreen: String = ""
    var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()
    var filterSearchInterface: FilterSearchInterface? = null
        protected set
    open var btnBack: View? = null
    open var currencyUnitTitleTv: TextView? = null
    open var areaUnitTitleTv: TextView? = null

    var priceSelectionViewRev1: PriceSelectionViewRev1? = null
        protected set

    fun openLocationActivity(view: View) {
        // The location screen opens only when this fragment is hosted by a
        // FilterSearchBaseFragment. onLocationOpen runs in every case.
        if (parentFragment != null && parentFragment is FilterSearchBaseFragment<*>) {
            openLocationActivity()
        }
        onLocationOpen()
    }

    protected fun rentFrequencyVisibility() {
        // The frequency selector is shown only in the listings view when the purpose is rent.
        frequencySelectionView?.isVisible =
            (viewModel as SearchResultsViewModelBase).isListingsView
                    && (viewModel as SearchResultsViewModelBase).getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.to_rent.slug
    }

    /**
     * Clears every filter back to its default, both on screen and in the query model. Each reset
     * should stay ahead of the model update call at the end.
     */
    open fun resetValues(view: View?) {
        val animation = AlphaAnimation(1F, 0.8F) // Dim the tapped view slightly
        view?.startAnimation(animation)
        // The open property is copied into a local so the null check and the scroll use the same
        // value.
        val mainScroll = this.mainScroll
        mainScroll?.scrollTo(0, 0)

        viewModel.propertySearchQueryModel.value?.apply {
            locationList = arrayListOf()
            excludedLocationsList = arrayListOf()
            keywords = arrayListOf()
        }

        locationSelectionView?.removeAllItems()
        locationSelectionView?.handleRecyclerViewVisibility(false)
        agencySelectionView?.removeAllItems()
        agencySelectionView?.hideAgencyRecyclerView()
        // In the smart share flow the agency list in the query model is left intact. Only the
        // agency chips on screen are cleared.
        if(!viewModel.isSmartShareFlow) viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
        addChildViewsFlowLayout()
        addChildViewsToAgencyFlowLayout()
        // Outside the listings view the query model is reset straight to for sale, because the
        // purpose view is not used there.
        if ((viewModel as SearchResultsViewModelBase).isListingsView) {
            purposeSelectionView?.resetToDefaultValues(viewModel.getPropertySearchQueryModel())
        } else {
            viewModel.getPropertySearchQueryModel()?.resetDefaultValues(PurposeEnum.for_sale.value)
        }
        // Reset the property type after the purpose reset
        val defaultParentType = (viewModel as SearchResultsViewModelBase).getDefaultParentPropertyTypeId(requireContext())
        viewModel.getPropertySearchQueryModel()?.typeParentId = defaultParentType
        if (defaultParentType == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
            resetParentPropertyType(R.id.residential_rb)
        } else {
            resetParentPropertyType(R.id.commercial_rb)
        }
        propertyTypeSelectionView?.clearPropertyTypeSelection()
        bedsSelectionView?.clearBedsSelection()
        bathsSelectionView?.clearBathsSelection()
        advancedFilterSelectionView?.clearAdvancedFilters()
        furnishingStatusSelectionView?.clearFurnishingStatus()
        completionStatusSelectionView?.clearCompletionStatus()
        residenceTypeSelectionView?.clearResidenceType()
        // The original sliders and the revised views reset different controls. In revision mode
        // the price reset happens further down, after the model values are cleared.
        if(!viewModel.isFiltersRevision) {
            setPriceSliderValue()
            priceSelectionView?.resetPriceValues()
            setAreaSliderValue()
            areaSelectionView?.resetAreaRangeValues()
        } else {
            setAreaSliderRev1Value()
            areaSelectionViewRev1?.resetAreaRangeValues()
        }
        viewModel.getPropertySearchQueryModel()?.agencyTier = null
        viewModel.getPropertySearchQueryModel()?.productTier = null
        intializeFrequencyAdapter()
        (viewModel as SearchResultsViewModelBase).preferenceHandler.lastSelectedSort = Configuration.POPULARITY
        viewModel.propertySearchQueryModel.value?.apply {
            sort = Configuration.POPULARITY
            isTrucheckEnabled = false
            // This sits inside apply after isTrucheckEnabled is set to false, so the toggle always
            // receives false here.
            truCheckSelectionView?.setTruCheckToggleState(isTrucheckEnabled)
            isVideoAdsEnabled = false
            isVerifiedEnabled = false
            isVerifiedEnabled = false
            areaMax = 0.0
            areaMin = 0.0
            priceMax = 0L
            priceMin = 0L
            advancedFilter = ""
            furnishingStatus = ""
            // completionStatus is reset only when buy is the default purpose and this is not the
            // projects view. Otherwise the current value is kept.
            if (resources.getBoolean(R.bool.IS_PURPOSE_BUY_DEFAULT) && !(viewModel as SearchResultsViewModelBase).isProjectsView) completionStatus = CompletionStatusEnum.ALL.value
            frequency = Configuration.defaultRentalFrequency
        }
        (viewModel as SearchResultsViewModelBase).resetCommuteData()
        locationSelectionView?.setTextForLocA("", false)
        locationSelectionView?.setTextForLocB("", false)
        commuteTravelTimeSelectionView?.setTravelTimeSeekBarProgess()
        //Clear Keyword Data
        keywordSelectionView?.removeAllItems()
        keywordSelectionView?.updateKeywordsLayoutVisibility()
        resetOffPlanFilters()

        // This runs after priceMin and priceMax were zeroed above, so the revised slider shows the
        // cleared range. adjustedMax is used only when the query model itself is absent.
        if(viewModel.isFiltersRevision) {
            priceSelectionViewRev1?.resetPriceEditTextV1()
            priceSelectionViewRev1?.updatePriceSelectionV1((viewModel.getPropertySearchQueryModel()?.priceMin?:0).toFloat(),
                (viewModel.getPropertySearchQueryModel()?.priceMax?:(viewModel.filterPriceState.value as FilterPriceModel).adjustedMax).toFloat(), viewModel.filterPriceState.value as FilterPriceModel)
            // Price aggregates are fetched again after the reset so the revised price range
            // matches the cleared query.
            viewModel.fetchPriceAggregateAlgolia(context)
        }
        resetDownPaymentValues()
        // Called only after every query model field above has been reset, so the update goes out
        // with the final state rather than a partly reset one.
        viewModel.updatePostPropertySearchQueryModelJob()
        resetAds()
        onResetFilters()
        onResetClickFilters()
        Toast.makeText(
            context,
            getString(R.string.STR_FIELDS_RESET),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    open fun setBathsVisibility(isVisible: Boolean) {
        bathsSelectionView?.setBathsVisibility(mainScroll?.getChildAt(0), isVisible)
        // A hidden baths filter is cleared so it cannot keep narrowing results while it is not
        // shown.
        if (!isVisible) clearBathsSelection()
        // The parent type check runs last, so it can hide baths again even when isVisible is true.
        hideBathOnParentType()
    }

    open fun setBedsVisibility(isVisible: Boolean) {
        bedsSelectionView?.setBedsVisibility(mainScroll?.getChildAt(0), isVisible)
        // A hidden beds filter is cleared so it cannot keep narrowing results while it is not
        // shown.
        if (!isVisible) clearBedsSelection()
        // The parent type check runs last, so it can hide beds again even when isVisible is true.
        hideBedOnParentType()
    }

    open fun setPriceSliderValue() {
        // In revision mode the price is driven by PriceSelectionViewRev1, so this method does
        // nothing.
        if ((viewModel as SearchResultsViewModelBase).isFiltersRevision) return
        // The currency from the query model is preferred. The repository's selected unit is used
        // only when the model has none.
        priceSelectionView?.setPriceRange(viewModel.propertySearchQueryModel, (viewModel as SearchResultsViewModelBase).currencyRepository, viewModel.getPropertySearchQueryModel()?.currencyInfo ?:
        (viewModel as SearchResultsViewModelBase).currencyRepository.getSelectedCurrencyUnit())
        // The listeners are set again on every call, so this fragment stays the receiver after
        // each range reset.
        priceSelectionView?.setScrollToViewListener(this)
        priceSelectionView?.setInteractionListener(this)
    }

}
