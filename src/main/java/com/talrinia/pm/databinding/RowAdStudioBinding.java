package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_ad_studio layout.
 */
public abstract class RowAdStudioBinding extends ViewDataBinding {
  protected RowAdStudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowAdStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAdStudioBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.row_ad_studio, root, attachToRoot, component);
  }

  @NonNull
  public static RowAdStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowAdStudioBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.row_ad_studio, null, false, component);
  }

  public static RowAdStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdStudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowAdStudioBinding) bind(component, view, com.talrinia.pm.R.layout.row_ad_studio);
  }
}
