package com.ixrotor.main.trubroker.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TruBrokerAgentsPresenterFactory implements Factory<TruBrokerAgentSearch> {
  private final gy.a_2 getTruBrokerAgentsUseCaseProvider;

  public TruBrokerAgentsPresenterFactory(
      gy.a_2 getTruBrokerAgentsUseCaseProvider) {
    this.getTruBrokerAgentsUseCaseProvider = getTruBrokerAgentsUseCaseProvider;
  }

  @Override
  public TruBrokerAgentSearch get() {
    // A provider bound to another type fails here with ClassCastException.
    return newInstance((TruBrokerRankingFetcher) getTruBrokerAgentsUseCaseProvider.get());
  }

  public static TruBrokerAgentsPresenterFactory create(
      gy.a_2 getTruBrokerAgentsUseCaseProvider) {
    return new TruBrokerAgentsPresenterFactory(getTruBrokerAgentsUseCaseProvider);
  }

  public static TruBrokerAgentSearch newInstance(
      TruBrokerRankingFetcher getTruBrokerAgentsUseCase) {
    return new TruBrokerAgentSearch(getTruBrokerAgentsUseCase);
  }
}
