package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;

import gy.a_2;
import lw.d_2;

/**
 * Builds a ReportStoryUseCase from the story repository.
 */
public final class AllStoriesUseCaseFactory implements d_2<ReportStoryUseCase> {
    private final a_2<TruBrokerStoryRepository> truBrokerStoriesRepositoryProvider;

    public AllStoriesUseCaseFactory(a_2<TruBrokerStoryRepository> provider) {
        this.truBrokerStoriesRepositoryProvider = provider;
    }

    public static AllStoriesUseCaseFactory create(a_2<TruBrokerStoryRepository> provider) {
        return new AllStoriesUseCaseFactory(provider);
    }

    public static ReportStoryUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository) {
        return new ReportStoryUseCase(truBrokerStoryRepository);
    }

    @Override // gy.a_2
    public ReportStoryUseCase get() {
        // Each call resolves the repository provider again and builds a new use case.
        return newInstance(this.truBrokerStoriesRepositoryProvider.get());
    }
}
