/*
 * Supplies a DLDRepository by passing five dependencies to
 * BLRepositoryModule.provideDetailSearchRepository: network utils, a DLDService, an
 * AlgoliaManagerBase, a StratService and language utils. The constructor only records the module
 * and the providers. Each get() resolves all five providers again, in order, and calls the module
 * again, so any sharing of the repository or its inputs comes from how the providers are scoped.
 * The static method gives the same result to callers that already hold the values.
 */
package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.detail.network.DLDService;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.browselisting.repository.DLDRepository;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BLRepositoryModule_ProvideDetailSearchRepositoryFactory implements Factory {
    private final Provider algoliaManagerProvider;
    private final Provider dldServiceProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final BLRepositoryModule module;
    private final Provider networkUtilsProvider;
    private final Provider stratServiceProvider;

    /**
     * Callers must follow this parameter order, which differs from the alphabetical order of the
     * fields; the raw providers let a misplaced one compile and fail only when get() casts its
     * value.
     */
    public BLRepositoryModule_ProvideDetailSearchRepositoryFactory(BLRepositoryModule module, Provider networkUtilsProvider, Provider dldServiceProvider, Provider algoliaManagerProvider, Provider stratServiceProvider, Provider languageConfigurationUtilsProvider) {
        this.module = module;
        this.networkUtilsProvider = networkUtilsProvider;
        this.dldServiceProvider = dldServiceProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.stratServiceProvider = stratServiceProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    }

    public static BLRepositoryModule_ProvideDetailSearchRepositoryFactory create(BLRepositoryModule module, Provider networkUtilsProvider, Provider dldServiceProvider, Provider algoliaManagerProvider, Provider stratServiceProvider, Provider languageConfigurationUtilsProvider) {
        return new BLRepositoryModule_ProvideDetailSearchRepositoryFactory(module, networkUtilsProvider, dldServiceProvider, algoliaManagerProvider, stratServiceProvider, languageConfigurationUtilsProvider);
    }

    public static DLDRepository provideDetailSearchRepository(BLRepositoryModule module, NetworkUtils networkUtils, DLDService dldService, AlgoliaManagerBase algoliaManagerBase, StratService stratService, LanguageConfigurationUtils languageConfigurationUtils) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return (DLDRepository) Preconditions.checkNotNullFromProvides(module.provideDetailSearchRepository(networkUtils, dldService, algoliaManagerBase, stratService, languageConfigurationUtils));
    }

    @Override // javax.inject.Provider
    public DLDRepository get() {
        // The five providers are queried left to right on every call, network utils first and
        // language utils last, and each value is cast to the type at its position in
        // provideDetailSearchRepository.
        return provideDetailSearchRepository(this.module, (NetworkUtils) this.networkUtilsProvider.get(), (DLDService) this.dldServiceProvider.get(), (AlgoliaManagerBase) this.algoliaManagerProvider.get(), (StratService) this.stratServiceProvider.get(), (LanguageConfigurationUtils) this.languageConfigurationUtilsProvider.get());
    }
}
