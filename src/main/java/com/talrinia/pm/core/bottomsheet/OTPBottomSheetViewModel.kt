/*
 * Holds the retry count and entered code that the OTP sheet's timer and button callbacks share.
 */
package com.talrinia.pm.core.bottomsheet

import android.app.Application
import com.talrinia.common.base.BaseViewModel

class OTPBottomSheetViewModel(application: Application) : BaseViewModel(application) {

    /**
     * While -1, each timer finish raises retryCount and re-enables resend.
     */
    var retriesAllowed: Int = -1
    var retryCount: Int = 0
    var pinId: String = ""
    var code: String = ""

    fun verifyOTP(
        otp: String
    ) {
    }
}
