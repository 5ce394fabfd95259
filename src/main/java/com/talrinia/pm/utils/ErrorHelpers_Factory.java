/*
 * Dagger factory whose get builds a new ErrorHelpers on every call. create always returns one
 * shared factory, built lazily through the holder class.
 */
package com.talrinia.pm.utils;

import dagger.internal.Factory;

public final class ErrorHelpers_Factory implements Factory {
  @Override
  public ErrorHelpers get() {
    return newInstance();
  }

  public static ErrorHelpers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorHelpers newInstance() {
    return new ErrorHelpers();
  }

  private static final class InstanceHolder {
    private static final ErrorHelpers_Factory INSTANCE = new ErrorHelpers_Factory();
  }
}
