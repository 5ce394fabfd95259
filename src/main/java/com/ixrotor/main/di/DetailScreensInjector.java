package com.ixrotor.main.di;

import com.ixrotor.main.detail.ui.AmenitiesViewModel_Factory;
import com.ixrotor.main.detail.ui.PropertyAmenitiesViewModel;
import app.locations.di.AddLocationViewModelFactory;
import app.locations.di.AddSelectCityViewModelFactory;
import app.locations.di.LocationSearchViewModel;
import app.locations.di.SelectCityViewModel;
import com.ixrotor.main.browselisting.viewmodels.ApplyForLoanViewModelFactory;
import com.ixrotor.main.browselisting.viewmodels.DLDFirebaseViewModel;
import com.ixrotor.main.browselisting.viewmodels.DldViewModelFactory;
import com.ixrotor.main.browselisting.viewmodels.ListingLoanViewModel;
import com.ixrotor.main.viewmodels.BrowseViewModelFactory;
import com.ixrotor.main.viewmodels.LoginAlertViewModel;
import com.ixrotor.main.viewmodels.NearbyLocationViewModel;
import com.ixrotor.main.viewmodels.NearbyLocationViewModelFactory;
import com.ixrotor.main.viewmodels.PropertyActionViewModel;
import com.ixrotor.main.viewmodels.RecommendedListingViewModelFactory;
import com.ixrotor.main.viewmodels.RecommendedPropertiesViewModel;
import com.ixrotor.main.viewmodels.SendEmailViewModelFactory;
import com.ixrotor.main.viewmodels.TrendsIndexesViewModel;
import com.ixrotor.main.viewmodels.TrendsIndexesViewModelFactory;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.detail.PropertyAmenitiesViewModelBase;
import com.talrinia.browselisting.detail.PropertyAmenitiesViewModelBase_Factory;
import com.talrinia.browselisting.detail.gallery.ImageSliderViewModelBase;
import com.talrinia.browselisting.detail.gallery.ImageSliderViewModelBase_Factory;
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase;
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase_Factory;
import com.talrinia.browselisting.detail.reportproperty.viewmodel.SendReportAdViewModel;
import com.talrinia.browselisting.detail.reportproperty.viewmodel.SendReportAdViewModel_Factory;
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew;
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew_MembersInjector;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsIndexesViewModelBase;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsIndexesViewModelBase_Factory;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsStatsViewModel;
import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsStatsViewModel_Factory;
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity;
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity_MembersInjector;
import com.talrinia.browselisting.detail.ui.fragment.PropertyDetailFragment;
import com.talrinia.browselisting.detail.ui.fragment.PropertyDetailFragment_MembersInjector;
import com.talrinia.browselisting.detail.viewmodel.ApplyForLoanViewModel;
import com.talrinia.browselisting.detail.viewmodel.ApplyForLoanViewModel_Factory;
import com.talrinia.browselisting.detail.viewmodel.DLDViewModelBase;
import com.talrinia.browselisting.detail.viewmodel.DLDViewModelBase_Factory;
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase;
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase_Factory;
import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel;
import com.talrinia.browselisting.detail.viewmodel.MortgageViewModel_Factory;
import com.talrinia.browselisting.detail.viewmodel.NearbyLocationViewModelBase;
import com.talrinia.browselisting.detail.viewmodel.NearbyLocationViewModelBase_Factory;
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel;
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel_Factory;
import com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2;
import com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2_MembersInjector;
import com.talrinia.browselisting.floorplan.FloorPlanRepository;
import com.talrinia.browselisting.floorplan.FloorPlanRepository_Factory;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel_Factory;
import com.talrinia.browselisting.repository.NearbyRepository;
import com.talrinia.browselisting.repository.NearbyRepository_Factory;
import com.talrinia.browselisting.stories.ui.fragment.StoryAdDetailFragment;
import com.talrinia.browselisting.stories.ui.fragment.StoryAdDetailFragment_MembersInjector;
import com.talrinia.browselisting.stories.viewmodel.StoryAdDetailViewModelBase;
import com.talrinia.browselisting.stories.viewmodel.StoryAdDetailViewModelBase_Factory;
import com.talrinia.browselisting.transactions.model.GetSimilarTransactionsUseCase;
import com.talrinia.browselisting.transactions.model.GetSimilarTransactionsUseCase_Factory;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;
import com.talrinia.common.viewmodel.BaseWebViewViewModel_Factory;
import com.talrinia.locations.viewmodel.AddCommuteLocationViewModel;
import com.talrinia.locations.viewmodel.AddCommuteLocationViewModel_Factory;
import com.talrinia.locations.viewmodel.AddLocationViewModel;
import com.talrinia.locations.viewmodel.AddLocationViewModel_Factory;
import com.talrinia.locations.viewmodel.AddSelectCityViewModel;
import com.talrinia.locations.viewmodel.AddSelectCityViewModel_Factory;
import com.talrinia.locations.viewmodel.MapLocationViewModel;
import com.talrinia.locations.viewmodel.MapLocationViewModel_Factory;
import com.talrinia.locations.viewmodel.extended.AddLocationViewModelRevision2;
import com.talrinia.locations.viewmodel.extended.AddLocationViewModelRevision2_Factory;
import com.talrinia.locations.viewmodel.extended.MapLocationViewModelRevision2;
import com.talrinia.locations.viewmodel.extended.MapLocationViewModelRevision2_Factory;
import javax.inject.Provider;
import com.talrinia.networking.di.modules.EmpgNetworkingModule;
import com.talrinia.pm.repository.PlotFinderRepository;
import com.talrinia.pm.repository.PlotFinderRepository_Factory;
import locations.viewmodels.AddLocationAlgoliaViewModel;

