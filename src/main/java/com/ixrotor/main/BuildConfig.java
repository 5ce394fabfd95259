package com.ixrotor.main;

/**
 * Build-time values of the app. The app's primary language is written left to right.
 */
public final class BuildConfig {
  public static final boolean IS_RTL = false;
}
