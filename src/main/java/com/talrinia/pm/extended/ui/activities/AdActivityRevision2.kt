/*
 * Runs the add and edit property ad form on top of AdActivityBase. It binds views in initViews,
 * wires listeners in initListeners and copies each input into viewModel.adInfo, the model that
 * nearly every listener and upload step reads and writes. Leaving the area or price field can
 * start a price check, whose result recolours the price-check panel. Purpose, property type and
 * location changes show or hide the installment and plot-finder sections. Uploading runs a quota
 * check that may open an upgrade sheet, then image processing, then a new-ad or update call chosen
 * by whether adInfo has a propertyId.
 */
package com.talrinia.pm.extended.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talrinia.common.adapter.AreaSpinnerAdapter
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.Features
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.legion.QuotaResponseModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.model.legion.PlotFinderModelItem
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.setMaxLength
import com.talrinia.locations.interfaces.OnSelectCityBottomSheetCallback
import com.talrinia.locations.ui.activity.SelectCityBottomSheet
import com.talrinia.locations.ui.activity.extended.AddLocationActivityRevision2
import com.talrinia.locations.viewmodel.AddSelectCityViewModel
import com.talrinia.networking.models.PriceCheckModel
import com.talrinia.pm.R
import com.talrinia.pm.extended.services.PropertyUploadService
import com.talrinia.pm.extended.ui.adapters.PlotFinderAdapter
import com.talrinia.pm.extended.viewmodels.AddPropertyViewModelRevision2
import com.talrinia.pm.model.BottomSheetUpgradeModel
import com.talrinia.pm.ui.activity.AdActivityBase
import com.talrinia.pm.ui.dialog.AdUpgradeBottomSheetDialog
import com.talrinia.pm.ui.dialog.InputTextBottomSheet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The form screen for AddPropertyViewModelRevision2. Most overrides call super first and then add
 * their own views, logging or viewModel writes, so their effects depend on the base class running
 * first. The class is open, and the fragment-based open() launcher accepts a subclass.
 * logMapSelectionEvent, setUpAppBar and setDefaultCitySelection are the open hooks a subclass can
 * replace.
 */
open class AdActivityRevision2 : AdActivityBase<AddPropertyViewModelRevision2>() {

    /**
     * Holds the area text from the last blur that was logged. An event is logged only when the
     * current text differs from it. Because it starts as null, the first blur logs even an empty
     * field.
     */
    private var previousArea: String? = null
    /**
     * Holds the price text from the last blur that was logged, with the same rule as previousArea.
     * Blurring again without edits logs nothing.
     */
    private var previousPrice: String? = null
    private var toolbar: Toolbar? = null
    /**
     * Holds the last scroll fraction seen by the app bar offset listener. A callback with the same
     * fraction returns early, so the alpha, corner and status bar updates run only when the
     * fraction changes.
     */
    var previousScroll = 0F
    private var appBarLayout: AppBarLayout? = null
    var layoutCollapsingToolbar: CollapsingToolbarLayout? = null

    /**
     * Assigned at the end of initViews and used only by the shared overlay tap listener. It must
     * be assigned before any overlay is tapped, or the lateinit access throws.
     */
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    var tvSelectedCity: TextView? = null
    var viewCity: LinearLayout? = null
    var viewCityArrow: View? = null
    var etAdvanceAmount: AppCompatEditText? = null
    var tvAdvanceAmount: AppCompatTextView? = null
    var etMonthlyInstallment: AppCompatEditText? = null
    var tvMonthlyInstallment: AppCompatTextView? = null
    var etRemainingInstallments: AppCompatEditText? = null
    var tvRemainingInstallments: AppCompatTextView? = null
    var swActionInstallments: SwitchMaterial? = null
    var swActionPossession: SwitchMaterial? = null
    var viewInstallments: View? = null
    var viewPossession: View? = null
    var containerInstallmentViews: LinearLayout? = null
    private var atvPlotNumber: AutoCompleteTextView? = null
    var viewPlotFinder: View? = null
    private var plotFinderAdapter: PlotFinderAdapter? = null

    var viewPriceCheck: RelativeLayout? = null
    var ivPriceCheck: ImageView? = null
    var pbPriceCheck: ProgressBar? = null
    var tvPriceCheckHeading: TextView? = null
    var tvPriceCheckMessage: TextView? = null
    var tvPriceCheck: TextView? = null
    var tvPriceError: TextView? = null
    var tvCurrencyUnit: TextView? = null
    var llMessageContainer: LinearLayout? = null

    var viewAdTypesOverlay: View? = null
    var viewAdCityOverlay: View? = null
    var viewAdLocationOverlay: View? = null

    /**
     * The three installment watchers are kept in fields so resetInstallmentsView can detach them
     * before clearing the fields and attach the same instances again afterwards.
     */
    var advanceAmountTextWatcher: TextWatcher? = null
    var monthlyAmountTextWatcher: TextWatcher? = null
    var remainingInstallmentTextWatcher: TextWatcher? = null

    /**
     * Rebuilt in proceedForZoneFactorCall each time the quota response qualifies for the upgrade
     * sheet, and handed to that sheet.
     */
    var bottomSheetUpgradeModel: BottomSheetUpgradeModel? = null

    /**
     * Passed to the city bottom sheet in openCityActivity. onActivityResult does not handle it.
     */
    private val REQUEST_CODE_SELECT_CITY = 303

    override fun getLayoutRes(): Int {
        return R.layout.activity_ad_revision1
    }

    override fun getViewModel(): Class<AddPropertyViewModelRevision2> {
        return AddPropertyViewModelRevision2::class.java
    }

    /**
     * Pushes a loaded ad into the form after the base class handles it. The map preview opens only
     * when location is set and both coordinates are strictly positive, so a coordinate of 0 or any
     * negative value keeps it closed. When no selectedCity with a cityId exists yet, the city is
     * looked up by the location's localized title and filled in later. Installment and possession
     * values apply only to sale ads. Other purposes clear them in the UI and on the passed adInfo.
     */
    override fun setAdInfo(adInfo: AdInfo?) {
        super.setAdInfo(adInfo)
        if (adInfo != null && adInfo.location != null && adInfo.adLatitude > 0 && adInfo.adLongitude > 0) {
            showHideLocationMapView(true)
        }
        adInfo?.location?.apply {
            val cityTitle = getCityTitle(viewModel.getSelectedLanguage())
            cityTitle?.let {
                tvSelectedCity?.text = it
            }
            // The lookup is asynchronous. Its observer writes the cast LocationInfo into
            // viewModel.adInfo.selectedCity, not into the adInfo argument, and does nothing while
            // viewModel.adInfo is null.
            if (adInfo.selectedCity == null || adInfo.selectedCity!!.cityId == null) {
                viewModel.getLocationRepository()?.getCityAsync(this@AdActivityRevision2,
                    cityTitle)?.observe(this@AdActivityRevision2, Observer<Any?> {
                    it?.apply {
                        if (viewModel.adInfo != null) {
                            viewModel.adInfo?.selectedCity = this as LocationInfo
                        }
                    }
                })
            }
        }

        // A stored plot number of "0" is shown as an empty field. Any other value, including null,
        // goes straight to setText.
        if ("0" == adInfo?.plotNumber) {
            atvPlotNumber?.setText("")
        } else {
            atvPlotNumber?.setText(adInfo?.plotNumber)
        }

        // isForSale is true only when purposeId equals the for-sale id. A null purposeId or any
        // other purpose takes the clearing branch below.
        var isForSale = false
        adInfo?.purposeId?.apply {
            if (PurposeEnum.for_sale.id == this) {
                isForSale = true
            }
        }

        if (isForSale && adInfo != null) {
            // setText here fires the installment text watchers once initListeners has attached
            // them, and they write the parsed amounts back into viewModel.adInfo.
            swActionInstallments?.isChecked = adInfo.installmentPlan
            // A zero amount leaves the field as it was instead of writing "0". The same holds for
            // the monthly amount and the remaining installments.
            if (adInfo.advanceAmount != 0) {
                etAdvanceAmount?.setText(adInfo.advanceAmount.toString())
            }

            if (adInfo.monthlyAmount != 0) {
                etMonthlyInstallment?.setText(adInfo.monthlyAmount.toString())
            }

            if (adInfo.remainingInstallments != 0) {
                etRemainingInstallments?.setText(adInfo.remainingInstallments.toString())
            }

            swActionPossession?.isChecked = adInfo.isPossessionAvailable
        } else {
            // Unchecking the switch fires its listener only when it was checked before. That
            // listener also hides the installment container and runs resetInstallmentsView.
            swActionInstallments?.isChecked = false
            etAdvanceAmount?.setText(null)
            etMonthlyInstallment?.setText(null)
            etRemainingInstallments?.setText(null)
            swActionPossession?.isChecked = false
            adInfo?.installmentPlan = false
            adInfo?.isPossessionAvailable = false
        }
    }

