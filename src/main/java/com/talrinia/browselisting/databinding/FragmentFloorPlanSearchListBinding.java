/*
 * Declares the typed view fields and the vm variable for the floor-plan search-list layout,
 * together with the static entry points that inflate or bind it. Each shorter inflate or bind
 * overload passes DataBindingUtil's default component to the overload that takes a component.
 * Those overloads call into ViewDataBinding with R.layout.fragment_floor_plan_search_list and
 * return the concrete binding for that layout.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;

public abstract class FragmentFloorPlanSearchListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clError;

  @NonNull
  public final Button goBackBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * Set only through the subclass's setVm, which also schedules a rebind; getVm reads it back.
   */
  protected FloorPlanViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
   * arguments come in this fixed order from the subclass's mapped array.
   */
  protected FragmentFloorPlanSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clError, Button goBackBtn, Guideline guideline,
      ImageView ivError, RecyclerView recyclerView, TextView tvErrorDesc, TextView tvErrorTitle,
      TextView tvLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clError = clError;
    this.goBackBtn = goBackBtn;
    this.guideline = guideline;
    this.ivError = ivError;
    this.recyclerView = recyclerView;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorTitle = tvErrorTitle;
    this.tvLocationTitle = tvLocationTitle;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind; the views change
   * only when bindings execute.
   */
  public abstract void setVm(@Nullable FloorPlanViewModel vm);

  @Nullable
  public FloorPlanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFloorPlanSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlanSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view receives no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlanSearchListBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_floor_plan_search_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFloorPlanSearchListBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_search_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFloorPlanSearchListBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_search_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanSearchListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this layout's binding type because it is looked up by this layout id.
    return (FragmentFloorPlanSearchListBinding)bind(component, view, R.layout.fragment_floor_plan_search_list);
  }
}
