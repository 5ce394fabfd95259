/*
 * Gives typed access to three views of the property_details_icons layout: an image and two counter
 * texts, one for images and one for videos. It offers inflate overloads for building a new tree
 * and bind overloads for an existing one. The ones without a component pass null onward to
 * ViewDataBinding. No variables are declared, so the counter text must be set directly on the
 * exposed views.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class PropertyDetailsIconsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTrucheck;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * The resolved views are stored once in final fields. The observed-field count goes unchanged to
   * the base constructor.
   */
  protected PropertyDetailsIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTrucheck, TextView tvImageCount, TextView tvVideoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTrucheck = ivTrucheck;
    this.tvImageCount = tvImageCount;
    this.tvVideoCount = tvVideoCount;
  }

  @NonNull
  public static PropertyDetailsIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads call DataBindingUtil.getDefaultComponent() and delegate with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PropertyDetailsIconsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The two-argument form is reached here, so the result is detached and has no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PropertyDetailsIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This narrows the general binding returned for property_details_icons. root is either the
    // parent to attach to or only a source of layout parameters.
    return (PropertyDetailsIconsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.property_details_icons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PropertyDetailsIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means the caller must add the root view itself.
    return (PropertyDetailsIconsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.property_details_icons, null, false, component);
  }

  public static PropertyDetailsIconsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must come from property_details_icons for the bind below to give this binding.
    return bind(view, null);
  }

  @Deprecated
  public static PropertyDetailsIconsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to construct for the view.
    return (PropertyDetailsIconsBinding)bind(component, view, R.layout.property_details_icons);
  }
}
