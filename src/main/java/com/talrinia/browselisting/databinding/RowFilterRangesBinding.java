package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_filter_ranges layout.
 */
public abstract class RowFilterRangesBinding extends ViewDataBinding {
  protected RowFilterRangesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowFilterRangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFilterRangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFilterRangesBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_filter_ranges, root, attachToRoot, component);
  }

  @NonNull
  public static RowFilterRangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFilterRangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowFilterRangesBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_filter_ranges, null, false, component);
  }

  public static RowFilterRangesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFilterRangesBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowFilterRangesBinding) bind(component, view, com.talrinia.browselisting.R.layout.row_filter_ranges);
  }
}
