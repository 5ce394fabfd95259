package com.talrinia.networking.elastic_search;

import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;

import gy.a_2;

import lw.d_2;

/**
 * Constructs ElasticSearchAdsDataSource directly with no module method involved, so its
 * constructor signature must match newInstance.
 */
public final class ElasticSearchAdsDataSource_Factory implements d_2 {
  private final a_2 elasticSearchApiProvider;

  private final a_2 propertyTypesDaoProvider;

  private final a_2 userPreferenceHandlerProvider;

  public ElasticSearchAdsDataSource_Factory(a_2 elasticSearchApiProvider,
      a_2 propertyTypesDaoProvider,
      a_2 userPreferenceHandlerProvider) {
    this.elasticSearchApiProvider = elasticSearchApiProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.userPreferenceHandlerProvider = userPreferenceHandlerProvider;
  }

  public static ElasticSearchAdsDataSource_Factory create(
      a_2 elasticSearchApiProvider,
      a_2 propertyTypesDaoProvider,
      a_2 userPreferenceHandlerProvider) {
    return new ElasticSearchAdsDataSource_Factory(elasticSearchApiProvider, propertyTypesDaoProvider, userPreferenceHandlerProvider);
  }

  /**
   * Unlike the module factories, this result is not passed through g_2.e, and the arguments go
   * straight to the constructor.
   */
  public static ElasticSearchAdsDataSource newInstance(ElasticSearchApi elasticSearchApi,
      PropertyTypesDao propertyTypesDao, PreferenceHandler userPreferenceHandler) {
    return new ElasticSearchAdsDataSource(elasticSearchApi, propertyTypesDao, userPreferenceHandler);
  }

  @Override
  public ElasticSearchAdsDataSource get() {
    // Every call creates a new data source; each of the three dependencies is fetched again from
    // its provider.
    return newInstance((ElasticSearchApi) elasticSearchApiProvider.get(), (PropertyTypesDao) propertyTypesDaoProvider.get(), (PreferenceHandler) userPreferenceHandlerProvider.get());
  }
}
