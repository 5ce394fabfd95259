/*
 * Writes the geoapifyService, stratService and networkUtils fields of an existing
 * CommuteLocationRepository. Factories call the static inject methods with values they have
 * already resolved. injectMembers() resolves all three from the providers given to create() or the
 * constructor and assigns them in turn.
 */
package com.ixrotor.main.repositries;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.geoapify.GeoapifyService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LanguageRepositoryMembersInjector implements MembersInjector<CommuteLocationRepository> {

    private final Provider<GeoapifyService> geoapifyServiceProvider;
    private final Provider<StratService> stratServiceProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;

    public LanguageRepositoryMembersInjector(
            Provider<GeoapifyService> geoapifyServiceProvider,
            Provider<StratService> stratServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        this.geoapifyServiceProvider = geoapifyServiceProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    public static MembersInjector<CommuteLocationRepository> create(
            Provider<GeoapifyService> geoapifyServiceProvider,
            Provider<StratService> stratServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        return new LanguageRepositoryMembersInjector(geoapifyServiceProvider, stratServiceProvider, networkUtilsProvider);
    }

    /**
     * Direct field writes like these need the repository field to be visible from this package;
     * each call overwrites the previous value without checking it.
     */
    public static void injectGeoapifyService(CommuteLocationRepository repository, GeoapifyService geoapifyService) {
        repository.geoapifyService = geoapifyService;
    }

    public static void injectStratService(CommuteLocationRepository repository, StratService stratService) {
        repository.stratService = stratService;
    }

    public static void injectNetworkUtils(CommuteLocationRepository repository, NetworkUtils networkUtils) {
        repository.networkUtils = networkUtils;
    }

    @Override
    public void injectMembers(CommuteLocationRepository commuteLocationRepository) {
        // Providers are asked again on every call, so each injection pass receives whatever
        // instances the bindings hand out at that moment.
        injectGeoapifyService(commuteLocationRepository, geoapifyServiceProvider.get());
        injectStratService(commuteLocationRepository, stratServiceProvider.get());
        injectNetworkUtils(commuteLocationRepository, networkUtilsProvider.get());
    }
}
