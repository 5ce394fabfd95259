/*
 * The four provider kinds; BaseJsChallengeProvider passes JS_CHALLENGE to its superclass.
 */
package com.talrinia.networking.humbucker;

public enum HumbuckerProviderTypeEnum {
    APP_CHECK,
    USER_AUTH,
    HCAPTCHA,
    JS_CHALLENGE
}
