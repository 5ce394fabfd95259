package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import gy.a_2;

import lw.d_2;
import lw.g_2;

import x00.h0_2;

/**
 * Builds the h0_2 client from the user manager, application, KeyCloakHelper and language settings.
 */
public final class EmpgNetworkingModule_ProvideLegionHttpClientFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 userManagerProvider;

  private final a_2 applicationProvider;

  private final a_2 keyCloakHelperProvider;

  private final a_2 languageConfigurationUtilsProvider;

  public EmpgNetworkingModule_ProvideLegionHttpClientFactory(EmpgNetworkingModule module,
      a_2 userManagerProvider, a_2 applicationProvider,
      a_2 keyCloakHelperProvider,
      a_2 languageConfigurationUtilsProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.applicationProvider = applicationProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  @Override
  public h0_2 get() {
    // Unlike the other client factories, the user manager comes before the application here.
    // Copying the argument order from a sibling factory would make the first cast throw
    // ClassCastException.
    return provideLegionHttpClient(module, (UserManager) userManagerProvider.get(), (Application) applicationProvider.get(), (KeyCloakHelper) keyCloakHelperProvider.get(), (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
  }

  public static EmpgNetworkingModule_ProvideLegionHttpClientFactory create(
      EmpgNetworkingModule module, a_2 userManagerProvider,
      a_2 applicationProvider, a_2 keyCloakHelperProvider,
      a_2 languageConfigurationUtilsProvider) {
    return new EmpgNetworkingModule_ProvideLegionHttpClientFactory(module, userManagerProvider, applicationProvider, keyCloakHelperProvider, languageConfigurationUtilsProvider);
  }

  /**
   * The static form keeps the same order: user manager, application, KeyCloakHelper, language
   * configuration.
   */
  public static h0_2 provideLegionHttpClient(EmpgNetworkingModule instance,
      UserManager userManager, Application application, KeyCloakHelper keyCloakHelper,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return (h0_2) g_2.e(instance.provideLegionHttpClient(userManager, application, keyCloakHelper, languageConfigurationUtils));
  }
}
