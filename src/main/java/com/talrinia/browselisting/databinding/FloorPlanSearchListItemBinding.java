/*
 * Exposes the floor plan search row layout as a typed binding: a public handle to its arrow
 * ImageView, a bindable FloorPlanLocation variable, and static factories. Each public inflate or
 * bind overload forwards to a deprecated twin with DataBindingUtil's default component. That twin
 * asks ViewDataBinding to inflate or bind R.layout.floor_plan_search_list_item and returns the
 * concrete subclass the library maps to that layout.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.FloorPlanLocation;

public abstract class FloorPlanSearchListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Holds the last value passed to setPlanLocation; subclasses write it and the getter only reads
   * it, so it is null until a location is set.
   */
  @Bindable
  protected FloorPlanLocation mPlanLocation;

  protected FloorPlanSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
  }

  /**
   * Implementations store the value and schedule a rebind that copies its name into the row text.
   */
  public abstract void setPlanLocation(@Nullable FloorPlanLocation planLocation);

  @Nullable
  public FloorPlanLocation getPlanLocation() {
    return mPlanLocation;
  }

  @NonNull
  public static FloorPlanSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloorPlanSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloorPlanSearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloorPlanSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloorPlanSearchListItemBinding>inflateInternal(inflater, R.layout.floor_plan_search_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloorPlanSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloorPlanSearchListItemBinding>inflateInternal(inflater, R.layout.floor_plan_search_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FloorPlanSearchListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for a view tree that is
    // already inflated.
    return (FloorPlanSearchListItemBinding) ViewDataBinding.bind(component, view, R.layout.floor_plan_search_list_item);
  }
}
