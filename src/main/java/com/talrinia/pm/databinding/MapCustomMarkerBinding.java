/*
 * Declares the typed handle for the map_custom_marker layout: a LinearLayout holding a marker
 * image and text, exposed as final fields that the subclass constructor fills. The static inflate
 * and bind overloads all end in ViewDataBinding's inflateInternal or bind for
 * R.layout.map_custom_marker, with a null component when the caller gives none.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class MapCustomMarkerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final AppCompatImageView markerImage;

  @NonNull
  public final MaterialTextView markerText;

  /**
   * Receives the views already resolved and ordered by the subclass; _localFieldCount is the
   * number of observable fields, which the Impl passes as 0.
   */
  protected MapCustomMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, AppCompatImageView markerImage, MaterialTextView markerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.markerImage = markerImage;
    this.markerText = markerText;
  }

  /**
   * Delegates with a null component; with attachToRoot true the marker is added to root, otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static MapCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MapCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapCustomMarkerBinding>inflateInternal(inflater, R.layout.map_custom_marker, root, attachToRoot, component);
  }

  @NonNull
  public static MapCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MapCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapCustomMarkerBinding>inflateInternal(inflater, R.layout.map_custom_marker, null, false, component);
  }

  /**
   * The view should be the root of an inflated map_custom_marker layout; the result is cast to
   * this type.
   */
  public static MapCustomMarkerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MapCustomMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapCustomMarkerBinding)bind(component, view, R.layout.map_custom_marker);
  }
}
