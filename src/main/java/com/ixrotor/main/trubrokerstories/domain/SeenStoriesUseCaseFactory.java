/*
 * Supplies Dagger with SeenStoriesUseCase objects, each built around a TruBrokerStoryRepository
 * taken from the injected provider.
 */
package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SeenStoriesUseCaseFactory implements Factory<SeenStoriesUseCase> {
    private final Provider<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    public SeenStoriesUseCaseFactory(Provider<TruBrokerStoryRepository> provider) {
        this.truBrokerStoryRepositoryProvider = provider;
    }

    public static SeenStoriesUseCaseFactory create(Provider<TruBrokerStoryRepository> provider) {
        return new SeenStoriesUseCaseFactory(provider);
    }

    /**
     * Builds the use case from a repository the caller already holds.
     */
    public static SeenStoriesUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository) {
        return new SeenStoriesUseCase(truBrokerStoryRepository);
    }

    @Override // javax.inject.Provider
    public SeenStoriesUseCase get() {
        // Resolves the repository provider again on every call and wraps the result in a new
        // SeenStoriesUseCase.
        return newInstance(this.truBrokerStoryRepositoryProvider.get());
    }
}
