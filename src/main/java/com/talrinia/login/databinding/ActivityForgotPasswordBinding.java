/*
 * Declares the typed view references and two bindable variables, model and titleText, for the
 * activity_forgot_password layout, leaving the variable setters to
 * ActivityForgotPasswordBindingImpl. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout ID and a null component, and casts the
 * result to this type. The constructor only stores views the subclass has already located.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.talrinia.common.model.useraccounts.ForgotPasswordModel;
import com.talrinia.common.ui.CustomTextInputLayout;
import com.talrinia.login.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final CustomTextInputLayout emailInput;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final CoordinatorLayout forgotPassParent;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Read by getModel and written only by the subclass setter, so it stays null until setModel or
   * setVariable supplies a value.
   */
  @Bindable
  protected ForgotPasswordModel mModel;

  /**
   * Raw ObservableField with no type argument, the same type setTitleText accepts; null until set.
   */
  @Bindable
  protected ObservableField mTitleText;

  /**
   * Binding of the included toolbar layout rather than a view; the subclass registers it as a
   * contained binding so it rebinds with this one.
   */
  @NonNull
  public final ToolbarWithTitleBinding layoutToolbar;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final View loader;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final AppCompatTextView tvDismissError;

  @NonNull
  public final TextView tvForgotPasswordIntro;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailError, TextInputEditText emailEt, CustomTextInputLayout emailInput,
      TextView emailTitle, CoordinatorLayout forgotPassParent, AppCompatTextView infoText,
      ToolbarWithTitleBinding layoutToolbar, LinearLayout llErrorContainer, View loader,
      TextView sendBtn, AppCompatTextView tvDismissError, TextView tvForgotPasswordIntro) {
    // _localFieldCount tells the base class how many observed slots to track; the subclass passes
    // 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailError = emailError;
    this.emailEt = emailEt;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.forgotPassParent = forgotPassParent;
    this.infoText = infoText;
    this.layoutToolbar = layoutToolbar;
    this.llErrorContainer = llErrorContainer;
    this.loader = loader;
    this.sendBtn = sendBtn;
    this.tvDismissError = tvDismissError;
    this.tvForgotPasswordIntro = tvForgotPasswordIntro;
  }

  public abstract void setTitleText(@Nullable ObservableField titleText);

  @Nullable
  public ObservableField getTitleText() {
    return mTitleText;
  }

  public abstract void setModel(@Nullable ForgotPasswordModel model);

  @Nullable
  public ForgotPasswordModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is not used; the call delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding the library builds for activity_forgot_password is of this
    // type.
    return (ActivityForgotPasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityForgotPasswordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of activity_forgot_password instead of inflating a new one.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
