package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_grid_agency layout.
 */
public abstract class RowGridAgencyBinding extends ViewDataBinding {
  protected RowGridAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowGridAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGridAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGridAgencyBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_grid_agency, root, attachToRoot, component);
  }

  @NonNull
  public static RowGridAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGridAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowGridAgencyBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_grid_agency, null, false, component);
  }

  public static RowGridAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGridAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowGridAgencyBinding) bind(component, view, com.talrinia.browselisting.R.layout.row_grid_agency);
  }
}
