/*
 * Dagger factory for FacebookManager: get() and newInstance() build a new instance on every call,
 * while create() returns one shared factory that the JVM creates on first access to the holder
 * class.
 */
package com.talrinia.login.managers;

import dagger.internal.Factory;

public final class FacebookManager_Factory implements Factory {
  @Override
  public FacebookManager get() {
    return newInstance();
  }

  public static FacebookManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacebookManager newInstance() {
    return new FacebookManager();
  }

  private static final class InstanceHolder {
    private static final FacebookManager_Factory INSTANCE = new FacebookManager_Factory();
  }
}
