package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the upgrade_your_property_layout layout.
 */
public abstract class UpgradeYourPropertyLayoutBinding extends ViewDataBinding {
  protected UpgradeYourPropertyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UpgradeYourPropertyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeYourPropertyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpgradeYourPropertyLayoutBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.upgrade_your_property_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpgradeYourPropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeYourPropertyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UpgradeYourPropertyLayoutBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.upgrade_your_property_layout, null, false, component);
  }

  public static UpgradeYourPropertyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeYourPropertyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpgradeYourPropertyLayoutBinding) bind(component, view, com.talrinia.browselisting.R.layout.upgrade_your_property_layout);
  }
}
