/*
 * Declares the floor plan image screen layout as a typed binding, with handles to a zoomable
 * PhotoView, the iv3dLive ImageView, two overlay views and the ConstraintLayout root. It has no
 * bindable variables. Static inflate and bind overloads resolve to
 * R.layout.fragment_floor_plan_image through ViewDataBinding, and the short forms pass
 * DataBindingUtil's default component. Callers set content on these views directly, since nothing
 * here binds data to them.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class FragmentFloorPlanImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv3dLive;

  /**
   * PhotoView from the chrisbanes library is an ImageView subclass that handles pinch zoom and
   * panning itself.
   */
  @NonNull
  public final PhotoView ivFloorPlan;

  @NonNull
  public final View overlay;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final View vOverlay;

  /**
   * There are no bindable fields, so the subclass passes 0 as _localFieldCount.
   */
  protected FragmentFloorPlanImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv3dLive, PhotoView ivFloorPlan, View overlay,
      ConstraintLayout parentLayout, View vOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv3dLive = iv3dLive;
    this.ivFloorPlan = ivFloorPlan;
    this.overlay = overlay;
    this.parentLayout = parentLayout;
    this.vOverlay = vOverlay;
  }

  @NonNull
  public static FragmentFloorPlanImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlanImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlanImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFloorPlanImageBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFloorPlanImageBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_image, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches this binding to a view tree already inflated from the floor plan image layout.
    return (FragmentFloorPlanImageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_floor_plan_image);
  }
}
