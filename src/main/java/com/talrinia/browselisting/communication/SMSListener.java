/*
 * Callback contract with two parameterless hooks, one for an SMS click and one for an SMS view.
 */
package com.talrinia.browselisting.communication;

public interface SMSListener {
    void smsClickCallBackListener();

    void smsViewCallBackListener();
}
