package com.ixrotor.main.di;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.di.ViewModelFactory;
import com.talrinia.common.di.ViewModelFactory_Factory;
import com.talrinia.common.di.modules.EmpgCommonModule_ProvidesCoroutineScopeWithIoFactory;
import com.talrinia.common.di.modules.EmpgCommonModule_ProvidesIoDispatcherFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerActivity;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's component, written in the form Dagger generates for MainInjector (a @Singleton
 * component bound to the Application). It is not made by the annotation processor: most modules
 * and classes of the app lost their annotations, so the graph calls the existing module methods,
 * *_Factory and *_MembersInjector classes itself.
 *
 * The component holds the bindings every screen shares (the Application, the view-model factory,
 * the dispatching injector, the coroutine dispatcher and scope of EmpgCommonModule) and fills the
 * androidInjector field of the dagger-android base classes. Everything else comes from its parts
 * (PARTS): each part binds one area and is in the build only once the classes it uses are; a part
 * that is not there leaves its view models and injected fields out, and the rest works on.
 */
public final class DaggerMainInjector implements MainInjector {

  private static final String TAG = "DaggerMainInjector";

  /**
   * The parts of the graph, in the order they are initialized: app-level singletons first, then
   * the members injection of the base screens, then the screens and view models.
   */
  private static final String[] PARTS = {
      "com.ixrotor.main.di.AppGraph",
      "com.ixrotor.main.di.BaseScreensInjector",
      "com.ixrotor.main.di.SplashScreenInjector",
      "com.ixrotor.main.di.HomeScreenInjector",
      "com.ixrotor.main.di.SearchScreensInjector",
      "com.ixrotor.main.di.PmScreensInjector",
      "com.ixrotor.main.di.PostAdScreensInjector",
      "com.ixrotor.main.di.AgencyScreensInjector",
      "com.ixrotor.main.di.TruBrokerScreensInjector",
      "com.ixrotor.main.di.DetailScreensInjector",
      "com.ixrotor.main.di.MoreScreensInjector",
      "com.ixrotor.main.di.AccountScreensInjector",
  };

