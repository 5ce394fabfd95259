/*
 * Builds CurrencyRepository objects from three injected providers. Each get call asks every
 * provider for a value and constructs a new repository, so this factory keeps no instance. create
 * only wraps the providers, while newInstance constructs directly from values already in hand.
 */
package com.talrinia.common.repositories;

import android.app.Application;

import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CurrencyRepository_Factory implements Factory<CurrencyRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<CurrencyUnitsDao> currencyUnitsDaoProvider;

  public CurrencyRepository_Factory(Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<CurrencyUnitsDao> currencyUnitsDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.currencyUnitsDaoProvider = currencyUnitsDaoProvider;
  }

  @Override
  public CurrencyRepository get() {
    // The providers are read in constructor order: application, preference handler, then DAO; the
    // repository's constructor at once runs two DAO lookups.
    return newInstance(applicationProvider.get(), preferenceHandlerProvider.get(), currencyUnitsDaoProvider.get());
  }

  public static CurrencyRepository_Factory create(Provider<Application> applicationProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<CurrencyUnitsDao> currencyUnitsDaoProvider) {
    return new CurrencyRepository_Factory(applicationProvider, preferenceHandlerProvider, currencyUnitsDaoProvider);
  }

  public static CurrencyRepository newInstance(Application application,
      PreferenceHandler preferenceHandler, CurrencyUnitsDao currencyUnitsDao) {
    return new CurrencyRepository(application, preferenceHandler, currencyUnitsDao);
  }
}
