package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the amenity_grid_item layout.
 */
public abstract class AmenityGridItemBinding extends ViewDataBinding {
  protected AmenityGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AmenityGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmenityGridItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.amenity_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenityGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AmenityGridItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.amenity_grid_item, null, false, component);
  }

  public static AmenityGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmenityGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AmenityGridItemBinding) bind(component, view, com.talrinia.browselisting.R.layout.amenity_grid_item);
  }
}
