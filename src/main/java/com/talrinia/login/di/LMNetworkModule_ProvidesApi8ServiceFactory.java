/*
 * Supplies an Api8Service from three inputs, the Application, a UserManager and a
 * PreferenceHandler, each taken from its own provider. get fetches all three on every call, casts
 * them, and passes them with the module to the static providesApi8Service. That method calls the
 * module and turns a null result into a NullPointerException. It can also be called directly with
 * values already in hand, skipping the providers.
 */
package com.talrinia.login.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.login.network.api8.Api8Service;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LMNetworkModule_ProvidesApi8ServiceFactory implements Factory {
    /**
     * Must yield an Application; get casts its value to that type.
     */
    private final Provider contextProvider;
    private final LMNetworkModule module;
    private final Provider preferenceHandlerProvider;
    private final Provider userManagerProvider;

    public LMNetworkModule_ProvidesApi8ServiceFactory(LMNetworkModule lMNetworkModule, Provider contextProvider, Provider userManagerProvider, Provider preferenceHandlerProvider) {
        this.module = lMNetworkModule;
        this.contextProvider = contextProvider;
        this.userManagerProvider = userManagerProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
    }

    /**
     * The providers go in the order context, user manager, preference handler; all are Provider, so the
     * compiler cannot catch a swap, and a wrong order fails when get casts.
     */
    public static LMNetworkModule_ProvidesApi8ServiceFactory create(LMNetworkModule lMNetworkModule, Provider contextProvider, Provider userManagerProvider, Provider preferenceHandlerProvider) {
        return new LMNetworkModule_ProvidesApi8ServiceFactory(lMNetworkModule, contextProvider, userManagerProvider, preferenceHandlerProvider);
    }

    public static Api8Service providesApi8Service(LMNetworkModule lMNetworkModule, Application application, UserManager userManager, PreferenceHandler preferenceHandler) {
        return (Api8Service) Preconditions.checkNotNullFromProvides(lMNetworkModule.providesApi8Service(application, userManager, preferenceHandler));
    }

    @Override
    public Api8Service get() {
        // Providers are queried left to right: context, then user manager, then preference
        // handler; a failed cast stops the call before the module runs.
        return providesApi8Service(this.module, (Application) this.contextProvider.get(), (UserManager) this.userManagerProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get());
    }
}
