/*
 * Maps layout resource ids and root-view tags to the ViewDataBinding class that binds each layout,
 * for the data binding runtime to call. A static table turns each registered R.layout id into a
 * small internal number from 1 to 138. getDataBinder reads that number, checks the root view's
 * tag, and routes by blocks of 50 to one of three switch methods, which build the binding once the
 * exact tag string matches. getLayoutId goes the other way, from tag to resource id, through
 * LayoutKeys, and convertBrIdToString turns a binding variable id into its name through BrIdKeys.
 * collectDependencies lists other packages' mappers for layouts this class does not register.
 */
package com.ixrotor.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrotor.main.databinding.AlertIconBinding;
import com.ixrotor.main.databinding.AlertDetailBinding;
import com.ixrotor.main.databinding.ActivityFavoritesBinding2;
import com.ixrotor.main.databinding.ActivityRoleConfirmationBinding2;
import com.ixrotor.main.databinding.ActivitySplashBinding;
import com.ixrotor.main.databinding.AddressMapBinding;
import com.ixrotor.main.databinding.AdInfoBinding;
import com.ixrotor.main.databinding.AdInfoItemBinding;
import com.ixrotor.main.databinding.AdManagementBindingImpl;
import com.ixrotor.main.databinding.BackToolbarBinding;
import com.ixrotor.main.databinding.BlogCardBinding;
import com.ixrotor.main.databinding.BlogSectionBinding;
import com.ixrotor.main.databinding.BottomSheetBinding;
import com.ixrotor.main.databinding.BottomSheetDeletionRequestBindingImpl;
import com.ixrotor.main.databinding.BottomSheetHistoryBindingImpl;
import com.ixrotor.main.databinding.BottomSheetNotificationBindingImpl;
import com.ixrotor.main.databinding.AutoAlertCheckBoxBinding;
import com.ixrotor.main.databinding.BrowsePropertiesBinding;
import com.ixrotor.main.databinding.CallbackOptionsBinding;
import com.ixrotor.main.databinding.CardHighlightBinding;
import com.ixrotor.main.databinding.ClaimTransactionSheetBinding;
import com.ixrotor.main.databinding.ComposeContentBinding;
import com.ixrotor.main.databinding.ConfirmDialogBinding;
import com.ixrotor.main.databinding.ContactFormBinding;
import com.ixrotor.main.databinding.ContactUsAddressBinding2;
import com.ixrotor.main.databinding.ContactUsBinding;
import com.ixrotor.main.databinding.ContactUsBinding2;
import com.ixrotor.main.databinding.ContactUsBinding3;
import com.ixrotor.main.databinding.DeleteAccountBottomSheetBindingImpl;
import com.ixrotor.main.databinding.DeleteAccountSheetBinding;
import com.ixrotor.main.databinding.DraftListingItemBinding;
import com.ixrotor.main.databinding.EmailAlertsBinding;
import com.ixrotor.main.databinding.EmptyStateBinding;
import com.ixrotor.main.databinding.ErrorLayoutBinding;
import com.ixrotor.main.databinding.FavoritesBinding;
import com.ixrotor.main.databinding.FeatureCheckedChildBindingImpl;
import com.ixrotor.main.databinding.FeatureCheckedChildBindingImpl2;
import com.ixrotor.main.databinding.FeatureGroupBindingImpl;
import com.ixrotor.main.databinding.FeatureRowBinding;
import com.ixrotor.main.databinding.FormFieldBinding;
import com.ixrotor.main.databinding.FormFieldInputBinding;
import com.ixrotor.main.databinding.FormFieldSelectBindingImpl;
import com.ixrotor.main.databinding.FragmentAddLocationBindingImpl;
import com.ixrotor.main.databinding.FragmentContainerBinding;
import com.ixrotor.main.databinding.FrameContainerBindingImpl;
import com.ixrotor.main.databinding.GetStartedBinding;
import com.ixrotor.main.databinding.HomeContainerBinding;
import com.ixrotor.main.databinding.HomeContainerBinding2;
import com.ixrotor.main.databinding.HomeHeaderBinding;
import com.ixrotor.main.databinding.HomeSearchBinding;
import com.ixrotor.main.databinding.ItemDetailBinding;
import com.ixrotor.main.databinding.IconRowBinding;
import com.ixrotor.main.databinding.ImageVideoCountBinding;
import com.ixrotor.main.databinding.InterviewsViewAllBinding;
import com.ixrotor.main.databinding.LatestNewsItemBinding;
import com.ixrotor.main.databinding.LayoutItemStaticPageHeadingBinding;
import com.ixrotor.main.databinding.LeadButtonsBinding;
import com.ixrotor.main.databinding.ListingCardBinding;
import com.ixrotor.main.databinding.ListingCardBinding2;
import com.ixrotor.main.databinding.ListingDetailsBinding;
import com.ixrotor.main.databinding.LocationCountBinding;
import com.ixrotor.main.databinding.MainActivityBinding;
import com.ixrotor.main.databinding.ManageAlertFormBinding;
import com.ixrotor.main.databinding.MyPropertiesShimmerBindingImpl;
import com.ixrotor.main.databinding.NearbyLocationBinding;
import com.ixrotor.main.databinding.NearbyLocationsBinding;
import com.ixrotor.main.databinding.NewImageBinding;
import com.ixrotor.main.databinding.PhoneFieldBinding;
import com.ixrotor.main.databinding.ProfileMenuBinding;
import com.ixrotor.main.databinding.ProgressBarBinding;
import com.ixrotor.main.databinding.PropertiesListingSectionBinding;
import com.ixrotor.main.databinding.PropertyActionsBinding;
import com.ixrotor.main.databinding.PropertyCardBinding;
import com.ixrotor.main.databinding.PropertyCategoryBinding;
import com.ixrotor.main.databinding.PropertyCategoryGridBinding;
import com.ixrotor.main.databinding.PropertyDetailsFragmentBinding;
import com.ixrotor.main.databinding.PropertyFeaturesBindingImpl;
import com.ixrotor.main.databinding.PropertyListItemBinding;
import com.ixrotor.main.databinding.PropertyMediaCountBinding;
import com.ixrotor.main.databinding.PurposeTabsBinding;
import com.ixrotor.main.databinding.QuickFilterBindingImpl;
import com.ixrotor.main.databinding.QuotaBinding2;
import com.ixrotor.main.databinding.QuotaBreakdownBinding;
import com.ixrotor.main.databinding.QuotaItemBinding;
import com.ixrotor.main.databinding.RangesItemBinding;
import com.ixrotor.main.databinding.RateAppDialogBindingImpl;
import com.ixrotor.main.databinding.RatingBottomSheetBinding;
import com.ixrotor.main.databinding.RecentSearchesBinding;
import com.ixrotor.main.databinding.RecyclerViewedPropertiesBinding;
import com.ixrotor.main.databinding.RoomItemBinding;
import com.ixrotor.main.databinding.RowAdBedBathBinding;
import com.ixrotor.main.databinding.RowHomescreenLastSearchBinding2;
import com.ixrotor.main.databinding.RowHomescreenPopularSearchBinding;
import com.ixrotor.main.databinding.RowNewsSectionBinding2;
import com.ixrotor.main.databinding.RowRecentSearchesBinding;
import com.ixrotor.main.databinding.RtlCheckedTextBinding;
import com.ixrotor.main.databinding.SavedSearchItemBinding;
import com.ixrotor.main.databinding.SavedSearchesBinding;
import com.ixrotor.main.databinding.SearchByIdBinding;
import com.ixrotor.main.databinding.SearchItemBindingImpl;
import com.ixrotor.main.databinding.SearchResultErrorBinding;
import com.ixrotor.main.databinding.SelectionListBinding;
import com.ixrotor.main.databinding.ShareWebViewActivityBinding;
import com.ixrotor.main.databinding.SignUpOptionsBinding;
import com.ixrotor.main.databinding.SimpleLabelBinding;
import com.ixrotor.main.databinding.SimpleSpinnerDropdownBinding2;
import com.ixrotor.main.databinding.SimpleSpinnerItemAddPropertyBinding;
import com.ixrotor.main.databinding.StaticInformationPageBinding;
import com.ixrotor.main.databinding.PromotionOptionsBinding;
import com.ixrotor.main.databinding.TabItemBinding;
import com.ixrotor.main.databinding.TabTitleBinding;
import com.ixrotor.main.databinding.TabTitleBinding2;
import com.ixrotor.main.databinding.ThankYouDialogBindingImpl;
import com.ixrotor.main.databinding.ThumbViewCountBinding;
import com.ixrotor.main.databinding.TilesBinding;
import com.ixrotor.main.databinding.TimelineBinding;
import com.ixrotor.main.databinding.ToolbarBinding;
import com.ixrotor.main.databinding.ToolbarBinding2;
import com.ixrotor.main.databinding.ToolbarBinding3;
import com.ixrotor.main.databinding.ToolbarTabLayoutBinding;
import com.ixrotor.main.databinding.ToolbarWithCrossButtonBinding2;
import com.ixrotor.main.databinding.UserLoginNameBinding;
import com.ixrotor.main.databinding.UserPackageBinding;
import com.ixrotor.main.databinding.ViewAllBinding;
import com.ixrotor.main.databinding.ViewAllBinding2;
import com.ixrotor.main.databinding.WebViewActivityBinding;
import com.ixrotor.main.databinding.WebViewActivityBindingImpl;
import com.ixrotor.main.databinding.WebViewBinding;
import com.ixrotor.main.databinding.WebViewBinding2;
import com.ixrotor.main.databinding.WebViewBindingImpl;
import com.ixrotor.main.databinding.WebViewErrorBinding;
import com.ixrotor.main.databinding.WebViewFragmentBindingImpl;
import com.ixrotor.main.databinding.WebViewScreenBinding;
import com.ixrotor.main.databinding.WhoWeAreBindingImpl;
import com.ixrotor.main.databinding.YoutubeVideoItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so all
 * instances answer the same way. The three tables must agree. Every resource id put in
 * INTERNAL_LAYOUT_ID_LOOKUP needs a case in the switch method its number selects and a tag entry
 * in LayoutKeys. If a case is missing, getDataBinder returns null for that layout. If a LayoutKeys
 * entry is missing, getLayoutId returns 0 for its tag while getDataBinder still builds the
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 138 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats any result of 0 or less as an
   * unregistered layout, so a constant of 0 would make its layout unreachable. The number also
   * fixes which switch method serves a layout, since getDataBinder divides (number - 1) by 50.
   */
  private static final int LAYOUT_ACTIVITYADDDEVELOPER = 1;

  private static final int LAYOUT_ACTIVITYADDLOCATION = 2;

  private static final int LAYOUT_ACTIVITYADDPROPERTY = 3;

  private static final int LAYOUT_ACTIVITYCONTAINER = 4;

  private static final int LAYOUT_ACTIVITYFAVORITES = 5;

  private static final int LAYOUT_ACTIVITYFINDMYAGENT = 6;

  private static final int LAYOUT_ACTIVITYHOME = 7;

  /**
   * Number 8 belongs to a layout whose resource id comes from the pm package's R class, not the
   * main one, as its put in the static block shows. Apart from that key, it is handled like any
   * other member of the first block of 50.
   */
  private static final int LAYOUT_ACTIVITYNEWADDLOCATION = 8;

  private static final int LAYOUT_ACTIVITYOPENFLOOR = 9;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAILSNEW = 10;

  private static final int LAYOUT_ACTIVITYROLECONFIRMATION = 11;

  private static final int LAYOUT_ACTIVITYSENDPHONE = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYSTATICINFORMATIONPAGE = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEWFRAGMENT = 15;

  private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 16;

  /**
   * Numbers 17 to 21 cover five add_property layouts in name order; each one gets its own case and
   * binding class in internalGetViewDataBinding0, because (17 - 1) / 50 and (21 - 1) / 50 both
   * give 0.
   */
  private static final int LAYOUT_ADDPROPERTYCARDVIEW = 17;

  private static final int LAYOUT_ADDPROPERTYFEATUREGROUP = 18;

  private static final int LAYOUT_ADDPROPERTYFEATURESELECTCHILD = 19;

  private static final int LAYOUT_ADDPROPERTYFEATURETEXTCHILD = 20;

  private static final int LAYOUT_ADDPROPERTYFEATURESACTIVITY = 21;

  private static final int LAYOUT_ADDITIONALROOMCHIP = 22;

  private static final int LAYOUT_ALERTBUTTONDESIGN = 23;

  private static final int LAYOUT_APPBARBLOG = 24;

  private static final int LAYOUT_APPBARHOME = 25;

  private static final int LAYOUT_BASEEXPANDABLEBOTTOMSHEET = 26;

  private static final int LAYOUT_BOTTOMSHEETACCOUNTDELETION = 27;

  private static final int LAYOUT_BOTTOMSHEETACCOUNTDELETIONFINAL = 28;

  private static final int LAYOUT_BOTTOMSHEETACCOUNTDELETIONREQUEST = 29;

  private static final int LAYOUT_BOTTOMSHEETAPPREVIEW = 30;

  private static final int LAYOUT_BOTTOMSHEETAPPREVIEWSUCCESS = 31;

  private static final int LAYOUT_BOTTOMSHEETENABLEMASTERNOTIFICATIONS = 32;

  private static final int LAYOUT_BOTTOMSHEETFRAGMENTPROPERTYHISTORY = 33;

  private static final int LAYOUT_BOTTOMSHEETPAYMENTPLANFILTER = 34;

  private static final int LAYOUT_BOTTOMSHEETPROPERTYSORT = 35;

  private static final int LAYOUT_CONTACTUSADDRESS = 36;

  private static final int LAYOUT_CONTACTUSADDRESSLAYOUT = 37;

  private static final int LAYOUT_CONTACTUSFORMLAYOUT = 38;

  private static final int LAYOUT_CONTENTHOME = 39;

  private static final int LAYOUT_CPMLFORMFIELDPHONE = 40;

  private static final int LAYOUT_CPMLFORMFIELDSELECT = 41;

  private static final int LAYOUT_CPMLFORMFIELDTEXT = 42;

  private static final int LAYOUT_CPMLFORMFIELDTEXTAREA = 43;

  private static final int LAYOUT_DIALOGFEEDBACKINITIATE = 44;

  private static final int LAYOUT_FRAGMENTABOUT = 45;

  private static final int LAYOUT_FRAGMENTADMANAGEMENT = 46;

  private static final int LAYOUT_FRAGMENTBLOGWEBVIEW = 47;

  private static final int LAYOUT_FRAGMENTCAMPAIGNSWEBVIEW = 48;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 49;

  /**
   * Number 50 is the last one served by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
   * integer division. Renumbering a constant across this boundary means moving its case to the
   * other switch method too, or the routed method will find no case and return null.
   */
  private static final int LAYOUT_FRAGMENTCONTACTUSPHONE = 50;

  /**
   * Number 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder hands it to
   * internalGetViewDataBinding1, whose first case is this one.
   */
  private static final int LAYOUT_FRAGMENTEMAILALERTS = 51;

  private static final int LAYOUT_FRAGMENTFAVOURITESAVEDSEARCHES = 52;

  private static final int LAYOUT_FRAGMENTGETSTARTEDPAGE = 53;

  private static final int LAYOUT_FRAGMENTGUIDESWEBVIEW = 54;

  private static final int LAYOUT_FRAGMENTHOME = 55;

  private static final int LAYOUT_FRAGMENTLEADBUTTONS = 56;

  private static final int LAYOUT_FRAGMENTMANAGEALERTS = 57;

  private static final int LAYOUT_FRAGMENTMORTGAGEWEB = 58;

  private static final int LAYOUT_FRAGMENTMYPROPERTIES = 59;

  private static final int LAYOUT_FRAGMENTMYPROPERTYACTIONSECTION = 60;

  private static final int LAYOUT_FRAGMENTNEWSWEBVIEW = 61;

  private static final int LAYOUT_FRAGMENTPAIDPACKAGESINFO = 62;

  private static final int LAYOUT_FRAGMENTPLOTFINDERWEBVIEW = 63;

  private static final int LAYOUT_FRAGMENTPROPERTYTYPE = 64;

  private static final int LAYOUT_FRAGMENTRECENTLYVIEWEDPROPERTIES = 65;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 66;

  private static final int LAYOUT_FRAGMENTYOUTUBEWEBVIEW = 67;

  private static final int LAYOUT_HOMESCREENFAVORITESSECTION = 68;

  private static final int LAYOUT_HOMESCREENPOPULARSEARCHSECTION = 69;

  private static final int LAYOUT_HOMESCREENSAVEDSEARCHSECTION = 70;

  private static final int LAYOUT_HORIZONTALLOADMOREPROGRESS = 71;

  private static final int LAYOUT_ITEMGRIDVIEW = 72;

  private static final int LAYOUT_ITEMVIEWALL = 73;

  private static final int LAYOUT_LAYOUTCHECKALERTSIMILARPROPERTIES = 74;

  private static final int LAYOUT_LAYOUTERRORFAVOURITESAVEDSEARCHES = 75;

  private static final int LAYOUT_LAYOUTHOMETABS = 76;

  /**
   * Number 77 is another layout resolved through the pm package's R class, both in the static
   * lookup and in LayoutKeys. Both places must name the same R field, or getLayoutId would return
   * an id that getDataBinder does not recognise.
   */
  private static final int LAYOUT_LAYOUTITEMSTATICPAGECHECKLIST = 77;

  private static final int LAYOUT_LAYOUTITEMSTATICPAGEHEADING = 78;

  private static final int LAYOUT_LAYOUTLOGGEDOUTUSERSAVEDSEARCHES = 79;

  private static final int LAYOUT_LAYOUTPROFILEACTIONBLOCKS = 80;

  private static final int LAYOUT_LAYOUTPROPERTYCATEGORYITEM = 81;

  private static final int LAYOUT_LAYOUTSEARCHPROPERTYBYID = 82;

  private static final int LAYOUT_LISTINGICONS = 83;

  private static final int LAYOUT_MANAGEALERTLISTITEM = 84;

  private static final int LAYOUT_NAVHEADERHOME = 85;

  private static final int LAYOUT_PRICECHECKDIALOG = 86;

  private static final int LAYOUT_PROPERTYDETAILSICONS = 87;

  private static final int LAYOUT_PROPERTYDETAILSSECTIONBUTTONLAYOUT = 88;

  private static final int LAYOUT_QUOTA = 89;

  private static final int LAYOUT_QUOTABREAKDOWNDIALOG = 90;

  private static final int LAYOUT_ROWADBEDBATH = 91;

  private static final int LAYOUT_ROWBLOGITEM = 92;

  private static final int LAYOUT_ROWBROWSESHORTCUTTILE = 93;

  private static final int LAYOUT_ROWBROWSESHORTCUTSSECTION = 94;

  private static final int LAYOUT_ROWCELLHEADERMYPROPERTIES = 95;

  /**
   * Number 96 also takes its resource id from the pm package's R class; its puts are the
   * row_drafts entries in the static block and in LayoutKeys.
   */
  private static final int LAYOUT_ROWDRAFTS = 96;

  private static final int LAYOUT_ROWGRIDCITYSELECTION = 97;

  private static final int LAYOUT_ROWGRIDFEATURES = 98;

  private static final int LAYOUT_ROWGRIDSELECTIONHINT = 99;

  /**
   * Number 100 closes the second block: (100 - 1) / 50 is still 1, while 101 gives 2. Its case is
   * the last one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ROWHIGHLIGHTSVIEWALL = 100;

  /**
   * Number 101 is the first one served by internalGetViewDataBinding2. That method covers 101 to
   * 138, only 38 layouts, so twelve more numbers fit before a fourth method and a case 3 in
   * getDataBinder would be needed.
   */
  private static final int LAYOUT_ROWHOMESCREENBLOGSECTION = 101;

  private static final int LAYOUT_ROWHOMESCREENLASTSEARCH = 102;

  private static final int LAYOUT_ROWHOMESCREENNEARBYLOCATION = 103;

  private static final int LAYOUT_ROWHOMESCREENPOPULARSEARCH = 104;

  private static final int LAYOUT_ROWHOMESCREENSAVESEARCH = 105;

  private static final int LAYOUT_ROWITEMRANGE = 106;

  private static final int LAYOUT_ROWLATESTNEWS = 107;

  /**
   * Numbers 108 and 111 again come from the pm package's R class, while 109 and 110 between them
   * come from the main one. The constants follow layout-name order, not the R class each id comes
   * from.
   */
  private static final int LAYOUT_ROWLISTINGS = 108;

  private static final int LAYOUT_ROWLISTINGS2 = 109;

  private static final int LAYOUT_ROWLISTINGSREVISION1 = 110;

  private static final int LAYOUT_ROWLOCATIONITEM = 111;

  private static final int LAYOUT_ROWMANAGEALERT = 112;

  private static final int LAYOUT_ROWMYPROPERTIES = 113;

  private static final int LAYOUT_ROWNEARBYLOCATIONITEM = 114;

  private static final int LAYOUT_ROWNEWSSECTION = 115;

  private static final int LAYOUT_ROWPROPERTIESLISITNGSECTION = 116;

  private static final int LAYOUT_ROWRECENTSEARCHES = 117;

  private static final int LAYOUT_ROWRECENTSEARCHESSECTION = 118;

  private static final int LAYOUT_ROWSAVESEARCHSHIMMERITEM = 119;

  private static final int LAYOUT_ROWSHIMMERBROWSEPROPERTIES = 120;

  private static final int LAYOUT_ROWSHIMMERLATESTNEWS = 121;

  private static final int LAYOUT_ROWSHIMMERYOUTUBEVIDEO = 122;

  private static final int LAYOUT_ROWSIMILARPROPERTIES = 123;

  private static final int LAYOUT_ROWVIEWALLLATESTNEWS = 124;

  private static final int LAYOUT_ROWYOUTUBEVIDEO = 125;

  private static final int LAYOUT_ROWZONEFACTORITEM = 126;

  private static final int LAYOUT_SHIMMERLAYOUTUSERPACKAGE = 127;

  private static final int LAYOUT_SIMPLESPINNERDROPDOWN = 128;

  private static final int LAYOUT_SIMPLESPINNERDROPDOWNITEM = 129;

  private static final int LAYOUT_SIMPLESPINNERITEMADDPROPERTY = 130;

  private static final int LAYOUT_TABITEMFAVOURITESAVEDSEARCHES = 131;

  private static final int LAYOUT_TABITEMMYPROPERTIES = 132;

  private static final int LAYOUT_TOOLBARLAYOUT = 133;

  private static final int LAYOUT_TOOLBARWITHBACKBUTTON = 134;

  private static final int LAYOUT_TOOLBARWITHCROSSBUTTON = 135;

  private static final int LAYOUT_TOOLBARWITHTITLEANDBACKBUTTONLOWERCASE = 136;

  private static final int LAYOUT_TOOLBARWITHTITLEBACKANDSHAREBUTTON = 137;

  /**
   * Number 138 is the highest and equals the count of entries put in INTERNAL_LAYOUT_ID_LOOKUP and
   * in LayoutKeys, both sized 138 up front. A new layout would take 139, and (139 - 1) / 50 = 2
   * would still place it in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_TRANSACTIONSDETAILLAYOUT = 138;

  /**
   * Keys are resource ids from R.layout and values are the internal numbers above. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so a lookup among 138 keys takes about
   * eight comparisons. The initial capacity of 138 holds every entry put below without growing the
   * arrays. Looking up an id that was never put returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(138);

  static {
    // Fills the lookup once, when the class is initialized and before any method can read it. Each
    // resource id should appear only once: a second put with the same key would replace the first
    // and leave one internal number unreachable. The order of the puts does not affect lookups,
    // because the array sorts keys as they are inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_add_developer, LAYOUT_ACTIVITYADDDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_add_location, LAYOUT_ACTIVITYADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_add_property, LAYOUT_ACTIVITYADDPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_favorites, LAYOUT_ACTIVITYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_find_my_agent, LAYOUT_ACTIVITYFINDMYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    // This id, and four more below, come from the pm package's R class. The lookup only needs the
    // integer that field holds to equal the layoutId a caller later passes to getDataBinder; which
    // R class supplied it plays no part after this put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.pm.R.layout.activity_new_add_location, LAYOUT_ACTIVITYNEWADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_open_floor, LAYOUT_ACTIVITYOPENFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_property_details_new, LAYOUT_ACTIVITYPROPERTYDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_role_confirmation, LAYOUT_ACTIVITYROLECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_send_phone, LAYOUT_ACTIVITYSENDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_static_information_page, LAYOUT_ACTIVITYSTATICINFORMATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_webview_fragment, LAYOUT_ACTIVITYWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.add_property_card_view, LAYOUT_ADDPROPERTYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.add_property_feature_group, LAYOUT_ADDPROPERTYFEATUREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.add_property_feature_select_child, LAYOUT_ADDPROPERTYFEATURESELECTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.add_property_feature_text_child, LAYOUT_ADDPROPERTYFEATURETEXTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.add_property_features_activity, LAYOUT_ADDPROPERTYFEATURESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.additional_room_chip, LAYOUT_ADDITIONALROOMCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.alert_button_design, LAYOUT_ALERTBUTTONDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.app_bar_blog, LAYOUT_APPBARBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.base_expandable_bottom_sheet, LAYOUT_BASEEXPANDABLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_account_deletion, LAYOUT_BOTTOMSHEETACCOUNTDELETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_account_deletion_final, LAYOUT_BOTTOMSHEETACCOUNTDELETIONFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_account_deletion_request, LAYOUT_BOTTOMSHEETACCOUNTDELETIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_app_review, LAYOUT_BOTTOMSHEETAPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_app_review_success, LAYOUT_BOTTOMSHEETAPPREVIEWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_enable_master_notifications, LAYOUT_BOTTOMSHEETENABLEMASTERNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_fragment_property_history, LAYOUT_BOTTOMSHEETFRAGMENTPROPERTYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_payment_plan_filter, LAYOUT_BOTTOMSHEETPAYMENTPLANFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.bottom_sheet_property_sort, LAYOUT_BOTTOMSHEETPROPERTYSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.contact_us_address, LAYOUT_CONTACTUSADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.contact_us_address_layout, LAYOUT_CONTACTUSADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.contact_us_form_layout, LAYOUT_CONTACTUSFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.cpml_form_field_phone, LAYOUT_CPMLFORMFIELDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.cpml_form_field_select, LAYOUT_CPMLFORMFIELDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.cpml_form_field_text, LAYOUT_CPMLFORMFIELDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.cpml_form_field_text_area, LAYOUT_CPMLFORMFIELDTEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.dialog_feedback_initiate, LAYOUT_DIALOGFEEDBACKINITIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_ad_management, LAYOUT_FRAGMENTADMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_blog_webview, LAYOUT_FRAGMENTBLOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_campaigns_web_view, LAYOUT_FRAGMENTCAMPAIGNSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_contact_us_phone, LAYOUT_FRAGMENTCONTACTUSPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_email_alerts, LAYOUT_FRAGMENTEMAILALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_favourite_saved_searches, LAYOUT_FRAGMENTFAVOURITESAVEDSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_get_started_page, LAYOUT_FRAGMENTGETSTARTEDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_guides_webview, LAYOUT_FRAGMENTGUIDESWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_lead_buttons, LAYOUT_FRAGMENTLEADBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_manage_alerts, LAYOUT_FRAGMENTMANAGEALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_mortgage_web, LAYOUT_FRAGMENTMORTGAGEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_my_properties, LAYOUT_FRAGMENTMYPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_my_property_action_section, LAYOUT_FRAGMENTMYPROPERTYACTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_news_webview, LAYOUT_FRAGMENTNEWSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_paid_packages_info, LAYOUT_FRAGMENTPAIDPACKAGESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_plotfinder_webview, LAYOUT_FRAGMENTPLOTFINDERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_property_type, LAYOUT_FRAGMENTPROPERTYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_recently_viewed_properties, LAYOUT_FRAGMENTRECENTLYVIEWEDPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.fragment_youtube_webview, LAYOUT_FRAGMENTYOUTUBEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.home_screen_favorites_section, LAYOUT_HOMESCREENFAVORITESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.home_screen_popular_search_section, LAYOUT_HOMESCREENPOPULARSEARCHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.home_screen_saved_search_section, LAYOUT_HOMESCREENSAVEDSEARCHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.horizontal_load_more_progress, LAYOUT_HORIZONTALLOADMOREPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.item_gridview, LAYOUT_ITEMGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.item_view_all, LAYOUT_ITEMVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.layout_check_alert_similar_properties, LAYOUT_LAYOUTCHECKALERTSIMILARPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.layout_error_favourite_saved_searches, LAYOUT_LAYOUTERRORFAVOURITESAVEDSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.layout_home_tabs, LAYOUT_LAYOUTHOMETABS);
    // Resource id from the pm package's R class, mapped to number 77. LayoutKeys maps the matching
    // tag string to the same R field, which keeps the two lookups consistent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.pm.R.layout.layout_item_static_page_check_list, LAYOUT_LAYOUTITEMSTATICPAGECHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.layout_item_static_page_heading, LAYOUT_LAYOUTITEMSTATICPAGEHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.layout_logged_out_user_saved_searches, LAYOUT_LAYOUTLOGGEDOUTUSERSAVEDSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.layout_profile_action_blocks, LAYOUT_LAYOUTPROFILEACTIONBLOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.layout_property_category_item, LAYOUT_LAYOUTPROPERTYCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.layout_search_property_by_id, LAYOUT_LAYOUTSEARCHPROPERTYBYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.listing_icons, LAYOUT_LISTINGICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.manage_alert_list_item, LAYOUT_MANAGEALERTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.nav_header_home, LAYOUT_NAVHEADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.price_check_dialog, LAYOUT_PRICECHECKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.property_details_icons, LAYOUT_PROPERTYDETAILSICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.property_details_section_button_layout, LAYOUT_PROPERTYDETAILSSECTIONBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.quota, LAYOUT_QUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.quota_breakdown_dialog, LAYOUT_QUOTABREAKDOWNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_ad_bed_bath, LAYOUT_ROWADBEDBATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_blog_item, LAYOUT_ROWBLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_browse_shortcut_tile, LAYOUT_ROWBROWSESHORTCUTTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_browse_shortcuts_section, LAYOUT_ROWBROWSESHORTCUTSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_cell_header_myproperties, LAYOUT_ROWCELLHEADERMYPROPERTIES);
    // Another pm-package resource id, for number 96. Its binding is built in
    // internalGetViewDataBinding1, because (96 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.pm.R.layout.row_drafts, LAYOUT_ROWDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_grid_city_selection, LAYOUT_ROWGRIDCITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_grid_features, LAYOUT_ROWGRIDFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_grid_selection_hint, LAYOUT_ROWGRIDSELECTIONHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_highlights_view_all, LAYOUT_ROWHIGHLIGHTSVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_homescreen_blog_section, LAYOUT_ROWHOMESCREENBLOGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_homescreen_last_search, LAYOUT_ROWHOMESCREENLASTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_homescreen_nearby_location, LAYOUT_ROWHOMESCREENNEARBYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_homescreen_popular_search, LAYOUT_ROWHOMESCREENPOPULARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_homescreen_save_search, LAYOUT_ROWHOMESCREENSAVESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_item_range, LAYOUT_ROWITEMRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_latest_news, LAYOUT_ROWLATESTNEWS);
    // pm-package id for number 108. Because (108 - 1) / 50 = 2, its binding comes from
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.pm.R.layout.row_listings, LAYOUT_ROWLISTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_listings2, LAYOUT_ROWLISTINGS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_listings_revision_1, LAYOUT_ROWLISTINGSREVISION1);
    // pm-package id for number 111, also sent to internalGetViewDataBinding2, because (111 - 1) /
    // 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrinia.pm.R.layout.row_location_item, LAYOUT_ROWLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_manage_alert, LAYOUT_ROWMANAGEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_my_properties, LAYOUT_ROWMYPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_nearby_location_item, LAYOUT_ROWNEARBYLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_news_section, LAYOUT_ROWNEWSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_properties_lisitng_section, LAYOUT_ROWPROPERTIESLISITNGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_recent_searches, LAYOUT_ROWRECENTSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_recent_searches_section, LAYOUT_ROWRECENTSEARCHESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_save_search_shimmer_item, LAYOUT_ROWSAVESEARCHSHIMMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_shimmer_browse_properties, LAYOUT_ROWSHIMMERBROWSEPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_shimmer_latest_news, LAYOUT_ROWSHIMMERLATESTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_shimmer_youtube_video, LAYOUT_ROWSHIMMERYOUTUBEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_similar_properties, LAYOUT_ROWSIMILARPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_view_all_latest_news, LAYOUT_ROWVIEWALLLATESTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_youtube_video, LAYOUT_ROWYOUTUBEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.row_zonefactor_item, LAYOUT_ROWZONEFACTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.shimmer_layout_user_package, LAYOUT_SHIMMERLAYOUTUSERPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.simple_spinner_dropdown, LAYOUT_SIMPLESPINNERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.simple_spinner_dropdown_item, LAYOUT_SIMPLESPINNERDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.simple_spinner_item_add_property, LAYOUT_SIMPLESPINNERITEMADDPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.tab_item_favourite_saved_searches, LAYOUT_TABITEMFAVOURITESAVEDSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.tab_item_my_properties, LAYOUT_TABITEMMYPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.toolbar_with_back_button, LAYOUT_TOOLBARWITHBACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.toolbar_with_cross_button, LAYOUT_TOOLBARWITHCROSSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.toolbar_with_title_and_back_button_lower_case, LAYOUT_TOOLBARWITHTITLEANDBACKBUTTONLOWERCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.toolbar_with_title_back_and_share_button, LAYOUT_TOOLBARWITHTITLEBACKANDSHAREBUTTON);
    // Last of the 138 puts, matching the highest constant. A layout added later needs four edits
    // that agree: a constant, a put here, a case in the switch method its number selects, and a
    // LayoutKeys entry with the same tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bayut.bayuteg.R.layout.transactions_detail_layout, LAYOUT_TRANSACTIONSDETAILLAYOUT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. The caller has already made sure the tag is
   * not null, so each case only compares it with one expected string. Each case either returns a
   * new binding made from the given component and root view, or throws. A number outside 1 to 50
   * matches no case and gets null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switching on the dense internal number, rather than on the resource id, lets the case labels
    // be the small constants above. The static lookup is what turns the caller's id into such a
    // number.
    switch(internalId) {
      // Worked path: a layoutId equal to R.layout.activity_add_developer maps to 1, and (1 - 1) /
      // 50 = 0 sends it here. The root view must then carry the tag below, character for
      // character, to get its binding.
      case  LAYOUT_ACTIVITYADDDEVELOPER: {
        // The string literal is the receiver of equals. A tag of any other type, or any other
        // text, simply fails the test instead of throwing from the comparison, and only an exact
        // match selects this binding.
        if ("layout/activity_add_developer_0".equals(tag)) {
          // This binding class is not among the imports, so it is written with its full package
          // name. Like every other case, it receives the component and the tagged root view.
          return new com.ixrotor.main.databinding.SearchFilterBinding(component, view);
        }
        // Reached when the view carries a tag other than the expected one. The message appends the
        // tag, so for a tag that is not a String its toString text is shown. Every case in the
        // three methods follows this pattern: no case falls back to another layout or returns null
        // for a wrong tag, so callers see an unchecked IllegalArgumentException.
        throw new IllegalArgumentException("The tag for activity_add_developer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDLOCATION: {
        if ("layout/activity_add_location_0".equals(tag)) {
          // As in the case above, this class is written with its full package name because it is
          // not imported. The same holds for the bindings built for activity_add_property and
          // activity_open_floor.
          return new com.ixrotor.main.databinding.LocationSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPROPERTY: {
        if ("layout/activity_add_property_0".equals(tag)) {
          return new com.ixrotor.main.databinding.AddPropertyFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_property is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTAINER: {
        if ("layout/activity_container_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITES: {
        if ("layout/activity_favorites_0".equals(tag)) {
          return new ActivityFavoritesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDMYAGENT: {
        if ("layout/activity_find_my_agent_0".equals(tag)) {
          return new ComposeContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_my_agent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWADDLOCATION: {
        if ("layout/activity_new_add_location_0".equals(tag)) {
          // Number 8's resource id came from the pm package's R class, yet the tag check here is
          // the same plain string test as everywhere else. Only the key in the static lookup
          // differs.
          return new FragmentAddLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_add_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENFLOOR: {
        if ("layout/activity_open_floor_0".equals(tag)) {
          return new com.ixrotor.main.databinding.FloorPlansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYDETAILSNEW: {
        if ("layout/activity_property_details_new_0".equals(tag)) {
          return new PropertyDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROLECONFIRMATION: {
        if ("layout/activity_role_confirmation_0".equals(tag)) {
          return new ActivityRoleConfirmationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_role_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDPHONE: {
        if ("layout/activity_send_phone_0".equals(tag)) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATICINFORMATIONPAGE: {
        if ("layout/activity_static_information_page_0".equals(tag)) {
          return new PromotionOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_static_information_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWFRAGMENT: {
        if ("layout/activity_webview_fragment_0".equals(tag)) {
          return new WebViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTUBEPLAYER: {
        if ("layout/activity_youtube_player_0".equals(tag)) {
          return new FrameContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYCARDVIEW: {
        if ("layout/add_property_card_view_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATUREGROUP: {
        if ("layout/add_property_feature_group_0".equals(tag)) {
          return new FeatureGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_feature_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATURESELECTCHILD: {
        if ("layout/add_property_feature_select_child_0".equals(tag)) {
          // Each case pairs one layout with one class. The two child layouts here return different
          // classes, FeatureCheckedChildBindingImpl and FeatureCheckedChildBindingImpl2, so a
          // caller that casts the result to the class of the other case fails with
          // ClassCastException.
          return new FeatureCheckedChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_feature_select_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATURETEXTCHILD: {
        if ("layout/add_property_feature_text_child_0".equals(tag)) {
          return new FeatureCheckedChildBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_feature_text_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPROPERTYFEATURESACTIVITY: {
        if ("layout/add_property_features_activity_0".equals(tag)) {
          return new PropertyFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_property_features_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDITIONALROOMCHIP: {
        if ("layout/additional_room_chip_0".equals(tag)) {
          return new RoomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for additional_room_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTBUTTONDESIGN: {
        if ("layout/alert_button_design_0".equals(tag)) {
          return new AlertIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_button_design is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARBLOG: {
        if ("layout/app_bar_blog_0".equals(tag)) {
          return new WebViewScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_blog is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARHOME: {
        if ("layout/app_bar_home_0".equals(tag)) {
          return new HomeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEEXPANDABLEBOTTOMSHEET: {
        if ("layout/base_expandable_bottom_sheet_0".equals(tag)) {
          return new BottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_expandable_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETACCOUNTDELETION: {
        if ("layout/bottom_sheet_account_deletion_0".equals(tag)) {
          return new DeleteAccountSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_account_deletion is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETACCOUNTDELETIONFINAL: {
        if ("layout/bottom_sheet_account_deletion_final_0".equals(tag)) {
          return new BottomSheetDeletionRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_account_deletion_final is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETACCOUNTDELETIONREQUEST: {
        if ("layout/bottom_sheet_account_deletion_request_0".equals(tag)) {
          return new DeleteAccountBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_account_deletion_request is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETAPPREVIEW: {
        if ("layout/bottom_sheet_app_review_0".equals(tag)) {
          return new RatingBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_app_review is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETAPPREVIEWSUCCESS: {
        if ("layout/bottom_sheet_app_review_success_0".equals(tag)) {
          return new ThankYouDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_app_review_success is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETENABLEMASTERNOTIFICATIONS: {
        if ("layout/bottom_sheet_enable_master_notifications_0".equals(tag)) {
          return new BottomSheetNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_enable_master_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFRAGMENTPROPERTYHISTORY: {
        if ("layout/bottom_sheet_fragment_property_history_0".equals(tag)) {
          return new BottomSheetHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_fragment_property_history is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPAYMENTPLANFILTER: {
        if ("layout/bottom_sheet_payment_plan_filter_0".equals(tag)) {
          return new QuickFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_payment_plan_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPROPERTYSORT: {
        if ("layout/bottom_sheet_property_sort_0".equals(tag)) {
          return new SelectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_property_sort is invalid. Received: " + tag);
      }
      // The contact layouts are spread over five classes: ContactUsAddressBinding2,
      // AddressMapBinding, ContactUsBinding3 here, and ContactUsBinding and ContactUsBinding2
      // further down. A caller must cast to whichever class its own layout's case returns,
      // whatever the class names suggest.
      case  LAYOUT_CONTACTUSADDRESS: {
        if ("layout/contact_us_address_0".equals(tag)) {
          return new ContactUsAddressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_us_address is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTUSADDRESSLAYOUT: {
        if ("layout/contact_us_address_layout_0".equals(tag)) {
          return new AddressMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_us_address_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTUSFORMLAYOUT: {
        if ("layout/contact_us_form_layout_0".equals(tag)) {
          return new ContactUsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_us_form_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTHOME: {
        if ("layout/content_home_0".equals(tag)) {
          return new HomeContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
      }
      case  LAYOUT_CPMLFORMFIELDPHONE: {
        if ("layout/cpml_form_field_phone_0".equals(tag)) {
          return new PhoneFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cpml_form_field_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_CPMLFORMFIELDSELECT: {
        if ("layout/cpml_form_field_select_0".equals(tag)) {
          return new FormFieldSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpml_form_field_select is invalid. Received: " + tag);
      }
      case  LAYOUT_CPMLFORMFIELDTEXT: {
        if ("layout/cpml_form_field_text_0".equals(tag)) {
          return new FormFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cpml_form_field_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CPMLFORMFIELDTEXTAREA: {
        if ("layout/cpml_form_field_text_area_0".equals(tag)) {
          return new FormFieldInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cpml_form_field_text_area is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACKINITIATE: {
        if ("layout/dialog_feedback_initiate_0".equals(tag)) {
          return new RateAppDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_initiate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new WhoWeAreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMANAGEMENT: {
        if ("layout/fragment_ad_management_0".equals(tag)) {
          return new AdManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ad_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOGWEBVIEW: {
        if ("layout/fragment_blog_webview_0".equals(tag)) {
          // Several web view layouts span this method and the next, each with its own class:
          // WebViewBindingImpl here and WebViewActivityBinding for campaigns, then
          // WebViewActivityBindingImpl, WebViewBinding and WebViewBinding2 in the second method.
          // Casting a result to the class of a neighbouring case fails at run time.
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMPAIGNSWEBVIEW: {
        if ("layout/fragment_campaigns_web_view_0".equals(tag)) {
          return new WebViewActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaigns_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new ContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUSPHONE: {
        if ("layout/fragment_contact_us_phone_0".equals(tag)) {
          return new ContactUsBinding2(component, view);
        }
        // Number 50, the last case handled in this method.
        throw new IllegalArgumentException("The tag for fragment_contact_us_phone is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above, that is, a number outside 1 to
    // 50. getDataBinder sends only numbers 1 to 50 here, so in normal use every call ends at a
    // return or a throw inside a case.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100 on the same terms as
   * internalGetViewDataBinding0. The tag is already known to be non-null, a wrong tag throws
   * IllegalArgumentException, and a number outside this block falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: R.layout.fragment_email_alerts maps to 51, and (51 - 1) / 50 = 1 routes it to
      // this method. A view tagged with the string below then gets its binding.
      case  LAYOUT_FRAGMENTEMAILALERTS: {
        if ("layout/fragment_email_alerts_0".equals(tag)) {
          return new EmailAlertsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_alerts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITESAVEDSEARCHES: {
        if ("layout/fragment_favourite_saved_searches_0".equals(tag)) {
          return new ToolbarTabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_saved_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETSTARTEDPAGE: {
        if ("layout/fragment_get_started_page_0".equals(tag)) {
          return new GetStartedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_started_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDESWEBVIEW: {
        if ("layout/fragment_guides_webview_0".equals(tag)) {
          return new WebViewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guides_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEADBUTTONS: {
        if ("layout/fragment_lead_buttons_0".equals(tag)) {
          return new LeadButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lead_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEALERTS: {
        if ("layout/fragment_manage_alerts_0".equals(tag)) {
          return new ErrorLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_alerts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORTGAGEWEB: {
        if ("layout/fragment_mortgage_web_0".equals(tag)) {
          return new WebViewErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mortgage_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROPERTIES: {
        if ("layout/fragment_my_properties_0".equals(tag)) {
          return new MyPropertiesShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROPERTYACTIONSECTION: {
        if ("layout/fragment_my_property_action_section_0".equals(tag)) {
          return new PropertyActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_property_action_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSWEBVIEW: {
        if ("layout/fragment_news_webview_0".equals(tag)) {
          return new ShareWebViewActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAIDPACKAGESINFO: {
        if ("layout/fragment_paid_packages_info_0".equals(tag)) {
          return new CallbackOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paid_packages_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLOTFINDERWEBVIEW: {
        if ("layout/fragment_plotfinder_webview_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plotfinder_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYTYPE: {
        if ("layout/fragment_property_type_0".equals(tag)) {
          return new PropertyCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTLYVIEWEDPROPERTIES: {
        if ("layout/fragment_recently_viewed_properties_0".equals(tag)) {
          return new RecyclerViewedPropertiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_viewed_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOUTUBEWEBVIEW: {
        if ("layout/fragment_youtube_webview_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youtube_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESCREENFAVORITESSECTION: {
        if ("layout/home_screen_favorites_section_0".equals(tag)) {
          return new FavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_screen_favorites_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESCREENPOPULARSEARCHSECTION: {
        if ("layout/home_screen_popular_search_section_0".equals(tag)) {
          return new PurposeTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_screen_popular_search_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESCREENSAVEDSEARCHSECTION: {
        if ("layout/home_screen_saved_search_section_0".equals(tag)) {
          return new SavedSearchesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_screen_saved_search_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALLOADMOREPROGRESS: {
        if ("layout/horizontal_load_more_progress_0".equals(tag)) {
          return new ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_load_more_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDVIEW: {
        if ("layout/item_gridview_0".equals(tag)) {
          return new SearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gridview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWALL: {
        if ("layout/item_view_all_0".equals(tag)) {
          return new InterviewsViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKALERTSIMILARPROPERTIES: {
        if ("layout/layout_check_alert_similar_properties_0".equals(tag)) {
          return new AutoAlertCheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_alert_similar_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERRORFAVOURITESAVEDSEARCHES: {
        if ("layout/layout_error_favourite_saved_searches_0".equals(tag)) {
          return new SearchResultErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_favourite_saved_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETABS: {
        if ("layout/layout_home_tabs_0".equals(tag)) {
          return new TabItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSTATICPAGECHECKLIST: {
        if ("layout/layout_item_static_page_check_list_0".equals(tag)) {
          // Internal number 77, whose resource id came from the pm package's R class. The expected
          // tag does not show this and has the same layout/name_0 form as every other.
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_static_page_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSTATICPAGEHEADING: {
        if ("layout/layout_item_static_page_heading_0".equals(tag)) {
          return new LayoutItemStaticPageHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_static_page_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGGEDOUTUSERSAVEDSEARCHES: {
        if ("layout/layout_logged_out_user_saved_searches_0".equals(tag)) {
          return new SignUpOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_logged_out_user_saved_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEACTIONBLOCKS: {
        if ("layout/layout_profile_action_blocks_0".equals(tag)) {
          return new ProfileMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_action_blocks is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROPERTYCATEGORYITEM: {
        if ("layout/layout_property_category_item_0".equals(tag)) {
          return new PropertyCategoryGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_property_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHPROPERTYBYID: {
        if ("layout/layout_search_property_by_id_0".equals(tag)) {
          return new SearchByIdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_property_by_id is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGICONS: {
        if ("layout/listing_icons_0".equals(tag)) {
          return new PropertyMediaCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_icons is invalid. Received: " + tag);
      }
      case  LAYOUT_MANAGEALERTLISTITEM: {
        if ("layout/manage_alert_list_item_0".equals(tag)) {
          return new ManageAlertFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_alert_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERHOME: {
        if ("layout/nav_header_home_0".equals(tag)) {
          return new UserLoginNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICECHECKDIALOG: {
        if ("layout/price_check_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for price_check_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYDETAILSICONS: {
        if ("layout/property_details_icons_0".equals(tag)) {
          return new ImageVideoCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for property_details_icons is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYDETAILSSECTIONBUTTONLAYOUT: {
        if ("layout/property_details_section_button_layout_0".equals(tag)) {
          return new IconRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for property_details_section_button_layout is invalid. Received: " + tag);
      }
      // Number 89, used in the worked example at the quota entry of LayoutKeys: (89 - 1) / 50 = 1
      // brings it to this method.
      case  LAYOUT_QUOTA: {
        if ("layout/quota_0".equals(tag)) {
          return new QuotaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for quota is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTABREAKDOWNDIALOG: {
        if ("layout/quota_breakdown_dialog_0".equals(tag)) {
          return new QuotaBreakdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for quota_breakdown_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADBEDBATH: {
        if ("layout/row_ad_bed_bath_0".equals(tag)) {
          return new RowAdBedBathBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ad_bed_bath is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBLOGITEM: {
        if ("layout/row_blog_item_0".equals(tag)) {
          return new BlogCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_blog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBROWSESHORTCUTTILE: {
        if ("layout/row_browse_shortcut_tile_0".equals(tag)) {
          return new TilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_browse_shortcut_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBROWSESHORTCUTSSECTION: {
        if ("layout/row_browse_shortcuts_section_0".equals(tag)) {
          return new BrowsePropertiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_browse_shortcuts_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCELLHEADERMYPROPERTIES: {
        if ("layout/row_cell_header_myproperties_0".equals(tag)) {
          return new SimpleLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cell_header_myproperties is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDRAFTS: {
        if ("layout/row_drafts_0".equals(tag)) {
          // Number 96, another pm-package layout, built here because (96 - 1) / 50 = 1.
          return new DraftListingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_drafts is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGRIDCITYSELECTION: {
        if ("layout/row_grid_city_selection_0".equals(tag)) {
          return new AdInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_city_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGRIDFEATURES: {
        if ("layout/row_grid_features_0".equals(tag)) {
          return new FeatureRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_features is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGRIDSELECTIONHINT: {
        if ("layout/row_grid_selection_hint_0".equals(tag)) {
          return new AdInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_grid_selection_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHIGHLIGHTSVIEWALL: {
        if ("layout/row_highlights_view_all_0".equals(tag)) {
          return new ViewAllBinding2(component, view);
        }
        // Number 100, the last case of this block; numbers from 101 on belong to
        // internalGetViewDataBinding2.
        throw new IllegalArgumentException("The tag for row_highlights_view_all is invalid. Received: " + tag);
      }
    }
    // As in the first method, only a number outside 51 to 100 reaches this line, and
    // getDataBinder's routing never sends one here.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 138, the last block, which is only partly filled.
   * It uses the same tag rule as the two methods above and returns null only for a number it has
   * no case for.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: R.layout.row_homescreen_blog_section maps to 101, and (101 - 1) / 50 = 2
      // picks this method.
      case  LAYOUT_ROWHOMESCREENBLOGSECTION: {
        if ("layout/row_homescreen_blog_section_0".equals(tag)) {
          return new BlogSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homescreen_blog_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMESCREENLASTSEARCH: {
        if ("layout/row_homescreen_last_search_0".equals(tag)) {
          return new RowHomescreenLastSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homescreen_last_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMESCREENNEARBYLOCATION: {
        if ("layout/row_homescreen_nearby_location_0".equals(tag)) {
          return new NearbyLocationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homescreen_nearby_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMESCREENPOPULARSEARCH: {
        if ("layout/row_homescreen_popular_search_0".equals(tag)) {
          return new RowHomescreenPopularSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homescreen_popular_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMESCREENSAVESEARCH: {
        if ("layout/row_homescreen_save_search_0".equals(tag)) {
          return new SavedSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_homescreen_save_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMRANGE: {
        if ("layout/row_item_range_0".equals(tag)) {
          return new RangesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_range is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLATESTNEWS: {
        if ("layout/row_latest_news_0".equals(tag)) {
          return new LatestNewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_latest_news is invalid. Received: " + tag);
      }
      // Three listing row layouts come next, each with its own class: PropertyListItemBinding
      // here, then ListingCardBinding and ListingCardBinding2. Each class goes with its own tag
      // and is never chosen by a neighbouring case.
      case  LAYOUT_ROWLISTINGS: {
        if ("layout/row_listings_0".equals(tag)) {
          return new PropertyListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_listings is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLISTINGS2: {
        if ("layout/row_listings2_0".equals(tag)) {
          return new ListingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_listings2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLISTINGSREVISION1: {
        if ("layout/row_listings_revision_1_0".equals(tag)) {
          return new ListingCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_listings_revision_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLOCATIONITEM: {
        if ("layout/row_location_item_0".equals(tag)) {
          // Number 111, the other pm-package layout in this block; its case is ordered by layout
          // name among the main package's layouts.
          return new LocationCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_location_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMANAGEALERT: {
        if ("layout/row_manage_alert_0".equals(tag)) {
          return new AlertDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_manage_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMYPROPERTIES: {
        if ("layout/row_my_properties_0".equals(tag)) {
          return new PropertyCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEARBYLOCATIONITEM: {
        if ("layout/row_nearby_location_item_0".equals(tag)) {
          return new NearbyLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_nearby_location_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSSECTION: {
        if ("layout/row_news_section_0".equals(tag)) {
          return new RowNewsSectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPROPERTIESLISITNGSECTION: {
        if ("layout/row_properties_lisitng_section_0".equals(tag)) {
          return new PropertiesListingSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_properties_lisitng_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECENTSEARCHES: {
        if ("layout/row_recent_searches_0".equals(tag)) {
          return new RowRecentSearchesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recent_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECENTSEARCHESSECTION: {
        if ("layout/row_recent_searches_section_0".equals(tag)) {
          return new RecentSearchesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recent_searches_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSAVESEARCHSHIMMERITEM: {
        if ("layout/row_save_search_shimmer_item_0".equals(tag)) {
          return new TimelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_save_search_shimmer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHIMMERBROWSEPROPERTIES: {
        if ("layout/row_shimmer_browse_properties_0".equals(tag)) {
          return new CardHighlightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_shimmer_browse_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHIMMERLATESTNEWS: {
        if ("layout/row_shimmer_latest_news_0".equals(tag)) {
          return new NewImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_shimmer_latest_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHIMMERYOUTUBEVIDEO: {
        if ("layout/row_shimmer_youtube_video_0".equals(tag)) {
          return new ThumbViewCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_shimmer_youtube_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSIMILARPROPERTIES: {
        if ("layout/row_similar_properties_0".equals(tag)) {
          return new ListingDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_similar_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIEWALLLATESTNEWS: {
        if ("layout/row_view_all_latest_news_0".equals(tag)) {
          return new ViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_view_all_latest_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWYOUTUBEVIDEO: {
        if ("layout/row_youtube_video_0".equals(tag)) {
          return new YoutubeVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_youtube_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWZONEFACTORITEM: {
        if ("layout/row_zonefactor_item_0".equals(tag)) {
          return new QuotaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_zonefactor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIMMERLAYOUTUSERPACKAGE: {
        if ("layout/shimmer_layout_user_package_0".equals(tag)) {
          return new UserPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_layout_user_package is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLESPINNERDROPDOWN: {
        if ("layout/simple_spinner_dropdown_0".equals(tag)) {
          return new SimpleSpinnerDropdownBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_spinner_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLESPINNERDROPDOWNITEM: {
        if ("layout/simple_spinner_dropdown_item_0".equals(tag)) {
          return new RtlCheckedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_spinner_dropdown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLESPINNERITEMADDPROPERTY: {
        if ("layout/simple_spinner_item_add_property_0".equals(tag)) {
          return new SimpleSpinnerItemAddPropertyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_spinner_item_add_property is invalid. Received: " + tag);
      }
      // The two tab-item layouts return TabTitleBinding and TabTitleBinding2 respectively; which
      // one a caller receives depends only on the layout id it passed in.
      case  LAYOUT_TABITEMFAVOURITESAVEDSEARCHES: {
        if ("layout/tab_item_favourite_saved_searches_0".equals(tag)) {
          return new TabTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item_favourite_saved_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_TABITEMMYPROPERTIES: {
        if ("layout/tab_item_my_properties_0".equals(tag)) {
          return new TabTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item_my_properties is invalid. Received: " + tag);
      }
      // Five toolbar layouts follow, each returning its own class: ToolbarBinding,
      // BackToolbarBinding, ToolbarWithCrossButtonBinding2, ToolbarBinding2 and ToolbarBinding3.
      // Adding a toolbar layout means a new case with its own tag, not reusing one of these.
      case  LAYOUT_TOOLBARLAYOUT: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARWITHBACKBUTTON: {
        if ("layout/toolbar_with_back_button_0".equals(tag)) {
          return new BackToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_back_button is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARWITHCROSSBUTTON: {
        if ("layout/toolbar_with_cross_button_0".equals(tag)) {
          return new ToolbarWithCrossButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_cross_button is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARWITHTITLEANDBACKBUTTONLOWERCASE: {
        if ("layout/toolbar_with_title_and_back_button_lower_case_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_title_and_back_button_lower_case is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARWITHTITLEBACKANDSHAREBUTTON: {
        if ("layout/toolbar_with_title_back_and_share_button_0".equals(tag)) {
          return new ToolbarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_title_back_and_share_button is invalid. Received: " + tag);
      }
      // Number 138, the highest internal number, so this is the last case any routing reaches;
      // (138 - 1) / 50 = 2 confirms it belongs here.
      case  LAYOUT_TRANSACTIONSDETAILLAYOUT: {
        if ("layout/transactions_detail_layout_0".equals(tag)) {
          return new ClaimTransactionSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transactions_detail_layout is invalid. Received: " + tag);
      }
    }
    // Only numbers outside 101 to 138 end here. getDataBinder would also route 139 to 150 to this
    // method, so a layout given such a number without a matching case would make getDataBinder
    // return null instead of throwing.
    return null;
  }

  /**
   * Returns the other mappers this one depends on, as a new list of new instances on every call.
   * The data binding runtime combines them with this mapper, so layouts and variable ids this
   * class does not register can be resolved by one of them. The list keeps the order of the add
   * calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The library's base adapters mapper is added first, ahead of every package-specific mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the common package, added second, before the remaining packages' mappers.
    result.add(new com.common.common.DataBinderMapperImpl());
    // pm comes before browselisting: both register row_listing_shimmer, and only pm's layouts
    // include it (as pm's RowListingShimmerBinding), so pm's binding has to win the lookup.
    result.add(new com.talrinia.pm.DataBinderMapperImpl());
    // Added right after pm, for the reason given in the comment above. Each of the mappers from
    // here to the end is added once; their relative order matters when two of them register the
    // same layout.
    result.add(new com.talrinia.browselisting.DataBinderMapperImpl());
    result.add(new com.talrinia.locations.DataBinderMapperImpl());
    result.add(new com.talrinia.login.DataBinderMapperImpl());
    result.add(new com.talrinia.networking.DataBinderMapperImpl());
    result.add(new com.talrinia.purchases.DataBinderMapperImpl());
    result.add(new com.talrinia.recommenderovation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through BrIdKeys. Ids 0 to 271 each have a name: for
   * example, 268 gives "viewModel" and 0 gives "_all". Any other id returns null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is made here: a negative or too large id is just a missing key and yields
    // null.
    return BrIdKeys.sKeys.get(localId);
  }

  /**
   * Main lookup from a layout resource id to a new binding for an inflated root view. It returns
   * null when the layout is not registered here. It throws when the layout is registered but the
   * root view's tag is absent or wrong. So null means the layout is not handled by this mapper,
   * not that the view is bad.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the sparse resource id into a dense internal number; an id never put in the lookup
    // comes back as 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value above 0 is a registered layout, since the constants run from 1 to 138.
    // Unregistered ids skip straight to the final return null.
    if (internalId > 0) {
      // The tag is read only after the layout is known to be registered, so views of other layouts
      // are never inspected.
      Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot match any expected string. It fails
      // here with a RuntimeException before any switch method runs. So the switch methods only
      // ever see a non-null tag, and they report mismatches as IllegalArgumentException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 to keep each lookup method small
      switch((internalId - 1) / 50) {
        // Numbers 1 to 50: for example, internalId 37 gives (37 - 1) / 50 = 0.
        case 0: {
          // The internal number and tag are passed on unchanged; each switch method matches on the
          // same number that selected it here.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Numbers 51 to 100: internalId 84 gives (84 - 1) / 50 = 1, since 83 / 50 rounds down to
        // 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Numbers 101 to 138: internalId 138 gives (138 - 1) / 50 = 2. A quotient of 3 or more has
        // no case, and the call would fall out of the switch to return null.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Returned for unregistered layouts. It would also be reached if a registered number gave a
    // quotient other than 0, 1 or 2, which no number up to 150 does.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string, such as layout/quota_0, to the layout resource id
   * it is registered with. A null tag and an unknown tag both return 0. Since Android resource ids
   * are never 0, passing that 0 on to getDataBinder finds no internal number and yields null.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Exact string match: a tag differing only in its prefix or trailing number, for example
    // layout/quota_1, is not a key and gives 0.
    Integer tmpVal = LayoutKeys.sKeys.get(tag);
    // The conditional guards the unboxing: returning tmpVal directly when it is null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form of getDataBinder, taking several root views for one layout. Every path that does
   * not throw returns null, so this form builds no binding for any layout registered here. Its
   * checks only decide between returning null and throwing for an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, so the index below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(view == null || view.length == 0) {
      return null;
    }
    // Layouts missing from the lookup give 0 and return null, as in the single-view form.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; the other views in the array are never read.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even a registered layout with a tagged first view ends here with null, so bindings for these
    // layouts come only from the single-view getDataBinder.
    return null;
  }

  /**
   * Table behind convertBrIdToString. Nothing else reads it, so the JVM initializes this nested
   * class, and fills the table, on the first call of that method.
   */
  private static class BrIdKeys {
    /**
     * 272 slots for ids 0 to 271. The ids have no gaps, so the size equals the highest id plus 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(272);

    static {
      // Id 0, "_all", is the data binding library's name for all properties of an observable at
      // once. Every id from 1 up names one binding variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionBackground");
      sKeys.put(2, "actionText");
      sKeys.put(3, "actionTxtColor");
      sKeys.put(4, "adInfo");
      sKeys.put(5, "adLatitude");
      sKeys.put(6, "adLongitude");
      sKeys.put(7, "alertDetail");
      sKeys.put(8, "amenities");
      sKeys.put(9, "amenity");
      sKeys.put(10, "apiStatus");
      sKeys.put(11, "appManager");
      sKeys.put(12, "applyForLoanModel");
      sKeys.put(13, "area");
      sKeys.put(14, "areaMax");
      sKeys.put(15, "areaMin");
      sKeys.put(16, "areaUnit");
      sKeys.put(17, "areaUnitTitle");
      sKeys.put(18, "areaUtils");
      sKeys.put(19, "baths");
      sKeys.put(20, "bgcolor");
      sKeys.put(21, "bottomSheetModel");
      sKeys.put(22, "btnText");
      sKeys.put(23, "buttonTag");
      sKeys.put(24, "buttonTitle");
      sKeys.put(25, "callButtonClickListener");
      sKeys.put(26, "callbackListener");
      sKeys.put(27, "category");
      sKeys.put(28, "cell");
      sKeys.put(29, "checked");
      sKeys.put(30, "city");
      sKeys.put(31, "cityErrorString");
      sKeys.put(32, "communicationModel");
      sKeys.put(33, "commuteClickListener");
      sKeys.put(34, "commuteLocationInfo");
      sKeys.put(35, "confirmPassword");
      sKeys.put(36, "confirmPasswordErrorString");
      sKeys.put(37, "context");
      sKeys.put(38, "convertedArea");
      sKeys.put(39, "count");
      sKeys.put(40, "creditAvailable");
      sKeys.put(41, "creditResponseModel");
      sKeys.put(42, "creditType");
      sKeys.put(43, "creditTypeBackground");
      sKeys.put(44, "creditsAvailable");
      sKeys.put(45, "creditsConsume");
      sKeys.put(46, "currencyUnit");
      sKeys.put(47, "currencyUnitTitle");
      sKeys.put(48, "currencyUtils");
      sKeys.put(49, "currentPosition");
      sKeys.put(50, "dailyRentalsPurposeEnabled");
      sKeys.put(51, "defaultAreaUnit");
      sKeys.put(52, "deposit");
      sKeys.put(53, "desc");
      sKeys.put(54, "description");
      sKeys.put(55, "detail");
      sKeys.put(56, "detailAvailable");
      sKeys.put(57, "disableEditing");
      sKeys.put(58, "downPaymentPercentage");
      sKeys.put(59, "downPaymentSeekbarValue");
      sKeys.put(60, "downpayment");
      sKeys.put(61, "drawableInt");
      sKeys.put(62, "elevation");
      sKeys.put(63, "email");
      sKeys.put(64, "emailAlert");
      sKeys.put(65, "emailErrorString");
      sKeys.put(66, "errorEmail");
      sKeys.put(67, "errorResponse");
      sKeys.put(68, "errorString");
      sKeys.put(69, "errorViewVisibility");
      sKeys.put(70, "fNameErrorString");
      sKeys.put(71, "favourite");
      sKeys.put(72, "feature");
      sKeys.put(73, "featureValue");
      sKeys.put(74, "featuresCount");
      sKeys.put(75, "featuresList");
      sKeys.put(76, "fieldType");
      sKeys.put(77, "firstName");
      sKeys.put(78, "firstNameErrorString");
      sKeys.put(79, "floorPlan");
      sKeys.put(80, "floorPlans");
      sKeys.put(81, "focused");
      sKeys.put(82, "formFieldSchema");
      sKeys.put(83, "getStartedData");
      sKeys.put(84, "heading");
      sKeys.put(85, "icon");
      sKeys.put(86, "illustrationIcon");
      sKeys.put(87, "imagesCount");
      sKeys.put(88, "inDraft");
      sKeys.put(89, "infoText");
      sKeys.put(90, "interestRate");
      sKeys.put(91, "interestRateMaxValue");
      sKeys.put(92, "interestRateSeekBarValue");
      sKeys.put(93, "interestRateStr");
      sKeys.put(94, "introMessage");
      sKeys.put(95, "isAllowed");
      sKeys.put(96, "isChecked");
      sKeys.put(97, "isError");
      sKeys.put(98, "isFavourite");
      sKeys.put(99, "isFeedbackCompleted");
      sKeys.put(100, "isLoggedIn");
      sKeys.put(101, "isPressed");
      sKeys.put(102, "isPrimaryLocaleEnabled");
      sKeys.put(103, "isRTL");
      sKeys.put(104, "isRecommenderEnabled");
      sKeys.put(105, "isSearchSaved");
      sKeys.put(106, "isShowCloseButton");
      sKeys.put(107, "isShowNegativeButton");
      sKeys.put(108, "isSimilarPropertiesAvailable");
      sKeys.put(109, "isSingleSelection");
      sKeys.put(110, "isUserLoggedIn");
      sKeys.put(111, "isVerified");
      sKeys.put(112, "isWhatsAppEnabled");
      sKeys.put(113, "isZoneFactorApplied");
      sKeys.put(114, "issueErrorString");
      sKeys.put(115, "itemModel");
      sKeys.put(116, "itemTitle");
      sKeys.put(117, "keyValueModel");
      sKeys.put(118, "lNameErrorString");
      sKeys.put(119, "language");
      sKeys.put(120, "languageEnum");
      sKeys.put(121, "lastNameErrorString");
      sKeys.put(122, "lastSearch");
      sKeys.put(123, "leadButtonListener");
      sKeys.put(124, "loanPeroid");
      sKeys.put(125, "loanPeroidSeekBarValue");
      sKeys.put(126, "location");
      sKeys.put(127, "locationDistance");
      sKeys.put(128, "locationErrorString");
      sKeys.put(129, "locationInfo");
      sKeys.put(130, "locationList");
      sKeys.put(131, "locationName");
      sKeys.put(132, "locationSlug");
      sKeys.put(133, "locationTextLang1");
      sKeys.put(134, "locationTextLang2");
      sKeys.put(135, "locationTitle");
      sKeys.put(136, "maxHint");
      sKeys.put(137, "maxValue");
      sKeys.put(138, "menuVisibility");
      sKeys.put(139, "message");
      sKeys.put(140, "messageErrorString");
      sKeys.put(141, "messageTxt");
      sKeys.put(142, "minHint");
      sKeys.put(143, "minValue");
      sKeys.put(144, "mobile");
      sKeys.put(145, "mobileErrorString");
      sKeys.put(146, "model");
      sKeys.put(147, "monthlyInstallment");
      sKeys.put(148, "mortgageModel");
      sKeys.put(149, "name");
      sKeys.put(150, "nameErrorString");
      sKeys.put(151, "nearbyImage");
      sKeys.put(152, "nearbyInfo");
      sKeys.put(153, "needAnAccountString");
      sKeys.put(154, "negativeButtonTitle");
      sKeys.put(155, "neighbourhoodList");
      sKeys.put(156, "newsInfoModel");
      sKeys.put(157, "numResult");
      sKeys.put(158, "offPlanPurposeEnabled");
      sKeys.put(159, "option");
      sKeys.put(160, "parentId");
      sKeys.put(161, "password");
      sKeys.put(162, "passwordErrorString");
      sKeys.put(163, "payableOverYears");
      sKeys.put(164, "paymentBreakDownInterest");
      sKeys.put(165, "paymentBreakDownMax");
      sKeys.put(166, "paymentBreakDownPrinciple");
      sKeys.put(167, "paymentBreakDownValue");
      sKeys.put(168, "paymentOverYears");
      sKeys.put(169, "percentageValue");
      sKeys.put(170, "percentageYear");
      sKeys.put(171, "performance");
      sKeys.put(172, "permitNumber");
      sKeys.put(173, "phone");
      sKeys.put(174, "phoneErrorString");
      sKeys.put(175, "phoneNumber");
      sKeys.put(176, "phoneNumberErrorString");
      sKeys.put(177, "placeType");
      sKeys.put(178, "planLocation");
      sKeys.put(179, "popularAreaRangeItem");
      sKeys.put(180, "popularSearchModel");
      sKeys.put(181, "position");
      sKeys.put(182, "positiveButtonTitle");
      sKeys.put(183, "preferenceHandler");
      sKeys.put(184, "price");
      sKeys.put(185, "priceCheckModel");
      sKeys.put(186, "priceMax");
      sKeys.put(187, "priceMin");
      sKeys.put(188, "priceSeekBarValue");
      sKeys.put(189, "priceUnit");
      sKeys.put(190, "product");
      sKeys.put(191, "productDesc");
      sKeys.put(192, "productType");
      sKeys.put(193, "productTypeIcon");
      sKeys.put(194, "propType");
      sKeys.put(195, "propTypeErrorString");
      sKeys.put(196, "propertyInfo");
      sKeys.put(197, "propertyInfoModel");
      sKeys.put(198, "propertyPackage");
      sKeys.put(199, "propertySearchQueryModel");
      sKeys.put(200, "propertyStats");
      sKeys.put(201, "propertyStatusUpdateCount");
      sKeys.put(202, "propertyVisibility");
      sKeys.put(203, "purpose");
      sKeys.put(204, "purposeErrorString");
      sKeys.put(205, "purposeId");
      sKeys.put(206, "quickFilter");
      sKeys.put(207, "quickFilterModel");
      sKeys.put(208, "quotaAvailable");
      sKeys.put(209, "quotaInfo");
      sKeys.put(210, "quotaItem");
      sKeys.put(211, "quotaStr");
      sKeys.put(212, "quotaTitle");
      sKeys.put(213, "quotaTotal");
      sKeys.put(214, "quotaUsed");
      sKeys.put(215, "rangesDialog");
      sKeys.put(216, "rank");
      sKeys.put(217, "ratingValue");
      sKeys.put(218, "recentSearchesHelper");
      sKeys.put(219, "reportPropertyOption");
      sKeys.put(220, "retryListener");
      sKeys.put(221, "role");
      sKeys.put(222, "roleErrorString");
      sKeys.put(223, "roleId");
      sKeys.put(224, "roleTitle");
      sKeys.put(225, "saveSearchInfo");
      sKeys.put(226, "searchItem");
      sKeys.put(227, "searchName");
      sKeys.put(228, "selectedAreaUnit");
      sKeys.put(229, "selectedCity");
      sKeys.put(230, "selectedCurrencyUnit");
      sKeys.put(231, "selectedLanguage");
      sKeys.put(232, "selectedPosition");
      sKeys.put(233, "selectedRoleId");
      sKeys.put(234, "sendReportAdsFragment");
      sKeys.put(235, "shareBtnVisibility");
      sKeys.put(236, "shouldShowSearchByIdOnCurrentFragment");
      sKeys.put(237, "show3dLive");
      sKeys.put(238, "showNewTag");
      sKeys.put(239, "spinAdapter");
      sKeys.put(240, "spinAdapterArea");
      sKeys.put(241, "spinAdapterCurrency");
      sKeys.put(242, "spinAdapterLanguage");
      sKeys.put(243, "spinAdapterReport");
      sKeys.put(244, "surName");
      sKeys.put(245, "surNameErrorString");
      sKeys.put(246, "tabIcon");
      sKeys.put(247, "tabText");
      sKeys.put(248, "tabTitle");
      sKeys.put(249, "test");
      sKeys.put(250, "text");
      sKeys.put(251, "title");
      sKeys.put(252, "titleText");
      sKeys.put(253, "titlebs");
      sKeys.put(254, "toShowHamburgerMenu");
      sKeys.put(255, "toolbarTitle");
      sKeys.put(256, "trucheckEnabled");
      sKeys.put(257, "txtColor");
      sKeys.put(258, "typeId");
      sKeys.put(259, "typeParentId");
      sKeys.put(260, "userDataInfo");
      sKeys.put(261, "userName");
      sKeys.put(262, "userProfile");
      sKeys.put(263, "userRoleAdapter");
      sKeys.put(264, "value");
      sKeys.put(265, "valueData");
      sKeys.put(266, "videoItem");
      sKeys.put(267, "videoUrl");
      // Id 268, the one in the convertBrIdToString example: a call with 268 returns this string.
      sKeys.put(268, "viewModel");
      sKeys.put(269, "visibility");
      sKeys.put(270, "vm");
      // Highest id, 271; convertBrIdToString with 272 or more returns null.
      sKeys.put(271, "zoneFactorModel");
    }
  }

  /**
   * Table behind getLayoutId, loaded on first use of that method, like BrIdKeys. Keys are the
   * exact tag strings the switch methods compare against. Values are the same R.layout ids used as
   * keys in INTERNAL_LAYOUT_ID_LOOKUP. So a tag makes a round trip: getLayoutId(tag) yields an id
   * that getDataBinder maps back to the case expecting that very tag.
   */
  private static class LayoutKeys {
    /**
     * With an initial capacity of 138, HashMap sizes its table to 256 buckets with a resize
     * threshold of 0.75 × 256 = 192, so the 138 entries below load without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);

    static {
      // Each key has the form layout/name_0, the same text the matching switch case tests.
      // Changing one without the other breaks the round trip between getLayoutId and
      // getDataBinder.
      sKeys.put("layout/activity_add_developer_0", com.bayut.bayuteg.R.layout.activity_add_developer);
      sKeys.put("layout/activity_add_location_0", com.bayut.bayuteg.R.layout.activity_add_location);
      sKeys.put("layout/activity_add_property_0", com.bayut.bayuteg.R.layout.activity_add_property);
      sKeys.put("layout/activity_container_0", com.bayut.bayuteg.R.layout.activity_container);
      sKeys.put("layout/activity_favorites_0", com.bayut.bayuteg.R.layout.activity_favorites);
      sKeys.put("layout/activity_find_my_agent_0", com.bayut.bayuteg.R.layout.activity_find_my_agent);
      sKeys.put("layout/activity_home_0", com.bayut.bayuteg.R.layout.activity_home);
      // pm-package id, matching the put for number 8 in the static lookup.
      sKeys.put("layout/activity_new_add_location_0", com.talrinia.pm.R.layout.activity_new_add_location);
      sKeys.put("layout/activity_open_floor_0", com.bayut.bayuteg.R.layout.activity_open_floor);
      sKeys.put("layout/activity_property_details_new_0", com.bayut.bayuteg.R.layout.activity_property_details_new);
      sKeys.put("layout/activity_role_confirmation_0", com.bayut.bayuteg.R.layout.activity_role_confirmation);
      sKeys.put("layout/activity_send_phone_0", com.bayut.bayuteg.R.layout.activity_send_phone);
      sKeys.put("layout/activity_splash_0", com.bayut.bayuteg.R.layout.activity_splash);
      sKeys.put("layout/activity_static_information_page_0", com.bayut.bayuteg.R.layout.activity_static_information_page);
      sKeys.put("layout/activity_webview_fragment_0", com.bayut.bayuteg.R.layout.activity_webview_fragment);
      sKeys.put("layout/activity_youtube_player_0", com.bayut.bayuteg.R.layout.activity_youtube_player);
      sKeys.put("layout/add_property_card_view_0", com.bayut.bayuteg.R.layout.add_property_card_view);
      sKeys.put("layout/add_property_feature_group_0", com.bayut.bayuteg.R.layout.add_property_feature_group);
      sKeys.put("layout/add_property_feature_select_child_0", com.bayut.bayuteg.R.layout.add_property_feature_select_child);
      sKeys.put("layout/add_property_feature_text_child_0", com.bayut.bayuteg.R.layout.add_property_feature_text_child);
      sKeys.put("layout/add_property_features_activity_0", com.bayut.bayuteg.R.layout.add_property_features_activity);
      sKeys.put("layout/additional_room_chip_0", com.bayut.bayuteg.R.layout.additional_room_chip);
      sKeys.put("layout/alert_button_design_0", com.bayut.bayuteg.R.layout.alert_button_design);
      sKeys.put("layout/app_bar_blog_0", com.bayut.bayuteg.R.layout.app_bar_blog);
      sKeys.put("layout/app_bar_home_0", com.bayut.bayuteg.R.layout.app_bar_home);
      sKeys.put("layout/base_expandable_bottom_sheet_0", com.bayut.bayuteg.R.layout.base_expandable_bottom_sheet);
      sKeys.put("layout/bottom_sheet_account_deletion_0", com.bayut.bayuteg.R.layout.bottom_sheet_account_deletion);
      sKeys.put("layout/bottom_sheet_account_deletion_final_0", com.bayut.bayuteg.R.layout.bottom_sheet_account_deletion_final);
      sKeys.put("layout/bottom_sheet_account_deletion_request_0", com.bayut.bayuteg.R.layout.bottom_sheet_account_deletion_request);
      sKeys.put("layout/bottom_sheet_app_review_0", com.bayut.bayuteg.R.layout.bottom_sheet_app_review);
      sKeys.put("layout/bottom_sheet_app_review_success_0", com.bayut.bayuteg.R.layout.bottom_sheet_app_review_success);
      sKeys.put("layout/bottom_sheet_enable_master_notifications_0", com.bayut.bayuteg.R.layout.bottom_sheet_enable_master_notifications);
      sKeys.put("layout/bottom_sheet_fragment_property_history_0", com.bayut.bayuteg.R.layout.bottom_sheet_fragment_property_history);
      sKeys.put("layout/bottom_sheet_payment_plan_filter_0", com.bayut.bayuteg.R.layout.bottom_sheet_payment_plan_filter);
      sKeys.put("layout/bottom_sheet_property_sort_0", com.bayut.bayuteg.R.layout.bottom_sheet_property_sort);
      sKeys.put("layout/contact_us_address_0", com.bayut.bayuteg.R.layout.contact_us_address);
      sKeys.put("layout/contact_us_address_layout_0", com.bayut.bayuteg.R.layout.contact_us_address_layout);
      sKeys.put("layout/contact_us_form_layout_0", com.bayut.bayuteg.R.layout.contact_us_form_layout);
      sKeys.put("layout/content_home_0", com.bayut.bayuteg.R.layout.content_home);
      sKeys.put("layout/cpml_form_field_phone_0", com.bayut.bayuteg.R.layout.cpml_form_field_phone);
      sKeys.put("layout/cpml_form_field_select_0", com.bayut.bayuteg.R.layout.cpml_form_field_select);
      sKeys.put("layout/cpml_form_field_text_0", com.bayut.bayuteg.R.layout.cpml_form_field_text);
      sKeys.put("layout/cpml_form_field_text_area_0", com.bayut.bayuteg.R.layout.cpml_form_field_text_area);
      sKeys.put("layout/dialog_feedback_initiate_0", com.bayut.bayuteg.R.layout.dialog_feedback_initiate);
      sKeys.put("layout/fragment_about_0", com.bayut.bayuteg.R.layout.fragment_about);
      sKeys.put("layout/fragment_ad_management_0", com.bayut.bayuteg.R.layout.fragment_ad_management);
      sKeys.put("layout/fragment_blog_webview_0", com.bayut.bayuteg.R.layout.fragment_blog_webview);
      sKeys.put("layout/fragment_campaigns_web_view_0", com.bayut.bayuteg.R.layout.fragment_campaigns_web_view);
      sKeys.put("layout/fragment_contact_us_0", com.bayut.bayuteg.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_contact_us_phone_0", com.bayut.bayuteg.R.layout.fragment_contact_us_phone);
      sKeys.put("layout/fragment_email_alerts_0", com.bayut.bayuteg.R.layout.fragment_email_alerts);
      sKeys.put("layout/fragment_favourite_saved_searches_0", com.bayut.bayuteg.R.layout.fragment_favourite_saved_searches);
      sKeys.put("layout/fragment_get_started_page_0", com.bayut.bayuteg.R.layout.fragment_get_started_page);
      sKeys.put("layout/fragment_guides_webview_0", com.bayut.bayuteg.R.layout.fragment_guides_webview);
      sKeys.put("layout/fragment_home_0", com.bayut.bayuteg.R.layout.fragment_home);
      sKeys.put("layout/fragment_lead_buttons_0", com.bayut.bayuteg.R.layout.fragment_lead_buttons);
      sKeys.put("layout/fragment_manage_alerts_0", com.bayut.bayuteg.R.layout.fragment_manage_alerts);
      sKeys.put("layout/fragment_mortgage_web_0", com.bayut.bayuteg.R.layout.fragment_mortgage_web);
      sKeys.put("layout/fragment_my_properties_0", com.bayut.bayuteg.R.layout.fragment_my_properties);
      sKeys.put("layout/fragment_my_property_action_section_0", com.bayut.bayuteg.R.layout.fragment_my_property_action_section);
      sKeys.put("layout/fragment_news_webview_0", com.bayut.bayuteg.R.layout.fragment_news_webview);
      sKeys.put("layout/fragment_paid_packages_info_0", com.bayut.bayuteg.R.layout.fragment_paid_packages_info);
      sKeys.put("layout/fragment_plotfinder_webview_0", com.bayut.bayuteg.R.layout.fragment_plotfinder_webview);
      sKeys.put("layout/fragment_property_type_0", com.bayut.bayuteg.R.layout.fragment_property_type);
      sKeys.put("layout/fragment_recently_viewed_properties_0", com.bayut.bayuteg.R.layout.fragment_recently_viewed_properties);
      sKeys.put("layout/fragment_webview_0", com.bayut.bayuteg.R.layout.fragment_webview);
      sKeys.put("layout/fragment_youtube_webview_0", com.bayut.bayuteg.R.layout.fragment_youtube_webview);
      sKeys.put("layout/home_screen_favorites_section_0", com.bayut.bayuteg.R.layout.home_screen_favorites_section);
      sKeys.put("layout/home_screen_popular_search_section_0", com.bayut.bayuteg.R.layout.home_screen_popular_search_section);
      sKeys.put("layout/home_screen_saved_search_section_0", com.bayut.bayuteg.R.layout.home_screen_saved_search_section);
      sKeys.put("layout/horizontal_load_more_progress_0", com.bayut.bayuteg.R.layout.horizontal_load_more_progress);
      sKeys.put("layout/item_gridview_0", com.bayut.bayuteg.R.layout.item_gridview);
      sKeys.put("layout/item_view_all_0", com.bayut.bayuteg.R.layout.item_view_all);
      sKeys.put("layout/layout_check_alert_similar_properties_0", com.bayut.bayuteg.R.layout.layout_check_alert_similar_properties);
      sKeys.put("layout/layout_error_favourite_saved_searches_0", com.bayut.bayuteg.R.layout.layout_error_favourite_saved_searches);
      sKeys.put("layout/layout_home_tabs_0", com.bayut.bayuteg.R.layout.layout_home_tabs);
      // pm-package id; must stay in step with the put for number 77.
      sKeys.put("layout/layout_item_static_page_check_list_0", com.talrinia.pm.R.layout.layout_item_static_page_check_list);
      sKeys.put("layout/layout_item_static_page_heading_0", com.bayut.bayuteg.R.layout.layout_item_static_page_heading);
      sKeys.put("layout/layout_logged_out_user_saved_searches_0", com.bayut.bayuteg.R.layout.layout_logged_out_user_saved_searches);
      sKeys.put("layout/layout_profile_action_blocks_0", com.bayut.bayuteg.R.layout.layout_profile_action_blocks);
      sKeys.put("layout/layout_property_category_item_0", com.bayut.bayuteg.R.layout.layout_property_category_item);
      sKeys.put("layout/layout_search_property_by_id_0", com.bayut.bayuteg.R.layout.layout_search_property_by_id);
      sKeys.put("layout/listing_icons_0", com.bayut.bayuteg.R.layout.listing_icons);
      sKeys.put("layout/manage_alert_list_item_0", com.bayut.bayuteg.R.layout.manage_alert_list_item);
      sKeys.put("layout/nav_header_home_0", com.bayut.bayuteg.R.layout.nav_header_home);
      sKeys.put("layout/price_check_dialog_0", com.bayut.bayuteg.R.layout.price_check_dialog);
      sKeys.put("layout/property_details_icons_0", com.bayut.bayuteg.R.layout.property_details_icons);
      sKeys.put("layout/property_details_section_button_layout_0", com.bayut.bayuteg.R.layout.property_details_section_button_layout);
      // Worked example: getLayoutId with layout/quota_0 returns R.layout.quota. getDataBinder then
      // maps that id to 89, routes it to internalGetViewDataBinding1 because (89 - 1) / 50 = 1,
      // and builds QuotaBinding2 for a view tagged with this same string.
      sKeys.put("layout/quota_0", com.bayut.bayuteg.R.layout.quota);
      sKeys.put("layout/quota_breakdown_dialog_0", com.bayut.bayuteg.R.layout.quota_breakdown_dialog);
      sKeys.put("layout/row_ad_bed_bath_0", com.bayut.bayuteg.R.layout.row_ad_bed_bath);
      sKeys.put("layout/row_blog_item_0", com.bayut.bayuteg.R.layout.row_blog_item);
      sKeys.put("layout/row_browse_shortcut_tile_0", com.bayut.bayuteg.R.layout.row_browse_shortcut_tile);
      sKeys.put("layout/row_browse_shortcuts_section_0", com.bayut.bayuteg.R.layout.row_browse_shortcuts_section);
      sKeys.put("layout/row_cell_header_myproperties_0", com.bayut.bayuteg.R.layout.row_cell_header_myproperties);
      // pm-package id for number 96.
      sKeys.put("layout/row_drafts_0", com.talrinia.pm.R.layout.row_drafts);
      sKeys.put("layout/row_grid_city_selection_0", com.bayut.bayuteg.R.layout.row_grid_city_selection);
      sKeys.put("layout/row_grid_features_0", com.bayut.bayuteg.R.layout.row_grid_features);
      sKeys.put("layout/row_grid_selection_hint_0", com.bayut.bayuteg.R.layout.row_grid_selection_hint);
      sKeys.put("layout/row_highlights_view_all_0", com.bayut.bayuteg.R.layout.row_highlights_view_all);
      sKeys.put("layout/row_homescreen_blog_section_0", com.bayut.bayuteg.R.layout.row_homescreen_blog_section);
      sKeys.put("layout/row_homescreen_last_search_0", com.bayut.bayuteg.R.layout.row_homescreen_last_search);
      sKeys.put("layout/row_homescreen_nearby_location_0", com.bayut.bayuteg.R.layout.row_homescreen_nearby_location);
      sKeys.put("layout/row_homescreen_popular_search_0", com.bayut.bayuteg.R.layout.row_homescreen_popular_search);
      sKeys.put("layout/row_homescreen_save_search_0", com.bayut.bayuteg.R.layout.row_homescreen_save_search);
      sKeys.put("layout/row_item_range_0", com.bayut.bayuteg.R.layout.row_item_range);
      sKeys.put("layout/row_latest_news_0", com.bayut.bayuteg.R.layout.row_latest_news);
      // pm-package ids for numbers 108 and 111 appear here and three lines below.
      sKeys.put("layout/row_listings_0", com.talrinia.pm.R.layout.row_listings);
      sKeys.put("layout/row_listings2_0", com.bayut.bayuteg.R.layout.row_listings2);
      sKeys.put("layout/row_listings_revision_1_0", com.bayut.bayuteg.R.layout.row_listings_revision_1);
      sKeys.put("layout/row_location_item_0", com.talrinia.pm.R.layout.row_location_item);
      sKeys.put("layout/row_manage_alert_0", com.bayut.bayuteg.R.layout.row_manage_alert);
      sKeys.put("layout/row_my_properties_0", com.bayut.bayuteg.R.layout.row_my_properties);
      sKeys.put("layout/row_nearby_location_item_0", com.bayut.bayuteg.R.layout.row_nearby_location_item);
      sKeys.put("layout/row_news_section_0", com.bayut.bayuteg.R.layout.row_news_section);
      sKeys.put("layout/row_properties_lisitng_section_0", com.bayut.bayuteg.R.layout.row_properties_lisitng_section);
      sKeys.put("layout/row_recent_searches_0", com.bayut.bayuteg.R.layout.row_recent_searches);
      sKeys.put("layout/row_recent_searches_section_0", com.bayut.bayuteg.R.layout.row_recent_searches_section);
      sKeys.put("layout/row_save_search_shimmer_item_0", com.bayut.bayuteg.R.layout.row_save_search_shimmer_item);
      sKeys.put("layout/row_shimmer_browse_properties_0", com.bayut.bayuteg.R.layout.row_shimmer_browse_properties);
      sKeys.put("layout/row_shimmer_latest_news_0", com.bayut.bayuteg.R.layout.row_shimmer_latest_news);
      sKeys.put("layout/row_shimmer_youtube_video_0", com.bayut.bayuteg.R.layout.row_shimmer_youtube_video);
      sKeys.put("layout/row_similar_properties_0", com.bayut.bayuteg.R.layout.row_similar_properties);
      sKeys.put("layout/row_view_all_latest_news_0", com.bayut.bayuteg.R.layout.row_view_all_latest_news);
      sKeys.put("layout/row_youtube_video_0", com.bayut.bayuteg.R.layout.row_youtube_video);
      sKeys.put("layout/row_zonefactor_item_0", com.bayut.bayuteg.R.layout.row_zonefactor_item);
      sKeys.put("layout/shimmer_layout_user_package_0", com.bayut.bayuteg.R.layout.shimmer_layout_user_package);
      sKeys.put("layout/simple_spinner_dropdown_0", com.bayut.bayuteg.R.layout.simple_spinner_dropdown);
      sKeys.put("layout/simple_spinner_dropdown_item_0", com.bayut.bayuteg.R.layout.simple_spinner_dropdown_item);
      sKeys.put("layout/simple_spinner_item_add_property_0", com.bayut.bayuteg.R.layout.simple_spinner_item_add_property);
      sKeys.put("layout/tab_item_favourite_saved_searches_0", com.bayut.bayuteg.R.layout.tab_item_favourite_saved_searches);
      sKeys.put("layout/tab_item_my_properties_0", com.bayut.bayuteg.R.layout.tab_item_my_properties);
      sKeys.put("layout/toolbar_layout_0", com.bayut.bayuteg.R.layout.toolbar_layout);
      sKeys.put("layout/toolbar_with_back_button_0", com.bayut.bayuteg.R.layout.toolbar_with_back_button);
      sKeys.put("layout/toolbar_with_cross_button_0", com.bayut.bayuteg.R.layout.toolbar_with_cross_button);
      sKeys.put("layout/toolbar_with_title_and_back_button_lower_case_0", com.bayut.bayuteg.R.layout.toolbar_with_title_and_back_button_lower_case);
      sKeys.put("layout/toolbar_with_title_back_and_share_button_0", com.bayut.bayuteg.R.layout.toolbar_with_title_back_and_share_button);
      // Last of the 138 entries, matching number 138 and its case at the end of
      // internalGetViewDataBinding2.
      sKeys.put("layout/transactions_detail_layout_0", com.bayut.bayuteg.R.layout.transactions_detail_layout);
    }
  }
}
