package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_ad_features_group layout.
 */
public abstract class RowAdFeaturesGroupBinding extends ViewDataBinding {
  protected RowAdFeaturesGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowAdFeaturesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdFeaturesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAdFeaturesGroupBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.row_ad_features_group, root, attachToRoot, component);
  }

  @NonNull
  public static RowAdFeaturesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdFeaturesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowAdFeaturesGroupBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.row_ad_features_group, null, false, component);
  }

  public static RowAdFeaturesGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdFeaturesGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowAdFeaturesGroupBinding) bind(component, view, com.talrinia.pm.R.layout.row_ad_features_group);
  }
}
