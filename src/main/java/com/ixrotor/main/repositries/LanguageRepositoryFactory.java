/*
 * Supplies CommuteLocationRepository instances to Dagger in two steps. Only
 * LanguageConfigurationUtils goes through the constructor. After construction, the
 * GeoapifyService, StratService and NetworkUtils are written into the repository's fields through
 * LanguageRepositoryMembersInjector. All four providers are stored at creation and resolved only
 * inside get().
 */
package com.ixrotor.main.repositries;

import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.geoapify.GeoapifyService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LanguageRepositoryFactory implements Factory<CommuteLocationRepository> {
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<GeoapifyService> geoapifyServiceProvider;

    private final Provider<StratService> stratServiceProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    public LanguageRepositoryFactory(Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                     Provider<GeoapifyService> geoapifyServiceProvider,
                                     Provider<StratService> stratServiceProvider,
                                     Provider<NetworkUtils> networkUtilsProvider) {
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.geoapifyServiceProvider = geoapifyServiceProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    public static LanguageRepositoryFactory create(
            Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
            Provider<GeoapifyService> geoapifyServiceProvider,
            Provider<StratService> stratServiceProvider,
            Provider<NetworkUtils> networkUtilsProvider) {
        return new LanguageRepositoryFactory(languageConfigurationUtilsProvider, geoapifyServiceProvider, stratServiceProvider, networkUtilsProvider);
    }

    /**
     * Takes just the language utilities; a repository built only through this method has its three
     * service fields still unassigned, unlike one returned by get().
     */
    public static CommuteLocationRepository newInstance(LanguageConfigurationUtils languageConfigurationUtils) {
        return new CommuteLocationRepository(languageConfigurationUtils);
    }

    @Override
    public CommuteLocationRepository get() {
         // The object must exist before its fields can be set. The three injections that follow
         // are independent field writes, so their relative order does not change the result. Each
         // provider is resolved once per get() call, giving a new repository each time.
         CommuteLocationRepository commuteLocationRepository = newInstance(languageConfigurationUtilsProvider.get());
         LanguageRepositoryMembersInjector.injectGeoapifyService(commuteLocationRepository, geoapifyServiceProvider.get());
         LanguageRepositoryMembersInjector.injectStratService(commuteLocationRepository, stratServiceProvider.get());
         LanguageRepositoryMembersInjector.injectNetworkUtils(commuteLocationRepository, networkUtilsProvider.get());
         return commuteLocationRepository;
    }
}
