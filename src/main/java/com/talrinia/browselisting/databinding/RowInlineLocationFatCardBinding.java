package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_inline_location_fat_card layout.
 */
public abstract class RowInlineLocationFatCardBinding extends ViewDataBinding {
  protected RowInlineLocationFatCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowInlineLocationFatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInlineLocationFatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowInlineLocationFatCardBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_inline_location_fat_card, root, attachToRoot, component);
  }

  @NonNull
  public static RowInlineLocationFatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInlineLocationFatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowInlineLocationFatCardBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_inline_location_fat_card, null, false, component);
  }

  public static RowInlineLocationFatCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInlineLocationFatCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowInlineLocationFatCardBinding) bind(component, view, com.talrinia.browselisting.R.layout.row_inline_location_fat_card);
  }
}
