// Stands in for com.hcaptcha.sdk.HCaptcha (hCaptcha SDK, not served): verification succeeds at once with a local token, no challenge, no network.
package com.hcaptcha.sdk;

import android.app.Activity;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

public final class HCaptcha {
    private HCaptchaTokenResponse result;

    private HCaptcha() {
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha();
    }

    public HCaptcha verifyWithHCaptcha() {
        result = new HCaptchaTokenResponse("local-hcaptcha-token");
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        if (result != null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public void reset() {
    }
}
