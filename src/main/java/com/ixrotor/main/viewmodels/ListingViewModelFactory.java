/*
 * Builds ListingSearchViewModel objects for Dagger by holding one javax.inject Provider per
 * dependency. On each get() it pulls a value from every provider, passes the first twenty-four to
 * the view model's constructor, and then writes the remaining ten into the new object through the
 * BaseViewModel, SearchResultsViewModelBase and BrowseSearchResultsViewModelMembersInjector
 * helpers. The static create method simply forwards to the constructor, and newInstance performs
 * only the construction step without any member injection. The providers are stored once and read
 * again on every get(); the factory keeps no other state between calls.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.leadsButtonModule.BookNowListener;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor;
import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase_MembersInjector;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.DLDRepository;
import com.talrinia.browselisting.repository.EmailAlertRepository;
import com.talrinia.browselisting.utils.PropertyTypeManager;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.browselisting.repository.SearchQueryActivityRepository;
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.browselisting.ui.BrowseSearchResultsViewModelMembersInjector;
import com.ixrotor.main.managers.AlgoliaSearchManager;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AlgoliaLocationsRepository;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.utils.filtercomparator.basic.SearchEventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase;
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase;

/**
 * Callers that hold this as a Provider<ListingSearchViewModel> receive whatever get() builds.
 * Every field is final and set once in the constructor, so one factory can serve any number of
 * requests without its own state changing.
 */
public final class ListingViewModelFactory implements Factory<ListingSearchViewModel> {
  /**
   * The first twenty-four providers, from this one through similarPropertiesUseCaseProvider, feed
   * the constructor. get() lists them in the same positional order that newInstance expects.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PropertyTypeManager> propertyTypeManagerProvider;

  private final Provider<ListingContactManager> listingContactManagerProvider;

  private final Provider<CommunicationManager> communicationManagerProvider;

  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<EmailAlertRepository> emailAlertRepositoryProvider;

  private final Provider<AlgoliaListingRepository> listingRepositoryProvider;

  private final Provider<SearchQueryActivityRepository> propertySearchQueryRepositoryProvider;

  private final Provider<AlgoliaLocationsRepository> locationsRepositoryProvider;

  private final Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider;

  private final Provider<AgencyRepository> agencyRepositoryProvider;

  private final Provider<OvationRepository> ovationRepositoryProvider;

  private final Provider<AlgoliaSearchManager> algoliaManagerBaseProvider;

  private final Provider<RecommenderRepository> recommenderRepositoryProvider;

  private final Provider<UserSessionManager> appUserManagerProvider;

  private final Provider<UserFeedbackRepository> generalRepositoryProvider;

  /**
   * Typed as AnalyticsEventLogger. newInstance spells the same parameter type with its full
   * package name, which names this same imported class.
   */
  private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final Provider<DLDRepository> dldRepositoryProvider;

  private final Provider<GetLeadsUseCase> leadsUseCaseProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  private final Provider<LeadClickInterceptor> leadClickInterceptorProvider;

  private final Provider<BookNowListener> bookNowInterfaceProvider;

  private final Provider<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider;

  private final Provider<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider;

  /**
   * From here to the end, the providers are not passed to the constructor. get() reads them only
   * after the object exists, to set members through the three members-injector helpers.
   */
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * This is a second provider of PropertyTypesRepository, separate from
   * propertyTypesRepositoryProvider. Its value goes to injectPropertyTypesUtils, while the other
   * goes to the constructor. Because both share a type, swapping them in any argument list still
   * compiles. Whether they yield the same object depends on how each is bound.
   */
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<RecentlyViewedHelper> recentlyViewedHelperProvider;

  /**
   * Its value is handed to
   * BrowseSearchResultsViewModelMembersInjector.injectBasicFiltersComparator, which is the last
   * injection step in get().
   */
  private final Provider<SearchEventTracker> basicFiltersComparatorProvider;

