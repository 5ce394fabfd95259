package com.ixrotor.main.di;

import agent.analytics.AgentAnalyticsLogger;
import com.ixrotor.main.findmyagent.data.FindMyAgentRepository;
import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao;
import com.ixrotor.main.trubroker.data.RecentlySearchedLanguageDao;
import com.ixrotor.main.trubroker.domain.AgencyContactHandler;
import com.ixrotor.main.trubroker.domain.AgencyLanguageConfigUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgencyLanguageUtilUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgencyListUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgencyListWithLanguageUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgencyLocationsViewModelFactory;
import com.ixrotor.main.trubroker.domain.AgencyReviewsUseCase;
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase;
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase2;
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentClosedDealsUseCase;
import com.ixrotor.main.trubroker.domain.AgentDetailsUseCase;
import com.ixrotor.main.trubroker.domain.AgentPointsDetailFetcher;
import com.ixrotor.main.trubroker.domain.AgentRecentSearchUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentReviewsFetcher;
import com.ixrotor.main.trubroker.domain.AgentSearchUseCase;
import com.ixrotor.main.trubroker.domain.AgentTransactionsStatusUseCase;
import com.ixrotor.main.trubroker.domain.AgentTransactionsUseCase;
import com.ixrotor.main.trubroker.domain.AgentsCountUseCase;
import com.ixrotor.main.trubroker.domain.AgentsCountUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsDetailUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsFilterUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsFilterWithLanguageUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsLanguageConfigUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsLanguageUtilUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsLanguageViewModelFactory;
import com.ixrotor.main.trubroker.domain.AgentsListUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsLoaderUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsSearchUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsSearchWithLanguageUseCase_Factory;
import com.ixrotor.main.trubroker.domain.AgentsViewModelFactory;
import com.ixrotor.main.trubroker.domain.BrokerAgentsFetcher;
import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor;
import com.ixrotor.main.trubroker.domain.ClearRecentLanguagesUseCase_Factory;
import com.ixrotor.main.trubroker.domain.FetchAgentDetails;
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgenciesUseCase;
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgentsUseCase;
import com.ixrotor.main.trubroker.domain.GetRecentSearchedLanguages;
import com.ixrotor.main.trubroker.domain.LocationBySlugUseCase;
import com.ixrotor.main.trubroker.domain.LocationsUseCase_Factory;
import com.ixrotor.main.trubroker.domain.ProjectLeadManager;
import com.ixrotor.main.trubroker.domain.ProjectLeadsViewModelFactory;
import com.ixrotor.main.trubroker.domain.RecentAgencySaver;
import com.ixrotor.main.trubroker.domain.RecentAgentsUseCase_Factory;
import com.ixrotor.main.trubroker.domain.RecentLanguagesUseCase_Factory;
import com.ixrotor.main.trubroker.domain.RecentSearchedAgencyStoreFactory;
import com.ixrotor.main.trubroker.domain.RecentlySearchedAgentsUseCase;
import com.ixrotor.main.trubroker.domain.SaveRecentSearchedLanguagesUseCase;
import com.ixrotor.main.trubroker.domain.SearchAgenciesUseCase;
import com.ixrotor.main.trubroker.domain.SearchAgents;
import com.ixrotor.main.trubroker.domain.SearchResultBuilder;
import com.ixrotor.main.trubroker.domain.TruBrokerAgentRankingUseCase;
import com.ixrotor.main.trubroker.domain.TruBrokerAgentSearch;
import com.ixrotor.main.trubroker.domain.TruBrokerAgentsListPresenterFactory;
import com.ixrotor.main.trubroker.domain.TruBrokerAgentsPresenterFactory;
import com.ixrotor.main.trubroker.domain.TruBrokerRankingFetcher;
import com.ixrotor.main.trubroker.domain.events.FirebaseAgentEventLoggerFactory;
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger;
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics;
import com.ixrotor.main.trubroker.presentation.fragments.AgencyLeadsFragmentMembersInjector;
import com.ixrotor.main.trubroker.presentation.fragments.AgentLeadsFragmentMembersInjector;
import com.ixrotor.main.trubroker.presentation.fragments.AgentsFragmentMembersInjector;
import com.ixrotor.main.trubroker.presentation.fragments.TruBrokerAgencyDetailFragment;
import com.ixrotor.main.trubroker.presentation.fragments.TruBrokerAgentDetailFragment;
import com.ixrotor.main.trubroker.presentation.fragments.TruBrokerResultsFragment;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyReviewsViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencySearchViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencySearchViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentAgencyViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDealsViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDetailsViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentPointsViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentPointsViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentProfileViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentSearchViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentSearchViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentsListViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentsListViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.EmailLeadViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.FeaturedAgentsViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.FeaturedAgentsViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.LanguageSelectionViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.LanguageViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.SearchViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.TransactionSummaryViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerAgencyViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerAgentDealsViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerAgentViewModel2;
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerOvationViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerReviewsViewModel;
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerTransactionsSummaryViewModelFactory;
import com.ixrotor.main.trubroker.presentation.viewmodels.TruBrokerViewModelFactory;
import com.ixrotor.main.trubrokerstories.domain.AgentStoriesUseCase;
import com.ixrotor.main.trubrokerstories.domain.AllStoriesUseCaseFactory;
import com.ixrotor.main.trubrokerstories.domain.CompleteStoriesUseCase;
import com.ixrotor.main.trubrokerstories.domain.GetStoryMetricsUseCase;
import com.ixrotor.main.trubrokerstories.domain.GetTruBrokerStoriesUseCase;
import com.ixrotor.main.trubrokerstories.domain.GetTruBrokerStoriesUseCaseFactory;
import com.ixrotor.main.trubrokerstories.domain.MarkStorySeenUseCase;
import com.ixrotor.main.trubrokerstories.domain.ReportStoryUseCase;
import com.ixrotor.main.trubrokerstories.domain.SeenStoriesUseCase;
import com.ixrotor.main.trubrokerstories.domain.SeenStoriesUseCaseFactory;
import com.ixrotor.main.trubrokerstories.domain.StoriesAvailabilityUseCase;
import com.ixrotor.main.trubrokerstories.domain.StoryDetailUseCaseFactory;
import com.ixrotor.main.trubrokerstories.domain.StoryPreferenceUseCaseFactory;
import com.ixrotor.main.trubrokerstories.domain.StoryPreviewUseCaseFactory;
import com.ixrotor.main.trubrokerstories.domain.TruBrokerStoriesSortUseCaseFactory;
import com.ixrotor.main.trubrokerstories.domain.TruBrokerStoriesUseCaseFactory;
import com.ixrotor.main.trubrokerstories.domain.events.TruBrokerStoriesEventLogger;
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoryLeadsFragment_MembersInjector;
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.TruBrokerStoryFragment;
import com.ixrotor.main.smartshare.ui.fragment.SmartShareFragmentMembersInjector;
import com.ixrotor.main.smartshare.ui.fragment.SmartShareHomeFragment;
import com.ixrotor.main.smartshare.ui.fragment.SmartShareSelectPropertiesScreen;
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.AgentStoriesViewModelFactory;
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.OvationStoriesViewModelFactory;
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel;
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel2;
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModelFactory;
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoryViewModel;
import com.ixrotor.main.trubrokerstories.utils.TruBrokerStoryActions;
import com.ixrotor.main.base.MainViewModel;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.di.modules.BLNetworkModule;
import com.talrinia.browselisting.di.modules.BLNetworkModule_ProvideTruBrokerStoriesApiServiceFactory;
import com.talrinia.browselisting.repository.AgentsRepository;
import com.talrinia.browselisting.repository.AgentsRepository_Factory;
import com.talrinia.browselisting.trubrokerstories.data.PendingSeenStoriesLocalDataSource;
import com.talrinia.browselisting.trubrokerstories.data.PendingSeenStoriesLocalDataSource_Factory;
import com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao;
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoriesResponseDeserializer;
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoriesResponseDeserializer_Factory;
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryApiService;
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository;
import com.talrinia.browselisting.trubrokerstories.data.TruBrokerStoryRepository_Factory;
import com.talrinia.pm.adstories.di.modules.StoryAdsNetworkModule;
import com.talrinia.pm.adstories.di.modules.StoryAdsNetworkModule_GetStratServiceFactory;
import com.talrinia.pm.adstories.di.modules.StoryAdsNetworkModule_ProvideStoryAdsLegionServiceFactory;
import com.talrinia.pm.adstories.network.strat.StratService;
import com.talrinia.pm.adstories.providers.ErrorHelperModuleApi8;
import com.talrinia.pm.adstories.providers.ErrorHelperModuleApi8_ErrorHelperFactory;
import com.talrinia.pm.adstories.repositories.StoriesRepositories;
import com.talrinia.pm.adstories.repositories.StoriesRepositories_Factory;
import com.talrinia.pm.adstories.sevices.StoryAdLegionService;
import com.talrinia.pm.adstories.viewmodel.DeleteStoryViewModel;
import com.talrinia.pm.adstories.viewmodel.DeleteStoryViewModel_Factory;
import com.talrinia.pm.adstories.viewmodel.PostStoryAdViewModel;
import com.talrinia.pm.adstories.viewmodel.PostStoryAdViewModel_Factory;
import com.talrinia.pm.utils.ErrorHelpers;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The screens of the agent and agency finder (TruBrokerActivity with its home, search, filter,
 * results, leaderboard, earn-points, language, agent and agency detail and reviews fragments, the
 * contact sheets) and of the agent stories (StoriesDialogFragment, TruBrokerStoryFragment).
 *
 * The agents and agencies come from AgentsRepository and the browse AgencyRepository
 * (SearchScreensInjector), the recent searches from the Room DAOs of UserDatabase, the stories from
 * TruBrokerStoryRepository on the Strat client (HomeScreenInjector). The use cases are built by
 * their factories, the view models by the *ViewModelFactory classes (constructor arguments, then
 * the members of BaseViewModel); the two reviews view models have no factory and are built here the
 * same way. The lead click listeners of the detail, results and story fragments are filled through
 * their members injectors.
 *
 * It also binds the story ads of the agent's listings (posting and deleting a story ad), built on
 * StoriesRepositories with the services of StoryAdsNetworkModule.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TruBrokerScreensInjector implements MainInjectorPart {

  private final BLNetworkModule bLNetworkModule = new BLNetworkModule();

  private final StoryAdsNetworkModule storyAdsNetworkModule = new StoryAdsNetworkModule();

  private final ErrorHelperModuleApi8 errorHelperModuleApi8 = new ErrorHelperModuleApi8();

  private Provider<AgentsRepository> agentsRepositoryProvider;

  private Provider<FindMyAgentRepository> findMyAgentRepositoryProvider;

  private Provider<RecentlySearchedAgencyDao> provideRecentSearchedAgencyDaoProvider;

  private Provider<RecentlySearchedAgentDao> provideRecentSearchedAgentDaoProvider;

  private Provider<RecentlySearchedLanguageDao> provideRecentSearchedLanguageDaoProvider;

  private Provider<TruBrokerAnalytics> truBrokerAnalyticsProvider;

  private Provider<LeadEventLogger> leadEventLoggerProvider;

  private Provider<AgentAnalyticsLogger> agentAnalyticsLoggerProvider;

  private Provider<AgencySearchUseCase> agencySearchUseCaseProvider;

  private Provider<SearchAgenciesUseCase> searchAgenciesUseCaseProvider;

  private Provider<AgencySearchUseCase2> agencySearchUseCase2Provider;

  private Provider<AgentClosedDealsUseCase> agentClosedDealsUseCaseProvider;

  private Provider<SearchResultBuilder> searchResultBuilderProvider;

  private Provider<GetRecentSearchedAgenciesUseCase> getRecentSearchedAgenciesUseCaseProvider;

  private Provider<GetRecentSearchedAgentsUseCase> getRecentSearchedAgentsUseCaseProvider;

  private Provider<AgentsCountUseCase> agentsCountUseCaseProvider;

  private Provider<AgencyReviewsUseCase> agencyReviewsUseCaseProvider;

  private Provider<AgentSearchUseCase> agentSearchUseCaseProvider;

  private Provider<TruBrokerRankingFetcher> truBrokerRankingFetcherProvider;

  private Provider<FetchAgentDetails> fetchAgentDetailsProvider;

  private Provider<SearchAgents> searchAgentsProvider;

  private Provider<BrokerAgentsFetcher> brokerAgentsFetcherProvider;

  private Provider<AgentTransactionsStatusUseCase> agentTransactionsStatusUseCaseProvider;

  private Provider<AgentPointsDetailFetcher> agentPointsDetailFetcherProvider;

  private Provider<AgentTransactionsUseCase> agentTransactionsUseCaseProvider;

  private Provider<AgentDetailsUseCase> agentDetailsUseCaseProvider;

  private Provider<AgentReviewsFetcher> agentReviewsFetcherProvider;

  private Provider<GetRecentSearchedLanguages> getRecentSearchedLanguagesProvider;

  private Provider<SaveRecentSearchedLanguagesUseCase> saveRecentSearchedLanguagesUseCaseProvider;

  private Provider<LocationBySlugUseCase> locationBySlugUseCaseProvider;

  private Provider<RecentlySearchedAgentsUseCase> recentlySearchedAgentsUseCaseProvider;

  private Provider<RecentAgencySaver> recentAgencySaverProvider;

  private Provider<TruBrokerAgentRankingUseCase> truBrokerAgentRankingUseCaseProvider;

  private Provider<TruBrokerAgentSearch> truBrokerAgentSearchProvider;

  private Provider<CommunicationManager> communicationManagerProvider;

  private Provider<AgencyContactHandler> agencyContactHandlerProvider;

  private Provider<BrokerLeadInteractor> brokerLeadInteractorProvider;

  private Provider<LeadsClickListenerFactory> leadsClickListenerFactoryProvider;

  /** The project lead listener of the search results (SearchResultFragmentMembersInjector). */
  Provider<ProjectLeadManager> projectLeadManagerProvider;

  private Provider<TruBrokerStoryApiService> provideTruBrokerStoriesApiServiceProvider;

  private Provider<TruBrokerStoriesResponseDeserializer> truBrokerStoriesResponseDeserializerProvider;

  private Provider<PendingSeenStoriesLocalDataSource> pendingSeenStoriesLocalDataSourceProvider;

  private Provider<SeenStoryDao> provideStorySeenStatusDaoProvider;

  private Provider<TruBrokerStoryRepository> truBrokerStoryRepositoryProvider;

  private Provider<SeenStoriesUseCase> seenStoriesUseCaseProvider;

  private Provider<GetTruBrokerStoriesUseCase> getTruBrokerStoriesUseCaseProvider;

  Provider<AgentStoriesUseCase> agentStoriesUseCaseProvider;

  private Provider<CompleteStoriesUseCase> completeStoriesUseCaseProvider;

  private Provider<StoriesAvailabilityUseCase> storiesAvailabilityUseCaseProvider;

  private Provider<MarkStorySeenUseCase> markStorySeenUseCaseProvider;

  private Provider<GetStoryMetricsUseCase> getStoryMetricsUseCaseProvider;

  private Provider<ReportStoryUseCase> reportStoryUseCaseProvider;

  private Provider<TruBrokerStoriesEventLogger> truBrokerStoriesEventLoggerProvider;

  private Provider<TruBrokerStoryActions> truBrokerStoryActionsProvider;

  private Provider<StratService> getStoryAdsStratServiceProvider;

  private Provider<StoryAdLegionService> provideStoryAdsLegionServiceProvider;

  private Provider<ErrorHelpers> errorHelperProvider;

  private Provider<StoriesRepositories> storiesRepositoriesProvider;

  private Provider<PostStoryAdViewModel> postStoryAdViewModelProvider;

  private Provider<DeleteStoryViewModel> deleteStoryViewModelProvider;

  private Provider<FeaturedAgentsViewModel> featuredAgentsViewModelProvider;

  private Provider<TruBrokerAgentViewModel2> truBrokerAgentViewModel2Provider;

  private Provider<AgentDetailsViewModel> agentDetailsViewModelProvider;

  private Provider<TransactionSummaryViewModel> transactionSummaryViewModelProvider;

  private Provider<AgentsListViewModel> agentsListViewModelProvider;

  private Provider<AgentPointsViewModel> agentPointsViewModelProvider;

  private Provider<AgentDealsViewModel> agentDealsViewModelProvider;

  private Provider<AgencyViewModel> agencyViewModelProvider;

  private Provider<AgentAgencyViewModel> agentAgencyViewModelProvider;

  private Provider<AgentSearchViewModel> agentSearchViewModelProvider;

  private Provider<LanguageSelectionViewModel> languageSelectionViewModelProvider;

  private Provider<AgencySearchViewModel> agencySearchViewModelProvider;

  private Provider<EmailLeadViewModel> emailLeadViewModelProvider;

  private Provider<AgencyReviewsViewModel> agencyReviewsViewModelProvider;

  private Provider<TruBrokerReviewsViewModel> truBrokerReviewsViewModelProvider;

  private Provider<TruBrokerStoriesViewModel> truBrokerStoriesViewModelProvider;

  private Provider<TruBrokerStoriesViewModel2> truBrokerStoriesViewModel2Provider;

  private Provider<TruBrokerStoryViewModel> truBrokerStoryViewModelProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
    SearchScreensInjector search = component.part(SearchScreensInjector.class);
    // Repositories and DAOs.
    this.agentsRepositoryProvider = DoubleCheck.provider(AgentsRepository_Factory.create(graph.networkUtilsProvider, graph.algoliaManagerBaseProvider, graph.getStratServiceProvider));
    this.findMyAgentRepositoryProvider = DoubleCheck.provider(() -> new FindMyAgentRepository(graph.networkUtilsProvider.get(), graph.getStratServiceProvider.get(), graph.algoliaManagerBaseProvider.get()));
    this.provideRecentSearchedAgencyDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideRecentSearchedAgencyDao(graph.provideUserDatabaseProvider.get()));
    this.provideRecentSearchedAgentDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideRecentSearchedAgentDao(graph.provideUserDatabaseProvider.get()));
    this.provideRecentSearchedLanguageDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideRecentSearchedLanguageDao(graph.provideUserDatabaseProvider.get()));
    // Event loggers.
    this.truBrokerAnalyticsProvider = com.ixrotor.main.trubroker.domain.events.FirebaseEventLoggerFactory.create(graph.analyticsEventLoggerProvider);
    this.leadEventLoggerProvider = FirebaseAgentEventLoggerFactory.create(graph.analyticsEventLoggerProvider);
    this.agentAnalyticsLoggerProvider = home.agentAnalyticsLoggerProvider;
    // Use cases of the agents and agencies.
    this.agencySearchUseCaseProvider = AgencyLanguageConfigUseCase_Factory.create(search.agencyRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.searchAgenciesUseCaseProvider = AgencyLanguageUtilUseCase_Factory.create(search.agencyRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.agencySearchUseCase2Provider = AgencyListWithLanguageUseCase_Factory.create(search.agencyRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.agentClosedDealsUseCaseProvider = AgencyListUseCase_Factory.create(agentsRepositoryProvider);
    this.searchResultBuilderProvider = AgencyLocationsViewModelFactory.create(search.algoliaLocationsRepositoryProvider, agentsRepositoryProvider, search.agencyRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.getRecentSearchedAgenciesUseCaseProvider = AgencySearchUseCase_Factory.create(provideRecentSearchedAgencyDaoProvider, findMyAgentRepositoryProvider);
    this.getRecentSearchedAgentsUseCaseProvider = AgentRecentSearchUseCase_Factory.create(provideRecentSearchedAgentDaoProvider, findMyAgentRepositoryProvider);
    this.agentsCountUseCaseProvider = AgentsCountUseCase_Factory.create(agentsRepositoryProvider);
    this.agencyReviewsUseCaseProvider = AgentsDetailUseCase_Factory.create(agentsRepositoryProvider);
    this.agentSearchUseCaseProvider = AgentsFilterUseCase_Factory.create(agentsRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.truBrokerRankingFetcherProvider = AgentsFilterWithLanguageUseCase_Factory.create(agentsRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.fetchAgentDetailsProvider = AgentsLanguageConfigUseCase_Factory.create(agentsRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.searchAgentsProvider = AgentsLanguageUtilUseCase_Factory.create(agentsRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.brokerAgentsFetcherProvider = AgentsLanguageViewModelFactory.create(agentsRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.agentTransactionsStatusUseCaseProvider = AgentsListUseCase_Factory.create(agentsRepositoryProvider);
    this.agentPointsDetailFetcherProvider = AgentsLoaderUseCase_Factory.create(agentsRepositoryProvider);
    this.agentTransactionsUseCaseProvider = AgentsSearchUseCase_Factory.create(agentsRepositoryProvider);
    this.agentDetailsUseCaseProvider = AgentsSearchWithLanguageUseCase_Factory.create(agentsRepositoryProvider, graph.languageConfigurationUtilsProvider);
    this.agentReviewsFetcherProvider = AgentsViewModelFactory.create(agentsRepositoryProvider);
    this.getRecentSearchedLanguagesProvider = ClearRecentLanguagesUseCase_Factory.create(provideRecentSearchedLanguageDaoProvider);
    this.saveRecentSearchedLanguagesUseCaseProvider = RecentLanguagesUseCase_Factory.create(provideRecentSearchedLanguageDaoProvider);
    this.locationBySlugUseCaseProvider = LocationsUseCase_Factory.create(search.algoliaLocationsRepositoryProvider);
    this.recentlySearchedAgentsUseCaseProvider = RecentAgentsUseCase_Factory.create(provideRecentSearchedAgentDaoProvider);
    this.recentAgencySaverProvider = RecentSearchedAgencyStoreFactory.create(provideRecentSearchedAgencyDaoProvider);
    this.truBrokerAgentRankingUseCaseProvider = TruBrokerAgentsListPresenterFactory.create(truBrokerRankingFetcherProvider);
    this.truBrokerAgentSearchProvider = TruBrokerAgentsPresenterFactory.create(truBrokerRankingFetcherProvider);
    // Lead click listeners.
    this.communicationManagerProvider = search.communicationManagerProvider;
    this.agencyContactHandlerProvider = () -> new AgencyContactHandler(graph.getUserManagerProvider.get(), home.ovationRepositoryProvider.get(), graph.provideUserManagerProvider.get(), graph.preferenceHandlerProvider.get(), component.applicationScopeIO(), graph.languageConfigurationUtilsProvider.get());
    this.brokerLeadInteractorProvider = () -> new BrokerLeadInteractor(graph.getUserManagerProvider.get(), home.ovationRepositoryProvider.get(), graph.provideUserManagerProvider.get(), graph.preferenceHandlerProvider.get(), component.applicationScopeIO(), communicationManagerProvider.get(), graph.languageConfigurationUtilsProvider.get());
    this.leadsClickListenerFactoryProvider = home.leadsClickListenerFactoryProvider;
    this.projectLeadManagerProvider = ProjectLeadsViewModelFactory.create(graph.getUserManagerProvider, home.ovationRepositoryProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider, home.providesCoroutineScopeWithIoProvider, communicationManagerProvider, leadEventLoggerProvider);
    // Stories.
    this.provideTruBrokerStoriesApiServiceProvider = DoubleCheck.provider(BLNetworkModule_ProvideTruBrokerStoriesApiServiceFactory.create(bLNetworkModule, home.provideStratClientProvider));
    this.truBrokerStoriesResponseDeserializerProvider = TruBrokerStoriesResponseDeserializer_Factory.create(graph.languageConfigurationUtilsProvider);
    this.pendingSeenStoriesLocalDataSourceProvider = DoubleCheck.provider(PendingSeenStoriesLocalDataSource_Factory.create(graph.providesAppContextProvider));
    this.provideStorySeenStatusDaoProvider = DoubleCheck.provider(() -> AppModule.Companion.provideStorySeenStatusDao(graph.provideUserDatabaseProvider.get()));
    this.truBrokerStoryRepositoryProvider = DoubleCheck.provider(TruBrokerStoryRepository_Factory.create(graph.networkUtilsProvider, truBrokerStoriesResponseDeserializerProvider, provideTruBrokerStoriesApiServiceProvider, pendingSeenStoriesLocalDataSourceProvider, provideStorySeenStatusDaoProvider));
    this.seenStoriesUseCaseProvider = SeenStoriesUseCaseFactory.create(truBrokerStoryRepositoryProvider);
    this.getTruBrokerStoriesUseCaseProvider = GetTruBrokerStoriesUseCaseFactory.create(truBrokerStoryRepositoryProvider, seenStoriesUseCaseProvider, graph.preferenceHandlerProvider);
    this.agentStoriesUseCaseProvider = TruBrokerStoriesUseCaseFactory.create(getTruBrokerStoriesUseCaseProvider);
    this.completeStoriesUseCaseProvider = TruBrokerStoriesSortUseCaseFactory.create(getTruBrokerStoriesUseCaseProvider);
    this.storiesAvailabilityUseCaseProvider = StoryPreviewUseCaseFactory.create(truBrokerStoryRepositoryProvider);
    this.markStorySeenUseCaseProvider = StoryPreferenceUseCaseFactory.create(truBrokerStoryRepositoryProvider, graph.preferenceHandlerProvider);
    this.getStoryMetricsUseCaseProvider = StoryDetailUseCaseFactory.create(truBrokerStoryRepositoryProvider);
    this.reportStoryUseCaseProvider = AllStoriesUseCaseFactory.create(truBrokerStoryRepositoryProvider);
    this.truBrokerStoriesEventLoggerProvider = com.ixrotor.main.trubrokerstories.domain.events.FirebaseEventLoggerFactory.create(graph.analyticsEventLoggerProvider);
    this.truBrokerStoryActionsProvider = () -> new TruBrokerStoryActions(graph.getUserManagerProvider.get(), home.ovationRepositoryProvider.get(), graph.provideUserManagerProvider.get(), graph.preferenceHandlerProvider.get(), component.applicationScopeIO(), communicationManagerProvider.get(), graph.languageConfigurationUtilsProvider.get(), home.getLeadsUseCaseProvider.get());
    // View models.
    this.featuredAgentsViewModelProvider = FeaturedAgentsViewModelFactory.create(graph.applicationProvider, truBrokerAgentSearchProvider, agencySearchUseCase2Provider, truBrokerAnalyticsProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(FeaturedAgentsViewModel.class, (Provider) featuredAgentsViewModelProvider);
    this.truBrokerAgentViewModel2Provider = TruBrokerViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, truBrokerRankingFetcherProvider, agencySearchUseCase2Provider, truBrokerAgentRankingUseCaseProvider, searchResultBuilderProvider, truBrokerAnalyticsProvider, leadEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(TruBrokerAgentViewModel2.class, (Provider) truBrokerAgentViewModel2Provider);
    this.agentDetailsViewModelProvider = AgentProfileViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, agentSearchUseCaseProvider, agentDetailsUseCaseProvider, agentReviewsFetcherProvider, agentAnalyticsLoggerProvider, truBrokerAnalyticsProvider, leadEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgentDetailsViewModel.class, (Provider) agentDetailsViewModelProvider);
    this.transactionSummaryViewModelProvider = TruBrokerTransactionsSummaryViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, agentsCountUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(TransactionSummaryViewModel.class, (Provider) transactionSummaryViewModelProvider);
    this.agentsListViewModelProvider = AgentsListViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, truBrokerAgentRankingUseCaseProvider, truBrokerRankingFetcherProvider, locationBySlugUseCaseProvider, truBrokerAnalyticsProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgentsListViewModel.class, (Provider) agentsListViewModelProvider);
    this.agentPointsViewModelProvider = AgentPointsViewModelFactory.create(graph.applicationProvider, agentPointsDetailFetcherProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgentPointsViewModel.class, (Provider) agentPointsViewModelProvider);
    this.agentDealsViewModelProvider = TruBrokerAgentDealsViewModelFactory.create(graph.applicationProvider, agentClosedDealsUseCaseProvider, graph.getUserManagerProvider, graph.propertyTypesRepositoryProvider, agentTransactionsUseCaseProvider, agentTransactionsStatusUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgentDealsViewModel.class, (Provider) agentDealsViewModelProvider);
    this.agencyViewModelProvider = TruBrokerAgencyViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, agencySearchUseCaseProvider, fetchAgentDetailsProvider, agencyReviewsUseCaseProvider, brokerAgentsFetcherProvider, agentAnalyticsLoggerProvider, truBrokerAnalyticsProvider, leadEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgencyViewModel.class, (Provider) agencyViewModelProvider);
    this.agentAgencyViewModelProvider = SearchViewModelFactory.create(graph.applicationProvider, search.algoliaLocationsRepositoryProvider, getRecentSearchedAgentsUseCaseProvider, recentlySearchedAgentsUseCaseProvider, graph.analyticsEventLoggerProvider, getRecentSearchedAgenciesUseCaseProvider, recentAgencySaverProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgentAgencyViewModel.class, (Provider) agentAgencyViewModelProvider);
    this.agentSearchViewModelProvider = AgentSearchViewModelFactory.create(graph.applicationProvider, searchAgentsProvider, getRecentSearchedAgentsUseCaseProvider, recentlySearchedAgentsUseCaseProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgentSearchViewModel.class, (Provider) agentSearchViewModelProvider);
    this.languageSelectionViewModelProvider = LanguageViewModelFactory.create(graph.applicationProvider, saveRecentSearchedLanguagesUseCaseProvider, getRecentSearchedLanguagesProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(LanguageSelectionViewModel.class, (Provider) languageSelectionViewModelProvider);
    this.agencySearchViewModelProvider = AgencySearchViewModelFactory.create(graph.applicationProvider, searchAgenciesUseCaseProvider, getRecentSearchedAgenciesUseCaseProvider, recentAgencySaverProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(AgencySearchViewModel.class, (Provider) agencySearchViewModelProvider);
    this.emailLeadViewModelProvider = TruBrokerOvationViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, home.ovationRepositoryProvider, leadEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(EmailLeadViewModel.class, (Provider) emailLeadViewModelProvider);
    this.agencyReviewsViewModelProvider = () -> {
      AgencyReviewsViewModel instance = new AgencyReviewsViewModel(graph.applicationProvider.get(), agencyReviewsUseCaseProvider.get());
      graph.injectBaseViewModel(instance);
      return instance;
    };
    component.bindViewModel(AgencyReviewsViewModel.class, (Provider) agencyReviewsViewModelProvider);
    this.truBrokerReviewsViewModelProvider = () -> {
      TruBrokerReviewsViewModel instance = new TruBrokerReviewsViewModel(graph.applicationProvider.get(), agentReviewsFetcherProvider.get());
      graph.injectBaseViewModel(instance);
      return instance;
    };
    component.bindViewModel(TruBrokerReviewsViewModel.class, (Provider) truBrokerReviewsViewModelProvider);
    this.truBrokerStoriesViewModelProvider = TruBrokerStoriesViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, storiesAvailabilityUseCaseProvider, completeStoriesUseCaseProvider, truBrokerStoriesEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(TruBrokerStoriesViewModel.class, (Provider) truBrokerStoriesViewModelProvider);
    this.truBrokerStoriesViewModel2Provider = AgentStoriesViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, agentStoriesUseCaseProvider, markStorySeenUseCaseProvider, getStoryMetricsUseCaseProvider, reportStoryUseCaseProvider, truBrokerStoriesEventLoggerProvider, graph.propertyTypesRepositoryProvider, home.ovationRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(TruBrokerStoriesViewModel2.class, (Provider) truBrokerStoriesViewModel2Provider);
    this.truBrokerStoryViewModelProvider = OvationStoriesViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, home.ovationRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(TruBrokerStoryViewModel.class, (Provider) truBrokerStoryViewModelProvider);
    // The agent and agency profiles also ask for the app's base view model.
    component.bindViewModel(MainViewModel.class, (Provider) home.mainViewModelProvider);
    // Story ads of the agent's listings: posting (PostStoryAdActivity, StoryAdPostedActivity) and
    // deleting (DeleteStoryBottomSheetBase).
    this.getStoryAdsStratServiceProvider = DoubleCheck.provider(StoryAdsNetworkModule_GetStratServiceFactory.create(storyAdsNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider, graph.networkUtilsProvider));
    this.provideStoryAdsLegionServiceProvider = DoubleCheck.provider(StoryAdsNetworkModule_ProvideStoryAdsLegionServiceFactory.create(storyAdsNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider));
    this.errorHelperProvider = ErrorHelperModuleApi8_ErrorHelperFactory.create(errorHelperModuleApi8);
    this.storiesRepositoriesProvider = StoriesRepositories_Factory.create(graph.applicationProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider, graph.networkUtilsProvider, getStoryAdsStratServiceProvider, errorHelperProvider, provideStoryAdsLegionServiceProvider);
    this.postStoryAdViewModelProvider = PostStoryAdViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, storiesRepositoriesProvider);
    component.bindViewModel(PostStoryAdViewModel.class, (Provider) postStoryAdViewModelProvider);
    this.deleteStoryViewModelProvider = DeleteStoryViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, storiesRepositoriesProvider);
    component.bindViewModel(DeleteStoryViewModel.class, (Provider) deleteStoryViewModelProvider);
  }

  @Override
  public boolean inject(Object instance) {
    if (instance instanceof TruBrokerAgencyDetailFragment) {
      TruBrokerAgencyDetailFragment fragment = (TruBrokerAgencyDetailFragment) instance;
      AgencyLeadsFragmentMembersInjector.injectAgencyLeadsClickListener(fragment, agencyContactHandlerProvider.get());
      AgencyLeadsFragmentMembersInjector.injectAgentLeadsClickListener(fragment, brokerLeadInteractorProvider.get());
      AgencyLeadsFragmentMembersInjector.injectAgentLeadsEventLogger(fragment, leadEventLoggerProvider.get());
      AgencyLeadsFragmentMembersInjector.injectLeadsClickListenerFactory(fragment, leadsClickListenerFactoryProvider.get());
    } else if (instance instanceof TruBrokerAgentDetailFragment) {
      TruBrokerAgentDetailFragment fragment = (TruBrokerAgentDetailFragment) instance;
      AgentLeadsFragmentMembersInjector.injectAgentLeadsClickListener(fragment, brokerLeadInteractorProvider.get());
      AgentLeadsFragmentMembersInjector.injectLeadsClickListenerFactory(fragment, leadsClickListenerFactoryProvider.get());
    } else if (instance instanceof TruBrokerResultsFragment) {
      AgentsFragmentMembersInjector.injectAgentLeadsClickListener((TruBrokerResultsFragment) instance, brokerLeadInteractorProvider.get());
    } else if (instance instanceof TruBrokerStoryFragment) {
      StoryLeadsFragment_MembersInjector.injectStoryLeadsClickListener((TruBrokerStoryFragment) instance, truBrokerStoryActionsProvider.get());
    } else if (instance instanceof SmartShareHomeFragment) {
      SmartShareFragmentMembersInjector.injectTruBrokerAnalyticsController((SmartShareHomeFragment) instance, agentAnalyticsLoggerProvider.get());
    } else if (instance instanceof SmartShareSelectPropertiesScreen) {
      ((SmartShareSelectPropertiesScreen) instance).truBrokerAnalyticsController = agentAnalyticsLoggerProvider.get();
    } else {
      return false;
    }
    return true;
  }
}
