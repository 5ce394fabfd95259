package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_my_listings layout.
 */
public abstract class ActivityMyListingsBinding extends ViewDataBinding {
  protected ActivityMyListingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyListingsBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.activity_my_listings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyListingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyListingsBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.activity_my_listings, null, false, component);
  }

  public static ActivityMyListingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyListingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyListingsBinding) bind(component, view, com.talrinia.pm.R.layout.activity_my_listings);
  }
}
