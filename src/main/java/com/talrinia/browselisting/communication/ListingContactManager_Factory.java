/*
 * Supplies ListingContactManager to Dagger: create returns one shared factory, held lazily by
 * InstanceHolder, while get and newInstance build a new, unscoped manager on every call.
 */
package com.talrinia.browselisting.communication;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ListingContactManager_Factory implements Factory<ListingContactManager> {
  public static ListingContactManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingContactManager newInstance() {
    return new ListingContactManager();
  }

  @Override
  public ListingContactManager get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ListingContactManager_Factory INSTANCE = new ListingContactManager_Factory();
  }
}
