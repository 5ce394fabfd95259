/*
 * Callbacks signalling user interaction and delivering the completed OTP string.
 */
package com.talrinia.common.util.otpview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
