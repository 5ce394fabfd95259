package com.talrinia.login.managers;

import lw.d_2;

/**
 * Stateless factory, so one shared instance is handed out, while get() builds a new manager every
 * call.
 */
public final class GoogleSDKManager_Factory implements d_2 {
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
