/*
 * Sets the fifteen injectable fields of a StoryAdDetailViewModelBase that already exists, instead
 * of creating one. The provider set matches the factory's, minus the application, which only the
 * constructor takes. injectMembers reads each provider once and writes eight base view model
 * fields through BaseViewModel_MembersInjector, then seven fields of StoryAdDetailViewModelBase
 * through this class's static setters. The factory calls those same static setters, so both ways
 * of building the view model write the same fields in the same order.
 */
package com.talrinia.browselisting.stories.viewmodel;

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

import dagger.MembersInjector;

public final class StoryAdDetailViewModelBase_MembersInjector implements MembersInjector {

    /**
     * These first eight providers feed fields declared on the base view model, not on
     * StoryAdDetailViewModelBase.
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
     * These seven providers match the seven static setters below one to one.
     */
    private final Provider<PropertySearchQueryRepository> propertySearchQueryRepositoryProvider;
    private final Provider<ListingRepository> listingRepositoryProvider;
    private final Provider<FavouritesRepository> favouritesRepositoryProvider;
    private final Provider<CommunicationManager> communicationManagerProvider;
    private final Provider<RecommenderRepository> recommenderRepositoryProvider;
    private final Provider<ListingContactManager> listingContactManagerProvider;
    private final Provider<OvationRepository> ovationRepositoryProvider;

    /**
     * Keeps the providers unread. Nothing is fetched until injectMembers runs, so building this
     * injector creates no dependency.
     */
    public StoryAdDetailViewModelBase_MembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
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
        this.favouritesRepositoryProvider = favouritesRepositoryProvider;
        this.communicationManagerProvider = communicationManagerProvider;
        this.recommenderRepositoryProvider = recommenderRepositoryProvider;
        this.listingContactManagerProvider = listingContactManagerProvider;
        this.ovationRepositoryProvider = ovationRepositoryProvider;
    }

    /**
     * Takes the constructor's fifteen providers in the same order and returns the injector as the
     * untyped MembersInjector, so callers reach it through injectMembers(Object). Distinct type
     * arguments make a swapped pair fail to compile.
     */
    public static MembersInjector create(Provider<CurrencyRepository> currencyRepositoryProvider,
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
        return new StoryAdDetailViewModelBase_MembersInjector(currencyRepositoryProvider,areaRepositoryProvider,
                propertyTypesUtilsProvider,networkUtilsProvider,preferenceHandlerProvider,languageConfigurationUtilsProvider,
                userManagerProvider,userDataInfoDaoProvider,propertySearchQueryRepositoryProvider,listingRepositoryProvider,
                favouritesRepositoryProvider,communicationManagerProvider,recommenderRepositoryProvider,listingContactManagerProvider,
                ovationRepositoryProvider);
    }

    /**
     * Each static setter writes one field directly, with no check on the argument. A null value
     * leaves the field null and overwrites any earlier value. The fields must be visible from this
     * package for these writes to compile.
     */
    public static void injectPropertySearchQueryRepository(StoryAdDetailViewModelBase instance, PropertySearchQueryRepository propertySearchQueryRepository)
    {
        instance.propertySearchQueryRepository = propertySearchQueryRepository;
    }

    public static void injectListingRepository(StoryAdDetailViewModelBase instance, ListingRepository listingRepository)
    {
        instance.listingRepository = listingRepository;
    }

    /**
     * Used by the factory's get as well as by injectMembers, so a change to how this field is set
     * reaches both paths.
     */
    public static void injectFavouritesRepository(StoryAdDetailViewModelBase instance, FavouritesRepository favouritesRepository)
    {
        instance.favouritesRepository = favouritesRepository;
    }

    public static void injectCommunicationManager(StoryAdDetailViewModelBase instance, CommunicationManager communicationManager)
    {
        instance.communicationManager = communicationManager;
    }

    public static void injectRecommenderRepository(StoryAdDetailViewModelBase instance, RecommenderRepository recommenderRepository)
    {
        instance.recommenderRepository = recommenderRepository;
    }

    public static void injectListingContactManager(StoryAdDetailViewModelBase instance, ListingContactManager listingContactManager)
    {
        instance.listingContactManager = listingContactManager;
    }

    /**
     * Last setter in the sequence. Both injectMembers and the factory call it after every other
     * field has been set.
     */
    public static void injectOvationRepository(StoryAdDetailViewModelBase instance, OvationRepository ovationRepository)
    {
        instance.ovationRepository = ovationRepository;
    }

    /**
     * Entry point reached through the MembersInjector interface. Passing anything other than a
     * StoryAdDetailViewModelBase throws ClassCastException before any field is written.
     */
    public void injectMembers(Object instance)
    {
        injectMembers((StoryAdDetailViewModelBase) instance);
    }

    /**
     * Assigns every field on each call and replaces earlier values. Calling it twice leaves the
     * view model holding whatever the providers return the second time.
     */
    public void injectMembers(StoryAdDetailViewModelBase instance)
    {
        // Base view model fields are set first, in the same order as the factory's get. Each cast
        // restates the provider's type argument.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance,(UserManager) userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance,(UserDataInfoDao) userDataInfoDaoProvider.get());

        // Own fields are set second, through the static setters above rather than by direct
        // writes, so field access for StoryAdDetailViewModelBase stays in those setters.
        injectPropertySearchQueryRepository(instance, (PropertySearchQueryRepository) propertySearchQueryRepositoryProvider.get());
        injectListingRepository(instance, (ListingRepository) listingRepositoryProvider.get());
        injectFavouritesRepository(instance, (FavouritesRepository) favouritesRepositoryProvider.get());
        injectCommunicationManager(instance, (CommunicationManager) communicationManagerProvider.get());
        injectRecommenderRepository(instance, (RecommenderRepository) recommenderRepositoryProvider.get());
        injectListingContactManager(instance, (ListingContactManager) listingContactManagerProvider.get());
        // If any provider throws partway, the fields already written stay set and the rest keep
        // their earlier values.
        injectOvationRepository(instance, (OvationRepository) ovationRepositoryProvider.get());
    }
}
