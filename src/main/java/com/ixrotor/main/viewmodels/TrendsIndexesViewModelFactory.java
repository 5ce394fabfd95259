/*
 * Builds a fully wired TrendsIndexesViewModel for Dagger. get() constructs it from the
 * Application, then writes fields in three rounds: the eight common BaseViewModel_MembersInjector
 * fields, then a PropertyTypesDao through TrendsIndexesViewModelBase_MembersInjector, then two
 * values through TrendsIndexesViewModelMembersInjector. All twelve providers are held as final
 * fields and are asked for values only inside get(). Because newInstance always uses new, every
 * get() call yields a fresh view model.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsIndexesViewModelBase_MembersInjector;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so unlike a MembersInjector it both creates the instance and
 * injects it.
 */
public final class TrendsIndexesViewModelFactory implements Factory<TrendsIndexesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Supplies the PropertyTypesDao passed to
   * TrendsIndexesViewModelBase_MembersInjector.injectPropertyTypesDao.
   */
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * A second PropertyTypesDao provider, used for
   * TrendsIndexesViewModelMembersInjector.injectPropertyTypesDao. The two setters are filled
   * independently, so they receive the same object only if both providers return it.
   */
  private final Provider<PropertyTypesDao> secondPropertyTypesDaoProvider;

  /**
   * Just stores providers. propertyTypesDaoProvider and secondPropertyTypesDaoProvider have the
   * same type, so passing them in swapped order compiles but sends each DAO to the other setter.
   */
  public TrendsIndexesViewModelFactory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesDao> secondPropertyTypesDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.secondPropertyTypesDaoProvider = secondPropertyTypesDaoProvider;
  }

  @Override
  public TrendsIndexesViewModel get() {
    // The Application is the only constructor argument. Every other dependency is field-injected
    // afterwards, so none of them is available while the constructor runs.
    TrendsIndexesViewModel instance = newInstance(applicationProvider.get());
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The TrendsIndexesViewModelBase_MembersInjector setter runs before the two
    // TrendsIndexesViewModelMembersInjector calls, following the class hierarchy.
    TrendsIndexesViewModelBase_MembersInjector.injectPropertyTypesDao(instance, propertyTypesDaoProvider.get());
    TrendsIndexesViewModelMembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
    TrendsIndexesViewModelMembersInjector.injectPropertyTypesDao(instance, secondPropertyTypesDaoProvider.get());
    return instance;
  }

  /**
   * Static factory that mirrors the constructor's parameter order; it returns the concrete factory
   * type rather than the Factory interface.
   */
  public static TrendsIndexesViewModelFactory create(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PropertyTypesDao> secondPropertyTypesDaoProvider) {
    return new TrendsIndexesViewModelFactory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesDaoProvider, locationsRepositoryProvider, secondPropertyTypesDaoProvider);
  }

  /**
   * Public and static so the view model can be created from just its Application. The result
   * carries none of the field dependencies until the inject calls in get() have run on it.
   */
  public static TrendsIndexesViewModel newInstance(Application application) {
    return new TrendsIndexesViewModel(application);
  }
}
