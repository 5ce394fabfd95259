/*
 * Drives the search filter screen by editing the view model's PropertySearchQueryModel in place as
 * controls change, then calling updatePostPropertySearchQueryModelJob to re-run the count query
 * and, in many handlers, refreshing the price aggregate as well. Setup happens in onViewCreated:
 * view stubs are inflated, initViews binds the fields, initUI builds the selection adapters, and
 * then the location chips, the agency chips and the price and area selectors are built for
 * whichever layout isFiltersRevision selects. Count observers registered by
 * updateNoOfPropertiesSearchButton keep the search button label current, with separate observers
 * for regular and commute search. The location, agency, keyword and commute pickers return through
 * onActivityResult, which writes the model and rebuilds the affected chips. close() checks the
 * ranges and the commute input before asking the host to dismiss the screen.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.slider.RangeSlider
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.nex3z.flowlayout.FlowLayout
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.RowSelectedItemBinding
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.enums.CommuteBasedSearchOnboarding
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionViewRev1
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.dialog.RangesDialog
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.repository.RangesRepository
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.browselisting.ui.AddKeywordsActivityBase
import com.talrinia.browselisting.ui.FilterScreenTruCheckBottomSheet
import com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.MarginItemDecoration
import com.talrinia.common.util.MultiLangMarginItemDecoration
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.ui.activity.AddCommuteLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.locations.ui.activity.SelectCityActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base filter screen shared by search variants; subclasses override the open views and initViews
 * to supply their own layouts while reusing the filter logic here.
 *
 * Filter screen generic over the search view model; also receives scroll, price-unit, area-unit
 * and popular-area callbacks. View fields are nullable because each layout variant holds only some
 * of these views.
 *
 * Filter screen for a search; reports picks on the shared view model and records the latest value
 * of each filter in hashMapOfEvents, one entry per FiltersNameEnum.
 */
