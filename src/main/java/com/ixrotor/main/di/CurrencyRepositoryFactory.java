/*
 * Supplies CurrencyRepository objects to Dagger. get() fetches an Application, a PreferenceHandler
 * and a CurrencyUnitsDao from three providers and passes them to the static helper, which
 * delegates to AppModule.Companion.getCurrencyUtils.
 */
package com.ixrotor.main.di;

import android.app.Application;

import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.CurrencyRepository;

public final class CurrencyRepositoryFactory implements dagger.internal.Factory<CurrencyRepository> {
    private final javax.inject.Provider applicationProvider;
    private final javax.inject.Provider currencyUnitsDaoProvider;
    private final javax.inject.Provider preferenceHandlerProvider;

    /**
     * The argument order is application, preference handler, then DAO, which is not the order the
     * fields are declared in. Callers of create must follow this order, because get() casts each
     * provider's result to the type its slot expects.
     */
    public CurrencyRepositoryFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.applicationProvider = provider;
        this.preferenceHandlerProvider = provider2;
        this.currencyUnitsDaoProvider = provider3;
    }

    public static CurrencyRepositoryFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new CurrencyRepositoryFactory(provider, provider2, provider3);
    }

    public static CurrencyRepository getCurrencyUtils(Application application, PreferenceHandler preferenceHandler, CurrencyUnitsDao currencyUnitsDao) {
        // The module result is passed through dagger.internal.Preconditions.e before being returned.
        return (CurrencyRepository) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.getCurrencyUtils(application, preferenceHandler, currencyUnitsDao));
    }

    /**
     * No instance is kept, so each call fetches all three dependencies and invokes the module
     * method again.
     */
    @Override // javax.inject.Provider
    public CurrencyRepository get() {
        return getCurrencyUtils((Application) this.applicationProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get(), (CurrencyUnitsDao) this.currencyUnitsDaoProvider.get());
    }
}
