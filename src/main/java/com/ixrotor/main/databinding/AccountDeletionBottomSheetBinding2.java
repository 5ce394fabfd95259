/*
 * Gives typed access to the views of the account deletion bottom sheet layout: a confirmation
 * container, title and description text, a top handle, and cancel and confirm text views. Callers
 * get an instance from the static inflate or bind factories. The non-deprecated factories call
 * DataBindingUtil.getDefaultComponent() and pass a null component to the deprecated overloads,
 * which hand R.layout.bottom_sheet_account_deletion_request to ViewDataBinding. The class is
 * abstract, so the binding actually returned is a subclass that passes the resolved views to the
 * protected constructor.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

/**
 * Every view field is final and set once in the constructor, so an instance keeps pointing at the
 * views of the one tree it was built from.
 */
public abstract class AccountDeletionBottomSheetBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountDeletionConfirmation2;

  @NonNull
  public final TextView accountDeletionDesc2;

  @NonNull
  public final TextView accountDeletionTitle2;

  @NonNull
  public final FrameLayout bottomSheetTopHandle;

  @NonNull
  public final TextView cancelDelete;

  @NonNull
  public final TextView confirmDelete;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged and tells it how many observable
   * fields the subclass tracks. The six views are stored in parameter order, and callers must pass
   * them in that order.
   */
  protected AccountDeletionBottomSheetBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountDeletionConfirmation2, TextView accountDeletionDesc2,
      TextView accountDeletionTitle2, FrameLayout bottomSheetTopHandle, TextView cancelDelete,
      TextView confirmDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDeletionConfirmation2 = accountDeletionConfirmation2;
    this.accountDeletionDesc2 = accountDeletionDesc2;
    this.accountDeletionTitle2 = accountDeletionTitle2;
    this.bottomSheetTopHandle = bottomSheetTopHandle;
    this.cancelDelete = cancelDelete;
    this.confirmDelete = confirmDelete;
  }

  @NonNull
  public static AccountDeletionBottomSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is called first on this path, and the call then goes through the
    // deprecated overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This works like inflating with a null parent and attachToRoot false, by way of the
   * two-argument deprecated overload.
   */
  @NonNull
  public static AccountDeletionBottomSheetBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AccountDeletionBottomSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_account_deletion_request, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountDeletionBottomSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the root view comes back unattached, with no layout parameters
    // generated from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_account_deletion_request, null, false, component);
  }

  /**
   * Use this when the view tree already exists. The cast to this class happens in the two-argument
   * overload.
   */
  public static AccountDeletionBottomSheetBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AccountDeletionBottomSheetBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to map the view to. The cast holds only
    // when the view came from that layout.
    return (AccountDeletionBottomSheetBinding2)bind(component, view, R.layout.bottom_sheet_account_deletion_request);
  }
}
