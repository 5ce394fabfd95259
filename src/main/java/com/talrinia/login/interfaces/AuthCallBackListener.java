/*
 * Callback contract reporting only whether an authentication attempt succeeded or failed.
 */
package com.talrinia.login.interfaces;

public interface AuthCallBackListener {
    public void onAuthSucceed();

    public void onAuthFailed();
}
