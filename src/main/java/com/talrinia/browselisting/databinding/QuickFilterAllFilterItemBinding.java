package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the quick_filter_all_filter_item layout.
 */
public abstract class QuickFilterAllFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView quickFilterAllFilterItem;

  protected QuickFilterAllFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView quickFilterAllFilterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickFilterAllFilterItem = quickFilterAllFilterItem;
  }

  @NonNull
  public static QuickFilterAllFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickFilterAllFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuickFilterAllFilterItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.quick_filter_all_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickFilterAllFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickFilterAllFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuickFilterAllFilterItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.quick_filter_all_filter_item, null, false, component);
  }

  public static QuickFilterAllFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickFilterAllFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuickFilterAllFilterItemBinding) bind(component, view, com.talrinia.browselisting.R.layout.quick_filter_all_filter_item);
  }
}
