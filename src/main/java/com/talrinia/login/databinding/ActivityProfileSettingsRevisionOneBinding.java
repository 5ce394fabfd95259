/*
 * Holds typed references to every view of the profile settings layout and to four bound variables:
 * a selected-language field, a title field, the user record and the view model. The static inflate
 * overloads build the view tree from R.layout.activity_profile_settings_revision_one, and the bind
 * overloads attach to a tree that already exists; both return this type. The constructor receives
 * each view already resolved and stores it once in a final field, so callers reach views without
 * lookups. Setters for the variables are abstract and left to subclasses, while the getters here
 * only read the protected fields back.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.phonefield.ProfilePhoneInputLayout;
import com.talrinia.login.R;
import com.talrinia.login.viewmodels.ProfileSettingsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The class is abstract because the four variable setters have no body here, so every instance
 * comes from a subclass, handed out through the static factories below.
 */
@SuppressWarnings("unused")
public abstract class ActivityProfileSettingsRevisionOneBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText areaUnitEt;

  @NonNull
  public final TextInputLayout areaUnitInput;

  @NonNull
  public final FrameLayout btnDeleteAccount;

  @NonNull
  public final TextInputEditText currencyEt;

  @NonNull
  public final TextInputLayout currencyInputlayout;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailTextinputEt;

  @NonNull
  public final TextInputEditText languageEt;

  @NonNull
  public final TextInputLayout languageInputlayout;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextInputLayout lastNameTextinputEt;

  /**
   * Nested binding for an included toolbar layout; the toolbar's own views are reached through
   * this object, not as fields of this class.
   */
  @NonNull
  public final ToolbarWithTitleAndBackBtnLowerCaseBinding layoutToolbar;

  /**
   * One of two phone pairs in this layout, each a PhoneEditTextRevision1 wrapped by a
   * ProfilePhoneInputLayout: mobileEt goes with mobileTextinput, and phoneEt with phoneTextinput.
   */
  @NonNull
  public final PhoneEditTextRevision1 mobileEt;

  @NonNull
  public final ProfilePhoneInputLayout mobileTextinput;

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
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout sectionDeleteAccount;

  @NonNull
  public final CoordinatorLayout settingsParent;

  @NonNull
  public final TextView tvDeleteDescA;

  @NonNull
  public final TextView tvDeleteHeading;

  @NonNull
  public final MaterialButton updateBtn;

  /**
   * Backing fields for the bound variables; nothing in this class assigns them, so each getter
   * returns null until a subclass setter stores a value. The ObservableField type is raw, so its
   * element type is not checked at compile time.
   */
  protected ObservableField mSelectedLanguage;

  protected ObservableField mTitleText;

  protected UserDataInfo mUserDataInfo;

  protected ProfileSettingsViewModel mViewModel;

  /**
   * _root is the top view of the inflated layout, and _localFieldCount goes to ViewDataBinding for
   * its tracking of observable fields. Each view field is final and set only here.
   */
  protected ActivityProfileSettingsRevisionOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText areaUnitEt, TextInputLayout areaUnitInput,
      FrameLayout btnDeleteAccount, TextInputEditText currencyEt, TextInputLayout currencyInputlayout,
      TextInputEditText emailEt, TextInputLayout emailTextinputEt, TextInputEditText languageEt,
      TextInputLayout languageInputlayout, TextInputEditText lastNameEt,
      TextInputLayout lastNameTextinputEt, ToolbarWithTitleAndBackBtnLowerCaseBinding layoutToolbar,
      PhoneEditTextRevision1 mobileEt, ProfilePhoneInputLayout mobileTextinput,
      TextInputEditText nameEt, TextInputLayout nameTextinputEt,
      TextInputLayout passwordContainerEt, TextInputEditText passwordEt,
      PhoneEditTextRevision1 phoneEt, ProfilePhoneInputLayout phoneTextinput, ScrollView scrollView2,
      LinearLayout sectionDeleteAccount, CoordinatorLayout settingsParent, TextView tvDeleteDescA,
      TextView tvDeleteHeading, MaterialButton updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaUnitEt = areaUnitEt;
    this.areaUnitInput = areaUnitInput;
    this.btnDeleteAccount = btnDeleteAccount;
    this.currencyEt = currencyEt;
    this.currencyInputlayout = currencyInputlayout;
    this.emailEt = emailEt;
    this.emailTextinputEt = emailTextinputEt;
    this.languageEt = languageEt;
    this.languageInputlayout = languageInputlayout;
    this.lastNameEt = lastNameEt;
    this.lastNameTextinputEt = lastNameTextinputEt;
    this.layoutToolbar = layoutToolbar;
    this.mobileEt = mobileEt;
    this.mobileTextinput = mobileTextinput;
    this.nameEt = nameEt;
    this.nameTextinputEt = nameTextinputEt;
    this.passwordContainerEt = passwordContainerEt;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.phoneTextinput = phoneTextinput;
    this.scrollView2 = scrollView2;
    this.sectionDeleteAccount = sectionDeleteAccount;
    this.settingsParent = settingsParent;
    this.tvDeleteDescA = tvDeleteDescA;
    this.tvDeleteHeading = tvDeleteHeading;
    this.updateBtn = updateBtn;
  }

  public abstract void setSelectedLanguage(@Nullable ObservableField selectedLanguage);

  @Nullable
  public ObservableField getSelectedLanguage() {
    return mSelectedLanguage;
  }

  public abstract void setTitleText(@Nullable ObservableField titleText);

  @Nullable
  public ObservableField getTitleText() {
    return mTitleText;
  }

  public abstract void setUserDataInfo(@Nullable UserDataInfo userDataInfo);

  @Nullable
  public UserDataInfo getUserDataInfo() {
    return mUserDataInfo;
  }

  public abstract void setViewModel(@Nullable ProfileSettingsViewModel viewModel);

  @Nullable
  public ProfileSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent: the chain ends in inflateInternal with root null and attachToRoot
   * false, so the returned tree is detached. The result of getDefaultComponent is not kept, and
   * null is forwarded as the component.
   */
  @NonNull
  public static ActivityProfileSettingsRevisionOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through with a null component; with attachToRoot true, the new
   * tree is added to root.
   */
  @NonNull
  public static ActivityProfileSettingsRevisionOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Every inflate path ends here or in the overload below, each naming the same layout resource,
   * so the inflated tree always matches this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileSettingsRevisionOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileSettingsRevisionOneBinding>inflateInternal(inflater, R.layout.activity_profile_settings_revision_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSettingsRevisionOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileSettingsRevisionOneBinding>inflateInternal(inflater, R.layout.activity_profile_settings_revision_one, null, false, component);
  }

  /**
   * Binds an existing view tree; the result is cast to this type, so the view must be the root of
   * this same layout.
   */
  public static ActivityProfileSettingsRevisionOneBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityProfileSettingsRevisionOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProfileSettingsRevisionOneBinding)bind(component, view, R.layout.activity_profile_settings_revision_one);
  }
}
