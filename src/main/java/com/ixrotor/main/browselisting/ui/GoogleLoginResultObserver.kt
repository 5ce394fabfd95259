package com.ixrotor.main.browselisting.ui

import com.bayut.bayuteg.R
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.common.util.Event
import kotlin.jvm.functions.Function1

/**
 * Handles the Google login server response: on success records the login, refreshes the user state,
 * broadcasts the login and reloads the data; on error records the failure and shows a message.
 */
internal class GoogleLoginResultObserver(
    private val fragment: SavedSearchLoginFragment,
) : Function1<Event<Resource<UserDataInfo>>?, Unit> {
    override fun invoke(event: Event<Resource<UserDataInfo>>?) {
        // getContentIfNotHandled consumes the event, so a redelivered value after a configuration
        // change does not log in twice or show the snack again.
        event?.getContentIfNotHandled()?.let { resource ->
            if (resource.status == Status.SUCCESS && resource.data != null) {
                fragment.loginViewModel.loginSuccess(
                    "Continue with Google",
                    FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value,
                    resource.data?.profile?.id
                )
                // The user state is refreshed before the broadcast and reload so that listeners
                // and the reload see the logged-in user.
                fragment.viewModel.getAppUserManager().onUserStateChanged()
                fragment.sendLoginBroadcast()
                fragment.reloadData()
            } else if (resource.isError) {
                fragment.loginViewModel.loginFailed(
                    "Continue with Google",
                    FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.value
                )
                // Falls back to the generic server error text when the response carries no
                // message.
                fragment.showInfoSnack(resource.message ?: fragment.getString(R.string.STR_SERVER_ERROR), true)
            }
        }
    }
}
