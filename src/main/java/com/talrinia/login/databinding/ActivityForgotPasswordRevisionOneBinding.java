/*
 * Declares typed references to the views of the activity_forgot_password_revision_one layout,
 * including the binding of its included toolbar, with no bindable variables. Each static inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout ID and a null
 * component and casts the result to this type; the constructor only stores views the subclass has
 * already located.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityForgotPasswordRevisionOneBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEt;

  /**
   * Typed as TextInputLayout; the editable field is held in emailEt.
   */
  @NonNull
  public final TextInputLayout emailTextinputEt;

  @NonNull
  public final ConstraintLayout forgotPassParent;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Binding of the included toolbar layout, not a view; the subclass registers it as a contained
   * binding.
   */
  @NonNull
  public final ToolbarWithBackRev1Binding layoutToolbar;

  @NonNull
  public final LinearLayout lytLogin;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView tvForgotPasswordIntro;

  @NonNull
  public final TextView tvHeading;

  protected ActivityForgotPasswordRevisionOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText emailEt, TextInputLayout emailTextinputEt,
      ConstraintLayout forgotPassParent, Guideline guidelineTop,
      ToolbarWithBackRev1Binding layoutToolbar, LinearLayout lytLogin, MaterialButton sendBtn,
      TextView tvForgotPasswordIntro, TextView tvHeading) {
    // The subclass passes 1, the single observed slot, which belongs to layoutToolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.emailTextinputEt = emailTextinputEt;
    this.forgotPassParent = forgotPassParent;
    this.guidelineTop = guidelineTop;
    this.layoutToolbar = layoutToolbar;
    this.lytLogin = lytLogin;
    this.sendBtn = sendBtn;
    this.tvForgotPasswordIntro = tvForgotPasswordIntro;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityForgotPasswordRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is unused; delegation passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityForgotPasswordRevisionOneBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the library builds a binding of this type for
    // activity_forgot_password_revision_one.
    return (ActivityForgotPasswordRevisionOneBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password_revision_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityForgotPasswordRevisionOneBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password_revision_one, null, false, component);
  }

  /**
   * Wraps an already inflated root view of this layout instead of inflating a new one.
   */
  public static ActivityForgotPasswordRevisionOneBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityForgotPasswordRevisionOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForgotPasswordRevisionOneBinding)bind(component, view, R.layout.activity_forgot_password_revision_one);
  }
}
