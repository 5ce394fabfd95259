/*
 * Backs an agency staff screen: phone-invite calls, the staff list, agency details, credit stats,
 * a credit onboarding flag and click logging. Invite and verify calls each return a new LiveData
 * that emits a loading resource and then the repository's result on the IO dispatcher. The staff
 * list is pushed into one shared MutableLiveData, while credit stats and agency details are cold
 * flows that can be combined into a pair. Nothing is fetched for agency data while the logged-in
 * profile has no agency id.
 */
package com.talrinia.pm.agency

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.util.Event
import com.talrinia.pm.agency.enums.AgencyStaffAdapterEnums
import com.talrinia.pm.agency.enums.UserType
import com.talrinia.pm.contractor.IPmContract
import com.talrinia.pm.dashboard.repositories.DashboardRepository
import com.talrinia.pm.event_logger.TruBrokerEventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AgencyStaffViewModel(
    application: Application,
    val agencyRepository: AgencyRepository,
    val dashboardRepository: DashboardRepository,
    val pmContract: IPmContract,
    val userManagerContract: UserManagerContract,
    private val truBrokerEventLogger: TruBrokerEventLogger,
) : BaseViewModel(application) {

    var inviteNumber: String = ""

    /**
     * Each call builds a separate LiveData, so the request runs when that instance gets an active
     * observer; the invitation always carries the USER type together with the given OTP.
     */
    fun createInvitee(otp: String, phoneNumber: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        val createInviteeInput = CreateInviteeApiInput(
            invitation = CreateInviteeApiInput.Invitation(
                phoneNumber,
                UserType.USER.type,
            ),
            otp = otp
        )
        emit(
            agencyRepository.createNewInvite(createInviteeInput)
        )
    }

    /**
     * Resending goes through the same verifyInvitedUser call as verifyInvitee, so it repeats that
     * request rather than using a separate resend endpoint.
     */
    fun resendInviteOTP(phoneNumber: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(agencyRepository.verifyInvitedUser(phoneNumber))
    }

    fun verifyInvitee(phoneNumber: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        emit(
            agencyRepository.verifyInvitedUser(phoneNumber),
        )
    }

    /**
     * Shared by every fetchStaffUsers call, which overwrites its value and returns this same
     * instance.
     */
    val staffUsers = MutableLiveData<ViewState>()

    private val _creditsInfo =
        MutableStateFlow<ViewState>(ViewState.Loading(AgencyStaffAdapterEnums.CREDIT_STATS_LOADING))
    val creditsInfo = _creditsInfo.asStateFlow()

    fun fetchStaffUsers(): MutableLiveData<ViewState> {
        staffUsers.value =
            ViewState.Loading(AgencyStaffAdapterEnums.STAFF_DATA_LOADING)
        viewModelScope.launch {
            // With no agency id the coroutine ends here and staffUsers stays in the loading state
            // set just above.
            if (userManagerContract.getLoggedInUser().profile.agencyId == null) return@launch
            val userAgencyId = userManagerContract.getLoggedInUser().profile.agencyId
            val resource = Event(agencyRepository.getAgencyStaffUsers(userAgencyId)).contentIfNotHandled
            if (resource?.status == Status.SUCCESS) {
                // A success with null data sets the value to null rather than to a ViewState.
                staffUsers.value = resource.data?.let {
                    ViewState.Success(it)
                }
            } else {
                // Any non-success status, or a null resource, becomes the staff error state.
                staffUsers.value =
                    ViewState.Error(AgencyStaffAdapterEnums.STAFF_DATA_ERROR)
            }
        }
        return staffUsers
    }

    fun getAgencyInfo() : Flow<ViewState> = flow {
        // A null agency id ends the flow without emitting anything.
        val userAgencyId = userManagerContract.getLoggedInUser().profile.agencyId.let {
            it ?: return@flow
        }
        val resource = Event(agencyRepository.getAgencyDetails(userAgencyId)).contentIfNotHandled
        if (resource?.status == Status.SUCCESS && resource.data != null) {
            resource.data?.let {
                emit(ViewState.Success(it))
            }
        } else {
            // Failure and success with null data both emit STAFF_DATA_ERROR; the agency-info path
            // reuses the staff error tag.
            emit(ViewState.Error(AgencyStaffAdapterEnums.STAFF_DATA_ERROR))
        }
    }

    /**
     * Nothing is emitted on success with null data; any failure yields the error state.
     */
    fun getCreditStats() : Flow<ViewState> = flow {
        Event(dashboardRepository.getCreditStats()).contentIfNotHandled?.let { resource ->
            if (resource.status == Status.SUCCESS) {
                    resource.data?.let{
                        emit(ViewState.Success(it))
                    }
            } else {
                emit(ViewState.Error(AgencyStaffAdapterEnums.CREDIT_STATS_ERROR))
            }
        }
    }

    fun getCreditsAndAgencyInfo(): Flow<Pair<ViewState, ViewState>> {
        // combine emits only once both flows have emitted; each source emits at most once, so this
        // yields at most one pair, and none if either source stays silent, such as when there is
        // no agency id.
        return combine(
            getCreditStats(),
            getAgencyInfo()
        ){ creditStats, agencyInfo ->
            Pair(creditStats, agencyInfo)
        }
    }

    fun isShowCreditCappingOnboarding(): Boolean {
        // Reads the flag through preferenceHandler inherited from BaseViewModel.
        return preferenceHandler.isShowCreditOnboarding
    }

    fun updateOnboardingFlowPerformed() {
        // Stores false for the same flag that isShowCreditCappingOnboarding reads.
        preferenceHandler.saveShowCreditOnboarding(false)
    }

    /**
     * Only forwards to the logger; it touches no view state.
     */
    fun leaderBoardClickEvent() {
        truBrokerEventLogger.logViewLeaderBoardClickEvent()
    }

    fun logTruPointHistoryClickEvent(){
        truBrokerEventLogger.logViewTruPointsHistoryClickEvent()
    }

}
