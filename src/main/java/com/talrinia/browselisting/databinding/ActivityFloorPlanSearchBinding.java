/*
 * Declares the typed view fields for the activity_floor_plan_search layout and static factories
 * that inflate that layout or attach to an existing view. Each factory casts the object
 * ViewDataBinding returns for this layout id. The overloads without a component pass null and
 * forward to the deprecated overloads that take one.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class ActivityFloorPlanSearchBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Binding for the included toolbar layout, not a plain view, so its own variables such as icon
   * and title are set through it.
   */
  @NonNull
  public final ToolbarWithTitleAndBackButtonBinding layoutToolbar;

  /**
   * Subclasses pass the mapped views in this order; _localFieldCount sizes the observer slots in
   * ViewDataBinding.
   */
  protected ActivityFloorPlanSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatEditText etSearch, FrameLayout fragmentContainer,
      ToolbarWithTitleAndBackButtonBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  public static ActivityFloorPlanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null binding component with no parent means the inflated layout is not attached to any
    // ViewGroup.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFloorPlanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFloorPlanSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_floor_plan_search, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFloorPlanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFloorPlanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFloorPlanSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_floor_plan_search, root, attachToRoot, bindingComponent);
  }

  public static ActivityFloorPlanSearchBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view already inflated from activity_floor_plan_search; the cast assumes the view
    // came from that layout.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFloorPlanSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityFloorPlanSearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_floor_plan_search);
  }
}
