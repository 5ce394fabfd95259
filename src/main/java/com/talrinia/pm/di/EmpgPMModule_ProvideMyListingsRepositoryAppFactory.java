/*
 * Supplies a MyListingsRepositoryApp by handing an Application, a NetworkUtils and a
 * MyListingsLegionApiService to EmpgPMModule.provideMyListingsRepositoryApp. The constructor and
 * create only store the module and three providers, and no provider is read until get() runs.
 * get() pulls one value from each provider and passes them, with the module, to the static
 * provideMyListingsRepositoryApp, which makes the actual module call. That static method can also
 * be called directly when the arguments are already at hand.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.mylistings.MyListingsRepositoryApp;
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgPMModule_ProvideMyListingsRepositoryAppFactory implements Factory {
  private final EmpgPMModule module;

  private final Provider applicationProvider;

  private final Provider networkUtilsProvider;

  private final Provider myListingsLegionApiServiceProvider;

  public EmpgPMModule_ProvideMyListingsRepositoryAppFactory(EmpgPMModule module,
      Provider applicationProvider, Provider networkUtilsProvider,
      Provider myListingsLegionApiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.myListingsLegionApiServiceProvider = myListingsLegionApiServiceProvider;
  }

  @Override
  public MyListingsRepositoryApp get() {
    // The providers are raw types, so each value comes back as Object and is cast here, and a
    // provider bound to the wrong type fails with ClassCastException at its cast. This class keeps
    // no result, so every get() asks all three providers and the module again.
    return provideMyListingsRepositoryApp(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (MyListingsLegionApiService) myListingsLegionApiServiceProvider.get());
  }

  public static EmpgPMModule_ProvideMyListingsRepositoryAppFactory create(EmpgPMModule module,
      Provider applicationProvider, Provider networkUtilsProvider,
      Provider myListingsLegionApiServiceProvider) {
    return new EmpgPMModule_ProvideMyListingsRepositoryAppFactory(module, applicationProvider, networkUtilsProvider, myListingsLegionApiServiceProvider);
  }

  public static MyListingsRepositoryApp provideMyListingsRepositoryApp(EmpgPMModule instance,
      Application application, NetworkUtils networkUtils,
      MyListingsLegionApiService myListingsLegionApiService) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before the cast. The cast only narrows the type and
    // does not create a new value.
    return (MyListingsRepositoryApp) Preconditions.checkNotNullFromProvides(instance.provideMyListingsRepositoryApp(application, networkUtils, myListingsLegionApiService));
  }
}