open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener,
    OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    companion object {
        val TAG: String = FilterFragment::class.java.simpleName
        /**
         * Same string that onCreate reads from the arguments to fill fromScreen.
         */
        const val KEY_SCREEN_NAME = "from_screen_name"
        /**
         * Same string used as the bundle key for the previous query model handed to
         * PreviousAppliedFiltersBottomSheet in onViewCreated.
         */
        const val PREVIOUS_SEARCH_QUERY_MODEL = "previous_search_query_model"
        private const val DRAWABLE_END_INDEX = 2
        private const val DRAWABLE_START_INDEX = 0
        const val PRIMARY_CATEGORY_PARENT_ID = 1
        /**
         * openAddCommuteLocationActivity starts the picker with this request code, and
         * onActivityResult matches it to route the picked commute location to slot A or slot B.
         */
        private const val REQUEST_ADD_COMMUTE_LOCATION = 1000
    }

    /**
     * Must be assigned before openAreaRangeDialog or openPriceRangeDialog runs. Both read it, and
     * reading a lateinit before it is assigned throws.
     */
    lateinit var rangesRepository: RangesRepository

    /**
     * Bound in initViews only when isFiltersRevision is true. The revision price paths read it
     * without a guard: the slider listeners, MinPriceTextWatcher, MaxPriceTextWatcher,
     * highlightPriceBarAgainstPositivePropertyCount and updatePriceSelectionV1. They must
     * therefore not run on the legacy layout.
     */
    lateinit var priceUnitSelectionViewV1: RangeSlider

    /**
     * Revision area selector, bound in initViews only when isFiltersRevision is true.
     * areaUnitSelectionView is its counterpart on the legacy layout, and every area method picks
     * one of the two by the same flag.
     */
    private var areaUnitSelectionViewRev1: AreaUnitSelectionViewRev1? = null
    /**
     * Root view returned by the base class's onCreateView. initUI looks views up through it,
     * showCbsOnboarding measures through it, and the previous-filters sheet is posted through it.
     */
    private var mView: View? = null

    private var btnBack: ImageButton? = null
    private var linearLocation: LinearLayout? = null
    /**
     * Text view inside ccClearBtn. Its label switches between the single clear string and the
     * clear-all string depending on how many included locations remain.
     */
    private var clearBtn: TextView? = null
    /**
     * Clear button row, inflated without a parent in initViews. It is attached to flowLayout as
     * the last chip when the locations are rebuilt.
     */
    private var ccClearBtn: View? = null
    private var locationClickView: View? = null
    private var layoutAgency: LinearLayout? = null
    private var clearAllAgenciesView: View? = null
    /**
     * setTrucheckSwitch replaces it with the view found under R.id.trucheck_switch. resetValues
     * and updateUiWithSearchQueryModel set its checked state later.
     */
    open var truCheckSwitch: SwitchCompat? = null
    private var developerFirstSwitch: SwitchCompat? = null
    private var commuteSwitch: SwitchCompat? = null
    private var resetTv: TextView? = null
    open var searchTv: TextView? = null
    internal open var mainScroll: ScrollView? = null
    private var llLocationContainer: LinearLayout? = null
    private var flowLayout: FlowLayout? = null
    private var agencyLayout: ConstraintLayout? = null
    private var ivAgecnyArrow: ImageView? = null
    private var truCheckConstraint: ConstraintLayout? = null
    private var advanceFiltersLayout: ConstraintLayout? = null
    /**
     * Row of price distribution bars, one child per price step. updatePriceBars sets their heights
     * by index, updatePriceSelectionV1 enables the first 50 children that fall inside the selected
     * range, and highlightPriceBarAgainstPositivePropertyCount toggles the three bars around the
     * max thumb. It is lateinit and bound only on the revision layout.
     */
    private lateinit var priceBarsLinearLayout: LinearLayout
    private var rentFrequencySection: ConstraintLayout? = null
    /**
     * Keywords added through the older chip layout, joined with ';' into the KEYWORDS_FILTER event
     * value. For example, adding 'pool' and then 'garden' records 'pool;garden'.
     */
    private val mKeywordList: MutableList<String> = ArrayList()
    private var selectedKeywordsRecyclerView: RecyclerView? = null
    /**
     * Created by initKeywordLayoutRevision1. updateKeywordsLayoutVisibility reads it, so that
     * method throws if it runs before the new keyword layout has been set up.
     */
    internal lateinit var selectedKeywordsAdapter: SelectedItemsAdapter<String>
    /**
     * Built by the first addChildViewsFlowLayout call that finds included locations on the rev1
     * layout. Later calls empty it and refill it instead of creating a new adapter.
     */
    internal var selectedLocationsAdapter: SelectedItemsAdapter<LocationInfo>? = null
    /**
     * Agency list adapter for the new add-agency screen. addChildViewsToAgencyFlowLayout creates
     * it once and refills it from the query model on later calls.
     */
    private var selectedAgenciesAdapter: SelectedItemsAdapter<Agency>? = null
    internal var rvSelectedLocations: RecyclerView? = null
    var rvSelectedAgencies: RecyclerView? = null
    private var flowLayoutKeywords: FlowLayout? = null
    private var etAgency: EditText? = null
    private var flowLayoutAgency: FlowLayout? = null
    private lateinit var priceEtMin: EditText
    private lateinit var priceEtMax: EditText
    private lateinit var priceUnitSelectionView: PriceUnitSelectionView
    private var areaUnitSelectionView: AreaUnitSelectionView? = null
    private var ivRemoveCommuteLocationA: ImageView? = null
    private var ivRemoveCommuteLocationB: ImageView? = null
    private var llCommuteLocationContainer: LinearLayout? = null
    private var llCommuteLocationAContainer: LinearLayout? = null
    private var llCommuteLocationBContainer: LinearLayout? = null
    open var purposeRadioGroup: RadioGroup? = null
    open var tabRadioGroup: RadioGroup? = null
    /**
     * Adapter for the top-level property type list in recyclerPropertyTypeParent. Selecting an
     * entry writes both typeParentId and propertyType on the query model.
     */
    private var parentPropertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    /**
     * Adapter for property type
     */
    private var propertyTypeAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    /**
     * Child types of the chosen parent, shown in recyclerSubCategory. setSubCategoryAdapter
     * recreates it on each call.
     */
    private var subCategoryAdapter: SelectionAdapter<PropertyTypeInfo?>? = null
    /**
     * Single-selection rental frequency adapter. intializeFrequencyAdapter replaces it on every
     * call and uses its null state to tell whether the item decoration has already been added.
     */
    private var frequencySelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    /**
     * Multi-selection bedroom adapter. It is exposed through getBedSelectionAdapter and
     * setBedSelectionAdapter so that subclasses can supply their own.
     */
    internal open var bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var bathSelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var furnishingStatusAdapter: SelectionAdapter<FurnishingStatus>? = null
    private var completionStatusAdapter: SelectionAdapter<CompletionStatusEnum>? = null
    private var advancedFilterAdapter: SelectionAdapter<AdvancedFilterEnum>? = null
    private var fbSliderTicks: FlexboxLayout? = null
    /**
     * Recycler view instance to display list of property type
     */
    private var recyclerPropertyType: RecyclerView? = null
    private var recyclerPropertyTypeParent: RecyclerView? = null
    private var recyclerSubCategory: RecyclerView? = null
    private var recyclerBeds: RecyclerView? = null
    private var recyclerBaths: RecyclerView? = null
    private var recyclerFurnishingStatus: RecyclerView? = null
    private var recyclerCompletionStatus: RecyclerView? = null
    private var recyclerAdvancedFilters: RecyclerView? = null
    /**
     * Item spacing shared by the bed, bath, furnishing and completion lists. initUI creates it
     * with margins that depend on the right-to-left resource flag and adds it with a non-null
     * assertion, so it must exist before those lists are decorated.
     */
    private var bedBathListItemDecoration: MarginItemDecoration? = null
    /**
     * Spacing for the rental frequency list, also created in initUI. intializeFrequencyAdapter
     * adds it only while no frequency adapter exists, so repeated calls from resetValues do not
     * stack the decoration.
     */
    private var rentalItemDecoration: MarginItemDecoration? = null
    @JvmField protected var currencyUnitTitleTv: TextView? = null
    private var buyRentCommuteTitle: TextView? = null
    private var areaUnitTitleTv: TextView? = null
    private var priceMaxTv: TextView? = null
    open var tvResetFilters: TextView? = null
    private var priceMinTv: TextView? = null
    lateinit var priceToolTip: TextView
    private var areaMaxTv: TextView? = null
    private var areaMinTv: TextView? = null
    private var bedTitleTv: TextView? = null
    private var bathTitleTv: TextView? = null
    private var subCategoryTitle: TextView? = null
    private var dividerBeds: View? = null
    private var dividerBaths: View? = null
    private var groupBedrooms: View? = null
    private var groupBaths: View? = null
    private var clBedsFilter: ConstraintLayout? = null
    private var clBathsFilter: ConstraintLayout? = null
    private var rentFrequencySectionGroup: View? = null
    private var developerFirstGroup: View? = null
    private var truCheckConstraintGroup: View? = null
    private var agencyLayoutGroup: View? = null
    private var advanceFiltersLayoutGroup: View? = null
    private var keywordLayoutGroup: View? = null
    private var furnishingStatusGroup: View? = null
    private var completionStatusGroup: View? = null
    /**
     * Host callbacks, set in onAttach. The activity is used when it implements the interface;
     * otherwise a FilterSearchBaseFragment parent is used. close() asks it to dismiss the screen,
     * and onResume sets the title through it.
     */
    private var filterSearchInterface: FilterSearchInterface? = null

    private var commuteCardLayout: View? = null
    private var ivTravelTimeInfo: ImageView? = null
    private var clCommuteCard: ConstraintLayout? = null
    private var tvCommuteError: TextView? = null
    private var tvTravelTimeTooltip: TextView? = null
    private var maxTravelTimeLayout: View? = null
    private var sbTravelTime: SeekBar? = null
    private var tvCommuteLocationATitle: TextView? = null
    private var llCommuteLocationAParentContainer: LinearLayout? = null
    private var tvCommuteLocationBTitle: TextView? = null
    private var llCommuteLocationBParentContainer: LinearLayout? = null
    private var cbsOnboardingLayout: View? = null
    /*Filter A&B*/
    private var cbsOnboardingView: View? = null
    private var cbsOnboardingLocationAContainer: View? = null
    private var cbsOnboardingLocationBContainer: View? = null
    private var tvCbsOnboardingTitle: TextView? = null
    private var tvCbsOnboardingInfo: TextView? = null
    private var cbsOnboardingSkip: TextView? = null
    private var cbsOnboardingNext: TextView? = null
    private var closeCbsOnboardingView: View? = null
    private var smartShareCardLayout: View? = null
    private var grpSmartShareBeds: Group? = null
    private var tvSmartShareBeds: TextView? = null
    private var tvSmartShareLocation: TextView? = null
    private var tvSmartSharePropertyType: TextView? = null
    private var tvSmartSharePurpose: TextView? = null
    /**
     * Step used by showCbsOnboarding: 1 points the card at commute location A, 2 points it at
     * location B, and any other value hides the card. closeCbsOnboarding logs it together with the
     * closing action.
     */
    private var onboardingStep:Int = 1
    private var hasDisplayedPreviousFilterBottomSheet:Boolean = false


    /**
     * Holds one value per filter, and each write replaces the previous one. Several handlers store
     * an empty string when a filter is cleared instead of removing the key. setHashMapOfEvents
     * swaps in a different map, and later writes go to that map.
     */
    internal var hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap()
    /**
     * Screen that opened the filters, read in onCreate from the 'from_screen_name' argument. It is
     * SearchResultFragment's canonical name when arguments exist but the key is missing, and empty
     * when there are no arguments. When it equals MapBaseSearchFragment's canonical name, initUI
     * and completionStatusVisibility hide several sections. close() clears it after a valid apply.
     */
    private var fromScreen: String = ""
    private val isInitialTooltipSet: Boolean = true
    internal open var lottieAnimationView: LottieAnimationView? = null
    /**
     * Loading dots shown in place of the search button text while a count is pending.
     * showHideDotsAnimation does nothing when this view is absent.
     */
    open var threeDots: LoadingDots? = null

    /**
     * Watcher on the revision min price field, attached in initPriceSelectionV1.
     * updatePriceMinMaxText and the slider change listener remove it around their own setText
     * calls, so a programmatic rewrite does not re-enter the price logic.
     */
    private val minPriceTextWatcher = object:TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // start + count is the start of the change plus the number of characters inserted, which is the
        // position just after the new text. Typing one digit at index 3 gives a cursor position of
        // 4.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Strip grouping separators and other non-digits before parsing the typed price
            updatePriceMinMaxText(isMinChanged = true,
                pMin = s?.replace("\\D".toRegex(), "")?.toLongOrNull() ?: 0,
                charLocator = start+count)
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * Lazy, so requireContext runs on first use, after the fragment is attached. The bold face is
     * applied to selected items only when isSelectionBold is true, while the regular face below is
     * applied to unselected items unconditionally.
     */
    private val empgBold : Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(),R.font.empg_bold)
    }

    private val empgReg :Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(),R.font.empg_regular)
    }

    /**
     * US symbols fix the grouping separator to a comma on every device locale; for example,
     * 1234567 formats as '1,234,567'. updatePriceMinMaxText counts those commas to keep the cursor
     * in place.
     */
    private val priceFormatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))

    /**
     * Counterpart of minPriceTextWatcher for priceEtMax. It passes the typed maximum and lets the
     * pMin default argument read the current minimum from priceEtMin.
     */
    private val maxPriceTextWatcher = object:TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // charLocator is start + count, the cursor position after the change. Pasting '500' at
            // the start of the field gives 3.
            updatePriceMinMaxText(
                isMinChanged = false,
                pMax = s?.replace("\\D".toRegex(), "")?.toLongOrNull() ?: 0,
                charLocator = start+count
            )
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * Touch listener for the revision price slider. During a drag, value changes only update the
     * text and tooltips; the query model update is sent once, when the finger lifts.
     */
    private val onSliderV1TouchListener = object : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) {

        }

        override fun onStopTrackingTouch(slider: RangeSlider) {
            priceToolTip.visibility = View.INVISIBLE
            viewModel.updatePostPropertySearchQueryModelJob()
        }
    }
    /**
     * Runs on every thumb move of the revision price slider, whether from the user or from code.
     * It writes the range to the query model and mirrors it into both price fields, then rebuilds
     * the thumb tooltips and centres priceToolTip between the thumbs. The model and field writes
     * are skipped while processSavedFilterInfoIntentHandler is non-null.
     */
    private val onSliderV1ChangeListener: RangeSlider.OnChangeListener = RangeSlider.OnChangeListener { slider, value, fromUser ->
            val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
            val pfx = priceUnitSelectionView.currencyTv.text
            val pif = priceUnitSelectionView.unitTv.text
            val priceMinValue = slider.values[0].toDouble()
            val priceMaxValue = slider.values[1].toDouble()
            if (viewModel.processSavedFilterInfoIntentHandler==null) {
                // Set the price range picked by the user on the view model
                viewModel.getPropertySearchQueryModel()?.priceMin =
                    priceMinValue.toLong()
                viewModel.getPropertySearchQueryModel()?.priceMax =
                        priceMaxValue.toLong()
                // The watchers come off before setText and go back on afterwards. Otherwise
                // writing the formatted text would run updatePriceMinMaxText, which sets the
                // slider again.
                priceEtMin.removeTextChangedListener(minPriceTextWatcher)
                priceEtMax.removeTextChangedListener(maxPriceTextWatcher)
                priceEtMin.setText(formatter.format(priceMinValue))
                priceEtMax.setText(formatter.format(priceMaxValue))
                priceEtMin.addTextChangedListener(minPriceTextWatcher)
                priceEtMax.addTextChangedListener(maxPriceTextWatcher)
            }
            // The '+' suffix is chosen by comparing the moved value with half the step size. With
            // stepSize 1000, a value of 600 is above 500, so both tooltips get the '+' form; a
            // value of 400 keeps the plain form.
            val maxStepIndex = slider.stepSize
            val maxFractionBegin = (maxStepIndex / 2).toString()


            // Template for the tooltip: the unit text, then the formatted number in place of
            // [{COUNT}], then the currency text.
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

            slider.startThumbTooltip = label

            label = labelUnit.replace(
                "[{COUNT}]",
                formatter.format(slider.values[1].toDouble())
            )

            slider.endThumbTooltip = label

            // Place the tooltip between the two thumbs
            priceToolTip.visibility = View.VISIBLE
            // Each thumb's x position is read back from its stateDescription string. Null or empty
            // counts as 0, and a value such as '312.7' is parsed as a double and truncated to 312.
            val endThumbLocationX =
                if (slider.thumbs[1].stateDescription == null || slider.thumbs[1].stateDescription == "") 0 else (slider.thumbs[1].stateDescription as String).toDouble().toInt()
            val startThumbLocationX =
                if (slider.thumbs[0].stateDescription == null || slider.thumbs[0].stateDescription == "") 0 else (slider.thumbs[0].stateDescription as String).toDouble().toInt()

            // The left margin is the midpoint of the two thumbs, whichever one is further right.
            // Start 100 and end 300 give a gap of 200, half of it 100, and a margin of 200;
            // swapping the two gives the same margin.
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

            // Outside commute search, each move disables the bars near the max thumb. A direction
            // of -1 never enables a bar.
            if (
                viewModel.getPropertySearchQueryModel()?.commuteLocationA == null
                &&
                viewModel.getPropertySearchQueryModel()?.commuteLocationB == null
                )
                highlightPriceBarAgainstPositivePropertyCount(
                    -1
                )
    }


    /**
     * Commute count observer, active only while commute search is on. With neither commute
     * location set, the button falls back to the generic label. A success value of -1 also shows
     * the generic label, and any other count is formatted in the preference language. Results that
     * are not a success blank the label and show the loading dots.
     */
    private val numberOfCommutePropertiesObserver: Observer<ApiResult<Int>> = Observer { result ->
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != true) return@Observer
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationA == null && viewModel.getPropertySearchQueryModel()?.commuteLocationB == null) {
            searchTv?.text = getString(R.string.show_properties)
            showHideDotsAnimation(false)
            return@Observer
        }
        when (result) {
            is ApiSuccess -> {
                val data = result.data
                // Bars are highlighted only on the revision layout. The count is passed as the
                // direction, so a positive count may enable a bar while 0 or -1 disables them.
                if (viewModel.isFiltersRevision) {
                    highlightPriceBarAgainstPositivePropertyCount(data)
                }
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

    /**
     * Count observer used when useNewNumberPropertiesObserver is false. The guard returns unless a
     * query model exists and commute search is off, so this observer does not overwrite the
     * commute observer's label.
     */
    private val noOfPropertiesObserver: Observer<Int?> = Observer {
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != false) return@Observer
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

    /**
     * Count observer used when useNewNumberPropertiesObserver is true, with the same guard as
     * noOfPropertiesObserver. Loading shows the dots, an error restores the generic label, and a
     * success formats the count into the button text.
     */
    private val numberOfProperties = Observer<ApiResult<Int>> {
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != false) return@Observer
        when (it) {
            is ApiLoading -> {
                showHideDotsAnimation(true)
            }
            is ApiError -> {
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

    /**
     * Called when a keyword chip is removed from flowLayoutKeywords
     */
    private fun onKeywordChipRemoved(
        chipLayout: View,
        chipitem: String,
        argument: View
    ) {
        flowLayoutKeywords?.removeView(chipLayout)
        viewModel.getPropertySearchQueryModel()?.keywords?.remove(
            chipitem
        )
        // The query is re-sent before the emptiness check, so removing the last keyword still
        // triggers a search without keywords.
        viewModel.updatePostPropertySearchQueryModelJob()
        viewModel.getPropertySearchQueryModel()?.keywords?.let {
            // When the last keyword goes, the event value is blanked and the flow layout is hidden
            // and emptied, which also removes any clear-all chip still in it.
            if (it.isEmpty()) {
                hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] = ""
                flowLayoutKeywords?.visibility = View.GONE
                flowLayoutKeywords?.removeAllViews()
            }
        }
    }

    private fun onFlowAddLocationClick(argument: View) {
        openLocationActivity((argument))
    }

    /**
     * Removes one excluded-location chip and its list entry, then refreshes the price aggregate
     * and the query. It asks the parent's map tab, found under the map view label tag, to refit to
     * the remaining excluded locations, and finally rebuilds the location chips.
     */
    private fun onExcludedLocationRemoved(
        chipLayout: LinearLayout,
        chipItem: LocationInfo,
        argument: View
    ) {
        flowLayout?.removeView(chipLayout)

        viewModel.getPropertySearchQueryModel()?.excludedLocationsList?.remove(
            chipItem
        )

        viewModel.fetchPriceAggregateAlgolia(context)

        viewModel.updatePostPropertySearchQueryModelJob()

        // The map fragment is reached only when this fragment sits inside a
        // FilterSearchBaseFragment; otherwise the lookup is skipped.
        val filterFragment = (parentFragment as? FilterSearchBaseFragment<*>)
        filterFragment?.childFragmentManager?.let {

            it.findFragmentByTag(getString(R.string.search_listing_lbl_map_view))
                ?.let { mapFragment ->
                    viewModel.getPropertySearchQueryModel()
                        ?.let { propertySearchQueryModel ->
                            (mapFragment as? MapBaseSearchFragment<*>)?.updateMapPosition(
                                propertySearchQueryModel.excludedLocationsList
                            )
                        }
                }
        }

        addChildViewsFlowLayout()
    }

    private fun onAreaAddLocationClick(argument: View) {
        openLocationActivity(argument)
    }

    /**
     * Removes an included-location chip and its list entry, then relabels the clear button and
     * refreshes the aggregate and the query. It blanks LOC_NAME when no location is left,
     * recentres the map tab on the remaining list, and rebuilds the chips.
     */
    private fun onLocationRemoved(chipLayout: LinearLayout, chipItem: LocationInfo, argument: View) {
        removeChipEvent()
        flowLayout?.removeView(chipLayout)
        viewModel.getPropertySearchQueryModel()?.locationList?.remove(
            chipItem
        )

        // More than one remaining location shows the clear-all label; one location, none or a null
        // list shows the single clear label. For example, removing one of three locations leaves
        // two, so the clear-all label stays.
        viewModel.getPropertySearchQueryModel()?.locationList?.let {
            if (viewModel.getPropertySearchQueryModel()?.locationList!!.size > 1) {
                clearBtn?.text = getString(R.string.clear_all_text)
            } else {
                clearBtn?.text = getString(R.string.clear_text_selected_locations)
            }
        } ?: kotlin.run {
            clearBtn?.text = getString(R.string.clear_text_selected_locations)
        }

        viewModel.fetchPriceAggregateAlgolia(context)

        viewModel.updatePostPropertySearchQueryModelJob()
        viewModel.getPropertySearchQueryModel()?.locationList?.let {
            if (it.isEmpty()) {
                hashMapOfEvents[FiltersNameEnum.LOC_NAME] = ""
            }
        }

        (parentFragment as? FilterSearchBaseFragment<*>)?.let {
            it.childFragmentManager.let {

                it.findFragmentByTag(getString(R.string.search_listing_lbl_map_view))
                    ?.let { mapFragment ->
                        (mapFragment as? MapBaseSearchFragment<*>)?.updateMapPosition(
                            viewModel.getPropertySearchQueryModel()?.locationList
                        )
                    }
            }
        }

        addChildViewsFlowLayout()
    }

    /**
     * The location names are logged before the list is cleared, because extractLocNames reads the
     * same list that clear() empties.
     */
    private fun onClearLocationsClick(argument: View) {
        flowLayout?.removeAllViews()

        logClearLocationsEvent(extractLocNames(viewModel.getPropertySearchQueryModel()?.locationList))

        viewModel.getPropertySearchQueryModel()?.locationList?.clear()
        viewModel.fetchPriceAggregateAlgolia(context)
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    /**
     * Removes one agency chip and its list entry and re-sends the query. When the list becomes
     * empty, it blanks AGENCY_FILTER and hides the agency rows; if the clear-all resource flag is
     * on, it also swaps the clear-all view back to the arrow. The chips are then rebuilt from the
     * model.
     */
    private fun onAgencyRemoved(
        chipLayout: LinearLayout,
        chipItem: Agency,
        argument: View
    ) {
        flowLayoutAgency?.removeView(chipLayout)
        viewModel.getPropertySearchQueryModel()?.agencyList?.remove(
            chipItem
        )
        viewModel.updatePostPropertySearchQueryModelJob()

        viewModel.getPropertySearchQueryModel()?.agencyList?.let {
            if(it.isEmpty()){
                hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] = ""
                flowLayoutAgency?.visibility = View.GONE
                layoutAgency?.visibility = View.GONE
                if((context?.resources?.getBoolean(R.bool.is_clear_all_on_agencies_filter_enabled) == true)){
                    clearAllAgenciesView?.visibility = View.GONE
                    ivAgecnyArrow?.visibility = View.VISIBLE
                }
            }
        }


        addChildViewsToAgencyFlowLayout()
    }

    /**
     * Clears every keyword chip and the model's keywords, then re-sends the query. The section is
     * hidden only when the model still has a keyword list to check.
     */
    private fun onClearKeywordsClick(argument: View) {
        flowLayoutKeywords?.removeAllViews()
        viewModel.getPropertySearchQueryModel()?.keywords?.clear()
        viewModel.updatePostPropertySearchQueryModelJob()
        viewModel.getPropertySearchQueryModel()?.keywords?.let {
            if(it.isEmpty()) {
                flowLayoutKeywords?.visibility = View.GONE
                hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] = ""
            }
        }
    }

    /**
     * Adds a typed keyword unless it is empty or already on the query model. When the model or its
     * keyword list is null, the duplicate check passes and the add on the model does nothing, but
     * the chip, mKeywordList and the event value are still updated.
     */
    private fun addKeywordToFlowLayout(keyWord: String) {
        if (keyWord.isNotEmpty() && !(viewModel.getPropertySearchQueryModel()
                ?.keywords?.contains(keyWord) == true)
        ) {
            viewModel.getPropertySearchQueryModel()?.keywords?.add(
                keyWord
            )
            // Passing userAdded as true makes addChildViewToKeywordFlowLayout insert the new chip
            // before the trailing clear-all chip rather than after it.
            addChildViewToKeywordFlowLayout(keyWord,true)
            mKeywordList.add(keyWord)
            viewModel.updatePostPropertySearchQueryModelJob()

            hashMapOfEvents[FiltersNameEnum.KEYWORDS_FILTER] =
                TextUtils.join(
                    ";",
                    mKeywordList
                )
        }
    }

    private fun onMoreAgencyChipClick(argument: View) {
        openAddAgencyActivity((argument))
    }

    private fun onMoreLocationChipClick(argument: View) {
        openLocationActivity((argument))
    }

    /**
     * Empties the agency list and passes the same model object to updatePropertySearchQueryModel,
     * then rebuilds the agency chips from it.
     */
    private fun clearAllSelectedAgencies() {
        val queryModel = viewModel.getPropertySearchQueryModel()
        queryModel?.agencyList?.clear()
        viewModel.updatePropertySearchQueryModel(queryModel)
        addChildViewsToAgencyFlowLayout()
    }

    /**
     * Clears both the included and the excluded locations in one update. addChildViewsFlowLayout
     * then finds neither list populated and hides the section.
     */
    private fun clearAllSelectedLocations() {
        val queryModel = viewModel.getPropertySearchQueryModel()
        queryModel?.locationList?.clear()
        queryModel?.excludedLocationsList?.clear()
        viewModel.updatePropertySearchQueryModel(queryModel)
        addChildViewsFlowLayout()
    }

    /**
     * Deselects the adapter and empties the model's list so that the UI and the query agree.
     * setBathsVisibility calls it whenever it hides baths.
     */
    private fun clearBathsSelection() {
        bathSelectionAdapter?.deSelectAll()
        viewModel.getPropertySearchQueryModel()?.baths?.clear()
    }

    /**
     * Same as clearBathsSelection for bedrooms; setBedsVisibility calls it whenever it hides beds.
     */
    private fun clearBedsSelection() {
        bedSelectionAdapter?.deSelectAll()
        viewModel.getPropertySearchQueryModel()?.beds?.clear()
    }

    /**
     * Hides the onboarding overlay and logs which control closed it and at which step.
     * handleBackPress passes 'Cross' as the action.
     */
    private fun closeCbsOnboarding(action: String, step: Int) {
        cbsOnboardingLayout?.visibility = View.GONE
        viewModel.shareCommuteTravelTimeOnboardingSeen = false
        viewModel.logCbsFilterOnboardingClickEvent(action, step )
    }

    /**
     * Completion status is shown only for sale searches, and it stays hidden whenever the filters
     * were opened from the map screen.
     */
    private fun completionStatusVisibility() {
        val searchModel: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
        if (fromScreen == MapBaseSearchFragment::class.java.canonicalName) {
            completionStatusGroup?.visibility = View.GONE
        } else if (searchModel?.purpose?.slug == PurposeEnum.for_sale.slug) {
            completionStatusGroup?.visibility = View.VISIBLE
        } else {
            completionStatusGroup?.visibility = View.GONE
        }
    }

    /**
     * Opens the location picker through the given fragment's openLocationActivity, which also
     * fires onLocationOpen.
     */
    private fun excludeMoreLocationChip(fragment: FilterFragment<*>, it: View) {
        fragment.openLocationActivity(it)
    }

    /**
     * Joins the location titles in the current language with ', '. A null or empty list gives an
     * empty string. The separator test uses indexOf, which returns the first occurrence, so
     * repeated entries change the result: [A, B, A] gives 'A, B, A, '.
     */
    fun extractLocNames(list: List<LocationInfo>?): String {
        val result = StringBuilder()
        if (list != null)
            for (locationInfo in list) {
                result.append(locationInfo.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler).value))
                if (list.indexOf(locationInfo) != list.size - 1) {
                    result.append(", ")
                }

            }
        return result.toString()
    }

    /**
     * Starts an isochrone lookup for one commute slot. It cancels the running contour task, marks
     * both commute live data values as loading, sets the fetching flag and observes the result.
     * locationInfo must be non-null, because the non-null assertion throws otherwise.
     */
    private fun fetchIsochronesAgainstLocation(locationInfo: CommuteLocationInfo?,cle:CommuteLocationEnum) {
        viewModel.cancelPropertyContourFilterSortTask()


        viewModel.commutePropertyLiveData.value = ApiLoading
        // When this fragment is nested in FilterSearchBaseFragment, the parent's view lifecycle
        // owns the observer. The result is therefore delivered even after this fragment's view is
        // gone, and FetchIsochronesObserver skips handling it in that case.
        val lifecycleOwner = if (parentFragment is FilterSearchBaseFragment<*>) requireParentFragment().viewLifecycleOwner else viewLifecycleOwner
        viewModel.numberOfCommutePropertiesLiveData.value = ApiLoading
        viewModel.setFetchingIsochrones(true)


        viewModel.fetchIsochronesAgainstLocation(locationInfo!!.latitude, locationInfo.longitude).observe(lifecycleOwner, FetchIsochronesObserver(cle,this))
    }

    /**
     * Forwards each isochrone result, cast to ApiResult, to an IsochroneResultHandler for its
     * slot, but only while the fragment still has a view.
     */
    private class FetchIsochronesObserver<T>(val cle: CommuteLocationEnum,val fragment: FilterFragment<*>) : Observer<T> {
        override fun onChanged(t: T) {
            if (fragment.view != null) {
                IsochroneResultHandler(cle, fragment)(t as ApiResult<*>)
            }
        }
    }

    /**
     * Callback for the revision keyword adapter. Additions are ignored, and a removal only
     * refreshes the visibility of the keyword row.
     */
    class KeywordAddCallback(val fragment: FilterFragment<*>) : AdapterCallback<Int> {
        override fun onItemAdded(item: Int, requiresCutoffCalculation: Boolean, isItemAdded: Boolean) {
        }

        override fun onItemRemoved(item: Int, isItemRemoved: Boolean) {
            fragment.onKeydProps()
        }
    }

    /**
     * Second keyword adapter callback. A removed chip's keyword is taken off the query model
     * through onKeywordFilterRemoved.
     */
    class KeywordRemoveCallback(val fragment: FilterFragment<*>) : AdapterCallback<String> {
        override fun onItemAdded(item: String, requiresCutoffCalculation: Boolean, isItemAdded: Boolean) {

        }

        override fun onItemRemoved(item: String, isItemRemoved: Boolean) {
            fragment.onKeywordFilterRemoved(item)
        }
    }

    /**
     * Reformats the min price field after each edit, and moves the slider's lower thumb when the
     * typed value falls on a step boundary. It removes itself while it works, so its own setText
     * does not call it again, and re-adds itself at the end.
     */
    internal class MinPriceTextWatcher(val fragment: FilterFragment<*>) : TextWatcher {
        private var min: Long = 0

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            fragment.priceEtMin.removeTextChangedListener(this)
            val priceStr: String?
            if (!TextUtils.isEmpty(s)) {
                // Commas are stripped before parsing. A lone '.' keeps the previous min, and any
                // other text that is not a whole number makes toLong throw NumberFormatException.
                priceStr = s.toString().replace(",".toRegex(), "")
                if (priceStr != ".")
                    min = priceStr.trim { it <= ' ' }.toLong()
            } else {
                // An empty field falls back to FilterPriceModel.MIN_PRICE.
                min = FilterPriceModel.MIN_PRICE
                priceStr = ""
            }
            // The thumb moves only when the value is a whole number of steps away from startPrice.
            // With startPrice 0 and stepSize 5000, 15000 leaves a remainder of 0 and moves the
            // thumb, while 12000 leaves 2000 and does not.
            val stepsRemainder = (min - (fragment.viewModel.filterPriceState.value as FilterPriceModel).startPrice).rem((fragment.viewModel.filterPriceState.value as FilterPriceModel).stepSize)
            if (stepsRemainder == 0L) {
                // Values above startPrice also disable the bars around the max thumb.
                if ((min - (fragment.viewModel.filterPriceState.value as FilterPriceModel).startPrice) > 0L) {
                    fragment.highlightPriceBarAgainstPositivePropertyCount(-1)
                }
                if (fragment.priceUnitSelectionViewV1.values[0] !== min.toFloat())
                    fragment.priceUnitSelectionViewV1.setValues(min.toFloat(), fragment.priceUnitSelectionViewV1.values[1])
            }
            if (priceStr != null) {
                var thousandSep = ""
                if (!priceStr.contains(",] ".toRegex())) {
                    thousandSep = "0"
                }
                val formatted = fragment.priceFormatter.format(min).replace(",".toRegex(), thousandSep).replace(".".toRegex(), "")
                if (priceStr != formatted) {
                    fragment.priceEtMin.setText(formatted)
                    fragment.priceEtMin.setSelection(fragment.priceEtMin.text.toString().length)
                }

            }


            fragment.priceEtMin.addTextChangedListener(this)


        }
    }

    /**
     * Parses the max price field, moves the slider's upper thumb (clamped to endPrice), enables a
     * bar near the max and reformats the field. It detaches itself during these edits.
     */
    internal class MaxPriceTextWatcher(val fragment: FilterFragment<*>) : TextWatcher {
        private var max: Long = 0

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            fragment.priceEtMax.removeTextChangedListener(this)
            var priceStr: String?
            if (!TextUtils.isEmpty(s)) {
                priceStr = s.toString().replace(",".toRegex(), "")
                // Unlike the min watcher, there is no '.' case here; any text that is not a whole
                // number after the commas are removed makes toLong throw.
                max = priceStr.trim { it <= ' ' }.toLong()
            } else {
                max = FilterPriceModel.MIN_PRICE
                priceStr = ""
            }

            val div = fragment.viewModel.step.toFloat()
            // to is the leftover fraction of a step, rounded. With a step of 1000, 2400 gives 0.4,
            // which rounds to 0, and 2600 gives 0.6, which rounds to 1. Because the remainder is
            // always smaller than the step, the fraction is below 1, so for a positive step the
            // check below accepts every value.
            val to = (abs(max.rem(fragment.viewModel.step).toFloat()) / div).roundToInt()
            if (to == 0 || to == 1) {
                if (max > FilterPriceModel.MIN_PRICE) {
                    if (fragment.priceUnitSelectionViewV1.values[1] !== max.toFloat()) {
                        val config = fragment.viewModel.filterPriceState.value as FilterPriceModel
                        // A max above the configured endPrice is pinned to endPrice on the slider,
                        // while the field is reformatted from the typed number.
                        if (max > config.endPrice) {
                            fragment.priceUnitSelectionViewV1.setValues(fragment.priceUnitSelectionViewV1.values[0], config.endPrice.toFloat())
                        } else
                            fragment.priceUnitSelectionViewV1.setValues(fragment.priceUnitSelectionViewV1.values[0], max.toFloat())
                    }
                    fragment.highlightPriceBarAgainstPositivePropertyCount(1)
                } else {
                    // At or below MIN_PRICE, the upper thumb moves only when the value differs
                    // from the state's max and the field is not empty.
                    if (fragment.priceUnitSelectionViewV1.values[1] !== max.toFloat() && max != fragment.viewModel.filterPriceState.value.max.toLong() && priceStr?.length ?: 0 > 0) {
                        fragment.priceUnitSelectionViewV1.setValues(fragment.priceUnitSelectionViewV1.values[0], max.toFloat())
                        fragment.highlightPriceBarAgainstPositivePropertyCount(1)
                    }
                }

            }
            if (priceStr != null) {
                var thousandSep = ""
                if (!priceStr.contains(",] ".toRegex())) {
                    thousandSep = "0"
                }

                val formatted = fragment.priceFormatter.format(max).replace(",".toRegex(), thousandSep).replace(".".toRegex(), "")
                if (priceStr != formatted) {
                    fragment.priceEtMax.setText(formatted)
                    fragment.priceEtMax.setSelection(fragment.priceEtMax.text.toString().length)
                }
            }
            fragment.priceEtMax.addTextChangedListener(this)
        }
    }

    /**
     * Adds the child's left and top, then each ancestor's, up to but not including mainParent's
     * own offset, giving the child's position inside mainParent. For example, a child at top 40
     * inside a container at top 200 gives y 240. The child must lie inside mainParent; otherwise
     * the walk reaches a parent that is not a ViewGroup and the cast throws.
     */
    private fun getDeepChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    /**
     * Fills the parent property type list only on layouts that contain it; the view model is asked
     * for the types under parent id 1.
     */
    private fun getParentPropertyTypes() {

        if (recyclerPropertyTypeParent != null) {
            val propertyTypeInfoList = viewModel.getPropertyTypesByParentId(1)
            if (propertyTypeInfoList != null) {
                setParentPropTypeAdapter(propertyTypeInfoList)

            }
        }
    }

    /**
     * Both hide helpers run at the end of setBathsVisibility and setBedsVisibility. For a
     * commercial parent type the filter container therefore stays hidden, whatever those methods
     * decided before.
     */
    private fun hideBathOnParentType() {
        clBathsFilter?.visibility = if (!viewModel.isParentTypeIdCommercial()) View.VISIBLE else View.GONE
    }

    private fun hideBedOnParentType() {
        clBedsFilter?.visibility = if (!viewModel.isParentTypeIdCommercial()) View.VISIBLE else View.GONE
    }

    /**
     * Restores the normal background and hint colour on location A only; showCommuteLocationError
     * styles the same two views.
     */
    private fun hideCommuteLocationError() {
        tvCommuteError?.visibility = View.GONE
        llCommuteLocationAContainer?.background = ContextCompat.getDrawable(requireContext(), R.drawable.commute_location_container)
        tvCommuteLocationATitle?.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.commute_add_address_hint_color))
    }

    /**
     * Enables or disables the bars beside the max thumb. The bar index is the max value divided by
     * stepSize, so 250000 / 5000 = 50 examines bars 49, 50 and 51; indexes outside the row give
     * null and are skipped. A positive direction enables one bar with non-zero height, only when
     * none of the three is enabled, trying 50, then 49, then 51. Any other direction disables the
     * bars that have height.
     */
    private fun highlightPriceBarAgainstPositivePropertyCount(direction: Int) {
        val currentPriceIndex = priceUnitSelectionViewV1.values[1] / (viewModel.filterPriceState.value as FilterPriceModel).stepSize
        val centerSelectedPriceBar = priceBarsLinearLayout.getChildAt(currentPriceIndex.roundToInt() - 1)
        val priceBarIndexC1 = priceBarsLinearLayout.getChildAt(currentPriceIndex.roundToInt())
        val priceBarIndexC2 = priceBarsLinearLayout.getChildAt(currentPriceIndex.roundToInt() + 1)
        if (direction > 0) {

            if (!(centerSelectedPriceBar?.isEnabled ?: false || priceBarIndexC1?.isEnabled ?: false || priceBarIndexC2?.isEnabled ?: false)) {
                if (priceBarIndexC1?.height ?: 0 > 0) {
                    priceBarIndexC1?.isEnabled = true
                } else if (centerSelectedPriceBar?.height ?: 0 > 0) {
                    centerSelectedPriceBar?.isEnabled = true
                } else if (priceBarIndexC2?.height ?: 0 > 0) {
                    priceBarIndexC2?.isEnabled = true
                }
            }
        } else {
            if (priceBarIndexC1?.height ?: 0 > 0 && priceBarIndexC1?.isEnabled == true)
                priceBarIndexC1.isEnabled = false
            if (centerSelectedPriceBar?.height ?: 0 > 0)
                centerSelectedPriceBar?.isEnabled = false
            if (priceBarIndexC2?.height ?: 0 > 0)
                priceBarIndexC2?.isEnabled = false
        }
    }

    /**
     * Keyword entry for the older chip layout. The IME Done action and the add button both add the
     * trimmed keyword as a chip and clear the field. Done keeps focus and returns true to consume
     * the action; other actions return false so the default handling runs.
     */
    private fun initKeyWordsSearch() {
        view?.findViewById<EditText?>(R.id.et_keyword)?.apply {

            setOnEditorActionListener listener@{ v, actionId, _ ->

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val keyword = v.text.toString().trim { it <= ' ' }
                    addKeywordToFlowLayout(keyword)
                    v.setText("")
                    fragment@ this@FilterFragment.onKeywordFilterAdded(keyword)
                    if (viewModel.hideKeyboardOnKeywordDone()) {
                        Utils.hideSoftKeyboard(activity)
                    }

                    // The scroll is posted so it runs after the new chip is laid out and the full
                    // height is known.
                    if(viewModel.scrollToBottomAfterAddingKeywords()){
                        this@FilterFragment.mainScroll?.post{
                            this@FilterFragment.mainScroll?.fullScroll(View.FOCUS_DOWN)
                        }
                    }

                    this.requestFocus()
                    return@listener true
                }
                return@listener false
            }
            // The add button always hides the keyboard and clears focus, whereas for Done the view
            // model decides whether the keyboard is hidden.
            view?.findViewById<View>(R.id.iv_add_keyword)?.setOnClickListener { v ->

                val keyword = this.text.toString().trim { it <= ' ' }
                this@FilterFragment.addKeywordToFlowLayout(keyword)
                Utils.hideSoftKeyboard(activity)
                this.setText("")
                this.clearFocus()
                fragment@ this@FilterFragment.onKeywordFilterAdded(keyword)
            }
        }

    }

    /**
     * Builds a new KeywordsAdapter over the given list on each call and shows it as a horizontal
     * row. Removals come back through KeywordAddCallback and KeywordRemoveCallback, and the row is
     * hidden while the adapter has no items.
     */
    private fun initKeywordLayoutRevision1(selectedKeywords: MutableList<String>) {
        val callback = KeywordAddCallback(this)
        val removeCallBack = KeywordRemoveCallback(this)

        selectedKeywordsAdapter = KeywordsAdapter(selectedKeywords, callback, removeCallBack)
        selectedKeywordsRecyclerView = view?.findViewById<RecyclerView?>(R.id.fl_keywords)?.apply {
            adapter = selectedKeywordsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        updateKeywordsLayoutVisibility()
    }

    /**
     * In the new keyword flow the field acts only as a button. A tap opens the keyword activity
     * with the current keywords, and onActivityResult applies the returned list under
     * AddKeywordsActivityBase.REQUEST_CODE.
     */
    private fun initKeywordsSearchV1() {
        view?.findViewById<EditText?>(R.id.et_keyword)?.apply {
            this.setOnClickListener {
                val keywordIntent = Intent(this@FilterFragment.context, getAddKeyWordsActivityClass())
                keywordIntent.putStringArrayListExtra("selected_keywords", viewModel.getPropertySearchQueryModel()?.keywords?.toMutableList() as? java.util.ArrayList<String>)
                startActivityForResult(keywordIntent, AddKeywordsActivityBase.REQUEST_CODE)
            }
        }
    }

    /**
     * Registers the slider listeners, then fills both fields from the query model before adding
     * the watchers, so the prefill does not run updatePriceMinMaxText. A min or max of 0 or null
     * leaves the field empty.
     */
    private fun initPriceSelectionV1() {
        priceUnitSelectionViewV1.let { priceUnitSelectionView ->
            priceUnitSelectionView.addOnChangeListener(this.onSliderV1ChangeListener)
            priceUnitSelectionView.addOnSliderTouchListener(this.onSliderV1TouchListener)

            priceEtMin.apply {
                if (viewModel.propertySearchQueryModel.value?.priceMin ?: 0L > 0L) {
                    this.setText(priceFormatter.format(viewModel.propertySearchQueryModel.value?.priceMin))
                }
                this.addTextChangedListener(minPriceTextWatcher)
            }
            priceEtMax.apply {
                if (viewModel.propertySearchQueryModel.value?.priceMax ?: 0L > 0L) {
                    this.setText(priceFormatter.format(viewModel.propertySearchQueryModel.value?.priceMax))
                }
                this.addTextChangedListener(maxPriceTextWatcher)
            }
        }
    }

    /**
     * Wires the residential, commercial and plots tabs. Each checked tab sets typeParentId, drops
     * a property type that belongs to another parent, and reloads the type list for its own
     * parent. Only a user tap also reloads browse data, fires onPropertyPurposeSelected and
     * re-sends the query. Beds and baths visibility is recomputed after every change.
     */
    private fun initPropertyTypeRadioWidget(propertyTypeRadio: RadioGroup) {
        val residentialRadioButton =
            propertyTypeRadio.findViewById<RadioButton>(R.id.residential_rb)
        val commercialRadioButton =
            propertyTypeRadio.findViewById<RadioButton>(R.id.commercial_rb)

        propertyTypeRadio.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
            val isChecked = checkedRadioButton.isChecked
            if (isChecked) {
                when (checkedId) {
                    R.id.residential_rb -> {
                        if (viewModel.isSelectionBold) {
                            residentialRadioButton.typeface = empgBold
                            commercialRadioButton.typeface = empgReg
                        }
                        viewModel.getPropertySearchQueryModel()?.typeParentId =
                            PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
                        // Drop a selected property type that belongs to another parent type
                        if (viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.COMMERCIAL.getTypeId(
                                    context
                                )
                            ) == true || viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.PLOTS.getTypeId(
                                    context
                                )
                            ) == true
                        ) {
                            viewModel.getPropertySearchQueryModel()?.propertyType = null
                        }
                        getPropertyTypeById(PropertyTypeEnum.RESIDENTIAL.getTypeId(context))

                        updateAreaUnitTitle()
                        // isPressed is true only during a user touch. The programmatic check() at
                        // the end of this method, and the one in resetParentPropertyType,
                        // therefore change the model without re-sending the query or logging the
                        // event.
                        if (checkedRadioButton.isPressed) {
                            (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)
                            onPropertyPurposeSelected()
                            viewModel.fetchPriceAggregateAlgolia(context)
                            viewModel.updatePostPropertySearchQueryModelJob()
                            hashMapOfEvents.put(
                                FiltersNameEnum.PROPERTY_TYPE_FILTER,
                                PropertyTypeEnum.RESIDENTIAL.getTypeName(context)
                            )
                        }
                    }

                    R.id.commercial_rb -> {
                        if (viewModel.isSelectionBold) {
                            residentialRadioButton.typeface = empgReg
                            commercialRadioButton.typeface = empgBold
                        }
                        viewModel.getPropertySearchQueryModel()?.typeParentId =
                            PropertyTypeEnum.COMMERCIAL.getTypeId(context)

                        // Drop a selected property type that belongs to another parent type
                        if (viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.RESIDENTIAL.getTypeId(
                                    context
                                )
                            ) == true || viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.PLOTS.getTypeId(
                                    context
                                )
                            ) == true
                        ) {
                            viewModel.getPropertySearchQueryModel()?.propertyType = null
                        }

                        // Commercial clears beds and baths only when the commercial beds-and-baths
                        // resource flag is on, while plots below clears them unconditionally.
                        if (context?.resources?.getBoolean(R.bool.is_beds_and_baths_enabled_in_commercial) == true) {
                            viewModel.propertySearchQueryModel.value?.beds?.clear()
                            viewModel.propertySearchQueryModel.value?.baths?.clear()
                        }
                        getPropertyTypeById(PropertyTypeEnum.COMMERCIAL.getTypeId(context))

                        updateAreaUnitTitle()
                        if (checkedRadioButton.isPressed) {
                            (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)
                            onPropertyPurposeSelected()
                            viewModel.fetchPriceAggregateAlgolia(context)
                            viewModel.updatePostPropertySearchQueryModelJob()
                            hashMapOfEvents.put(
                                FiltersNameEnum.PROPERTY_TYPE_FILTER,
                                PropertyTypeEnum.COMMERCIAL.getTypeName(context)
                            )
                        }
                    }

                    R.id.plots_rb -> {
                        viewModel.getPropertySearchQueryModel()?.typeParentId =
                            PropertyTypeEnum.PLOTS.getTypeId(context)

                        // Drop a selected property type that belongs to another parent type
                        if (viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.COMMERCIAL.getTypeId(
                                    context
                                )
                            ) == true || viewModel.getPropertySearchQueryModel()?.propertyType?.isParentPropertyType(
                                PropertyTypeEnum.RESIDENTIAL.getTypeId(
                                    context
                                )
                            ) == true
                        ) {
                            viewModel.getPropertySearchQueryModel()?.propertyType = null
                        }

                        getPropertyTypeById(PropertyTypeEnum.PLOTS.getTypeId(context))

                        viewModel.propertySearchQueryModel.value?.beds?.clear()
                        viewModel.propertySearchQueryModel.value?.baths?.clear()
                        updateAreaUnitTitle()
                        if (checkedRadioButton.isPressed) {
                            (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)
                            onPropertyPurposeSelected()
                            viewModel.updatePostPropertySearchQueryModelJob()
                        }
                    }
                }
            }
            // Visibility is taken from the model's canShowBedsBaths for beds and for baths
            // separately, after the parent type above has been applied.
            viewModel.getPropertySearchQueryModel()?.let {
                setBedsVisibility(it.canShowBedsBaths(true, false))
            }
            viewModel.getPropertySearchQueryModel()?.let {
                setBathsVisibility(it.canShowBedsBaths(false, true))
            }
        }
        // The listener is set first, so this initial check runs it once with isPressed false. Only
        // residential and commercial are preselected; any other parent id leaves the group
        // unchecked.
        if (viewModel.getPropertySearchQueryModel()?.typeParentId == PropertyTypeEnum.RESIDENTIAL.getTypeId(
                context
            )
        ) {
            propertyTypeRadio.check(R.id.residential_rb)
        } else if (viewModel.getPropertySearchQueryModel()?.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(
                context
            )
        ) {
            propertyTypeRadio.check(R.id.commercial_rb)
        }
    }

    /**
     * Sets up every filter section once the views are bound. The whole body sits in one try block,
     * so an exception, for instance from the non-null assertion on the query model when reading
     * typeParentId, is logged and every remaining step is skipped.
     */
    private fun initUI() {
        try {
            getParentPropertyTypes()
            locationClickView = view?.findViewById(R.id.location_click)

            val multiLangMarginItemDecoration: MultiLangMarginItemDecoration

            // Margins come from the is_right_to_left resource. In that case the bed, bath and
            // rental lists get no first and last margin, only padding.
            if (!requireContext().getResources().getBoolean(R.bool.is_right_to_left)) {
                multiLangMarginItemDecoration = MultiLangMarginItemDecoration(
                    resources.getDimension(R.dimen.filter_fragment_first_last_list_item_margin).toInt(),
                    resources.getDimension(R.dimen._3ssp).toInt(),
                    viewModel.preferenceHandler
                )
                bedBathListItemDecoration =
                    MarginItemDecoration(resources.getDimension(R.dimen.filter_fragment_first_last_bed_bath_item_margin).toInt(), resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt())
                rentalItemDecoration =
                    MarginItemDecoration(resources.getDimension(R.dimen.filter_fragment_first_last_rental_item_margin).toInt(), resources.getDimension(R.dimen.filter_fragment_bed_bath_item_padding).toInt())
            } else {
                multiLangMarginItemDecoration = MultiLangMarginItemDecoration(resources.getDimension(R.dimen.filter_fragment_first_last_list_item_margin_RTL).toInt(),
                    resources.getDimension(R.dimen._3ssp).toInt(),
                    viewModel.preferenceHandler)
                bedBathListItemDecoration = MarginItemDecoration(0, resources.getDimension(R.dimen._4ssp).toInt())
                rentalItemDecoration = MarginItemDecoration(0, resources.getDimension(R.dimen._4ssp).toInt())
            }

            recyclerPropertyType?.addItemDecoration(multiLangMarginItemDecoration)
            recyclerAdvancedFilters?.addItemDecoration(multiLangMarginItemDecoration)

            recyclerFurnishingStatus?.addItemDecoration(bedBathListItemDecoration!!)
            recyclerCompletionStatus?.addItemDecoration(bedBathListItemDecoration!!)

            recyclerBeds?.addItemDecoration(bedBathListItemDecoration!!)
            recyclerBaths?.addItemDecoration(bedBathListItemDecoration!!)

            setupPurposeUI()
            intializeFrequencyAdapter()


            setBedsAdapter()
            setBathsAdapter()


            // The keyword layout variant follows isNewKeywords; nothing is built when the model
            // has no keyword list.
            viewModel.getPropertySearchQueryModel()?.keywords?.let { keywords ->
                if (viewModel.isNewKeywords) {
                    initKeywordLayoutRevision1(keywords)
                } else {
                    initializeKeywordFlowLayout(keywords)
                }
            }

            setPropTypeAdapter(viewModel.propertyTypeManager.getPropertyTypeByParentId(viewModel.getPropertySearchQueryModel()!!.typeParentId) ?: emptyList())

            if(recyclerAdvancedFilters != null) {
                setAdvancedFilterAdapter(viewModel.getAdvancedFiltersList())
            }

            if(recyclerFurnishingStatus != null) {
                setFurnishingStatusAdapter(viewModel.furnishingStatusList)
            }

            if(recyclerCompletionStatus != null) {
                setCompletionStatusAdapter(viewModel.completionStatusList)
            }

            initPropertyTypeWidget()


            // In the older keyword layout, the price 'from' label also opens the range dialog,
            // through a listener found via mView.
            if (viewModel.isNewKeywords)
                initKeywordsSearchV1()
            else {
                initKeyWordsSearch()

                mView?.findViewById<TextView>(R.id.price_range_from)?.setOnClickListener {
                    openPriceRangeDialog(
                        it
                    )
                }
            }

            mView?.findViewById<ImageView>(R.id.trucheck_icon)?.setOnClickListener {
                FilterScreenTruCheckBottomSheet(
                    requireContext(),
                    R.style.bottomSheetDialogTheme
                ).show()
            }


            if (resources.getBoolean(R.bool.enable_agency_filter)) {

                // When the screen was opened from the map, the completion, furnishing, agency,
                // keyword and advanced filter sections are hidden. The whole-section containers
                // are preferred, and the Group views are used when a container is missing.
                if (fromScreen == MapBaseSearchFragment::class.java.canonicalName) {
                    val tempLayout1 = view?.findViewById<ConstraintLayout>(R.id.keyword_layout)
                    val tempLayout2 = view?.findViewById<ConstraintLayout>(R.id.keyword_layout_group)
                    completionStatusGroup?.visibility = View.GONE
                    furnishingStatusGroup?.visibility = View.GONE
                    agencyLayout?.run {
                        visibility = View.GONE
                    } ?: run {
                        if (agencyLayoutGroup != null) {
                            agencyLayoutGroup?.run {
                                visibility = View.GONE
                            }
                            flowLayoutAgency?.visibility = View.GONE
                        }
                    }

                    if (tempLayout1 != null) {
                        tempLayout1.visibility = View.GONE
                    } else if (tempLayout2 != null) {
                        tempLayout2.visibility = View.GONE
                        flowLayoutKeywords?.visibility = View.GONE
                    }


                    advanceFiltersLayout?.run {
                        visibility = View.GONE
                    } ?: run {
                        if (getAdvanceFiltersLayoutGroup() != null) {
                            getAdvanceFiltersLayoutGroup()?.run {
                                visibility = View.GONE
                            }
                        }
                    }
                }
                // The agency click target is the agency field if present, otherwise the agency
                // container, otherwise its Group.
                etAgency?.run {
                    setOnClickListener { openAddAgencyActivity(it) }
                } ?: run {
                    if (agencyLayout != null) {

                        agencyLayout?.run {
                            setOnClickListener { openAddAgencyActivity(it) }
                        }

                    } else if (agencyLayoutGroup != null) {

                        agencyLayoutGroup?.run {
                            setOnClickListener { openAddAgencyActivity(it) }
                        }

                    }
                }
            } else {
                agencyLayout?.run {
                    visibility = View.GONE
                } ?: run {
                    if (agencyLayoutGroup != null) {
                        agencyLayoutGroup?.run {
                            visibility = View.GONE
                        }
                        flowLayoutAgency?.visibility = View.GONE
                    }
                }
            }
            view?.findViewById<View>(R.id.tv_clear_all_selected_locations)?.setOnClickListener { clearAllSelectedLocations() }
            view?.findViewById<View>(R.id.iv_excluding_locations_dialog_close)?.setOnClickListener {
                // Marks the excluded-location alert as shown before refreshing it, so
                // updateExcludeAlertVisibility sees the new state.
                viewModel.setExcludedLocationAlertShown()
                updateExcludeAlertVisibility()
            }

            // making locations views functional
            view?.findViewById<View>(R.id.add_loc_et)?.setOnClickListener { openLocationActivity(it) }
            view?.findViewById<View>(R.id.tv_selected_locations)?.setOnClickListener { openLocationActivity(it) }
            view?.findViewById<View>(R.id.et_loc)?.setOnClickListener { openLocationActivity(it) }
            view?.findViewById<View>(R.id.map_button_container)?.setOnClickListener {
                launchMapActivity(it)
            }

            setLottieAnimationView(view?.findViewById<LottieAnimationView>(R.id.lottie_pulse_animation))

            resetTv?.setOnClickListener { resetValues(it) }
            searchTv?.setOnClickListener { close(it) }

            areaMinTv?.setOnClickListener { openAreaRangeDialog(it) }
            areaMaxTv?.setOnClickListener { openAreaRangeDialog(it) }
            priceMinTv?.setOnClickListener { openPriceRangeDialog(it) }
            priceMaxTv?.setOnClickListener { openPriceRangeDialog(it) }
            clearAllAgenciesView =
                view?.findViewById(R.id.tv_clear_all_selected_agencies)
            clearAllAgenciesView?.setOnClickListener { clearAllSelectedAgencies() }


            // The price and area labels are filled from the model; a value of 0 shows the min or
            // max placeholder string.
            updatePriceValue()
            updateAreaValue()

            viewModel.getPropertySearchQueryModel()?.canShowBedsBaths(
                true,
                false
            )?.let { setBedsVisibility(it) }
            viewModel.getPropertySearchQueryModel()?.canShowBedsBaths(
                false,
                true
            )?.let { setBathsVisibility(it) }
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "Error while initialize UI components and message =" + e.message
            )
            e.printStackTrace()

        }
    }

    /**
     * Appends chips for the existing keywords in order (userAdded false) and records them in
     * mKeywordList. The clear-all chip follows them only when the list is not empty.
     */
    private fun initializeKeywordFlowLayout(tagList: List<String>) {
        for (tag in tagList) {
            addChildViewToKeywordFlowLayout(tag, false)
            mKeywordList.add(tag)
        }
        if (tagList.isNotEmpty())
            addClearAllKeywordsButton()

    }

    /* init frequency radio group view */
    private fun intializeFrequencyAdapter() {
        // Runs only when the frequency section is required and the list exists in the layout. A
        // fresh single-selection adapter is built on every call from the view model's selected id
        // and frequency list, and the list is then scrolled to the selected row.
        val frequencyRecyclerView = view?.findViewById<RecyclerView>(R.id.recycler_frequency)
        if (resources.getBoolean(R.bool.is_frequency_required) && frequencyRecyclerView != null) {
            // The decoration is added only while no adapter exists yet, so later calls from
            // resetValues do not add it again.
            if (frequencySelectionAdapter == null) {
                frequencyRecyclerView.addItemDecoration(rentalItemDecoration!!)
            }
            frequencySelectionAdapter = KeyValueModel<Any>()?.let { SelectionAdapter(KeyValueModel::class.java, context, R.layout.row_filter_frequency) }
            frequencySelectionAdapter?.setData(viewModel.getSelectedFrequencyId(), viewModel.getFrequencyList(), "id")
            frequencySelectionAdapter?.setMultiSelection(false)
            frequencySelectionAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack{
                override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, position: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                    val frequencyCheckBox = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                    frequencyCheckBox.isChecked = itemModel.isChecked
                    frequencyCheckBox.text =
                        StringUtils.getStringFromId(context, (itemModel.model as KeyValueModel<*>).value as Int)

                    frequencyCheckBox.setOnClickListener {
                        frequencySelectionAdapter?.clickAction(position)
                    }
                    if (context != null) {
                        // A checked row gets the bold face only when isSelectionBold is true;
                        // unchecked rows always get the regular face.
                        if (itemModel.isChecked) {
                            if (viewModel.isSelectionBold) {
                                frequencyCheckBox.typeface = empgBold
                            }
                        } else {
                            frequencyCheckBox.typeface = empgReg
                        }
                    }
                }

                override fun onItemSelected(position: Int) {
                    viewModel.getPropertySearchQueryModel()?.frequency = frequencySelectionAdapter?.selectedItem?.key

                    // When a tap leaves no frequency selected, clickAction is called with the id
                    // of the last frequency in the list. The event is recorded only if a frequency
                    // is then set on the model.
                    if (viewModel.getPropertySearchQueryModel()?.frequency == null) {
                        frequencySelectionAdapter?.clickAction((viewModel.getFrequencyList()[viewModel.getFrequencyList().size - 1] as KeyValueModel<*>).id)
                    }


                    viewModel.getPropertySearchQueryModel()?.frequency?.let {
                        hashMapOfEvents[FiltersNameEnum.RENTAL_FREQUENCY] = it
                    }

                    viewModel.updatePostPropertySearchQueryModelJob()
                    // The legacy price range is reset after a frequency change only when
                    // updatePriceRangeOnRentFrequencyChange returns true.
                    frequencySelectionAdapter?.selectedItem?.let {
                        if (viewModel.updatePriceRangeOnRentFrequencyChange()) {
                            setPriceSliderValue()
                            priceUnitSelectionView?.resetPriceValues()
                        }
                    }
                    viewModel.fetchPriceAggregateAlgolia(context)
                }

            })

            frequencyRecyclerView.setHasFixedSize(true)
            frequencyRecyclerView.adapter = frequencySelectionAdapter
            // The non-null assertion holds, because the adapter was assigned a few lines above.
            frequencyRecyclerView.scrollToPosition(frequencySelectionAdapter!!.selectedItemPosition)

        }

    }

    /**
     * Posted so that the scroll runs after pending layout and reaches the real bottom.
     */
    open fun scrollToView() {
        mainScroll?.post { mainScroll?.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    /**
     * Positions the onboarding card over commute location A or B by adding the y values of the
     * scroll view, the location group, the commute container and the slot's parent container; for
     * example, 100 + 300 + 40 + 20 puts it at 460. Step 1 waits 500 ms before measuring, while
     * step 2 only posts. The non-null assertions throw if any of those views is missing.
     */
    private fun showCbsOnboarding() {
        when (onboardingStep) {
            1 -> {
                updateOnboardingInfo(CommuteBasedSearchOnboarding.FILTER_ONBOARDING_A)
                mainScroll?.apply {
                    postDelayed({
                        val y =
                            (mainScroll!!.y + mView!!.findViewById<View>(R.id.location_constraint_group).y + llCommuteLocationContainer!!.y + llCommuteLocationAParentContainer!!.y)
                        cbsOnboardingLayout?.visibility = View.VISIBLE
                        cbsOnboardingLocationAContainer?.visibility = View.VISIBLE
                        cbsOnboardingLocationBContainer?.visibility = View.GONE
                        cbsOnboardingView?.y = y
                    }, 500)
                }
            }

            2 -> {
                updateOnboardingInfo(CommuteBasedSearchOnboarding.FILTER_ONBOARDING_B)
                mainScroll?.post {
                    val y =
                        (mainScroll!!.y + mView!!.findViewById<View>(R.id.location_constraint_group).y + llCommuteLocationContainer!!.y + llCommuteLocationBParentContainer!!.y)
                    cbsOnboardingLayout?.visibility = View.VISIBLE
                    cbsOnboardingLocationAContainer?.visibility = View.GONE
                    cbsOnboardingLocationBContainer?.visibility = View.VISIBLE
                    cbsOnboardingView?.y = y
                }
            }

            else -> {
                cbsOnboardingLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Adds Child view into keyword flow layout
     * @param keyword text
     * @param userAdded inserts the chip before the last one when keywords exist
     */
    open fun addChildViewToKeywordFlowLayout(
        keyword: String,
        userAdded: Boolean
    ) {
        // The flow layout is looked up again on every call.
        flowLayoutKeywords = view?.findViewById(R.id.fl_keywords)
        flowLayoutKeywords?.let {
            val view = layoutInflater.inflate(R.layout.view_holder_selected_item, null, false)
            view?.findViewById<TextView>(R.id.tv_item_text)?.text = keyword
            // The chip's remove icon drops the keyword from the model and the chip from the
            // layout, and hides the layout once the model has no keywords left.
            view.findViewById<View>(R.id.iv_remove_item)
                .setOnClickListener {
                    viewModel.getPropertySearchQueryModel()?.keywords?.remove(keyword)
                    flowLayoutKeywords?.removeView(view)
                    val propertySearchQueryModel: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
                    val totalChipsAdded: List<String>? = propertySearchQueryModel?.getKeywords()
                    if(!totalChipsAdded.isNullOrEmpty()){
                        flowLayoutKeywords?.visibility = View.VISIBLE
                    }else {
                        flowLayoutKeywords?.visibility = View.GONE
                    }
                }

            val propertySearchQueryModel: PropertySearchQueryModel? = this.viewModel.getPropertySearchQueryModel()
            val totalChipsAdded: List<String>? = propertySearchQueryModel?.getKeywords()

            // User-added keywords are already on the model, so size - 1 is the new chip's slot
            // before the trailing clear-all chip. With model keywords [a, b, c] and children a, b,
            // clear, chip c goes in at index 2. Other calls append the chip.
            if (userAdded && totalChipsAdded != null) {
                flowLayoutKeywords?.addView(view, if (totalChipsAdded.isEmpty()) 0 else totalChipsAdded.size - 1)
            } else {
                flowLayoutKeywords?.addView(view)
            }
            flowLayoutKeywords?.visibility = View.VISIBLE

            // The clear-all chip is added after the first user keyword only; later keywords are
            // inserted before it.
            if (totalChipsAdded != null && totalChipsAdded.size == 1 && userAdded) {
                addClearAllKeywordsButton()
            }
        }
    }

    /**
     * Adds the clear-all keywords chip only when the enable_clear_all_button resource is true; a
     * click on the inflated row runs onClearAllKeywordsClicked.
     */
    open fun addClearAllKeywordsButton() {
        if (!resources.getBoolean(R.bool.enable_clear_all_button)) {
            return
        }
        flowLayoutKeywords = view?.findViewById(R.id.fl_keywords)
        val view = layoutInflater.inflate(R.layout.selected_location_clear_btn, null, false)
        view.setOnClickListener {
            onClearAllKeywordsClicked(it)
        }
        val textView: TextView = view.findViewById(R.id.clear_text_selected_locations)
        flowLayoutKeywords?.addView(textView)
        flowLayoutKeywords?.visibility = View.VISIBLE
    }

    /**
     * After the base class's post-API handling, the commute contour task starts when commute is
     * available and the host is FilterSearchActivity or SmartShareActivity.
     */
    override fun hideUiPostAPI() {
        super.hideUiPostAPI()
        if (Configuration.isCommuteAvailable && (requireActivity() is FilterSearchActivity<*> || requireActivity() is SmartShareActivity)) {
            viewModel.startPropertyContourFilterSortTask()
        }
    }

    /**
     * The slot title travels as LOCATION_TITLE and comes back in the result, where
     * onActivityResult compares it with the CommuteLocationEnum A and B titles to pick the slot.
     */
    private fun openAddCommuteLocationActivity(locationTitle: String) {
        val intent = getAddCommuteLocationActivityIntent()
        intent.putExtra("LOCATION_TITLE", locationTitle)
        startActivityForResult(intent, REQUEST_ADD_COMMUTE_LOCATION)
    }

    /**
     * Clears only the displayed title and the remove icon for the slot; the query model's commute
     * location is left as it is.
     */
    internal fun removeCommuteLocation(selectedLocationEnum: CommuteLocationEnum) {
        if (selectedLocationEnum === CommuteLocationEnum.A) {
            tvCommuteLocationATitle?.text = ""
            ivRemoveCommuteLocationA?.visibility = View.GONE
        } else if (selectedLocationEnum === CommuteLocationEnum.B) {
            tvCommuteLocationBTitle?.text = ""
            ivRemoveCommuteLocationB?.visibility = View.GONE
        }
    }

    /**
     * Configures the legacy price selector from the query model live data and registers this
     * fragment for its scroll and interaction callbacks. On the revision layout it returns at
     * once.
     */
    open fun setPriceSliderValue() {
        if (viewModel.isFiltersRevision)
            return
        priceUnitSelectionView?.setPriceRange(
            viewModel.propertySearchQueryModel,
            viewModel.currencyRepository,
            101
        )
        priceUnitSelectionView?.setScrollToViewListener(this)
        priceUnitSelectionView?.setInteractionListener(this)
    }

    /**
     * Rounds up to a step that grows with the magnitude: a thousand below ten million, ten
     * thousand up to a hundred million, a million up to a trillion, and ten million beyond that.
     * For example, 12,345,678 gives ceil(1234.5678) = 1235, times 10,000 = 12,350,000, and 1,200
     * gives 2,000.
     */
    private fun roundToCeil(number: Float): Long {
        val roundedValue =  when {
            number >= 1_0000_0000_0000f -> Math.ceil((number / 10_000_000f).toDouble()).toFloat() * 10_000_000f
            number >= 1_000_000_000f -> Math.ceil((number / 1_000_000f).toDouble()).toFloat() * 1_000_000f
            number >= 100_000_000f -> Math.ceil((number / 1_000_000f).toDouble()).toFloat() * 1_000_000f
            number >= 10_000_000f -> Math.ceil((number / 10_000f).toDouble()).toFloat() * 10_000f
            number >= 1_000_000f -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
            number >= 100_000f -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
            number >= 10_000f -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
            number >= 1000f -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
            else -> Math.ceil((number / 1000f).toDouble()).toFloat() * 1000f
        }
        return roundedValue.toLong()
    }

    // Rounds the value to a coarser step the larger it is
    private fun roundToClosest(number: Float): Long = when {
        // The step is a million from 100 million up, ten thousand from 10 million, and a thousand
        // otherwise. So 123,456,789 gives 123,000,000 and 2,345,600 gives 2,346,000.
        // updatePriceTooltipV1 formats the result.
        number >= 1_000_000_000 -> (number / 1_000_000.0f).roundToLong() * 1_000_000
        number >= 100_000_000 -> (number / 1_000_000.0f).roundToLong() * 1_000_000
        number >= 10_000_000 -> (number / 10_000.0F).roundToLong() * 10_000L
        number >= 1_000_000 -> (number / 1_000.0f).roundToLong() * 1_000L
        number >= 100_000 -> (number / 1_000.0F).roundToLong() * 1_000L
        number >= 10_000 -> (number / 1_000.0F).roundToLong() * 1_000L
        number >= 1_000 -> (number / 1_000.0F).roundToLong() * 1_000L
        else -> round(number / 1_000.0f).roundToLong() * 1_000
    }

    // Click handler of the reset action.
    private fun onResetClick(view: View) {
        resetValues(view)
    }

    // Switches the filter screen between the regular and the commute based search.
    private fun onCommuteSearchCheckedChanged(isChecked: Boolean) {
        viewModel.toggleCommuteSearch(isChecked)
        // Turning commute on hides the advanced filter, agency, keyword and truCheck groups and
        // the commute card; turning it off shows them again.
        getAdvanceFiltersLayoutGroup()?.visibility = if (isChecked) View.GONE else View.VISIBLE
        agencyLayoutGroup?.visibility = if (isChecked) View.GONE else View.VISIBLE
        keywordLayoutGroup?.visibility = if (isChecked) View.GONE else View.VISIBLE
        if (!isChecked) {
            threeDots?.visibility = View.GONE
        }
        truCheckConstraintGroup?.visibility = if (isChecked) View.GONE else View.VISIBLE
        commuteCardLayout?.visibility = if (isChecked) View.GONE else View.VISIBLE
        // onCommuteSearchToggled fires only when the model's flag differs from the new switch
        // state.
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != isChecked) {
            onCommuteSearchToggled(isChecked)
        }
        // When a commute location is already set, the contour task restarts so that the counts
        // reflect it.
        if (isChecked) {
            if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null
                || viewModel.getPropertySearchQueryModel()?.commuteLocationB != null) {
                viewModel.startPropertyContourFilterSortTask()
            }
        }
        // Re-registers the count observers so the button follows the mode that is now active.
        updateNoOfPropertiesSearchButton()
        llLocationContainer?.visibility = if (isChecked) View.GONE else View.VISIBLE
        llCommuteLocationContainer?.visibility = if (isChecked) View.VISIBLE else View.GONE
        maxTravelTimeLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
        // Onboarding is offered only when commute search is switched on, and only once, as decided
        // by shouldShowCbsOnboarding.
        if (isChecked && shouldShowCbsOnboarding()) {
            viewModel.logCbsFilterOnboardingOpenEvent()
            showCbsOnboarding()
        }
    }

    /**
     * Removes the first entry with that typeId; a null list or no match leaves the list as it is.
     */
    private fun removePropertyTypeItem(propertyId: Int, propertyTypeList: MutableList<PropertyTypeInfo>?) {
        propertyTypeList?.let {
            val propertyTypeItem = propertyTypeList.firstOrNull { item -> item.typeId == propertyId }
            if (propertyTypeItem != null) {
                propertyTypeList.remove(propertyTypeItem)
            }
        }
    }

    /**
     * Frequency is shown only when the is_frequency_required resource is true and the purpose is
     * rent. The section container is used when present, otherwise its Group.
     */
    private fun rentFrequencyVisibility(){
        val propertySearchQueryModel = viewModel.propertySearchQueryModel
        if(resources.getBoolean(R.bool.is_frequency_required)
            && viewModel.getPropertySearchQueryModel()?.purpose?.getSlug() == PurposeEnum.to_rent.slug){
            rentFrequencySection?.let {
                it.visibility = View.VISIBLE
            } ?: run{
                rentFrequencySectionGroup?.visibility =View.VISIBLE
            }
        }else{
            rentFrequencySection?.let {
                it.visibility = View.GONE
            } ?: run{
                rentFrequencySectionGroup?.visibility =View.GONE
            }
        }
    }

    /**
     * Runs only when hosted inside FilterSearchBaseFragment. The fragment registered under the
     * STR_SEARCH_RESULT tag restarts its ad state if it is a SearchResultFragmentRevision1.
     */
    private fun resetAds() {
        if (parentFragment is FilterSearchBaseFragment<*>) {
            parentFragment?.let {
                val childFragmentManager1 = it.childFragmentManager

                val fragment = childFragmentManager1.findFragmentByTag(getString(R.string.STR_SEARCH_RESULT))

                if(fragment is SearchResultFragmentRevision1<*>){
                    fragment.reinitiateAdsVariables()
                }

            }
        }

    }

    /**
     * Zeroes both area bounds through the string setters, resets whichever area selector the
     * layout uses, then refreshes the aggregate and the query.
     */
    private fun resetAreaUnitValues() {
        viewModel.propertySearchQueryModel.value?.run {
            setAreaMin("0")
            setAreaMax("0")
        }

        if(viewModel.isFiltersRevision) {
            areaUnitSelectionViewRev1?.resetAreaRangeValues()
        }else{
            areaUnitSelectionView?.resetAreaRangeValues()
        }
        viewModel.fetchPriceAggregateAlgolia(context)
        viewModel.updatePostPropertySearchQueryModelJob()
    }

    /**
     * Clears both revision price fields with their watchers detached, so the empty text is not
     * parsed as a new range.
     */
    private fun resetPriceEditTextV1() {
        val priceEtMin: TextView = priceEtMin
        priceEtMin.removeTextChangedListener(minPriceTextWatcher)
        priceEtMin.setText(null)
        priceEtMin.addTextChangedListener(minPriceTextWatcher)
        val priceEtMax: TextView = priceEtMax
        priceEtMax.removeTextChangedListener(maxPriceTextWatcher)
        priceEtMax.setText(null)
        priceEtMax.addTextChangedListener(maxPriceTextWatcher)
    }

    // Applies the area range chosen in the ranges dialog once it is dismissed.
    private fun onAreaRangeDialogDismissed(rangesDialog: RangesDialog) {
        // A selected position of 0 leaves the area unchanged. A placeholder label stores '0'.
        // Other labels are stripped of delimiters, parsed with 0.0 as the fallback, converted with
        // getConvertedArea between the model's area unit and the default unit to five decimals,
        // and stored.
        if (rangesDialog.selectedPosition != 0) {
            viewModel.getPropertySearchQueryModel()?.setAreaMin(if(rangesDialog.selectedValueMin == getString(R.string.STR_MIN_AREA)){
                "0"
            }else{
                ConversionUtils.getConvertedArea(
                    viewModel.getPropertySearchQueryModel()?.areaInfo,
                    viewModel.areaRepository.stratDefaultAreaUnit,
                    StringUtils.toDouble(StringUtils.getUnDelimeterString(rangesDialog.selectedValueMin), 0.0),
                    5
                )
            })
            viewModel.getPropertySearchQueryModel()?.setAreaMax(if(rangesDialog.selectedValueMax == getString(R.string.STR_MAX_AREA)){
                "0"
            }else{
                ConversionUtils.getConvertedArea(
                    viewModel.getPropertySearchQueryModel()?.areaInfo,
                    viewModel.areaRepository.stratDefaultAreaUnit,
                    StringUtils.toDouble(StringUtils.getUnDelimeterString(rangesDialog.selectedValueMax), 0.0),
                    5
                )
            })

            viewModel.fetchPriceAggregateAlgolia(context)
            viewModel.updatePostPropertySearchQueryModelJob()

            // The event values are the label strings as shown in the dialog, not the converted
            // numbers.
            if(rangesDialog.selectedValueMin != getString(R.string.STR_MIN_AREA)){
                hashMapOfEvents[FiltersNameEnum.AREA_FILTER] = rangesDialog.selectedValueMin
            }

            if(rangesDialog.selectedValueMax != getString(R.string.STR_MAX_AREA)){
                hashMapOfEvents[FiltersNameEnum.AREA_MAX_FILTER] = rangesDialog.selectedValueMax
            }

            updateAreaValue()
        }
    }

    // Applies the price range chosen in the ranges dialog once it is dismissed.
    private fun onPriceRangeDialogDismissed(rangesDialog: RangesDialog) {
        // Requires the fragment to be attached. The prices are stored as the dialog's strings
        // without unit conversion, with the placeholders mapped to '0'.
        if (isAdded && rangesDialog.selectedPosition != 0) {
            viewModel.getPropertySearchQueryModel()?.setPriceMin(if(rangesDialog.selectedValueMin == getString(R.string.STR_MIN_PRICE)){
                "0"
            }else{
                rangesDialog.selectedValueMin
            })
            viewModel.getPropertySearchQueryModel()?.setPriceMax(if(rangesDialog.selectedValueMax == getString(R.string.STR_MAX_PRICE)){
                "0"
            }else{
                rangesDialog.selectedValueMax
            })

            viewModel.updatePostPropertySearchQueryModelJob()

            if(rangesDialog.selectedValueMin != getString(R.string.STR_MIN_PRICE)){
                hashMapOfEvents[FiltersNameEnum.PRICE_FILTER] = rangesDialog.selectedValueMin
            }

            if(rangesDialog.selectedValueMax != getString(R.string.STR_MAX_PRICE)){
                hashMapOfEvents[FiltersNameEnum.PRICE_MAX_FILTER] = rangesDialog.selectedValueMax
            }

            updatePriceValue()
        }
    }

    /**
     * Defined on Context so that scrollToInitialPosition can call it through context?. and skip it
     * when detached; negative positions scroll to the first item.
     */
    private fun Context.scrollToInitialPosition(postition: Int) = apply {
        if (postition >= 0)
            this@FilterFragment.recyclerPropertyType?.smoothScrollToPosition(postition)
        else
            this@FilterFragment.recyclerPropertyType?.smoothScrollToPosition(0)

    }

    /**
     * Scrolls so the view sits 300 px below the top of the scroll view; with a null view the
     * offset stays at zero.
     */
    private fun scrollToView(scrollViewParent: ScrollView, view: View?) {
        val point = Point()
        if (view != null) {
            getDeepChildOffset(scrollViewParent, view.parent, view, point)
        }
        scrollViewParent.smoothScrollTo(0, point.y - 300)

    }

    /**
     * When FilterSearchActivity opened the screen from the keyword quick filter, the keyword chips
     * are scrolled into view after layout.
     */
    private fun scrollUIIfRequired() {
        if (mainScroll != null) {
            mainScroll!!.post {
                if (isAdded && activity is FilterSearchActivity<*>) {
                    if ((if (activity is FilterSearchActivity<*>) activity as FilterSearchActivity<*> else null)?.openedQuickFilter?.quickFilterEnum == QuickFilterEnum.FILTER_KEYWORD) {
                        scrollToView(mainScroll!!, flowLayoutKeywords)
                    }
                }
            }
        }
    }

    /**
     * Single-selection advanced filter list that starts with nothing selected. Binding takes the
     * checked state from the model's advancedFilter key, so the model wins over the adapter's
     * state. Selecting writes the key and, if the key is not empty, the event value; deselecting
     * writes '' and redraws the list.
     */
    private fun setAdvancedFilterAdapter(advancedFilterList: List<AdvancedFilterEnum>) {
        advancedFilterAdapter = SelectionAdapter(AdvancedFilterEnum::class.java, context, R.layout.row_advanced_filter)
        advancedFilterAdapter?.setData(ArrayList(), advancedFilterList)
        advancedFilterAdapter?.setMultiSelection(false)

        advancedFilterAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onItemSelected(position: Int) {
                if (advancedFilterAdapter?.selectedItem != null) {
                    viewModel.setAdvancedFilter(advancedFilterList[position].key)
                    if (viewModel.getPropertySearchQueryModel()?.advancedFilter?.isNotEmpty() == true)
                        hashMapOfEvents[FiltersNameEnum.ADVANCED_FILTERS] =
                                viewModel.getAdvancedFilterEvent(viewModel.getPropertySearchQueryModel()!!.advancedFilter)

                } else {
                    viewModel.setAdvancedFilter("")
                    if (viewModel.propertySearchQueryModel != null) {
                        hashMapOfEvents[FiltersNameEnum.ADVANCED_FILTERS] =
                                viewModel.getAdvancedFilterEvent(viewModel.getPropertySearchQueryModel()!!.advancedFilter)
                    }

                    advancedFilterAdapter?.notifyDataSetChanged()

                }
                viewModel.fetchPriceAggregateAlgolia(context)

            }

            override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder
                    , position: Int
                    , itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                val customCheckableLinearLayout = holder.view.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                val imageView = holder.view.findViewById<ImageView>(R.id.property_type_iv)
                val checkBox = holder.view.findViewById<CheckBox>(R.id.property_type_cb)
                val label = itemModel.model as AdvancedFilterEnum
                checkBox.text = label.getStringName(context)
                val drawableId = label.resId
                if (drawableId != -1) {
                    imageView.setImageResource(drawableId)
                    itemModel.unCheckedDrawableId = drawableId
                }
                itemModel.isChecked = (viewModel.getPropertySearchQueryModel()?.advancedFilter == label.key)
                customCheckableLinearLayout.isChecked = itemModel.isChecked

                if (context != null) {
                    if (itemModel.isChecked) {
                        advancedFilterAdapter?.setLastSelectedPosition(position)
                        //set typeface as bold
                        if (viewModel.isSelectionBold) {
                            checkBox.typeface = empgBold
                        }
                    } else {
                        checkBox.typeface = empgReg
                    }
                }
                val checkedDrawableId = label.checkedResId
                if (checkedDrawableId != -1) {
                    itemModel.checkedDrawableId = checkedDrawableId //add input for checked image
                    if (itemModel.isChecked && resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)) {
                        imageView.setImageResource(checkedDrawableId)
                    }
                }
                customCheckableLinearLayout.setOnClickListener { advancedFilterAdapter?.clickAction(position) }
            }
        })
        recyclerAdvancedFilters?.setHasFixedSize(true)
        recyclerAdvancedFilters?.adapter = advancedFilterAdapter
    }

    /**
     * Multi-selection bath list, preselected from the model's stored values converted to ids. Each
     * change writes the selected items back, records a comma-separated event value, fires
     * onBathFilterSelected and refreshes the aggregate.
     */
    private fun setBathsAdapter() {
        bathSelectionAdapter = SelectionAdapter(KeyValueModel<Any>()::class.java as Class<KeyValueModel<*>>, context, R.layout.row_bed_bath)
        if (viewModel.propertySearchQueryModel != null) {
            bathSelectionAdapter?.setData(viewModel.convertValueToIds(viewModel.getPropertySearchQueryModel()!!.baths, viewModel.bathList), viewModel.bathList)
        }
        bathSelectionAdapter?.setMultiSelection(true)
        bathSelectionAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onItemSelected(position: Int) {
                viewModel.setBaths(bathSelectionAdapter!!.selectedItems)
                if (viewModel.propertySearchQueryModel != null) {
                    hashMapOfEvents[FiltersNameEnum.BATHS_FILTER] = viewModel.getBathsCommaSeparatedList(viewModel.getPropertySearchQueryModel()!!.baths)
                }

                onBathFilterSelected()
                viewModel.fetchPriceAggregateAlgolia(context)
            }

            override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder
                                          , position: Int
                                          , itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                val checkBox = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                val itemSelectionModel = itemModel as SelectionAdapter.ItemSelectionModel<*>
                checkBox.isChecked = itemSelectionModel.isChecked
                val labelResource: Int = (itemSelectionModel.model as KeyValueModel<*>).value as Int
                val strTitle = StringUtils.getStringFromId(context, labelResource)
                checkBox.text = strTitle
                checkBox.setOnClickListener { bathSelectionAdapter?.clickAction(position) }
                if (context != null) {
                    if (itemModel.isChecked) {
                        //set typeface as bold
                        if (viewModel.isSelectionBold) {
                            checkBox.typeface = empgBold
                        }
                    } else {
                        checkBox.typeface = empgReg
                    }
                }
            }
        })
        recyclerBaths?.setHasFixedSize(true)
        recyclerBaths?.adapter = bathSelectionAdapter
    }

    /**
     * Multi-selection bedroom list built the same way as the bath list. It can be shown as a
     * seven-column grid and is scrolled back to its start after layout.
     */
    private fun setBedsAdapter() {
        bedSelectionAdapter =
            SelectionAdapter(
                KeyValueModel<Any>()::class.java as Class<KeyValueModel<*>>,
                context,
                R.layout.row_bed_bath
            )
        if (viewModel.propertySearchQueryModel != null) {
            bedSelectionAdapter?.setData(
                viewModel.convertValueToIds(
                    viewModel.getPropertySearchQueryModel()!!.beds, viewModel.bedList
                ), viewModel.bedList
            )
        }
        bedSelectionAdapter?.setMultiSelection(true)
        bedSelectionAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                index: Int,
                itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val cb = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                cb.isChecked = itemSelectionModel.isChecked
                val keyModel = itemSelectionModel.model as KeyValueModel<*>
                cb.text = StringUtils.getStringFromId(context, keyModel.value as Int)

                cb.setOnClickListener {
                    bedSelectionAdapter?.clickAction(index)
                }
                if (resources.getBoolean(R.bool.is_show_beds_bath_in_grid)) {
                    bedsBathGirdView(cb, index)
                }
                if (context != null)
                    if (itemSelectionModel.isChecked) {
                        if (viewModel.isSelectionBold) {
                            cb.typeface = empgBold
                        }
                    } else
                        cb.typeface = empgReg
            }

            override fun onItemSelected(position: Int) {

                viewModel.setBeds(bedSelectionAdapter!!.selectedItems)
                viewModel.fetchPriceAggregateAlgolia(context)
                onBedFilterSelected()
                if (viewModel.propertySearchQueryModel != null) {
                    hashMapOfEvents[FiltersNameEnum.BEDS_FILTER] = viewModel.getBedsCommaSeparatedList(viewModel.getPropertySearchQueryModel()!!.beds)
                }

            }
        })
        recyclerBeds?.setHasFixedSize(true)
        recyclerBeds?.adapter = bedSelectionAdapter
        if (resources.getBoolean(R.bool.is_show_beds_bath_in_grid)) {
            val gridLayoutManager = GridLayoutManager(context, 7)
            // First and last items take two columns, the rest one.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A list of n items takes n + 2 columns in total. Five items fill one row of seven
                // exactly; longer lists wrap onto a second row.
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0 || position == viewModel.bedList.size - 1)
                        2
                    else 1
                }
            }
            recyclerBeds?.layoutManager = gridLayoutManager
        }
        recyclerBeds?.post { recyclerBeds?.scrollToPosition(0) }
    }

    /**
     * Single-selection completion list; each bind recomputes the checked state from the model's
     * completionStatus. A selection maps ALL, READY and OFF_PLAN to 'all', 'ready' and 'offplan'
     * for the event. Clearing the selection stores '' on the model and 'all' as the event value.
     */
    private fun setCompletionStatusAdapter(completionStatusList: List<CompletionStatusEnum>) {
        completionStatusAdapter = SelectionAdapter(
            CompletionStatusEnum::class.java,
            context,
            R.layout.row_filter_frequency
        )

        completionStatusAdapter?.setData(ArrayList<Int>(), completionStatusList)

        completionStatusAdapter?.setMultiSelection(false)

        completionStatusAdapter?.setOnAdapterCallBack(object :
            SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                index: Int,
                itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val cb = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                val completionStatusEnum = itemSelectionModel.model as CompletionStatusEnum
                cb.text = getString(completionStatusEnum.displayText)
                itemSelectionModel.isChecked =
                    viewModel.getPropertySearchQueryModel()?.completionStatus == completionStatusEnum.value
                cb.isChecked = itemSelectionModel.isChecked
                if (context != null) {
                    if (itemSelectionModel.isChecked) {
                        if (viewModel.isSelectionBold) cb.typeface = empgBold
                    } else cb.typeface = empgReg

                    // The click listener is attached only while the fragment has a context.
                    cb.setOnClickListener{
                        completionStatusAdapter?.clickAction(index)
                    }
                }
            }

            override fun onItemSelected(position: Int) {
                if (completionStatusAdapter?.selectedItem as CompletionStatusEnum? != null) {
                    viewModel.updateFilterCompletionStatus(completionStatusList[position].value)
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS] = when
                        (completionStatusList[position]) {
                        CompletionStatusEnum.ALL -> "all"
                        CompletionStatusEnum.READY -> "ready"
                        CompletionStatusEnum.OFF_PLAN -> "offplan"
                    }
                }else{
                    viewModel.updateFilterCompletionStatus("")
                    hashMapOfEvents[FiltersNameEnum.COMPLETION_STATUS] = "all"
                    completionStatusAdapter?.notifyDataSetChanged()
                }
                viewModel.fetchPriceAggregateAlgolia(context)
            }
        })
        recyclerCompletionStatus?.setHasFixedSize(true)
        recyclerCompletionStatus?.adapter = completionStatusAdapter
    }

    /**
     * Same pattern as completion status: the model's furnishingStatus decides which row is
     * checked. ALL is logged as 'all' and other entries by their status string, and clearing
     * stores '' with event value 'all'.
     */
    private fun setFurnishingStatusAdapter(furnishingStatusList: List<FurnishingStatus>) {
        furnishingStatusAdapter = SelectionAdapter(
            FurnishingStatus::class.java,
            context,
            R.layout.row_filter_frequency
        )

        furnishingStatusAdapter?.setData(ArrayList<Int>(), furnishingStatusList)

        furnishingStatusAdapter?.setMultiSelection(false)

        furnishingStatusAdapter?.setOnAdapterCallBack(object :
            SelectionAdapter.OnAdapterCallBack {
            override fun onBindViewHolder(
                holder: SelectionAdapter.ViewHolder,
                index: Int,
                itemSelectionModel: SelectionAdapter.ItemSelectionModel<*>
            ) {
                val cb = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                val furnishingStatusEnum = itemSelectionModel.model as FurnishingStatus
                cb.text = getString(furnishingStatusEnum.displayText)
                itemSelectionModel.isChecked =
                    viewModel.getPropertySearchQueryModel()?.furnishingStatus == furnishingStatusEnum.furnishingStatus
                cb.isChecked = itemSelectionModel.isChecked
                if (context != null) if (itemSelectionModel.isChecked) {
                    if (viewModel.isSelectionBold) cb.typeface = empgBold
                } else cb.typeface = empgReg

                cb.setOnClickListener{
                    furnishingStatusAdapter?.clickAction(index)
                }
            }

            override fun onItemSelected(position: Int) {
                if (furnishingStatusAdapter?.selectedItem as FurnishingStatus? != null) {
                    viewModel.updateFilterFurnishingStatus(furnishingStatusList[position].furnishingStatus)
                    hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS] = when
                        (furnishingStatusList[position]) {
                        FurnishingStatus.ALL -> "all"
                        else -> {
                            furnishingStatusList[position].furnishingStatus
                        }
                    }
                }else{
                    viewModel.updateFilterFurnishingStatus("")
                    hashMapOfEvents[FiltersNameEnum.FURNISHING_STATUS] = "all"
                    furnishingStatusAdapter?.notifyDataSetChanged()
                }
                viewModel.fetchPriceAggregateAlgolia(context)
            }
        })
        recyclerFurnishingStatus?.setHasFixedSize(true)
        recyclerFurnishingStatus?.adapter = furnishingStatusAdapter
    }

    private fun setLocationClickViewVisibility(visibility: Int) {
        locationClickView?.visibility = visibility
    }

    /**
     * Builds the property type list for the current parent. The selected id is the model's type
     * id, or 0 for the select-all row when that resource is on, or -1 for none. Selecting row 0
     * with select-all clears the type, and deselecting another row falls back to the parent type.
     * Every change re-sends the query and refreshes the area title and range.
     */
    private fun setPropTypeAdapter(result: List<PropertyTypeInfo>) {
        setPropertyTypeToNull()

        propertyTypeAdapter = SelectionAdapter(PropertyTypeInfo::class.java, context, R.layout.row_property_type)
        propertyTypeAdapter?.apply {
            val hasSelectAll = context?.resources?.getBoolean(R.bool.filter_property_type_select_all) ?: false
            setInitialPosition(if (hasSelectAll) 0 else -1)

            // Fall back to the "select all" row or no selection when no property type is set
            val propertyType = viewModel.getPropertySearchQueryModel()?.propertyType
            val typeId = if (propertyType == null) {
                if (hasSelectAll) 0 else -1
            } else propertyType.typeId

            propertyTypeAdapter?.setData(typeId, result, "typeId")
            setMultiSelection(false)


            setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, position: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                    val imageBg = holder.view.findViewById<ImageView>(R.id.property_type_iv)
                    val layoutContainer = holder.view.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                    val cbType = holder.view.findViewById<CheckBox>(R.id.property_type_cb)
                    val typeStr = (itemModel.model as PropertyTypeInfo).getTitle(
                        Configuration.getLanguageEnum(viewModel.preferenceHandler))
                    // A typeId of 0 marks the select-all row, which gets that label instead of its
                    // own title.
                    cbType.text =  if ((itemModel.model as PropertyTypeInfo).typeId == 0) context?.resources?.getString(R.string.property_type_select_all) else typeStr

                    // Set image resource.
                    val resourceId = viewModel.getPropertyTypeDrawableUtils().getDrawableResource(
                        (itemModel.model as PropertyTypeInfo).typeId)
                    if (resourceId != -1) {
                        imageBg.setImageResource(resourceId)
                        itemModel.unCheckedDrawableId = resourceId
                    } else {
                        imageBg.setImageDrawable(null)
                        itemModel.unCheckedDrawableId = -1
                    }
                    if (resourceId != -1) {
                        imageBg.setImageResource(resourceId)
                    }
                    itemModel.unCheckedDrawableId = resourceId

                    // Reflect the selection state on the row.
                    layoutContainer.isChecked = itemModel.isChecked

                    context?.let { context ->
                        if (itemModel.isChecked) {
                            propertyTypeAdapter?.setLastSelectedPosition(position)
                            if (viewModel.isSelectionBold) {
                                cbType.typeface = empgBold
                            }
                        } else
                            cbType.typeface = empgReg
                    }
                    val checkedResId = viewModel.getPropertyTypeDrawableUtils().getCheckedDrawableResource(
                        (itemModel.model as PropertyTypeInfo).typeId)
                    if (checkedResId != -1) {
                        itemModel.checkedDrawableId = checkedResId
                        // The checked drawable is shown only when the
                        // is_property_type_checked_drawable_enabled resource is true; otherwise it
                        // is only stored on the item model.
                        if (itemModel.isChecked && resources.getBoolean(R.bool.is_property_type_checked_drawable_enabled)) {
                            imageBg.setImageResource(checkedResId)
                        }
                    }

                    layoutContainer.setOnClickListener {
                        propertyTypeAdapter?.clickAction(position)
                    }

                }

                override fun onItemSelected(position: Int) {
                    onPropertyTypeSelected(propertyTypeAdapter?.getSelectedItem() as PropertyTypeInfo?)
                    val selectAll = resources.getBoolean(R.bool.filter_property_type_select_all)
                    if (selectAll && position == 0) {

                        viewModel.getPropertySearchQueryModel()?.propertyType = null
                        propertyTypeAdapter?.setSelectedItemPosition(0)
                        if (viewModel.getPropertySearchQueryModel()?.typeParentId ==
                            PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
                            // Select-all under a residential parent shows beds and baths again.
                            setBedsVisibility(true)
                            setBathsVisibility(true)
                        }
                    } else {

                        if (propertyTypeAdapter?.selectedItem != null) {
                            viewModel.getPropertySearchQueryModel()?.propertyType = propertyTypeAdapter?.selectedItem as PropertyTypeInfo?
                            hashMapOfEvents[FiltersNameEnum.PROPERTY_TYPE_FILTER] = propertyTypeAdapter!!.selectedItem.titleLang1
                        } else if (viewModel.getPropertySearchQueryModel()?.propertyType != null) {
                            // Deselection replaces the type with the one found by its parentId, or
                            // with null when parentId is null.
                            viewModel.getPropertySearchQueryModel()?.propertyType =
                                viewModel.getPropertySearchQueryModel()?.propertyType?.parentId?.let {
                                    viewModel.getPropertyTypeByTypeId(it)
                                }
                            if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
                                propertyTypeAdapter?.setSelectedItemPosition(0)
                                propertyTypeAdapter?.notifyDataSetChanged()
                            }
                        }

                        viewModel.getPropertySearchQueryModel()?.canShowBedsBaths(true, false)?.let {
                            setBedsVisibility(it)
                        }
                        viewModel.getPropertySearchQueryModel()?.canShowBedsBaths(false, true)?.let {
                            setBathsVisibility(it)
                        }
                    }
                    viewModel.fetchPriceAggregateAlgolia(context)
                    viewModel.updatePostPropertySearchQueryModelJob()
                    updateAreaUnitTitle()

                    if (viewModel.isFiltersRevision){
                        updateAreaRangeRev1Slider()
                    }else{
                        updateAreaRangeSlider()
                    }
                }

            })

            recyclerPropertyType?.setHasFixedSize(true)
            recyclerPropertyType?.adapter = propertyTypeAdapter

            // 100 ms after the list is attached, it scrolls one row past the selection in the
            // selection's direction. With visible rows 0 to 4 the middle is 2, so a selection at 6
            // scrolls to 7 and a selection at 1 scrolls to 0.
            propertyTypeAdapter?.selectedItemPosition?.let { selectedPositoin ->
                if (selectedPositoin != SelectionAdapter.INITIAL_POSITION) {
                    recyclerPropertyType?.postDelayed({
                        val middle =
                            ((recyclerPropertyType?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() +
                                    (recyclerPropertyType?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) / 2
                        if (selectedPositoin > middle) {
                            recyclerPropertyType?.smoothScrollToPosition(selectedPositoin + 1)
                        } else if (selectedPositoin < middle) {
                            recyclerPropertyType?.smoothScrollToPosition(selectedPositoin - 1)
                        }
                    }, 100)
                }
            }

        }
    }

    /**
     * Clears the selected property type when it is one of the top-level types
     * and selecting all property types is enabled.
     * **/
    private fun setPropertyTypeToNull() {
        if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) {
            when {
                viewModel.getPropertySearchQueryModel()?.propertyType?.typeId != null
                        && viewModel.getPropertySearchQueryModel()?.propertyType?.typeId == PropertyTypeEnum.RESIDENTIAL.getTypeId(context) ||
                        viewModel.getPropertySearchQueryModel()?.propertyType?.typeId != null
                        && viewModel.getPropertySearchQueryModel()?.propertyType?.typeId == PropertyTypeEnum.COMMERCIAL.getTypeId(context) ||
                        viewModel.getPropertySearchQueryModel()?.propertyType?.typeId != null
                        && viewModel.getPropertySearchQueryModel()?.propertyType?.typeId == PropertyTypeEnum.PLOTS.getTypeId(context) -> {
                    viewModel.getPropertySearchQueryModel()?.propertyType = null
                }
            }
        }
    }

    /**
     * This method shows or hides the TruCheck filter and binds its switch to the search query.
     * **/
    private fun setTrucheckSwitch() {
        val queryModel = viewModel.getPropertySearchQueryModel()
        if (resources.getBoolean(R.bool.is_trucheck_filter_enabled) && queryModel != null) {
            // The truCheck section is shown only when the sort is popularity or the truCheck sort,
            // compared without regard to case.
            val sort =
                if (queryModel.sort.equals(Configuration.POPULARITY, true) ||
                    queryModel.sort.equals(Configuration.TRUCHECK_SORT, true)
                ) View.VISIBLE else View.GONE
            if (truCheckConstraint != null) {
                truCheckConstraint?.visibility = sort
            } else {
                truCheckConstraintGroup?.visibility = sort
            }
            truCheckSwitch = view?.findViewById(R.id.trucheck_switch)
            truCheckSwitch?.isChecked = queryModel.isTrucheckEnabled
            // The listener is added after isChecked is set, so loading the saved state does not
            // fire it. A toggle saves the current sort as the last selection, swaps the sort
            // between the truCheck and popularity values, and re-posts the model to the live data
            // so its observers run.
            truCheckSwitch?.setOnCheckedChangeListener { _, isChecked ->
                val filterModel = viewModel.getPropertySearchQueryModel()
                viewModel.preferenceHandler.setLastSelectedSort(filterModel?.sort)
                filterModel?.isTrucheckEnabled = isChecked
                filterModel?.sort =
                    if (isChecked) Configuration.TRUCHECK_SORT else Configuration.POPULARITY
                hashMapOfEvents[FiltersNameEnum.TRUCHECK_ENABLED] = "$isChecked"
                viewModel.propertySearchQueryModel.value = filterModel
            }
        } else {
            if (truCheckConstraint != null) {
                truCheckConstraint?.visibility = View.GONE
            } else {
                truCheckConstraintGroup?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs only on the revision layout. The filtersRevision flow is collected while the view is at
     * least STARTED, and each emission rebuilds the price slider and area tiles between showing
     * and hiding the shimmer.
     */
    private fun setupObservers() {
        if (viewModel.isFiltersRevision) {
            viewModel.priceBarsLiveData.observe(viewLifecycleOwner) {
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.filtersRevision.collect {
                        viewModel.showShimmerData()
                        setPriceSliderAndAreaTiles()
                        viewModel.hideShimmerData()
                    }
                }
            }
        }
    }

    /**
     * This method set up the `Rent` or `Buy` purposes on ui.
     */
    private fun setupPurposeUI() {
        // The initial state is applied before the listener is attached, so the listener does not
        // run for it; afterwards it handles both user and programmatic switches.
        val queryModel = viewModel.getPropertySearchQueryModel()
        purposeRadioGroup = view?.findViewById(R.id.buy_rent_rg)
        purposeRadioGroup?.let { radioGroup ->
            val rent = radioGroup.findViewById<RadioButton>(R.id.rent_rb)
            val buy = radioGroup.findViewById<RadioButton>(R.id.buy_rb)
            queryModel?.purpose?.let { purpose ->
                if (purpose.slug == PurposeEnum.for_sale.slug) {
                    if (viewModel.isSelectionBold){
                    rent.typeface = empgReg
                        buy.typeface = empgBold}
                    radioGroup.check(R.id.buy_rb)
                } else {
                    if (viewModel.isSelectionBold){
                        buy.typeface = empgReg
                        rent.typeface = empgBold}
                    radioGroup.check(R.id.rent_rb)
                }
                rentFrequencyVisibility()
                completionStatusVisibility()
            }
            purposeRadioGroup?.setOnCheckedChangeListener { radioGroup, id ->
                val checkedRadioButton = radioGroup.findViewById(id) as RadioButton

                if (id == R.id.buy_rb) {
                    if (viewModel.isSelectionBold){
                        rent.typeface = empgReg
                        buy.typeface = empgBold}
                    // Buy fills a missing completion status with ALL, and rent below clears it.
                    // This matches completionStatusVisibility, which shows that section only for
                    // sale.
                    viewModel.getPropertySearchQueryModel()?.let { query ->
                        if (query.completionStatus == null) {
                            query.completionStatus =
                                CompletionStatusEnum.ALL.value
                        }
                        query.purpose =
                            PurposeEnum.for_sale.value
                    }
                    // When the view model reports changed area values, setPriceSliderAndAreaTiles
                    // rebuilds them.
                    if (viewModel.updateAreaValues()) {
                        setPriceSliderAndAreaTiles()
                    }

                    // Only a user tap re-sends the query and logs the purpose click.
                    if (checkedRadioButton.isPressed) {
                        viewModel.fetchPriceAggregateAlgolia(context)
                        viewModel.updatePostPropertySearchQueryModelJob()
                        viewModel.logClickFilterEvent(
                            PurposeEnum.for_sale.value
                        )
                    }
                    /*Update completion status adapter*/
                    completionStatusAdapter?.setData(
                        arrayListOf(),
                        viewModel.completionStatusList
                    )
                    completionStatusAdapter?.notifyDataSetChanged()
                    /*End region*/
                    if (viewModel.resetPriceOnPurposeChange()) {
                        setPriceSliderValue()
                        priceUnitSelectionView?.resetPriceValues()
                    }
                } else if (id == R.id.rent_rb) {
                    if (viewModel.isSelectionBold){buy.typeface = empgReg
                        rent.typeface = empgBold}
                    viewModel.getPropertySearchQueryModel()?.let { query ->
                        query.completionStatus = null
                        query.purpose = PurposeEnum.to_rent.value
                    }
                    if (viewModel.updateAreaValues()) {
                        setPriceSliderAndAreaTiles()
                    }

                    if (checkedRadioButton.isPressed) {
                        viewModel.fetchPriceAggregateAlgolia(context)
                        viewModel.updatePostPropertySearchQueryModelJob()
                        viewModel.logClickFilterEvent(
                            PurposeEnum.to_rent.value
                        )
                    }
                    /*Reset date frequency*/
                    viewModel.getPropertySearchQueryModel()?.frequency = Configuration.defaultRentalFrequency
                    frequencySelectionAdapter?.setData(
                        viewModel.getSelectedFrequencyId(),
                        viewModel.getFrequencyList(),
                        "id"
                    )
                    frequencySelectionAdapter?.notifyDataSetChanged()
                    /*End region*/
                    if (viewModel.resetPriceOnPurposeChange()) {
                        setPriceSliderValue()
                        priceUnitSelectionView?.resetPriceValues()
                    }
                }
                rentFrequencyVisibility()
                completionStatusVisibility()
                viewModel.saveUserSelectedPurpose()
                // queryModel is the reference read when setupPurposeUI ran, and the event value
                // comes from its purpose slug.
                if (queryModel?.purpose != null) {
                    hashMapOfEvents[FiltersNameEnum.PURPOSE_FILTER] =
                        queryModel.purpose.slug
                }
            }
        }
    }

    // On the first call the flag is stored as false, so the onboarding is shown only once.
    private fun shouldShowCbsOnboarding(): Boolean {
        // The preferences file and the key share the same string, and the non-null assertion
        // throws when there is no activity. The first call finds no key, writes false and returns
        // true; every later call reads back that false.
        val sharedPreferences = activity?.getSharedPreferences(
            resources.getString(R.string.string_filter_onboarding_cbs), Context.MODE_PRIVATE
        )!!

        val showCbsOnboarding =
            if (sharedPreferences.contains(resources.getString(R.string.string_filter_onboarding_cbs))) {
                sharedPreferences.getBoolean(
                    resources.getString(R.string.string_filter_onboarding_cbs),
                    true
                )
            } else {
                sharedPreferences.edit()
                    ?.putBoolean(resources.getString(R.string.string_filter_onboarding_cbs), false)
                    ?.apply()
                true
            }
        return showCbsOnboarding
    }

    /**
     * A button resource id of -1 hides that button; any other id shows the button with that text.
     */
    private fun updateOnboardingInfo(postData: CommuteBasedSearchOnboarding) {
        tvCbsOnboardingTitle?.text = getString(postData.titleResId)
        tvCbsOnboardingInfo?.text = getString(postData.infoResId)

        if (postData.positiveButtonResId != -1) {
            cbsOnboardingNext?.visibility = View.VISIBLE
            cbsOnboardingNext?.text = getString(postData.positiveButtonResId)
        } else {
            cbsOnboardingNext?.visibility = View.GONE
        }

        if (postData.negativeButtonResId != -1) {
            cbsOnboardingSkip?.visibility = View.VISIBLE
            cbsOnboardingSkip?.text = getString(postData.negativeButtonResId)
        } else {
            cbsOnboardingSkip?.visibility = View.GONE
        }
    }

    /**
     * The error styling applies to location A only.
     */
    private fun showCommuteLocationError() {
        tvCommuteError?.visibility = View.VISIBLE
        llCommuteLocationAContainer?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.commute_location_container_error
        )
        tvCommuteLocationATitle?.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.commute_add_address_error_hint_color
            )
        )
    }

    /**
     * Sets beds and baths visibility from isParentCategory, clearing both lists when it is false,
     * and drops a commercial or plots property type. It then loads the types under the given enum
     * and refreshes the area title, the browse data, the query, the area range and the property
     * type scroll position.
     */
    private fun updateParentPropertyType(propertyTypeEnum: PropertyTypeEnum, isParentCategory: Boolean = true) {

        setBedsVisibility(isParentCategory)
        setBathsVisibility(isParentCategory)
        if (!isParentCategory) {
            viewModel.getPropertySearchQueryModel()?.beds?.clear()
            viewModel.getPropertySearchQueryModel()?.baths?.clear()
        }

        viewModel.getPropertySearchQueryModel()?.typeParentId =
            PropertyTypeEnum.RESIDENTIAL.getTypeId(context)

        if (viewModel.getPropertySearchQueryModel()?.getPropertyType()
                ?.isParentPropertyType(PropertyTypeEnum.COMMERCIAL.getTypeId(context)) == true
            || viewModel.getPropertySearchQueryModel()?.getPropertyType()?.isParentPropertyType(
                PropertyTypeEnum.PLOTS.getTypeId(context)
            ) == true
        ) {
            viewModel.getPropertySearchQueryModel()?.propertyType = null
        }

        getPropertyTypeById(propertyTypeEnum.getTypeId(context))

        updateAreaUnitTitle()
        (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)


        onPropertyPurposeSelected()
        viewModel.updatePostPropertySearchQueryModelJob()

        if (viewModel.isFiltersRevision) updateAreaRangeRev1Slider() else updateAreaRangeSlider()
        scrollToInitialPosition()
    }

    /**
     * Each area label passes the default unit and the model's unit to getConvertedArea with no
     * decimals; a stored 0.0 shows the placeholder instead.
     */
    private fun updateAreaValue() {
        val filterModel = viewModel.getPropertySearchQueryModel()

        areaMinTv?.let {
            val areaMin = ConversionUtils.getConvertedArea(
                viewModel.areaRepository.getStratDefaultAreaUnit(),
                filterModel?.areaInfo,
                filterModel?.areaMin,
                0
            )
            areaMinTv?.text = when (filterModel?.areaMin) {
                0.0 -> getString(R.string.STR_MIN_AREA)
                else -> StringUtils.getDelimeterString(areaMin)
            }
        }

        areaMaxTv?.let {
            val areaMax = ConversionUtils.getConvertedArea(
                viewModel.areaRepository.getStratDefaultAreaUnit(),
                filterModel?.areaInfo,
                filterModel?.areaMax,
                0
            )
            areaMaxTv?.text = when (filterModel?.areaMax) {
                0.0 -> getString(R.string.STR_MAX_AREA)
                else -> StringUtils.getDelimeterString(areaMax)
            }
        }
    }

    /**
     * Refreshes the keyword section after the number of keyword chips changed.
     */
    internal fun onKeydProps() {
        updateKeywordsLayoutVisibility()
    }

    /**
     * Takes a removed chip's keyword off the query and refreshes the search and price aggregate.
     */
    internal fun onKeywordFilterRemoved(keyword: String) {
        viewModel.getPropertySearchQueryModel()?.keywords?.remove(keyword)
        viewModel.updatePostPropertySearchQueryModelJob()
        viewModel.fetchPriceAggregateAlgolia(context)
    }

    /**
     * Reads selectedKeywordsAdapter, so it must only run after initKeywordLayoutRevision1 has
     * created that adapter.
     */
    internal fun updateKeywordsLayoutVisibility() {
        selectedKeywordsRecyclerView?.visibility =
            if (selectedKeywordsAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Animates each bar to a height proportional to its value, out of the 90sdp maximum. Values
     * below 0.95 get 0.05 added so that small non-zero bars stay visible: 0.2 becomes 0.25 of the
     * maximum, while 0.97 stays 0.97. A value of 0 collapses the bar, and data beyond the number
     * of bars is skipped.
     */
    internal fun updatePriceBars(priceDistributionData: List<Double>) {
        priceBarsLinearLayout.let {
            priceDistributionData.forEachIndexed { index, priceBarData ->
                val priceBarView = it.getChildAt(index)
                priceBarView?.let { view ->
                    val oldHeight = view.height
                    val targetHeight: Number = if (priceBarData != 0.0) {
                        if ((priceBarData + 0.05) < 1) {
                            (priceBarData + 0.05) * it.resources.getDimension(R.dimen._90sdp)
                        } else {
                            it.resources.getDimension(R.dimen._90sdp).times(priceBarData).toInt()
                        }
                    } else {
                        0
                    }

                    val slideAnimator = ValueAnimator.ofInt(oldHeight, targetHeight.toInt()).setDuration(400)

                    slideAnimator.addUpdateListener { animation ->
                        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                        layoutParams.height = animation.animatedValue as Int
                        view.layoutParams = layoutParams
                    }
                    slideAnimator.start()
                }


            }
        }
    }

    /**
     * Reconciles the typed min and max with each other and with the state's max, then rewrites
     * both fields, keeping the cursor steady across added or removed commas. It stores the pair on
     * the model and moves the slider through updatePriceSelectionV1. The other field's value
     * defaults to its digits, or 0 when it is empty.
     */
    private fun updatePriceMinMaxText(
        pMin: Long = priceEtMin.text?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0,
        pMax: Long = priceEtMax.text?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0,
        isMinChanged: Boolean,
        charLocator: Int
    ) {
        val stateMax = viewModel.filterPriceState.value.max.toLong()

        val result: Pair<Long, Long>
        if (isMinChanged){
            // With stateMax 1,000,000: no max gives (min, 1,000,000); a min of 600,000 over a max
            // of 500,000 gives (600,000, 600,000); a min of 1,200,000 gives (1,000,000,
            // 1,000,000).
            if (pMax == 0L) {
                result = Pair(pMin, stateMax)
            } else if (pMin in pMax + 1..stateMax) {
                result = Pair(pMin, pMin)
            } else if (pMin > stateMax) {
                result = Pair(stateMax, stateMax)
            } else {
                result = Pair(pMin, pMax)
            }
        } else { //max has been changed
            // For max edits: a max inside [min, stateMax] keeps both values. A max below the min
            // sets both to the max, so min 200,000 and max 150,000 give (150,000, 150,000). A max
            // above stateMax is cut to stateMax.
            if (pMax <= stateMax && pMax >= pMin) {
                result = Pair(pMin, pMax)
            } else if (pMax < pMin) {
                result = Pair(pMax, pMax)
            } else if (pMax > stateMax) {
                result = Pair(pMin, stateMax)
            } else {
                result = Pair(pMin, pMax)
            }
        }

        with(priceEtMin) {
            this.removeTextChangedListener(minPriceTextWatcher)
            var preFragmentPoint = this.text.count { it == ',' }

            val resultPrice = priceFormatter.format(result.first)
            // A result of 0 is written only when the field holds more than one character. An empty
            // or single-character field keeps its text, so clearing the min does not insert '0'.
            if (resultPrice != "0") {
                this.setText(resultPrice)
            } else if (this.length() > 1) {
                this.setText(resultPrice)
            } else {
                this.setText(this.text)
            }

            val postFragmentPoint = this.text.count { it == ',' }
            var finalCharLocator = charLocator

            // The cursor shifts by one when formatting adds or removes a comma. Typing a fourth 9
            // into '999' gives '9999' with the cursor at 4, which becomes '9,999' with the cursor
            // at 5.
            if (charLocator != 0) {
                finalCharLocator = if (postFragmentPoint > preFragmentPoint) charLocator + 1
                else if (postFragmentPoint < preFragmentPoint) charLocator -1
                else charLocator
            }

            // Only the field being edited gets its selection set, clamped to its length.
            if (isMinChanged) this.setSelection(kotlin.math.min(finalCharLocator, this.length()))
            this.addTextChangedListener(minPriceTextWatcher)
        }

        with(priceEtMax) {
            this.removeTextChangedListener(maxPriceTextWatcher)
            var preFragmentPoint = this.text.count { it == ',' }

            val resultMaxPrice = priceFormatter.format(result.second)
            this.setText(resultMaxPrice)

            val postFragmentPoint = this.text.count { it == ',' }
            var finalCharLocator = charLocator
            when {
                charLocator == 0 -> finalCharLocator = 0
                postFragmentPoint > preFragmentPoint -> finalCharLocator = charLocator + 1
                postFragmentPoint < preFragmentPoint -> finalCharLocator = charLocator - 1
                else -> finalCharLocator = charLocator
            }

            if (!isMinChanged) this.setSelection(kotlin.math.min(finalCharLocator, this.length()))
            this.addTextChangedListener(maxPriceTextWatcher)
        }

        viewModel.propertySearchQueryModel.value?.priceMin = result.first
        viewModel.propertySearchQueryModel.value?.priceMax = result.second

        // The price seek bar hook is launched on the main dispatcher in the view model scope, so
        // it runs after the current text callback has returned.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onPriceSeekbarValueChanged(
                result.first.toString(),
                result.second.toString(),
                true
            )
        }

        viewModel.updatePostPropertySearchQueryModelJob()

        updatePriceSelectionV1()
    }

    /**
     * Sets the revision slider's bounds and thumbs from a range and the current selection, then
     * enables the bars inside the range. A max of 0 disables the slider with a 0 to 0.1 range,
     * which keeps from below to, and hides the bars.
     */
    internal fun updatePriceSelectionV1(
        minVal: Float = 0f,
        maxVal: Float = viewModel.filterPriceState.value.adjustedMax,
        currentMin: Float = viewModel.propertySearchQueryModel.value?.priceMin?.toFloat() ?: minVal,
        currentMax: Float = viewModel.propertySearchQueryModel.value?.priceMax?.toFloat() ?: maxVal
    ) {
        if (maxVal == 0f) {
            priceBarsLinearLayout.visibility = View.GONE
            priceUnitSelectionViewV1.apply {
                isEnabled = false
                valueFrom = 0f
                valueTo = 0.1f
                values = mutableListOf(
                        0f,
                        0.1f
                )
            }
            return
        }

        val result: Pair<Float, Float>
        // Cases with minVal 0 and maxVal 1,000,000: (0, 0) gives the full range and clears both
        // fields; (200,000, 0) gives (200,000, 1,000,000); (1,200,000, 1,500,000) pins both thumbs
        // to 1,000,000; (300,000, 1,500,000) gives (300,000, 1,000,000).
        if (currentMin == 0f && currentMax == 0f) {
            result = Pair(minVal, maxVal)
            resetPriceEditTextV1()
        } else if (currentMin > 0f && currentMax == 0f) {
            result = Pair(currentMin, maxVal)
        } else if (minVal <= currentMin && currentMin <= currentMax && currentMax <= maxVal) {
            result = Pair(currentMin, currentMax)
        } else if (currentMin >= maxVal) {
            result = Pair(maxVal, maxVal)
        } else if (currentMax <= minVal) {
            result = Pair(minVal, minVal)
        } else if (currentMax >= maxVal && currentMin < currentMax) {
            result = Pair(currentMin, maxVal)
        } else {
            result = Pair(minVal, maxVal)
        }

        priceBarsLinearLayout.visibility = View.VISIBLE
        priceUnitSelectionViewV1.apply {
            isEnabled = true
            valueFrom = minVal
            valueTo = maxVal
            values = mutableListOf(
                    result.first,
                    result.second
            )
        }
        val stepSize = viewModel.filterPriceState.value.stepSize.toFloat()
        // Indexes of the first and past-the-last of the 50 price bars inside the selected range
        val tranMin = (result.first / stepSize).roundToInt()
        // With stepSize 20,000, maxVal 1,000,000 and the range (200,000, 600,000), tranMin is 10
        // and tranMax is |50 - 20| = 30, so bars 10 to 29 are enabled and the others disabled.
        val tranMax = (Math.abs(50 - ((maxVal - result.second) / stepSize.toFloat()) )).roundToInt()

        for (i in 0 until 50) {
            priceBarsLinearLayout.getChildAt(i)?.isEnabled = i in tranMin until tranMax
        }

    }

    /**
     * Places the tooltip over the thumb by scaling the value to the screen width. With a max of
     * 1,000,000 and 1080 px, 500,000 maps to 540, minus half the tooltip width. RTL mirrors the
     * position, and the result is kept between the slider's edges inset by the margin.
     */
    private fun updatePriceTooltipV1(value: Float) {
        val max = viewModel.filterPriceState.value.adjustedMax
        val maxPx = resources.displayMetrics.widthPixels
        val margin = resources.getDimension(R.dimen._6sdp).toInt()

        val left = priceUnitSelectionViewV1.left + margin
        val right = priceUnitSelectionViewV1.right - margin

        val priceToolTip = priceToolTip


        priceToolTip.text = getString(
                R.string.filter_price_view_format,
                viewModel.currencyRepository.currencyUnit,
                priceFormatter.format(roundToClosest(value))
        )

        var pos = if (priceToolTip.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            (maxPx - value / (max / maxPx)) - priceToolTip.width / 2
        } else {
            (value / (max / maxPx)) - priceToolTip.width / 2
        }

        if (pos <= left) {
            pos = left.toFloat()
        } else if (pos >= right - priceToolTip.width) {
            pos = right.toFloat() - priceToolTip.width
        }

        priceToolTip.x = pos
        priceToolTip.visibility = View.VISIBLE
    }

    /**
     * A value of 0 shows the min or max placeholder; other values are shown with delimiters.
     */
    private fun updatePriceValue() {
        val queryModel = viewModel.getPropertySearchQueryModel()
        this.priceMinTv?.also {
            it.text = if (queryModel?.priceMin == 0L) getString(R.string.STR_MIN_PRICE)
            else StringUtils.getDelimeterString(queryModel?.priceMin.toString())
        }
        this.priceMaxTv?.also {
            it.text = if (queryModel?.priceMax == 0L) getString(R.string.STR_MAX_PRICE)
            else StringUtils.getDelimeterString(queryModel?.priceMax.toString())
        }
    }

    /**
     * Refreshes an existing property type adapter with new items, keeping the model's type
     * selected, or else the select-all row or no row. It does nothing before setPropTypeAdapter
     * has created the adapter.
     */
    private fun updatePropTypeAdapter(itemsList: List<PropertyTypeInfo>) {
        setPropertyTypeToNull()

        val queryModel = viewModel.getPropertySearchQueryModel()
        val propertyTypeId = queryModel?.propertyType?.typeId ?: run{
            val selectAll = context?.resources?.getBoolean(R.bool.filter_property_type_select_all) ?: false
            if (selectAll) 0 else -1
        }

        propertyTypeAdapter?.setData(propertyTypeId, itemsList, "typeId")
        propertyTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * Pushes every field of the given model onto the widgets; a null model does nothing. Checking
     * a radio button here runs that group's listener with isPressed false, so the model is updated
     * but that listener does not re-send the query.
     */
    fun updateUiWithSearchQueryModel(model: PropertySearchQueryModel?) {
        model?.let {

            when(model.purpose?.slug){
                PurposeEnum.for_sale.slug-> purposeRadioGroup?.check(R.id.buy_rb)
                else -> {
                    purposeRadioGroup?.check(R.id.rent_rb)
                }
            }
            truCheckSwitch?.isChecked = model.isTrucheckEnabled
            when (model.typeParentId) {
                PropertyTypeEnum.RESIDENTIAL.getTypeId(context) -> {
                    // If the residential tab is already checked and a type is chosen, the adapter
                    // is refilled with the types sharing that type's parent. Otherwise checking
                    // the tab runs its listener, which reloads the list.
                    if (tabRadioGroup?.checkedRadioButtonId == R.id.residential_rb && model.propertyType != null) {
                        val selectedItemPos = model.propertyType?.typeId ?: if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true)
                            0 else
                            -1
                        viewModel.let { vm ->
                            propertyTypeAdapter?.setData(
                                selectedItemPos,
                                vm.propertyTypeManager
                                        .getPropertyTypeByParentId(model.propertyType!!.parentId),"typeId")
                        }
                        propertyTypeAdapter?.notifyDataSetChanged()
                    } else {
                        tabRadioGroup?.check(R.id.residential_rb)
                    }
                }

                PropertyTypeEnum.COMMERCIAL.getTypeId(context) -> {

                    if (tabRadioGroup?.checkedRadioButtonId == R.id.commercial_rb && model.propertyType != null) {
                        val selectedItemPos = model?.propertyType?.typeId ?: if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true)
                            0 else
                            -1
                        viewModel.let { vm ->
                            propertyTypeAdapter?.setData(
                                selectedItemPos,
                                vm.propertyTypeManager
                                    .getPropertyTypeByParentId(model.propertyType!!.parentId),"typeId")
                        }
                        propertyTypeAdapter?.notifyDataSetChanged()
                    } else {
                        tabRadioGroup?.check(R.id.commercial_rb)
                    }
                }

            }

            viewModel.let { vm ->
               frequencySelectionAdapter?.setData(vm.getSelectedFrequencyId(), vm.getFrequencyList(),"id")
               frequencySelectionAdapter?.notifyDataSetChanged()

                // price
                val min = if (model.priceMin == 0.toLong()) getString(R.string.STR_MIN_PRICE) else StringUtils.getDelimeterString(model.priceMin.toString())
                val max = if (model.priceMax == 0.toLong())  getString(R.string.STR_MAX_PRICE) else StringUtils.getDelimeterString(model.priceMax.toString())
                // Revision layouts write the labels into the price fields, so the attached
                // watchers react to the new text; legacy layouts write them to the text views.
                if (vm.isFiltersRevision){
                    priceEtMin.setText(min)
                    priceEtMax.setText(max)
                }else {
                    priceMinTv?.text = min
                    priceMaxTv?.text = max
                }
                priceUnitSelectionView?.setPriceRange(vm.propertySearchQueryModel, vm.currencyRepository,101)

               bedSelectionAdapter?.setData(vm.convertNewValueToIds(model?.beds.orEmpty(), vm.bedList), vm.bedList)
                bedSelectionAdapter?.notifyDataSetChanged()

                bathSelectionAdapter?.setData(vm.convertNewValueToIds(model?.baths.orEmpty(), vm.bathList), vm.bathList)
                bathSelectionAdapter?.notifyDataSetChanged()

                // area
                val areaInfo = ConversionUtils.getConvertedArea(vm.areaRepository.stratDefaultAreaUnit,model.areaInfo, model.areaMin, 0)
                val areaMaxInfo = ConversionUtils.getConvertedArea(vm.areaRepository.stratDefaultAreaUnit,model.areaInfo, model.areaMax, 0)
                areaMinTv?.text = if (model.areaMin ==  0.toDouble()) getString(R.string.STR_MIN_AREA) else StringUtils.getDelimeterString(areaInfo)
                areaMaxTv?.text = if (model.areaMax == 0.toDouble()) getString(R.string.STR_MAX_AREA) else StringUtils.getDelimeterString(areaMaxInfo)
                  if (vm.isFiltersRevision){
                      areaUnitSelectionViewRev1?.setAreaRange(vm.propertySearchQueryModel, vm.areaRepository,vm.getAreaUnitConstraints(),101)
                  }else {
                      areaUnitSelectionView?.setAreaRange(vm.propertySearchQueryModel, vm.areaRepository,vm.getAreaUnitConstraints(),101)
                  }

                // Default to any rental frequency when none is set
                if (model.frequency.isNullOrEmpty())
                    model.frequency = RentalFrequencyEnum.ANY.key

                // The frequency adapter is refilled again after the ANY default has been applied
                // to the model.
                frequencySelectionAdapter?.setData(vm.getSelectedFrequencyId(), vm.getFrequencyList(),"id")
                frequencySelectionAdapter?.notifyDataSetChanged()

                    // furnishing status
                    var index = -1
                    // index ends at the matching furnishing status, or stays -1 when none matches;
                    // with several matches the last one wins. The completion status and advanced
                    // filter loops below work the same way.
                    var i = 0
                    vm.furnishingStatusList.forEach {
                        if (it.furnishingStatus == model.furnishingStatus) {
                            index = i
                        }
                        i++
                    }
                    furnishingStatusAdapter?.selectedItemPosition = index
                    furnishingStatusAdapter?.notifyDataSetChanged()


                // completion status
                var completionIndex = -1
                var finishingStaus = 0
                vm.completionStatusList.forEach{
                    if (it.value== model.completionStatus ){
                        completionIndex = finishingStaus
                    }
                    finishingStaus++
                }
                completionStatusAdapter?.selectedItemPosition = completionIndex
                completionStatusAdapter?.notifyDataSetChanged()

                // advanced filter
                var advancedfilterindex = -1
                var advancedFinising = 0
                vm.getAdvancedFiltersList().forEach{
                    if (it.key== model.advancedFilter ){
                        advancedfilterindex = advancedFinising
                    }
                    advancedFinising++
                }
                advancedFilterAdapter?.selectedItemPosition = advancedfilterindex
                advancedFilterAdapter?.notifyDataSetChanged()
                // keywords

                if (!vm.getPropertySearchQueryModel()?.keywords.isNullOrEmpty()){
                    if (vm.isNewKeywords){
                        initKeywordLayoutRevision1(vm.getPropertySearchQueryModel()?.keywords ?: mutableListOf())
                    }else {
                        initializeKeywordFlowLayout(vm.getPropertySearchQueryModel()!!.keywords)
                    }
                }


            }
            // The agency chips are rebuilt last, from the model's agency list.
            addChildViewsToAgencyFlowLayout()
        }
    }

    /**
     * Callback from the price and area selectors. It scrolls the given view into place only when
     * both the view and mainScroll exist.
     */
    override fun ScrollToView(view: View?) {
        if (mainScroll != null && view != null)
        scrollToView(mainScroll!!, view)
    }

    /**
     * Fills the included or excluded location chips, or the selected locations list
     */
    open fun addChildViewsFlowLayout() {
        // Rev1 layout: a horizontal list of the included locations, built from a reversed copy so
        // the model list's last entry appears first.
        if (resources.getBoolean(R.bool.add_location_rev1_enabled)) {
            rvSelectedLocations = view?.findViewById(R.id.rv_selected_locations)
            val addLocET = view?.findViewById<AppCompatEditText>(R.id.add_loc_et)
            val properties = viewModel.getPropertySearchQueryModel()?.locationList
            if (!properties.isNullOrEmpty()) {
                val dataList = viewModel.getPropertySearchQueryModel()?.locationList?.let { ArrayList(it) } ?: ArrayList()
                Collections.reverse(dataList)

                rvSelectedLocations?.let {
                    if (selectedLocationsAdapter == null) {
                        // The adapter is created once. Its first callback removes the item from
                        // the model and from the list and, when none remain, hides the list and
                        // sets the singular hint. The second callback focuses the add-location
                        // field.
                        selectedLocationsAdapter = object : SelectedItemsAdapter<LocationInfo>(
                            dataList,
                            { removed -> val position = dataList.indexOf(removed)
                                selectedLocationsAdapter?.let {
                                    viewModel.getPropertySearchQueryModel()
                                        ?.locationList?.remove(removed)
                                    if (selectedLocationsAdapter?.itemCount ?: 0 > 0)
                                        selectedLocationsAdapter?.notifyItemRemoved(
                                            position
                                        )
                                    else selectedLocationsAdapter?.notifyDataSetChanged()
                                    if (selectedLocationsAdapter?.itemCount ?: 0 == 0) {
                                        rvSelectedLocations?.visibility = View.GONE
                                        addLocET?.setHint(R.string.location_lbl_search_location_rev_1)
                                    }
                                    setClearLocationVisibility()
                                }

                            },
                            {
                                if (view != null) addLocET?.requestFocus()
                            }, false) {}
                    } else {
                        // Later calls empty the adapter and add the new reversed copy instead of
                        // replacing the adapter.
                        selectedLocationsAdapter?.let { adapter ->
                            adapter.removeAllItems()
                        }
                        selectedLocationsAdapter?.addItems(dataList)
                    }

                    rvSelectedLocations?.layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    rvSelectedLocations?.adapter = selectedLocationsAdapter
                    viewModel.fetchPriceAggregateAlgolia(context)
                    if (selectedLocationsAdapter?.itemCount == 0) {
                        rvSelectedLocations?.visibility = View.GONE
                    } else rvSelectedLocations?.visibility = View.VISIBLE
                    if (addLocET != null) {
                        if (!viewModel.getPropertySearchQueryModel()?.locationList.isNullOrEmpty())
                            addLocET.setHint(R.string.location_lbl_search_locations_rev_1)
                        else addLocET.setHint(R.string.location_lbl_search_location_rev_1)
                    }
                }
            } else {
                rvSelectedLocations?.visibility = View.GONE
            }

        } else {
            // Legacy layout: included locations become chips; when there are none, the excluded
            // locations do; with neither, the section is hidden.
            val locations = viewModel.getPropertySearchQueryModel()?.locationList
            if (!locations.isNullOrEmpty()) {
                val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()

                var locListParam: List<LocationInfo>? = propertySearchQueryModel?.locationList

                linearLocation?.visibility = View.VISIBLE
                flowLayout?.visibility = View.VISIBLE
                setLocationClickViewVisibility(View.GONE)
                updateLocationSection(true)
                flowLayout?.let {
                    if (it.childCount > 0) {
                        flowLayout?.removeAllViews()
                    }
                }

                if (locListParam != null) {
                    for (response in locListParam) {
                        val location_class = layoutInflater.inflate(R.layout.row_grid_locations, null, false)
                        val locDel = location_class.findViewById<ImageView>(com.talrinia.locations.R.id.ic_loc)
                        val loc_name = location_class.findViewById<TextView>(R.id.loc_name_tv)
                        loc_name.text = response.getTitle(
                            Configuration.getLanguageEnum(viewModel.preferenceHandler).value
                        )

                        val linear = location_class.findViewById<LinearLayout>(R.id.linear)
                        locDel?.let {
                            // The icon on a chip is shown only for locations with a positive
                            // radius.
                            if (response.radius > 0) it.visibility = View.VISIBLE else it.visibility = View.GONE
                        }
                        linear.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                Configuration.KEY_PROPERTY_SEARCH_QUERY_MODEL,
                                viewModel.getPropertySearchQueryModel()
                            )
                            Navigation.findNavController(it).navigate(R.id.locationSearchFragment, bundle)
                        }
                        val ib = location_class.findViewById<View>(R.id.close_ib)
                        // Closing the last chip rebuilds the whole section, so it can switch to
                        // the excluded or empty state; otherwise only that chip is removed.
                        ib.setOnClickListener {
                            viewModel.getPropertySearchQueryModel()?.locationList?.remove(response)

                            if (viewModel.getPropertySearchQueryModel()?.locationList.isNullOrEmpty()) {
                                addChildViewsFlowLayout()
                            } else {
                                flowLayout?.removeView(linear)
                            }

                            setClearLocationVisibility()
                        }

                        if (resources.getBoolean(R.bool.add_location_rev1_enabled)) {
                            val addLocET = view?.findViewById<AppCompatEditText>(R.id.add_loc_et)
                            if (addLocET != null) {
                                if (locListParam.isNotEmpty()) addLocET.setHint(R.string.location_lbl_search_locations_rev_1)
                                else addLocET.setHint(R.string.location_lbl_search_location_rev_1)
                            }
                            flowLayout?.addView(linear, 0)
                        } else {
                            flowLayout?.addView(linear)
                        }

                    }
                }

                // An add-more chip follows when the list is under LOCATION_SELECTION_LIMIT and the
                // add-more resource flag is on.
                if (locListParam != null && locListParam.size < Configuration.LOCATION_SELECTION_LIMIT) {
                    if (context?.resources?.getBoolean(R.bool.is_add_more_locations_for_filter_enabled) == true) {
                        addMoreLocationChip()
                    }
                }

                // Adds the clear button as the last chip
                if (resources.getBoolean(R.bool.add_location_rev1_enabled)) {
                    clearBtn?.setPaddingRelative(
                        resources.getDimension(R.dimen._5sdp).toInt(),
                        resources.getDimension(R.dimen._8sdp).toInt(),
                        resources.getDimension(R.dimen._19sdp).toInt(),
                        resources.getDimension(R.dimen._10sdp).toInt()
                    )
                    if (locListParam?.let { it.size > 1 } == true) clearBtn?.text =
                        getString(R.string.clear_all_text)
                    else clearBtn?.text = getString(R.string.clear_text_selected_locations)
                    clearBtn?.setOnClickListener {
                        viewModel.getPropertySearchQueryModel()?.locationList = null
                        addChildViewsFlowLayout()
                    }
                    flowLayout?.addView(ccClearBtn)
                }
            } else {
                val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
                var excLocList = propertySearchQueryModel?.excludedLocationsList
                if (!excLocList.isNullOrEmpty()) {
                    excLocList =
                        viewModel.getPropertySearchQueryModel()?.excludedLocationsList

                    linearLocation?.visibility = View.VISIBLE
                    flowLayout?.visibility = View.VISIBLE
                    setLocationClickViewVisibility(View.GONE)
                    updateLocationSection(true)

                    flowLayout?.let {
                        if (it.childCount > 0) {
                            flowLayout?.removeAllViews()
                        }
                    }

                    if (excLocList != null) {
                        for (response in excLocList) {
                            val location_class = layoutInflater.inflate(R.layout.row_grid_excluded_location, null, false)
                            val linear = location_class.findViewById<LinearLayout>(R.id.linear)

                            val loc_name = location_class.findViewById<TextView>(R.id.loc_name_tv)
                            loc_name.text =
                                response.getTitle(
                                    Configuration.getLanguageEnum(
                                        viewModel.preferenceHandler
                                    ).value
                                )

                            linear.setOnClickListener {

                                val bundle = Bundle()
                                bundle.putParcelable(
                                    Configuration.KEY_PROPERTY_SEARCH_QUERY_MODEL,
                                    viewModel.getPropertySearchQueryModel()
                                )
                                // Tapping an excluded chip opens the location search with
                                // KEY_EXCLUDED set to true.
                                bundle.putBoolean(Configuration.KEY_EXCLUDED, true)
                                Navigation.findNavController(it).navigate(R.id.locationSearchFragment, bundle)
                            }

                            location_class.findViewById<View>(R.id.close_ib).setOnClickListener {
                                viewModel.getPropertySearchQueryModel()?.excludedLocationsList?.remove(response)

                                if (viewModel.getPropertySearchQueryModel()?.excludedLocationsList.isNullOrEmpty()) {
                                    addChildViewsFlowLayout()
                                } else {
                                    flowLayout?.removeView(linear)
                                }
                            }

                            flowLayout?.addView(linear)
                        }
                    }
                    if (excLocList?.let { it.size < Configuration.LOCATION_SELECTION_LIMIT } == true && context?.resources?.getBoolean(
                            R.bool.is_add_more_locations_for_filter_enabled
                        ) == true) {
                        excludeMoreLocationChip()
                    }
                } else {
                    linearLocation?.visibility = View.GONE
                    updateLocationSection(false)
                    flowLayout?.visibility = View.GONE
                    // The location click view is shown again only when there were old chips to
                    // remove.
                    flowLayout?.let {
                        if (it.childCount > 0) {
                            flowLayout?.removeAllViews()
                            setLocationClickViewVisibility(View.VISIBLE)
                        }
                    }
                }

            }
        }
        // Both hooks run after every rebuild, whichever branch ran.
        updateExcludeAlertVisibility()
        setClearLocationVisibility()
    }

    /**
     * Shows the selected agencies as a horizontal list when the new add-agency screen is
     * configured, or as chips when the agency filter is enabled. The chips are rebuilt from
     * scratch on each call. Depending on the resource flags, they are followed by a clear-all view
     * and, while under AGENCY_SELECTION_LIMIT, an add-more chip.
     */
    open fun addChildViewsToAgencyFlowLayout() {
        viewModel.getPropertySearchQueryModel()?.let {
            if (resources.getBoolean(R.bool.is_new_add_agency_screen)) {
                rvSelectedAgencies = view?.findViewById<RecyclerView>(R.id.rv_selected_agencies)
                if (rvSelectedAgencies != null) {
                    rvSelectedAgencies?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    if (selectedAgenciesAdapter == null) {
                        // Built once over the model's agency list, with a non-null assertion on
                        // the model. A removed item goes through removeAgencyItem, and the second
                        // callback passes null to clear every agency.
                        selectedAgenciesAdapter =
                            object : SelectedItemsAdapter<Agency>(
                                viewModel.getPropertySearchQueryModel()!!.agencyList,
                                { removeAgencyItem(it) },
                                { removeAgencyItem(null) }
                            ) {
                                override fun getDisplayText(item: Agency): String {
                                    return item.title
                                }
                            }
                    } else {
                        selectedAgenciesAdapter?.removeAllItems()
                        viewModel.getPropertySearchQueryModel()?.agencyList?.let {
                            selectedAgenciesAdapter?.addItems(it)
                        }
                    }
                    rvSelectedAgencies?.adapter = selectedAgenciesAdapter

                    if (selectedAgenciesAdapter?.itemCount ?: 0 > 0) {
                        rvSelectedAgencies?.visibility = View.VISIBLE
                    } else {
                        rvSelectedAgencies?.visibility = View.GONE
                    }
                }
            } else if (resources.getBoolean(R.bool.enable_agency_filter)) {
                flowLayoutAgency = view?.findViewById(R.id.fl_agency)
                layoutAgency = view?.findViewById(R.id.linear_agency)
                // A null agency list leaves the views as they were. An empty list hides the rows
                // and swaps the clear-all view back to the arrow.
                if (flowLayoutAgency != null && viewModel.getPropertySearchQueryModel() != null) {
                    val agencyList: List<Agency>? = viewModel.getPropertySearchQueryModel()?.agencyList
                    if (agencyList != null) {
                        flowLayoutAgency?.visibility = View.VISIBLE
                        layoutAgency?.visibility = View.VISIBLE
                        if (flowLayoutAgency != null && flowLayoutAgency!!.childCount > 0) {
                            flowLayoutAgency?.removeAllViews()
                        }
                        if (!agencyList.isNullOrEmpty()) {
                            flowLayoutAgency?.visibility = View.VISIBLE
                            layoutAgency?.visibility = View.VISIBLE
                            for (agency in agencyList) {
                                val view = LayoutInflater.from(
                                    context
                                ).inflate(R.layout.row_grid_agency, null, false)
                                val layout: LinearLayout = view.findViewById(R.id.linear)
                                view.findViewById<TextView>(R.id.agecny_name_tv).text =
                                    agency.title
                                view.findViewById<View>(R.id.close_ib)
                                    .setOnClickListener {
                                        removeAgencyChip(layout,agency,it)
                                    }

                                flowLayoutAgency?.addView(layout)
                            }
                            clearAllAgenciesView =
                                view?.findViewById(R.id.tv_clear_all_selected_agencies)
                            if (context?.resources?.let {
                                    it.getBoolean(R.bool.is_clear_all_on_agencies_filter_enabled)
                                } == true) {
                                clearAllAgenciesView?.visibility = View.VISIBLE

                                ivAgecnyArrow?.visibility = View.GONE
                            }

                            if (agencyList.size < Configuration.AGENCY_SELECTION_LIMIT && context?.resources?.let {
                                    it.getBoolean(R.bool.is_add_more_chip_on_agencies_filter_enabled)
                                } == true) {
                                addMoreAgencyChip()
                            }


                        } else {


                            if (context?.resources?.let {
                                    it.getBoolean(R.bool.is_clear_all_on_agencies_filter_enabled)
                                } == true) {
                                clearAllAgenciesView?.visibility = View.GONE
                                ivAgecnyArrow?.visibility = View.VISIBLE

                            }

                            flowLayoutAgency?.visibility = View.GONE
                            layoutAgency?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the agency picker for the agency chips of the given flow layout.
     */
    inner class AddMoreListener(private val agencyFlowLayout: FlowLayout?) : View.OnClickListener {
        override fun onClick(v: View?) {
            openAddAgencyActivity(v)
        }
    }

    /**
     * Opens the location picker.
     */
    inner class AddMoreLocationListener : View.OnClickListener {
        override fun onClick(v: View?) {
            openLocationActivity(v)
        }
    }

    /**
     * Wraps the click in an AddMoreListener, which opens the agency picker.
     */
    private fun onAddMoreAgencyClicked(view: View) {
        val addMoreListener =
            AddMoreListener(flowLayoutAgency)
        addMoreListener.onClick(view)
    }

    /**
     * Takes one agency (or, with null, every agency) off the query model's list and rebuilds the
     * agency selection from it.
     */
    private fun removeAgencyItem(agency: Agency?) {
        if (agency != null) {
            viewModel.getPropertySearchQueryModel()?.agencyList?.remove(agency)
        } else {
            viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
        }
        viewModel.updatePostPropertySearchQueryModelJob()
        addChildViewsToAgencyFlowLayout()
    }

    /**
     * Removes the agency from the model and rebuilds every chip from the list, so the clicked chip
     * disappears as part of the rebuild.
     */
    private fun removeAgencyChip(layout: LinearLayout, agency: Agency,view:View) {
        viewModel.getPropertySearchQueryModel()?.agencyList?.remove(agency)
        addChildViewsToAgencyFlowLayout()
    }

    /**
     * Replaces the view model's keyword list with a new empty list, empties the model's keywords,
     * and removes every chip, including the clear-all chip.
     */
    private fun onClearAllKeywordsClicked(view: View) {
        viewModel.keywordsList = ArrayList()
        viewModel.getPropertySearchQueryModel()?.keywords?.clear()
        flowLayoutKeywords?.removeAllViews()
        flowLayoutKeywords?.visibility = View.GONE
    }

    /**
     * Appends an add-more chip to the agency flow layout; a tap opens the agency picker.
     */
    open fun addMoreAgencyChip() {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.row_grid_add_more_locations, null, false)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linear)
        linearLayout.setOnClickListener {
            onAddMoreAgencyClicked(it)
        }
        flowLayoutAgency?.addView(linearLayout)
    }

    /**
     * Same kind of chip for locations; a tap opens the location picker.
     */
    open fun addMoreLocationChip() {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.row_grid_add_more_locations, null, false)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linear)
        linearLayout.setOnClickListener {
            onAddMoreLocationClicked(
                it
            )
        }
        flowLayout?.addView(linearLayout)
    }

    private fun onAddMoreLocationClicked(view: View) {
        val addMoreLocatListener = AddMoreLocationListener()
        addMoreLocatListener.onClick(view)
    }

    /**
     * Variant used when only excluded locations are shown; a tap also opens the location picker.
     */
    open fun excludeMoreLocationChip() {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.row_exclude_more, null, false)
        val linearLayout = view?.findViewById<LinearLayout>(R.id.linear)
        linearLayout?.setOnClickListener {
            onExcludeMoreLocationClicked(
                it
            )
        }
        flowLayout?.addView(linearLayout)
    }

    private fun onExcludeMoreLocationClicked(view: View) {
        val addMoreLocatListener = AddMoreLocationListener()
        addMoreLocatListener.onClick(view)
    }

    /**
     * Applies the filters. Commute search without any commute location shows the error, scrolls to
     * the top, logs the event and stops. Otherwise the chosen commute locations are reported, the
     * keyboard is hidden, and the price and area bounds are checked. Valid bounds reload ads
     * outside smart share and close through the host, while invalid ones show a snackbar and keep
     * the screen open. The contour task check at the end runs after either outcome.
     */
    open fun close(view: View) {
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true) {
            if (viewModel.getPropertySearchQueryModel()?.commuteLocationA == null && viewModel.getPropertySearchQueryModel()?.commuteLocationB == null) {
                showCommuteLocationError()
                mainScroll?.smoothScrollTo(0, 0)
                viewModel.logNoCommuteLocationSelectedEvent()
                return
            }
        }

        if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null) {
            onCommuteLocationSelected(
                CommuteLocationEnum.A, viewModel.getPropertySearchQueryModel()!!.commuteLocationA.name
            )
        }
        if (viewModel.getPropertySearchQueryModel()?.commuteLocationB != null)
            onCommuteLocationSelected(
                CommuteLocationEnum.B,
                viewModel.getPropertySearchQueryModel()!!.commuteLocationB.name
            )
        viewModel.isShowTapTarget.value = true
        onShowResult()
        Utils.hideSoftKeyboard(activity)
        // price and area ranges are valid when the max is unset (0) or not below the min
        if ((viewModel.propertySearchQueryModel.value!!.priceMax == 0L || viewModel.propertySearchQueryModel.value!!.priceMin <= viewModel.propertySearchQueryModel.value!!.priceMax) && (viewModel.propertySearchQueryModel.value!!.areaMax == 0.0 || viewModel.propertySearchQueryModel.value!!.areaMin <= viewModel.propertySearchQueryModel.value!!.areaMax)
        ) {
            // Clearing it means a later initUI no longer treats the screen as opened from the map.
            fromScreen = ""
            if (!viewModel.isSmartShareFlow()) {
                resetAds()
                if (resources?.getBoolean(R.bool.is_ads_enabled) == true) {
                    viewModel.createCustomAd(context)
                    viewModel.loadAds()
                }
            }
            filterSearchInterface?.handleClose()
        } else {
            context?.apply {
                showSnack(getString(R.string.filter_price_area_snack_error_lbl))
            }
        }

        // starting the contour filter task only if commute-based search is enabled and no commute data is loading or loaded
        if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true && viewModel.commutePropertyLiveData.value !is ApiLoading && viewModel.getCommuteDataSize() == 0) {
            viewModel.startPropertyContourFilterSortTask()
        }
    }

    /**
     * Open for subclasses to return the intent that openAddCommuteLocationActivity starts; the
     * default is an empty Intent.
     */
    open fun getAddCommuteLocationActivityIntent(): Intent {
        return Intent()
    }

    /**
     * Subclasses may return a group bound elsewhere. onViewCreated, initUI and
     * onCommuteSearchCheckedChanged read the group only through this getter.
     */
    open fun getAdvanceFiltersLayoutGroup(): View? {
        return advanceFiltersLayoutGroup
    }

    open fun getAreaUnitTitleTv(): TextView? {
        return areaUnitTitleTv
    }

    /**
     * setBathsVisibility reads the title through this getter, so an override changes which view it
     * toggles.
     */
    open fun getBathTitleTv(): TextView? {
        return bathTitleTv
    }

    /**
     * resetValues deselects the bed list through this getter.
     */
    open fun getBedSelectionAdapter(): SelectionAdapter<KeyValueModel<*>>? {
        return bedSelectionAdapter
    }

    /**
     * setBedsVisibility reads the title through this getter, so an override changes which view it
     * toggles.
     */
    open fun getBedTitleTv(): TextView? {
        return bedTitleTv
    }

    open fun getBtnBack(): ImageButton? {
        return btnBack
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_filter
    }

    /**
     * Loads the property types under the given parent id into the sub category
     * list when it exists, otherwise into the property type list.
     * @param id parent property type id
     */
    fun getPropertyTypeById(id: Int) {
        // Does nothing when the fragment is not attached. If the layout has a sub-category list,
        // the types go there only when the id itself resolves to a known type. Without that list,
        // they refresh the main property type adapter.
        if (isAdded) {
            val propertyTypeItems = viewModel.getPropertyTypeByParentId(id) as MutableList<PropertyTypeInfo>

            // With the delete_home_type resource on, the type whose id roomId() returns is
            // removed; the base roomId returns 0.
            if (resources.getBoolean(R.bool.delete_home_type)) {
                removePropertyTypeItem(
                    roomId(),
                    propertyTypeItems
                )
            }

            recyclerSubCategory?.run {
                if (viewModel.getPropertyTypeByTypeId(id) != null) {
                    setSubCategoryAdapter(propertyTypeItems)
                }
            } ?: run {
                updatePropTypeAdapter(propertyTypeItems)
            }
        }
    }

    /**
     * Binds every view field by id; ids missing from the layout leave their fields null, and
     * isFiltersRevision decides which price and area views are bound. It must run before initUI
     * and the slider setup in onViewCreated.
     */
    protected open fun initViews(view: View) {
        mainScroll = view.findViewById(R.id.main_scroll)
        ivAgecnyArrow = view.findViewById(R.id.iv_agency_arrow)
        recyclerPropertyTypeParent = view.findViewById(R.id.recycler_property_type_parent)
        recyclerSubCategory = view.findViewById(R.id.recycler_subcategory)
        recyclerPropertyType = view.findViewById(R.id.recycler_property_type)
        recyclerFurnishingStatus = view.findViewById(R.id.recycler_furnishing_status)
        recyclerCompletionStatus = view.findViewById(R.id.recycler_completion_status)
        recyclerAdvancedFilters = view.findViewById(R.id.recycler_advanced_filter)
        recyclerBeds = view.findViewById(R.id.recycler_beds)
        recyclerBaths = view.findViewById(R.id.recycler_baths)
        flowLayout = view.findViewById(R.id.flow_layout)
        linearLocation = view.findViewById(R.id.linear_location)
        rentFrequencySection = view.findViewById(R.id.rent_frequency_constraint)
        rentFrequencySectionGroup = view.findViewById(R.id.rent_frequency_constraint_group)
        completionStatusGroup = view.findViewById(R.id.completion_constraint_group)
        furnishingStatusGroup = view.findViewById(R.id.furnishing_status_constraint_group)
        etAgency = view.findViewById(R.id.et_agency)
        resetTv = view.findViewById(R.id.reset_tv)
        areaUnitTitleTv = view.findViewById(R.id.area_range_value_tv)
        currencyUnitTitleTv = view.findViewById(R.id.price_range_value_tv)
        priceMinTv = view.findViewById(R.id.price_range_from)
        priceMaxTv = view.findViewById(R.id.price_range_to)
        areaMinTv = view.findViewById(R.id.area_range_from)
        areaMaxTv = view.findViewById(R.id.area_range_to)
        subCategoryTitle = view.findViewById(R.id.sub_property_type_title_tv)
        truCheckConstraint = view.findViewById(R.id.trucheck_constraint)
        truCheckConstraintGroup = view.findViewById(R.id.trucheck_constraint_group)
        agencyLayout = view.findViewById(R.id.agency_layout)
        agencyLayoutGroup = view.findViewById(R.id.agency_layout_group)
        advanceFiltersLayout = view.findViewById(R.id.advanced_filter_constraint)
        advanceFiltersLayoutGroup = view.findViewById(R.id.advanced_filter_constraint_group)
        keywordLayoutGroup = view.findViewById(R.id.keyword_layout_group)
        searchTv = view.findViewById(R.id.search_tv)
        dividerBaths = view.findViewById(R.id.divider_baths)
        dividerBeds = view.findViewById(R.id.divider_bedrooms)
        bedTitleTv = view.findViewById(R.id.bed_title_tv)
        bathTitleTv = view.findViewById(R.id.bath_title_tv)
        btnBack = view.findViewById(R.id.cancel_ib_tb)
        tvResetFilters = view.findViewById(R.id.tv_reset_filters)
        if (viewModel.isFiltersRevision) {
            priceUnitSelectionViewV1 = view.findViewById(R.id.price_range_selector)
            priceEtMin = view.findViewById(R.id.price_et_min)
            priceEtMax = view.findViewById(R.id.price_et_max)
            priceToolTip = view.findViewById(R.id.price_tooltip)
            priceBarsLinearLayout = view.findViewById(R.id.ll_price_bars)
            areaUnitSelectionViewRev1 = view.findViewById(R.id.area_range_selector)
        } else {
            priceUnitSelectionView = view.findViewById(R.id.price_range_selector)
            areaUnitSelectionView = view.findViewById(R.id.area_range_selector)
        }
        buyRentCommuteTitle = view.findViewById(R.id.buy_rent_commute_title)

        /**Commute filters*/
        ccClearBtn = layoutInflater.inflate(R.layout.selected_location_clear_btn, null, false)
        clearBtn = ccClearBtn?.findViewById(R.id.clear_text_selected_locations)

        cbsOnboardingLayout = view.findViewById(R.id.cbs_onboarding_layout)
        cbsOnboardingView = view.findViewById(R.id.cbs_onboarding_view)
        cbsOnboardingLocationAContainer = view.findViewById(R.id.cbs_location_a_container)
        cbsOnboardingLocationBContainer = view.findViewById(R.id.cbs_location_b_container)
        closeCbsOnboardingView = view.findViewById(R.id.iv_close_cbs_onboarding)
        tvCbsOnboardingTitle = view.findViewById(R.id.tv_cbs_onboarding_heading)
        tvCbsOnboardingInfo = view.findViewById(R.id.tv_cbs_onboarding_info)
        cbsOnboardingNext = view.findViewById(R.id.tv_cbs_onboarding_next)
        cbsOnboardingSkip = view.findViewById(R.id.tv_cbs_onboarding_skip)

        commuteSwitch = view.findViewById(R.id.commute_switch)
        llLocationContainer = view.findViewById(R.id.cl_location_container)
        llCommuteLocationContainer = view.findViewById(R.id.ll_commute_location_container)

        /** Max travel time field*/
        maxTravelTimeLayout = view.findViewById(R.id.travel_time_constraint_group)
        ivTravelTimeInfo = view.findViewById(R.id.iv_travel_time_info)
        sbTravelTime = view.findViewById(R.id.sb_travel_time)
        fbSliderTicks = view.findViewById(R.id.fb_slider_ticks)
        tvTravelTimeTooltip = view.findViewById(R.id.tv_travel_time_tooltip)
        tvCommuteError = view.findViewById(R.id.tv_commute_error)

        threeDots = view.findViewById(R.id.dots_animation)

        commuteCardLayout = view.findViewById(R.id.commute_card_group)

        clCommuteCard = view.findViewById(R.id.cl_filter_commute_card)
        llCommuteLocationAParentContainer = view.findViewById(R.id.ll_commute_location_a_parent)
        llCommuteLocationAContainer = view.findViewById(R.id.ll_commute_location_a)
        tvCommuteLocationATitle = view.findViewById(R.id.tv_commute_location_a)
        ivRemoveCommuteLocationA = view.findViewById(R.id.iv_remove_commute_location_a)

        llCommuteLocationBParentContainer = view.findViewById(R.id.ll_commute_location_b_parent)
        llCommuteLocationBContainer = view.findViewById(R.id.ll_commute_location_b)
        tvCommuteLocationBTitle = view.findViewById(R.id.tv_commute_location_b)
        ivRemoveCommuteLocationB = view.findViewById(R.id.iv_remove_commute_location_b)

        smartShareCardLayout = view.findViewById(R.id.smart_share_card_group)
        tvSmartSharePropertyType = view.findViewById(R.id.tv_property_type)
        tvSmartSharePurpose = view.findViewById(R.id.tv_purpose)
        tvSmartShareLocation = view.findViewById(R.id.tv_property_location)
        tvSmartShareBeds = view.findViewById(R.id.tv_property_beds)
        grpSmartShareBeds = view.findViewById(R.id.smart_share_beds_group)

        /** Developer First filter*/
        developerFirstGroup = view.findViewById(R.id.developer_first_constraint_group)
        developerFirstSwitch = view.findViewById(R.id.developer_first_switch)

        clBathsFilter = view.findViewById(R.id.group_baths)
        clBedsFilter = view.findViewById(R.id.group_bedrooms)
    }

    /**
     * Returns whether the property type tab group exists and was wired.
     */
    open fun initPropertyTypeWidget(): Boolean {
        tabRadioGroup = view?.findViewById(R.id.property_type_rg_view)
        return if (tabRadioGroup != null) {
            initPropertyTypeRadioWidget(tabRadioGroup!!)
            true
        } else {
            false
        }
    }

    /**
     * Back is consumed only while commute search is on and the onboarding overlay is visible; the
     * overlay is then closed as 'Cross' at the current step.
     */
    fun handleBackPress(): Boolean {
        val isCbsOn = viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true
        if (isCbsOn && cbsOnboardingLayout?.visibility == View.VISIBLE) {
            closeCbsOnboarding("Cross", onboardingStep)
            return true
        }
        return false
    }

    /**
     * Handles the agency, commute location and keyword results. On RESULT_OK the price aggregate
     * is refreshed whatever the request was. A cancelled commute pick still hides the error when a
     * commute location already exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Either agency screen's request code is accepted. The returned list replaces the
            // model's list, and its ids become the AGENCY_FILTER event value.
            if ((requestCode == AddAgencyActivity.REQUEST_CODE_SELECT_AGENCY || requestCode == AddAgencyActivityRevision1.REQUEST_CODE_SELECT_AGENCY) && data?.extras != null) {
                if (data != null && data.getParcelableArrayListExtra<Agency>("agency") != null) {
                    val agencyList = data.getParcelableArrayListExtra<Agency>("agency")
                    viewModel.getPropertySearchQueryModel()?.agencyList = agencyList
                    agencyList?.let {
                        hashMapOfEvents[FiltersNameEnum.AGENCY_FILTER] =
                            viewModel.getAgencyIds(it)
                    }
                    viewModel.updatePostPropertySearchQueryModelJob()
                    addChildViewsToAgencyFlowLayout()
                    if (agencyList != null && agencyList.isNotEmpty()) {
                        // A non-empty selection scrolls to the bottom after 100 ms, once the
                        // rebuilt chips are laid out, and is then logged.
                        mainScroll?.postDelayed({ mainScroll?.fullScroll(View.FOCUS_DOWN) }, 100)
                        logEventOnAgencySelected(agencyList, GADataLayerEnums.FILTER_SCREEN)
                    }
                }
            } else if (requestCode == REQUEST_ADD_COMMUTE_LOCATION) {
                data?.let {
                    val commuteLocationTitle = data.getStringExtra("LOCATION_TITLE")
                    val selectedLocation: CommuteLocationInfo? =
                        data.getParcelableExtra("SELECTED_LOCATION")
                    // The echoed title picks the slot. The old slot data is removed through the
                    // view model before the new location is stored and its isochrones are fetched.
                    if (CommuteLocationEnum.A.title == commuteLocationTitle) {
                        viewModel.removeCommuteLocationA()
                        viewModel.getPropertySearchQueryModel()?.commuteLocationA =
                            selectedLocation
                        tvCommuteLocationATitle?.text = selectedLocation?.name
                        ivRemoveCommuteLocationA?.visibility = View.VISIBLE
                        fetchIsochronesAgainstLocation(
                            selectedLocation,
                            CommuteLocationEnum.A
                        )
                    } else if (CommuteLocationEnum.B.title == commuteLocationTitle) {
                        viewModel.removeCommuteLocationB()
                        viewModel.getPropertySearchQueryModel()?.commuteLocationB =
                            selectedLocation
                        tvCommuteLocationBTitle?.text = selectedLocation?.name
                        ivRemoveCommuteLocationB?.visibility = View.VISIBLE
                        fetchIsochronesAgainstLocation(
                            selectedLocation,
                            CommuteLocationEnum.B
                        )
                    }
                }
                if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null || viewModel.getPropertySearchQueryModel()?.commuteLocationB != null)
                    hideCommuteLocationError()
            } else if (requestCode == AddKeywordsActivityBase.REQUEST_CODE) {
                // A missing extra gives an empty list. The returned list replaces both the view
                // model's keyword list and the model's keywords, and onKeywordFilterAdded is
                // called for each keyword on the main dispatcher.
                val keywords = data?.getStringArrayListExtra("selected_keywords") ?: listOf()
                viewModel.keywordsList = keywords.toMutableList()
                initKeywordLayoutRevision1(viewModel.keywordsList as MutableList<String>)
                val propertySearchModel = viewModel.propertySearchQueryModel.value
                propertySearchModel?.keywords = viewModel.keywordsList
                viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.keywordsList.forEach { onKeywordFilterAdded(it) } }
                updateKeywordsLayoutVisibility()
                viewModel.updatePostPropertySearchQueryModelJob()
            }
            viewModel.fetchPriceAggregateAlgolia(context)
        } else {
            if (requestCode == REQUEST_ADD_COMMUTE_LOCATION) {
                if (viewModel.getPropertySearchQueryModel()?.commuteLocationA != null || viewModel.getPropertySearchQueryModel()?.commuteLocationB != null) {
                    hideCommuteLocationError()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity that implements the interface wins over a FilterSearchBaseFragment parent.
        if (context is FilterSearchInterface) {
            filterSearchInterface = context
        } else if (parentFragment is FilterSearchBaseFragment<*>) {
            filterSearchInterface = parentFragment as FilterSearchBaseFragment<*>
        }
    }

    /**
     * Reads the opening screen name and disables the parent's floating button for the life of this
     * fragment; onDestroy enables it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null)
            fromScreen = requireArguments().getString(
                "from_screen_name",
                SearchResultFragment::class.java.canonicalName
            )

        val fragment =
            parentFragment as? FilterSearchBaseFragment<*>
        fragment?.disableFabView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The aggregate fetch and the observer setup run once per view creation, before
        // onViewCreated.
        mView = super.onCreateView(inflater, container, savedInstanceState)
        viewModel.fetchPriceAggregateAlgolia(context)
        setupObservers()
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        val fragment =
            parentFragment as? FilterSearchBaseFragment<*>
        fragment?.enableFabView()
    }

    fun onFailedToGetSearchResultCount() {
        showHideDotsAnimation(false)
    }

    /**
     * Records the model's current min and max as strings, so 250000 is stored as '250000'. When
     * the live data has no value, the text 'null' is stored.
     */
    override fun onPriceSeekbarValueChanged(minValue: String?, maxValue: String?, b: Boolean) {
        if (!isAdded) return
        if (viewModel.propertySearchQueryModel.value?.priceMin?.toString() != getString(R.string.STR_MIN_PRICE)) {
            hashMapOfEvents[FiltersNameEnum.PRICE_FILTER] = viewModel.propertySearchQueryModel.value?.priceMin.toString()
        }
        if (viewModel.propertySearchQueryModel.value?.priceMax?.toString() != getString(R.string.STR_MAX_PRICE)) {
            hashMapOfEvents[FiltersNameEnum.PRICE_MAX_FILTER] = viewModel.propertySearchQueryModel.value?.priceMax.toString()
        }
    }

    /**
     * The area bounds are recorded rounded, so 120.6 is stored as '121'. The min is recorded only
     * when it is above 0.
     */
    override fun onAreaSeekbarValueChanged(minValue: String?, maxValue: String?, b: Boolean) {
        if (viewModel.getPropertySearchQueryModel() != null) {
            if ((viewModel.propertySearchQueryModel.value?.areaMin ?: 0.0) > 0.0) {
                hashMapOfEvents[FiltersNameEnum.AREA_FILTER] =
                    viewModel.propertySearchQueryModel.value?.areaMin?.roundToInt().toString()
            }
            if (viewModel.propertySearchQueryModel.value?.areaMax.toString() != getString(R.string.STR_MAX_AREA)) {
                hashMapOfEvents[FiltersNameEnum.AREA_MAX_FILTER] =
                    viewModel.propertySearchQueryModel.value?.areaMax?.roundToInt().toString()
            }
            viewModel.fetchPriceAggregateAlgolia(context)
        }
    }

    /**
     * Sets the host title and passes isMapListingFirstRun to hideShowPulseAnimation.
     */
    override fun onResume() {
        super.onResume()
        filterSearchInterface?.setTitle(getString(R.string.STR_FILTERS))
        hideShowPulseAnimation(viewModel.isMapListingFirstRun())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ///update all stubs for different categories
        listOf<Int>(
            R.id.stub_rent_frequency_constraint_group,
            R.id.stub_group_bedrooms,
            R.id.stub_group_baths,
            R.id.stub_area_range_constraint_group,
            R.id.stub_furnishing_status_constraint_group,
            R.id.stub_completion_constraint_group,
            R.id.stub_advanced_filter_constraint_group,
            R.id.stub_keyword_layout_group,
            R.id.stub_agency_layout_group
        )
            .forEach { viewId ->
                view.findViewById<ViewStub?>(viewId)?.let {
                    // Making a ViewStub visible inflates its layout in place, so the ids that
                    // initViews looks up exist afterwards.
                    it.visibility = View.VISIBLE
                }
            }

        initViews(view)

        // Show Advanced Filter if enabled
        if (viewModel.isAdvancedFiltersEnabled()) {
            if (advanceFiltersLayout != null) {
                advanceFiltersLayout?.visibility = View.VISIBLE
            } else if (getAdvanceFiltersLayoutGroup() != null) {
                getAdvanceFiltersLayoutGroup()?.visibility = View.VISIBLE
            }
        }

        getBtnBack()?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        tvResetFilters?.setOnClickListener {
            ////need to reset filter
            resetValues(it)
        }

        recyclerPropertyTypeParent?.let { rv ->
            val layoutManager = FlexboxLayoutManager(context)
            // 0 selects the Flexbox row direction and flex-start justification, so the items wrap
            // from the start edge.
            layoutManager.setFlexDirection(0)
            layoutManager.setJustifyContent(0)
            rv.layoutManager = layoutManager
        }

        recyclerSubCategory?.let { rv ->
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.setFlexDirection(0)
            layoutManager.setJustifyContent(0)
            rv.layoutManager = layoutManager
        }

        val currencyInfo = viewModel.getPropertySearchQueryModel()?.currencyInfo
            ?: viewModel.currencyRepository.getSelectedCurrencyUnit()
        val parentId = viewModel.getPropertySearchQueryModel()?.typeParentId

        // A parent id of 0 is inferred from the property type: commercial when its id matches the
        // commercial id, residential otherwise.
        if (parentId == 0) {
            val isCommercialTypeIs = viewModel.getPropertySearchQueryModel()?.propertyType?.typeId.let {
                it == PropertyTypeEnum.COMMERCIAL.getTypeId(context)
            }
            if (isCommercialTypeIs) viewModel.getPropertySearchQueryModel()?.typeParentId =
                PropertyTypeEnum.COMMERCIAL.getTypeId(context)
            else viewModel.getPropertySearchQueryModel()?.typeParentId =
                PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
        }

        // The agency and product tiers are cleared each time the view is created.
        viewModel.getPropertySearchQueryModel()?.agencyTier = null
        viewModel.getPropertySearchQueryModel()?.productTier = null

        updateAreaUnitTitle()

        setTrucheckSwitch()
        currencyInfo?.let {
            currencyUnitTitleTv?.text = String.format(
                resources.getString(R.string.filter_unit_lbl),
                it.getCurrencyTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
            )
        }

        // Setup commute switch
        commuteSwitch?.setOnCheckedChangeListener { _, isChecked ->
            onCommuteSearchCheckedChanged(isChecked)
            if (isChecked) {
                // Progress is the travel time minus 15, so a stored 45 minutes sets progress 30.
                sbTravelTime?.progress = viewModel.getPropertySearchQueryModel()!!.travelTime - 15
            } else {
                viewModel.startPropertyContourFilterSortTask()
            }
        }

        viewModel.getPropertySearchQueryModel()?.let {
            val isCommuteEnabled = it.isCommuteBasedSearchEnabled
            // Set after the listener is attached, so a saved commute state runs
            // onCommuteSearchCheckedChanged and shows the commute controls.
            commuteSwitch?.isChecked = isCommuteEnabled
        }

        // Setup Commute Location A
        llCommuteLocationAContainer?.setOnClickListener {
            openAddCommuteLocationActivity(CommuteLocationEnum.A.title)
        }


        ivRemoveCommuteLocationA?.setOnClickListener {
            viewModel.getPropertySearchQueryModel()?.commuteLocationA = null
            tvCommuteLocationATitle?.text = null
            ivRemoveCommuteLocationA?.visibility = View.GONE
        }


        // Show existing Location A if available
        viewModel.getPropertySearchQueryModel()?.commuteLocationA?.let { locationA ->
            tvCommuteLocationATitle?.text = locationA.name
            ivRemoveCommuteLocationA?.visibility = View.VISIBLE
        }

        // Setup Commute Location B
        llCommuteLocationBContainer?.setOnClickListener {
            openAddCommuteLocationActivity(CommuteLocationEnum.B.title)
        }

        ivRemoveCommuteLocationB?.setOnClickListener {
            viewModel.getPropertySearchQueryModel()?.commuteLocationB = null
            tvCommuteLocationBTitle?.text = null
            ivRemoveCommuteLocationB?.visibility = View.GONE
        }


        // Show existing Location B if available
        viewModel.getPropertySearchQueryModel()?.commuteLocationB?.let { locationB ->
            tvCommuteLocationBTitle?.text = locationB.name
            ivRemoveCommuteLocationB?.visibility = View.VISIBLE
        }

        // Travel Time Tooltip Info
        ivTravelTimeInfo?.setOnClickListener {
            onTravelTimeInfoClicked()
        }

        // Travel Time SeekBar
        sbTravelTime?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                // The travel time is progress plus 15, rounded to a multiple of 15, with
                // remainders above 7 rounded up. Progress 22 gives 15 × (1 + 1) = 30, progress 23
                // gives 15 × (1 + 2) = 45, and progress 0 gives 15. The value is stored on the
                // model and shown in the tooltip.
                val rawMinutes = progress

                val remainder = rawMinutes % 15

                val roundUp = remainder > 7

                val steps = rawMinutes / 15

                val finalValue = 15 * (steps + if (roundUp) 2 else 1)

                if (viewModel.propertySearchQueryModel != null) {
                    viewModel.getPropertySearchQueryModel()?.travelTime = finalValue
                }

                tvTravelTimeTooltip?.text = String.format(
                    Locale(viewModel.preferenceHandler.language),
                    "%s %s", finalValue, getString(R.string.STR_MINUTES)
                )
                tvTravelTimeTooltip?.visibility = View.VISIBLE

                sbTravelTime?.let { setTooltipPosition(it.progress) }

                updateSliderTicks(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // This is called immediately after user lifts finger
                viewModel.getPropertySearchQueryModel()?.let { model ->
                    onCommuteTravelTimeSelected(model.travelTime)
                    // On release the thumb snaps to the stored travel time: progress 23 stored 45
                    // minutes, so it snaps to 30. The change is then reported, and the contour
                    // task restarts below.
                    seekBar.progress = (model.travelTime - 15)

                }
                if (tvTravelTimeTooltip != null) {
                    tvTravelTimeTooltip?.visibility = View.VISIBLE

                    sbTravelTime?.let { setTooltipPosition(it.progress) }
                }


                updateSliderTicks(seekBar.progress)

                viewModel.startPropertyContourFilterSortTask()
            }
        })

        // Initialize from existing query model
        viewModel.getPropertySearchQueryModel()?.let { queryModel ->

            val savedTravelTime = queryModel.travelTime

            // Initial progress and tick colours come from the saved travel time.
            sbTravelTime?.progress = savedTravelTime - 15

            updateSliderTicks(savedTravelTime - 15)
        }

        if (tvTravelTimeTooltip != null) {
            if (viewModel.propertySearchQueryModel != null) {
                tvTravelTimeTooltip?.text = String.format(
                    Locale(viewModel.preferenceHandler.language),
                    "%s %s", viewModel.getPropertySearchQueryModel()?.travelTime,
                    getString(R.string.STR_MINUTES)
                )

                sbTravelTime?.let { setTooltipPosition(it.progress) }

                // Repositioned again after 250 ms, once the tooltip has been laid out.
                tvTravelTimeTooltip?.postDelayed({
                    setTooltipPosition(sbTravelTime?.progress ?: 0)
                }, 250)
            }
        }

        // CBS Onboarding card click
        cbsOnboardingLayout?.setOnClickListener {
            // Tapping the overlay, Skip or the close view stops the teachmark animation, while
            // Next hides the commute card and dismisses only the background view.
            CBSTeachmarksAnimatorManager.getInstance().stopAnimation()
        }

        // CBS Onboarding Next button
        cbsOnboardingNext?.setOnClickListener {
            // Hide onboarding card temporarily
            clCommuteCard?.visibility = View.GONE
            // Continue animation
            CBSTeachmarksAnimatorManager.getInstance().dismissBackgroundView()
        }

        // CBS Onboarding Skip button
        cbsOnboardingSkip?.setOnClickListener {
            CBSTeachmarksAnimatorManager.getInstance().stopAnimation()
        }

        // Close CBS onboarding button
        closeCbsOnboardingView?.setOnClickListener {
            CBSTeachmarksAnimatorManager.getInstance().stopAnimation()
        }

        // CBS Commute Card click
        clCommuteCard?.setOnClickListener {
            openAddCommuteLocationActivity(CommuteLocationEnum.A.title)
        }


        // Smart Share flow
        if (viewModel.isSmartShareFlow() && viewModel.smartShareProperty != null) {
            // In smart share, the commute toggle is hidden and a card shows the shared property:
            // its type, its purpose, the last entry of its location list, and its beds and baths.
            buyRentCommuteTitle?.visibility = View.GONE
            commuteSwitch?.visibility = View.GONE
            val property = viewModel.smartShareProperty!!
            smartShareCardLayout?.visibility = View.VISIBLE
            tvSmartSharePropertyType?.text = property?.getPropertyType(
                context, viewModel.preferenceHandler
            )
            tvSmartSharePurpose?.text = property?.getPurposeString(context)
            tvSmartShareLocation?.text =
                property!!.location[property.location.size - 1].getName(
                    LanguageEnum.fromString(viewModel.preferenceHandler.language)
                )

            if (tvSmartShareBeds != null) {
                // Studio is shown when rooms is 0 or -1 and the property allows studio logic;
                // otherwise the localized count is followed by its plural label. The baths text is
                // joined after a comma.
                val bedsText = if ((property.rooms == 0 || property.rooms == -1) && property.showStudioLogic()) {
                    getString(R.string.STR_STUDIO)
                } else {
                    "${StringUtils.formatNumberInLocale(property.rooms)} ${resources.getQuantityString(R.plurals.numberOfBeds, property.rooms, property.rooms)}"
                }

                val bathsText = String.format(
                    "%s %s",
                    StringUtils.formatNumberInLocale(property.baths),
                    resources.getQuantityString(R.plurals.numberOfBaths, property.baths, property.baths)
                )

                val finalBedBathText = when {
                    bedsText.isNotEmpty() && bathsText.isNotEmpty() -> "$bedsText, $bathsText"
                    bedsText.isNotEmpty() -> bedsText
                    bathsText.isNotEmpty() -> bathsText
                    else -> ""
                }

                if (finalBedBathText.isNotEmpty()) {
                    grpSmartShareBeds?.visibility = View.VISIBLE
                    tvSmartShareBeds?.text = finalBedBathText
                } else {
                    grpSmartShareBeds?.visibility = View.GONE
                }
            }
        } else {
            buyRentCommuteTitle?.visibility = View.VISIBLE
            commuteSwitch?.visibility = View.VISIBLE
            smartShareCardLayout?.visibility = View.GONE
        }


        // The order matters: views and adapters come first, then the location and agency chips,
        // the keyword scroll and the count observers, and finally the price and area sliders for
        // the active layout.
        initUI()
        addChildViewsFlowLayout()
        addChildViewsToAgencyFlowLayout()
        scrollUIIfRequired()
        updateNoOfPropertiesSearchButton()

        if (viewModel.isFiltersRevision) {
            initPriceSelectionV1()
            setAreaSliderRev1Value()
        } else {
            setPriceSliderValue()
            setAreaSliderValue()
        }

        // Location container visible only when commute NOT enabled
        llLocationContainer?.visibility =
            if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true)
                View.GONE
            else View.VISIBLE

        // Check Firebase remote config


        // Commute toggle - hide if NBS not enabled


        if (!viewModel.firebaseRemoteConfig().getBoolean("is_nbs_enabled")) {
            // The is_nbs_enabled remote config value hides the commute toggle when false. The
            // commute locations below are shown only when that value is true and commute search is
            // enabled.
            commuteSwitch?.visibility = View.GONE
            buyRentCommuteTitle?.visibility = View.GONE
        }

        // Commute locations - hide if NBS not enabled OR commute not enabled
        llCommuteLocationContainer?.visibility =
            if (viewModel.firebaseRemoteConfig().getBoolean("is_nbs_enabled") &&
                viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (viewModel.isSmartShareFlow()) {
            commuteCardLayout?.visibility = View.GONE
            agencyLayoutGroup?.visibility = View.GONE
        }


        // Offers the previous-filters sheet once per process, since IS_FIRST_TIME is static on the
        // sheet. It appears outside commute search, or in smart share, when results are not being
        // opened, the previous filters are valid and the parent allows it.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            if (viewModel.getPropertySearchQueryModel()?.isCommuteBasedSearchEnabled != true ||
                viewModel.isSmartShareFlow()
            ) {
                if (!viewModel.isToOpenResultScreen() &&
                    viewModel.hasValidPreviousFilters() &&
                    FilterSearchBaseFragment.SHOULD_OPEN_PREVIOUS_APPLIED_FILTERS &&
                    PreviousAppliedFiltersBottomSheet.IS_FIRST_TIME
                ) {
                    PreviousAppliedFiltersBottomSheet.IS_FIRST_TIME = false

                    val previousAppliedFiltersSheet = PreviousAppliedFiltersBottomSheet()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "propertySearchQueryModel",
                        viewModel.propertySearchQueryModel.value
                    )
                    bundle.putParcelable(
                        "previous_search_query_model",
                        viewModel.previousSearchQueryModel
                    )

                    val selectedFrequencyId =
                        (viewModel.getFrequencyList().firstOrNull {
                            it.id == viewModel.getSelectedFrequencyId(viewModel.previousSearchQueryModel)
                        }?.value as? Int) ?: 0


                    // Frequency value for the sheet: no matching entry gives 0, which maps to the
                    // yearly value; the ANY value maps to 0; any other value is passed unchanged.
                    val frequencyId = if (selectedFrequencyId == 0)
                        RentalFrequencyEnum.YEARLY.value
                    else if (selectedFrequencyId == RentalFrequencyEnum.ANY.value)
                        0
                    else selectedFrequencyId

                    bundle.putInt(
                        "selected_frequency", frequencyId
                    )
                    previousAppliedFiltersSheet.arguments = bundle
                    previousAppliedFiltersSheet.listener =
                        PreviousAppliedFiltersListener(this@FilterFragment)
                    


                    if (mView != null) {
                        // The sheet is shown 200 ms later, and only if the fragment is still
                        // attached.
                        mView?.postDelayed({
                            if (context != null && isAdded) {
                                onPreviousAppliedFilterBottomSheetShown()
                                previousAppliedFiltersSheet.show(childFragmentManager, null)
                            }
                        }, 200)
                    }
                }
            }
        }

        developerFirstGroup?.visibility =
            if (viewModel.shouldShowDeveloperFirstSort()) View.VISIBLE else View.GONE

        // The switch is checked when the sort is the developer-first sort, and a toggle is passed
        // to updateDeveloperFirstState.
        developerFirstSwitch?.isChecked = viewModel.getPropertySearchQueryModel()
            ?.sort == Configuration.DEVELOPER_FIRST

        developerFirstSwitch?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateDeveloperFirstState(isChecked)
        }

    }

    /**
     * Opens the new or the old agency picker depending on the resource flag, passing the current
     * agencies and the city, then fires onAgencyScreenOpen. The cast and the non-null assertions
     * require a non-null query model whose agency list is an ArrayList.
     */
    open fun openAddAgencyActivity(v: View?) {
        if (viewModel.propertySearchQueryModel != null) {
            
            if (resources.getBoolean(R.bool.is_new_add_agency_screen))
            {
                AddAgencyActivityRevision1.open(
                    fragment = this@FilterFragment,
                    sellers = viewModel.getPropertySearchQueryModel()!!.agencyList as ArrayList<Agency> ,
                    selectedCity = viewModel.getPropertySearchQueryModel()!!.selectedCity,
                    addAgencyClass = getAddAgencyRevision1Class()
                )
            }
            else {
                AddAgencyActivity.open(
                    this@FilterFragment,
                    null,
                    false,
                    flowLayoutAgency,
                    viewModel.getPropertySearchQueryModel()!!.selectedCity,
                    viewModel.getPropertySearchQueryModel()!!.agencyList,
                    AddAgencyActivity.REQUEST_CODE_SELECT_AGENCY,
                    getAddAgencyClass()
                )
            }
            onAgencyScreenOpen()
        }
    }

    open fun openAreaRangeDialog(v: View?) {
        // The dialog is seeded with the current label texts, and the query model must be non-null.
        val areaRangeFrom = view?.findViewById<TextView>(R.id.area_range_from)
        val areaRangeTo = view?.findViewById<TextView>(R.id.area_range_to)
        val rangesModel = viewModel.propertySearchQueryModel.value!!.let {
            rangesRepository.getAreaRanges(it, viewModel.rangeGenerator)
        }

        val rangesDialog = RangesDialog(
            requireContext(),
            R.style.RangeDialog,
            rangesModel,
            areaRangeFrom?.text.toString(),
            areaRangeTo?.text.toString()
        )
        rangesDialog.setCancelable(true)
        rangesDialog.window?.attributes?.windowAnimations = R.style.dialogAnimation
        rangesDialog.show()
        rangesDialog.window?.decorView?.setBackgroundResource(android.R.color.transparent);

        rangesDialog.setOnDismissListener { di ->
            onAreaRangeDialogDismissed(rangesDialog)
        }
    }

    /**
     * Both branches call the private FlowLayout overload: with null inside a
     * FilterSearchBaseFragment, otherwise with flowLayout. onLocationOpen fires afterwards.
     */
    open fun openLocationActivity(v: View?) {

        if(parentFragment != null && parentFragment is FilterSearchBaseFragment<*> ) {
            // A null argument resolves to the more specific overload taking a FlowLayout, not
            // back to this method.
            openLocationActivity(null)
        }else {
            openLocationActivity(flowLayout)
        }
        onLocationOpen()
    }

    open fun openPriceRangeDialog(v: View?) {

        val rangeFrom = view?.findViewById<TextView>(R.id.price_range_from)
        val rangeTo = view?.findViewById<TextView>(R.id.price_range_to)
        // rangesModel is null when the fragment has no context.
        val rangesModel = context?.let { rangesRepository.getPriceRanges(it,viewModel.propertySearchQueryModel.value, viewModel.rangeGenerator) }
        val priceRangeDialog = RangesDialog(
            requireContext(),
            R.style.RangeDialog,
            rangesModel,
            rangeFrom?.text?.toString(),
            rangeTo?.text?.toString()
        )
        priceRangeDialog.setCancelable(true)
        priceRangeDialog.window?.attributes?.windowAnimations = R.style.dialogAnimation
        priceRangeDialog.show()
        priceRangeDialog.window?.decorView?.setBackgroundResource(android.R.color.transparent);

        priceRangeDialog.setOnDismissListener { di ->
            onPriceRangeDialogDismissed(priceRangeDialog)
        }
    }

    /**
     * Checking the tab runs the property type radio listener with isPressed false.
     */
    open fun resetParentPropertyType(id: Int) {
        tabRadioGroup?.check(id)
    }

    /**
     * Restores the default filters. Locations, keywords and, outside smart share, agencies are
     * cleared, and the purpose and parent type go back to the resource defaults. Each selection
     * adapter is deselected, the sliders and ranges reset, the sort returns to popularity, and the
     * commute data and travel time reset. The query is then re-sent, ads reset, and the reset
     * hooks and a toast run.
     */
    open fun resetValues(view: View?) {
        // Short fade animation on the given view.
        val anim: Animation = AlphaAnimation(1.0f, 0.8f)
        view?.startAnimation(anim)
        mainScroll?.scrollTo(0, 0)
        viewModel.propertySearchQueryModel.value?.run {
            locationList = ArrayList()
            excludedLocationsList = ArrayList()
            keywords = ArrayList()
        }
        setLocationClickViewVisibility(View.VISIBLE)
        flowLayout?.removeAllViews()
        selectedLocationsAdapter?.removeAllItems()
        rvSelectedLocations?.visibility = View.GONE
        flowLayoutKeywords?.removeAllViews()
        flowLayoutKeywords?.visibility = View.GONE
        flowLayoutAgency?.removeAllViews()
        flowLayoutAgency?.visibility = View.GONE
        layoutAgency?.visibility = View.GONE
        selectedAgenciesAdapter?.removeAllItems()
        rvSelectedAgencies?.visibility = View.GONE
        if (!viewModel.isSmartShareFlow()) {
            viewModel.getPropertySearchQueryModel()?.agencyList?.clear()
        }
        addChildViewsFlowLayout()
        addChildViewsToAgencyFlowLayout()
        val isPurposeBuyDefault =
            context?.resources?.getBoolean(R.bool.IS_PURPOSE_BUY_DEFAULT) ?: false
        // The default purpose comes from the IS_PURPOSE_BUY_DEFAULT resource, and checking the
        // matching button runs the purpose listener without a press.
        if (isPurposeBuyDefault) {
            viewModel.getPropertySearchQueryModel()!!.resetDefaultValues(PurposeEnum.for_sale.value)
            purposeRadioGroup?.check(R.id.buy_rb)
        } else {
            viewModel.getPropertySearchQueryModel()?.resetDefaultValues(PurposeEnum.to_rent.value)
            purposeRadioGroup?.check(R.id.rent_rb)
        }
        // Reset Property Type
        val parentPropertyId = viewModel.getDefaultParentPropertyTypeId(requireContext())
        viewModel.getPropertySearchQueryModel()?.setTypeParentId(parentPropertyId)
        if (parentPropertyId == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
            resetParentPropertyType(R.id.residential_rb)

        } else {
            resetParentPropertyType(R.id.commercial_rb)
        }
        viewModel.apply {
            val tabPosition = getTabPositionOfPropertyType(getPropertySearchQueryModel()!!.typeParentId)
            resetParentPropertyTypeTab(tabPosition)
        }

        propertyTypeAdapter?.deSelectAll()
        // With select-all enabled, each type adapter reselects row 0 after being cleared.
        if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
            propertyTypeAdapter?.selectedItemPosition = 0
            propertyTypeAdapter?.notifyDataSetChanged()
        }
        parentPropertyTypeAdapter?.deSelectAll()
        if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
            parentPropertyTypeAdapter?.selectedItemPosition = 0
            parentPropertyTypeAdapter?.notifyDataSetChanged()
        }
        subCategoryAdapter?.deSelectAll()
        if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
            subCategoryAdapter?.selectedItemPosition = 0
            subCategoryAdapter?.notifyDataSetChanged()
        }
        // The sub-category list is emptied, which also hides its title and the list itself.
        setSubCategoryAdapter(ArrayList())
        getBedSelectionAdapter()?.deSelectAll()
        bathSelectionAdapter?.deSelectAll()
        advancedFilterAdapter?.deSelectAll()
        furnishingStatusAdapter?.deSelectAll()
        completionStatusAdapter?.deSelectAll()
        if (!viewModel.isFiltersRevision) {
            setPriceSliderValue()
            priceUnitSelectionView?.resetPriceValues()
            setAreaSliderValue()
            areaUnitSelectionView?.resetAreaRangeValues()
        } else {
            setAreaSliderRev1Value()
            areaUnitSelectionViewRev1?.resetAreaRangeValues()
        }
        viewModel.getPropertySearchQueryModel()?.agencyTier = null
        viewModel.getPropertySearchQueryModel()?.productTier = null
        intializeFrequencyAdapter()
        viewModel.preferenceHandler.setLastSelectedSort(Configuration.POPULARITY)
        viewModel.propertySearchQueryModel.value?.apply {
            sort = Configuration.POPULARITY
            isTrucheckEnabled = false
            // If the switch was on, unchecking it runs its listener, which also writes the sort
            // and re-posts the model.
            truCheckSwitch?.isChecked = false
            isVideoAdsEnabled = false
            isVerifiedEnabled = false
            isVerifiedEnabled = false
            areaMax = 0.0
            areaMin = 0.0
            priceMax = 0
            priceMin = 0
            advancedFilter = ""
            furnishingStatus = ""
            completionStatus = ""
        }

        viewModel.resetCommuteData()
        tvCommuteLocationATitle?.text = ""
        ivRemoveCommuteLocationA?.visibility = View.GONE
        tvCommuteLocationBTitle?.text = ""
        ivRemoveCommuteLocationB?.visibility = View.GONE
        // When the progress changes to 15, the seek bar listener stores 30 minutes: 15 × (1 + 1).
        sbTravelTime?.progress = 15

        updateAreaValue()

        // With isNewKeywords on, the cast requires the keyword list to have an adapter.
        if (viewModel.isNewKeywords) {
            (selectedKeywordsRecyclerView?.adapter as SelectedItemsAdapter<*>).removeAllItems()
            updateKeywordsLayoutVisibility()
        }
        if (viewModel.isFiltersRevision) {
            resetPriceEditTextV1()
            updatePriceSelectionV1()
            viewModel.fetchPriceAggregateAlgolia(context)
        } else {
            updatePriceValue()
        }
        viewModel.updatePostPropertySearchQueryModelJob()
        resetAds()
        onResetFilters()
        onResetClickFilters()
        Toast.makeText(context, getString(R.string.STR_FIELDS_RESET), Toast.LENGTH_SHORT).show()
    }

    /**
     * Scrolls the property type list 100 ms later, only when nothing is selected; the Context
     * extension turns a negative position into 0.
     */
    open fun scrollToInitialPosition() {
        // Scroll to the initial position
        propertyTypeAdapter?.apply {
            val position = selectedItemPosition
            if (position == SelectionAdapter.INITIAL_POSITION) {
                recyclerPropertyType?.postDelayed(
                    { context?.scrollToInitialPosition(position) },
                    100
                )
            }
        }
    }

    open fun setAdvanceFiltersLayoutGroup(advanceFiltersLayoutGroup: View?) {
        this.advanceFiltersLayoutGroup = advanceFiltersLayoutGroup
    }

    /**
     * Both area setup methods configure the active area selector from the model, register this
     * fragment for its callbacks, and reload the browse data in FilterSearchActivity.
     */
    open fun setAreaSliderRev1Value() {
        areaUnitSelectionViewRev1?.setAreaRange(
            viewModel.propertySearchQueryModel,
            viewModel.areaRepository,
            viewModel.getAreaUnitConstraints(),
            101
        )
        areaUnitSelectionViewRev1?.scrollToViewListener = this
        areaUnitSelectionViewRev1?.interactionListener = this
        (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)
    }

    open fun setAreaSliderValue() {
        areaUnitSelectionView?.setAreaRange(
            viewModel.propertySearchQueryModel,
            viewModel.areaRepository,
            viewModel.getAreaUnitConstraints(),
            101
        )
        areaUnitSelectionView?.setScrollToViewListener(this)
        areaUnitSelectionView?.setInteractionListener(this)
        (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this)
    }

    open fun setAreaUnitTitleTv(areaUnitTitleTv: TextView?) {
        this.areaUnitTitleTv = areaUnitTitleTv
    }

    open fun setBathTitleTv(bathTitleTv: TextView?) {
        this.bathTitleTv = bathTitleTv
    }

    /**
     * Bath views are toggled one by one when the scroll content is a RelativeLayout, through
     * groupBaths when a subclass has supplied it, and one by one otherwise. Hiding clears the bath
     * selection, and hideBathOnParentType then decides the container's visibility for commercial
     * types.
     */
    open fun setBathsVisibility(visible: Boolean) {
        if (mainScroll?.getChildAt(0) is RelativeLayout) {
            dividerBaths?.visibility = if (visible) View.VISIBLE else View.GONE
            getBathTitleTv()?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBaths?.visibility = if (visible) View.VISIBLE else View.GONE
        } else if (groupBaths != null) {
            groupBaths?.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            dividerBaths?.visibility = if (visible) View.VISIBLE else View.GONE
            getBathTitleTv()?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBaths?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        if (!visible) {
            clearBathsSelection()
        }
        hideBathOnParentType()
    }

    open fun setBedSelectionAdapter(bedSelectionAdapter: SelectionAdapter<KeyValueModel<*>>?) {
        this.bedSelectionAdapter = bedSelectionAdapter
    }

    open fun setBedTitleTv(bedTitleTv: TextView?) {
        this.bedTitleTv = bedTitleTv
    }

    /**
     * Uses the same three layout cases as setBathsVisibility. Hiding clears the bed selection, and
     * hideBedOnParentType runs last.
     */
    open fun setBedsVisibility(visible: Boolean) {
        // A RelativeLayout inside the scroll view means each bed view is toggled on its own
        if (mainScroll?.getChildAt(0) is RelativeLayout) {
            dividerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
            getBedTitleTv()?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
        } else if (groupBedrooms != null) {
            groupBedrooms?.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            dividerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
            getBedTitleTv()?.visibility = if (visible) View.VISIBLE else View.GONE
            recyclerBeds?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        if (!visible) {
            clearBedsSelection()
        }

        hideBedOnParentType()
    }

    open fun setBtnBack(btnBack: ImageButton?) {
        this.btnBack = btnBack
    }

    open fun setCurrencyUnitTitleTv(currencyUnitTitleTv: TextView?) {
        this.currencyUnitTitleTv = currencyUnitTitleTv
    }

    fun setFromScreen(fromScreen: String) {
        this.fromScreen = fromScreen
    }

    /**
     * View type should be nullable
     */
    open fun setGroupBaths(groupBaths: View?) {
        this.groupBaths = groupBaths
    }

    /**
     * View type should be nullable
     */
    open fun setGroupBedrooms(groupBedrooms: View?) {
        this.groupBedrooms = groupBedrooms
    }

    fun setHasDisplayedPreviousFilterBottomSheet(hasDisplayedPreviousFilterBottomSheet: Boolean) {
        this.hasDisplayedPreviousFilterBottomSheet = hasDisplayedPreviousFilterBottomSheet
    }

    /**
     * Replaces the map object, so entries written earlier stay in the old map.
     */
    fun setHashMapOfEvents(hashMapOfEvents: HashMap<FiltersNameEnum, String>) {
        this.hashMapOfEvents = hashMapOfEvents
    }

    open fun setLottieAnimationView(lottieAnimationView: LottieAnimationView?) {
        this.lottieAnimationView = lottieAnimationView
    }

    open fun setMainScroll(mainScroll: ScrollView?) {
        this.mainScroll = mainScroll
    }

    /**
     * set parent property type adapter
     */
    open fun setParentPropTypeAdapter(propertyTypeInfos: List<PropertyTypeInfo>) {
        if (recyclerPropertyTypeParent == null) {
            return
        }
        // The initial selection is the select-all row, or none, when no type is set; otherwise it
        // is the view model's initial id. The sub-types for the current parent load before the
        // callbacks are attached.
        if (viewModel.getPropertySearchQueryModel() != null) {
            setPropertyTypeToNull()
            parentPropertyTypeAdapter =
                SelectionAdapter(PropertyTypeInfo::class.java, context, R.layout.row_property_type)

            parentPropertyTypeAdapter?.setInitialPosition(
                if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) 0 else -1
            )

            parentPropertyTypeAdapter?.setData(
                if (null == viewModel.getPropertySearchQueryModel()?.propertyType) if (context?.resources?.getBoolean(
                        R.bool.filter_property_type_select_all
                    ) == true
                ) 0 else -1 else viewModel.getInitialSelectionPropertyTypeId(),
                propertyTypeInfos, "typeId"
            )
            parentPropertyTypeAdapter?.setMultiSelection(false)
            getPropertyTypeById(viewModel.getPropertySearchQueryModel()!!.typeParentId)
            parentPropertyTypeAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    viewHolder: SelectionAdapter.ViewHolder,
                    position: Int,
                    propertyModel: SelectionAdapter.ItemSelectionModel<*>
                ) {
                    val lytPropType: CheckableLinearLayout = viewHolder.view.findViewById(R.id.property_type_layout)
                    val cbPropertyType: CheckBox = viewHolder.view.findViewById(R.id.property_type_cb)
                    val propertyTypeInfo: PropertyTypeInfo = propertyModel.model as PropertyTypeInfo
                    cbPropertyType.text = propertyTypeInfo.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
                    cbPropertyType.isChecked = propertyModel.isChecked
                    lytPropType.setOnClickListener {
                        parentPropertyTypeAdapter?.clickAction(position)
                    }
                }

                override fun onItemSelected(position: Int) {
                    val propertyType: PropertyTypeInfo? = parentPropertyTypeAdapter?.selectedItem as PropertyTypeInfo?
                    if (propertyType != null) {
                        // Selecting a parent makes it both typeParentId and propertyType. Clearing
                        // it empties the sub-category list, sets propertyType to null and
                        // typeParentId to -1, and reselects row 0 under select-all.
                        viewModel.getPropertySearchQueryModel()?.typeParentId =
                            parentPropertyTypeAdapter!!.selectedItem.typeId.toInt()
                        viewModel.getPropertySearchQueryModel()?.propertyType = parentPropertyTypeAdapter?.selectedItem
                        if (context?.resources?.getBoolean(R.bool.is_beds_and_baths_enabled_in_commercial) == true) {
                            viewModel.propertySearchQueryModel.value?.beds?.clear()
                            viewModel.propertySearchQueryModel.value?.baths?.clear()
                        }
                        getPropertyTypeById(propertyTypeInfos[position].typeId.toInt())
                        updateAreaUnitTitle()
                        (activity as? FilterSearchActivity<*>)?.loadBrowseByCategoryData(this@FilterFragment)
                        viewModel.fetchPriceAggregateAlgolia(context)
                        viewModel.updatePostPropertySearchQueryModelJob()
                    } else if (viewModel.getPropertySearchQueryModel()?.propertyType != null) {
                        if (subCategoryAdapter != null) {
                            setSubCategoryAdapter(ArrayList())
                        }
                        viewModel.getPropertySearchQueryModel()?.propertyType = null
                        viewModel.getPropertySearchQueryModel()?.typeParentId = -1
                        if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
                            parentPropertyTypeAdapter?.setSelectedItemPosition(0)
                            parentPropertyTypeAdapter?.notifyDataSetChanged()
                        }
                        viewModel.updatePostPropertySearchQueryModelJob()
                    }
                    viewModel.getPropertySearchQueryModel()?.let { propSearchQueryModel ->
                        setBedsVisibility(propSearchQueryModel.canShowBedsBaths(true, false))
                    }
                    viewModel.getPropertySearchQueryModel()?.let { propSearchQueryModel ->
                        setBathsVisibility(propSearchQueryModel.canShowBedsBaths(false, true))
                    }
                    viewModel.fetchPriceAggregateAlgolia(context)
                }
            })
            recyclerPropertyTypeParent?.adapter = parentPropertyTypeAdapter
        }
    }

    /**
     * The price unit callbacks forward the range, together with the pu tag string, to the view
     * model.
     */
    open fun onPriceUnitValueChange(
        availablePriceUnits: MutableList<Int>?,
        priceFrom: Float,
        priceTo: Float
    ) {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel.setPriceUnitTags(
                priceFrom, priceTo, getString(R.string.msg_pu_tag)
            )
        }
    }

    open fun onRentalAreaUnitValueChanged(
        availableRentalPriceUnist: MutableList<Int>?,
        minValue: Double,
        maxValue: Double
    ) {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel.setRentalPriceUnitTags(
                minValue, maxValue, getString(R.string.msg_pu_tag)
            )
        }
    }

    open fun onCommercialRentalAreaUnitValueChanged(minValue: Double, maxValue: Double) {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel.setCommercialRentalPriceUnitTags(
                minValue, maxValue, getString(R.string.msg_pu_tag), true,
                viewModel?.isAmountOnRequest?:false
            )
        }
    }

    open fun onCommercialSaleAreaUnitValueChanged(minValue: Double, maxValue: Double) {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel.setCommercialSalePriceUnitTags(
                minValue, maxValue, getString(R.string.msg_pu_tag), true               )
        }
    }

    open fun onPriceRentUnitValueChange(
        availablePriceUnits: MutableList<Int>?,
        valueMultiple: Int,
        newMin: Double,
        newMax: Double
    ) {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel.setPriceUnitTags(
                newMin, newMax, getString(R.string.msg_pu_tag)
            )
        }
    }

    /**
     * Forwards the area range, together with the au tag string, to the view model.
     */
    open fun onAreaUnitValueChange(
        available_area_units: MutableList<Int>?,
        minArea: Int,
        maxArea: Int
    ) {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel.setAreaUnitTags(
                minArea, maxArea, getString(R.string.msg_au_tag)
            )
        }
    }

    open fun onCheckBoundaryCallResult() {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel?.checkBoundaryCall()
        }
    }

    open fun onLoadAreaUnitItem(pageSize: Int, isFromHotButtons: Boolean) {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel.onLoadAreaUnitItems(pageSize, isFromHotButtons)
        }
    }

    open fun onLoadPopularAreaItem(pageSize: Int, isFromHotButtons: Boolean) {
        if (viewModel is SearchResultsViewModelBase) {
            viewModel.onLoadPopularAreaItems(pageSize, isFromHotButtons)
        }
    }

    open fun onPriceUnitSelected(priceUnit: Int) {
        viewModel?.updateIsFrequentPriceUnit(priceUnit)
    }

    /**
     * Stores the chosen area unit both as the repository default and on the model.
     */
    open fun updateSelectedAreaUnit(selectedItem: AreaUnitInfo?) {
        viewModel.areaRepository.setDefaultSelectedAreaUnit(selectedItem)


        viewModel.getPropertySearchQueryModel()?.areaInfo = selectedItem

    }

    /**
     * Reloads the legacy area range and resets its values only when updateAreaValues reports a
     * change; resetAreaUnitValues then zeroes the bounds and re-sends the query.
     */
    protected open fun updateAreaRangeSlider() {

        if (this.areaUnitSelectionView!=null) {

            areaUnitSelectionView?.let { areaUnitSelectionView->

                viewModel.run {
                    if (updateAreaValues()) {
                        areaUnitSelectionView.setAreaRange(
                            propertySearchQueryModel,
                            areaRepository,
                            getAreaUnitConstraints(),
                            101
                        )
                        resetAreaUnitValues()
                    }
                }
            }
        }
    }

    /**
     * Same as updateAreaRangeSlider, for the revision area selector.
     */
    protected open fun updateAreaRangeRev1Slider() {

        if (this.areaUnitSelectionViewRev1!=null) {

            areaUnitSelectionViewRev1?.let { areaUnitSelectionViewRev1->

                viewModel.run {
                    if (updateAreaValues()) {
                        areaUnitSelectionViewRev1.setAreaRange(
                            propertySearchQueryModel,
                            areaRepository,
                            getAreaUnitConstraints(),
                            101
                        )
                        resetAreaUnitValues()
                    }
                }
            }
        }
    }

    /**
     * Applies the view model's area unit for the search to the title and to the model; nothing
     * happens when there is no unit. The query is re-sent only if updateAreaValues reports a
     * change.
     */
    open fun updateAreaUnitTitle() {

        viewModel.getAreaUnitForSearch()?.let { selectedAreaUnit ->
            areaUnitTitleTv?.let { areaUnitTitle ->
                areaUnitTitle.text = String.format(resources.getString(R.string.filter_unit_lbl), viewModel.getAreaUnitTitle(selectedAreaUnit))
            }
            viewModel.getPropertySearchQueryModel()?.areaInfo = selectedAreaUnit

            viewModel.run {
                if (updateAreaValues())
                    updatePostPropertySearchQueryModelJob()
            }
        }

    }

    /**
     * Smart share shows a fixed label. Otherwise, when counts are enabled, the count observer for
     * the configured variant and the commute observer are removed and re-added, so repeated calls
     * keep a single registration of each on the current view lifecycle.
     */
    open fun updateNoOfPropertiesSearchButton() {

        if (viewModel.isSmartShareFlow()) {
            searchTv?.text = getString(R.string.show_properties)
        } else {
            if (resources.getBoolean(R.bool.enable_filter_search_property_count)) {
                viewModel.run {
                    if (useNewNumberPropertiesObserver()) {
                        numberOfPropertiesLiveData.removeObserver(numberOfProperties)
                        numberOfPropertiesLiveData.observe(viewLifecycleOwner, numberOfProperties)
                    } else {
                        noOfPropertiesLiveData.removeObserver(noOfPropertiesObserver)
                        noOfPropertiesLiveData.observe(viewLifecycleOwner, noOfPropertiesObserver)
                    }
                    numberOfCommutePropertiesLiveData.removeObserver(
                        numberOfCommutePropertiesObserver
                    )
                    numberOfCommutePropertiesLiveData.observe(
                        viewLifecycleOwner, numberOfCommutePropertiesObserver
                    )
                }
            }
        }
    }

    /**
     * Showing the dots blanks the button label first; hiding them leaves the label to the
     * observers.
     */
    fun showHideDotsAnimation(show: Boolean) {
        if (threeDots != null) {
            if (show) {
                searchTv?.text = ""
                threeDots?.visibility = View.VISIBLE
            } else {
                threeDots?.visibility = View.GONE
            }
        }
    }

    open fun setSubCategoryAdapter(subCategories: MutableList<out PropertyTypeInfo?>?) {
        // Builds the sub-category list for the given types, hiding its title and list when the
        // types are null or empty. The selection follows the model's type, or else the select-all
        // row or no row.
        if (recyclerSubCategory != null) {
            setPropertyTypeToNull()
            subCategoryAdapter = SelectionAdapter<PropertyTypeInfo?>(
                PropertyTypeInfo::class.java,
                context,
                R.layout.row_property_type
            )
            // Position 0 is the "all types" entry when that option is enabled
            val defCheck =
                if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) 0 else -1
            subCategoryAdapter!!.setInitialPosition(defCheck)
            var defSearchQueryPropType =
                if (context?.resources?.getBoolean(R.bool.filter_property_type_select_all) == true) 0 else -1
            val propType: PropertyTypeInfo? =
                viewModel.getPropertySearchQueryModel()?.propertyType
            if (propType != null) defSearchQueryPropType = propType.typeId

            subCategoryAdapter!!.setData(defSearchQueryPropType, subCategories, "typeId")
            subCategoryAdapter!!.setMultiSelection(false)

            if (!subCategories.isNullOrEmpty()) {
                subCategoryTitle?.visibility = View.VISIBLE
                recyclerSubCategory?.visibility = View.VISIBLE
            } else {
                subCategoryTitle?.visibility = View.GONE
                recyclerSubCategory?.visibility = View.GONE

            }
            subCategoryAdapter?.setOnAdapterCallBack(object :
                SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder,
                    position: Int,
                    itemModel: SelectionAdapter.ItemSelectionModel<*>
                ) {

                    val layout =
                        holder.view.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                    val cb =
                        holder.view.findViewById<CheckBox>(R.id.property_type_cb)
                    cb.text = (itemModel.model as PropertyTypeInfo).getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
                    cb.isChecked = itemModel.isChecked
                    layout.setOnClickListener { subCategoryAdapter?.clickAction(position) }
                }

                override fun onItemSelected(selectedPosition: Int) {

                    // Row 0 under select-all clears the type. Deselecting another row reverts to
                    // the parent type and re-sends the query, which is sent again after the branch
                    // along with the area title and range refresh.
                    if (resources.getBoolean(R.bool.filter_property_type_select_all) && selectedPosition == 0) {
                        viewModel.getPropertySearchQueryModel()?.propertyType = null
                        subCategoryAdapter?.setSelectedItemPosition(0)
                        subCategoryAdapter?.notifyDataSetChanged()
                    } else {
                        if (subCategoryAdapter?.getSelectedItem() != null) {
                            viewModel.propertySearchQueryModel.value
                                ?.propertyType = subCategoryAdapter?.getSelectedItem() as PropertyTypeInfo?
                        } else if (viewModel.getPropertySearchQueryModel()?.propertyType != null) {
                            viewModel.getPropertySearchQueryModel()?.propertyType =
                                viewModel.getPropertySearchQueryModel()?.propertyType?.parentId?.toInt()
                                    ?.let {
                                        viewModel.getPropertyTypeByTypeId(
                                            it
                                        )
                                    }
                            viewModel.fetchPriceAggregateAlgolia(context)
                            viewModel.updatePostPropertySearchQueryModelJob()

                            if (resources.getBoolean(R.bool.filter_property_type_select_all)) {
                                subCategoryAdapter?.setSelectedItemPosition(0)
                                subCategoryAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    viewModel.fetchPriceAggregateAlgolia(context)
                    viewModel.updatePostPropertySearchQueryModelJob()
                    updateAreaUnitTitle()
                    viewModel.run {
                        if (isFiltersRevision) updateAreaRangeRev1Slider()
                        else updateAreaRangeSlider()
                    }
                }


            })


            recyclerSubCategory?.adapter = subCategoryAdapter

        }
    }

    /**
     * The horizontal bias is progress / 45: progress 30 gives 0.67, 0 pins the tooltip to the
     * left, and 45 pins it to the right.
     */
    fun setTooltipPosition(biasValue: Int) {
        if (tvTravelTimeTooltip != null) {
            val par = tvTravelTimeTooltip?.layoutParams as ConstraintLayout.LayoutParams
            par.horizontalBias = (biasValue).toFloat() / 45f
            tvTravelTimeTooltip?.layoutParams = par
        }
    }

    fun showSnack(msg: String?) {
        context?.let {
            // Shown on mainScroll; nothing happens when there is no context.
            AppAlerts.showSnackBarWithoutAction(
                mainScroll, context, msg, 0, 80
            )
        }
    }

    open fun scrollToTargetView(targetView: View?) {
        if (targetView != null && mainScroll != null) {
            // Scrolls so the target's bottom, in its parent's coordinates, becomes the scroll
            // offset.
            mainScroll!!.scrollTo(0, targetView.bottom)
        }
    }

    open fun scrollToTargetView(targetView: View?, _mainScroll: ScrollView?) {
        if (targetView != null && mainScroll != null) {
            _mainScroll!!.scrollTo(0, targetView.bottom)
        }
    }

    open fun launchMapActivity(v: View) {
    }

    open fun updateLocationSection(isShow: Boolean) {

    }

    open fun resetParentPropertyTypeTab(position: Int) {}

    /**
     * This function is created to update slider ticks when range is changed
     */
    fun updateSliderTicks(progress: Int) {
        // Ticks up to floor(progress / 15) take the active colour and the remaining ticks the
        // inactive colour, so progress 30 activates ticks 0, 1 and 2.
        var activeTicksCount = Math.floorDiv(progress, 15)//15->range

        fbSliderTicks?.children?.let {
            it.withIndex().forEach { (index, view) ->
                if (index <= activeTicksCount) {
                    view.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.filter_travel_time_tick_active_color)
                }
            }
        }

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
     * Activity classes opened from this screen; subclasses override them to open their own
     * variants.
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
    private fun openLocationActivity(view: FlowLayout?) {
        // Both pickers receive the current included and excluded locations, the selected city and
        // request code 300. Excluding mode is on when any excluded location exists.
        if (resources.getBoolean(R.bool.is_open_add_location_rev1)) {
            AddLocationActivityRevision1.IntentBuilder()
                    .isSingleSelection(false)
                    .isShowPropertyCount(resources.getBoolean(R.bool.is_show_property_count))
                    .view(view, true, requireActivity())
                    .propertySearchQueryModel(viewModel.getPropertySearchQueryModel())
                    .selectedCity(viewModel.getSelectedCity())
                    .selectedLocations(viewModel.getPropertySearchQueryModel()?.locationList as java.util.ArrayList<LocationInfo>?)
                    .excludedLocations(viewModel.getPropertySearchQueryModel()?.excludedLocationsList as java.util.ArrayList<LocationInfo>?)
                    .requestCode(300)
                    .isExcludingLocations(viewModel.excludedLocationsCount() > 0)
                    .showExcludeLocationCell(true)
                    .locationTypesToShow(viewModel.getLocationTypesToShow() as java.util.ArrayList<Int>)
                    .locationPurpose(viewModel.locationPurpose)
                    .fromScreen("filter_search")
                    .start(requireActivity(), 300, requireContext(), getAddLocationRev1ClassName())
        } else {
            AddLocationActivity.open(
                (context as Activity),
                false,
                resources.getBoolean(R.bool.is_show_property_count),
                view,
                viewModel.propertySearchQueryModel.value,
                viewModel.getSelectedCity(),
                viewModel.getPropertySearchQueryModel()?.locationList as java.util.ArrayList<LocationInfo>?,
                viewModel.getPropertySearchQueryModel()?.excludedLocationsList as java.util.ArrayList<LocationInfo>?,
                300,
                viewModel.excludedLocationsCount() > 0,
                true,
                getAddLocationClassName(),
                viewModel.getLocationTypesToShow(),
                viewModel.locationPurpose,
                "filter_search")
        }
    }

    /**
     * Returns the base view model class for any VM type argument, through an unchecked cast.
     */
    override fun getViewModel(): Class<VM> {
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }

    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    /**
     * Called at the end of resetValues; it is empty here.
     */
    open fun onResetFilters() {
    }

    /**
     * Called when filtersRevision emits and when a purpose change updates the area values; it is
     * empty here.
     */
    open fun setPriceSliderAndAreaTiles() {

    }

    /**
     * Called after each location rebuild and when the exclude alert is closed; it is empty here.
     */
    open fun updateExcludeAlertVisibility() {

    }

    /**
     * Id of the type removed from the type list when delete_home_type is on.
     */
    open fun roomId(): Int {
        return 0
    }

    /**
     * This function is trigger when user select the property type
     */
    open fun onPropertyTypeSelected(propertyTypeInfo: PropertyTypeInfo?) {

    }

    /**
     * Called after the bed selection has been written to the view model.
     */
    open fun onBedFilterSelected() {

    }

    /**
     * Called after the bath selection has been written and its event recorded.
     */
    open fun onBathFilterSelected() {

    }

    open fun onAdvanceFilterSelected() {

    }

    /**
     * Called from close() before the range check.
     */
    open fun onShowResult() {

    }

    override fun onPopularAreaItemDataChanged(mapSymbolWithItems: HashMap<String, ArrayList<PopularAreaRangeItem>>?) {

    }

    /**
     * Called after openLocationActivity has started the picker.
     */
    open fun onLocationOpen() {

    }

    /**
     * Called after one of the agency pickers has been started.
     */
    open fun onAgencyScreenOpen() {

    }

    open fun onAgencyRemoved(agency: Agency) {

    }

    open fun onAgencyCleared() {
    }

    /**
     * Called when the travel time info icon is tapped.
     */
    open fun onTravelTimeInfoClicked() {

    }

    /**
     * Called from close() for each commute slot that has a location.
     */
    open fun onCommuteLocationSelected(
        commuteLocationEnum: CommuteLocationEnum,
        locationName: String
    ) {

    }

    /**
     * Called when the commute switch state differs from the model's flag.
     */
    open fun onCommuteSearchToggled(isUserEnabledCommuteSearch: Boolean) {

    }

    /**
     * Called with the stored travel time when the seek bar is released.
     */
    open fun onCommuteTravelTimeSelected(changedTravelTime: Int) {

    }

    // called for Previous Applied Filters
    open fun onPreviousAppliedFilterBottomSheetShown() {

    }

    open fun onDismissPreviousAppliedFiltersBottomSheet() {

    }

    open fun onApplyPreviousAppliedFilters() {

    }

    /**
     * Called on user taps of a property type tab and from updateParentPropertyType.
     */
    open fun onPropertyPurposeSelected() {
    }

    open fun onAgencySelected(agencies: List<Agency>) {

    }

    open fun logFilterChangedEvent(hashMapOfEvents: HashMap<FiltersNameEnum, String>) {

    }

    /**
     * Receives the names joined by extractLocNames before the list is cleared.
     */
    open fun logClearLocationsEvent(locNames: String) {

    }

    /**
     * Called after an agency result with a non-empty list has been applied.
     */
    open fun logEventOnAgencySelected(selectedAgencies: List<Agency>, interactedFrom: GADataLayerEnums) {

    }

    /**
     * Called at the start of onLocationRemoved.
     */
    open fun removeChipEvent() {

    }

    /**
     * Called after location chip or list changes.
     */
    open fun setClearLocationVisibility() {

    }

    open fun navigateBackToHome() {

    }

    private fun onResetClickFilters() {
    }

    /**
     * Called from onResume with the result of isMapListingFirstRun.
     */
    open fun hideShowPulseAnimation(show: Boolean) {
    }

    /**
     * Called for each keyword added through the IME action, the add button or the keyword activity
     * result.
     */
    open fun onKeywordFilterAdded(input: String) {

    }

}
