/*
 * Builds ElasticSearchLocationsDataSource objects straight from their constructor, taking the
 * ElasticSearchApi from the single provider on every get().
 */
package com.talrinia.networking.elastic_search;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ElasticSearchLocationsDataSource_Factory implements Factory {
  private final Provider elasticSearchApiProvider;

  public ElasticSearchLocationsDataSource_Factory(
      Provider elasticSearchApiProvider) {
    this.elasticSearchApiProvider = elasticSearchApiProvider;
  }

  public static ElasticSearchLocationsDataSource_Factory create(
      Provider elasticSearchApiProvider) {
    return new ElasticSearchLocationsDataSource_Factory(elasticSearchApiProvider);
  }

  public static ElasticSearchLocationsDataSource newInstance(
      ElasticSearchApi elasticSearchApi) {
    // Callers that already hold an ElasticSearchApi can build the data source here without a
    // provider, and since a new expression never yields null, no null check follows.
    return new ElasticSearchLocationsDataSource(elasticSearchApi);
  }

  @Override
  public ElasticSearchLocationsDataSource get() {
    return newInstance((ElasticSearchApi) elasticSearchApiProvider.get());
  }
}
