/*
 * Supplies an IPmContract by pulling the Application, a PreferenceHandler and a
 * UserFeedbackRepository from their providers and handing all three to the provider module's
 * companion method. The static create and providePmContract entry points let callers build the
 * factory, or call the module directly with values already in hand.
 */
package com.ixrotor.main.di.modules;

import android.app.Application;

import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.pm.contractor.IPmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PmContractProviderFactory implements Factory<IPmContract> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<UserFeedbackRepository> generalRepositoryProvider;

  public PmContractProviderFactory(Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public IPmContract get() {
    // Dependencies are fetched fresh on every get(), in argument order, and nothing is cached
    // here, so each call reaches the module again.
    return providePmContract(applicationProvider.get(), preferenceHandlerProvider.get(), generalRepositoryProvider.get());
  }

  public static PmContractProviderFactory create(Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider) {
    return new PmContractProviderFactory(applicationProvider, preferenceHandlerProvider, generalRepositoryProvider);
  }

  public static IPmContract providePmContract(Application application,
      PreferenceHandler preferenceHandler, UserFeedbackRepository generalRepository) {
    // A null from the module fails fast with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(ProviderModule.Companion.providePmContract(application, preferenceHandler, generalRepository));
  }
}
