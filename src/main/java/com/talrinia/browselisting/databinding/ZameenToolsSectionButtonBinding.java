package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the zameen_tools_section_button layout.
 */
public abstract class ZameenToolsSectionButtonBinding extends ViewDataBinding {
  protected ZameenToolsSectionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ZameenToolsSectionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZameenToolsSectionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZameenToolsSectionButtonBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.zameen_tools_section_button, root, attachToRoot, component);
  }

  @NonNull
  public static ZameenToolsSectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZameenToolsSectionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ZameenToolsSectionButtonBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.zameen_tools_section_button, null, false, component);
  }

  public static ZameenToolsSectionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZameenToolsSectionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZameenToolsSectionButtonBinding) bind(component, view, com.talrinia.browselisting.R.layout.zameen_tools_section_button);
  }
}
