/*
 * Supplies a DLDService by passing four dependencies, each drawn from a provider, to
 * BLNetworkModule.getDetailSearchService. The constructor only stores the module and the
 * providers, and nothing is resolved until get() runs. Each get() resolves every provider again
 * and calls the module again, so whether a value is shared depends on how the providers passed in
 * are scoped. The static getDetailSearchService lets a caller that already holds the four values
 * skip the providers.
 */
package com.talrinia.browselisting.di.modules;

import android.app.Application;

import com.talrinia.browselisting.detail.network.DLDService;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.networking.humbucker.HumbuckerHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BLNetworkModule_GetDetailSearchServiceFactory implements Factory {
    private final Provider applicationProvider;
    private final Provider humbuckerHelperProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final BLNetworkModule module;
    private final Provider preferenceHandlerProvider;

    /**
     * Callers must pass providers in this parameter order, not the alphabetical order of the
     * fields; because the Provider types are raw, a swapped pair compiles and only fails at the
     * casts in get().
     */
    public BLNetworkModule_GetDetailSearchServiceFactory(BLNetworkModule module, Provider applicationProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider humbuckerHelperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.humbuckerHelperProvider = humbuckerHelperProvider;
    }

    public static BLNetworkModule_GetDetailSearchServiceFactory create(BLNetworkModule module, Provider applicationProvider, Provider preferenceHandlerProvider, Provider languageConfigurationUtilsProvider, Provider humbuckerHelperProvider) {
        return new BLNetworkModule_GetDetailSearchServiceFactory(module, applicationProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, humbuckerHelperProvider);
    }

    public static DLDService getDetailSearchService(BLNetworkModule module, Application application, PreferenceHandler preferenceHandler, LanguageConfigurationUtils languageConfigurationUtils, HumbuckerHelper humbuckerHelper) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException here, so a null never reaches the object being injected.
        return (DLDService) Preconditions.checkNotNullFromProvides(module.getDetailSearchService(application, preferenceHandler, languageConfigurationUtils, humbuckerHelper));
    }

    @Override // javax.inject.Provider
    public DLDService get() {
        // Java evaluates the arguments left to right, so the application provider is resolved
        // first and the Humbucker helper last, and each result is cast to the parameter type the
        // module method expects.
        return getDetailSearchService(this.module, (Application) this.applicationProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get(), (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get(), (HumbuckerHelper) this.humbuckerHelperProvider.get());
    }
}
