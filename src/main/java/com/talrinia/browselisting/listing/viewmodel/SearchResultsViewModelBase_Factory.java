package com.talrinia.browselisting.listing.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase;
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase;
import com.talrinia.browselisting.repository.AgencyRepository;
import com.talrinia.browselisting.repository.DLDRepository;
import com.talrinia.browselisting.repository.EmailAlertRepository;
import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.browselisting.repository.PropertySearchQueryRepository;
import com.talrinia.browselisting.utils.PropertyTypeManager;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.networking.keycloak.KeyCloakHelper;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import gy.a_2;

import lw.d_2;

/**
 * Builds the search results view model: nineteen dependencies go through the constructor, eight
 * base view model fields and one own field are set after it.
 */
public final class SearchResultsViewModelBase_Factory implements d_2<SearchResultsViewModelBase> {
    private final a_2<Application> applicationProvider;

    private final a_2<PropertyTypeManager> propertyTypeManagerProvider;

    private final a_2<ListingContactManager> listingContactManagerProvider;

    private final a_2<CommunicationManager> communicationManagerProvider;

    /**
     * This provider and the propertyTypesUtils provider below have the same type but fill
     * different slots, one a constructor argument and one a base field, so they must not be
     * swapped.
     */
    private final a_2<PropertyTypesRepository> propertyTypesRepositoryProvider;

    private final a_2<EmailAlertRepository> emailAlertRepositoryProvider;

    private final a_2<ListingRepository> listingRepositoryProvider;

    private final a_2<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider;

    private final a_2<LocationsRepository> locationsRepositoryProvider;

    private final a_2<FavouritesRepository> favouritesRepositoryProvider;

    private final a_2<AgencyRepository> agencyRepositoryProvider;

    private final a_2<OvationRepository> ovationRepositoryProvider;

    private final a_2<AlgoliaManagerBase> algoliaManagerProvider;

    private final a_2<RecommenderRepository> recommenderRepositoryProvider;

    private final a_2<DLDRepository> dldRepositoryProvider;

    private final a_2<GetLeadsUseCase> leadsUseCaseProvider;

    private final a_2<KeyCloakHelper> keyCloakHelperProvider;

    private final a_2<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider;

    private final a_2<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider;

    private final a_2<CurrencyRepository> currencyRepositoryProvider;

    private final a_2<AreaRepository> areaRepositoryProvider;

    private final a_2<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final a_2<NetworkUtils> networkUtilsProvider;

    private final a_2<PreferenceHandler> preferenceHandlerProvider;

    private final a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final a_2<UserManager> userManagerProvider;

    private final a_2<UserDataInfoDao> userDataInfoDaoProvider;

    private final a_2<RecentlyViewedHelper> recentlyViewedHelperProvider;

    /**
     * Twenty-eight providers in total; the first nineteen feed the constructor in the order
     * newInstance expects, the next eight feed the base fields, and the last feeds the recently
     * viewed helper.
     */
    public SearchResultsViewModelBase_Factory(a_2<Application> applicationProvider,
                                              a_2<PropertyTypeManager> propertyTypeManagerProvider, a_2<ListingContactManager> listingContactManagerProvider, a_2<CommunicationManager> communicationManagerProvider, a_2<PropertyTypesRepository> propertyTypesRepositoryProvider, a_2<EmailAlertRepository> emailAlertRepositoryProvider, a_2<ListingRepository> listingRepositoryProvider, a_2<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider, a_2<LocationsRepository> locationsRepositoryProvider, a_2<FavouritesRepository> favouritesRepositoryProvider, a_2<AgencyRepository> agencyRepositoryProvider, a_2<OvationRepository> ovationRepositoryProvider, a_2<AlgoliaManagerBase> algoliaManagerProvider, a_2<RecommenderRepository> recommenderRepositoryProvider, a_2<DLDRepository> dldRepositoryProvider, a_2<GetLeadsUseCase> leadsUseCaseProvider, a_2<KeyCloakHelper> keyCloakHelperProvider, a_2<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider, a_2<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider, a_2<CurrencyRepository> currencyRepositoryProvider, a_2<AreaRepository> areaRepositoryProvider, a_2<PropertyTypesRepository> propertyTypesUtilsProvider, a_2<NetworkUtils> networkUtilsProvider, a_2<PreferenceHandler> preferenceHandlerProvider, a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider, a_2<UserManager> userManagerProvider, a_2<UserDataInfoDao> userDataInfoDaoProvider, a_2<RecentlyViewedHelper> recentlyViewedHelperProvider) {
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
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.recommenderRepositoryProvider = recommenderRepositoryProvider;
        this.dldRepositoryProvider = dldRepositoryProvider;
        this.leadsUseCaseProvider = leadsUseCaseProvider;
        this.keyCloakHelperProvider = keyCloakHelperProvider;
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
    }

