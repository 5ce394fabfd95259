/*
 * Holds typed references to the views of the activity_login layout, plus static factories that
 * either inflate that layout or attach to a view already inflated from it. The protected
 * constructor hands the binding component, root and observed-field count to ViewDataBinding, then
 * stores each view a subclass passes in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_login. Both bind overloads end in
 * ViewDataBinding.bind with the same id, so the library, not this class, builds the concrete
 * binding from that layout id.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.ui.CustomTextInputLayout;
import com.talrinia.login.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract so callers work only with these public final fields, while the concrete binding fills
 * them through the protected constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundArc;

  @NonNull
  public final View backgroundBayut;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final CustomTextInputLayout emailInput;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView forgotPassTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final View loader;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final CustomTextInputLayout passwordInput;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final AppCompatTextView tvDismissError;

  @NonNull
  public final TextView tvSignup;

  /**
   * _localFieldCount is the number of observed fields, and the concrete activity_login binding
   * passes 0. Views are matched to fields by position only, so two arguments of the same type,
   * such as the two Guidelines, would swap without any error if reordered.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundArc, View backgroundBayut, Button btnLogin, ImageView cancelIv,
      TextView emailError, TextInputEditText emailEt, CustomTextInputLayout emailInput,
      TextView emailTitle, TextView forgotPassTv, Guideline guideline, Guideline guideline2,
      AppCompatTextView infoText, LinearLayout llErrorContainer, View loader, TextView passwordError,
      TextInputEditText passwordEt, CustomTextInputLayout passwordInput, TextView passwordTitle,
      AppCompatTextView tvDismissError, TextView tvSignup) {
    // Java requires the super call first, and ViewDataBinding keeps the root and field count for
    // its later rebind passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArc = backgroundArc;
    this.backgroundBayut = backgroundBayut;
    this.btnLogin = btnLogin;
    this.cancelIv = cancelIv;
    this.emailError = emailError;
    this.emailEt = emailEt;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.forgotPassTv = forgotPassTv;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.infoText = infoText;
    this.llErrorContainer = llErrorContainer;
    this.loader = loader;
    this.passwordError = passwordError;
    this.passwordEt = passwordEt;
    this.passwordInput = passwordInput;
    this.passwordTitle = passwordTitle;
    this.tvDismissError = tvDismissError;
    this.tvSignup = tvSignup;
  }

  /**
   * Passes a null component through to the four-argument overload, so this path never supplies a
   * custom binding component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned hierarchy is detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The layout id is fixed here, which ties every inflate path, including the deprecated ones, to
   * activity_login.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * For a view that already contains the activity_login hierarchy; it forwards with a null
   * component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_login mapping to a subclass of this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
