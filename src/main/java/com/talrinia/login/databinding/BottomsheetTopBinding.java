package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottomsheet_top layout.
 */
public abstract class BottomsheetTopBinding extends ViewDataBinding {
  protected BottomsheetTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomsheetTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetTopBinding>inflateInternal(inflater, com.talrinia.login.R.layout.bottomsheet_top, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetTopBinding>inflateInternal(inflater, com.talrinia.login.R.layout.bottomsheet_top, null, false, component);
  }

  public static BottomsheetTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetTopBinding) bind(component, view, com.talrinia.login.R.layout.bottomsheet_top);
  }
}
