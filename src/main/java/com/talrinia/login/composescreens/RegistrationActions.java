/*
 * Callbacks a registration screen invokes, one per sign-up option.
 */
package com.talrinia.login.composescreens;

public interface RegistrationActions {

    void onEmail();

    void onGoogle();

    void onFacebook();
}
