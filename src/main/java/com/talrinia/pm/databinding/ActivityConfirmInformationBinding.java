/*
 * Declares typed references to the views of the confirm-information layout, along with the static
 * entry points that inflate that layout or attach to it. Each public final field is set once by
 * the protected constructor, so every field holds its view for the life of the binding. The
 * inflate overloads lead to inflateInternal with R.layout.activity_confirm_information, and the
 * bind overloads lead to ViewDataBinding.bind with the same id. The object returned is a concrete
 * subclass, typed as this class.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talrinia.common.phonefield.PhoneEditTextRevision2;
import com.talrinia.common.ui.MandatoryIndicatorTextView;
import com.talrinia.pm.R;
import com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding.ItemRowBinding;

/**
 * Abstract, so it holds fields only; dirty tracking and executeBindings belong to the concrete
 * subclass that inflate and bind return.
 */
public abstract class ActivityConfirmInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final AppCompatButton btnChangeLicense;

  @NonNull
  public final AppCompatTextView btnProceed;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View customToolbar;

  @NonNull
  public final TextView errorCity;

  @NonNull
  public final TextView errorDistrict;

  @NonNull
  public final TextView errorExpiryDate;

  @NonNull
  public final TextView errorPhoneAgency;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etBusinessName;

  @NonNull
  public final TextInputEditText etCRNumber;

  @NonNull
  public final TextInputEditText etCertificateUrl;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNationalAddressNumber;

  /**
   * Unlike the other et fields this is a PhoneEditTextRevision2, not a TextInputEditText.
   */
  @NonNull
  public final PhoneEditTextRevision2 etPhone;

  @NonNull
  public final TextInputEditText etShortAddress;

  @NonNull
  public final CustomTextInputLayout inputAddress;

  @NonNull
  public final CustomTextInputLayout inputBusinessName;

  @NonNull
  public final CustomTextInputLayout inputCRNumber;

  @NonNull
  public final CustomTextInputLayout inputCertificateUrl;

  @NonNull
  public final CustomTextInputLayout inputName;

  @NonNull
  public final CustomTextInputLayout inputNationalAddressNumber;

  @NonNull
  public final CustomTextInputLayout inputShortAddress;

  @NonNull
  public final ConstraintLayout layoutFalLicense;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ScrollView layoutScroll;

  /**
   * A binding for an included layout rather than a view; the included views are reached through
   * its own fields.
   */
  @NonNull
  public final ItemRowBinding llErrorContainer;

  /**
   * Typed only as View, whatever widget the layout uses for it.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final RadioButton rbAgency;

  @NonNull
  public final RadioButton rbAgencyLicense;

  @NonNull
  public final RadioButton rbIndividual;

  @NonNull
  public final RadioButton rbIndividualLicense;

  /**
   * rgCategory and rgCategoryLicense are separate groups, so checking a button in one does not
   * clear the other.
   */
  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final RadioGroup rgCategoryLicense;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MandatoryIndicatorTextView tvAddress;

  @NonNull
  public final MandatoryIndicatorTextView tvBusinessName;

  @NonNull
  public final MandatoryIndicatorTextView tvBusinessTypeLicense;

  @NonNull
  public final TextView tvBusinessTypes;

  @NonNull
  public final MandatoryIndicatorTextView tvCRNumber;

  @NonNull
  public final MandatoryIndicatorTextView tvCertificateUrl;

  @NonNull
  public final MandatoryIndicatorTextView tvCity;

  @NonNull
  public final TextView tvCityText;

  @NonNull
  public final MandatoryIndicatorTextView tvDistrict;

  @NonNull
  public final TextView tvDistrictText;

  @NonNull
  public final MandatoryIndicatorTextView tvExpiryDate;

  @NonNull
  public final TextView tvExpiryDateText;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLicenseNumber;

  @NonNull
  public final MandatoryIndicatorTextView tvName;

  @NonNull
  public final MandatoryIndicatorTextView tvNationalAddressNumber;

  @NonNull
  public final MandatoryIndicatorTextView tvPhoneNumber;

  @NonNull
  public final MandatoryIndicatorTextView tvShortAddress;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters come in the same order as the fields, sorted by name, and are stored unchanged.
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks, and each
   * view must already be cast to its declared type.
   */
  protected ActivityConfirmInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomCard, AppCompatButton btnChangeLicense,
      AppCompatTextView btnProceed, View customToolbar, TextView errorCity, TextView errorDistrict,
      TextView errorExpiryDate, TextView errorPhoneAgency, TextInputEditText etAddress,
      TextInputEditText etBusinessName, TextInputEditText etCRNumber,
      TextInputEditText etCertificateUrl, TextInputEditText etName,
      TextInputEditText etNationalAddressNumber, PhoneEditTextRevision2 etPhone,
      TextInputEditText etShortAddress, CustomTextInputLayout inputAddress,
      CustomTextInputLayout inputBusinessName, CustomTextInputLayout inputCRNumber,
      CustomTextInputLayout inputCertificateUrl, CustomTextInputLayout inputName,
      CustomTextInputLayout inputNationalAddressNumber, CustomTextInputLayout inputShortAddress,
      ConstraintLayout layoutFalLicense, LinearLayout layoutInfo, ScrollView layoutScroll,
      ItemRowBinding llErrorContainer, View loader, RadioButton rbAgency,
      RadioButton rbAgencyLicense, RadioButton rbIndividual, RadioButton rbIndividualLicense,
      RadioGroup rgCategory, RadioGroup rgCategoryLicense, ConstraintLayout rootLayout,
      MandatoryIndicatorTextView tvAddress, MandatoryIndicatorTextView tvBusinessName,
      MandatoryIndicatorTextView tvBusinessTypeLicense, TextView tvBusinessTypes,
      MandatoryIndicatorTextView tvCRNumber, MandatoryIndicatorTextView tvCertificateUrl,
      MandatoryIndicatorTextView tvCity, TextView tvCityText,
      MandatoryIndicatorTextView tvDistrict, TextView tvDistrictText,
      MandatoryIndicatorTextView tvExpiryDate, TextView tvExpiryDateText, TextView tvLicense,
      TextView tvLicenseNumber, MandatoryIndicatorTextView tvName,
      MandatoryIndicatorTextView tvNationalAddressNumber,
      MandatoryIndicatorTextView tvPhoneNumber, MandatoryIndicatorTextView tvShortAddress,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.btnChangeLicense = btnChangeLicense;
    this.btnProceed = btnProceed;
    this.customToolbar = customToolbar;
    this.errorCity = errorCity;
    this.errorDistrict = errorDistrict;
    this.errorExpiryDate = errorExpiryDate;
    this.errorPhoneAgency = errorPhoneAgency;
    this.etAddress = etAddress;
    this.etBusinessName = etBusinessName;
    this.etCRNumber = etCRNumber;
    this.etCertificateUrl = etCertificateUrl;
    this.etName = etName;
    this.etNationalAddressNumber = etNationalAddressNumber;
    this.etPhone = etPhone;
    this.etShortAddress = etShortAddress;
    this.inputAddress = inputAddress;
    this.inputBusinessName = inputBusinessName;
    this.inputCRNumber = inputCRNumber;
    this.inputCertificateUrl = inputCertificateUrl;
    this.inputName = inputName;
    this.inputNationalAddressNumber = inputNationalAddressNumber;
    this.inputShortAddress = inputShortAddress;
    this.layoutFalLicense = layoutFalLicense;
    this.layoutInfo = layoutInfo;
    this.layoutScroll = layoutScroll;
    this.llErrorContainer = llErrorContainer;
    this.loader = loader;
    this.rbAgency = rbAgency;
    this.rbAgencyLicense = rbAgencyLicense;
    this.rbIndividual = rbIndividual;
    this.rbIndividualLicense = rbIndividualLicense;
    this.rgCategory = rgCategory;
    this.rgCategoryLicense = rgCategoryLicense;
    this.rootLayout = rootLayout;
    this.tvAddress = tvAddress;
    this.tvBusinessName = tvBusinessName;
    this.tvBusinessTypeLicense = tvBusinessTypeLicense;
    this.tvBusinessTypes = tvBusinessTypes;
    this.tvCRNumber = tvCRNumber;
    this.tvCertificateUrl = tvCertificateUrl;
    this.tvCity = tvCity;
    this.tvCityText = tvCityText;
    this.tvDistrict = tvDistrict;
    this.tvDistrictText = tvDistrictText;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateText = tvExpiryDateText;
    this.tvLicense = tvLicense;
    this.tvLicenseNumber = tvLicenseNumber;
    this.tvName = tvName;
    this.tvNationalAddressNumber = tvNationalAddressNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvShortAddress = tvShortAddress;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityConfirmInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload with a null component, so there is no parent
    // and no attachment.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityConfirmInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here: inflateInternal inflates activity_confirm_information and
    // returns its binding, with component passed through as given.
    return ViewDataBinding.<ActivityConfirmInformationBinding>inflateInternal(inflater, R.layout.activity_confirm_information, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with parent null and attachToParent false.
    return ViewDataBinding.<ActivityConfirmInformationBinding>inflateInternal(inflater, R.layout.activity_confirm_information, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_confirm_information instead of inflating it again.
   */
  public static ActivityConfirmInformationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityConfirmInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding made for this layout id.
    return (ActivityConfirmInformationBinding)bind(component, view, R.layout.activity_confirm_information);
  }
}
