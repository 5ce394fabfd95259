/*
 * Supplies AgencyApiService to the dependency graph by taking a Retrofit from its provider and
 * passing it to NetworkModuleAgency.provideAgencyApiService, rejecting a null result.
 */
package com.talrinia.pm.agency;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModuleAgency_ProvideAgencyApiServiceFactory implements Factory<AgencyApiService> {
    /**
     * The module instance is held because provideAgencyApiService is called on it rather than
     * statically.
     */
    private final NetworkModuleAgency module;
    private final Provider<Retrofit> httpClientProvider;

    public NetworkModuleAgency_ProvideAgencyApiServiceFactory(NetworkModuleAgency networkModuleAgency, Provider<Retrofit> provider) {
        this.module = networkModuleAgency;
        this.httpClientProvider = provider;
    }

    public static NetworkModuleAgency_ProvideAgencyApiServiceFactory create(NetworkModuleAgency networkModuleAgency, Provider<Retrofit> provider) {
        return new NetworkModuleAgency_ProvideAgencyApiServiceFactory(networkModuleAgency, provider);
    }

    /**
     * Static form that bypasses providers. Preconditions.checkNotNullFromProvides throws a
     * NullPointerException if the module returns null, so a caller never receives a null service.
     */
    public static AgencyApiService provideAgencyApiService(NetworkModuleAgency networkModuleAgency, Retrofit httpClient) {
        return (AgencyApiService) Preconditions.checkNotNullFromProvides(networkModuleAgency.provideAgencyApiService(httpClient));
    }

    /**
     * A new Retrofit is requested from its provider on each call; whether clients are shared
     * depends on that binding's scope.
     */
    @Override
    public AgencyApiService get() {
        return provideAgencyApiService(this.module, (Retrofit) this.httpClientProvider.get());
    }
}
