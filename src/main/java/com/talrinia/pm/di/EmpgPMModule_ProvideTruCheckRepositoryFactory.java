/*
 * Supplies a TruCheckRepository by calling EmpgPMModule.provideTruCheckRepository with an
 * Application, NetworkUtils, TruCheckApiService, PreferenceHandler, UserManager and ErrorHelpers.
 * Unlike the listing factories, it takes no PropertyTypesDao. Building the factory only stores the
 * module and six providers. get() reads each provider and passes the values to the static
 * provideTruCheckRepository, which makes the one module call and checks its result.
 */
package com.talrinia.pm.di;

import android.app.Application;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.repository.TruCheckRepository;
import com.talrinia.pm.trucheck.interfaces.TruCheckApiService;
import com.talrinia.pm.utils.ErrorHelpers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgPMModule_ProvideTruCheckRepositoryFactory implements Factory {
  private final EmpgPMModule module;

  private final Provider applicationProvider;

  private final Provider networkUtilsProvider;

  /**
   * Cast to TruCheckApiService in get(); it becomes the third argument to the module method.
   */
  private final Provider trucheckApiServiceProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider userManagerProvider;

  private final Provider errorHelpersProvider;

  public EmpgPMModule_ProvideTruCheckRepositoryFactory(EmpgPMModule module,
      Provider applicationProvider, Provider networkUtilsProvider,
      Provider trucheckApiServiceProvider,
      Provider preferenceHandlerProvider,
      Provider userManagerProvider, Provider errorHelpersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.trucheckApiServiceProvider = trucheckApiServiceProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.userManagerProvider = userManagerProvider;
    this.errorHelpersProvider = errorHelpersProvider;
  }

  @Override
  public TruCheckRepository get() {
    // The six casts are needed because the providers are raw types. Each call reads every provider
    // again in argument order and calls the module again, so the factory itself never reuses a
    // repository.
    return provideTruCheckRepository(module, (Application) applicationProvider.get(), (NetworkUtils) networkUtilsProvider.get(), (TruCheckApiService) trucheckApiServiceProvider.get(), (PreferenceHandler) preferenceHandlerProvider.get(), (UserManager) userManagerProvider.get(), (ErrorHelpers) errorHelpersProvider.get());
  }

  /**
   * Takes the same argument order as the constructor. The providers are stored, not called, so
   * nothing is created until get().
   */
  public static EmpgPMModule_ProvideTruCheckRepositoryFactory create(EmpgPMModule module,
      Provider applicationProvider, Provider networkUtilsProvider,
      Provider trucheckApiServiceProvider,
      Provider preferenceHandlerProvider,
      Provider userManagerProvider, Provider errorHelpersProvider) {
    return new EmpgPMModule_ProvideTruCheckRepositoryFactory(module, applicationProvider, networkUtilsProvider, trucheckApiServiceProvider, preferenceHandlerProvider, userManagerProvider, errorHelpersProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException.
   */
  public static TruCheckRepository provideTruCheckRepository(EmpgPMModule instance,
      Application application, NetworkUtils networkUtils,
      TruCheckApiService trucheckApiService, PreferenceHandler preferenceHandler,
      UserManager userManager, ErrorHelpers errorHelpers) {
    // The module result passes through Preconditions.checkNotNullFromProvides and is then cast to TruCheckRepository.
    return (TruCheckRepository) Preconditions.checkNotNullFromProvides(instance.provideTruCheckRepository(application, networkUtils, trucheckApiService, preferenceHandler, userManager, errorHelpers));
  }
}
