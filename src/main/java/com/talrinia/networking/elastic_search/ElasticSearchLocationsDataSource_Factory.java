package com.talrinia.networking.elastic_search;

import gy.a_2;

import lw.d_2;

/**
 * Builds the locations data source from the Elastic Search API alone.
 */
public final class ElasticSearchLocationsDataSource_Factory implements d_2 {
  private final a_2 elasticSearchApiProvider;

  public ElasticSearchLocationsDataSource_Factory(
      a_2 elasticSearchApiProvider) {
    this.elasticSearchApiProvider = elasticSearchApiProvider;
  }

  public static ElasticSearchLocationsDataSource_Factory create(
      a_2 elasticSearchApiProvider) {
    return new ElasticSearchLocationsDataSource_Factory(elasticSearchApiProvider);
  }

  public static ElasticSearchLocationsDataSource newInstance(
      ElasticSearchApi elasticSearchApi) {
    return new ElasticSearchLocationsDataSource(elasticSearchApi);
  }

  @Override
  public ElasticSearchLocationsDataSource get() {
    // A new data source is created on every get().
    return newInstance((ElasticSearchApi) elasticSearchApiProvider.get());
  }
}
