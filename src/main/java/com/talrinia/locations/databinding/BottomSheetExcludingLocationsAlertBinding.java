/*
 * Gives typed access to the views of the bottom_sheet_excluding_locations_alert layout: confirm
 * and cancel text buttons, a close icon, heading and message text, a divider view and three
 * guidelines. Every static factory ends in ViewDataBinding's inflateInternal or bind with this
 * layout's id and casts the result. The object returned is therefore the concrete subclass chosen
 * for that layout, which fills the final view fields through the protected constructor. The layout
 * declares no variables, so callers use an instance only to reach its views.
 */
package com.talrinia.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.locations.R;

public abstract class BottomSheetExcludingLocationsAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View devider;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtHeading;

  /**
   * Takes views that the subclass has already found in the inflated tree and stores them;
   * _localFieldCount goes to the superclass as the number of observable fields it must track.
   */
  protected BottomSheetExcludingLocationsAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm, View devider,
      Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, ImageView ivClose,
      TextView tvMsg, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.devider = devider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
    this.txtHeading = txtHeading;
  }

  /**
   * For a view already inflated from this layout; forwards with a null component.
   */
  @NonNull
  public static BottomSheetExcludingLocationsAlertBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
   * hierarchy.
   */
  @NonNull
  public static BottomSheetExcludingLocationsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetExcludingLocationsAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view's hierarchy came from this layout, because the binding class is
    // chosen from the layout id.
    return (BottomSheetExcludingLocationsAlertBinding)bind(component, view, R.layout.bottom_sheet_excluding_locations_alert);
  }

  @Deprecated
  @NonNull
  public static BottomSheetExcludingLocationsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BottomSheetExcludingLocationsAlertBinding)inflateInternal(inflater, R.layout.bottom_sheet_excluding_locations_alert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the hierarchy is not attached anywhere.
   */
  @NonNull
  public static BottomSheetExcludingLocationsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetExcludingLocationsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BottomSheetExcludingLocationsAlertBinding)inflateInternal(inflater, R.layout.bottom_sheet_excluding_locations_alert, null, false, component);
  }
}
