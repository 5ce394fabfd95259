package com.ixrotor.main.di;

import com.ixrotor.main.di.modules.AppDataBase;
import com.talrinia.common.dao.PropertyTypesDao;

public final class PropertyTypesDaoFactory implements lw.d_2 {
  private final gy.a_2 appDatabaseProvider;

  public PropertyTypesDaoFactory(gy.a_2 appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PropertyTypesDao get() {
    return providePropertyTypesDao((AppDataBase) appDatabaseProvider.get());
  }

  public static PropertyTypesDaoFactory create(gy.a_2 appDatabaseProvider) {
    return new PropertyTypesDaoFactory(appDatabaseProvider);
  }

  public static PropertyTypesDao providePropertyTypesDao(AppDataBase appDatabase) {
    return (PropertyTypesDao) lw.g_2.e(AppModule.Companion.providePropertyTypesDao(appDatabase));
  }
}
