// Stands in for com.hcaptcha.sdk.tasks.OnFailureListener (hCaptcha SDK, not served).
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
