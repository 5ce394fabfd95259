/*
 * Binds the views of the activity_profile_settings layout and holds the variables its layout
 * expressions read. The constructor receives every view reference once and stores it in a public
 * final field, so callers reach widgets through the binding and need no view lookups. Eight
 * nullable variables (login state, recommender flag, selected language, three spinner adapters,
 * title text and user data) live in protected fields. Their setters are abstract, so each change
 * goes through a subclass, while the getters just read the fields back. The static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or bind, keyed by the layout id.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.phonefield.PhoneEditTextRevision2;
import com.talrinia.common.ui.CustomTextInputLayout;
import com.talrinia.login.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract, so it can't be constructed directly: callers get an instance from inflate or bind, and
 * a concrete subclass supplies the variable setters.
 */
public abstract class ActivityProfileSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final CustomTextInputLayout emailTextinput;

  @NonNull
  public final TextView emailTitle;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * together rather than one widget.
   */
  @NonNull
  public final Group groupLoggedIn;

  @NonNull
  public final TextView howToGetLicenseNumber;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Not a View but the nested binding of an included toolbar layout, so the toolbar's own widgets
   * are reached through this object.
   */
  @NonNull
  public final ToolbarWithTitleBinding layoutToolbar;

  @NonNull
  public final TextInputEditText licenseNumberEt;

  @NonNull
  public final CustomTextInputLayout licenseNumberTextinput;

  @NonNull
  public final TextView licenseNumberTitle;

  @NonNull
  public final LinearLayout llErrorContainer;

  /**
   * Typed only as View, so callers can change its visibility or layout but get no widget-specific
   * methods.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final TextView mobileError;

  @NonNull
  public final PhoneEditTextRevision2 mobileEt;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final CustomTextInputLayout nameTextinput;

  @NonNull
  public final TextView nameTitle;

  /**
   * Another Group: one visibility change here covers all the phone-related views it references.
   */
  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ConstraintLayout profileActivityRoot;

  @NonNull
  public final TextView profileDeleteAccount;

  @NonNull
  public final SwitchCompat recommenderSwitch;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final CoordinatorLayout settingsParent;

  /**
   * A second CoordinatorLayout separate from settingsParent; the two fields are distinct and must
   * not be swapped.
   */
  @NonNull
  public final CoordinatorLayout snackbar;

  @NonNull
  public final AppCompatSpinner spinnerAreaUnit;

  @NonNull
  public final AppCompatSpinner spinnerCurrency;

  @NonNull
  public final AppCompatSpinner spinnerLanguage;

  @NonNull
  public final AppCompatTextView tvAreaHeading;

  @NonNull
  public final AppCompatTextView tvCurrencyHeading;

  @NonNull
  public final AppCompatTextView tvDismissError;

  @NonNull
  public final AppCompatTextView tvLanguageHeading;

  @NonNull
  public final TextView tvRecommendDesp;

  @NonNull
  public final TextView tvRecommendHeading;

  @NonNull
  public final AppCompatButton updateBtn;

  @NonNull
  public final TextView verifiedByNafaz;

  /**
   * Arguments arrive in the same fixed order as the fields; several share a type (three
   * TextInputEditText, three CustomTextInputLayout, three spinners), so a swapped pair would still
   * compile but bind the wrong widget.
   */
  protected ActivityProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEt, CustomTextInputLayout emailTextinput, TextView emailTitle,
      Group groupLoggedIn, TextView howToGetLicenseNumber, AppCompatTextView infoText,
      ToolbarWithTitleBinding layoutToolbar, TextInputEditText licenseNumberEt,
      CustomTextInputLayout licenseNumberTextinput, TextView licenseNumberTitle,
      LinearLayout llErrorContainer, View loader, TextView mobileError,
      PhoneEditTextRevision2 mobileEt, TextView nameError, TextInputEditText nameEt,
      CustomTextInputLayout nameTextinput, TextView nameTitle, Group phoneGroup, TextView phoneTitle,
      ConstraintLayout profileActivityRoot, TextView profileDeleteAccount,
      SwitchCompat recommenderSwitch, ScrollView scrollView2, CoordinatorLayout settingsParent,
      CoordinatorLayout snackbar, AppCompatSpinner spinnerAreaUnit, AppCompatSpinner spinnerCurrency,
      AppCompatSpinner spinnerLanguage, AppCompatTextView tvAreaHeading,
      AppCompatTextView tvCurrencyHeading, AppCompatTextView tvDismissError,
      AppCompatTextView tvLanguageHeading, TextView tvRecommendDesp, TextView tvRecommendHeading,
      AppCompatButton updateBtn, TextView verifiedByNafaz) {
    // Must run before any field assignment, as Java requires; it passes the component, the root
    // view and the local field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.emailTextinput = emailTextinput;
    this.emailTitle = emailTitle;
    this.groupLoggedIn = groupLoggedIn;
    this.howToGetLicenseNumber = howToGetLicenseNumber;
    this.infoText = infoText;
    this.layoutToolbar = layoutToolbar;
    this.licenseNumberEt = licenseNumberEt;
    this.licenseNumberTextinput = licenseNumberTextinput;
    this.licenseNumberTitle = licenseNumberTitle;
    this.llErrorContainer = llErrorContainer;
    this.loader = loader;
    this.mobileError = mobileError;
    this.mobileEt = mobileEt;
    this.nameError = nameError;
    this.nameEt = nameEt;
    this.nameTextinput = nameTextinput;
    this.nameTitle = nameTitle;
    this.phoneGroup = phoneGroup;
    this.phoneTitle = phoneTitle;
    this.profileActivityRoot = profileActivityRoot;
    this.profileDeleteAccount = profileDeleteAccount;
    this.recommenderSwitch = recommenderSwitch;
    this.scrollView2 = scrollView2;
    this.settingsParent = settingsParent;
    this.snackbar = snackbar;
    this.spinnerAreaUnit = spinnerAreaUnit;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerLanguage = spinnerLanguage;
    this.tvAreaHeading = tvAreaHeading;
    this.tvCurrencyHeading = tvCurrencyHeading;
    this.tvDismissError = tvDismissError;
    this.tvLanguageHeading = tvLanguageHeading;
    this.tvRecommendDesp = tvRecommendDesp;
    this.tvRecommendHeading = tvRecommendHeading;
    this.updateBtn = updateBtn;
    this.verifiedByNafaz = verifiedByNafaz;
  }

  /**
   * A boxed Boolean, so null ("not yet set") is a third state distinct from false, and reading it
   * as a primitive while null would throw.
   */
  @Nullable
  protected Boolean mIsLoggedIn;

  @Nullable
  protected Boolean mIsRecommenderEnabled;

  /**
   * Held as ObservableField, the type the layout expressions read it as. It stays null until
   * setSelectedLanguage is called.
   */
  @Nullable
  protected ObservableField<String> mSelectedLanguage;

  /**
   * Raw ArrayAdapter with no element type, so any adapter fits and item types aren't checked at
   * compile time.
   */
  @Nullable
  protected ArrayAdapter mSpinAdapterArea;

  @Nullable
  protected ArrayAdapter mSpinAdapterCurrency;

  @Nullable
  protected ArrayAdapter mSpinAdapterLanguage;

  /**
   * Wrapped in ObservableField like mSelectedLanguage, so a change to the wrapped string can reach
   * the layout without replacing the field itself.
   */
  @Nullable
  protected ObservableField<String> mTitleText;

  @Nullable
  protected UserDataInfo mUserDataInfo;

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the deprecated four-argument overload below does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Takes the path with no parent: root null and attachToRoot false, via the deprecated
    // two-argument overload.
    return inflate(inflater, null);
  }

  /**
   * Abstract; the subclass decides how the value is stored. getIsLoggedIn only reads mIsLoggedIn
   * back, which stays null until something assigns it.
   */
  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  @Nullable
  public Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setIsRecommenderEnabled(@Nullable Boolean isRecommenderEnabled);

  @Nullable
  public Boolean getIsRecommenderEnabled() {
    return mIsRecommenderEnabled;
  }

  /**
   * Expects the ObservableField wrapper itself, not a String; a caller that passes a new wrapper
   * replaces the one the layout was reading.
   */
  public abstract void setSelectedLanguage(@Nullable ObservableField<String> selectedLanguage);

  @Nullable
  public ObservableField<String> getSelectedLanguage() {
    return mSelectedLanguage;
  }

  /**
   * The three adapter setters each take a raw ArrayAdapter; mixing up area, currency and language
   * adapters would still compile.
   */
  public abstract void setSpinAdapterArea(@Nullable ArrayAdapter spinAdapterArea);

  @Nullable
  public ArrayAdapter getSpinAdapterArea() {
    return mSpinAdapterArea;
  }

  public abstract void setSpinAdapterCurrency(@Nullable ArrayAdapter spinAdapterCurrency);

  @Nullable
  public ArrayAdapter getSpinAdapterCurrency() {
    return mSpinAdapterCurrency;
  }

  public abstract void setSpinAdapterLanguage(@Nullable ArrayAdapter spinAdapterLanguage);

  @Nullable
  public ArrayAdapter getSpinAdapterLanguage() {
    return mSpinAdapterLanguage;
  }

  public abstract void setTitleText(@Nullable ObservableField<String> titleText);

  @Nullable
  public ObservableField<String> getTitleText() {
    return mTitleText;
  }

  /**
   * Like the other setters, abstract and null-accepting; getUserDataInfo returns whatever
   * mUserDataInfo currently holds, null by default.
   */
  public abstract void setUserDataInfo(@Nullable UserDataInfo userDataInfo);

  @Nullable
  public UserDataInfo getUserDataInfo() {
    return mUserDataInfo;
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; as with LayoutInflater, root supplies the parent for layout params
    // and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ActivityProfileSettingsBinding>inflateInternal(inflater, R.layout.activity_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityProfileSettingsBinding>inflateInternal(inflater, R.layout.activity_profile_settings, null, false, component);
  }

  public static ActivityProfileSettingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the deprecated two-argument bind, which does the work.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityProfileSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind looks the binding up for this layout id; the cast assumes the view was
    // inflated from activity_profile_settings.
    return (ActivityProfileSettingsBinding)bind(component, view, R.layout.activity_profile_settings);
  }
}
