/*
 * Dagger factory that builds a UserProfileUseCase from three providers: a session manager, a login
 * API repository and a coroutine scope. create only stores the providers, and each get call pulls
 * a value from every provider and passes them to newInstance. Whether those instances are shared
 * therefore depends on how the providers themselves are scoped.
 */
package com.ixrotor.main.usecase;

import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.login.repositories.LegionApiRepository;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "cast",
        "deprecation",
        "nullness:initialization.static.field.uninitialized",
        "nullness:argument.type.incompatible",
        "nullness:return.type.incompatible",
        "nullness:method.invocation.invalid",
        "unchecked"
})

public final class AppUserUseCaseFactory implements Factory {

    private final Provider appUserManagerProvider;
    private final Provider legionApiRepositoryProvider;
    private final Provider scopeProvider;

    public AppUserUseCaseFactory(Provider appUserManagerProvider, Provider legionApiRepositoryProvider, Provider scopeProvider) {
        this.appUserManagerProvider = appUserManagerProvider;
        this.legionApiRepositoryProvider = legionApiRepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    public static AppUserUseCaseFactory create(Provider appUserManagerProvider, Provider legionApiRepositoryProvider, Provider scopeProvider) {
        return new AppUserUseCaseFactory(appUserManagerProvider, legionApiRepositoryProvider, scopeProvider);
    }

    public static UserProfileUseCase newInstance(UserSessionManager appUserManager, LegionApiRepository legionApiRepository, CoroutineScope scope) {
        return new UserProfileUseCase(appUserManager, legionApiRepository, scope);
    }

    @Override
    public UserProfileUseCase get() {
        // The providers are raw types, so each value is cast to the constructor's parameter type;
        // a provider bound to the wrong type fails here with a ClassCastException rather than at
        // compile time.
        return newInstance((UserSessionManager) appUserManagerProvider.get(), (LegionApiRepository) legionApiRepositoryProvider.get(), (CoroutineScope) scopeProvider.get());
    }
}
