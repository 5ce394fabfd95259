/*
 * Produces fully wired LoginAlertViewModel instances for Dagger. Each get() resolves three
 * providers for the constructor: the Application, an AnalyticsEventLogger and a GetLeadsUseCase.
 * It then assigns eleven more values after construction: eight common base dependencies through
 * BaseViewModel_MembersInjector, and a listing, ovation and recommender repository through
 * SendEmailViewModelBase_MembersInjector. The fourteen providers are stored at construction and
 * resolved only inside get(), once each per view model.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase_MembersInjector;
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

/**
 * Implements dagger.internal.Factory for LoginAlertViewModel, so every get() call returns a newly
 * constructed LoginAlertViewModel.
 */
public final class SendEmailViewModelFactory implements dagger.internal.Factory<LoginAlertViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Supplies the AnalyticsEventLogger passed as the constructor's second argument, named
   * firebaseEventsRepository in newInstance.
   */
  private final javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  /**
   * Third and last constructor dependency; every provider declared after it is applied only after
   * the constructor returns.
   */
  private final javax.inject.Provider<GetLeadsUseCase> leadsUseCaseProvider;

  private final javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider;

  private final javax.inject.Provider<AreaRepository> areaRepositoryProvider;

  private final javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final javax.inject.Provider<NetworkUtils> networkUtilsProvider;

  private final javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider;

  private final javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final javax.inject.Provider<UserManager> userManagerProvider;

  private final javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * These three are applied through SendEmailViewModelBase_MembersInjector, after all base
   * dependencies.
   */
  private final javax.inject.Provider<ListingRepository> listingRepositoryProvider;

  private final javax.inject.Provider<OvationRepository> ovationRepositoryProvider;

  private final javax.inject.Provider<RecommenderRepository> recommenderRepositoryProvider;

  /**
   * Keeps the providers unresolved. All fourteen have distinct types, so a misordered argument
   * here or in create fails to compile.
   */
  public SendEmailViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      javax.inject.Provider<GetLeadsUseCase> leadsUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<ListingRepository> listingRepositoryProvider,
      javax.inject.Provider<OvationRepository> ovationRepositoryProvider,
      javax.inject.Provider<RecommenderRepository> recommenderRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
  }

  @Override
  public LoginAlertViewModel get() {
    // Arguments are evaluated left to right, so the three constructor providers are resolved in
    // field order before any setter runs. The LoginAlertViewModel constructor therefore sees none
    // of the eleven later dependencies from this factory.
    LoginAlertViewModel instance = newInstance(applicationProvider.get(), firebaseEventsRepositoryProvider.get(), leadsUseCaseProvider.get());
    // Eight common base setters, in the same order as the other factories in this package.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The listing, ovation and recommender repositories are set last, each resolved from its
    // provider just before its setter. If one of these providers throws, the earlier setters have
    // already run, but the instance is never returned.
    SendEmailViewModelBase_MembersInjector.injectListingRepository(instance, listingRepositoryProvider.get());
    SendEmailViewModelBase_MembersInjector.injectOvationRepository(instance, ovationRepositoryProvider.get());
    SendEmailViewModelBase_MembersInjector.injectRecommenderRepository(instance, recommenderRepositoryProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor, taking the same fourteen providers in the same order.
   */
  public static SendEmailViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      javax.inject.Provider<GetLeadsUseCase> leadsUseCaseProvider,
      javax.inject.Provider<CurrencyRepository> currencyRepositoryProvider,
      javax.inject.Provider<AreaRepository> areaRepositoryProvider,
      javax.inject.Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      javax.inject.Provider<NetworkUtils> networkUtilsProvider,
      javax.inject.Provider<PreferenceHandler> preferenceHandlerProvider,
      javax.inject.Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<UserDataInfoDao> userDataInfoDaoProvider,
      javax.inject.Provider<ListingRepository> listingRepositoryProvider,
      javax.inject.Provider<OvationRepository> ovationRepositoryProvider,
      javax.inject.Provider<RecommenderRepository> recommenderRepositoryProvider) {
    return new SendEmailViewModelFactory(applicationProvider, firebaseEventsRepositoryProvider, leadsUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, listingRepositoryProvider, ovationRepositoryProvider, recommenderRepositoryProvider);
  }

  /**
   * Calls the three-argument constructor only. None of the eleven setter-based dependencies are
   * applied here, so a caller using this directly must inject them separately.
   */
  public static LoginAlertViewModel newInstance(Application application,
      AnalyticsEventLogger firebaseEventsRepository, GetLeadsUseCase leadsUseCase) {
    return new LoginAlertViewModel(application, firebaseEventsRepository, leadsUseCase);
  }
}
