/*
 * Declares the floor plan parent list screen as a typed binding. It holds handles to a search
 * field, a RecyclerView, location title and info texts, an included toolbar, a loader, three
 * guidelines and a data group. It also holds an error panel with an image, a title, a description
 * and a go-back button, plus one bindable FloorPlanViewModel that getVm returns as the subclass
 * setter stored it. Static inflate and bind overloads resolve to
 * R.layout.fragment_floor_plan_parent_list through ViewDataBinding, and the short forms use
 * DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;

import app.databinding.ToolbarBinding;

public abstract class FragmentFloorPlanParentListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clError;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final Button goBackBtn;

  /**
   * Guidelines draw nothing and only anchor constraints; their positions can be changed through
   * these handles.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivError;

  /**
   * Binding for the included toolbar layout, so its own views are reached through this object's
   * fields.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final View loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvFloorPlanInfo;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * View model passed to setVm; it is null until set, and getVm returns it as stored.
   */
  @Bindable
  protected FloorPlanViewModel mVm;

  /**
   * The arguments follow the order in which the subclass casts them from its bindings array, so
   * the two must change together.
   */
  protected FragmentFloorPlanParentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clError, Group dataGroup, View divider,
      AppCompatEditText etSearch, Button goBackBtn, Guideline guideline, Guideline guidelineLeft,
      Guideline guidelineRight, ImageView ivError, ToolbarBinding layoutToolbar, View loader,
      RecyclerView recyclerView, TextView tvErrorDesc, TextView tvErrorTitle,
      TextView tvFloorPlanInfo, TextView tvLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clError = clError;
    this.dataGroup = dataGroup;
    this.divider = divider;
    this.etSearch = etSearch;
    this.goBackBtn = goBackBtn;
    this.guideline = guideline;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivError = ivError;
    this.layoutToolbar = layoutToolbar;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorTitle = tvErrorTitle;
    this.tvFloorPlanInfo = tvFloorPlanInfo;
    this.tvLocationTitle = tvLocationTitle;
  }

  /**
   * Implementations store the view model for the layout's expressions.
   */
  public abstract void setVm(@Nullable FloorPlanViewModel vm);

  @Nullable
  public FloorPlanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFloorPlanParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlanParentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlanParentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<FragmentFloorPlanParentListBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_parent_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFloorPlanParentListBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_parent_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanParentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view tree already inflated from this layout, such as one a fragment inflated itself.
    return (FragmentFloorPlanParentListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_floor_plan_parent_list);
  }
}
