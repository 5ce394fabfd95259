package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the image_slider_toolbar layout.
 */
public abstract class ImageSliderToolbarBinding extends ViewDataBinding {
  protected ImageSliderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImageSliderToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSliderToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageSliderToolbarBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.image_slider_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ImageSliderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSliderToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImageSliderToolbarBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.image_slider_toolbar, null, false, component);
  }

  public static ImageSliderToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSliderToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageSliderToolbarBinding) bind(component, view, com.talrinia.browselisting.R.layout.image_slider_toolbar);
  }
}
