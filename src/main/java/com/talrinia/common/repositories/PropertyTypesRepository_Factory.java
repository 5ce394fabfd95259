/*
 * Supplies PropertyTypesRepository instances that need no dependencies; create returns one shared
 * factory held in a nested holder class and created on first use, while each get builds a new
 * repository.
 */
package com.talrinia.common.repositories;

import dagger.internal.Factory;

public final class PropertyTypesRepository_Factory implements Factory<PropertyTypesRepository> {
  @Override
  public PropertyTypesRepository get() {
    return newInstance();
  }

  public static PropertyTypesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PropertyTypesRepository newInstance() {
    return new PropertyTypesRepository();
  }

  private static final class InstanceHolder {
    private static final PropertyTypesRepository_Factory INSTANCE = new PropertyTypesRepository_Factory();
  }
}
