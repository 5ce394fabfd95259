/*
 * Builds a DLDViewModelBase by passing the Application, a DLDRepository and a
 * GetSimilarTransactionsUseCase to its three-argument constructor. It then sets the eight
 * BaseViewModel fields through BaseViewModel_MembersInjector. Unlike
 * ApplyForLoanViewModel_Factory, it sets no subclass fields after construction, because the
 * class's own dependencies arrive through the constructor. Every get() call asks all eleven
 * providers again and returns a new view model.
 */
package com.talrinia.browselisting.detail.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.repository.DLDRepository;
import com.talrinia.browselisting.transactions.model.GetSimilarTransactionsUseCase;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DLDViewModelBase_Factory implements Factory<DLDViewModelBase> {
  private final Provider<Application> applicationProvider;

  /**
   * Together with applicationProvider and the next provider, this is one of the three values
   * handed to the constructor rather than set afterwards.
   */
  private final Provider<DLDRepository> dldRepositoryProvider;

  private final Provider<GetSimilarTransactionsUseCase> getSimilarTransactionsUseCaseProvider;

  /**
   * From here to userDataInfoDaoProvider, the eight providers feed only the BaseViewModel setters.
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
   * Parameter order must match create and the callers that build this factory. All eleven provider
   * types differ, so a mismatch fails to compile rather than routing a value to the wrong field.
   */
  public DLDViewModelBase_Factory(Provider<Application> applicationProvider,
      Provider<DLDRepository> dldRepositoryProvider,
      Provider<GetSimilarTransactionsUseCase> getSimilarTransactionsUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.dldRepositoryProvider = dldRepositoryProvider;
    this.getSimilarTransactionsUseCaseProvider = getSimilarTransactionsUseCaseProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  public static DLDViewModelBase_Factory create(Provider<Application> applicationProvider,
      Provider<DLDRepository> dldRepositoryProvider,
      Provider<GetSimilarTransactionsUseCase> getSimilarTransactionsUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new DLDViewModelBase_Factory(applicationProvider, dldRepositoryProvider, getSimilarTransactionsUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Static so the constructor can run without a factory instance. The returned object has its
   * three constructor dependencies but none of the eight base-class fields.
   */
  public static DLDViewModelBase newInstance(Application application, DLDRepository dldRepository,
      GetSimilarTransactionsUseCase getSimilarTransactionsUseCase) {
    return new DLDViewModelBase(application, dldRepository, getSimilarTransactionsUseCase);
  }

  @Override
  public DLDViewModelBase get() {
    // Reads the three constructor providers in argument order and then constructs. Construction
    // has to come first because the following lines write into this instance.
    DLDViewModelBase instance = newInstance(applicationProvider.get(), dldRepositoryProvider.get(), getSimilarTransactionsUseCaseProvider.get());
    // Base-class fields are set in the same order DLDViewModelBase_MembersInjector.injectMembers
    // uses, so both paths leave an instance in the same state.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // By this point each of the eleven providers has been read exactly once for this call.
    return instance;
  }
}
