package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_home layout.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout contentHome;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.view.View loader;

  @NonNull
  public final android.widget.FrameLayout onboardingContainer;

  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView,
      android.widget.LinearLayout container,
      androidx.coordinatorlayout.widget.CoordinatorLayout contentHome,
      android.widget.FrameLayout fragmentContainer,
      android.view.View loader,
      android.widget.FrameLayout onboardingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.container = container;
    this.contentHome = contentHome;
    this.fragmentContainer = fragmentContainer;
    this.loader = loader;
    this.onboardingContainer = onboardingContainer;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, com.bayut.bayuteg.R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, com.bayut.bayuteg.R.layout.activity_home, null, false, component);
  }

  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeActivityBinding) bind(component, view, com.bayut.bayuteg.R.layout.activity_home);
  }
}
