// Stands in for com.hcaptcha.sdk.tasks.OnSuccessListener (hCaptcha SDK, not served).
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
