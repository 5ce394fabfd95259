/*
 * Gives typed access to the nine views that have ids in the bottom_sheet_delete_property layout: a
 * close icon, two title texts, and three pairs of a reason text with its ConstraintLayout. It also
 * offers static factories that inflate the layout or bind to a root already inflated from it. Each
 * factory reaches ViewDataBinding, which creates the concrete binding and fills these final fields
 * through the protected constructor. The overloads without a component call getDefaultComponent,
 * then pass null to the @Deprecated overloads.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

/**
 * Holds view references only; BottomSheetDeletePropertyBindingImpl supplies the dirty state and
 * the bind pass.
 */
public abstract class BottomSheetDeletePropertyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeBottomDialog;
    @NonNull
    public final TextView reason1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reason1Constraint;
    @NonNull
    public final TextView reason2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reason2Constraint;
    @NonNull
    public final TextView reason3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reason3Constraint;
    @NonNull
    public final TextView textviewPostDesc;
    @NonNull
    public final TextView textviewPostTitle;
  /**
   * TextView and ConstraintLayout parameters alternate for reasons 1 to 3, followed by two more
   * TextViews. Reordering them without changing the subclass's casts would swap same-typed views
   * with no compile error.
   */
  protected BottomSheetDeletePropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView closeBottomDialog,
      TextView reason1, androidx.constraintlayout.widget.ConstraintLayout reason1Constraint,
      TextView reason2, androidx.constraintlayout.widget.ConstraintLayout reason2Constraint,
      TextView reason3, androidx.constraintlayout.widget.ConstraintLayout reason3Constraint,
      TextView textviewPostDesc, TextView textviewPostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBottomDialog = closeBottomDialog;
    this.reason1 = reason1;
    this.reason1Constraint = reason1Constraint;
    this.reason2 = reason2;
    this.reason2Constraint = reason2Constraint;
    this.reason3 = reason3;
    this.reason3Constraint = reason3Constraint;
    this.textviewPostDesc = textviewPostDesc;
    this.textviewPostTitle = textviewPostTitle;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root; the fetched default
   * component is discarded.
   */
  @NonNull
  public static BottomSheetDeletePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDeletePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<BottomSheetDeletePropertyBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_delete_property, null, false, component);
  }

  /**
   * A non-null root provides layout params, and the view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static BottomSheetDeletePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDeletePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDeletePropertyBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_delete_property, root, attachToRoot, component);
  }

  /**
   * Expects the view to be the root of an inflated bottom_sheet_delete_property layout, and binds
   * to it without inflating anything.
   */
  @NonNull
  public static BottomSheetDeletePropertyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDeletePropertyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (BottomSheetDeletePropertyBinding)bind(component, view, R.layout.bottom_sheet_delete_property);
  }
}
