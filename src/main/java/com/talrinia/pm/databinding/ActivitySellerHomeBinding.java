package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_seller_home layout.
 */
public abstract class ActivitySellerHomeBinding extends ViewDataBinding {
  protected ActivitySellerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySellerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerHomeBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.activity_seller_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerHomeBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.activity_seller_home, null, false, component);
  }

  public static ActivitySellerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellerHomeBinding) bind(component, view, com.talrinia.pm.R.layout.activity_seller_home);
  }
}
