/*
 * Shows a bottom sheet that names and saves a property search, and lists the search's active
 * filters as wrapped chips. onCreate reads the saved search, query model and rent frequency from
 * the arguments and copies them into the view model. initUi and addFilters then build the title
 * field and chip labels from that state. A valid save calls submitSaveSearch, which observes the
 * view model's request, maps each result to a message for dialogListener, and dismisses the sheet.
 * A null dialogListener drops every callback without error.
 */
package com.talrinia.browselisting.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.listing.ui.dialog.SaveSearchDialog
import com.talrinia.browselisting.viewmodel.SavedSearchedViewModelBase
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Status
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

class SaveSearchBottomSheet : BaseBottomSheetFragment<SavedSearchedViewModelBase, ViewDataBinding>() {

    companion object {
        /**
         * Argument key for the rent frequency, read as an Int in onCreate; it holds a string
         * resource id, and 0 means none was chosen.
         */
        const val SELECTED_FREQUENCY: String = "selected_frequency"
    }

    /**
     * Set by the host before showing the sheet; every call on it is a safe call, so a missing
     * listener gets no save, loading or observer events.
     */
    var dialogListener: SaveSearchBottomSheetListener? = null
    private var etSearchTitle: EditText? = null
    private var tvSearchTitle: TextView? = null
    private var tvError: TextView? = null

    private var tvSaveButton: TextView? = null
    private var tvCancelButton: TextView? = null
    private var llSaveSearchTitle: LinearLayout? = null
    private var rvFilters: RecyclerView? = null
    /**
     * Local copy of the query, used only to build chips; the view model gets its own copy from the
     * same argument.
     */
    private var propertySearchQueryModel: PropertySearchQueryModel? = null
    /**
     * Non-null only when an existing saved search was passed in; it decides whether the title
     * field gets focus on show and prefills the title views.
     */
    private var savedSearchInfo: SavedSearchInfo? = null
    /**
     * String resource id for the rent frequency chip, added only for rent searches; 0 skips the
     * chip.
     */
    private var selectedFrequency: Int = 0

    private var tvTitle: TextView? = null

    private var tvEditButton: TextView? = null

