package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;

import gy.a_2;
import lw.d_2;

/**
 * Builds a GetStoryMetricsUseCase from the story repository.
 */
public final class StoryDetailUseCaseFactory implements d_2<GetStoryMetricsUseCase> {
    private final a_2<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    public StoryDetailUseCaseFactory(a_2<TruBrokerStoryRepository> provider) {
        this.truBrokerStoryRepositoryProvider = provider;
    }

    public static StoryDetailUseCaseFactory create(a_2<TruBrokerStoryRepository> provider) {
        return new StoryDetailUseCaseFactory(provider);
    }

    public static GetStoryMetricsUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository) {
        return new GetStoryMetricsUseCase(truBrokerStoryRepository);
    }

    @Override // gy.a_2
    public GetStoryMetricsUseCase get() {
        // Each call resolves the repository provider again and builds a new use case.
        return newInstance(this.truBrokerStoryRepositoryProvider.get());
    }
}
