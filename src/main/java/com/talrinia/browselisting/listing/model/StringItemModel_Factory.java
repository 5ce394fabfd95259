/*
 * Supplies StringItemModel objects through Dagger's Factory interface: get calls newInstance,
 * which builds a new model on every call, while create always returns one shared factory held in a
 * nested class.
 */
package com.talrinia.browselisting.listing.model;

import dagger.internal.Factory;

public final class StringItemModel_Factory implements Factory {
  @Override
  public StringItemModel get() {
    return newInstance();
  }

  public static StringItemModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StringItemModel newInstance() {
    return new StringItemModel();
  }

  private static final class InstanceHolder {
    private static final StringItemModel_Factory INSTANCE = new StringItemModel_Factory();
  }
}
