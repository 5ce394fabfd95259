/*
 * Holds typed, non-null references to every id-bearing view of the edit-agency-staff layout, and
 * creates the binding by inflating that layout or by attaching to an already inflated root. The
 * static inflate and bind overloads without a component argument delegate to the overloads that
 * take one, passing null. Those in turn call the base class's inflateInternal or bind with
 * R.layout.activity_edit_agency_staff. The constructor only stores the views it is given; finding
 * them and deciding the observed-field count is left to a subclass.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract because the subclass supplies the view mapping and the flag handling; callers get an
 * instance only through inflate or bind.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityEditAgencyStaffBinding extends ViewDataBinding {
  /**
   * Each public field is final and assigned exactly once in the constructor, so the view
   * references cannot be swapped after construction.
   */
  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final TextView btnBrowseAndUpload;

  @NonNull
  public final AppCompatButton btnDownloadToolbar;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearRoundedCornersLayout deselectImage;

  @NonNull
  public final TextView errorLandline;

  @NonNull
  public final TextView errorPhoneMobile;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final PhoneEditTextRevision2 etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final CustomTextInputLayout inputAddress;

  @NonNull
  public final CustomTextInputLayout inputEmail;

  @NonNull
  public final CustomTextInputLayout inputName;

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

  @NonNull
  public final FrameLayout layoutSelectedImage;

  @NonNull
  public final View loader;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tbTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MandatoryIndicatorTextView tvAddress;

  @NonNull
  public final MandatoryIndicatorTextView tvCity;

  @NonNull
  public final TextView tvCityText;

  @NonNull
  public final MandatoryIndicatorTextView tvEmail;

  @NonNull
  public final MandatoryIndicatorTextView tvMobile;

  @NonNull
  public final MandatoryIndicatorTextView tvName;

  @NonNull
  public final MandatoryIndicatorTextView tvPicture;

  /**
   * Parameters come in alphabetical order of field name. A subclass must pass each view in the
   * matching position, because views of the same type, such as the TextViews or the
   * MandatoryIndicatorTextViews, would be swapped without a compile error.
   */
  protected ActivityEditAgencyStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView bottomCard, TextView btnBrowseAndUpload, AppCompatButton btnDownloadToolbar,
      AppCompatButton btnSave, LinearRoundedCornersLayout deselectImage, TextView errorLandline,
      TextView errorPhoneMobile, TextInputEditText etAddress, TextInputEditText etEmail,
      PhoneEditTextRevision2 etMobile, TextInputEditText etName, CustomTextInputLayout inputAddress,
      CustomTextInputLayout inputEmail, CustomTextInputLayout inputName, ImageView ivBack,
      ImageView ivCross, ShapeableImageView ivSelectedImage, LinearLayout layoutInfo,
      ScrollView layoutScroll, FrameLayout layoutSelectedImage, View loader,
      ProgressBar loadingProgressBar, ConstraintLayout rootLayout, AppCompatTextView tbTitle,
      Toolbar toolbar, MandatoryIndicatorTextView tvAddress, MandatoryIndicatorTextView tvCity,
      TextView tvCityText, MandatoryIndicatorTextView tvEmail, MandatoryIndicatorTextView tvMobile,
      MandatoryIndicatorTextView tvName, MandatoryIndicatorTextView tvPicture) {
    // _localFieldCount sets how many observed local fields the base class tracks.
    // ActivityEditAgencyStaffBindingImpl passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.btnBrowseAndUpload = btnBrowseAndUpload;
    this.btnDownloadToolbar = btnDownloadToolbar;
    this.btnSave = btnSave;
    this.deselectImage = deselectImage;
    this.errorLandline = errorLandline;
    this.errorPhoneMobile = errorPhoneMobile;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.inputAddress = inputAddress;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.ivBack = ivBack;
    this.ivCross = ivCross;
    this.ivSelectedImage = ivSelectedImage;
    this.layoutInfo = layoutInfo;
    this.layoutScroll = layoutScroll;
    this.layoutSelectedImage = layoutSelectedImage;
    this.loader = loader;
    this.loadingProgressBar = loadingProgressBar;
    this.rootLayout = rootLayout;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCityText = tvCityText;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPicture = tvPicture;
  }

  /**
   * Inflates the layout into an optional parent. When attachToRoot is false, root is only used for
   * layout parameters.
   */
  @NonNull
  public static ActivityEditAgencyStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded, and the delegate call below passes null as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent; through the component overload below, this means a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityEditAgencyStaffBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Casts the result of inflateInternal to this type, so the layout resource must be the one whose
   * binding is this class.
   */
  @Deprecated
  @NonNull
  public static ActivityEditAgencyStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditAgencyStaffBinding)inflateInternal(inflater, R.layout.activity_edit_agency_staff, root, attachToRoot, component);
  }

  /**
   * Same as the overload above but always without a parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityEditAgencyStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditAgencyStaffBinding)inflateInternal(inflater, R.layout.activity_edit_agency_staff, null, false, component);
  }

  /**
   * Builds the binding for a view that is already inflated from this layout, with a null
   * component.
   */
  public static ActivityEditAgencyStaffBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Passes the layout id so that the base class can resolve the binding class for the given root
   * view.
   */
  @Deprecated
  public static ActivityEditAgencyStaffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditAgencyStaffBinding)bind(component, view, R.layout.activity_edit_agency_staff);
  }
}
