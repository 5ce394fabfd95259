// Stands in for com.hcaptcha.sdk.HCaptchaTokenResponse (hCaptcha SDK, not served).
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {
    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
