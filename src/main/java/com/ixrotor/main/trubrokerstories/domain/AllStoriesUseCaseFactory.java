/*
 * Supplies Dagger with ReportStoryUseCase objects, each built around a TruBrokerStoryRepository
 * taken from the injected provider.
 */
package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AllStoriesUseCaseFactory implements Factory<ReportStoryUseCase> {
    private final Provider<TruBrokerStoryRepository> truBrokerStoriesRepositoryProvider;

    public AllStoriesUseCaseFactory(Provider<TruBrokerStoryRepository> provider) {
        this.truBrokerStoriesRepositoryProvider = provider;
    }

    public static AllStoriesUseCaseFactory create(Provider<TruBrokerStoryRepository> provider) {
        return new AllStoriesUseCaseFactory(provider);
    }

    /**
     * Builds the use case straight from a ready repository, without any provider.
     */
    public static ReportStoryUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository) {
        return new ReportStoryUseCase(truBrokerStoryRepository);
    }

    @Override // javax.inject.Provider
    public ReportStoryUseCase get() {
        // The provider is asked for a repository on every call, and a new ReportStoryUseCase is
        // created each time.
        return newInstance(this.truBrokerStoriesRepositoryProvider.get());
    }
}
