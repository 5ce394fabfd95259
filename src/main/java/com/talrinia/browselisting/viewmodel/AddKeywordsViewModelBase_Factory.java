/*
 * Builds AddKeywordsViewModelBase objects for Dagger. The constructor only stores ten providers
 * and queries none of them. Each get() call first asks two providers for the constructor
 * arguments, the Application and the KeywordsRepository, and creates the view model through
 * newInstance. It then passes eight more provider results to BaseViewModel_MembersInjector to fill
 * the base-class members. Construction has to come first, because the injector calls need the
 * finished instance.
 */
package com.talrinia.browselisting.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.repository.KeywordsRepository;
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

public final class AddKeywordsViewModelBase_Factory implements Factory {
  /**
   * These providers are raw and untyped. The casts in get() are the only type check, so a provider
   * that supplies the wrong class fails with ClassCastException when get() runs, not when the code
   * compiles.
   */
  private final Provider applicationProvider;

  private final Provider keywordsRepositoryProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * The argument order must match create() and the field names. Every parameter is a raw Provider,
   * so swapping two of them still compiles and only fails later at a cast in get().
   */
  public AddKeywordsViewModelBase_Factory(Provider applicationProvider,
      Provider keywordsRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.keywordsRepositoryProvider = keywordsRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  @Override
  public AddKeywordsViewModelBase get() {
    // Each call returns a newly constructed view model. Whether its dependencies are shared with
    // other instances depends only on what the providers return.
    AddKeywordsViewModelBase instance = newInstance((Application) applicationProvider.get(), (KeywordsRepository) keywordsRepositoryProvider.get());
    // These eight assignments run after the constructor has returned, so the
    // AddKeywordsViewModelBase constructor cannot use these members when the object is built
    // through this factory.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    // As the cast shows, propertyTypesUtilsProvider supplies a PropertyTypesRepository, and that
    // object is what injectPropertyTypesUtils receives.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    return instance;
  }

  public static AddKeywordsViewModelBase_Factory create(Provider applicationProvider,
      Provider keywordsRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider) {
    return new AddKeywordsViewModelBase_Factory(applicationProvider, keywordsRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Uses only the two constructor arguments. A view model built directly here has none of the
   * eight base-class members set unless AddKeywordsViewModelBase_MembersInjector is applied
   * afterwards.
   */
  public static AddKeywordsViewModelBase newInstance(Application application,
      KeywordsRepository keywordsRepository) {
    return new AddKeywordsViewModelBase(application, keywordsRepository);
  }
}