    /**
     * Binds this form's views after the base binds its own. spinnerAreaUnit, tvPriceInWords,
     * viewAdPurposeOverlay and containerBottomView are assigned here but not declared in this
     * class. findViewById gives null for an id missing from the layout, and most later code uses
     * safe calls, so such a field simply does nothing.
     */
    override fun initViews() {
        super.initViews()
        appBarLayout = findViewById(R.id.view_toolbar)
        layoutCollapsingToolbar = appBarLayout?.findViewById(R.id.toolbar_layout)
        toolbar = appBarLayout?.findViewById(R.id.toolbar)

        spinnerAreaUnit = findViewById(R.id.spinner_area_unit)
        tvPriceInWords = findViewById(R.id.tv_amount_in_words)
        tvSelectedCity = findViewById(R.id.tv_section_city_title)
        // The city row is found inside the view_city container rather than across the whole
        // layout.
        viewCity = findViewById<ConstraintLayout?>(R.id.view_city)?.findViewById(R.id.container_city_title)
        viewCityArrow = findViewById(R.id.ic_arrow_city)

        atvPlotNumber = findViewById(R.id.atv_plot_number)
        viewPlotFinder = findViewById(R.id.view_plot_number)

        ivPriceCheck = findViewById(R.id.ic_price_check)
        // The default currency label is forced visible as soon as it is bound.
        tvCurrencyUnit = findViewById<TextView?>(R.id.tv_currency_unit_default)?.apply {
            visibility = View.VISIBLE
        }
        pbPriceCheck = findViewById(R.id.pb_price_check)
        tvPriceCheckHeading = findViewById(R.id.tv_section_price_check_heading)
        tvPriceCheckMessage = findViewById(R.id.tv_section_price_check_message)
        llMessageContainer = findViewById(R.id.container_message)
        tvPriceCheck = findViewById(R.id.tv_section_price_check)
        viewPriceCheck = findViewById(R.id.container_price_check)
        etAdvanceAmount = findViewById(R.id.et_section_advance_amount)
        tvAdvanceAmount = findViewById(R.id.tv_advance_amount_in_words)
        etMonthlyInstallment = findViewById(R.id.et_section_monthly_installment)
        tvMonthlyInstallment = findViewById(R.id.tv_monthly_installment_in_words)
        etRemainingInstallments = findViewById(R.id.et_section_remaining_installment)
        tvRemainingInstallments = findViewById(R.id.tv_remaining_installments_in_words)
        viewInstallments = findViewById(R.id.view_installments)
        viewPossession = findViewById(R.id.view_possession)
        swActionInstallments = findViewById(R.id.sw_section_installments)
        swActionPossession = findViewById(R.id.sw_section_possession)
        containerInstallmentViews = findViewById(R.id.container_installment_view)
        tvPriceError = findViewById(R.id.tv_error_view_price)
        viewAdPurposeOverlay = findViewById(R.id.view_overlay_purpose)
        viewAdTypesOverlay = findViewById(R.id.view_overlay_types)
        viewAdCityOverlay = findViewById(R.id.view_overlay_city)
        viewAdLocationOverlay = findViewById(R.id.view_overlay_location)
        containerBottomView = findViewById(R.id.container_bottom_view)

        customErrorSnackHelper = CustomErrorSnackHelper(findViewById<View>(R.id.ll_error_container),
            false, 3000L, false)
    }

