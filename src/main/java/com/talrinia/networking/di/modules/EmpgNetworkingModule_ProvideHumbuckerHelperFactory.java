/*
 * Supplies a HumbuckerHelper from EmpgNetworkingModule.provideHumbuckerHelper, which combines an
 * AppCheckProvider, a UserAuthProvider, a BaseJsChallengeProvider, an HCaptchaProvider and an
 * IHumbuckerEventLogger. Each get() resolves all five providers in that order, casts the results
 * and passes them to the static provideHumbuckerHelper, which rejects a null result. When those
 * providers are the AppCheckProvider, JsChallengeProvider and HCaptchaProvider factories in this
 * package, one get() here also runs their module methods.
 */
package com.talrinia.networking.di.modules;

import com.talrinia.networking.humbucker.AppCheckProvider;
import com.talrinia.networking.humbucker.BaseJsChallengeProvider;
import com.talrinia.networking.humbucker.HCaptchaProvider;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;
import com.talrinia.networking.humbucker.UserAuthProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmpgNetworkingModule_ProvideHumbuckerHelperFactory implements Factory {
  private final EmpgNetworkingModule module;

  private final Provider appCheckProvider;

  private final Provider userAuthProvider;

  private final Provider baseJsChallengeProvider;

  private final Provider hCaptchaProvider;

  private final Provider humbuckerEventLoggerProvider;

  /**
   * All five parameters are raw Providers, so the compiler does not check that this order matches
   * create and get(). A swap fails only as a ClassCastException in get().
   */
  public EmpgNetworkingModule_ProvideHumbuckerHelperFactory(EmpgNetworkingModule module,
      Provider appCheckProvider,
      Provider userAuthProvider,
      Provider baseJsChallengeProvider,
      Provider hCaptchaProvider,
      Provider humbuckerEventLoggerProvider) {
    this.module = module;
    this.appCheckProvider = appCheckProvider;
    this.userAuthProvider = userAuthProvider;
    this.baseJsChallengeProvider = baseJsChallengeProvider;
    this.hCaptchaProvider = hCaptchaProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
  }

  @Override
  public HumbuckerHelper get() {
    // Resolution follows argument order left to right, so if the AppCheckProvider provider throws,
    // the remaining four are never consulted.
    return provideHumbuckerHelper(module, (AppCheckProvider) appCheckProvider.get(), (UserAuthProvider) userAuthProvider.get(), (BaseJsChallengeProvider) baseJsChallengeProvider.get(), (HCaptchaProvider) hCaptchaProvider.get(), (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get());
  }

  public static EmpgNetworkingModule_ProvideHumbuckerHelperFactory create(
      EmpgNetworkingModule module, Provider appCheckProvider,
      Provider userAuthProvider,
      Provider baseJsChallengeProvider,
      Provider hCaptchaProvider,
      Provider humbuckerEventLoggerProvider) {
    return new EmpgNetworkingModule_ProvideHumbuckerHelperFactory(module, appCheckProvider, userAuthProvider, baseJsChallengeProvider, hCaptchaProvider, humbuckerEventLoggerProvider);
  }

  public static HumbuckerHelper provideHumbuckerHelper(EmpgNetworkingModule instance,
      AppCheckProvider appCheckProvider, UserAuthProvider userAuthProvider,
      BaseJsChallengeProvider baseJsChallengeProvider, HCaptchaProvider hCaptchaProvider,
      IHumbuckerEventLogger humbuckerEventLogger) {
    return (HumbuckerHelper) Preconditions.checkNotNullFromProvides(instance.provideHumbuckerHelper(appCheckProvider, userAuthProvider, baseJsChallengeProvider, hCaptchaProvider, humbuckerEventLogger));
  }
}
