/*
 * Declares typed references to the views of the activity_property_details_new layout, so that
 * callers can reach each view as a field instead of looking it up. The static bind and inflate
 * methods all end in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id.
 * Each casts the result to this abstract type, whose fields a concrete subclass fills through the
 * protected constructor. Some fields are nested bindings of included layouts rather than plain
 * views, and their views are reached through their own fields. The overloads without a component
 * parameter call DataBindingUtil.getDefaultComponent and then pass a null component on.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ErrorViewBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.ui.ExpandableTextView;
import com.talrinia.common.ui.VideoWebViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract, so instances come only from a subclass. That subclass maps the view tree and passes
 * every view to the protected constructor below.
 */
public abstract class PropertyDetailsNewBinding extends ViewDataBinding {
  /**
   * Every field is public and final and is assigned once in the constructor, so a field keeps the
   * same view for the binding's lifetime.
   */
  public final AppBarLayout appbar;

  public final TextView btnUpdate;

  public final ImageButton cbFav;

  /**
   * Declared as a RelativeLayout even though the cl prefix is shared with the ConstraintLayout
   * fields below it. Go by the declared type when casting or setting layout params.
   */
  public final RelativeLayout clContactPerson;

  public final ConstraintLayout clContent;

  public final ConstraintLayout clLinkedFloorPlanSection;

  /**
   * Held as the included layout's own binding rather than as a View. Its views are reached through
   * that binding's fields.
   */
  public final ErrorViewBinding constraintError;

  public final View deviderAgentName;

  public final LinearLayout favShareContainer;

  public final FrameLayout flBlankView;

  public final FrameLayout flPropertyActionHolder;

  public final FrameLayout flPropertyAmenities;

  public final FrameLayout flRecommendedProperties;

  public final CollapsingToolbarLayout htabCollapseToolbar;

  public final ImageButton ibCancel;

  public final ImageButton ibNext;

  public final ImageButton ibPrevious;

  public final ImageButton ibShare;

  public final ImageView ivAgentLogo;

  public final ImageView ivAgentPhoto;

  public final ImageView ivReviewsArrow;

  /**
   * The six section fields share the type PropertyDetailsSectionButtonBinding, one binding for
   * each included copy. Each copy must be addressed through its own field, because their inner
   * views have the same names.
   */
  public final PropertyDetailsSectionButtonBinding layoutCommuteSection;

  public final PropertyDetailsSectionButtonBinding layoutFloorPlanSection;

  public final PropertyDetailsSectionButtonBinding layoutLocationNearbySection;

  public final PropertyDetailsSectionButtonBinding layoutMapsSection;

  public final PropertyDetailsSectionButtonBinding layoutMortgageSection;

  public final PropertyDetailsSectionButtonBinding layoutTrendIndicesSection;

  public final Guideline linkedFloorPlanPagerGuidelineLeft;

  public final Guideline linkedFloorPlanPagerGuidelineRight;

  public final ViewPager linkedFloorPlanViewPager;

  public final View listingProvidedDivider;

  public final LinearLayout llAddress;

  public final LinearLayout llAgencyDetail;

  public final LinearLayout llAgentDetails;

  public final LinearLayout llAgentInfoHolder;

  public final LinearLayout llBedsBath;

  public final LinearLayout llDetailsTable;

  public final LinearLayout llLeadButtons;

  public final LinearLayout llPropertyReference;

  public final LinearLayout llPropertyType;

  public final LinearLayout llTypePurpose;

  /**
   * Declared only as View, so callers get View methods such as visibility changes, not those of a
   * subclass.
   */
  public final View loader;

  public final ImageView locationIcon;

  public final NestedScrollView nsDetails;

  public final ProgressBar progressBarTitle;

  /**
   * Another nested binding, for a separate included layout.
   */
  public final PropertyDetailsIconsBinding propertyDetailIcon;

  public final AppCompatRadioButton rb2d;

  public final AppCompatRadioButton rb3d;

