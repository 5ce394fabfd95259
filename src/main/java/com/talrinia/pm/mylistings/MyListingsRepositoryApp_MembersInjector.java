package com.talrinia.pm.mylistings;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MyPropertiesRepository_MembersInjector;

import kw.a_2;

/**
 * Sets the six fields that MyListingsRepositoryApp inherits from the properties repository on an
 * instance that already exists; the constructor arguments are not touched.
 */
public final class MyListingsRepositoryApp_MembersInjector implements a_2 {
    private final gy.a_2 areaRepositoryProvider;
    private final gy.a_2 imageRepositoryProvider;
    private final gy.a_2 networkUtilsProvider;
    private final gy.a_2 preferenceHandlerProvider;
    private final gy.a_2 tobleroneServiceProvider;
    private final gy.a_2 userManagerProvider;

    /**
     * All parameters share the type gy.a_2, so callers must keep this order; a swapped argument
     * compiles but fails with a ClassCastException when injection runs.
     */
    public MyListingsRepositoryApp_MembersInjector(gy.a_2 tobleroneServiceProvider, gy.a_2 networkUtilsProvider, gy.a_2 imageRepositoryProvider, gy.a_2 preferenceHandlerProvider, gy.a_2 areaRepositoryProvider, gy.a_2 userManagerProvider) {
        this.tobleroneServiceProvider = tobleroneServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static a_2 create(gy.a_2 tobleroneServiceProvider, gy.a_2 networkUtilsProvider, gy.a_2 imageRepositoryProvider, gy.a_2 preferenceHandlerProvider, gy.a_2 areaRepositoryProvider, gy.a_2 userManagerProvider) {
        return new MyListingsRepositoryApp_MembersInjector(tobleroneServiceProvider, networkUtilsProvider, imageRepositoryProvider, preferenceHandlerProvider, areaRepositoryProvider, userManagerProvider);
    }

    /**
     * Untyped entry point; any object that is not a MyListingsRepositoryApp throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((MyListingsRepositoryApp) o);
    }

    public void injectMembers(MyListingsRepositoryApp myListingsRepositoryApp) {
        // These calls follow the same order as in MyListingsRepositoryApp_Factory.get, so both
        // paths leave the instance in the same state.
        MyPropertiesRepository_MembersInjector.injectTobleroneService(myListingsRepositoryApp, (TobleroneService) this.tobleroneServiceProvider.get());
        MyPropertiesRepository_MembersInjector.injectNetworkUtils(myListingsRepositoryApp, (NetworkUtils) this.networkUtilsProvider.get());
        MyPropertiesRepository_MembersInjector.injectImageRepository(myListingsRepositoryApp, (ImageRepository) this.imageRepositoryProvider.get());
        MyPropertiesRepository_MembersInjector.injectPreferenceHandler(myListingsRepositoryApp, (PreferenceHandler) this.preferenceHandlerProvider.get());
        MyPropertiesRepository_MembersInjector.injectAreaRepository(myListingsRepositoryApp, (AreaRepository) this.areaRepositoryProvider.get());
        MyPropertiesRepository_MembersInjector.injectUserManager(myListingsRepositoryApp, (UserManager) this.userManagerProvider.get());
    }
}
