/*
 * Fills the dependency fields of a UserRepository that is built elsewhere, following Dagger's
 * MembersInjector contract. The constructor, or the static create factory, only keeps seven
 * providers, and nothing is resolved until injectMembers runs. injectMembers then asks each
 * provider for a value and hands it to the matching static setter. Each setter writes straight
 * into a field of the repository, so those fields must be visible from this package. The static
 * setters can also be called on their own to set one field without any provider.
 */
package com.ixrotor.main.repositries;

import com.ixrotor.main.managers.AppInitializer;
import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api7.Api7Service;

public final class HomeMembersInjector implements dagger.MembersInjector<UserRepository> {
    /**
     * Providers are kept instead of values, so each injectMembers call fetches from the binding
     * again; whether that yields a new or a shared object depends on how the provider is scoped.
     */
    private final javax.inject.Provider<StratService> stratServiceProvider;
    private final javax.inject.Provider<Api7Service> api7ServiceProvider;
    private final javax.inject.Provider<AppInitializer> appManagerProvider;
    private final javax.inject.Provider<UserSessionManager> appUserManagerProvider;
    private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;
    private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;
    private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

    /**
     * Stores the providers only; get is not called on them until injectMembers, so building the
     * injector creates none of the services.
     */
    public HomeMembersInjector(
            javax.inject.Provider<StratService> stratServiceProvider,
            javax.inject.Provider<Api7Service> api7ServiceProvider,
            javax.inject.Provider<AppInitializer> appManagerProvider,
            javax.inject.Provider<UserSessionManager> appUserManagerProvider,
            javax.inject.Provider<NetworkUtils> networkUtilsProvider,
            javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
            javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider) {
        this.stratServiceProvider = stratServiceProvider;
        this.api7ServiceProvider = api7ServiceProvider;
        this.appManagerProvider = appManagerProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
    }

    /**
     * Returns the injector typed as the Dagger interface, so callers depend only on injectMembers
     * and not on this class.
     */
    public static dagger.MembersInjector<UserRepository> create(
            javax.inject.Provider<StratService> stratServiceProvider,
            javax.inject.Provider<Api7Service> api7ServiceProvider,
            javax.inject.Provider<AppInitializer> appManagerProvider,
            javax.inject.Provider<UserSessionManager> appUserManagerProvider,
            javax.inject.Provider<NetworkUtils> networkUtilsProvider,
            javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
            javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider) {
        return new HomeMembersInjector(
                stratServiceProvider,
                api7ServiceProvider,
                appManagerProvider,
                appUserManagerProvider,
                networkUtilsProvider,
                userDataInfoDaoProvider,
                preferenceHandlerProvider);
    }

    /**
     * Fields are written in a fixed order, strategy service first and preference handler last; if
     * any provider's get throws, the fields after it keep their previous values and the repository
     * is left partly filled.
     */
    public void injectMembers(UserRepository instance) {
        injectStratService(instance, stratServiceProvider.get());
        injectApi7Service(instance, api7ServiceProvider.get());
        injectAppManager(instance, appManagerProvider.get());
        injectAppUserManager(instance, appUserManagerProvider.get());
        injectNetworkUtils(instance, networkUtilsProvider.get());
        injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    }

    /**
     * Plain field assignment with no null check, so passing null sets the repository's field to
     * null.
     */
    public static void injectStratService(UserRepository instance, StratService stratService) {
        instance.stratService = stratService;
    }

    public static void injectApi7Service(UserRepository instance, Api7Service api7Service) {
        instance.api7Service = api7Service;
    }

    public static void injectTobleroneService(UserRepository instance, com.talrinia.networking.toblerone.TobleroneService tobleroneService) {
        instance.tobleroneService = tobleroneService;
    }

    public static void injectAppManager(UserRepository instance, AppInitializer appManager) {
        instance.appManager = appManager;
    }

    public static void injectAppUserManager(UserRepository instance, UserSessionManager appUserManager) {
        instance.appUserManager = appUserManager;
    }

    public static void injectNetworkUtils(UserRepository instance, NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectUserDataInfoDao(UserRepository instance, UserDataInfoDao userDataInfoDao) {
        instance.userDataInfoDao = userDataInfoDao;
    }

    public static void injectPreferenceHandler(UserRepository instance, PreferenceHandler preferenceHandler) {
        instance.preferenceHandler = preferenceHandler;
    }
}
