/*
 * Declares the typed handle for the shimmer version of the image row, with a root
 * ConstraintLayout, a FrameLayout and a ShapeableImageView. All three are fixed once in the
 * constructor. Every static inflate and bind overload resolves the same layout resource,
 * item_view_image_row_shimmer, and ends in ViewDataBinding.inflateInternal or the base bind with a
 * null component. Callers therefore receive the concrete subclass through this abstract type.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemViewImageRowShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * _localFieldCount sizes the base class's table of observed fields; a subclass that watches
   * nothing passes 0.
   */
  protected ItemViewImageRowShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout frameView, ShapeableImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.frameView = frameView;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemViewImageRowShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and its result discarded; the delegated call still passes
    // null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemViewImageRowShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters. A null root yields a detached view.
    return ViewDataBinding.<ItemViewImageRowShimmerBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.item_view_image_row_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewImageRowShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The Object cast selects the two-argument overload that takes a component, not the one with a
    // ViewGroup root.
    return inflate(inflater, (Object) null);
  }

  @NonNull
  @Deprecated
  public static ItemViewImageRowShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates a free-standing view, so its layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<ItemViewImageRowShimmerBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.item_view_image_row_shimmer, null, false, component);
  }

  public static ItemViewImageRowShimmerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, null);
  }

  @Deprecated
  public static ItemViewImageRowShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which concrete binding to construct for the given view.
    return (ItemViewImageRowShimmerBinding)bind(component, view, com.talrinia.pm.R.layout.item_view_image_row_shimmer);
  }
}
