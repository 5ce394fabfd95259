/*
 * Holds typed references to the views of the mark-as-booked bottom sheet: a header, from and to
 * date rows with clear icons, a calendar from the material calendar library, a loader view and
 * cancel and save controls. The fields are final and set once by the protected constructor, whose
 * arguments the subclass supplies in field order. The static inflate and bind overloads resolve to
 * R.layout.mark_as_booked_bottom_sheet_layout, passing a null component when none is given.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class MarkAsBookedBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  /**
   * btnSave is a LinearLayout, not a Button, so click handling attaches to the layout itself.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final LinearLayout dateRangeContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fromDateClear;

  @NonNull
  public final LinearLayout fromDateLayout;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageButton ibClose;

  /**
   * loader is typed as a plain View, so only View methods such as visibility changes are available
   * on it without a cast.
   */
  @NonNull
  public final View loader;

  /**
   * The sheet's root, which the Impl takes from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView toDateClear;

  @NonNull
  public final LinearLayout toDateLayout;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final TextView toFromTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  /**
   * Parameters run alphabetically by field name, which differs from the slot order in the Impl; a
   * new view must be added both here and in the Impl's super call, at the same position.
   */
  protected MarkAsBookedBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, LinearLayout btnSave,
      MaterialCalendarView calendarView, LinearLayout dateRangeContainer, View divider,
      ImageView fromDateClear, LinearLayout fromDateLayout, TextView fromDateText, ImageView handle,
      ImageButton ibClose, View loader, ConstraintLayout rootLayout, ImageView toDateClear,
      LinearLayout toDateLayout, TextView toDateText, TextView toFromTitle, TextView tvTitle,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.calendarView = calendarView;
    this.dateRangeContainer = dateRangeContainer;
    this.divider = divider;
    this.fromDateClear = fromDateClear;
    this.fromDateLayout = fromDateLayout;
    this.fromDateText = fromDateText;
    this.handle = handle;
    this.ibClose = ibClose;
    this.loader = loader;
    this.rootLayout = rootLayout;
    this.toDateClear = toDateClear;
    this.toDateLayout = toDateLayout;
    this.toDateText = toDateText;
    this.toFromTitle = toFromTitle;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  /**
   * Delegates with a null component; with attachToRoot true the sheet is added to root, otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static MarkAsBookedBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MarkAsBookedBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarkAsBookedBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.mark_as_booked_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarkAsBookedBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MarkAsBookedBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarkAsBookedBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.mark_as_booked_bottom_sheet_layout, null, false, component);
  }

  /**
   * Expects the root view of an inflated mark_as_booked_bottom_sheet_layout; the result is cast to
   * this type.
   */
  public static MarkAsBookedBottomSheetLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MarkAsBookedBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MarkAsBookedBottomSheetLayoutBinding)bind(component, view, R.layout.mark_as_booked_bottom_sheet_layout);
  }
}
