/*
 * Supplies RecommenderAPIService to Dagger from EmpgORModule.getRecommenderAPIService, which needs
 * four inputs: the Application, a PreferenceHandler, a KeyCloakHelper and a HumbuckerHelper. Each
 * input comes from its own provider held by the factory. create stores the providers untouched,
 * and only get resolves them. The static method is where the module is actually called and its
 * result checked.
 */
package com.talrinia.recommenderovation.di;

import android.app.Application;

import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.recommenderovation.recommender.api.RecommenderAPIService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgORModule_GetRecommenderAPIServiceFactory implements Factory<RecommenderAPIService> {
  private final EmpgORModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  /**
   * Resolved only inside get, so building the factory does not build a KeyCloakHelper; the same
   * holds for the HumbuckerHelper provider below.
   */
  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<HumbuckerHelper> humbuckerHelperProvider;

  public EmpgORModule_GetRecommenderAPIServiceFactory(EmpgORModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<HumbuckerHelper> humbuckerHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.humbuckerHelperProvider = humbuckerHelperProvider;
  }

  /**
   * Resolves the four providers and passes their values by position, application first. Reordering
   * the module method's parameters means changing this call too.
   */
  @Override
  public RecommenderAPIService get() {
    return getRecommenderAPIService(module, applicationProvider.get(), preferenceHandlerProvider.get(), keyCloakHelperProvider.get(), humbuckerHelperProvider.get());
  }

  public static EmpgORModule_GetRecommenderAPIServiceFactory create(EmpgORModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<HumbuckerHelper> humbuckerHelperProvider) {
    return new EmpgORModule_GetRecommenderAPIServiceFactory(module, applicationProvider, preferenceHandlerProvider, keyCloakHelperProvider, humbuckerHelperProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null; otherwise it returns the module's
   * service unchanged.
   */
  public static RecommenderAPIService getRecommenderAPIService(EmpgORModule instance,
      Application application, PreferenceHandler preferenceHandler, KeyCloakHelper keyCloakHelper,
      HumbuckerHelper humbuckerHelper) {
    return Preconditions.checkNotNullFromProvides(instance.getRecommenderAPIService(application, preferenceHandler, keyCloakHelper, humbuckerHelper));
  }
}
