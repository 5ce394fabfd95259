package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_inline_item layout.
 */
public abstract class RowInlineItemBinding extends ViewDataBinding {
  protected RowInlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowInlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowInlineItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_inline_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowInlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowInlineItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_inline_item, null, false, component);
  }

  public static RowInlineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInlineItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowInlineItemBinding) bind(component, view, com.talrinia.browselisting.R.layout.row_inline_item);
  }
}
