/*
 * Supplies LegacyDataRepository instances to Dagger through constructor injection of six
 * dependencies. Two are DAOs for currency units and property types; the rest are an Api7Service, a
 * UserDatabase, a NetworkUtils and a PreferenceHandler. The constructor and create() only keep the
 * providers. get() resolves all six in declaration order and forwards them to newInstance(), which
 * calls the repository constructor with the same order.
 */
package com.ixrotor.main.repositries;

import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api7.Api7Service;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PropertyRepositoryFactory implements Factory<LegacyDataRepository> {
    private final Provider<CurrencyUnitsDao> currencyUnitsDaoProvider;

    private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

    private final Provider<Api7Service> api7ServiceProvider;

    /**
     * Provides the database object itself, alongside the two individual DAOs, so the repository
     * receives both.
     */
    private final Provider<UserDatabase> userDatabaseProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    public PropertyRepositoryFactory(Provider<CurrencyUnitsDao> currencyUnitsDaoProvider,
                                     Provider<PropertyTypesDao> propertyTypesDaoProvider,
                                     Provider<Api7Service> api7ServiceProvider,
                                     Provider<UserDatabase> userDatabaseProvider,
                                     Provider<NetworkUtils> networkUtilsProvider,
                                     Provider<PreferenceHandler> preferenceHandlerProvider) {
        this.currencyUnitsDaoProvider = currencyUnitsDaoProvider;
        this.propertyTypesDaoProvider = propertyTypesDaoProvider;
        this.api7ServiceProvider = api7ServiceProvider;
        this.userDatabaseProvider = userDatabaseProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
    }

    public static PropertyRepositoryFactory create(
            Provider<CurrencyUnitsDao> currencyUnitsDaoProvider,
            Provider<PropertyTypesDao> propertyTypesDaoProvider,
            Provider<Api7Service> api7ServiceProvider,
            Provider<UserDatabase> userDatabaseProvider,
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<PreferenceHandler> preferenceHandlerProvider) {
        return new PropertyRepositoryFactory(currencyUnitsDaoProvider, propertyTypesDaoProvider, api7ServiceProvider, userDatabaseProvider, networkUtilsProvider, preferenceHandlerProvider);
    }

    /**
     * The parameter order here must stay aligned with the repository constructor; several
     * parameters are distinct types, so a mismatch shows up as a compile error rather than a
     * silent swap.
     */
    public static LegacyDataRepository newInstance(CurrencyUnitsDao currencyUnitsDao, PropertyTypesDao propertyTypesDao, Api7Service api7Service, UserDatabase userDatabase, NetworkUtils networkUtils, PreferenceHandler preferenceHandler) {
        return new LegacyDataRepository(currencyUnitsDao, propertyTypesDao, api7Service, userDatabase, networkUtils, preferenceHandler);
    }

    @Override
    public LegacyDataRepository get() {
        // Each call resolves every provider afresh and creates a new repository; none of the six
        // values is cached in this factory.
        return newInstance(currencyUnitsDaoProvider.get(), propertyTypesDaoProvider.get(), api7ServiceProvider.get(), userDatabaseProvider.get(), networkUtilsProvider.get(), preferenceHandlerProvider.get());
    }
}
