package com.talrinia.pm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talrinia.common.enums.ResidenceTypeEnum
import com.talrinia.common.model.Features
import com.talrinia.common.model.FeaturesGroup
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.phonefield.PhoneFieldRevision1
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.afterTextChanged
import com.talrinia.locations.ui.activity.extended.AddLocationActivityRevision2
import com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision1
import com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision2
import com.talrinia.pm.service.PropertyUploadServiceBase
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talrinia.common.adapter.DropdownListAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.Configuration
import com.talrinia.pm.R
import com.talrinia.pm.viewmodel.AddPropertyViewModelBase
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of the screens that add or edit an ad. The form is checked section by section; each
 * section that fails adds its error type to the list the view model fills, and the screen marks
 * the matching views.
 */
abstract class AdActivityBase<VM : AddPropertyViewModelBase> : BaseActivity<VM, ViewDataBinding>() {

    companion object {
        const val IS_PRIMARY_INFO_UPDATABLE = "is_primary_info_updatable"
        const val KEY_AD_INFO = "AdInfo"
        const val KEY_AD_ID = "ad_id"
        const val KEY_IS_EDIT_PROPERTY = "is_property_edit_mode"
        const val KEY_IS_WEB_VIEW = "is_web_view"
        const val KEY_SECTION_TO_SCROLL = "section_to_scroll"

        /**
         * How long a closing screen waits, so the user still sees the last message.
         */
        const val ACTIVITY_CLOSE_DELAY = 1000L

        /**
         * Taps on the same control closer together than this are ignored.
         */
        private const val DOUBLE_CLICK_INTERVAL = 1000L
        const val REQUEST_CODE_ADD_LOCATION = 300
        const val REQUEST_CODE_ADD_FEATURES = 301
    }

    /**
     * True when the screen was opened on an existing ad; read from the intent in onCreate.
     */
    @JvmField
    var isEditProperty = false

    /**
     * False once the user chose to keep the ad as a draft instead of publishing it now.
     */
    var isUploadNow = true
    var isWebView = false

    var llRentFrequencyContainer: View? = null
    var sRentFrequency: Spinner? = null

    fun isEditProperty(): Boolean = isEditProperty

    var etAdTitle: EditText? = null
    var etAdDescription: EditText? = null
    var etPrice: EditText? = null
    var etAreaSize: EditText? = null
    var etEmail: EditText? = null
    var spinnerAreaUnit: Spinner? = null
    var tvPriceInWords: TextView? = null
    var tvPriceTitle: TextView? = null
    var tvLocationTitle: TextView? = null
    var tvLocationTitleHeading: TextView? = null
    var groupLocationMap: View? = null
    var viewAdPurposeOverlay: View? = null
    var containerBottomView: View? = null
    var mobileInputField: PhoneFieldRevision1? = null
    var tvFeatures: TextView? = null
    var phoneInputField: PhoneFieldRevision1? = null
    private var btnUploadNow: View? = null
    private var btnUploadLater: View? = null
    private var btnBack: View? = null

    /**
     * The views that show each section's error: its check mark, its input and its error text.
     */
    val errorViewsMap = HashMap<AddPropertyErrorTypEnum, ErrorViewsHolder>()

    class ErrorViewsHolder(val checkView: View?, val inputView: View?, val errorView: View?)

    /**
     * The price check runs on the price and area of the form while the ad is being edited.
     */
    var isPriceCheckFeatureEnabled = true

    /**
     * Back navigation is held back while an edited ad is being sent.
     */
    var isDisableBackNavigation = false

    private var isUploadRequest = false
    private var runPriceCheckTool = true
    private var lastClickTime = 0L

    /**
     * The amenities the ad had when editing started; compared with the current ones on update.
     */
    var savedAmenities: ArrayList<FeaturesGroup>? = null

    fun isUploadRequest(): Boolean = isUploadRequest

    fun setUploadRequest(isUploadRequest: Boolean) {
        this.isUploadRequest = isUploadRequest
        isDisableBackNavigation = isUploadRequest
    }

    fun setRunPriceCheckTool(run: Boolean) {
        runPriceCheckTool = run
    }

