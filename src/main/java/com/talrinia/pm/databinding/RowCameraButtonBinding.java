package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_camera_button layout.
 */
public abstract class RowCameraButtonBinding extends ViewDataBinding {
  protected RowCameraButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowCameraButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCameraButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCameraButtonBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.row_camera_button, root, attachToRoot, component);
  }

  @NonNull
  public static RowCameraButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCameraButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowCameraButtonBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.row_camera_button, null, false, component);
  }

  public static RowCameraButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCameraButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCameraButtonBinding) bind(component, view, com.talrinia.pm.R.layout.row_camera_button);
  }
}
