/*
 * Runs a form for creating or editing a property listing: each input writes straight into the view
 * model's adInfo as the user types or picks, and isFormValid checks that object before an upload
 * or a draft save. onCreate may first load an existing listing from the launching intent. initUi
 * then looks up every view and attaches its listeners, and for edits preFillData pushes the stored
 * values back into the widgets, which fires those same listeners again. The location, feature,
 * additional-room and map screens return through onActivityResult under request codes 1010, 1020,
 * 1030 and 2000. The outcome of an upload arrives as an AddPropertyApiEvent through the EventBus
 * registration held between onStart and onStop.
 */
package com.talrinia.pm.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.model.Features
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrinia.common.adapter.AreaSpinnerAdapter
import com.talrinia.common.adapter.DropdownListAdapter
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.CustomClickableSpan
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import android.app.DatePickerDialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.talrinia.common.model.Geography
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.MapBoxActivity
import android.os.Handler
import android.os.Looper
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.analytics.EventStringsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.AnalyticsUtils
import com.talrinia.common.util.constants.Constants
import com.talrinia.pm.event.AddPropertyApiEvent
import com.talrinia.pm.ui.dialog.NoImagesUploadedDialog
import com.talrinia.pm.utils.ConfigurationPM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Activity
import android.os.Bundle
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.AdInfoHelper
import com.talrinia.pm.service.PropertyUploadServiceBase
import org.greenrobot.eventbus.EventBus


/**
 * Open, with protected hooks such as openAddLocationActivity, openFeatureSelectionActivity,
 * addImagesFragment and getPropertyUploadServiceClass, so a subclass can supply the
 * screen-specific parts; the hooks have empty or default bodies in this class.
 */
open class AddPropertyActivity : BaseActivity<AddPropertyViewModelBase, ViewDataBinding>() {

    /**
     * Holds the view model's answer to whether the newly tapped property type differs from the
     * previous one; when it is true, onItemSelected blanks the bed and bath choices.
     */
    private var isPropertyTypeChanged = false
    /**
     * Set to true only in onCreate, and only when the launching intent yields an AdInfo; it gates
     * preFillData and the locking of primary fields.
     */
    private var isEditProperty = false
    /**
     * True when the edited listing's status equals "draft", ignoring case; initiatePropertyUpload
     * uses it to build the flag it sends with the upload request.
     */
    private var activateDraft = false
    /**
     * Replaced by a copy of the server's images list each time a successful upload event arrives.
     */
    private var mUploadedImages = arrayListOf<Images>()

    private var ivRemoveLocation: ImageView? = null
    private var tvYourLocationIsMarked: TextView? = null
    private var tvPropertyTermsMessage: TextView? = null
    private var tvExpiryDate: TextView? = null
    private var rbCommercial: RadioButton? = null
    private var rbResidential: RadioButton? = null
    private var rbTitleArabic: RadioButton? = null
    private var rbTitleEnglish: RadioButton? = null
    private var rbDescriptionArabic: RadioButton? = null
    private var rbDescriptionEnglish: RadioButton? = null
    private var rbAdditionalInfoNo: RadioButton? = null
    private var rbAdditionalInfoYes: RadioButton? = null
    private var rgTitleLanguage: RadioGroup? = null
    private var rgDescriptionLanguage: RadioGroup? = null
    private var rgPurpose: RadioGroup? = null
    private var rgFurnishingStatus: RadioGroup? = null
    private var rbBuy: RadioButton? = null
    private var rbFurnished: RadioButton? = null
    private var rbUnfurnished: RadioButton? = null
    private var rgCompletionStatus: RadioGroup? = null
    private var rbOffPlan: RadioButton? = null
    private var rbReady: RadioButton? = null
    private var rbRent: RadioButton? = null
    /**
     * Built at the very start of initUi; showSnack dereferences it with !!, so no snack can be
     * shown before initUi has run.
     */
    private var customErrorSnackHelper: CustomErrorSnackHelper? = null
    private var clParent: CoordinatorLayout? = null
    private var tvTapHere: TextView? = null
    private var tvUploadNow: TextView? = null
    private var ibBack: ImageButton? = null

    private var sPropertyFacade: Spinner? = null
    private var sFrequency: Spinner? = null
    private var sBeds: Spinner? = null
    private var sBaths: Spinner? = null
    private var sCurrency: Spinner? = null
    private var sAreaUnit: Spinner? = null
    private var sPlotWidthUnit: Spinner? = null
    private var sPlotLengthUnit: Spinner? = null
    private var sStreetWidthUnit: Spinner? = null

    private var tvSaveAsDraft: TextView? = null

    private var llBedContainer: LinearLayout? = null
    private var llBathContainer: LinearLayout? = null
    private var llPropertyAgeContainer: LinearLayout? = null
    private var llPropertyTermsContainer: LinearLayout? = null
    private var llMarkLocationOnMap: LinearLayout? = null
    private var llRentFrequencyContainer: LinearLayout? = null
    private var llCompletionStatusContainer: LinearLayout? = null
    private var llFurnishingStatusContainer: LinearLayout? = null
    /**
     * Protected rather than private so subclasses can show or hide this row.
     */
    protected var llExpiryDateContainer: LinearLayout? = null
    private var llAdditionalInfoCharacterLimit: LinearLayout? = null
    /**
     * Protected so subclasses can control whether the authorization code row is shown.
     */
    protected var llAuthorizationCodeContainer: LinearLayout? = null

    private var rgPropertyAge: RadioGroup? = null
    private var rbPropertyAgeMonths: RadioButton? = null
    private var rbPropertyAgeYears: RadioButton? = null

    private var rgPropertyType: RadioGroup? = null
    private var tvAddLocation: TextView? = null

    private var rgMortgage: RadioGroup? = null
    private var rgDebts: RadioGroup? = null
    private var rbMortgageNo: RadioButton? = null
    private var rbMortgageYes: RadioButton? = null
    private var rbDebtsNo: RadioButton? = null
    private var rbDebtsYes: RadioButton? = null
    private var rgAdditionalInfo: RadioGroup? = null

    private var etPriceInput: EditText? = null
    private var etAreaInput: EditText? = null
    private var etPlotWidthInput: EditText? = null
    private var etPlotLengthInput: EditText? = null
    private var etStreetWidthInput: EditText? = null
    private var etPropertyAgeInput: EditText? = null
    private var etAdditionalInfoInput: EditText? = null
    private var etAuthorizationCodeInput: EditText? = null

    private var etTitleInput1: EditText? = null
    private var etTitleInput2: EditText? = null
    private var etDescriptionInput1: EditText? = null
    private var etDescriptionInput2: EditText? = null
    private var cbPropertyTerms: CheckBox? = null

    private var tvTitle: TextView? = null
    private var tvAddMoreFeatures: TextView? = null
    private var tvAddMoreRooms: TextView? = null
    /**
     * Container that receives the images fragment added by the addImagesFragment hook; protected
     * for subclasses.
     */
    protected var flAddImages: FrameLayout? = null
    private var vfTitle: ViewFlipper? = null
    private var vfDescription: ViewFlipper? = null

    private var rvPropertyTypes: RecyclerView? = null
    private var rvAddedFeatures: RecyclerView? = null
    private var rvAdditionalRooms: RecyclerView? = null
    private var pbTitle: ProgressBar? = null
    /**
     * Overlay made visible while an upload is started or in progress (see updateUiClickable), so
     * that taps do not reach the form below it.
     */
    private var vClickConsumer: View? = null
    private var addedFeaturesAdapter: SelectedItemsAdapter<Features>? = null
    /**
     * Single-selection list of property types; setPropertyTypesAdapter fills it and its
     * onItemSelected callback writes the choice into adInfo.adTypeInfo.
     */
    private var propertyTypesAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    private var additionalRoomsAdapter: SelectedItemsAdapter<AdditionalRoom>? = null

    /**
     * Stores the given furnishing status in adInfo, mirrors it on the radio group, and decides
     * whether the furnishing row is visible for the given type.
     */
    private fun handleFurnishingStatus(propertyType: PropertyTypeInfo?, furnishingStatus: String?) {
        viewModel.adInfo?.furnishingStatus = furnishingStatus
        when (furnishingStatus) {
            FurnishingStatus.FURNISHED.furnishingStatus -> rgFurnishingStatus?.check(rbFurnished!!.id)
            // Any other value, including null, clears both radio buttons, which makes
            // onFurnishingChanged store null again.
            FurnishingStatus.UNFURNISHED.furnishingStatus -> rgFurnishingStatus?.check(rbUnfurnished!!.id)
            else -> rgFurnishingStatus?.clearCheck()
        }
        // The row is hidden only when a type is given and the view model rejects it; with a null
        // type the let yields null, null == false is false, and the row stays visible.
        llFurnishingStatusContainer?.visibility = if (propertyType?.let { viewModel.shouldShowFurnishingInput(it.typeId) } == false) View.GONE else View.VISIBLE
    }

    /**
     * Image removal is handled entirely by the view model.
     */
    private fun clearImages() {
        viewModel.clearImagesFromView()
    }

    /**
     * Clears both the displayed chips and the list held by adInfo, so the emptied state is what
     * gets validated and uploaded.
     */
    private fun clearAdditionalRooms() {
        additionalRoomsAdapter?.removeAllItems()
        rvAdditionalRooms?.visibility = View.GONE
        viewModel.adInfo?.additionalRooms?.clear()
    }

    /**
     * Same as clearAdditionalRooms but for features; it is also called when the property type
     * changes, because the chosen features belong to the old type.
     */
    private fun clearFeatures() {
        addedFeaturesAdapter?.removeAllItems()
        rvAddedFeatures?.visibility = View.GONE
        viewModel.adInfo?.featuresList?.clear()
    }

    /**
     * The title progress bar is the only loading indicator; showLoader is its counterpart.
     */
    private fun hideLoader() {
        pbTitle?.visibility = View.GONE
    }

    /**
     * The EditText overload; Kotlin picks it over the TextView overload for EditText arguments,
     * although both set the same normal background.
     */
    private fun hideError(editText: EditText?) {
        editText?.background = ContextCompat.getDrawable(this, R.drawable.add_property_input_field)
    }

    /**
     * isFormValid reads this row's visibility to decide whether the room-count rule applies.
     */
    private var llAdditionalRoomsContainer: LinearLayout? = null

