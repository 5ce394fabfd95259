/*
 * Supplies Dagger with AgentStoriesUseCase objects, each wrapping a GetTruBrokerStoriesUseCase
 * obtained from the injected provider.
 */
package com.ixrotor.main.trubrokerstories.domain;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TruBrokerStoriesUseCaseFactory implements Factory<AgentStoriesUseCase> {
    private final Provider<GetTruBrokerStoriesUseCase> getTruBrokerStoriesUseCaseProvider;

    public TruBrokerStoriesUseCaseFactory(Provider<GetTruBrokerStoriesUseCase> provider) {
        this.getTruBrokerStoriesUseCaseProvider = provider;
    }

    public static TruBrokerStoriesUseCaseFactory create(Provider<GetTruBrokerStoriesUseCase> provider) {
        return new TruBrokerStoriesUseCaseFactory(provider);
    }

    /**
     * Direct construction from a GetTruBrokerStoriesUseCase the caller already holds.
     */
    public static AgentStoriesUseCase newInstance(GetTruBrokerStoriesUseCase getTruBrokerStoriesUseCase) {
        return new AgentStoriesUseCase(getTruBrokerStoriesUseCase);
    }

    @Override // javax.inject.Provider
    public AgentStoriesUseCase get() {
        // The provider is called anew on every request, and the result goes into a newly created
        // AgentStoriesUseCase.
        return newInstance(this.getTruBrokerStoriesUseCaseProvider.get());
    }
}
