/*
 * Dagger members injector that sets six dependencies on an already constructed
 * MyListingsRepositoryApp. It pulls each value from its provider and delegates the assignment to
 * MyPropertiesRepository_MembersInjector. It runs the same six injections, in the same order, as
 * the second half of MyListingsRepositoryApp_Factory.get(). It never constructs anything, so the
 * caller must supply the instance.
 */
package com.talrinia.pm.mylistings;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MyPropertiesRepository_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyListingsRepositoryApp_MembersInjector implements MembersInjector {
    private final Provider areaRepositoryProvider;
    private final Provider imageRepositoryProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider tobleroneServiceProvider;
    private final Provider userManagerProvider;

    /**
     * All parameters share the type Provider, so callers must keep this order; a swapped argument
     * compiles but fails with a ClassCastException when injection runs.
     */
    public MyListingsRepositoryApp_MembersInjector(Provider tobleroneServiceProvider, Provider networkUtilsProvider, Provider imageRepositoryProvider, Provider preferenceHandlerProvider, Provider areaRepositoryProvider, Provider userManagerProvider) {
        this.tobleroneServiceProvider = tobleroneServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector create(Provider tobleroneServiceProvider, Provider networkUtilsProvider, Provider imageRepositoryProvider, Provider preferenceHandlerProvider, Provider areaRepositoryProvider, Provider userManagerProvider) {
        return new MyListingsRepositoryApp_MembersInjector(tobleroneServiceProvider, networkUtilsProvider, imageRepositoryProvider, preferenceHandlerProvider, areaRepositoryProvider, userManagerProvider);
    }

    /**
     * Untyped entry from the raw MembersInjector interface. The cast throws ClassCastException for
     * any object that is not a MyListingsRepositoryApp, and null passes the cast and reaches the
     * typed overload.
     */
    public void injectMembers(Object o) {
        injectMembers((MyListingsRepositoryApp) o);
    }

    /**
     * Every call fetches a value from each of the six providers anew and hands it to the matching
     * injector method; a provider bound to the wrong type fails its cast here.
     */
    public void injectMembers(MyListingsRepositoryApp myListingsRepositoryApp) {
        MyPropertiesRepository_MembersInjector.injectTobleroneService(myListingsRepositoryApp, (TobleroneService) this.tobleroneServiceProvider.get());
        MyPropertiesRepository_MembersInjector.injectNetworkUtils(myListingsRepositoryApp, (NetworkUtils) this.networkUtilsProvider.get());
        MyPropertiesRepository_MembersInjector.injectImageRepository(myListingsRepositoryApp, (ImageRepository) this.imageRepositoryProvider.get());
        MyPropertiesRepository_MembersInjector.injectPreferenceHandler(myListingsRepositoryApp, (PreferenceHandler) this.preferenceHandlerProvider.get());
        MyPropertiesRepository_MembersInjector.injectAreaRepository(myListingsRepositoryApp, (AreaRepository) this.areaRepositoryProvider.get());
        MyPropertiesRepository_MembersInjector.injectUserManager(myListingsRepositoryApp, (UserManager) this.userManagerProvider.get());
    }
}