  public final AppCompatRadioButton rb3dLive;

  public final RadioGroup rgPlanDimension;

  public final RelativeLayout rlAddressPriceView;

  public final RelativeLayout rlBottomDetails;

  public final RelativeLayout rlDetails;

  public final RelativeLayout rlFeatureMain;

  public final RelativeLayout rlFeaturedAmenities;

  /**
   * Declared as a FrameLayout even though it is named like the RelativeLayout fields around it.
   * Casting it to RelativeLayout would throw.
   */
  public final FrameLayout rlFeaturedProperties;

  public final RelativeLayout rlMain;

  /**
   * A ConstraintLayout despite the rl prefix.
   */
  public final ConstraintLayout rlPrice;

  public final RelativeLayout rlSectionButtons;

  public final RelativeLayout rlTopBar;

  public final RelativeLayout rlViewPager;

  public final TextView titleTvTb;

  public final Toolbar toolbar;

  public final View toolbarGradient;

  public final View topDivider;

  public final TextView tvAddress;

  public final TextView tvAgentName;

  public final TextView tvAgenyBottomName;

  public final TextView tvArea;

  public final TextView tvBaths;

  public final TextView tvBeds;

  public final TextView tvContactName;

  public final TextView tvDedNumber;

  /**
   * Typed as ExpandableTextView from the shared ui package, so it exposes that class's methods in
   * addition to those of TextView.
   */
  public final ExpandableTextView tvDescription;

  public final TextView tvFloorPlanImageCount;

  public final TextView tvLblFloorPlans;

  public final TextView tvPermitsNumber;

  public final TextView tvPrice;

  public final TextView tvPurpose;

  public final TextView tvReferenceNumber;

  public final TextView tvRefnoLabel;

  public final TextView tvRefnoValue;

  public final TextView tvRentalFrequency;

  public final TextView tvReraNumber;

  public final TextView tvReviews;

  public final TextView tvStatus;

  public final TextView tvTitle;

  public final TextView tvType;

  public final TextView tvTypeLabel;

  public final TextView tvTypeValue;

  public final TextView txtFeatureTitle;

  public final TextView txtProvidedByTitle;

  public final View vAddressDivider;

  public final View vAddressDivider2;

  public final View viewDivider2;

  /**
   * Typed as VideoWebViewPager rather than the plain ViewPager used for linkedFloorPlanViewPager.
   */
  public final VideoWebViewPager viewPager;

