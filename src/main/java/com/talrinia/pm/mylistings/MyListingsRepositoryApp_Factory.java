/*
 * Dagger factory that builds MyListingsRepositoryApp from nine providers. get() first constructs
 * the object with NetworkUtils, the Application and the listings API service. It then sets six
 * more dependencies on the new instance through MyPropertiesRepository_MembersInjector. Each get()
 * call produces a fresh instance and asks every provider again. The providers are raw, so each
 * value is cast to its expected type, and a provider of the wrong type fails with a
 * ClassCastException only when get() runs.
 */
package com.talrinia.pm.mylistings;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MyPropertiesRepository_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyListingsRepositoryApp_Factory implements Factory {
    private final Provider applicationProvider;
    private final Provider areaRepositoryProvider;
    private final Provider imageRepositoryProvider;
    private final Provider legionApiServiceProvider;
    private final Provider networkUtilsProvider;
    /**
     * A second NetworkUtils source, used only for field injection after construction, while
     * networkUtilsProvider feeds the constructor.
     */
    private final Provider networkUtilsProvider2;
    private final Provider preferenceHandlerProvider;
    private final Provider tobleroneServiceProvider;
    private final Provider userManagerProvider;

    /**
     * Parameter order must match create and the call site; every parameter has the same type Provider,
     * so swapped arguments still compile.
     */
    public MyListingsRepositoryApp_Factory(Provider networkUtilsProvider, Provider applicationProvider, Provider legionApiServiceProvider, Provider tobleroneServiceProvider, Provider networkUtilsProvider2, Provider imageRepositoryProvider, Provider preferenceHandlerProvider, Provider areaRepositoryProvider, Provider userManagerProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.applicationProvider = applicationProvider;
        this.legionApiServiceProvider = legionApiServiceProvider;
        this.tobleroneServiceProvider = tobleroneServiceProvider;
        this.networkUtilsProvider2 = networkUtilsProvider2;
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    /**
     * Static entry point that forwards all nine providers unchanged, in constructor order.
     */
    public static MyListingsRepositoryApp_Factory create(Provider networkUtilsProvider, Provider applicationProvider, Provider legionApiServiceProvider, Provider tobleroneServiceProvider, Provider networkUtilsProvider2, Provider imageRepositoryProvider, Provider preferenceHandlerProvider, Provider areaRepositoryProvider, Provider userManagerProvider) {
        return new MyListingsRepositoryApp_Factory(networkUtilsProvider, applicationProvider, legionApiServiceProvider, tobleroneServiceProvider, networkUtilsProvider2, imageRepositoryProvider, preferenceHandlerProvider, areaRepositoryProvider, userManagerProvider);
    }

    /**
     * Takes only the three constructor dependencies; the six injected fields are set only by the
     * injector calls in get().
     */
    public static MyListingsRepositoryApp newInstance(NetworkUtils networkUtils, Application application, MyListingsLegionApiService myListingsLegionApiService) {
        return new MyListingsRepositoryApp(networkUtils, application, myListingsLegionApiService);
    }

    @Override
    public MyListingsRepositoryApp get() {
        // Construction must come first, because the injector calls need an existing instance to
        // write into.
        MyListingsRepositoryApp instance = newInstance((NetworkUtils) this.networkUtilsProvider.get(), (Application) this.applicationProvider.get(), (MyListingsLegionApiService) this.legionApiServiceProvider.get());
        MyPropertiesRepository_MembersInjector.injectTobleroneService(instance, (TobleroneService) this.tobleroneServiceProvider.get());
        // NetworkUtils thus reaches the instance twice: through the constructor and through this
        // field injection.
        MyPropertiesRepository_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) this.networkUtilsProvider2.get());
        MyPropertiesRepository_MembersInjector.injectImageRepository(instance, (ImageRepository) this.imageRepositoryProvider.get());
        MyPropertiesRepository_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) this.preferenceHandlerProvider.get());
        MyPropertiesRepository_MembersInjector.injectAreaRepository(instance, (AreaRepository) this.areaRepositoryProvider.get());
        MyPropertiesRepository_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
        return instance;
    }
}
