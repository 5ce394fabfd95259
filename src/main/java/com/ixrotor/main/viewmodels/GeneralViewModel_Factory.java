/*
 * Builds AppReviewViewModel objects for Dagger's Factory interface from twelve stored providers.
 * get() resolves four of them to call the constructor through newInstance. It then resolves the
 * other eight and sets each one on the new object through BaseViewModel_MembersInjector, so the
 * object is complete only when get() returns. The constructor and create only store the providers.
 * Each get() call asks every provider once and returns a new view model.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

public final class GeneralViewModel_Factory implements dagger.internal.Factory {
  /**
   * Supplies the Application passed first to the AppReviewViewModel constructor. Every field here
   * is a raw Provider, so the type each one must yield is fixed only by the matching cast in
   * get().
   */
  private final javax.inject.Provider applicationProvider;

  /**
   * Must yield a UserFeedbackRepository, whatever its name suggests; it fills the second
   * constructor argument.
   */
  private final javax.inject.Provider generalRepositoryProvider;

  /**
   * Yields a UserSessionManager for the constructor. This is a different dependency from the
   * UserManager that userManagerProvider supplies to the base members.
   */
  private final javax.inject.Provider appUserManagerProvider;

  /**
   * Must yield an AnalyticsEventLogger, which is the fourth and last constructor argument.
   */
  private final javax.inject.Provider firebaseEventsRepositoryProvider;

  private final javax.inject.Provider currencyRepositoryProvider;

  private final javax.inject.Provider areaRepositoryProvider;

  /**
   * Must yield a PropertyTypesRepository, which get() hands to injectPropertyTypesUtils.
   */
  private final javax.inject.Provider propertyTypesUtilsProvider;

  private final javax.inject.Provider networkUtilsProvider;

  private final javax.inject.Provider preferenceHandlerProvider;

  private final javax.inject.Provider languageConfigurationUtilsProvider;

  private final javax.inject.Provider userManagerProvider;

  private final javax.inject.Provider userDataInfoDaoProvider;

  /**
   * Arguments are positional and all of type javax.inject.Provider, so passing two in swapped order still
   * compiles. The mistake only shows up in get(), as a ClassCastException or a wrong value wired
   * in.
   */
  public GeneralViewModel_Factory(javax.inject.Provider applicationProvider,
      javax.inject.Provider generalRepositoryProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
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
   * Takes the same argument order as the constructor. It stores the providers and calls none of
   * them, so a provider that cannot deliver goes unnoticed until get().
   */
  public static GeneralViewModel_Factory create(
      javax.inject.Provider applicationProvider,
      javax.inject.Provider generalRepositoryProvider,
      javax.inject.Provider appUserManagerProvider,
      javax.inject.Provider firebaseEventsRepositoryProvider,
      javax.inject.Provider currencyRepositoryProvider,
      javax.inject.Provider areaRepositoryProvider,
      javax.inject.Provider propertyTypesUtilsProvider,
      javax.inject.Provider networkUtilsProvider,
      javax.inject.Provider preferenceHandlerProvider,
      javax.inject.Provider languageConfigurationUtilsProvider,
      javax.inject.Provider userManagerProvider,
      javax.inject.Provider userDataInfoDaoProvider) {
    return new GeneralViewModel_Factory(applicationProvider, generalRepositoryProvider, appUserManagerProvider, firebaseEventsRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from values that are already resolved and touches no provider. A caller
   * that uses it alone gets an object whose base members have not been set, because only get()
   * sets them.
   */
  public static AppReviewViewModel newInstance(Application application,
      UserFeedbackRepository generalRepository, UserSessionManager appUserManager,
      AnalyticsEventLogger firebaseEventsRepository) {
    return new AppReviewViewModel(application, generalRepository, appUserManager, firebaseEventsRepository);
  }

  /**
   * The constructor runs before any member injection, so AppReviewViewModel's constructor cannot
   * rely on the currency, area, network or other base members, which are assigned only afterwards.
   * Java evaluates the four provider calls left to right: application is resolved first and the
   * analytics logger last.
   */
  @Override
  public AppReviewViewModel get() {
    // A provider that returns null passes the cast and reaches the constructor as null, because
    // nothing here checks for it.
    AppReviewViewModel instance = newInstance((Application) applicationProvider.get(), (UserFeedbackRepository) generalRepositoryProvider.get(), (UserSessionManager) appUserManagerProvider.get(), (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get());
    // Eight injections follow in a fixed order, and each one calls its provider at that moment. If
    // any provider throws, get() propagates the exception and the partly filled instance is never
    // returned.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Returned only after all eight base members are set. newInstance always uses new, so two
    // get() calls yield two distinct view models even if the providers hand back shared
    // dependencies.
    return instance;
  }
}
