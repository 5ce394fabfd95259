/*
 * Maps Android layout resource ids and view tags to the binding classes that wrap inflated views,
 * and maps binding-variable ids to their names. A layout id is first turned into a dense internal
 * number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag and
 * hands that number to one of two switch methods: numbers 1 to 50 go to
 * internalGetViewDataBinding0, and 51 to 80 go to internalGetViewDataBinding1. getLayoutId works
 * in the other direction, from a tag string back to a layout id, and convertBrIdToString reads a
 * fixed id-to-name table. Every table is static, filled once in a static initializer and
 * afterwards only read by this class.
 */
package com.talrinia.pm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.databinding.ActivityAgencyInfoBindingImpl;
import com.talrinia.pm.databinding.ActivityConfirmInformationBindingImpl;
import com.talrinia.pm.databinding.ActivityEditAgencyStaffBindingImpl;
import com.talrinia.pm.databinding.ActivityFragmentDisplayerBindingImpl;
import com.talrinia.pm.databinding.ActivityMyListingsBindingImpl;
import com.talrinia.pm.databinding.ActivityPackagesBindingImpl;
import com.talrinia.pm.databinding.ActivityPerformanceGraphBindingImpl;
import com.talrinia.pm.databinding.ActivitySellerHomeBindingImpl;
import com.talrinia.pm.databinding.ActivityStaticInformationPageRevision2BindingImpl;
import com.talrinia.pm.databinding.ActivityTruCheckMapBindingImpl;
import com.talrinia.pm.databinding.AddPropertyFeatureCheckedChildBindingImpl;
import com.talrinia.pm.databinding.AddPropertyFeatureGroupBindingImpl;
import com.talrinia.pm.databinding.AddPropertyFeatureSelectChildBindingImpl;
import com.talrinia.pm.databinding.AddPropertyFeatureTextChildBindingImpl;
import com.talrinia.pm.databinding.AddPropertyFeaturesActivityBindingImpl;
import com.talrinia.pm.databinding.ApplyProductBtmSheetLayoutBindingImpl;
import com.talrinia.pm.databinding.AutoRenewIntimationLayoutBindingImpl;
import com.talrinia.pm.databinding.BayutCreditBottomsheetsBindingImpl;
import com.talrinia.pm.databinding.BottomSheetAcceptInviteBindingImpl;
import com.talrinia.pm.databinding.BottomSheetAdSubmittedBindingImpl;
import com.talrinia.pm.databinding.BottomSheetAdSubmittedLargeThumbnailBindingImpl;
import com.talrinia.pm.databinding.BottomSheetAssignCreditsBindingImpl;
import com.talrinia.pm.databinding.BottomSheetDeactivatePropertyBindingImpl;
import com.talrinia.pm.databinding.BottomSheetDeletePropertyBindingImpl;
import com.talrinia.pm.databinding.BottomSheetInviteUserBindingImpl;
import com.talrinia.pm.databinding.BottomSheetListingHealthBindingImpl;
import com.talrinia.pm.databinding.BottomSheetOtpBindingImpl;
import com.talrinia.pm.databinding.BottomSheetPostStoryAdConfirmationBindingImpl;
import com.talrinia.pm.databinding.BottomSheetTimeAndCommentInputBindingImpl;
import com.talrinia.pm.databinding.BottomsheetAdStatsBindingImpl;
import com.talrinia.pm.databinding.CameraPermissionBottomSheetBindingImpl;
import com.talrinia.pm.databinding.DeleteCountBottomSheetDialogBindingImpl;
import com.talrinia.pm.databinding.DialogAddImageBindingImpl;
import com.talrinia.pm.databinding.DialogBottomSheetAdUpgradeBindingImpl;
import com.talrinia.pm.databinding.DialogBottomSheetInputTextBindingImpl;
import com.talrinia.pm.databinding.DialogBottomSheetProductInfoBindingImpl;
import com.talrinia.pm.databinding.FeatureInputBottomsheetLayoutBindingImpl;
import com.talrinia.pm.databinding.FragmentAdManagementBindingImpl;
import com.talrinia.pm.databinding.FragmentAdManagementRevision2BindingImpl;
import com.talrinia.pm.databinding.FragmentCustomPackageBindingImpl;
import com.talrinia.pm.databinding.FragmentImageUploadBindingImpl;
import com.talrinia.pm.databinding.FragmentMyListingsBindingImpl;
import com.talrinia.pm.databinding.FragmentPackagesBindingImpl;
import com.talrinia.pm.databinding.FragmentQuotaRevision1BindingImpl;
import com.talrinia.pm.databinding.FragmentQuotaRevision2BindingImpl;
import com.talrinia.pm.databinding.FragmentTruCheckMapBindingImpl;
import com.talrinia.pm.databinding.ItemViewImageRowBindingImpl;
import com.talrinia.pm.databinding.ItemViewImageRowShimmerBindingImpl;
import com.talrinia.pm.databinding.LayoutAdContactNumbersBindingImpl;
import com.talrinia.pm.databinding.LayoutErrorAdManagementBindingImpl;
import com.talrinia.pm.databinding.LayoutItemCreditsCalculationBindingImpl;
import com.talrinia.pm.databinding.LayoutItemStaticPageHeadingBindingImpl;
import com.talrinia.pm.databinding.LayoutMyPropertyUpgradeCreditsActionBindingImpl;
import com.talrinia.pm.databinding.LayoutOnboardingBottomSheetAgencyStaffBindingImpl;
import com.talrinia.pm.databinding.LeadsDetailBottomSheetLayoutBindingImpl;
import com.talrinia.pm.databinding.MapCustomMarkerBindingImpl;
import com.talrinia.pm.databinding.MarkAsBookedBottomSheetLayoutBindingImpl;
import com.talrinia.pm.databinding.PackageDetailBottomsheetsBindingImpl;
import com.talrinia.pm.databinding.PriceCheckDialogBindingImpl;
import com.talrinia.pm.databinding.RestrictNonSaudiUserBottomSheetBindingImpl;
import com.talrinia.pm.databinding.RowAdBedBathBindingImpl;
import com.talrinia.pm.databinding.RowAdFeaturesGroupBindingImpl;
import com.talrinia.pm.databinding.RowAdStudioBindingImpl;
import com.talrinia.pm.databinding.RowCameraButtonBindingImpl;
import com.talrinia.pm.databinding.RowCellHeaderMypropertiesBindingImpl;
import com.talrinia.pm.databinding.RowGridFeaturesBindingImpl;
import com.talrinia.pm.databinding.RowItemGuidelineBindingImpl;
import com.talrinia.pm.databinding.RowListingShimmerBindingImpl;
import com.talrinia.pm.databinding.RowMyPropertiesBindingImpl;
import com.talrinia.pm.databinding.RowPackageItemBindingImpl;
import com.talrinia.pm.databinding.SimpleSpinnerItemAddPropertyBindingImpl;
import com.talrinia.pm.databinding.TabItemMyPropertiesBindingImpl;
import com.talrinia.pm.databinding.TruCheckGuidelinesBottomsheetsBindingImpl;
import com.talrinia.pm.databinding.TruCheckSnackbarBindingImpl;
import com.talrinia.pm.databinding.TruCheckSuccessBottomsheetsBindingImpl;
import com.talrinia.pm.databinding.TruCheckToolbarBindingImpl;
import com.talrinia.pm.databinding.TruCheckViewImagesBottomsheetsBindingImpl;
import com.talrinia.pm.databinding.UpgradeAdBottomSheetLayoutBindingImpl;
import com.talrinia.pm.databinding.UpgradePackageBottomsheetsBindingImpl;
import com.talrinia.pm.databinding.ViewProgressbarWithMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for the layouts of this module. It keeps three
 * lookup tables: resource id to internal number, tag string to resource id, and variable id to
 * variable name. Bindings for layouts that belong to other modules are not built here. They come
 * from the mappers that collectDependencies returns. Because the tables are static and final,
 * every instance of this class shares them and answers in the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers are dense and start at 1. Zero is kept free because SparseIntArray.get
   * returns 0 for a resource id it does not hold, and getDataBinder reads that 0 as "not a layout
   * of this module". The numbers follow the alphabetical order of the layout names. For example,
   * bottom_sheet_time_and_comment_input is 29 and bottomsheet_ad_stats is 30, because '_' sorts
   * before 's'. The value of each constant also decides which of the two switch methods must hold
   * its case.
   */
  private static final int LAYOUT_ACTIVITYAGENCYINFO = 1;

  private static final int LAYOUT_ACTIVITYCONFIRMINFORMATION = 2;

  private static final int LAYOUT_ACTIVITYEDITAGENCYSTAFF = 3;

  private static final int LAYOUT_ACTIVITYFRAGMENTDISPLAYER = 4;

  private static final int LAYOUT_ACTIVITYMYLISTINGS = 5;

  private static final int LAYOUT_ACTIVITYPACKAGES = 6;

  private static final int LAYOUT_ACTIVITYPERFORMANCEGRAPH = 7;

  private static final int LAYOUT_ACTIVITYSELLERHOME = 8;

  private static final int LAYOUT_ACTIVITYSTATICINFORMATIONPAGEREVISION2 = 9;

  private static final int LAYOUT_ACTIVITYTRUCHECKMAP = 10;

  private static final int LAYOUT_ADDPROPERTYFEATURECHECKEDCHILD = 11;

  private static final int LAYOUT_ADDPROPERTYFEATUREGROUP = 12;

  private static final int LAYOUT_ADDPROPERTYFEATURESELECTCHILD = 13;

  private static final int LAYOUT_ADDPROPERTYFEATURETEXTCHILD = 14;

  private static final int LAYOUT_ADDPROPERTYFEATURESACTIVITY = 15;

  private static final int LAYOUT_APPLYPRODUCTBTMSHEETLAYOUT = 16;

  private static final int LAYOUT_AUTORENEWINTIMATIONLAYOUT = 17;

  private static final int LAYOUT_BAYUTCREDITBOTTOMSHEETS = 18;

  private static final int LAYOUT_BOTTOMSHEETACCEPTINVITE = 19;

  private static final int LAYOUT_BOTTOMSHEETADSUBMITTED = 20;

  private static final int LAYOUT_BOTTOMSHEETADSUBMITTEDLARGETHUMBNAIL = 21;

  private static final int LAYOUT_BOTTOMSHEETASSIGNCREDITS = 22;

  private static final int LAYOUT_BOTTOMSHEETDEACTIVATEPROPERTY = 23;

  private static final int LAYOUT_BOTTOMSHEETDELETEPROPERTY = 24;

  private static final int LAYOUT_BOTTOMSHEETINVITEUSER = 25;

  private static final int LAYOUT_BOTTOMSHEETLISTINGHEALTH = 26;

  private static final int LAYOUT_BOTTOMSHEETOTP = 27;

  private static final int LAYOUT_BOTTOMSHEETPOSTSTORYADCONFIRMATION = 28;

  private static final int LAYOUT_BOTTOMSHEETTIMEANDCOMMENTINPUT = 29;

  private static final int LAYOUT_BOTTOMSHEETADSTATS = 30;

  private static final int LAYOUT_CAMERAPERMISSIONBOTTOMSHEET = 31;

  private static final int LAYOUT_DELETECOUNTBOTTOMSHEETDIALOG = 32;

  private static final int LAYOUT_DIALOGADDIMAGE = 33;

  private static final int LAYOUT_DIALOGBOTTOMSHEETADUPGRADE = 34;

  private static final int LAYOUT_DIALOGBOTTOMSHEETINPUTTEXT = 35;

  private static final int LAYOUT_DIALOGBOTTOMSHEETPRODUCTINFO = 36;

  private static final int LAYOUT_FEATUREINPUTBOTTOMSHEETLAYOUT = 37;

  private static final int LAYOUT_FRAGMENTADMANAGEMENT = 38;

  private static final int LAYOUT_FRAGMENTADMANAGEMENTREVISION2 = 39;

  private static final int LAYOUT_FRAGMENTCUSTOMPACKAGE = 40;

  private static final int LAYOUT_FRAGMENTIMAGEUPLOAD = 41;

  private static final int LAYOUT_FRAGMENTMYLISTINGS = 42;

  private static final int LAYOUT_FRAGMENTPACKAGES = 43;

  private static final int LAYOUT_FRAGMENTQUOTAREVISION1 = 44;

  private static final int LAYOUT_FRAGMENTQUOTAREVISION2 = 45;

  private static final int LAYOUT_FRAGMENTTRUCHECKMAP = 46;

  private static final int LAYOUT_ITEMVIEWIMAGEROW = 47;

  private static final int LAYOUT_ITEMVIEWIMAGEROWSHIMMER = 48;

  private static final int LAYOUT_LAYOUTADCONTACTNUMBERS = 49;

  /**
   * The value 50 is the last number that getDataBinder sends to internalGetViewDataBinding0,
   * because (50 - 1) / 50 is 0. A constant at this value or below must have its case in that
   * method. Otherwise the call falls through that method's switch and returns null even though the
   * lookup found the layout.
   */
  private static final int LAYOUT_LAYOUTERRORADMANAGEMENT = 50;

  /**
   * The value 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50
   * is 1. Constants from here up to 80 must have their cases in that method's switch, not in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LAYOUTITEMCREDITSCALCULATION = 51;

  private static final int LAYOUT_LAYOUTITEMSTATICPAGEHEADING = 52;

  private static final int LAYOUT_LAYOUTMYPROPERTYUPGRADECREDITSACTION = 53;

  private static final int LAYOUT_LAYOUTONBOARDINGBOTTOMSHEETAGENCYSTAFF = 54;

  private static final int LAYOUT_LEADSDETAILBOTTOMSHEETLAYOUT = 55;

  private static final int LAYOUT_MAPCUSTOMMARKER = 56;

  private static final int LAYOUT_MARKASBOOKEDBOTTOMSHEETLAYOUT = 57;

  private static final int LAYOUT_PACKAGEDETAILBOTTOMSHEETS = 58;

  private static final int LAYOUT_PRICECHECKDIALOG = 59;

  private static final int LAYOUT_RESTRICTNONSAUDIUSERBOTTOMSHEET = 60;

  private static final int LAYOUT_ROWADBEDBATH = 61;

  private static final int LAYOUT_ROWADFEATURESGROUP = 62;

  private static final int LAYOUT_ROWADSTUDIO = 63;

  private static final int LAYOUT_ROWCAMERABUTTON = 64;

  private static final int LAYOUT_ROWCELLHEADERMYPROPERTIES = 65;

  private static final int LAYOUT_ROWGRIDFEATURES = 66;

  private static final int LAYOUT_ROWITEMGUIDELINE = 67;

  private static final int LAYOUT_ROWLISTINGSHIMMER = 68;

  private static final int LAYOUT_ROWMYPROPERTIES = 69;

  private static final int LAYOUT_ROWPACKAGEITEM = 70;

  private static final int LAYOUT_SIMPLESPINNERITEMADDPROPERTY = 71;

  private static final int LAYOUT_TABITEMMYPROPERTIES = 72;

  private static final int LAYOUT_TRUCHECKGUIDELINESBOTTOMSHEETS = 73;

  private static final int LAYOUT_TRUCHECKSNACKBAR = 74;

  private static final int LAYOUT_TRUCHECKSUCCESSBOTTOMSHEETS = 75;

  private static final int LAYOUT_TRUCHECKTOOLBAR = 76;

  private static final int LAYOUT_TRUCHECKVIEWIMAGESBOTTOMSHEETS = 77;

  private static final int LAYOUT_UPGRADEADBOTTOMSHEETLAYOUT = 78;

  private static final int LAYOUT_UPGRADEPACKAGEBOTTOMSHEETS = 79;

  /**
   * 80 is the highest internal number. It matches the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys. With the divisor of 50 it still
   * maps to method index 1, because 79 / 50 is 1. A number of 101 or more would give index 2,
   * which getDataBinder's switch does not handle, so it would return null.
   */
  private static final int LAYOUT_VIEWPROGRESSBARWITHMESSAGE = 80;

  /**
   * Maps each R.layout resource id to its internal number. A SparseIntArray keyed by int avoids
   * boxing on every lookup. Its capacity of 80 is the number of layouts put into it below. A
   * resource id that was never put returns the default 0, which is the "not found" signal used by
   * both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Each put pairs a resource id with the internal number of the same layout. The pairing must
    // agree with the switch cases, because a number registered here but missing from the chosen
    // switch method makes getDataBinder return null instead of throwing. If a resource id were put
    // twice, the later put would replace the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agency_info, LAYOUT_ACTIVITYAGENCYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_information, LAYOUT_ACTIVITYCONFIRMINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_agency_staff, LAYOUT_ACTIVITYEDITAGENCYSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_displayer, LAYOUT_ACTIVITYFRAGMENTDISPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_listings, LAYOUT_ACTIVITYMYLISTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_packages, LAYOUT_ACTIVITYPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_performance_graph, LAYOUT_ACTIVITYPERFORMANCEGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_home, LAYOUT_ACTIVITYSELLERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_static_information_page_revision_2, LAYOUT_ACTIVITYSTATICINFORMATIONPAGEREVISION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tru_check_map, LAYOUT_ACTIVITYTRUCHECKMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_property_feature_checked_child, LAYOUT_ADDPROPERTYFEATURECHECKEDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_property_feature_group, LAYOUT_ADDPROPERTYFEATUREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_property_feature_select_child, LAYOUT_ADDPROPERTYFEATURESELECTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_property_feature_text_child, LAYOUT_ADDPROPERTYFEATURETEXTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_property_features_activity, LAYOUT_ADDPROPERTYFEATURESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apply_product_btm_sheet_layout, LAYOUT_APPLYPRODUCTBTMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_renew_intimation_layout, LAYOUT_AUTORENEWINTIMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bayut_credit_bottomsheets, LAYOUT_BAYUTCREDITBOTTOMSHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_accept_invite, LAYOUT_BOTTOMSHEETACCEPTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ad_submitted, LAYOUT_BOTTOMSHEETADSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ad_submitted_large_thumbnail, LAYOUT_BOTTOMSHEETADSUBMITTEDLARGETHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_assign_credits, LAYOUT_BOTTOMSHEETASSIGNCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_deactivate_property, LAYOUT_BOTTOMSHEETDEACTIVATEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delete_property, LAYOUT_BOTTOMSHEETDELETEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_invite_user, LAYOUT_BOTTOMSHEETINVITEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_listing_health, LAYOUT_BOTTOMSHEETLISTINGHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_otp, LAYOUT_BOTTOMSHEETOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_post_story_ad_confirmation, LAYOUT_BOTTOMSHEETPOSTSTORYADCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_time_and_comment_input, LAYOUT_BOTTOMSHEETTIMEANDCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_ad_stats, LAYOUT_BOTTOMSHEETADSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_permission_bottom_sheet, LAYOUT_CAMERAPERMISSIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_count_bottom_sheet_dialog, LAYOUT_DELETECOUNTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_image, LAYOUT_DIALOGADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_ad_upgrade, LAYOUT_DIALOGBOTTOMSHEETADUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_input_text, LAYOUT_DIALOGBOTTOMSHEETINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_product_info, LAYOUT_DIALOGBOTTOMSHEETPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_input_bottomsheet_layout, LAYOUT_FEATUREINPUTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_management, LAYOUT_FRAGMENTADMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_management_revision2, LAYOUT_FRAGMENTADMANAGEMENTREVISION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_package, LAYOUT_FRAGMENTCUSTOMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_upload, LAYOUT_FRAGMENTIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_listings, LAYOUT_FRAGMENTMYLISTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packages, LAYOUT_FRAGMENTPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quota_revision1, LAYOUT_FRAGMENTQUOTAREVISION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quota_revision2, LAYOUT_FRAGMENTQUOTAREVISION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tru_check_map, LAYOUT_FRAGMENTTRUCHECKMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_image_row, LAYOUT_ITEMVIEWIMAGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_image_row_shimmer, LAYOUT_ITEMVIEWIMAGEROWSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_contact_numbers, LAYOUT_LAYOUTADCONTACTNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_ad_management, LAYOUT_LAYOUTERRORADMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_credits_calculation, LAYOUT_LAYOUTITEMCREDITSCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_static_page_heading, LAYOUT_LAYOUTITEMSTATICPAGEHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_property_upgrade_credits_action, LAYOUT_LAYOUTMYPROPERTYUPGRADECREDITSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_bottom_sheet_agency_staff, LAYOUT_LAYOUTONBOARDINGBOTTOMSHEETAGENCYSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leads_detail_bottom_sheet_layout, LAYOUT_LEADSDETAILBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_custom_marker, LAYOUT_MAPCUSTOMMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_as_booked_bottom_sheet_layout, LAYOUT_MARKASBOOKEDBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_detail_bottomsheets, LAYOUT_PACKAGEDETAILBOTTOMSHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_check_dialog, LAYOUT_PRICECHECKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restrict_non_saudi_user_bottom_sheet, LAYOUT_RESTRICTNONSAUDIUSERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ad_bed_bath, LAYOUT_ROWADBEDBATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ad_features_group, LAYOUT_ROWADFEATURESGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ad_studio, LAYOUT_ROWADSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_camera_button, LAYOUT_ROWCAMERABUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cell_header_myproperties, LAYOUT_ROWCELLHEADERMYPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_grid_features, LAYOUT_ROWGRIDFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_guideline, LAYOUT_ROWITEMGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_listing_shimmer, LAYOUT_ROWLISTINGSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_my_properties, LAYOUT_ROWMYPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_package_item, LAYOUT_ROWPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_spinner_item_add_property, LAYOUT_SIMPLESPINNERITEMADDPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_my_properties, LAYOUT_TABITEMMYPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tru_check_guidelines_bottomsheets, LAYOUT_TRUCHECKGUIDELINESBOTTOMSHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tru_check_snackbar, LAYOUT_TRUCHECKSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tru_check_success_bottomsheets, LAYOUT_TRUCHECKSUCCESSBOTTOMSHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tru_check_toolbar, LAYOUT_TRUCHECKTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tru_check_view_images_bottomsheets, LAYOUT_TRUCHECKVIEWIMAGESBOTTOMSHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_ad_bottom_sheet_layout, LAYOUT_UPGRADEADBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_package_bottomsheets, LAYOUT_UPGRADEPACKAGEBOTTOMSHEETS);
    // The last registration gives the highest internal number, 80. Its matching case is the final
    // one in internalGetViewDataBinding1, and its tag is the final entry of InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progressbar_with_message, LAYOUT_VIEWPROGRESSBARWITHMESSAGE);
  }

  /**
   * Builds the binding object for one inflated root view. It first translates layoutId into the
   * internal number, and then requires the view to carry a tag. The tag and number are passed to
   * the switch method for the number's group of 50. That method compares the tag against the exact
   * string expected for the layout and constructs the matching binding class. The result is null
   * for layouts this module does not know. A missing tag raises RuntimeException, and a wrong tag
   * raises IllegalArgumentException from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent. That happens for layouts of other
    // modules and for any id that was never registered above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries, because the constants start at 1. Skipping the body
    // for 0 means a foreign layout id never reads the view's tag and falls straight through to
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view, so view must be non-null here. A null view fails with
      // a NullPointerException on this call. The switch methods compare this tag with a fixed
      // string per layout.
      final Object tag = view.getTag();
      // A view with no tag at all is rejected before dispatch. It is reported with a message
      // distinct from the one the switch methods give for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Picks the switch method from the group of the internal number. For example, internal
      // number 33 gives (33 - 1) / 50 = 0 and goes to method 0, while 62 gives 61 / 50 = 1 and
      // goes to method 1. Subtracting 1 first keeps 50 in group 0 and puts 51 at the start of
      // group 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not registered here, or when the chosen switch method has no
    // case for the number. Returning null, rather than throwing, lets a caller that combines
    // several mappers try the next one.
    return null;
  }

  /**
   * Multi-view overload, taking a root list that may hold more than one view. It only validates
   * its input. For a known layout it requires a tag on the first view, and then it returns null on
   * every path that does not throw. So no binding object is ever built by this overload for the
   * layouts of this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup. This also keeps views[0]
    // below from being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view overload, so an unregistered layoutId gives 0
    // and skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the known-layout path with a valid tag and the unknown-layout path end here with null.
    return null;
  }

  /**
   * Turns a view tag string into a layout resource id by exact string match against
   * InnerLayoutIdLookup. For example, "layout/row_ad_studio_0" gives R.layout.row_ad_studio, and
   * that id, passed back to getDataBinder with a view tagged the same way, builds
   * RowAdStudioBindingImpl. It returns 0 for a null tag or for any string not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handles a null tag first and maps it to 0, which is the same value an unknown tag produces,
    // so callers only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The null is tested before unboxing, because
    // unboxing a null Integer would throw a NullPointerException. Matching is case-sensitive and
    // exact, so a tag missing the trailing "_0" or carrying extra characters gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using the table in InnerBrLookup. Ids 0 to 103 are
   * filled. Any other id, including a negative one, gets null, because SparseArray.get returns
   * null when no value is stored for the key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as is, with no fallback, so callers must handle null for ids not in
    // the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on. That lets layouts and variables defined
   * outside this module still be resolved when all the mappers are consulted together. A new list
   * holding new mapper instances is built on every call, so a caller that keeps the list owns it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of mappers added below, so the list never grows
    // while it is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first mapper comes from the androidx data binding base-adapters library. The remaining
    // four belong to other modules of this application. Their order here is the order in which
    // they appear in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.common.DataBinderMapperImpl());
    result.add(new com.talrinia.locations.DataBinderMapperImpl());
    result.add(new com.talrinia.networking.DataBinderMapperImpl());
    result.add(new com.talrinia.purchases.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for internal numbers 51 to 80, which getDataBinder routes here as method index
   * 1. Each case accepts only a tag equal to "layout/" plus the layout name plus "_0". On a match
   * it constructs the corresponding Impl class with the component and view. A case whose tag does
   * not match throws IllegalArgumentException naming the layout and the received tag. A number
   * with no case falls through to null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId comes from INTERNAL_LAYOUT_ID_LOOKUP, so it is already positive and, for numbers
    // 51 to 80, has a case below. A number from 1 to 50 would match nothing here, because those
    // cases live only in internalGetViewDataBinding0.
    switch(internalId) {
      // Case 51. getDataBinder sends it here because (51 - 1) / 50 = 1. It accepts a view only
      // when its tag is exactly the string below.
      case  LAYOUT_LAYOUTITEMCREDITSCALCULATION: {
        // The literal's equals is called on the tag, not the other way round. So a tag of any type
        // can be compared without a ClassCastException, and a non-String tag simply fails the
        // match and reaches the throw.
        if ("layout/layout_item_credits_calculation_0".equals(tag)) {
          return new LayoutItemCreditsCalculationBindingImpl(component, view);
        }
        // A tag that is present but differs from the expected string means the view was not
        // inflated from this layout's tagged form. Failing with the layout name and the received
        // value shows which side of the pair is wrong.
        throw new IllegalArgumentException("The tag for layout_item_credits_calculation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSTATICPAGEHEADING: {
        if ("layout/layout_item_static_page_heading_0".equals(tag)) {
          return new LayoutItemStaticPageHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_static_page_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYPROPERTYUPGRADECREDITSACTION: {
        if ("layout/layout_my_property_upgrade_credits_action_0".equals(tag)) {
          return new LayoutMyPropertyUpgradeCreditsActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_property_upgrade_credits_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONBOARDINGBOTTOMSHEETAGENCYSTAFF: {
        if ("layout/layout_onboarding_bottom_sheet_agency_staff_0".equals(tag)) {
          return new LayoutOnboardingBottomSheetAgencyStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_onboarding_bottom_sheet_agency_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADSDETAILBOTTOMSHEETLAYOUT: {
        if ("layout/leads_detail_bottom_sheet_layout_0".equals(tag)) {
          return new LeadsDetailBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leads_detail_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCUSTOMMARKER: {
        if ("layout/map_custom_marker_0".equals(tag)) {
          return new MapCustomMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_custom_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKASBOOKEDBOTTOMSHEETLAYOUT: {
        if ("layout/mark_as_booked_bottom_sheet_layout_0".equals(tag)) {
          return new MarkAsBookedBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_as_booked_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKAGEDETAILBOTTOMSHEETS: {
        if ("layout/package_detail_bottomsheets_0".equals(tag)) {
          return new PackageDetailBottomsheetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for package_detail_bottomsheets is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICECHECKDIALOG: {
        if ("layout/price_check_dialog_0".equals(tag)) {
          return new PriceCheckDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for price_check_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RESTRICTNONSAUDIUSERBOTTOMSHEET: {
        if ("layout/restrict_non_saudi_user_bottom_sheet_0".equals(tag)) {
          return new RestrictNonSaudiUserBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for restrict_non_saudi_user_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADBEDBATH: {
        if ("layout/row_ad_bed_bath_0".equals(tag)) {
          return new RowAdBedBathBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ad_bed_bath is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADFEATURESGROUP: {
        if ("layout/row_ad_features_group_0".equals(tag)) {
          return new RowAdFeaturesGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ad_features_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADSTUDIO: {
        if ("layout/row_ad_studio_0".equals(tag)) {
          return new RowAdStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ad_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCAMERABUTTON: {
        if ("layout/row_camera_button_0".equals(tag)) {
          return new RowCameraButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_camera_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCELLHEADERMYPROPERTIES: {
        if ("layout/row_cell_header_myproperties_0".equals(tag)) {
          return new RowCellHeaderMypropertiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cell_header_myproperties is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGRIDFEATURES: {
        if ("layout/row_grid_features_0".equals(tag)) {
          return new RowGridFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_features is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMGUIDELINE: {
        if ("layout/row_item_guideline_0".equals(tag)) {
          return new RowItemGuidelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_guideline is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLISTINGSHIMMER: {
        if ("layout/row_listing_shimmer_0".equals(tag)) {
          return new RowListingShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_listing_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMYPROPERTIES: {
        if ("layout/row_my_properties_0".equals(tag)) {
          return new RowMyPropertiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPACKAGEITEM: {
        if ("layout/row_package_item_0".equals(tag)) {
          return new RowPackageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLESPINNERITEMADDPROPERTY: {
        if ("layout/simple_spinner_item_add_property_0".equals(tag)) {
          return new SimpleSpinnerItemAddPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_spinner_item_add_property is invalid. Received: " + tag);
      }
      case  LAYOUT_TABITEMMYPROPERTIES: {
        if ("layout/tab_item_my_properties_0".equals(tag)) {
          return new TabItemMyPropertiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item_my_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_TRUCHECKGUIDELINESBOTTOMSHEETS: {
        if ("layout/tru_check_guidelines_bottomsheets_0".equals(tag)) {
          return new TruCheckGuidelinesBottomsheetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tru_check_guidelines_bottomsheets is invalid. Received: " + tag);
      }
      case  LAYOUT_TRUCHECKSNACKBAR: {
        if ("layout/tru_check_snackbar_0".equals(tag)) {
          return new TruCheckSnackbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tru_check_snackbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TRUCHECKSUCCESSBOTTOMSHEETS: {
        if ("layout/tru_check_success_bottomsheets_0".equals(tag)) {
          return new TruCheckSuccessBottomsheetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tru_check_success_bottomsheets is invalid. Received: " + tag);
      }
      case  LAYOUT_TRUCHECKTOOLBAR: {
        if ("layout/tru_check_toolbar_0".equals(tag)) {
          return new TruCheckToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tru_check_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TRUCHECKVIEWIMAGESBOTTOMSHEETS: {
        if ("layout/tru_check_view_images_bottomsheets_0".equals(tag)) {
          return new TruCheckViewImagesBottomsheetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tru_check_view_images_bottomsheets is invalid. Received: " + tag);
      }
      case  LAYOUT_UPGRADEADBOTTOMSHEETLAYOUT: {
        if ("layout/upgrade_ad_bottom_sheet_layout_0".equals(tag)) {
          return new UpgradeAdBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_ad_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPGRADEPACKAGEBOTTOMSHEETS: {
        if ("layout/upgrade_package_bottomsheets_0".equals(tag)) {
          return new UpgradePackageBottomsheetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_package_bottomsheets is invalid. Received: " + tag);
      }
      // Case 80, the highest internal number. It is the last layout reachable through method index
      // 1, because (80 - 1) / 50 = 1.
      case  LAYOUT_VIEWPROGRESSBARWITHMESSAGE: {
        if ("layout/view_progressbar_with_message_0".equals(tag)) {
          return new ViewProgressbarWithMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progressbar_with_message is invalid. Received: " + tag);
      }
    }
    // Only reached for a number that has no case in this switch. getDataBinder then passes this
    // null straight back to its own caller.
    return null;
  }

  /**
   * Builds bindings for internal numbers 1 to 50, the group at method index 0. It uses the same
   * per-case rule as internalGetViewDataBinding1: an exact tag match constructs the binding, a
   * mismatch throws IllegalArgumentException, and a number with no case returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Case 1, the lowest internal number. (1 - 1) / 50 = 0 routes it here.
      case  LAYOUT_ACTIVITYAGENCYINFO: {
        if ("layout/activity_agency_info_0".equals(tag)) {
          return new ActivityAgencyInfoBindingImpl(component, view);
        }
        // Thrown for a tag of the wrong value or the wrong type. A null tag never reaches this
        // point, because getDataBinder has already thrown for it.
        throw new IllegalArgumentException("The tag for activity_agency_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMINFORMATION: {
        if ("layout/activity_confirm_information_0".equals(tag)) {
          return new ActivityConfirmInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITAGENCYSTAFF: {
        if ("layout/activity_edit_agency_staff_0".equals(tag)) {
          return new ActivityEditAgencyStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_agency_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENTDISPLAYER: {
        if ("layout/activity_fragment_displayer_0".equals(tag)) {
          return new ActivityFragmentDisplayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_displayer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYLISTINGS: {
        if ("layout/activity_my_listings_0".equals(tag)) {
          return new ActivityMyListingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_listings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPACKAGES: {
        if ("layout/activity_packages_0".equals(tag)) {
          return new ActivityPackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_packages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERFORMANCEGRAPH: {
        if ("layout/activity_performance_graph_0".equals(tag)) {
          return new ActivityPerformanceGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_performance_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLERHOME: {
        if ("layout/activity_seller_home_0".equals(tag)) {
          return new ActivitySellerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seller_home is invalid. Received: " + tag);
      }
      // The layout name already ends in "_2", and the expected tag adds "_0" after it. Because the
      // comparison is on the whole string, "activity_static_information_page_revision_2_0" is
      // required, and "..._revision_2" alone would be rejected.
      case  LAYOUT_ACTIVITYSTATICINFORMATIONPAGEREVISION2: {
        if ("layout/activity_static_information_page_revision_2_0".equals(tag)) {
          return new ActivityStaticInformationPageRevision2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_static_information_page_revision_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRUCHECKMAP: {
        if ("layout/activity_tru_check_map_0".equals(tag)) {
          return new ActivityTruCheckMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tru_check_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATURECHECKEDCHILD: {
        if ("layout/add_property_feature_checked_child_0".equals(tag)) {
          return new AddPropertyFeatureCheckedChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_feature_checked_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATUREGROUP: {
        if ("layout/add_property_feature_group_0".equals(tag)) {
          return new AddPropertyFeatureGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_feature_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATURESELECTCHILD: {
        if ("layout/add_property_feature_select_child_0".equals(tag)) {
          return new AddPropertyFeatureSelectChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_feature_select_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATURETEXTCHILD: {
        if ("layout/add_property_feature_text_child_0".equals(tag)) {
          return new AddPropertyFeatureTextChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_feature_text_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATURESACTIVITY: {
        if ("layout/add_property_features_activity_0".equals(tag)) {
          return new AddPropertyFeaturesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_features_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLYPRODUCTBTMSHEETLAYOUT: {
        if ("layout/apply_product_btm_sheet_layout_0".equals(tag)) {
          return new ApplyProductBtmSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apply_product_btm_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORENEWINTIMATIONLAYOUT: {
        if ("layout/auto_renew_intimation_layout_0".equals(tag)) {
          return new AutoRenewIntimationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_renew_intimation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BAYUTCREDITBOTTOMSHEETS: {
        if ("layout/bayut_credit_bottomsheets_0".equals(tag)) {
          return new BayutCreditBottomsheetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bayut_credit_bottomsheets is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETACCEPTINVITE: {
        if ("layout/bottom_sheet_accept_invite_0".equals(tag)) {
          return new BottomSheetAcceptInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_accept_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADSUBMITTED: {
        if ("layout/bottom_sheet_ad_submitted_0".equals(tag)) {
          return new BottomSheetAdSubmittedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ad_submitted is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADSUBMITTEDLARGETHUMBNAIL: {
        if ("layout/bottom_sheet_ad_submitted_large_thumbnail_0".equals(tag)) {
          return new BottomSheetAdSubmittedLargeThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ad_submitted_large_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETASSIGNCREDITS: {
        if ("layout/bottom_sheet_assign_credits_0".equals(tag)) {
          return new BottomSheetAssignCreditsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_assign_credits is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDEACTIVATEPROPERTY: {
        if ("layout/bottom_sheet_deactivate_property_0".equals(tag)) {
          return new BottomSheetDeactivatePropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_deactivate_property is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDELETEPROPERTY: {
        if ("layout/bottom_sheet_delete_property_0".equals(tag)) {
          return new BottomSheetDeletePropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_delete_property is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETINVITEUSER: {
        if ("layout/bottom_sheet_invite_user_0".equals(tag)) {
          return new BottomSheetInviteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_invite_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLISTINGHEALTH: {
        if ("layout/bottom_sheet_listing_health_0".equals(tag)) {
          return new BottomSheetListingHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_listing_health is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETOTP: {
        if ("layout/bottom_sheet_otp_0".equals(tag)) {
          return new BottomSheetOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPOSTSTORYADCONFIRMATION: {
        if ("layout/bottom_sheet_post_story_ad_confirmation_0".equals(tag)) {
          return new BottomSheetPostStoryAdConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_post_story_ad_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTIMEANDCOMMENTINPUT: {
        if ("layout/bottom_sheet_time_and_comment_input_0".equals(tag)) {
          return new BottomSheetTimeAndCommentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_time_and_comment_input is invalid. Received: " + tag);
      }
      // The constant's name joins the words, but the expected tag keeps the layout's own spelling,
      // "bottomsheet_ad_stats". The match is by this string, not by the constant name.
      case  LAYOUT_BOTTOMSHEETADSTATS: {
        if ("layout/bottomsheet_ad_stats_0".equals(tag)) {
          return new BottomsheetAdStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_ad_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAPERMISSIONBOTTOMSHEET: {
        if ("layout/camera_permission_bottom_sheet_0".equals(tag)) {
          return new CameraPermissionBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_permission_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DELETECOUNTBOTTOMSHEETDIALOG: {
        if ("layout/delete_count_bottom_sheet_dialog_0".equals(tag)) {
          return new DeleteCountBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_count_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDIMAGE: {
        if ("layout/dialog_add_image_0".equals(tag)) {
          return new DialogAddImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETADUPGRADE: {
        if ("layout/dialog_bottom_sheet_ad_upgrade_0".equals(tag)) {
          return new DialogBottomSheetAdUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_ad_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETINPUTTEXT: {
        if ("layout/dialog_bottom_sheet_input_text_0".equals(tag)) {
          return new DialogBottomSheetInputTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_input_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETPRODUCTINFO: {
        if ("layout/dialog_bottom_sheet_product_info_0".equals(tag)) {
          return new DialogBottomSheetProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FEATUREINPUTBOTTOMSHEETLAYOUT: {
        if ("layout/feature_input_bottomsheet_layout_0".equals(tag)) {
          return new FeatureInputBottomsheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feature_input_bottomsheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMANAGEMENT: {
        if ("layout/fragment_ad_management_0".equals(tag)) {
          return new FragmentAdManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ad_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMANAGEMENTREVISION2: {
        if ("layout/fragment_ad_management_revision2_0".equals(tag)) {
          return new FragmentAdManagementRevision2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ad_management_revision2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMPACKAGE: {
        if ("layout/fragment_custom_package_0".equals(tag)) {
          return new FragmentCustomPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEUPLOAD: {
        if ("layout/fragment_image_upload_0".equals(tag)) {
          return new FragmentImageUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYLISTINGS: {
        if ("layout/fragment_my_listings_0".equals(tag)) {
          return new FragmentMyListingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_listings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPACKAGES: {
        if ("layout/fragment_packages_0".equals(tag)) {
          return new FragmentPackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUOTAREVISION1: {
        if ("layout/fragment_quota_revision1_0".equals(tag)) {
          return new FragmentQuotaRevision1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quota_revision1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUOTAREVISION2: {
        if ("layout/fragment_quota_revision2_0".equals(tag)) {
          return new FragmentQuotaRevision2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quota_revision2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRUCHECKMAP: {
        if ("layout/fragment_tru_check_map_0".equals(tag)) {
          return new FragmentTruCheckMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tru_check_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWIMAGEROW: {
        if ("layout/item_view_image_row_0".equals(tag)) {
          return new ItemViewImageRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_image_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWIMAGEROWSHIMMER: {
        if ("layout/item_view_image_row_shimmer_0".equals(tag)) {
          return new ItemViewImageRowShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_image_row_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADCONTACTNUMBERS: {
        if ("layout/layout_ad_contact_numbers_0".equals(tag)) {
          return new LayoutAdContactNumbersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_contact_numbers is invalid. Received: " + tag);
      }
      // Case 50, the last one reached through method index 0, because (50 - 1) / 50 = 0. Number
      // 51, the next one, is handled in the other method.
      case  LAYOUT_LAYOUTERRORADMANAGEMENT: {
        if ("layout/layout_error_ad_management_0".equals(tag)) {
          return new LayoutErrorAdManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_ad_management is invalid. Received: " + tag);
      }
    }
    // Only reached when the number has no case here. getDataBinder returns this null to its
    // caller.
    return null;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. Because it is a nested class, its
   * static initializer runs the first time sKeys is read, not when DataBinderMapperImpl itself is
   * loaded. So the table is only built once a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 104 covers keys 0 through 103. The ids are dense, and the names run in
     * alphabetical order, with "_all" at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(104);

    static {
      // Id 0 maps to "_all", the only name that starts with an underscore. It sorts first and so
      // takes the lowest id.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionBackground");
      sKeys.put(2, "actionText");
      sKeys.put(3, "actionTxtColor");
      sKeys.put(4, "adLatitude");
      sKeys.put(5, "adLongitude");
      sKeys.put(6, "apiStatus");
      sKeys.put(7, "area");
      sKeys.put(8, "areaMax");
      sKeys.put(9, "areaMin");
      sKeys.put(10, "baths");
      sKeys.put(11, "bottomSheetModel");
      sKeys.put(12, "checked");
      sKeys.put(13, "commuteClickListener");
      sKeys.put(14, "commuteLocationInfo");
      sKeys.put(15, "confirmPassword");
      sKeys.put(16, "confirmPasswordErrorString");
      sKeys.put(17, "count");
      sKeys.put(18, "creditAvailable");
      sKeys.put(19, "creditType");
      sKeys.put(20, "creditTypeBackground");
      sKeys.put(21, "creditsAvailable");
      sKeys.put(22, "creditsConsume");
      sKeys.put(23, "deposit");
      sKeys.put(24, "desc");
      sKeys.put(25, "description");
      sKeys.put(26, "detailAvailable");
      sKeys.put(27, "drawableInt");
      sKeys.put(28, "email");
      sKeys.put(29, "emailErrorString");
      sKeys.put(30, "errorResponse");
      sKeys.put(31, "errorViewVisibility");
      sKeys.put(32, "favourite");
      sKeys.put(33, "feature");
      sKeys.put(34, "featureValue");
      sKeys.put(35, "featuresCount");
      sKeys.put(36, "featuresList");
      sKeys.put(37, "firstName");
      sKeys.put(38, "firstNameErrorString");
      sKeys.put(39, "floorPlans");
      sKeys.put(40, "imagesCount");
      sKeys.put(41, "inDraft");
      sKeys.put(42, "isAllowed");
      sKeys.put(43, "isChecked");
      sKeys.put(44, "isError");
      sKeys.put(45, "isFavourite");
      sKeys.put(46, "isPrimaryLocaleEnabled");
      sKeys.put(47, "isShowNegativeButton");
      sKeys.put(48, "isWhatsAppEnabled");
      sKeys.put(49, "isZoneFactorApplied");
      sKeys.put(50, "itemTitle");
      sKeys.put(51, "language");
      sKeys.put(52, "lastNameErrorString");
      sKeys.put(53, "location");
      sKeys.put(54, "locationInfo");
      sKeys.put(55, "locationList");
      sKeys.put(56, "locationTextLang1");
      sKeys.put(57, "locationTextLang2");
      sKeys.put(58, "message");
      sKeys.put(59, "mobile");
      sKeys.put(60, "mobileErrorString");
      sKeys.put(61, "name");
      sKeys.put(62, "nameErrorString");
      sKeys.put(63, "negativeButtonTitle");
      sKeys.put(64, "neighbourhoodList");
      sKeys.put(65, "option");
      sKeys.put(66, "parentId");
      sKeys.put(67, "password");
      sKeys.put(68, "passwordErrorString");
      sKeys.put(69, "permitNumber");
      sKeys.put(70, "phone");
      sKeys.put(71, "phoneErrorString");
      sKeys.put(72, "phoneNumber");
      sKeys.put(73, "phoneNumberErrorString");
      sKeys.put(74, "positiveButtonTitle");
      sKeys.put(75, "price");
      sKeys.put(76, "priceCheckModel");
      sKeys.put(77, "priceMax");
      sKeys.put(78, "priceMin");
      sKeys.put(79, "product");
      sKeys.put(80, "productDesc");
      sKeys.put(81, "productType");
      sKeys.put(82, "productTypeIcon");
      sKeys.put(83, "propertyPackage");
      sKeys.put(84, "propertyStats");
      sKeys.put(85, "propertyVisibility");
      sKeys.put(86, "purpose");
      sKeys.put(87, "purposeId");
      sKeys.put(88, "retryListener");
      sKeys.put(89, "role");
      sKeys.put(90, "roleErrorString");
      sKeys.put(91, "searchName");
      sKeys.put(92, "selectedCity");
      sKeys.put(93, "shouldShowSearchByIdOnCurrentFragment");
      sKeys.put(94, "showNewTag");
      sKeys.put(95, "test");
      sKeys.put(96, "title");
      sKeys.put(97, "trucheckEnabled");
      sKeys.put(98, "txtColor");
      sKeys.put(99, "typeId");
      sKeys.put(100, "typeParentId");
      sKeys.put(101, "value");
      sKeys.put(102, "videoUrl");
      // 103 is the highest id in the table. convertBrIdToString returns null for 104 and above.
      sKeys.put(103, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. Like InnerBrLookup, it is built lazily
   * on first use of sKeys. Each key is the same literal that the matching switch case demands, so
   * a tag accepted by getLayoutId is also accepted by getDataBinder for the id it returns.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 80 equals the number of layouts. With HashMap's default load factor, the
     * table may still be resized while all 80 entries are being added, and this does not affect
     * lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // The key is exactly the tag string checked in internalGetViewDataBinding0 for
      // activity_agency_info. The value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to
      // internal number 1. Changing one side without the others breaks the round trip from
      // getLayoutId to getDataBinder.
      sKeys.put("layout/activity_agency_info_0", R.layout.activity_agency_info);
      sKeys.put("layout/activity_confirm_information_0", R.layout.activity_confirm_information);
      sKeys.put("layout/activity_edit_agency_staff_0", R.layout.activity_edit_agency_staff);
      sKeys.put("layout/activity_fragment_displayer_0", R.layout.activity_fragment_displayer);
      sKeys.put("layout/activity_my_listings_0", R.layout.activity_my_listings);
      sKeys.put("layout/activity_packages_0", R.layout.activity_packages);
      sKeys.put("layout/activity_performance_graph_0", R.layout.activity_performance_graph);
      sKeys.put("layout/activity_seller_home_0", R.layout.activity_seller_home);
      sKeys.put("layout/activity_static_information_page_revision_2_0", R.layout.activity_static_information_page_revision_2);
      sKeys.put("layout/activity_tru_check_map_0", R.layout.activity_tru_check_map);
      sKeys.put("layout/add_property_feature_checked_child_0", R.layout.add_property_feature_checked_child);
      sKeys.put("layout/add_property_feature_group_0", R.layout.add_property_feature_group);
      sKeys.put("layout/add_property_feature_select_child_0", R.layout.add_property_feature_select_child);
      sKeys.put("layout/add_property_feature_text_child_0", R.layout.add_property_feature_text_child);
      sKeys.put("layout/add_property_features_activity_0", R.layout.add_property_features_activity);
      sKeys.put("layout/apply_product_btm_sheet_layout_0", R.layout.apply_product_btm_sheet_layout);
      sKeys.put("layout/auto_renew_intimation_layout_0", R.layout.auto_renew_intimation_layout);
      sKeys.put("layout/bayut_credit_bottomsheets_0", R.layout.bayut_credit_bottomsheets);
      sKeys.put("layout/bottom_sheet_accept_invite_0", R.layout.bottom_sheet_accept_invite);
      sKeys.put("layout/bottom_sheet_ad_submitted_0", R.layout.bottom_sheet_ad_submitted);
      sKeys.put("layout/bottom_sheet_ad_submitted_large_thumbnail_0", R.layout.bottom_sheet_ad_submitted_large_thumbnail);
      sKeys.put("layout/bottom_sheet_assign_credits_0", R.layout.bottom_sheet_assign_credits);
      sKeys.put("layout/bottom_sheet_deactivate_property_0", R.layout.bottom_sheet_deactivate_property);
      sKeys.put("layout/bottom_sheet_delete_property_0", R.layout.bottom_sheet_delete_property);
      sKeys.put("layout/bottom_sheet_invite_user_0", R.layout.bottom_sheet_invite_user);
      sKeys.put("layout/bottom_sheet_listing_health_0", R.layout.bottom_sheet_listing_health);
      sKeys.put("layout/bottom_sheet_otp_0", R.layout.bottom_sheet_otp);
      sKeys.put("layout/bottom_sheet_post_story_ad_confirmation_0", R.layout.bottom_sheet_post_story_ad_confirmation);
      sKeys.put("layout/bottom_sheet_time_and_comment_input_0", R.layout.bottom_sheet_time_and_comment_input);
      sKeys.put("layout/bottomsheet_ad_stats_0", R.layout.bottomsheet_ad_stats);
      sKeys.put("layout/camera_permission_bottom_sheet_0", R.layout.camera_permission_bottom_sheet);
      sKeys.put("layout/delete_count_bottom_sheet_dialog_0", R.layout.delete_count_bottom_sheet_dialog);
      sKeys.put("layout/dialog_add_image_0", R.layout.dialog_add_image);
      sKeys.put("layout/dialog_bottom_sheet_ad_upgrade_0", R.layout.dialog_bottom_sheet_ad_upgrade);
      sKeys.put("layout/dialog_bottom_sheet_input_text_0", R.layout.dialog_bottom_sheet_input_text);
      sKeys.put("layout/dialog_bottom_sheet_product_info_0", R.layout.dialog_bottom_sheet_product_info);
      sKeys.put("layout/feature_input_bottomsheet_layout_0", R.layout.feature_input_bottomsheet_layout);
      sKeys.put("layout/fragment_ad_management_0", R.layout.fragment_ad_management);
      sKeys.put("layout/fragment_ad_management_revision2_0", R.layout.fragment_ad_management_revision2);
      sKeys.put("layout/fragment_custom_package_0", R.layout.fragment_custom_package);
      sKeys.put("layout/fragment_image_upload_0", R.layout.fragment_image_upload);
      sKeys.put("layout/fragment_my_listings_0", R.layout.fragment_my_listings);
      sKeys.put("layout/fragment_packages_0", R.layout.fragment_packages);
      sKeys.put("layout/fragment_quota_revision1_0", R.layout.fragment_quota_revision1);
      sKeys.put("layout/fragment_quota_revision2_0", R.layout.fragment_quota_revision2);
      sKeys.put("layout/fragment_tru_check_map_0", R.layout.fragment_tru_check_map);
      sKeys.put("layout/item_view_image_row_0", R.layout.item_view_image_row);
      sKeys.put("layout/item_view_image_row_shimmer_0", R.layout.item_view_image_row_shimmer);
      sKeys.put("layout/layout_ad_contact_numbers_0", R.layout.layout_ad_contact_numbers);
      sKeys.put("layout/layout_error_ad_management_0", R.layout.layout_error_ad_management);
      sKeys.put("layout/layout_item_credits_calculation_0", R.layout.layout_item_credits_calculation);
      sKeys.put("layout/layout_item_static_page_heading_0", R.layout.layout_item_static_page_heading);
      sKeys.put("layout/layout_my_property_upgrade_credits_action_0", R.layout.layout_my_property_upgrade_credits_action);
      sKeys.put("layout/layout_onboarding_bottom_sheet_agency_staff_0", R.layout.layout_onboarding_bottom_sheet_agency_staff);
      sKeys.put("layout/leads_detail_bottom_sheet_layout_0", R.layout.leads_detail_bottom_sheet_layout);
      sKeys.put("layout/map_custom_marker_0", R.layout.map_custom_marker);
      sKeys.put("layout/mark_as_booked_bottom_sheet_layout_0", R.layout.mark_as_booked_bottom_sheet_layout);
      sKeys.put("layout/package_detail_bottomsheets_0", R.layout.package_detail_bottomsheets);
      sKeys.put("layout/price_check_dialog_0", R.layout.price_check_dialog);
      sKeys.put("layout/restrict_non_saudi_user_bottom_sheet_0", R.layout.restrict_non_saudi_user_bottom_sheet);
      sKeys.put("layout/row_ad_bed_bath_0", R.layout.row_ad_bed_bath);
      sKeys.put("layout/row_ad_features_group_0", R.layout.row_ad_features_group);
      sKeys.put("layout/row_ad_studio_0", R.layout.row_ad_studio);
      sKeys.put("layout/row_camera_button_0", R.layout.row_camera_button);
      sKeys.put("layout/row_cell_header_myproperties_0", R.layout.row_cell_header_myproperties);
      sKeys.put("layout/row_grid_features_0", R.layout.row_grid_features);
      sKeys.put("layout/row_item_guideline_0", R.layout.row_item_guideline);
      sKeys.put("layout/row_listing_shimmer_0", R.layout.row_listing_shimmer);
      sKeys.put("layout/row_my_properties_0", R.layout.row_my_properties);
      sKeys.put("layout/row_package_item_0", R.layout.row_package_item);
      sKeys.put("layout/simple_spinner_item_add_property_0", R.layout.simple_spinner_item_add_property);
      sKeys.put("layout/tab_item_my_properties_0", R.layout.tab_item_my_properties);
      sKeys.put("layout/tru_check_guidelines_bottomsheets_0", R.layout.tru_check_guidelines_bottomsheets);
      sKeys.put("layout/tru_check_snackbar_0", R.layout.tru_check_snackbar);
      sKeys.put("layout/tru_check_success_bottomsheets_0", R.layout.tru_check_success_bottomsheets);
      sKeys.put("layout/tru_check_toolbar_0", R.layout.tru_check_toolbar);
      sKeys.put("layout/tru_check_view_images_bottomsheets_0", R.layout.tru_check_view_images_bottomsheets);
      sKeys.put("layout/upgrade_ad_bottom_sheet_layout_0", R.layout.upgrade_ad_bottom_sheet_layout);
      sKeys.put("layout/upgrade_package_bottomsheets_0", R.layout.upgrade_package_bottomsheets);
      // The last entry matches case 80 in internalGetViewDataBinding1. If a tag were put twice,
      // the later put would replace the earlier resource id.
      sKeys.put("layout/view_progressbar_with_message_0", R.layout.view_progressbar_with_message);
    }
  }
}
