package com.talrinia.login.di;

import com.talrinia.login.managers.FacebookManager;

import lw.d_2;
import lw.g_2;

/**
 * Factory that returns the module's Facebook manager; it takes no other dependencies.
 */
public final class LMNetworkModule_GetFacebookSdkFactory implements d_2 {
    private final LMNetworkModule module;

    public LMNetworkModule_GetFacebookSdkFactory(LMNetworkModule lMNetworkModule) {
        this.module = lMNetworkModule;
    }

    public static LMNetworkModule_GetFacebookSdkFactory create(LMNetworkModule lMNetworkModule) {
        return new LMNetworkModule_GetFacebookSdkFactory(lMNetworkModule);
    }

    /**
     * The module's result goes through g_2.e before the cast, the same step every factory here
     * applies.
     */
    public static FacebookManager getFacebookSdk(LMNetworkModule lMNetworkModule) {
        return (FacebookManager) g_2.e(lMNetworkModule.getFacebookSdk());
    }

    @Override
    public FacebookManager get() {
        return getFacebookSdk(this.module);
    }
}
