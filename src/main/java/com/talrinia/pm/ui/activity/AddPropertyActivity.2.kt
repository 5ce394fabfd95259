package com.talrinia.pm.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.adapter.AreaSpinnerAdapter
import com.talrinia.common.adapter.DropdownListAdapter
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.AdditionalRoom
import com.talrinia.common.model.Features
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.CustomClickableSpan
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase

open class AddPropertyActivity : BaseActivity<AddPropertyViewModelBase, ViewDataBinding>() {

    private var customErrorSnackHelper: CustomErrorSnackHelper? = null
    private var llRentFrequencyContainer: LinearLayout? = null
    private var llBedContainer: LinearLayout? = null
    private var llBathContainer: LinearLayout? = null
    private var llAdditionalRoomsContainer: LinearLayout? = null
    private var llPropertyTermsContainer: LinearLayout? = null
    private var tvSaveAsDraft: TextView? = null
    private var tvUploadNow: TextView? = null
    private var rbBuy: RadioButton? = null
    private var rbRent: RadioButton? = null
    private var rgTitleLanguage: RadioGroup? = null
    private var rgDescriptionLanguage: RadioGroup? = null
    private var rgPurpose: RadioGroup? = null
    private var rgPropertyType: RadioGroup? = null
    private var rbTitleArabic: RadioButton? = null
    private var rbTitleEnglish: RadioButton? = null
    private var rbDescriptionArabic: RadioButton? = null
    private var rbDescriptionEnglish: RadioButton? = null
    private var etTitleInput1: EditText? = null
    private var etTitleInput2: EditText? = null
    private var rbResidential: RadioButton? = null
    private var rbCommercial: RadioButton? = null
    private var rvPropertyTypes: RecyclerView? = null
    private var rgFurnishingStatus: RadioGroup? = null
    private var rbFurnished: RadioButton? = null
    private var rbUnfurnished: RadioButton? = null
    private var sFrequency: Spinner? = null
    private var vfDescription: ViewFlipper? = null
    private var vClickConsumer: View? = null
    private var clParent: CoordinatorLayout? = null
    private var tvAddLocation: TextView? = null
    private var ivRemoveLocation: ImageView? = null
    private var llMarkLocationOnMap: LinearLayout? = null
    private var tvTapHere: TextView? = null
    private var tvYourLocationIsMarked: TextView? = null
    private var vfTitle: ViewFlipper? = null
    private var pbTitle: ProgressBar? = null
    private var etDescriptionInput1: EditText? = null
    private var etDescriptionInput2: EditText? = null
    private var etPriceInput: EditText? = null
    private var etAreaInput: EditText? = null
    private var etPlotWidthInput: EditText? = null
    private var etPlotLengthInput: EditText? = null
    private var tvTitle: TextView? = null
    private var etStreetWidthInput: EditText? = null
    private var sCurrency: Spinner? = null
    private var sAreaUnit: Spinner? = null
    private var sPlotLengthUnit: Spinner? = null
    private var sPlotWidthUnit: Spinner? = null
    private var sStreetWidthUnit: Spinner? = null
    private var sPropertyFacade: Spinner? = null
    private var sBeds: Spinner? = null
    private var sBaths: Spinner? = null
    private var tvAddMoreRooms: TextView? = null
    private var rvAdditionalRooms: RecyclerView? = null
    private var additionalRoomsAdapter: SelectedItemsAdapter<AdditionalRoom>? = null
    private var rgMortgage: RadioGroup? = null
    private var rbMortgageYes: RadioButton? = null
    private var rbMortgageNo: RadioButton? = null
    private var rgDebts: RadioGroup? = null
    private var rbDebtsYes: RadioButton? = null
    private var rbDebtsNo: RadioButton? = null
    private var rgAdditionalInfo: RadioGroup? = null
    private var rbAdditionalInfoYes: RadioButton? = null
    private var rbAdditionalInfoNo: RadioButton? = null
    private var etAdditionalInfoInput: EditText? = null
    private var llAdditionalInfoCharacterLimit: LinearLayout? = null
    private var rgCompletionStatus: RadioGroup? = null
    private var rbOffPlan: RadioButton? = null
    private var rbReady: RadioButton? = null
    private var llPropertyAgeContainer: LinearLayout? = null
    private var rgPropertyAge: RadioGroup? = null
    private var rbPropertyAgeYears: RadioButton? = null
    private var rbPropertyAgeMonths: RadioButton? = null
    private var etPropertyAgeInput: EditText? = null
    private var etAuthorizationCodeInput: EditText? = null
    private var tvExpiryDate: TextView? = null
    private var tvAddMoreFeatures: TextView? = null
    private var rvAddedFeatures: RecyclerView? = null
    private var addedFeaturesAdapter: SelectedItemsAdapter<Features>? = null
    private var tvPropertyTermsMessage: TextView? = null
    private var cbPropertyTerms: CheckBox? = null
    private var isPropertyTypeChanged: Boolean = false
    private var flAddImages: FrameLayout? = null
    private var llExpiryDateContainer: LinearLayout? = null
    private var llCompletionStatusContainer: LinearLayout? = null
    private var llFurnishingStatusContainer: LinearLayout? = null
    private var llAuthorizationCodeContainer: LinearLayout? = null
    private var propertyTypesAdapter: SelectionAdapter<PropertyTypeInfo>? = null
    private var ibBack: ImageButton? = null

