/*
 * Creates SearchResultsViewModelBase instances for the Dagger graph from 28 stored
 * javax.inject.Provider handles. get() resolves the first nineteen providers and passes their
 * values, by position, into the view model's constructor through newInstance. It then writes eight
 * inherited fields through BaseViewModel_MembersInjector and finally sets the class's own
 * recentlyViewedHelper field through SearchResultsViewModelBase_MembersInjector. Constructor
 * dependencies are therefore available from the start, while injected fields only exist once get()
 * has finished.
 */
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

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() call yields a new view model. Sharing of the underlying repositories and managers is
 * decided by the providers, not here.
 */
public final class SearchResultsViewModelBase_Factory implements Factory<SearchResultsViewModelBase> {
    private final Provider<Application> applicationProvider;

    private final Provider<PropertyTypeManager> propertyTypeManagerProvider;

    private final Provider<ListingContactManager> listingContactManagerProvider;

    private final Provider<CommunicationManager> communicationManagerProvider;

    /**
     * Feeds the constructor's PropertyTypesRepository argument. It is separate from
     * propertyTypesUtilsProvider further down, which feeds the base-class field of the same type.
     */
    private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

    private final Provider<EmailAlertRepository> emailAlertRepositoryProvider;

    private final Provider<ListingRepository> listingRepositoryProvider;

    private final Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider;

    private final Provider<LocationsRepository> locationsRepositoryProvider;

    private final Provider<FavouritesRepository> favouritesRepositoryProvider;

    private final Provider<AgencyRepository> agencyRepositoryProvider;

    private final Provider<OvationRepository> ovationRepositoryProvider;

    /**
     * Declared as AlgoliaManagerBase, so whatever implementation the graph binds for that type is
     * what reaches the constructor.
     */
    private final Provider<AlgoliaManagerBase> algoliaManagerProvider;

    private final Provider<RecommenderRepository> recommenderRepositoryProvider;

    private final Provider<DLDRepository> dldRepositoryProvider;

    /**
     * Its value becomes the constructor parameter named getMyLeadsUseCase in newInstance.
     */
    private final Provider<GetLeadsUseCase> leadsUseCaseProvider;

    private final Provider<KeyCloakHelper> keyCloakHelperProvider;

    private final Provider<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider;

    private final Provider<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider;

    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    /**
     * Also a PropertyTypesRepository provider, distinct from propertyTypesRepositoryProvider. The
     * two may yield the same object or different ones, depending on the binding, and one goes to
     * the constructor while this one goes to injectPropertyTypesUtils.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * The only provider whose value is stored in a field declared on SearchResultsViewModelBase
     * itself, rather than on the base class or in the constructor.
     */
    private final Provider<RecentlyViewedHelper> recentlyViewedHelperProvider;

