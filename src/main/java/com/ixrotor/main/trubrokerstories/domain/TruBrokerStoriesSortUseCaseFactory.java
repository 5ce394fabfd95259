package com.ixrotor.main.trubrokerstories.domain;

import gy.a_2;
import lw.d_2;

/**
 * Builds a CompleteStoriesUseCase around a GetTruBrokerStoriesUseCase from the provider.
 */
public final class TruBrokerStoriesSortUseCaseFactory implements d_2<CompleteStoriesUseCase> {
    private final a_2<GetTruBrokerStoriesUseCase> getTruBrokerStoriesUseCaseProvider;

    public TruBrokerStoriesSortUseCaseFactory(a_2<GetTruBrokerStoriesUseCase> provider) {
        this.getTruBrokerStoriesUseCaseProvider = provider;
    }

    public static TruBrokerStoriesSortUseCaseFactory create(a_2<GetTruBrokerStoriesUseCase> provider) {
        return new TruBrokerStoriesSortUseCaseFactory(provider);
    }

    public static CompleteStoriesUseCase newInstance(GetTruBrokerStoriesUseCase getTruBrokerStoriesUseCase) {
        return new CompleteStoriesUseCase(getTruBrokerStoriesUseCase);
    }

    @Override // gy.a_2
    public CompleteStoriesUseCase get() {
        // Each call resolves the provider again and builds a new use case.
        return newInstance(this.getTruBrokerStoriesUseCaseProvider.get());
    }
}
