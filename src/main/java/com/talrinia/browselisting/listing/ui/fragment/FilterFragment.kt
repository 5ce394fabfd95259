package com.talrinia.browselisting.listing.ui.fragment

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.repository.RangesRepository
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.MarginItemDecoration
import com.talrinia.common.util.loadingdots.LoadingDots
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.b_2
import com.nex3z.flowlayout.FlowLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener,
    OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    companion object {
        val TAG: String = FilterFragment::class.java.simpleName
        const val KEY_SCREEN_NAME = "from_screen_name"
        const val PREVIOUS_SEARCH_QUERY_MODEL = "previous_search_query_model"
        /**
         * These are indexes into a TextView's compound drawable array, where 0 is the start slot
         * and 2 is the end slot.
         */
        private const val DRAWABLE_END_INDEX = 2
        private const val DRAWABLE_START_INDEX = 0
        const val PRIMARY_CATEGORY_PARENT_ID = 1
    }

    lateinit var rangesRepository: RangesRepository

    protected lateinit var priceUnitSelectionViewV1: RangeSlider

    private lateinit var areaUnitSelectionViewRev1: AreaUnitSelectionViewRev1
    private lateinit var mView: View

    private lateinit var btnBack: ImageButton
    private lateinit var linearLocation: LinearLayout
    private lateinit var clearBtn: TextView
    private lateinit var ccClearBtn: View
    private lateinit var locationClickView: View
    private lateinit var layoutAgency: LinearLayout
    private lateinit var clearAllAgenciesView: View
    private lateinit var truCheckSwitch: SwitchCompat
    private lateinit var developerFirstSwitch: SwitchCompat
    private lateinit var commuteSwitch: SwitchCompat
    private lateinit var resetTv: TextView
    open var searchTv: TextView? = null
    private lateinit var mainScroll: ScrollView
    private lateinit var llLocationContainer: LinearLayout
    private lateinit var flowLayout: FlowLayout
    private lateinit var agencyLayout: ConstraintLayout
    private lateinit var ivAgecnyArrow: ImageView
    private lateinit var truCheckConstraint: ConstraintLayout
    private lateinit var advanceFiltersLayout: ConstraintLayout
    private lateinit var priceBarsLinearLayout: LinearLayout
    private lateinit var rentFrequencySection: ConstraintLayout
    private val mKeywordList: MutableList<String> = ArrayList()
    private lateinit var selectedKeywordsRecyclerView: RecyclerView
    internal lateinit var selectedKeywordsAdapter: SelectedItemsAdapter<String>
    internal lateinit var selectedLocationsAdapter: SelectedItemsAdapter<LocationInfo>
    private lateinit var selectedAgenciesAdapter: SelectedItemsAdapter<Agency>
    internal lateinit var rvSelectedLocations: RecyclerView
    internal lateinit var rvSelectedAgencies: RecyclerView
    private lateinit var flowLayoutKeywords: FlowLayout
    private lateinit var etAgency: EditText
    private lateinit var flowLayoutAgency: FlowLayout
    private lateinit var priceEtMin: EditText
    private lateinit var priceEtMax: EditText
    private lateinit var priceUnitSelectionView: PriceUnitSelectionView
    private lateinit var areaUnitSelectionView: AreaUnitSelectionView
    private lateinit var ivRemoveCommuteLocationA: ImageView
    private lateinit var ivRemoveCommuteLocationB: ImageView
    private lateinit var llCommuteLocationContainer: LinearLayout
    private lateinit var llCommuteLocationAContainer: LinearLayout
    private lateinit var llCommuteLocationBContainer: LinearLayout
    private lateinit var purposeRadioGroup: RadioGroup
    private lateinit var tabRadioGroup: RadioGroup
    private lateinit var parentPropertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>
    private lateinit var propertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>
    private lateinit var subCategoryAdapter: SelectionAdapter<PropertyTypeInfo>
    private lateinit var frequencySelectionAdapter: SelectionAdapter<KeyValueModel<*>>
    private lateinit var bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>
    private lateinit var bathSelectionAdapter: SelectionAdapter<KeyValueModel<*>>
    private lateinit var furnishingStatusAdapter: SelectionAdapter<FurnishingStatus>
    private lateinit var completionStatusAdapter : SelectionAdapter<CompletionStatusEnum>
    private lateinit var advancedFilterAdapter: SelectionAdapter<AdvancedFilterEnum>
    private lateinit var fbSliderTicks: FlexboxLayout
    private lateinit var recyclerPropertyType: RecyclerView
    private lateinit var recyclerPropertyTypeParent: RecyclerView
    private lateinit var recyclerSubCategory: RecyclerView
    private lateinit var recyclerBeds: RecyclerView
    private lateinit var recyclerBaths: RecyclerView
    private lateinit var recyclerFurnishingStatus: RecyclerView
    private lateinit var recyclerCompletionStatus: RecyclerView
    private lateinit var recyclerAdvancedFilters: RecyclerView
    private lateinit var bedBathListItemDecoration: MarginItemDecoration
    private lateinit var rentalItemDecoration: MarginItemDecoration
    private lateinit var currencyUnitTitleTv: TextView
    private lateinit var buyRentCommuteTitle: TextView
    private lateinit var areaUnitTitleTv: TextView
    private lateinit var priceMaxTv: TextView
    private lateinit var tvResetFilters: TextView
    private lateinit var priceMinTv: TextView
    lateinit var priceToolTip: TextView
    private lateinit var areaMaxTv: TextView
    private lateinit var areaMinTv: TextView
    private lateinit var bedTitleTv: TextView
    private lateinit var bathTitleTv: TextView
    private lateinit var subCategoryTitle: TextView
    private lateinit var dividerBeds: View
    private lateinit var dividerBaths: View
    private lateinit var groupBedrooms: View
    private lateinit var groupBaths: View
    private lateinit var clBedsFilter: ConstraintLayout
    private lateinit var clBathsFilter: ConstraintLayout
    private lateinit var rentFrequencySectionGroup: View
    private lateinit var developerFirstGroup: View
    private lateinit var truCheckConstraintGroup: View
    private lateinit var agencyLayoutGroup: View
    private lateinit var advanceFiltersLayoutGroup: View
    private lateinit var keywordLayoutGroup: View
    private lateinit var furnishingStatusGroup: View
    private lateinit var completionStatusGroup: View
    private lateinit var filterSearchInterface: FilterSearchInterface

    private lateinit var commuteCardLayout: View
    private lateinit var ivTravelTimeInfo: ImageView
    private lateinit var clCommuteCard: ConstraintLayout
    private lateinit var tvCommuteError: TextView
    private lateinit var tvTravelTimeTooltip: TextView
    private lateinit var maxTravelTimeLayout: View
    private lateinit var sbTravelTime: SeekBar
    private lateinit var tvCommuteLocationATitle: TextView
    private lateinit var llCommuteLocationAParentContainer: LinearLayout
    private lateinit var tvCommuteLocationBTitle: TextView
    private lateinit var llCommuteLocationBParentContainer: LinearLayout
    private lateinit var cbsOnboardingLayout: View
    private lateinit var cbsOnboardingView: View
    private lateinit var cbsOnboardingLocationAContainer: View
    private lateinit var cbsOnboardingLocationBContainer: View
    private lateinit var tvCbsOnboardingTitle: TextView
    private lateinit var tvCbsOnboardingInfo: TextView
    private lateinit var cbsOnboardingSkip: TextView
    private lateinit var cbsOnboardingNext: TextView
    private lateinit var closeCbsOnboardingView: View
    private lateinit var smartShareCardLayout: View
    private lateinit var grpSmartShareBeds: Group
    private lateinit var tvSmartShareBeds: TextView
    private lateinit var tvSmartShareLocation: TextView
    private lateinit var tvSmartSharePropertyType: TextView
    private lateinit var tvSmartSharePurpose: TextView
    /**
     * Onboarding steps are counted from 1.
     */
    private var onboardingStep:Int = 1
    private var hasDisplayedPreviousFilterBottomSheet:Boolean = false


    /**
     * Maps each filter to a string, with at most one entry per filter because keys are unique.
     */
    private var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()
    private var fromScreen: String = ""
    private val isInitialTooltipSet: Boolean = true
    private lateinit var lottieAnimationView : LottieAnimationView
    private lateinit var threeDots: LoadingDots

    private val minPriceTextWatcher = object:TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // p1 + p3 is the start of the change plus the number of characters inserted, which is the
        // position just after the new text. Typing one digit at index 3 gives a cursor position of
        // 4.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Strip grouping separators and other non-digits before parsing the typed price
            updatePriceMinMaxText(isMinPrice = true,
                minPrice = p0?.replace("\\D".toRegex(), "")?.toLongOrNull() ?: 0,
                cursorPosition = p1+p3)
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

    /**
     * Lazy loading defers requireContext until first use, so this font must not be read before the
     * fragment is attached. The same applies to empgReg.
     */
    private val empgBold : Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(),R.font.empg_bold)
    }

    private val empgReg :Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(),R.font.empg_regular)
    }

    /**
     * Locale.US symbols keep the grouping separator a comma on every device, so "1,250,000" is
     * always produced. The watchers strip every non-digit before parsing.
     */
    private val priceFormatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))

    private val maxPriceTextWatcher = object:TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Same parsing as the min watcher: "2,500,000" becomes 2500000, and an empty or
            // digit-free field becomes 0.
            updatePriceMinMaxText(
                isMinPrice = false,
                maxPrice = p0?.replace("\\D".toRegex(), "")?.toLongOrNull() ?: 0,
                cursorPosition = p1+p3
            )
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

    private val onSliderV1TouchListener = object : b_2<RangeSlider> {
        override fun onStartTrackingTouch(slider: RangeSlider) {

        }

        // The query update runs once when the thumb is released, not on every value change while
        // dragging. The floating tooltip is hidden at the same point.
        override fun onStopTrackingTouch(slider: RangeSlider) {
            priceToolTip.visibility = View.INVISIBLE
            viewModel.updatePostPropertySearchQueryModelJob()
        }
    }
    private val onSliderV1ChangeListener: RangeSlider.b_2 = RangeSlider.b_2 { slider, value, fromUser ->
            val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
            val pfx = priceUnitSelectionView.currencyTv.text
            val pif = priceUnitSelectionView.unitTv.text
            val priceMinValue = slider.values[0].toDouble()
            val priceMaxValue = slider.values[1].toDouble()
            // The slider writes its range into the query model only when
            // processSavedFilterInfoIntentHandler is null. Otherwise the model keeps its values
            // and the text fields are left as they are, though the tooltips below still update.
            if (viewModel.processSavedFilterInfoIntentHandler==null) {
                // Set the price range picked by the user on the view model
                viewModel.propertySearchQueryModel?.min_sale_price =
                    priceMinValue.toInt()
                viewModel.propertySearchQueryModel?.max_sale_price =
                        priceMaxValue.toInt()
                // Detach both watchers while the fields are filled in from the slider, otherwise
                // setText would fire onTextChanged and feed the value back through
                // updatePriceMinMaxText. Reattach afterwards so user typing is handled again.
                priceEtMin.removeTextChangedListener(minPriceTextWatcher)
                priceEtMax.removeTextChangedListener(maxPriceTextWatcher)
                priceEtMin.setText(formatter.format(priceMinValue))
                priceEtMax.setText(formatter.format(priceMaxValue))
                priceEtMin.addTextChangedListener(minPriceTextWatcher)
                priceEtMax.addTextChangedListener(maxPriceTextWatcher)
            }
            val maxStepIndex = slider.stepSize
            // This is half the slider's step size, as text. With a stepSize of 10 it is "5.0", and
            // any changed value above that gets the label with a trailing "+".
            val maxFractionBegin = (maxStepIndex / 2).toString()


            // pif is the unit text and pfx the currency text around the formatted number. The
            // "[{COUNT}]" placeholder is replaced with each thumb's value below.
            val positiveTxt = "${pif}[{COUNT}]${pfx}"
            val negativeTxt = "${pif}[{COUNT}]${pfx}+"
            var labelUnit = positiveTxt
            if (value.toDouble() > maxFractionBegin.toDouble()) {
                labelUnit = negativeTxt
            }
            var label = labelUnit.replace(
                "[{COUNT}]",
                formatter.format(slider.values[0].toDouble())
            )

            slider.setStartThumbTooltip(label)

            // label is reused for the end thumb, so the floating priceToolTip shows the end-thumb
            // text.
            label = labelUnit.replace(
                "[{COUNT}]",
                formatter.format(slider.values[1].toDouble())
            )

            slider.setEndThumbTooltip(label)

            // Place the tooltip between the two thumbs
            priceToolTip.visibility = View.VISIBLE
            // Each thumb's stateDescription is read as a decimal number and truncated to a pixel
            // offset, so "123.7" becomes 123. A null or empty description counts as 0.
            val endThumbLocationX =
                if (slider.thumbs[1].stateDescription == null || slider.thumbs[1].stateDescription == "") 0 else (slider.thumbs[1].stateDescription as String).toDouble().toInt()
            val startThumbLocationX =
                if (slider.thumbs[0].stateDescription == null || slider.thumbs[0].stateDescription == "") 0 else (slider.thumbs[0].stateDescription as String).toDouble().toInt()

            // The tooltip is centred between the two thumbs whichever one is further left. With
            // thumbs at 100 and 300 the left margin becomes 100 + 100 = 200.
            if (endThumbLocationX < startThumbLocationX) {
                val location = (startThumbLocationX - endThumbLocationX) / 2
                val layoutParams =
                    priceToolTip.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = endThumbLocationX + location
                priceToolTip.layoutParams = layoutParams
            } else {
                val location = (endThumbLocationX - startThumbLocationX) / 2
                val layoutParams =
                    priceToolTip.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = startThumbLocationX + location
                priceToolTip.layoutParams = layoutParams
            }
            priceToolTip.text = label

            // -1 is passed only when neither commute location is set. The same -1 value also marks
            // "no count" in the commute observer.
            if (
                viewModel.propertySearchQueryModel?.commuteLocationA == null
                &&
                viewModel.propertySearchQueryModel?.commuteLocationB == null
                )
                highlightPriceBarAgainstPositivePropertyCount(
                    -1
                )
    }


    /**
     * This observer acts only when commute-based search is enabled, meaning the flag is exactly
     * true. The two non-commute observers need it to be exactly false. If the query model is null,
     * all three return early and the button text is left unchanged.
     */
    private val numberOfCommutePropertiesObserver: Observer<ApiResult<Int>> = Observer { result ->
        if (viewModel.propertySearchQueryModel?.isCommuteBasedSearchEnabled != true) return@Observer
        // Commute search with no location chosen has nothing to count, so it shows the generic
        // label and stops the loading dots.
        if (viewModel.propertySearchQueryModel?.commuteLocationA == null && viewModel.propertySearchQueryModel?.commuteLocationB == null) {
            searchTv?.text = getString(R.string.show_properties)
            showHideDotsAnimation(false)
            return@Observer
        }
        when (result) {
            is ApiSuccess -> {
                val data = result.data
                if (viewModel.isFiltersRevision) {
                    highlightPriceBarAgainstPositivePropertyCount(data)
                }
                // A count of -1 means no usable number, so the generic label is shown instead of a
                // count.
                if(data!=-1) {
                    searchTv?.text =
                        String.format(
                            Locale(viewModel.preferenceHandler.language),
                            getString(R.string.filter_search_btn_property_count),
                            viewModel.getSearchTextString(data)
                        )
                }else{
                    searchTv?.text =getString(R.string.show_properties)
                }
                showHideDotsAnimation(false)
            }
            else -> {
                searchTv?.text = ""
                showHideDotsAnimation(true)
            }
        }
    }

    private val noOfPropertiesObserver: Observer<Int?> = Observer {
        // Only non-commute searches are handled here, and only when the flag is explicitly false.
        if (viewModel.propertySearchQueryModel?.isCommuteBasedSearchEnabled != false) return@Observer
        if (viewModel.isFiltersRevision && it != null) {
            highlightPriceBarAgainstPositivePropertyCount(it)
        }
        searchTv?.text =
            String.format(getString(R.string.filter_search_btn_property_count), it?.let { self ->
                viewModel.getSearchTextString(self)
            }
            )
        showHideDotsAnimation(false)
    }

    private val numberOfProperties = Observer<ApiResult<Int>> {
        if (viewModel.propertySearchQueryModel?.isCommuteBasedSearchEnabled != false) return@Observer
        when (it) {
            is ApiLoading -> {
                showHideDotsAnimation(true)
            }
            is ApiError -> {
                // On error the dots stop and the button falls back to the generic label rather
                // than a stale count.
                showHideDotsAnimation(false)
                searchTv?.text = getString(R.string.show_properties)
            }
            is ApiSuccess -> {
                if (viewModel.isFiltersRevision) {
                    highlightPriceBarAgainstPositivePropertyCount(it.data)
                }
                showHideDotsAnimation(false)
                searchTv?.text =
                    String.format(getString(R.string.filter_search_btn_property_count),
                        viewModel.getSearchTextString(it.data)
                    )
            }
        }

    }

}
