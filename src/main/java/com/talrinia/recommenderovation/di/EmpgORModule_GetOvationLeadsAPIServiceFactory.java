/*
 * Supplies OvationLeadsAPIService to Dagger. get takes the current Application and
 * PreferenceHandler from its providers and passes them, with the stored EmpgORModule, to the
 * module's getOvationLeadsAPIService. create only wraps the providers and does not resolve them.
 */
package com.talrinia.recommenderovation.di;

import android.app.Application;

import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.recommenderovation.ovations.api.OvationLeadsAPIService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgORModule_GetOvationLeadsAPIServiceFactory implements Factory<OvationLeadsAPIService> {
  private final EmpgORModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public EmpgORModule_GetOvationLeadsAPIServiceFactory(EmpgORModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  /**
   * Every call resolves both providers and calls the module again, so whether one service instance
   * is shared depends on how the providers and module are scoped, not on this class.
   */
  @Override
  public OvationLeadsAPIService get() {
    return getOvationLeadsAPIService(module, applicationProvider.get(), preferenceHandlerProvider.get());
  }

  public static EmpgORModule_GetOvationLeadsAPIServiceFactory create(EmpgORModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new EmpgORModule_GetOvationLeadsAPIServiceFactory(module, applicationProvider, preferenceHandlerProvider);
  }

  /**
   * Lets code that already holds the three values make the same call; a null from the module
   * becomes a NullPointerException instead of being returned.
   */
  public static OvationLeadsAPIService getOvationLeadsAPIService(EmpgORModule instance,
      Application application, PreferenceHandler preferenceHandler) {
    return Preconditions.checkNotNullFromProvides(instance.getOvationLeadsAPIService(application, preferenceHandler));
  }
}
