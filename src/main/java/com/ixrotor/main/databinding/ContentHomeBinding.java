/*
 * Abstract binding for the content_home layout, holding the bottom navigation view, its bar and
 * overlay frames, the outer container and the fragment container as final fields. A concrete
 * subclass supplies the views through the protected constructor. The static inflate and bind
 * overloads all resolve to ViewDataBinding helpers keyed on R.layout.content_home.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ContentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomNavOverlay;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout bottomNavigationBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * No observable state is kept here; _localFieldCount only sizes the base class's listener slots.
   */
  protected ContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomNavOverlay, BottomNavigationView bottomNavView,
      FrameLayout bottomNavigationBar, LinearLayout container, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavOverlay = bottomNavOverlay;
    this.bottomNavView = bottomNavView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Delegates without an explicit component; attachToRoot decides whether the inflated root is
   * added to root or root only supplies its layout parameters.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, R.layout.content_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new tree is not attached and has no container to take layout
   * parameters from.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, R.layout.content_home, null, false, component);
  }

  public static ContentHomeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Returns the binding for an existing view; the cast succeeds only if that view came from
   * content_home.
   */
  @Deprecated
  public static ContentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentHomeBinding)bind(component, view, R.layout.content_home);
  }
}
