package com.talrinia.networking.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * A factory that can be used to create {@link okhttp3.OkHttpClient} instances.
 * <p>
 * <p>This factory does no caching. Each call to either
 * {@link #getGeoapifyOkHttpClient(EmpgNetworkingModule)} or {@link #get()} runs
 * {@code EmpgNetworkingModule#getGeoapifyOkHttpClient}.
 */
public final class EmpgNetworkingModule_GetGeoapifyOkHttpClientFactory
        implements Factory<OkHttpClient> {
    private final EmpgNetworkingModule module;

    /**
     * Only the module is needed, since getGeoapifyOkHttpClient takes no dependencies.
     */
    public EmpgNetworkingModule_GetGeoapifyOkHttpClientFactory(EmpgNetworkingModule module) {

        this.module = module;
    }

    public static EmpgNetworkingModule_GetGeoapifyOkHttpClientFactory create(
            EmpgNetworkingModule module) {
        return new EmpgNetworkingModule_GetGeoapifyOkHttpClientFactory(module);
    }

    @Override
    public OkHttpClient get() {
        // Each call builds a new client with its own connection pool.
        return getGeoapifyOkHttpClient(module);
    }

    public static OkHttpClient getGeoapifyOkHttpClient(EmpgNetworkingModule instance) {
        // Throws if the module returns null instead of passing null on.
        return Preconditions.checkNotNullFromProvides(
                instance.getGeoapifyOkHttpClient());
    }
}
