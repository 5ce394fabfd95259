/*
 * Supplies Dagger with StoriesAvailabilityUseCase objects, each built around a
 * TruBrokerStoryRepository taken from the injected provider.
 */
package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StoryPreviewUseCaseFactory implements Factory<StoriesAvailabilityUseCase> {
    private final Provider<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    public StoryPreviewUseCaseFactory(Provider<TruBrokerStoryRepository> provider) {
        this.truBrokerStoryRepositoryProvider = provider;
    }

    public static StoryPreviewUseCaseFactory create(Provider<TruBrokerStoryRepository> provider) {
        return new StoryPreviewUseCaseFactory(provider);
    }

    /**
     * Creates the use case from a repository the caller already has, bypassing the provider.
     */
    public static StoriesAvailabilityUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository) {
        return new StoriesAvailabilityUseCase(truBrokerStoryRepository);
    }

    @Override // javax.inject.Provider
    public StoriesAvailabilityUseCase get() {
        // Looks up the repository through the provider on each call and returns a fresh
        // StoriesAvailabilityUseCase.
        return newInstance(this.truBrokerStoryRepositoryProvider.get());
    }
}