    private fun initUi() {
        // The snackbar helper is tied to the error container view and given a 3000 ms duration.
        customErrorSnackHelper =
            CustomErrorSnackHelper(findViewById<View>(R.id.ll_error_container), false, 3000L, false)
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
                onPurposeChanged(group, i)
            }
        }
        // Buy, Residential and the first language for title and description are checked by
        // default. Checking them fires the group listeners that were just attached.
        rbBuy = findViewById<RadioButton?>(R.id.buy_rb)?.apply {
            isChecked = true
        }
        rbRent = findViewById(R.id.rent_rb)
        rgPropertyType = findViewById<RadioGroup?>(R.id.property_type_rg)?.apply {
            setOnCheckedChangeListener { group, i ->
                onPropertyCategoryChanged(group, i)
            }
        }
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
            // Only one property type can be chosen at a time. selectedItem is read as a single
            // PropertyTypeInfo.
            multiSelection = false
            onAdapterCallBack = object : SelectionAdapter.OnAdapterCallBack {
                override fun onBindViewHolder(
                    holder: SelectionAdapter.ViewHolder,
                    position: Int,
                    itemModel: SelectionAdapter.ItemSelectionModel<*>
                ) {
                    val propertyTypeTitle = (itemModel.model as PropertyTypeInfo)
                        .getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))

                    val propertyTypeImageView =
                        holder.itemView.findViewById<ImageView>(R.id.property_type_iv)

                    // Set unchecked drawable
                    viewModel.propertyTypeDrawableUtils?.getDrawableResource((itemModel.model as PropertyTypeInfo).typeId.toInt())
                        ?.takeIf { it != -1 }
                        ?.let {
                            propertyTypeImageView.setImageResource(it)
                            itemModel.unCheckedDrawableId = it
                        }

                    val propertyTypeLayout =
                        holder.itemView.findViewById<CheckableLinearLayout>(R.id.property_type_layout)
                    propertyTypeLayout.isChecked = itemModel.isChecked

                    holder.itemView.findViewById<CheckBox>(R.id.property_type_cb).apply {
                        text = StringUtils.getFirstLetterCapital(propertyTypeTitle)
                        text = propertyTypeTitle
                    }
                    // The adapter's last selected position is refreshed during binding, so single
                    // selection knows which row to uncheck. This only happens for rows that get
                    // bound.
                    if (itemModel.isChecked) propertyTypesAdapter?.lastSelectedPosition = position

                    // Set checked drawable
                    viewModel.propertyTypeDrawableUtils?.getCheckedDrawableResource((itemModel.model as PropertyTypeInfo).typeId.toInt())
                        ?.takeIf { it != -1 }
                        ?.let {
                            itemModel.checkedDrawableId = it
                            if (itemModel.isChecked) propertyTypeImageView.setImageResource(it)
                        }

                    // The click is sent through the adapter rather than toggling the layout
                    // directly, so single selection and onItemSelected stay in one place.
                    propertyTypeLayout.setOnClickListener {
                        propertyTypesAdapter?.clickAction(position)
                    }
                }

                // The selection is written to adInfo before isPropertyTypeChanged is computed and
                // onPropertyTypeChanged runs. Both of those read the state that was just set.
                override fun onItemSelected(position: Int) {
                    Utils.hideSoftKeyboard(this@AddPropertyActivity)
                    val selectedPropertyTypeInfo =
                        propertyTypesAdapter?.selectedItem as PropertyTypeInfo?
                    viewModel.adInfo?.adTypeInfo = selectedPropertyTypeInfo
                    isPropertyTypeChanged =
                        viewModel.isPropertyTypeChanged(selectedPropertyTypeInfo)

                    onPropertyTypeChanged(selectedPropertyTypeInfo)

                    // Reset bed and bath if property type changes
                    if (isPropertyTypeChanged) {
                        viewModel.adInfo?.beds = ""
                        viewModel.adInfo?.baths = ""
                        sBeds?.setSelection(0)
                        sBaths?.setSelection(0)
                    }
                }
            }
        }
        rvPropertyTypes?.adapter = propertyTypesAdapter

        llFurnishingStatusContainer = findViewById(R.id.furnishing_status_container)
        rgFurnishingStatus = findViewById<RadioGroup?>(R.id.rg_furnishing_status)?.apply {
            setOnCheckedChangeListener { group, i ->
                onFurnishingStatusChanged(group, i)
            }
        }
        rbFurnished = findViewById(R.id.rb_furnished)
        rbUnfurnished = findViewById(R.id.rb_unfurnished)
        tvAddLocation =
            findViewById<TextView>(R.id.add_loc_et)?.apply {
                setOnClickListener { view ->
                    onAddLocationClick(view)
                }
            }
        ivRemoveLocation =
            findViewById<ImageView>(R.id.iv_remove_location)?.apply {
                setOnClickListener { view ->
                    onRemoveLocationClick(view)
                }
            }
        llMarkLocationOnMap = findViewById<LinearLayout>(R.id.mark_location_linear)
        tvTapHere = findViewById<TextView>(R.id.tap_here_tv)?.apply {
            setOnClickListener { view ->
                onTapHereClick(view)
            }
        }
        tvYourLocationIsMarked = findViewById<TextView>(R.id.location_marked_tv)?.apply {
            setOnClickListener { view ->
                onLocationMarkedClick(view)
            }
        }
        llRentFrequencyContainer = findViewById(R.id.rent_frequency_container)
        sFrequency = findViewById<Spinner?>(R.id.spinner_frequency)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.frequencyList
            )
        }
        // Frequency, beds and baths are preset from keys held by the view model before their
        // listeners are attached. Setting the selection first means the preset is not reported as
        // a user choice at that point.
        sFrequency?.setSelection(viewModel.selectedFrequencyKey)
        sFrequency?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                hideError(sFrequency)
                viewModel.adInfo?.rentFrequency = (parent?.getItemAtPosition(position) as KeyValueModel<*>).key
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        rgTitleLanguage = findViewById<RadioGroup?>(R.id.title_rg)?.apply {
            setOnCheckedChangeListener { group, i ->
                onTitleLanguageChanged(group, i)
            }
        }
        rbTitleEnglish = findViewById<RadioButton?>(R.id.title_rb_lang_1)?.apply {
            isChecked = true
        }
        rbTitleArabic = findViewById(R.id.title_rb_lang_2)
        vfTitle = findViewById(R.id.title_view_flipper)
        etTitleInput1 = findViewById<EditText?>(R.id.title_et_lang_1)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    hideError(etTitleInput1)
                    // The title is trimmed before it is stored, so text made only of spaces
                    // becomes an empty string in the model.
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
                onDescriptionLanguageChanged(group, i)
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
                    // Descriptions are trimmed before storage, like the titles.
                    viewModel.adInfo?.descriptionLang1 = s?.toString()?.trim()
                }
            })
            setOnTouchListener { view, event ->
                onDescriptionInput1Touch(view, event)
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
                onDescriptionInput2Touch(view, event)
            }
        }
        etPriceInput = findViewById<EditText?>(R.id.price_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        hideError(etPriceInput)
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        // Delimiters are stripped before parsing, and a cleared field stores null,
                        // which is not the same as zero. The price is parsed as a Long, so
                        // fractional digits cannot be kept. It is then widened to Double for the
                        // model.
                        viewModel.adInfo?.price = if (unDelimitedText.isNullOrEmpty()) null
                        else ConversionUtils.stringToLong(unDelimitedText).toDouble()
                        // Reformat with delimiters without re-triggering this watcher
                        etPriceInput?.removeTextChangedListener(this)
                        etPriceInput?.setText(StringUtils.getDelimeterString(unDelimitedText))
                        etPriceInput?.setSelection(etPriceInput?.text?.length ?: 0)
                        etPriceInput?.addTextChangedListener(this)
                    }
                }
            })
        }
        // The currency spinner holds only the default currency and is disabled, so the user cannot
        // change it.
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
        etAreaInput = findViewById<EditText?>(R.id.area_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        hideError(etAreaInput)
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        // The area is parsed as a whole number after delimiters are removed, and a
                        // cleared field stores null.
                        viewModel.adInfo?.area = if (unDelimitedText.isNullOrEmpty()) null
                        else ConversionUtils.stringToLong(unDelimitedText).toDouble()
                        // The watcher is detached around the reformat so that writing the
                        // delimited text does not fire this watcher again. The cursor is placed at
                        // the end of the new text.
                        etAreaInput?.removeTextChangedListener(this)
                        etAreaInput?.setText(StringUtils.getDelimeterString(unDelimitedText))
                        etAreaInput?.setSelection(etAreaInput?.text?.length ?: 0)
                        etAreaInput?.addTextChangedListener(this)
                    }
                }
            })
        }
        sAreaUnit = findViewById(R.id.spinner_area_unit)
        val areaSpinnerAdapter = AreaSpinnerAdapter(
            this,
            viewModel.areaUnits,
            viewModel.adInfo?.areaUnitInfo?.titleLang1 ?: "",
            Configuration.getLanguageEnum(viewModel.preferenceHandler),
            true
        )
        sAreaUnit?.adapter = areaSpinnerAdapter
        // The initial unit comes from the adapter, built with the ad's current area unit title. An
        // empty string is passed when the ad has none.
        sAreaUnit?.setSelection(areaSpinnerAdapter.initialSelectedPosition)
        sAreaUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // A safe cast is used, so an item that is not an AreaUnitInfo stores null.
                viewModel.adInfo?.areaUnitInfo = parent?.getItemAtPosition(position) as? AreaUnitInfo
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        etPlotLengthInput = findViewById<EditText?>(R.id.plot_length_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        // An empty field stores 0.0 here, not null as for price and area. Its
                        // error is also left showing, because hideError only runs when the field
                        // has a value.
                        viewModel.adInfo?.plotLength = if (unDelimitedText.isNullOrEmpty()) {
                            0.0
                        } else {
                            hideError(etPlotLengthInput)
                            val conversionFactor = viewModel.getConversionFactor(
                                (sPlotLengthUnit!!.selectedItem as KeyValueModel<*>).key
                            )
                            (unDelimitedText.toDoubleOrNull() ?: 0.0) / conversionFactor
                        }
                        // The watcher is detached while the delimited text is written back,
                        // because setText would otherwise call afterTextChanged again without end.
                        // The cursor is then moved to the end, since setText puts it at the start.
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
                viewModel.plotMeasurementUnits
            )
        }
        sPlotLengthUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // Changing the unit recomputes the stored plot length from the current text, so
                // the model follows the new unit without the user retyping. Text that does not
                // parse as a double leaves the stored value as it was.
                etPlotLengthInput?.text?.toString()?.let {
                    // This parses the raw field text, delimiters included, unlike the text
                    // watcher, which strips them first.
                    it.toDoubleOrNull()?.let { length ->
                        viewModel.adInfo?.plotLength = length / viewModel.getConversionFactor(
                            (parent?.getItemAtPosition(position) as KeyValueModel<*>).key
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        etPlotWidthInput = findViewById<EditText?>(R.id.plot_width_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        // An empty width field stores 0.0 and keeps its error. A non-empty one is
                        // divided by the factor of the width spinner's current unit.
                        viewModel.adInfo?.plotWidth = if (unDelimitedText.isNullOrEmpty()) {
                            0.0
                        } else {
                            hideError(etPlotWidthInput)
                            val conversionFactor = viewModel.getConversionFactor(
                                (sPlotWidthUnit!!.selectedItem as KeyValueModel<*>).key
                            )
                            (unDelimitedText.toDoubleOrNull() ?: 0.0) / conversionFactor
                        }
                        // The watcher is detached around the reformat so that writing the
                        // delimited text does not fire this watcher again.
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
                viewModel.plotMeasurementUnits
            )
        }
        sPlotWidthUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // Reselecting the width unit converts the existing width text again with the new
                // factor. Text that does not parse leaves plotWidth untouched.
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
        etStreetWidthInput = findViewById<EditText?>(R.id.street_width_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        val unDelimitedText = StringUtils.getUnDelimeterString(it.toString())
                        // An empty street width stores 0.0 and keeps its error. Otherwise the
                        // typed value is divided by the conversion factor of the street width
                        // unit.
                        viewModel.adInfo?.streetWidth = if (unDelimitedText.isNullOrEmpty()) {
                            0.0
                        } else {
                            hideError(etStreetWidthInput)
                            val conversionFactor = viewModel.getConversionFactor(
                                (sStreetWidthUnit!!.selectedItem as KeyValueModel<*>).key
                            )
                            (unDelimitedText.toDoubleOrNull() ?: 0.0) / conversionFactor
                        }
                        // The watcher is detached around the reformat so that writing the
                        // delimited text does not fire this watcher again.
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
                viewModel.plotMeasurementUnits
            )
        }
        sStreetWidthUnit?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // Reselecting the street width unit converts the existing text again with the new
                // factor. Text that does not parse leaves streetWidth untouched.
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
                viewModel.propertyFacadeValues
            )
        }
        sPropertyFacade?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                hideError(sPropertyFacade)
                viewModel.adInfo?.propertyFacade = (parent?.getItemAtPosition(position) as KeyValueModel<*>).key
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        llBedContainer = findViewById(R.id.bed_container)
        sBeds = findViewById<Spinner?>(R.id.bed_spinner)?.apply {
            adapter = DropdownListAdapter(
                this@AddPropertyActivity,
                R.layout.simple_spinner_item_add_property,
                viewModel.bedList
            )
        }
        sBeds?.setSelection(viewModel.selectedBedKey)
        sBeds?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // The key "-2" marks an entry that must not be written to the model. Picking it
                // leaves beds and the shown errors unchanged.
                val selectedKey = (parent?.getItemAtPosition(position) as? KeyValueModel<*>)?.key?.let {
                    if (it == "-2") null else it
                }
                selectedKey?.let {
                    // Either a bed or a bath choice clears the errors on beds, baths and
                    // additional rooms together, because these errors are shown as a group.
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
                viewModel.bathList
            )
        }
        sBaths?.setSelection(viewModel.selectedBathKey)
        sBaths?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Utils.hideSoftKeyboard(this@AddPropertyActivity)
                // The key "-2" is skipped here just as for beds, so baths keeps its previous value
                // when that entry is picked.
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
                onAddMoreRoomsClick(view)
            }
        }
        rvAdditionalRooms = findViewById(R.id.rv_selected_rooms)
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
                // For example, a room with count 2 is displayed as "2" followed by its localized
                // room type title.
                return "${item.count} ${getString(item.roomType.titleRes)}"
            }
        }
        rvAdditionalRooms?.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvAdditionalRooms?.adapter = additionalRoomsAdapter
        rgMortgage = findViewById<RadioGroup?>(R.id.rg_mortgage)?.apply {
            setOnCheckedChangeListener { group, id ->
                onMortgageChanged(group, id)
            }
        }
        rbMortgageYes = findViewById(R.id.rb_mortgage_yes)
        rbMortgageNo = findViewById(R.id.rb_mortgage_no)
        rgDebts = findViewById<RadioGroup?>(R.id.rg_debts)?.apply {
            setOnCheckedChangeListener { group, id ->
                onDebtsChanged(group, id)
            }
        }
        rbDebtsYes = findViewById(R.id.rb_debts_yes)
        rbDebtsNo = findViewById(R.id.rb_debts_no)
        rgAdditionalInfo = findViewById<RadioGroup?>(R.id.rg_information)?.apply {
            setOnCheckedChangeListener { group, i ->
                onAdditionalInfoChanged(group, i)
            }
        }
        rbAdditionalInfoYes = findViewById(R.id.rb_information_yes)
        rbAdditionalInfoNo = findViewById(R.id.rb_information_no)
        etAdditionalInfoInput = findViewById<EditText?>(R.id.additional_info_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Text is copied into devalueFactor only while "yes" is checked. Typing while
                    // "no" is checked leaves the model unchanged.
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
                onCompletionStatusChanged(group, i)
            }
        }
        rbOffPlan = findViewById(R.id.rb_off_plan)
        rbReady = findViewById(R.id.rb_ready)
        llPropertyAgeContainer = findViewById(R.id.property_age_container)
        rgPropertyAge = findViewById<RadioGroup?>(R.id.rg_property_age)?.apply {
            setOnCheckedChangeListener { group, i ->
                onPropertyAgeUnitChanged(group, i)
            }
        }
        rbPropertyAgeYears = findViewById(R.id.rb_years)
        rbPropertyAgeMonths = findViewById(R.id.rb_months)
        etPropertyAgeInput = findViewById<EditText?>(R.id.property_age_et)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Text that is not a number returns early. In that case the previous
                        // propertyAge is kept and the error stays visible.
                        val age = it.toString().toDoubleOrNull() ?: return
                        hideError(etPropertyAgeInput)
                        // Property age is always stored in months. For example, 2.5 years is
                        // stored as 30. When neither unit is checked, nothing is stored.
                        if (rbPropertyAgeYears?.isChecked == true) {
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
                        // The code is stored exactly as typed, without trimming. An empty field
                        // stores an empty string.
                        viewModel.adInfo?.authorizationCode = "$it"
                    }
                }
            })
        }
        llExpiryDateContainer = findViewById(R.id.expiry_date_container)
        tvExpiryDate = findViewById<TextView?>(R.id.tv_expiry_date)?.apply {
            setOnClickListener { view ->
                onExpiryDateClick(view)
            }
        }
        tvAddMoreFeatures = findViewById<TextView?>(R.id.tv_add_more_features)?.apply {
            setOnClickListener { view ->
                onAddMoreFeaturesClick(view)
            }
        }
        rvAddedFeatures = findViewById(R.id.rv_selected_features)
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
                // Features with a text or number format show their value after the title. Other
                // formats show only the title.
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
        // The images fragment is added after flAddImages has been looked up.
        addImagesFragment()
        llPropertyTermsContainer = findViewById(R.id.property_terms_container)
        tvPropertyTermsMessage = findViewById(R.id.property_terms_title_tv)
        cbPropertyTerms = findViewById<CheckBox?>(R.id.property_terms_checkbox)?.apply {
            // Checked when the ad already has a property id
            isChecked = !viewModel.adInfo?.propertyId.isNullOrEmpty()
        }
        // The terms link is found by searching for the URL text inside the terms message. The span
        // covers exactly that substring.
        val termMsg = SpannableString(getString(R.string.STR_ADD_PROPERTY_TERM_COND))
        val termUrl = getString(R.string.STR_ADD_PROPERT_TERM_URL)
        val termStart = termMsg.indexOf(termUrl)
        val termClickableSpan = CustomClickableSpan(
            this,
            termStart,
            termUrl,
            CustomClickableSpan.OnClickListener { view, item ->
                onTermsLinkClick(termUrl, view, item)
            }
        )
        termMsg.setSpan(
            termClickableSpan, termMsg.indexOf(termUrl),
            termMsg.indexOf(termUrl) + termUrl.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod makes the span clickable inside the checkbox text. A transparent
        // highlight avoids a coloured flash when it is tapped.
        cbPropertyTerms?.movementMethod = LinkMovementMethod.getInstance()
        cbPropertyTerms?.highlightColor = Color.TRANSPARENT
        cbPropertyTerms?.text = termMsg
        tvSaveAsDraft = findViewById<TextView?>(R.id.tv_save_as_draft)?.apply {
            setOnClickListener { view ->
                onSaveAsDraftClick(view)
            }
        }
        tvUploadNow = findViewById<TextView?>(R.id.tv_upload_now)?.apply {
            setOnClickListener { view ->
                onUploadNowClick(view)
            }
        }

    }
}
