/*
 * Fills the injectable fields of an AddPropertyFeaturesViewModelRevision2 that something else has
 * already built, following Dagger's MembersInjector contract. The constructor, or create, only
 * stores thirteen Providers. Nothing is fetched until injectMembers runs: it calls get() on each
 * provider and hands the result to a static setter. Setters come from three levels, run in a fixed
 * order: BaseViewModel_MembersInjector for the common base fields, then
 * AddPropertyFeaturesBaseViewModel_MembersInjector for the features base fields, then this class's
 * own static methods for the revision-2 fields. injectMembers never creates the instance, so the
 * caller must pass one in.
 */
package com.talrinia.pm.extended.viewmodels;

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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPropertyFeaturesViewModelRevision2_MembersInjector implements MembersInjector<AddPropertyFeaturesViewModelRevision2> {
  /**
   * First of eight providers whose values go to BaseViewModel_MembersInjector setters, matching
   * the first eight calls in injectMembers.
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
   * Fully qualified because two classes named FeaturesRepository are visible. This one, from
   * com.talrinia.pm.repository, feeds the base class field. The imported extended one feeds
   * featuresRepositoryRevision2.
   */
  private final Provider<com.talrinia.pm.repository.FeaturesRepository> featuresRepositoryProvider;

  /**
   * Feeds the PropertyTypesDao that goes through AddPropertyFeaturesBaseViewModel_MembersInjector.
   * propertyTypesDaoProvider2 has the same type but feeds this class's own injectPropertyTypesDao,
   * so swapping the two constructor arguments would still compile and quietly cross the values.
   */
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider;

  /**
   * Goes to the featuresRepositoryRevision2 field through injectFeaturesRepositoryRevision2, not
   * through the base injector.
   */
  private final Provider<FeaturesRepository> featuresRepositoryRevision2Provider;

  private final Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider;

  /**
   * Second PropertyTypesDao provider. Its value reaches the field through this class's
   * injectPropertyTypesDao, after the base injector has already set its own PropertyTypesDao.
   */
  private final Provider<PropertyTypesDao> propertyTypesDaoProvider2;

  /**
   * Only stores the providers and resolves none of them. Argument order carries each provider's
   * role, because two PropertyTypesDao providers share a type and the types alone don't tell them
   * apart.
   */
  public AddPropertyFeaturesViewModelRevision2_MembersInjector(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<com.talrinia.pm.repository.FeaturesRepository> featuresRepositoryProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<FeaturesRepository> featuresRepositoryRevision2Provider,
      Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider2) {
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

  /**
   * Static entry point that returns the injector as its MembersInjector interface and forwards all
   * thirteen providers to the constructor in the same order.
   */
  public static MembersInjector<AddPropertyFeaturesViewModelRevision2> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<com.talrinia.pm.repository.FeaturesRepository> featuresRepositoryProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider,
      Provider<FeaturesRepository> featuresRepositoryRevision2Provider,
      Provider<PropertyUploadRepositoryLegion> propertyUploadRepositoryLegionProvider,
      Provider<PropertyTypesDao> propertyTypesDaoProvider2) {
    return new AddPropertyFeaturesViewModelRevision2_MembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, featuresRepositoryProvider, propertyTypesDaoProvider, featuresRepositoryRevision2Provider, propertyUploadRepositoryLegionProvider, propertyTypesDaoProvider2);
  }

  /**
   * Calls get() on every provider each time it runs, so each injection asks the providers afresh;
   * whether the objects are shared depends on how the providers were bound. If one get() throws,
   * the fields set before it keep their values and the rest stay unassigned.
   */
  @Override
  public void injectMembers(AddPropertyFeaturesViewModelRevision2 instance) {
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Features base fields come after the eight BaseViewModel fields, so superclass state is
    // filled before the subclass's.
    AddPropertyFeaturesBaseViewModel_MembersInjector.injectFeaturesRepository(instance, featuresRepositoryProvider.get());
    AddPropertyFeaturesBaseViewModel_MembersInjector.injectPropertyTypesDao(instance, propertyTypesDaoProvider.get());
    // Revision-2 fields are set last, through this class's own static setters below.
    injectFeaturesRepositoryRevision2(instance, featuresRepositoryRevision2Provider.get());
    injectPropertyUploadRepositoryLegion(instance, propertyUploadRepositoryLegionProvider.get());
    injectPropertyTypesDao(instance, propertyTypesDaoProvider2.get());
  }

  /**
   * Plain field assignment with no null check. It is public static so it can be called without an
   * injector instance.
   */
  public static void injectFeaturesRepositoryRevision2(
      AddPropertyFeaturesViewModelRevision2 instance,
      FeaturesRepository featuresRepositoryRevision2) {
    instance.featuresRepositoryRevision2 = featuresRepositoryRevision2;
  }

  /**
   * Assigns propertyTypesDao as reached through the AddPropertyFeaturesViewModelRevision2 type. In
   * injectMembers it receives the value from propertyTypesDaoProvider2, apart from the base
   * injector's call, which uses propertyTypesDaoProvider.
   */
  public static void injectPropertyTypesDao(AddPropertyFeaturesViewModelRevision2 instance,
      PropertyTypesDao propertyTypesDao) {
    instance.propertyTypesDao = propertyTypesDao;
  }

  /**
   * Plain assignment of the Legion upload repository. It has no null check and no other side
   * effect.
   */
  public static void injectPropertyUploadRepositoryLegion(
      AddPropertyFeaturesViewModelRevision2 instance,
      PropertyUploadRepositoryLegion propertyUploadRepositoryLegion) {
    instance.propertyUploadRepositoryLegion = propertyUploadRepositoryLegion;
  }
}
