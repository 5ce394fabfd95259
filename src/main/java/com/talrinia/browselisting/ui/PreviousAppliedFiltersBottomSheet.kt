/*
 * Shows the filters of a previous property search as chips in a bottom sheet and lets the user
 * carry chosen ones over to the current search. onCreate reads the previous and current query
 * models from the arguments, gives the current one to the view model and starts an aggregate
 * fetch. onCreateView starts collecting the view model's result flow, and each result goes to
 * createFilters. createFilters appends a chip to the shared filters list for each previous value
 * the aggregations support, or calls createFiltersFallback when none pass. Tapping apply writes
 * the chosen previous values into the view model's current query model through
 * updateSearchQueryModel and passes that model to the listener.
 */
package com.talrinia.browselisting.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.enums.PreviousAppliedFilterTypeEnum
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.Aggregations
import com.talrinia.browselisting.model.Bucket
import com.talrinia.browselisting.model.PreviousAppliedFilter
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * View binding is turned off, so the layout is inflated by hand in onCreateView and every view is
 * looked up by id in initUi.
 */
class PreviousAppliedFiltersBottomSheet :
    BaseBottomSheetFragment<SearchResultsViewModelBase, ViewDataBinding>() {

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_previous_applied_filters
    override fun getFirebaseScreenName(): String? = null
    override fun getViewModel(): Class<SearchResultsViewModelBase> = SearchResultsViewModelBase::class.java
    override fun getTheme(): Int = R.style.expandingBottomSheetDialogFragmentTheme

    /**
     * Callbacks to the host. onApplyFilters receives the current query model after the selected
     * previous filters have been copied into it. onDismiss fires from the close button and from a
     * cancel (back press or outside tap), but not when apply is tapped.
     */
    interface PreviousAppliedFilterBottomSheetListener {
        fun onApplyFilters(propertySearchQueryModel: PropertySearchQueryModel?)
        fun onDismiss()
    }

    /**
     * Set by the host. While it is null the buttons still dismiss the sheet, but nobody is told.
     */
    var listener: PreviousAppliedFilterBottomSheetListener? = null
    private var rvPreviousAppliedFilters: RecyclerView? = null
    override fun isToNotUseViewBinding(): Boolean = true

    companion object {
        var IS_FIRST_TIME = true
        /**
         * Argument key for a string resource id that labels the chosen rent frequency. The value
         * read under it is stored in selectedFrequency, where 0 means none.
         */
        const val SELECTED_FREQUENCY = "selected_frequency"
    }

    /**
     * This is the same list object the adapter receives below, so items appended here become the
     * adapter's data. updateBottomSheetView then reports them to the adapter as an inserted range.
     */
    private val filters: ArrayList<PreviousAppliedFilter> = arrayListOf()
    private val adapter = PreviousAppliedFiltersAdapter(filters)

    /**
     * Assigned in initUi. updateBottomSheetView reads it, so that method must not run before
     * initUi.
     */
    private lateinit var shimmerView: ShimmerFrameLayout

    /**
     * Source of every chip's text and of every value that updateSearchQueryModel copies into the
     * current search.
     */
    private var previousSearchQueryModel: PropertySearchQueryModel? = null

    private var tvApplyFilters: TextView? = null
    private var tvClose: TextView? = null
    /**
     * Used both as a guard (0 suppresses the rent-frequency chip) and as the string resource
     * passed to getString for that chip's label.
     */
    private var selectedFrequency: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and above the typed getParcelable overload is used, and older releases use the
        // untyped one. A missing argument or missing bundle leaves the model null.
        val currentSearchQueryModel: PropertySearchQueryModel?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            previousSearchQueryModel = arguments?.getParcelable(
                "previous_search_query_model", PropertySearchQueryModel::class.java
            )
            currentSearchQueryModel = arguments?.getParcelable(
                "propertySearchQueryModel", PropertySearchQueryModel::class.java
            )
        } else {
            previousSearchQueryModel =
                arguments?.getParcelable("previous_search_query_model")
            currentSearchQueryModel =
                arguments?.getParcelable("propertySearchQueryModel")
        }

        // Only a present current model seeds the view model and starts the fetch. Without one no
        // request is started here and nothing is stored in the view model.
        if (currentSearchQueryModel != null) {
            viewModel.setPropertySearchQueryModel(currentSearchQueryModel)

            // Scope: the first location and the purpose come from the current search, but the
            // property type id comes from the previous search. The type id is null when the
            // previous search has no property type.
            viewModel.fetchFilterAggregateForPreviousAppliedFilters(
                getLocationId(currentSearchQueryModel),
                currentSearchQueryModel.purpose.id,
                previousSearchQueryModel?.propertyType?.typeId?.toString()
            )
        }

        // Defaults to 0 both when the key is absent and when there are no arguments at all.
        selectedFrequency = arguments?.getInt(SELECTED_FREQUENCY, 0) ?: 0
    }

    /**
     * Takes only the first location of the current search. A null or empty list gives an empty
     * string rather than null.
     */
    private fun getLocationId(currentSearchQueryModel: PropertySearchQueryModel): String {
        return currentSearchQueryModel.locationList?.getOrNull(0)?.locationId ?: ""
    }

    /**
     * Each Bucket's string form is joined with commas and searched for the term as a substring, so
     * a term that is part of a longer value also matches. Null aggregations count as a match,
     * which keeps the chip.
     */
    private fun hasAdvancedFilter(aggregations: Aggregations?, advancedFilter: String): Boolean {
        if (aggregations != null) {
            return aggregations.advancedFilter.buckets.joinToString(",").contains(advancedFilter)
        }
        return true
    }

    /**
     * Overlap test between the previous range and the aggregated range. Since && binds tighter
     * than ||, this reads as "null, or (min ≤ aggregated max and (max is 0 or aggregated min ≤
     * max))". Example: previous 500..0 against aggregated 300..2000 gives 500 ≤ 2000, and max 0
     * means no upper bound, so the result is true.
     */
    private fun hasAreaWithinRange(aggregations: Aggregations?, areaMin: Int, areaMax: Int): Boolean {
        return aggregations == null ||
            areaMin <= aggregations.areaMax.value.roundToInt() && (areaMax == 0 || aggregations.areaMin.value.roundToInt() <= areaMax)
    }

    /**
     * Null aggregations keep the chip. Otherwise the value must equal one whole comma-separated
     * bucket key, with "+" suffixes ignored.
     */
    private fun hasBath(aggregations: Aggregations?, bath: String): Boolean {
        if (aggregations != null) {
            return bucketsHaveCount(aggregations.bath.buckets, bath)
        }
        return true
    }

    /**
     * Same rule as hasBath, applied to the beds buckets.
     */
    private fun hasBed(aggregations: Aggregations?, bed: String): Boolean {
        if (aggregations != null) {
            return bucketsHaveCount(aggregations.beds.buckets, bed)
        }
        return true
    }

    /**
     * Bucket keys may join several values with commas, so each value is matched whole, with any
     * "+" suffix ignored on both sides.
     */
    private fun bucketsHaveCount(buckets: List<Bucket>, count: String): Boolean =
        buckets.flatMap { it.key.split(",") }.any { it.trim().removeSuffix("+") == count.removeSuffix("+") }

    /**
     * Uses the same joined-string substring search as hasAdvancedFilter, over the
     * completion-status buckets.
     */
    private fun hasCompletionStatus(aggregations: Aggregations?, completionStatus: String): Boolean {
        if (aggregations != null) {
            return aggregations.completionStatus.buckets.joinToString(",").contains(completionStatus)
        }
        return true
    }

    /**
     * Uses the same substring search, over the furnishing-status buckets. A null aggregation keeps
     * the chip.
     */
    private fun hasFurnishingStatus(aggregations: Aggregations?, furnishingStatus: String): Boolean {
        if (aggregations != null) {
            return aggregations.furnishingStatus.buckets.joinToString(",").contains(furnishingStatus)
        }
        return true
    }

    /**
     * Same overlap rule as the area check; a priceMax of 0 means no upper bound. The aggregated
     * values go through roundToInt, which saturates at Int.MAX_VALUE and throws on NaN. Example:
     * previous 50000..0 against aggregated 20000..900000 is accepted.
     */
    private fun hasPriceWithinRange(aggregations: Aggregations?, priceMin: Long, priceMax: Long): Boolean {
        return aggregations == null ||
            priceMin <= aggregations.priceMax.value.roundToInt() && (priceMax == 0L || aggregations.priceMin.value.roundToInt() <= priceMax)
    }

    /**
     * Unlike the substring checks, this needs an exact key. The property type's typeId, turned
     * into a string, must equal one of the propertyIdList bucket keys.
     */
    private fun hasPropertyId(aggregations: Aggregations?, propertyType: PropertyTypeInfo): Boolean {
        if (aggregations != null) {
            val keys = aggregations.propertyIdList.buckets.map { it.key }
            if (!keys.contains(propertyType.typeId.toString())) {
                return false
            }
        }
        return true
    }

    /**
     * Substring search over the rent-frequency buckets. Callers pass the previous frequency, or
     * "Any" when it is null.
     */
    private fun hasRentalFrequency(aggregations: Aggregations?, frequency: String): Boolean {
        if (aggregations != null) {
            return aggregations.rentFrequency.buckets.joinToString(",").contains(frequency)
        }
        return true
    }

    /**
     * The collector is registered before the layout is inflated. The layout comes straight from
     * getLayoutRes because view binding is off.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Uses viewLifecycleOwner, so it cannot be called before onCreateView.
        addObservers()

        val view = inflater.inflate(getLayoutRes(), container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
    }

    private fun initUi(view: View) {
        rvPreviousAppliedFilters = view.findViewById(R.id.rv_previous_applied_filters)
        rvPreviousAppliedFilters?.run {
            // No item animator, so the bulk insert appears at once. The sheet's size change is
            // animated by the TransitionManager call in updateBottomSheetView instead.
            itemAnimator = null
            // The qualified this is needed because, inside run, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@PreviousAppliedFiltersBottomSheet.adapter
            (layoutManager as? FlexboxLayoutManager)?.apply {
                setFlexDirection(0)
                setFlexWrap(1)
            }
        }

        tvApplyFilters = view.findViewById(R.id.tv_apply_filters)
        tvApplyFilters?.setOnClickListener {
            // The adapter decides which chips are still active. Only those are copied into the
            // current search before the listener is called.
            listener?.onApplyFilters(updateSearchQueryModel(adapter.getActiveFilters()))
            // Dismissing while allowing state loss avoids an exception when the tap comes after
            // the host's state has been saved.
            dismissAllowingStateLoss()
        }

        tvClose = view.findViewById(R.id.tv_close)
        tvClose?.setOnClickListener {
            // A programmatic dismiss does not go through onCancel, so the listener hears onDismiss
            // only once here.
            listener?.onDismiss()
            dismissAllowingStateLoss()
        }

        // The shimmer stays visible until updateBottomSheetView hides it.
        shimmerView = view.findViewById(R.id.shimmer_view_container)
    }

    /**
     * Adds the sheet in a transaction committed with state loss allowed. Any exception from the
     * transaction is logged through Logger instead of being thrown to the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (exception: Exception) {
            Logger.logCrashlyticsException(exception)
        }
    }

    /**
     * Updates the UI for filters included in the bottom sheet
     */
    fun createFilters(aggregations: Aggregations?) {
        // currentLanguage picks localized titles for property types, currencies and area units.
        // The Locale built from the stored language string formats every chip's text.
        val currentLanguage = viewModel.languageConfigurationUtils.getLanguageEnum()
        val languageString = viewModel.preferenceHandler.language
        val locale = Locale(languageString)
        // Every chip depends on the previous model. When it is null, filters stays empty, the
        // fallback also adds nothing, and the sheet just swaps the shimmer for an empty list.
        previousSearchQueryModel?.let {
            // The TruCheck chip is added without checking the aggregations.
            if (it.isTrucheckEnabled) {
                filters.add(
                    PreviousAppliedFilter(
                        filter = getString(R.string.STR_TRU_CHECK),
                        type = PreviousAppliedFilterTypeEnum.TRU_CHECK
                    )
                )
            }
            // The let body ends in an if without else, so it yields Unit; the run branch therefore
            // runs only when propertyType is null. A property type equal to the residential type
            // id never gets a chip, and any other type needs a matching propertyIdList bucket.
            it.propertyType?.let { propertyType ->
                if (propertyType.typeId != PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
                    if (hasPropertyId(aggregations, propertyType)) {
                        filters.add(
                            PreviousAppliedFilter(
                                propertyType.getTitle(currentLanguage),
                                type = PreviousAppliedFilterTypeEnum.PROPERTY_TYPE
                            )
                        )
                    }
                }
            } ?: run {
                    // updateSearchQueryModel recognizes this chip by comparing its text with the
                    // same string resource. The chip's label must therefore stay exactly the
                    // STR_COMMERCIAL text.
                    if (it.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(context)) {
                           filters.add(
                               PreviousAppliedFilter(
                                   filter = getResources().getString(R.string.STR_COMMERCIAL),
                                   type = PreviousAppliedFilterTypeEnum.PROPERTY_TYPE
                               )
                           )
                    }
            }

            val isPurposeToRent = it.purpose?.id == PurposeEnum.to_rent.id
            val currentPurposeIsToRent = viewModel.getPropertySearchQueryModel()?.purpose?.id == PurposeEnum.to_rent.id
            // All three must hold: the previous search was to rent, the current search is to rent,
            // and a frequency label id was passed in.
            if (isPurposeToRent && currentPurposeIsToRent && selectedFrequency != 0) {
                // The aggregation is checked against the previous frequency value, while the
                // chip's label comes from the selectedFrequency resource.
                val selectedFrequencyText = previousSearchQueryModel?.frequency ?: "Any"
                if (hasRentalFrequency(aggregations, selectedFrequencyText)) {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = getString(selectedFrequency),
                            type = PreviousAppliedFilterTypeEnum.RENTAL_FREQUENCY
                        )
                    )
                }
            }

            // Both bounds are converted with the default currency unit before the overlap test.
            // This lets them be compared with the aggregated prices.
            if (hasPriceWithinRange(
                    aggregations,
                    priceMin = ConversionUtils.convertPrice(viewModel.currencyRepository.defaultCurrencyUnit, it.priceMin.toDouble()).toLong(),
                    priceMax = ConversionUtils.convertPrice(viewModel.currencyRepository.defaultCurrencyUnit, it.priceMax.toDouble()).toLong()
                )
            ) {
                // The price chip also needs the previous and current purposes to share a slug, and
                // at least one bound to be non-zero.
                if ((previousSearchQueryModel?.purpose?.slug == viewModel.getPropertySearchQueryModel()?.purpose?.slug)) {
                    if (!(it.priceMin == 0L && it.priceMax == 0L)) {
                        // The default label comes from getConvertedPriceLabel. It is replaced when
                        // the value scaled by getConvertedPrice is whole at one decimal. Example:
                        // 2,000,000 scales to 2.0, so the label becomes "2" plus the symbol for
                        // that amount. 2,500,000 scales to 2.5 and keeps the default label.
                        var priceMinSymbol = ConversionUtils.getConvertedPriceLabel(it.priceMin, viewModel.currencyRepository)

                        // Writes 0 back into the previous model when the price is null. The later
                        // comparisons with 0L and the copy on apply then see 0.
                        it.priceMin = it.priceMin ?: 0
                        var formattedValue = String.format(Locale.ENGLISH, "%.1f", getConvertedPrice(it.priceMin))
                        var doubleValue = formattedValue.toDouble()
                        if (doubleValue % 1 == 0.0) {
                            priceMinSymbol = String.format(locale, "%s%s", doubleValue.toInt(), viewModel.currencyRepository.getAmountSymbolByAmount(it.priceMin) ?: "")
                        }

                        // The maximum goes through the same whole-number relabelling as the
                        // minimum.
                        var priceMaxSymbol = ConversionUtils.getConvertedPriceLabel(it.priceMax, viewModel.currencyRepository)

                        it.priceMax = it.priceMax ?: 0
                        formattedValue = String.format(Locale.ENGLISH, "%.1f", getConvertedPrice(it.priceMax))
                        doubleValue = formattedValue.toDouble()
                        if (doubleValue % 1 == 0.0) {
                            priceMaxSymbol = String.format(locale, "%s%s", doubleValue.toInt(), viewModel.currencyRepository.getAmountSymbolByAmount(it.priceMax) ?: "")
                        }

                        val currency = viewModel.currencyRepository.selectedCurrencyUnit.getCurrencyTitle(currentLanguage)

                        // The two parts are swapped by layout direction. Left to right gives
                        // "<currency> <amount>", and right to left gives "<amount> <currency>".
                        val isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left)

                        var minPrice = if (isRightToLeft) {
                            priceMinSymbol
                        } else {
                            currency
                        }

                        var maxPrice = if (isRightToLeft) {
                            priceMaxSymbol
                        } else {
                            currency
                        }

                        var maxText = if (isRightToLeft){
                            currency
                        }else{
                            priceMaxSymbol
                        }

                        var minText = if (isRightToLeft){
                            currency
                        }else{
                            priceMinSymbol
                        }
                        // Equal bounds give one value instead of a range, built from the minimum's
                        // parts.
                        if(it.priceMin == it.priceMax){
                            filters.add(
                                PreviousAppliedFilter(
                                    filter = String.format(
                                        locale, "%s %s", minPrice, minText
                                    ),
                                    type = PreviousAppliedFilterTypeEnum.PRICE
                                )
                            )
                        }else{
                            // In a range, a minimum of 0 is shown as its bare label with no
                            // currency. A maximum of 0 is shown as the STR_ANY text. Example:
                            // 0..2,000,000 left to right gives "0<symbol> - <currency> 2<symbol>".
                            filters.add(
                                PreviousAppliedFilter(
                                    filter = String.format(
                                        locale, "%s - %s", if (it.priceMin != 0L){String.format(
                                            locale, "%s %s", minPrice, minText
                                        )}else{priceMinSymbol}, if(it.priceMax == 0L){
                                            getString(R.string.STR_ANY)
                                        }else{String.format(
                                            locale, "%s %s", maxPrice, maxText
                                        )}
                                    ),
                                    type = PreviousAppliedFilterTypeEnum.PRICE
                                )
                            )
                        }

                    }
                }
            }

            // Each bed value is checked and shown separately. The index is stored as position so
            // updateSearchQueryModel can copy that exact entry back. Example: ["0", "2"] gives
            // "Studio" at position 0 and "2 beds" at position 1.
            it.beds?.forEachIndexed { index, bed ->
                if (hasBed(aggregations, bed)) {
                    if (bed == "0") {
                        filters.add(
                            PreviousAppliedFilter(
                                filter = getString(R.string.STR_STUDIO),
                                type = PreviousAppliedFilterTypeEnum.BEDS,
                                position = index
                            )
                        )
                    } else {
                        filters.add(
                            PreviousAppliedFilter(
                                filter = String.format(
                                    locale, "%s %s", bed, if (bed == "1") getString(R.string.STR_TXT_BED).lowercase() else getString(
                                        R.string.STR_TXT_BEDS
                                    ).lowercase()
                                ),
                                type = PreviousAppliedFilterTypeEnum.BEDS,
                                position = index
                            )
                        )
                    }
                }
            }

            // Baths follow the bed pattern without a studio case: "1" takes the singular word and
            // any other value the plural.
            it.baths?.forEachIndexed { index, bath ->
                if (hasBath(aggregations, bath)) {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s %s", bath, if (bath == "1") getString(R.string.STR_BATH).lowercase() else getString(
                                    R.string.STR_BATHS
                                ).lowercase()
                            ),
                            type = PreviousAppliedFilterTypeEnum.BATHS,
                            position = index
                        )
                    )
                }
            }

            // For the range check, the stored areas are converted with the unit titled "Square
            // Feet" and truncated to Int. The chip's text instead uses the user's default area
            // unit.
            val areaMin =
                ConversionUtils.convertArea(
                    viewModel.areaRepository.getAreaUnitByTitle("Square Feet"),
                    it.areaMin
                ).toInt()
            val areaMax =
                ConversionUtils.convertArea(
                    viewModel.areaRepository.getAreaUnitByTitle("Square Feet"),
                    it.areaMax
                ).toInt()

            if (hasAreaWithinRange(aggregations, areaMin, areaMax)) {
                // Both bounds 0 means no area filter, so no chip.
                if (!(it.areaMin == 0.0 && it.areaMax == 0.0)) {
                    val areaUnit = viewModel.areaRepository.defaultSelectedAreaUnit
                    val areaMinConverted = ConversionUtils.convertArea(areaUnit, it.areaMin).toInt()
                    val areaMaxConverted = ConversionUtils.convertArea(areaUnit, it.areaMax).toInt()
                    val areaUnitTitle = viewModel.areaRepository.defaultSelectedAreaUnit.getAreaUnitTitle(false, currentLanguage)
                    // Equal bounds give one value with the unit. Otherwise, when the maximum is 0
                    // the text reads "<min> <unit> - Any". Any other range shows the unit only
                    // after the maximum, as in "500 - 1,200 <unit>", with the numbers formatted by
                    // getCommaFormattedNumber.
                    if (it.areaMin == it.areaMax){
                        filters.add(
                            PreviousAppliedFilter(
                                filter = String.format(
                                    locale, "%s %s", ConversionUtils.getCommaFormattedNumber(
                                        areaMinConverted
                                    ), areaUnitTitle
                                ),
                                type = PreviousAppliedFilterTypeEnum.AREA
                            )
                        )
                    }else{
                        filters.add(
                            PreviousAppliedFilter(
                                filter = String.format(
                                    locale, "%s - %s", if (it.areaMax == 0.0){String.format(
                                        locale, "%s %s", ConversionUtils.getCommaFormattedNumber(
                                            areaMinConverted
                                        ), areaUnitTitle
                                    )}else {ConversionUtils.getCommaFormattedNumber(areaMinConverted)}, if (it.areaMax == 0.0) {
                                        getString(R.string.STR_ANY)
                                    }else{String.format(locale, "%s %s",ConversionUtils.getCommaFormattedNumber(areaMaxConverted), areaUnitTitle)}
                                ),
                                type = PreviousAppliedFilterTypeEnum.AREA
                            )
                        )
                    }
                }
            }

            // Only the furnished and unfurnished values produce a chip. Any other furnishing value
            // adds nothing.
            if (it.furnishingStatus == FurnishingStatus.FURNISHED.furnishingStatus) {
                if (hasFurnishingStatus(aggregations, it.furnishingStatus)) {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s", getString(
                                    FurnishingStatus.FURNISHED.displayText
                                )
                            ), type = PreviousAppliedFilterTypeEnum.FURNISHING_STATUS
                        )
                    )
                }
            } else if (it.furnishingStatus == FurnishingStatus.UNFURNISHED.furnishingStatus) {
                if (hasFurnishingStatus(aggregations, it.furnishingStatus)) {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s", getString(
                                    FurnishingStatus.UNFURNISHED.displayText
                                )
                            ), type = PreviousAppliedFilterTypeEnum.FURNISHING_STATUS
                        )
                    )
                }
            }

            // Maps the previous model's completion value to the term searched in the
            // completion-status buckets.
            val completionStatus = when (it.completionStatus) {
                "completed" -> "ready"
                "under-construction" -> "off_plan"
                else -> ""
            }

            // Completion-status chips appear only when both the current and the previous search
            // are for sale.
            if (viewModel.getPropertySearchQueryModel()?.purpose?.id == PurposeEnum.for_sale.id && it.purpose?.id == PurposeEnum.for_sale.id) {
                if (it.completionStatus == CompletionStatusEnum.READY.value) {
                    if (hasCompletionStatus(aggregations, completionStatus)) {
                        filters.add(
                            PreviousAppliedFilter(
                                filter = String.format(
                                    locale, "%s", getString(
                                        CompletionStatusEnum.READY.displayText
                                    )
                                ), type = PreviousAppliedFilterTypeEnum.COMPLETION_STATUS
                            )
                        )
                    }
                } else if (it.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                    if (hasCompletionStatus(aggregations, completionStatus)) {
                        filters.add(
                            PreviousAppliedFilter(
                                filter = String.format(
                                    locale, "%s", getString(
                                        CompletionStatusEnum.OFF_PLAN.displayText
                                    )
                                ), type = PreviousAppliedFilterTypeEnum.COMPLETION_STATUS
                            )
                        )
                    }
                }
            }

            // Maps the previous advanced filter key to the term searched in the advanced-filter
            // buckets. Unrecognized keys map to "none".
            val advancedFilter = when (it.advancedFilter) {
                "videoCount" -> "video_tours"
                "panoramaCount" -> "360_tours"
                "floorPlanID" -> "floor_plan"
                else -> "none"
            }

            // Inside this let, it is the advanced filter string, not the query model. The
            // positions 1, 2 and 0 are fixed per kind rather than list indices.
            it.advancedFilter?.let {
                if (hasAdvancedFilter(aggregations, advancedFilter)) {
                    when (it) {
                        "videoCount" -> filters.add(
                            PreviousAppliedFilter(
                                filter = String.format(
                                    locale, "%s %s", getString(R.string.STR_WITH), getString(
                                        AdvancedFilterEnum.VIDEOS.value
                                    )
                                ), type = PreviousAppliedFilterTypeEnum.ADVANCED_FILTER, position = 1
                            )
                        )
                        "panoramaCount" -> filters.add(
                            PreviousAppliedFilter(
                                filter = String.format(
                                    locale, "%s %s", getString(R.string.STR_WITH), getString(
                                        AdvancedFilterEnum.VIRTUAL_TOURS.value
                                    )

                                ), type = PreviousAppliedFilterTypeEnum.ADVANCED_FILTER, position = 2
                            )
                        )

                        "floorPlanID" -> filters.add(
                            PreviousAppliedFilter(
                                filter = String.format(
                                    locale, "%s %s", getString(R.string.STR_WITH), getString(
                                        AdvancedFilterEnum.FLOOR_PLANS.value
                                    )
                                ), type = PreviousAppliedFilterTypeEnum.ADVANCED_FILTER, position = 0
                            )
                        )
                    }
                }
            }
            // Keywords are added without any aggregation check. Each keyword's index is kept so
            // updateSearchQueryModel can copy that keyword back.
            it.keywords?.forEachIndexed { index, keyword ->
                filters.add(
                    PreviousAppliedFilter(
                        filter = keyword,
                        type = PreviousAppliedFilterTypeEnum.KEYWORDS,
                        position = index
                    )
                )
            }
        }

        // The return stops updateBottomSheetView from running twice, since the fallback calls it
        // itself.
        if (filters.isEmpty()) {
            createFiltersFallback()
            return
        }

        updateBottomSheetView()
    }

    /**
     * Builds the filters from the previous search without checking them against the aggregations.
     * Used when none of the previous filters matched the aggregations.
     */
    private fun createFiltersFallback() {
        // Builds the same chips as createFilters, with the same text rules, but skips every
        // aggregation check.
        val currentLanguage = viewModel.languageConfigurationUtils.getLanguageEnum()
        val languageString = viewModel.preferenceHandler.language
        val locale = Locale(languageString)
        // When the fragment has no context, no chips are added, but updateBottomSheetView still
        // runs after this block.
        context?.let { context ->

            previousSearchQueryModel?.let {
                if (it.isTrucheckEnabled) {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = context.getString(R.string.STR_TRU_CHECK),
                            type = PreviousAppliedFilterTypeEnum.TRU_CHECK
                        )
                    )
                }
            }
            // As in createFilters, the run branch is taken only when the previous property type is
            // null.
            previousSearchQueryModel?.propertyType?.let { propertyType ->
                if (propertyType.typeId != PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
                    filters.add(
                        PreviousAppliedFilter(
                            propertyType.getTitle(currentLanguage),
                            type = PreviousAppliedFilterTypeEnum.PROPERTY_TYPE
                        )
                    )
                }
            } ?: run {
                if (previousSearchQueryModel?.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(context)){
                    filters.add(
                        PreviousAppliedFilter(
                            filter = getResources().getString(R.string.STR_COMMERCIAL),
                            type = PreviousAppliedFilterTypeEnum.PROPERTY_TYPE
                        )
                    )
                }
            }

            // Same rent conditions as createFilters, with no check of the frequency against the
            // aggregations.
            val isPurposeToRent = previousSearchQueryModel?.purpose?.id == PurposeEnum.to_rent.id
            val currentPurposeIsToRent = viewModel.getPropertySearchQueryModel()?.purpose?.id == PurposeEnum.to_rent.id
            if (isPurposeToRent && currentPurposeIsToRent && selectedFrequency != 0) {
                filters.add(
                    PreviousAppliedFilter(
                        filter = context.getString(selectedFrequency),
                        type = PreviousAppliedFilterTypeEnum.RENTAL_FREQUENCY
                    )
                )
            }

            // Same guards as createFilters: the purposes must share a slug, and the bounds must
            // not both be 0.
            if (previousSearchQueryModel?.purpose?.slug == viewModel.getPropertySearchQueryModel()?.purpose?.slug &&
                !(previousSearchQueryModel?.priceMin == 0L && previousSearchQueryModel?.priceMax == 0L)) {
                var priceMinSymbol = ConversionUtils.getConvertedPriceLabel(previousSearchQueryModel?.priceMin, viewModel.currencyRepository)

                // Nulls are replaced with 0 in local copies here, so the previous model itself is
                // left unchanged.
                val priceMin = previousSearchQueryModel?.priceMin ?: 0L
                var formattedValue = String.format(Locale.ENGLISH, "%.1f", getConvertedPrice(priceMin))
                var doubleValue = formattedValue.toDouble()
                if (doubleValue % 1 == 0.0) {
                    priceMinSymbol = String.format(locale, "%s%s", doubleValue.toInt(), viewModel.currencyRepository.getAmountSymbolByAmount(priceMin) ?: "")
                }

                var priceMaxSymbol = ConversionUtils.getConvertedPriceLabel(previousSearchQueryModel?.priceMax, viewModel.currencyRepository)

                val priceMax = previousSearchQueryModel?.priceMax ?: 0L
                formattedValue = String.format(Locale.ENGLISH, "%.1f", getConvertedPrice(priceMax))
                doubleValue = formattedValue.toDouble()
                if (doubleValue % 1 == 0.0) {
                    priceMaxSymbol = String.format(locale, "%s%s", doubleValue.toInt(), viewModel.currencyRepository.getAmountSymbolByAmount(priceMax) ?: "")
                }

                val currency = viewModel.currencyRepository.selectedCurrencyUnit.getCurrencyTitle(currentLanguage)

                // Same layout as the main path. Left to right puts the currency first and right to
                // left puts the amount first, and equal bounds collapse into one value.
                if(previousSearchQueryModel?.priceMin == previousSearchQueryModel?.priceMax){
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s %s", if (getResources().getBoolean(R.bool.is_right_to_left)){priceMinSymbol}else{currency}, if (getResources().getBoolean(R.bool.is_right_to_left)){currency}else{priceMinSymbol}
                            ),
                            type = PreviousAppliedFilterTypeEnum.PRICE
                        )
                    )
                }else{
                    // In a range, a minimum of 0 shows only its bare label. A maximum of 0 shows
                    // the STR_ANY text.
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale,
                                "%s - %s",
                                if (previousSearchQueryModel?.priceMin != 0L){String.format(
                                  locale,   "%s %s", if (getResources().getBoolean(R.bool.is_right_to_left)){priceMinSymbol}else{currency}, if (getResources().getBoolean(R.bool.is_right_to_left)){currency}else{priceMinSymbol}
                                )}else{priceMinSymbol},
                                if (previousSearchQueryModel?.priceMax == 0L) context.getString(R.string.STR_ANY) else String.format(
                                    locale, "%s %s", if (getResources().getBoolean(R.bool.is_right_to_left)){priceMaxSymbol}else{currency}, if (getResources().getBoolean(R.bool.is_right_to_left)){currency}else{priceMaxSymbol}
                                )
                            ),
                            type = PreviousAppliedFilterTypeEnum.PRICE
                        )
                    )
                }
            }

            // Every previous bed value becomes a chip, with "0" shown as Studio. The position
            // stays the index in the previous list.
            previousSearchQueryModel?.beds?.forEachIndexed { index, bed ->
                if (bed == "0") {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = context.getString(R.string.STR_STUDIO),
                            type = PreviousAppliedFilterTypeEnum.BEDS,
                            position = index
                        )
                    )
                } else {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s %s", bed, if (bed == "1") context.getString(R.string.STR_TXT_BED).lowercase() else context.getString(
                                    R.string.STR_TXT_BEDS
                                ).lowercase()
                            ),
                            type = PreviousAppliedFilterTypeEnum.BEDS,
                            position = index
                        )
                    )
                }
            }

            // Every previous bath value becomes a chip with its index as position.
            previousSearchQueryModel?.baths?.forEachIndexed { index, bath ->
                filters.add(
                    PreviousAppliedFilter(
                        filter = String.format(
                            locale, "%s %s", bath, if (bath == "1") context.getString(R.string.STR_BATH).lowercase() else context.getString(
                                R.string.STR_BATHS
                            ).lowercase()
                        ),
                        type = PreviousAppliedFilterTypeEnum.BATHS,
                        position = index
                    )
                )
            }

            // The area is converted only to the user's default unit for display, since there is no
            // range check here.
            if (!(previousSearchQueryModel?.areaMin == 0.0 && previousSearchQueryModel?.areaMax == 0.0)) {
                var areaMin = ConversionUtils.convertArea(
                    viewModel.areaRepository.defaultSelectedAreaUnit,
                    previousSearchQueryModel?.areaMin
                ).toInt()
                var areaMax = ConversionUtils.convertArea(
                    viewModel.areaRepository.defaultSelectedAreaUnit,
                    previousSearchQueryModel?.areaMax
                ).toInt()
                val areaUnitTitle = viewModel.areaRepository.defaultSelectedAreaUnit.getAreaUnitTitle(false, currentLanguage)
                // Same text rules as createFilters: a single value for equal bounds, and "<min>
                // <unit> - Any" when the maximum is 0.
                if(previousSearchQueryModel?.areaMin == previousSearchQueryModel?.areaMax){
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s %s", ConversionUtils.getCommaFormattedNumber(
                                    areaMin
                                ), areaUnitTitle
                            ),
                            type = PreviousAppliedFilterTypeEnum.AREA
                        )
                    )
                }else{
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s - %s", if (previousSearchQueryModel?.areaMax == 0.0){String.format(
                                    locale, "%s %s", ConversionUtils.getCommaFormattedNumber(
                                        areaMin
                                    ), areaUnitTitle
                                )}else {ConversionUtils.getCommaFormattedNumber(areaMin)}, if (previousSearchQueryModel?.areaMax == 0.0) {
                                    context.getString(R.string.STR_ANY)
                                }else{String.format(locale, "%s %s", ConversionUtils.getCommaFormattedNumber(areaMax), areaUnitTitle)}
                            ),
                            type = PreviousAppliedFilterTypeEnum.AREA
                        )
                    )
                }
            }

            // Only the furnished and unfurnished values produce a chip.
            if (previousSearchQueryModel?.furnishingStatus == FurnishingStatus.FURNISHED.furnishingStatus) {
                filters.add(
                    PreviousAppliedFilter(
                        filter = String.format(
                            locale, "%s", getString(
                                FurnishingStatus.FURNISHED.displayText
                            )
                        ), type = PreviousAppliedFilterTypeEnum.FURNISHING_STATUS
                    )
                )

            } else if (previousSearchQueryModel?.furnishingStatus == FurnishingStatus.UNFURNISHED.furnishingStatus) {
                filters.add(
                    PreviousAppliedFilter(
                        filter = String.format(
                            locale, "%s", getString(
                                FurnishingStatus.UNFURNISHED.displayText
                            )
                        ), type = PreviousAppliedFilterTypeEnum.FURNISHING_STATUS
                    )
                )
            }

            // Completion-status chips still need both the current and the previous search to be
            // for sale.
            if (viewModel.getPropertySearchQueryModel()?.purpose?.id == PurposeEnum.for_sale.id && previousSearchQueryModel?.purpose?.id == PurposeEnum.for_sale.id) {
                if (previousSearchQueryModel?.completionStatus == CompletionStatusEnum.READY.value) {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s", getString(
                                    CompletionStatusEnum.READY.displayText
                                )
                            ), type = PreviousAppliedFilterTypeEnum.COMPLETION_STATUS
                        )
                    )
                } else if (previousSearchQueryModel?.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                    filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s", getString(
                                    CompletionStatusEnum.OFF_PLAN.displayText
                                )
                            ), type = PreviousAppliedFilterTypeEnum.COMPLETION_STATUS
                        )
                    )
                }
            }

            // Only the three recognized advanced filter keys produce a chip, each with its fixed
            // position.
            previousSearchQueryModel?.let {
                when (it.advancedFilter) {
                    "videoCount" -> filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s %s", context.getString(R.string.STR_WITH), context.getString(
                                    AdvancedFilterEnum.VIDEOS.value
                                )
                            ), type = PreviousAppliedFilterTypeEnum.ADVANCED_FILTER, position = 1
                        )
                    )
                    "panoramaCount" -> filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s %s", context.getString(R.string.STR_WITH), context.getString(
                                    AdvancedFilterEnum.VIRTUAL_TOURS.value
                                )

                            ), type = PreviousAppliedFilterTypeEnum.ADVANCED_FILTER, position = 2
                        )
                    )

                    "floorPlanID" -> filters.add(
                        PreviousAppliedFilter(
                            filter = String.format(
                                locale, "%s %s", context.getString(R.string.STR_WITH), context.getString(
                                    AdvancedFilterEnum.FLOOR_PLANS.value
                                )
                            ), type = PreviousAppliedFilterTypeEnum.ADVANCED_FILTER, position = 0
                        )
                    )
                }

            }

            // Keywords are copied as chips in order, with their indices as positions.
            previousSearchQueryModel?.let {
                it.keywords?.forEachIndexed { index, keyword ->
                    filters.add(
                        PreviousAppliedFilter(
                            filter = keyword,
                            type = PreviousAppliedFilterTypeEnum.KEYWORDS,
                            position = index
                        )
                    )
                }
            }
        }

        updateBottomSheetView()
    }

    /**
     * Shows the built list. The adapter is told about an insert of the whole list starting at 0.
     */
    private fun updateBottomSheetView() {
        // This is the Material bottom sheet's container inside the dialog. Starting a delayed
        // transition on it animates the height change when the list replaces the shimmer, and with
        // no dialog the animation is skipped.
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let {
                TransitionManager.beginDelayedTransition(it)
            }
        // Needs initUi to have assigned shimmerView; otherwise this lateinit access throws.
        shimmerView.visibility = View.GONE
        rvPreviousAppliedFilters?.visibility = View.VISIBLE
        rvPreviousAppliedFilters?.adapter?.notifyItemRangeInserted(0, filters.size)
    }

    private fun addObservers() {
        // flowWithLifecycle collects only while the view lifecycle is at least CREATED and stops
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterModelForPreviousFiltersState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect {
                    // Any result other than ApiSuccess passes null aggregations. With null
                    // aggregations every has check passes, so all previous filters are shown.
                    createFilters((it as? ApiSuccess)?.data?.aggregations)
                }
        }
    }

    /**
     * Handles a back press or an outside tap. The close button calls onDismiss itself, because it
     * dismisses rather than cancels.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismiss()
    }

    /**
     * Copies the values of the active previous filters into the current [PropertySearchQueryModel].
     */
    private fun updateSearchQueryModel(activeFilters: List<PreviousAppliedFilter>?): PropertySearchQueryModel? {
        // Changes the model obtained from the view model and returns it. Fields with no active
        // chip keep their current values, except the frequency handled below.
        val currentSearchQueryModel = viewModel.getPropertySearchQueryModel()

        // With no active rent-frequency chip the current frequency is cleared. A null list makes
        // this condition false, so the frequency is left alone.
        if (activeFilters?.none { it.type == PreviousAppliedFilterTypeEnum.RENTAL_FREQUENCY } == true) {
            currentSearchQueryModel?.frequency = null
        }

        activeFilters?.forEach {
            when (it.type) {
                PreviousAppliedFilterTypeEnum.PURPOSE -> {
                    currentSearchQueryModel?.purpose = previousSearchQueryModel?.purpose
                }
                PreviousAppliedFilterTypeEnum.TRU_CHECK -> {
                    currentSearchQueryModel?.isTrucheckEnabled = previousSearchQueryModel?.isTrucheckEnabled ?: false
                    // Turning TruCheck on also forces the TruCheck sort order.
                    currentSearchQueryModel?.sort =
                        Configuration.TRUCHECK_SORT
                }
                PreviousAppliedFilterTypeEnum.PROPERTY_TYPE -> {
                   // The commercial chip is recognized only by its text. It sets the commercial
                   // parent id and clears any specific property type.
                   if(it.filter == getResources().getString(R.string.STR_COMMERCIAL)){
                       currentSearchQueryModel?.typeParentId = PropertyTypeEnum.COMMERCIAL.getTypeId(context)
                       currentSearchQueryModel?.propertyType = null
                   }else{
                       currentSearchQueryModel?.propertyType = previousSearchQueryModel?.propertyType
                       // The parent id is taken from the copied type. If that type or its parentId
                       // is null, the current parent id is kept, and 0 is used when that is null
                       // too.
                       currentSearchQueryModel?.typeParentId = currentSearchQueryModel?.propertyType?.parentId ?: (currentSearchQueryModel?.typeParentId ?: 0)
                   }
                }
                PreviousAppliedFilterTypeEnum.RENTAL_FREQUENCY -> {
                    currentSearchQueryModel?.frequency = previousSearchQueryModel?.frequency
                }
                // Both price bounds are copied together, including a 0 that means no bound on that
                // side.
                PreviousAppliedFilterTypeEnum.PRICE -> {
                    currentSearchQueryModel?.priceMin = previousSearchQueryModel?.priceMin
                    currentSearchQueryModel?.priceMax = previousSearchQueryModel?.priceMax
                }
                PreviousAppliedFilterTypeEnum.BEDS -> {
                    // A missing list is created first. Entries already in the current list stay,
                    // so a value present there gets appended again.
                    currentSearchQueryModel?.beds = currentSearchQueryModel?.beds ?: arrayListOf()
                    // position is the index recorded when the chip was built. It selects the same
                    // entry from the previous beds list.
                    currentSearchQueryModel?.beds?.add(previousSearchQueryModel?.beds?.get(it.position))
                }
                PreviousAppliedFilterTypeEnum.BATHS -> {
                    // Same as beds: an existing list is kept and the previous bath at the chip's
                    // position is appended.
                    currentSearchQueryModel?.baths = currentSearchQueryModel?.baths ?: arrayListOf()
                    currentSearchQueryModel?.baths?.add(previousSearchQueryModel?.baths?.get(it.position))

                }
                // Both area bounds are copied together. A null previous model yields 0.0 for each.
                PreviousAppliedFilterTypeEnum.AREA -> {
                    currentSearchQueryModel?.areaMin = previousSearchQueryModel?.areaMin ?: 0.0
                    currentSearchQueryModel?.areaMax = previousSearchQueryModel?.areaMax ?: 0.0
                }
                PreviousAppliedFilterTypeEnum.FURNISHING_STATUS -> {
                    currentSearchQueryModel?.furnishingStatus = previousSearchQueryModel?.furnishingStatus
                }
                PreviousAppliedFilterTypeEnum.COMPLETION_STATUS -> {
                    currentSearchQueryModel?.completionStatus = previousSearchQueryModel?.completionStatus
                }

                // Copies the whole previous advanced filter value. The chip's fixed position is
                // not used here.
                PreviousAppliedFilterTypeEnum.ADVANCED_FILTER -> {
                    currentSearchQueryModel?.advancedFilter = previousSearchQueryModel?.advancedFilter
                }
                PreviousAppliedFilterTypeEnum.KEYWORDS -> {
                    // Keywords are appended to any existing list, each picked by the index stored
                    // on its chip.
                    currentSearchQueryModel?.keywords = currentSearchQueryModel?.keywords ?: arrayListOf()
                    currentSearchQueryModel?.keywords?.add(previousSearchQueryModel?.keywords?.get(it.position))
                }
                else -> {}
            }
        }

        // Also forces the TruCheck sort when TruCheck was already on in the current search without
        // an active TruCheck chip.
        if (currentSearchQueryModel?.isTrucheckEnabled == true) {
            currentSearchQueryModel.sort =
                Configuration.TRUCHECK_SORT
        }

        return currentSearchQueryModel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class and theme to produce a BottomSheetDialog. The sheet
        // then opens fully expanded instead of peeking.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    // Divides by 1000 until the value drops below 1000.
    private fun getConvertedPrice(price: Long): Double {
        var adjustedValue = price.toDouble()

        // Example: 2,500,000 gives 2500, then 2.5. 1000 gives 1.0, while 999 and 0 come back
        // unchanged. Only the magnitude is kept; callers add the unit symbol through
        // getAmountSymbolByAmount.
        while (adjustedValue >= 1000) {
            adjustedValue /= 1000
        }

        return adjustedValue
    }
}
