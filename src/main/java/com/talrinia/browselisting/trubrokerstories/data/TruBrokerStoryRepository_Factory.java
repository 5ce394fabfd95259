/*
 * Dependency-injection factory that assembles a TruBrokerStoryRepository from five providers:
 * network utilities, the stories response deserializer, the stories API service, the pending-seen
 * local data source and the seen-story DAO. get() pulls one value from each provider and passes
 * them to newInstance, which calls the repository constructor. create() only wraps the providers.
 */
package com.talrinia.browselisting.trubrokerstories.data;

import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TruBrokerStoryRepository_Factory implements Factory<TruBrokerStoryRepository> {
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<PendingSeenStoriesLocalDataSource> pendingSeenStoriesLocalDataSourceProvider;
  private final Provider<SeenStoryDao> seenStoryDaoProvider;
  private final Provider<TruBrokerStoriesResponseDeserializer> truBrokerStoriesResponseDeserializerProvider;
  private final Provider<TruBrokerStoryApiService> truBrokerStoryApiServiceProvider;

  /**
   * Parameter order (network, deserializer, API, pending source, DAO) differs from the field
   * declaration order; since each provider is typed, the compiler rejects a mismatched order.
   */
  public TruBrokerStoryRepository_Factory(Provider<NetworkUtils> provider, Provider<TruBrokerStoriesResponseDeserializer> provider2, Provider<TruBrokerStoryApiService> provider3, Provider<PendingSeenStoriesLocalDataSource> provider4, Provider<SeenStoryDao> provider5) {
    this.networkUtilsProvider = provider;
    this.truBrokerStoriesResponseDeserializerProvider = provider2;
    this.truBrokerStoryApiServiceProvider = provider3;
    this.pendingSeenStoriesLocalDataSourceProvider = provider4;
    this.seenStoryDaoProvider = provider5;
  }

  public static TruBrokerStoryRepository_Factory create(Provider<NetworkUtils> provider, Provider<TruBrokerStoriesResponseDeserializer> provider2, Provider<TruBrokerStoryApiService> provider3, Provider<PendingSeenStoriesLocalDataSource> provider4, Provider<SeenStoryDao> provider5) {
    return new TruBrokerStoryRepository_Factory(provider, provider2, provider3, provider4, provider5);
  }

  /**
   * Argument order must match the repository constructor; get() also routes through here, so this
   * is where the constructor call is made.
   */
  public static TruBrokerStoryRepository newInstance(NetworkUtils networkUtils, TruBrokerStoriesResponseDeserializer truBrokerStoriesResponseDeserializer, TruBrokerStoryApiService truBrokerStoryApiService, PendingSeenStoriesLocalDataSource pendingSeenStoriesLocalDataSource, SeenStoryDao seenStoryDao) {
    return new TruBrokerStoryRepository(networkUtils, truBrokerStoriesResponseDeserializer, truBrokerStoryApiService, pendingSeenStoriesLocalDataSource, seenStoryDao);
  }

  @Override // javax.inject.Provider
  public TruBrokerStoryRepository get() {
    // Each provider is asked once per get(), and the repository is constructed anew each time.
    return newInstance(this.networkUtilsProvider.get(), this.truBrokerStoriesResponseDeserializerProvider.get(), this.truBrokerStoryApiServiceProvider.get(), this.pendingSeenStoriesLocalDataSourceProvider.get(), this.seenStoryDaoProvider.get());
  }
}
