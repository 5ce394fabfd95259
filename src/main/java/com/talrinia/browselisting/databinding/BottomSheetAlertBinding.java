/*
 * Binding for the bottom_sheet_alert layout. It holds typed references to seven of the layout's
 * views and offers static factories that either inflate the layout or bind an existing view. The
 * non-deprecated inflate and bind overloads forward to the deprecated ones with a null component.
 * Those in turn delegate to ViewDataBinding's inflateInternal or bind with
 * R.layout.bottom_sheet_alert. The constructor only stores views that a subclass has already
 * looked up.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.talrinia.browselisting.R;

public abstract class BottomSheetAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final ConstraintLayout selectionConstraint;

  @NonNull
  public final TextView selectionTitleTv;

  @NonNull
  public final TextView tvMsg;

  /**
   * Views arrive already resolved by the subclass, so this parameter order must match the order in
   * which the subclass reads them from its bindings array.
   */
  protected BottomSheetAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ImageButton closeIb, View dividerTitle, View emptySpace,
      ConstraintLayout selectionConstraint, TextView selectionTitleTv, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.closeIb = closeIb;
    this.dividerTitle = dividerTitle;
    this.emptySpace = emptySpace;
    this.selectionConstraint = selectionConstraint;
    this.selectionTitleTv = selectionTitleTv;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static BottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static BottomSheetAlertBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that is already inflated instead of inflating a new one, passing a null
    // component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout resource is fixed to bottom_sheet_alert whatever
    // the caller passes.
    return ViewDataBinding.<BottomSheetAlertBinding>inflateInternal(inflater, R.layout.bottom_sheet_alert, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAlertBinding>inflateInternal(inflater, R.layout.bottom_sheet_alert, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this binding type for the bottom_sheet_alert
    // layout.
    return (BottomSheetAlertBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_alert);
  }
}
