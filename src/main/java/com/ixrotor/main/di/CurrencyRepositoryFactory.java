package com.ixrotor.main.di;

import android.app.Application;

import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.CurrencyRepository;

public final class CurrencyRepositoryFactory implements lw.Factory<CurrencyRepository> {
    private final gy.Provider applicationProvider;
    private final gy.Provider currencyUnitsDaoProvider;
    private final gy.Provider preferenceHandlerProvider;

    /**
     * Argument order is application, preference handler, currency units DAO; create() forwards in
     * the same order, so callers must pass providers in exactly that sequence or the casts in
     * get() fail.
     */
    public CurrencyRepositoryFactory(gy.Provider provider, gy.Provider provider2, gy.Provider provider3) {
        this.applicationProvider = provider;
        this.preferenceHandlerProvider = provider2;
        this.currencyUnitsDaoProvider = provider3;
    }

    public static CurrencyRepositoryFactory create(gy.Provider provider, gy.Provider provider2, gy.Provider provider3) {
        return new CurrencyRepositoryFactory(provider, provider2, provider3);
    }

    public static CurrencyRepository getCurrencyUtils(Application application, PreferenceHandler preferenceHandler, CurrencyUnitsDao currencyUnitsDao) {
        // The module result is passed through lw.Preconditions.e before being returned.
        return (CurrencyRepository) lw.Preconditions.e(AppModule.Companion.getCurrencyUtils(application, preferenceHandler, currencyUnitsDao));
    }

    @Override // gy.Provider
    public CurrencyRepository get() {
        // Each call fetches all three dependencies anew from their providers, so whether instances
        // are shared depends on those providers.
        return getCurrencyUtils((Application) this.applicationProvider.get(), (PreferenceHandler) this.preferenceHandlerProvider.get(), (CurrencyUnitsDao) this.currencyUnitsDaoProvider.get());
    }
}
