/*
 * Supplies Dagger with CompleteStoriesUseCase objects, each wrapping a GetTruBrokerStoriesUseCase
 * obtained from the injected provider.
 */
package com.ixrotor.main.trubrokerstories.domain;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TruBrokerStoriesSortUseCaseFactory implements Factory<CompleteStoriesUseCase> {
    private final Provider<GetTruBrokerStoriesUseCase> getTruBrokerStoriesUseCaseProvider;

    public TruBrokerStoriesSortUseCaseFactory(Provider<GetTruBrokerStoriesUseCase> provider) {
        this.getTruBrokerStoriesUseCaseProvider = provider;
    }

    public static TruBrokerStoriesSortUseCaseFactory create(Provider<GetTruBrokerStoriesUseCase> provider) {
        return new TruBrokerStoriesSortUseCaseFactory(provider);
    }

    /**
     * Builds the use case from an existing GetTruBrokerStoriesUseCase, with no provider involved.
     */
    public static CompleteStoriesUseCase newInstance(GetTruBrokerStoriesUseCase getTruBrokerStoriesUseCase) {
        return new CompleteStoriesUseCase(getTruBrokerStoriesUseCase);
    }

    @Override // javax.inject.Provider
    public CompleteStoriesUseCase get() {
        // Each call asks the provider for a GetTruBrokerStoriesUseCase and wraps it in a new
        // CompleteStoriesUseCase.
        return newInstance(this.getTruBrokerStoriesUseCaseProvider.get());
    }
}
