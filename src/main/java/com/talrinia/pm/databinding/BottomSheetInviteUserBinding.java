/*
 * Gives typed access to the thirteen views that have ids in the bottom_sheet_invite_user layout,
 * and static factories that inflate the layout or bind to a root already inflated from it. Every
 * factory ends in ViewDataBinding, which creates the concrete binding for this layout id and hands
 * the views to the protected constructor. Two fields use app-specific view classes,
 * PhoneEditTextRevision2 and LinearRoundedCornersLayout, so the views passed in must be of those
 * types. The overloads without a component call getDefaultComponent and then pass null to the
 * @Deprecated overloads that take one.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.phonefield.PhoneEditTextRevision2;
import com.talrinia.pm.R;
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout;

/**
 * Stores the views only; dirty tracking and the bind pass are left to a subclass.
 */
public abstract class BottomSheetInviteUserBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnConfirm;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView errorPhoneMobile;
    /**
     * Typed as PhoneEditTextRevision2 rather than a platform widget, so callers can use that
     * class's own methods without a cast.
     */
    @NonNull
    public final PhoneEditTextRevision2 etPhoneNumber;
    @NonNull
    public final ImageView handle;
    @NonNull
    public final ImageView ivClose;
    /**
     * Typed as LinearRoundedCornersLayout, so the matching view in the layout must be of that
     * class.
     */
    @NonNull
    public final LinearRoundedCornersLayout layoutError;
    @NonNull
    public final ProgressBar loadingProgressBar;
    @NonNull
    public final TextView tv4digit;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvPhoneNumber;
    @NonNull
    public final TextView tvTitle;
  /**
   * Several parameters share a type, with five TextViews and two ImageViews. A subclass must pass
   * its views in exactly this order, or same-typed views end up in the wrong fields with no
   * compile error.
   */
  protected BottomSheetInviteUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomCard,
      androidx.appcompat.widget.AppCompatTextView btnConfirm, View divider,
      TextView errorPhoneMobile, PhoneEditTextRevision2 etPhoneNumber, ImageView handle,
      ImageView ivClose, LinearRoundedCornersLayout layoutError, ProgressBar loadingProgressBar,
      TextView tv4digit, TextView tvError, TextView tvPhoneNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.errorPhoneMobile = errorPhoneMobile;
    this.etPhoneNumber = etPhoneNumber;
    this.handle = handle;
    this.ivClose = ivClose;
    this.layoutError = layoutError;
    this.loadingProgressBar = loadingProgressBar;
    this.tv4digit = tv4digit;
    this.tvError = tvError;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root; the fetched default
   * component is not kept.
   */
  @NonNull
  public static BottomSheetInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated view detached from any container.
    return ViewDataBinding.<BottomSheetInviteUserBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_invite_user, null, false, component);
  }

  /**
   * When root is given, it supplies layout params, and the view is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static BottomSheetInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetInviteUserBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_invite_user, root, attachToRoot, component);
  }

  /**
   * Expects the root of an already inflated bottom_sheet_invite_user layout and builds a binding
   * over it, without inflating anything.
   */
  @NonNull
  public static BottomSheetInviteUserBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetInviteUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns.
    return (BottomSheetInviteUserBinding)bind(component, view, R.layout.bottom_sheet_invite_user);
  }
}
