package com.ixrotor.main.di;

import agent.analytics.AgentAnalyticsLogger;
import com.ixrotor.main.browselisting.ui.BrowseListingFragment;
import com.ixrotor.main.browselisting.ui.BrowseFiltersViewModel;
import com.ixrotor.main.browselisting.ui.BrowseViewModelFactory;
import com.ixrotor.main.browselisting.ui.FavouritesListFragment;
import com.ixrotor.main.browselisting.ui.InjectableLeadsFragmentMembersInjector;
import com.ixrotor.main.browselisting.ui.KeyCloakAuthFragmentMembersInjector;
import com.ixrotor.main.browselisting.ui.SavedSearchLoginFragment;
import com.ixrotor.main.browselisting.ui.SearchResultsFragment2;
import com.ixrotor.main.browselisting.ui.SendPhoneActivity;
import com.ixrotor.main.browselisting.ui.SendPhoneActivityMembersInjector;
import com.ixrotor.main.browselisting.ui.SimpleLeadsFragmentMembersInjector;
import com.ixrotor.main.detail.ui.ImageSliderActivity;
import com.ixrotor.main.detail.ui.ImageSliderActivity_MembersInjector;
import com.ixrotor.main.detail.ui.fragments.AgentReviewFragmentApp;
import com.ixrotor.main.detail.ui.fragments.WebContentFragment_MembersInjector;
import com.ixrotor.main.keycloak.ui.viewmodels.AuthViewModelFactory;
import com.ixrotor.main.keycloak.ui.viewmodels.DefaultKeyCloakViewModel;
import com.ixrotor.main.keycloak.ui.viewmodels.KeyCloakAccountViewModel;
import com.ixrotor.main.keycloak.ui.viewmodels.LoginViewModelFactory;
import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.ixrotor.main.notifications.NotificationViewModelFactory;
import com.ixrotor.main.notifications.NotificationsActivity;
import com.ixrotor.main.notifications.NotificationsActivityMembersInjector;
import com.ixrotor.main.notifications.NotificationsViewModel;
import com.ixrotor.main.utils.BrokerDeepLinkNavigator;
import com.ixrotor.main.viewmodels.AppReviewViewModel;
import com.ixrotor.main.viewmodels.AppSettingsViewModel;
import com.ixrotor.main.viewmodels.BaseUserViewModel;
import com.ixrotor.main.viewmodels.BrowseListingViewModelFactory2;
import com.ixrotor.main.viewmodels.ConfiguredViewModelFactory;
import com.ixrotor.main.viewmodels.ContactUsDataViewModel;
import com.ixrotor.main.viewmodels.EmailAlertsViewModel;
import com.ixrotor.main.viewmodels.EmailAlertsViewModelFactory;
import com.ixrotor.main.viewmodels.ExternalPageWebViewModel;
import com.ixrotor.main.viewmodels.FavouritesViewModelFactory;
import com.ixrotor.main.viewmodels.GeneralViewModel_Factory;
import com.ixrotor.main.viewmodels.GptViewModelFactory;
import com.ixrotor.main.viewmodels.LeadsButtonViewModel_Factory;
import com.ixrotor.main.viewmodels.ListingViewModel_Factory;
import com.ixrotor.main.viewmodels.MyPropertiesViewModel;
import com.ixrotor.main.viewmodels.NotificationSettingsViewModel;
import com.ixrotor.main.viewmodels.OvationListingViewModel;
import com.ixrotor.main.viewmodels.OvationViewModelFactory;
import com.ixrotor.main.viewmodels.PropertyDetailViewModel;
import com.ixrotor.main.viewmodels.SaleListingViewModel;
import com.ixrotor.main.viewmodels.SavedTabViewModel;
import com.ixrotor.main.viewmodels.SettingsViewModelFactory;
import com.ixrotor.main.views.activities.FavoritesActivity;
import com.ixrotor.main.views.activities.UserActivityLogActivity;
import com.ixrotor.main.views.fragments.AppManagerFragmentMembersInjector;
import com.ixrotor.main.views.fragments.ContactUsFragment;
import com.ixrotor.main.views.fragments.EmailAlertFragment;
import com.ixrotor.main.views.fragments.EmailAlertFragment_MembersInjector;
import com.ixrotor.main.views.fragments.HumbuckerConfigFragment;
import com.ixrotor.main.views.fragments.HumbuckerFragment_MembersInjector;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel;
import com.talrinia.browselisting.leadsButtonModule.BookNowListener;
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor;
import com.talrinia.browselisting.listing.viewmodel.EmailAlertViewModel;
import com.talrinia.browselisting.listing.viewmodel.EmailAlertViewModel_Factory;
import com.talrinia.browselisting.repository.EmailAlertRepository;
import com.talrinia.browselisting.ui.SavedSearchFragment_MembersInjector;
import com.talrinia.login.repositories.AuthTobleronRepositoryBase;
import com.talrinia.login.repositories.AuthTobleronRepositoryBase_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The screens reached from the main screen's menus, lists and deep links that the other parts do
 * not bind: favourites and saved searches opened on their own (FavoritesActivity and its
 * FavouriteSavedSearchesFragment), the phone lead form (SendPhoneActivity, which asks for
 * PropertyContactViewModel and gets OvationListingViewModel), e-mail alerts (EmailAlertFragment
 * asks for EmailAlertViewModel, ManageAlertsFragment for EmailAlertsViewModel), notifications,
 * contact us, the get-started pages, the KeyCloak sign-in and profile screens
 * (DefaultKeyCloakViewModel, KeyCloakAccountViewModel), the e-mail alert filters sheet
 * (BrowseFiltersViewModel), the image slider (PropertyDetailViewModel), the static PM screen
 * (MyPropertiesViewModel) and the project web page (ExternalPageWebViewModel). The injected
 * members of these screens, and of the listing fragments that take a leads-click factory or the
 * agent analytics logger, are set here too.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MoreScreensInjector implements MainInjectorPart {

  private DaggerMainInjector component;

  private AppGraph graph;

  private HomeScreenInjector home;

  private Provider<CommunicationManager> communicationManagerProvider;

  private Provider<ListingContactManager> listingContactManagerProvider;

  private Provider<EmailAlertRepository> emailAlertRepositoryProvider;

  private Provider<BrokerDeepLinkNavigator> brokerDeepLinkNavigatorProvider;

  private Provider<LeadClickInterceptor> leadClickInterceptorProvider;

  private Provider<BookNowListener> bookNowListenerProvider;

  private Provider<AuthTobleronRepositoryBase> authTobleronRepositoryBaseProvider;

  private Provider<AgentAnalyticsLogger> agentAnalyticsLoggerProvider;

  private Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider;

  private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

  private Provider<SavedTabViewModel> savedTabViewModelProvider;

  private Provider<BaseUserViewModel> baseUserViewModelProvider;

  private Provider<OvationListingViewModel> ovationListingViewModelProvider;

  private Provider<EmailAlertsViewModel> emailAlertsViewModelProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<ContactUsDataViewModel> contactUsDataViewModelProvider;

  private Provider<BrowseFiltersViewModel> browseFiltersViewModelProvider;

  private Provider<PropertyDetailViewModel> propertyDetailViewModelProvider;

  private Provider<MyPropertiesViewModel> myPropertiesViewModelProvider;

  private Provider<KeyCloakAccountViewModel> keyCloakAccountViewModelProvider;

  private Provider<DefaultKeyCloakViewModel> defaultKeyCloakViewModelProvider;

  private Provider<ExternalPageWebViewModel> externalPageWebViewModelProvider;

  private Provider<EmailAlertViewModel> emailAlertViewModelProvider;

  private Provider<AppSettingsViewModel> appSettingsViewModelProvider;

  private Provider<AppReviewViewModel> appReviewViewModelProvider;

  private Provider<SaleListingViewModel> saleListingViewModelProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
    SearchScreensInjector search = component.part(SearchScreensInjector.class);
    this.component = component;
    this.graph = graph;
    this.home = home;
    // The bindings that the search and main screens already provide are taken from their parts.
    this.communicationManagerProvider = search.communicationManagerProvider;
    this.listingContactManagerProvider = search.listingContactManagerProvider;
    this.emailAlertRepositoryProvider = search.emailAlertRepositoryProvider;
    this.brokerDeepLinkNavigatorProvider = home.brokerDeepLinkNavigatorProvider;
    this.leadClickInterceptorProvider = search.leadClickInterceptorProvider;
    this.bookNowListenerProvider = search.bookNowListenerProvider;
    this.authTobleronRepositoryBaseProvider = DoubleCheck.provider(AuthTobleronRepositoryBase_Factory.create(graph.applicationProvider, graph.networkUtilsProvider, graph.provideUserDataInfoDaoProvider));
    this.agentAnalyticsLoggerProvider = home.agentAnalyticsLoggerProvider;
    this.leadsClickListenerFactoryProvider = home.leadsClickListenerFactoryProvider;
    this.notificationSettingsViewModelProvider = home.notificationSettingsViewModelProvider;
    this.savedTabViewModelProvider = FavouritesViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    component.bindViewModel(SavedTabViewModel.class, (Provider) savedTabViewModelProvider);
    this.baseUserViewModelProvider = GptViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    component.bindViewModel(BaseUserViewModel.class, (Provider) baseUserViewModelProvider);
    this.ovationListingViewModelProvider = OvationViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.algoliaListingRepositoryProvider, home.ovationRepositoryProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    component.bindViewModel(OvationListingViewModel.class, (Provider) ovationListingViewModelProvider);
    this.emailAlertsViewModelProvider = EmailAlertsViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, emailAlertRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.locationsRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    component.bindViewModel(EmailAlertsViewModel.class, (Provider) emailAlertsViewModelProvider);
    this.notificationsViewModelProvider = NotificationViewModelFactory.create(graph.applicationProvider, brokerDeepLinkNavigatorProvider, graph.analyticsEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(NotificationsViewModel.class, (Provider) notificationsViewModelProvider);
    this.contactUsDataViewModelProvider = ConfiguredViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    component.bindViewModel(ContactUsDataViewModel.class, (Provider) contactUsDataViewModelProvider);
    this.browseFiltersViewModelProvider = BrowseViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, home.keyCloakLoginRepositoryProvider, graph.provideKeyCloakAuthHelperProvider, graph.propertyTypesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.userRepositoryProvider);
    component.bindViewModel(BrowseFiltersViewModel.class, (Provider) browseFiltersViewModelProvider);
    this.propertyDetailViewModelProvider = LeadsButtonViewModel_Factory.create(graph.applicationProvider, home.getLeadsUseCaseProvider, leadClickInterceptorProvider, bookNowListenerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(PropertyDetailViewModel.class, (Provider) propertyDetailViewModelProvider);
    this.myPropertiesViewModelProvider = ListingViewModel_Factory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    component.bindViewModel(MyPropertiesViewModel.class, (Provider) myPropertiesViewModelProvider);
    this.keyCloakAccountViewModelProvider = AuthViewModelFactory.create(graph.applicationProvider, home.keyCloakLoginRepositoryProvider, graph.getUserManagerProvider, authTobleronRepositoryBaseProvider, graph.keyCloakEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(KeyCloakAccountViewModel.class, (Provider) keyCloakAccountViewModelProvider);
    this.defaultKeyCloakViewModelProvider = LoginViewModelFactory.create(graph.applicationProvider, home.keyCloakLoginRepositoryProvider, home.getFacebookSdkProvider, graph.getUserManagerProvider, graph.keyCloakEventLoggerProvider, emailAlertRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(DefaultKeyCloakViewModel.class, (Provider) defaultKeyCloakViewModelProvider);
    this.externalPageWebViewModelProvider = () -> {
      ExternalPageWebViewModel instance = new ExternalPageWebViewModel(graph.applicationProvider.get());
      graph.injectBaseViewModel(instance);
      return instance;
    };
    component.bindViewModel(ExternalPageWebViewModel.class, (Provider) externalPageWebViewModelProvider);
    this.emailAlertViewModelProvider = EmailAlertViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, home.listingRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.locationsRepositoryProvider, emailAlertRepositoryProvider);
    component.bindViewModel(EmailAlertViewModel.class, (Provider) emailAlertViewModelProvider);
    // App settings and the language sheet, the app review sheets, the notification centre and the
    // user's activity log (UserActivityLogActivity).
    this.appSettingsViewModelProvider = SettingsViewModelFactory.create(graph.applicationProvider, graph.provideAppSettingsDaoProvider, graph.getUserManagerProvider, graph.provideKeyCloakAuthHelperProvider, graph.analyticsEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AppSettingsViewModel.class, (Provider) appSettingsViewModelProvider);
    this.appReviewViewModelProvider = GeneralViewModel_Factory.create(graph.applicationProvider, graph.userFeedbackRepositoryProvider, graph.getUserManagerProvider, graph.analyticsEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AppReviewViewModel.class, (Provider) appReviewViewModelProvider);
    component.bindViewModel(NotificationSettingsViewModel.class, (Provider) notificationSettingsViewModelProvider);
    this.saleListingViewModelProvider = BrowseListingViewModelFactory2.create(graph.applicationProvider, graph.getUserManagerProvider, search.searchQueryActivityRepositoryProvider, graph.algoliaListingRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, home.mainViewModelProvider, graph.algoliaManagerBaseProvider, search.algoliaLocationsRepositoryProvider, home.getLeadsUseCaseProvider, graph.provideKeyCloakAuthHelperProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(SaleListingViewModel.class, (Provider) saleListingViewModelProvider);
  }

  @Override
  public boolean inject(Object instance) {
    if (instance instanceof FavoritesActivity) {
      ((FavoritesActivity) instance).communicationManager = communicationManagerProvider.get();
      ((FavoritesActivity) instance).listingContactManager = listingContactManagerProvider.get();
    } else if (instance instanceof SendPhoneActivity) {
      SendPhoneActivityMembersInjector.injectCommunicationManager((SendPhoneActivity) instance, communicationManagerProvider.get());
      SendPhoneActivityMembersInjector.injectListingContactManager((SendPhoneActivity) instance, listingContactManagerProvider.get());
    } else if (instance instanceof EmailAlertFragment) {
      EmailAlertFragment_MembersInjector.injectAppManager((EmailAlertFragment) instance, graph.getAppManagerProvider.get());
    } else if (instance instanceof NotificationsActivity) {
      NotificationsActivityMembersInjector.injectNotificationCenterViewModel((NotificationsActivity) instance, notificationSettingsViewModelProvider.get());
    } else if (instance instanceof ContactUsFragment) {
      AppManagerFragmentMembersInjector.injectAppManager((ContactUsFragment) instance, graph.getAppManagerProvider.get());
    } else if (instance instanceof HumbuckerConfigFragment) {
      HumbuckerFragment_MembersInjector.injectHumbuckerHelper((HumbuckerConfigFragment) instance, graph.provideHumbuckerHelperProvider.get());
    } else if (instance instanceof ImageSliderActivity) {
      ImageSliderActivity_MembersInjector.injectLeadsClickListenerFactory((ImageSliderActivity) instance, leadsClickListenerFactoryProvider.get());
    } else if (instance instanceof AgentReviewFragmentApp) {
      WebContentFragment_MembersInjector.injectAppBaseViewModel((AgentReviewFragmentApp) instance, home.mainViewModelProvider.get());
    } else if (instance instanceof SavedSearchLoginFragment) {
      SavedSearchFragment_MembersInjector.injectUserManager((SavedSearchLoginFragment) instance, graph.provideUserManagerProvider.get());
      KeyCloakAuthFragmentMembersInjector.injectKeyCloakAuthViewModel((SavedSearchLoginFragment) instance, defaultKeyCloakViewModelProvider.get());
    } else if (instance instanceof FavouritesListFragment) {
      InjectableLeadsFragmentMembersInjector.injectLeadsClickListenerFactory((FavouritesListFragment) instance, leadsClickListenerFactoryProvider.get());
      InjectableLeadsFragmentMembersInjector.injectTruBrokerAnalyticsController((FavouritesListFragment) instance, agentAnalyticsLoggerProvider.get());
    } else if (instance instanceof SearchResultsFragment2) {
      SimpleLeadsFragmentMembersInjector.injectLeadsClickListenerFactory((SearchResultsFragment2) instance, leadsClickListenerFactoryProvider.get());
    } else if (instance instanceof UserActivityLogActivity) {
      ((UserActivityLogActivity) instance).leadsClickListenerFactory = leadsClickListenerFactoryProvider.get();
      ((UserActivityLogActivity) instance).truBrokerAnalyticsController = agentAnalyticsLoggerProvider.get();
    } else if (instance instanceof BrowseListingFragment) {
      BrowseListingFragment fragment = (BrowseListingFragment) instance;
      fragment.leadsClickListenerFactory = leadsClickListenerFactoryProvider.get();
      // The mortgage calculator's view model comes from the same view-model map the screens use.
      fragment.mortgageViewModel = component.viewModelFactory().create(MortgageViewModel.class);
      fragment.truBrokerAnalyticsController = agentAnalyticsLoggerProvider.get();
    } else {
      return false;
    }
    return true;
  }
}
