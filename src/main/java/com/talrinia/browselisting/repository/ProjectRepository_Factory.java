/*
 * Supplies ProjectRepository instances built from the Algolia manager and a ProjectParser. On each
 * get() both are fetched from providers and passed to newInstance in that order. ListingRepository
 * gets its parser through field injection, but this repository takes the parser as a constructor
 * argument.
 */
package com.talrinia.browselisting.repository;

import com.talrinia.browselisting.parser.ProjectParser;
import com.talrinia.common.manager.AlgoliaManagerBase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProjectRepository_Factory implements Factory {
    private final Provider algoliaManagerProvider;
    private final Provider projectParserProvider;
    
    public ProjectRepository_Factory(Provider algoliaManagerProvider,
                                     Provider projectParserProvider) {
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.projectParserProvider = projectParserProvider;
    }
    
    public static ProjectRepository_Factory create(Provider algoliaManagerProvider,
                                                   Provider projectParserProvider) {
        return new ProjectRepository_Factory(algoliaManagerProvider, projectParserProvider);
    }
    
    public static ProjectRepository newInstance(AlgoliaManagerBase algoliaManagerBase,
                                                ProjectParser projectParser) {
        return new ProjectRepository(algoliaManagerBase, projectParser);
    }
    
    /**
     * Each call resolves both providers again and returns a new ProjectRepository.
     */
    @Override
    public ProjectRepository get() {
        return newInstance((AlgoliaManagerBase)algoliaManagerProvider.get(),
                (ProjectParser)projectParserProvider.get());
    }
}
