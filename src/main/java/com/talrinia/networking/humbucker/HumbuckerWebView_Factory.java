/*
 * Factory that builds a HumbuckerWebView from an Android Context supplied by a Provider. get
 * resolves the Context on each call, so each call yields a new HumbuckerWebView, and newInstance
 * builds one from a Context the caller already holds.
 */
package com.talrinia.networking.humbucker;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HumbuckerWebView_Factory implements Factory<HumbuckerWebView> {
  private final Provider<Context> contextProvider;

  public HumbuckerWebView_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HumbuckerWebView get() {
    return newInstance(contextProvider.get());
  }

  public static HumbuckerWebView_Factory create(Provider<Context> contextProvider) {
    return new HumbuckerWebView_Factory(contextProvider);
  }

  public static HumbuckerWebView newInstance(Context context) {
    return new HumbuckerWebView(context);
  }
}
