/*
 * Dagger factory for AlgoliaManager. It holds providers for the IO dispatcher and the credential
 * manager. Each get() call pulls one value from each provider and builds a new manager, with no
 * caching.
 */
package com.talrinia.locations.managers.extended;

import javax.inject.Provider;

import com.talrinia.common.manager.AlgoliaCredentialManager;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AlgoliaManager_Factory implements Factory {
  private final Provider dispatcherIOProvider;

  private final Provider algoliaCredentialManagerProvider;

  public AlgoliaManager_Factory(Provider dispatcherIOProvider,
      Provider algoliaCredentialManagerProvider) {
    this.dispatcherIOProvider = dispatcherIOProvider;
    this.algoliaCredentialManagerProvider = algoliaCredentialManagerProvider;
  }

  @Override
  public AlgoliaManager get() {
    // The providers are raw types, so their values are cast; a provider bound to the wrong type
    // fails here with a ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherIOProvider.get(), (AlgoliaCredentialManager) algoliaCredentialManagerProvider.get());
  }

  public static AlgoliaManager_Factory create(Provider dispatcherIOProvider,
      Provider algoliaCredentialManagerProvider) {
    return new AlgoliaManager_Factory(dispatcherIOProvider, algoliaCredentialManagerProvider);
  }

  /**
   * Builds a manager straight from the given dependencies, without going through providers.
   */
  public static AlgoliaManager newInstance(CoroutineDispatcher ioDispatcher,
      AlgoliaCredentialManager algoliaCredentialManager) {
    return new AlgoliaManager(ioDispatcher, algoliaCredentialManager);
  }
}
