/*
 * Abstract base that fixes the provider type to JS_CHALLENGE for every subclass.
 */
package com.talrinia.networking.humbucker;

public abstract class BaseJsChallengeProvider extends HumbuckerProvider {
    public BaseJsChallengeProvider() {
        super(HumbuckerProviderTypeEnum.JS_CHALLENGE);
    }
}
