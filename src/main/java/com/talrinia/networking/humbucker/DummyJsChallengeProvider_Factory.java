/*
 * Factory for DummyJsChallengeProvider, which needs no dependencies. create returns one shared
 * factory from a lazily loaded holder class, while get builds a new provider on each call.
 */
package com.talrinia.networking.humbucker;

import dagger.internal.Factory;

public final class DummyJsChallengeProvider_Factory implements Factory<DummyJsChallengeProvider> {
  @Override
  public DummyJsChallengeProvider get() {
    return newInstance();
  }

  public static DummyJsChallengeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DummyJsChallengeProvider newInstance() {
    return new DummyJsChallengeProvider();
  }

  private static final class InstanceHolder {
    static final DummyJsChallengeProvider_Factory INSTANCE = new DummyJsChallengeProvider_Factory();
  }
}