  /**
   * Every class that dagger-android injects (activities, fragments, sheets, dialogs, services,
   * receivers, workers), by name: the string keys of the dispatching injector, as Dagger writes
   * them for classes that may be missing from a build.
   */
  private static final String[] CONTRIBUTED_INJECTORS = {
      "com.ixrotor.main.SplashActivity",
      "com.ixrotor.main.browselisting.filter.AddDeveloperActivity",
      "com.ixrotor.main.browselisting.ui.BrowseListingFilterFragment",
      "com.ixrotor.main.browselisting.ui.BrowseListingFragment",
      "com.ixrotor.main.browselisting.ui.BrowseMapSearchFragment",
      "com.ixrotor.main.browselisting.ui.FavouritesAndSavedFragment",
      "com.ixrotor.main.browselisting.ui.FavouritesListFragment",
      "com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1",
      "com.ixrotor.main.browselisting.ui.OffPlanFilterFragment",
      "com.ixrotor.main.browselisting.ui.ProjectsSearchResultFragment",
      "com.ixrotor.main.browselisting.ui.SavedSearchLoginFragment",
      "com.ixrotor.main.browselisting.ui.SearchResultsFragment",
      "com.ixrotor.main.browselisting.ui.SearchResultsFragment2",
      "com.ixrotor.main.browselisting.ui.SendEmailActivity",
      "com.ixrotor.main.browselisting.ui.SendEmailActivityRevision1",
      "com.ixrotor.main.browselisting.ui.SendPhoneActivity",
      "com.ixrotor.main.browselisting.ui.bottomsheets.EmailAlertBottomSheet",
      "com.ixrotor.main.browselisting.ui.bottomsheets.InterceptionsBottomSheet",
      "com.ixrotor.main.browselisting.ui.bottomsheets.PropertyHistoryBottomSheet",
      "com.ixrotor.main.detail.ui.AgentReviewsContentActivity",
      "com.ixrotor.main.detail.ui.ImageSliderActivity",
      "com.ixrotor.main.detail.ui.MortgageActivity",
      "com.ixrotor.main.detail.ui.NearbyLocationActivity",
      "com.ixrotor.main.detail.ui.PropertyDetailRecommendedFragment",
      "com.ixrotor.main.detail.ui.PropertyFeaturesAmenitiesFragment2",
      "com.ixrotor.main.detail.ui.PropertyHistoryActivity",
      "com.ixrotor.main.detail.ui.SendReportAdActivity",
      "com.ixrotor.main.detail.ui.TrendsIndexActivityNew",
      "com.ixrotor.main.detail.ui.detailrevision2.AmenitiesBottomSheetApp",
      "com.ixrotor.main.detail.ui.detailrevision2.DescriptionBottomSheetApp",
      "com.ixrotor.main.detail.ui.detailrevision2.MortgageActivityApp",
      "com.ixrotor.main.detail.ui.detailrevision2.MortgageWebViewFragmentApp",
      "com.ixrotor.main.detail.ui.fragments.AgentReviewFragmentApp",
      "com.ixrotor.main.detail.ui.fragments.MyPropertyActionSectionFragment",
      "com.ixrotor.main.detail.ui.fragments.ReportAdSuccessScreen",
      "com.ixrotor.main.detail.ui.fragments.SendReportAdsFragmentApp",
      "com.ixrotor.main.floorplan.ui.activity.FloorPlanDetailActivity",
      "com.ixrotor.main.floorplan.ui.activity.FloorPlanFullImageActivity",
      "com.ixrotor.main.floorplan.ui.activity.FloorPlanSearchActivity",
      "com.ixrotor.main.floorplan.ui.fragments.FloorPlanHomeFragment",
      "com.ixrotor.main.floorplan.ui.fragments.FloorPlanTreeFragment",
      "com.ixrotor.main.keycloak.ui.activity.KeyCloakAuthActivity",
      "com.ixrotor.main.keycloak.ui.activity.KeyCloakProfileSettingsActivity",
      "com.ixrotor.main.keycloak.ui.bottomsheets.DeleteAccountBottomSheet",
      "com.ixrotor.main.keycloak.ui.bottomsheets.EmailOtpBottomSheet",
      "com.ixrotor.main.keycloak.ui.bottomsheets.ForgotPasswordBottomSheet",
      "com.ixrotor.main.keycloak.ui.bottomsheets.OtpVerificationBottomSheet",
      "com.ixrotor.main.keycloak.ui.fragment.auth.ContinueWithPhoneFragment",
      "com.ixrotor.main.keycloak.ui.fragment.auth.KeyCloakAuthFragment",
      "com.ixrotor.main.keycloak.ui.fragment.auth.LoginFragment",
      "com.ixrotor.main.keycloak.ui.fragment.auth.MagicLinkFragment",
      "com.ixrotor.main.keycloak.ui.fragment.auth.MagicLinkSentFragment",
      "com.ixrotor.main.keycloak.ui.fragment.auth.RecentLoginFragment",
      "com.ixrotor.main.keycloak.ui.fragment.auth.ResetPasswordFragment",
      "com.ixrotor.main.keycloak.ui.fragment.auth.SignUpFragment",
      "com.ixrotor.main.keycloak.ui.fragment.auth.SocialNewAccountFragment",
      "com.ixrotor.main.keycloak.ui.fragment.profile.EditEmailFragment",
      "com.ixrotor.main.keycloak.ui.fragment.profile.EditNameFragment",
      "com.ixrotor.main.keycloak.ui.fragment.profile.EditPasswordFragment",
      "com.ixrotor.main.keycloak.ui.fragment.profile.EditPhoneFragment",
      "com.ixrotor.main.keycloak.ui.fragment.profile.KeyCloakProfileSettingsFragment",
      "com.ixrotor.main.listings.ui.activity.AddAgencyActivity",
      "com.ixrotor.main.ui.AddAgencyActivityRevision1",
      "com.ixrotor.main.browselisting.ui.bottomsheets.FeatureAmenitiesBottomSheet",
      "com.talrinia.pm.extended.ui.fragments.AddImagesFragmentRevision2",
      "com.ixrotor.main.projects.ui.AvailableUnitsBottomSheet",
      "com.ixrotor.main.projects.ui.PaymentPlanBottomSheet",
      "com.ixrotor.main.locations.ui.activity.AddCommuteLocationActivity",
      "com.ixrotor.main.locations.ui.activity.AddLocationActivity",
      "com.ixrotor.main.locations.ui.activity.AddLocationActivityRevision1",
      "com.ixrotor.main.locations.ui.activity.AddLocationScreenActivity",
      "com.ixrotor.main.locations.ui.activity.SelectCityActivity",
      "com.ixrotor.main.modules.propertymanagement.ui.activity.PropertyManagementAddActivity",
      "com.ixrotor.main.modules.propertymanagement.ui.activity.StaticScreenActivity",
      "com.ixrotor.main.modules.propertymanagement.ui.fragment.AdManagementFragment",
      "com.ixrotor.main.notifications.NotificationsActivity",
      "com.ixrotor.main.scenes.home.fragments.HomeFragment",
      "com.ixrotor.main.smartshare.ui.activity.SmartShareHostActivity",
      "com.ixrotor.main.smartshare.ui.fragment.SmartShareSelectPropertiesScreen",
      "com.ixrotor.main.smartshare.ui.fragment.SmartShareSelectionSummaryScreen",
      "com.ixrotor.main.trubroker.TruBrokerActivity",
      "com.ixrotor.main.trubroker.presentation.bottomsheets.AgencyContactBottomSheet",
      "com.ixrotor.main.trubroker.presentation.bottomsheets.AgentContactBottomSheet",
      "com.ixrotor.main.trubroker.presentation.fragments.AgencyReviewsFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.EarnMorePointsFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.LeaderboardFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.LocationAgentSearchFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.SelectAgencyFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.SelectAgentFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.SelectLanguageFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.TruBrokerAgencyDetailFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.TruBrokerAgentDetailFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.TruBrokerFilterFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.TruBrokerHomeFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.TruBrokerResultsFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.TruBrokerReviewsFragment",
      "com.ixrotor.main.trubroker.presentation.fragments.TruBrokerSearchFragment",
      "com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment",
      "com.ixrotor.main.trubrokerstories.presentation.ui.fragment.TruBrokerStoryFragment",
      "com.ixrotor.main.ui.AddKeywordsActivity",
      "com.ixrotor.main.ui.UserRoleSelectionDialog",
      "com.ixrotor.main.ui.activity.UserConsentActivity",
      "com.ixrotor.main.ui.app_review.AppReviewBottomSheet",
      "com.ixrotor.main.ui.app_review.AppReviewBottomSheetFragment",
      "com.ixrotor.main.ui.extended.AddLocationActivityRevision2App",
      "com.ixrotor.main.ui.extended.MapLocationActivityRevision2App",
      "com.ixrotor.main.ui.extended.StaticInformationPageActivityApp",
      "com.ixrotor.main.views.GuidesWebViewActivity",
      "com.ixrotor.main.views.activities.AdvWebActivity",
      "com.ixrotor.main.views.activities.AppSettingsActivity",
      "com.ixrotor.main.views.activities.BlogActivity",
      "com.ixrotor.main.views.activities.ContainerActivity",
      "com.ixrotor.main.views.activities.FavoritesActivity",
      "com.ixrotor.main.views.activities.MapPinLocationActivity",
      "com.ixrotor.main.views.activities.MoreFavouriteSaveSearchActivity",
      "com.ixrotor.main.views.activities.NotificationCenterActivity",
      "com.ixrotor.main.views.activities.OnBoardingActivity",
      "com.ixrotor.main.views.activities.RoleConfirmationActivity",
      "com.ixrotor.main.views.activities.StaticInfoPaidPackagesActivity",
      "com.ixrotor.main.views.activities.StaticInformationPageActivityRevision1",
      "com.ixrotor.main.views.activities.UserActivityLogActivity",
      "com.ixrotor.main.views.activities.WebContentActivity",
      "com.ixrotor.main.views.activities.accounts.ForgotPasswordActivityApp",
      "com.ixrotor.main.views.activities.accounts.ForgotPasswordActivityRevision1App",
      "com.ixrotor.main.views.activities.accounts.PhoneVerificationActivity",
      "com.ixrotor.main.views.activities.accounts.ProfileSettingsActivityRevision1App",
      "com.ixrotor.main.views.activities.accounts.RegisterActivityRevision1App",
      "com.ixrotor.main.views.activities.auth.AuthActivity",
      "com.ixrotor.main.views.activities.auth.LoginActivity",
      "com.ixrotor.main.views.activities.home.HomeActivity",
      "com.ixrotor.main.views.bottomsheets.LanguageSelectionBottomSheet",
      "com.ixrotor.main.views.bottomsheets.OvationLeadsFilterSheet",
      "com.ixrotor.main.views.bottomsheets.PhoneOtpBottomSheet",
      "com.ixrotor.main.views.fragments.AboutUsFragment",
      "com.ixrotor.main.views.fragments.ApiFailuresFragment",
      "com.ixrotor.main.views.fragments.BlogWebViewFragment",
      "com.ixrotor.main.views.fragments.CampaignWebViewFragment",
      "com.ixrotor.main.views.fragments.ContactUsFragment",
      "com.ixrotor.main.views.fragments.DrawerWebViewFragment",
      "com.ixrotor.main.views.fragments.EmailAlertFragment",
      "com.ixrotor.main.views.fragments.FavouriteSavedSearchesFragment",
      "com.ixrotor.main.views.fragments.GetStartedPageFragment",
      "com.ixrotor.main.views.fragments.GuidesWebViewFragment",
      "com.ixrotor.main.views.fragments.HomeHeaderFragment",
      "com.ixrotor.main.views.fragments.HomeHeaderFragment2",
      "com.ixrotor.main.views.fragments.HumbuckerConfigFragment",
      "com.ixrotor.main.views.fragments.LocationOnboardingFragment",
      "com.ixrotor.main.views.fragments.ManageAlertsFragment",
      "com.ixrotor.main.views.fragments.ManageAlertsFragment2",
      "com.ixrotor.main.views.fragments.MoreFragment",
      "com.ixrotor.main.views.fragments.NewsWebViewFragment",
      "com.ixrotor.main.views.fragments.OvationLeadsFragment",
      "com.ixrotor.main.views.fragments.ProjectWebViewFragment",
      "com.ixrotor.main.views.fragments.PropertyTypeOnboardingFragment",
      "com.ixrotor.main.views.fragments.PurposeOnboardingFragment",
      "com.ixrotor.main.views.fragments.WebViewFragment",
      "com.ixrotor.main.worker.DeletedLocationsWorker",
      "com.talrinia.browselisting.detail.gallery.ImageSliderActivity",
      "com.talrinia.browselisting.detail.recommender.RecommendedPropertiesFragment",
      "com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity",
      "com.talrinia.browselisting.detail.reportproperty.ui.fragment.ReportAdSuccessFragment",
      "com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1",
      "com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew",
      "com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsStatsActivity",
      "com.talrinia.browselisting.detail.ui.BottomSheetAlert",
      "com.talrinia.browselisting.detail.ui.activity.AgentReviewsActivity",
      "com.talrinia.browselisting.detail.ui.activity.CustomMortgageWebViewActivity",
      "com.talrinia.browselisting.detail.ui.activity.GalleryImagesActivity",
      "com.talrinia.browselisting.detail.ui.activity.MortgageActivity",
      "com.talrinia.browselisting.detail.ui.activity.MortgageActivityBase",
      "com.talrinia.browselisting.detail.ui.activity.MortgageWebViewFragmentBase",
      "com.talrinia.browselisting.detail.ui.activity.NearbyLocationActivity",
      "com.talrinia.browselisting.detail.ui.activity.PlotFinderActivityBase",
      "com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3",
      "com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity",
      "com.talrinia.browselisting.detail.ui.activity.PropertyHistoryActivity",
      "com.talrinia.browselisting.detail.ui.activity.QrCodeWebViewActivity",
      "com.talrinia.browselisting.detail.ui.activity.SellerProfileActivity",
      "com.talrinia.browselisting.detail.ui.fragment.AgentReviewFragment",
      "com.talrinia.browselisting.detail.ui.fragment.MyPropertyActionSectionFragment",
      "com.talrinia.browselisting.detail.ui.fragment.PropertyDetailFragment",
      "com.talrinia.browselisting.detail.ui.fragment.PropertyFeaturesAmenitiesFragment",
      "com.talrinia.browselisting.detail.ui.fragment.QrCodeWebViewFragment",
      "com.talrinia.browselisting.detail.ui.fragment.SellerProfileFragment",
      "com.talrinia.browselisting.detailrevision2.AdDescriptionBottomSheet",
      "com.talrinia.browselisting.detailrevision2.AmenitiesBottomSheet",
      "com.talrinia.browselisting.floorplan.ui.activity.FloorPlanDetailActivity",
      "com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity",
      "com.talrinia.browselisting.floorplan.ui.activity.FloorPlanSearchActivity",
      "com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanFragment",
      "com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment",
      "com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanSearchListFragment",
      "com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity",
      "com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity",
      "com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1",
      "com.talrinia.browselisting.listing.ui.bottomsheet.PropertyTypeBottomSheet",
      "com.talrinia.browselisting.listing.ui.bottomsheet.SelectionBottomSheet",
      "com.talrinia.browselisting.listing.ui.dialog.EmailAlertDialog",
      "com.talrinia.browselisting.listing.ui.dialog.SaveSearchDialog",
      "com.talrinia.browselisting.listing.ui.fragment.FilterFragment",
      "com.talrinia.browselisting.listing.ui.fragment.FilterFragmentRevision1",
      "com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment",
      "com.talrinia.browselisting.listing.ui.fragment.MapBaseSearchFragment",
      "com.talrinia.browselisting.listing.ui.fragment.RecommendedPropertiesFragmentRevision1",
      "com.talrinia.browselisting.listing.ui.fragment.SearchResultFragment",
      "com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity",
      "com.talrinia.browselisting.smartshare.ui.fragment.SmartShareFragment",
      "com.talrinia.browselisting.smartshare.ui.fragment.SmartShareSelectPropertiesFragment",
      "com.talrinia.browselisting.smartshare.ui.fragment.SmartShareSelectionSummaryFragment",
      "com.talrinia.browselisting.stories.ui.activity.StoryAdDetailActivity",
      "com.talrinia.browselisting.stories.ui.fragment.StoryAdDetailFragment",
      "com.talrinia.browselisting.ui.AddKeywordsActivityBase",
      "com.talrinia.browselisting.ui.FavouritesFragment",
      "com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet",
      "com.talrinia.browselisting.ui.SaveSearchBottomSheet",
      "com.talrinia.browselisting.ui.SavedSearchFragment",
      "com.talrinia.browselisting.ui.SendEmailActivity",
      "com.talrinia.browselisting.ui.SendEmailActivityRevision1",
      "com.talrinia.common.ConnectivityReceiver",
      "com.talrinia.common.base.BaseActivity",
      "com.talrinia.common.base.BaseFragment",
      "com.talrinia.common.base.BaseWebViewActivity",
      "com.talrinia.common.base.BaseWebViewFragment",
      "com.talrinia.common.ui.MapBoxActivity",
      "com.talrinia.common.ui.dialog.BottomSheetAlert",
      "com.talrinia.common.ui.dialog.MultiSelectionBottomSheet",
      "com.talrinia.common.ui.dialog.SelectionBottomSheet",
      "com.talrinia.locations.ui.activity.AddCommuteLocationActivity",
      "com.talrinia.locations.ui.activity.AddLocationActivity",
      "com.talrinia.locations.ui.activity.AddLocationActivityRevision1",
      "com.talrinia.locations.ui.activity.MapLocationActivity",
      "com.talrinia.locations.ui.activity.NeighbourhoodListActivity",
      "com.talrinia.locations.ui.activity.SelectCityActivity",
      "com.talrinia.locations.ui.activity.SelectCityBottomSheet",
      "com.talrinia.locations.ui.activity.extended.AddLocationActivityRevision2",
      "com.talrinia.locations.ui.activity.extended.MapLocationActivity",
      "com.talrinia.locations.ui.activity.extended.SelectCityBottomSheet",
      "com.talrinia.login.activities.BaseLoginActivity",
      "com.talrinia.login.activities.SocialLoginActivity",
      "com.talrinia.login.activities.UserRoleDialog",
      "com.talrinia.login.activities.revision1.ForgotPasswordActivityRevision1",
      "com.talrinia.login.activities.revision1.ProfileSettingsActivityRevision1",
      "com.talrinia.login.activities.revision1.RegisterActivityRevision1",
      "com.talrinia.login.auth.AuthActivity",
      "com.talrinia.login.auth.ForgotPasswordActivity",
      "com.talrinia.login.auth.LoginActivity",
      "com.talrinia.login.auth.UserRoleFragment",
      "com.talrinia.login.bottomsheet.ChangePasswordBottomSheet",
      "com.talrinia.login.bottomsheet.DeleteAccountConfirmBottomsheet",
      "com.talrinia.login.bottomsheet.ForgotPasswordBottomSheetFragment",
      "com.talrinia.login.bottomsheet.ForgotPasswordRev1BottomSheet",
      "com.talrinia.login.bottomsheet.LoginBottomSheetFragment",
      "com.talrinia.login.bottomsheet.PasswordVerificationBottomSheet",
      "com.talrinia.login.bottomsheet.RegisterBottomSheetFragment",
      "com.talrinia.login.bottomsheet.SocialBottomSheetFragment",
      "com.talrinia.login.bottomsheet.VerifyCodeBottomSheet",
      "com.talrinia.pm.adstories.ui.activity.PostStoryAdActivity",
      "com.talrinia.pm.adstories.ui.activity.StoryAdPostedActivity",
      "com.talrinia.pm.adstories.ui.dialog.DeleteStoryBottomSheetBase",
      "com.talrinia.pm.agency.AcceptInviteBottomSheet",
      "com.talrinia.pm.agency.AgencyInfoActivity",
      "com.talrinia.pm.agency.AgencyStaffActivity",
      "com.talrinia.pm.agency.AssignStaffCreditsBottomSheet",
      "com.talrinia.pm.agency.InviteUserBottomSheet",
      "com.talrinia.pm.core.bottomsheet.OTPBottomSheet",
      "com.talrinia.pm.core.bottomsheets.ApplyProductBottomSheet",
      "com.talrinia.pm.core.bottomsheets.TimeAndCommentInputBottomSheet",
      "com.talrinia.pm.dashboard.fragments.AutoRenewIntimationBottomSheet",
      "com.talrinia.pm.dashboard.fragments.CameraPermissionBottomSheet",
      "com.talrinia.pm.dashboard.fragments.DashboardFragment",
      "com.talrinia.pm.dashboard.fragments.LeadsDetailBottomSheet",
      "com.talrinia.pm.extended.services.PropertyUploadService",
      "com.talrinia.pm.extended.ui.activities.AdActivityRevision2",
      "com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision1",
      "com.talrinia.pm.extended.ui.fragments.AdManagementFragmentRevision2",
      "com.talrinia.pm.extended.ui.fragments.DraftsAdManagementFragmentRevision2",
      "com.talrinia.pm.extended.ui.fragments.FeatureInputBottomSheet",
      "com.talrinia.pm.extended.ui.fragments.MyPropertiesHolderFragmentRevision2",
      "com.talrinia.pm.extended.ui.fragments.MyPropertiesHolderFragmentRevision3",
      "com.talrinia.pm.extended.ui.fragments.QuotaFragmentRevision2",
      "com.talrinia.pm.graphs.ui.activity.PerformanceGraphActivity",
      "com.talrinia.pm.mylistings.MyListingsActivityApp",
      "com.talrinia.pm.mylistings.bottomsheets.DeleteReasonsBottomSheet",
      "com.talrinia.pm.mylistings.bottomsheets.ListingHealthBottomSheet",
      "com.talrinia.pm.mylistings.bottomsheets.MarkAsBookedBottomSheet",
      "com.talrinia.pm.mylistings.bottomsheets.UpgradeAdBottomSheet",
      "com.talrinia.pm.purchase.QuotaPurchaseCheckoutActivity",
      "com.talrinia.pm.service.PropertyUploadServiceBase",
      "com.talrinia.pm.trubroker.bottomsheets.EarnTruPointBottomSheet",
      "com.talrinia.pm.trubroker.presentation.activity.TruBrokerActivity",
      "com.talrinia.pm.trubroker.presentation.fragments.AgentTruPointActivityHistoryFragment",
      "com.talrinia.pm.trubroker.presentation.fragments.TruBrokerLeaderboardFragment",
      "com.talrinia.pm.trucheck.activity.TruCheckActivity",
      "com.talrinia.pm.trucheck.bottomsheets.TruCheckGuideLinesBottomSheet",
      "com.talrinia.pm.trucheck.bottomsheets.TruCheckSuccessBottomSheet",
      "com.talrinia.pm.trucheck.bottomsheets.TruCheckViewImagesBottomSheet",
      "com.talrinia.pm.trucheck.fragment.AddImageFragmentRevision4",
      "com.talrinia.pm.trucheck.fragment.TruCheckMapFragment",
      "com.talrinia.pm.ui.activity.AddAdditionalRoomsActivity",
      "com.talrinia.pm.ui.activity.AddPropertyActivity",
      "com.talrinia.pm.ui.activity.AddPropertyFeaturesActivityBase",
      "com.talrinia.pm.ui.activity.PackagesActivity",
      "com.talrinia.pm.ui.bottomsheet.BayutCreditBottomSheet",
      "com.talrinia.pm.ui.bottomsheet.PackageDetailBottomSheet",
      "com.talrinia.pm.ui.bottomsheet.RestrictNonSaudiUserBottomSheet",
      "com.talrinia.pm.ui.bottomsheet.UpgradeBottomSheet",
      "com.talrinia.pm.ui.dialog.PropertyStatsBottomSheet",
      "com.talrinia.pm.ui.fragment.AdManagementBaseFragment",
      "com.talrinia.pm.ui.fragment.AddonsFragment",
      "com.talrinia.pm.ui.fragment.MyPropertiesHolderFragmentBase",
      "com.talrinia.pm.ui.fragment.PackagesFragment",
      "com.talrinia.pm.upsell.activities.UpSellActivity",
      "com.talrinia.purchases.scenes.buyquota.ui.activities.OTPWebViewActivity",
      "com.talrinia.purchases.scenes.buyquota.ui.activities.QuotaPaymentSuccessfulScreen",
      "com.talrinia.purchases.scenes.buyquota.ui.activities.QuotaPurchaseOrderingActivity",
      "listing.PropertyTypeBottomSheetImpl",
      "com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3",
      "com.ixrotor.main.detail.ui.ApplyForLoanActivity",
      "com.ixrotor.main.detail.ui.MortgageActivityRevision1",
      "com.talrinia.browselisting.detail.ui.activity.ApplyForLoanActivity",
      "com.talrinia.browselisting.detail.ui.activity.MortgageActivityRevision1",
      "com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2",
      "com.ixrotor.main.views.activities.accounts.LoginActivityRevision1App",
      "com.ixrotor.main.views.activities.accounts.ProfileSettingsActivityApp",
      "com.talrinia.pm.agency.EditAgencyStaffActivity",
      "com.ixrotor.main.views.activities.accounts.RegisterActivityApp",
      "com.ixrotor.main.post_ad.PostAdActivity",
      "com.talrinia.pm.extended.ui.activities.AddPropertyFeaturesActivityRevision2",
      "com.ixrotor.main.ui.extended.AddPropertyFeaturesActivityApp",
      "com.talrinia.pm.mylistings.fragments.MyListingsFragmentApp",
      "bottomsheets.PhoneValidationBottomSheet",
      "com.ixrotor.main.smartshare.ui.fragment.SmartShareHomeFragment",
  };

