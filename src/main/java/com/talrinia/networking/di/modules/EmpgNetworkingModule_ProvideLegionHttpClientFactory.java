/*
 * Each get() resolves a UserManager, an Application, a KeyCloakHelper and a
 * LanguageConfigurationUtils, in that order, and passes them to
 * EmpgNetworkingModule.provideLegionHttpClient through the static method of the same name. The
 * result goes through Preconditions.checkNotNullFromProvides, so a null from the module throws
 * NullPointerException. No Retrofit instance is stored, so the module is reached on every get().
 */
package com.talrinia.networking.di.modules;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client from the user manager, application, KeyCloakHelper and language settings.
 */
public final class EmpgNetworkingModule_ProvideLegionHttpClientFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider userManagerProvider;

  private final Provider applicationProvider;

  private final Provider keyCloakHelperProvider;

  private final Provider languageConfigurationUtilsProvider;

  /**
   * Unlike the API8 factory, the user manager comes before the application here. Because the
   * Providers are raw, passing them in the other order compiles and fails only as a
   * ClassCastException at the Application cast.
   */
  public EmpgNetworkingModule_ProvideLegionHttpClientFactory(EmpgNetworkingModule module,
      Provider userManagerProvider, Provider applicationProvider,
      Provider keyCloakHelperProvider,
      Provider languageConfigurationUtilsProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.applicationProvider = applicationProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  @Override
  public Retrofit get() {
    // Four providers are resolved here before the module runs; a failure in any one stops the
    // build before provideLegionHttpClient is called.
    return provideLegionHttpClient(module, (UserManager) userManagerProvider.get(), (Application) applicationProvider.get(), (KeyCloakHelper) keyCloakHelperProvider.get(), (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
  }

  public static EmpgNetworkingModule_ProvideLegionHttpClientFactory create(
      EmpgNetworkingModule module, Provider userManagerProvider,
      Provider applicationProvider, Provider keyCloakHelperProvider,
      Provider languageConfigurationUtilsProvider) {
    return new EmpgNetworkingModule_ProvideLegionHttpClientFactory(module, userManagerProvider, applicationProvider, keyCloakHelperProvider, languageConfigurationUtilsProvider);
  }

  /**
   * Takes already-resolved values, so it can be called without Providers while applying the same
   * null check as get().
   */
  public static Retrofit provideLegionHttpClient(EmpgNetworkingModule instance,
      UserManager userManager, Application application, KeyCloakHelper keyCloakHelper,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return (Retrofit) Preconditions.checkNotNullFromProvides(instance.provideLegionHttpClient(userManager, application, keyCloakHelper, languageConfigurationUtils));
  }
}
