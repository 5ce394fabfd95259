/*
 * Builds the OvationAPIService binding for Dagger. It hands an Application and a PreferenceHandler
 * from their providers to EmpgORModule.getOvationAPIService. The component keeps the factory made
 * by create and calls get whenever the service is needed.
 */
package com.talrinia.recommenderovation.di;

import android.app.Application;

import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.recommenderovation.ovations.api.OvationAPIService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgORModule_GetOvationAPIServiceFactory implements Factory<OvationAPIService> {
  private final EmpgORModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public EmpgORModule_GetOvationAPIServiceFactory(EmpgORModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  /**
   * Caches nothing itself: each call asks both providers again and runs the module method again.
   */
  @Override
  public OvationAPIService get() {
    return getOvationAPIService(module, applicationProvider.get(), preferenceHandlerProvider.get());
  }

  public static EmpgORModule_GetOvationAPIServiceFactory create(EmpgORModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new EmpgORModule_GetOvationAPIServiceFactory(module, applicationProvider, preferenceHandlerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * callers never receive null from here.
   */
  public static OvationAPIService getOvationAPIService(EmpgORModule instance, Application application,
      PreferenceHandler preferenceHandler) {
    return Preconditions.checkNotNullFromProvides(instance.getOvationAPIService(application, preferenceHandler));
  }
}
