/*
 * Builds a fresh StoryAdDetailViewModelBase on every get call. The application goes to the
 * constructor, and the other fifteen dependencies are then assigned as fields. Eight of those
 * fields are declared on the base view model and go through BaseViewModel_MembersInjector's static
 * setters. The other seven belong to StoryAdDetailViewModelBase and go through
 * StoryAdDetailViewModelBase_MembersInjector's static setters, in the order that class's
 * injectMembers also uses. Providers are kept at construction and read only inside get, so
 * creating the factory does not create any dependency.
 */
package com.talrinia.browselisting.stories.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.browselisting.repository.PropertySearchQueryRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StoryAdDetailViewModelBase_Factory implements Factory<StoryAdDetailViewModelBase> {

    /**
     * Only this provider feeds the constructor; the fifteen below are applied after the object
     * exists.
     */
    private final Provider<Application> applicationProvider;
    /**
     * These eight providers feed fields declared on the base view model, set through
     * BaseViewModel_MembersInjector.
     */
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    private final Provider<AreaRepository> areaRepositoryProvider;
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * From here on, providers fill fields declared on StoryAdDetailViewModelBase itself rather
     * than on its base class.
     */
    private final Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider;
    private final Provider<ListingRepository> listingRepositoryProvider;
    private final Provider<FavouritesRepository> favouritesRepositoryProvider;
    private final Provider<CommunicationManager> communicationManagerProvider;
    private final Provider<RecommenderRepository> recommenderRepositoryProvider;
    private final Provider<ListingContactManager> listingContactManagerProvider;
    private final Provider<OvationRepository> ovationRepositoryProvider;

    /**
     * Stores the providers without calling any of them. Each parameter has its own Provider type
     * argument, so with typed providers a swapped pair fails to compile rather than wiring the
     * wrong dependency.
     */
    public StoryAdDetailViewModelBase_Factory(Provider<Application> applicationProvider,
                                              Provider<CurrencyRepository> currencyRepositoryProvider,
                                              Provider<AreaRepository> areaRepositoryProvider,
                                              Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                              Provider<NetworkUtils> networkUtilsProvider,
                                              Provider<PreferenceHandler> preferenceHandlerProvider,
                                              Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                              Provider<UserManager> userManagerProvider,
                                              Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                              Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider,
                                              Provider<ListingRepository> listingRepositoryProvider,
                                              Provider<FavouritesRepository> favouritesRepositoryProvider,
                                              Provider<CommunicationManager> communicationManagerProvider,
                                              Provider<RecommenderRepository> recommenderRepositoryProvider,
                                              Provider<ListingContactManager> listingContactManagerProvider,
                                              Provider<OvationRepository> ovationRepositoryProvider)
    {
        this.applicationProvider = applicationProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
        this.propertySearchQueryRepositoryProvider = propertySearchQueryRepositoryProvider;
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.favouritesRepositoryProvider =favouritesRepositoryProvider;
        this.communicationManagerProvider = communicationManagerProvider;
        this.recommenderRepositoryProvider = recommenderRepositoryProvider;
        this.listingContactManagerProvider = listingContactManagerProvider;
        this.ovationRepositoryProvider =ovationRepositoryProvider;
    }

    /**
     * Returns a new object on every call, never a cached one, and reads each of the sixteen
     * providers exactly once per call. If a provider throws, the exception leaves get and the
     * partly filled view model is dropped, because it is only held in a local variable.
     */
    @Override
    public StoryAdDetailViewModelBase get()
    {
        // Anything the constructor runs happens before the fifteen fields below are assigned, so
        // constructor code cannot rely on them.
        StoryAdDetailViewModelBase viewModel = newInstance((Application) applicationProvider.get());

        // Base view model fields come first. Each cast restates the provider's type argument and
        // does not change the value.
        BaseViewModel_MembersInjector.injectCurrencyRepository(viewModel,(CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(viewModel,(AreaRepository) areaRepositoryProvider.get());
        // The PropertyTypesRepository is handed to the setter named injectPropertyTypesUtils, and
        // the provider field carries the same name.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(viewModel, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(viewModel, (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(viewModel, (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(viewModel, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(viewModel,(UserManager)userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(viewModel, (UserDataInfoDao) userDataInfoDaoProvider.get());

        // Own fields come second, through the static setters of
        // StoryAdDetailViewModelBase_MembersInjector. The field writes therefore live in one
        // place, shared by this factory and that injector.
        StoryAdDetailViewModelBase_MembersInjector.injectPropertySearchQueryRepository(viewModel,(PropertySearchQueryRepository)propertySearchQueryRepositoryProvider.get());
        StoryAdDetailViewModelBase_MembersInjector.injectListingRepository(viewModel,(ListingRepository) listingRepositoryProvider.get());
        StoryAdDetailViewModelBase_MembersInjector.injectFavouritesRepository(viewModel,(FavouritesRepository) favouritesRepositoryProvider.get());
        StoryAdDetailViewModelBase_MembersInjector.injectCommunicationManager(viewModel,(CommunicationManager) communicationManagerProvider.get());
        StoryAdDetailViewModelBase_MembersInjector.injectRecommenderRepository(viewModel,(RecommenderRepository)recommenderRepositoryProvider.get());
        StoryAdDetailViewModelBase_MembersInjector.injectListingContactManager(viewModel,(ListingContactManager)listingContactManagerProvider.get());
        StoryAdDetailViewModelBase_MembersInjector.injectOvationRepository(viewModel,(OvationRepository) ovationRepositoryProvider.get());

        // At this point all fifteen fields have been assigned from their providers, on top of the
        // application passed to the constructor.
        return viewModel;
    }

    /**
     * Static entry point taking the same sixteen providers in the same order as the constructor.
     * It adds no checks, keeps no instance and returns a new factory each time.
     */
    public static StoryAdDetailViewModelBase_Factory create(Provider<Application> applicationProvider,
                                                            Provider<CurrencyRepository> currencyRepositoryProvider,
                                                            Provider<AreaRepository> areaRepositoryProvider,
                                                            Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                                            Provider<NetworkUtils> networkUtilsProvider,
                                                            Provider<PreferenceHandler> preferenceHandlerProvider,
                                                            Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                                            Provider<UserManager> userManagerProvider,
                                                            Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                                            Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider,
                                                            Provider<ListingRepository> listingRepositoryProvider,
                                                            Provider<FavouritesRepository> favouritesRepositoryProvider,
                                                            Provider<CommunicationManager> communicationManagerProvider,
                                                            Provider<RecommenderRepository> recommenderRepositoryProvider,
                                                            Provider<ListingContactManager> listingContactManagerProvider,
                                                            Provider<OvationRepository> ovationRepositoryProvider)
    {
        return new StoryAdDetailViewModelBase_Factory(applicationProvider,currencyRepositoryProvider,areaRepositoryProvider,
                propertyTypesUtilsProvider,networkUtilsProvider,preferenceHandlerProvider,
                languageConfigurationUtilsProvider,userManagerProvider,userDataInfoDaoProvider,
                propertySearchQueryRepositoryProvider,listingRepositoryProvider,favouritesRepositoryProvider,
                communicationManagerProvider,recommenderRepositoryProvider,listingContactManagerProvider,
                ovationRepositoryProvider);
    }

    /**
     * Builds the view model with only the application and performs no field injection. Callers
     * that need the other fifteen fields set must use get, or apply a
     * StoryAdDetailViewModelBase_MembersInjector afterwards.
     */
    public static StoryAdDetailViewModelBase newInstance(Application application)
    {
        return new StoryAdDetailViewModelBase(application);
    }
}
