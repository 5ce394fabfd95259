package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the property_details_zameen_tools_view_revision_2 layout.
 */
public abstract class PropertyDetailsZameenToolsViewRevision2Binding extends ViewDataBinding {
  protected PropertyDetailsZameenToolsViewRevision2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PropertyDetailsZameenToolsViewRevision2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyDetailsZameenToolsViewRevision2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyDetailsZameenToolsViewRevision2Binding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_details_zameen_tools_view_revision_2, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyDetailsZameenToolsViewRevision2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyDetailsZameenToolsViewRevision2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PropertyDetailsZameenToolsViewRevision2Binding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_details_zameen_tools_view_revision_2, null, false, component);
  }

  public static PropertyDetailsZameenToolsViewRevision2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyDetailsZameenToolsViewRevision2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyDetailsZameenToolsViewRevision2Binding) bind(component, view, com.talrinia.browselisting.R.layout.property_details_zameen_tools_view_revision_2);
  }
}
