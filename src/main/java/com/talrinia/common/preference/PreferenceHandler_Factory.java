/*
 * Dagger factory for PreferenceHandler: get() asks the Context provider for a context on every
 * call and passes it to newInstance, which only runs the PreferenceHandler constructor, so the
 * factory itself holds no instance.
 */
package com.talrinia.common.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHandler_Factory implements Factory<PreferenceHandler> {
  private final Provider<Context> pContextProvider;

  public PreferenceHandler_Factory(Provider<Context> pContextProvider) {
    this.pContextProvider = pContextProvider;
  }

  @Override
  public PreferenceHandler get() {
    return newInstance(pContextProvider.get());
  }

  public static PreferenceHandler_Factory create(Provider<Context> pContextProvider) {
    return new PreferenceHandler_Factory(pContextProvider);
  }

  public static PreferenceHandler newInstance(Context pContext) {
    return new PreferenceHandler(pContext);
  }
}
