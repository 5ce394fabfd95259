package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_selected_item layout.
 */
public abstract class RowSelectedItemBinding extends ViewDataBinding {
  @Nullable
  protected java.lang.Object mItemViewModel;

  protected RowSelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewModel(@Nullable java.lang.Object itemViewModel);

  @Nullable
  public java.lang.Object getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static RowSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectedItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_selected_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowSelectedItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_selected_item, null, false, component);
  }

  public static RowSelectedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSelectedItemBinding) bind(component, view, com.talrinia.browselisting.R.layout.row_selected_item);
  }
}
