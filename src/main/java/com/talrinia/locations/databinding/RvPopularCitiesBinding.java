package com.talrinia.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the rv_popular_cities layout.
 */
public abstract class RvPopularCitiesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerPopularCities;

  protected RvPopularCitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerPopularCities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPopularCities = recyclerPopularCities;
  }

  @NonNull
  public static RvPopularCitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvPopularCitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvPopularCitiesBinding>inflateInternal(inflater, com.talrinia.locations.R.layout.rv_popular_cities, root, attachToRoot, component);
  }

  @NonNull
  public static RvPopularCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvPopularCitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvPopularCitiesBinding>inflateInternal(inflater, com.talrinia.locations.R.layout.rv_popular_cities, null, false, component);
  }

  public static RvPopularCitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvPopularCitiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvPopularCitiesBinding) bind(component, view, com.talrinia.locations.R.layout.rv_popular_cities);
  }
}