  private final Application application;

  private final DaggerMainInjector daggerMainInjector = this;

  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders =
      new LinkedHashMap<>();

  private final List<MainInjectorPart> parts = new ArrayList<>();

  private Provider<Application> applicationProvider;

  private Provider<AndroidInjector.Factory<?>> androidInjectorFactoryProvider;

  private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

  private Provider<CoroutineScope> providesCoroutineScopeWithIoProvider;

  private DaggerMainInjector(Application applicationParam) {
    this.application = applicationParam;
    initialize(applicationParam);
    initializeParts();
  }

  public static MainInjector.Builder factory() {
    return new Factory();
  }

  public static MainInjector create(Application application) {
    return new Factory().create(application);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // One factory serves every contributed class: its injector hands the instance back to this
    // component, which picks the members to fill by the instance's type.
    this.androidInjectorFactoryProvider = InstanceFactory.create(
        (AndroidInjector.Factory<Object>) instance -> daggerMainInjector::inject);
    this.dispatchingAndroidInjectorProvider = DoubleCheck.provider(
        () -> DispatchingAndroidInjector_Factory.newInstance(
            Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
            mapOfStringAndProviderOfAndroidInjectorFactoryOf()));
    // The map is read on every create(), so view models that the parts add afterwards are found.
    this.viewModelFactoryProvider = DoubleCheck.provider(
        () -> ViewModelFactory_Factory.newInstance(viewModelProviders));
    this.providesIoDispatcherProvider = DoubleCheck.provider(
        EmpgCommonModule_ProvidesIoDispatcherFactory::providesIoDispatcher);
    this.providesCoroutineScopeWithIoProvider = DoubleCheck.provider(
        () -> EmpgCommonModule_ProvidesCoroutineScopeWithIoFactory.providesCoroutineScopeWithIo(
            providesIoDispatcherProvider.get()));
  }

