/*
 * Holds one editable staff record and turns edits to it into repository calls. The update methods
 * change fields of staffUser in place; staffUser must be assigned first, and updateUserDetails
 * later reads those fields to build its request. Each network method returns a LiveData that runs
 * on the IO dispatcher, emits a loading Resource first and then the repository's result. The
 * phone-verification flag is copied into an observable LiveData so the screen can react to it.
 */
package com.talrinia.pm.agency

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.pm.contractor.IPmContract
import java.io.File
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class EditAgencyStaffViewModel(
    application: Application,
    val agencyRepository: AgencyRepository,
    private val userManagerContract: UserManagerContract,
    val pmContract: IPmContract
) : BaseViewModel(application) {

    /**
     * Shared edit buffer for every update method; while it is null, each of those methods has no
     * effect.
     */
    var staffUser: AgencyStaffUsers.AgencyStaffUser? = null

    /**
     * Starts as true, so the phone counts as verified until updatePhoneVerification reports
     * otherwise.
     */
    private var _phoneVerificationStatus = MutableLiveData(true)
    val phoneVerificationStatus: LiveData<Boolean>
        get() = _phoneVerificationStatus

    fun updateProfilePicture(imageUrl: String) {
        staffUser?.profileImage = imageUrl

    }

    fun updateName(name: String) {
        staffUser?.name = name
    }

    fun updateAddress(address: String) {
        staffUser?.address = address
    }

    fun updatePhoneNumber(phoneNumber: String) {
        staffUser?.mobile = phoneNumber
    }

    fun updateCityName(cityName: String) {
        staffUser?.cityName = cityName
    }

    fun updateCityId(cityId: Int) {
        staffUser?.cityId = cityId
    }

    /**
     * Keeps the record's flag and the observable value in step; because it uses setValue, it must
     * be called on the main thread.
     */
    fun updatePhoneVerification(status: Boolean) {
        staffUser?.isMobileVerified = status
        _phoneVerificationStatus.value = status
    }

    /**
     * The logged-in user's agency id and profile id are passed alongside the body, while the
     * edited staff member is named by userProfileId inside it.
     */
    fun updateUserDetails() = liveData(Dispatchers.IO) {
        emit(Resource.loading())

        val userInput = EditStaffApiInput.User(
            address = staffUser?.address,
            cityId = staffUser?.cityId,
            mobileNumber = staffUser?.phone,
            name = staffUser?.name,
            userProfileId = staffUser?.id.toString()
        )

        val editStaffApiInput = EditStaffApiInput(
            user = userInput
        )
        emit(
            agencyRepository.updateStaff(
                userManagerContract.loggedInUser.profile.agencyId,
                userManagerContract.loggedInUser.profile.id,
                editStaffApiInput
            )
        )
    }

    /**
     * Works in two steps: get a presigned entry for the "assets" category, then upload the file
     * under that entry's uuid.
     */
    fun uploadStaffImageToS3(filePath: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        var presignedUuid: String? = null
        val preSignUrlResult = agencyRepository.getPresignedUrl(IMAGES_CATEGORY_KEY)
        if (preSignUrlResult.status == Status.SUCCESS) {
            // Only the first entry of the returned list is used.
            presignedUuid = preSignUrlResult.data?.data?.get(0)?.uuid
        } else {
            // A failed presign result is passed on to the observer unchanged, and no upload is
            // tried.
            emit(preSignUrlResult)
            return@liveData
        }

        val file = File(filePath)
        // OkHttp reads the file only when the request body is written.
        val imageRequestBody = file.asRequestBody("image/*".toMediaType())
        presignedUuid?.let {
            val result = agencyRepository.uploadStaffImageToS3(it, imageRequestBody)
            emit(result)
        }
    }

    /**
     * The OTP is requested under the current user's id, not the id of the staff record being
     * edited.
     */
    fun sendOTP(phoneNumber: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(agencyRepository.sendOTP(userManagerContract.userId, phoneNumber))


    }

    fun verifyMobileNumber(phoneNumber: String, otp: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(
            agencyRepository.verifyMobileNumber(
                userManagerContract.userId,
                VerifyMobileNumberApiInput(phoneNumber, otp)
            )
        )
    }

    companion object {
        const val IMAGES_CATEGORY_KEY = "assets"

    }
}
