/*
 * Dependency-injection factory for PendingSeenStoriesLocalDataSource. It keeps a Context provider,
 * and on each get() it fetches a Context and builds a new data source through newInstance.
 * create() only wraps a provider, while newInstance() builds one directly from a given Context.
 */
package com.talrinia.browselisting.trubrokerstories.data;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PendingSeenStoriesLocalDataSource_Factory implements Factory<PendingSeenStoriesLocalDataSource> {
  private final Provider<Context> contextProvider;

  public PendingSeenStoriesLocalDataSource_Factory(Provider<Context> provider) {
    this.contextProvider = provider;
  }

  public static PendingSeenStoriesLocalDataSource_Factory create(Provider<Context> provider) {
    return new PendingSeenStoriesLocalDataSource_Factory(provider);
  }

  public static PendingSeenStoriesLocalDataSource newInstance(Context context) {
    return new PendingSeenStoriesLocalDataSource(context);
  }

  @Override // javax.inject.Provider
  public PendingSeenStoriesLocalDataSource get() {
    return newInstance(this.contextProvider.get());
  }
}
