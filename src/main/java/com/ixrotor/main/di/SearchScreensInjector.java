package com.ixrotor.main.di;

import com.ixrotor.main.browselisting.repository.SearchQueryActivityRepository;
import com.ixrotor.main.browselisting.viewmodels.BrowseListingViewModel;
import com.ixrotor.main.browselisting.viewmodels.BrowseListingViewModelFactory;
import com.ixrotor.main.browselisting.repository.SearchQueryRepositoryFactory;
import com.ixrotor.main.interfaces.ListingViewModelFactory;
import com.ixrotor.main.leads.AppLeadClickInterceptor;
import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.LocationsRepositoryFactory;
import com.ixrotor.main.utils.filtercomparator.basic.BasicFilterComparatorFactory;
import com.ixrotor.main.utils.filtercomparator.basic.SearchEventTracker;
import com.ixrotor.main.viewmodels.ListingSearchViewModel;
import com.ixrotor.main.viewmodels.ListingViewModel;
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
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase;
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase_Factory;
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase;
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase_Factory;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.AgencyRepository_Factory;
import com.talrinia.browselisting.repository.DLDRepository;
import com.talrinia.browselisting.repository.DLDRepository_Factory;
import com.talrinia.browselisting.repository.EmailAlertRepository;
import com.talrinia.browselisting.repository.EmailAlertRepository_Factory;
import com.talrinia.browselisting.utils.PropertyTypeManager;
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
 * BrowseListingViewModel, which the two BrowseListingViewModelFactory classes build.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchScreensInjector implements MainInjectorPart {

  private final BLNetworkModule bLNetworkModule = new BLNetworkModule();

  private Provider<PropertyTypeManager> propertyTypeManagerProvider;

  private Provider<ListingContactManager> listingContactManagerProvider;

  private Provider<CommunicationManager> communicationManagerProvider;

  private Provider<EmailAlertRepository> emailAlertRepositoryProvider;

  private Provider<SearchQueryActivityRepository> searchQueryActivityRepositoryProvider;

  Provider<AlgoliaLocationsRepository> algoliaLocationsRepositoryProvider;

  private Provider<RecentAgenciesDao> provideRecentAgenciesDaoProvider;

  Provider<AgencyRepository> agencyRepositoryProvider;

  private Provider<DLDService> getDetailSearchServiceProvider;

  Provider<DLDRepository> dLDRepositoryProvider;

  private Provider<LeadClickInterceptor> leadClickInterceptorProvider;

  private Provider<BookNowListener> bookNowListenerProvider;

  private Provider<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider;

  private Provider<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider;

  private Provider<SearchEventTracker> searchEventTrackerProvider;

  private Provider<ListingSearchViewModel> listingSearchViewModelProvider;

  private Provider<ListingViewModel> listingViewModelProvider;

  private Provider<BrowseListingViewModel> browseListingViewModelProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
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
    this.listingSearchViewModelProvider = com.ixrotor.main.viewmodels.ListingViewModelFactory.create(graph.applicationProvider, propertyTypeManagerProvider, listingContactManagerProvider, communicationManagerProvider, graph.propertyTypesRepositoryProvider, emailAlertRepositoryProvider, graph.algoliaListingRepositoryProvider, searchQueryActivityRepositoryProvider, algoliaLocationsRepositoryProvider, graph.consumerFavouritesRepositoryProvider, agencyRepositoryProvider, home.ovationRepositoryProvider, graph.getAlgoliaClientProvider, home.recommenderRepositoryProvider, graph.getUserManagerProvider, graph.userFeedbackRepositoryProvider, graph.analyticsEventLoggerProvider, dLDRepositoryProvider, home.getLeadsUseCaseProvider, graph.provideKeyCloakAuthHelperProvider, leadClickInterceptorProvider, bookNowListenerProvider, recommendedPropertiesUseCaseProvider, similarPropertiesUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, home.provideRecentlyViewedHelperProvider, searchEventTrackerProvider);
    component.bindViewModel(ListingSearchViewModel.class, (Provider) listingSearchViewModelProvider);
    this.listingViewModelProvider = com.ixrotor.main.viewmodels.BrowseListingViewModelFactory.create(graph.applicationProvider, home.listingRepositoryProvider, graph.consumerFavouritesRepositoryProvider, graph.analyticsEventLoggerProvider, graph.algoliaManagerBaseProvider, graph.propertyTypeUtilsProvider, home.ovationRepositoryProvider, home.recommenderRepositoryProvider, home.getLeadsUseCaseProvider, graph.propertyTypesRepositoryProvider, leadClickInterceptorProvider, bookNowListenerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(ListingViewModel.class, (Provider) listingViewModelProvider);
    this.browseListingViewModelProvider = BrowseListingViewModelFactory.create(graph.applicationProvider, home.listingRepositoryProvider, graph.propertyTypesRepositoryProvider, graph.locationsRepositoryProvider, agencyRepositoryProvider, home.saveSearchKeyCloakRepositoryProvider, graph.keyCloakRepositoryProvider, graph.getUserManagerProvider, home.provideGoogleSDKManagerProvider, graph.provideKeyCloakAuthHelperProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(BrowseListingViewModel.class, (Provider) browseListingViewModelProvider);
  }

  @Override
  public boolean inject(Object instance) {
    return false;
  }
}
