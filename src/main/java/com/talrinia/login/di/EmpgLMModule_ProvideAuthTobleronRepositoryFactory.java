/*
 * Dagger factory that builds an AuthRepository through EmpgLMModule.provideAuthTobleronRepository.
 * Its four Providers supply the Application, NetworkUtils, UserDataInfoDao and
 * ApiTobleronAuthService. get() pulls one value from each, in that order, and passes them with the
 * module to the static provide method, which rejects a null result.
 */
package com.talrinia.login.di;

import android.app.Application;

import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.login.networking.toblerone.ApiTobleronAuthService;
import com.talrinia.login.repositories.AuthRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgLMModule_ProvideAuthTobleronRepositoryFactory implements Factory {
    private final EmpgLMModule module;

    /**
     * The Providers are raw-typed, so get() must cast each value. A Provider bound to the wrong
     * type fails with ClassCastException when get() runs, not when the factory is built.
     */
    private final Provider applicationProvider;

    private final Provider networkUtilsProvider;

    private final Provider userDataInfoDaoProvider;

    private final Provider apiTobleronAuthServiceProvider;

    public EmpgLMModule_ProvideAuthTobleronRepositoryFactory(EmpgLMModule module, Provider applicationProvider, Provider networkUtilsProvider, Provider userDataInfoDaoProvider, Provider apiTobleronAuthServiceProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
        this.apiTobleronAuthServiceProvider = apiTobleronAuthServiceProvider;
    }

    /**
     * Takes the same arguments as the constructor and only calls it.
     */
    public static EmpgLMModule_ProvideAuthTobleronRepositoryFactory create(
            EmpgLMModule module, Provider applicationProvider, Provider networkUtilsProvider, Provider userDataInfoDaoProvider, Provider apiTobleronAuthServiceProvider) {
        return new EmpgLMModule_ProvideAuthTobleronRepositoryFactory(module, applicationProvider, networkUtilsProvider, userDataInfoDaoProvider, apiTobleronAuthServiceProvider);
    }

    public static AuthRepository provideAuthTobleronRepository(EmpgLMModule instance, Application application, NetworkUtils networkUtils, UserDataInfoDao userDataInfoDao, ApiTobleronAuthService apiTobleronAuthService) {
        // Throws if the module returns null, so an AuthRepository from this method is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthTobleronRepository(application, networkUtils, userDataInfoDao, apiTobleronAuthService));
    }

    @Override
    public AuthRepository get() {
        // Each call asks all four Providers again and calls the module method again.
        return provideAuthTobleronRepository(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (UserDataInfoDao) userDataInfoDaoProvider.get(), (ApiTobleronAuthService) apiTobleronAuthServiceProvider.get());
    }
}
