package com.ixrotor.main.usecase;

import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.login.repositories.LegionApiRepository;

import jz.l0_2;

import lw.d_2;

import gy.a_2;

@SuppressWarnings({
        "cast",
        "deprecation",
        "nullness:initialization.static.field.uninitialized",
        "nullness:argument.type.incompatible",
        "nullness:return.type.incompatible",
        "nullness:method.invocation.invalid",
        "unchecked"
})

public final class AppUserUseCaseFactory implements d_2 {

    private final a_2 appUserManagerProvider;
    private final a_2 legionApiRepositoryProvider;
    private final a_2 scopeProvider;

    public AppUserUseCaseFactory(a_2 appUserManagerProvider, a_2 legionApiRepositoryProvider, a_2 scopeProvider) {
        this.appUserManagerProvider = appUserManagerProvider;
        this.legionApiRepositoryProvider = legionApiRepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    public static AppUserUseCaseFactory create(a_2 appUserManagerProvider, a_2 legionApiRepositoryProvider, a_2 scopeProvider) {
        return new AppUserUseCaseFactory(appUserManagerProvider, legionApiRepositoryProvider, scopeProvider);
    }

    // Builds the use case directly from resolved dependencies, so callers can bypass the
    // providers.
    public static UserProfileUseCase newInstance(UserSessionManager appUserManager, LegionApiRepository legionApiRepository, l0_2 scope) {
        return new UserProfileUseCase(appUserManager, legionApiRepository, scope);
    }

    @Override
    public UserProfileUseCase get() {
        // The provider results are cast unchecked; a provider returning the wrong type fails here
        // with ClassCastException.
        return newInstance((UserSessionManager) appUserManagerProvider.get(), (LegionApiRepository) legionApiRepositoryProvider.get(), (l0_2) scopeProvider.get());
    }
}
