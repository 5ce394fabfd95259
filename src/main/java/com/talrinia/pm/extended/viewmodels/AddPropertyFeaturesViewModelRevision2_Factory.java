/*
 * Builds AddPropertyFeaturesViewModelRevision2 objects for Dagger, passing only the Application to
 * the constructor and supplying everything else by field injection afterwards. get() creates the
 * object and then calls static helpers on three injectors in order: eight BaseViewModel fields,
 * two AddPropertyFeaturesBaseViewModel fields, then three fields through
 * AddPropertyFeaturesViewModelRevision2_MembersInjector. Each get() call resolves every one of the
 * fourteen providers exactly once. Injected values are not visible to code running in the
 * constructor, because they are assigned after it returns.
 */
package com.talrinia.pm.extended.viewmodels;

import android.app.Application;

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
import com.talrinia.pm.repository.FeaturesRepository;
import com.talrinia.pm.repository.PropertyUploadRepositoryLegion;
import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddPropertyFeaturesViewModelRevision2_Factory implements Factory<AddPropertyFeaturesViewModelRevision2> {
  /**
   * The only provider used for construction; the other thirteen are used after the instance
   * exists.
   */
  private final Provider<Application> applicationProvider;

  /**
   * These eight providers, through userDataInfoDaoProvider, feed BaseViewModel_MembersInjector in
   * this order.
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
   * This FeaturesRepository comes from com.talrinia.pm.repository. The Revision2 provider below is a
   * different type of the same simple name, from com.talrinia.pm.extended.repositories.
   */
  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  /**
   * Paired with featuresRepositoryProvider for AddPropertyFeaturesBaseViewModel_MembersInjector.
   * The same type is provided again by propertyTypesDaoProvider2 for a different injector.
   */
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

  /**
   * The fully qualified name is com.talrinia.pm.repository.FeaturesRepository, the same package as
   * the imported FeaturesRepository, so this is the same type as featuresRepositoryProvider. What
   * separates the two is the injector each value is passed to.
   */
  private final Provider<com.talrinia.pm.repository.FeaturesRepository> featuresRepositoryRevision2Provider;

  private final Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider;

  /**
   * Passed to AddPropertyFeaturesViewModelRevision2_MembersInjector.injectPropertyTypesDao, while
   * propertyTypesDaoProvider goes to the base injector's method of the same name.
   */
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider2;

  /**
   * Stores all fourteen providers unresolved. Nothing is null-checked, so a null provider fails on
   * the first get().
   */
  public AddPropertyFeaturesViewModelRevision2_Factory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<com.talrinia.pm.repository.FeaturesRepository> featuresRepositoryRevision2Provider,
      Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider2) {
    this.applicationProvider = applicationProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.propertyTypesDaoProvider = propertyTypesDaoProvider;
    this.featuresRepositoryRevision2Provider = featuresRepositoryRevision2Provider;
    this.propertyUploadRepositoryLegionProvider = propertyUploadRepositoryLegionProvider;
    this.propertyTypesDaoProvider2 = propertyTypesDaoProvider2;
  }

  @Override
  public AddPropertyFeaturesViewModelRevision2 get() {
    // Each get() makes fourteen provider calls: one here for the constructor and thirteen in the
    // injection calls below.
    AddPropertyFeaturesViewModelRevision2 instance = newInstance(applicationProvider.get());
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The AddPropertyFeaturesBaseViewModel level comes after the BaseViewModel level and before
    // this class's own fields.
    AddPropertyFeaturesBaseViewModel_MembersInjector.injectFeaturesRepository(instance, featuresRepositoryProvider.get());
    AddPropertyFeaturesBaseViewModel_MembersInjector.injectPropertyTypesDao(instance, propertyTypesDaoProvider.get());
    // This class's own three fields are set last, once both base levels are filled.
    AddPropertyFeaturesViewModelRevision2_MembersInjector.injectFeaturesRepositoryRevision2(instance, featuresRepositoryRevision2Provider.get());
    AddPropertyFeaturesViewModelRevision2_MembersInjector.injectPropertyUploadRepositoryLegion(instance, propertyUploadRepositoryLegionProvider.get());
    // This PropertyTypesDao comes from a separate get() call on propertyTypesDaoProvider2. Whether
    // it is the same object as the base-level one depends on how that binding is scoped.
    AddPropertyFeaturesViewModelRevision2_MembersInjector.injectPropertyTypesDao(instance, propertyTypesDaoProvider2.get());
    return instance;
  }

  /**
   * Parameter order must match the constructor. Two positions are Provider<PropertyTypesDao> and
   * two are providers of the same FeaturesRepository type, so swapping either pair compiles but
   * sends the values to the other injector.
   */
  public static AddPropertyFeaturesViewModelRevision2_Factory create(
      Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<com.talrinia.pm.repository.FeaturesRepository> featuresRepositoryRevision2Provider,
      Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider2) {
    return new AddPropertyFeaturesViewModelRevision2_Factory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, featuresRepositoryProvider, propertyTypesDaoProvider, featuresRepositoryRevision2Provider, propertyUploadRepositoryLegionProvider, propertyTypesDaoProvider2);
  }

  /**
   * Constructs with the Application only, leaving all thirteen injected fields unset.
   */
  public static AddPropertyFeaturesViewModelRevision2 newInstance(Application application) {
    return new AddPropertyFeaturesViewModelRevision2(application);
  }
}
