/*
 * Provides the typed handle for the property_details_icons layout, exposing one image view and two
 * text views set through the protected constructor. The static inflate and bind overloads resolve
 * to inflateInternal or bind with this layout's id, and the shorter overloads pass a null
 * component.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyDetailsIconsBinding extends ViewDataBinding {
  /**
   * These view references are final; a concrete subclass supplies them from its mapped bindings
   * array.
   */
  public final ImageView ivTrucheck;

  public final TextView tvImageCount;

  public final TextView tvVideoCount;

  protected PropertyDetailsIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTrucheck, TextView tvImageCount, TextView tvVideoCount) {
    // The local field count sets how many observed slots the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTrucheck = ivTrucheck;
    this.tvImageCount = tvImageCount;
    this.tvVideoCount = tvVideoCount;
  }

  public static PropertyDetailsIconsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static PropertyDetailsIconsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated without a parent and not attached, so the caller must add the root view itself.
    return (PropertyDetailsIconsBinding) ViewDataBinding.inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_details_icons, null, false, component);
  }

  public static PropertyDetailsIconsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PropertyDetailsIconsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and attach flag are passed through unchanged to the inflater.
    return (PropertyDetailsIconsBinding) ViewDataBinding.inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_details_icons, root, attachToRoot, component);
  }

  public static PropertyDetailsIconsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PropertyDetailsIconsBinding bind(View view, Object component) {
    // Wraps an already inflated view; the cast assumes its binding belongs to this layout.
    return (PropertyDetailsIconsBinding)bind(component, view, com.talrinia.browselisting.R.layout.property_details_icons);
  }
}
