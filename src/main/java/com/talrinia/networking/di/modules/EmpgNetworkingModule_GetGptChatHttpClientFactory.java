/*
 * Dagger factory that supplies the GPT chat OkHttpClient: it stores the module plus the
 * UserManager and PreferenceHandler providers, and each get() resolves both and calls
 * EmpgNetworkingModule.getGptChatHttpClient.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * A factory that can be used to create {@link okhttp3.OkHttpClient} instances.
 * <p>
 * <p>This factory does no caching. Each call to either
 * {@link #getGptChatHttpClient(EmpgNetworkingModule, UserManager, PreferenceHandler)} or
 * {@link #get()} runs {@code EmpgNetworkingModule#getGptChatHttpClient}.
 */
public final class EmpgNetworkingModule_GetGptChatHttpClientFactory
        implements Factory<OkHttpClient> {
    /**
     * Module whose getGptChatHttpClient builds the client; the two providers below supply its
     * arguments in order.
     */
    private final EmpgNetworkingModule module;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    public EmpgNetworkingModule_GetGptChatHttpClientFactory(EmpgNetworkingModule module,
                                                            Provider<UserManager> userManagerProvider,
                                                            Provider<PreferenceHandler> preferenceHandlerProvider) {

        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
    }

    /**
     * Same effect as the constructor; no provider is queried here.
     */
    public static EmpgNetworkingModule_GetGptChatHttpClientFactory create(EmpgNetworkingModule module, Provider<UserManager> userManagerProvider, Provider<PreferenceHandler> preferenceHandlerProvider) {
        return new EmpgNetworkingModule_GetGptChatHttpClientFactory(
                module, userManagerProvider, preferenceHandlerProvider);
    }

    @Override
    public OkHttpClient get() {
        // Both providers are queried on every call, userManager first, and each call produces a
        // new client with new interceptors.
        return getGptChatHttpClient(module, userManagerProvider.get(),
                preferenceHandlerProvider.get());
    }

    public static OkHttpClient getGptChatHttpClient(EmpgNetworkingModule instance,
                                                    UserManager userManager, PreferenceHandler preferenceHandler) {
        // Throws NullPointerException if the module returns null, so callers never receive a null
        // client.
        return Preconditions.checkNotNullFromProvides(
                instance.getGptChatHttpClient(userManager, preferenceHandler));
    }
}
