/*
 * Builds ElasticSearchAdsDataSource objects by calling their constructor directly, with no module
 * involved. On each get() the three providers are read in this order: API, property-types DAO,
 * preference handler. Their values go through newInstance to the constructor, so every get()
 * returns a new data source built from whatever the providers currently yield.
 */
package com.talrinia.networking.elastic_search;

import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.preference.PreferenceHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ElasticSearchAdsDataSource_Factory implements Factory {
  private final Provider elasticSearchApiProvider;

  private final Provider propertyTypesDaoProvider;

  /**
   * Supplies the PreferenceHandler that becomes the constructor's third argument.
   */
  private final Provider userPreferenceHandlerProvider;

  public ElasticSearchAdsDataSource_Factory(Provider elasticSearchApiProvider,
      Provider propertyTypesDaoProvider,
      Provider userPreferenceHandlerProvider) {
    this.elasticSearchApiProvider = elasticSearchApiProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.userPreferenceHandlerProvider = userPreferenceHandlerProvider;
  }

  public static ElasticSearchAdsDataSource_Factory create(
      Provider elasticSearchApiProvider,
      Provider propertyTypesDaoProvider,
      Provider userPreferenceHandlerProvider) {
    return new ElasticSearchAdsDataSource_Factory(elasticSearchApiProvider, propertyTypesDaoProvider, userPreferenceHandlerProvider);
  }

  /**
   * Unlike the module factories, this result is not passed through Preconditions.checkNotNullFromProvides, and the arguments go
   * straight to the constructor.
   */
  public static ElasticSearchAdsDataSource newInstance(ElasticSearchApi elasticSearchApi,
      PropertyTypesDao propertyTypesDao, PreferenceHandler userPreferenceHandler) {
    return new ElasticSearchAdsDataSource(elasticSearchApi, propertyTypesDao, userPreferenceHandler);
  }

  @Override
  public ElasticSearchAdsDataSource get() {
    // A provider value of the wrong type fails at its cast before the constructor runs.
    return newInstance((ElasticSearchApi) elasticSearchApiProvider.get(), (PropertyTypesDao) propertyTypesDaoProvider.get(), (PreferenceHandler) userPreferenceHandlerProvider.get());
  }
}
