/*
 * Holds typed references to the views of the account-deletion bottom sheet layout and offers
 * static factories that produce them. Each inflate overload ends in inflateInternal with
 * R.layout.bottom_sheet_account_deletion. Each bind overload wraps a view already inflated from
 * that layout. The non-deprecated overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. The view fields are final and set once in the constructor, so
 * callers can read them but never reassign them.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class BottomSheetAccountDeletionBinding extends ViewDataBinding {
  public final LinearLayout accountDeletionConfirmation;

  public final TextView accountDeletionDesc;

  public final TextView accountDeletionTitle;

  public final FrameLayout bottomSheetTopHandle;

  public final TextView cancelDelete;

  public final TextView confirmDelete;

  protected BottomSheetAccountDeletionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountDeletionConfirmation, TextView accountDeletionDesc,
      TextView accountDeletionTitle, FrameLayout bottomSheetTopHandle, TextView cancelDelete,
      TextView confirmDelete) {
    // Java requires the super call first; the superclass keeps the binding component and root view
    // and sizes its change tracking from _localFieldCount before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDeletionConfirmation = accountDeletionConfirmation;
    this.accountDeletionDesc = accountDeletionDesc;
    this.accountDeletionTitle = accountDeletionTitle;
    this.bottomSheetTopHandle = bottomSheetTopHandle;
    this.cancelDelete = cancelDelete;
    this.confirmDelete = confirmDelete;
  }

  public static BottomSheetAccountDeletionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only lends layout params to the
    // inflated view; with true, the new hierarchy is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetAccountDeletionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAccountDeletionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path converges here, and the fixed layout id decides which XML this binding
    // describes.
    return ViewDataBinding.<BottomSheetAccountDeletionBinding>inflateInternal(inflater, R.layout.bottom_sheet_account_deletion, root, attachToRoot, component);
  }

  @Deprecated
  public static BottomSheetAccountDeletionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<BottomSheetAccountDeletionBinding>inflateInternal(inflater, R.layout.bottom_sheet_account_deletion, null, false, component);
  }

  public static BottomSheetAccountDeletionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAccountDeletionBinding bind(View view,
      Object component) {
    // The cast assumes the superclass hands back a binding created for this same layout id.
    return (BottomSheetAccountDeletionBinding)bind(component, view, R.layout.bottom_sheet_account_deletion);
  }
}
