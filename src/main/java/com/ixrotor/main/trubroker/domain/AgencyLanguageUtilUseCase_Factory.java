/*
 * Builds SearchAgenciesUseCase objects for Dagger: each get() call reads an AgencyRepository and a
 * LanguageConfigurationUtils from the stored providers and passes them, in that order, to
 * newInstance, which constructs a new use case.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgencyLanguageUtilUseCase_Factory implements Factory<SearchAgenciesUseCase> {
  private final Provider<AgencyRepository> agencyRepositoryProvider;

  /**
   * Resolved only inside get() and never in the constructor, so building the factory touches
   * neither dependency.
   */
  private final Provider<LanguageConfigurationUtils> languageUtilProvider;

  public AgencyLanguageUtilUseCase_Factory(Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageUtilProvider) {
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.languageUtilProvider = languageUtilProvider;
  }

  @Override
  public SearchAgenciesUseCase get() {
    return newInstance(agencyRepositoryProvider.get(), languageUtilProvider.get());
  }

  /**
   * Same effect as the constructor: it keeps both providers without calling them.
   */
  public static AgencyLanguageUtilUseCase_Factory create(
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageUtilProvider) {
    return new AgencyLanguageUtilUseCase_Factory(agencyRepositoryProvider, languageUtilProvider);
  }

  public static SearchAgenciesUseCase newInstance(AgencyRepository agencyRepository,
      LanguageConfigurationUtils languageUtil) {
    return new SearchAgenciesUseCase(agencyRepository, languageUtil);
  }
}
