/*
 * Abstract data-binding holder for the base_expandable_bottom_sheet layout, exposing its title
 * texts, back icon, toolbar frame, drag handle, container, barrier and a view stub as final
 * fields. A concrete subclass finds those views and passes them to the protected constructor. The
 * static inflate overloads build the view tree and the bind overloads wrap a view that is already
 * inflated. All of them funnel into ViewDataBinding's inflateInternal or bind with the same layout
 * id, so every path yields a binding tied to this one layout.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.bayut.bayuteg.R;

public abstract class BaseExpandableBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Held as a ViewStubProxy rather than a plain view because the stub's content exists only after
   * it is inflated, so its view and binding must be read through the proxy.
   */
  @NonNull
  public final ViewStubProxy bottomSheetViewStub;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final FrameLayout handle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views handed over by a subclass unchanged; _localFieldCount tells the base class
   * how many observable slots to reserve for change tracking.
   */
  protected BaseExpandableBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier4, TextView bottomSheetTitle, ViewStubProxy bottomSheetViewStub,
      ConstraintLayout clContainer, FrameLayout flToolbar, FrameLayout handle, ImageView ivBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier4 = barrier4;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomSheetViewStub = bottomSheetViewStub;
    this.clContainer = clContainer;
    this.flToolbar = flToolbar;
    this.handle = handle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the four-argument overload without an explicit component; attachToRoot decides
   * whether the new tree is added to root.
   */
  @NonNull
  public static BaseExpandableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BaseExpandableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseExpandableBottomSheetBinding>inflateInternal(inflater, R.layout.base_expandable_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BaseExpandableBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BaseExpandableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseExpandableBottomSheetBinding>inflateInternal(inflater, R.layout.base_expandable_bottom_sheet, null, false, component);
  }

  public static BaseExpandableBottomSheetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast holds only when view was inflated from base_expandable_bottom_sheet, because that
   * layout id decides which binding class the framework creates.
   */
  @Deprecated
  public static BaseExpandableBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseExpandableBottomSheetBinding)bind(component, view, R.layout.base_expandable_bottom_sheet);
  }
}
