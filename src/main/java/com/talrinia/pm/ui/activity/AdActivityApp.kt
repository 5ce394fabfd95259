package com.talrinia.pm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Features
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.useraccounts.UserPackage
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.afterTextChanged
import com.talrinia.pm.R
import com.talrinia.pm.agency.UserProfile
import com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision1
import com.talrinia.pm.mylistings.bottomsheets.SectionToScrollEnum
import com.talrinia.pm.mylistings.models.UiAdInfoMetadata
import com.talrinia.pm.network.deserializers.legion.AdTitleAndDescription
import com.talrinia.pm.ui.custom_layouts.PackageInfoView
import com.talrinia.pm.ui.dialog.InputTextBottomSheet
import com.talrinia.pm.ui.viewmodels.AddPropertyViewModelApp
import kotlinx.coroutines.launch

/**
 * The app's post-ad form: hosts the add-property form on an [AddPropertyViewModelApp], the
 * generated title and description, the auto-renew switch, the save-draft button, the user's
 * package and the credits the ad needs. The submit itself is left to the subclass
 * (proceedToPropertyUpload); updates of an existing ad go through [updateAd].
 */
abstract class AdActivityApp<VM : AddPropertyViewModelApp> : AdActivityBase<VM>() {

    companion object {

        /**
         * Opens the form for a new sale or rent ad; a given adId loads that ad into the form.
         */
        @JvmStatic
        fun openForBuySellProperty(activity: FragmentActivity, clazz: Class<*>, adId: String?, requestCode: Int) {
            val intent = Intent(activity, clazz)
            intent.putExtra(KEY_AD_ID, adId)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun openForEdit(activity: FragmentActivity, clazz: Class<*>?, adInfo: AdInfo?, isWebView: Boolean, requestCode: Int) {
            val intent = getEditIntent(activity, clazz, adInfo, isWebView)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Edit opened from a fragment, scrolled to the given section once the user's package is
         * known.
         */
        @JvmStatic
        fun openForEdit(
            fragment: Fragment,
            clazz: Class<*>?,
            adInfo: AdInfo?,
            isWebView: Boolean,
            requestCode: Int,
            sectionToScroll: SectionToScrollEnum
        ) {
            val intent = getEditIntent(fragment.requireContext(), clazz, adInfo, isWebView)
            intent.putExtra(KEY_SECTION_TO_SCROLL, sectionToScroll.name)
            fragment.startActivityForResult(intent, requestCode)
        }

        private fun getEditIntent(context: android.content.Context, clazz: Class<*>?, adInfo: AdInfo?, isWebView: Boolean): Intent {
            val intent = Intent(context, clazz)
            intent.putExtra(KEY_AD_INFO, adInfo)
            intent.putExtra(KEY_AD_ID, adInfo?.propertyId)
            intent.putExtra(KEY_IS_EDIT_PROPERTY, true)
            intent.putExtra(KEY_IS_WEB_VIEW, isWebView)
            return intent
        }
    }

    var etArea: EditText? = null
    var etAdDescriptionAr: EditText? = null
    var btnSaveDraft: TextView? = null
    var autoRenewSwitch: CompoundButton? = null
    var flAddImagesFragment: FrameLayout? = null
    var layoutFeatures: View? = null
    private var svPostAd: NestedScrollView? = null
    private var packageInfoView: PackageInfoView? = null
    private var tvRequiredCredits: TextView? = null
    private var pbTitle: ProgressBar? = null
    private var pbDescription: ProgressBar? = null
    private var viewPostAdProgress: View? = null
    private var btnPostAd: View? = null

    /**
     * Set while the auto-renew switch is changed by code, so its listener ignores that change.
     */
    var isSwitchChangedProgrammatic = false

    /**
     * The section an edit was opened for; scrolled to once the user's profile arrives.
     */
    var sectionToScroll: SectionToScrollEnum? = null

    /**
     * The logged-in user's package, reported with the submit events.
     */
    var userPackageInfo: UserPackage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        sectionToScroll = intent.getStringExtra(KEY_SECTION_TO_SCROLL)?.let { name ->
            SectionToScrollEnum.values().firstOrNull { it.name == name }
        }
        super.onCreate(savedInstanceState)
        addImagesFragment()
        observeViewModel()
        viewModel.getUserInfo()

        // An ad id without the ad itself (opened for buy/sell) loads the ad from the server.
        val adId = intent.getStringExtra(KEY_AD_ID)
        if (!adId.isNullOrEmpty() && intent.getParcelableExtra<AdInfo>(KEY_AD_INFO) == null) {
            loadAd(adId)
        } else {
            requestApplicableProducts()
        }
    }

    override fun initViews() {
        super.initViews()
        etAdTitle = findViewById(R.id.et_ad_title)
        etPrice = findViewById(R.id.price_et)
        etArea = findViewById(R.id.area_et)
        etAdDescription = findViewById(R.id.et_ad_description)
        etAdDescriptionAr = findViewById(R.id.et_ad_description_ar)
        btnSaveDraft = findViewById(R.id.btn_save_draft)
        autoRenewSwitch = findViewById(R.id.auto_renew_switch)
        flAddImagesFragment = findViewById(R.id.fl_add_images)
        layoutFeatures = findViewById(R.id.layout_features)
        svPostAd = findViewById(R.id.sv_post_ad)
        packageInfoView = findViewById(R.id.package_info_view)
        tvRequiredCredits = findViewById(R.id.tv_required_credits)
        pbTitle = findViewById(R.id.pb_title)
        pbDescription = findViewById(R.id.pb_description)
        viewPostAdProgress = findViewById(R.id.view_post_ad_progress)
        btnPostAd = findViewById(R.id.btn_post_ad)
    }

    override fun initListeners() {
        super.initListeners()
        autoRenewSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isSwitchChangedProgrammatic) return@setOnCheckedChangeListener
            // Auto renewal spends credits, so it cannot be switched on without them.
            if (isChecked && !isEditProperty && !viewModel.isCreditsAvailableForAdPost) {
                AutoRenewSwitchRevert(this, isChecked).invoke()
            } else {
                AutoRenewUpdateAction(this, isChecked).invoke()
            }
        }
        // Price and area are whole numbers typed with or without delimiters; a cleared field
        // stores null, which the form's check reports as missing.
        etPrice?.afterTextChanged {
            val number = StringUtils.getUnDelimeterString(it)
            viewModel.adInfo?.price = if (number.isNullOrEmpty()) null else ConversionUtils.stringToLong(number).toDouble()
            viewModel.enableSaveDraftButton()
        }
        etArea?.afterTextChanged {
            val number = StringUtils.getUnDelimeterString(it)
            viewModel.adInfo?.area = if (number.isNullOrEmpty()) null else ConversionUtils.stringToLong(number).toDouble()
            viewModel.enableSaveDraftButton()
        }
        etAdTitle?.afterTextChanged {
            viewModel.adInfo?.titleLang1 = it
            viewModel.enableSaveDraftButton()
        }
        etAdDescription?.afterTextChanged {
            viewModel.adInfo?.descriptionLang1 = it
            viewModel.enableSaveDraftButton()
        }
        etAdDescriptionAr?.afterTextChanged {
            viewModel.adInfo?.descriptionLang2 = it
            viewModel.enableSaveDraftButton()
        }
        findViewById<EditText?>(R.id.et_ad_title_ar)?.afterTextChanged {
            viewModel.adInfo?.titleLang2 = it
            viewModel.enableSaveDraftButton()
        }
        findViewById<EditText?>(R.id.et_beds)?.afterTextChanged { onBedsSelected(it) }
        findViewById<EditText?>(R.id.et_baths)?.afterTextChanged { onBathsSelected(it) }
        // Title and description can be generated from the ad's details; the results arrive on the
        // view model's title and description flows.
        findViewById<View?>(R.id.tv_generate_title)?.setOnClickListener {
            viewModel.generateAutoContent(isTitle = true)
        }
        findViewById<View?>(R.id.tv_generate_description)?.setOnClickListener {
            viewModel.generateAutoContent(isDescription = true)
        }
        // The descriptions are typed in a bottom sheet, which writes the text back to the field.
        etAdDescription?.isFocusable = false
        etAdDescription?.setOnClickListener {
            InputTextBottomSheet(this, etAdDescription, DescriptionInputListener(this)).show()
        }
        etAdDescriptionAr?.isFocusable = false
        etAdDescriptionAr?.setOnClickListener {
            InputTextBottomSheet(this, etAdDescriptionAr, DescriptionArInputListener(this)).show()
        }
        btnPostAd?.setOnClickListener {
            isUploadNow = true
            readInputFromUI()
            if (isFormValid()) {
                proceedToPropertyUpload(viewModel.getImagesCount() > 0)
            }
        }
        btnSaveDraft?.setOnClickListener {
            isUploadNow = false
            viewModel.logSaveAsDraftEvent(isEditProperty)
            proceedToPropertyUpload(viewModel.getImagesCount() > 0)
        }
    }

    override fun getAddLocationActivityClassName() = viewModel.getAddLocationActivityClassName()

    /**
     * The ad's city is the picked location's city, looked up by its id as the revision-2 form
     * looks up the city of an ad's location.
     */
    override fun updateLocationTitle(location: LocationInfo?) {
        super.updateLocationTitle(location)
        val cityId = location?.cityId ?: return
        viewModel.getCityById(cityId).observe(this, Observer<Any?> { (it as? LocationInfo)?.let { city ->
            viewModel.adInfo?.selectedCity = city
            viewModel.enableSaveDraftButton()
        } })
    }

    /**
     * The app's form picks its features on the view model's revision-1 screen, with the amenities
     * the view model holds (the screen loads them itself when there are none) and the app's
     * amenity icons by slug.
     */
    override fun openFeaturesSelectionActivity(features: ArrayList<Features>?, first: Int, second: Int, third: Int) {
        AddPropertyFeaturesActivityRevision1.open(this, features, viewModel.featuresAndAmenitiesList, second, first,
            REQUEST_CODE_ADD_FEATURES, viewModel.getFeatureActivityRevision1ClassName(), third, viewModel.iPmContract.getAmenityDrawableMap())
    }

    override fun setAdInfo(adInfo: AdInfo?) {
        super.setAdInfo(adInfo)
        if (adInfo == null) return
        etAdTitle?.setText(adInfo.titleLang1)
        adInfo.price?.let { etPrice?.setText(it.toLong().toString()) }
        adInfo.area.takeIf { adInfo.isContainArea }?.let { etArea?.setText(it.toLong().toString()) }
        etAdDescription?.setText(adInfo.descriptionLang1)
        etAdDescriptionAr?.setText(adInfo.descriptionLang2)
        isSwitchChangedProgrammatic = true
        autoRenewSwitch?.isChecked = adInfo.isAutoRenewalOn == true
        isSwitchChangedProgrammatic = false
    }

    /**
     * Checks the form section by section; the failing sections go to the view model's error list
     * and the user is asked to complete them.
     */
    private fun isFormValid(): Boolean {
        val adInfo = viewModel.adInfo ?: return false
        val errorInSections = ArrayList<AddPropertyErrorTypEnum>()
        viewModel.addUpErrorsInList(
            adInfo,
            errorInSections,
            !adInfo.purposeId.isNullOrEmpty(),
            adInfo.price != null,
            !adInfo.mobile.isNullOrEmpty(),
            !adInfo.phone.isNullOrEmpty(),
            false
        )
        viewModel.getErrorInSectionsLiveData().value = errorInSections
        if (errorInSections.isNotEmpty()) {
            showNetworkErrorMsg(getString(R.string.lbl_post_ad_fill_required_fields))
            return false
        }
        return true
    }

    private fun addImagesFragment() {
        if (flAddImagesFragment == null || supportFragmentManager.findFragmentById(R.id.fl_add_images) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_add_images, viewModel.getAddImagesFragmentClass())
            .commitAllowingStateLoss()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.getSaveDraftEnabled().collect(BooleanStateCollector(this@AdActivityApp))
        }
        lifecycleScope.launch {
            viewModel.userProfileFlow.collect(ResourceScrollCollector(this@AdActivityApp))
        }
        lifecycleScope.launch {
            viewModel.adTitle.collect { handleTitleResource(it) }
        }
        lifecycleScope.launch {
            viewModel.adDescription.collect(FetchDescriptionCollector(this@AdActivityApp))
        }
        lifecycleScope.launch {
            observeListingProducts()
        }
    }

    private fun loadAd(adId: String) {
        viewModel.loadPropertyDetail(adId).observe(this, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> showLoader()
                Status.SUCCESS -> {
                    hideLoader()
                    (resource.data as UiAdInfoMetadata?)?.adInfo?.let {
                        setAdInfo(it)
                        enableDisableEditPropertyMode(isEditProperty)
                    }
                    requestApplicableProducts()
                }
                else -> {
                    hideLoader()
                    showErrorDialog(resource.message)
                }
            }
        })
    }

    /**
     * The products (and so the credits) depend on the ad's location; without one nothing is
     * requested.
     */
    private fun requestApplicableProducts() {
        val adInfo = viewModel.adInfo ?: return
        val location = adInfo.location ?: return
        viewModel.getApplicableProducts(adInfo.propertyId ?: "", location.locationId ?: "", location.externalId)
    }

    /**
     * Asks the server for a generated title and description of the ad; the title flow and the
     * description flow are filled from the result.
     */
    fun getAutoTitleAndDescription(adId: String) {
        viewModel.getAutoTitleAndDescription(adId).observe(this, Observer {
            @Suppress("UNCHECKED_CAST")
            handleTitleResource(it as Resource<AdTitleAndDescription>)
        })
    }

    fun showContentGenerationProgress(title: Boolean = false, description: Boolean = false) {
        if (title) pbTitle?.visibility = View.VISIBLE
        if (description) pbDescription?.visibility = View.VISIBLE
    }

    fun hideContentGenerationProgress(title: Boolean = false, description: Boolean = false) {
        if (title) pbTitle?.visibility = View.GONE
        if (description) pbDescription?.visibility = View.GONE
    }

    /**
     * Puts generated content into the title or the description, only where the user has not
     * typed anything yet.
     */
    fun setTitleAndDescriptionIfNotSet(content: String, title: Boolean = false, description: Boolean = false) {
        if (title && etAdTitle?.text.isNullOrEmpty()) {
            etAdTitle?.setText(content)
            viewModel.adInfo?.titleLang1 = content
        }
        if (description && etAdDescription?.text.isNullOrEmpty()) {
            etAdDescription?.setText(content)
            viewModel.adInfo?.descriptionLang1 = content
        }
    }

    /**
     * Keeps the user's package and available credits; an error hides the package view.
     */
    fun updatePackageInformation(profile: UserProfile? = null, isError: Boolean = false) {
        userPackageInfo = profile?.user?.userPackage
        viewModel.userCurrentCredits = profile?.user?.credits?.ksa?.available ?: 0.0
        packageInfoView?.updatePackageInformation(profile, isError, viewModel.preferenceHandler.language)
    }

    /**
     * Shows the credits the ad costs; hidden for edits and when the ad costs nothing.
     */
    fun updateBottomBarWithApplicableCredits() {
        val requiredCredits = viewModel.requiredCredits
        if (isEditProperty || requiredCredits <= 0) {
            tvRequiredCredits?.visibility = View.GONE
        } else {
            tvRequiredCredits?.text = ConversionUtils.getCommaFormattedNumber(requiredCredits).toString()
            tvRequiredCredits?.visibility = View.VISIBLE
        }
    }

    fun scrollToPosition(y: Int) {
        svPostAd?.post { svPostAd?.smoothScrollTo(0, y) }
    }

    /**
     * The location can be changed only when both the caller and the view model allow it.
     */
    fun enableLocationChange(enable: Boolean) {
        findViewById<View?>(R.id.tv_location)?.isEnabled = enable && viewModel.isLocationChangeAllowed()
    }

    fun showPostAdProgress() {
        viewPostAdProgress?.visibility = View.VISIBLE
        showLoader()
    }

    fun hidePostAdProgress() {
        viewPostAdProgress?.visibility = View.GONE
        hideLoader()
    }

    /**
     * After a successful post the caller gets the ad back and the user lands on the listings.
     */
    fun navigateAfterPostAdSuccess() {
        onPropertyUploadSuccess()
        setResult(RESULT_OK, Intent().putExtra(KEY_AD_INFO, viewModel.adInfo))
        if (!isWebView) {
            viewModel.iPmContract.openMyListingActivity(this)
        }
        finish()
    }

    /**
     * Sends the edited ad to the server and logs the outcome like a new submit.
     */
    fun updateAd() {
        viewModel.updateAd(isUploadNow).observe(this, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> showPostAdProgress()
                Status.SUCCESS -> {
                    hidePostAdProgress()
                    viewModel.postAdEventsLogger.logSubmitAdEvent(viewModel.adInfo, userPackageInfo, GADataLayerEnums.SUCCESS.value, isEditProperty, resource.statusCode.toString(), !isUploadNow)
                    navigateAfterPostAdSuccess()
                }
                else -> {
                    hidePostAdProgress()
                    viewModel.postAdEventsLogger.logSubmitAdEvent(viewModel.adInfo, userPackageInfo, GADataLayerEnums.ERROR.value, isEditProperty, resource.statusCode.toString(), !isUploadNow)
                    showErrorDialog(if (!resource.message.isNullOrEmpty()) resource.message else getString(R.string.STR_SERVER_ERROR))
                }
            }
        })
    }
}
