/*
 * Each request method returns a new LiveData that runs on Dispatchers.IO. It emits a loading
 * Resource and then the AgencyRepository result. getUserProfileData instead writes the latest user
 * data into a StateFlow that starts out loading.
 */
package com.talrinia.pm.agency

import android.app.Application
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.UserManagerContract
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Resource
import com.talrinia.pm.agency.apimodels.AcceptInvitationRequestModel
import com.talrinia.pm.agency.apimodels.InvitationTokenApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AcceptInviteBottomSheetViewModel(
    application: Application,
    val agencyRepository: AgencyRepository,
    val userManagerContract: UserManagerContract
) : BaseViewModel(application) {

    /**
     * The flow starts as loading and stays so until getUserProfileData gets non-null user data; no
     * error state is ever set here.
     */
    private val _userDataInfoLiveData = MutableStateFlow<Resource<out UserDataInfo>>(Resource.loading())
    val userDataInfoLiveData: StateFlow<Resource<out UserDataInfo>> get() = _userDataInfoLiveData

    var token: InvitationTokenApiResponse? = null
    /**
     * The liveData builder runs its block only while observed, so each call makes a separate
     * request that goes out once the caller subscribes. The status and token are wrapped in the
     * nested Invitation body.
     */
    fun acceptInvitation(token: String, status: String) = liveData(Dispatchers.IO) {
        val model =
            AcceptInvitationRequestModel(AcceptInvitationRequestModel.Invitation(status, token))
        emit(Resource.loading())
        emit(agencyRepository.acceptInvitation(model))
    }
    
    fun getInviteeDetails(token: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(agencyRepository.getInviteeDetails(token))
    }
    
    fun getInviteeToken(urlCode: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(agencyRepository.getInvitationToken(urlCode))
    }

    fun getUserProfileData() {
        viewModelScope.launch {
            // A null result is dropped, leaving the flow at its previous value.
            userManagerContract.getLatestUserData()?.let { userData ->
                _userDataInfoLiveData.update { userData }
            }
        }
    }
    
}
