package com.talrinia.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the section_city_item layout.
 */
public abstract class SectionCityItemBinding extends ViewDataBinding {
  protected SectionCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SectionCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionCityItemBinding>inflateInternal(inflater, com.talrinia.locations.R.layout.section_city_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SectionCityItemBinding>inflateInternal(inflater, com.talrinia.locations.R.layout.section_city_item, null, false, component);
  }

  public static SectionCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCityItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionCityItemBinding) bind(component, view, com.talrinia.locations.R.layout.section_city_item);
  }
}