    /**
     * True when the last tap was less than a second ago; the tap is then ignored.
     */
    fun doubleClickedTooEarly(): Boolean {
        val now = System.currentTimeMillis()
        val tooEarly = now - lastClickTime < DOUBLE_CLICK_INTERVAL
        lastClickTime = now
        return tooEarly
    }

    fun hideKeyboard() {
        Utils.hideSoftKeyboard(this)
    }

    fun saveCurrentAmenities(featuresGroup: ArrayList<FeaturesGroup>?) {
        savedAmenities = featuresGroup?.let { ArrayList(it) }
        featuresGroup?.let { viewModel.setCurrentPropertyFeaturesGroupList(ArrayList(it)) }
    }

    open fun getCollapsedAppBarTitle(): CharSequence = title ?: ""

    open fun getCollapsedAppBarEditTitle(): CharSequence = getCollapsedAppBarTitle()

    open fun getExpandedAppBarTitle(): CharSequence = getCollapsedAppBarTitle()

    open fun setupAppBarTitle(): CharSequence = getExpandedAppBarTitle()

    open fun updateToolbarUI() {}

    open fun getAdInfoModelFromCache(): AdInfo? = null

    open fun getAddLocationActivityClassName(): Class<out AddLocationActivityRevision2>? = null

    open fun getAddPropertyFeaturesActivityClass(): Class<out AddPropertyFeaturesActivityRevision2>? = null

    open fun getAddImagesFragmentClass(): Fragment? = null

    open fun getPropertyUploadServiceClass(): Class<out PropertyUploadServiceBase>? = null

    open fun getMonthlyAmount(): String? = null

    open fun getAdvanceAmount(): String? = null

    /**
     * Fills the form's texts from the ad and makes the images section.
     */
    open fun populateViews() {
        val fragment = getAddImagesFragmentClass() ?: return
        if (findViewById<View?>(R.id.fl_add_images) == null || supportFragmentManager.findFragmentById(R.id.fl_add_images) != null) return
        supportFragmentManager.beginTransaction().replace(R.id.fl_add_images, fragment).commitAllowingStateLoss()
    }

    open fun initErrorViews() {
        errorViewsMap[AddPropertyErrorTypEnum.ERROR_PROPERTY_TITLE_MIN] = ErrorViewsHolder(null, etAdTitle, null)
        errorViewsMap[AddPropertyErrorTypEnum.ERROR_PROPERTY_DESCRIPTION_MIN] = ErrorViewsHolder(null, etAdDescription, null)
        errorViewsMap[AddPropertyErrorTypEnum.ERROR_AREA] = ErrorViewsHolder(null, etAreaSize, null)
        errorViewsMap[AddPropertyErrorTypEnum.ERROR_LOCATION] = ErrorViewsHolder(null, tvLocationTitle, null)
        errorViewsMap[AddPropertyErrorTypEnum.ERROR_PROPERTY_EMAIL] = ErrorViewsHolder(null, etEmail, null)
        errorViewsMap[AddPropertyErrorTypEnum.ERROR_MOBILE_NO_REQUIRED] = ErrorViewsHolder(null, mobileInputField, null)
        errorViewsMap[AddPropertyErrorTypEnum.ERROR_PHONE_NO_INVALID] = ErrorViewsHolder(null, phoneInputField, null)
    }

    /**
     * Marks one section: its error text shows and its check mark hides while it is in error;
     * scroll brings the section's input into view.
     */
    fun showErrorOnViews(errorType: AddPropertyErrorTypEnum, show: Boolean, scroll: Boolean) {
        val holder = errorViewsMap[errorType] ?: return
        holder.errorView?.visibility = if (show) View.VISIBLE else View.GONE
        holder.checkView?.isSelected = !show
        if (show && scroll) holder.inputView?.requestFocus()
    }

    /**
     * Marks every section of the list; the first one is brought into view.
     */
    fun showErrorOnViews(errorTypes: List<AddPropertyErrorTypEnum>) {
        errorTypes.forEachIndexed { index, errorType -> showErrorOnViews(errorType, true, index == 0) }
    }