    /**
     * The argument order must be exactly the constructor's, since several neighbouring parameters
     * share a type, the two property type repository providers in particular, and a swap would
     * still compile.
     */
    public static SearchResultsViewModelBase_Factory create(a_2<Application> applicationProvider,
                                                            a_2<PropertyTypeManager> propertyTypeManagerProvider, a_2<ListingContactManager> listingContactManagerProvider, a_2<CommunicationManager> communicationManagerProvider, a_2<PropertyTypesRepository> propertyTypesRepositoryProvider, a_2<EmailAlertRepository> emailAlertRepositoryProvider, a_2<ListingRepository> listingRepositoryProvider, a_2<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider, a_2<LocationsRepository> locationsRepositoryProvider, a_2<FavouritesRepository> favouritesRepositoryProvider, a_2<AgencyRepository> agencyRepositoryProvider, a_2<OvationRepository> ovationRepositoryProvider, a_2<AlgoliaManagerBase> algoliaManagerProvider, a_2<RecommenderRepository> recommenderRepositoryProvider, a_2<DLDRepository> dldRepositoryProvider, a_2<GetLeadsUseCase> leadsUseCaseProvider, a_2<KeyCloakHelper> keyCloakHelperProvider, a_2<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider, a_2<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider, a_2<CurrencyRepository> currencyRepositoryProvider, a_2<AreaRepository> areaRepositoryProvider, a_2<PropertyTypesRepository> propertyTypesUtilsProvider, a_2<NetworkUtils> networkUtilsProvider, a_2<PreferenceHandler> preferenceHandlerProvider, a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider, a_2<UserManager> userManagerProvider, a_2<UserDataInfoDao> userDataInfoDaoProvider, a_2<RecentlyViewedHelper> recentlyViewedHelperProvider
    ) {
        return new SearchResultsViewModelBase_Factory(applicationProvider, propertyTypeManagerProvider, listingContactManagerProvider, communicationManagerProvider, propertyTypesRepositoryProvider, emailAlertRepositoryProvider, listingRepositoryProvider, propertySearchQueryRepositoryProvider, locationsRepositoryProvider, favouritesRepositoryProvider, agencyRepositoryProvider, ovationRepositoryProvider, algoliaManagerProvider, recommenderRepositoryProvider, dldRepositoryProvider, leadsUseCaseProvider, keyCloakHelperProvider, recommendedPropertiesUseCaseProvider, similarPropertiesUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, recentlyViewedHelperProvider);
    }

    /**
     * Plain construction without any field injection; a direct caller gets an instance whose base
     * fields and recently viewed helper are still unset.
     */
    public static SearchResultsViewModelBase newInstance(Application application,
                                                         PropertyTypeManager propertyTypeManager, ListingContactManager listingContactManager,
                                                         CommunicationManager communicationManager, PropertyTypesRepository propertyTypesRepository,
                                                         EmailAlertRepository emailAlertRepository, ListingRepository listingRepository,
                                                         PropertySearchQueryRepository propertySearchQueryRepository,
                                                         LocationsRepository locationsRepository, FavouritesRepository favouritesRepository,
                                                         AgencyRepository agencyRepository, OvationRepository ovationRepository,
                                                         AlgoliaManagerBase algoliaManagerBase, RecommenderRepository recommenderRepository,
                                                         DLDRepository dldRepository, GetLeadsUseCase getMyLeadsUseCase,
                                                         KeyCloakHelper keyCloakHelper,
                                                         RecommendedPropertiesUseCase recommendedPropertiesUseCase,
                                                         SimilarPropertiesUseCase similarPropertiesUseCase) {
        return new SearchResultsViewModelBase(application, propertyTypeManager,
                listingContactManager, communicationManager, propertyTypesRepository,
                emailAlertRepository, listingRepository, propertySearchQueryRepository,
                locationsRepository, favouritesRepository, agencyRepository,
                ovationRepository, algoliaManagerBase, recommenderRepository, dldRepository,
                getMyLeadsUseCase, keyCloakHelper, recommendedPropertiesUseCase, similarPropertiesUseCase);
    }

    /**
     * Every call builds a new instance and resolves each provider again.
     */
    @Override
    public SearchResultsViewModelBase get() {
        // The constructor gets only its nineteen arguments, so the constructor body cannot rely on
        // any field injected below.
        SearchResultsViewModelBase instance = newInstance(applicationProvider.get(), propertyTypeManagerProvider.get(), listingContactManagerProvider.get(), communicationManagerProvider.get(), propertyTypesRepositoryProvider.get(), emailAlertRepositoryProvider.get(), listingRepositoryProvider.get(), propertySearchQueryRepositoryProvider.get(), locationsRepositoryProvider.get(), favouritesRepositoryProvider.get(), agencyRepositoryProvider.get(), ovationRepositoryProvider.get(), algoliaManagerProvider.get(), recommenderRepositoryProvider.get(), dldRepositoryProvider.get(), leadsUseCaseProvider.get(), keyCloakHelperProvider.get(), recommendedPropertiesUseCaseProvider.get(), similarPropertiesUseCaseProvider.get());
        // Base view model fields come first, then the class's own field, mirroring the order in
        // the members injector.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // The recently viewed helper is injected through the static setter on the members
        // injector, so the field must stay visible to this package.
        SearchResultsViewModelBase_MembersInjector.injectRecentlyViewedHelper(instance, recentlyViewedHelperProvider.get());
        return instance;
    }
}
