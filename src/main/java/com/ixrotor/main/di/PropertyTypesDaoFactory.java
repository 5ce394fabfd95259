/*
 * Builds a PropertyTypesDao for Dagger: get takes an AppDataBase from the single injected
 * provider, casts it from the raw Provider type, and hands it to providePropertyTypesDao, which
 * delegates to the companion of AppModule.
 */
package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.AppDataBase;
import com.talrinia.common.dao.PropertyTypesDao;

public final class PropertyTypesDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider appDatabaseProvider;

  public PropertyTypesDaoFactory(javax.inject.Provider appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PropertyTypesDao get() {
    return providePropertyTypesDao((AppDataBase) appDatabaseProvider.get());
  }

  public static PropertyTypesDaoFactory create(javax.inject.Provider appDatabaseProvider) {
    return new PropertyTypesDaoFactory(appDatabaseProvider);
  }

  public static PropertyTypesDao providePropertyTypesDao(AppDataBase appDatabase) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // rather than return null.
    return (PropertyTypesDao) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providePropertyTypesDao(appDatabase));
  }
}
