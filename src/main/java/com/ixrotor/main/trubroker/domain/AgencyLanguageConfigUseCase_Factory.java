/*
 * Builds AgencySearchUseCase objects for Dagger from two providers: get() reads the current
 * AgencyRepository and LanguageConfigurationUtils from them and hands both to newInstance, which
 * calls the constructor, so each get() yields a new use case.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgencyLanguageConfigUseCase_Factory implements Factory<AgencySearchUseCase> {
  /**
   * Held as a provider rather than resolved at construction, so no repository is requested until
   * get() runs.
   */
  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  public AgencyLanguageConfigUseCase_Factory(Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
  }

  @Override
  public AgencySearchUseCase get() {
    return newInstance(agencyRepositoryProvider.get(), languageConfigurationUtilsProvider.get());
  }

  public static AgencyLanguageConfigUseCase_Factory create(
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider) {
    return new AgencyLanguageConfigUseCase_Factory(agencyRepositoryProvider, languageConfigurationUtilsProvider);
  }

  /**
   * Static so that code can construct the use case from its two dependencies without going through
   * a provider.
   */
  public static AgencySearchUseCase newInstance(AgencyRepository agencyRepository,
      LanguageConfigurationUtils languageConfigurationUtils) {
    return new AgencySearchUseCase(agencyRepository, languageConfigurationUtils);
  }
}
