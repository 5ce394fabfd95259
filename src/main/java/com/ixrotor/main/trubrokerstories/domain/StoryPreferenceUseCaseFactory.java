/*
 * Supplies Dagger with MarkStorySeenUseCase objects built from a story repository and a
 * PreferenceHandler. The constructor, create and newInstance all take the repository first and the
 * preference handler second, and get() resolves both providers in that order.
 */
package com.ixrotor.main.trubrokerstories.domain;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StoryPreferenceUseCaseFactory implements Factory<MarkStorySeenUseCase> {
    /**
     * Declared before the repository field, but the constructor still expects the repository
     * provider first.
     */
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

    public StoryPreferenceUseCaseFactory(Provider<TruBrokerStoryRepository> provider, Provider<PreferenceHandler> provider2) {
        this.truBrokerStoryRepositoryProvider = provider;
        this.preferenceHandlerProvider = provider2;
    }

    public static StoryPreferenceUseCaseFactory create(Provider<TruBrokerStoryRepository> provider, Provider<PreferenceHandler> provider2) {
        return new StoryPreferenceUseCaseFactory(provider, provider2);
    }

    /**
     * Takes ready values instead of providers; the argument order is repository first, then the
     * preference handler.
     */
    public static MarkStorySeenUseCase newInstance(TruBrokerStoryRepository truBrokerStoryRepository, PreferenceHandler preferenceHandler) {
        return new MarkStorySeenUseCase(truBrokerStoryRepository, preferenceHandler);
    }

    @Override // javax.inject.Provider
    public MarkStorySeenUseCase get() {
        // The repository provider is called before the preference provider, and every call yields
        // a new MarkStorySeenUseCase.
        return newInstance(this.truBrokerStoryRepositoryProvider.get(), this.preferenceHandlerProvider.get());
    }
}
