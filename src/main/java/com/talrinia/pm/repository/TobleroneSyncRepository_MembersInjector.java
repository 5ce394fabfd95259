/*
 * Dagger members injector that writes TobleroneSyncRepository's dependency fields after the object
 * has been constructed. The instance method pulls one value from each of its five providers and
 * passes it to the matching static inject method. The factory calls those static methods directly,
 * with the same effect. Each static method assigns one package-private field, which is why this
 * class sits in the repository's package.
 */
package com.talrinia.pm.repository;

import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserRolesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds the providers only. No values are fetched until injectMembers runs, so each injection gets
 * whatever the providers return at that moment.
 */
public final class TobleroneSyncRepository_MembersInjector implements MembersInjector<TobleroneSyncRepository> {
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

  private final Provider<UserRolesDao> userRolesDaoProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public TobleroneSyncRepository_MembersInjector(
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<UserRolesDao> userRolesDaoProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.userRolesDaoProvider = userRolesDaoProvider;
    this.tobleroneServiceProvider = tobleroneServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  public static MembersInjector<TobleroneSyncRepository> create(
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<UserRolesDao> userRolesDaoProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new TobleroneSyncRepository_MembersInjector(propertyTypesDaoProvider, userRolesDaoProvider, tobleroneServiceProvider, networkUtilsProvider, preferenceHandlerProvider);
  }

  /**
   * Overwrites all five fields on the given instance, including any set earlier, in the same order
   * the factory uses.
   */
  @Override
  public void injectMembers(TobleroneSyncRepository instance) {
    injectPropertyTypesDao(instance, propertyTypesDaoProvider.get());
    injectUserRolesDao(instance, userRolesDaoProvider.get());
    injectTobleroneService(instance, tobleroneServiceProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectPreferenceHandler(instance, preferenceHandlerProvider.get());
  }

  /**
   * Assigns the field without a null check, so a null argument leaves the repository's DAO unset.
   */
  public static void injectPropertyTypesDao(TobleroneSyncRepository instance,
      PropertyTypesDao propertyTypesDao) {
    instance.propertyTypesDao = propertyTypesDao;
  }

  public static void injectUserRolesDao(TobleroneSyncRepository instance,
      UserRolesDao userRolesDao) {
    instance.userRolesDao = userRolesDao;
  }

  public static void injectTobleroneService(TobleroneSyncRepository instance,
      TobleroneService tobleroneService) {
    instance.tobleroneService = tobleroneService;
  }

  public static void injectNetworkUtils(TobleroneSyncRepository instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectPreferenceHandler(TobleroneSyncRepository instance,
      PreferenceHandler preferenceHandler) {
    instance.preferenceHandler = preferenceHandler;
  }
}
