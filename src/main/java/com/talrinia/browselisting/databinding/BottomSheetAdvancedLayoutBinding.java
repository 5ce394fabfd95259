/*
 * Typed binding base for the bottom_sheet_advanced_layout sheet, holding direct references to its
 * handle, filter icon, header, reset and confirm texts, filter RecyclerView and root
 * ConstraintLayout. It declares no bindable variables, so these fields serve only as a view
 * lookup. Any listener, adapter or text change on them has to be made from code, since the binding
 * writes nothing to them. All factory paths resolve to the same layout id, using the default
 * component unless one is passed.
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

public abstract class BottomSheetAdvancedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetTopHandle;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final AppCompatTextView headerString;

  /**
   * The binding gives this list no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerAdvancedFilter;

  @NonNull
  public final AppCompatTextView resetTv;

  /**
   * This is the layout's root view, which the subclass takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout selectionConstraint;

  /**
   * The view parameters come in alphabetical order of field name, not layout order; the subclass
   * passes each from its own array slot, so a change of order here must be matched there.
   */
  protected BottomSheetAdvancedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheetTopHandle, AppCompatTextView confirmTv,
      AppCompatImageView filterIcon, AppCompatTextView headerString,
      RecyclerView recyclerAdvancedFilter, AppCompatTextView resetTv,
      ConstraintLayout selectionConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetTopHandle = bottomSheetTopHandle;
    this.confirmTv = confirmTv;
    this.filterIcon = filterIcon;
    this.headerString = headerString;
    this.recyclerAdvancedFilter = recyclerAdvancedFilter;
    this.resetTv = resetTv;
    this.selectionConstraint = selectionConstraint;
  }

  @NonNull
  public static BottomSheetAdvancedLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAdvancedLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // attachToRoot true adds the sheet to root; false uses root only for layout parameters.
    return ViewDataBinding.<BottomSheetAdvancedLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_advanced_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAdvancedLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAdvancedLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent, the inflated sheet is left detached for the caller to place.
    return ViewDataBinding.<BottomSheetAdvancedLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_advanced_layout, null, false, component);
  }

  public static BottomSheetAdvancedLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAdvancedLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id lets the base bind pick the class for view, and the result is cast to this
    // type.
    return (BottomSheetAdvancedLayoutBinding)bind(component, view, R.layout.bottom_sheet_advanced_layout);
  }
}
