/*
 * Fills the appManager and appUserManager fields of an existing AnalyticsEventLogger. The static
 * inject methods let factories such as AppManagerRepositoryFactory set each field directly with a
 * resolved value. injectMembers() instead resolves both values from the providers stored at
 * creation.
 */
package com.ixrotor.main.repositries;

import com.ixrotor.main.managers.AppInitializer;
import com.ixrotor.main.managers.UserSessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppManagerRepositoryMembersInjector implements MembersInjector<AnalyticsEventLogger> {

    private final Provider<AppInitializer> appManagerProvider;

    private final Provider<UserSessionManager> appUserManagerProvider;

    public AppManagerRepositoryMembersInjector(Provider<AppInitializer> appManagerProvider,
                                               Provider<UserSessionManager> appUserManagerProvider) {
        this.appManagerProvider = appManagerProvider;
        this.appUserManagerProvider = appUserManagerProvider;
    }

    public static MembersInjector<AnalyticsEventLogger> create(
            Provider<AppInitializer> appManagerProvider,
            Provider<UserSessionManager> appUserManagerProvider) {
        return new AppManagerRepositoryMembersInjector(appManagerProvider, appUserManagerProvider);
    }

    /**
     * Plain field write with no null check; whatever value is passed, including null, replaces the
     * field's current value.
     */
    public static void injectAppManager(AnalyticsEventLogger repository, AppInitializer admanager) {
        repository.appManager = admanager;
    }

    public static void injectAppUserManager(AnalyticsEventLogger repository, UserSessionManager userManager) {
        repository.appUserManager = userManager;
    }

    @Override
    public void injectMembers(AnalyticsEventLogger analyticsEventLogger) {
        // Resolves each provider on every call, so injecting the same logger twice may swap in
        // different instances if the providers are unscoped.
        injectAppManager(analyticsEventLogger, appManagerProvider.get());
        injectAppUserManager(analyticsEventLogger, appUserManagerProvider.get());
    }
}
