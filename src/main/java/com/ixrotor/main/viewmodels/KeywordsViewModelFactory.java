/*
 * Builds KeywordsViewModel instances under the dagger Factory contract. The constructor or the
 * static create stores ten providers. Each get() call asks every provider for a value, constructs
 * the view model from the application and the keywords repository, then passes the other eight
 * values to BaseViewModel_MembersInjector one at a time. The factory keeps no state beyond the
 * providers, so one factory can serve any number of get() calls.
 */
package com.ixrotor.main.viewmodels;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeywordsViewModelFactory implements Factory<KeywordsViewModel> {
  // Only this provider and keywordsRepositoryProvider feed the constructor; the other eight feed
  // member injection in get().
  private final Provider<Application> applicationProvider;

  private final Provider<KeywordsRepository> keywordsRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  // Supplies a PropertyTypesRepository, and get() hands it to injectPropertyTypesUtils.
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  // Stores the providers without calling them, so no dependency is resolved until get() runs; the
  // argument order is positional and shared with create.
  public KeywordsViewModelFactory(Provider<Application> applicationProvider,
      Provider<KeywordsRepository> keywordsRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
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
  public KeywordsViewModel get() {
    // Construction comes first and the eight member injections follow, so code in the view model
    // constructor runs before any of those eight values reaches the instance.
    KeywordsViewModel instance = newInstance(applicationProvider.get(), keywordsRepositoryProvider.get());
    // The injections run in a fixed order, and each calls get() on its provider once, so one get()
    // of this factory makes ten provider calls in total.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The instance is returned only after every injection has run; if a provider throws, the
    // exception propagates and no instance is returned.
    return instance;
  }

  // Static entry point equivalent to the constructor, with the parameters passed through in the
  // same order.
  public static KeywordsViewModelFactory create(Provider<Application> applicationProvider,
      Provider<KeywordsRepository> keywordsRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new KeywordsViewModelFactory(applicationProvider, keywordsRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  // Builds the view model from its two constructor arguments and injects nothing; a caller using
  // this directly must set the base-class members itself, as get() does.
  public static KeywordsViewModel newInstance(Application application,
      KeywordsRepository keywordsRepository) {
    return new KeywordsViewModel(application, keywordsRepository);
  }
}
