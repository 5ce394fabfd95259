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
 * Despite its name, this produces a LoginAlertViewModel; the type parameter and the get method
 * show it. The last three setters come from SendEmailViewModelBase_MembersInjector, so the
 * instance must be acceptable to that injector for these calls to compile.
 */
public final class SendEmailViewModelFactory implements lw.d_2<LoginAlertViewModel> {
  private final gy.a_2<Application> applicationProvider;

  private final gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

  private final gy.a_2<GetLeadsUseCase> leadsUseCaseProvider;

  private final gy.a_2<CurrencyRepository> currencyRepositoryProvider;

  private final gy.a_2<AreaRepository> areaRepositoryProvider;

  private final gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final gy.a_2<NetworkUtils> networkUtilsProvider;

  private final gy.a_2<PreferenceHandler> preferenceHandlerProvider;

  private final gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final gy.a_2<UserManager> userManagerProvider;

  private final gy.a_2<UserDataInfoDao> userDataInfoDaoProvider;

  private final gy.a_2<ListingRepository> listingRepositoryProvider;

  private final gy.a_2<OvationRepository> ovationRepositoryProvider;

  private final gy.a_2<RecommenderRepository> recommenderRepositoryProvider;

  public SendEmailViewModelFactory(gy.a_2<Application> applicationProvider,
      gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      gy.a_2<GetLeadsUseCase> leadsUseCaseProvider,
      gy.a_2<CurrencyRepository> currencyRepositoryProvider,
      gy.a_2<AreaRepository> areaRepositoryProvider,
      gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider,
      gy.a_2<NetworkUtils> networkUtilsProvider,
      gy.a_2<PreferenceHandler> preferenceHandlerProvider,
      gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      gy.a_2<UserManager> userManagerProvider, gy.a_2<UserDataInfoDao> userDataInfoDaoProvider,
      gy.a_2<ListingRepository> listingRepositoryProvider,
      gy.a_2<OvationRepository> ovationRepositoryProvider,
      gy.a_2<RecommenderRepository> recommenderRepositoryProvider) {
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
    // The order is the Application, then the analytics logger, then the leads use case, matching
    // newInstance. Everything else is set by field injection after construction, so it is unset
    // while the constructor runs.
    LoginAlertViewModel instance = newInstance(applicationProvider.get(), firebaseEventsRepositoryProvider.get(), leadsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The listing, ovation and recommender repositories are set last. Anything that reads them
    // during the base-class setters above would still see them unset.
    SendEmailViewModelBase_MembersInjector.injectListingRepository(instance, listingRepositoryProvider.get());
    SendEmailViewModelBase_MembersInjector.injectOvationRepository(instance, ovationRepositoryProvider.get());
    SendEmailViewModelBase_MembersInjector.injectRecommenderRepository(instance, recommenderRepositoryProvider.get());
    // Each call returns a new instance with fresh provider lookups, and there is no caching here.
    return instance;
  }

  public static SendEmailViewModelFactory create(gy.a_2<Application> applicationProvider,
      gy.a_2<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
      gy.a_2<GetLeadsUseCase> leadsUseCaseProvider,
      gy.a_2<CurrencyRepository> currencyRepositoryProvider,
      gy.a_2<AreaRepository> areaRepositoryProvider,
      gy.a_2<PropertyTypesRepository> propertyTypesUtilsProvider,
      gy.a_2<NetworkUtils> networkUtilsProvider,
      gy.a_2<PreferenceHandler> preferenceHandlerProvider,
      gy.a_2<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      gy.a_2<UserManager> userManagerProvider, gy.a_2<UserDataInfoDao> userDataInfoDaoProvider,
      gy.a_2<ListingRepository> listingRepositoryProvider,
      gy.a_2<OvationRepository> ovationRepositoryProvider,
      gy.a_2<RecommenderRepository> recommenderRepositoryProvider) {
    // Passes the fourteen providers through in constructor order. Several have types that differ,
    // so most accidental swaps would fail to compile, but the order still has to match.
    return new SendEmailViewModelFactory(applicationProvider, firebaseEventsRepositoryProvider, leadsUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, listingRepositoryProvider, ovationRepositoryProvider, recommenderRepositoryProvider);
  }

  /**
   * Builds only with the three constructor dependencies. A caller that uses this directly must set
   * the base-class and send-email fields itself.
   */
  public static LoginAlertViewModel newInstance(Application application,
      AnalyticsEventLogger firebaseEventsRepository, GetLeadsUseCase leadsUseCase) {
    return new LoginAlertViewModel(application, firebaseEventsRepository, leadsUseCase);
  }
}
