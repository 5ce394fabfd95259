/*
 * Supplies a StratService by resolving seven dependencies from providers and handing them to
 * BLNetworkModule.getStratService. Construction only stores the module and the providers. Every
 * get() asks each provider for a value and calls the module method again, so whether callers share
 * one StratService depends on how the module and the providers behave. The static getStratService
 * is the direct path for a caller that already has the seven values, and both paths pass through
 * the same null check.
 */
package com.talrinia.browselisting.di.modules;

import android.app.Application;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BLNetworkModule_GetStratServiceFactory implements Factory {
    private final Provider applicationProvider;
    private final Provider humbuckerHelperProvider;
    private final Provider keyCloakHelperProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final BLNetworkModule module;
    private final Provider preferenceHandlerProvider;
    private final Provider propertyTypesRepositoryProvider;
    private final Provider userManagerProvider;

    /**
     * Parameter order here, with the user manager second and the language utils last, is the order
     * callers must follow; with raw Provider fields a provider in the wrong slot is only caught by
     * a ClassCastException when get() runs.
     */
    public BLNetworkModule_GetStratServiceFactory(BLNetworkModule module, Provider applicationProvider, Provider userManagerProvider, Provider preferenceHandlerProvider, Provider propertyTypesRepositoryProvider, Provider keyCloakHelperProvider, Provider humbuckerHelperProvider, Provider languageConfigurationUtilsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
        this.humbuckerHelperProvider = humbuckerHelperProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    }

    /**
     * Only constructs a new factory, so two calls give two factories that share the same provider
     * objects.
     */
    public static BLNetworkModule_GetStratServiceFactory create(BLNetworkModule module, Provider applicationProvider, Provider userManagerProvider, Provider preferenceHandlerProvider, Provider propertyTypesRepositoryProvider, Provider keyCloakHelperProvider, Provider humbuckerHelperProvider, Provider languageConfigurationUtilsProvider) {
        return new BLNetworkModule_GetStratServiceFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider, propertyTypesRepositoryProvider, keyCloakHelperProvider, humbuckerHelperProvider, languageConfigurationUtilsProvider);
    }

    public static StratService getStratService(BLNetworkModule module, Application application, UserManager userManager, PreferenceHandler preferenceHandler, PropertyTypesRepository propertyTypesRepository, KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper, LanguageConfigurationUtils languageConfigurationUtils) {
        // A null returned by module.getStratService becomes a NullPointerException at this point,
        // not later inside the object being injected.
        return (StratService) Preconditions.checkNotNullFromProvides(module.getStratService(application, userManager, preferenceHandler, propertyTypesRepository, keyCloakHelper, humbuckerHelper, languageConfigurationUtils));
    }

    @Override // javax.inject.Provider
    public StratService get() {
        // The seven providers are resolved left to right on every call; a ClassCastException here
        // points to a provider that was passed to the constructor or create in the wrong position.
        return getStratService(this.module, (Application) this.applicationProvider.get(), (UserManager) this.userManagerProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get(), (PropertyTypesRepository) this.propertyTypesRepositoryProvider.get(), (KeyCloakHelper) this.keyCloakHelperProvider.get(), (HumbuckerHelper) this.humbuckerHelperProvider.get(), (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
    }
}
