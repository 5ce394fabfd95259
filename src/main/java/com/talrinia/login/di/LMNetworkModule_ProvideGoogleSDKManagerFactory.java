/*
 * Hands out the module's GoogleSDKManager; the factory keeps only the module, so building it needs
 * no providers and every get call goes straight back to provideGoogleSDKManager.
 */
package com.talrinia.login.di;

import com.talrinia.login.managers.GoogleSDKManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LMNetworkModule_ProvideGoogleSDKManagerFactory implements Factory {
    /**
     * The only dependency; set once in the constructor and read on every get.
     */
    private final LMNetworkModule module;

    public LMNetworkModule_ProvideGoogleSDKManagerFactory(LMNetworkModule lMNetworkModule) {
        this.module = lMNetworkModule;
    }

    /**
     * create only forwards to the constructor.
     */
    public static LMNetworkModule_ProvideGoogleSDKManagerFactory create(LMNetworkModule lMNetworkModule) {
        return new LMNetworkModule_ProvideGoogleSDKManagerFactory(lMNetworkModule);
    }

    /**
     * The result goes through Preconditions.checkNotNullFromProvides before the cast, so the static and get paths give the same
     * value.
     */
    public static GoogleSDKManager provideGoogleSDKManager(LMNetworkModule lMNetworkModule) {
        return (GoogleSDKManager) Preconditions.checkNotNullFromProvides(lMNetworkModule.provideGoogleSDKManager());
    }

    @Override
    public GoogleSDKManager get() {
        return provideGoogleSDKManager(this.module);
    }
}
