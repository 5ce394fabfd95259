/*
 * Builds GptChatRepository instances for Dagger by pulling a GptChatService, a GptMessageDao and a
 * NetworkUtils from the stored providers and passing them, in that order, to the repository
 * constructor.
 */
package com.ixrotor.main.repositories;

import com.ixrotor.main.models.GptMessageDao;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.gpt.GptChatService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GptChatRepositoryFactory implements Factory<GptChatRepository> {
    private final Provider<GptChatService> gptChatServiceProvider;

    private final Provider<GptMessageDao> gptMessageDaoProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    public GptChatRepositoryFactory(Provider<GptChatService> gptChatServiceProvider,
                                    Provider<GptMessageDao> gptMessageDaoProvider,
                                    Provider<NetworkUtils> networkUtilsProvider) {
        this.gptChatServiceProvider = gptChatServiceProvider;
        this.gptMessageDaoProvider = gptMessageDaoProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }

    public static GptChatRepositoryFactory create(
            Provider<GptChatService> gptChatServiceProvider, Provider<GptMessageDao> gptMessageDaoProvider, Provider<NetworkUtils> networkUtilsProvider) {
        return new GptChatRepositoryFactory(gptChatServiceProvider, gptMessageDaoProvider, networkUtilsProvider);
    }

    /**
     * Static, so code that already holds concrete dependencies can build the repository without
     * providers; get() also goes through here, so both paths share one argument order.
     */
    public static GptChatRepository newInstance(GptChatService gptChatService, GptMessageDao gptMessageDao, NetworkUtils networkUtils) {
        return new GptChatRepository(gptChatService, gptMessageDao, networkUtils);
    }

    @Override
    public GptChatRepository get() {
        // Every call asks each provider again and returns a new repository, so whether the
        // dependencies are shared depends on how those providers are bound.
        return newInstance(gptChatServiceProvider.get(), gptMessageDaoProvider.get(), networkUtilsProvider.get());
    }
}
