/*
 * Sealed screen states: Loading and Error carry an AgencyStaffAdapterEnums view type, and Success
 * carries untyped data.
 */
package com.talrinia.pm.agency

import com.talrinia.pm.agency.enums.AgencyStaffAdapterEnums

sealed class ViewState {
    data class Loading(val loadingViewType: AgencyStaffAdapterEnums) : ViewState()
    data class Success(val data : Any) : ViewState()
    data class Error(val errorViewType: AgencyStaffAdapterEnums) : ViewState()

}