  /**
   * Stores each provider without calling it, so building the factory creates no dependency; values
   * are requested only inside get(). The parameter order must match create, since every argument
   * there is passed by position.
   */
  public ListingViewModelFactory(Provider<Application> applicationProvider,
      Provider<PropertyTypeManager> propertyTypeManagerProvider,
      Provider<ListingContactManager> listingContactManagerProvider,
      Provider<CommunicationManager> communicationManagerProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<EmailAlertRepository> emailAlertRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<SearchQueryActivityRepository> propertySearchQueryRepositoryProvider,
      Provider<AlgoliaLocationsRepository> locationsRepositoryProvider,
      Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<AlgoliaSearchManager> algoliaManagerBaseProvider,
      Provider<RecommenderRepository> recommenderRepositoryProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<DLDRepository> dldRepositoryProvider,
      Provider<GetLeadsUseCase> leadsUseCaseProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<LeadClickInterceptor> leadClickInterceptorProvider,
      Provider<BookNowListener> bookNowInterfaceProvider,
      Provider<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider,
      Provider<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<RecentlyViewedHelper> recentlyViewedHelperProvider,
      Provider<SearchEventTracker> basicFiltersComparatorProvider) {
    // These are plain assignments with no null checks. A null provider only shows up when get()
    // dereferences it, at which point the view model is never returned.
    this.applicationProvider = applicationProvider;
    this.propertyTypeManagerProvider = propertyTypeManagerProvider;
    this.listingContactManagerProvider = listingContactManagerProvider;
    this.communicationManagerProvider = communicationManagerProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.emailAlertRepositoryProvider = emailAlertRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.propertySearchQueryRepositoryProvider = propertySearchQueryRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.agencyRepositoryProvider = agencyRepositoryProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.algoliaManagerBaseProvider = algoliaManagerBaseProvider;
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.dldRepositoryProvider = dldRepositoryProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.leadClickInterceptorProvider = leadClickInterceptorProvider;
    this.bookNowInterfaceProvider = bookNowInterfaceProvider;
    this.recommendedPropertiesUseCaseProvider = recommendedPropertiesUseCaseProvider;
    this.similarPropertiesUseCaseProvider = similarPropertiesUseCaseProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.recentlyViewedHelperProvider = recentlyViewedHelperProvider;
    this.basicFiltersComparatorProvider = basicFiltersComparatorProvider;
  }

  /**
   * Every call asks each of the 34 providers exactly once, in the order written, and always
   * returns a brand-new view model. Whether the dependencies inside it are shared with earlier
   * view models depends on how each provider is scoped, not on this method.
   */
  @Override
  public ListingSearchViewModel get() {
    // Construction step: the twenty-four values are fetched left to right and passed by position
    // to newInstance. Only the object's constructor runs here, so the ten members written below
    // are not yet set while that constructor executes.
    ListingSearchViewModel instance = newInstance(applicationProvider.get(), propertyTypeManagerProvider.get(), listingContactManagerProvider.get(), communicationManagerProvider.get(), propertyTypesRepositoryProvider.get(), emailAlertRepositoryProvider.get(), listingRepositoryProvider.get(), propertySearchQueryRepositoryProvider.get(), locationsRepositoryProvider.get(), favouritesRepositoryProvider.get(), agencyRepositoryProvider.get(), ovationRepositoryProvider.get(), algoliaManagerBaseProvider.get(), recommenderRepositoryProvider.get(), appUserManagerProvider.get(), generalRepositoryProvider.get(), firebaseEventsRepositoryProvider.get(), dldRepositoryProvider.get(), leadsUseCaseProvider.get(), keyCloakHelperProvider.get(), leadClickInterceptorProvider.get(), bookNowInterfaceProvider.get(), recommendedPropertiesUseCaseProvider.get(), similarPropertiesUseCaseProvider.get());
    // Member injection starts only after construction and runs in a fixed order: the eight
    // BaseViewModel members, then the SearchResultsViewModelBase member, then the browse
    // search-results member. If any provider throws partway through, the half-injected instance is
    // dropped rather than returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    // Takes its value from propertyTypesUtilsProvider, not from propertyTypesRepositoryProvider,
    // even though both supply a PropertyTypesRepository.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // This runs only after all eight BaseViewModel members have been written.
    SearchResultsViewModelBase_MembersInjector.injectRecentlyViewedHelper(instance, recentlyViewedHelperProvider.get());
    BrowseSearchResultsViewModelMembersInjector.injectBasicFiltersComparator(instance, basicFiltersComparatorProvider.get());
    // The instance is returned only after all ten members are written, so this path never hands
    // out a partly injected view model.
    return instance;
  }

