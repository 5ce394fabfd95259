/*
 * Backs an agency profile screen by holding the agency being edited and running its network calls.
 * Edits go into the agencyDetails property, and updateAgencyDetails and convertTOAgency read it
 * when they run, so the fields have to be set before those are started or observed. Results come
 * back in two styles. The SMS challenge, logo upload, phone update and conversion post loading and
 * then a result to StateFlows of SingleShotEvent. The OTP, verification, fetch and save calls each
 * return a fresh LiveData that emits loading and then the repository's Resource.
 */
package com.talrinia.pm.agency

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talrinia.common.AgencyEventLogger
import com.talrinia.common.AuthContract
import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.Resource
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.Status
import com.talrinia.common.model.api6.Images
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.locations.LocationsRepository
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.repository.MediaUploadRepositoryLegion
import com.google.gson.Gson
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class AgencyInfoViewModel(
    application: Application,
    val locationsRepository: LocationsRepository,
    private val mediaRepository: MediaUploadRepositoryLegion,
    private val agencyRepository: AgencyRepository,
    private val userManagerContract: UserManagerContract,
    private val agencyEventLogger: AgencyEventLogger,
    val authContract: AuthContract,
    val appContract: IPmContract,
) : BaseViewModel(application) {

    /**
     * The agency being edited, which stays null until agencyDetails is read or set. While it is
     * null, updatePhoneVerification does nothing and updateAgencyDetails sends null for every
     * agency field.
     */
    private var _agencyDetails: AgencyInfoDetailsModel.Agency? = null

    private var _cityLocationInfo: LocationInfo? = null
    /** The agency's city (the first location found for cityId); an error when none is found. */
    val selectedCityDetails: LiveData<Resource<LocationInfo>> get() {
        // Each read starts a new lookup with a one-element id list. The untyped result is cast to
        // LiveData of a nullable list, so an empty list and a null list both map to the error
        // case.
        return (locationsRepository.getLocationsByIdsAsync(
            this, getApplication<Application>().applicationContext, arrayListOf(
                _agencyDetails?.cityId.toString()
            )
        ) as LiveData<List<LocationInfo>?>).map { locations ->
            if (locations.isNullOrEmpty()) Resource.error("") else Resource.success(locations.first())
        }
    }

    /**
     * Null until the first upload. Each upload then sets a new SingleShotEvent holding ApiLoading,
     * followed by one holding the repository's result.
     */
    private val _imageUploadStatus: MutableStateFlow<SingleShotEvent<ApiResult<Images>>?> = MutableStateFlow(null)
    val imageUploadStatus = _imageUploadStatus.asStateFlow()

    /**
     * Internal, so code elsewhere in the module can post conversion results too. The initial null
     * is dropped by updateAgencyLiveData's mapNotNull, and an ApiLoading event there becomes
     * Resource.loading.
     */
    internal val _convertToAgency: MutableStateFlow<SingleShotEvent<Any>?> = MutableStateFlow(null)
    val convertToAgency = _convertToAgency.asStateFlow()

    /**
     * The convert flow's result as the screen observes it: each convertToAgency event read once,
     * as a Resource.
     */
    val updateAgencyLiveData: LiveData<Resource<Any>> =
        convertToAgency.mapNotNull { event -> (event?.data as? ApiResult<*>)?.toResource() }.asLiveData()

    /**
     * The screen's LiveData for the logo upload, the phone's OTP verification and the localised
     * save. This version reports those results through imageUploadStatus, updateProfile and the
     * save's own LiveData, so nothing is posted to these.
     */
    private val _imageUploadLiveData = MutableLiveData<Resource<Images>>()
    val imageUploadLiveData: LiveData<Resource<Images>> = _imageUploadLiveData
    private val _otpVerifyMobileLiveData = MutableLiveData<Resource<AgencyInfoDetailsModel>>()
    val otpVerifyMobileLiveData: LiveData<Resource<AgencyInfoDetailsModel>> = _otpVerifyMobileLiveData
    private val _localiseAgencyLiveData = MutableLiveData<Resource<Any>>()
    val localiseAgencyLiveData: LiveData<Resource<Any>> = _localiseAgencyLiveData

    /** The agency saved on this device once it is converted or its phone verified. */
    val sharedPref by lazy { AgencySharedPref(getApplication()) }

    /** Every read starts a new fetch of the agency's details, so a retry fetches again. */
    val agencyDetailsLiveData get() = fetchAgencyDetails()

    var isConvertToAgency = false

    /**
     * Null until sendChallengeViaSms runs. After that it holds ApiLoading, then the user manager's
     * result for the SMS challenge.
     */
    private val _challengeViaSmsFlow = MutableStateFlow<SingleShotEvent<ApiResult<String>>?>(null)
    val challengeViaSmsFlow = _challengeViaSmsFlow.asStateFlow()


    /**
     * Receives updatePhone's loading state and then its result.
     */
    private val _updateProfile = MutableStateFlow<SingleShotEvent<ApiResult<Boolean>>?>(null)
    val updateProfile = _updateProfile.asStateFlow()

    /**
     * Never null: the first read with nothing set creates an empty Agency and stores it. Later
     * reads and edits therefore share one instance, and convertTOAgency reads its fields from it.
     */
    var agencyDetails: AgencyInfoDetailsModel.Agency
        get() = _agencyDetails ?: AgencyInfoDetailsModel.Agency().also { _agencyDetails = it }
        set(value) {
            _agencyDetails = value
        }

    var mImageCaptureUri: Uri? = null

    fun getLoggedInUser() = userManagerContract.loggedInUser
    /**
     * Read fresh from the logged-in user's profile on every access, so it follows profile changes.
     */
    val primaryPhone get() = userManagerContract.loggedInUser.profile.phoneNumber.mobile

    fun updateProfileData(agencyStatus: Long) {
        userManagerContract.updateAgencyStatus(agencyStatus)
    }

    fun updatePhoneVerification(verified: Boolean) {
        // Changes the held agency in place, so it reaches the server only when a later save or
        // conversion is run.
        _agencyDetails?.isMobileVerified = verified
    }

    fun sendChallengeViaSms(phone: String) {
        // Runs on the IO dispatcher. Setting a StateFlow's value is allowed from any thread, so
        // collectors on the main thread still see both updates.
        viewModelScope.launch(Dispatchers.IO) {
            _challengeViaSmsFlow.value = SingleShotEvent(ApiLoading)
            _challengeViaSmsFlow.value =
                SingleShotEvent(userManagerContract.sendChallengeViaSms(phone))
        }
    }

    /**
     * The liveData builder runs only once the returned LiveData is observed. Each call gives a
     * separate LiveData that starts with loading.
     */
    fun sendOTP(phoneNumber: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(agencyRepository.sendOTP(userManagerContract.userId, phoneNumber))
    }

    /**
     * The phone number and code are sent together in one VerifyMobileNumberApiInput under the
     * current user's id.
     */
    fun verifyMobileNumber(phoneNumber: String, otp: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(
            agencyRepository.verifyMobileNumber(
                userManagerContract.userId, VerifyMobileNumberApiInput(phoneNumber, otp)
            )
        )
    }

    fun uploadAndPushImage(image: Images) {
        // Because && binds tighter than ||, the upload is skipped when there is no local path, or
        // when the image already has a url and its status is UPLOADED. For example, a local image
        // with a url but status not UPLOADED is uploaded again.
        if (image.pathLocal == null || image.url != null && image.apiStatus === ApiStatusEnum.UPLOADED) return
        viewModelScope.launch(Dispatchers.IO) {
            _imageUploadStatus.value = SingleShotEvent(ApiLoading)
            // The "agency_logo" string is passed through to the repository with the image.
            val result = mediaRepository.uploadAssetImagesSuspended(image, "agency_logo")
            _imageUploadStatus.value = SingleShotEvent(result)
        }
    }

    fun updatePhone(phone: String) {
        // Unlike the other calls, this launch uses viewModelScope's default dispatcher rather than
        // IO.
        viewModelScope.launch() {
            _updateProfile.value = SingleShotEvent(ApiLoading)
            _updateProfile.value = SingleShotEvent(userManagerContract.updatePhone(phone))
        }
    }

    fun updateAgencyDetails() = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        // The input is built when the LiveData becomes active, not when this method is called, so
        // edits made before observation are included. The location is sent as its id only.
        val agencyDetails = UpdateAgencyApiInput(
            UpdateAgencyApiInput.Agency(
                _agencyDetails?.name,
                _agencyDetails?.nameL1,
                _agencyDetails?.companyAddress,
                _agencyDetails?.agencyLogoId,
                _agencyDetails?.cityId,
                _agencyDetails?.description,
                _agencyDetails?.email,
                _agencyDetails?.location?.id,
                _agencyDetails?.nationalShortAddress,
                true,
                _agencyDetails?.useAgencyWhatsapp,
                _agencyDetails?.website,
                _agencyDetails?.whatsapp,
            )
        )
        // The agency is addressed by the agencyId on the logged-in user's profile, not by anything
        // stored in agencyDetails.
        emit(agencyRepository.updateAgencyDetails(userManagerContract.getLoggedInUser().profile.agencyId, agencyDetails))
    }

    /**
     * Used by agencyDetailsLiveData on every read. The result is not stored in agencyDetails, so
     * the caller has to set it.
     */
    fun fetchAgencyDetails(): LiveData<Resource<AgencyInfoDetailsModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(agencyRepository.getAgencyDetails(userManagerContract.getLoggedInUser().profile.agencyId))
    }

    fun convertTOAgency() {
        viewModelScope.launch(Dispatchers.IO) {
            _convertToAgency.value = SingleShotEvent(ApiLoading)
            // The profile id is used both as the path id and as creatorId. The repository returns
            // a Flow: catch turns an exception from it into one ApiError event, and collect posts
            // every emitted result in order.
            agencyRepository.convertToAgency(userManagerContract.getLoggedInUser().profile.id,
                ConvertToAgencyApiInput(
                    User(AgencyAttributes(
                        name = agencyDetails.name,
                        nameL1 = agencyDetails.nameL1,
                        email = agencyDetails.email,
                        whatsapp = agencyDetails.whatsapp,
                        address = agencyDetails.companyAddress,
                        cityId = agencyDetails.cityId,
                        agencyLogoId = agencyDetails.agencyLogoId,
                        website = agencyDetails.website,
                        description = agencyDetails.description,
                        descriptionL1 = agencyDetails.descriptionL1,
                        phone = agencyDetails.phone,
                        creatorId = userManagerContract.getLoggedInUser().profile.id
                    ))
                ))
                .catch { e ->
                    _convertToAgency.value = SingleShotEvent(
                        ApiError(message = "Image upload failed: ${e.message}")
                    )
                }
                .collect { result ->
                    _convertToAgency.value = SingleShotEvent(result)
                }

        }
    }

    /**
     * A plain holder for the chosen city. Nothing here reads it or keeps it in step with the
     * agency's cityId.
     */
    var cityLocationInfo
        get() = _cityLocationInfo
        set(locationInfo) {
            _cityLocationInfo = locationInfo
        }

    fun isUsingDefaultLanguage(): Boolean {
        // True only when the user's selected language code equals Configuration.DEFAULT_LANGUAGE.
        return userManagerContract.selectedLanguageCode == Configuration.DEFAULT_LANGUAGE
    }

    fun parseError(response: ApiError): String {
        try {
            // The parsed body is not used; only a parse failure gets reported.
            Gson().fromJson(response.message, ErrorMessageBody::class.java)
        } catch (exp: Exception) {
            // Failures to parse the message as an ErrorMessageBody are logged here and not thrown
            // to the caller.
            Logger.logCrashlyticsException(exp)
        }
        return ""
    }

    /** Logs that the agency's mobile number was verified. */
    fun sendMobileVerifiedEvent() {
        val params = Bundle()
        // The event carries this screen's name under the "screen_name" key.
        params.putString("screen_name", AgencyInfoActivity.SCREEN_NAME)
        FirebaseAnalytics.getInstance(getApplication<Application>()).logEvent("mobile_verified", params)
    }

    fun addConvertToAgencyEvent(
        packageType: String,
        isAdditionalAgent: Boolean,
    ) {
        // Forwards the package type and the additional-agent flag to the shared event logger
        // without changing them.
        agencyEventLogger.addConvertToAgencyEvent(packageType, isAdditionalAgent)
    }

}

/** A call result as a Resource: success with its data, no internet, or an error with its message. */
private fun ApiResult<*>.toResource(): Resource<Any> = when (this) {
    is ApiSuccess -> Resource.success(data)
    is ApiError -> if (error == ErrorResponseEnum.NO_INTERNET_CONNECTION) Resource.errorNoInternet(message) else Resource.error(message, code)
    else -> Resource.loading()
}

/** The error kind a Resource's status names; null (a request failure) for other errors. */
internal val Resource<*>.errorResponse: ErrorResponseEnum?
    get() = if (status == Status.NO_INTERNET) ErrorResponseEnum.NO_INTERNET_CONNECTION else null
