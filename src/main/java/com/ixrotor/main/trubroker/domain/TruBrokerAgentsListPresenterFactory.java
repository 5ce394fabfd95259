package com.ixrotor.main.trubroker.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TruBrokerAgentsListPresenterFactory implements Factory<TruBrokerAgentRankingUseCase> {
  private final gy.a_2 getTruBrokerAgentsUseCaseProvider;

  public TruBrokerAgentsListPresenterFactory(
      gy.a_2 getTruBrokerAgentsUseCaseProvider) {
    this.getTruBrokerAgentsUseCaseProvider = getTruBrokerAgentsUseCaseProvider;
  }

  @Override
  public TruBrokerAgentRankingUseCase get() {
    // A provider bound to another type fails here with ClassCastException.
    return newInstance((TruBrokerRankingFetcher) getTruBrokerAgentsUseCaseProvider.get());
  }

  public static TruBrokerAgentsListPresenterFactory create(
      gy.a_2 getTruBrokerAgentsUseCaseProvider) {
    return new TruBrokerAgentsListPresenterFactory(getTruBrokerAgentsUseCaseProvider);
  }

  public static TruBrokerAgentRankingUseCase newInstance(
      TruBrokerRankingFetcher getTruBrokerAgentsUseCase) {
    return new TruBrokerAgentRankingUseCase(getTruBrokerAgentsUseCase);
  }
}
