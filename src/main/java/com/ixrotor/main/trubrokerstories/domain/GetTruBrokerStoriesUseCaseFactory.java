/*
 * Supplies GetTruBrokerStoriesUseCase objects built from three inputs: a story repository, a
 * SeenStoriesUseCase and a PreferenceHandler. The constructor, create and newInstance all take
 * these in that order, and get() resolves one value from each provider and passes them on through
 * newInstance.
 */
package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetTruBrokerStoriesUseCaseFactory implements Factory<GetTruBrokerStoriesUseCase> {
    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * parameter order (repository, seen stories, preferences) matters to callers.
     */
    private final Provider<SeenStoriesUseCase> getSeenStoriesUseCaseProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    public GetTruBrokerStoriesUseCaseFactory(Provider<TruBrokerStoryRepository> provider, Provider<SeenStoriesUseCase> provider2, Provider<PreferenceHandler> provider3) {
        this.truBrokerStoryRepositoryProvider = provider;
        this.getSeenStoriesUseCaseProvider = provider2;
        this.preferenceHandlerProvider = provider3;
    }

    public static GetTruBrokerStoriesUseCaseFactory create(Provider<TruBrokerStoryRepository> provider, Provider<SeenStoriesUseCase> provider2, Provider<PreferenceHandler> provider3) {
        return new GetTruBrokerStoriesUseCaseFactory(provider, provider2, provider3);
    }

    /**
     * Takes ready values, so callers that already hold the three dependencies can skip the
     * providers.
     */
    public static GetTruBrokerStoriesUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository, SeenStoriesUseCase seenStoriesUseCase, PreferenceHandler preferenceHandler) {
        return new GetTruBrokerStoriesUseCase(truBrokerStoryRepository, seenStoriesUseCase, preferenceHandler);
    }

    @Override // javax.inject.Provider
    public GetTruBrokerStoriesUseCase get() {
        // Arguments are evaluated left to right, so the repository provider is called first; each
        // call produces a new use case.
        return newInstance(this.truBrokerStoryRepositoryProvider.get(), this.getSeenStoriesUseCaseProvider.get(), this.preferenceHandlerProvider.get());
    }
}
