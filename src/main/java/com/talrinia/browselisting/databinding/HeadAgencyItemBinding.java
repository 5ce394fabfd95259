package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the head_agency_item layout.
 */
public abstract class HeadAgencyItemBinding extends ViewDataBinding {
  protected HeadAgencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeadAgencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadAgencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadAgencyItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.head_agency_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeadAgencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadAgencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeadAgencyItemBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.head_agency_item, null, false, component);
  }

  public static HeadAgencyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadAgencyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadAgencyItemBinding) bind(component, view, com.talrinia.browselisting.R.layout.head_agency_item);
  }
}
