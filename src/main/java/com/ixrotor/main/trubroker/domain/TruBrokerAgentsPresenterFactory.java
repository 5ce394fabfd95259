/*
 * Builds TruBrokerAgentSearch objects for Dagger from one provider whose value is cast to
 * TruBrokerRankingFetcher. Every get resolves that provider and constructs a new search object.
 */
package com.ixrotor.main.trubroker.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TruBrokerAgentsPresenterFactory implements Factory<TruBrokerAgentSearch> {
  private final javax.inject.Provider getTruBrokerAgentsUseCaseProvider;

  public TruBrokerAgentsPresenterFactory(
      javax.inject.Provider getTruBrokerAgentsUseCaseProvider) {
    this.getTruBrokerAgentsUseCaseProvider = getTruBrokerAgentsUseCaseProvider;
  }

  @Override
  public TruBrokerAgentSearch get() {
    // A provider that returns any other type fails here with ClassCastException.
    return newInstance((TruBrokerRankingFetcher) getTruBrokerAgentsUseCaseProvider.get());
  }

  public static TruBrokerAgentsPresenterFactory create(
      javax.inject.Provider getTruBrokerAgentsUseCaseProvider) {
    return new TruBrokerAgentsPresenterFactory(getTruBrokerAgentsUseCaseProvider);
  }

  public static TruBrokerAgentSearch newInstance(
      TruBrokerRankingFetcher getTruBrokerAgentsUseCase) {
    return new TruBrokerAgentSearch(getTruBrokerAgentsUseCase);
  }
}
