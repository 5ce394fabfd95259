/*
 * Runs the Facebook login for the given fragment through facebookManager, suspending until it
 * returns, then publishes the result on _loginWithFacebook.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import androidx.fragment.app.Fragment
import com.talrinia.common.model.SingleShotEvent

class FacebookLoginAction(private val viewModel: AuthViewModel, private val fragment: Fragment) {
    suspend fun run() {
        viewModel.facebookManager.loginWithFacebook(fragment).apply {
            viewModel._loginWithFacebook.value = SingleShotEvent(this)
        }

    }

}