    override fun getViewModel(): Class<SavedSearchedViewModelBase> {
        return SavedSearchedViewModelBase::class.java
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    /**
     * Reused chip label list, cleared at the start of each addFilters run so labels are never
     * duplicated.
     */
    private val filters = ArrayList<String>()
    private var filtersAdapter: SaveSearchFilterChipAdapter? = null

    override fun getTheme(): Int {
        return R.style.expandingBottomSheetDialogFragmentTheme
    }

    override fun getLayoutRes(): Int {
        return R.layout.bottom_sheet_save_search
    }

    /**
     * Runs before onCreateDialog and onViewCreated, so savedSearchInfo and
     * propertySearchQueryModel are set before the show listener and initUi read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            savedSearchInfo = it.getParcelable("savedSearchInfo")
            // With a saved search, the view model is primed to update it: its name is copied, and
            // its id only when non-empty, so a blank id leaves any id the view model already
            // holds.
            if (savedSearchInfo != null) {
                viewModel.searchName = savedSearchInfo?.name
                if (!savedSearchInfo?.searchId.isNullOrEmpty()) {
                    viewModel.searchId = savedSearchInfo?.searchId
                }
            } else {
                viewModel.searchId = null
                viewModel.searchName = null
            }
            propertySearchQueryModel =
                    it.getParcelable("propertySearchQueryModel")
            viewModel.propertySearchQueryModel =
                    it.getParcelable("propertySearchQueryModel")
            selectedFrequency = it.getInt(SELECTED_FREQUENCY)
        }
    }

    /**
     * The show listener runs after the sheet's layout exists, so it can find the internal bottom
     * sheet frame and its behavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.talrinia.browselisting.R.id.design_bottom_sheet)
            bottomSheet?.let {
                // Only a new search gets focus and the keyboard at once; an existing one waits for
                // the user to tap edit.
                if (savedSearchInfo == null) {
                    etSearchTitle?.requestFocus()
                    Utils.showSoftKeyboard(activity, etSearchTitle)
                }
                // Expanding after a short delay lets the keyboard and layout settle first, so the
                // sheet opens fully rather than at its peek height.
                it.postDelayed({
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }, 200)
            }


        }

        return dialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
    }

    /**
     * Wires the views and builds the chips from state loaded in onCreate; the final lines always
     * show the editable field and hide the read-only title row, whatever the mode.
     */
    private fun initUi(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        etSearchTitle = view.findViewById(R.id.et_save_search_title)
        etSearchTitle?.setText(savedSearchInfo?.name)
        tvError = view.findViewById(R.id.tv_error)
        llSaveSearchTitle = view.findViewById(R.id.ll_save_search_title)
        tvSearchTitle = view.findViewById(R.id.tv_search_title)
        tvSearchTitle?.setText(savedSearchInfo?.name)
        tvEditButton = view.findViewById(R.id.tv_edit_button)
        // Edit swaps the read-only title row for the input, refills it with the saved name and
        // puts the cursor at its end; a null name puts it at 0.
        tvEditButton?.setOnClickListener {
            llSaveSearchTitle?.visibility = View.GONE
            etSearchTitle?.let {
                it.visibility = View.VISIBLE
                it.isFocusableInTouchMode = true
                it.requestFocus()
                it.setText(savedSearchInfo?.name)
                it.setSelection(savedSearchInfo?.name?.length ?: 0)
                Utils.showSoftKeyboard(activity, etSearchTitle)
            }
        }
        rvFilters = view.findViewById(R.id.rv_filters)
        // Flexbox in row direction with wrapping lets chips of any width flow onto as many lines
        // as needed.
        rvFilters?.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        addFilters()
        tvSaveButton = view.findViewById(R.id.tv_save_btn)
        tvSaveButton?.setOnClickListener { v: View ->
            if (etSearchTitle?.text == null || etSearchTitle?.text!!.isBlank()) {
                // An empty error string marks the field in error without error text; the message
                // itself is tvError.
                etSearchTitle?.error = ""
                etSearchTitle?.setHintTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.save_search_hint_error_color
                    )
                )
                tvError?.visibility = View.VISIBLE
            } else {
                // Valid title: the error state and hint color are reset before the request starts,
                // so a failed earlier attempt leaves no error display.
                Utils.hideSoftKeyboard(etSearchTitle)
                etSearchTitle?.error = null
                this@SaveSearchBottomSheet.etSearchTitle?.setHintTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.save_search_hint_color
                    )
                )
                tvError?.visibility = View.GONE
                // The request starts first, then the listener gets the trimmed title; onSaveClick
                // does not wait for the server result.
                submitSaveSearch(v)
                dialogListener?.onSaveClick(etSearchTitle?.text?.trim()?.toString() ?: "")
            }
        }
        tvCancelButton = view.findViewById(R.id.tv_cancel_btn)
        // Cancel only dismisses; no request is made and no listener method is called.
        tvCancelButton?.setOnClickListener { this.dismiss() }
        tvTitle?.text = context?.getString(R.string.STR_SAVE_SEARCH)
        llSaveSearchTitle?.visibility = View.GONE
        etSearchTitle?.visibility = View.VISIBLE
        tvSaveButton?.text = context?.getString(R.string.STR_SAVE_SEARCH_SAVE)
    }

    /**
     * This function is use to submit save search
     *
     * @param v : View
     */
    private fun submitSaveSearch(v: View) {
        // Any exception here, including a null title field hitting the non-null assertion, is
        // logged through Logger and swallowed, so the sheet stays open with no listener callback.
        try {
            Utils.hideSoftKeyboard(v)
            // Touch outside can no longer close the sheet once a request is under way, so the
            // observer is not cut off by an accidental tap.
            dialog?.setCanceledOnTouchOutside(false)

            val id = viewModel.searchId ?: null
            // The trimmed title is stored in the view model before the request is built, and the
            // same value is passed back in onSavedSearchSuccess.
            viewModel.searchName = etSearchTitle?.text!!.trim().toString()

            val resultLiveData = viewModel.makeQueryAndprocessServerRequest(id)
            // Bound to the view lifecycle, so results arriving after the view is destroyed are not
            // delivered.
            resultLiveData.observe(viewLifecycleOwner) { event ->
                if (event.status == Status.LOADING) {
                    // LOADING only toggles the host's progress state; every later status ends the
                    // flow below.
                    dialogListener?.onApiLoading(true)
                } else {
                    dialogListener?.onApiLoading(false)
                    // Each known status code maps to its own message; any other code reads as
                    // success only when the save succeeded, else as a server error. The listener
                    // is told and the sheet closes in every non-loading case, whatever the code.
                    val message = when (event.statusCode) {
                        401 -> getString(R.string.str_unauthorised_saved_search)
                        404 -> getString(R.string.no_internet_connection_found)
                        409 -> getString(R.string.str_duplicate_saved_search)
                        412 -> getString(R.string.save_searches_maxlimit_error)
                        500 -> getString(R.string.STR_SERVER_ERROR)
                        else -> getString(if (event.status == Status.SUCCESS) R.string.str_saved_search_success else R.string.STR_SERVER_ERROR)
                    }

                    // The returned data is used only when it is a SavedSearchInfo; otherwise the
                    // one passed in arguments (possibly null) is reported. Example: a 409 reply
                    // gives the duplicate message, success false and the typed title.
                    dialogListener?.onSavedSearchSuccess(
                        event.data as? SavedSearchInfo ?: savedSearchInfo,
                        message,
                        event.status == Status.SUCCESS,
                        viewModel.searchName
                    )
                    this.dismiss()
                }
            }
            // The sheet is hidden, not dismissed, while the request runs, so its view lifecycle
            // and observer stay alive until dismiss is called on the result.
            dialog?.hide()
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
    }

    /**
     * On observer override here
     */
    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        super.onObserve(event, data)
        dialogListener?.notifyDialogObserver(event, 1, data as String?)
    }

    /**
     * Same forwarding with the caller's action code passed through unchanged.
     */
    override fun onObserve(event: ViewModelEventsEnum, action: Int, data: Any?) {
        super.onObserve(event, action, data)
        dialogListener?.notifyDialogObserver(event, action, data as String?)
    }

    /**
     * Function to add chips
     */
    private fun addFilters() {
        filters.clear()
        val languageEnum = viewModel.languageConfigurationUtils.getLanguageEnum()
        val locale = Locale(viewModel.preferenceHandler.language)
        context?.let { context ->
            propertySearchQueryModel.let { model ->

                model?.purpose?.let { purpose ->
                    PurposeEnum.getTitleFromSingleRefernce(
                        purpose.slug,
                        context
                    ).let { purposeTitle ->
                        filters.add(purposeTitle)
                    }
                }

                model?.locationList?.let { locationList ->
                    if (locationList.isNotEmpty()) {
                        // Several locations show the first title plus the count of the rest; three
                        // locations give "FirstTitle +2".
                        val locationTitle = if (locationList.size > 1) {
                            String.format(
                                locale,
                                "%s +%s",
                                locationList[0].getTitle(
                                    languageEnum.value
                                ),
                                (locationList.size - 1)
                            )
                        } else {
                            locationList[0].getTitle(
                                languageEnum.value
                            )
                        }
                        filters.add(locationTitle)
                    }
                }

                // Only the two recognized sort values add a chip; any other sort adds none. The
                // broker string is HTML, flattened to plain text for the chip.
                if (model?.sort == Configuration.TRUCHECK_SORT) {
                    filters.add(context.getString(R.string.STR_TRU_CHECK))
                } else if (model?.sort == Configuration.TRU_BROKER_SORT) {
                    filters.add(
                        HtmlCompat.fromHtml(
                            context.getString(R.string.tru_broker_str),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        ).toString()
                    )
                }

                // Without a specific property type, the parent type id picks a residential or
                // commercial chip, or none if it matches neither; a specific type shows its own
                // localized title instead.
                if (model?.propertyType == null) {
                    if (model?.typeParentId == PropertyTypeEnum.RESIDENTIAL.getTypeId(context)) {
                        filters.add(context.getString(R.string.STR_RESIDENTIAL))
                    } else if (model?.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(context)) {
                        filters.add(context.getString(R.string.STR_COMMERCIAL))
                    }
                } else {
                    model.propertyType?.let { propertyType ->
                        filters.add(propertyType.getTitle(languageEnum))
                    }
                }

                // The frequency chip applies only to rent searches; a frequency passed with any
                // other purpose is ignored.
                if (model?.purpose?.id == PurposeEnum.to_rent.id) {
                    if (selectedFrequency != 0) {
                        filters.add(context.getString(selectedFrequency))
                    }
                }

                // Null prices are not equal to 0L, so only an explicit zero counts as unset here;
                // the price chip is skipped only when both bounds are zero.
                val isMinZero = model?.priceMin == 0L
                val isMaxZero = model?.priceMax == 0L

                if (!(isMinZero && isMaxZero)) {
                    var minPriceLabel = ConversionUtils.getConvertedPriceLabel(
                        model?.priceMin,
                        viewModel.currencyRepository
                    )
                    // The price is scaled below 1000 and rounded to one decimal; if that is whole,
                    // the label becomes the integer plus the amount symbol. Example: 2,000,000
                    // gives 2.0, so "2" and its symbol; 1,500,000 gives 1.5 and keeps the
                    // converter's label.
                    val minPrice = getConvertedPrice(model?.priceMin ?: 0L)
                    val priceString = String.format(Locale.ENGLISH, "%.1f", minPrice)
                    val priceValue = priceString.toDouble()
                    if (priceValue % 1 == 0.0) {
                        val symbol = viewModel.currencyRepository.getAmountSymbolByAmount(model?.priceMin ?: 0L)
                        minPriceLabel =
                            String.format(locale, "%s%s", priceValue.toInt(), symbol ?: "")
                    }

                    var maxPriceLabel = ConversionUtils.getConvertedPriceLabel(
                        model?.priceMax,
                        viewModel.currencyRepository
                    )

                    val maxPrice = getConvertedPrice(model?.priceMax ?: 0L)
                    val priceMaxValue = String.format(Locale.ENGLISH, "%.1f", maxPrice)
                    val maxPriceValue = priceMaxValue.toDouble()
                    // Same whole-number check for the maximum; 1,999,999 scales to about 1.999999,
                    // rounds to "2.0" and so also shows as "2" with its symbol.
                    if (maxPriceValue % 1 == 0.0) {
                        val symbol = viewModel.currencyRepository.getAmountSymbolByAmount(model?.priceMax ?: 0L)
                        maxPriceLabel = String.format(locale, "%s%s", maxPriceValue.toInt(), symbol ?: "")
                    }

                    val fullCurrencyLabel =
                        viewModel.currencyRepository.selectedCurrencyUnit.getCurrencyTitle(languageEnum)
                    // Equal bounds make a single price with the currency title; right-to-left
                    // layouts put the amount first, others put the currency first.
                    if (model?.priceMin == model?.priceMax) {
                        val isRTL = resources.getBoolean(R.bool.is_right_to_left)
                        val priceTitle = String.format(
                            locale,
                            "%s %s",
                            if (isRTL) minPriceLabel else fullCurrencyLabel,
                            if (isRTL) fullCurrencyLabel else minPriceLabel
                        )
                        filters.add(priceTitle)
                    } else {
                        val isRTL = resources.getBoolean(R.bool.is_right_to_left)
                        // A zero minimum keeps its bare scaled label with no currency; a zero
                        // maximum becomes the "any" string. A 0 to 500,000 range thus reads as the
                        // minimum label, a dash, then the currency title and "500" with its
                        // symbol, order following the layout direction.
                        if (model?.priceMin != 0L) {
                            minPriceLabel = String.format(
                                locale,
                                "%s %s",
                                if (isRTL) minPriceLabel else fullCurrencyLabel,
                                if (isRTL) fullCurrencyLabel else minPriceLabel
                            )
                        }

                        if (model?.priceMax != 0L) {
                            maxPriceLabel = String.format(
                                locale,
                                "%s %s",
                                if (isRTL) maxPriceLabel else fullCurrencyLabel,
                                if (isRTL) fullCurrencyLabel else maxPriceLabel
                            )
                        } else {
                            maxPriceLabel = context.getString(R.string.STR_ANY)
                        }
                        val priceTitle = String.format(
                            locale,
                            "%s - %s",
                            minPriceLabel,
                            maxPriceLabel
                        )
                        filters.add(priceTitle)
                    }
                }

                // Beds and baths chips are skipped for commercial searches, judged by
                // isCommercialProperty on either the parent type or the specific type.
                model?.beds?.let { beds ->
                    if (!this.isCommercialProperty(model!!)) {
                        if (beds.isNotEmpty()) {
                            // A single "0" shows the studio string; a single "1" uses the singular
                            // word; any other single value uses the plural.
                            val bedsText = if (beds.size == 1) {
                                if (beds[0] == "0") {
                                    requireContext().getString(R.string.STR_STUDIO)
                                }else String.format(
                                    locale,
                                    "%s %s",
                                    beds.first(),
                                    if (beds.first() == "1") requireContext().getString(R.string.STR_TXT_BED) else requireContext().getString(
                                        R.string.STR_TXT_BEDS
                                    ),
                                )
                            } else {
                                // For several values each "0" becomes the studio string, and the
                                // word follows the last value only: ["0","1"] gives "Studio, 1"
                                // plus the singular, while ["1","2"] gives "1, 2" plus the plural.
                                String.format(
                                    locale,
                                    "%s %s",
                                    beds.joinToString(", ") { bed ->
                                        bed.takeIf { it != "0" } ?: context.getString(
                                            R.string.STR_STUDIO
                                        )
                                    },
                                    if (beds.last() == "1") requireContext().getString(R.string.STR_TXT_BED) else requireContext().getString(
                                        R.string.STR_TXT_BEDS
                                    ),
                                )
                            }

                            filters.add(bedsText)
                        }
                    }
                }

                model?.baths?.let { baths ->
                    if (!this.isCommercialProperty(model!!)) {
                        if (baths.isNotEmpty()) {
                            // The singular word is used only when the list is exactly ["1"];
                            // ["1","2"] gives "1, 2" plus the plural.
                            val bathText = String.format(
                                locale,
                                "%s %s",
                                baths.joinToString(
                                    separator = ", ",
                                ),
                                if (baths.size == 1 && baths.first() == "1") requireContext().getString(
                                    R.string.STR_BATH
                                ) else requireContext().getString(
                                    R.string.STR_BATHS
                                ),
                            )

                            filters.add(bathText)
                        }
                    }
                }
                // Skipped only when both bounds are exactly 0.0; the values are converted into the
                // user's default area unit before display.
                if (!(model?.areaMin == 0.0 && model?.areaMax == 0.0)) {
                    val areaUnit = viewModel.areaRepository.defaultSelectedAreaUnit
                    var areaMinLabel = ConversionUtils.convertArea(
                        areaUnit,
                        model?.areaMin
                    )
                    var areaMaxLabel = ConversionUtils.convertArea(
                        areaUnit,
                        model?.areaMax
                    )
                    val fullAreaUnitLabel =
                        viewModel.areaRepository.defaultSelectedAreaUnit.getAreaUnitTitle(
                            false,
                            languageEnum
                        )
                    // Equal bounds give one value with the unit title.
                    if (model?.areaMin == model?.areaMax) {
                        val area = String.format(
                            locale,
                            "%s %s",
                            areaMinLabel,
                            fullAreaUnitLabel
                        )
                        filters.add(area)
                    } else {
                        // With no maximum the minimum carries the unit and the maximum reads
                        // "any"; otherwise only the maximum carries it, so 500 to 1000 reads "500
                        // - 1000" followed by the unit title.
                        if (model?.areaMax == 0.0) {
                            areaMinLabel = String.format(
                                locale,
                                "%s %s",
                                areaMinLabel,
                                fullAreaUnitLabel
                            )
                        }

                        if (model?.areaMax != 0.0) {
                            areaMaxLabel = String.format(
                                locale,
                                "%s %s",
                                areaMaxLabel,
                                fullAreaUnitLabel
                            )
                        } else {
                            areaMaxLabel = context.getString(R.string.STR_ANY)
                        }

                        val area = String.format(
                            locale,
                            "%s - %s",
                            areaMinLabel,
                            areaMaxLabel
                        )
                        filters.add(area)
                    }
                }

                // Only the furnished and unfurnished values add a chip; any other status adds
                // nothing.
                model?.furnishingStatus?.let { furnishingStatus ->
                    if (furnishingStatus == FurnishingStatus.FURNISHED.furnishingStatus) {
                        val furnishedText = String.format(
                            locale, "%s", getString(FurnishingStatus.FURNISHED.displayText)
                        )
                        filters.add(furnishedText)
                    } else if (furnishingStatus == FurnishingStatus.UNFURNISHED.furnishingStatus) {
                        val unfurnishedText = String.format(
                            locale, "%s", getString(FurnishingStatus.UNFURNISHED.displayText)
                        )
                        filters.add(unfurnishedText)
                    }
                }

                // Completion status is shown only for sale searches, and only for the ready and
                // off-plan values.
                model?.completionStatus?.let { completionStatus ->
                    if (model?.purpose?.id == PurposeEnum.for_sale.id) {
                        if (completionStatus == CompletionStatusEnum.READY.value) {
                            val readyText = String.format(
                                locale,
                                "%s",
                                getString(CompletionStatusEnum.READY.displayText)
                            )
                            filters.add(readyText)
                        } else if (completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                            val offPlanText = String.format(
                                locale,
                                "%s",
                                getString(CompletionStatusEnum.OFF_PLAN.displayText)
                            )
                            filters.add(offPlanText)
                        }
                    }
                }

                // The three known keys each map to a label shown after the "with" string; any
                // other value leaves the let early and adds no chip.
                model?.advancedFilter?.let { advancedFilter ->
                    var filterText = ""
                    when (advancedFilter) {
                        "panoramaCount" -> {
                            filterText =
                                requireContext().getString(
                                    AdvancedFilterEnum.VIRTUAL_TOURS.value
                                )
                        }

                        "videoCount" -> {
                            filterText =
                                requireContext().getString(
                                    AdvancedFilterEnum.VIDEOS.value
                                )
                        }

                        "floorPlanID" -> {
                            filterText =
                                requireContext().getString(
                                    AdvancedFilterEnum.FLOOR_PLANS.value
                                )
                        }

                        // Unknown filters add no chip
                        else -> return@let
                    }
                    val advancedFilterValue = String.format(
                        locale,
                        "%s %s",
                        requireContext().getString(R.string.STR_WITH),
                        filterText
                    )
                    filters.add(advancedFilterValue)
                }


                // Several keywords show the first plus the count of the rest: ["pool", "gym",
                // "view"] gives "pool +2".
                model?.keywords?.let { keywords ->
                    if (keywords.isNotEmpty()) {
                        if (keywords.size > 1) {
                            val keywordString = String.format(
                                locale,
                                "%s +%s", keywords.first(), (keywords.size - 1).toString()
                            )
                            filters.add(keywordString)
                        } else {
                            filters.add(keywords.first())
                        }
                    }
                }


                // Agencies follow the keyword pattern, using the first agency's title plus the
                // count of the others.
                model?.agencyList?.let { agencyList ->
                    if (agencyList.isNotEmpty()) {
                        if (agencyList.size > 1) {
                            val agencyName = String.format(
                                locale,
                                "%s +%s", agencyList.first().title, (agencyList.size - 1).toString()
                            )
                            filters.add(agencyName)
                        } else {
                            filters.add(agencyList.first().title)
                        }
                    }
                }
            }
        }
        // A fresh adapter is built on every call over the shared list, replacing any earlier one.
        filtersAdapter = SaveSearchFilterChipAdapter(filters)
        rvFilters?.adapter = filtersAdapter
    }

    /**
     * Divides the price by 1000 until it is below 1000
     */
    private fun getConvertedPrice(price: Long): Double {
        var formattedPrice = price.toDouble()

        while (formattedPrice >= 1000) {
            formattedPrice /= 1000.0
        }

        return formattedPrice
    }

    /**
     * isCommercial check
     *
     * - check if parentType is commercial or propertyType is commercial
     */
    private fun isCommercialProperty(model: PropertySearchQueryModel): Boolean {
        val commercialId =
            PropertyTypeEnum.COMMERCIAL.typeId
        val isParentCommercial = model.typeParentId == commercialId
        val isPropertyTypeCommercial = model.propertyType?.typeId == commercialId

        return (isParentCommercial || isPropertyTypeCommercial)
    }

    /**
     * Adds the title callback to the save dialog's listener, so one host object can receive both
     * the title and the shared save result callbacks.
     */
    interface SaveSearchBottomSheetListener : SaveSearchDialog.SaveSearchDialogListener {
        fun onSaveClick(searchTitle: String)
    }
}
