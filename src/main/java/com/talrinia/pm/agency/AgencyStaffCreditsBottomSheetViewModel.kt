/*
 * Copies staff lists for editing and sends each user's total credit cap to the repository for the
 * logged-in user's agency. It publishes the request's progress through a state flow. getStaffList
 * returns a JSON-based copy, so changing the copy leaves the source objects untouched. updateStaff
 * maps each user to an id and an integer total, then sets loading before the repository result
 * replaces it.
 */
package com.talrinia.pm.agency

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrinia.common.UserManagerContract
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Resource
import com.talrinia.pm.agency.AgencyStaffUsers.AgencyStaffUser
import com.talrinia.pm.agency.apimodels.UpdateStaffAPIModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AgencyStaffCreditsBottomSheetViewModel(
    application: Application,
    val agencyRepository: AgencyRepository,
    val userManagerContract: UserManagerContract,
    val gson: Gson
) : BaseViewModel(application) {
    // Deep copy of the list through a JSON round trip
    fun getStaffList(staffList: ArrayList<AgencyStaffUser>?): ArrayList<AgencyStaffUser> {
        // A null staffList serializes to JSON null, which yields an empty list here to match the
        // non-null return type.
        return gson.fromJson<ArrayList<AgencyStaffUser>>(
            gson.toJson(staffList),
            object : TypeToken<ArrayList<AgencyStaffUser>>() {}.type
        ) ?: ArrayList()
    }

    /**
     * Starts as null, meaning no update has been requested yet. It then holds loading, followed by
     * the repository's Resource.
     */
    private val _updateStaffCapFlow = MutableStateFlow<Resource<out Any?>?>(null)
    val updateStaffCapFlow: StateFlow<Resource<out Any?>?> = _updateStaffCapFlow

    fun updateStaff(list: List<AgencyStaffUser>) {
        val users = ArrayList<UpdateStaffAPIModel.User>()
        list.forEach {
            // A user with no credits, ksaCredits or total is sent with a null cap rather than
            // being skipped.
            users.add(UpdateStaffAPIModel.User(it.id, it.credits?.ksaCredits?.total?.toInt()))
        }
        viewModelScope.launch {
            // Each call launches its own coroutine, so overlapping calls each emit loading, and
            // the flow keeps whichever result is assigned last.
            _updateStaffCapFlow.value = Resource.loading()
            _updateStaffCapFlow.value = agencyRepository.updateStaffCap(
                userManagerContract.getLoggedInUser().profile.agencyId,
                UpdateStaffAPIModel(users)
            )
        }
    }
}
