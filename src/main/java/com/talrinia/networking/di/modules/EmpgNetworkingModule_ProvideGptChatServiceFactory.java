package com.talrinia.networking.di.modules;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.gpt.GptChatService;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Needs only the user manager and preference handler. No Application is passed, unlike the HTTP
 * client factories.
 */
public final class EmpgNetworkingModule_ProvideGptChatServiceFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 userManagerProvider;

  private final a_2 preferenceHandlerProvider;

  public EmpgNetworkingModule_ProvideGptChatServiceFactory(EmpgNetworkingModule module,
      a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public GptChatService get() {
    // Both providers are resolved inside get(), so their values are read when the service is
    // requested, not when the factory is created.
    return provideGptChatService(module, (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get());
  }

  public static EmpgNetworkingModule_ProvideGptChatServiceFactory create(
      EmpgNetworkingModule module, a_2 userManagerProvider,
      a_2 preferenceHandlerProvider) {
    return new EmpgNetworkingModule_ProvideGptChatServiceFactory(module, userManagerProvider, preferenceHandlerProvider);
  }

  public static GptChatService provideGptChatService(EmpgNetworkingModule instance,
      UserManager userManager, PreferenceHandler preferenceHandler) {
    return (GptChatService) g_2.e(instance.provideGptChatService(userManager, preferenceHandler));
  }
}