    /**
     * Wires every input listener. setDefaultCitySelection and setPlotFinderUI run first, then the
     * area spinner adapter is installed. Selecting its initial unit can fire onItemSelected and so
     * start a price check. The installment text watchers are attached before the switch listeners,
     * so a later setText on those fields runs them.
     */
    override fun initListeners() {
        super.initListeners()

        setDefaultCitySelection()
        setPlotFinderUI()

        viewCity?.setOnClickListener {
            selectCity()
        }

        viewCityArrow?.setOnClickListener {
           selectCity()
        }

        // The area unit spinner is made visible before its adapter and selection listener are
        // installed.
        spinnerAreaUnit?.visibility = View.VISIBLE
        setAreaSpinnerAdapter()

        //Use this for handling shifting focus from area size field to other fields. means trigger price check.
        etAreaSize?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // A price check on blur needs three things: no upload in progress, the feature
                // flag on, and a non-empty area field. initiatePriceCheckToolRequest then checks
                // the other required fields itself.
                if (!isUploadRequest()) {
                    if (isPriceCheckFeatureEnabled) {
                        if (etAreaSize?.text != null && etAreaSize?.text!!.isNotEmpty())
                            initiatePriceCheckToolRequest()
                    }
                }

                // Area logging does not depend on the price-check conditions. On a changed value
                // it logs the area, an underscore and the unit title, for example "5_" followed by
                // the unit's titleLang1. A null title becomes the text null in the event.
                etAreaSize?.text?.let { field ->
                    if (field.toString() != previousArea) {
                        previousArea = etAreaSize?.text?.toString()
                        viewModel.adInfo?.areaUnitInfo?.titleLang1.let {
                            viewModel.logAreaEvent("${field}_$it")
                        }
                    }
                }
            }
        }

        // These are attached once. resetInstallmentsView later detaches and reattaches them
        // through the stored watcher fields.
        addAdvanceAmountInputChangeListener()
        addMonthlyInstallmentInputChangeListener()
        addRemainingInstallmentInputChangeListener()

        // Uses the same conditions as the area blur. With a non-empty price it also clears the
        // price error and shows the amount in words. Logging happens only when the text differs
        // from previousPrice.
        etPrice?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!isUploadRequest()) {
                    if (isPriceCheckFeatureEnabled) {
                        if (etPrice?.text != null && etPrice?.text!!.isNotEmpty()) {
                            initiatePriceCheckToolRequest()
                            removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_PRICE)
                            tvPriceInWords?.visibility = View.VISIBLE
                        }
                    }
                }

                etPrice?.text?.let { priceField ->
                    if (priceField.toString() != previousPrice) {
                        previousPrice = priceField.toString()
                        viewModel.logPriceEvent(priceField.toString())
                    }
                }
            }
        }


        // Each tap toggles the explanation between shown and gone and logs an info event. A green
        // result makes the panel non-clickable, and showHidePriceCheckProgress(false) makes it
        // clickable again.
        viewPriceCheck?.setOnClickListener {
            if (llMessageContainer?.visibility == View.VISIBLE)
                llMessageContainer?.visibility = View.GONE
            else
                llMessageContainer?.visibility = View.VISIBLE
            viewModel.logPriceCheckInfoEvent()
        }

        // Turning installments off hides the container and clears all three amount fields and
        // their model values. In both directions the three in-words labels are emptied and
        // installmentPlan follows the switch. resetInstallmentsView detaches the watchers before
        // clearing, so the emptied fields do not run validation.
        swActionInstallments?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                containerInstallmentViews?.visibility = View.VISIBLE
                viewModel.logInstallmentsAvailableEvent(FirebaseEventsEnums.CONTENT_INSTALLMENT_TOGGLE_ON)
            } else {
                containerInstallmentViews?.visibility = View.GONE
                resetInstallmentsView()
                viewModel.logInstallmentsAvailableEvent(FirebaseEventsEnums.CONTENT_INSTALLMENT_TOGGLE_OFF)
            }

            tvAdvanceAmount?.text = ""
            tvMonthlyInstallment?.text = ""
            tvRemainingInstallments?.text = ""
            viewModel.adInfo?.installmentPlan = isChecked
        }

        // Possession availability follows the switch directly, and each change logs an on or off
        // event.
        swActionPossession?.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.adInfo?.isPossessionAvailable = isChecked
            if (isChecked)
                viewModel.logPossessionAvailableEvent(FirebaseEventsEnums.CONTENT_POSESSION_TOGGLE_ON)
            else
                viewModel.logPossessionAvailableEvent(FirebaseEventsEnums.CONTENT_POSESSION_TOGGLE_OFF)
        }

        // The double-tap guard stops quick repeated taps from opening the location screen twice.
        groupLocationMap?.setOnClickListener {
            if (!doubleClickedTooEarly())
                openLocationActivity(true)
        }

        // Runs on every edit. Non-empty text shows the amount in words and hides the price error.
        // Empty text hides the words label.
        etPrice?.afterTextChanged { priceField ->
            if (priceField.isNotEmpty()) {
                tvPriceInWords?.visibility = View.VISIBLE
                tvPriceError?.visibility = View.GONE
            } else
                tvPriceInWords?.visibility = View.GONE
        }

        // Leaving each installment field logs its own event. No value is read here because the
        // text watchers already store it.
        etAdvanceAmount?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.logAdvanceAmountEvent()
            }
        }

        etMonthlyInstallment?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.logMonthlyInstallmentEvent()
            }
        }

        etRemainingInstallments?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.logRemainingInstallmentsEvent()
            }
        }

        // Runs on both gaining and losing focus. The number is logged, all inputs are copied into
        // adInfo and the whole ad is validated, so errors can appear on other fields too.
        mobileInputField?.setFocusChangeListener { hasFocus ->
            mobileInputField?.text?.let { viewModel.logMobileNumberEvent(it) }

            readInputFromUI()
            validateAdInfo()
        }

        phoneInputField?.setFocusChangeListener { hasFocus ->
            phoneInputField?.text?.let { viewModel.logPhoneNumberEvent(it) }

            readInputFromUI()
            validateAdInfo()
        }
    }

    /**
     * Shared by the city row and its arrow. The double-tap guard prevents two bottom sheets from
     * opening, and the tap is logged only when the sheet opens.
     */
    private fun selectCity() {
        if (!doubleClickedTooEarly()) {
            openCityActivity(null)
            viewModel.logCityTapEvent()
        }
    }

    override fun populateViews() {
        super.populateViews()

        // The description is not edited inline; a tap opens a bottom sheet whose result is written
        // back to the description field.
        etAdDescription?.isFocusable = false
        etAdDescription?.setOnClickListener {
            InputTextBottomSheet(this, etAdDescription, AdActivityRevision2DescriptionListener(this)).show()
        }

        // Scroll movement lets a long description scroll inside the non-focusable field.
        etAdDescription?.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Adds holders for the installment and price error types to the base errorViewsMap, three
     * views each. The plain and _INVALID types of both advance amount and monthly installment
     * share the same views, so showing or clearing either type changes the same error label.
     */
    override fun initErrorViews() {
        super.initErrorViews()

        errorViewsMap[AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT] = ErrorViewsHolder(
            findViewById(R.id.cb_section_advance_amount),
            findViewById(R.id.et_section_advance_amount),
            findViewById(R.id.tv_error_view_advance_amount)
        )

        errorViewsMap[AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT_INVALID] = ErrorViewsHolder(
            findViewById(R.id.cb_section_advance_amount),
            findViewById(R.id.et_section_advance_amount),
            findViewById(R.id.tv_error_view_advance_amount)
        )

        errorViewsMap[AddPropertyErrorTypEnum.ERROR_MONTHLY_INSTALLMENT_AMOUNT] = ErrorViewsHolder(
            findViewById(R.id.cb_section_monthly_installment),
            findViewById(R.id.et_section_monthly_installment),
            findViewById(R.id.tv_error_view_monthly_installment)
        )

        errorViewsMap[AddPropertyErrorTypEnum.ERROR_MONTHLY_INSTALLMENT_AMOUNT_INVALID] = ErrorViewsHolder(
            findViewById(R.id.cb_section_monthly_installment),
            findViewById(R.id.et_section_monthly_installment),
            findViewById(R.id.tv_error_view_monthly_installment)
        )

        errorViewsMap[AddPropertyErrorTypEnum.ERROR_REMAINING_NUMBER_OF_INSTALLMENTS] = ErrorViewsHolder(
            findViewById(R.id.cb_section_remaining_installment),
            findViewById(R.id.et_section_remaining_installment),
            findViewById(R.id.tv_error_view_remaining_installment)
        )

        errorViewsMap[AddPropertyErrorTypEnum.ERROR_PRICE] = ErrorViewsHolder(
            findViewById(R.id.cb_section_title),
            findViewById(R.id.et_price),
            findViewById(R.id.tv_error_view_price)
        )
    }

    /**
     * After the base copies its inputs, this copies email, phone and mobile from their fields into
     * adInfo. The contact focus listeners call it before validateAdInfo.
     */
    override fun readInputFromUI() {
        super.readInputFromUI()

        viewModel.adInfo?.email = etEmail?.text?.toString()
        viewModel.adInfo?.phone = phoneInputField?.getText()
        viewModel.adInfo?.mobile = mobileInputField?.getText()
    }

    /**
     * Opens the city bottom sheet preset with the current selectedCity. Only the first entry of
     * "selected_cities" is used. For a new ad (no propertyId), picking a different city clears the
     * chosen location, closes the map preview and resets the price-check panel, while an edit
     * keeps its location. In every case the city is then saved as the user's choice, stored in
     * adInfo, the area unit default is recomputed, and the title is shown and logged.
     */
    fun openCityActivity(container: View?) {
        val bottomSheetListener = object : OnSelectCityBottomSheetCallback {
            override fun onDismissDialog() {
                Utils.hideSoftKeyboard(this@AdActivityRevision2)
            }

            override fun onCitySelected(data: Intent?) {
                data?.let {
                    val cities = it.getParcelableArrayListExtra<LocationInfo>("selected_cities")
                    cities?.let { data ->
                        val selectedCity = data[0]
                        // isCityChanged compares against the city held before the assignment
                        // below, so it must run before selectedCity is overwritten.
                        if (viewModel.isCityChanged(selectedCity)) {
                            if (viewModel.adInfo?.propertyId == null) {
                                tvLocationTitle?.text = resources.getString(R.string.lbl_add_property_select_location)
                                tvLocationTitleHeading?.visibility = View.GONE
                                showHideLocationMapView(false)
                                viewModel.adInfo?.location = null
                                showHidePriceCheckProgress(false)
                            }
                        }

                        viewModel.saveUserSelectedCity(selectedCity)

                        viewModel.adInfo?.selectedCity = selectedCity
                        updateAreaUnitSelection()
                        tvSelectedCity?.text = viewModel.adInfo?.selectedCity?.getCityTitle(viewModel.getSelectedLanguage())
                        viewModel.logCitySelectedEvent(
                            viewModel.adInfo?.selectedCity?.getCityTitle(viewModel.getSelectedLanguage()))
                    }
                }
            }

        }

        // The sheet comes from the extended locations package and also gets the request code and
        // the view model's crossCityModel.
        val selectCityBottomSheet: SelectCityBottomSheet<AddSelectCityViewModel> =
            com.talrinia.locations.ui.activity.extended.SelectCityBottomSheet(
                R.style.bottomSheetDialogFragmentTheme,
                viewModel.adInfo?.selectedCity,
                bottomSheetListener,
                true,
                REQUEST_CODE_SELECT_CITY,
                viewModel.crossCityModel
            )
        selectCityBottomSheet.show(supportFragmentManager, "SelectCityBottomSheet")
    }

    /**
     * After the base reset, this clears the errors of the three installment fields, including both
     * advance-amount types and both monthly-installment types.
     */
    override fun resetErrorViews() {
        super.resetErrorViews()

        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT_INVALID)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_MONTHLY_INSTALLMENT_AMOUNT_INVALID)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_MONTHLY_INSTALLMENT_AMOUNT)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_REMAINING_NUMBER_OF_INSTALLMENTS)
    }

    /**
     * Both cache calls go straight to the view model, and the new flag is passed on unchanged.
     */
    override fun getAdInfoModelFromCache(): AdInfo? {
        return viewModel.getAdInfoModelFromCache()
    }

    override fun resetAdInfoDataFromCache(new: Boolean) {
        viewModel.resetAdInfoModelInCache(new)
    }

    /**
     * After the base clears location, this hides the heading and the map preview and then restores
     * the user's saved city asynchronously. The isFinishing check skips the title update once the
     * activity is closing. Plot-finder visibility is recomputed last, so it is hidden whenever
     * adInfo.location is now null.
     */
    override fun resetLocationFields() {
        super.resetLocationFields()
        tvLocationTitleHeading?.visibility = View.GONE
        showHideLocationMapView(false)

        if (viewModel.getUserSelectedCity() != null) {
            viewModel.getUserSelectedCity()?.observe(this, Observer {
                it?.let {
                    viewModel.adInfo?.selectedCity = it as LocationInfo
                    if (!isFinishing) {
                        tvSelectedCity?.text = viewModel.adInfo?.selectedCity?.getCityTitle(viewModel.getSelectedLanguage())
                    }
                }
            })
        }

        showHidePlotFinderView(viewModel?.adInfo?.adTypeInfo)
    }

    /**
     * Order matters: the plot finder and common fields are cleared before resetLocationFields
     * recomputes plot-finder visibility from the cleared model.
     */
    override fun resetFilters() {
        super.resetFilters()

        resetPlotFinderView()
        resetAllCommonFields()
        resetLocationFields()
    }

    /**
     * Clears the plot number, both switches and the installment amounts in the UI and in adInfo,
     * then resets the cached model with false. Unchecking the installment switch may already have
     * run resetInstallmentsView through its listener, and the explicit call makes sure it runs.
     * Any exception is printed and not rethrown.
     */
    override fun resetAllCommonFields() {
        super.resetAllCommonFields()

        try {
            atvPlotNumber?.setText("")
            swActionInstallments?.isChecked = false
            swActionPossession?.isChecked = false

            containerInstallmentViews?.visibility = View.GONE
            resetInstallmentsView()

            // This sets plotNumber to an empty string, while resetPlotFinderView sets it to null.
            viewModel.adInfo?.plotNumber = ""
            viewModel.adInfo?.installmentPlan = false
            viewModel.adInfo?.isPossessionAvailable = false

            viewModel.resetAdInfoModelInCache(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * New ads are always reset. An edit is reset only when the check is for a draft, so a plain
     * edit keeps its loaded values.
     */
    override fun checkForEditOrDraft(isDraftCheck: Boolean) {
        if (!isEditProperty || (isDraftCheck)) {
            resetFilters()
        }
    }

    /**
     * Runs before any child sees the touch. On ACTION_DOWN, the focused EditText's on-screen
     * rectangle is compared with the raw screen coordinates. Clearing focus fires that field's
     * focus listeners, such as the area and price blur checks. super is always called, so the
     * touch still reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val visibleRect = Rect()
                focusedView.getGlobalVisibleRect(visibleRect)
                // a touch outside the focused field drops its focus and hides the keyboard
                if (!visibleRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The !! throws if the view model returns null.
     */
    override fun getAddLocationActivityClassName(): Class<out AddLocationActivityRevision2> {
        return viewModel.getAddLocationActivityClassName()!!
    }

    override fun getAddPropertyFeaturesActivityClass(): Class<out AddPropertyFeaturesActivityRevision2> {
        return viewModel.getFeatureActivityClassName()
    }

    override fun getAddImagesFragmentClass(): Fragment {
        return viewModel.getAddImagesFragmentClass()
    }

    override fun getPropertyUploadServiceClass(): Class<out PropertyUploadService> {
        return PropertyUploadService::class.java
    }

    override fun getCollapsedAppBarTitle(): CharSequence {
        return getString(R.string.lbl_ad_collapsed_toolbar_title)
    }

    override fun getExpandedAppBarTitle(): CharSequence {
        return getString(R.string.lbl_ad_expanded_toolbar_title)
    }

    /**
     * Besides the base loader, this also hides or shows the activity's own progress indicator. The
     * upload and quota flows use these two methods.
     */
    override fun hideLoader() {
        super.hideLoader()
        hideProgress()
    }

    override fun showLoader() {
        super.showLoader()
        showProgress()
    }

    /**
     * These steps use the toolbar, overlays and text fields bound in initViews. Edit mode shows
     * the overlays, and their tap listener is set for every mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        setUpAppBar()
        enableDisableEditPropertyMode(isEditProperty)
        setDisabledFieldsClickListeners()
        makeEditTextScrollable()
    }

    /**
     * Re-syncs both switches and the installment container from adInfo on every resume. If the
     * model says no installments while the switch was on, the switch listener fires and clears the
     * installment fields.
     */
    override fun onResume() {
        super.onResume()

        swActionInstallments?.isChecked = viewModel.adInfo?.installmentPlan ?: false
        swActionPossession?.isChecked = viewModel.adInfo?.isPossessionAvailable ?: false
        containerInstallmentViews?.visibility =
            if (viewModel.adInfo?.installmentPlan == true) View.VISIBLE else View.GONE
    }

    /**
     * The loader is posted on the main dispatcher, and then the quota LiveData is observed. Every
     * emission hides the loader first. The upgrade sheet opens only when the response has quota,
     * has a factor and needs no more than is available: quantity 2 with 3 available opens it,
     * while quantity 4 with 3 available uploads directly. Errors and no connection show a dialog
     * and clear the upload-request flag.
     */
    override fun proceedForZoneFactorCall() {
        lifecycleScope.launch(Dispatchers.Main) {
            showLoader()
        }

        (viewModel.getUserQuotaInfoLegion() as MutableLiveData<Resource<QuotaResponseModel>>?)?.observe(this, Observer {
            hideLoader()
            if (it.status == Status.SUCCESS) {
                val userQuotaInfoModel = it.data!!
                if (userQuotaInfoModel.hasQuota()
                    && userQuotaInfoModel.hasFactor()
                    && userQuotaInfoModel.quantity() <= userQuotaInfoModel.availableQuantity()) {
                    bottomSheetUpgradeModel = BottomSheetUpgradeModel()
                    bottomSheetUpgradeModel?.adInfo = viewModel.adInfo
                    bottomSheetUpgradeModel?.propertyPackage = -1
                    bottomSheetUpgradeModel?.consumedCredits = userQuotaInfoModel.quantity()
                    bottomSheetUpgradeModel?.title = resources.getString(R.string.zonefactor_lbl_upload_single_property)
                    bottomSheetUpgradeModel?.language = viewModel.preferenceHandler.language
                    bottomSheetUpgradeModel?.isZonefactorApplied = userQuotaInfoModel.hasFactor()
                    bottomSheetUpgradeModel?.quotaResponseModel = userQuotaInfoModel

                    AdUpgradeBottomSheetDialog(
                        this,
                        bottomSheetUpgradeModel, AdActivityRevision2ZoneFactorListener(this)
                    ).show()
                } else {
                    proceedToPropertyUpload()
                }
            } else if (it.status == Status.ERROR) {
                it.message?.let {
                    showErrorDialog(it)
                }
                setUploadRequest(false)
            } else if (it.status == Status.NO_INTERNET) {
                showErrorDialog(resources.getString(R.string.NO_INTERNET_CONNECTIVITY))
                setUploadRequest(false)
            }
        })
    }

    override fun getMonthlyAmount(): String? {
        return etMonthlyInstallment?.text?.toString()
    }

    override fun getAdvanceAmount(): String? {
        return etAdvanceAmount?.text?.toString()
    }

    /**
     * While the title has focus, the parent is told not to intercept touches, so the title scrolls
     * inside itself. On ACTION_SCROLL, interception is allowed again and the event is consumed. In
     * every other case false is returned, so the EditText handles the touch normally.
     */
    private fun makeEditTextScrollable() {
        etAdTitle?.movementMethod = ScrollingMovementMethod.getInstance()
        etAdTitle?.setOnTouchListener(View.OnTouchListener { v, event ->
            if (etAdTitle?.hasFocus() == true) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@OnTouchListener true
                    }
                }
            }
            false
        })
    }

    /**
     * One listener serves all four overlays. A tap shows the disabled-field message in the error
     * snack area instead of reaching the control underneath.
     */
    private fun setDisabledFieldsClickListeners() {
        val blankListener = View.OnClickListener {
            showSnackbar(customErrorSnackHelper, getString(R.string.lbl_ad_disable_field))
        }

        viewAdPurposeOverlay?.setOnClickListener(blankListener)
        viewAdTypesOverlay?.setOnClickListener(blankListener)
        viewAdCityOverlay?.setOnClickListener(blankListener)
        viewAdLocationOverlay?.setOnClickListener(blankListener)
    }

    /**
     * The overlays cover purpose, type, city and location only when isEdit is true, and null
     * counts as false. In edit mode the current feature groups are also handed to
     * saveCurrentAmenities.
     */
    override fun enableDisableEditPropertyMode(isEdit: Boolean?) {
        val editEnabled = isEdit == true
        viewAdPurposeOverlay?.visibility = if (editEnabled) View.VISIBLE else View.GONE
        viewAdTypesOverlay?.visibility = if (editEnabled) View.VISIBLE else View.GONE
        viewAdCityOverlay?.visibility = if (editEnabled) View.VISIBLE else View.GONE
        viewAdLocationOverlay?.visibility = if (editEnabled) View.VISIBLE else View.GONE

        if (isEdit == true)
            saveCurrentAmenities(viewModel.adInfo?.propertyFeaturesGroup)
    }

    /**
     * System bar backgrounds must be drawn and translucent status turned off for statusBarColor to
     * take effect. The app bar offset listener calls this on each fraction change.
     */
    private fun setStatusBarColor(colorResource: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(colorResource)
    }

    /**
     * true only swaps the icon for the spinner. false restores the neutral panel: grey icon and
     * text, info background, default message, heading and details hidden, and clickable. A
     * finished check therefore passes through this neutral state before updatePriceCheckView
     * colours it.
     */
    override fun showHidePriceCheckProgress(isShow: Boolean) {
        if (isShow) {
            ivPriceCheck?.visibility = View.GONE
            pbPriceCheck?.visibility = View.VISIBLE
        } else {
            ivPriceCheck?.visibility = View.VISIBLE
            ivPriceCheck?.setImageResource(R.drawable.ic_add_property_price_check)
            ivPriceCheck?.setColorFilter(getColorFromResource(R.color.color_txt_grey_indication), PorterDuff.Mode.SRC_IN)
            tvPriceCheck?.setTextColor(getColorFromResource(R.color.color_txt_grey_indication))
            viewPriceCheck?.backgroundTintList = ColorStateList.valueOf(
                getColorFromResource(R.color.color_bg_info_view))
            viewPriceCheck?.isClickable = true
            tvPriceCheckMessage?.text = resources.getString(R.string.lbl_ad_price_check_default_message)
            tvPriceCheckHeading?.visibility = View.GONE
            llMessageContainer?.visibility = View.GONE
            pbPriceCheck?.visibility = View.GONE
        }
    }

    /**
     * Resolves the color with the application context's theme rather than the activity's.
     */
    private fun getColorFromResource(colorId: Int) : Int {
        return resources.getColor(colorId, applicationContext.theme)
    }

    /**
     * A null type does nothing. Both branches pass false as the third argument to
     * showErrorOnViews.
     */
    private fun showErrorVisibility(errorType: AddPropertyErrorTypEnum?, show: Boolean) {
        if (show) {
            errorType?.let { showErrorOnViews(it, true, false) }
        } else {
            errorType?.let { showErrorOnViews(it, false, false) }
        }
    }

    /**
     * Only sale ads show the installment and possession rows. The amounts container also needs the
     * switch to be on. Hiding leaves the switch state and values in place.
     */
    private fun showHideInstallmentsUI(show: Boolean) {
        viewInstallments?.visibility = if (show) View.VISIBLE else View.GONE
        viewPossession?.visibility = if (show) View.VISIBLE else View.GONE
        containerInstallmentViews?.visibility =
            if (show && swActionInstallments?.isChecked == true) View.VISIBLE else View.GONE
    }

    /**
     * Each edit strips delimiters and stores the amount in adInfo as an Int. toInt() on the Long
     * keeps only the low 32 bits, so a value past Int range is not stored as typed. The view model
     * then checks the amount against the current price text and toggles the INVALID error. Empty
     * text stores 0. The words label hides when the value parses to 0, for example "" or "0", and
     * otherwise shows the amount in the default currency. The check runs only when this field
     * changes.
     */
    private fun addAdvanceAmountInputChangeListener() {
        advanceAmountTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val strAmount = StringUtils.getUnDelimeterString(s.toString())
                if (!strAmount.isNullOrEmpty()) {
                    val amount = ConversionUtils.stringToLong(strAmount).toInt()
                    viewModel.adInfo?.advanceAmount = amount

                    val strPrice = etPrice?.text?.toString()?:""
                    if (!viewModel.validateAdvanceAmountAgainstPrice(strAmount, strPrice)) {
                        showErrorVisibility(AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT_INVALID, true)
                    } else
                        showErrorVisibility(AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT_INVALID, false)

                } else
                    viewModel.adInfo?.advanceAmount = 0

                val doubleAmount = StringUtils.toDouble(strAmount, 0.0)
                if (doubleAmount == 0.00)
                    tvAdvanceAmount?.visibility = View.GONE
                else {
                    tvAdvanceAmount?.visibility = View.VISIBLE
                    tvAdvanceAmount?.text = viewModel.getFormattedPrice(doubleAmount, viewModel.getCurrencyInfoByBankCode(Configuration.DEFAULT_CURRENCY_CODE))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        etAdvanceAmount?.addTextChangedListener(advanceAmountTextWatcher)
    }

    /**
     * Stores the monthly amount the same way as the advance amount, with 0 for empty text. After
     * every edit, the view model's full installment validation fills a new list, and all the
     * errors it collects are shown.
     */
    private fun addMonthlyInstallmentInputChangeListener() {
        monthlyAmountTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val strAmount = StringUtils.getUnDelimeterString(s.toString())
                if (!strAmount.isNullOrEmpty()) {
                    val amount = ConversionUtils.stringToLong(strAmount).toInt()
                    viewModel.adInfo?.monthlyAmount = amount
                } else
                    viewModel.adInfo?.monthlyAmount = 0

                val doubleAmount = StringUtils.toDouble(strAmount, 0.0)
                if (doubleAmount == 0.00)
                    tvMonthlyInstallment?.visibility = View.GONE
                else {
                    tvMonthlyInstallment?.visibility = View.VISIBLE
                    tvMonthlyInstallment?.text = viewModel.getFormattedPrice(doubleAmount, viewModel.getCurrencyInfoByBankCode(Configuration.DEFAULT_CURRENCY_CODE))
                }

                val propertyErrorTypeEnums: ArrayList<AddPropertyErrorTypEnum> = ArrayList()
                viewModel.validateInstallmentsView(propertyErrorTypeEnums)
                showErrorOnViews(propertyErrorTypeEnums)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        etMonthlyInstallment?.addTextChangedListener(monthlyAmountTextWatcher)
    }

    /**
     * Empty text stores 0, hides the words label and shows the required error. Any non-empty text
     * clears that error, and text that is not a number is stored as 0. The label shows the
     * duration in words only for a non-zero count.
     */
    private fun addRemainingInstallmentInputChangeListener() {
        remainingInstallmentTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val strRemaining = StringUtils.getUnDelimeterString(s.toString())
                // Undelimited text that is not a plain integer or exceeds Int range, for example
                // "3000000000", counts as 0.
                val amount = strRemaining.toIntOrNull() ?: 0
                if (!strRemaining.isNullOrEmpty()) {
                    viewModel.adInfo?.remainingInstallments = amount
                    showErrorVisibility(AddPropertyErrorTypEnum.ERROR_REMAINING_NUMBER_OF_INSTALLMENTS, false)
                } else {
                    viewModel.adInfo?.remainingInstallments = 0
                    tvRemainingInstallments?.visibility = View.GONE
                    showErrorVisibility(AddPropertyErrorTypEnum.ERROR_REMAINING_NUMBER_OF_INSTALLMENTS, true)
                }

                if (strRemaining.isNotEmpty()) {
                    if (amount == 0)
                        tvRemainingInstallments?.visibility = View.GONE
                    else {
                        tvRemainingInstallments?.visibility = View.VISIBLE
                        tvRemainingInstallments?.text = viewModel.getDurationInWords(this@AdActivityRevision2,
                            amount)
                    }
                }

                // The watcher detaches itself before writing the undelimited text back, so the
                // setText does not call it again. It then moves the cursor to the end and
                // reattaches, so a typed delimiter simply disappears from the field.
                etRemainingInstallments?.removeTextChangedListener(this)
                etRemainingInstallments?.setText(strRemaining)
                etRemainingInstallments?.text?.length?.let {
                    etRemainingInstallments?.setSelection(it)
                }
                etRemainingInstallments?.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        etRemainingInstallments?.addTextChangedListener(remainingInstallmentTextWatcher)
    }

    /**
     * The watchers are detached before the fields are cleared. Otherwise the empty
     * remaining-installments text would show its required error and the monthly watcher would run
     * validation. After reattaching, the words labels are hidden, the three errors cleared and the
     * model amounts set to 0.
     */
    private fun resetInstallmentsView() {
        etAdvanceAmount?.removeTextChangedListener(advanceAmountTextWatcher)
        etMonthlyInstallment?.removeTextChangedListener(monthlyAmountTextWatcher)
        etRemainingInstallments?.removeTextChangedListener(remainingInstallmentTextWatcher)

        etAdvanceAmount?.setText("")
        etMonthlyInstallment?.setText("")
        etRemainingInstallments?.setText("")
        tvAdvanceAmount?.visibility = View.GONE
        tvMonthlyInstallment?.visibility = View.GONE
        tvRemainingInstallments?.visibility = View.GONE

        etAdvanceAmount?.addTextChangedListener(advanceAmountTextWatcher)
        etMonthlyInstallment?.addTextChangedListener(monthlyAmountTextWatcher)
        etRemainingInstallments?.addTextChangedListener(remainingInstallmentTextWatcher)

        showErrorVisibility(AddPropertyErrorTypEnum.ERROR_ADVANCE_AMOUNT, false)
        showErrorVisibility(AddPropertyErrorTypEnum.ERROR_MONTHLY_INSTALLMENT_AMOUNT, false)
        showErrorVisibility(AddPropertyErrorTypEnum.ERROR_REMAINING_NUMBER_OF_INSTALLMENTS, false)

        viewModel.adInfo?.advanceAmount = 0
        viewModel.adInfo?.monthlyAmount = 0
        viewModel.adInfo?.remainingInstallments = 0
    }

    /**
     * isSuccess is the image-processing result. If true, the ad is posted. LOADING shows the
     * loader, and anything else hides it. UPLOADED replaces the view model's adInfo, fills the
     * required fields and shows the success dialog. FAILED shows the message, saves a draft copy
     * and logs a failed post. If false, a failure is logged only when a response message exists, a
     * null or empty message is replaced by the image-processing error, and that message is shown.
     */
    private fun startPostNewAdApiCall(isSuccess: Boolean) {
        if (isSuccess) {
            viewModel.postAdLegion()?.observe(this, Observer { resourceAdInfo ->
                if (resourceAdInfo?.status == Status.LOADING) {
                    showLoader()
                } else {
                    hideLoader()
                    resourceAdInfo?.let { it ->
                        it.data?.let {
                            if (it.apiStatus?.value == ApiStatusEnum.UPLOADED.value) {
                                viewModel.setAdInfo(it)
                                populateRequiredFields(it)
                                postUploadSuccessDialog(it)
                            } else if (it.apiStatus?.value == ApiStatusEnum.FAILED.value) {
                                showErrorDialog(it.getResponseMessage())
                                viewModel.saveDraftFailedProperty(it)
                                logPostAdEvent(status = GADataLayerEnums.API_FAILED_RESPONSE.value)
                            }
                        }
                    }
                }
            })
        } else {
            hideLoader()
            if (viewModel.adInfo != null && viewModel.adInfo?.responseMessage != null)
                onPropertyUploadFailure()

            if (viewModel.adInfo?.responseMessage == null || viewModel.adInfo?.responseMessage?.isEmpty()!!)
                viewModel.adInfo?.responseMessage = resources.getString(R.string.lbl_ad_error_image_processing)
            showErrorDialog(viewModel.adInfo?.responseMessage?:"")
        }
    }

    /**
     * Shows the loader and then observes the update call. UPLOADED fills the fields and shows the
     * success dialog. FAILED only shows the response message, without the draft save or event that
     * a failed new post gets.
     */
    private fun postUpdateAdApi() {
        showLoader()

        viewModel.updateAdLegion().observe(this, Observer { it ->
            if (it.status == Status.LOADING) {
                showLoader()
            } else {
                hideLoader()
                it.data?.let {
                    if (it.apiStatus?.value == ApiStatusEnum.UPLOADED.value) {
                        populateRequiredFields(it)
                        postUploadSuccessDialog(it)
                    } else if (it.apiStatus?.value == ApiStatusEnum.FAILED.value)
                        showErrorDialog(it.getResponseMessage())
                }
            }
        })
    }

    /**
     * Update or new is decided once, before images are processed: a non-null propertyId means
     * update. On success, a new ad treats null data as a failed processing result. Any other
     * status, including null, hides the loader, and only edits also show a failure dialog here.
     */
    override fun proceedToPropertyUpload(override: Boolean?) {
        val isUpdateAdRequest = (viewModel.adInfo?.propertyId != null)
        viewModel.processPropertyImages()?.observe(this, Observer {
            when (it?.status) {
                Status.LOADING -> {
                    showLoader()
                }
                Status.SUCCESS -> {
                    if (isUpdateAdRequest) {
                        postUpdateAdApi()
                    } else {
                        startPostNewAdApiCall(it.data ?: false)
                    }
                }
                else -> {
                    if (isUpdateAdRequest) {
                        handleImageUploadFailureOnEdit()
                    }
                    hideLoader()
                }
            }
        })
    }

    /**
     * Logs a failure when a response message exists. Only an empty message is replaced with the
     * image-processing error, so a null message reaches the dialog as "Unknown error.", while ""
     * shows the image-processing text.
     */
    private fun handleImageUploadFailureOnEdit() {
        if (viewModel.adInfo != null && viewModel.adInfo!!.responseMessage != null)
            onPropertyUploadFailure()

        if (viewModel.adInfo?.responseMessage?.isEmpty() == true)
            viewModel.adInfo?.responseMessage = resources.getString(R.string.lbl_ad_error_image_processing)
        showErrorDialog(viewModel.adInfo?.responseMessage?: "Unknown error.")
    }

    /**
     * Both navigation overrides open the screen through super and then log it. The features event
     * is logged with two null arguments.
     */
    override fun openLocationActivity(isNewLocation: Boolean) {
        super.openLocationActivity(isNewLocation)
        viewModel.logSelectLocationEvent()
    }

    override fun openFeaturesSelectionActivity(features: ArrayList<Features>?, first: Int, second: Int, third: Int) {
        super.openFeaturesSelectionActivity(features, first, second, third)
        viewModel.logFeaturesScreenEvent(null, null)
    }

    /**
     * Returns whatever the base save returned. The outcome is logged either way, and only a
     * successful save triggers onDraftSavedSuccess.
     */
    override fun onUploadLater(view: View?): Boolean {
        val isDraftSaved = super.onUploadLater(view)
        if (isDraftSaved) {
            viewModel.logSaveAsDraftEvent(true)
            onDraftSavedSuccess()
        } else {
            viewModel.logSaveAsDraftEvent(false)
        }
        return isDraftSaved
    }

    /**
     * Feedback stats are updated only for new ads. Edits still log the successful post.
     */
    override fun onPropertyUploadSuccess() {
        if (!isEditProperty) {
            viewModel.setFeedbackStats()
        }

        logPostAdEvent(status = GADataLayerEnums.API_SUCCESS_RESPONSE.value)
    }

    /**
     * Logs the failed upload with purpose, source screen and listing fields. Unlike
     * logPostAdEvent, null fields are passed on as null, not as empty strings.
     */
    override fun onPropertyUploadFailure() {
        val purpose = PurposeEnum.getPurposeFromId(viewModel.adInfo?.purposeId).gaName
        viewModel.logPropertyUploadedEvent(
            purpose,
            if (isEditProperty) InteractedFromEnums.EDIT_PROPERTY.interactedFrom else InteractedFromEnums.ADD_PROPERTY.interactedFrom,
            viewModel.adInfo?.propertyType,
            viewModel.adInfo?.location?.locationId,
            viewModel.adInfo?.priceStr,
            viewModel.adInfo?.beds,
            viewModel.adInfo?.baths,
            viewModel.adInfo?.areaStr,
            "failure"
        )
    }

    override fun onFeaturesSelected() {
        val purpose = PurposeEnum.getPurposeFromId(viewModel.adInfo?.purposeId).gaName
        viewModel.logFeaturesAddedEvent(purpose, viewModel.adInfo?.propertyType)
    }

    /**
     * Area changes need no extra handling here because the area blur listener and the spinner do
     * the logging and price checks.
     */
    override fun onAreaChanged(area: String) {/*no-op*/}

    /**
     * The cursor is moved to the end of the price text and the words label is shown whenever the
     * field's text is non-null, even when it is empty.
     */
    override fun onPriceChanged(price: Double) {
        // A zero price is shown as the default currency and "0" instead of formatted text.
        val strPrice = if(price == 0.00) "${Configuration.DEFAULT_CURRENCY_CODE} 0" else viewModel.getFormattedPrice(price, viewModel.getCurrencyInfoByBankCode(Configuration.DEFAULT_CURRENCY_CODE))
        tvPriceInWords?.text = strPrice
        etPrice?.text?.length?.let {
            etPrice?.setSelection(it)
            tvPriceInWords?.visibility = View.VISIBLE
        }
    }

    /**
     * Bed and bath choices go to the base first. A null choice is not logged.
     */
    override fun onBedsSelected(beds: String?) {
        super.onBedsSelected(beds)
        beds?.let {
            viewModel.logBedsEvent(it)
        }
    }

    override fun onBathsSelected(baths: String?) {
        super.onBathsSelected(baths)
        baths?.let {
            viewModel.logBathsEvent(it)
        }
    }

    /**
     * A new property type can hide the plot finder and changes the default area unit, which
     * updateAreaUnitSelection applies to the spinner.
     */
    override fun onPropertyTypeChanged(type: PropertyTypeInfo?) {
        viewModel.logPropertyTypeChangeEvent(type?.titleLang1)
        showHidePlotFinderView(type)
        updateAreaUnitSelection()
    }

    /**
     * Rent uses the rent-price label and every other purpose uses the total-price label. The
     * installment and possession rows appear only for sale.
     */
    override fun onPurposeChanged(selectedPurpose: PurposeEnum) {
        super.onPurposeChanged(selectedPurpose)
        if (selectedPurpose.id == PurposeEnum.to_rent.id)
            tvPriceTitle?.text = resources.getString(R.string.lbl_add_property_rent_price)
        else
            tvPriceTitle?.text = resources.getString(R.string.lbl_add_property_total_price)

        showHideInstallmentsUI(selectedPurpose.id == PurposeEnum.for_sale.id)
        viewModel.logPurposeChangeEvent(selectedPurpose.value.gaName, viewModel.adInfo?.selectedCity?.cityTitleLang1)
    }

    override fun onResidenceTypeChanged(residenceType: ResidenceTypeEnum?) {
        residenceType?.value?.let {
            viewModel.logResidenceTypeChangeEvent(it)
        }
    }

    /**
     * The minimum-length errors clear once the text reaches 5 characters: "Flat" keeps the error
     * and "Flats" clears it. Shorter text never adds the error back here. Every edit copies the
     * text into titleLang1 or descriptionLang1.
     */
    override fun onTitleDescriptionTextChanged() {
        etAdTitle?.afterTextChanged {
            if (it.isNotEmpty() && it.length >= 5)
                removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_PROPERTY_TITLE_MIN)
            viewModel.adInfo?.titleLang1 = it
        }

        etAdDescription?.afterTextChanged {
            if (it.isNotEmpty() && it.length >= 5)
                removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_PROPERTY_DESCRIPTION_MIN)
            viewModel.adInfo?.descriptionLang1 = it
        }
    }

    /**
     * Sends the upload outcome with every nullable listing field replaced by an empty string, plus
     * the ad's status. The prefix parameter is not read.
     */
    private fun logPostAdEvent(prefix: String = "", status: String) {
        val purpose = PurposeEnum.getPurposeFromId(viewModel.adInfo?.purposeId).gaName
        viewModel.logPropertyUploadedEventRevision1(
            purpose,
            if (isEditProperty) InteractedFromEnums.EDIT_PROPERTY.interactedFrom else InteractedFromEnums.ADD_PROPERTY.interactedFrom,
            viewModel.adInfo?.propertyType ?: "",
            viewModel.adInfo?.location?.locationId ?: "",
            viewModel.adInfo?.priceStr ?: "",
            viewModel.adInfo?.beds ?: "",
            viewModel.adInfo?.baths ?: "",
            viewModel.adInfo?.areaStr ?: "",
            status,
            viewModel.adInfo?.status ?: ""
        )
    }

    /**
     * The !! throws if the view model returns null.
     */
    fun getQuotaPurchaseOrderingActivityClassName(): Class<*> {
        return viewModel.getQuotaPurchaseOrderingActivityClassName()!!
    }

    /**
     * The toolbar back button uses up navigation instead of onBackPressed.
     */
    override fun onBackButtonPressed(view: View) {
        onSupportNavigateUp()
    }

    /**
     * A not-active ad schedules a delayed close and also runs the default back. An edit with back
     * navigation disabled only schedules the delayed close. Every other case runs the default
     * back.
     */
    override fun onBackPressed() {
        if (viewModel.adInfo?.status != null && viewModel.adInfo?.status == PropertyStatusBaseHelper.PROPERTY_STATUS_NOT_ACTIVE) {
            val saveResult = false
            closeActivityWithDelay(ACTIVITY_CLOSE_DELAY, saveResult)
            super.onBackPressed()
        } else if (isDisableBackNavigation && isEditProperty) {
            val saveResult = false
            closeActivityWithDelay(ACTIVITY_CLOSE_DELAY, saveResult)
        } else
            super.onBackPressed()
    }

    override fun navigateToHome() {
        viewModel.openWithClearStack(this)
    }

    /**
     * Only RESULT_OK results are handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // location picked on the map
                300 -> {
                    // The picked location opens the map preview, clears the location error and
                    // recomputes plot-finder visibility. Its coordinates are stored in adInfo, and
                    // the plot number and selected plot are cleared.
                    data?.let {
                        val locationInfo = it.getParcelableExtra<LocationInfo>("selected_locations")
                        locationInfo?.let {
                            showHideLocationMapView(true)
                            removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_LOCATION)
                            showHidePlotFinderView(viewModel.adInfo?.adTypeInfo)
                            viewModel.adInfo?.adLatitude = locationInfo.getLatitude().toDouble()
                            viewModel.adInfo?.adLongitude = locationInfo.getLongitude().toDouble()
                            resetPlotFinderView()
                            logMapSelectionEvent()
                        }
                    }
                }
                // The form closes only when the shop returns CART_PAYMENT_SUCCESS_KEY as true. A
                // missing extra counts as false.
                REQUEST_CODE_OPEN_PURCHASE_QUOTA_CREDIT_SHOP -> {
                    data?.getBooleanExtra(AdActivityRevision2.CART_PAYMENT_SUCCESS_KEY, false)?.apply {
                        if(this)
                        this@AdActivityRevision2.onFinish(window.decorView); //close add/edit property
                    }
                }
            }
        }
    }

    /**
     * An empty hook that a subclass can override to log the map selection after a location is
     * picked.
     */
    open fun logMapSelectionEvent() {}

    /**
     * Sets light status bar icons and picks the collapsed title for edit or new mode. In
     * left-to-right layouts it uses the straight illustration. The background is a
     * GradientDrawable whose cornerRadii run top-left, top-right, bottom-right, bottom-left in x,y
     * pairs, so only the bottom-right corner is rounded, by _45sdp.
     */
    open fun setUpAppBar() {
        window.decorView.apply { systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }

        if (isEditProperty)
            layoutCollapsingToolbar?.title = getCollapsedAppBarEditTitle()
        else
            layoutCollapsingToolbar?.title = getCollapsedAppBarTitle()

        val ivIllustration = findViewById<ImageView>(R.id.iv_illustration)
        val tvSubHeading = findViewById<TextView>(R.id.tv_sub_heading)

        if (!Configuration.isRTL(viewModel.preferenceHandler))
            ivIllustration.setImageResource(R.drawable.ic_ad_toolbar_illustration_straight)

        val shapeDrawable = GradientDrawable().apply {
            setColor(resources?.getColor(R.color.bg_color_ad_chip_checked)!!)
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f, resources?.getDimension(R.dimen._45sdp)!!, resources?.getDimension(R.dimen._45sdp)!!, 0f, 0f
            )
        }

        layoutCollapsingToolbar?.background = shapeDrawable

        // scrollPercentage is |offset| / totalScrollRange: 0 when expanded and 1 when collapsed.
        // alphaFactor is 1 − 3 × max(0, p − 0.1), so p=0.1 gives 1 and p=0.3 gives 0.4. Above 0.5,
        // the illustration and subheading are set to 0 once.
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { view, offset ->
            val scrollPercentage = abs(offset).toFloat() / view?.totalScrollRange!!
            val alphaFactor = 1.0f - 3 * (scrollPercentage - .1f).coerceAtLeast(0f)

            if (previousScroll == scrollPercentage) return@OnOffsetChangedListener

            previousScroll = scrollPercentage

            if (scrollPercentage <= 0.5f)
                ivIllustration?.alpha = alphaFactor
            else if (ivIllustration?.alpha != 0f)
                ivIllustration?.alpha = 0f

            if (scrollPercentage <= 0.5f)
                tvSubHeading?.alpha = alphaFactor
            else if (tvSubHeading?.alpha != 0f)
                tvSubHeading?.alpha = 0f

            // While not fully collapsed, the corner is |dimension − p × 100| pixels, so a 90 px
            // dimension at p=0.3 gives 60. Fully collapsed means square corners, the collapsed
            // toolbar background and a white status bar.
            if (scrollPercentage < 1f) {
                val cornerSize = abs(resources.getDimension(R.dimen._45sdp) - (scrollPercentage * 100))
                val radius = floatArrayOf(0f, 0f, 0f, 0f, cornerSize, cornerSize, 0f, 0f)
                shapeDrawable.cornerRadii = radius
                toolbar?.setBackgroundColor(resources.getColor(R.color.bg_color_ad_chip_checked))
                setStatusBarColor(R.color.bg_color_ad_chip_checked)
            } else {
                shapeDrawable.cornerRadius = 0f
                toolbar?.background = resources?.getDrawable(R.drawable.bg_ad_toolbar_collapsed)
                setStatusBarColor(R.color.white)
            }

            layoutCollapsingToolbar?.background = shapeDrawable
        })
    }

    /**
     * Requires at least one line break in the expanded title, because parts[1] is read. The first
     * line keeps full size. Everything from the second line to the end gets 0.56 size and the
     * small text colour. maxLines is one more than the number of lines.
     */
    override fun setupAppBarTitle(): CharSequence {
        val title = getExpandedAppBarTitle()
        val parts = title.split("\n")
        val spannableTitle = SpannableString(title)

        layoutCollapsingToolbar?.maxLines = parts.size + 1

        spannableTitle.setSpan(RelativeSizeSpan(1.0f), 0, parts[0].length, 0)

        val secondLineStart = title.indexOf(parts[1])
        spannableTitle.setSpan(RelativeSizeSpan(0.56f), secondLineStart, title.length, 0)
        spannableTitle.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_txt_small_default)),
            secondLineStart, title.length, 0
        )

        return spannableTitle
    }

    /**
     * Suggestions start after 1 character. Each edit stores the raw text as plotNumber and fetches
     * suggestions only when the location has a locationId, and empty text resets the plot
     * selection. The adapter starts empty and is refilled by getPlotsDetailsAgainstKey. Picking a
     * suggestion stores its plot number and item. Gaining focus with text opens the dropdown.
     * Losing focus, or gaining it on empty text, closes the dropdown, hides the keyboard and logs.
     */
    private fun setPlotFinderUI() {
        atvPlotNumber?.threshold = 1
        atvPlotNumber?.afterTextChanged {
            viewModel.adInfo?.plotNumber = it
            if (it.isNotEmpty()) {
                if (!TextUtils.isEmpty(viewModel.adInfo?.location?.locationId)) {
                    getPlotsDetailsAgainstKey(it)
                }
            } else {
                resetPlotFinderView()
            }
        }
        plotFinderAdapter = PlotFinderAdapter(this, ArrayList())
        atvPlotNumber?.setAdapter(plotFinderAdapter)

        atvPlotNumber?.setOnItemClickListener { parent, _, position, _ ->
            val item = parent?.getItemAtPosition(position) as PlotFinderModelItem
            setSelectedPlotValuesInModel(item)
            viewModel.logPlotFinderItemSelectedEvent()
        }

        atvPlotNumber?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (isFinishing || !v.isAttachedToWindow)  //  check for safety, returns if activity is finishing or view is not attached to window
                return@OnFocusChangeListener

            if (hasFocus && !TextUtils.isEmpty(atvPlotNumber?.text)) {
                atvPlotNumber?.showDropDown()
            } else {
                atvPlotNumber?.dismissDropDown()
                Utils.hideSoftKeyboard(this)
                viewModel.logPlotFinderInputEvent()
            }
        }
    }

    /**
     * Each call observes a new LiveData from the view model. Each result replaces the adapter's
     * data and is cast to ArrayList.
     */
    private fun getPlotsDetailsAgainstKey(plotNumber: String) {
        viewModel.getPlotFinderDetails(plotNumber, viewModel.adInfo?.location?.locationId)?.observe(this, {
            plotFinderAdapter?.updateData(it as ArrayList<PlotFinderModelItem>)
        })
    }

    private fun setSelectedPlotValuesInModel(plotFinderModelItem: PlotFinderModelItem) {
        viewModel.adInfo?.plotNumber = plotFinderModelItem.plotNumber
        viewModel.adInfo?.selectedPlot = plotFinderModelItem
    }

    /**
     * setText("") fires the plot field's afterTextChanged, which calls this method again. That
     * time the text is already empty, so no setText runs and the recursion stops after one nested
     * call. Both plot values end up null.
     */
    private fun resetPlotFinderView() {
        if (!atvPlotNumber?.text.toString().isEmpty())
            atvPlotNumber?.setText("")
        viewModel.adInfo?.plotNumber = null
        viewModel.adInfo?.selectedPlot = null
    }

    /**
     * Hidden for type ids listed in propertyTypeIdsWithoutPlotFinder and whenever the ad has no
     * location. A null type is checked as a null id.
     */
    private fun showHidePlotFinderView(type: PropertyTypeInfo?) {
        if (Configuration.propertyTypeIdsWithoutPlotFinder.contains(type?.typeId)
            || viewModel.adInfo?.location == null)
            viewPlotFinder?.visibility = View.GONE
        else
            viewPlotFinder?.visibility = View.VISIBLE
    }

    /**
     * The initial unit is adInfo.areaUnit, or the login user's area when that is null or empty. On
     * selection, the AreaUnitInfo and its id as text are stored, the area field's max length is
     * updated, and an area now too long is cleared. If no upload is running and the feature is on,
     * a new ad runs the price check again and an edit only turns the price-check tool off.
     */
    private fun setAreaSpinnerAdapter() {
        var areaUnitTitle = viewModel.adInfo?.areaUnit

        if (areaUnitTitle == null || StringUtils.isEmpty(areaUnitTitle))
            areaUnitTitle = viewModel.loginUser?.area

        val spinnerAdapter = AreaSpinnerAdapter(
            this, viewModel.getAreaUnitInfoList(),
            areaUnitTitle, Configuration.getLanguageEnum(viewModel.preferenceHandler), true
        )
        spinnerAreaUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.adInfo?.apply {
                    areaUnitInfo = parent?.getItemAtPosition(position) as AreaUnitInfo
                }

                viewModel.adInfo?.apply {
                    areaUnit = viewModel.adInfo?.areaUnitInfo?.id.toString()
                }

                etAreaSize?.setMaxLength(viewModel.getAreaInputMaxLength(StringUtils.toInt(viewModel.adInfo?.areaUnit)))
                if (etAreaSize?.length()!! > viewModel.getAreaInputMaxLength(StringUtils.toInt(viewModel.adInfo?.areaUnit))) {
                    etAreaSize?.setText("")
                }

                if (!isUploadRequest() && isPriceCheckFeatureEnabled) {
                    // re-fetch the price check results only when the user is adding a new property
                    if (!isEditProperty)
                        initiatePriceCheckToolRequest()
                    else
                        setRunPriceCheckTool(false)
                }
            }
        }

        spinnerAreaUnit?.adapter = spinnerAdapter
        // A negative initial position means the unit was not found, so the spinner keeps its
        // default selection.
        if (spinnerAdapter.initialSelectedPosition >= 0)
            spinnerAreaUnit?.setSelection(spinnerAdapter.initialSelectedPosition)
    }

    /**
     * Runs only when no city with a cityId exists. The default city is assigned at once so the
     * form always has one. It is then replaced by the user's saved city, or by the city matching
     * the location's cityId when that id exists, with the title updated as each result arrives.
     */
    open fun setDefaultCitySelection() {
        if (viewModel.adInfo?.selectedCity == null || viewModel.adInfo?.selectedCity?.cityId == null) {
            viewModel.adInfo?.selectedCity = viewModel.getDefaultCityHandler()?.getDefaultCity("")
            var liveData = viewModel.getUserSelectedCity()
            if (viewModel.adInfo?.location?.cityId != null) {
                viewModel.adInfo?.location?.cityId?.let {
                    liveData = viewModel.getCityById(viewModel.adInfo?.location?.cityId?:"")
                }
            }
            liveData?.observe(this, Observer {
                it?.apply {
                    viewModel.adInfo?.selectedCity = it as LocationInfo
                    tvSelectedCity?.text = viewModel.adInfo?.selectedCity?.getCityTitle(viewModel.getSelectedLanguage())
                }
            })
        }
    }

    /**
     * Returns when there is no ad or no type. With all required fields present, it clears the
     * previous classification, redraws the panel as neutral and shows progress. Every emission
     * hides progress. Only a SUCCESS result not handled before is stored and drawn, and any other
     * result leaves the neutral panel.
     */
    private fun initiatePriceCheckToolRequest() {
        if (viewModel.adInfo == null || viewModel.adInfo?.adTypeInfo == null)
            return

        if (isPriceCheckRequiredFieldsAdded(viewModel.adInfo!!)) {
            viewModel.getPriceCheckModel().ptcClassification = null
            updatePriceCheckView(viewModel.getPriceCheckModel())
            showHidePriceCheckProgress(true)

            viewModel.getPriceCheckToolResults(
                viewModel.adInfo?.purposeId ?: "1",
                viewModel.adInfo?.adTypeInfo?.typeId.toString(),
                viewModel.adInfo?.location?.locationId ?: "",
                viewModel.adInfo?.area?.toDouble() ?: 0.0,
                viewModel.adInfo?.price?.toInt() ?: 0
            )?.observe(this, Observer {
                showHidePriceCheckProgress(false)
                val result = it.getContentIfNotHandled() as Resource<PriceCheckModel>?
                if (result?.status == Status.SUCCESS) {
                    viewModel.setPriceCheckModel(result.data!!)
                    updatePriceCheckView(result.data)
                }
            })
        }
    }

    /**
     * All of these must hold: purpose, type id, a location with a locationId, a price above zero
     * and an area above zero. A price of "0" or an area of 0 skips the check.
     */
    private fun isPriceCheckRequiredFieldsAdded(adInfo: AdInfo) : Boolean {
        return adInfo.purposeId != null &&
                adInfo.adTypeInfo?.typeId != null &&
                adInfo.location != null &&
                adInfo.location?.locationId != null &&
                adInfo.price != null && adInfo.price!!.toDouble() > 0.0 &&
                adInfo.area != null && adInfo.area!!.toDouble() > 0
    }

    /**
     * Progress is hidden first, and that also resets the heading, message and clickability. Yellow
     * or red show the message and the heading. Yellow uses the low colour on the review
     * background, red the pending colour on the rejected background. Green shows the approved icon
     * untinted, keeps details hidden and makes the panel non-clickable. Any other value, including
     * null, shows the default message with a grey icon.
     */
    private fun updatePriceCheckView(priceCheckModel: PriceCheckModel?) {
        priceCheckModel?.apply {
            showHidePriceCheckProgress(false)

            var colorId = R.color.color_icon_critical_low
            var backgroundColor = R.color.color_review_background
            if (this.ptcClassification == "yellow" || this.ptcClassification == "red") {
                llMessageContainer?.visibility = View.VISIBLE
                tvPriceCheckHeading?.visibility = View.VISIBLE

                tvPriceCheckMessage?.text = this.message
                tvPriceCheckHeading?.text = getPriceRateString(applicationContext)
                ivPriceCheck?.setImageResource(R.drawable.ic_add_property_price_check)

                if (this.ptcClassification == "red") {
                    colorId = R.color.color_icon_critical_pending
                    backgroundColor = R.color.color_rejected_background
                }

                tvPriceCheckHeading?.setTextColor(getColorFromResource(colorId))
                tvPriceCheck?.setTextColor(getColorFromResource(colorId))
                ivPriceCheck?.setColorFilter(getColorFromResource(colorId), PorterDuff.Mode.SRC_IN)
                viewPriceCheck?.backgroundTintList = ColorStateList.valueOf(getColorFromResource(backgroundColor))
            } else if (this.ptcClassification == "green") {
                tvPriceCheck?.setTextColor(getColorFromResource(R.color.color_txt_grey_indication))

                llMessageContainer?.visibility = View.GONE
                tvPriceCheckMessage?.text = this.message

                ivPriceCheck?.clearColorFilter()
                ivPriceCheck?.setImageResource(R.drawable.ic_approved)
                viewPriceCheck?.isClickable = false
            } else {
                tvPriceCheck?.setTextColor(getColorFromResource(R.color.color_txt_grey_indication))

                llMessageContainer?.visibility = View.GONE
                tvPriceCheckMessage?.text = resources.getString(R.string.lbl_ad_price_check_default_message)

                ivPriceCheck?.setImageResource(R.drawable.ic_add_property_price_check)
                ivPriceCheck?.setColorFilter(getColorFromResource(R.color.color_txt_grey_indication), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Edits keep their stored unit. Otherwise the unit is worked out from the selected city and
     * type, with the view model's default unit as fallback, stored as text, and selected in the
     * spinner. A change in position fires onItemSelected and its price check.
     */
    override fun updateAreaUnitSelection() {
        if (isEditProperty)
            return

        val adTypeInfo = viewModel.adInfo?.adTypeInfo
        if (viewModel.adInfo != null && adTypeInfo != null) {
            val areaUnitId = viewModel.getAreaUnitId(viewModel.adInfo?.selectedCity, adTypeInfo.typeId,
                viewModel.defaultAreaUnit.id)
            viewModel.adInfo?.areaUnit = areaUnitId.toString()
            if (spinnerAreaUnit?.adapter != null) {
                val selectedUnitIndex = (spinnerAreaUnit?.adapter as AreaSpinnerAdapter).getSelectedUnitIndex(areaUnitId)
                spinnerAreaUnit?.setSelection(selectedUnitIndex)
            }
        }
    }

    /**
     * After the base updates the title, plot-finder visibility is recomputed because it depends on
     * the location being set.
     */
    override fun updateLocationTitle(location: LocationInfo?) {
        super.updateLocationTitle(location)
        showHidePlotFinderView(viewModel.adInfo?.adTypeInfo)
    }

    /**
     * Collapses the app bar, which drives the offset listener to the collapsed toolbar and a white
     * status bar.
     */
    override fun updateToolbarUI() {
        appBarLayout?.setExpanded(false)
    }

    /**
     * CART_PAYMENT_SUCCESS_KEY is the extra read from the shop result in onActivityResult. The two
     * shop request codes are mutable vars rather than constants.
     */
    companion object {
        const val CART_PAYMENT_SUCCESS_KEY = "CART_PAYMENT_SUCCESS_KEY"

        private const val TRIGGER_AUTO_COMPLETE = 100
        private const val AUTO_COMPLETE_DELAY: Long = 100

        var REQUEST_CODE_OPEN_PURCHASE_QUOTA_CREDIT_SHOP_INSUFFICIENT_QUOTA_FLOW = 1222
        var REQUEST_CODE_OPEN_PURCHASE_QUOTA_CREDIT_SHOP = 120

        private const val STATUS_CRIT_PENDING = "crit_p"
        private const val STATUS_CRIT_AUTO_APPROVE = "crit_aa"
        private const val STATUS_ON = "on"
        private const val STATUS_OFF = "off"

        /**
         * Starts the form for a result with the ad under "AdInfo" and the edit flag under
         * "is_property_edit_mode". This overload does not set IS_PRIMARY_INFO_UPDATABLE.
         */
        fun open(activity: Activity, adInfo: AdInfo?, isEdit: Boolean?, requestCode: Int) {
            val intent = Intent(activity, AdActivityRevision2::class.java)
            intent.putExtra("AdInfo", adInfo)
            intent.putExtra("is_property_edit_mode", isEdit)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Launches from a fragment. It uses derivedClass when one is given and AdActivityRevision2
         * otherwise, and also passes whether primary info may be updated.
         */
        fun open(fragment: Fragment, adInfo: AdInfo?, isEdit: Boolean?, requestCode: Int, canUpdatePrimaryInfo: Boolean, derivedClass : Class<AdActivityRevision2>?) {
            val clazz = if(derivedClass == null) AdActivityRevision2::class.java else derivedClass
            val intent = Intent(fragment.context, clazz)
            intent.putExtra("AdInfo", adInfo)
            intent.putExtra("is_property_edit_mode", isEdit)
            intent.putExtra(AdActivityBase.IS_PRIMARY_INFO_UPDATABLE, canUpdatePrimaryInfo)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Does nothing when the activity is null. Otherwise it sends the same extras as the
         * fragment overload, always targeting AdActivityRevision2.
         */
        fun open(activity: Activity?, adInfo: AdInfo?, isEdit: Boolean?, requestCode: Int, canUpdatePrimaryInfo: Boolean) {
            if(activity != null) {
                val intent = Intent(activity, AdActivityRevision2::class.java)
                intent.putExtra("AdInfo", adInfo)
                intent.putExtra("is_property_edit_mode", isEdit)
                intent.putExtra(AdActivityBase.IS_PRIMARY_INFO_UPDATABLE, canUpdatePrimaryInfo)
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
