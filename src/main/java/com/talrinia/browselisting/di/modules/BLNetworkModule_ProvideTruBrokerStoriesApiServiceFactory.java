/*
 * Supplies a TruBrokerStoryApiService by handing a Retrofit instance, taken from a provider, to
 * BLNetworkModule.provideTruBrokerStoriesApiService; a null result is rejected with a
 * NullPointerException.
 */
package com.talrinia.browselisting.di.modules;

import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class BLNetworkModule_ProvideTruBrokerStoriesApiServiceFactory implements Factory {
    private final BLNetworkModule module;
    private final Provider retrofitProvider;

    public BLNetworkModule_ProvideTruBrokerStoriesApiServiceFactory(BLNetworkModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static BLNetworkModule_ProvideTruBrokerStoriesApiServiceFactory create(BLNetworkModule module, Provider retrofitProvider) {
        return new BLNetworkModule_ProvideTruBrokerStoriesApiServiceFactory(module, retrofitProvider);
    }

    public static TruBrokerStoryApiService provideTruBrokerStoriesApiService(BLNetworkModule module, Retrofit retrofit) {
        return (TruBrokerStoryApiService) Preconditions.checkNotNullFromProvides(module.provideTruBrokerStoriesApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public TruBrokerStoryApiService get() {
        // The Retrofit instance is requested from its provider on every call, so whether each
        // service shares one Retrofit depends on how that provider is scoped.
        return provideTruBrokerStoriesApiService(this.module, (Retrofit) this.retrofitProvider.get());
    }
}