    fun removeErrorOnViews(errorType: AddPropertyErrorTypEnum) {
        showErrorOnViews(errorType, false, false)
    }

    open fun resetErrorViews() {
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_PROPERTY_TITLE_MIN)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_PROPERTY_DESCRIPTION_MIN)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_AREA)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_PRICE)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_LOCATION)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_PROPERTY_EMAIL)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_MOBILE_NO_REQUIRED)
        removeErrorOnViews(AddPropertyErrorTypEnum.ERROR_PHONE_NO_INVALID)
    }

    /**
     * Copies the form's texts into the ad; price and area are typed with or without delimiters.
     */
    open fun readInputFromUI() {
        val adInfo = viewModel.adInfo ?: return
        etAdTitle?.let { adInfo.titleLang1 = it.text?.toString() }
        etAdDescription?.let { adInfo.descriptionLang1 = it.text?.toString() }
        etPrice?.let {
            val number = StringUtils.getUnDelimeterString(it.text?.toString() ?: "")
            adInfo.price = if (number.isNullOrEmpty()) null else ConversionUtils.stringToLong(number).toDouble()
        }
        etAreaSize?.let {
            val number = StringUtils.getUnDelimeterString(it.text?.toString() ?: "")
            adInfo.area = if (number.isNullOrEmpty()) null else ConversionUtils.stringToLong(number).toDouble()
        }
        mobileInputField?.let { adInfo.mobile = it.text }
        phoneInputField?.let { adInfo.phone = it.text }
        etEmail?.let { adInfo.email = it.text?.toString() }
    }

    /**
     * Checks the form; the failing sections are marked and kept in the view model's error list.
     */
    fun validateAdInfo(): Boolean {
        resetErrorViews()
        val errorInSections = ArrayList<AddPropertyErrorTypEnum>()
        val adInfo = viewModel.adInfo
        val isValid = viewModel.validPropertyInfo(
            errorInSections,
            adInfo?.location != null,
            !adInfo?.purposeId.isNullOrEmpty(),
            !mobileInputField?.text.isNullOrEmpty(),
            phoneInputField?.text.isNullOrEmpty() || phoneInputField?.isValid() == true,
            adInfo?.area != null,
            true,
            adInfo?.price != null,
            false,
            false
        )
        viewModel.getErrorInSectionsLiveData().value = errorInSections
        showErrorOnViews(errorInSections)
        return isValid
    }

    open fun showHidePriceCheckProgress(isShow: Boolean) {}

    /**
     * The map preview shows once the ad has a location marked on the map.
     */
    fun showHideLocationMapView(show: Boolean) {
        groupLocationMap?.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun updateLocationTitle(location: LocationInfo?) {
        viewModel.adInfo?.location = location
        if (location == null) {
            tvLocationTitle?.text = getString(R.string.lbl_add_property_select_location)
            tvLocationTitleHeading?.visibility = View.GONE
        } else {
            tvLocationTitle?.text = location.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler).value)
            tvLocationTitleHeading?.visibility = View.VISIBLE
        }
    }

    open fun updateAreaUnitSelection() {}

    open fun resetLocationFields() {
        viewModel.adInfo?.location = null
        tvLocationTitle?.text = getString(R.string.lbl_add_property_select_location)
    }

    open fun resetAllCommonFields() {
        etAdTitle?.setText("")
        etAdDescription?.setText("")
        etPrice?.setText("")
        etAreaSize?.setText("")
    }

    open fun resetFilters() {
        resetErrorViews()
    }

    /**
     * A new ad or a draft starts from an empty form.
     */
    open fun checkForEditOrDraft(isDraftCheck: Boolean) {
        if (!isEditProperty || isDraftCheck) resetFilters()
    }

    /**
     * Opens the location picker; the picked location comes back to onActivityResult.
     */
    open fun openLocationActivity(isNewLocation: Boolean) {
        val clazz = getAddLocationActivityClassName() ?: return
        // As the pm contract's pickers: the picker's Done hands the pick back and closes
        com.talrinia.locations.ui.activity.AddLocationActivity.IS_LAUNCH_FROM_HOME_FRGMNT = true
        val intent = Intent(this, clazz)
        // The picker reads its chosen places as a list under this key.
        viewModel.adInfo?.location?.let { if (!isNewLocation) intent.putParcelableArrayListExtra(AddLocationActivityRevision2.SELECTED_LOCATIONS, arrayListOf(it)) }
        startActivityForResult(intent, REQUEST_CODE_ADD_LOCATION)
    }

    open fun openFeaturesSelectionActivity(features: ArrayList<Features>?, first: Int, second: Int, third: Int) {
        val clazz = getAddPropertyFeaturesActivityClass() ?: return
        AddPropertyFeaturesActivityBase.open(this, features, first, second, REQUEST_CODE_ADD_FEATURES, clazz, null, third)
    }

    open fun onFeaturesSelected() {}

    open fun onAreaChanged(area: String) {}

    open fun onPriceChanged(price: Double) {}

    open fun onBedsSelected(beds: String?) {
        viewModel.adInfo?.beds = beds
    }

    open fun onBathsSelected(baths: String?) {
        viewModel.adInfo?.baths = baths
    }

    open fun onPropertyTypeChanged(type: PropertyTypeInfo?) {}

    open fun onResidenceTypeChanged(residenceType: ResidenceTypeEnum?) {}

    open fun onTitleDescriptionTextChanged() {}

    open fun onDraftSavedSuccess() {
        // "upload_later" tells the caller (my properties' tabs) to show the drafts
        setResult(RESULT_OK, Intent().putExtra(KEY_AD_INFO, viewModel.adInfo).putExtra(AddPropertyActivity.UPLOAD_LATER_KEY, true))
        finish()
    }

    /**
     * Keeps the ad as a draft on the device instead of sending it; true when it was saved.
     */
    open fun onUploadLater(view: View?): Boolean {
        readInputFromUI()
        val adInfo = viewModel.adInfo ?: return false
        isUploadNow = false
        adInfo.setInDraft(true)
        return viewModel.savePropertyInfoLocal(adInfo) >= 0
    }

    /**
     * Sends the form: a valid form goes through the zone factor check when it applies, else
     * straight to the upload.
     */
    open fun onUploadNow(view: View?) {
        if (doubleClickedTooEarly()) return
        readInputFromUI()
        if (!validateAdInfo()) {
            showNetworkErrorMsg(getString(R.string.lbl_post_ad_fill_required_fields))
            return
        }
        isUploadNow = true
        setUploadRequest(true)
        if (viewModel.isZoneFactorEnabled(!isEditProperty)) proceedForZoneFactorCall() else proceedToPropertyUpload()
    }

    open fun proceedForZoneFactorCall() {
        proceedToPropertyUpload()
    }

    open fun onBackButtonPressed(view: View) {
        onBackPressed()
    }

    open fun navigateToHome() {
        finish()
    }

    /**
     * Closes the screen, handing the ad back to the caller.
     */
    fun onFinish(view: View?) {
        setResult(RESULT_OK, Intent().putExtra(KEY_AD_INFO, viewModel.adInfo))
        finish()
    }

    fun closeActivityWithDelay(delay: Long, saveResult: Boolean) {
        window.decorView.postDelayed({
            if (saveResult) setResult(RESULT_OK, Intent().putExtra(KEY_AD_INFO, viewModel.adInfo))
            if (!isFinishing) finish()
        }, delay)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // The map pin hands back one location; the picker's done button the list of added ones.
            REQUEST_CODE_ADD_LOCATION -> updateLocationTitle(data.getParcelableExtra(AddLocationActivityRevision2.SELECTED_LOCATIONS)
                ?: data.getParcelableArrayListExtra<LocationInfo>(com.talrinia.locations.ui.activity.AddLocationActivity.EXTRA_ADDED_LOCATIONS)?.firstOrNull())
            REQUEST_CODE_ADD_FEATURES -> {
                // The base picker hands the picked groups back under its key, the revision-1 picker under its own.
                val groups: ArrayList<FeaturesGroup> = data.getParcelableArrayListExtra(AddPropertyFeaturesActivityBase.KEY_SELECTED_FEATURES_GROUP)
                    ?: data.getParcelableArrayListExtra(AddPropertyFeaturesActivityRevision1.KEY_PRE_SELECTED_FEATURES) ?: ArrayList()
                viewModel.adInfo?.propertyFeaturesGroup = groups
                val titles = groups.flatMap { it.featuresList }.map { it.getTitle(viewModel.preferenceHandler.language) }
                tvFeatures?.text = if (titles.isEmpty()) getString(R.string.features) else titles.joinToString(", ")
                onFeaturesSelected()
            }
        }
    }

    /**
     * The form's views are looked up by id; its layout has no data binding.
     */
    override fun isToNotUseViewBinding(): Boolean = true

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_ADD_PROPERTY.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isEditProperty = intent.getBooleanExtra(KEY_IS_EDIT_PROPERTY, false)
        isWebView = intent.getBooleanExtra(KEY_IS_WEB_VIEW, false)
        viewModel.isPropertyEdit = isEditProperty
        viewModel.isPrimaryInfoUpdatable = intent.getBooleanExtra(IS_PRIMARY_INFO_UPDATABLE, !isEditProperty)
        // An ad handed over by the caller is edited; otherwise the form starts from a new ad of
        // the screen's default type. The form's set-up reads the edited ad (its area unit's
        // spinner, its city), so the view model holds it from the start.
        val adInfo: AdInfo? = intent.getParcelableExtra(KEY_AD_INFO)
        adInfo?.let { viewModel.getAdInfoLiveData()?.value = it }
        initViews()
        initListeners()
        initErrorViews()
        populateViews()
        onTitleDescriptionTextChanged()
        // The view model posts its default ad (postValue) while it is built; the form's ad is set
        // again once that has arrived, as the ad held earlier is overwritten by it.
        val adInfoLiveData = viewModel.getAdInfoLiveData()
        adInfoLiveData?.observe(this, object : Observer<AdInfo?> {
            override fun onChanged(value: AdInfo?) {
                // The edited ad held above is not the view model's default ad: that one is awaited.
                val defaultAdInfo = value?.takeIf { it !== adInfo } ?: return
                adInfoLiveData.removeObserver(this)
                if (adInfo != null) {
                    setAdInfo(adInfo)
                    // The edit's starting amenities are taken from the ad just set.
                    enableDisableEditPropertyMode(isEditProperty)
                    return
                }
                // A new ad starts from the form's empty values, not from one kept earlier.
                resetAdInfoDataFromCache(true)
                if (defaultAdInfo.purposeId.isNullOrEmpty()) {
                    defaultAdInfo.purposeId = PurposeEnum.for_sale.id
                }
                setDefaultPropertyType(defaultAdInfo)
                setAdInfo(defaultAdInfo)
            }
        })
    }

    /**
     * Looks up the form's common views; every view is optional, so a layout without one of them
     * still opens.
     */
    protected open fun initViews() {
        llRentFrequencyContainer = findViewById(R.id.rent_frequency_container)
        sRentFrequency = findViewById<Spinner?>(R.id.spinner_frequency)?.apply {
            adapter = DropdownListAdapter(this@AdActivityBase, R.layout.simple_spinner_item_add_property, viewModel.getFrequencyList())
        }
        etAdTitle = findViewById(R.id.et_ad_title)
        etAdDescription = findViewById(R.id.et_ad_description)
        etPrice = findViewById(R.id.et_price)
        etAreaSize = findViewById(R.id.area_et)
        etEmail = findViewById(R.id.et_email)
        tvPriceTitle = findViewById(R.id.tv_price_header)
        tvLocationTitle = findViewById(R.id.tv_location_title)
        tvLocationTitleHeading = findViewById(R.id.tv_location_name)
        groupLocationMap = findViewById(R.id.map_view)
        // the design type the form's contact-numbers binding gives its mobile field (its focus listener reads it)
        mobileInputField = findViewById<PhoneFieldRevision1?>(R.id.phone_input)?.apply {
            setDesignType(getString(R.string.DESIGN_TYPE_SEGREGATED_BOTTOM))
        }
        phoneInputField = findViewById(R.id.et_phone_field)
        btnUploadNow = findViewById(R.id.tv_upload_now)
        btnUploadLater = findViewById(R.id.upload_later_tv)
        btnBack = findViewById(R.id.btn_back)
        tvFeatures = findViewById(R.id.tv_features)
    }

    protected open fun initListeners() {
        sRentFrequency?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val frequency = parent?.getItemAtPosition(position) as? KeyValueModel<*> ?: return
                viewModel.adInfo?.rentFrequency = frequency.key
                viewModel.adInfo?.selectedRentFrequencyId = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        tvLocationTitle?.setOnClickListener { if (!doubleClickedTooEarly()) openLocationActivity(viewModel.adInfo?.location == null) }
        btnUploadNow?.setOnClickListener { onUploadNow(it) }
        btnUploadLater?.setOnClickListener { onUploadLater(it) }
        btnBack?.setOnClickListener { onBackButtonPressed(it) }
        // The features picker opens on the ad's type and purpose with the features picked so far.
        tvFeatures?.setOnClickListener {
            val adInfo = viewModel.adInfo
            if (doubleClickedTooEarly() || adInfo == null) return@setOnClickListener
            val picked = ArrayList<Features>()
            adInfo.propertyFeaturesGroup?.forEach { picked.addAll(it.featuresList) }
            openFeaturesSelectionActivity(picked, adInfo.typeId, StringUtils.toInt(adInfo.purposeId), adInfo.adTypeInfo?.parentId ?: 0)
        }
        etPrice?.afterTextChanged {
            onPriceChanged(StringUtils.toDouble(StringUtils.getUnDelimeterString(it), 0.0))
        }
        etAreaSize?.afterTextChanged { onAreaChanged(it) }
    }

    /**
     * Clears the ad kept in the cache and resets the form's ad to empty values.
     */
    open fun resetAdInfoDataFromCache(new: Boolean) {
        viewModel.resetAdInfoModelInCache(new)
    }

    /**
     * Gives a new ad its property type; the app screens pick their default type here.
     */
    protected open fun setDefaultPropertyType(adInfo: AdInfo) {}

    /**
     * Stores the ad in the view model (synchronously, so the form reads it at once) and fills the
     * form from it.
     */
    open fun setAdInfo(adInfo: AdInfo?) {
        if (adInfo == null) return
        val adInfoLiveData = viewModel.getAdInfoLiveData()
        if (adInfoLiveData == null) {
            viewModel.setAdInfoLiveData(MutableLiveData(adInfo))
        } else {
            adInfoLiveData.value = adInfo
        }
        setRentFrequencyVisibility(adInfo)
        setRentFrequency(adInfo)
        etAdTitle?.setText(adInfo.titleLang1)
        etAdDescription?.setText(adInfo.descriptionLang1)
        adInfo.price?.let { etPrice?.setText(it.toLong().toString()) }
        adInfo.area.takeIf { adInfo.isContainArea }?.let { etAreaSize?.setText(it.toLong().toString()) }
        etEmail?.setText(adInfo.email)
        mobileInputField?.text = adInfo.mobile
        phoneInputField?.text = adInfo.phone
        adInfo.location?.let { updateLocationTitle(it) }
    }

    open fun onPurposeChanged(selectedPurpose: PurposeEnum) {
        viewModel.adInfo?.purposeId = selectedPurpose.id
        viewModel.enableSaveDraftButton()
    }

    /**
     * The rent frequency applies only to rent ads.
     */
    fun setRentFrequencyVisibility(adInfo: AdInfo?) {
        val isRent = PurposeEnum.to_rent.id == adInfo?.purposeId
        llRentFrequencyContainer?.visibility = if (isRent) View.VISIBLE else View.GONE
    }

    /**
     * A rent ad without a frequency gets the first one of the list; any other ad loses it.
     */
    fun setRentFrequency(adInfo: AdInfo?) {
        if (adInfo == null) return
        if (PurposeEnum.to_rent.id != adInfo.purposeId) {
            adInfo.rentFrequency = null
            return
        }
        val frequencyList = Configuration.frequencyList
        if (adInfo.rentFrequency.isNullOrEmpty() && frequencyList.isNotEmpty()) {
            adInfo.rentFrequency = frequencyList[0].key
            adInfo.selectedRentFrequencyId = 0
        }
        val position = frequencyList.indexOfFirst { it.key.equals(adInfo.rentFrequency, true) }
        if (position >= 0 && position < (sRentFrequency?.adapter?.count ?: 0)) {
            sRentFrequency?.setSelection(position)
        }
    }

    /**
     * Edit mode keeps the primary information (purpose, type, location) fixed unless the view
     * model allows updating it.
     */
    open fun enableDisableEditPropertyMode(isEdit: Boolean?) {
        isEditProperty = isEdit == true
        viewModel.isPropertyEdit = isEditProperty
    }

    /**
     * Processes the ad's images and then updates it on the server; the outcome is shown by
     * updateAdAfterUpload.
     */
    open fun proceedToPropertyUpload(imagesAvailable: Boolean? = null) {
        showLoader()
        lifecycleScope.launch(Dispatchers.IO) {
            val adInfoRef = ObjectRef<AdInfo?>()
            adInfoRef.element = viewModel.adInfo
            val isImagesDeleted = viewModel.processImagesDeletion()
            val isImagesUploaded = viewModel.processImagesUploadingRequest(viewModel.adInfo)
            if (isImagesDeleted && isImagesUploaded) {
                adInfoRef.element = viewModel.processPostAdRequest() ?: viewModel.adInfo
            }
            updateAdAfterUpload(isImagesDeleted, isImagesUploaded, adInfoRef)
        }
    }

    open fun showLoader() {
        showProgress()
    }

    open fun hideLoader() {
        hideProgress()
    }

    open fun onPropertyUploadSuccess() {}

    open fun onPropertyUploadFailure() {}

    fun showErrorDialog(message: String?) {
        // A failed upload may be sent again.
        setUploadRequest(false)
        if (isFinishing) return
        DialogBottomMessage(
            this,
            true,
            getString(R.string.STR_SERVER_ERROR),
            message ?: getString(R.string.STR_SERVER_ERROR),
            getString(R.string.STR_OK),
            DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
        ) {}.show()
    }

    /**
     * Copies what the server returned for the uploaded ad into the form's ad.
     */
    open fun populateRequiredFields(adInfo: AdInfo) {
        viewModel.adInfo?.let {
            it.propertyId = adInfo.propertyId
            it.apiStatus = adInfo.apiStatus
            it.status = adInfo.status
        }
    }

    /**
     * After a successful upload the caller learns the ad changed and the screen closes.
     */
    open fun postUploadSuccessDialog(adInfo: AdInfo) {
        onPropertyUploadSuccess()
        setResult(RESULT_OK, intent.putExtra(KEY_AD_INFO, adInfo))
        finish()
    }

    /**
     * The form sections an ad can fail on.
     */
    enum class AddPropertyErrorTypEnum {
        ERROR_PROPERTY_TYPE,
        ERROR_CITY,
        ERROR_LOCATION,
        ERROR_BEDROOMS,
        ERROR_BATHROOMS,
        ERROR_AREA,
        ERROR_PRICE,
        ERROR_ADVANCE_AMOUNT,
        ERROR_ADVANCE_AMOUNT_INVALID,
        ERROR_MONTHLY_INSTALLMENT_AMOUNT,
        ERROR_MONTHLY_INSTALLMENT_AMOUNT_INVALID,
        ERROR_REMAINING_NUMBER_OF_INSTALLMENTS,
        ERROR_PROPERTY_TITLE_MIN,
        ERROR_PROPERTY_TITLE_MIN_LANG_2_REVERSE,
        ERROR_PROPERTY_DESCRIPTION_MIN,
        ERROR_PROPERTY_DESCRIPTION_MIN_LANG_2_REVERSE,
        ERROR_MOBILE_NO_REQUIRED,
        ERROR_PHONE_NO_INVALID,
        ERROR_PROPERTY_EMAIL
    }
}
