/*
 * Wraps the agency repository call in a LiveData that emits a loading resource and then the
 * repository's result, running on the IO dispatcher. A second method checks the logged-in user's
 * stored mobile number, which the sheet consults only after a successful verification.
 */
package com.talrinia.pm.agency

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody

class InviteUserBottomSheetViewModel(
    application: Application,
    val agencyRepository: AgencyRepository,
    private val userManagerContract: UserManagerContract
) : BaseViewModel(application) {

    fun verifyInvitee(phoneNumber: String): LiveData<Resource<ResponseBody>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        // The repository result is emitted as is, whatever its status, so the observer decides how
        // to handle it.
        emit(agencyRepository.verifyInvitedUser(phoneNumber))
    }

    fun isPhoneNumberValid(): Boolean {
        if (!userManagerContract.isUserLoggedIn()) {
            return false
        }

        val user = userManagerContract.getLoggedInUser()

        // Returns false when there is no profile, no phone number or an empty mobile string. The
        // checks run in order so that each one is reached only after the previous null check
        // passes.
        return user.profile != null && user.profile.phoneNumber != null && user.profile.phoneNumber.mobile.isNotEmpty()
    }
}
