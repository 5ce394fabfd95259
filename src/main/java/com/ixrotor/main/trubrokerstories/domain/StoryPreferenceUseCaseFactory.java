package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;
import com.talrinia.common.preference.PreferenceHandler;

import gy.a_2;
import lw.d_2;

/**
 * Builds a MarkStorySeenUseCase from the story repository and PreferenceHandler.
 */
public final class StoryPreferenceUseCaseFactory implements d_2<MarkStorySeenUseCase> {
    private final a_2<PreferenceHandler> preferenceHandlerProvider;
    private final a_2<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    /**
     * The repository comes first and preferences second, matching newInstance.
     */
    public StoryPreferenceUseCaseFactory(a_2<TruBrokerStoryRepository> provider, a_2<PreferenceHandler> provider2) {
        this.truBrokerStoryRepositoryProvider = provider;
        this.preferenceHandlerProvider = provider2;
    }

    public static StoryPreferenceUseCaseFactory create(a_2<TruBrokerStoryRepository> provider, a_2<PreferenceHandler> provider2) {
        return new StoryPreferenceUseCaseFactory(provider, provider2);
    }

    public static MarkStorySeenUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository, PreferenceHandler preferenceHandler) {
        return new MarkStorySeenUseCase(truBrokerStoryRepository, preferenceHandler);
    }

    @Override // gy.a_2
    public MarkStorySeenUseCase get() {
        // Each call resolves both providers again and builds a new use case.
        return newInstance(this.truBrokerStoryRepositoryProvider.get(), this.preferenceHandlerProvider.get());
    }
}
