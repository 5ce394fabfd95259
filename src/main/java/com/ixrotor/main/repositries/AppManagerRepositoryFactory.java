/*
 * Supplies AnalyticsEventLogger instances to Dagger in two steps. First it constructs the logger
 * with an AppInitializer and a UserSessionManager. Then it assigns the logger's appManager and
 * appUserManager fields through AppManagerRepositoryMembersInjector. Each step draws from its own
 * pair of providers, so four providers are held for two dependency types.
 */
package com.ixrotor.main.repositries;

import com.ixrotor.main.managers.AppInitializer;
import com.ixrotor.main.managers.UserSessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppManagerRepositoryFactory implements Factory<AnalyticsEventLogger> {
    private final Provider<AppInitializer> appManagerProvider;

    private final Provider<UserSessionManager> appUserManagerProvider;

    private final Provider<AppInitializer> appManagerProvider2;

    private final Provider<UserSessionManager> appUserManagerProvider2;

    public AppManagerRepositoryFactory(Provider<AppInitializer> appManagerProvider,
                                       Provider<UserSessionManager> appUserManagerProvider,
                                       Provider<AppInitializer> appManagerProvider2,
                                       Provider<UserSessionManager> appUserManagerProvider2) {
        this.appManagerProvider = appManagerProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.appManagerProvider2 = appManagerProvider2;
        this.appUserManagerProvider2 = appUserManagerProvider2;
    }

    public static AppManagerRepositoryFactory create(
            Provider<AppInitializer> appManagerProvider,
            Provider<UserSessionManager> appUserManagerProvider,
            Provider<AppInitializer> appManagerProvider2,
            Provider<UserSessionManager> appUserManagerProvider2
    ) {
        return new AppManagerRepositoryFactory(appManagerProvider, appUserManagerProvider,appManagerProvider2,appUserManagerProvider2);
    }

    /**
     * Covers only the constructor step; a logger built here has not had the field assignments that
     * get() performs afterwards.
     */
    public static AnalyticsEventLogger newInstance(AppInitializer appManager, UserSessionManager appUserManager) {
        return new AnalyticsEventLogger(appManager, appUserManager);
    }

    @Override
    public AnalyticsEventLogger get() {
        // The first provider pair feeds the constructor. The second pair is resolved afterwards
        // and written straight into the fields, so those fields end up holding what the second
        // pair returns. Construction must come first because the injector needs an existing
        // object.
        AnalyticsEventLogger analyticsEventLogger = newInstance(appManagerProvider.get(), appUserManagerProvider.get());
        AppManagerRepositoryMembersInjector.injectAppManager(analyticsEventLogger, appManagerProvider2.get());
        AppManagerRepositoryMembersInjector.injectAppUserManager(analyticsEventLogger, appUserManagerProvider2.get());
        return analyticsEventLogger;
    }
}
