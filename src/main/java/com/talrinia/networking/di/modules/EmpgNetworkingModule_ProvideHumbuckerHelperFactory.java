package com.talrinia.networking.di.modules;

import com.talrinia.networking.humbucker.AppCheckProvider;
import com.talrinia.networking.humbucker.BaseJsChallengeProvider;
import com.talrinia.networking.humbucker.HCaptchaProvider;
import com.talrinia.networking.humbucker.HumbuckerHelper;
import com.talrinia.networking.humbucker.IHumbuckerEventLogger;
import com.talrinia.networking.humbucker.UserAuthProvider;

import gy.a_2;

import lw.d_2;
import lw.g_2;

/**
 * Combines four challenge providers and a logger into one HumbuckerHelper. Each get() resolves all
 * five providers, which in turn may build their own dependencies.
 */
public final class EmpgNetworkingModule_ProvideHumbuckerHelperFactory implements d_2 {
  private final EmpgNetworkingModule module;

  private final a_2 appCheckProvider;

  private final a_2 userAuthProvider;

  private final a_2 baseJsChallengeProvider;

  private final a_2 hCaptchaProvider;

  private final a_2 humbuckerEventLoggerProvider;

  public EmpgNetworkingModule_ProvideHumbuckerHelperFactory(EmpgNetworkingModule module,
      a_2 appCheckProvider,
      a_2 userAuthProvider,
      a_2 baseJsChallengeProvider,
      a_2 hCaptchaProvider,
      a_2 humbuckerEventLoggerProvider) {
    this.module = module;
    this.appCheckProvider = appCheckProvider;
    this.userAuthProvider = userAuthProvider;
    this.baseJsChallengeProvider = baseJsChallengeProvider;
    this.hCaptchaProvider = hCaptchaProvider;
    this.humbuckerEventLoggerProvider = humbuckerEventLoggerProvider;
  }

  @Override
  public HumbuckerHelper get() {
    // The five casts follow the constructor order: app check, user auth, JS challenge, hCaptcha,
    // logger. Reordering any constructor or create parameter without matching this line fails only
    // at runtime.
    return provideHumbuckerHelper(module, (AppCheckProvider) appCheckProvider.get(), (UserAuthProvider) userAuthProvider.get(), (BaseJsChallengeProvider) baseJsChallengeProvider.get(), (HCaptchaProvider) hCaptchaProvider.get(), (IHumbuckerEventLogger) humbuckerEventLoggerProvider.get());
  }

  public static EmpgNetworkingModule_ProvideHumbuckerHelperFactory create(
      EmpgNetworkingModule module, a_2 appCheckProvider,
      a_2 userAuthProvider,
      a_2 baseJsChallengeProvider,
      a_2 hCaptchaProvider,
      a_2 humbuckerEventLoggerProvider) {
    return new EmpgNetworkingModule_ProvideHumbuckerHelperFactory(module, appCheckProvider, userAuthProvider, baseJsChallengeProvider, hCaptchaProvider, humbuckerEventLoggerProvider);
  }

  /**
   * The static variant takes resolved instances, so callers must pass them in this same parameter
   * order.
   */
  public static HumbuckerHelper provideHumbuckerHelper(EmpgNetworkingModule instance,
      AppCheckProvider appCheckProvider, UserAuthProvider userAuthProvider,
      BaseJsChallengeProvider baseJsChallengeProvider, HCaptchaProvider hCaptchaProvider,
      IHumbuckerEventLogger humbuckerEventLogger) {
    return (HumbuckerHelper) g_2.e(instance.provideHumbuckerHelper(appCheckProvider, userAuthProvider, baseJsChallengeProvider, hCaptchaProvider, humbuckerEventLogger));
  }
}
