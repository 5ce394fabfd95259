/*
 * Holds typed references to the views of the registration layout and to two bound variables, a
 * LanguageEnum and a RegisterModel. The name, email, password and confirm-password fields each
 * have a title TextView, a CustomTextInputLayout wrapping a TextInputEditText, and an error
 * TextView. Phone and role each have a title, an input and an error view. Static inflate overloads
 * build the tree from R.layout.activity_register, and bind overloads attach to an existing one.
 * Setters are abstract and left to subclasses, while getters read the protected fields back.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.useraccounts.RegisterModel;
import com.talrinia.common.phonefield.PhoneEditTextRevision2;
import com.talrinia.common.ui.CustomTextInputLayout;
import com.talrinia.login.R;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("unused")
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmPasswordError;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final CustomTextInputLayout confirmPasswordInput;

  @NonNull
  public final TextView confirmPasswordTitle;

  @NonNull
  public final AppCompatButton createAccBtn;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final CustomTextInputLayout emailInput;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final FrameLayout fragmentContainerView;

  /**
   * groupPhone and groupRole are ConstraintLayout Group helpers, which apply a visibility set on
   * the group to every view they reference, so one call can show or hide a whole block.
   */
  @NonNull
  public final Group groupPhone;

  @NonNull
  public final Group groupRole;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Nested binding for the included toolbar layout; its views are reached through this object.
   */
  @NonNull
  public final ToolbarWithTitleBinding layoutToolbar;

  @NonNull
  public final LinearLayout llErrorContainer;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final CustomTextInputLayout nameInput;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final CustomTextInputLayout passwordInput;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView phoneError;

  /**
   * Unlike the other text fields, phone uses a single PhoneEditTextRevision2 with no separate
   * wrapping layout field.
   */
  @NonNull
  public final PhoneEditTextRevision2 phoneInput;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView roleError;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final EditText roleTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDismissError;

  @NonNull
  public final TextView tvFieldsRequired;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * Backing fields for the bound variables; nothing here assigns them, so getLanguageEnum and
   * getModel return null until a subclass setter stores a value.
   */
  protected LanguageEnum mLanguageEnum;

  protected RegisterModel mModel;

  /**
   * Views arrive already resolved, and each is stored once in a final field; _root and
   * _localFieldCount go to ViewDataBinding, which uses the count for its observable field
   * tracking.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmPasswordError, TextInputEditText confirmPasswordEt,
      CustomTextInputLayout confirmPasswordInput, TextView confirmPasswordTitle,
      AppCompatButton createAccBtn, TextView emailError, TextInputEditText emailEt,
      CustomTextInputLayout emailInput, TextView emailTitle, FrameLayout fragmentContainerView,
      Group groupPhone, Group groupRole, AppCompatTextView infoText,
      ToolbarWithTitleBinding layoutToolbar, LinearLayout llErrorContainer, View loader,
      ConstraintLayout mainLayout, TextView nameError, TextInputEditText nameEt,
      CustomTextInputLayout nameInput, TextView nameTitle, TextView passwordError,
      TextInputEditText passwordEt, CustomTextInputLayout passwordInput, TextView passwordTitle,
      TextView phoneError, PhoneEditTextRevision2 phoneInput, TextView phoneTitle,
      TextView roleError, TextView roleTitle, EditText roleTv, ScrollView scrollView,
      AppCompatTextView tvDismissError, TextView tvFieldsRequired, TextView tvTermsCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordError = confirmPasswordError;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordTitle = confirmPasswordTitle;
    this.createAccBtn = createAccBtn;
    this.emailError = emailError;
    this.emailEt = emailEt;
    this.emailInput = emailInput;
    this.emailTitle = emailTitle;
    this.fragmentContainerView = fragmentContainerView;
    this.groupPhone = groupPhone;
    this.groupRole = groupRole;
    this.infoText = infoText;
    this.layoutToolbar = layoutToolbar;
    this.llErrorContainer = llErrorContainer;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.nameError = nameError;
    this.nameEt = nameEt;
    this.nameInput = nameInput;
    this.nameTitle = nameTitle;
    this.passwordError = passwordError;
    this.passwordEt = passwordEt;
    this.passwordInput = passwordInput;
    this.passwordTitle = passwordTitle;
    this.phoneError = phoneError;
    this.phoneInput = phoneInput;
    this.phoneTitle = phoneTitle;
    this.roleError = roleError;
    this.roleTitle = roleTitle;
    this.roleTv = roleTv;
    this.scrollView = scrollView;
    this.tvDismissError = tvDismissError;
    this.tvFieldsRequired = tvFieldsRequired;
    this.tvTermsCondition = tvTermsCondition;
  }

  public abstract void setLanguageEnum(@Nullable LanguageEnum languageEnum);

  @Nullable
  public LanguageEnum getLanguageEnum() {
    return mLanguageEnum;
  }

  /**
   * Null is accepted; what the model drives in the views depends on the subclass implementation.
   */
  public abstract void setModel(@Nullable RegisterModel model);

  @Nullable
  public RegisterModel getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent: the chain reaches inflateInternal with root null and attachToRoot
   * false, so the returned tree is detached. The getDefaultComponent result is not kept, and null
   * goes forward as the component.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Forwards root and attachToRoot with a null component; attachToRoot true adds the new tree to
   * root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Both deprecated inflate overloads name R.layout.activity_register, so the inflated tree always
   * matches this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Binds a view tree inflated elsewhere; the cast below requires that view to be the root of the
   * registration layout.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
