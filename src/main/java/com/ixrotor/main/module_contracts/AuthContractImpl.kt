/*
 * Implements the auth contract in two ways. Sign-in is handed to AuthFlowLauncher with a fixed
 * integer. Phone verification shows an OTP bottom sheet, given the number and token as arguments,
 * and its verification callback passes success on to the caller.
 */
package com.ixrotor.main.module_contracts

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.views.bottomsheets.PhoneOtpBottomSheet
import com.talrinia.common.AuthContract

class AuthContractImpl: AuthContract {

    override fun launchAuthFlow(activity: Activity, extras: Bundle) {
        AuthFlowLauncher.launchAuthFlow(activity, extras, 223344)
    }

    override fun verifyPhone(verifyToken: String, phoneNumber: String, supportFragmentManager: FragmentManager, onVerifiedSuccess: () -> Any?) {
        val phoneOtpBottomSheet = PhoneOtpBottomSheet().apply {
            arguments = bundleOf(
                PHONE to phoneNumber,
                TOKEN to verifyToken
            )
            this.onCodeUpdated = { System.currentTimeMillis() }
            // onVerifiedSuccess runs only when the sheet reports exactly true; false or null
            // results are dropped without telling the caller.
            this.onPhoneCodeVerified = {
                if(it == true) onVerifiedSuccess()
            }
        }
        // Each call builds and shows a new sheet, added with a null tag, so findFragmentByTag
        // cannot look it up later.
        phoneOtpBottomSheet.show(supportFragmentManager, null)
    }

    companion object {
        private const val PHONE = "phone"
        private const val TOKEN = "token"
    }

}
