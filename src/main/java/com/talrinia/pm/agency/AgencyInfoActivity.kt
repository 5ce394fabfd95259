/*
 * Runs the agency profile screen, used either to edit an existing agency or, when the intent flag
 * is set, to convert an account into an agency. onCreate copies that flag into the view model,
 * which decides the title, whether details are fetched and whether the agent-type radio group
 * shows. Users pick the city and district through a picker whose results come back in
 * onActivityResult. They pick a logo from the camera or gallery after a runtime permission check,
 * and the image is scaled, previewed and uploaded through the view model. Save runs
 * validateInputs, which copies valid fields into viewModel.agencyDetails, then calls either
 * convertTOAgency or updateAgencyDetails. Shared state lives mostly in the view model:
 * agencyDetails, mImageCaptureUri and cityLocationInfo.
 */
package com.talrinia.pm.agency

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.extensions.disableView
import com.talrinia.common.extensions.enableView
import com.talrinia.common.extensions.isValid
import com.talrinia.common.extensions.setAllEnabled
import com.talrinia.common.extensions.setDrawableEnd
import com.talrinia.common.extensions.setOnDrawableEndClickListener
import com.talrinia.common.extensions.setOnSafeClickListener
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.Status
import com.talrinia.common.model.api6.Images
import com.talrinia.common.ui.dialog.BottomSheetAlert
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.ImageLoadingUtil
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import com.talrinia.common.util.getBitmapFromUri
import com.talrinia.common.util.getImageUri
import com.talrinia.common.util.scaleAndSaveImageInNewpath
import com.talrinia.pm.R
import com.talrinia.pm.databinding.ActivityAgencyInfoBinding
import com.talrinia.pm.extensions.hideKeyboard
import com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * The generic arguments give BaseActivity this screen's view model and data-binding types, and
 * getViewModel and getLayoutRes return the matching class and layout to it.
 */
class AgencyInfoActivity : BaseActivity<AgencyInfoViewModel, ActivityAgencyInfoBinding>() {
    override fun getFirebaseScreenName(): String = SCREEN_NAME

    companion object {
        const val SCREEN_NAME = "agency_info"
        /**
         * The same key is read from the starting intent in onCreate and written back into the
         * result intent in setResultForActivity, so the caller can tell which flow finished.
         */
        const val IS_CONVERT_AGENCY_FLOW = " is_convert_to_agency_flow"
        /**
         * These two codes are passed through selectCityLevelLocation to the picker, and
         * onActivityResult uses them to tell a city pick from a district pick.
         */
        private const val REQUEST_CODE_SELECT_CITY = 400
        private const val REQUEST_CODE_SELECT_DISTRICT = 401
    }

    /**
     * Created in initViews, so showErrorSnackbar or any other snackbar call made before initViews
     * runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper
    /**
     * Passed to getImageUri when the camera opens and again as destinationPath when
     * showSelectedImage scales the chosen image, so both steps work with the same holder.
     */
    private val mImageCapturePath = ObservableField<String>()

