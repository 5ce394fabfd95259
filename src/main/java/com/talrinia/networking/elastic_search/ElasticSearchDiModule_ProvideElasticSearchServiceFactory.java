/*
 * Supplies the ElasticSearchApi from the module's provideElasticSearchService, which takes no
 * dependencies. get() calls the static method with the held module, so each call runs the module
 * method again and rejects a null result.
 */
package com.talrinia.networking.elastic_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElasticSearchDiModule_ProvideElasticSearchServiceFactory implements Factory {
  /**
   * The only state here; the module alone decides how the API is built.
   */
  private final ElasticSearchDiModule module;

  public ElasticSearchDiModule_ProvideElasticSearchServiceFactory(ElasticSearchDiModule module) {
    this.module = module;
  }

  public static ElasticSearchDiModule_ProvideElasticSearchServiceFactory create(
      ElasticSearchDiModule module) {
    return new ElasticSearchDiModule_ProvideElasticSearchServiceFactory(module);
  }

  public static ElasticSearchApi provideElasticSearchService(ElasticSearchDiModule instance) {
    // The result is passed through Preconditions.checkNotNullFromProvides before the cast to ElasticSearchApi.
    return (ElasticSearchApi) Preconditions.checkNotNullFromProvides(instance.provideElasticSearchService());
  }

  @Override
  public ElasticSearchApi get() {
    return provideElasticSearchService(module);
  }
}
