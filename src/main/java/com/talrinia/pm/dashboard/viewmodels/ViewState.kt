/*
 * Sealed screen states: loading or error, each tagged with a dashboard view type, or success
 * holding an untyped, nullable payload.
 */
package com.talrinia.pm.dashboard.viewmodels

import com.talrinia.pm.dashboard.enums.DashboardViewStatesEnum

sealed class ViewState {
    data class Loading(val loadingViewType: DashboardViewStatesEnum) : ViewState()
    data class Error(val errorViewType: DashboardViewStatesEnum) : ViewState()
    data class Success(val data: Any?) : ViewState()
}
