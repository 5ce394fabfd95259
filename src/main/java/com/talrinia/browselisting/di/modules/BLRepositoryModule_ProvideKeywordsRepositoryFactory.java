/*
 * Supplies a KeywordsRepository by passing an AlgoliaManagerBase from a provider to
 * BLRepositoryModule.provideKeywordsRepository. The provider is resolved and the module called
 * again on every get(), and a null result is rejected.
 */
package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.repository.KeywordsRepository;
import com.talrinia.common.manager.AlgoliaManagerBase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BLRepositoryModule_ProvideKeywordsRepositoryFactory implements Factory {
    private final Provider algoliaManagerProvider;
    private final BLRepositoryModule module;

    public BLRepositoryModule_ProvideKeywordsRepositoryFactory(BLRepositoryModule module, Provider algoliaManagerProvider) {
        this.module = module;
        this.algoliaManagerProvider = algoliaManagerProvider;
    }

    public static BLRepositoryModule_ProvideKeywordsRepositoryFactory create(BLRepositoryModule module, Provider algoliaManagerProvider) {
        return new BLRepositoryModule_ProvideKeywordsRepositoryFactory(module, algoliaManagerProvider);
    }

    public static KeywordsRepository provideKeywordsRepository(BLRepositoryModule module, AlgoliaManagerBase algoliaManagerBase) {
        // A null result from the module becomes a NullPointerException here.
        return (KeywordsRepository) Preconditions.checkNotNullFromProvides(module.provideKeywordsRepository(algoliaManagerBase));
    }

    @Override // javax.inject.Provider
    public KeywordsRepository get() {
        // The raw provider's value is cast to AlgoliaManagerBase, so the provider must yield that
        // type.
        return provideKeywordsRepository(this.module, (AlgoliaManagerBase) this.algoliaManagerProvider.get());
    }
}
