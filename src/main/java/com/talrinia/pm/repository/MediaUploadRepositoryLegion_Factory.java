/*
 * Dagger factory for MediaUploadRepositoryLegion that passes all three dependencies through the
 * constructor, so no field injection follows. get() reads each provider on every call and builds a
 * new repository from those values.
 */
package com.talrinia.pm.repository;

import android.app.Application;

import com.talrinia.common.util.NetworkUtils;
import com.talrinia.pm.network.service.LegionApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaUploadRepositoryLegion_Factory implements Factory<MediaUploadRepositoryLegion> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LegionApiService> legionApiServiceProvider;

  public MediaUploadRepositoryLegion_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<Application> applicationProvider,
      Provider<LegionApiService> legionApiServiceProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.applicationProvider = applicationProvider;
    this.legionApiServiceProvider = legionApiServiceProvider;
  }

  @Override
  public MediaUploadRepositoryLegion get() {
    // The argument order must match newInstance: network utilities first, then the Application,
    // then the Legion API service.
    return newInstance(networkUtilsProvider.get(), applicationProvider.get(), legionApiServiceProvider.get());
  }

  public static MediaUploadRepositoryLegion_Factory create(
      Provider<NetworkUtils> networkUtilsProvider, Provider<Application> applicationProvider,
      Provider<LegionApiService> legionApiServiceProvider) {
    return new MediaUploadRepositoryLegion_Factory(networkUtilsProvider, applicationProvider, legionApiServiceProvider);
  }

  /**
   * Takes ready values instead of providers, so it never calls get() on anything.
   */
  public static MediaUploadRepositoryLegion newInstance(NetworkUtils networkUtils,
      Application application, LegionApiService legionApiService) {
    return new MediaUploadRepositoryLegion(networkUtils, application, legionApiService);
  }
}
