package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_ad_bed_bath layout.
 */
public abstract class RowAdBedBathBinding extends ViewDataBinding {
  protected RowAdBedBathBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowAdBedBathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdBedBathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAdBedBathBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.row_ad_bed_bath, root, attachToRoot, component);
  }

  @NonNull
  public static RowAdBedBathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdBedBathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowAdBedBathBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.row_ad_bed_bath, null, false, component);
  }

  public static RowAdBedBathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdBedBathBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowAdBedBathBinding) bind(component, view, com.talrinia.pm.R.layout.row_ad_bed_bath);
  }
}
