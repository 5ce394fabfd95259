/*
 * Supplies KeywordsRepository instances whose only dependency is the Algolia manager. On each
 * get() the manager is fetched from one provider and passed through newInstance to the
 * constructor.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.common.manager.AlgoliaManagerBase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class KeywordsRepository_Factory implements Factory {
    private final Provider algoliaManagerProvider;
    
    public KeywordsRepository_Factory(Provider algoliaManagerProvider) {
        this.algoliaManagerProvider = algoliaManagerProvider;
    }
    
    public static KeywordsRepository_Factory create(Provider algoliaManagerProvider) {
        return new KeywordsRepository_Factory(algoliaManagerProvider);
    }
    
    public static KeywordsRepository newInstance(AlgoliaManagerBase algoliaManagerBase) {
        return new KeywordsRepository(algoliaManagerBase);
    }
    
    /**
     * Every call builds a new KeywordsRepository and asks the provider again.
     */
    @Override
    public KeywordsRepository get() {
        return newInstance((AlgoliaManagerBase)algoliaManagerProvider.get());
    }
}
