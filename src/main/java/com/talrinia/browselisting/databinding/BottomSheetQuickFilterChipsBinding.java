/*
 * Holds the views of the bottom_sheet_quick_filter_chips layout as final fields: a drag handle, a
 * filter icon, a heading, reset and apply labels, and a RecyclerView of chips. The static inflate
 * and bind methods use ViewDataBinding.inflateInternal or bind with that one layout id, and the
 * object they return is the concrete subclass built from the inflated tree. The root
 * ConstraintLayout is not exposed as a field, so callers reach it through getRoot().
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;

/**
 * Base class for the generated binding class BottomSheetQuickFilterChipsBinding.
 */
public abstract class BottomSheetQuickFilterChipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout handle;
  @NonNull
  public final ImageView ivFilterIcon;
  /**
   * No adapter or layout manager is set here; the caller must supply both before chips can show.
   */
  @NonNull
  public final RecyclerView rvChips;
  @NonNull
  public final TextView tvApply;
  @NonNull
  public final TextView tvQuickFilterHeading;
  @NonNull
  public final TextView tvReset;

  /**
   * Each field is assigned once here and is final, so the binding always refers to the views of
   * the tree it was built from.
   */
  protected BottomSheetQuickFilterChipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout handle, ImageView ivFilterIcon, RecyclerView rvChips,
      TextView tvApply, TextView tvQuickFilterHeading, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.ivFilterIcon = ivFilterIcon;
    this.rvChips = rvChips;
    this.tvApply = tvApply;
    this.tvQuickFilterHeading = tvQuickFilterHeading;
    this.tvReset = tvReset;
  }

  public static BottomSheetQuickFilterChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetQuickFilterChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the new tree to root only when attachToRoot is true. Otherwise root
    // only supplies layout parameters for the inflated root.
    return ViewDataBinding.<BottomSheetQuickFilterChipsBinding>inflateInternal(inflater, R.layout.bottom_sheet_quick_filter_chips, root, attachToRoot, component);
  }

  public static BottomSheetQuickFilterChipsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BottomSheetQuickFilterChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are ignored until the caller adds
    // the view with its own parameters.
    return ViewDataBinding.<BottomSheetQuickFilterChipsBinding>inflateInternal(inflater, R.layout.bottom_sheet_quick_filter_chips, null, false, component);
  }

  public static BottomSheetQuickFilterChipsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetQuickFilterChipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from bottom_sheet_quick_filter_chips, so the view passed in
    // must be that layout's root.
    return (BottomSheetQuickFilterChipsBinding)bind(component, view, R.layout.bottom_sheet_quick_filter_chips);
  }
}
