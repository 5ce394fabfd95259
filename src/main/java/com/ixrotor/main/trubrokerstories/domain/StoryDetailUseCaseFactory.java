/*
 * Supplies Dagger with GetStoryMetricsUseCase objects, each built around a
 * TruBrokerStoryRepository taken from the injected provider.
 */
package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StoryDetailUseCaseFactory implements Factory<GetStoryMetricsUseCase> {
    private final Provider<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    public StoryDetailUseCaseFactory(Provider<TruBrokerStoryRepository> provider) {
        this.truBrokerStoryRepositoryProvider = provider;
    }

    public static StoryDetailUseCaseFactory create(Provider<TruBrokerStoryRepository> provider) {
        return new StoryDetailUseCaseFactory(provider);
    }

    /**
     * Direct construction from an existing repository, with no provider lookup.
     */
    public static GetStoryMetricsUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository) {
        return new GetStoryMetricsUseCase(truBrokerStoryRepository);
    }

    @Override // javax.inject.Provider
    public GetStoryMetricsUseCase get() {
        // Every call asks the provider for a repository and returns a newly constructed
        // GetStoryMetricsUseCase.
        return newInstance(this.truBrokerStoryRepositoryProvider.get());
    }
}