  private void initializeParts() {
    for (String name : PARTS) {
      MainInjectorPart part;
      try {
        part = (MainInjectorPart) Class.forName(name).getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException | NoClassDefFoundError e) {
        // The part, or a class it binds, is not in the build.
        Log.w(TAG, name + " is not in the build: its bindings are left out");
        continue;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create part " + name, e);
      }
      parts.add(part);
      part.initialize(this);
    }
  }

  private Map<String, Provider<AndroidInjector.Factory<?>>> mapOfStringAndProviderOfAndroidInjectorFactoryOf() {
    Map<String, Provider<AndroidInjector.Factory<?>>> map =
        new LinkedHashMap<>(CONTRIBUTED_INJECTORS.length);
    for (String name : CONTRIBUTED_INJECTORS) {
      map.put(name, androidInjectorFactoryProvider);
    }
    return map;
  }

  public Application application() {
    return application;
  }

  public Context context() {
    return application;
  }

  public Provider<Application> applicationProvider() {
    return applicationProvider;
  }

  public DispatchingAndroidInjector<Object> androidInjector() {
    return dispatchingAndroidInjectorProvider.get();
  }

  public ViewModelProvider.Factory viewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  public CoroutineDispatcher ioDispatcher() {
    return providesIoDispatcherProvider.get();
  }

