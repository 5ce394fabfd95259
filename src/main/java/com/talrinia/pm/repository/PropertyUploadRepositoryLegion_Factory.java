/*
 * Builds a PropertyUploadRepositoryLegion by constructor injection from six providers. Compared
 * with the Api8 upload factory, it swaps Api8Service for LegionApiService and adds UserManager and
 * AreaRepository after errorHelpers. get resolves all six providers once per call and hands them
 * to newInstance. Each call therefore returns a new repository built from whatever the providers
 * supply at that moment.
 */
package com.talrinia.pm.repository;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.network.service.LegionApiService;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PropertyUploadRepositoryLegion_Factory implements Factory<PropertyUploadRepositoryLegion> {
    /**
     * Only the providers are kept, so calling get twice asks every provider twice.
     */
    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<LegionApiService> legionServiceProvider;

    private final Provider<ErrorHelpers> errorHelpersProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    public PropertyUploadRepositoryLegion_Factory(Provider<NetworkUtils> networkUtilsProvider, Provider<Application> applicationProvider, Provider<LegionApiService> legionServiceProvider, Provider<ErrorHelpers> errorHelpersProvider, Provider<UserManager> userManagerProvider, Provider<AreaRepository> areaRepositoryProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.applicationProvider = applicationProvider;
        this.legionServiceProvider = legionServiceProvider;
        this.errorHelpersProvider = errorHelpersProvider;
        this.userManagerProvider = userManagerProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
    }

    @Override
    public PropertyUploadRepositoryLegion get() {
        // Arguments resolve left to right, from networkUtils to areaRepository. If one provider
        // throws, the ones after it are never called.
        return newInstance(networkUtilsProvider.get(), applicationProvider.get(), legionServiceProvider.get(), errorHelpersProvider.get(), userManagerProvider.get(), areaRepositoryProvider.get());
    }

    /**
     * Same as the constructor, with the providers in the same order as the fields.
     */
    public static PropertyUploadRepositoryLegion_Factory create(Provider<NetworkUtils> networkUtilsProvider, Provider<Application> applicationProvider, Provider<LegionApiService> legionServiceProvider, Provider<ErrorHelpers> errorHelpersProvider, Provider<UserManager> userManagerProvider, Provider<AreaRepository> areaRepositoryProvider) {
        return new PropertyUploadRepositoryLegion_Factory(networkUtilsProvider, applicationProvider, legionServiceProvider, errorHelpersProvider, userManagerProvider, areaRepositoryProvider);
    }

    /**
     * Passes its six values straight to the repository constructor with no checks, so a null
     * argument reaches the repository unchanged.
     */
    public static PropertyUploadRepositoryLegion newInstance(NetworkUtils networkUtils,
            Application application, LegionApiService legionService, ErrorHelpers errorHelpers,
            UserManager userManager, AreaRepository areaRepository) {
        return new PropertyUploadRepositoryLegion(networkUtils, application, legionService, errorHelpers, userManager, areaRepository);
    }
}
