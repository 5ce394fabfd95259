/*
 * Returns the module's FacebookManager with no other inputs: get and the static getFacebookSdk
 * both call getFacebookSdk on the stored module, and a null result ends in a NullPointerException
 * instead of reaching the caller.
 */
package com.talrinia.login.di;

import com.talrinia.login.managers.FacebookManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LMNetworkModule_GetFacebookSdkFactory implements Factory {
    private final LMNetworkModule module;

    public LMNetworkModule_GetFacebookSdkFactory(LMNetworkModule lMNetworkModule) {
        this.module = lMNetworkModule;
    }

    public static LMNetworkModule_GetFacebookSdkFactory create(LMNetworkModule lMNetworkModule) {
        return new LMNetworkModule_GetFacebookSdkFactory(lMNetworkModule);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before the cast, the same step every factory here
     * applies.
     */
    public static FacebookManager getFacebookSdk(LMNetworkModule lMNetworkModule) {
        return (FacebookManager) Preconditions.checkNotNullFromProvides(lMNetworkModule.getFacebookSdk());
    }

    @Override
    public FacebookManager get() {
        // Each get call asks the module again; whether one instance is reused is up to the module.
        return getFacebookSdk(this.module);
    }
}
