/*
 * Builds PropertyDetailViewModel objects for Dagger's Factory interface from twelve stored
 * providers. get() resolves four of them to call the constructor through newInstance. It then
 * resolves the remaining eight and sets each one on the new object through
 * BaseViewModel_MembersInjector. The constructor and create only store the providers, and every
 * get() call asks each provider once and returns a fresh view model.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.talrinia.browselisting.leadsButtonModule.BookNowListener;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

public final class LeadsButtonViewModel_Factory implements dagger.internal.Factory {
  /**
   * The raw Provider fields carry no element type. What each one must yield is set only by the
   * cast applied in get(), so a provider of the wrong type fails there with ClassCastException.
   */
  private final javax.inject.Provider applicationProvider;

  /**
   * Must yield the GetLeadsUseCase passed as the second constructor argument.
   */
  private final javax.inject.Provider leadsUseCaseProvider;

  /**
   * Must yield the LeadClickInterceptor, which is the third constructor argument.
   */
  private final javax.inject.Provider leadClickInterceptorProvider;

  /**
   * Must yield a BookNowListener, which is the fourth and last constructor argument.
   */
  private final javax.inject.Provider bookNowInterfaceProvider;

  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * Takes twelve positional arguments of one raw type, and their order must match the meanings
   * get() gives the fields. The compiler accepts two swapped providers, and the swap only shows at
   * get() time.
   */
  public LeadsButtonViewModel_Factory(javax.inject.Provider applicationProvider,
      javax.inject.Provider leadsUseCaseProvider,
      javax.inject.Provider leadClickInterceptorProvider,
      javax.inject.Provider bookNowInterfaceProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
    this.leadClickInterceptorProvider = leadClickInterceptorProvider;
    this.bookNowInterfaceProvider = bookNowInterfaceProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
  }

  /**
   * Takes the same argument order as the constructor. It only stores the providers, so nothing is
   * resolved or checked until get().
   */
  public static LeadsButtonViewModel_Factory create(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider leadsUseCaseProvider,
      javax.inject.Provider leadClickInterceptorProvider,
      javax.inject.Provider bookNowInterfaceProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    return new LeadsButtonViewModel_Factory(applicationProvider, leadsUseCaseProvider, leadClickInterceptorProvider, bookNowInterfaceProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model straight from resolved values and leaves the BaseViewModel members
   * untouched; only get() sets them.
   */
  public static PropertyDetailViewModel newInstance(Application application,
      GetLeadsUseCase gluc, LeadClickInterceptor leadClickInterceptor,
      BookNowListener bookNowListener) {
    return new PropertyDetailViewModel(application, gluc, leadClickInterceptor, bookNowListener);
  }

  /**
   * Java evaluates the four provider calls left to right before the constructor runs. The eight
   * base members are set only after the constructor returns, so PropertyDetailViewModel's
   * constructor sees none of them.
   */
  @Override
  public PropertyDetailViewModel get() {
    PropertyDetailViewModel instance = newInstance((Application) applicationProvider.get(), (GetLeadsUseCase) leadsUseCaseProvider.get(), (LeadClickInterceptor) leadClickInterceptorProvider.get(), (BookNowListener) bookNowInterfaceProvider.get());
    // Each injector call resolves its own provider at that moment. A provider that throws aborts
    // get(), and the partly set instance is never returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // The return happens only after all eight injections. newInstance always calls new, so each
    // get() produces a distinct view model.
    return instance;
  }
}
