/*
 * Exposes the delete-account confirmation bottom sheet as typed fields: the text views for the
 * warnings and messages, cancel and delete buttons, a plain divider-style View, and the binding of
 * an included top section. The static inflate methods build the layout, and bind attaches to a
 * tree that already exists. Both routes give ViewDataBinding the
 * bottomsheet_delete_account_confirmation layout id, and a subclass hands the views to the
 * protected constructor.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomsheetDeleteAccountConfirmationBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of the included top section rather than a view, so that section's
   * views are reached through its own fields.
   */
  @NonNull
  public final BottomsheetTopBinding bottomsheetTopSection;

  @NonNull
  public final View divier;

  /**
   * Cancel and delete use different button classes, so code that styles both must handle
   * MaterialButton and AppCompatButton separately.
   */
  @NonNull
  public final MaterialButton tvCancel;

  @NonNull
  public final AppCompatButton tvDelete;

  @NonNull
  public final TextView tvDeletingAccountWill;

  @NonNull
  public final TextView tvSorry;

  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  @NonNull
  public final TextView tvWarning3;

  @NonNull
  public final TextView tvWarning4;

  /**
   * Only assigns arguments; the four warning TextViews share one type, so a subclass that passes
   * them in the wrong order still compiles but shows text in the wrong views.
   */
  protected BottomsheetDeleteAccountConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomsheetTopBinding bottomsheetTopSection, View divier,
      MaterialButton tvCancel, AppCompatButton tvDelete, TextView tvDeletingAccountWill,
      TextView tvSorry, TextView tvWarning1, TextView tvWarning2, TextView tvWarning3,
      TextView tvWarning4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetTopSection = bottomsheetTopSection;
    this.divier = divier;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDeletingAccountWill = tvDeletingAccountWill;
    this.tvSorry = tvSorry;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
    this.tvWarning3 = tvWarning3;
    this.tvWarning4 = tvWarning4;
  }

  @NonNull
  public static BottomsheetDeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the sheet is added to root as
    // it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetDeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetDeleteAccountConfirmationBinding bind(@NonNull View view) {
    // The view must be a root inflated from bottomsheet_delete_account_confirmation for the cast
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetDeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate paths end here, where the layout is inflated by id and its binding is created.
    return ViewDataBinding.<BottomsheetDeleteAccountConfirmationBinding>inflateInternal(inflater, R.layout.bottomsheet_delete_account_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomsheetDeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetDeleteAccountConfirmationBinding>inflateInternal(inflater, R.layout.bottomsheet_delete_account_confirmation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomsheetDeleteAccountConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for the view and layout id, then casts it to this type.
    return (BottomsheetDeleteAccountConfirmationBinding)bind(component, view, R.layout.bottomsheet_delete_account_confirmation);
  }
}
