/*
 * Builds TruBrokerAgentRankingUseCase objects for Dagger from one provider whose value is cast to
 * TruBrokerRankingFetcher. Every get resolves that provider and constructs a new use case.
 */
package com.ixrotor.main.trubroker.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TruBrokerAgentsListPresenterFactory implements Factory<TruBrokerAgentRankingUseCase> {
  private final javax.inject.Provider getTruBrokerAgentsUseCaseProvider;

  public TruBrokerAgentsListPresenterFactory(
      javax.inject.Provider getTruBrokerAgentsUseCaseProvider) {
    this.getTruBrokerAgentsUseCaseProvider = getTruBrokerAgentsUseCaseProvider;
  }

  @Override
  public TruBrokerAgentRankingUseCase get() {
    return newInstance((TruBrokerRankingFetcher) getTruBrokerAgentsUseCaseProvider.get());
  }

  public static TruBrokerAgentsListPresenterFactory create(
      javax.inject.Provider getTruBrokerAgentsUseCaseProvider) {
    return new TruBrokerAgentsListPresenterFactory(getTruBrokerAgentsUseCaseProvider);
  }

  public static TruBrokerAgentRankingUseCase newInstance(
      TruBrokerRankingFetcher getTruBrokerAgentsUseCase) {
    // Passes the fetcher as is; no check is made for null.
    return new TruBrokerAgentRankingUseCase(getTruBrokerAgentsUseCase);
  }
}
