/*
 * Dagger factory that supplies an Api7Service by pulling each dependency from its Provider and
 * passing them to EmpgNetworkingModule.getApi7Service. The constructor and create only store the
 * module and providers, and no dependency is resolved until get() runs. The static getApi7Service
 * lets callers that already hold resolved values call the module directly, with a null check on
 * the result.
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.api7.Api7Service;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory that can be used to create {@link com.talrinia.networking.api7.Api7Service} instances.
 * <p>
 * <p>This factory does no caching. Each call to either {@link #getApi7Service(EmpgNetworkingModule,
 * Application, UserManager, PreferenceHandler, KeyCloakHelper, HumbuckerHelper)} or {@link #get()}
 * runs {@code EmpgNetworkingModule#getApi7Service}.
 */
public final class EmpgNetworkingModule_GetApi7ServiceFactory implements Factory<Api7Service> {

    /**
     * Module whose getApi7Service does the building; every get() calls this same module object.
     */
    private final EmpgNetworkingModule module;
    /**
     * One provider per parameter of getApi7Service, in the same order; each is asked for a value
     * on every get().
     */
    private final Provider<Application> applicationProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<KeyCloakHelper> keyCloakHelperProvider;
    private final Provider<HumbuckerHelper> humbuckerHelperProvider;

    public EmpgNetworkingModule_GetApi7ServiceFactory(EmpgNetworkingModule module,
                                                      Provider<Application> applicationProvider, Provider<UserManager> userManagerProvider,
                                                      Provider<PreferenceHandler> preferenceHandlerProvider,
                                                      Provider<KeyCloakHelper> keyCloakHelperProvider,
                                                      Provider<HumbuckerHelper> humbuckerHelperProvider) {

        this.module = module;

        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
        this.humbuckerHelperProvider = humbuckerHelperProvider;
    }

    /**
     * Static alternative to the constructor with identical arguments; it stores references only.
     */
    public static EmpgNetworkingModule_GetApi7ServiceFactory create(EmpgNetworkingModule module,
                                                                    Provider<Application> applicationProvider,
                                                                    Provider<UserManager> userManagerProvider,
                                                                    Provider<PreferenceHandler> preferenceHandlerProvider,
                                                                    Provider<KeyCloakHelper> keyCloakHelperProvider,
                                                                    Provider<HumbuckerHelper> humbuckerHelperProvider) {
        return new EmpgNetworkingModule_GetApi7ServiceFactory(module, applicationProvider, userManagerProvider, preferenceHandlerProvider, keyCloakHelperProvider, humbuckerHelperProvider);
    }

    @Override
    public Api7Service get() {
        // Java evaluates arguments left to right, so the providers are queried in parameter order,
        // application first and humbuckerHelper last; unscoped providers can hand back new objects
        // on each call.
        return getApi7Service(module, applicationProvider.get(),
                userManagerProvider.get(),
                preferenceHandlerProvider.get(),
                keyCloakHelperProvider.get(),
                humbuckerHelperProvider.get());
    }

    public static Api7Service getApi7Service(EmpgNetworkingModule instance, Application application,
                                             UserManager userManager, PreferenceHandler preferenceHandler,
                                             KeyCloakHelper keyCloakHelper, HumbuckerHelper humbuckerHelper) {

        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never hands out a null Api7Service.
        return Preconditions.checkNotNullFromProvides(instance.getApi7Service(application, userManager,
                preferenceHandler, keyCloakHelper, humbuckerHelper));
    }
}