  /**
   * The parameters follow the field order one to one. Many share a type, such as TextView, so
   * swapping two arguments still compiles but stores views in the wrong fields.
   */
  protected PropertyDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView btnUpdate, ImageButton cbFav, RelativeLayout clContactPerson,
      ConstraintLayout clContent, ConstraintLayout clLinkedFloorPlanSection,
      ErrorViewBinding constraintError, View deviderAgentName, LinearLayout favShareContainer,
      FrameLayout flBlankView, FrameLayout flPropertyActionHolder, FrameLayout flPropertyAmenities,
      FrameLayout flRecommendedProperties, CollapsingToolbarLayout htabCollapseToolbar,
      ImageButton ibCancel, ImageButton ibNext, ImageButton ibPrevious, ImageButton ibShare,
      ImageView ivAgentLogo, ImageView ivAgentPhoto, ImageView ivReviewsArrow,
      PropertyDetailsSectionButtonBinding layoutCommuteSection,
      PropertyDetailsSectionButtonBinding layoutFloorPlanSection,
      PropertyDetailsSectionButtonBinding layoutLocationNearbySection,
      PropertyDetailsSectionButtonBinding layoutMapsSection,
      PropertyDetailsSectionButtonBinding layoutMortgageSection,
      PropertyDetailsSectionButtonBinding layoutTrendIndicesSection,
      Guideline linkedFloorPlanPagerGuidelineLeft, Guideline linkedFloorPlanPagerGuidelineRight,
      ViewPager linkedFloorPlanViewPager, View listingProvidedDivider, LinearLayout llAddress,
      LinearLayout llAgencyDetail, LinearLayout llAgentDetails, LinearLayout llAgentInfoHolder,
      LinearLayout llBedsBath, LinearLayout llDetailsTable, LinearLayout llLeadButtons,
      LinearLayout llPropertyReference, LinearLayout llPropertyType, LinearLayout llTypePurpose,
      View loader, ImageView locationIcon, NestedScrollView nsDetails,
      ProgressBar progressBarTitle, PropertyDetailsIconsBinding propertyDetailIcon,
      AppCompatRadioButton rb2d, AppCompatRadioButton rb3d, AppCompatRadioButton rb3dLive,
      RadioGroup rgPlanDimension, RelativeLayout rlAddressPriceView, RelativeLayout rlBottomDetails,
      RelativeLayout rlDetails, RelativeLayout rlFeatureMain, RelativeLayout rlFeaturedAmenities,
      FrameLayout rlFeaturedProperties, RelativeLayout rlMain, ConstraintLayout rlPrice,
      RelativeLayout rlSectionButtons, RelativeLayout rlTopBar, RelativeLayout rlViewPager,
      TextView titleTvTb, Toolbar toolbar, View toolbarGradient, View topDivider,
      TextView tvAddress, TextView tvAgentName, TextView tvAgenyBottomName, TextView tvArea,
      TextView tvBaths, TextView tvBeds, TextView tvContactName, TextView tvDedNumber,
      ExpandableTextView tvDescription, TextView tvFloorPlanImageCount, TextView tvLblFloorPlans,
      TextView tvPermitsNumber, TextView tvPrice, TextView tvPurpose, TextView tvReferenceNumber,
      TextView tvRefnoLabel, TextView tvRefnoValue, TextView tvRentalFrequency,
      TextView tvReraNumber, TextView tvReviews, TextView tvStatus, TextView tvTitle,
      TextView tvType, TextView tvTypeLabel, TextView tvTypeValue, TextView txtFeatureTitle,
      TextView txtProvidedByTitle, View vAddressDivider, View vAddressDivider2, View viewDivider2,
      VideoWebViewPager viewPager) {
    // _localFieldCount sizes the parent's table of observed local fields and is passed through
    // unchanged before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores one argument in the field of the same name. None depends on another,
    // so their order does not matter.
    this.appbar = appbar;
    this.btnUpdate = btnUpdate;
    this.cbFav = cbFav;
    this.clContactPerson = clContactPerson;
    this.clContent = clContent;
    this.clLinkedFloorPlanSection = clLinkedFloorPlanSection;
    this.constraintError = constraintError;
    this.deviderAgentName = deviderAgentName;
    this.favShareContainer = favShareContainer;
    this.flBlankView = flBlankView;
    this.flPropertyActionHolder = flPropertyActionHolder;
    this.flPropertyAmenities = flPropertyAmenities;
    this.flRecommendedProperties = flRecommendedProperties;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.ibCancel = ibCancel;
    this.ibNext = ibNext;
    this.ibPrevious = ibPrevious;
    this.ibShare = ibShare;
    this.ivAgentLogo = ivAgentLogo;
    this.ivAgentPhoto = ivAgentPhoto;
    this.ivReviewsArrow = ivReviewsArrow;
    this.layoutCommuteSection = layoutCommuteSection;
    this.layoutFloorPlanSection = layoutFloorPlanSection;
    this.layoutLocationNearbySection = layoutLocationNearbySection;
    this.layoutMapsSection = layoutMapsSection;
    this.layoutMortgageSection = layoutMortgageSection;
    this.layoutTrendIndicesSection = layoutTrendIndicesSection;
    this.linkedFloorPlanPagerGuidelineLeft = linkedFloorPlanPagerGuidelineLeft;
    this.linkedFloorPlanPagerGuidelineRight = linkedFloorPlanPagerGuidelineRight;
    this.linkedFloorPlanViewPager = linkedFloorPlanViewPager;
    this.listingProvidedDivider = listingProvidedDivider;
    this.llAddress = llAddress;
    this.llAgencyDetail = llAgencyDetail;
    this.llAgentDetails = llAgentDetails;
    this.llAgentInfoHolder = llAgentInfoHolder;
    this.llBedsBath = llBedsBath;
    this.llDetailsTable = llDetailsTable;
    this.llLeadButtons = llLeadButtons;
    this.llPropertyReference = llPropertyReference;
    this.llPropertyType = llPropertyType;
    this.llTypePurpose = llTypePurpose;
    this.loader = loader;
    this.locationIcon = locationIcon;
    this.nsDetails = nsDetails;
    this.progressBarTitle = progressBarTitle;
    this.propertyDetailIcon = propertyDetailIcon;
    this.rb2d = rb2d;
    this.rb3d = rb3d;
    this.rb3dLive = rb3dLive;
    this.rgPlanDimension = rgPlanDimension;
    this.rlAddressPriceView = rlAddressPriceView;
    this.rlBottomDetails = rlBottomDetails;
    this.rlDetails = rlDetails;
    this.rlFeatureMain = rlFeatureMain;
    this.rlFeaturedAmenities = rlFeaturedAmenities;
    this.rlFeaturedProperties = rlFeaturedProperties;
    this.rlMain = rlMain;
    this.rlPrice = rlPrice;
    this.rlSectionButtons = rlSectionButtons;
    this.rlTopBar = rlTopBar;
    this.rlViewPager = rlViewPager;
    this.titleTvTb = titleTvTb;
    this.toolbar = toolbar;
    this.toolbarGradient = toolbarGradient;
    this.topDivider = topDivider;
    this.tvAddress = tvAddress;
    this.tvAgentName = tvAgentName;
    this.tvAgenyBottomName = tvAgenyBottomName;
    this.tvArea = tvArea;
    this.tvBaths = tvBaths;
    this.tvBeds = tvBeds;
    this.tvContactName = tvContactName;
    this.tvDedNumber = tvDedNumber;
    this.tvDescription = tvDescription;
    this.tvFloorPlanImageCount = tvFloorPlanImageCount;
    this.tvLblFloorPlans = tvLblFloorPlans;
    this.tvPermitsNumber = tvPermitsNumber;
    this.tvPrice = tvPrice;
    this.tvPurpose = tvPurpose;
    this.tvReferenceNumber = tvReferenceNumber;
    this.tvRefnoLabel = tvRefnoLabel;
    this.tvRefnoValue = tvRefnoValue;
    this.tvRentalFrequency = tvRentalFrequency;
    this.tvReraNumber = tvReraNumber;
    this.tvReviews = tvReviews;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeValue = tvTypeValue;
    this.txtFeatureTitle = txtFeatureTitle;
    this.txtProvidedByTitle = txtProvidedByTitle;
    this.vAddressDivider = vAddressDivider;
    this.vAddressDivider2 = vAddressDivider2;
    this.viewDivider2 = viewDivider2;
    this.viewPager = viewPager;
  }

  /**
   * The result of getDefaultComponent is discarded, and the call continues with a null component.
   * bind(view) therefore behaves exactly like bind(view, null).
   */
  public static PropertyDetailsNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static PropertyDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As in bind, the default component is fetched but not used, and null goes to the
    // four-argument overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PropertyDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding of view under layout activity_property_details_new
    // and casts it. The cast assumes the view was inflated from that layout.
    return (PropertyDetailsNewBinding)bind(component, view, R.layout.activity_property_details_new);
  }

  @Deprecated
  @NonNull
  public static PropertyDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true. With a null root, the top view's layout params are not resolved against a parent.
    return (PropertyDetailsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // inflate(inflater, null) has two arguments, so it resolves to the overload taking
    // LayoutInflater and Object component. The layout is then inflated with no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PropertyDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with root fixed to null and attachToRoot fixed to false.
    return (PropertyDetailsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_details_new, null, false, component);
  }
}
