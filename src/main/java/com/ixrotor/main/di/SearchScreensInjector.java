package com.ixrotor.main.di;

import app.locations.di.CommuteLocationSearchViewModel;
import com.ixrotor.main.repositries.CommuteLocationRepository;
import com.ixrotor.main.repositries.LanguageRepositoryFactory;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.networking.di.modules.EmpgNetworkingModule;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideGeoapifyServiceFactory;
import com.ixrotor.main.browselisting.repository.SearchQueryActivityRepository;
import com.ixrotor.main.browselisting.viewmodels.BrowseListingViewModel;
import com.ixrotor.main.browselisting.viewmodels.BrowseListingViewModelFactory;
import com.ixrotor.main.browselisting.repository.SearchQueryRepositoryFactory;
import com.ixrotor.main.interfaces.ListingViewModelFactory;
import com.ixrotor.main.leads.AppLeadClickInterceptor;
import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.LocationsRepositoryFactory;
import com.ixrotor.main.smartshare.viewmodel.SmartShareAnalyticsViewModel;
import com.ixrotor.main.smartshare.viewmodel.SmartShareViewModelFactory;
import com.ixrotor.main.utils.filtercomparator.basic.BasicFilterComparatorFactory;
import com.ixrotor.main.utils.filtercomparator.basic.SearchEventTracker;
import com.ixrotor.main.viewmodels.AddAgencyEventsViewModel;
import com.ixrotor.main.viewmodels.AgencyViewModel_Factory;
import com.ixrotor.main.viewmodels.KeywordsViewModel;
import com.ixrotor.main.viewmodels.KeywordsViewModelFactory;
import com.ixrotor.main.viewmodels.ListingSearchViewModel;
import com.ixrotor.main.viewmodels.ListingViewModel;
import com.ixrotor.main.viewmodels.PropertyTypeBottomSheetViewModelFactory;
import com.ixrotor.main.viewmodels.QuickFilterPropertyTypeViewModel;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.CommunicationManager_Factory;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.communication.ListingContactManager_Factory;
import com.talrinia.browselisting.dao.RecentAgenciesDao;
import com.talrinia.browselisting.detail.network.DLDService;
import com.talrinia.browselisting.di.modules.BLNetworkModule;
import com.talrinia.browselisting.di.modules.BLNetworkModule_GetDetailSearchServiceFactory;
import com.talrinia.browselisting.leadsButtonModule.BookNowListener;
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor;
import com.talrinia.browselisting.listing.model.InlineAlertButtonModel;
import com.talrinia.browselisting.listing.model.InlineAlertButtonModel_Factory;
import com.talrinia.browselisting.listing.ui.fragment.FilterFragment;
import com.talrinia.browselisting.listing.ui.fragment.FilterFragment_MembersInjector;
import com.talrinia.browselisting.listing.ui.fragment.SearchResultFragment;
import com.talrinia.browselisting.listing.ui.fragment.SearchResultFragmentRevision1;
import com.talrinia.browselisting.listing.ui.fragment.SearchResultFragmentRevision1_MembersInjector;
import com.talrinia.browselisting.listing.ui.fragment.SearchResultFragment_MembersInjector;
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase;
import com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1;
import com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1_Factory;
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase_Factory;
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase;
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase_Factory;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.AgencyRepository_Factory;
import com.talrinia.browselisting.repository.DLDRepository;
import com.talrinia.browselisting.repository.DLDRepository_Factory;
import com.talrinia.browselisting.repository.EmailAlertRepository;
import com.talrinia.browselisting.repository.EmailAlertRepository_Factory;
import com.talrinia.browselisting.repository.KeywordsRepository;
import com.talrinia.browselisting.repository.KeywordsRepository_Factory;
import com.talrinia.browselisting.repository.RangesRepository;
import com.talrinia.browselisting.repository.RangesRepository_Factory;
import com.talrinia.browselisting.utils.PropertyTypeManager;
import com.talrinia.browselisting.viewmodel.SavedSearchedViewModelBase;
import com.talrinia.browselisting.viewmodel.SavedSearchedViewModelBase_Factory;
import com.talrinia.common.viewmodel.MultiSelectionBottomSheetViewModel;
import com.talrinia.common.viewmodel.MultiSelectionBottomSheetViewModel_Factory;
import com.talrinia.common.viewmodel.SelectionBottomSheetViewModel;
import com.talrinia.common.viewmodel.SelectionBottomSheetViewModel_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The view models of the search and saved tabs of the main screen. The search tab
 * (SearchResultsFragment) and the search screens built on the same results
 * (FilterSearchActivityRevision1, the filter, map and off-plan fragments) ask for
 * ListingSearchViewModel, which ListingViewModelFactory builds from the singletons of AppGraph, the
 * main screen's leads and listing bindings (HomeScreenInjector) and the search bindings below
 * (contact and communication managers, e-mail alerts, search history, locations, agencies, DLD
 * data, the lead interceptor, Book Now, recommended and similar properties, the filter-change
 * tracker). The saved tab's favourites list asks for ListingViewModel and its saved searches for
 * BrowseListingViewModel, which the two BrowseListingViewModelFactory classes build. The filter
 * fragments get their price and area ranges, the results fragments the network state and the
 * inline alert row.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchScreensInjector implements MainInjectorPart {

  private final BLNetworkModule bLNetworkModule = new BLNetworkModule();

  private AppGraph graph;

  private Provider<PropertyTypeManager> propertyTypeManagerProvider;

  Provider<ListingContactManager> listingContactManagerProvider;

  Provider<CommunicationManager> communicationManagerProvider;

  Provider<EmailAlertRepository> emailAlertRepositoryProvider;

  Provider<SearchQueryActivityRepository> searchQueryActivityRepositoryProvider;

  Provider<AlgoliaLocationsRepository> algoliaLocationsRepositoryProvider;

  private Provider<RecentAgenciesDao> provideRecentAgenciesDaoProvider;

  Provider<AgencyRepository> agencyRepositoryProvider;

  private Provider<DLDService> getDetailSearchServiceProvider;

  Provider<DLDRepository> dLDRepositoryProvider;

  Provider<LeadClickInterceptor> leadClickInterceptorProvider;

  Provider<BookNowListener> bookNowListenerProvider;

  private Provider<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider;

  private Provider<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider;

  private Provider<SearchEventTracker> searchEventTrackerProvider;

  private Provider<RangesRepository> rangesRepositoryProvider;

  private Provider<InlineAlertButtonModel> inlineAlertButtonModelProvider;

  private Provider<KeywordsRepository> keywordsRepositoryProvider;

  private Provider<ListingSearchViewModel> listingSearchViewModelProvider;

  private Provider<ListingViewModel> listingViewModelProvider;

  private Provider<BrowseListingViewModel> browseListingViewModelProvider;

  private Provider<KeywordsViewModel> keywordsViewModelProvider;

  private Provider<AddAgencyEventsViewModel> addAgencyEventsViewModelProvider;

  private Provider<QuickFilterPropertyTypeViewModel> quickFilterPropertyTypeViewModelProvider;

  private Provider<SelectionBottomSheetViewModel> selectionBottomSheetViewModelProvider;

  private Provider<MultiSelectionBottomSheetViewModel> multiSelectionBottomSheetViewModelProvider;

  private Provider<SaveSearchesViewModelRevision1> saveSearchesViewModelRevision1Provider;

  private Provider<SavedSearchedViewModelBase> savedSearchedViewModelBaseProvider;

  private Provider<SmartShareAnalyticsViewModel> smartShareAnalyticsViewModelProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
    this.graph = graph;
    this.propertyTypeManagerProvider = DoubleCheck.provider(PropertyTypeManagerFactory.create(graph.applicationProvider, graph.propertyTypesRepositoryProvider));
    this.listingContactManagerProvider = ListingContactManager_Factory.create();
    this.communicationManagerProvider = CommunicationManager_Factory.create();
    this.emailAlertRepositoryProvider = DoubleCheck.provider(EmailAlertRepository_Factory.create(graph.networkUtilsProvider, graph.getStratServiceProvider));
    this.searchQueryActivityRepositoryProvider = SearchQueryRepositoryFactory.create(graph.providePropertySearchQueryDaoProvider, graph.provideActivityLogSearchQueryDaoProvider);
    this.algoliaLocationsRepositoryProvider = DoubleCheck.provider(LocationsRepositoryFactory.create(graph.provideRecentLocationsDaoProvider, graph.getAlgoliaClientProvider, graph.provideRecentCitiesDaoProvider, graph.algoliaManagerBaseProvider, graph.networkUtilsProvider));
    this.provideRecentAgenciesDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideRecentAgenciesDao(graph.provideUserDatabaseProvider.get()));
    this.agencyRepositoryProvider = DoubleCheck.provider(AgencyRepository_Factory.create(graph.getStratServiceProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.algoliaManagerBaseProvider, provideRecentAgenciesDaoProvider));
    this.getDetailSearchServiceProvider = DoubleCheck.provider(BLNetworkModule_GetDetailSearchServiceFactory.create(bLNetworkModule, graph.applicationProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideHumbuckerHelperProvider));
    this.dLDRepositoryProvider = DoubleCheck.provider(DLDRepository_Factory.create(graph.networkUtilsProvider, getDetailSearchServiceProvider, graph.getStratServiceProvider, graph.algoliaManagerBaseProvider, graph.languageConfigurationUtilsProvider));
    this.leadClickInterceptorProvider = () -> new AppLeadClickInterceptor(graph.getUserManagerProvider.get(), graph.analyticsEventLoggerProvider.get());
    // BookNowListener is bound to BookNowLeadTracker (AppModule.provideBookNowImpl), which this
    // factory builds.
    this.bookNowListenerProvider = ListingViewModelFactory.create(home.listingRepositoryProvider, graph.analyticsEventLoggerProvider, home.providesCoroutineScopeWithIoProvider, home.getLeadsUseCaseProvider, home.mainViewModelProvider);
    this.recommendedPropertiesUseCaseProvider = RecommendedPropertiesUseCase_Factory.create(home.listingRepositoryProvider, home.recommenderRepositoryProvider, graph.applicationProvider, graph.providesAppContextProvider, home.providesCoroutineScopeWithIoProvider);
    this.similarPropertiesUseCaseProvider = SimilarPropertiesUseCase_Factory.create(home.listingRepositoryProvider, home.recommenderRepositoryProvider, graph.applicationProvider);
    this.searchEventTrackerProvider = BasicFilterComparatorFactory.create(graph.analyticsEventLoggerProvider);
    this.rangesRepositoryProvider = RangesRepository_Factory.create(graph.getCurrencyUtilsProvider);
    this.inlineAlertButtonModelProvider = InlineAlertButtonModel_Factory.create();
    this.keywordsRepositoryProvider = KeywordsRepository_Factory.create(graph.algoliaManagerBaseProvider);
    this.listingSearchViewModelProvider = com.ixrotor.main.viewmodels.ListingViewModelFactory.create(graph.applicationProvider, propertyTypeManagerProvider, listingContactManagerProvider, communicationManagerProvider, graph.propertyTypesRepositoryProvider, emailAlertRepositoryProvider, graph.algoliaListingRepositoryProvider, searchQueryActivityRepositoryProvider, algoliaLocationsRepositoryProvider, graph.consumerFavouritesRepositoryProvider, agencyRepositoryProvider, home.ovationRepositoryProvider, graph.getAlgoliaClientProvider, home.recommenderRepositoryProvider, graph.getUserManagerProvider, graph.userFeedbackRepositoryProvider, graph.analyticsEventLoggerProvider, dLDRepositoryProvider, home.getLeadsUseCaseProvider, graph.provideKeyCloakAuthHelperProvider, leadClickInterceptorProvider, bookNowListenerProvider, recommendedPropertiesUseCaseProvider, similarPropertiesUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, home.provideRecentlyViewedHelperProvider, searchEventTrackerProvider);
    component.bindViewModel(ListingSearchViewModel.class, (Provider) listingSearchViewModelProvider);
    this.listingViewModelProvider = com.ixrotor.main.viewmodels.BrowseListingViewModelFactory.create(graph.applicationProvider, home.listingRepositoryProvider, graph.consumerFavouritesRepositoryProvider, graph.analyticsEventLoggerProvider, graph.algoliaManagerBaseProvider, graph.propertyTypeUtilsProvider, home.ovationRepositoryProvider, home.recommenderRepositoryProvider, home.getLeadsUseCaseProvider, graph.propertyTypesRepositoryProvider, leadClickInterceptorProvider, bookNowListenerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(ListingViewModel.class, (Provider) listingViewModelProvider);
    this.browseListingViewModelProvider = BrowseListingViewModelFactory.create(graph.applicationProvider, home.listingRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.locationsRepositoryProvider, agencyRepositoryProvider, home.saveSearchKeyCloakRepositoryProvider, graph.keyCloakRepositoryProvider, graph.getUserManagerProvider, home.provideGoogleSDKManagerProvider, graph.provideKeyCloakAuthHelperProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(BrowseListingViewModel.class, (Provider) browseListingViewModelProvider);
    // The filter's pickers: keywords (AddKeywordsActivity), agencies (AddAgencyActivityRevision1),
    // the property-type sheet of the quick filters and the selection sheets; the saved-search
    // dialog and sheet. The app's subclasses also serve the library screens that ask for their bases.
    this.keywordsViewModelProvider = KeywordsViewModelFactory.create(graph.applicationProvider, keywordsRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(KeywordsViewModel.class, (Provider) keywordsViewModelProvider);
    this.addAgencyEventsViewModelProvider = AgencyViewModel_Factory.create(graph.applicationProvider, agencyRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.analyticsEventLoggerProvider);
    component.bindViewModel(AddAgencyEventsViewModel.class, (Provider) addAgencyEventsViewModelProvider);
    // The commute picker (AddCommuteLocationActivity) asks for AddCommuteLocationViewModel, which
    // the factory answers with this subclass: it searches the typed address with Geoapify.
    Provider<CommuteLocationRepository> commuteLocationRepositoryProvider = LanguageRepositoryFactory.create(graph.languageConfigurationUtilsProvider, EmpgNetworkingModule_ProvideGeoapifyServiceFactory.create(new EmpgNetworkingModule()), graph.getStratServiceProvider, graph.networkUtilsProvider);
    component.bindViewModel(CommuteLocationSearchViewModel.class, () -> {
      CommuteLocationSearchViewModel instance = new CommuteLocationSearchViewModel(graph.applicationProvider.get());
      BaseViewModel_MembersInjector.create(graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider).injectMembers(instance);
      instance.setCommuteLocationsRepository(commuteLocationRepositoryProvider.get());
      instance.setFirebaseEventsRepository(graph.analyticsEventLoggerProvider.get());
      return instance;
    });
    this.quickFilterPropertyTypeViewModelProvider = PropertyTypeBottomSheetViewModelFactory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.propertyTypesRepositoryProvider, propertyTypeManagerProvider);
    component.bindViewModel(QuickFilterPropertyTypeViewModel.class, (Provider) quickFilterPropertyTypeViewModelProvider);
    this.selectionBottomSheetViewModelProvider = SelectionBottomSheetViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(SelectionBottomSheetViewModel.class, (Provider) selectionBottomSheetViewModelProvider);
    this.multiSelectionBottomSheetViewModelProvider = MultiSelectionBottomSheetViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(MultiSelectionBottomSheetViewModel.class, (Provider) multiSelectionBottomSheetViewModelProvider);
    this.saveSearchesViewModelRevision1Provider = SaveSearchesViewModelRevision1_Factory.create(graph.applicationProvider, (Provider) home.saveSearchKeyCloakRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(SaveSearchesViewModelRevision1.class, (Provider) saveSearchesViewModelRevision1Provider);
    this.savedSearchedViewModelBaseProvider = SavedSearchedViewModelBase_Factory.create(graph.applicationProvider, home.listingRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.locationsRepositoryProvider, agencyRepositoryProvider, (Provider) home.saveSearchKeyCloakRepositoryProvider, graph.provideKeyCloakAuthHelperProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(SavedSearchedViewModelBase.class, (Provider) savedSearchedViewModelBaseProvider);
    // Sharing a selection of listings (SmartShareHostActivity and the library's SmartShareActivity).
    this.smartShareAnalyticsViewModelProvider = SmartShareViewModelFactory.create(graph.applicationProvider, graph.algoliaListingRepositoryProvider, graph.analyticsEventLoggerProvider, graph.getUserManagerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(SmartShareAnalyticsViewModel.class, (Provider) smartShareAnalyticsViewModelProvider);
  }

  @Override
  public boolean inject(Object instance) {
    if (instance instanceof FilterFragment) {
      FilterFragment_MembersInjector.injectRangesRepository((FilterFragment) instance, rangesRepositoryProvider.get());
    } else if (instance instanceof SearchResultFragment) {
      SearchResultFragment_MembersInjector.injectNetworkUtils((SearchResultFragment) instance, graph.networkUtilsProvider.get());
    } else if (instance instanceof SearchResultFragmentRevision1) {
      SearchResultFragmentRevision1_MembersInjector.injectInlineAlertButtonModel((SearchResultFragmentRevision1) instance, inlineAlertButtonModelProvider.get());
    } else {
      return false;
    }
    return true;
  }
}