    /**
     * Must run after onCreate has settled adInfo, because the area unit adapter and the terms
     * checkbox take their starting state from it. Each listener is attached before the matching
     * radio button is checked, so those startup checks already run the change handlers.
     */
    private fun initUi() {
        // Created first, so that any listener fired during setup can already show a snack.
        customErrorSnackHelper =
            CustomErrorSnackHelper(findViewById<View>(R.id.ll_error_container), false, 3000, false)
        ibBack = findViewById<ImageButton?>(R.id.ib_back)?.apply {
            setOnClickListener { view ->
                onBackButtonClick(view)
            }
        }
        tvTitle = findViewById(R.id.tv_title)
        pbTitle = findViewById(R.id.progress_bar_title)
        clParent = findViewById(R.id.cl_parent)
        vClickConsumer = findViewById(R.id.v_click_consumer)
        rgPurpose = findViewById<RadioGroup?>(R.id.buy_rent_rg)?.apply {
            setOnCheckedChangeListener { group, i ->
                onPurposeChanged(this@AddPropertyActivity, group, i)
            }
        }
        // Checked after rgPurpose's listener is attached, so onPurposeChanged runs at once:
        // purposeId becomes for_sale, the completion row is shown and the rent frequency row is
        // hidden.
        rbBuy = findViewById<RadioButton?>(R.id.buy_rb)?.apply {
            isChecked = true
        }
        rbRent = findViewById(R.id.rent_rb)
        rgPropertyType = findViewById<RadioGroup?>(R.id.property_type_rg)?.apply {
            setOnCheckedChangeListener { group, i ->
                onPropertyTypeChanged(this@AddPropertyActivity, group, i)
            }
        }
        // Checking residential fires onPropertyTypeChanged for the group, which loads residential
        // types and asks for bed and bath rows; spinners assigned later in this method are still
        // null here, so their null-safe calls do nothing.
        rbResidential = findViewById<RadioButton?>(R.id.residential_rb)?.apply {
            isChecked = true
        }
        rbCommercial = findViewById(R.id.commercial_rb)
        rvPropertyTypes = findViewById(R.id.recycler_property_type)
        propertyTypesAdapter = SelectionAdapter(
            PropertyTypeInfo::class.java,
            this,
            R.layout.row_property_type
        ).apply {
            // Only one property type can be chosen at a time; selectedItem in onItemSelected
            // depends on this.
            setMultiSelection(false)
            setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder,
                    position: Int,
                    itemModel: SelectionAdapter.ItemSelectionModel<*>
                ) {
                    // Title in the app's configured language, read from the preference handler.
                    val propertyTypeTitle = (itemModel.model as PropertyTypeInfo)
                        .getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))

                    val propertyTypeImageView =
                        holder.itemView.findViewById<ImageView>(R.id.property_type_iv)

                    // Set unchecked drawable
                    viewModel.getPropertyTypeDrawableUtils()?.getDrawableResource((itemModel.model as PropertyTypeInfo).typeId.toInt())
                        ?.takeIf { it != -1 }
                        ?.let {
                            // A value of -1 from the drawable utils means no image exists for this
                            // type id, so the row keeps whatever image its layout has.
                            propertyTypeImageView.setImageResource(it)
                            itemModel.unCheckedDrawableId = it
                        }

                    val propertyTypeLayout =
                        holder.itemView.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                    // The row's checked look follows the item model, not the view's own state, so
                    // recycled rows show the correct selection.
                    propertyTypeLayout.isChecked = itemModel.isChecked

                    holder.itemView.findViewById<CheckBox>(R.id.property_type_cb).apply {
                        text = StringUtils.getFirstLetterCapital(propertyTypeTitle)
                        text = propertyTypeTitle
                    }
                    // Records the checked row's position while binding, so the adapter knows which
                    // entry was selected before the next tap.
                    if (itemModel.isChecked) propertyTypesAdapter?.setLastSelectedPosition(position)

                    // Set checked drawable
                    viewModel.getPropertyTypeDrawableUtils()?.getCheckedDrawableResource((itemModel.model as PropertyTypeInfo).typeId.toInt())
                        ?.takeIf { it != -1 }
                        ?.let {
                            itemModel.checkedDrawableId = it
                            // The checked image replaces the unchecked one only on the selected
                            // row; both ids stay on the model for later toggles.
                            if (itemModel.isChecked) propertyTypeImageView.setImageResource(it)
                        }

