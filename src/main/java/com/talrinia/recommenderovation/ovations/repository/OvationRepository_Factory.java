/*
 * Builds OvationRepository instances for Dagger. It keeps one Provider per repository dependency
 * and, on each get(), asks every provider for a value and passes the seven values to newInstance
 * in constructor order. create is a static shortcut for the constructor. newInstance builds a
 * repository from dependencies the caller has already resolved, without any provider. Providers
 * are only stored at construction, and none is called until get() runs.
 */
package com.talrinia.recommenderovation.ovations.repository;

import com.talrinia.common.UserManager;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.recommenderovation.ovations.api.OvationAPIService;
import com.talrinia.recommenderovation.ovations.api.OvationLeadsAPIService;
import com.talrinia.recommenderovation.ovations.dao.OvationEmailMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationSyncDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OvationRepository_Factory implements Factory<OvationRepository> {
  /**
   * Final fields set once in the constructor. get() calls them in declaration order, so any
   * provider with side effects runs in that order.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OvationAPIService> ovationAPIServiceProvider;

  private final Provider<OvationMetricDao> ovationMetricDaoProvider;

  private final Provider<OvationEmailMetricDao> ovationEmailMetricDaoProvider;

  private final Provider<OvationLeadsAPIService> ovationLeadsAPIServiceProvider;

  private final Provider<OvationSyncDao> ovationSyncDaoProvider;

  public OvationRepository_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OvationAPIService> ovationAPIServiceProvider,
      Provider<OvationMetricDao> ovationMetricDaoProvider,
      Provider<OvationEmailMetricDao> ovationEmailMetricDaoProvider,
      Provider<OvationLeadsAPIService> ovationLeadsAPIServiceProvider,
      Provider<OvationSyncDao> ovationSyncDaoProvider) {
    this.userManagerProvider = userManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.ovationAPIServiceProvider = ovationAPIServiceProvider;
    this.ovationMetricDaoProvider = ovationMetricDaoProvider;
    this.ovationEmailMetricDaoProvider = ovationEmailMetricDaoProvider;
    this.ovationLeadsAPIServiceProvider = ovationLeadsAPIServiceProvider;
    this.ovationSyncDaoProvider = ovationSyncDaoProvider;
  }

  @Override
  public OvationRepository get() {
    // Nothing is cached here: each call resolves all seven providers and returns a new
    // OvationRepository. Reusing one instance would have to happen outside this class.
    return newInstance(userManagerProvider.get(), networkUtilsProvider.get(), ovationAPIServiceProvider.get(), ovationMetricDaoProvider.get(), ovationEmailMetricDaoProvider.get(), ovationLeadsAPIServiceProvider.get(), ovationSyncDaoProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seven providers in the same order.
   */
  public static OvationRepository_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OvationAPIService> ovationAPIServiceProvider,
      Provider<OvationMetricDao> ovationMetricDaoProvider,
      Provider<OvationEmailMetricDao> ovationEmailMetricDaoProvider,
      Provider<OvationLeadsAPIService> ovationLeadsAPIServiceProvider,
      Provider<OvationSyncDao> ovationSyncDaoProvider) {
    return new OvationRepository_Factory(userManagerProvider, networkUtilsProvider, ovationAPIServiceProvider, ovationMetricDaoProvider, ovationEmailMetricDaoProvider, ovationLeadsAPIServiceProvider, ovationSyncDaoProvider);
  }

  /**
   * The argument order mirrors the OvationRepository constructor. The providers are bypassed, so
   * callers pass ready objects directly.
   */
  public static OvationRepository newInstance(UserManager userManager,
      NetworkUtils networkUtils, OvationAPIService ovationAPIService,
      OvationMetricDao ovationMetricDao, OvationEmailMetricDao ovationEmailMetricDao,
      OvationLeadsAPIService ovationLeadsAPIService, OvationSyncDao ovationSyncDao) {
    return new OvationRepository(userManager, networkUtils, ovationAPIService, ovationMetricDao, ovationEmailMetricDao, ovationLeadsAPIService, ovationSyncDao);
  }
}
