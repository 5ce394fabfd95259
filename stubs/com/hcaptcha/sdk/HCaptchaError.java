// Stands in for com.hcaptcha.sdk.HCaptchaError (hCaptcha SDK, not served).
package com.hcaptcha.sdk;

public enum HCaptchaError {
    NETWORK_ERROR("No internet connection"),
    CHALLENGE_CLOSED("Challenge Closed"),
    ERROR("Unknown error");

    private final String message;

    HCaptchaError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
