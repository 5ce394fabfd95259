/*
 * Builds SearchAgents objects for Dagger by reading an AgentsRepository and a
 * LanguageConfigurationUtils from two providers on each get() call and passing them to
 * newInstance, which constructs a new instance.
 */
package com.ixrotor.main.trubroker.domain;

import com.talrinia.browselisting.repository.AgentsRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentsLanguageUtilUseCase_Factory implements Factory<SearchAgents> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  /**
   * Supplies the language configuration; like the repository provider, it is queried only from
   * get().
   */
  private final Provider<LanguageConfigurationUtils> languageUtilProvider;

  public AgentsLanguageUtilUseCase_Factory(Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageUtilProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.languageUtilProvider = languageUtilProvider;
  }

  @Override
  public SearchAgents get() {
    return newInstance(agentsRepositoryProvider.get(), languageUtilProvider.get());
  }

  public static AgentsLanguageUtilUseCase_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<LanguageConfigurationUtils> languageUtilProvider) {
    return new AgentsLanguageUtilUseCase_Factory(agentsRepositoryProvider, languageUtilProvider);
  }

  /**
   * Static path to the constructor for callers that already hold both values.
   */
  public static SearchAgents newInstance(AgentsRepository agentsRepository,
      LanguageConfigurationUtils languageUtil) {
    return new SearchAgents(agentsRepository, languageUtil);
  }
}