  /**
   * Static equivalent of the constructor that adds no checks or caching. Its argument list must
   * stay in constructor order, because the two PropertyTypesRepository providers would swap
   * without a compile error.
   */
  public static ListingViewModelFactory create(Provider<Application> applicationProvider,
      Provider<PropertyTypeManager> propertyTypeManagerProvider,
      Provider<ListingContactManager> listingContactManagerProvider,
      Provider<CommunicationManager> communicationManagerProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<EmailAlertRepository> emailAlertRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<SearchQueryActivityRepository> propertySearchQueryRepositoryProvider,
      Provider<AlgoliaLocationsRepository> locationsRepositoryProvider,
      Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
      Provider<AgencyRepository> agencyRepositoryProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<AlgoliaSearchManager> algoliaManagerBaseProvider,
      Provider<RecommenderRepository> recommenderRepositoryProvider,
      Provider<UserSessionManager> appUserManagerProvider,
      Provider<UserFeedbackRepository> generalRepositoryProvider,
      Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      Provider<DLDRepository> dldRepositoryProvider,
      Provider<GetLeadsUseCase> leadsUseCaseProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<LeadClickInterceptor> leadClickInterceptorProvider,
      Provider<BookNowListener> bookNowInterfaceProvider,
      Provider<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider,
      Provider<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<RecentlyViewedHelper> recentlyViewedHelperProvider,
      Provider<SearchEventTracker> basicFiltersComparatorProvider) {
    // Returns a new factory on every call; nothing is shared between factories made here.
    return new ListingViewModelFactory(applicationProvider, propertyTypeManagerProvider, listingContactManagerProvider, communicationManagerProvider, propertyTypesRepositoryProvider, emailAlertRepositoryProvider, listingRepositoryProvider, propertySearchQueryRepositoryProvider, locationsRepositoryProvider, favouritesRepositoryProvider, agencyRepositoryProvider, ovationRepositoryProvider, algoliaManagerBaseProvider, recommenderRepositoryProvider, appUserManagerProvider, generalRepositoryProvider, firebaseEventsRepositoryProvider, dldRepositoryProvider, leadsUseCaseProvider, keyCloakHelperProvider, leadClickInterceptorProvider, bookNowInterfaceProvider, recommendedPropertiesUseCaseProvider, similarPropertiesUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, recentlyViewedHelperProvider, basicFiltersComparatorProvider);
  }

  /**
   * Runs only the construction step, so an object built directly through this method lacks all ten
   * injected members; get() is the path that yields a fully prepared view model. It takes plain
   * values rather than providers, so the caller decides when each dependency is produced.
   */
  public static ListingSearchViewModel newInstance(Application application,
      PropertyTypeManager propertyTypeManager, ListingContactManager listingContactManager,
      CommunicationManager communicationManager, PropertyTypesRepository propertyTypesRepository,
      EmailAlertRepository emailAlertRepository, AlgoliaListingRepository listingRepository,
      SearchQueryActivityRepository propertySearchQueryRepository,
      AlgoliaLocationsRepository locationsRepository,
      ConsumerFavouritesRepository favouritesRepository, AgencyRepository agencyRepository,
      OvationRepository ovationRepository, AlgoliaSearchManager algoliaManagerBase,
      RecommenderRepository recommenderRepository, UserSessionManager appUserManager,
      UserFeedbackRepository generalRepository,
      com.ixrotor.main.repositries.AnalyticsEventLogger firebaseEventsRepository,
      DLDRepository dldRepository, GetLeadsUseCase leadsUseCase, KeyCloakHelper keyCloakHelper,
      LeadClickInterceptor leadClickInterceptor, BookNowListener bookNowInterface,
      RecommendedPropertiesUseCase recommendedPropertiesUseCase,
      SimilarPropertiesUseCase similarPropertiesUseCase) {
    // The argument order mirrors the ListingSearchViewModel constructor exactly, and the method
    // adds nothing beyond the new expression.
    return new ListingSearchViewModel(application, propertyTypeManager, listingContactManager, communicationManager, propertyTypesRepository, emailAlertRepository, listingRepository, propertySearchQueryRepository, locationsRepository, favouritesRepository, agencyRepository, ovationRepository, algoliaManagerBase, recommenderRepository, appUserManager, generalRepository, firebaseEventsRepository, dldRepository, leadsUseCase, keyCloakHelper, leadClickInterceptor, bookNowInterface, recommendedPropertiesUseCase, similarPropertiesUseCase);
  }
}
