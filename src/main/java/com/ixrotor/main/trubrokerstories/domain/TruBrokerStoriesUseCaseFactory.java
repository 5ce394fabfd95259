package com.ixrotor.main.trubrokerstories.domain;

import gy.a_2;
import lw.d_2;

/**
 * Builds an AgentStoriesUseCase around a GetTruBrokerStoriesUseCase from the provider.
 */
public final class TruBrokerStoriesUseCaseFactory implements d_2<AgentStoriesUseCase> {
    private final a_2<GetTruBrokerStoriesUseCase> getTruBrokerStoriesUseCaseProvider;

    public TruBrokerStoriesUseCaseFactory(a_2<GetTruBrokerStoriesUseCase> provider) {
        this.getTruBrokerStoriesUseCaseProvider = provider;
    }

    public static TruBrokerStoriesUseCaseFactory create(a_2<GetTruBrokerStoriesUseCase> provider) {
        return new TruBrokerStoriesUseCaseFactory(provider);
    }

    public static AgentStoriesUseCase newInstance(GetTruBrokerStoriesUseCase getTruBrokerStoriesUseCase) {
        return new AgentStoriesUseCase(getTruBrokerStoriesUseCase);
    }

    @Override // gy.a_2
    public AgentStoriesUseCase get() {
        // Each call resolves the provider again and builds a new use case.
        return newInstance(this.getTruBrokerStoriesUseCaseProvider.get());
    }
}
