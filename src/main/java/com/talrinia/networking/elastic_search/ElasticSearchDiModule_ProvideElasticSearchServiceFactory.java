package com.talrinia.networking.elastic_search;

import lw.d_2;
import lw.g_2;

/**
 * The module method takes no arguments, so this factory holds only the module.
 */
public final class ElasticSearchDiModule_ProvideElasticSearchServiceFactory implements d_2 {
  private final ElasticSearchDiModule module;

  public ElasticSearchDiModule_ProvideElasticSearchServiceFactory(ElasticSearchDiModule module) {
    this.module = module;
  }

  public static ElasticSearchDiModule_ProvideElasticSearchServiceFactory create(
      ElasticSearchDiModule module) {
    return new ElasticSearchDiModule_ProvideElasticSearchServiceFactory(module);
  }

  public static ElasticSearchApi provideElasticSearchService(ElasticSearchDiModule instance) {
    // The result is passed through g_2.e before the cast to ElasticSearchApi.
    return (ElasticSearchApi) g_2.e(instance.provideElasticSearchService());
  }

  @Override
  public ElasticSearchApi get() {
    return provideElasticSearchService(module);
  }
}
