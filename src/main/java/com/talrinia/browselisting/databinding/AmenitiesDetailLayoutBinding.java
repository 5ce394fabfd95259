package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the amenities_detail_layout layout.
 */
public abstract class AmenitiesDetailLayoutBinding extends ViewDataBinding {
  protected AmenitiesDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AmenitiesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenitiesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmenitiesDetailLayoutBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.amenities_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AmenitiesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenitiesDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AmenitiesDetailLayoutBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.amenities_detail_layout, null, false, component);
  }

  public static AmenitiesDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmenitiesDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AmenitiesDetailLayoutBinding) bind(component, view, com.talrinia.browselisting.R.layout.amenities_detail_layout);
  }
}
