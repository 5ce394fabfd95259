package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the amenities_group_layout layout.
 */
public abstract class AmenitiesGroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridLayout gridlayoutAmenities;

  @Nullable
  protected com.talrinia.common.model.Amenities mAmenities;

  protected AmenitiesGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridLayout gridlayoutAmenities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridlayoutAmenities = gridlayoutAmenities;
  }

  public abstract void setAmenities(@Nullable com.talrinia.common.model.Amenities amenities);

  @Nullable
  public com.talrinia.common.model.Amenities getAmenities() {
    return mAmenities;
  }

  @NonNull
  public static AmenitiesGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenitiesGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmenitiesGroupLayoutBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.amenities_group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AmenitiesGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmenitiesGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AmenitiesGroupLayoutBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.amenities_group_layout, null, false, component);
  }

  public static AmenitiesGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmenitiesGroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AmenitiesGroupLayoutBinding) bind(component, view, com.talrinia.browselisting.R.layout.amenities_group_layout);
  }
}
