/*
 * Declares the revision-one registration layout's binding: every view the layout names is a final
 * field set once in the constructor, and header holds the binding of the included toolbar rather
 * than a view. The static inflate overloads without a component pass null on to the deprecated
 * overloads. Those either inflate R.layout.activity_register_revision_one through inflateInternal
 * or bind a view tree that is already inflated. A subclass supplies the views from its mapped
 * array and carries all binding logic.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.phonefield.ProfilePhoneInputLayout;
import com.talrinia.login.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRegisterRevisionOneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkUserRole;

  @NonNull
  public final MaterialButton createAccBtn;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailTextinputEt;

  /**
   * header is the binding object of the included toolbar layout, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarWithBackRev1Binding header;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextInputLayout lastNameTextinputEt;

  @NonNull
  public final LinearLayout lytSignIn;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameTextinputEt;

  @NonNull
  public final TextInputLayout passwordContainerEt;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final PhoneEditTextRevision1 phoneEt;

  @NonNull
  public final ProfilePhoneInputLayout phoneTextinput;

  @NonNull
  public final FrameLayout registerParent;

  @NonNull
  public final TextView tvRequiredFeildsText;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView tvWelcome;

  /**
   * _localFieldCount tells the base class how many observable local fields to track; the subclass
   * passes 1, for header.
   */
  protected ActivityRegisterRevisionOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chkUserRole, MaterialButton createAccBtn,
      TextInputEditText emailEt, TextInputLayout emailTextinputEt, ToolbarWithBackRev1Binding header,
      TextInputEditText lastNameEt, TextInputLayout lastNameTextinputEt, LinearLayout lytSignIn,
      TextInputEditText nameEt, TextInputLayout nameTextinputEt,
      TextInputLayout passwordContainerEt, TextInputEditText passwordEt,
      PhoneEditTextRevision1 phoneEt, ProfilePhoneInputLayout phoneTextinput,
      FrameLayout registerParent, TextView tvRequiredFeildsText, TextView tvTermsCondition,
      TextView tvWelcome) {
    // The base class must be constructed before the view fields are assigned, and each field is
    // final, so this constructor is the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkUserRole = chkUserRole;
    this.createAccBtn = createAccBtn;
    this.emailEt = emailEt;
    this.emailTextinputEt = emailTextinputEt;
    this.header = header;
    this.lastNameEt = lastNameEt;
    this.lastNameTextinputEt = lastNameTextinputEt;
    this.lytSignIn = lytSignIn;
    this.nameEt = nameEt;
    this.nameTextinputEt = nameTextinputEt;
    this.passwordContainerEt = passwordContainerEt;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.phoneTextinput = phoneTextinput;
    this.registerParent = registerParent;
    this.tvRequiredFeildsText = tvRequiredFeildsText;
    this.tvTermsCondition = tvTermsCondition;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static ActivityRegisterRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityRegisterRevisionOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new tree is not attached to anything.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class by the
    // explicit type argument.
    return ViewDataBinding.<ActivityRegisterRevisionOneBinding>inflateInternal(inflater, R.layout.activity_register_revision_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterRevisionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the tree is returned detached.
    return ViewDataBinding.<ActivityRegisterRevisionOneBinding>inflateInternal(inflater, R.layout.activity_register_revision_one, null, false, component);
  }

  /**
   * Binds a view tree that already exists; view is expected to be the root of an
   * activity_register_revision_one tree.
   */
  public static ActivityRegisterRevisionOneBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityRegisterRevisionOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The looked-up binding is cast to this type, so view must come from this layout.
    return (ActivityRegisterRevisionOneBinding)bind(component, view, R.layout.activity_register_revision_one);
  }
}
