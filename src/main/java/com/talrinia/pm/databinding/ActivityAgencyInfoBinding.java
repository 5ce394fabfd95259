/*
 * Gives screen code typed references to every view in the activity_agency_info layout: input
 * fields, their wrapping layouts, labels, error texts, buttons, image controls and loading
 * indicators. Instances come only from the static inflate and bind methods. The inflate methods
 * end in ViewDataBinding.inflateInternal and the bind methods in ViewDataBinding.bind, always with
 * R.layout.activity_agency_info. The non-deprecated overloads call
 * DataBindingUtil.getDefaultComponent, then delegate to the deprecated overloads with a null
 * component. The protected constructor copies each supplied view into a final field, so the
 * references never change for the life of the binding.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.phonefield.PhoneEditTextRevision2;
import com.talrinia.common.ui.MandatoryIndicatorTextView;
import com.talrinia.pm.R;
import com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout;
import com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding.ErrorViewBinding;
import app.databinding.ItemRowBinding;

/**
 * The class is abstract, so every object returned by inflate or bind is a concrete subclass. The
 * protected constructor can only be reached from such subclasses.
 */
public abstract class ActivityAgencyInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final AppCompatButton btnDownloadToolbar;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final LinearLayout cameraBtn;

  @NonNull
  public final CheckBox cbUseAgencyWhatsapp;

  /**
   * This field is a nested binding for an included layout, not a view. Its own views are reached
   * through it, and its root view through getRoot().
   */
  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final LinearRoundedCornersLayout deselectImage;

  @NonNull
  public final TextView errorCity;

  @NonNull
  public final TextView errorDistrict;

  @NonNull
  public final TextView errorPhoneAgency;

  @NonNull
  public final TextView errorWhatsapp;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etAgencyName;

  @NonNull
  public final TextInputEditText etAgencyNameL1;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etDescriptionL1;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNationalShortAddress;

  /**
   * The phone and WhatsApp inputs use PhoneEditTextRevision2 rather than TextInputEditText, so
   * their text is read and written through that class's API, not the one the other et fields
   * share.
   */
  @NonNull
  public final PhoneEditTextRevision2 etPhone;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final PhoneEditTextRevision2 etWhatsapp;

  @NonNull
  public final LinearLayout galleryBtn;

  @NonNull
  public final ProgressBar imageUploadProgressBar;

  @NonNull
  public final CustomTextInputLayout inputAddress;

  @NonNull
  public final CustomTextInputLayout inputAgencyName;

  @NonNull
  public final CustomTextInputLayout inputAgencyNameL1;

  @NonNull
  public final CustomTextInputLayout inputDescription;

  @NonNull
  public final CustomTextInputLayout inputDescriptionL1;

  @NonNull
  public final CustomTextInputLayout inputEmail;

  @NonNull
  public final CustomTextInputLayout inputNationalShortAddress;

  @NonNull
  public final CustomTextInputLayout inputWebsite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ShapeableImageView ivSelectedImage;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ScrollView layoutScroll;

  /**
   * This is also a nested binding for an included layout, of type ItemRowBinding, despite the
   * container-style name.
   */
  @NonNull
  public final ItemRowBinding llErrorContainer;

  /**
   * The field is typed as a plain View, so callers can change only generic properties such as
   * visibility, unlike imageUploadProgressBar, which is a ProgressBar.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final RadioButton rbAgency;

  @NonNull
  public final RadioButton rbDeveloperAgency;

  @NonNull
  public final RadioGroup rgAgents;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout selectedImageLayout;

  @NonNull
  public final AppCompatTextView tbTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MandatoryIndicatorTextView tvAddress;

  @NonNull
  public final MandatoryIndicatorTextView tvAgencyName;

  @NonNull
  public final MandatoryIndicatorTextView tvAgencyNameL1;

  @NonNull
  public final MandatoryIndicatorTextView tvAgentLogo;

  @NonNull
  public final MandatoryIndicatorTextView tvCity;

  @NonNull
  public final TextView tvCityText;

  @NonNull
  public final MandatoryIndicatorTextView tvDescription;

  @NonNull
  public final MandatoryIndicatorTextView tvDescriptionL1;

  @NonNull
  public final MandatoryIndicatorTextView tvDistrict;

  @NonNull
  public final TextView tvDistrictText;

  @NonNull
  public final MandatoryIndicatorTextView tvEmail;

  @NonNull
  public final MandatoryIndicatorTextView tvNationalShortAddress;

  @NonNull
  public final MandatoryIndicatorTextView tvPhoneNumber;

  @NonNull
  public final MandatoryIndicatorTextView tvTypeOfAgent;

  @NonNull
  public final MandatoryIndicatorTextView tvWebsite;

  @NonNull
  public final MandatoryIndicatorTextView tvWhatsappNumber;

  @NonNull
  public final LinearLayout uploadLogoLayout;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks.
   * All the views are then passed by position and many share a type, such as the
   * MandatoryIndicatorTextView labels. Reordering parameters would silently swap views without a
   * compile error.
   */
  protected ActivityAgencyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomCard, AppCompatButton btnDownloadToolbar, AppCompatTextView btnSave,
      LinearLayout cameraBtn, CheckBox cbUseAgencyWhatsapp, ErrorViewBinding constraintError,
      LinearRoundedCornersLayout deselectImage, TextView errorCity, TextView errorDistrict,
      TextView errorPhoneAgency, TextView errorWhatsapp, TextInputEditText etAddress,
      TextInputEditText etAgencyName, TextInputEditText etAgencyNameL1,
      TextInputEditText etDescription, TextInputEditText etDescriptionL1,
      TextInputEditText etEmail, TextInputEditText etNationalShortAddress,
      PhoneEditTextRevision2 etPhone, TextInputEditText etWebsite,
      PhoneEditTextRevision2 etWhatsapp, LinearLayout galleryBtn,
      ProgressBar imageUploadProgressBar, CustomTextInputLayout inputAddress,
      CustomTextInputLayout inputAgencyName, CustomTextInputLayout inputAgencyNameL1,
      CustomTextInputLayout inputDescription, CustomTextInputLayout inputDescriptionL1,
      CustomTextInputLayout inputEmail, CustomTextInputLayout inputNationalShortAddress,
      CustomTextInputLayout inputWebsite, ImageView ivBack, ImageView ivCross,
      ShapeableImageView ivSelectedImage, LinearLayout layoutInfo, ScrollView layoutScroll,
      ItemRowBinding llErrorContainer, View loader, RadioButton rbAgency,
      RadioButton rbDeveloperAgency, RadioGroup rgAgents, ConstraintLayout rootLayout,
      FrameLayout selectedImageLayout, AppCompatTextView tbTitle, Toolbar toolbar,
      MandatoryIndicatorTextView tvAddress, MandatoryIndicatorTextView tvAgencyName,
      MandatoryIndicatorTextView tvAgencyNameL1, MandatoryIndicatorTextView tvAgentLogo,
      MandatoryIndicatorTextView tvCity, TextView tvCityText,
      MandatoryIndicatorTextView tvDescription, MandatoryIndicatorTextView tvDescriptionL1,
      MandatoryIndicatorTextView tvDistrict, TextView tvDistrictText,
      MandatoryIndicatorTextView tvEmail, MandatoryIndicatorTextView tvNationalShortAddress,
      MandatoryIndicatorTextView tvPhoneNumber, MandatoryIndicatorTextView tvTypeOfAgent,
      MandatoryIndicatorTextView tvWebsite, MandatoryIndicatorTextView tvWhatsappNumber,
      LinearLayout uploadLogoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.btnDownloadToolbar = btnDownloadToolbar;
    this.btnSave = btnSave;
    this.cameraBtn = cameraBtn;
    this.cbUseAgencyWhatsapp = cbUseAgencyWhatsapp;
    this.constraintError = constraintError;
    this.deselectImage = deselectImage;
    this.errorCity = errorCity;
    this.errorDistrict = errorDistrict;
    this.errorPhoneAgency = errorPhoneAgency;
    this.errorWhatsapp = errorWhatsapp;
    this.etAddress = etAddress;
    this.etAgencyName = etAgencyName;
    this.etAgencyNameL1 = etAgencyNameL1;
    this.etDescription = etDescription;
    this.etDescriptionL1 = etDescriptionL1;
    this.etEmail = etEmail;
    this.etNationalShortAddress = etNationalShortAddress;
    this.etPhone = etPhone;
    this.etWebsite = etWebsite;
    this.etWhatsapp = etWhatsapp;
    this.galleryBtn = galleryBtn;
    this.imageUploadProgressBar = imageUploadProgressBar;
    this.inputAddress = inputAddress;
    this.inputAgencyName = inputAgencyName;
    this.inputAgencyNameL1 = inputAgencyNameL1;
    this.inputDescription = inputDescription;
    this.inputDescriptionL1 = inputDescriptionL1;
    this.inputEmail = inputEmail;
    this.inputNationalShortAddress = inputNationalShortAddress;
    this.inputWebsite = inputWebsite;
    this.ivBack = ivBack;
    this.ivCross = ivCross;
    this.ivSelectedImage = ivSelectedImage;
    this.layoutInfo = layoutInfo;
    this.layoutScroll = layoutScroll;
    this.llErrorContainer = llErrorContainer;
    this.loader = loader;
    this.rbAgency = rbAgency;
    this.rbDeveloperAgency = rbDeveloperAgency;
    this.rgAgents = rgAgents;
    this.rootLayout = rootLayout;
    this.selectedImageLayout = selectedImageLayout;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyNameL1 = tvAgencyNameL1;
    this.tvAgentLogo = tvAgentLogo;
    this.tvCity = tvCity;
    this.tvCityText = tvCityText;
    this.tvDescription = tvDescription;
    this.tvDescriptionL1 = tvDescriptionL1;
    this.tvDistrict = tvDistrict;
    this.tvDistrictText = tvDistrictText;
    this.tvEmail = tvEmail;
    this.tvNationalShortAddress = tvNationalShortAddress;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTypeOfAgent = tvTypeOfAgent;
    this.tvWebsite = tvWebsite;
    this.tvWhatsappNumber = tvWhatsappNumber;
    this.uploadLogoLayout = uploadLogoLayout;
  }

  @NonNull
  public static ActivityAgencyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The component comes from DataBindingUtil.getDefaultComponent and is passed on, so bindings inflated without an
    // explicit component still share a default one.
    DataBindingUtil.getDefaultComponent();
    // This resolves to the deprecated two-argument overload with a null component. That overload
    // inflates with no parent and does not attach, so the root view is returned detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAgencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // When parent is null, LayoutInflater ignores attachToParent, and the root's layout parameters
    // from the XML are not resolved against a parent.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityAgencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal is generic in its return type, so the result needs no cast here, unlike bind
    // below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_agency_info, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAgencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and the attach flag always false, so the caller must add getRoot()
    // to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_agency_info, null, false, component);
  }

  public static ActivityAgencyInfoBinding bind(@NonNull View view) {
    // This overload is for a view already inflated from this layout. It wraps the view without
    // inflating anything and passes a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAgencyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view. The cast is needed
    // because ViewDataBinding.bind returns the general ViewDataBinding type.
    return (ActivityAgencyInfoBinding)bind(component, view, R.layout.activity_agency_info);
  }
}
