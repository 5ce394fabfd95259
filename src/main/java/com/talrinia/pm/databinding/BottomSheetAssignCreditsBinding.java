/*
 * Gives typed access to the views of the bottom_sheet_assign_credits layout, and static factories
 * that either inflate that layout or attach to a root already inflated from it. Every factory ends
 * in ViewDataBinding, which builds the concrete binding for this layout id and passes the views it
 * found into the protected constructor. The overloads without a component argument call
 * getDefaultComponent and then pass null to the @Deprecated overloads that take a component, so
 * each kind of factory has one working body. Every field is final and set once in the constructor,
 * so it points at the same view for the life of the binding.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.talrinia.pm.R;

/**
 * Stores only view references; dirty tracking and the bind pass belong to
 * BottomSheetAssignCreditsBindingImpl, which extends this class.
 */
public abstract class BottomSheetAssignCreditsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnConfirm;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final LinearLayout errorLayout;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * the views it lists can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group errorState;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText etSetAll;
    /**
     * A Guideline draws nothing; it only gives other views in the layout a line to constrain
     * against.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView handle;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llSetAll;
    @NonNull
    public final TextView maxLimitButton;
    /**
     * Wraps a ViewStub, not a view. The stub's content is not inflated with the sheet, so its
     * views and its nested binding can be reached through this proxy only after the stub has been
     * inflated.
     */
    @NonNull
    public final ViewStubProxy onboardingFlow;
    @NonNull
    public final ProgressBar progLoading;
    @NonNull
    public final LinearLayout recyclerContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStaff;
    @NonNull
    public final TextView setAllErrorView;
    @NonNull
    public final TextView staffDetailsLabel1;
    @NonNull
    public final TextView staffDetailsLabel2;
    @NonNull
    public final TextView totalCredits;
    @NonNull
    public final TextView tvApplyAll;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalCredits;
    @NonNull
    public final View view14;
  /**
   * The arguments arrive in the order the subclass casts them out of its bindings array. Many
   * parameters share a type (for example the TextViews), so reordering them here without
   * reordering the caller would swap views with no compile error.
   */
  protected BottomSheetAssignCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnConfirm,
      androidx.constraintlayout.widget.ConstraintLayout buttonLayout, View divider,
      ImageView errorIcon, LinearLayout errorLayout, Group errorState, TextView errorText,
      EditText etSetAll, Guideline guideline, ImageView handle, ImageView ivClose,
      LinearLayout llSetAll, TextView maxLimitButton, ViewStubProxy onboardingFlow,
      ProgressBar progLoading, LinearLayout recyclerContainer,
      androidx.recyclerview.widget.RecyclerView rvStaff, TextView setAllErrorView,
      TextView staffDetailsLabel1, TextView staffDetailsLabel2, TextView totalCredits,
      TextView tvApplyAll, TextView tvTitle, TextView tvTotalCredits, View view14) {
    // Passes on the binding component, the root view and the count of observable local fields; the
    // subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.buttonLayout = buttonLayout;
    this.divider = divider;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.errorState = errorState;
    this.errorText = errorText;
    this.etSetAll = etSetAll;
    this.guideline = guideline;
    this.handle = handle;
    this.ivClose = ivClose;
    this.llSetAll = llSetAll;
    this.maxLimitButton = maxLimitButton;
    this.onboardingFlow = onboardingFlow;
    this.progLoading = progLoading;
    this.recyclerContainer = recyclerContainer;
    this.rvStaff = rvStaff;
    this.setAllErrorView = setAllErrorView;
    this.staffDetailsLabel1 = staffDetailsLabel1;
    this.staffDetailsLabel2 = staffDetailsLabel2;
    this.totalCredits = totalCredits;
    this.tvApplyAll = tvApplyAll;
    this.tvTitle = tvTitle;
    this.tvTotalCredits = tvTotalCredits;
    this.view14 = view14;
  }

  /**
   * Inflates with no parent, so the returned root has no layout params from a container and the
   * caller must attach it. The default component that is fetched is not kept, and null goes on as
   * the component.
   */
  @NonNull
  public static BottomSheetAssignCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetAssignCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false mean the inflated tree stands alone until the caller adds
    // binding.getRoot() somewhere.
    return ViewDataBinding.<BottomSheetAssignCreditsBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_assign_credits, null, false, component);
  }

  /**
   * When root is given, it supplies the layout params for the inflated view. When attachToRoot is
   * true, the view is also added to root.
   */
  @NonNull
  public static BottomSheetAssignCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetAssignCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAssignCreditsBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_assign_credits, root, attachToRoot, component);
  }

  /**
   * The view is expected to be the root of an already inflated bottom_sheet_assign_credits layout.
   * A binding is built over that existing tree, and nothing is inflated.
   */
  @NonNull
  public static BottomSheetAssignCreditsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetAssignCreditsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (BottomSheetAssignCreditsBinding)bind(component, view, R.layout.bottom_sheet_assign_credits);
  }
}
