/*
 * Exposes the views of the bottom_sheet_purpose_layout layout as final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id,
 * and the concrete subclass they return passes the located views to the constructor. The included
 * toggle section is held as its own binding, layoutToggle, rather than as a plain view.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

/**
 * Base class for the generated binding class BottomSheetPurposeLayoutBinding.
 */
public abstract class BottomSheetPurposeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;
  @NonNull
  public final FrameLayout bottomSheetTopHandle;
  /**
   * Binding of the included toggle layout. Its views are reached through this object, and the
   * subclass forwards invalidation, lifecycle owner and rebinding to it.
   */
  @NonNull
  public final LayoutToggleStatusBinding layoutToggle;
  @NonNull
  public final ConstraintLayout selectionConstraint;

  /**
   * Only subclasses call this, with views already found in the inflated tree. _localFieldCount
   * sizes the table of observed fields that ViewDataBinding keeps.
   */
  protected BottomSheetPurposeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMargin, FrameLayout bottomSheetTopHandle, LayoutToggleStatusBinding layoutToggle,
      ConstraintLayout selectionConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.bottomSheetTopHandle = bottomSheetTopHandle;
    this.layoutToggle = layoutToggle;
    this.selectionConstraint = selectionConstraint;
  }

  public static BottomSheetPurposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetPurposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated tree to root when attachToRoot is true. Otherwise root
    // only supplies layout parameters. It returns the binding built for the new tree.
    return ViewDataBinding.<BottomSheetPurposeLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_purpose_layout, root, attachToRoot, component);
  }

  public static BottomSheetPurposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BottomSheetPurposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not applied, so the caller
    // must give the root its own parameters when adding it to a container.
    return ViewDataBinding.<BottomSheetPurposeLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_purpose_layout, null, false, component);
  }

  public static BottomSheetPurposeLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetPurposeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding from a view already inflated from bottom_sheet_purpose_layout, so the
    // view passed in must be the root of that layout.
    return (BottomSheetPurposeLayoutBinding)bind(component, view, R.layout.bottom_sheet_purpose_layout);
  }
}
