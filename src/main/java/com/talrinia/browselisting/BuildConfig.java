package com.talrinia.browselisting;

/**
 * Build-time values of the browse-listing module. DEBUG is off in release builds.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.talrinia.browselisting";
}