    /**
     * Parameters fall into three runs: nineteen constructor dependencies, eight base-class field
     * dependencies, and recentlyViewedHelperProvider last. Inserting a provider in the wrong run
     * would compile if the types line up, but would route a value to the wrong destination.
     */
    public SearchResultsViewModelBase_Factory(Provider<Application> applicationProvider,
                                              Provider<PropertyTypeManager> propertyTypeManagerProvider, Provider<ListingContactManager> listingContactManagerProvider, Provider<CommunicationManager> communicationManagerProvider, Provider<PropertyTypesRepository> propertyTypesRepositoryProvider, Provider<EmailAlertRepository> emailAlertRepositoryProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider, Provider<LocationsRepository> locationsRepositoryProvider, Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<AgencyRepository> agencyRepositoryProvider, Provider<OvationRepository> ovationRepositoryProvider, Provider<AlgoliaManagerBase> algoliaManagerProvider, Provider<RecommenderRepository> recommenderRepositoryProvider, Provider<DLDRepository> dldRepositoryProvider, Provider<GetLeadsUseCase> leadsUseCaseProvider, Provider<KeyCloakHelper> keyCloakHelperProvider, Provider<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider, Provider<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider, Provider<RecentlyViewedHelper> recentlyViewedHelperProvider) {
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
     * Forwards all 28 providers positionally. Since propertyTypesRepositoryProvider and
     * propertyTypesUtilsProvider have the same type, swapping them would not be caught by the
     * compiler.
     */
    public static SearchResultsViewModelBase_Factory create(Provider<Application> applicationProvider,
                                                            Provider<PropertyTypeManager> propertyTypeManagerProvider, Provider<ListingContactManager> listingContactManagerProvider, Provider<CommunicationManager> communicationManagerProvider, Provider<PropertyTypesRepository> propertyTypesRepositoryProvider, Provider<EmailAlertRepository> emailAlertRepositoryProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider, Provider<LocationsRepository> locationsRepositoryProvider, Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<AgencyRepository> agencyRepositoryProvider, Provider<OvationRepository> ovationRepositoryProvider, Provider<AlgoliaManagerBase> algoliaManagerProvider, Provider<RecommenderRepository> recommenderRepositoryProvider, Provider<DLDRepository> dldRepositoryProvider, Provider<GetLeadsUseCase> leadsUseCaseProvider, Provider<KeyCloakHelper> keyCloakHelperProvider, Provider<RecommendedPropertiesUseCase> recommendedPropertiesUseCaseProvider, Provider<SimilarPropertiesUseCase> similarPropertiesUseCaseProvider, Provider<CurrencyRepository> currencyRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<PropertyTypesRepository> propertyTypesUtilsProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider, Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider, Provider<RecentlyViewedHelper> recentlyViewedHelperProvider
    ) {
        return new SearchResultsViewModelBase_Factory(applicationProvider, propertyTypeManagerProvider, listingContactManagerProvider, communicationManagerProvider, propertyTypesRepositoryProvider, emailAlertRepositoryProvider, listingRepositoryProvider, propertySearchQueryRepositoryProvider, locationsRepositoryProvider, favouritesRepositoryProvider, agencyRepositoryProvider, ovationRepositoryProvider, algoliaManagerProvider, recommenderRepositoryProvider, dldRepositoryProvider, leadsUseCaseProvider, keyCloakHelperProvider, recommendedPropertiesUseCaseProvider, similarPropertiesUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, recentlyViewedHelperProvider);
    }

    /**
     * Only constructs the object. The eight base fields and recentlyViewedHelper stay unset, so a
     * direct caller must follow up with SearchResultsViewModelBase_MembersInjector.injectMembers.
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
        // Arguments are passed strictly by position to the nineteen-parameter constructor. Adding
        // a constructor dependency means updating this call, the newInstance signature, the get()
        // call and the provider fields together.
        return new SearchResultsViewModelBase(application, propertyTypeManager,
                listingContactManager, communicationManager, propertyTypesRepository,
                emailAlertRepository, listingRepository, propertySearchQueryRepository,
                locationsRepository, favouritesRepository, agencyRepository,
                ovationRepository, algoliaManagerBase, recommenderRepository, dldRepository,
                getMyLeadsUseCase, keyCloakHelper, recommendedPropertiesUseCase, similarPropertiesUseCase);
    }

    @Override
    public SearchResultsViewModelBase get() {
        // Java evaluates these nineteen provider calls left to right, so dependencies are obtained
        // in parameter order. If one throws, no view model is created and none of the later
        // providers is asked.
        SearchResultsViewModelBase instance = newInstance(applicationProvider.get(), propertyTypeManagerProvider.get(), listingContactManagerProvider.get(), communicationManagerProvider.get(), propertyTypesRepositoryProvider.get(), emailAlertRepositoryProvider.get(), listingRepositoryProvider.get(), propertySearchQueryRepositoryProvider.get(), locationsRepositoryProvider.get(), favouritesRepositoryProvider.get(), agencyRepositoryProvider.get(), ovationRepositoryProvider.get(), algoliaManagerProvider.get(), recommenderRepositoryProvider.get(), dldRepositoryProvider.get(), leadsUseCaseProvider.get(), keyCloakHelperProvider.get(), recommendedPropertiesUseCaseProvider.get(), similarPropertiesUseCaseProvider.get());
        // Runs only after the constructor returns, so the constructor cannot read any of these
        // eight inherited fields. The same eight setters appear in the same order in
        // SearchResultsViewModelBase_MembersInjector.injectMembers.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // Set last, after the base-class fields. Anything reading recentlyViewedHelper during
        // construction or base-field injection sees its default value.
        SearchResultsViewModelBase_MembersInjector.injectRecentlyViewedHelper(instance, recentlyViewedHelperProvider.get());
        // Handed out only once all nine injected fields are in place.
        return instance;
    }
}
