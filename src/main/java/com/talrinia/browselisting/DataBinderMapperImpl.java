/*
 * Implements the lookups declared by the androidx DataBinderMapper for the 117 layouts of this
 * module, so a layout resource id and an inflated root view become a typed binding object. A
 * resource id passed to getDataBinder is first turned into a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch on that number then checks the root view's tag against the
 * one exact string expected for that layout, and only then constructs the binding. getLayoutId
 * runs the other way, from tag string to resource id, and convertBrIdToString turns a
 * bindable-property id into its name; both read tables kept in nested classes that are filled on
 * first use. collectDependencies lists five further mappers from other packages.
 */
package com.talrinia.browselisting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.databinding.ActivityAddAgencyBindingImpl;
import com.talrinia.browselisting.databinding.ActivityApplyForLoanBindingImpl;
import com.talrinia.browselisting.databinding.ActivityCustomMortgageBindingImpl;
import com.talrinia.browselisting.databinding.ActivityFloorPlanDetailBindingImpl;
import com.talrinia.browselisting.databinding.ActivityFloorPlanFullImageBindingImpl;
import com.talrinia.browselisting.databinding.ActivityFloorPlanSearchBindingImpl;
import com.talrinia.browselisting.databinding.ActivityGalleryImagesBindingImpl;
import com.talrinia.browselisting.databinding.ActivityMortagageDefaultBindingImpl;
import com.talrinia.browselisting.databinding.ActivityMortgageRevision1BindingImpl;
import com.talrinia.browselisting.databinding.ActivityNearbyLocationBindingImpl;
import com.talrinia.browselisting.databinding.ActivityPropertyDetailRevision2BindingImpl;
import com.talrinia.browselisting.databinding.ActivityPropertyDetailsNewBindingImpl;
import com.talrinia.browselisting.databinding.ActivitySellerProfileBindingImpl;
import com.talrinia.browselisting.databinding.ActivitySendEmailBindingImpl;
import com.talrinia.browselisting.databinding.ActivitySendEmailRevision1BindingImpl;
import com.talrinia.browselisting.databinding.ActivitySendReportAdsBindingImpl;
import com.talrinia.browselisting.databinding.ActivityTrendsStatsBindingImpl;
import com.talrinia.browselisting.databinding.ActivityWebViewBindingImpl;
import com.talrinia.browselisting.databinding.AlertEmailDialogBindingImpl;
import com.talrinia.browselisting.databinding.AmenitiesDetailLayoutBindingImpl;
import com.talrinia.browselisting.databinding.AmenitiesGroupLayoutBindingImpl;
import com.talrinia.browselisting.databinding.AmenityGridItemBindingImpl;
import com.talrinia.browselisting.databinding.AmenityGridItemMoreBindingImpl;
import com.talrinia.browselisting.databinding.AmenityGridItemNewBindingImpl;
import com.talrinia.browselisting.databinding.AmenityRowBindingImpl;
import com.talrinia.browselisting.databinding.AppliedFilterChipItemBindingImpl;
import com.talrinia.browselisting.databinding.AppliedFilterClearAllItemBindingImpl;
import com.talrinia.browselisting.databinding.AppliedFilterExcludedLocItemBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetAdvancedLayoutBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetHandoverDateBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetMoreFilterLayoutBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetPaymentBreakdownBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetPropertyStatsBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetPurposeLayoutBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetQuickFilterChipsBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetRentalFrequencyLayoutBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetSmartShareLoginFailureBindingImpl;
import com.talrinia.browselisting.databinding.BottomSheetSmartShareUpdateSuccessBindingImpl;
import com.talrinia.browselisting.databinding.DialogRangesBindingImpl;
import com.talrinia.browselisting.databinding.EmptyLayoutForLoadingBindingImpl;
import com.talrinia.browselisting.databinding.FloorPlanItemBindingImpl;
import com.talrinia.browselisting.databinding.FloorPlanListHeaderBindingImpl;
import com.talrinia.browselisting.databinding.FloorPlanListItemBindingImpl;
import com.talrinia.browselisting.databinding.FloorPlanParentListItemBindingImpl;
import com.talrinia.browselisting.databinding.FloorPlanSearchListItemBindingImpl;
import com.talrinia.browselisting.databinding.FragmentAgentReviewBindingImpl;
import com.talrinia.browselisting.databinding.FragmentFloorPlanImageBindingImpl;
import com.talrinia.browselisting.databinding.FragmentFloorPlanParentListBindingImpl;
import com.talrinia.browselisting.databinding.FragmentFloorPlanSearchListBindingImpl;
import com.talrinia.browselisting.databinding.FragmentLeadButtonsBindingImpl;
import com.talrinia.browselisting.databinding.FragmentMapBaseSearchBindingImpl;
import com.talrinia.browselisting.databinding.FragmentMyPropertyActionSectionBindingImpl;
import com.talrinia.browselisting.databinding.FragmentPropertyAmenitiesBindingImpl;
import com.talrinia.browselisting.databinding.FragmentQrCodeWebViewBindingImpl;
import com.talrinia.browselisting.databinding.FragmentReportAdSuccessBindingImpl;
import com.talrinia.browselisting.databinding.FragmentSendReportAdsBindingImpl;
import com.talrinia.browselisting.databinding.FragmentSendReportAdsV1BindingImpl;
import com.talrinia.browselisting.databinding.FragmentSimilarPropertiesBindingImpl;
import com.talrinia.browselisting.databinding.FragmentStoryAdDetailBindingImpl;
import com.talrinia.browselisting.databinding.HeadAgencyItemBindingImpl;
import com.talrinia.browselisting.databinding.ImageSliderToolbarBindingImpl;
import com.talrinia.browselisting.databinding.InfoDisplayDialogBindingImpl;
import com.talrinia.browselisting.databinding.ItemReportPropertyOptionBindingImpl;
import com.talrinia.browselisting.databinding.ItemSelectProblemBindingImpl;
import com.talrinia.browselisting.databinding.ItemShimmerSmartShareBindingImpl;
import com.talrinia.browselisting.databinding.LayoutFilterPropertyTypeTabsBindingImpl;
import com.talrinia.browselisting.databinding.LayoutMonthlyPaymentValueBindingImpl;
import com.talrinia.browselisting.databinding.LayoutSearchResultToolbarBindingImpl;
import com.talrinia.browselisting.databinding.LayoutToggleStatusBindingImpl;
import com.talrinia.browselisting.databinding.ListingIconsBindingImpl;
import com.talrinia.browselisting.databinding.LytTotalPayableAmountBindingImpl;
import com.talrinia.browselisting.databinding.NearybyLocationFooterBindingImpl;
import com.talrinia.browselisting.databinding.OffplanRailBottomSheetBindingImpl;
import com.talrinia.browselisting.databinding.ProgressbarBlackTransparentBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailBottomSheetBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailDldVerificationBottomSheetBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailFragmentBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailInfoBottomSheetBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailRev2BottomSheetAmenitiesBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailSectionsViewBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailsIconsBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBindingImpl;
import com.talrinia.browselisting.databinding.PropertyDetailsZameenToolsViewRevision2BindingImpl;
import com.talrinia.browselisting.databinding.PropertyVerificationBottomsheetLayoutBindingImpl;
import com.talrinia.browselisting.databinding.PropertyVerificationDialogBindingImpl;
import com.talrinia.browselisting.databinding.QuickFilterAllFilterItemBindingImpl;
import com.talrinia.browselisting.databinding.QuickFilterItemAllFilterBindingImpl;
import com.talrinia.browselisting.databinding.QuickFilterItemBindingImpl;
import com.talrinia.browselisting.databinding.QuickFilterItemDummyBindingImpl;
import com.talrinia.browselisting.databinding.QuickFilterItemResetAllBindingImpl;
import com.talrinia.browselisting.databinding.QuickFilterItemRevision1BindingImpl;
import com.talrinia.browselisting.databinding.QuickFilterItemSortBindingImpl;
import com.talrinia.browselisting.databinding.QuickFilterItemSortRevision1BindingImpl;
import com.talrinia.browselisting.databinding.RowBottomSheetBedsBindingImpl;
import com.talrinia.browselisting.databinding.RowBottomSheetBedsRev1BindingImpl;
import com.talrinia.browselisting.databinding.RowFilterRangesBindingImpl;
import com.talrinia.browselisting.databinding.RowGalleryPhotoBindingImpl;
import com.talrinia.browselisting.databinding.RowGridAgencyBindingImpl;
import com.talrinia.browselisting.databinding.RowInlineItemBindingImpl;
import com.talrinia.browselisting.databinding.RowInlineLocationFatCardBindingImpl;
import com.talrinia.browselisting.databinding.RowItemAgencyBindingImpl;
import com.talrinia.browselisting.databinding.RowListingHorizontalBindingImpl;
import com.talrinia.browselisting.databinding.RowListingRemarketingBindingImpl;
import com.talrinia.browselisting.databinding.RowListingShimmerBindingImpl;
import com.talrinia.browselisting.databinding.RowListingsBindingImpl;
import com.talrinia.browselisting.databinding.RowOffplanInfoBindingImpl;
import com.talrinia.browselisting.databinding.RowOffplanInfoCtaBindingImpl;
import com.talrinia.browselisting.databinding.RowOffplanListingsBindingImpl;
import com.talrinia.browselisting.databinding.RowOffplanViewAllBindingImpl;
import com.talrinia.browselisting.databinding.RowPlacesListItemBindingImpl;
import com.talrinia.browselisting.databinding.RowPopularAreaItemBindingImpl;
import com.talrinia.browselisting.databinding.RowSwipeableImagesRevision1BindingImpl;
import com.talrinia.browselisting.databinding.SaveSearchDialogBindingImpl;
import com.talrinia.browselisting.databinding.SmsDialogListItemBindingImpl;
import com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBindingImpl;
import com.talrinia.browselisting.databinding.UpgradeYourPropertyLayoutBindingImpl;
import com.talrinia.browselisting.databinding.ZameenToolsSectionButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state here is static and is written only inside static initializers; every method after that
 * only reads. Keeping one layout usable takes several entries that must stay in step: the import,
 * the local constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its switch case with tag string and
 * message, and its key in InnerLayoutIdLookup. Without the put, getDataBinder returns null for
 * that layout. Without the InnerLayoutIdLookup key, getLayoutId returns 0 for its tag. A case
 * whose tag string differs from the real root tag throws IllegalArgumentException on every bind.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not a layout of this module". A constant equal to 0 would make its
   * layout unreachable, since the > 0 test would send it to return null. The numbers run without
   * gaps from 1 to 117 and follow the ASCII order of the layout file names. Adding a layout in the
   * middle therefore shifts every later number. The constants are private and used only inside
   * this class, so such a shift changes nothing outside it.
   */
  private static final int LAYOUT_ACTIVITYADDAGENCY = 1;

  private static final int LAYOUT_ACTIVITYAPPLYFORLOAN = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMMORTGAGE = 3;

  private static final int LAYOUT_ACTIVITYFLOORPLANDETAIL = 4;

  private static final int LAYOUT_ACTIVITYFLOORPLANFULLIMAGE = 5;

  private static final int LAYOUT_ACTIVITYFLOORPLANSEARCH = 6;

  private static final int LAYOUT_ACTIVITYGALLERYIMAGES = 7;

  /**
   * Numbered 8, just before LAYOUT_ACTIVITYMORTGAGEREVISION1 at 9. After the shared
   * "activity_mort", the next character is 'a' in one resource name and 'g' in the other, and 'a'
   * sorts first, which fixes the order.
   */
  private static final int LAYOUT_ACTIVITYMORTAGAGEDEFAULT = 8;

  private static final int LAYOUT_ACTIVITYMORTGAGEREVISION1 = 9;

  private static final int LAYOUT_ACTIVITYNEARBYLOCATION = 10;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAILREVISION2 = 11;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAILSNEW = 12;

  private static final int LAYOUT_ACTIVITYSELLERPROFILE = 13;

  private static final int LAYOUT_ACTIVITYSENDEMAIL = 14;

  private static final int LAYOUT_ACTIVITYSENDEMAILREVISION1 = 15;

  private static final int LAYOUT_ACTIVITYSENDREPORTADS = 16;

  private static final int LAYOUT_ACTIVITYTRENDSSTATS = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  /**
   * Number 19 begins the names that do not start with "activity_". The eighteen activity layouts
   * took 1 through 18 because "activity" sorts before "alert": both start with 'a', and 'c'
   * precedes 'l' in the second position.
   */
  private static final int LAYOUT_ALERTEMAILDIALOG = 19;

  private static final int LAYOUT_AMENITIESDETAILLAYOUT = 20;

  private static final int LAYOUT_AMENITIESGROUPLAYOUT = 21;

  private static final int LAYOUT_AMENITYGRIDITEM = 22;

  private static final int LAYOUT_AMENITYGRIDITEMMORE = 23;

  private static final int LAYOUT_AMENITYGRIDITEMNEW = 24;

  private static final int LAYOUT_AMENITYROW = 25;

  private static final int LAYOUT_APPLIEDFILTERCHIPITEM = 26;

  private static final int LAYOUT_APPLIEDFILTERCLEARALLITEM = 27;

  private static final int LAYOUT_APPLIEDFILTEREXCLUDEDLOCITEM = 28;

  private static final int LAYOUT_BOTTOMSHEETADVANCEDLAYOUT = 29;

  private static final int LAYOUT_BOTTOMSHEETHANDOVERDATE = 30;

  private static final int LAYOUT_BOTTOMSHEETMOREFILTERLAYOUT = 31;

  private static final int LAYOUT_BOTTOMSHEETPAYMENTBREAKDOWN = 32;

  private static final int LAYOUT_BOTTOMSHEETPROPERTYSTATS = 33;

  private static final int LAYOUT_BOTTOMSHEETPURPOSELAYOUT = 34;

  private static final int LAYOUT_BOTTOMSHEETQUICKFILTERCHIPS = 35;

  private static final int LAYOUT_BOTTOMSHEETRENTALFREQUENCYLAYOUT = 36;

  private static final int LAYOUT_BOTTOMSHEETSMARTSHARELOGINFAILURE = 37;

  private static final int LAYOUT_BOTTOMSHEETSMARTSHAREUPDATESUCCESS = 38;

  /**
   * dialog_ranges (39) and empty_layout_for_loading (40) sit between the bottom_sheet_ block (29
   * to 38) and the floor_plan_ block (41 to 45) because their first letters compare as 'b' < 'd' <
   * 'e' < 'f'.
   */
  private static final int LAYOUT_DIALOGRANGES = 39;

  private static final int LAYOUT_EMPTYLAYOUTFORLOADING = 40;

  private static final int LAYOUT_FLOORPLANITEM = 41;

  private static final int LAYOUT_FLOORPLANLISTHEADER = 42;

  private static final int LAYOUT_FLOORPLANLISTITEM = 43;

  private static final int LAYOUT_FLOORPLANPARENTLISTITEM = 44;

  private static final int LAYOUT_FLOORPLANSEARCHLISTITEM = 45;

  /**
   * The fragment_ names take 46 through 59 in one run. No other resource name here begins with
   * "fragment", so nothing is interleaved among them.
   */
  private static final int LAYOUT_FRAGMENTAGENTREVIEW = 46;

  private static final int LAYOUT_FRAGMENTFLOORPLANIMAGE = 47;

  private static final int LAYOUT_FRAGMENTFLOORPLANPARENTLIST = 48;

  private static final int LAYOUT_FRAGMENTFLOORPLANSEARCHLIST = 49;

  private static final int LAYOUT_FRAGMENTLEADBUTTONS = 50;

  private static final int LAYOUT_FRAGMENTMAPBASESEARCH = 51;

  private static final int LAYOUT_FRAGMENTMYPROPERTYACTIONSECTION = 52;

  private static final int LAYOUT_FRAGMENTPROPERTYAMENITIES = 53;

  private static final int LAYOUT_FRAGMENTQRCODEWEBVIEW = 54;

  private static final int LAYOUT_FRAGMENTREPORTADSUCCESS = 55;

  private static final int LAYOUT_FRAGMENTSENDREPORTADS = 56;

  private static final int LAYOUT_FRAGMENTSENDREPORTADSV1 = 57;

  private static final int LAYOUT_FRAGMENTSIMILARPROPERTIES = 58;

  private static final int LAYOUT_FRAGMENTSTORYADDETAIL = 59;

  private static final int LAYOUT_HEADAGENCYITEM = 60;

  private static final int LAYOUT_IMAGESLIDERTOOLBAR = 61;

  private static final int LAYOUT_INFODISPLAYDIALOG = 62;

  private static final int LAYOUT_ITEMREPORTPROPERTYOPTION = 63;

  private static final int LAYOUT_ITEMSELECTPROBLEM = 64;

  private static final int LAYOUT_ITEMSHIMMERSMARTSHARE = 65;

  /**
   * The doubled LAYOUT in this constant comes from putting the LAYOUT_ prefix in front of a
   * resource name that itself begins with layout_. Numbers 66 to 69 are the four layout_
   * resources.
   */
  private static final int LAYOUT_LAYOUTFILTERPROPERTYTYPETABS = 66;

  private static final int LAYOUT_LAYOUTMONTHLYPAYMENTVALUE = 67;

  private static final int LAYOUT_LAYOUTSEARCHRESULTTOOLBAR = 68;

  private static final int LAYOUT_LAYOUTTOGGLESTATUS = 69;

  private static final int LAYOUT_LISTINGICONS = 70;

  private static final int LAYOUT_LYTTOTALPAYABLEAMOUNT = 71;

  private static final int LAYOUT_NEARYBYLOCATIONFOOTER = 72;

  private static final int LAYOUT_OFFPLANRAILBOTTOMSHEET = 73;

  private static final int LAYOUT_PROGRESSBARBLACKTRANSPARENT = 74;

  private static final int LAYOUT_PROPERTYDETAILBOTTOMSHEET = 75;

  private static final int LAYOUT_PROPERTYDETAILDLDVERIFICATIONBOTTOMSHEET = 76;

  private static final int LAYOUT_PROPERTYDETAILFRAGMENT = 77;

  private static final int LAYOUT_PROPERTYDETAILINFOBOTTOMSHEET = 78;

  private static final int LAYOUT_PROPERTYDETAILREV2BOTTOMSHEETAMENITIES = 79;

  private static final int LAYOUT_PROPERTYDETAILSECTIONSVIEW = 80;

  /**
   * Numbers 75 to 80 hold the property_detail_ names and 81 to 83 the property_details_ names. At
   * the character right after "detail", '_' (code 95) sorts before 's' (code 115), so the singular
   * forms come first.
   */
  private static final int LAYOUT_PROPERTYDETAILSICONS = 81;

  private static final int LAYOUT_PROPERTYDETAILSSECTIONBUTTONLAYOUT = 82;

  private static final int LAYOUT_PROPERTYDETAILSZAMEENTOOLSVIEWREVISION2 = 83;

  private static final int LAYOUT_PROPERTYVERIFICATIONBOTTOMSHEETLAYOUT = 84;

  private static final int LAYOUT_PROPERTYVERIFICATIONDIALOG = 85;

  private static final int LAYOUT_QUICKFILTERALLFILTERITEM = 86;

  /**
   * Number 87 falls between the two "all filter" layouts. The resource names compare as
   * quick_filter_all_filter_item < quick_filter_item < quick_filter_item_all_filter: at the first
   * difference 'a' precedes 'i', and a name that is a prefix of a longer one sorts before it.
   */
  private static final int LAYOUT_QUICKFILTERITEM = 87;

  private static final int LAYOUT_QUICKFILTERITEMALLFILTER = 88;

  private static final int LAYOUT_QUICKFILTERITEMDUMMY = 89;

  private static final int LAYOUT_QUICKFILTERITEMRESETALL = 90;

  private static final int LAYOUT_QUICKFILTERITEMREVISION1 = 91;

  private static final int LAYOUT_QUICKFILTERITEMSORT = 92;

  private static final int LAYOUT_QUICKFILTERITEMSORTREVISION1 = 93;

  private static final int LAYOUT_ROWBOTTOMSHEETBEDS = 94;

  private static final int LAYOUT_ROWBOTTOMSHEETBEDSREV1 = 95;

  private static final int LAYOUT_ROWFILTERRANGES = 96;

  private static final int LAYOUT_ROWGALLERYPHOTO = 97;

  private static final int LAYOUT_ROWGRIDAGENCY = 98;

  private static final int LAYOUT_ROWINLINEITEM = 99;

  private static final int LAYOUT_ROWINLINELOCATIONFATCARD = 100;

  private static final int LAYOUT_ROWITEMAGENCY = 101;

  private static final int LAYOUT_ROWLISTINGHORIZONTAL = 102;

  private static final int LAYOUT_ROWLISTINGREMARKETING = 103;

  private static final int LAYOUT_ROWLISTINGSHIMMER = 104;

  /**
   * row_listings gets 105, after row_listing_horizontal, row_listing_remarketing and
   * row_listing_shimmer at 102 to 104. All four share the first eleven characters, and at the
   * twelfth '_' (code 95) sorts before 's' (code 115).
   */
  private static final int LAYOUT_ROWLISTINGS = 105;

  private static final int LAYOUT_ROWOFFPLANINFO = 106;

  private static final int LAYOUT_ROWOFFPLANINFOCTA = 107;

  private static final int LAYOUT_ROWOFFPLANLISTINGS = 108;

  private static final int LAYOUT_ROWOFFPLANVIEWALL = 109;

  private static final int LAYOUT_ROWPLACESLISTITEM = 110;

  private static final int LAYOUT_ROWPOPULARAREAITEM = 111;

  private static final int LAYOUT_ROWSWIPEABLEIMAGESREVISION1 = 112;

  private static final int LAYOUT_SAVESEARCHDIALOG = 113;

  private static final int LAYOUT_SMSDIALOGLISTITEM = 114;

  private static final int LAYOUT_TOOLBARWITHTITLEANDBACKBUTTON = 115;

  private static final int LAYOUT_UPGRADEYOURPROPERTYLAYOUT = 116;

  /**
   * 117 is both the highest local number and the number of layouts. That count is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup's map. A 118th layout
   * would take the next number. Both collections grow on their own, so a capacity left at 117
   * costs only an internal resize, not a wrong lookup.
   */
  private static final int LAYOUT_ZAMEENTOOLSSECTIONBUTTON = 117;

  /**
   * Keyed by R.layout resource id, valued by the local number above. SparseIntArray keeps its keys
   * sorted and finds them by binary search on plain ints, so a lookup creates no Integer objects.
   * With 117 keys a lookup needs at most 7 probes, since 2 to the 7th is 128. The capacity of 117
   * means the arrays do not grow while the static block fills them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Each put pairs a resource id with the local number whose case constructs the binding for
    // that same layout; nothing but this pairing ties the two together. Pairing
    // R.layout.activity_add_agency with any other constant would send its views to a case whose
    // tag test fails, so every bind would throw. If two puts used the same resource id,
    // SparseIntArray.put would overwrite the first, and the later local number would win.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_add_agency, LAYOUT_ACTIVITYADDAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_apply_for_loan, LAYOUT_ACTIVITYAPPLYFORLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_custom_mortgage, LAYOUT_ACTIVITYCUSTOMMORTGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_floor_plan_detail, LAYOUT_ACTIVITYFLOORPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_floor_plan_full_image, LAYOUT_ACTIVITYFLOORPLANFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_floor_plan_search, LAYOUT_ACTIVITYFLOORPLANSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_gallery_images, LAYOUT_ACTIVITYGALLERYIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_mortagage_default, LAYOUT_ACTIVITYMORTAGAGEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_mortgage_revision1, LAYOUT_ACTIVITYMORTGAGEREVISION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_nearby_location, LAYOUT_ACTIVITYNEARBYLOCATION);
    // The resource name activity_property_detail_revision_2 loses its underscores in the constant
    // LAYOUT_ACTIVITYPROPERTYDETAILREVISION2, while the R field keeps them. The two must name the
    // same layout for its case to construct the matching binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_property_detail_revision_2, LAYOUT_ACTIVITYPROPERTYDETAILREVISION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_property_details_new, LAYOUT_ACTIVITYPROPERTYDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_seller_profile, LAYOUT_ACTIVITYSELLERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_send_email, LAYOUT_ACTIVITYSENDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_send_email_revision1, LAYOUT_ACTIVITYSENDEMAILREVISION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_send_report_ads, LAYOUT_ACTIVITYSENDREPORTADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_trends_stats, LAYOUT_ACTIVITYTRENDSSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.alert_email_dialog, LAYOUT_ALERTEMAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.amenities_detail_layout, LAYOUT_AMENITIESDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.amenities_group_layout, LAYOUT_AMENITIESGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.amenity_grid_item, LAYOUT_AMENITYGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.amenity_grid_item_more, LAYOUT_AMENITYGRIDITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.amenity_grid_item_new, LAYOUT_AMENITYGRIDITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.amenity_row, LAYOUT_AMENITYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.applied_filter_chip_item, LAYOUT_APPLIEDFILTERCHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.applied_filter_clear_all_item, LAYOUT_APPLIEDFILTERCLEARALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.applied_filter_excluded_loc_item, LAYOUT_APPLIEDFILTEREXCLUDEDLOCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_advanced_layout, LAYOUT_BOTTOMSHEETADVANCEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_handover_date, LAYOUT_BOTTOMSHEETHANDOVERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_more_filter_layout, LAYOUT_BOTTOMSHEETMOREFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_payment_breakdown, LAYOUT_BOTTOMSHEETPAYMENTBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_property_stats, LAYOUT_BOTTOMSHEETPROPERTYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_purpose_layout, LAYOUT_BOTTOMSHEETPURPOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_quick_filter_chips, LAYOUT_BOTTOMSHEETQUICKFILTERCHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_rental_frequency_layout, LAYOUT_BOTTOMSHEETRENTALFREQUENCYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_smart_share_login_failure, LAYOUT_BOTTOMSHEETSMARTSHARELOGINFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.bottom_sheet_smart_share_update_success, LAYOUT_BOTTOMSHEETSMARTSHAREUPDATESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.dialog_ranges, LAYOUT_DIALOGRANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.empty_layout_for_loading, LAYOUT_EMPTYLAYOUTFORLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.floor_plan_item, LAYOUT_FLOORPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.floor_plan_list_header, LAYOUT_FLOORPLANLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.floor_plan_list_item, LAYOUT_FLOORPLANLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.floor_plan_parent_list_item, LAYOUT_FLOORPLANPARENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.floor_plan_search_list_item, LAYOUT_FLOORPLANSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_agent_review, LAYOUT_FRAGMENTAGENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_floor_plan_image, LAYOUT_FRAGMENTFLOORPLANIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_floor_plan_parent_list, LAYOUT_FRAGMENTFLOORPLANPARENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_floor_plan_search_list, LAYOUT_FRAGMENTFLOORPLANSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_lead_buttons, LAYOUT_FRAGMENTLEADBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_map_base_search, LAYOUT_FRAGMENTMAPBASESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_my_property_action_section, LAYOUT_FRAGMENTMYPROPERTYACTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_property_amenities, LAYOUT_FRAGMENTPROPERTYAMENITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_qr_code_web_view, LAYOUT_FRAGMENTQRCODEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_report_ad_success, LAYOUT_FRAGMENTREPORTADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_send_report_ads, LAYOUT_FRAGMENTSENDREPORTADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_send_report_ads_v1, LAYOUT_FRAGMENTSENDREPORTADSV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_similar_properties, LAYOUT_FRAGMENTSIMILARPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.fragment_story_ad_detail, LAYOUT_FRAGMENTSTORYADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.head_agency_item, LAYOUT_HEADAGENCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.image_slider_toolbar, LAYOUT_IMAGESLIDERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.info_display_dialog, LAYOUT_INFODISPLAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.item_report_property_option, LAYOUT_ITEMREPORTPROPERTYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.item_select_problem, LAYOUT_ITEMSELECTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.item_shimmer_smart_share, LAYOUT_ITEMSHIMMERSMARTSHARE);
    // The order of these puts does not affect results. SparseIntArray.put places each key at its
    // sorted position as it goes, so the finished table is the same whatever order the lines run
    // in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.layout_filter_property_type_tabs, LAYOUT_LAYOUTFILTERPROPERTYTYPETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.layout_monthly_payment_value, LAYOUT_LAYOUTMONTHLYPAYMENTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.layout_search_result_toolbar, LAYOUT_LAYOUTSEARCHRESULTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.layout_toggle_status, LAYOUT_LAYOUTTOGGLESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.listing_icons, LAYOUT_LISTINGICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.lyt_total_payable_amount, LAYOUT_LYTTOTALPAYABLEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.nearyby_location_footer, LAYOUT_NEARYBYLOCATIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.offplan_rail_bottom_sheet, LAYOUT_OFFPLANRAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.progressbar_black_transparent, LAYOUT_PROGRESSBARBLACKTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_detail_bottom_sheet, LAYOUT_PROPERTYDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_detail_dld_verification_bottom_sheet, LAYOUT_PROPERTYDETAILDLDVERIFICATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_detail_fragment, LAYOUT_PROPERTYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_detail_info_bottom_sheet, LAYOUT_PROPERTYDETAILINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_detail_rev_2_bottom_sheet_amenities, LAYOUT_PROPERTYDETAILREV2BOTTOMSHEETAMENITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_detail_sections_view, LAYOUT_PROPERTYDETAILSECTIONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_details_icons, LAYOUT_PROPERTYDETAILSICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_details_section_button_layout, LAYOUT_PROPERTYDETAILSSECTIONBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_details_zameen_tools_view_revision_2, LAYOUT_PROPERTYDETAILSZAMEENTOOLSVIEWREVISION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_verification_bottomsheet_layout, LAYOUT_PROPERTYVERIFICATIONBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.property_verification_dialog, LAYOUT_PROPERTYVERIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.quick_filter_all_filter_item, LAYOUT_QUICKFILTERALLFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.quick_filter_item, LAYOUT_QUICKFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.quick_filter_item_all_filter, LAYOUT_QUICKFILTERITEMALLFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.quick_filter_item_dummy, LAYOUT_QUICKFILTERITEMDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.quick_filter_item_reset_all, LAYOUT_QUICKFILTERITEMRESETALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.quick_filter_item_revision_1, LAYOUT_QUICKFILTERITEMREVISION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.quick_filter_item_sort, LAYOUT_QUICKFILTERITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.quick_filter_item_sort_revision_1, LAYOUT_QUICKFILTERITEMSORTREVISION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_bottom_sheet_beds, LAYOUT_ROWBOTTOMSHEETBEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_bottom_sheet_beds_rev_1, LAYOUT_ROWBOTTOMSHEETBEDSREV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_filter_ranges, LAYOUT_ROWFILTERRANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_gallery_photo, LAYOUT_ROWGALLERYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_grid_agency, LAYOUT_ROWGRIDAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_inline_item, LAYOUT_ROWINLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_inline_location_fat_card, LAYOUT_ROWINLINELOCATIONFATCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_item_agency, LAYOUT_ROWITEMAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_listing_horizontal, LAYOUT_ROWLISTINGHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_listing_remarketing, LAYOUT_ROWLISTINGREMARKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_listing_shimmer, LAYOUT_ROWLISTINGSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_listings, LAYOUT_ROWLISTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_offplan_info, LAYOUT_ROWOFFPLANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_offplan_info_cta, LAYOUT_ROWOFFPLANINFOCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_offplan_listings, LAYOUT_ROWOFFPLANLISTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_offplan_view_all, LAYOUT_ROWOFFPLANVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_places_list_item, LAYOUT_ROWPLACESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_popular_area_item, LAYOUT_ROWPOPULARAREAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.row_swipeable_images_revision1, LAYOUT_ROWSWIPEABLEIMAGESREVISION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.save_search_dialog, LAYOUT_SAVESEARCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.sms_dialog_list_item, LAYOUT_SMSDIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button, LAYOUT_TOOLBARWITHTITLEANDBACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.upgrade_your_property_layout, LAYOUT_UPGRADEYOURPROPERTYLAYOUT);
    // Last of the 117 puts. They run once, while this class is initialized. The JVM completes the
    // static block before any other thread can use the class, and afterwards the table is only
    // read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.browselisting.R.layout.zameen_tools_section_button, LAYOUT_ZAMEENTOOLSSECTIONBUTTON);
  }

  /**
   * Binds one inflated layout root. When layoutId is not among this module's 117 layouts, it
   * returns null without reading the tag, so a view from a layout that is not listed here does not
   * throw even if it has no tag. For a listed layout it either returns a new binding object or
   * throws; it never returns null for a layout in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.amenity_row the lookup yields 25. For any resource id not put in the
    // static block, including 0, it yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means "not in this table". The test is > 0 rather than != 0, so a negative value, which
    // no put stores, would also fall through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here. It is fetched once, so
      // the null check and the equals test in the chosen case see the same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag is rejected with an exception instead of null.
        // Returning null here would look the same as the result for a layout this class does not
        // hold.
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 117 has a case, and each case body ends in a return or a throw. No
      // case falls through to the next, none needs a break, and no positive lookup result reaches
      // the code after the switch.
      switch(localizedLayoutId) {
        // First of 117 cases that share one shape: an exact string test on the tag, a new binding
        // on a match, and an IllegalArgumentException quoting the received tag otherwise.
        case  LAYOUT_ACTIVITYADDAGENCY: {
          // The literal is on the left of equals, so a tag that is not a String, or a String with
          // any other text, simply compares false and reaches the throw; no cast is attempted. The
          // test is exact and case-sensitive: "layout/activity_add_agency_1" and
          // "Layout/activity_add_agency_0" both fail.
          if ("layout/activity_add_agency_0".equals(tag)) {
            // The component argument is passed on unchanged. This mapper neither checks it nor
            // keeps a reference to it, and each call with a matching tag creates a new binding
            // instance.
            return new ActivityAddAgencyBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls the tag's toString. A view tagged "layout/amenity_row_0"
          // reaching this case produces a message ending in "Received: layout/amenity_row_0".
          throw new IllegalArgumentException("The tag for activity_add_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYFORLOAN: {
          if ("layout/activity_apply_for_loan_0".equals(tag)) {
            return new ActivityApplyForLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_for_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMMORTGAGE: {
          if ("layout/activity_custom_mortgage_0".equals(tag)) {
            return new ActivityCustomMortgageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_mortgage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOORPLANDETAIL: {
          if ("layout/activity_floor_plan_detail_0".equals(tag)) {
            return new ActivityFloorPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floor_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOORPLANFULLIMAGE: {
          if ("layout/activity_floor_plan_full_image_0".equals(tag)) {
            return new ActivityFloorPlanFullImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floor_plan_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOORPLANSEARCH: {
          if ("layout/activity_floor_plan_search_0".equals(tag)) {
            return new ActivityFloorPlanSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floor_plan_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYIMAGES: {
          if ("layout/activity_gallery_images_0".equals(tag)) {
            return new ActivityGalleryImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_images is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.activity_mortagage_default) with v tagged
        // "layout/activity_mortagage_default_0" maps to 8, matches here and returns an
        // ActivityMortagageDefaultBindingImpl. The same view passed with
        // R.layout.activity_mortgage_revision1 goes to case 9 and throws, because the tags differ.
        case  LAYOUT_ACTIVITYMORTAGAGEDEFAULT: {
          if ("layout/activity_mortagage_default_0".equals(tag)) {
            return new ActivityMortagageDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mortagage_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORTGAGEREVISION1: {
          if ("layout/activity_mortgage_revision1_0".equals(tag)) {
            return new ActivityMortgageRevision1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mortgage_revision1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBYLOCATION: {
          if ("layout/activity_nearby_location_0".equals(tag)) {
            return new ActivityNearbyLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby_location is invalid. Received: " + tag);
        }
        // Each tag keeps the resource name whole, here including its own "_2", and adds "_0" after
        // it, giving "layout/activity_property_detail_revision_2_0". In every case of this switch,
        // removing "layout/" and the trailing "_0" gives back the resource name.
        case  LAYOUT_ACTIVITYPROPERTYDETAILREVISION2: {
          if ("layout/activity_property_detail_revision_2_0".equals(tag)) {
            return new ActivityPropertyDetailRevision2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_detail_revision_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYDETAILSNEW: {
          if ("layout/activity_property_details_new_0".equals(tag)) {
            return new ActivityPropertyDetailsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_details_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERPROFILE: {
          if ("layout/activity_seller_profile_0".equals(tag)) {
            return new ActivitySellerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDEMAIL: {
          if ("layout/activity_send_email_0".equals(tag)) {
            return new ActivitySendEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDEMAILREVISION1: {
          if ("layout/activity_send_email_revision1_0".equals(tag)) {
            return new ActivitySendEmailRevision1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_email_revision1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDREPORTADS: {
          if ("layout/activity_send_report_ads_0".equals(tag)) {
            return new ActivitySendReportAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_report_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRENDSSTATS: {
          if ("layout/activity_trends_stats_0".equals(tag)) {
            return new ActivityTrendsStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trends_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // A dialog layout follows the same path as an activity or fragment layout. The mapper sees
        // only a resource id and a root view, so nothing in this switch depends on what hosts the
        // view.
        case  LAYOUT_ALERTEMAILDIALOG: {
          if ("layout/alert_email_dialog_0".equals(tag)) {
            return new AlertEmailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_email_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITIESDETAILLAYOUT: {
          if ("layout/amenities_detail_layout_0".equals(tag)) {
            return new AmenitiesDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenities_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITIESGROUPLAYOUT: {
          if ("layout/amenities_group_layout_0".equals(tag)) {
            return new AmenitiesGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenities_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYGRIDITEM: {
          if ("layout/amenity_grid_item_0".equals(tag)) {
            return new AmenityGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYGRIDITEMMORE: {
          if ("layout/amenity_grid_item_more_0".equals(tag)) {
            return new AmenityGridItemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_grid_item_more is invalid. Received: " + tag);
        }
        case  LAYOUT_AMENITYGRIDITEMNEW: {
          if ("layout/amenity_grid_item_new_0".equals(tag)) {
            return new AmenityGridItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_grid_item_new is invalid. Received: " + tag);
        }
        // Worked trace of the table at the top: R.layout.amenity_row gives 25, which lands here. A
        // view tagged "layout/amenity_row_0" yields an AmenityRowBindingImpl. One tagged
        // "layout/amenity_grid_item_0" throws "The tag for amenity_row is invalid. Received:
        // layout/amenity_grid_item_0".
        case  LAYOUT_AMENITYROW: {
          if ("layout/amenity_row_0".equals(tag)) {
            return new AmenityRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amenity_row is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLIEDFILTERCHIPITEM: {
          if ("layout/applied_filter_chip_item_0".equals(tag)) {
            return new AppliedFilterChipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for applied_filter_chip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLIEDFILTERCLEARALLITEM: {
          if ("layout/applied_filter_clear_all_item_0".equals(tag)) {
            return new AppliedFilterClearAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for applied_filter_clear_all_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLIEDFILTEREXCLUDEDLOCITEM: {
          if ("layout/applied_filter_excluded_loc_item_0".equals(tag)) {
            return new AppliedFilterExcludedLocItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for applied_filter_excluded_loc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADVANCEDLAYOUT: {
          if ("layout/bottom_sheet_advanced_layout_0".equals(tag)) {
            return new BottomSheetAdvancedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_advanced_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHANDOVERDATE: {
          if ("layout/bottom_sheet_handover_date_0".equals(tag)) {
            return new BottomSheetHandoverDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_handover_date is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMOREFILTERLAYOUT: {
          if ("layout/bottom_sheet_more_filter_layout_0".equals(tag)) {
            return new BottomSheetMoreFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_more_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPAYMENTBREAKDOWN: {
          if ("layout/bottom_sheet_payment_breakdown_0".equals(tag)) {
            return new BottomSheetPaymentBreakdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_payment_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPROPERTYSTATS: {
          if ("layout/bottom_sheet_property_stats_0".equals(tag)) {
            return new BottomSheetPropertyStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_property_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPURPOSELAYOUT: {
          if ("layout/bottom_sheet_purpose_layout_0".equals(tag)) {
            return new BottomSheetPurposeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_purpose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETQUICKFILTERCHIPS: {
          if ("layout/bottom_sheet_quick_filter_chips_0".equals(tag)) {
            return new BottomSheetQuickFilterChipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_quick_filter_chips is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRENTALFREQUENCYLAYOUT: {
          if ("layout/bottom_sheet_rental_frequency_layout_0".equals(tag)) {
            return new BottomSheetRentalFrequencyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_rental_frequency_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSMARTSHARELOGINFAILURE: {
          if ("layout/bottom_sheet_smart_share_login_failure_0".equals(tag)) {
            return new BottomSheetSmartShareLoginFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_smart_share_login_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSMARTSHAREUPDATESUCCESS: {
          if ("layout/bottom_sheet_smart_share_update_success_0".equals(tag)) {
            return new BottomSheetSmartShareUpdateSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_smart_share_update_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANGES: {
          if ("layout/dialog_ranges_0".equals(tag)) {
            return new DialogRangesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ranges is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUTFORLOADING: {
          if ("layout/empty_layout_for_loading_0".equals(tag)) {
            return new EmptyLayoutForLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout_for_loading is invalid. Received: " + tag);
        }
        // floor_plan_item (41) and floor_plan_list_item (43) differ only by the inner "list_".
        // Neither tag satisfies the other's case, so a layoutId that does not match the inflated
        // view ends in the throw rather than in a binding of the wrong class.
        case  LAYOUT_FLOORPLANITEM: {
          if ("layout/floor_plan_item_0".equals(tag)) {
            return new FloorPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floor_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOORPLANLISTHEADER: {
          if ("layout/floor_plan_list_header_0".equals(tag)) {
            return new FloorPlanListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floor_plan_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOORPLANLISTITEM: {
          if ("layout/floor_plan_list_item_0".equals(tag)) {
            return new FloorPlanListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floor_plan_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOORPLANPARENTLISTITEM: {
          if ("layout/floor_plan_parent_list_item_0".equals(tag)) {
            return new FloorPlanParentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floor_plan_parent_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOORPLANSEARCHLISTITEM: {
          if ("layout/floor_plan_search_list_item_0".equals(tag)) {
            return new FloorPlanSearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floor_plan_search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGENTREVIEW: {
          if ("layout/fragment_agent_review_0".equals(tag)) {
            return new FragmentAgentReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agent_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOORPLANIMAGE: {
          if ("layout/fragment_floor_plan_image_0".equals(tag)) {
            return new FragmentFloorPlanImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floor_plan_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOORPLANPARENTLIST: {
          if ("layout/fragment_floor_plan_parent_list_0".equals(tag)) {
            return new FragmentFloorPlanParentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floor_plan_parent_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOORPLANSEARCHLIST: {
          if ("layout/fragment_floor_plan_search_list_0".equals(tag)) {
            return new FragmentFloorPlanSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floor_plan_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEADBUTTONS: {
          if ("layout/fragment_lead_buttons_0".equals(tag)) {
            return new FragmentLeadButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lead_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPBASESEARCH: {
          if ("layout/fragment_map_base_search_0".equals(tag)) {
            return new FragmentMapBaseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_base_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROPERTYACTIONSECTION: {
          if ("layout/fragment_my_property_action_section_0".equals(tag)) {
            return new FragmentMyPropertyActionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_property_action_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYAMENITIES: {
          if ("layout/fragment_property_amenities_0".equals(tag)) {
            return new FragmentPropertyAmenitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_amenities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEWEBVIEW: {
          if ("layout/fragment_qr_code_web_view_0".equals(tag)) {
            return new FragmentQrCodeWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTADSUCCESS: {
          if ("layout/fragment_report_ad_success_0".equals(tag)) {
            return new FragmentReportAdSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_ad_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDREPORTADS: {
          if ("layout/fragment_send_report_ads_0".equals(tag)) {
            return new FragmentSendReportAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_report_ads is invalid. Received: " + tag);
        }
        // Exact equality keeps this case apart from fragment_send_report_ads at 56.
        // "layout/fragment_send_report_ads_0" does not equal
        // "layout/fragment_send_report_ads_v1_0", and no prefix or suffix matching is done
        // anywhere in the switch.
        case  LAYOUT_FRAGMENTSENDREPORTADSV1: {
          if ("layout/fragment_send_report_ads_v1_0".equals(tag)) {
            return new FragmentSendReportAdsV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_report_ads_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMILARPROPERTIES: {
          if ("layout/fragment_similar_properties_0".equals(tag)) {
            return new FragmentSimilarPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_similar_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYADDETAIL: {
          if ("layout/fragment_story_ad_detail_0".equals(tag)) {
            return new FragmentStoryAdDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_ad_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADAGENCYITEM: {
          if ("layout/head_agency_item_0".equals(tag)) {
            return new HeadAgencyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_agency_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESLIDERTOOLBAR: {
          if ("layout/image_slider_toolbar_0".equals(tag)) {
            return new ImageSliderToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_slider_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODISPLAYDIALOG: {
          if ("layout/info_display_dialog_0".equals(tag)) {
            return new InfoDisplayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_display_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTPROPERTYOPTION: {
          if ("layout/item_report_property_option_0".equals(tag)) {
            return new ItemReportPropertyOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_property_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPROBLEM: {
          if ("layout/item_select_problem_0".equals(tag)) {
            return new ItemSelectProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERSMARTSHARE: {
          if ("layout/item_shimmer_smart_share_0".equals(tag)) {
            return new ItemShimmerSmartShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_smart_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERPROPERTYTYPETABS: {
          if ("layout/layout_filter_property_type_tabs_0".equals(tag)) {
            return new LayoutFilterPropertyTypeTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_property_type_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMONTHLYPAYMENTVALUE: {
          if ("layout/layout_monthly_payment_value_0".equals(tag)) {
            return new LayoutMonthlyPaymentValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_monthly_payment_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHRESULTTOOLBAR: {
          if ("layout/layout_search_result_toolbar_0".equals(tag)) {
            return new LayoutSearchResultToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_result_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOGGLESTATUS: {
          if ("layout/layout_toggle_status_0".equals(tag)) {
            return new LayoutToggleStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toggle_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTINGICONS: {
          if ("layout/listing_icons_0".equals(tag)) {
            return new ListingIconsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listing_icons is invalid. Received: " + tag);
        }
        case  LAYOUT_LYTTOTALPAYABLEAMOUNT: {
          if ("layout/lyt_total_payable_amount_0".equals(tag)) {
            return new LytTotalPayableAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lyt_total_payable_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARYBYLOCATIONFOOTER: {
          if ("layout/nearyby_location_footer_0".equals(tag)) {
            return new NearybyLocationFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearyby_location_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFPLANRAILBOTTOMSHEET: {
          if ("layout/offplan_rail_bottom_sheet_0".equals(tag)) {
            return new OffplanRailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offplan_rail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARBLACKTRANSPARENT: {
          if ("layout/progressbar_black_transparent_0".equals(tag)) {
            return new ProgressbarBlackTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progressbar_black_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILBOTTOMSHEET: {
          if ("layout/property_detail_bottom_sheet_0".equals(tag)) {
            return new PropertyDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILDLDVERIFICATIONBOTTOMSHEET: {
          if ("layout/property_detail_dld_verification_bottom_sheet_0".equals(tag)) {
            return new PropertyDetailDldVerificationBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_detail_dld_verification_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILFRAGMENT: {
          if ("layout/property_detail_fragment_0".equals(tag)) {
            return new PropertyDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILINFOBOTTOMSHEET: {
          if ("layout/property_detail_info_bottom_sheet_0".equals(tag)) {
            return new PropertyDetailInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_detail_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILREV2BOTTOMSHEETAMENITIES: {
          if ("layout/property_detail_rev_2_bottom_sheet_amenities_0".equals(tag)) {
            return new PropertyDetailRev2BottomSheetAmenitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_detail_rev_2_bottom_sheet_amenities is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILSECTIONSVIEW: {
          if ("layout/property_detail_sections_view_0".equals(tag)) {
            return new PropertyDetailSectionsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_detail_sections_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILSICONS: {
          if ("layout/property_details_icons_0".equals(tag)) {
            return new PropertyDetailsIconsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_details_icons is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILSSECTIONBUTTONLAYOUT: {
          if ("layout/property_details_section_button_layout_0".equals(tag)) {
            return new PropertyDetailsSectionButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_details_section_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILSZAMEENTOOLSVIEWREVISION2: {
          if ("layout/property_details_zameen_tools_view_revision_2_0".equals(tag)) {
            return new PropertyDetailsZameenToolsViewRevision2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_details_zameen_tools_view_revision_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYVERIFICATIONBOTTOMSHEETLAYOUT: {
          if ("layout/property_verification_bottomsheet_layout_0".equals(tag)) {
            return new PropertyVerificationBottomsheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_verification_bottomsheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYVERIFICATIONDIALOG: {
          if ("layout/property_verification_dialog_0".equals(tag)) {
            return new PropertyVerificationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_verification_dialog is invalid. Received: " + tag);
        }
        // quick_filter_all_filter_item (86) and quick_filter_item_all_filter (88) use the same
        // words in a different order. Each case accepts only its own tag, so swapping their two
        // resource ids in the table would send each view to the other case and throw.
        case  LAYOUT_QUICKFILTERALLFILTERITEM: {
          if ("layout/quick_filter_all_filter_item_0".equals(tag)) {
            return new QuickFilterAllFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_filter_all_filter_item is invalid. Received: " + tag);
        }
        // quick_filter_item is a prefix of four other layout names here. Because equality is
        // exact, a view tagged "layout/quick_filter_item_sort_0" passed under
        // R.layout.quick_filter_item throws instead of producing a QuickFilterItemBindingImpl.
        case  LAYOUT_QUICKFILTERITEM: {
          if ("layout/quick_filter_item_0".equals(tag)) {
            return new QuickFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKFILTERITEMALLFILTER: {
          if ("layout/quick_filter_item_all_filter_0".equals(tag)) {
            return new QuickFilterItemAllFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_filter_item_all_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKFILTERITEMDUMMY: {
          if ("layout/quick_filter_item_dummy_0".equals(tag)) {
            return new QuickFilterItemDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_filter_item_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKFILTERITEMRESETALL: {
          if ("layout/quick_filter_item_reset_all_0".equals(tag)) {
            return new QuickFilterItemResetAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_filter_item_reset_all is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKFILTERITEMREVISION1: {
          if ("layout/quick_filter_item_revision_1_0".equals(tag)) {
            return new QuickFilterItemRevision1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_filter_item_revision_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKFILTERITEMSORT: {
          if ("layout/quick_filter_item_sort_0".equals(tag)) {
            return new QuickFilterItemSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_filter_item_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKFILTERITEMSORTREVISION1: {
          if ("layout/quick_filter_item_sort_revision_1_0".equals(tag)) {
            return new QuickFilterItemSortRevision1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_filter_item_sort_revision_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBOTTOMSHEETBEDS: {
          if ("layout/row_bottom_sheet_beds_0".equals(tag)) {
            return new RowBottomSheetBedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bottom_sheet_beds is invalid. Received: " + tag);
        }
        // The tag "layout/row_bottom_sheet_beds_rev_1_0" ends in "_1_0". The "_1" belongs to the
        // resource name and the "_0" is the suffix every tag here carries, so the
        // row_bottom_sheet_beds case at 94 can never accept it.
        case  LAYOUT_ROWBOTTOMSHEETBEDSREV1: {
          if ("layout/row_bottom_sheet_beds_rev_1_0".equals(tag)) {
            return new RowBottomSheetBedsRev1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bottom_sheet_beds_rev_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILTERRANGES: {
          if ("layout/row_filter_ranges_0".equals(tag)) {
            return new RowFilterRangesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_ranges is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGALLERYPHOTO: {
          if ("layout/row_gallery_photo_0".equals(tag)) {
            return new RowGalleryPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_gallery_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGRIDAGENCY: {
          if ("layout/row_grid_agency_0".equals(tag)) {
            return new RowGridAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_grid_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINLINEITEM: {
          if ("layout/row_inline_item_0".equals(tag)) {
            return new RowInlineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_inline_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINLINELOCATIONFATCARD: {
          if ("layout/row_inline_location_fat_card_0".equals(tag)) {
            return new RowInlineLocationFatCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_inline_location_fat_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMAGENCY: {
          if ("layout/row_item_agency_0".equals(tag)) {
            return new RowItemAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTINGHORIZONTAL: {
          if ("layout/row_listing_horizontal_0".equals(tag)) {
            return new RowListingHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_listing_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTINGREMARKETING: {
          if ("layout/row_listing_remarketing_0".equals(tag)) {
            return new RowListingRemarketingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_listing_remarketing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTINGSHIMMER: {
          if ("layout/row_listing_shimmer_0".equals(tag)) {
            return new RowListingShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_listing_shimmer is invalid. Received: " + tag);
        }
        // Reached with local number 105. Only "layout/row_listings_0" passes. The tags of the
        // three row_listing_ layouts fail even though their names share the first eleven
        // characters with this one.
        case  LAYOUT_ROWLISTINGS: {
          if ("layout/row_listings_0".equals(tag)) {
            return new RowListingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_listings is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOFFPLANINFO: {
          if ("layout/row_offplan_info_0".equals(tag)) {
            return new RowOffplanInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_offplan_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOFFPLANINFOCTA: {
          if ("layout/row_offplan_info_cta_0".equals(tag)) {
            return new RowOffplanInfoCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_offplan_info_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOFFPLANLISTINGS: {
          if ("layout/row_offplan_listings_0".equals(tag)) {
            return new RowOffplanListingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_offplan_listings is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOFFPLANVIEWALL: {
          if ("layout/row_offplan_view_all_0".equals(tag)) {
            return new RowOffplanViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_offplan_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPLACESLISTITEM: {
          if ("layout/row_places_list_item_0".equals(tag)) {
            return new RowPlacesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_places_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOPULARAREAITEM: {
          if ("layout/row_popular_area_item_0".equals(tag)) {
            return new RowPopularAreaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_popular_area_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSWIPEABLEIMAGESREVISION1: {
          if ("layout/row_swipeable_images_revision1_0".equals(tag)) {
            return new RowSwipeableImagesRevision1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_swipeable_images_revision1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVESEARCHDIALOG: {
          if ("layout/save_search_dialog_0".equals(tag)) {
            return new SaveSearchDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for save_search_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SMSDIALOGLISTITEM: {
          if ("layout/sms_dialog_list_item_0".equals(tag)) {
            return new SmsDialogListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sms_dialog_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHTITLEANDBACKBUTTON: {
          if ("layout/toolbar_with_title_and_back_button_0".equals(tag)) {
            return new ToolbarWithTitleAndBackButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_title_and_back_button is invalid. Received: " + tag);
        }
        case  LAYOUT_UPGRADEYOURPROPERTYLAYOUT: {
          if ("layout/upgrade_your_property_layout_0".equals(tag)) {
            return new UpgradeYourPropertyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_your_property_layout is invalid. Received: " + tag);
        }
        // Last case, number 117. Together with the 116 cases above, this covers every positive
        // value the lookup table can return.
        case  LAYOUT_ZAMEENTOOLSSECTIONBUTTON: {
          if ("layout/zameen_tools_section_button_0".equals(tag)) {
            return new ZameenToolsSectionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zameen_tools_section_button is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. The view is left
    // untouched and its tag unread.
    return null;
  }

  /**
   * Binds a layout whose inflation produced several root views. It uses the same lookup and tag
   * rule as the single-view method but reads only the tag of views[0]. The switch holds no case,
   * so for every input that does not throw the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds. An array whose first element is null is not screened here, and getTag on it throws
    // NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method, with 0 for any resource id not put in the static
    // block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. Tags on views[1] onward play no part in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a listed layout, a first root without a tag still throws, even though no case below
        // would use the tag.
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has an entry in this switch, so control passes straight through
      // to return null whatever the tag holds.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag test in getDataBinder: takes a tag string and returns the R.layout id it
   * belongs to, or 0. Example: "layout/amenity_row_0" returns R.layout.amenity_row, which
   * getDataBinder then turns into local number 25; "layout/amenity_row_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before touching InnerLayoutIdLookup, so a null tag returns at once and does not
    // trigger that class's 117-entry static block. The map holds no null key, so the answer would
    // be 0 either way.
    if (tag == null) {
      // 0 is the result for both a null tag and an unknown one, so a caller cannot tell the two
      // apart from the return value. Android resource ids are never 0, so 0 cannot be confused
      // with a real layout.
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. Later calls find the map already filled.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name from InnerBrLookup. SparseArray.get returns null
   * for an absent key, so any id outside 0 to 176 yields null. For example, 175 gives "vm", 0
   * gives "_all", and 177 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here runs InnerBrLookup's static block of 177 puts;
    // later calls only read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null result is returned unchanged, so any caller that uses the name must allow for it.
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, in a fixed order. Each call builds a new ArrayList with
   * new mapper instances, so a caller may keep or modify the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 equals the number of add calls below, so the list does not grow while it is
    // filled. A sixth entry would still work, at the cost of one internal resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry comes from the data-binding library's own baseAdapters package; the other
    // four come from other packages of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.common.DataBinderMapperImpl());
    result.add(new com.talrinia.locations.DataBinderMapperImpl());
    result.add(new com.talrinia.networking.DataBinderMapperImpl());
    result.add(new com.talrinia.recommenderovation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Placing this table in a nested class means the JVM fills sKeys when convertBrIdToString first
   * reads it, not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 177 equals the number of puts, ids 0 through 176 with no gaps, so the arrays never
     * grow. The keys arrive in ascending order, so SparseArray.put inserts each one at the end of
     * its sorted key array and shifts no existing entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(177);

    static {
      // Id 0 is "_all", the only name that starts with an underscore. '_' (code 95) sorts before
      // every lowercase letter, matching its place first in a list that otherwise runs in ASCII
      // order of the names.
      sKeys.put(0, "_all");
      sKeys.put(1, "adInfo");
      sKeys.put(2, "adLatitude");
      sKeys.put(3, "adLongitude");
      sKeys.put(4, "amenities");
      sKeys.put(5, "amenity");
      sKeys.put(6, "apiStatus");
      sKeys.put(7, "applyForLoanModel");
      sKeys.put(8, "area");
      sKeys.put(9, "areaMax");
      sKeys.put(10, "areaMin");
      sKeys.put(11, "areaUnit");
      sKeys.put(12, "areaUnitTitle");
      sKeys.put(13, "areaUtils");
      sKeys.put(14, "baths");
      sKeys.put(15, "bgcolor");
      sKeys.put(16, "cell");
      sKeys.put(17, "checked");
      sKeys.put(18, "communicationModel");
      sKeys.put(19, "commuteClickListener");
      sKeys.put(20, "commuteLocationInfo");
      sKeys.put(21, "confirmPassword");
      sKeys.put(22, "confirmPasswordErrorString");
      sKeys.put(23, "context");
      sKeys.put(24, "convertedArea");
      sKeys.put(25, "creditResponseModel");
      sKeys.put(26, "currencyUnit");
      sKeys.put(27, "currencyUnitTitle");
      sKeys.put(28, "currencyUtils");
      sKeys.put(29, "currentPosition");
      sKeys.put(30, "deposit");
      sKeys.put(31, "desc");
      sKeys.put(32, "description");
      sKeys.put(33, "detailAvailable");
      sKeys.put(34, "disableEditing");
      sKeys.put(35, "downPaymentPercentage");
      sKeys.put(36, "downPaymentSeekbarValue");
      sKeys.put(37, "downpayment");
      sKeys.put(38, "drawableInt");
      sKeys.put(39, "elevation");
      sKeys.put(40, "email");
      sKeys.put(41, "emailErrorString");
      sKeys.put(42, "errorEmail");
      sKeys.put(43, "errorResponse");
      sKeys.put(44, "errorString");
      sKeys.put(45, "errorViewVisibility");
      sKeys.put(46, "favourite");
      sKeys.put(47, "featureValue");
      sKeys.put(48, "featuresCount");
      sKeys.put(49, "featuresList");
      sKeys.put(50, "firstName");
      sKeys.put(51, "firstNameErrorString");
      // floorPlan (52) precedes floorPlans (53): a name that is a prefix of another sorts first,
      // the same rule that orders the layout constants above.
      sKeys.put(52, "floorPlan");
      sKeys.put(53, "floorPlans");
      sKeys.put(54, "focused");
      sKeys.put(55, "icon");
      sKeys.put(56, "imagesCount");
      sKeys.put(57, "inDraft");
      sKeys.put(58, "interestRate");
      sKeys.put(59, "interestRateMaxValue");
      sKeys.put(60, "interestRateSeekBarValue");
      sKeys.put(61, "interestRateStr");
      sKeys.put(62, "isAllowed");
      sKeys.put(63, "isChecked");
      sKeys.put(64, "isError");
      sKeys.put(65, "isFavourite");
      sKeys.put(66, "isPressed");
      sKeys.put(67, "isPrimaryLocaleEnabled");
      sKeys.put(68, "isRTL");
      sKeys.put(69, "isSearchSaved");
      sKeys.put(70, "isShowCloseButton");
      sKeys.put(71, "isShowNegativeButton");
      sKeys.put(72, "isSimilarPropertiesAvailable");
      sKeys.put(73, "isVerified");
      // isWhatsAppEnabled (74) precedes issueErrorString (75) because the ordering is by character
      // code. Uppercase 'W' (87) is lower than lowercase 's' (115), even though 's' comes first in
      // the alphabet when case is ignored.
      sKeys.put(74, "isWhatsAppEnabled");
      sKeys.put(75, "issueErrorString");
      sKeys.put(76, "itemModel");
      sKeys.put(77, "keyValueModel");
      sKeys.put(78, "language");
      sKeys.put(79, "languageEnum");
      sKeys.put(80, "lastNameErrorString");
      sKeys.put(81, "leadButtonListener");
      sKeys.put(82, "loanPeroid");
      sKeys.put(83, "loanPeroidSeekBarValue");
      sKeys.put(84, "location");
      sKeys.put(85, "locationInfo");
      sKeys.put(86, "locationList");
      sKeys.put(87, "locationTextLang1");
      sKeys.put(88, "locationTextLang2");
      sKeys.put(89, "maxHint");
      sKeys.put(90, "maxValue");
      sKeys.put(91, "message");
      sKeys.put(92, "messageErrorString");
      sKeys.put(93, "messageTxt");
      sKeys.put(94, "minHint");
      sKeys.put(95, "minValue");
      sKeys.put(96, "mobile");
      sKeys.put(97, "mobileErrorString");
      sKeys.put(98, "model");
      sKeys.put(99, "monthlyInstallment");
      sKeys.put(100, "mortgageModel");
      sKeys.put(101, "name");
      sKeys.put(102, "nameErrorString");
      sKeys.put(103, "nearbyImage");
      sKeys.put(104, "nearbyInfo");
      sKeys.put(105, "negativeButtonTitle");
      sKeys.put(106, "neighbourhoodList");
      sKeys.put(107, "numResult");
      sKeys.put(108, "option");
      sKeys.put(109, "parentId");
      sKeys.put(110, "password");
      sKeys.put(111, "passwordErrorString");
      sKeys.put(112, "payableOverYears");
      sKeys.put(113, "paymentBreakDownInterest");
      sKeys.put(114, "paymentBreakDownMax");
      sKeys.put(115, "paymentBreakDownPrinciple");
      sKeys.put(116, "paymentBreakDownValue");
      sKeys.put(117, "paymentOverYears");
      sKeys.put(118, "percentageValue");
      sKeys.put(119, "percentageYear");
      sKeys.put(120, "performance");
      sKeys.put(121, "permitNumber");
      sKeys.put(122, "phone");
      sKeys.put(123, "phoneErrorString");
      sKeys.put(124, "phoneNumber");
      sKeys.put(125, "phoneNumberErrorString");
      sKeys.put(126, "placeType");
      sKeys.put(127, "planLocation");
      sKeys.put(128, "popularAreaRangeItem");
      sKeys.put(129, "positiveButtonTitle");
      sKeys.put(130, "preferenceHandler");
      sKeys.put(131, "price");
      sKeys.put(132, "priceMax");
      sKeys.put(133, "priceMin");
      sKeys.put(134, "priceSeekBarValue");
      sKeys.put(135, "priceUnit");
      sKeys.put(136, "product");
      sKeys.put(137, "propertyInfo");
      sKeys.put(138, "propertyStats");
      sKeys.put(139, "propertyVisibility");
      sKeys.put(140, "purpose");
      sKeys.put(141, "purposeId");
      sKeys.put(142, "quickFilter");
      sKeys.put(143, "quickFilterModel");
      sKeys.put(144, "rangesDialog");
      sKeys.put(145, "rank");
      sKeys.put(146, "reportPropertyOption");
      sKeys.put(147, "retryListener");
      sKeys.put(148, "role");
      sKeys.put(149, "roleErrorString");
      sKeys.put(150, "searchName");
      sKeys.put(151, "selectedCity");
      sKeys.put(152, "selectedLanguage");
      sKeys.put(153, "selectedPosition");
      sKeys.put(154, "sendReportAdsFragment");
      sKeys.put(155, "shouldShowSearchByIdOnCurrentFragment");
      sKeys.put(156, "show3dLive");
      sKeys.put(157, "showNewTag");
      sKeys.put(158, "spinAdapterReport");
      sKeys.put(159, "surName");
      sKeys.put(160, "surNameErrorString");
      sKeys.put(161, "tabText");
      sKeys.put(162, "test");
      sKeys.put(163, "text");
      sKeys.put(164, "title");
      sKeys.put(165, "toShowHamburgerMenu");
      sKeys.put(166, "toolbarTitle");
      sKeys.put(167, "trucheckEnabled");
      sKeys.put(168, "typeId");
      sKeys.put(169, "typeParentId");
      sKeys.put(170, "userProfile");
      sKeys.put(171, "value");
      sKeys.put(172, "valueData");
      sKeys.put(173, "videoUrl");
      sKeys.put(174, "visibility");
      sKeys.put(175, "vm");
      // 176 is the highest id in this table, so convertBrIdToString returns null for any larger
      // id.
      sKeys.put(176, "zoneFactorModel");
    }
  }

  /**
   * Maps each root tag string back to its R.layout id, the inverse of the tag tests in
   * getDataBinder. Being a nested class, its static block runs only when getLayoutId first
   * receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(117) sets up a table of 128 buckets with the default load factor of 0.75, giving a
     * resize threshold of 96. The 97th put doubles the table to 256 buckets, so filling all 117
     * entries resizes it once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Each key is the exact string that one case of getDataBinder tests, and each value is the
      // resource id whose put leads to that case. As a result, getDataBinder(c, v,
      // getLayoutId(tag)) returns a binding for every one of these 117 tags when v carries that
      // tag.
      sKeys.put("layout/activity_add_agency_0", com.talrinia.browselisting.R.layout.activity_add_agency);
      sKeys.put("layout/activity_apply_for_loan_0", com.talrinia.browselisting.R.layout.activity_apply_for_loan);
      sKeys.put("layout/activity_custom_mortgage_0", com.talrinia.browselisting.R.layout.activity_custom_mortgage);
      sKeys.put("layout/activity_floor_plan_detail_0", com.talrinia.browselisting.R.layout.activity_floor_plan_detail);
      sKeys.put("layout/activity_floor_plan_full_image_0", com.talrinia.browselisting.R.layout.activity_floor_plan_full_image);
      sKeys.put("layout/activity_floor_plan_search_0", com.talrinia.browselisting.R.layout.activity_floor_plan_search);
      sKeys.put("layout/activity_gallery_images_0", com.talrinia.browselisting.R.layout.activity_gallery_images);
      sKeys.put("layout/activity_mortagage_default_0", com.talrinia.browselisting.R.layout.activity_mortagage_default);
      sKeys.put("layout/activity_mortgage_revision1_0", com.talrinia.browselisting.R.layout.activity_mortgage_revision1);
      sKeys.put("layout/activity_nearby_location_0", com.talrinia.browselisting.R.layout.activity_nearby_location);
      sKeys.put("layout/activity_property_detail_revision_2_0", com.talrinia.browselisting.R.layout.activity_property_detail_revision_2);
      sKeys.put("layout/activity_property_details_new_0", com.talrinia.browselisting.R.layout.activity_property_details_new);
      sKeys.put("layout/activity_seller_profile_0", com.talrinia.browselisting.R.layout.activity_seller_profile);
      sKeys.put("layout/activity_send_email_0", com.talrinia.browselisting.R.layout.activity_send_email);
      sKeys.put("layout/activity_send_email_revision1_0", com.talrinia.browselisting.R.layout.activity_send_email_revision1);
      sKeys.put("layout/activity_send_report_ads_0", com.talrinia.browselisting.R.layout.activity_send_report_ads);
      sKeys.put("layout/activity_trends_stats_0", com.talrinia.browselisting.R.layout.activity_trends_stats);
      sKeys.put("layout/activity_web_view_0", com.talrinia.browselisting.R.layout.activity_web_view);
      sKeys.put("layout/alert_email_dialog_0", com.talrinia.browselisting.R.layout.alert_email_dialog);
      sKeys.put("layout/amenities_detail_layout_0", com.talrinia.browselisting.R.layout.amenities_detail_layout);
      sKeys.put("layout/amenities_group_layout_0", com.talrinia.browselisting.R.layout.amenities_group_layout);
      sKeys.put("layout/amenity_grid_item_0", com.talrinia.browselisting.R.layout.amenity_grid_item);
      sKeys.put("layout/amenity_grid_item_more_0", com.talrinia.browselisting.R.layout.amenity_grid_item_more);
      sKeys.put("layout/amenity_grid_item_new_0", com.talrinia.browselisting.R.layout.amenity_grid_item_new);
      sKeys.put("layout/amenity_row_0", com.talrinia.browselisting.R.layout.amenity_row);
      sKeys.put("layout/applied_filter_chip_item_0", com.talrinia.browselisting.R.layout.applied_filter_chip_item);
      sKeys.put("layout/applied_filter_clear_all_item_0", com.talrinia.browselisting.R.layout.applied_filter_clear_all_item);
      sKeys.put("layout/applied_filter_excluded_loc_item_0", com.talrinia.browselisting.R.layout.applied_filter_excluded_loc_item);
      sKeys.put("layout/bottom_sheet_advanced_layout_0", com.talrinia.browselisting.R.layout.bottom_sheet_advanced_layout);
      sKeys.put("layout/bottom_sheet_handover_date_0", com.talrinia.browselisting.R.layout.bottom_sheet_handover_date);
      sKeys.put("layout/bottom_sheet_more_filter_layout_0", com.talrinia.browselisting.R.layout.bottom_sheet_more_filter_layout);
      sKeys.put("layout/bottom_sheet_payment_breakdown_0", com.talrinia.browselisting.R.layout.bottom_sheet_payment_breakdown);
      sKeys.put("layout/bottom_sheet_property_stats_0", com.talrinia.browselisting.R.layout.bottom_sheet_property_stats);
      sKeys.put("layout/bottom_sheet_purpose_layout_0", com.talrinia.browselisting.R.layout.bottom_sheet_purpose_layout);
      sKeys.put("layout/bottom_sheet_quick_filter_chips_0", com.talrinia.browselisting.R.layout.bottom_sheet_quick_filter_chips);
      sKeys.put("layout/bottom_sheet_rental_frequency_layout_0", com.talrinia.browselisting.R.layout.bottom_sheet_rental_frequency_layout);
      sKeys.put("layout/bottom_sheet_smart_share_login_failure_0", com.talrinia.browselisting.R.layout.bottom_sheet_smart_share_login_failure);
      sKeys.put("layout/bottom_sheet_smart_share_update_success_0", com.talrinia.browselisting.R.layout.bottom_sheet_smart_share_update_success);
      sKeys.put("layout/dialog_ranges_0", com.talrinia.browselisting.R.layout.dialog_ranges);
      sKeys.put("layout/empty_layout_for_loading_0", com.talrinia.browselisting.R.layout.empty_layout_for_loading);
      sKeys.put("layout/floor_plan_item_0", com.talrinia.browselisting.R.layout.floor_plan_item);
      sKeys.put("layout/floor_plan_list_header_0", com.talrinia.browselisting.R.layout.floor_plan_list_header);
      sKeys.put("layout/floor_plan_list_item_0", com.talrinia.browselisting.R.layout.floor_plan_list_item);
      sKeys.put("layout/floor_plan_parent_list_item_0", com.talrinia.browselisting.R.layout.floor_plan_parent_list_item);
      sKeys.put("layout/floor_plan_search_list_item_0", com.talrinia.browselisting.R.layout.floor_plan_search_list_item);
      sKeys.put("layout/fragment_agent_review_0", com.talrinia.browselisting.R.layout.fragment_agent_review);
      sKeys.put("layout/fragment_floor_plan_image_0", com.talrinia.browselisting.R.layout.fragment_floor_plan_image);
      sKeys.put("layout/fragment_floor_plan_parent_list_0", com.talrinia.browselisting.R.layout.fragment_floor_plan_parent_list);
      sKeys.put("layout/fragment_floor_plan_search_list_0", com.talrinia.browselisting.R.layout.fragment_floor_plan_search_list);
      sKeys.put("layout/fragment_lead_buttons_0", com.talrinia.browselisting.R.layout.fragment_lead_buttons);
      sKeys.put("layout/fragment_map_base_search_0", com.talrinia.browselisting.R.layout.fragment_map_base_search);
      sKeys.put("layout/fragment_my_property_action_section_0", com.talrinia.browselisting.R.layout.fragment_my_property_action_section);
      sKeys.put("layout/fragment_property_amenities_0", com.talrinia.browselisting.R.layout.fragment_property_amenities);
      sKeys.put("layout/fragment_qr_code_web_view_0", com.talrinia.browselisting.R.layout.fragment_qr_code_web_view);
      sKeys.put("layout/fragment_report_ad_success_0", com.talrinia.browselisting.R.layout.fragment_report_ad_success);
      sKeys.put("layout/fragment_send_report_ads_0", com.talrinia.browselisting.R.layout.fragment_send_report_ads);
      sKeys.put("layout/fragment_send_report_ads_v1_0", com.talrinia.browselisting.R.layout.fragment_send_report_ads_v1);
      sKeys.put("layout/fragment_similar_properties_0", com.talrinia.browselisting.R.layout.fragment_similar_properties);
      sKeys.put("layout/fragment_story_ad_detail_0", com.talrinia.browselisting.R.layout.fragment_story_ad_detail);
      sKeys.put("layout/head_agency_item_0", com.talrinia.browselisting.R.layout.head_agency_item);
      sKeys.put("layout/image_slider_toolbar_0", com.talrinia.browselisting.R.layout.image_slider_toolbar);
      sKeys.put("layout/info_display_dialog_0", com.talrinia.browselisting.R.layout.info_display_dialog);
      sKeys.put("layout/item_report_property_option_0", com.talrinia.browselisting.R.layout.item_report_property_option);
      sKeys.put("layout/item_select_problem_0", com.talrinia.browselisting.R.layout.item_select_problem);
      sKeys.put("layout/item_shimmer_smart_share_0", com.talrinia.browselisting.R.layout.item_shimmer_smart_share);
      sKeys.put("layout/layout_filter_property_type_tabs_0", com.talrinia.browselisting.R.layout.layout_filter_property_type_tabs);
      sKeys.put("layout/layout_monthly_payment_value_0", com.talrinia.browselisting.R.layout.layout_monthly_payment_value);
      sKeys.put("layout/layout_search_result_toolbar_0", com.talrinia.browselisting.R.layout.layout_search_result_toolbar);
      sKeys.put("layout/layout_toggle_status_0", com.talrinia.browselisting.R.layout.layout_toggle_status);
      sKeys.put("layout/listing_icons_0", com.talrinia.browselisting.R.layout.listing_icons);
      sKeys.put("layout/lyt_total_payable_amount_0", com.talrinia.browselisting.R.layout.lyt_total_payable_amount);
      sKeys.put("layout/nearyby_location_footer_0", com.talrinia.browselisting.R.layout.nearyby_location_footer);
      sKeys.put("layout/offplan_rail_bottom_sheet_0", com.talrinia.browselisting.R.layout.offplan_rail_bottom_sheet);
      sKeys.put("layout/progressbar_black_transparent_0", com.talrinia.browselisting.R.layout.progressbar_black_transparent);
      sKeys.put("layout/property_detail_bottom_sheet_0", com.talrinia.browselisting.R.layout.property_detail_bottom_sheet);
      sKeys.put("layout/property_detail_dld_verification_bottom_sheet_0", com.talrinia.browselisting.R.layout.property_detail_dld_verification_bottom_sheet);
      sKeys.put("layout/property_detail_fragment_0", com.talrinia.browselisting.R.layout.property_detail_fragment);
      sKeys.put("layout/property_detail_info_bottom_sheet_0", com.talrinia.browselisting.R.layout.property_detail_info_bottom_sheet);
      sKeys.put("layout/property_detail_rev_2_bottom_sheet_amenities_0", com.talrinia.browselisting.R.layout.property_detail_rev_2_bottom_sheet_amenities);
      sKeys.put("layout/property_detail_sections_view_0", com.talrinia.browselisting.R.layout.property_detail_sections_view);
      sKeys.put("layout/property_details_icons_0", com.talrinia.browselisting.R.layout.property_details_icons);
      sKeys.put("layout/property_details_section_button_layout_0", com.talrinia.browselisting.R.layout.property_details_section_button_layout);
      sKeys.put("layout/property_details_zameen_tools_view_revision_2_0", com.talrinia.browselisting.R.layout.property_details_zameen_tools_view_revision_2);
      sKeys.put("layout/property_verification_bottomsheet_layout_0", com.talrinia.browselisting.R.layout.property_verification_bottomsheet_layout);
      sKeys.put("layout/property_verification_dialog_0", com.talrinia.browselisting.R.layout.property_verification_dialog);
      sKeys.put("layout/quick_filter_all_filter_item_0", com.talrinia.browselisting.R.layout.quick_filter_all_filter_item);
      sKeys.put("layout/quick_filter_item_0", com.talrinia.browselisting.R.layout.quick_filter_item);
      sKeys.put("layout/quick_filter_item_all_filter_0", com.talrinia.browselisting.R.layout.quick_filter_item_all_filter);
      sKeys.put("layout/quick_filter_item_dummy_0", com.talrinia.browselisting.R.layout.quick_filter_item_dummy);
      sKeys.put("layout/quick_filter_item_reset_all_0", com.talrinia.browselisting.R.layout.quick_filter_item_reset_all);
      sKeys.put("layout/quick_filter_item_revision_1_0", com.talrinia.browselisting.R.layout.quick_filter_item_revision_1);
      sKeys.put("layout/quick_filter_item_sort_0", com.talrinia.browselisting.R.layout.quick_filter_item_sort);
      sKeys.put("layout/quick_filter_item_sort_revision_1_0", com.talrinia.browselisting.R.layout.quick_filter_item_sort_revision_1);
      sKeys.put("layout/row_bottom_sheet_beds_0", com.talrinia.browselisting.R.layout.row_bottom_sheet_beds);
      sKeys.put("layout/row_bottom_sheet_beds_rev_1_0", com.talrinia.browselisting.R.layout.row_bottom_sheet_beds_rev_1);
      sKeys.put("layout/row_filter_ranges_0", com.talrinia.browselisting.R.layout.row_filter_ranges);
      sKeys.put("layout/row_gallery_photo_0", com.talrinia.browselisting.R.layout.row_gallery_photo);
      sKeys.put("layout/row_grid_agency_0", com.talrinia.browselisting.R.layout.row_grid_agency);
      sKeys.put("layout/row_inline_item_0", com.talrinia.browselisting.R.layout.row_inline_item);
      sKeys.put("layout/row_inline_location_fat_card_0", com.talrinia.browselisting.R.layout.row_inline_location_fat_card);
      sKeys.put("layout/row_item_agency_0", com.talrinia.browselisting.R.layout.row_item_agency);
      sKeys.put("layout/row_listing_horizontal_0", com.talrinia.browselisting.R.layout.row_listing_horizontal);
      sKeys.put("layout/row_listing_remarketing_0", com.talrinia.browselisting.R.layout.row_listing_remarketing);
      sKeys.put("layout/row_listing_shimmer_0", com.talrinia.browselisting.R.layout.row_listing_shimmer);
      sKeys.put("layout/row_listings_0", com.talrinia.browselisting.R.layout.row_listings);
      sKeys.put("layout/row_offplan_info_0", com.talrinia.browselisting.R.layout.row_offplan_info);
      sKeys.put("layout/row_offplan_info_cta_0", com.talrinia.browselisting.R.layout.row_offplan_info_cta);
      sKeys.put("layout/row_offplan_listings_0", com.talrinia.browselisting.R.layout.row_offplan_listings);
      sKeys.put("layout/row_offplan_view_all_0", com.talrinia.browselisting.R.layout.row_offplan_view_all);
      sKeys.put("layout/row_places_list_item_0", com.talrinia.browselisting.R.layout.row_places_list_item);
      sKeys.put("layout/row_popular_area_item_0", com.talrinia.browselisting.R.layout.row_popular_area_item);
      sKeys.put("layout/row_swipeable_images_revision1_0", com.talrinia.browselisting.R.layout.row_swipeable_images_revision1);
      sKeys.put("layout/save_search_dialog_0", com.talrinia.browselisting.R.layout.save_search_dialog);
      sKeys.put("layout/sms_dialog_list_item_0", com.talrinia.browselisting.R.layout.sms_dialog_list_item);
      sKeys.put("layout/toolbar_with_title_and_back_button_0", com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button);
      sKeys.put("layout/upgrade_your_property_layout_0", com.talrinia.browselisting.R.layout.upgrade_your_property_layout);
      // Last of the 117 entries. All keys are distinct strings, so no put here overwrites another,
      // and the map ends with 117 entries.
      sKeys.put("layout/zameen_tools_section_button_0", com.talrinia.browselisting.R.layout.zameen_tools_section_button);
    }
  }
}
