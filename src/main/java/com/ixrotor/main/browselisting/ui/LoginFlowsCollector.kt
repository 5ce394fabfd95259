/*
 * Drives a saved-search login screen by collecting four authentication flows from the fragment's
 * keyCloakAuthViewModel and turning each emitted state into UI changes or the next auth step. A
 * Facebook login result starts an account-status check when KeyCloak is enabled. That check either
 * logs in with Google or Facebook or opens the new-account flow, and the social-login result then
 * refreshes the user state. Each flow runs in its own coroutine on the caller's scope, so all four
 * collect at the same time and stop when that scope is cancelled.
 */
package com.ixrotor.main.browselisting.ui

import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginFlowsCollector(private val fragment: SavedSearchLoginFragment) {

    /**
     * Returns as soon as the four collectors are launched, while they keep running in the scope;
     * calling it again adds a second set of collectors on the same flows.
     */
    suspend operator fun invoke(scope: CoroutineScope){
        scope.launch {
            fragment.keyCloakAuthViewModel.checkAccountStatus.collect{
                // An emission whose data is null is skipped.
                it.data?.also { msg ->
                    when(msg){
                        is ApiLoading -> {
                            fragment.showProgress()
                            fragment.hideInfoSnack()
                        }
                        is ApiError -> {
                            fragment.hideProgress()
                            fragment.showInfoSnack(fragment.getString(msg.errorMessageResId))
                        }
                        is ApiSuccess -> {

                            // An existing account is logged in with the saved social token. Any
                            // provider other than "google" takes the Facebook path, so a null
                            // socialLoginInfo gives the token "" and calls loginWithFacebook("").
                            if (msg.data.doesAccountExist){

                                val token = fragment.keyCloakAuthViewModel.socialLoginInfo?.token ?: ""
                                if (fragment.keyCloakAuthViewModel.socialLoginInfo?.provider == "google"){
                                    fragment.keyCloakAuthViewModel.loginWithGoogle(token)
                                }else{
                                    fragment.keyCloakAuthViewModel.loginWithFacebook(token)
                                }
                            }else {
                                fragment.hideProgress()
                                // Relies on socialLoginInfo having been saved before the status
                                // check, as the Facebook collector below does; the !! throws if it
                                // is null.
                                AuthFlowLauncher.launchSocialLoginNewAccountFlow(
                                    fragment,
                                    fragment.keyCloakAuthViewModel.socialLoginInfo!!
                                )
                            }

                        }
                    }

                }
            }
        }
        scope.launch {
            fragment.keyCloakAuthViewModel.socialLogin.collect {
                it.data?.also { msg ->
                    when(msg){
                        is ApiLoading -> {
                            fragment.showProgress()
                            fragment. hideInfoSnack()
                        }
                        is ApiError -> {
                            fragment.hideProgress()
                            fragment.showInfoSnack(fragment.getString(msg.errorMessageResId))
                        }
                        is ApiSuccess -> {
                            // The user state is refreshed first, so the broadcast, the reload and
                            // onUserLoggedIn run after the app user manager has seen the change.
                            fragment.viewModel.getAppUserManager().onUserStateChanged()
                            fragment.sendLoginBroadcast()
                            fragment.reloadData()
                            fragment.onUserLoggedIn()

                        }
                    }

                }
            }
        }
        scope.launch {
            fragment.keyCloakAuthViewModel.loginWithFacebook.collect() {
                it.data?.also { msg ->
                    when(msg){
                        is ApiLoading -> {
                            fragment.showProgress()
                            fragment. hideInfoSnack()
                        }
                        is ApiError -> {
                            fragment.hideProgress()
                            fragment.showInfoSnack(msg.message)
                        }
                        is ApiSuccess -> {
                            // The success payload is read as a string map with the keys fb_email,
                            // facebook_input_token and fb_username.
                            val dto = msg.data as HashMap<String, String>

                            val fbEmail = dto["fb_email"]

                            // Without an email the flow stops here, and neither the status check
                            // nor the server request is made.
                            if (fbEmail.isNullOrEmpty()) {
                                fragment.showInfoSnack("Email address is required")
                                return@also
                            }

                            // With KeyCloak, the login info is saved before checkAccountStatus so
                            // that the status collector above can read the token and provider.
                            // Missing token or username values become "".
                            if (fragment.viewModel.isKeyCloakEnabled()){
                                fragment.keyCloakAuthViewModel.saveSocialLoginInfo(dto["facebook_input_token"] ?: "",
                                    dto["fb_username"] ?: "",
                                    fbEmail, "facebook")
                                fragment.keyCloakAuthViewModel.checkAccountStatus(fbEmail)
                            }else{
                                fragment.attemptFaceBookLoginServerRequest(dto)
                            }

                        }

                    }

                }
            }
        }
        scope.launch {
            fragment.keyCloakAuthViewModel.recentLogins.collect(){
                // Here the emission itself may be null as well as its data, hence the extra safe
                // call.
                it?.data?.also { msg ->
                    when(msg){
                        is ApiLoading -> {
                            fragment.showProgress()
                            // The login button stays disabled while recent logins load and is
                            // enabled again on success.
                            fragment.tvLogIn.isEnabled = false
                        }
                        is ApiError -> {

                        }
                        is ApiSuccess -> {
                            fragment.tvLogIn.isEnabled = true
                            val accounts = msg.data
                            // With no recent accounts, the normal login flow opens with an empty
                            // analytics bundle. Otherwise progress is hidden and the recent-login
                            // picker opens with the returned accounts.
                            if (accounts.isEmpty()){
                                AuthFlowLauncher.launchLoginFlow(fragment, AnalyticsBundleBuilder.newBuilder().build())
                                return@also
                            }

                            fragment.hideProgress()
                            AuthFlowLauncher.launchRecentLoginFlow(fragment, accounts)
                        }

                    }

                }
            }
        }
    }
}
