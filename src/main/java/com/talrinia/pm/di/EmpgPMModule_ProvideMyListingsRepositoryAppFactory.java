package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.mylistings.MyListingsRepositoryApp;
import com.talrinia.pm.mylistings.interfaces.MyListingsLegionApiService;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Factory for a MyListingsRepositoryApp; every get() resolves its three providers and passes the
 * results to the module's provider method.
 */
public final class EmpgPMModule_ProvideMyListingsRepositoryAppFactory implements d_2 {
  private final EmpgPMModule module;

  private final a_2 applicationProvider;

  private final a_2 networkUtilsProvider;

  private final a_2 myListingsLegionApiServiceProvider;

  public EmpgPMModule_ProvideMyListingsRepositoryAppFactory(EmpgPMModule module,
      a_2 applicationProvider, a_2 networkUtilsProvider,
      a_2 myListingsLegionApiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.myListingsLegionApiServiceProvider = myListingsLegionApiServiceProvider;
  }

  @Override
  public MyListingsRepositoryApp get() {
    // The casts are unchecked at compile time, so a provider bound to the wrong type fails here
    // with a ClassCastException. The argument order must match the module method's parameter
    // order.
    return provideMyListingsRepositoryApp(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (MyListingsLegionApiService) myListingsLegionApiServiceProvider.get());
  }

  /**
   * Static creation hook; it stores the providers without calling them, so nothing is resolved
   * until get().
   */
  public static EmpgPMModule_ProvideMyListingsRepositoryAppFactory create(EmpgPMModule module,
      a_2 applicationProvider, a_2 networkUtilsProvider,
      a_2 myListingsLegionApiServiceProvider) {
    return new EmpgPMModule_ProvideMyListingsRepositoryAppFactory(module, applicationProvider, networkUtilsProvider, myListingsLegionApiServiceProvider);
  }

  public static MyListingsRepositoryApp provideMyListingsRepositoryApp(EmpgPMModule instance,
      Application application, NetworkUtils networkUtils,
      MyListingsLegionApiService myListingsLegionApiService) {
    // The module's result goes through g_2.e before the cast. The cast only narrows the type and
    // does not create a new value.
    return (MyListingsRepositoryApp) g_2.e(instance.provideMyListingsRepositoryApp(application, networkUtils, myListingsLegionApiService));
  }
}