/**
 * The property-detail and location screens: the detail screens of the browse-listing library
 * (PropertyDetailsActivity, PropertyDetailActivityRevision2/3, their fragments and bottom sheets,
 * the gallery, image slider, nearby places, amenities, trends, seller profile, mortgage, loan,
 * report-ad, agent-review and QR web views, floor plans) and the location pickers (add location,
 * map location, select city, commute location). Their view models are built as BLViewModelModule
 * and LocationViewModelModule bind them, from the singletons of AppGraph, the listing, leads,
 * Ovation and recommender bindings of HomeScreenInjector and the agency and DLD repositories of
 * SearchScreensInjector; the app's own amenities and recommended-properties view models of the
 * detail screen are bound here too. The @Inject fields of the detail activities, the detail
 * fragment, the trends screen and the story ad detail are set through their _MembersInjector
 * classes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DetailScreensInjector implements MainInjectorPart {

  private AppGraph graph;

  private Provider<ListingContactManager> listingContactManagerProvider;

  private Provider<CommunicationManager> communicationManagerProvider;

  private Provider<NearbyRepository> nearbyRepositoryProvider;

  private Provider<FloorPlanRepository> floorPlanRepositoryProvider;

  private Provider<GetSimilarTransactionsUseCase> getSimilarTransactionsUseCaseProvider;

  private Provider<DetailActivityViewModelBase> detailActivityViewModelBaseProvider;

  private Provider<DLDViewModelBase> dLDViewModelBaseProvider;

  private Provider<NearbyLocationViewModelBase> nearbyLocationViewModelBaseProvider;

  private Provider<PropertyAmenitiesViewModelBase> propertyAmenitiesViewModelBaseProvider;

  private Provider<RecommendedPropertiesViewModelBase> recommendedPropertiesViewModelBaseProvider;

  private Provider<TrendsIndexesViewModelBase> trendsIndexesViewModelBaseProvider;

  private Provider<TrendsStatsViewModel> trendsStatsViewModelProvider;

  private Provider<ApplyForLoanViewModel> applyForLoanViewModelProvider;

  private Provider<MortgageViewModel> mortgageViewModelProvider;

  private Provider<SellerProfileViewModel> sellerProfileViewModelProvider;

  private Provider<ImageSliderViewModelBase> imageSliderViewModelBaseProvider;

  private Provider<SendReportAdViewModel> sendReportAdViewModelProvider;

  private Provider<BaseWebViewViewModel> baseWebViewViewModelProvider;

  private Provider<FloorPlanViewModel> floorPlanViewModelProvider;

  private Provider<AddLocationViewModel> addLocationViewModelProvider;

  private Provider<AddLocationViewModelRevision2> addLocationViewModelRevision2Provider;

  private Provider<AddSelectCityViewModel> addSelectCityViewModelProvider;

  private Provider<MapLocationViewModel> mapLocationViewModelProvider;

  private Provider<MapLocationViewModelRevision2> mapLocationViewModelRevision2Provider;

  private Provider<AddCommuteLocationViewModel> addCommuteLocationViewModelProvider;

  private Provider<PropertyAmenitiesViewModel> propertyAmenitiesViewModelProvider;

  private Provider<RecommendedPropertiesViewModel> recommendedPropertiesViewModelProvider;

  private Provider<PropertyActionViewModel> propertyActionViewModelProvider;

  private Provider<ListingLoanViewModel> listingLoanViewModelProvider;

  private Provider<NearbyLocationViewModel> nearbyLocationViewModelProvider;

  private Provider<TrendsIndexesViewModel> trendsIndexesViewModelProvider;

  private Provider<LoginAlertViewModel> loginAlertViewModelProvider;

  private Provider<DLDFirebaseViewModel> dLDFirebaseViewModelProvider;

  private Provider<StoryAdDetailViewModelBase> storyAdDetailViewModelBaseProvider;

  private Provider<LocationSearchViewModel> locationSearchViewModelProvider;

  private Provider<SelectCityViewModel> selectCityViewModelProvider;

  private Provider<AddLocationAlgoliaViewModel> addLocationAlgoliaViewModelProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
    SearchScreensInjector search = component.part(SearchScreensInjector.class);
    this.graph = graph;
    PmScreensInjector pm = component.part(PmScreensInjector.class);
    this.listingContactManagerProvider = search.listingContactManagerProvider;
    this.communicationManagerProvider = search.communicationManagerProvider;
    this.nearbyRepositoryProvider = NearbyRepository_Factory.create(graph.getStratServiceProvider, graph.networkUtilsProvider);
    this.floorPlanRepositoryProvider = FloorPlanRepository_Factory.create(graph.getStratServiceProvider, graph.networkUtilsProvider);
    this.getSimilarTransactionsUseCaseProvider = GetSimilarTransactionsUseCase_Factory.create(search.dLDRepositoryProvider);
    this.detailActivityViewModelBaseProvider = DetailActivityViewModelBase_Factory.create(graph.applicationProvider, graph.locationsRepositoryProvider, graph.favouritesRepositoryProvider, search.agencyRepositoryProvider, home.ovationRepositoryProvider, home.recommenderRepositoryProvider, graph.propertyTypeUtilsProvider, home.listingRepositoryProvider, home.getLeadsUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(DetailActivityViewModelBase.class, (Provider) detailActivityViewModelBaseProvider);
    this.dLDViewModelBaseProvider = DLDViewModelBase_Factory.create(graph.applicationProvider, search.dLDRepositoryProvider, getSimilarTransactionsUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(DLDViewModelBase.class, (Provider) dLDViewModelBaseProvider);
    this.nearbyLocationViewModelBaseProvider = NearbyLocationViewModelBase_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, nearbyRepositoryProvider);
    component.bindViewModel(NearbyLocationViewModelBase.class, (Provider) nearbyLocationViewModelBaseProvider);
    this.propertyAmenitiesViewModelBaseProvider = PropertyAmenitiesViewModelBase_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(PropertyAmenitiesViewModelBase.class, (Provider) propertyAmenitiesViewModelBaseProvider);
    this.recommendedPropertiesViewModelBaseProvider = RecommendedPropertiesViewModelBase_Factory.create(graph.applicationProvider, home.listingRepositoryProvider, home.recommenderRepositoryProvider, graph.favouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(RecommendedPropertiesViewModelBase.class, (Provider) recommendedPropertiesViewModelBaseProvider);
    this.trendsIndexesViewModelBaseProvider = TrendsIndexesViewModelBase_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.providePropertyTypesDaoProvider);
    component.bindViewModel(TrendsIndexesViewModelBase.class, (Provider) trendsIndexesViewModelBaseProvider);
    this.trendsStatsViewModelProvider = TrendsStatsViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(TrendsStatsViewModel.class, (Provider) trendsStatsViewModelProvider);
    this.applyForLoanViewModelProvider = ApplyForLoanViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.locationsRepositoryProvider, home.listingRepositoryProvider, graph.provideUserManagerProvider);
    component.bindViewModel(ApplyForLoanViewModel.class, (Provider) applyForLoanViewModelProvider);
    this.mortgageViewModelProvider = MortgageViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(MortgageViewModel.class, (Provider) mortgageViewModelProvider);
    this.sellerProfileViewModelProvider = SellerProfileViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, home.listingRepositoryProvider, graph.favouritesRepositoryProvider);
    component.bindViewModel(SellerProfileViewModel.class, (Provider) sellerProfileViewModelProvider);
    this.imageSliderViewModelBaseProvider = ImageSliderViewModelBase_Factory.create(graph.applicationProvider, home.getLeadsUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(ImageSliderViewModelBase.class, (Provider) imageSliderViewModelBaseProvider);
    this.sendReportAdViewModelProvider = SendReportAdViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, home.listingRepositoryProvider);
    component.bindViewModel(SendReportAdViewModel.class, (Provider) sendReportAdViewModelProvider);
    this.baseWebViewViewModelProvider = BaseWebViewViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(BaseWebViewViewModel.class, (Provider) baseWebViewViewModelProvider);
    this.floorPlanViewModelProvider = FloorPlanViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, floorPlanRepositoryProvider, graph.propertyTypesRepositoryProvider);
    component.bindViewModel(FloorPlanViewModel.class, (Provider) floorPlanViewModelProvider);
    this.addLocationViewModelProvider = AddLocationViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.locationsRepositoryProvider, graph.preferenceHandlerProvider);
    component.bindViewModel(AddLocationViewModel.class, (Provider) addLocationViewModelProvider);
    this.addLocationViewModelRevision2Provider = AddLocationViewModelRevision2_Factory.create(graph.applicationProvider, graph.algoliaManagerBaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.locationsRepositoryProvider, graph.preferenceHandlerProvider, graph.locationsRepositoryProvider);
    component.bindViewModel(AddLocationViewModelRevision2.class, (Provider) addLocationViewModelRevision2Provider);
    this.addSelectCityViewModelProvider = AddSelectCityViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.locationsRepositoryProvider);
    component.bindViewModel(AddSelectCityViewModel.class, (Provider) addSelectCityViewModelProvider);
    this.mapLocationViewModelProvider = MapLocationViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(MapLocationViewModel.class, (Provider) mapLocationViewModelProvider);
    this.mapLocationViewModelRevision2Provider = MapLocationViewModelRevision2_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(MapLocationViewModelRevision2.class, (Provider) mapLocationViewModelRevision2Provider);
    this.addCommuteLocationViewModelProvider = AddCommuteLocationViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AddCommuteLocationViewModel.class, (Provider) addCommuteLocationViewModelProvider);
    this.propertyAmenitiesViewModelProvider = AmenitiesViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(PropertyAmenitiesViewModel.class, (Provider) propertyAmenitiesViewModelProvider);
    this.recommendedPropertiesViewModelProvider = RecommendedListingViewModelFactory.create(graph.applicationProvider, home.listingRepositoryProvider, home.recommenderRepositoryProvider, graph.favouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(RecommendedPropertiesViewModel.class, (Provider) recommendedPropertiesViewModelProvider);
    // The app's subclasses of the detail view models: the detail screen's actions on the user's own
    // listing (PropertyDetailActivityRevision3 and its fragments and sheets, BrowseListingFragment),
    // the loan, nearby-places and trends screens and the e-mail lead form (SendEmailActivityRevision1).
    this.propertyActionViewModelProvider = BrowseViewModelFactory.create(graph.applicationProvider, graph.locationsRepositoryProvider, graph.consumerFavouritesRepositoryProvider, search.agencyRepositoryProvider, home.ovationRepositoryProvider, home.recommenderRepositoryProvider, graph.propertyTypeUtilsProvider, home.listingRepositoryProvider, graph.getUserManagerProvider, graph.analyticsEventLoggerProvider, pm.myPropertiesRepositoryProvider, pm.featuresRepositoryProvider, graph.providePropertyTypesDaoProvider, graph.userRepositoryProvider, graph.propertyTypesRepositoryProvider, home.getLeadsUseCaseProvider, search.leadClickInterceptorProvider, search.bookNowListenerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    // the revision-2 listing page gets this view model (the factory hands out a subclass of the class asked for)
    Provider<PlotFinderRepository> plotFinderRepositoryProvider = PlotFinderRepository_Factory.create(graph.networkUtilsProvider, component.part(PostAdScreensInjector.class).providePlotFinderServiceProvider);
    Provider<PropertyActionViewModel> actionViewModelProvider = propertyActionViewModelProvider;
    this.propertyActionViewModelProvider = () -> {
      PropertyActionViewModel viewModel = actionViewModelProvider.get();
      viewModel.setPlotFinderRepository(plotFinderRepositoryProvider.get());
      viewModel.setAgentStoriesUseCase(component.part(TruBrokerScreensInjector.class).agentStoriesUseCaseProvider.get());
      return viewModel;
    };
    component.bindViewModel(PropertyActionViewModel.class, (Provider) propertyActionViewModelProvider);
    this.listingLoanViewModelProvider = ApplyForLoanViewModelFactory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.locationsRepositoryProvider, home.listingRepositoryProvider, graph.provideUserManagerProvider, search.algoliaLocationsRepositoryProvider);
    component.bindViewModel(ListingLoanViewModel.class, (Provider) listingLoanViewModelProvider);
    this.nearbyLocationViewModelProvider = NearbyLocationViewModelFactory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, nearbyRepositoryProvider, nearbyRepositoryProvider);
    component.bindViewModel(NearbyLocationViewModel.class, (Provider) nearbyLocationViewModelProvider);
    this.trendsIndexesViewModelProvider = TrendsIndexesViewModelFactory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.providePropertyTypesDaoProvider, graph.locationsRepositoryProvider, graph.providePropertyTypesDaoProvider);
    component.bindViewModel(TrendsIndexesViewModel.class, (Provider) trendsIndexesViewModelProvider);
    this.loginAlertViewModelProvider = SendEmailViewModelFactory.create(graph.applicationProvider, graph.analyticsEventLoggerProvider, home.getLeadsUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, home.listingRepositoryProvider, home.ovationRepositoryProvider, home.recommenderRepositoryProvider);
    component.bindViewModel(LoginAlertViewModel.class, (Provider) loginAlertViewModelProvider);
    // The listing's transaction history sheet and the story ad detail.
    this.dLDFirebaseViewModelProvider = DldViewModelFactory.create(graph.applicationProvider, search.dLDRepositoryProvider, graph.analyticsEventLoggerProvider, getSimilarTransactionsUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(DLDFirebaseViewModel.class, (Provider) dLDFirebaseViewModelProvider);
    this.storyAdDetailViewModelBaseProvider = StoryAdDetailViewModelBase_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, home.propertySearchQueryRepositoryProvider, home.listingRepositoryProvider, graph.favouritesRepositoryProvider, communicationManagerProvider, home.recommenderRepositoryProvider, listingContactManagerProvider, home.ovationRepositoryProvider);
    component.bindViewModel(StoryAdDetailViewModelBase.class, (Provider) storyAdDetailViewModelBaseProvider);
    // The app's location pickers: location search (AddLocationActivityRevision1,
    // AddLocationScreenActivity), the city picker (SelectCityActivity) and the Algolia location
    // search of AddLocationActivityRevision2App.
    this.locationSearchViewModelProvider = AddLocationViewModelFactory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.locationsRepositoryProvider, graph.preferenceHandlerProvider, search.algoliaLocationsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.getAlgoliaClientProvider);
    component.bindViewModel(LocationSearchViewModel.class, (Provider) locationSearchViewModelProvider);
    this.selectCityViewModelProvider = AddSelectCityViewModelFactory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.locationsRepositoryProvider, graph.analyticsEventLoggerProvider, search.algoliaLocationsRepositoryProvider);
    component.bindViewModel(SelectCityViewModel.class, (Provider) selectCityViewModelProvider);
    this.addLocationAlgoliaViewModelProvider = locations.viewmodels.BaseViewModelFactory.create(graph.applicationProvider, graph.getAlgoliaClientProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.locationsRepositoryProvider, graph.preferenceHandlerProvider, (Provider) search.algoliaLocationsRepositoryProvider);
    component.bindViewModel(AddLocationAlgoliaViewModel.class, (Provider) addLocationAlgoliaViewModelProvider);
    // The map pin picker (MapPinLocationActivity) that the location search's map button opens.
    component.bindViewModel(com.ixrotor.main.viewmodels.MapListingViewModel.class, (Provider) () -> {
      com.ixrotor.main.viewmodels.MapListingViewModel instance = new com.ixrotor.main.viewmodels.MapListingViewModel(graph.applicationProvider.get());
      graph.injectBaseViewModel(instance);
      com.ixrotor.main.viewmodels.MapListingViewModel_MembersInjector.injectAlgoliaManager(instance, graph.getAlgoliaClientProvider.get());
      com.ixrotor.main.viewmodels.MapListingViewModel_MembersInjector.injectGeneralRepository(instance, graph.userFeedbackRepositoryProvider.get());
      com.ixrotor.main.viewmodels.MapListingViewModel_MembersInjector.injectPreferenceHandler(instance, graph.preferenceHandlerProvider.get());
      com.ixrotor.main.viewmodels.MapListingViewModel_MembersInjector.injectLocationsRepository(instance, search.algoliaLocationsRepositoryProvider.get());
      com.ixrotor.main.viewmodels.MapListingViewModel_MembersInjector.injectListingRepository(instance, graph.algoliaListingRepositoryProvider.get());
      com.ixrotor.main.viewmodels.MapListingViewModel_MembersInjector.injectFirebaseEventsRepository(instance, graph.analyticsEventLoggerProvider.get());
      return instance;
    });
  }

  @Override
  public boolean inject(Object instance) {
    if (instance instanceof PropertyDetailsActivity) {
      PropertyDetailsActivity activity = (PropertyDetailsActivity) instance;
      PropertyDetailsActivity_MembersInjector.injectNetworkUtils(activity, graph.networkUtilsProvider.get());
      PropertyDetailsActivity_MembersInjector.injectListingContactManager(activity, listingContactManagerProvider.get());
      PropertyDetailsActivity_MembersInjector.injectCommunicationManager(activity, communicationManagerProvider.get());
    } else if (instance instanceof PropertyDetailActivityRevision2) {
      PropertyDetailActivityRevision2 activity = (PropertyDetailActivityRevision2) instance;
      PropertyDetailActivityRevision2_MembersInjector.injectCommunicationManager(activity, communicationManagerProvider.get());
      PropertyDetailActivityRevision2_MembersInjector.injectListingContactManager(activity, listingContactManagerProvider.get());
    } else if (instance instanceof PropertyDetailFragment) {
      PropertyDetailFragment fragment = (PropertyDetailFragment) instance;
      PropertyDetailFragment_MembersInjector.injectListingContactManager(fragment, listingContactManagerProvider.get());
      PropertyDetailFragment_MembersInjector.injectCommunicationManager(fragment, communicationManagerProvider.get());
    } else if (instance instanceof TrendsIndexActivityNew) {
      TrendsIndexActivityNew_MembersInjector.injectCurrencyUtils((TrendsIndexActivityNew) instance, graph.getCurrencyUtilsProvider.get());
    } else if (instance instanceof StoryAdDetailFragment) {
      StoryAdDetailFragment_MembersInjector.injectNetworkUtils((StoryAdDetailFragment) instance, graph.networkUtilsProvider.get());
    } else {
      return false;
    }
    return true;
  }
}
