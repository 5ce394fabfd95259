package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;

import gy.a_2;
import lw.d_2;

/**
 * Builds a StoriesAvailabilityUseCase from the story repository.
 */
public final class StoryPreviewUseCaseFactory implements d_2<StoriesAvailabilityUseCase> {
    private final a_2<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    public StoryPreviewUseCaseFactory(a_2<TruBrokerStoryRepository> provider) {
        this.truBrokerStoryRepositoryProvider = provider;
    }

    public static StoryPreviewUseCaseFactory create(a_2<TruBrokerStoryRepository> provider) {
        return new StoryPreviewUseCaseFactory(provider);
    }

    public static StoriesAvailabilityUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository) {
        return new StoriesAvailabilityUseCase(truBrokerStoryRepository);
    }

    @Override // gy.a_2
    public StoriesAvailabilityUseCase get() {
        // Each call resolves the repository provider again and builds a new use case.
        return newInstance(this.truBrokerStoryRepositoryProvider.get());
    }
}
