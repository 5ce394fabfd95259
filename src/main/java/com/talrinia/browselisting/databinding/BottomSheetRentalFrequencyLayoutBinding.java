/*
 * Gives typed access to the views of bottom_sheet_rental_frequency_layout: a handle, a filter
 * icon, a section title, reset and confirm labels, a RecyclerView of rental-frequency options, a
 * bottom spacer and the root ConstraintLayout. The factory methods either inflate that layout or
 * bind to a copy already inflated. Every path ends in ViewDataBinding with the same layout id, so
 * every path yields the same concrete subclass. The fields are public and final, so callers read
 * the views directly and cannot replace them.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;

/**
 * Base class for the generated binding class BottomSheetRentalFrequencyLayoutBinding.
 */
public abstract class BottomSheetRentalFrequencyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;
  @NonNull
  public final FrameLayout bottomSheetTopHandle;
  @NonNull
  public final AppCompatTextView confirmTv;
  @NonNull
  public final AppCompatImageView filterIcon;
  /**
   * No adapter is attached here; the caller must provide one before options appear.
   */
  @NonNull
  public final RecyclerView recyclerRentalFreqFilter;
  /**
   * The root of the layout, exposed here as a field, unlike the bindings that keep their root
   * private.
   */
  @NonNull
  public final ConstraintLayout selectionConstraint;
  @NonNull
  public final AppCompatTextView tvReset;
  @NonNull
  public final AppCompatTextView tvSectionTitle;

  /**
   * The argument order must match the casts in the subclass, which takes these views from the
   * bindings array by index; for example, confirmTv comes from index 6.
   */
  protected BottomSheetRentalFrequencyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomMargin, FrameLayout bottomSheetTopHandle,
      AppCompatTextView confirmTv, AppCompatImageView filterIcon,
      RecyclerView recyclerRentalFreqFilter, ConstraintLayout selectionConstraint,
      AppCompatTextView tvReset, AppCompatTextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.bottomSheetTopHandle = bottomSheetTopHandle;
    this.confirmTv = confirmTv;
    this.filterIcon = filterIcon;
    this.recyclerRentalFreqFilter = recyclerRentalFreqFilter;
    this.selectionConstraint = selectionConstraint;
    this.tvReset = tvReset;
    this.tvSectionTitle = tvSectionTitle;
  }

  public static BottomSheetRentalFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetRentalFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the tree to root only when attachToRoot is true. Otherwise root only
    // lends layout parameters to the inflated root.
    return ViewDataBinding.<BottomSheetRentalFrequencyLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_rental_frequency_layout, root, attachToRoot, component);
  }

  public static BottomSheetRentalFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BottomSheetRentalFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are not applied until the caller
    // adds it with its own parameters.
    return ViewDataBinding.<BottomSheetRentalFrequencyLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_rental_frequency_layout, null, false, component);
  }

  public static BottomSheetRentalFrequencyLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetRentalFrequencyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Accepts only a view inflated from bottom_sheet_rental_frequency_layout, that is, the root of
    // that layout.
    return (BottomSheetRentalFrequencyLayoutBinding)bind(component, view, R.layout.bottom_sheet_rental_frequency_layout);
  }
}