                    propertyTypeLayout.setOnClickListener {
                        // Taps anywhere on the row go through the adapter's clickAction with the
                        // bound position.
                        propertyTypesAdapter?.clickAction(position)
                    }
                }

                // Runs after a type tap. The choice is stored in adInfo, the type-dependent rows
                // are updated, and a changed type wipes the bed and bath choices.
                override fun onItemSelected(position: Int) {
                    Utils.hideSoftKeyboard(this@AddPropertyActivity)
                    // Null when the adapter has no selected item; the later calls accept null.
                    val selectedPropertyTypeInfo =
                        propertyTypesAdapter?.selectedItem as PropertyTypeInfo?
                    viewModel.adInfo?.adTypeInfo = selectedPropertyTypeInfo
                    isPropertyTypeChanged =
                        viewModel.isPropertyTypeChanged(selectedPropertyTypeInfo)

                    // Updates the bed, bath, room and age rows and the furnishing row for the new
                    // type, and clears features if the type differs.
                    onPropertyTypeChanged(selectedPropertyTypeInfo)

                    // Reset bed and bath if property type changes
                    if (isPropertyTypeChanged) {
                        viewModel.adInfo?.beds = ""
                        viewModel.adInfo?.baths = ""
                        sBeds?.setSelection(0)
                        sBaths?.setSelection(0)
                    }
                }
            })
        }
        rvPropertyTypes?.adapter = propertyTypesAdapter

        llFurnishingStatusContainer = findViewById(R.id.furnishing_status_container)
        rgFurnishingStatus = findViewById<RadioGroup?>(R.id.rg_furnishing_status)?.apply {
            setOnCheckedChangeListener { group, i ->
                onFurnishingChanged(this@AddPropertyActivity, group, i)
            }
        }
        rbFurnished = findViewById(R.id.rb_furnished)
        rbUnfurnished = findViewById(R.id.rb_unfurnished)
        tvAddLocation =
            findViewById<TextView>(R.id.add_loc_et)?.apply {
                setOnClickListener { view ->
                    onAddLocationClick(this@AddPropertyActivity, view)
                }
            }
        ivRemoveLocation =
            findViewById<ImageView>(R.id.iv_remove_location)?.apply {
                setOnClickListener { view ->
                    onRemoveLocationClick(this@AddPropertyActivity, view)
                }
            }
        llMarkLocationOnMap = findViewById<LinearLayout>(R.id.mark_location_linear)
        tvTapHere = findViewById<TextView>(R.id.tap_here_tv)?.apply {
            setOnClickListener { view ->
                onMapClick(this@AddPropertyActivity, view)
            }
        }
        tvYourLocationIsMarked = findViewById<TextView>(R.id.location_marked_tv)?.apply {
            setOnClickListener { view ->
                onMarkLocationClick(this@AddPropertyActivity, view)
            }
        }
        // Shown only while Rent is the checked purpose (see onPurposeChanged).
        llRentFrequencyContainer = findViewById(R.id.rent_frequency_container)
        sFrequency = findViewById<Spinner?>(R.id.spinner_frequency)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.getFrequencyList()
            )
        }
        // The view model's value is used directly as an adapter position.
        sFrequency?.setSelection(viewModel.getSelectedFrequencyKey())
        sFrequency?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                hideError(sFrequency)
                // Stores the key of the chosen KeyValueModel, not its label; the hard cast assumes
                // every item in the adapter is a KeyValueModel.
                viewModel.adInfo?.rentFrequency = (parent?.getItemAtPosition(position) as KeyValueModel<*>).key
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        rgTitleLanguage = findViewById<RadioGroup?>(R.id.title_rg)?.apply {
            setOnCheckedChangeListener { group, i ->
                onTitleLanguageChanged(this@AddPropertyActivity, group, i)
            }
        }
        rbTitleEnglish = findViewById<RadioButton?>(R.id.title_rb_lang_1)?.apply {
            isChecked = true
        }
        rbTitleArabic = findViewById(R.id.title_rb_lang_2)
        vfTitle = findViewById(R.id.title_view_flipper)
        // The first-language title; only the second-language title is required by isFormValid.
        etTitleInput1 = findViewById<EditText?>(R.id.title_et_lang_1)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    hideError(etTitleInput1)
                    // Trimmed before it is stored, so text made only of spaces is saved as an
                    // empty string.
                    viewModel.adInfo?.titleLang1 = s?.toString()?.trim()
                }
            })
        }
        etTitleInput2 = findViewById<EditText?>(R.id.title_et_lang_2)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    hideError(etTitleInput2)
                    viewModel.adInfo?.titleLang2 = s?.toString()?.trim()
                }
            })
        }
        rgDescriptionLanguage = findViewById<RadioGroup?>(R.id.description_rg)?.apply {
            setOnCheckedChangeListener { group, i ->
                onDescriptionLanguageChanged(this@AddPropertyActivity, group, i)
            }
        }
        rbDescriptionEnglish = findViewById<RadioButton?>(R.id.description_rb_lang_1)?.apply {
            isChecked = true
        }
        rbDescriptionArabic = findViewById(R.id.description_rb_lang_2)
        vfDescription = findViewById(R.id.description_view_flipper)
        etDescriptionInput1 = findViewById<EditText?>(R.id.description_et_lang_1)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    hideError(etDescriptionInput1)
                    viewModel.adInfo?.descriptionLang1 = s?.toString()?.trim()
                }
            })
            // Keeps the enclosing scroll container from stealing drags while this multi-line field
            // has focus; see onDescriptionInput1Touch.
            setOnTouchListener { view, event ->
                onDescriptionInput1Touch(this@AddPropertyActivity, view, event)
            }
        }
        etDescriptionInput2 = findViewById<EditText?>(R.id.description_et_lang_2)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    hideError(etDescriptionInput2)
                    viewModel.adInfo?.descriptionLang2 = s?.toString()?.trim()
                }
            })
            setOnTouchListener { view, event ->
                onDescriptionInput2Touch(this@AddPropertyActivity, view, event)
            }
        }
        // Keeps adInfo.price numeric while the field shows a formatted copy of the same digits.
        etPriceInput = findViewById<EditText?>(R.id.price_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        hideError(etPriceInput)
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        // Empty text stores null, which isFormValid reports as a missing price.
                        // Otherwise the text goes through ConversionUtils.stringToLong, so the
                        // stored price is a whole number widened to Double.
                        viewModel.adInfo?.price = if (unDelimitedText.isNullOrEmpty()) null
                        else ConversionUtils.stringToLong(unDelimitedText).toDouble()
                        // Reformat with delimiters without re-triggering this watcher
                        etPriceInput?.removeTextChangedListener(this)
                        etPriceInput?.setText(StringUtils.getDelimeterString(unDelimitedText))
                        // setText moves the cursor to the start, so it is put back at the end to
                        // let typing continue naturally.
                        etPriceInput?.setSelection(etPriceInput?.text?.length ?: 0)
                        etPriceInput?.addTextChangedListener(this)
                    }
                }
            })
        }
        sCurrency = findViewById<Spinner?>(R.id.spinner_currency)?.apply {
            adapter = ArrayAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                listOf(
                    viewModel.currencyRepository.getDefaultCurrencyUnitTitle()
                )
            )
        }
        sCurrency?.isEnabled = false
        // Same pattern as the price field: the area is stored numerically, null when empty, and
        // the field is reformatted with the watcher detached.
        etAreaInput = findViewById<EditText?>(R.id.area_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        hideError(etAreaInput)
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        viewModel.adInfo?.area = if (unDelimitedText.isNullOrEmpty()) null
                        else ConversionUtils.stringToLong(unDelimitedText).toDouble()
                        etAreaInput?.removeTextChangedListener(this)
                        etAreaInput?.setText(StringUtils.getDelimeterString(unDelimitedText))
                        etAreaInput?.setSelection(etAreaInput?.text?.length ?: 0)
                        etAreaInput?.addTextChangedListener(this)
                    }
                }
            })
        }
        sAreaUnit = findViewById(R.id.spinner_area_unit)
        // Preselects the unit whose title matches adInfo.areaUnitInfo, which onCreate set to the
        // repository default, or the incoming listing's unit, before initUi runs; an empty title
        // is passed when there is none.
        val areaSpinnerAdapter = AreaSpinnerAdapter(
            this,
            viewModel.areaUnits,
            viewModel.adInfo?.areaUnitInfo?.titleLang1 ?: "",
            Configuration.getLanguageEnum(viewModel.preferenceHandler),
            true
        )
        sAreaUnit?.adapter = areaSpinnerAdapter
        sAreaUnit?.setSelection(areaSpinnerAdapter.initialSelectedPosition)
        sAreaUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // The safe cast stores null if the chosen item is not an AreaUnitInfo.
                viewModel.adInfo?.areaUnitInfo = parent?.getItemAtPosition(position) as? AreaUnitInfo
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The plot length is stored as the typed number divided by the selected unit's conversion
        // factor, so adInfo always holds one base unit regardless of the spinner.
        etPlotLengthInput = findViewById<EditText?>(R.id.plot_length_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        // Empty text stores 0.0, which isFormValid rejects because it requires a
                        // value above zero.
                        viewModel.adInfo?.plotLength = if (unDelimitedText.isNullOrEmpty()) {
                            0.0
                        } else {
                            hideError(etPlotLengthInput)
                            // For example, text "30" with a factor of 3 for the selected unit
                            // stores 10.0. The !! relies on sPlotLengthUnit being assigned, which
                            // is true once initUi has finished and the user can type.
                            val conversionFactor = viewModel.getConversionFactor(
                                (sPlotLengthUnit!!.selectedItem as KeyValueModel<*>).key
                            )
                            (unDelimitedText.toDoubleOrNull() ?: 0.0) / conversionFactor
                        }
                        etPlotLengthInput?.removeTextChangedListener(this)
                        etPlotLengthInput?.setText(StringUtils.getDelimeterString(unDelimitedText))
                        etPlotLengthInput?.setSelection(etPlotLengthInput?.text?.length ?: 0)
                        etPlotLengthInput?.addTextChangedListener(this)
                    }
                }
            })
        }
        sPlotLengthUnit = findViewById<Spinner?>(R.id.spinner_plot_length_unit)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.getPlotMeasurementUnits()
            )
        }
        // Changing the unit recomputes the stored length from the field's current text; if that
        // text does not parse as a double, the stored value is left unchanged.
        sPlotLengthUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                etPlotLengthInput?.text?.toString()?.let {
                    it.toDoubleOrNull()?.let { length ->
                        viewModel.adInfo?.plotLength = length / viewModel.getConversionFactor(
                            (parent?.getItemAtPosition(position) as KeyValueModel<*>).key
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Mirrors the plot length field: the width is divided by the factor of sPlotWidthUnit's
        // selection, with 0.0 when empty.
        etPlotWidthInput = findViewById<EditText?>(R.id.plot_width_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        viewModel.adInfo?.plotWidth = if (unDelimitedText.isNullOrEmpty()) {
                            0.0
                        } else {
                            hideError(etPlotWidthInput)
                            val conversionFactor = viewModel.getConversionFactor(
                                (sPlotWidthUnit!!.selectedItem as KeyValueModel<*>).key
                            )
                            (unDelimitedText.toDoubleOrNull() ?: 0.0) / conversionFactor
                        }
                        etPlotWidthInput?.removeTextChangedListener(this)
                        etPlotWidthInput?.setText(StringUtils.getDelimeterString(unDelimitedText))
                        etPlotWidthInput?.setSelection(etPlotWidthInput?.text?.length ?: 0)
                        etPlotWidthInput?.addTextChangedListener(this)
                    }
                }
            })
        }
        sPlotWidthUnit = findViewById<Spinner?>(R.id.spinner_plot_width_unit)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.getPlotMeasurementUnits()
            )
        }
        // Recomputes the stored width when the unit changes, and only when the field text parses
        // as a double.
        sPlotWidthUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                etPlotWidthInput?.text?.toString()?.let {
                    it.toDoubleOrNull()?.let { width ->
                        viewModel.adInfo?.plotWidth = width / viewModel.getConversionFactor(
                            (parent?.getItemAtPosition(position) as KeyValueModel<*>).key
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Street width follows the same conversion rule, using sStreetWidthUnit's factor.
        etStreetWidthInput = findViewById<EditText?>(R.id.street_width_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        viewModel.adInfo?.streetWidth = if (unDelimitedText.isNullOrEmpty()) {
                            0.0
                        } else {
                            hideError(etStreetWidthInput)
                            val conversionFactor = viewModel.getConversionFactor(
                                (sStreetWidthUnit!!.selectedItem as KeyValueModel<*>).key
                            )
                            (unDelimitedText.toDoubleOrNull() ?: 0.0) / conversionFactor
                        }
                        etStreetWidthInput?.removeTextChangedListener(this)
                        etStreetWidthInput?.setText(StringUtils.getDelimeterString(unDelimitedText))
                        etStreetWidthInput?.setSelection(etStreetWidthInput?.text?.length ?: 0)
                        etStreetWidthInput?.addTextChangedListener(this)
                    }
                }
            })
        }
        sStreetWidthUnit = findViewById<Spinner?>(R.id.spinner_street_width_unit)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.getPlotMeasurementUnits()
            )
        }
        // Recomputes the stored street width from the current text whenever its unit changes.
        sStreetWidthUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                etStreetWidthInput?.text?.toString()?.let {
                    it.toDoubleOrNull()?.let { width ->
                        viewModel.adInfo?.streetWidth = width / viewModel.getConversionFactor(
                            (parent?.getItemAtPosition(position) as KeyValueModel<*>).key
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        sPropertyFacade = findViewById<Spinner?>(R.id.property_facade_spinner)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.getPropertyFacadeValues()
            )
        }
        // The facade key is required by isFormValid; picking any entry clears the spinner's error
        // background.
        sPropertyFacade?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                hideError(sPropertyFacade)
                viewModel.adInfo?.propertyFacade = (parent?.getItemAtPosition(position) as KeyValueModel<*>).key
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        llBedContainer = findViewById(R.id.bed_container)
        // No listener is attached before the initial setSelection below; the listener attached
        // afterwards receives the spinner's first selection callback.
        sBeds = findViewById<Spinner?>(R.id.bed_spinner)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.getBedList()
            )
        }
        sBeds?.setSelection(viewModel.getSelectedBedKey())
        sBeds?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // A key of "-2" marks an entry that is not a real choice: it is turned into null,
                // so adInfo.beds keeps its previous value and no errors are cleared.
                val selectedKey = (parent?.getItemAtPosition(position) as? KeyValueModel<*>)?.key?.let {
                    if (it == "-2") null else it
                }
                selectedKey?.let {
                    // Errors are cleared on beds, baths and the rooms link together, because the
                    // room rule in isFormValid is satisfied by any one of them.
                    hideError(sBeds)
                    hideError(sBaths)
                    hideError(tvAddMoreRooms)
                    viewModel.adInfo?.beds = it
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        llBathContainer = findViewById(R.id.bath_container)
        sBaths = findViewById<Spinner?>(R.id.bathrooms_spinner)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.getBathList()
            )
        }
        sBaths?.setSelection(viewModel.getSelectedBathKey())
        sBaths?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // Same "-2" rule as the bed spinner, but with a hard cast instead of a safe cast.
                val selectedKey =
                    (parent?.getItemAtPosition(position) as KeyValueModel<*>).key?.let {
                        if (it == "-2") null
                        else it
                    }
                selectedKey?.let {
                    hideError(sBeds)
                    hideError(sBaths)
                    hideError(tvAddMoreRooms)
                    viewModel.adInfo?.baths = it
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        llAdditionalRoomsContainer = findViewById(R.id.additional_rooms_container)
        tvAddMoreRooms = findViewById<TextView?>(R.id.tv_add_more_additional_rooms)?.apply {
            setOnClickListener { view ->
                onAdditionalRoomsClick(this@AddPropertyActivity, view)
            }
        }
        rvAdditionalRooms = findViewById(R.id.rv_selected_rooms)
        // Chips for the chosen additional rooms. The one-item callback drops a removed room from
        // adInfo and hides the list once it is empty; the second callback empties both.
        additionalRoomsAdapter = object : SelectedItemsAdapter<AdditionalRoom>(
            ArrayList(),
            { room: AdditionalRoom ->
                val adInfo = viewModel.adInfo
                if (adInfo != null) {
                    adInfo.additionalRooms?.remove(room)
                }
                rvAdditionalRooms?.visibility = if (viewModel.adInfo?.additionalRooms?.isNotEmpty() == true) View.VISIBLE else View.GONE
            },
            {
                val adInfo = viewModel.adInfo
                if (adInfo != null) {
                    adInfo.additionalRooms?.clear()
                }
                rvAdditionalRooms?.visibility = View.GONE
            },
            true
        ) {
            override fun getDisplayText(item: AdditionalRoom): String {
                // For example, a room with count 2 shows as "2 " followed by its room type's title
                // string.
                return "${item.count} ${getString(item.roomType.titleRes)}"
            }
        }
        rvAdditionalRooms?.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvAdditionalRooms?.adapter = additionalRoomsAdapter
        // The Yes/No choice is passed to adInfo through hasAnyRestriction; see onMortgageChanged.
        rgMortgage = findViewById<RadioGroup?>(R.id.rg_mortgage)?.apply {
            setOnCheckedChangeListener { group, id ->
                onMortgageChanged(this@AddPropertyActivity, group, id)
            }
        }
        rbMortgageYes = findViewById(R.id.rb_mortgage_yes)
        rbMortgageNo = findViewById(R.id.rb_mortgage_no)
        rgDebts = findViewById<RadioGroup?>(R.id.rg_debts)?.apply {
            setOnCheckedChangeListener { group, id ->
                onDebtsChanged(this@AddPropertyActivity, group, id)
            }
        }
        rbDebtsYes = findViewById(R.id.rb_debts_yes)
        rbDebtsNo = findViewById(R.id.rb_debts_no)
        rgAdditionalInfo = findViewById<RadioGroup?>(R.id.rg_information)?.apply {
            setOnCheckedChangeListener { group, i ->
                onAdditionalInfoChanged(this@AddPropertyActivity, group, i)
            }
        }
        rbAdditionalInfoYes = findViewById(R.id.rb_information_yes)
        rbAdditionalInfoNo = findViewById(R.id.rb_information_no)
        // Text is copied into devalueFactor only while Yes is checked; with No checked, typing has
        // no effect on adInfo.
        etAdditionalInfoInput = findViewById<EditText?>(R.id.additional_info_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (rbAdditionalInfoYes?.isChecked == true) {
                        hideError(etAdditionalInfoInput)
                        viewModel.adInfo?.devalueFactor = "$s"
                    }
                }
            })
        }
        llAdditionalInfoCharacterLimit = findViewById(R.id.ll_character_limit)
        llCompletionStatusContainer = findViewById(R.id.completion_status_container)
        rgCompletionStatus = findViewById<RadioGroup?>(R.id.rg_completion_status)?.apply {
            setOnCheckedChangeListener { group, i ->
                onCompletionStatusChanged(this@AddPropertyActivity, group, i)
            }
        }
        rbOffPlan = findViewById(R.id.rb_off_plan)
        rbReady = findViewById(R.id.rb_ready)
        llPropertyAgeContainer = findViewById(R.id.property_age_container)
        rgPropertyAge = findViewById<RadioGroup?>(R.id.rg_property_age)?.apply {
            setOnCheckedChangeListener { group, i ->
                onPropertyAgeChanged(this@AddPropertyActivity, group, i)
            }
        }
        rbPropertyAgeYears = findViewById(R.id.rb_years)
        rbPropertyAgeMonths = findViewById(R.id.rb_months)
        // Stores the age in months, converting from years when the Years radio is checked.
        etPropertyAgeInput = findViewById<EditText?>(R.id.property_age_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Text that does not parse as a number, including empty text, leaves the
                        // stored age as it was.
                        val age = it.toString().toDoubleOrNull() ?: return
                        hideError(etPropertyAgeInput)
                        if (rbPropertyAgeYears?.isChecked == true) {
                            // For example, 2.5 typed with Years checked stores (2.5 * 12).toInt()
                            // = 30 months; 7.9 with Months checked stores 7. When neither radio is
                            // checked, nothing is stored.
                            viewModel.adInfo?.propertyAge = (age * 12).toInt()
                        } else if (rbPropertyAgeMonths?.isChecked == true) {
                            viewModel.adInfo?.propertyAge = age.toInt()
                        }
                    }
                }
            })
        }
        llAuthorizationCodeContainer = findViewById(R.id.authorization_code_container)
        etAuthorizationCodeInput = findViewById<EditText?>(R.id.authorization_code_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Stored untrimmed and with no validation in isFormValid.
                        viewModel.adInfo?.authorizationCode = "$it"
                    }
                }
            })
        }
        llExpiryDateContainer = findViewById(R.id.expiry_date_container)
        tvExpiryDate = findViewById<TextView?>(R.id.tv_expiry_date)?.apply {
            setOnClickListener { view ->
                onExpiryDateClick(this@AddPropertyActivity, view)
            }
        }
        tvAddMoreFeatures = findViewById<TextView?>(R.id.tv_add_more_features)?.apply {
            setOnClickListener { view ->
                onFeatureSelectClick(this@AddPropertyActivity, view)
            }
        }
        rvAddedFeatures = findViewById(R.id.rv_selected_features)
        // Chips for chosen features; removing one updates adInfo.featuresList and hides the list
        // once it is empty.
        addedFeaturesAdapter = object : SelectedItemsAdapter<Features>(
            ArrayList(),
            { feature: Features ->
                viewModel.adInfo?.featuresList?.remove(feature)
                rvAddedFeatures?.visibility = if (viewModel.adInfo?.featuresList?.isNotEmpty() == true) View.VISIBLE
                else View.GONE
            },
            {
                viewModel.adInfo?.featuresList?.clear()
                rvAddedFeatures?.visibility = View.GONE
            },
            true
        ) {
            override fun getDisplayText(item: Features): String {
                // Features whose format is "text" or "number" also show their value, for example
                // "Title: 3"; any other format shows only the title.
                return if (item.featureFormat == "text" || item.featureFormat == "number") {
                    "${item.getTitle(viewModel.preferenceHandler.language)}: ${item.featureValue}"
                } else {
                    item.getTitle(viewModel.preferenceHandler.language)
                }
            }
        }
        rvAddedFeatures?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvAddedFeatures?.adapter = addedFeaturesAdapter
        flAddImages = findViewById(R.id.fl_add_images)
        // Hook for subclasses to place the image picker inside flAddImages; it does nothing in
        // this class.
        addImagesFragment()
        llPropertyTermsContainer = findViewById(R.id.property_terms_container)
        tvPropertyTermsMessage = findViewById(R.id.property_terms_title_tv)
        // A listing that already has a property id therefore passes the terms check in isFormValid
        // without the box being ticked again.
        cbPropertyTerms = findViewById<CheckBox?>(R.id.property_terms_checkbox)?.apply {
            // Checked when the ad already has a property id
            isChecked = !viewModel.adInfo?.propertyId.isNullOrEmpty()
        }
        // Makes the terms link text inside the checkbox label clickable by finding it as a
        // substring of the full message.
        val termMsg = SpannableString(getString(R.string.STR_ADD_PROPERTY_TERM_COND))
        val termUrl = getString(R.string.STR_ADD_PROPERT_TERM_URL)
        val termStart = termMsg.indexOf(termUrl)
        val termClickableSpan = CustomClickableSpan(
            this,
            termStart,
            termUrl,
            CustomClickableSpan.OnClickListener { view, item ->
                onTermsSpanClick(this@AddPropertyActivity, termUrl, view, item)
            }
        )
        // The span covers exactly the link substring, from its first occurrence to that index plus
        // its length.
        termMsg.setSpan(
            termClickableSpan, termMsg.indexOf(termUrl),
            termMsg.indexOf(termUrl) + termUrl.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan would not receive taps inside the checkbox
        // text.
        cbPropertyTerms?.movementMethod = LinkMovementMethod.getInstance()
        // Hides the background highlight the movement method would otherwise draw while the link
        // is pressed.
        cbPropertyTerms?.highlightColor = Color.TRANSPARENT
        cbPropertyTerms?.text = termMsg
        // A draft is saved only after the same full validation as an upload (see
        // onSaveDraftClick).
        tvSaveAsDraft = findViewById<TextView?>(R.id.tv_save_as_draft)?.apply {
            setOnClickListener { view ->
                onSaveDraftClick(this@AddPropertyActivity, view)
            }
        }
        tvUploadNow = findViewById<TextView?>(R.id.tv_upload_now)?.apply {
            setOnClickListener { view ->
                onUploadButtonClick(view)
            }
        }

    }

    /**
     * Shows rent frequency only for Rent and completion status only for Buy, and stores the
     * matching purpose id.
     */
    private fun onPurposeChanged(activity: AddPropertyActivity, group: RadioGroup, checkedId: Int) {
        Utils.hideSoftKeyboard(activity)
        activity.llRentFrequencyContainer?.visibility =

            if (checkedId == activity.rbRent?.id) VISIBLE else GONE
        activity.llCompletionStatusContainer?.visibility =
            if (checkedId == activity.rbBuy?.id) VISIBLE else GONE

        // If neither button's id matches, for example after clearCheck passes -1, purposeId is
        // left unchanged.
        if(checkedId == activity.rbBuy?.id) activity.viewModel.adInfo?.purposeId =  PurposeEnum.for_sale.id
        else if(checkedId == activity.rbRent?.id) activity.viewModel.adInfo?.purposeId = PurposeEnum.to_rent.id
    }

    /**
     * Reacts to the residential/commercial switch: loads that group's types, sets the bed and bath
     * rows, and re-evaluates furnishing.
     */
    private fun onPropertyTypeChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        Utils.hideSoftKeyboard(activity)
        val radioButton: RadioButton = group.findViewById(checkedId)
        // isPressed is true only while the user is touching the button, so a programmatic check at
        // startup or in preFillData keeps the stored propertyType.
        if (radioButton.isPressed) {
            activity.viewModel.adInfo?.propertyType = null
        }
        when {
            checkedId == activity.rbResidential?.id -> {
                activity.getPropertyTypes(PropertyTypeEnum.RESIDENTIAL)
                activity.shouldShowBeds(true)
                activity.shouldShowBaths(true)
            }
            checkedId == activity.rbCommercial?.id -> {
                activity.getPropertyTypes(PropertyTypeEnum.COMMERCIAL)
                // Commercial hides beds and baths; shouldShowBeds(false) also resets the spinner
                // to position 0.
                activity.shouldShowBeds(false)
                activity.shouldShowBaths(false)
            }
        }

        // Re-applies the stored furnishing status and the row visibility for the current
        // adTypeInfo, which can still be the previous group's type at this point.
        activity.handleFurnishingStatus(
            activity.viewModel.adInfo?.adTypeInfo,
            activity.viewModel.adInfo?.furnishingStatus
        )
    }

    /**
     * A cleared group, or any unknown id, stores null, which isFormValid reports when furnishing
     * input is needed.
     */
    private fun onFurnishingChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        Utils.hideSoftKeyboard(activity)
        activity.viewModel.adInfo?.furnishingStatus = when {
            checkedId == activity.rbFurnished?.id -> FurnishingStatus.FURNISHED.furnishingStatus
            checkedId == activity.rbUnfurnished?.id -> FurnishingStatus.UNFURNISHED.furnishingStatus
            else -> null
        }
    }

    /**
     * Opening the location screen is left to the openAddLocationActivity hook; its result comes
     * back under request code 1010.
     */
    private fun onAddLocationClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        activity.openAddLocationActivity()
    }

    /**
     * Removes the chosen location from adInfo and hides every map-marking control, returning the
     * location row to its empty state.
     */
    private fun onRemoveLocationClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        activity.viewModel.adInfo?.location = null
        activity.tvAddLocation?.text = ""
        activity.llMarkLocationOnMap?.visibility = GONE
        activity.ivRemoveLocation?.visibility = GONE
        activity.tvTapHere?.visibility = GONE
        activity.tvYourLocationIsMarked?.visibility = GONE
    }

    /**
     * Both the "marked" label and the "tap here" prompt open the same draggable map, whose result
     * comes back under request code 2000.
     */
    private fun onMarkLocationClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        activity.openMap(null)

    }

    private fun onMapClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        activity.openMap(null)
    }

    /**
     * Child 0 of the flipper holds the first-language input and child 1 the second; isFormValid
     * switches to child 1 when the second-language title is missing.
     */
    private fun onTitleLanguageChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {


        when {
            checkedId == activity.rbTitleEnglish?.id -> activity.vfTitle?.displayedChild = 0
            checkedId == activity.rbTitleArabic?.id -> activity.vfTitle?.displayedChild = 1
        }
    }

    private fun onDescriptionLanguageChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        when {
            checkedId == activity.rbDescriptionEnglish?.id -> activity.vfDescription?.displayedChild =
                0
            checkedId == activity.rbDescriptionArabic?.id -> activity.vfDescription?.displayedChild =
                1
        }
    }

    // While the description field has focus, the parent may not intercept its touch events.
    private fun onDescriptionInput1Touch(
        activity: AddPropertyActivity,
        view: View,
        event: MotionEvent
    ): Boolean {
        // Interception is blocked only while the field has focus, so an unfocused field still lets
        // the parent scroll over it.
        if (activity.etDescriptionInput1?.hasFocus() == true) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK drops the pointer index bits, so the comparison works for
            // multi-touch events as well.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    // Scroll events are handed back to the parent and consumed; returning false
                    // elsewhere lets the EditText handle the event normally.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    private fun onDescriptionInput2Touch(
        activity: AddPropertyActivity,
        view: View,
        event: MotionEvent
    ): Boolean {
        // Same handling as onDescriptionInput1Touch, for the second-language description.
        if (activity.etDescriptionInput2?.hasFocus() == true) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    private fun onAdditionalRoomsClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        // Delegates to openAdditionalRoomsActivity, which does nothing when no property type with
        // a parent id is selected.
        activity.openAdditionalRoomsActivity()
    }

    private fun onMortgageChanged(activity: AddPropertyActivity, group: RadioGroup, checkedId: Int) {
        // Passes true only when Yes is the checked id; any other id, including a cleared group,
        // passes false.
        activity.viewModel.adInfo?.hasAnyRestriction(
            checkedId == activity.rbMortgageYes?.id)

    }

    private fun onDebtsChanged(activity: AddPropertyActivity, group: RadioGroup, checkedId: Int) {
        // The debts answer is handled the same way as the mortgage one: true only for the Yes
        // button.
        activity.viewModel.adInfo?.hasAnyDebt(
            checkedId == activity.rbDebtsYes?.id)
    }

    private fun onAdditionalInfoChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        // The text field and its character-limit row appear only when Yes is checked; switching to
        // No hides them but leaves devalueFactor as it was.
        activity.etAdditionalInfoInput?.visibility =
            if (checkedId == activity.rbAdditionalInfoYes?.id) VISIBLE else GONE

        activity.llAdditionalInfoCharacterLimit?.visibility =
            if (checkedId == activity.rbAdditionalInfoYes?.id) VISIBLE else GONE
    }

    private fun onCompletionStatusChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        Utils.hideSoftKeyboard(activity)
        // Stores the enum value for Off-plan or Ready, and null when the group is cleared.
        activity.viewModel.adInfo?.completionStatus = when {
            checkedId == activity.rbOffPlan?.id -> CompletionStatusEnum.OFF_PLAN.value
            checkedId == activity.rbReady?.id -> CompletionStatusEnum.READY.value
            else -> null
        }
    }

    // The property age is stored in months.
    private fun onPropertyAgeChanged(
        activity: AddPropertyActivity,
        group: RadioGroup,
        checkedId: Int
    ) {
        // Re-reads the current text when the unit changes, so the same digits are reinterpreted.
        // For example, "3" becomes 36 months under Years and 3 under Months; text that does not
        // parse leaves the stored age unchanged.
        activity.etPropertyAgeInput?.text?.toString()?.let {
            val enteredYear = it.toDoubleOrNull()
            if (enteredYear != null) {
                val year = enteredYear.toDouble()
                when {
                    checkedId == activity.rbPropertyAgeYears?.id ->  activity.viewModel.adInfo?.propertyAge = (year * 12).toInt()
                    checkedId == activity.rbPropertyAgeMonths?.id ->   activity.viewModel.adInfo?.propertyAge = (year ).toInt()
                }
            }
        }

    }

    private fun onExpiryDateClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        // Defaults to today when there is no stored date or it cannot be parsed; a ParseException
        // is swallowed.
        val calendar = Calendar.getInstance()

        val expiryDateString = activity.viewModel.adInfo?.expiryDate
        if (!expiryDateString.isNullOrEmpty()) {
            try {
                val parsedDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale("en")).parse(expiryDateString)

                if (parsedDate != null) {
                    calendar.time = parsedDate
                }
            } catch (e: ParseException) {
            }
        }

        val datePickerDialog = DatePickerDialog(
            activity,
            R.style.custom_date_picker_theme,
            { _, year, monthOfYear, dayOfMonth ->
                val userSelectedDate = Calendar.getInstance()
                // Uses a fresh calendar so the picked date keeps the current time of day, and
                // month is zero-based as DatePicker supplies it.
                userSelectedDate.set(year, monthOfYear, dayOfMonth)
                // adInfo keeps the fixed yyyy-MM-dd form, while the label shows "MMM dd, yyyy" in
                // the user's language.
                activity.viewModel.adInfo?.expiryDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale("en")).format(userSelectedDate.time)
                activity.tvExpiryDate?.text = SimpleDateFormat(
                    "MMM dd, yyyy",
                    Locale(activity.viewModel.preferenceHandler.getLanguage())
                ).format(userSelectedDate.time)

            }, calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

        // Adds 86,400,000 ms (one day) to now, so today and earlier dates cannot be picked.
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis + (24 * 60 * 60 * 1000)
        datePickerDialog.show()

    }

    //SECTION:CLICKS
    private fun onFeatureSelectClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        // Features depend on the chosen type, so without one a snack with retry styling asks the
        // user to pick a type first.
        if (activity.viewModel.adInfo?.adTypeInfo == null) {
            activity.showSnack(
                activity.getString(R.string.STR_SELECT_PROPERTYTYPE),
                true
            )
            return
        }
        activity.openFeatureSelectionActivity()
    }

    private fun onTermsSpanClick(
        activity: AddPropertyActivity,
        spanUrl: String,
        view: View,
        span: Any?
    ) {
        Utils.hideSoftKeyboard(activity)
        // Returns silently when the view is not attached to an activity.
        val activityFromView = Utils.getActivityFromView(view) ?: return

        try {

            // The web screen class is loaded by name; if it is not present, the
            // ClassNotFoundException is printed and nothing opens.
            val intent = Intent(activityFromView, Class.forName(ClassNameEnum.ADV_WEB_ACTIVITY.className))
            intent.putExtra(
                "url_to_load",
                activity.getString(R.string.STR_ADD_PROPERT_TERM_URL_ADDRESS)
            )
            // The link text itself becomes the web page title; the extras match
            // TERM_URL_TO_LOAD_KEY and TERM_PAGE_TITLE_KEY.
            intent.putExtra("title", spanUrl)
            activityFromView.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onSaveDraftClick(activity: AddPropertyActivity, view: View) {
        Utils.hideSoftKeyboard(activity)
        // Drafts go through the same isFormValid checks as uploads, so an incomplete form cannot
        // be saved as a draft.
        if (activity.isFormValid())activity.saveAsDraft()
    }

    //ENDSECTION

    private fun onUploadButtonClick(v: View) {
        Utils.hideSoftKeyboard(this)
        if (isFormValid()) {
            uploadNow()
        }
    }

    private fun onBackButtonClick(v: View) {
        Utils.hideSoftKeyboard(this)
        // Calls the overridden onBackPressed, which shows the discard dialog instead of closing
        // directly.
        onBackPressed()
    }

    /**
     * Without a connection it only shows the no-internet snack; otherwise it shows the syncing
     * snack and the loader, then hands adInfo to the view model with the upload service class.
     */
    private fun initiatePropertyUpload() {
        if (viewModel.isConnectedToInternet()) {
            showSnack(getString(R.string.STR_PROPERTY_SYNCING), false)
            showLoader()
            val propertyUploadServiceClass = getPropertyUploadServiceClass()
            // The flag is true only when activateDraft is set, adInfo exists and adInfo is not
            // marked as in draft; every other case sends false.
            viewModel.processPostAdRequest(propertyUploadServiceClass, if (activateDraft) if (viewModel.adInfo != null) !viewModel.adInfo!!.isInDraft else false else false)
        } else {
            showSnack(getString(R.string.NO_INTERNET_CONNECTIVITY), true)
        }
    }

    /**
     * Checks run in a fixed order and each failure overwrites errorMessage, so the snack shows the
     * last failing check. If both price and location are missing, the location message wins; a
     * missing property type, checked last, beats everything.
     */
    private fun isFormValid(): Boolean {
        var errorMessage = ""

        // A null checkbox skips the terms rule entirely.
        if (cbPropertyTerms != null && !cbPropertyTerms!!.isChecked) {
            errorMessage = getString(R.string.add_property_validation_error_term_condition)
        }

        // Age is required only while its row is visible; a hidden row also clears any error drawn
        // on the field.
        if (llPropertyAgeContainer is View && llPropertyAgeContainer!!.visibility == View.VISIBLE) {
            if ((viewModel.adInfo?.getPropertyAge() ?: 0) <= 0) {
                errorMessage = getString(R.string.enter_age_of_property)
                showError(etPropertyAgeInput)
            } else {
                hideError(etPropertyAgeInput)
            }
        } else {
            hideError(etPropertyAgeInput)
        }

        if (viewModel.isCompletionStatusMandatory()) {
            val completionStatus = viewModel.adInfo?.completionStatus
            if (completionStatus == null || completionStatus.isEmpty()) {
                errorMessage = getString(R.string.add_property_validation_error_completion_status)
            }
        }

        if (rbAdditionalInfoYes != null && rbAdditionalInfoYes!!.isChecked) {
            val additionalInfo = viewModel.adInfo?.devalueFactor
            if (additionalInfo == null || additionalInfo.isBlank()) {
                errorMessage = getString(R.string.enter_additional_info)
                showError(etAdditionalInfoInput)
            } else {
                hideError(etAdditionalInfoInput)
            }
        } else {
            hideError(etAdditionalInfoInput)
        }

        // The room rule applies when any of the rooms, bath or bed rows is visible. It then passes
        // if at least one of additional rooms, baths or beds is non-empty; for example beds "2"
        // alone is enough.
        val showBedAreaBroom = llAdditionalRoomsContainer?.visibility == View.VISIBLE || llBathContainer?.visibility == View.VISIBLE || llBedContainer?.visibility == View.VISIBLE;

        if (showBedAreaBroom) {
            val additionalRooms = viewModel.adInfo?.additionalRooms
            val baths = viewModel.adInfo?.baths
            val beds = viewModel.adInfo?.beds
            if ((additionalRooms == null || additionalRooms.isEmpty()) &&
                    (baths == null || baths.isEmpty()) &&
                    (beds == null || beds.isEmpty())) {
                errorMessage = getString(R.string.enter_number_of_rooms)
                showError(tvAddMoreRooms)
                showError(sBaths);
                showError(sBeds);
            } else {
                hideError(tvAddMoreRooms)
                hideError(sBaths);
                hideError(sBeds);
            }
        } else {
            hideError(tvAddMoreRooms)
            hideError(sBaths);
            hideError(sBeds);
        }

        val propertyFacade = viewModel.adInfo?.propertyFacade;
        if (propertyFacade == null || propertyFacade.isEmpty()) {
            errorMessage = getString(R.string.select_property_facade)
            showError(sPropertyFacade)
        } else {
            hideError(sPropertyFacade)
        }

        // Width and length values are the unit-converted numbers from the watchers, so 0.0 from
        // empty or unparsable text fails here.
        val streetWidth = viewModel.adInfo?.streetWidth ?: 0.0;
        if (streetWidth <= 0) {
            errorMessage = getString(R.string.enter_street_width)
            showError(etStreetWidthInput)
        } else {
            hideError(etStreetWidthInput)
        }

        val plotWidth = viewModel.adInfo?.plotWidth ?: 0.0;
        if (plotWidth <= 0) {
            errorMessage = getString(R.string.enter_plot_width)
            showError(etPlotWidthInput)
        } else {
            hideError(etPlotWidthInput)
        }

        val plotLength = viewModel.adInfo?.plotLength ?: 0.0;
        if (plotLength <= 0) {
            errorMessage = getString(R.string.enter_plot_length)
            showError(etPlotLengthInput)
        } else {
            hideError(etPlotLengthInput)
        }

        val area = viewModel.adInfo?.area ?: 0.0;
        if (area <= 0) {
            errorMessage = getString(R.string.STR_AREA_IS_REQUIRED)
            showError(etAreaInput)
        } else {
            hideError(etAreaInput)
        }

        // A price of exactly 0.0 is treated the same as a missing price.
        if (viewModel.adInfo == null || viewModel.adInfo!!.price == null || viewModel.adInfo!!.price == 0.0) {
            errorMessage = getString(R.string.STR_PRICE_IS_REQUIRED)
            showError(etPriceInput)
        } else {
            hideError(etPriceInput)
        }

        // Only the second-language description is required; checking its radio flips the view
        // flipper so the highlighted field is actually visible.
        if (etDescriptionInput2?.text.isNullOrBlank()) {
            errorMessage = getString(R.string.STR_DESCRIPTION_REQUIRED)
            rbDescriptionArabic?.isChecked = true
            showError(etDescriptionInput2)
        } else {
            hideError(etDescriptionInput2)
        }

        // The same rule applies to the title: a blank second-language title switches the flipper
        // to it and marks it.
        if (etTitleInput2?.text.isNullOrBlank()) {
            errorMessage = getString(R.string.STR_TITLE_IS_REQUIRED)
            rbTitleArabic?.isChecked = true
            showError(etTitleInput2)
        } else {
            hideError(etTitleInput2)
        }

        // A chosen location object is required; coordinates marked on the map are not checked.
        if (viewModel.adInfo?.location == null) {
            errorMessage = getString(R.string.STR_SELECT_LOCATION)
            showError(tvAddLocation)
        } else {
            hideError(tvAddLocation)
        }

        // Furnishing is required only when the view model allows it and accepts the current type
        // id; -1 is passed when no type is chosen.
        val isFurnishingInputNeeded = viewModel.shouldAllowSettingFurnishingStatus() && viewModel.shouldShowFurnishingInput(viewModel.adInfo?.adTypeInfo?.typeId ?: -1)
        if (isFurnishingInputNeeded) {
            val furnishingStatus = viewModel.adInfo?.furnishingStatus
            if (furnishingStatus == null || furnishingStatus.isEmpty()) {
                errorMessage = getString(R.string.specify_furnishing_type)
            }
        }

        if (viewModel.adInfo?.adTypeInfo == null) {
            errorMessage = getString(R.string.STR_SELECT_PROPERTYTYPE)
        }

        // All field highlights are already set at this point; a single snack then reports the
        // chosen message.
        if (errorMessage.isNotEmpty()) {
            showSnack(errorMessage, true)
        }

        return errorMessage.isEmpty()
    }

    /**
     * Closes the screen only when the dialog reports success; other results keep the form open.
     */
    private fun onBackPressedDialogResult(success: Boolean, data: String) {
        if (success) {
            finish()
        }
    }

    /**
     * Swaps the "tap here" prompt for the "location marked" label after the map returns
     * coordinates.
     */
    private fun onLocationMarkedOnMap() {
        tvTapHere?.visibility = View.GONE
        tvYourLocationIsMarked?.visibility = View.VISIBLE
    }

    /**
     * After a new location, the map row is shown with the "tap here" prompt and the "marked" label
     * is hidden until the map result arrives.
     */
    private fun onLocationSelected() {
        if (null != tvAddLocation) {
            val location = viewModel.adInfo?.location?.getTitle(viewModel.preferenceHandler.language)
            tvAddLocation!!.text = location
        }
        llMarkLocationOnMap?.visibility = View.VISIBLE
        ivRemoveLocation?.visibility = View.VISIBLE
        tvTapHere?.visibility = View.VISIBLE
        tvYourLocationIsMarked?.visibility = View.GONE
    }

    /**
     * Applies the row visibility for a type. A known type asks the view model per row; a null type
     * hides rooms and age and ties beds and baths to whether Residential is checked.
     */
    private fun onPropertyTypeChanged(adType: PropertyTypeInfo?) {
        if (null != adType) {
            // Features are cleared only when the view model reports a real change, so re-selecting
            // the same type keeps them.
            if (viewModel.isPropertyTypeChanged(adType)) {
                clearFeatures()
            }

            shouldShowBeds(viewModel.shouldShowBeds(adType.typeId))
            shouldShowBaths(viewModel.shouldShowBaths(adType.typeId))
            shouldShowAdditionalRooms(viewModel.shouldShowAdditionalRooms(adType.typeId))
            shouldShowAgeOfProperty(viewModel.shouldShowAgeOfProperty(adType.typeId))
        } else {
            if (null != rgPropertyType) {
                shouldShowBeds(rbResidential != null && rgPropertyType!!.checkedRadioButtonId == rbResidential!!.id)
                shouldShowBaths(rbResidential != null && rgPropertyType!!.checkedRadioButtonId == rbResidential!!.id)
            }

            shouldShowAdditionalRooms(false)
            shouldShowAgeOfProperty(false)
        }

        // Runs in both branches so the furnishing row always follows the latest type.
        handleFurnishingStatus(adType, viewModel.adInfo?.furnishingStatus)
    }

    private fun openAdditionalRoomsActivity() {
        // Returns without opening anything when no type or parent id is set; the result comes back
        // under request code 1030.
        val parentAdTypeId = viewModel.adInfo?.adTypeInfo?.parentId?.toInt()?: return
        // 1030 is the request code for the additional rooms result
        AddAdditionalRoomsActivity.open(this, viewModel.adInfo?.additionalRooms, parentAdTypeId, 1030)
    }

    private fun openMap(view: View?) {
        val lat: Double
        val lon: Double
        // Use the ad's own coordinates only when both are set, otherwise the location's coordinates
        if (viewModel.adInfo?.adLatitude != 0.0 && viewModel.adInfo?.adLongitude != 0.0) {
            lat = viewModel.adInfo?.adLatitude ?: 0.0
            lon = viewModel.adInfo?.adLongitude ?: 0.0
        } else {
            // Location coordinates are strings; any that do not parse become 0.0.
            lat = viewModel.adInfo?.location?.latitude?.toDoubleOrNull() ?: 0.0
            lon = viewModel.adInfo?.location?.longitude?.toDoubleOrNull() ?: 0.0
        }

        MapBoxActivity.open(
            this,
            geography = Geography(lat, lon),
            isDraggable = true,
            title = getString(R.string.STR_ADD_PROPERTY),
            markerText = getString(R.string.STR_PROPERTY_LOCATION),
            markerSnippet = getString(R.string.STR_DRAG_MESSAGE)
        )
    }

    /**
     * Pushes a stored AdInfo into the widgets for editing. Checking radios and setting text fire
     * the listeners from initUi, which write values back into adInfo and adjust row visibility.
     */
    private fun preFillData(adInfo: AdInfo) {
        adInfo.let {
            if (it.purposeId == PurposeEnum.for_sale.id)
                rbBuy?.isChecked = true
            else if (it.purpose == PurposeEnum.to_rent.id)
                rbRent?.isChecked = true

            // The group is inferred from the type's parent id; if it matches neither group, the
            // radio choice made at startup stays as it is.
            val isCommercial =
                adInfo.adTypeInfo?.parentId == PropertyTypeEnum.COMMERCIAL.getTypeId(this)
            val isResidential =
                adInfo.adTypeInfo?.parentId == PropertyTypeEnum.RESIDENTIAL.getTypeId(this)

            if (isCommercial) {
                rbCommercial?.isChecked = true
            } else if (isResidential) {
                rbResidential?.isChecked = true
            }

            // Called after the group radio is set, so type-specific visibility overrides the plain
            // residential/commercial bed and bath choice made by the radio listener.
            onPropertyTypeChanged(adInfo.adTypeInfo)

            if (adInfo.furnishingStatus == FurnishingStatus.FURNISHED.furnishingStatus) {
                rbFurnished?.isChecked = true
            } else if (adInfo.furnishingStatus == FurnishingStatus.UNFURNISHED.furnishingStatus) {
                rbUnfurnished?.isChecked = true
            }

            if (adInfo.location != null) {
                tvAddLocation?.text =
                    adInfo.location?.getTitle(viewModel.preferenceHandler.language)
                llMarkLocationOnMap?.visibility = View.VISIBLE
                ivRemoveLocation?.visibility = View.VISIBLE
                tvTapHere?.visibility = View.VISIBLE
                tvYourLocationIsMarked?.visibility = View.GONE

            } else {
                tvAddLocation?.text = ""
                llMarkLocationOnMap?.visibility = View.GONE
                ivRemoveLocation?.visibility = View.GONE
                tvTapHere?.visibility = View.GONE
                tvYourLocationIsMarked?.visibility = View.GONE

            }

            // A rent frequency not found in the list selects position 0.
            sFrequency?.setSelection(
                    viewModel.getFrequencyList().indexOfFirst { e -> e.key == adInfo.rentFrequency }
                            .takeIf { index -> index != -1 } ?: 0)
            // Each setText fires its watcher, so the trimmed values are written back into adInfo.
            etTitleInput1?.setText(adInfo.titleLang1)
            etTitleInput2?.setText(adInfo.titleLang2)
            etDescriptionInput1?.setText(adInfo.descriptionLang1)
            etDescriptionInput2?.setText(adInfo.descriptionLang2)

            etPriceInput?.setText(StringUtils.getDelimeterString(adInfo.priceStr))
            etAreaInput?.setText(StringUtils.getDelimeterString(adInfo.areaStr))
            // The Double is turned into text, for example 12.5 into "12.5", and the watcher then
            // divides it by the factor of the currently selected unit.
            etPlotLengthInput?.setText(StringUtils.getDelimeterString(adInfo.plotLength.toString()))
            etPlotWidthInput?.setText(StringUtils.getDelimeterString(adInfo.plotWidth.toString()))
            etStreetWidthInput?.setText(StringUtils.getDelimeterString(adInfo.streetWidth.toString()))


            sPropertyFacade?.setSelection(
                viewModel.getPropertyFacadeValues().indexOfFirst { e ->
                    e.key == adInfo.propertyFacade
                }.takeIf { index -> index != -1 } ?: 0
            )

            // Stored beds and baths are matched by key against the spinner lists.
            sBeds?.setSelection(
                viewModel.getBedList().indexOfFirst { e ->
                    e.key == adInfo.beds
                }.takeIf { index -> index != -1 } ?: -2
            )
            sBaths?.setSelection(
                viewModel.getBathList().indexOfFirst { e ->
                    e.key == adInfo.baths
                }.takeIf { index -> index != -1 } ?: -2
            )

            // Additional rooms are restored only for types that show them; otherwise the adapter
            // stays empty.
            if (viewModel.shouldShowAdditionalRooms(adInfo.adTypeInfo?.typeId)) {
                llAdditionalRoomsContainer?.visibility = View.VISIBLE

                additionalRoomsAdapter?.addItems(adInfo.additionalRooms ?: arrayListOf())
                rvAdditionalRooms?.visibility =
                    if (adInfo.additionalRooms.isNullOrEmpty())
                        View.GONE
                    else
                        View.VISIBLE
            }

            // Exactly one of Yes or No is checked, which fires onMortgageChanged and writes the
            // same answer back.
            if (adInfo.hasAnyRestriction()) {
                rbMortgageYes?.isChecked = true
            } else {
                rbMortgageNo?.isChecked = true
            }

            if (adInfo.hasAnyDebt()) {
                rbDebtsYes?.isChecked = true
            } else {
                rbDebtsNo?.isChecked = true
            }

            // A non-blank devalueFactor checks Yes before setting the text, so the watcher, which
            // stores only while Yes is checked, keeps it.
            if (adInfo.devalueFactor.let { it != null && it.isNotBlank() }) {
                rbAdditionalInfoYes?.isChecked = true
                etAdditionalInfoInput?.setText(adInfo.devalueFactor)
            } else {
                rbAdditionalInfoNo?.isChecked = true
            }

            if (adInfo.completionStatus == CompletionStatusEnum.READY.value) {
                rbReady?.isChecked = true
            } else if (adInfo.completionStatus == CompletionStatusEnum.OFF_PLAN.value) {
                rbOffPlan?.isChecked = true
            }

            // The stored age is in months, so Months is checked first and the watcher then stores
            // the same number unchanged.
            if (adInfo.propertyAge > 0) {
                rbPropertyAgeMonths?.isChecked = true
                etPropertyAgeInput?.setText(adInfo.propertyAge.toString())
            }


            if (adInfo.authorizationCode.let { it != null && it.isNotBlank() }) {
                etAuthorizationCodeInput?.setText(adInfo.authorizationCode)
            }

            adInfo.expiryDate.let {
                if (it != null && it.isNotBlank()) {
                    // Reformats the stored yyyy-MM-dd date into the display form used by the date
                    // picker callback.
                    tvExpiryDate?.text = SimpleDateFormat(
                        "MMM dd, yyyy",
                        Locale(viewModel.preferenceHandler.language)
                    ).format(SimpleDateFormat("yyyy-MM-dd", Locale("en")).parse(it))
                }
            }

            // Restores feature chips and shows the list only when there are any.
            addedFeaturesAdapter?.addItems(adInfo.featuresList ?: arrayListOf())
            rvAddedFeatures?.visibility =
                    if (adInfo.featuresList.isNullOrEmpty())
                        View.GONE
                    else
                        View.VISIBLE
        }
    }

    /**
     * Used when a different location is picked: clears titles, descriptions, price, area, beds,
     * baths, rooms, features and images.
     */
    private fun resetAllCommonFields() {
        etTitleInput1?.setText("")
        etTitleInput2?.setText("")

        etDescriptionInput1?.setText("")
        etDescriptionInput2?.setText("")

        rbTitleEnglish?.isChecked = true
        rbDescriptionEnglish?.isChecked = true

        // Setting empty text fires the watchers, which store null for price and area.
        etPriceInput?.setText("")
        etAreaInput?.setText("")

        sAreaUnit?.setSelection(0)
        sBeds?.setSelection(0)
        // The spinner reset alone is not enough here, because the blank key is written directly
        // into adInfo.
        viewModel.adInfo?.beds = ""
        sBaths?.setSelection(0)
        viewModel.adInfo?.baths = ""

        // Additional Rooms
        clearAdditionalRooms()

        // Featured
        clearFeatures()

        // Images
        clearImages()
    }

    private fun saveAsDraft() {
        // Passing true skips the no-images dialog, and preUploadProperty and publishUploadProperty
        // receive false.
        uploadProperty(true)
    }

    private fun setPropertyTypesAdapter(mPropertyTypeInfoList: List<PropertyTypeInfo>) {
        // Without a selected type the adapter starts at its initial position
        val mTypeID = SelectionAdapter.INITIAL_POSITION.takeIf { viewModel.adInfo?.adTypeInfo == null }
            ?: viewModel.adInfo?.adTypeInfo?.typeId
        // Loads the list keyed by "typeId" with the selection taken from mTypeID; nothing is
        // loaded when mTypeID is null.
        mTypeID?.let { propertyTypesAdapter?.setData(it, mPropertyTypeInfoList, "typeId") }
        propertyTypesAdapter?.notifyDataSetChanged()

        // After loading, scrolls so that the selected type sits roughly in the middle of the
        // horizontal list.
        propertyTypesAdapter?.let { adapter ->
            val adapterPosition = adapter.selectedItemPosition.takeIf { it != -1 }

            if (adapterPosition != null) {
                val recyclerView = rvPropertyTypes
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager

                layoutManager?.let {
                    val visibleRangeStartIndex = layoutManager.findFirstVisibleItemPosition()
                    val visibleRangeEndIndex = layoutManager.findLastVisibleItemPosition()

                    // For example, visible rows 3 to 9 give a middle of 6 and a span of 6.
                    // Selected 12 lies past the middle, so the target is 12 + 3 = 15; selected 2
                    // gives 2 - 3 = -1.
                    val mMiddleOfRange = (visibleRangeStartIndex + visibleRangeEndIndex) / 2

                    val newRange = visibleRangeEndIndex - visibleRangeStartIndex

                    // Shift the target so the selected item ends up near the middle of the list
                    val selectedPositionWithLeftOffset =
                        if (adapterPosition > mMiddleOfRange) adapterPosition + newRange / 2
                        else adapterPosition - newRange / 2

                    // The target is clamped between 0 and the adapter's item count, so -1 from the
                    // example becomes 0.
                    val allowedPositionWithLeftOffset = selectedPositionWithLeftOffset.coerceIn(
                        0,
                        propertyTypesAdapter!!.itemCount
                    )

                    // The 100 ms delay lets the list lay out the new data before scrolling.
                    rvPropertyTypes?.postDelayed({
                        rvPropertyTypes?.smoothScrollToPosition(allowedPositionWithLeftOffset)
                    }, 100)
                }
            }
        }
    }

    /**
     * Hiding the row also empties adInfo.additionalRooms, so rooms chosen for a type without this
     * row are not uploaded.
     */
    private fun shouldShowAdditionalRooms(status: Boolean) {
        llAdditionalRoomsContainer?.visibility = if (status) View.VISIBLE else View.GONE

        if (!status) {
            viewModel.adInfo?.additionalRooms?.clear()
        }
    }

    private fun shouldShowAgeOfProperty(status: Boolean) {
        llPropertyAgeContainer?.visibility = if (status) View.VISIBLE else View.GONE

        // A hidden age row stores 0 months; isFormValid skips the age check while the row is
        // hidden.
        if (!status) {
            viewModel.adInfo?.propertyAge = 0
        }
    }

    /**
     * Showing the row restores the view model's saved position, and hiding it resets the spinner
     * to position 0.
     */
    private fun shouldShowBaths(status: Boolean) {
        llBathContainer?.visibility = if (status) View.VISIBLE else View.GONE
        if (status) {
            sBaths?.setSelection(viewModel.getSelectedBathKey())
        } else {
            sBaths?.setSelection(0)
        }
    }

    private fun shouldShowBeds(status: Boolean) {
        llBedContainer?.visibility = if (status) View.VISIBLE else View.GONE
        if (status) {
            sBeds?.setSelection(viewModel.getSelectedBedKey())
        } else {
            sBeds?.setSelection(0)
        }
    }

    // Error Handling
    private fun showError(mEditTextView: EditText?) {
        // The error background is a drawable swap; hideError swaps the normal one back.
        mEditTextView?.let {
            it.background = ContextCompat.getDrawable(this, R.drawable.add_property_input_field_error)
        }
    }

    private fun showLoader() {
        pbTitle?.visibility = View.VISIBLE
    }

    private fun showSnack(
        msg: String,
        isRetryAvailable: Boolean
    ) {
        // The retry flag picks between two showSnackbar overloads on the same helper.
        if (isRetryAvailable) {
            showSnackbar(customErrorSnackHelper!!, msg, isRetryAvailable)
        } else {
            showSnackbar(customErrorSnackHelper!!, msg)
        }
    }

    /**
     * Enables or disables purpose, group and location controls together; onCreate passes the view
     * model's isPrimaryInfoUpdatable when editing.
     */
    private fun updatePrimaryInfoState(status: Boolean) {
        rgPurpose?.isEnabled = status
        rbBuy?.isEnabled = status
        rbRent?.isEnabled = status

        rgPropertyType?.isEnabled = status
        rbResidential?.isEnabled = status
        rbCommercial?.isEnabled = status

        tvAddLocation?.isEnabled = status
        ivRemoveLocation?.isEnabled = status
        tvTapHere?.isEnabled = status
        tvYourLocationIsMarked?.isEnabled = status
    }

    private fun updateUiClickable(adInfo: AdInfo) {
        // STARTED and UPLOADING count as busy: the click overlay is shown and the upload and draft
        // buttons are disabled; every other status counts as idle.
        val isIdleState =
            adInfo.apiStatus != ApiStatusEnum.STARTED && adInfo.apiStatus != ApiStatusEnum.UPLOADING

        vClickConsumer?.visibility = if (isIdleState) View.GONE else View.VISIBLE

        tvUploadNow?.isEnabled = isIdleState
        tvSaveAsDraft?.isEnabled = isIdleState
    }

    // METHODS
    private fun uploadNow() {
        // Passing false allows the no-images dialog and sends true to the view model's pre-upload
        // and publish calls.
        uploadProperty(false)
    }

    private fun uploadProperty(isForcedSave: Boolean) {
        // The dialog appears only for a real upload, when adInfo has no images and the view model
        // asks for it; confirming runs the same three steps as the direct path, in the same order.
        if (viewModel.adInfo?.imagesList.isNullOrEmpty() && viewModel.shouldShowNoImagesUploadedDialog() && !isForcedSave) {
            NoImagesUploadedDialog(
                this@AddPropertyActivity,
                R.style.NoImagesUploadedDialog
            ) {
                viewModel.preUploadProperty(true)

                initiatePropertyUpload()

                viewModel.publishUploadProperty(true, viewModel.adInfo)
            }.show()
        } else {
            // Order matters: preUploadProperty prepares adInfo before initiatePropertyUpload sends
            // it, and publishUploadProperty runs after the request has started.
            viewModel.preUploadProperty(!isForcedSave)

            initiatePropertyUpload()
            viewModel.publishUploadProperty(!isForcedSave, viewModel.adInfo)
        }
    }

    // SUBSCRIBERS/OBSERVERS
    // EventBus Observers
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnPropertyUpload(event: AddPropertyApiEvent) {
        if (event.isSuccess) {
            viewModel.adInfo?.apiStatus = ApiStatusEnum.UPLOADED

            // Resetting the images list with the response data
            mUploadedImages = ArrayList(event.adInfo.imagesList)

            val propertyId = viewModel.adInfo?.propertyId
            propertyId?.length

            if (event.adInfo != null) {
                // The server's AdInfo replaces the local one before handleStatusChangeUi runs.
                viewModel.setAdInfo(event.adInfo!!)
            }

            handleStatusChangeUi(event)
            hideLoader()
        } else if (event.apiStatusEnumCode == ApiStatusEnum.QUOTA_INSUFFICIENT.value) {
            // On insufficient quota the status is set to FAILED and a bottom sheet offers a
            // listing package; its button logs an analytics event and opens the purchase flow.
            viewModel.adInfo?.apiStatus = ApiStatusEnum.FAILED

            // Open Available Packages Dialog
            DialogBottomMessage(
                this,
                true,
                getString(R.string.add_property_lbl_listing_quota_not_available),
                getString(R.string.add_property_msg_listing_quota_not_available),
                getString(R.string.bottom_sheet_buy_premium_listing),
                DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
            ) {
                AnalyticsUtils.logFragmentDialogAnalytics(
                    EventStringsEnum.EVENT_PARAM_ADD_PROPERTY_PREMIUM_LISTINGS,
                    EventStringsEnum.EVENT_PARAM_LABEL_BTN_CLICKED
                )

                ConfigurationPM.openBuyLayerPackage(
                    this,
                    getString(R.string.payment_value_add_property_cta_upload_limit),
                    null,
                    null
                )
            }.show()

            hideLoader()
        } else if (event.responseType == ConfigurationPM.STATUS_RESPONSE_TYPE) {
            // A status-only response copies the reported apiStatus and refreshes which controls
            // are usable, without a success or failure message.
            viewModel.adInfo?.apiStatus = event.adInfo.apiStatus
            viewModel.adInfo?.let { updateUiClickable(it) }

            hideLoader()
        } else {
            viewModel.adInfo?.apiStatus = ApiStatusEnum.FAILED

            // Any other outcome is marked FAILED; Constants turns the event message into the text
            // shown in the retryable snack.
            val message = Constants.syncFailureMessageHandling(this, event.message)
            showSnack(message, true)
            viewModel.adInfo?.let { updateUiClickable(it) }
            hideLoader()
        }
    }

    protected fun closeActivityWithDelay(forceLocal: Boolean) {
        // The result intent carries "upload_later" (UPLOAD_LATER_KEY) with the given flag.
        val bundle = Intent()
            .also { returnIntent ->
                returnIntent.putExtra("upload_later", forceLocal)
            }

        // The result is set and the activity finished 700 ms later, on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            setResult(RESULT_OK, bundle)
            finish()

        }, 700L)
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_ADD_PROPERTY.value
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_add_property
    }

    /**
     * Only RESULT_OK results are handled; the request codes match the ADD_*_REQUEST_CODE
     * constants, and 2000 is the map result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // location picked from the location list
                1010 -> {
                    data?.extras?.let { extras ->
                        if (extras.getInt("key_request_code_location") == 1010) {
                            data.getParcelableArrayListExtra<LocationInfo>("added_locations")?.firstOrNull()?.let {
                                hideError(tvAddLocation)
                                // A different location resets the purpose to Buy and clears the
                                // common fields before the new location is stored.
                                if (viewModel.isLocationChanged(it)) {
                                    rbBuy?.isChecked = true
                                    resetAllCommonFields()
                                }
                                viewModel.run {
                                    // resetLatLong runs before the new location is stored, so
                                    // openMap can fall back to the new location's coordinates once
                                    // the ad's own are zero.
                                    adInfo?.resetLatLong()
                                    adInfo?.location = it
                                }
                                onLocationSelected()
                            }
                        }
                    }
                }

                // features selected
                1020 -> {
                    addedFeaturesAdapter?.removeAllItems()
                    viewModel.run {
                        // Both lists are replaced wholesale and become null when no data is
                        // returned; the chips are rebuilt from the new feature list.
                        adInfo?.featuresList = data?.getParcelableArrayListExtra("feature_list")
                        adInfo?.propertyFeaturesGroup = data?.getParcelableArrayListExtra("features_group")
                        adInfo?.featuresList?.let { featureList -> addedFeaturesAdapter?.addItems(featureList) }
                    }
                    rvAddedFeatures?.visibility =
                        if (viewModel.adInfo?.featuresList?.isNotEmpty() == true) View.VISIBLE else View.GONE
                }

                // additional rooms added
                1030 -> {
                    additionalRoomsAdapter?.removeAllItems()
                    viewModel.run {
                        // The returned rooms replace the old list; once any exist, the room-rule
                        // errors are cleared because the rule is already met.
                        adInfo?.additionalRooms = data?.getParcelableArrayListExtra(AddAdditionalRoomsActivity.NEW_ADDED_ROOMS)
                        adInfo?.additionalRooms?.let { room -> additionalRoomsAdapter?.addItems(room) }
                    }
                    rvAdditionalRooms?.visibility =
                        if (!viewModel.adInfo?.additionalRooms.isNullOrEmpty()) View.VISIBLE else View.GONE
                    if (!viewModel.adInfo?.additionalRooms.isNullOrEmpty()) {
                        hideError(sBeds)
                        hideError(sBaths)
                        hideError(tvAddMoreRooms)
                    }
                }

                // location marked on the map
                2000 -> {
                    // getDoubleExtra falls back to the current coordinate, so a missing extra
                    // leaves it unchanged.
                    data?.getDoubleExtra("latitude",
                        viewModel.adInfo?.adLatitude ?: 0.0)
                        ?.let { viewModel.adInfo?.adLatitude = it }
                    data?.getDoubleExtra("longitude",
                        viewModel.adInfo?.adLongitude ?: 0.0)
                        ?.let { viewModel.adInfo?.adLongitude = it }
                    onLocationMarkedOnMap()
                }
            }
        }
    }

    override fun onBackPressed(){
        // Does not call super, so back never closes the screen directly; the view model's discard
        // dialog is shown with the discard message.
        viewModel.showDeletePropertyLocalDialog(this, getString(R.string.STR_DISCARD_PROPERTY)
        ) { deleteAndUseFreshData, _ ->
        }
    }

    override fun onStart(){
        super.onStart()
        // Registration is paired with onStop, so OnPropertyUpload only receives events while the
        // activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop(){
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the view model class used by this activity.
     */
    override fun getViewModel(): Class<out AddPropertyViewModelBase>{
        // BaseActivity builds the view model from this class.
        return AddPropertyViewModelBase::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Sets the default area unit first; if the intent carries a listing, setAdInfo then
        // replaces adInfo with the incoming one.
        viewModel.adInfo?.areaUnitInfo = viewModel.areaRepository.getDefaultSelectedAreaUnit()
        intent?.let { intent ->
            AdInfoHelper.readFromIntent(intent)?.let { incomingAddPropertyInfo ->
                isEditProperty = true
                // The incoming listing becomes the view model's adInfo and is also saved locally
                // through the view model.
                viewModel.setAdInfo(incomingAddPropertyInfo)
                viewModel.savePropertyInfoLocal(incomingAddPropertyInfo)
            }
        }
        // Must come after adInfo is settled and before preFillData, which needs the views that
        // initUi assigns.
        initUi()
        if (isEditProperty) {
            activateDraft = viewModel.adInfo?.status?.equals("draft", true) == true
            viewModel.adInfo?.let { preFillData(it) }
            // Runs after preFillData so that widgets are filled before they may be disabled.
            updatePrimaryInfoState(viewModel.isPrimaryInfoUpdatable)
        }
    }

    /**
     * Does nothing in this class; a subclass opens the location screen, whose result is read under
     * code 1010.
     */
    protected open fun openAddLocationActivity(){
    }

    protected open fun openFeatureSelectionActivity() {
    }

    private fun getPropertyTypes(pte: PropertyTypeEnum){
    }

    private fun setPropertyInfo(info: AdInfo){
    }

    private fun handleStatusChangeUi(event: AddPropertyApiEvent){
    }

    protected open fun showPropertyUploadedDialog(event: AddPropertyApiEvent){
    }

    /**
     * The default upload service class; subclasses can return their own PropertyUploadServiceBase
     * subtype.
     */
    protected open fun getPropertyUploadServiceClass(): Class<out PropertyUploadServiceBase?> =
        PropertyUploadServiceBase::class.java

    protected open fun addImagesFragment(){
    }

    private fun openProductDetailsPage(){
    }

    /**
     * Spinners use their own normal and error drawables, unlike text fields.
     */
    private fun hideError(spinner: Spinner?){
        spinner?.background = ContextCompat.getDrawable(this, R.drawable.spinner_bg_add_property)
    }

    private fun showError(spinner: Spinner?){
        spinner?.background = ContextCompat.getDrawable(this, R.drawable.spinner_bg_add_property_error)
    }

    /**
     * The TextView overload is used for tvAddLocation and tvAddMoreRooms, which are not EditTexts.
     */
    private fun hideError(textView: TextView?){
        textView?.background = ContextCompat.getDrawable(this, R.drawable.add_property_input_field)
    }

    private fun showError(textView: TextView?){
        textView?.background = ContextCompat.getDrawable(this, R.drawable.add_property_input_field_error)
    }

    companion object {
        const val TAG = "AddPropertyActivity"
        /**
         * Keys for the web screen extras match the literals used in onTermsSpanClick, and
         * UPLOAD_LATER_KEY matches closeActivityWithDelay.
         */
        const val TERM_PAGE_TITLE_KEY = "title"
        const val TERM_URL_TO_LOAD_KEY = "url_to_load"
        const val ACTIVATE_DRAFT_KEY = "activate_draft_key"
        const val DEFAULT_PROPERTY_STATUS = "default_property_status"
        const val IS_PROPERTY_EDIT = "is_property_edit"
        const val UPLOAD_LATER_KEY = "upload_later"
        /**
         * These request codes match the literal cases 1010, 1020 and 1030 handled in
         * onActivityResult.
         */
        const val ADD_LOCATION_REQUEST_CODE = 1010
        const val ADD_FEATURES_REQUEST_CODE = 1020
        const val ADD_ROOMS_REQUEST_CODE = 1030
        const val PROFILE_SETTINGS_REQUEST_CODE = 1040
    }
}
