package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;
import com.talrinia.common.preference.PreferenceHandler;

import gy.a_2;
import lw.d_2;

/**
 * Builds a GetTruBrokerStoriesUseCase from the story repository, SeenStoriesUseCase and
 * PreferenceHandler providers.
 */
public final class GetTruBrokerStoriesUseCaseFactory implements d_2<GetTruBrokerStoriesUseCase> {
    private final a_2<SeenStoriesUseCase> getSeenStoriesUseCaseProvider;
    private final a_2<PreferenceHandler> preferenceHandlerProvider;
    private final a_2<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    /**
     * Argument order is repository, seen-stories use case, preferences, which differs from the
     * field declaration order; create must pass them the same way.
     */
    public GetTruBrokerStoriesUseCaseFactory(a_2<TruBrokerStoryRepository> provider, a_2<SeenStoriesUseCase> provider2, a_2<PreferenceHandler> provider3) {
        this.truBrokerStoryRepositoryProvider = provider;
        this.getSeenStoriesUseCaseProvider = provider2;
        this.preferenceHandlerProvider = provider3;
    }

    public static GetTruBrokerStoriesUseCaseFactory create(a_2<TruBrokerStoryRepository> provider, a_2<SeenStoriesUseCase> provider2, a_2<PreferenceHandler> provider3) {
        return new GetTruBrokerStoriesUseCaseFactory(provider, provider2, provider3);
    }

    public static GetTruBrokerStoriesUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository, SeenStoriesUseCase seenStoriesUseCase, PreferenceHandler preferenceHandler) {
        return new GetTruBrokerStoriesUseCase(truBrokerStoryRepository, seenStoriesUseCase, preferenceHandler);
    }

    @Override // gy.a_2
    public GetTruBrokerStoriesUseCase get() {
        // Each call resolves all three providers again, so the SeenStoriesUseCase is new per call
        // unless its provider is scoped.
        return newInstance(this.truBrokerStoryRepositoryProvider.get(), this.getSeenStoriesUseCaseProvider.get(), this.preferenceHandlerProvider.get());
    }
}
