/*
 * Supplies a GptChatService from EmpgNetworkingModule.provideGptChatService using a UserManager
 * and a PreferenceHandler resolved from Providers. Unlike the client factories, it needs no
 * Application. Each get() resolves both providers, user manager first, and delegates to the static
 * provideGptChatService, which throws NullPointerException on a null result.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.gpt.GptChatService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgNetworkingModule_ProvideGptChatServiceFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider userManagerProvider;

  private final Provider preferenceHandlerProvider;

  public EmpgNetworkingModule_ProvideGptChatServiceFactory(EmpgNetworkingModule module,
      Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public GptChatService get() {
    // Both providers are consulted on every call; nothing from an earlier get() is reused.
    return provideGptChatService(module, (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_ProvideGptChatServiceFactory create(
      EmpgNetworkingModule module, Provider userManagerProvider,
      Provider preferenceHandlerProvider) {
    return new EmpgNetworkingModule_ProvideGptChatServiceFactory(module, userManagerProvider, preferenceHandlerProvider);
  }

  /**
   * Takes already-resolved values, so it can be called without any Provider; get() is a thin
   * wrapper around it.
   */
  public static GptChatService provideGptChatService(EmpgNetworkingModule instance,
      UserManager userManager, PreferenceHandler preferenceHandler) {
    return (GptChatService) Preconditions.checkNotNullFromProvides(instance.provideGptChatService(userManager, preferenceHandler));
  }
}
