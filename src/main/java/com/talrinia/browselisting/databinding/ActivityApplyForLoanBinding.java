/*
 * Exposes the views of the loan application form as typed fields and carries three bindable
 * values: an ApplyForLoanModel, a selected-language string and a UserManager. The view fields are
 * filled once through the protected constructor. Two of them, loader and toolbar, are bindings of
 * included layouts rather than plain views. The setters are abstract and left to a subclass, while
 * the getters return protected fields that this class never assigns, so each value is null until
 * the subclass stores one. Instances come from the inflate overloads or bind, all keyed on
 * R.layout.activity_apply_for_loan.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.model.ApplyForLoanModel;
import com.talrinia.common.UserManager;
import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.ui.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: a subclass supplies the views through the constructor and implements the three
 * setters.
 */
public abstract class ActivityApplyForLoanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankImageView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Group cityGroup;

  @NonNull
  public final AppCompatEditText etCnic;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final TextInputLayout inputCnic;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputMessage;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final CustomTextInputLayout inputPhone;

  /**
   * A nested binding, not a view. The included progress layout's views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final ProgressbarBlackTransparentBinding loader;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final ConstraintLayout parentMortgageConstraint;

  @NonNull
  public final PhoneEditTextRevision1 phoneEt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spMonthlyIncome;

  /**
   * Also a nested binding. The included toolbar's title and back button are reached through this
   * object's own fields.
   */
  @NonNull
  public final ToolbarWithTitleAndBackButtonBinding toolbar;

  @NonNull
  public final TextView txtChangeCity;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSelectedBankEn;

  @NonNull
  public final TextView txtSelectedCity;

  /**
   * Read by getApplyForLoanModel. This class never assigns it, so it is null until the subclass
   * does.
   */
  protected ApplyForLoanModel mApplyForLoanModel;

  /**
   * Read by getSelectedLanguage. It is null until the subclass assigns it.
   */
  protected String mSelectedLanguage;

  /**
   * Read by getUserProfile. It is null until the subclass assigns it.
   */
  protected UserManager mUserProfile;

  /**
   * _localFieldCount is passed through to the base class. The three bindable values are not
   * constructor arguments and start null.
   */
  protected ActivityApplyForLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankImageView, Button btnApply, Group cityGroup, AppCompatEditText etCnic,
      AppCompatEditText etEmail, AppCompatEditText etMessage, AppCompatEditText etName,
      TextInputLayout inputCnic, TextInputLayout inputEmail, TextInputLayout inputMessage,
      TextInputLayout inputName, CustomTextInputLayout inputPhone,
      ProgressbarBlackTransparentBinding loader, ConstraintLayout parentContainer,
      ConstraintLayout parentMortgageConstraint, PhoneEditTextRevision1 phoneEt,
      ScrollView scrollView, Spinner spMonthlyIncome, ToolbarWithTitleAndBackButtonBinding toolbar,
      TextView txtChangeCity, TextView txtMessage, TextView txtSelectedBankEn,
      TextView txtSelectedCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankImageView = bankImageView;
    this.btnApply = btnApply;
    this.cityGroup = cityGroup;
    this.etCnic = etCnic;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.inputCnic = inputCnic;
    this.inputEmail = inputEmail;
    this.inputMessage = inputMessage;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.loader = loader;
    this.parentContainer = parentContainer;
    this.parentMortgageConstraint = parentMortgageConstraint;
    this.phoneEt = phoneEt;
    this.scrollView = scrollView;
    this.spMonthlyIncome = spMonthlyIncome;
    this.toolbar = toolbar;
    this.txtChangeCity = txtChangeCity;
    this.txtMessage = txtMessage;
    this.txtSelectedBankEn = txtSelectedBankEn;
    this.txtSelectedCity = txtSelectedCity;
  }

  /**
   * Declared here so callers can set the model on any instance typed as this class. The subclass
   * decides how the value is stored and bound to the views.
   */
  public abstract void setApplyForLoanModel(@Nullable ApplyForLoanModel applyForLoanModel);

  @Nullable
  public ApplyForLoanModel getApplyForLoanModel() {
    return mApplyForLoanModel;
  }

  /**
   * Null is accepted, per the annotation. What the layout does with the language is decided in the
   * subclass's bindings.
   */
  public abstract void setSelectedLanguage(@Nullable String selectedLanguage);

  @Nullable
  public String getSelectedLanguage() {
    return mSelectedLanguage;
  }

  /**
   * Accepts null like the other setters. getUserProfile then returns whatever the subclass has
   * stored.
   */
  public abstract void setUserProfile(@Nullable UserManager userProfile);

  @Nullable
  public UserManager getUserProfile() {
    return mUserProfile;
  }

  @NonNull
  public static ActivityApplyForLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityApplyForLoanBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view, for
    // example by passing getRoot() to setContentView.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyForLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_apply_for_loan and returns the binding created for that layout.
    return ViewDataBinding.<ActivityApplyForLoanBinding>inflateInternal(inflater, R.layout.activity_apply_for_loan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyForLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, but with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityApplyForLoanBinding>inflateInternal(inflater, R.layout.activity_apply_for_loan, null, false, component);
  }

  public static ActivityApplyForLoanBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from this layout, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityApplyForLoanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type.
    return (ActivityApplyForLoanBinding)bind(component, view, R.layout.activity_apply_for_loan);
  }
}
