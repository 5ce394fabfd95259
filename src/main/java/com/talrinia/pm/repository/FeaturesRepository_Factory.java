/*
 * Dagger factory for FeaturesRepository: get() builds a new instance on every call and needs no
 * dependencies.
 */
package com.talrinia.pm.repository;

import dagger.internal.Factory;

public final class FeaturesRepository_Factory implements Factory<FeaturesRepository> {
  @Override
  public FeaturesRepository get() {
    return newInstance();
  }

  public static FeaturesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturesRepository newInstance() {
    return new FeaturesRepository();
  }

  /**
   * INSTANCE is created when create() first loads this holder class, and only once per class
   * loader.
   */
  private static final class InstanceHolder {
    private static final FeaturesRepository_Factory INSTANCE = new FeaturesRepository_Factory();
  }
}
