/*
 * Constructs a SendEmailViewModelBase and then completes it in two stages of field injection. The
 * constructor needs only the Application and the GetLeadsUseCase. The eight common view-model
 * dependencies are then set through BaseViewModel_MembersInjector, and finally three further
 * repositories through the static setters of SendEmailViewModelBase_MembersInjector. Each get call
 * repeats the whole sequence and returns a new object.
 */
package com.talrinia.browselisting.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.repository.ListingRepository;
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

/**
 * Warning suppressions only; they do not change behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendEmailViewModelBase_Factory implements Factory<SendEmailViewModelBase> {
  // The first two providers are the only constructor inputs; all the others are used after
  // construction.
  private final Provider<Application> applicationProvider;

  private final Provider<GetLeadsUseCase> leadsUseCaseProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  // These last three feed the class's own fields and are set through the other injector's static
  // methods rather than through BaseViewModel_MembersInjector.
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<OvationRepository> ovationRepositoryProvider;

  private final Provider<RecommenderRepository> recommenderRepositoryProvider;

  // The positional order here is constructor inputs, then base fields, then own fields. This
  // differs from SendEmailViewModelBase_MembersInjector's constructor, which has no application or
  // use-case slots, so the two parameter lists cannot be copied across.
  public SendEmailViewModelBase_Factory(Provider<Application> applicationProvider,
      Provider<GetLeadsUseCase> leadsUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<RecommenderRepository> recommenderRepositoryProvider) {
    this.applicationProvider = applicationProvider;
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
  public SendEmailViewModelBase get() {
    // Only two of the thirteen providers are read before the object exists. The constructor
    // therefore cannot see the listing, ovation or recommender repositories, which are assigned at
    // the end of this method.
    SendEmailViewModelBase instance = newInstance(applicationProvider.get(), leadsUseCaseProvider.get());
    // Base-class fields are filled before the subclass's own ones. If a provider throws during
    // this block, the three own fields are never assigned and nothing is returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Calls the static setters directly, without building a
    // SendEmailViewModelBase_MembersInjector, so no second set of providers is needed; each setter
    // is a plain field assignment.
    SendEmailViewModelBase_MembersInjector.injectListingRepository(instance, listingRepositoryProvider.get());
    SendEmailViewModelBase_MembersInjector.injectOvationRepository(instance, ovationRepositoryProvider.get());
    SendEmailViewModelBase_MembersInjector.injectRecommenderRepository(instance, recommenderRepositoryProvider.get());
    // The returned object has both constructor arguments and all eleven injected fields in place.
    return instance;
  }

  // Forwards all thirteen providers unchanged, in the constructor's order.
  public static SendEmailViewModelBase_Factory create(Provider<Application> applicationProvider,
      Provider<GetLeadsUseCase> leadsUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<OvationRepository> ovationRepositoryProvider,
      Provider<RecommenderRepository> recommenderRepositoryProvider) {
    return new SendEmailViewModelBase_Factory(applicationProvider, leadsUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, listingRepositoryProvider, ovationRepositoryProvider, recommenderRepositoryProvider);
  }

  // Plain construction with the two required arguments. No field injection happens here, so an
  // object made only through this method keeps its injected fields as the constructor left them
  // until an injector runs.
  public static SendEmailViewModelBase newInstance(Application application,
      GetLeadsUseCase leadsUseCase) {
    return new SendEmailViewModelBase(application, leadsUseCase);
  }
}
