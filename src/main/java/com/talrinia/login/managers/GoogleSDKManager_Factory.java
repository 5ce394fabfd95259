/*
 * Dagger factory for GoogleSDKManager: get() and newInstance() build a new instance on every call,
 * while create() returns one shared factory that the JVM creates on first access to the holder
 * class.
 */
package com.talrinia.login.managers;

import dagger.internal.Factory;

public final class GoogleSDKManager_Factory implements Factory {
  @Override
  public GoogleSDKManager get() {
    return newInstance();
  }

  public static GoogleSDKManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleSDKManager newInstance() {
    return new GoogleSDKManager();
  }

  private static final class InstanceHolder {
    private static final GoogleSDKManager_Factory INSTANCE = new GoogleSDKManager_Factory();
  }
}
