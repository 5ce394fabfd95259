/*
 * Supplies UserManagerContract to Dagger by holding four providers (session manager, profile use
 * case, KeyCloak login repository, user data DAO) and resolving them only when get() runs. get()
 * passes the resolved values to the static provide method, which forwards them to AppModule's
 * companion and rejects a null result. create() and the constructor only store providers. The
 * static method can also be called directly when all four dependencies are already built.
 */
package com.ixrotor.main.di;

import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.usecase.UserProfileUseCase;
import com.talrinia.common.UserManagerContract;
import com.talrinia.common.dao.UserDataInfoDao;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserManagerContractFactory implements Factory<UserManagerContract> {
    /**
     * Providers are kept instead of values so building this factory constructs no dependency; each
     * is asked for a value once per get().
     */
    private final Provider<UserSessionManager> appUserManagerProvider;
    private final Provider<UserProfileUseCase> profileUseCaseProvider;
    private final Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;
    public UserManagerContractFactory(Provider<UserSessionManager> appUserManagerProvider,
                                      Provider<UserProfileUseCase> profileUseCaseProvider,
                                      Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider,
                                      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        this.appUserManagerProvider = appUserManagerProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    }

    public static UserManagerContractFactory create(Provider<UserSessionManager> appUserManagerProvider,
                                                    Provider<UserProfileUseCase> profileUseCaseProvider,
                                                    Provider<KeyCloakLoginRepository> keyCloakRepositoryProvider,
                                                    Provider<UserDataInfoDao> userDataInfoDaoProvider) {
        // Arguments are passed in the constructor's parameter order; the four provider types
        // differ, so a swapped argument fails to compile.
        return new UserManagerContractFactory(appUserManagerProvider, profileUseCaseProvider,
                keyCloakRepositoryProvider, userDataInfoDaoProvider);
    }

    public static UserManagerContract provideUserManagerContractImp(UserSessionManager appUserManager,
                                                                    UserProfileUseCase profileUseCase,
                                                                    KeyCloakLoginRepository keyCloakRepository,
                                                                    UserDataInfoDao userDataInfoDao) {
        // Dagger's check throws NullPointerException if the module method returns null, so callers
        // never receive a null contract.
        return (UserManagerContract) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideUserManagerContractImp(
                appUserManager, profileUseCase, keyCloakRepository, userDataInfoDao));
    }

    @Override
    public UserManagerContract get() {
        // Each get() fetches all four dependencies anew, in declared order; whether repeated calls
        // share instances depends on each provider's own scoping.
        return provideUserManagerContractImp(appUserManagerProvider.get(),
                profileUseCaseProvider.get(),
                keyCloakRepositoryProvider.get(),
                userDataInfoDaoProvider.get());
    }
}
