/*
 * Holds typed references to the views of the activity_property_details_new layout, so screen code
 * reaches each one through a field instead of looking it up. The class is abstract with a
 * protected constructor, so a concrete subclass must supply the already located views, which the
 * constructor copies into public final fields. Callers get an instance through the static inflate
 * or bind methods, which hand the layout id to ViewDataBinding's inflation and lookup. The error
 * view, propertyDetailIcon and the six section button fields come from included layouts and appear
 * here as nested bindings rather than plain views.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrinia.browselisting.R;
import com.talrinia.common.ui.ExpandableTextView;
import com.talrinia.common.ui.VideoWebViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.databinding.ErrorViewBinding;

public abstract class ActivityPropertyDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView btnViewFloorplan;

  @NonNull
  public final TextView btnViewVideos;

  @NonNull
  public final TextView btnViewVirtualTour;

  /**
   * An ImageButton has no checked state of its own, so any on or off look for this button must be
   * set by the calling code.
   */
  @NonNull
  public final ImageButton cbFav;

  @NonNull
  public final RelativeLayout clContactPerson;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLinkedFloorPlanSection;

  /**
   * This is the binding of an included layout, not a View; reach its views through its own fields
   * and its root view through getRoot().
   */
  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final View deviderAgentName;

  @NonNull
  public final FrameLayout flBlankView;

  @NonNull
  public final FrameLayout flPropertyAmenities;

  @NonNull
  public final FrameLayout flRecommendedProperties;

  @NonNull
  public final HorizontalScrollView hsvChipsContainer;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPrevious;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final View imageSliderLoader;

  @NonNull
  public final ImageView ivAgentLogo;

  @NonNull
  public final ImageView ivAgentPhoto;

  @NonNull
  public final ImageView ivReviewsArrow;

  /**
   * The six section fields share one binding type, but each is a separate instance over its own
   * copy of the included layout, so changing one leaves the others untouched.
   */
  @NonNull
  public final PropertyDetailsSectionButtonLayoutBinding layoutCommuteSection;

  @NonNull
  public final PropertyDetailsSectionButtonLayoutBinding layoutFloorPlanSection;

  @NonNull
  public final PropertyDetailsSectionButtonLayoutBinding layoutLocationNearbySection;

  @NonNull
  public final PropertyDetailsSectionButtonLayoutBinding layoutMapsSection;

  @NonNull
  public final PropertyDetailsSectionButtonLayoutBinding layoutMortgageSection;

  @NonNull
  public final PropertyDetailsSectionButtonLayoutBinding layoutTrendIndicesSection;

  /**
   * A Guideline is never drawn; it only gives a line that sibling views in the same
   * ConstraintLayout constrain against, so moving it moves those views.
   */
  @NonNull
  public final Guideline linkedFloorPlanPagerGuidelineLeft;

  @NonNull
  public final Guideline linkedFloorPlanPagerGuidelineRight;

  /**
   * This is the androidx ViewPager, which shows nothing until it is given a PagerAdapter.
   */
  @NonNull
  public final ViewPager linkedFloorPlanViewPager;

  @NonNull
  public final View listingProvidedDivider;

  @NonNull
  public final View listingReportDivider;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAgencyDetail;

  @NonNull
  public final LinearLayout llAgentDetails;

  @NonNull
  public final LinearLayout llAgentInfoHolder;

  @NonNull
  public final LinearLayout llBedsBath;

  @NonNull
  public final LinearLayout llChipsContainer;

  @NonNull
  public final LinearLayout llDetailsTable;

  @NonNull
  public final LinearLayout llLeadButtons;

  @NonNull
  public final LinearLayout llPropertyReference;

  @NonNull
  public final LinearLayout llPropertyType;

  @NonNull
  public final LinearLayout llReportAds;

  @NonNull
  public final LinearLayout llTypePurpose;

  @NonNull
  public final View loader;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final NestedScrollView nsDetails;

  @NonNull
  public final ProgressBar progressBarTitle;

  /**
   * Another nested binding of an included layout rather than a View.
   */
  @NonNull
  public final PropertyDetailsIconsBinding propertyDetailIcon;

  @NonNull
  public final AppCompatRadioButton rb2d;

  @NonNull
  public final AppCompatRadioButton rb3d;

  @NonNull
  public final AppCompatRadioButton rb3dLive;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked, and checking one
   * unchecks the rest.
   */
  @NonNull
  public final RadioGroup rgPlanDimension;

  @NonNull
  public final RelativeLayout rlAddressPrice;

  @NonNull
  public final RelativeLayout rlBottomDetails;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlFeatureMain;

  @NonNull
  public final RelativeLayout rlFeaturedAmenities;

  /**
   * Declared as a FrameLayout, and rlPrice as a ConstraintLayout, so layout params set in code
   * must match those types rather than RelativeLayout.
   */
  @NonNull
  public final FrameLayout rlFeaturedProperties;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ConstraintLayout rlPrice;

  @NonNull
  public final RelativeLayout rlSectionButtons;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RelativeLayout rlViewPager;

  /**
   * A RecyclerView needs a LayoutManager and an adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView rvAreaAndBuildingGuides;

  @NonNull
  public final TextView titleTvTb;

  /**
   * This is the AppCompat Toolbar, the type that AppCompatActivity.setSupportActionBar accepts,
   * not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarGradient;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgenyBottomName;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBaths;

  @NonNull
  public final TextView tvBeds;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDedNumber;

  /**
   * Typed as the custom ExpandableTextView from the common UI package rather than a plain
   * TextView.
   */
  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView tvFloorPlanImageCount;

  @NonNull
  public final TextView tvLblFloorPlans;

  @NonNull
  public final AppCompatTextView tvNotAvailable;

  @NonNull
  public final TextView tvPermitsNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvReferenceNumber;

  @NonNull
  public final TextView tvRefnoLabel;

  @NonNull
  public final TextView tvRefnoValue;

  @NonNull
  public final TextView tvRentalFrequency;

  @NonNull
  public final TextView tvReportAds;

  @NonNull
  public final TextView tvReraNumber;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final TextView txtFeatureTitle;

  @NonNull
  public final TextView txtProvidedByTitle;

  @NonNull
  public final View vAddressDivider;

  @NonNull
  public final View vAddressDivider2;

  @NonNull
  public final View viewDivider2;

  /**
   * Typed as the custom VideoWebViewPager from the common UI package, a separate pager from
   * linkedFloorPlanViewPager.
   */
  @NonNull
  public final VideoWebViewPager viewPager;

  /**
   * Receives every view already located in the root hierarchy and only stores it, with no lookup
   * or null check of its own. Arguments are matched by position, and many share a type, so a
   * swapped pair would still compile but wire the wrong view into a field.
   */
  protected ActivityPropertyDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, TextView btnUpdate, TextView btnViewFloorplan,
      TextView btnViewVideos, TextView btnViewVirtualTour, ImageButton cbFav,
      RelativeLayout clContactPerson, ConstraintLayout clContent,
      ConstraintLayout clLinkedFloorPlanSection, ErrorViewBinding constraintError, View deviderAgentName,
      FrameLayout flBlankView, FrameLayout flPropertyAmenities, FrameLayout flRecommendedProperties,
      HorizontalScrollView hsvChipsContainer, CollapsingToolbarLayout htabCollapseToolbar,
      ImageButton ibCancel, ImageButton ibNext, ImageButton ibPrevious, ImageButton ibShare,
      View imageSliderLoader, ImageView ivAgentLogo, ImageView ivAgentPhoto, ImageView ivReviewsArrow,
      PropertyDetailsSectionButtonLayoutBinding layoutCommuteSection,
      PropertyDetailsSectionButtonLayoutBinding layoutFloorPlanSection,
      PropertyDetailsSectionButtonLayoutBinding layoutLocationNearbySection,
      PropertyDetailsSectionButtonLayoutBinding layoutMapsSection,
      PropertyDetailsSectionButtonLayoutBinding layoutMortgageSection,
      PropertyDetailsSectionButtonLayoutBinding layoutTrendIndicesSection,
      Guideline linkedFloorPlanPagerGuidelineLeft, Guideline linkedFloorPlanPagerGuidelineRight,
      ViewPager linkedFloorPlanViewPager, View listingProvidedDivider, View listingReportDivider,
      LinearLayout llAddress, LinearLayout llAgencyDetail, LinearLayout llAgentDetails,
      LinearLayout llAgentInfoHolder, LinearLayout llBedsBath, LinearLayout llChipsContainer,
      LinearLayout llDetailsTable, LinearLayout llLeadButtons, LinearLayout llPropertyReference,
      LinearLayout llPropertyType, LinearLayout llReportAds, LinearLayout llTypePurpose, View loader,
      ImageView locationIcon, NestedScrollView nsDetails, ProgressBar progressBarTitle,
      PropertyDetailsIconsBinding propertyDetailIcon, AppCompatRadioButton rb2d,
      AppCompatRadioButton rb3d, AppCompatRadioButton rb3dLive, RadioGroup rgPlanDimension,
      RelativeLayout rlAddressPrice, RelativeLayout rlBottomDetails, RelativeLayout rlDetails,
      RelativeLayout rlFeatureMain, RelativeLayout rlFeaturedAmenities, FrameLayout rlFeaturedProperties,
      RelativeLayout rlMain, ConstraintLayout rlPrice, RelativeLayout rlSectionButtons,
      RelativeLayout rlTopBar, RelativeLayout rlViewPager, RecyclerView rvAreaAndBuildingGuides,
      TextView titleTvTb, Toolbar toolbar, View toolbarGradient, View topDivider, TextView tvAddress,
      TextView tvAgentName, TextView tvAgenyBottomName, TextView tvArea, TextView tvBaths,
      TextView tvBeds, TextView tvContactName, TextView tvDedNumber, ExpandableTextView tvDescription,
      TextView tvFloorPlanImageCount, TextView tvLblFloorPlans, AppCompatTextView tvNotAvailable,
      TextView tvPermitsNumber, TextView tvPrice, TextView tvPurpose, TextView tvReferenceNumber,
      TextView tvRefnoLabel, TextView tvRefnoValue, TextView tvRentalFrequency, TextView tvReportAds,
      TextView tvReraNumber, TextView tvReviews, TextView tvTitle, TextView tvType, TextView tvTypeLabel,
      TextView tvTypeValue, TextView txtFeatureTitle, TextView txtProvidedByTitle, View vAddressDivider,
      View vAddressDivider2, View viewDivider2, VideoWebViewPager viewPager) {
    // _localFieldCount sizes the base class's table of observed fields, and _root becomes the view
    // returned by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument goes to the field of the same name; the fields are final, so the references
    // stay fixed for the life of the binding.
    this.appbar = appbar;
    this.btnUpdate = btnUpdate;
    this.btnViewFloorplan = btnViewFloorplan;
    this.btnViewVideos = btnViewVideos;
    this.btnViewVirtualTour = btnViewVirtualTour;
    this.cbFav = cbFav;
    this.clContactPerson = clContactPerson;
    this.clContent = clContent;
    this.clLinkedFloorPlanSection = clLinkedFloorPlanSection;
    this.constraintError = constraintError;
    this.deviderAgentName = deviderAgentName;
    this.flBlankView = flBlankView;
    this.flPropertyAmenities = flPropertyAmenities;
    this.flRecommendedProperties = flRecommendedProperties;
    this.hsvChipsContainer = hsvChipsContainer;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.ibCancel = ibCancel;
    this.ibNext = ibNext;
    this.ibPrevious = ibPrevious;
    this.ibShare = ibShare;
    this.imageSliderLoader = imageSliderLoader;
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
    this.listingReportDivider = listingReportDivider;
    this.llAddress = llAddress;
    this.llAgencyDetail = llAgencyDetail;
    this.llAgentDetails = llAgentDetails;
    this.llAgentInfoHolder = llAgentInfoHolder;
    this.llBedsBath = llBedsBath;
    this.llChipsContainer = llChipsContainer;
    this.llDetailsTable = llDetailsTable;
    this.llLeadButtons = llLeadButtons;
    this.llPropertyReference = llPropertyReference;
    this.llPropertyType = llPropertyType;
    this.llReportAds = llReportAds;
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
    this.rlAddressPrice = rlAddressPrice;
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
    this.rvAreaAndBuildingGuides = rvAreaAndBuildingGuides;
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
    this.tvNotAvailable = tvNotAvailable;
    this.tvPermitsNumber = tvPermitsNumber;
    this.tvPrice = tvPrice;
    this.tvPurpose = tvPurpose;
    this.tvReferenceNumber = tvReferenceNumber;
    this.tvRefnoLabel = tvRefnoLabel;
    this.tvRefnoValue = tvRefnoValue;
    this.tvRentalFrequency = tvRentalFrequency;
    this.tvReportAds = tvReportAds;
    this.tvReraNumber = tvReraNumber;
    this.tvReviews = tvReviews;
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
   * Inflates the layout under root: with attachToRoot true the new hierarchy is added to root, and
   * with false root only supplies layout params. The component passed on is null.
   */
  public static ActivityPropertyDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes an explicit binding component; inflateInternal inflates
   * R.layout.activity_property_details_new with the given parent and attach flag and returns the
   * binding created for that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityPropertyDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyDetailsNewBinding>inflateInternal(inflater, R.layout.activity_property_details_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root carries no parent layout params
   * until it is added to a container.
   */
  public static ActivityPropertyDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityPropertyDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyDetailsNewBinding>inflateInternal(inflater, R.layout.activity_property_details_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view is expected to
   * be the root of activity_property_details_new.
   */
  public static ActivityPropertyDetailsNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPropertyDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout id, and the cast narrows its
    // ViewDataBinding result to this class.
    return (ActivityPropertyDetailsNewBinding)bind(component, view, R.layout.activity_property_details_new);
  }
}
