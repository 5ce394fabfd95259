/*
 * Holds the typed views of the OTP bottom sheet and offers static ways to obtain them. The inflate
 * overloads create R.layout.bottom_sheet_otp through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from that layout. A concrete subclass supplies the
 * views through the protected constructor, which stores them in final fields. The non-deprecated
 * overloads fetch and discard the default component, then call a deprecated overload with a null
 * component.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.talrinia.pm.smscodereceiver.smsconsent.SmsCodeReceiverView;

public abstract class BottomSheetOtpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout lytDontReceiveCode;

  /**
   * SmsCodeReceiverView is the app's own view type rather than a platform widget, so its behaviour
   * is defined in that class.
   */
  @NonNull
  public final SmsCodeReceiverView smsCodeView;

  @NonNull
  public final TextView tv4digit;

  @NonNull
  public final TextView tvCodeNotReceived;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located and cast by the subclass; they are stored unchanged, and
   * _localFieldCount is handed to ViewDataBinding.
   */
  protected BottomSheetOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomCard, TextView btnResend, AppCompatTextView btnSubmit, View divider,
      ImageView handle, ImageView ivClose, ProgressBar loadingProgressBar,
      LinearLayout lytDontReceiveCode, SmsCodeReceiverView smsCodeView, TextView tv4digit,
      TextView tvCodeNotReceived, TextView tvPhoneNumber, TextView tvTimer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.btnResend = btnResend;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.handle = handle;
    this.ivClose = ivClose;
    this.loadingProgressBar = loadingProgressBar;
    this.lytDontReceiveCode = lytDontReceiveCode;
    this.smsCodeView = smsCodeView;
    this.tv4digit = tv4digit;
    this.tvCodeNotReceived = tvCodeNotReceived;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This result is not used; only the null passed below reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The overload with a component argument inflates with a null parent and attachToRoot false,
    // so the caller must add the root view to a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<BottomSheetOtpBinding>inflateInternal(inflater, R.layout.bottom_sheet_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the other overloads, but with no parent at all.
    return ViewDataBinding.<BottomSheetOtpBinding>inflateInternal(inflater, R.layout.bottom_sheet_otp, null, false, component);
  }

  public static BottomSheetOtpBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view that already exists instead of inflating a new one; the default component is
    // again ignored.
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which layout to expect, and the result is cast to this type.
    return (BottomSheetOtpBinding)bind(component, view, R.layout.bottom_sheet_otp);
  }
}
