package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;

import gy.a_2;
import lw.d_2;

/**
 * Builds a SeenStoriesUseCase from the story repository.
 */
public final class SeenStoriesUseCaseFactory implements d_2<SeenStoriesUseCase> {
    private final a_2<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    public SeenStoriesUseCaseFactory(a_2<TruBrokerStoryRepository> provider) {
        this.truBrokerStoryRepositoryProvider = provider;
    }

    public static SeenStoriesUseCaseFactory create(a_2<TruBrokerStoryRepository> provider) {
        return new SeenStoriesUseCaseFactory(provider);
    }

    public static SeenStoriesUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository) {
        return new SeenStoriesUseCase(truBrokerStoryRepository);
    }

    @Override // gy.a_2
    public SeenStoriesUseCase get() {
        // Each call resolves the repository provider again and builds a new use case.
        return newInstance(this.truBrokerStoryRepositoryProvider.get());
    }
}
