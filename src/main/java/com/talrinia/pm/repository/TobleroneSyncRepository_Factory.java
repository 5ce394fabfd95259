/*
 * Dagger factory that creates TobleroneSyncRepository with its no-argument constructor and then
 * fills its five dependency fields through the static methods of
 * TobleroneSyncRepository_MembersInjector. A provider is held for each dependency, and every get
 * call asks each provider for a value again, so scoping is left to the providers themselves.
 */
package com.talrinia.pm.repository;

import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserRolesDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TobleroneSyncRepository_Factory implements Factory<TobleroneSyncRepository> {
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

  private final Provider<UserRolesDao> userRolesDaoProvider;

  private final Provider<TobleroneService> tobleroneServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public TobleroneSyncRepository_Factory(Provider<PropertyTypesDao> propertyTypesDaoProvider,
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

  /**
   * Returns a new repository on every call. The providers are queried in field order: property
   * types, user roles, service, network utilities, preferences.
   */
  @Override
  public TobleroneSyncRepository get() {
    TobleroneSyncRepository instance = newInstance();
    TobleroneSyncRepository_MembersInjector.injectPropertyTypesDao(instance, propertyTypesDaoProvider.get());
    TobleroneSyncRepository_MembersInjector.injectUserRolesDao(instance, userRolesDaoProvider.get());
    TobleroneSyncRepository_MembersInjector.injectTobleroneService(instance, tobleroneServiceProvider.get());
    TobleroneSyncRepository_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    TobleroneSyncRepository_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point used by the component to wire the providers, equivalent to calling the
   * constructor directly.
   */
  public static TobleroneSyncRepository_Factory create(
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<UserRolesDao> userRolesDaoProvider,
      Provider<TobleroneService> tobleroneServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new TobleroneSyncRepository_Factory(propertyTypesDaoProvider, userRolesDaoProvider, tobleroneServiceProvider, networkUtilsProvider, preferenceHandlerProvider);
  }

  /**
   * Returns a repository with all dependency fields still null. Callers must inject the members
   * before using any method that touches them.
   */
  public static TobleroneSyncRepository newInstance() {
    return new TobleroneSyncRepository();
  }
}