  public CoroutineScope applicationScopeIO() {
    return providesCoroutineScopeWithIoProvider.get();
  }

  /** Adds one entry to the view-model map (what @Binds @IntoMap @ViewModelKey would add). */
  public void bindViewModel(Class<? extends ViewModel> key, Provider<ViewModel> provider) {
    viewModelProviders.put(key, provider);
  }

  /** The part of the given class, or null when it is not in the build. */
  public <T extends MainInjectorPart> T part(Class<T> type) {
    for (MainInjectorPart part : parts) {
      if (type.isInstance(part)) {
        return type.cast(part);
      }
    }
    return null;
  }

  /**
   * Fills the members of an activity, fragment, service, receiver, worker or view model: first the
   * androidInjector field of the dagger-android base classes, then whatever each part injects.
   */
  @Override
  public void inject(Object instance) {
    if (instance instanceof DaggerAppCompatActivity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          (DaggerAppCompatActivity) instance, dispatchingAndroidInjectorProvider.get());
    } else if (instance instanceof DaggerActivity) {
      DaggerActivity_MembersInjector.injectAndroidInjector(
          (DaggerActivity) instance, dispatchingAndroidInjectorProvider.get());
    } else if (instance instanceof DaggerFragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          (DaggerFragment) instance, dispatchingAndroidInjectorProvider.get());
    } else if (instance instanceof DaggerAppCompatDialogFragment) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          (DaggerAppCompatDialogFragment) instance, dispatchingAndroidInjectorProvider.get());
    } else if (instance instanceof DaggerDialogFragment) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(
          (DaggerDialogFragment) instance, dispatchingAndroidInjectorProvider.get());
    }
    for (MainInjectorPart part : parts) {
      part.inject(instance);
    }
  }

  private static final class Factory implements MainInjector.Builder {
    @Override
    public MainInjector create(Application application) {
      if (application == null) {
        throw new NullPointerException("application");
      }
      return new DaggerMainInjector(application);
    }
  }
}
