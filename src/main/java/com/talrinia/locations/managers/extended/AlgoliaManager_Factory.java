package com.talrinia.locations.managers.extended;

import as.a_2;

import com.talrinia.common.manager.AlgoliaCredentialManager;

import ct.h0_2;

import oq.d_2;

public final class AlgoliaManager_Factory implements d_2 {
  private final a_2 dispatcherIOProvider;

  private final a_2 algoliaCredentialManagerProvider;

  public AlgoliaManager_Factory(a_2 dispatcherIOProvider,
      a_2 algoliaCredentialManagerProvider) {
    this.dispatcherIOProvider = dispatcherIOProvider;
    this.algoliaCredentialManagerProvider = algoliaCredentialManagerProvider;
  }

  @Override
  public AlgoliaManager get() {
    // Each call builds a new AlgoliaManager from whatever the providers currently return.
    return newInstance((h0_2) dispatcherIOProvider.get(), (AlgoliaCredentialManager) algoliaCredentialManagerProvider.get());
  }

  public static AlgoliaManager_Factory create(a_2 dispatcherIOProvider,
      a_2 algoliaCredentialManagerProvider) {
    return new AlgoliaManager_Factory(dispatcherIOProvider, algoliaCredentialManagerProvider);
  }

  /**
   * Builds the manager directly, without going through providers.
   */
  public static AlgoliaManager newInstance(h0_2 ioDispatcher,
      AlgoliaCredentialManager algoliaCredentialManager) {
    return new AlgoliaManager(ioDispatcher, algoliaCredentialManager);
  }
}