    /**
     * Permission and result launchers are registered as property initializers because AndroidX
     * requires registerForActivityResult before the activity reaches STARTED. Registering from a
     * click listener would throw.
     */
    private val requestGalleryPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openGallery()
        } else {
            handleGalleryPermissionDenied()
        }
    }

    private val requestCameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openCamera()
        } else {
            onPermissionDenied()
        }
    }

    /**
     * The gallery returns a content URI in result.data.data, and it is stored in the view model
     * before showSelectedImage reads it. A cancelled pick changes nothing, and a null URI later
     * produces the invalid-path snackbar.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                viewModel.mImageCaptureUri = uri
                showSelectedImage()
            }
        }

    /**
     * The camera writes to the EXTRA_OUTPUT URI that openCamera already stored in
     * viewModel.mImageCaptureUri, so the result intent is ignored and only the result code is
     * checked.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showSelectedImage()
            }
        }

    override fun getViewModel(): Class<out AgencyInfoViewModel> = AgencyInfoViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.activity_agency_info

    /**
     * Besides the base behaviour, toggles the screen's own loader view; showProgress below does
     * the reverse.
     */
    override fun hideProgress() {
        super.hideProgress()
        binding.loader.beGone()
    }

    override fun showProgress() {
        super.showProgress()
        binding.loader.beVisible()
    }

    /**
     * isConvertToAgency must be set before the calls below, because initViews, getAgencyInfo and
     * setVisibilities all branch on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.isConvertToAgency = intent.getBooleanExtra(IS_CONVERT_AGENCY_FLOW, false)

        initViews()
        observeViewModels()
        setupListeners()
        setTextWatchers()
        getAgencyInfo()
        setVisibilities()
    }

    /**
     * Handles results from the location picker started through appContract with a request code.
     * Only the first entry of the "added_locations" list is used, and an empty or missing list
     * leaves the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_CITY -> {
                    val addedLocations = data?.getParcelableArrayListExtra<LocationInfo>("added_locations")
                    if (!addedLocations.isNullOrEmpty()) {
                        binding.tvCityText.setText(addedLocations.first().titleLang1)
                        binding.errorCity.visibility = View.GONE
                        // A district belongs to one city, so choosing a different city clears it.
                        // For example, with cityId 5 stored, picking city 7 blanks the district
                        // text and location, while picking city 5 again keeps them. A null
                        // agencyDetails also compares as different and clears the text.
                        if (viewModel.agencyDetails?.cityId != addedLocations.first().locationId.toInt()) {
                            binding.tvDistrictText.setText("")
                            viewModel.agencyDetails?.location = null
                        }
                        viewModel.agencyDetails?.cityId =
                            addedLocations.first().locationId.toInt()
                        viewModel.agencyDetails?.city = addedLocations.first().titleLang1
                        // Caching the city's LocationInfo lets a later district click open the
                        // picker at once instead of fetching selectedCityDetails.
                        viewModel.cityLocationInfo = addedLocations.first()
                        // The address field stays disabled until a city exists; initViews and
                        // showUpdatedData set its starting state.
                        enableAddressField(true)
                    }
                }

                REQUEST_CODE_SELECT_DISTRICT -> {
                    val addedLocations = data?.getParcelableArrayListExtra<LocationInfo>("added_locations")
                    if (!addedLocations.isNullOrEmpty()) {
                        binding.tvDistrictText.setText(addedLocations.first().titleLang1)
                        // The district is stored as a Location built from the picked id, converted
                        // to Int, and its first-language title.
                        val location = AgencyInfoDetailsModel.Agency.Location(addedLocations.first().locationId.toInt(), addedLocations.first().titleLang1)
                        viewModel.agencyDetails?.location = location
                    }
                }
            }
        }
    }

    /**
     * The phone is locked when the agency's mobile is verified or a non-blank primaryPhone exists.
     * It then shows the agency phone, falling back to primaryPhone, greyed out with a verified
     * icon. Otherwise the field is editable and its end icon goes to PhoneFieldValidateAction.
     * validateInputs treats a disabled edit text as verified, so this method must run before
     * saving can pass.
     */
    fun configurePhoneField() {
        with(binding) {
            if (viewModel.agencyDetails?.isMobileVerified == true || (!viewModel.primaryPhone.isNullOrBlank())) {
                etPhone.text = viewModel.agencyDetails?.phone ?: viewModel.primaryPhone
                etPhone.setAllEnabled(false)
                etPhone.editText?.isEnabled = false
                etPhone.editText?.setTextColor(
                    ContextCompat.getColor(
                        this@AgencyInfoActivity,
                        R.color.text_color_14
                    )
                )
                etPhone.setBackground(R.drawable.bg_dark_text_input_ed_normal)
                etPhone.editText?.setDrawableEnd(
                    this@AgencyInfoActivity,
                    R.drawable.ic_verified
                )
                etPhone.editText?.setOnDrawableEndClickListener(EmptyPhoneFieldAction)
            } else {
                etPhone.setAllEnabled(true)
                etPhone.editText?.isEnabled = true
                etPhone.setBackground(R.drawable.bg_regular_text_input_ed_normal)
                etPhone.editText?.setDrawableEnd(
                    this@AgencyInfoActivity,
                    R.drawable.ic_verify_text
                )
                etPhone.editText?.setOnDrawableEndClickListener(PhoneFieldValidateAction(binding, this@AgencyInfoActivity))
            }
        }
    }

    /**
     * Toggles focus, cursor and enabled state together so a disabled address cannot be typed into.
     * It also swaps the background between the regular and dark input drawables used for the phone
     * field.
     */
    private fun enableAddressField(enable: Boolean) {
        binding.etAddress.isFocusable = enable
        binding.etAddress.isFocusableInTouchMode = enable
        binding.etAddress.isCursorVisible = enable
        binding.etAddress.isEnabled = enable
        binding.etAddress.background =
            if (enable) ContextCompat.getDrawable(
                this,
                R.drawable.bg_regular_text_input_ed_normal
            ) else ContextCompat.getDrawable(this, R.drawable.bg_dark_text_input_ed_normal)
    }

    /**
     * In the edit flow it observes agencyDetailsLiveData: LOADING hides the error view and shows
     * progress, SUCCESS reveals the form and fills it, and ERROR or NO_INTERNET show the error
     * view with its retry action. The convert flow fetches nothing and only configures the phone
     * after a delay. It runs from onCreate, from the error view's retry button and after a
     * successful OTP check in the edit flow.
     */
    private fun getAgencyInfo() {

        if (!viewModel.isConvertToAgency) {
            viewModel.agencyDetailsLiveData.observe(this, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideProgress()
                        resource.data?.let { data ->
                            binding.layoutScroll.beVisible()
                            binding.bottomCard.beVisible()
                            // agencyDetails is replaced only when the response holds an agency, so
                            // a response without one keeps the previous object for later edits.
                            data.agency?.let { viewModel.agencyDetails = it }
                            showUpdatedData(data)
                            configurePhoneField()
                        }
                    }

                    Status.LOADING -> {
                        errorViewHelper.setErrorViewVisibility(View.GONE)
                        showProgress()
                    }

                    Status.ERROR -> {
                        hideProgress()
                        onErrorGettingData()
                    }

                    Status.NO_INTERNET -> {
                        hideProgress()
                        onInternetFailure()
                    }

                    else -> {}
                }
            })
        } else {
            // Handler() with no argument binds to the calling thread's looper, the main thread
            // here, and runs configurePhoneField 500 ms later.
            Handler()
                .postDelayed({
                    configurePhoneField()
                }, 500)
        }

    }

    /**
     * shouldShowRequestPermissionRationale returns false after a denial that the system will not
     * ask about again, so those cases open the settings dialog. For example, on API 34 a permanent
     * denial of READ_MEDIA_IMAGES leads to settings, while a first denial only shows the snackbar.
     */
    private fun handleGalleryPermissionDenied() {
        when {
            Build.VERSION.SDK_INT < 33 &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) -> {
                showSettingsRedirectDialog()
            }

            Build.VERSION.SDK_INT >= 33 &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) -> {
                showSettingsRedirectDialog()
            }

            else -> {
                showErrorSnackbar(getString(com.talrinia.pm.R.string.media_permission_required_explained))
            }
        }
    }

    /**
     * Sets the title by flow, starts the address disabled until a city is known, locks the country
     * pickers on both phone inputs, and creates the snackbar helper that every later error message
     * depends on.
     */
    private fun initViews() = with(binding) {
        tbTitle.text =
            if (viewModel.isConvertToAgency) getString(com.talrinia.pm.R.string.convertToAgency) else getString(
                com.talrinia.pm.R.string.title_agency_info
            )
        enableAddressField(false)
        etPhone.disableCountrySelection()
        etWhatsapp.disableCountrySelection()
        etWhatsapp.showErrorOnEmpty = false
        customErrorSnackHelper = CustomErrorSnackHelper(root, false, 3000L, false)
    }

    /**
     * On API 33 and above it checks READ_MEDIA_IMAGES. On API 29 to 32 it returns true without any
     * check, so on API 30, for example, the gallery opens directly. Below 29 it checks
     * READ_EXTERNAL_STORAGE.
     */
    private fun isGalleryPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * The two observer objects are invoked inside repeatOnLifecycle(STARTED), so their work is
     * cancelled when the screen stops and started again on return. The LiveData observers below
     * are tied to this activity's lifecycle.
     */
    private fun observeViewModels() = with(viewModel) {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { ChallengeViaSmsObserver(this@AgencyInfoActivity)() }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { ImageUploadStatusObserver(this@AgencyInfoActivity)() }
        }
        UpdateProfileLauncher(this@AgencyInfoActivity).launchIn(lifecycleScope)

        // SUCCESS finishes with a result without calling hideProgress, since the activity is
        // closing; the other states hide or show progress and report errors by snackbar.
        localiseAgencyLiveData.observe(this@AgencyInfoActivity) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            setResultForActivity()
                        }

                        Status.ERROR -> {
                            hideProgress()
                            showErrorSnackbar(getString(Utils.showError(it.errorResponse)))
                        }

                        Status.NO_INTERNET -> {
                            hideProgress()
                            showErrorSnackbar(getString(R.string.no_internet))
                        }

                        Status.LOADING -> {
                            showProgress()
                        }

                        else -> {}
                    }
        }

        // SUCCESS stores the edited agencyDetails in shared preferences and opens
        // AgencyStaffActivity with the converted flag. CLEAR_TOP with SINGLE_TOP reuses an
        // existing instance, and finishAffinity then closes this activity and those below it in
        // the task with the same affinity.
        updateAgencyLiveData.observe(this@AgencyInfoActivity) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            hideProgress()
                            sharedPref.agencyDetails = viewModel.agencyDetails
                            startActivity(
                                Intent(this@AgencyInfoActivity, AgencyStaffActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    putExtra(AgencyStaffActivity.ARG_FROM_AGENCY_CONVERTED, true)
                                }
                            )
                            finishAffinity()
                        }

                        Status.ERROR -> {
                            hideProgress()
                            onErrorGettingData()
                        }

                        Status.NO_INTERNET -> {
                            hideProgress()
                            onInternetFailure()
                        }

                        Status.LOADING -> {
                            errorViewHelper.setErrorViewVisibility(View.GONE)
                            showProgress()
                        }

                        else -> {}
                    }
        }

        // After verification, the returned agency is cached in shared preferences and an event is
        // sent. In the edit flow the details are fetched again so configurePhoneField can lock the
        // now-verified phone; the convert flow skips that refetch.
        otpVerifyMobileLiveData.observe(this@AgencyInfoActivity) {
                    when (it.status) {
                        Status.SUCCESS -> {

                            it.data?.agency?.let { agency ->
                                sharedPref.agencyDetails = agency
                            }

                            hideProgress()
                            showSnackbar(
                                customErrorSnackHelper,
                                getString(R.string.mobile_verified_successfully),
                                false
                            )
                            sendMobileVerifiedEvent()
                            if (!viewModel.isConvertToAgency)
                                getAgencyInfo()
                        }

                        Status.ERROR -> {
                            hideProgress()
                            showErrorSnackbar(getString(Utils.showError(it.errorResponse)))
                        }

                        Status.NO_INTERNET -> {
                            hideProgress()
                            showErrorSnackbar(getString(R.string.no_internet))
                        }

                        Status.LOADING -> {
                            showProgress()
                        }

                        else -> {}
                    }
        }

        // Upload status drives only the inline progress bar and the save button. A failed or
        // offline upload also calls removeImage, so the preview goes back to the upload prompt and
        // the URI is cleared.
        imageUploadLiveData.observe(this@AgencyInfoActivity) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            showOrHideLoading(false)
                        }

                        Status.ERROR -> {
                            removeImage()
                            showErrorSnackbar(getString(Utils.showError(it.errorResponse)))
                            showOrHideLoading(false)
                        }

                        Status.NO_INTERNET -> {
                            removeImage()
                            showErrorSnackbar(getString(R.string.no_internet))
                            showOrHideLoading(false)
                        }

                        Status.LOADING -> {
                            showOrHideLoading(true)
                        }

                        else -> {}
                    }
        }
    }

    /**
     * Both failure screens show the error view with its action button, which setupListeners wires
     * to getAgencyInfo. Only this API-failure version relabels the button as retry.
     */
    private fun onErrorGettingData() {
        errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        errorViewHelper.setError(
            this@AgencyInfoActivity,
            ErrorResponse.Builder(ErrorResponseEnum.API_REQUEST_FAILURE).build()
        )
        errorViewHelper.setActionButtonText(getString(com.talrinia.pm.R.string.btn_retry))
        errorViewHelper.setActionButtonVisibility(View.VISIBLE)
    }

    private fun onInternetFailure() {
        errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        errorViewHelper.setError(
            this@AgencyInfoActivity,
            ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build()
        )
        errorViewHelper.setActionButtonVisibility(View.VISIBLE)
    }

    /**
     * For the camera, a denial with no rationale to show opens the settings dialog, and any other
     * denial shows the explanatory snackbar.
     */
    private fun onPermissionDenied() {
        // If permission is permanently denied, show a settings dialog
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showPermissionDialog(
                getString(R.string.camera_permission_required),
                getString(R.string.camera_permission_required_denied),
                getString(com.talrinia.pm.R.string.btn_text_open_settings),
                getString(com.talrinia.pm.R.string.btn_text_cancel)
            ) {
                openAppSettings()
            }
        } else {
            showErrorSnackbar(getString(R.string.camera_permission_required_denied))
        }
    }

    /**
     * Opens this app's system details page, addressed with a "package:" URI built from
     * packageName.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    //Open Camera
    @SuppressLint("QueryPermissionsNeeded")
    private fun openCamera() {
        // A fresh temp URI is created and stored in the view model before launching, because
        // cameraLauncher's callback reads it from there rather than from the result intent.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        viewModel.mImageCaptureUri = getImageUri(this, "temp", mImageCapturePath)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.mImageCaptureUri)
        intent.putExtra("return-data", true)
        // Check if there is an app that can handle the camera intent
        if (intent.resolveActivity(this.packageManager) != null) {
            cameraLauncher.launch(intent)
        } else {
            showErrorSnackbar(getString(R.string.unable_to_open_camera))
            Logger.e(
                "CameraError",
                "No camera app resolved. Ensure a default camera app is installed."
            )
        }

    }

    /**
     * Picks from the shared external image collection; galleryLauncher's callback receives the
     * chosen item's URI.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryLauncher.launch(intent)
    }

    /**
     * Clears the stored URI and preview and shows the upload prompt again. The upload observer
     * calls it on error and on no-internet.
     */
    fun removeImage() = with(binding) {
        viewModel.mImageCaptureUri = null
        ivSelectedImage.setImageDrawable(null)
        selectedImageLayout.visibility = View.GONE
        uploadLogoLayout.visibility = View.VISIBLE
    }

    /**
     * Delegates to appContract with this activity as the result target. City picks pass no title
     * and allow going back; district picks pass the cached city and disallow it.
     */
    fun selectCityLevelLocation(
        title: LocationInfo? = null,
        requestCode: Int,
        canNavigateBack: Boolean = true
    ) {
        viewModel.appContract.selectCityLevelLocation(
            this,
            title,
            canNavigateBack,
            requestCode
        )
    }

    /**
     * Returns RESULT_OK with the flow flag and closes the screen. It is reached after a successful
     * localise or update call.
     */
    fun setResultForActivity() {
        val resultIntent = Intent().apply {
            putExtra(IS_CONVERT_AGENCY_FLOW, viewModel.isConvertToAgency)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * These watchers only clear errors once input becomes valid and never set them; validateInputs
     * raises errors on save. Any edit to WhatsApp hides its error, valid or not.
     */
    private fun setTextWatchers() = with(binding) {
        etEmail.setValidateTextWatcher(inputEmail) { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        etWebsite.setValidateTextWatcher(inputWebsite) { Patterns.WEB_URL.matcher(it).matches() }
        etAgencyName.setValidateTextWatcher(inputAgencyName) { it.isNotBlank() }
        etAgencyNameL1.setValidateTextWatcher(inputAgencyNameL1) { it.isNotBlank() }
        etWhatsapp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                errorWhatsapp.beGone()
            }
        })
    }

    // Clears the layout's error once the typed text passes the validator
    private fun EditText.setValidateTextWatcher(
        layout: CustomTextInputLayout,
        validator: (String) -> Boolean
    ) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (validator(s.toString())) {
                    layout.removeError()
                }
            }
        })
    }

    /**
     * The agent-type label and radio group appear only in the convert flow; validateInputs still
     * reads the group, and with nothing checked it skips it.
     */
    private fun setVisibilities() = with(binding) {
        tvTypeOfAgent.visibility = if (viewModel.isConvertToAgency) View.VISIBLE else View.GONE
        rgAgents.visibility = if (viewModel.isConvertToAgency) View.VISIBLE else View.GONE
    }

    /**
     * Wires back navigation, the retry button, field clicks, save and the image pickers; it runs
     * once from onCreate after the observers.
     */
    private fun setupListeners() = with(binding) {
        ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        errorViewHelper.setActionButtonListener {
            getAgencyInfo()
        }

        // The checkbox writes straight into agencyDetails, so its value is saved without passing
        // through validateInputs.
        cbUseAgencyWhatsapp.setOnCheckedChangeListener { _, isChecked ->
            viewModel.agencyDetails.useAgencyWhatsapp = isChecked
        }

        tvCityText.setOnClickListener {
            selectCityLevelLocation(null, REQUEST_CODE_SELECT_CITY, true)
        }
        tvDistrictText.setOnClickListener {
            // The picker opens at once when no city id is set or the city's LocationInfo is
            // cached. Otherwise, as with a loaded agency having cityId 7 but no cached info, the
            // city details are fetched first and the picker opens on success. A fetch error only
            // hides progress.
            if (viewModel.agencyDetails.cityId == null || viewModel.cityLocationInfo != null)
                selectCityLevelLocation(viewModel.cityLocationInfo, REQUEST_CODE_SELECT_DISTRICT, false)
            else {
                showProgress()
                viewModel.selectedCityDetails.observe(this@AgencyInfoActivity) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            hideProgress()
                            viewModel.cityLocationInfo = resource.data
                            selectCityLevelLocation(viewModel.cityLocationInfo, REQUEST_CODE_SELECT_DISTRICT, false)
                        }

                        Status.ERROR, Status.NO_INTERNET -> {
                            hideProgress()
                        }

                        else -> {}
                    }
                }
            }
        }

        // Nothing is sent unless validateInputs passes, and that call also copies the form into
        // agencyDetails. The edit path observes the LiveData returned for this save: success
        // finishes with a result, and failures show a snackbar.
        btnSave.setOnSafeClickListener {
            if (validateInputs()) {
                if (viewModel.isConvertToAgency)
                    viewModel.convertTOAgency()
                else {
                    val saveResult = viewModel.updateAgencyDetails()
                    saveResult.observe(this@AgencyInfoActivity) { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                hideProgress()
                                setResultForActivity()
                            }

                            Status.ERROR -> {
                                hideProgress()
                                showErrorSnackbar(getString(Utils.showError(resource.errorResponse)))
                            }

                            Status.NO_INTERNET -> {
                                hideProgress()
                                showErrorSnackbar(getString(R.string.no_internet))
                            }

                            Status.LOADING -> {
                                showProgress()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

        // Requests READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE below it,
        // matching isGalleryPermissionGranted. A grant opens the gallery from the permission
        // callback.
        galleryBtn.setOnSafeClickListener {
            if (isGalleryPermissionGranted()) {
                openGallery()
            } else {
                val permission = if (Build.VERSION.SDK_INT >= 33) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                requestGalleryPermission.launch(permission)
            }
        }

        // A missing CAMERA grant is requested first; the permission callback then opens the camera
        // or handles the denial.
        cameraBtn.setOnSafeClickListener {
            if (ContextCompat.checkSelfPermission(
                    this@AgencyInfoActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            } else {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
        }

        // Only swaps visibility; viewModel.mImageCaptureUri and upload state are left untouched,
        // unlike removeImage.
        deselectImage.setOnClickListener {
            selectedImageLayout.visibility = View.GONE
            uploadLogoLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Every error message goes through the shared snackbar helper created in initViews.
     */
    fun showErrorSnackbar(errorMessage: String) {
        showSnackbar(customErrorSnackHelper, errorMessage, true)
    }

    /**
     * While an image uploads, the save button is disabled and the inline progress bar shown;
     * passing false reverses both.
     */
    fun showOrHideLoading(show: Boolean) {
        binding.btnSave.run { if (show) disableView() else enableView() }
        binding.imageUploadProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Hides progress and hands the number and current phone text to authContract's verification
     * sheet. On completion it sends the field text to updatePhone, and the !! throws if that text
     * is null.
     */
    fun showOtpInputBottomSheet(phoneNumber: String) {
        hideProgress()
        viewModel.authContract.verifyPhone(
            phoneNumber, binding.etPhone.text.toString(), supportFragmentManager
        ) {
            viewModel.updatePhone(binding.etPhone.text!!.toString())
        }
    }

    /**
     * Wraps BottomSheetAlert so the camera and gallery denial paths share one dialog, with
     * onPositiveAction run from the positive button.
     */
    private fun showPermissionDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        onPositiveAction: () -> Unit
    ) {

        BottomSheetAlert.open(
            supportFragmentManager,
            { onPositiveAction() },
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            true
        )
    }

    /**
     * The selected URI is scaled into mImageCapturePath with the old bitmap deleted, then decoded
     * only to confirm the result is readable. addImage runs only when both the scaled URI and the
     * decoded bitmap exist. A missing URI shows the invalid-path snackbar, and any exception is
     * logged to Crashlytics without telling the user.
     */
    private fun showSelectedImage() {
        try {
            viewModel.mImageCaptureUri?.let { uri ->
                var bitmap: Bitmap? = null

                val mImageBitmapUri = uri.scaleAndSaveImageInNewpath(
                    this,
                    destinationPath = mImageCapturePath,
                    shouldDeleteOldBitmap = true
                )
                Logger.e("ImagePAth", "$mImageBitmapUri")
                try {
                    if (mImageBitmapUri != null) {
                        bitmap = getBitmapFromUri(
                            this,
                            mImageBitmapUri,
                            null
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Logger.logCrashlyticsException(e)
                }

                mImageBitmapUri?.let {
                    if (bitmap != null) {
                        addImage(it.path)
                    }
                }
            } ?: run {
                showErrorSnackbar(getString(R.string.INVALID_IMAGE_PATH))
            }
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
    }


    /**
     * Used for gallery denials that can no longer be asked about; the positive button opens app
     * settings.
     */
    private fun showSettingsRedirectDialog() {
        showPermissionDialog(
            getString(com.talrinia.pm.R.string.media_permission_required),
            getString(com.talrinia.pm.R.string.media_permission_required_explained),
            getString(com.talrinia.pm.R.string.btn_text_open_settings),
            getString(com.talrinia.pm.R.string.btn_text_cancel)
        ) {
            openAppSettings()
        }
    }

    /**
     * Builds a pending image record from the local path and gets a job id from Utils.getUniqueId,
     * keyed by the agency id as text. If agencyDetails is null, that text is "null". The upload
     * starts before the preview is loaded, and the upload observer then drives the progress bar.
     */
    private fun addImage(path: String?) {
        val images = Images()
        images.apply {
            images.pathLocal = path
            apiStatus = ApiStatusEnum.PENDING
            // A job id is assigned only when none is set yet, so an existing id is kept.
            if (jobId.isNullOrEmpty()) {
                viewModel.agencyDetails.let { agent ->
                    jobId =
                        Utils.getUniqueId(this@AgencyInfoActivity, agent?.id.toString())
                }
            }
        }
        viewModel.uploadAndPushImage(images)
        Glide.with(this)
            .load(
                images.getUrl(
                    ImageLoadingPriortiesEnum.SMALL,
                    false
                )
            )
            .apply(ImageLoadingUtil.imageOptions)
            .into(binding.ivSelectedImage)

        binding.selectedImageLayout.visibility = View.VISIBLE
        binding.uploadLogoLayout.visibility = View.GONE
    }

    /**
     * Fills the form from the fetched agency, enabling the address only when a city is present.
     * WhatsApp is written only when non-empty, so an empty value leaves the field's current
     * content. A non-blank logo URL shows the preview with loading hidden; otherwise the upload
     * prompt shows.
     */
    private fun showUpdatedData(data: AgencyInfoDetailsModel) = with(binding) {
        enableAddressField(!data.agency?.city.isNullOrBlank())
        etAgencyName.setText(data.agency?.name?.trim())
        etAgencyNameL1.setText(data.agency?.nameL1?.trim())
        etEmail.setText(data.agency?.email)
        etWebsite.setText(data.agency?.website)
        etAddress.setText(data.agency?.companyAddress)
        etNationalShortAddress.setText(data.agency?.nationalShortAddress)
        if (!data.agency?.whatsapp.isNullOrEmpty())
            etWhatsapp.editText?.setText(data.agency?.whatsapp)
        etDescription.setText(data.agency?.description)
        etDescriptionL1.setText(data.agency?.descriptionL1)
        cbUseAgencyWhatsapp.isChecked = data.agency?.useAgencyWhatsapp == true
        tvCityText.setText(data.agency?.city)
        tvDistrictText.setText(data.agency?.location?.name)
        if (!data.agency?.agencyLogo.isNullOrBlank()) {
            selectedImageLayout.visibility = View.VISIBLE
            uploadLogoLayout.visibility = View.GONE
            showOrHideLoading(false)
            Glide.with(this@AgencyInfoActivity)
                .load(data.agency?.agencyLogo)
                .apply(ImageLoadingUtil.imageOptions)
                .into(ivSelectedImage)
        } else {
            uploadLogoLayout.visibility = View.VISIBLE
            selectedImageLayout.visibility = View.GONE
        }
    }

    /**
     * Checks fields in a fixed order: Arabic-script name, name, city, phone, WhatsApp, email,
     * website. Each failure shows its error and sets isValid false, and each valid value is copied
     * into agencyDetails. forScroll keeps only the first failing view. Since nameL1 is checked
     * first, it becomes the scroll target when both names are empty.
     */
    private fun validateInputs(): Boolean = with(binding) {
        var isValid = true
        this@AgencyInfoActivity.hideKeyboard()
        var forScroll: View? = null

        if (etAgencyNameL1.text.isNullOrEmpty()) {
            inputAgencyNameL1.setError(getString(R.string.error_agency_name))
            isValid = false
            forScroll = etAgencyNameL1
        } else {
            inputAgencyNameL1.removeError()
            viewModel.agencyDetails?.nameL1 = etAgencyNameL1.text.toString()
        }

        if (etAgencyName.text.isNullOrEmpty()) {
            inputAgencyName.setError(getString(R.string.error_agency_name))
            if (forScroll == null)
                forScroll = etAgencyName
            isValid = false
        } else {
            inputAgencyName.removeError()
            viewModel.agencyDetails?.name = etAgencyName.text.toString()
        }

        errorCity.visibility = if (tvCityText.text.isNullOrBlank()) View.VISIBLE else View.GONE
        if (tvCityText.text.isNullOrBlank()) {
            if (forScroll == null)
                forScroll = tvCity
            isValid = false
        }
        // A valid number still fails until verified. configurePhoneField disables the edit text
        // only for a verified number, so an enabled field with a valid number shows the verify
        // prompt.
        if (etPhone.isValid() == true) {
            if (etPhone.editText?.isEnabled != true) {
                errorPhoneAgency.beGone()
                viewModel.agencyDetails?.phone = etPhone.text
            } else {
                errorPhoneAgency.text = getString(R.string.error_please_verify_your_number)
                errorPhoneAgency.beVisible()
                if (forScroll == null)
                    forScroll = etPhone
                isValid = false
            }
        } else {
            errorPhoneAgency.beVisible()
            errorPhoneAgency.text = getString(R.string.error_field_invalid_number)
            if (forScroll == null)
                forScroll = etPhone
            isValid = false
        }

        // WhatsApp is optional: an empty field is neither checked nor copied, and a non-empty one
        // must pass isValid.
        if (!etWhatsapp.text.isNullOrEmpty()) {
            if (etWhatsapp.isValid() == true) {
                errorWhatsapp.beGone()
                viewModel.agencyDetails?.whatsapp = etWhatsapp.text
            } else {
                errorWhatsapp.beVisible()
                if (forScroll == null)
                    forScroll = etWhatsapp
                isValid = false
            }
        }

        // Email is required and must match the platform email pattern; the website below is
        // checked only when non-empty.
        if (!etEmail.isValid { Patterns.EMAIL_ADDRESS.matcher(it).matches() }) {
            inputEmail.setError(getString(R.string.error_email))
            if (forScroll == null)
                forScroll = etEmail
            isValid = false
        } else {
            inputEmail.removeError()
            viewModel.agencyDetails?.email = etEmail.text.toString()
        }

        if (!etWebsite.text.isNullOrEmpty()) {
            if (!etWebsite.isValid { Patterns.WEB_URL.matcher(it).matches() }) {
                inputWebsite.setError(getString(R.string.error_website))
                isValid = false
                if (forScroll == null)
                    forScroll = inputWebsite
            } else {
                inputWebsite.removeError()
                viewModel.agencyDetails?.website = etWebsite.text.toString()
            }
        }
        // The free-text fields are copied without validation, even when other checks failed and
        // nothing will be sent.
        viewModel.agencyDetails?.companyAddress = etAddress.text.toString()
        viewModel.agencyDetails?.description = etDescription.text.toString()
        viewModel.agencyDetails?.descriptionL1 = etDescriptionL1.text.toString()
        viewModel.agencyDetails?.nationalShortAddress = etNationalShortAddress.text.toString()

        // Index 0 in the radio group maps to "agency" and any other index to "dev_agency". With
        // nothing checked, the id is -1 and entityType is left unchanged.
        val selectedId = rgAgents.checkedRadioButtonId
        if (selectedId != -1) {
            val selectedRadioButton = findViewById<RadioButton>(selectedId)
            val selectedIndex = rgAgents.indexOfChild(selectedRadioButton)

            when (selectedIndex) {
                0 -> viewModel.agencyDetails?.entityType = "agency"
                else -> {
                    viewModel.agencyDetails?.entityType = "dev_agency"
                }
            }
        }

        // The scroll waits 100 ms so it runs after the keyboard hides. Email or website failures
        // scroll to the bottom; any other target scrolls to its own top position.
        forScroll?.let {
            binding.layoutScroll.postDelayed({
                if (it == etEmail || it == inputWebsite)
                    layoutScroll.fullScroll(View.FOCUS_DOWN)
                else {
                    val y = it.top
                    layoutScroll.smoothScrollTo(0, y)
                }
            }, 100)
        }
        return isValid
    }
}
