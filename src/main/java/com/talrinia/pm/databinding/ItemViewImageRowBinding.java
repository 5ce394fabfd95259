/*
 * Gives typed access to the two views of the item_view_image_row layout, a ConstraintLayout and a
 * ShapeableImageView, and offers static factories that inflate the layout or bind an existing
 * view. Each factory ends in ViewDataBinding.bind or inflateInternal keyed by
 * R.layout.item_view_image_row, and the result is cast to this abstract type.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemViewImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Both fields are final and are set once here from views the concrete subclass has resolved.
   */
  protected ItemViewImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ShapeableImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemViewImageRowBinding bind(@NonNull View view) {
    // The default component is fetched and ignored, and binding proceeds with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ItemViewImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemViewImageRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewImageRowBinding)ViewDataBinding.bind(component, view, R.layout.item_view_image_row);
  }

  @Deprecated
  @NonNull
  public static ItemViewImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params for the inflated row.
    return (ItemViewImageRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_view_image_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemViewImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root itself.
    return (ItemViewImageRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_view_image_row, null, false, component);
  }
}
