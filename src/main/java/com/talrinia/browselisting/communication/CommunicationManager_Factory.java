/*
 * Dagger factory for CommunicationManager: create returns one shared factory from a lazily
 * initialised holder, while every get builds a new manager.
 */
package com.talrinia.browselisting.communication;

import dagger.internal.Factory;

public final class CommunicationManager_Factory implements Factory<CommunicationManager> {

  @Override
  public CommunicationManager get() {
    return newInstance();
  }

  public static CommunicationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommunicationManager newInstance() {
    return new CommunicationManager();
  }

  private static final class InstanceHolder {
    private static final CommunicationManager_Factory INSTANCE = new CommunicationManager_Factory();
  }
}
