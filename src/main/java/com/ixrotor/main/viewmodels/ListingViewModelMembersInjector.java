/*
 * Fills the injectable members of an OnboardingViewModel that already exists. injectMembers pulls
 * one value from each of its fourteen providers, writing eleven through the shared base-class
 * helpers and the last three through this class's own static setters. Unlike the factories, it
 * never constructs the view model, so whoever creates the instance must call injectMembers
 * afterwards, before those members are used. Two providers carry the same PropertyTypesRepository
 * type but feed different targets: one goes through the base helper, the other into the view
 * model's own propertyTypesRepository field.
 */
package com.ixrotor.main.viewmodels;

import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.repositories.GptChatRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.locations.LocationsRepository;
import com.talrinia.networking.keycloak.KeyCloakHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for OnboardingViewModel, for objects whose creation happens
 * elsewhere. Its providers are final and reused for every instance injected.
 */
public final class ListingViewModelMembersInjector implements MembersInjector<OnboardingViewModel> {
  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  private final Provider<GptChatRepository> gptRepositoryProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<KeyCloakHelper> keyCloakHelperProvider;

  /**
   * Has the same type as propertyTypesUtilsProvider. The two may be bound to the same object or
   * different ones, and only their position in the constructor keeps them apart.
   */
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  private final Provider<AlgoliaListingRepository> listingRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * The parameters are positional. Because propertyTypesUtilsProvider and
   * propertyTypesRepositoryProvider have identical types, swapping them at a call site still
   * compiles and silently sends each value to the other target.
   */
  public ListingViewModelMembersInjector(Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<GptChatRepository> gptRepositoryProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.gptRepositoryProvider = gptRepositoryProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.keyCloakHelperProvider = keyCloakHelperProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on the concrete class.
   */
  public static MembersInjector<OnboardingViewModel> create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<GptChatRepository> gptRepositoryProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<KeyCloakHelper> keyCloakHelperProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<AlgoliaListingRepository> listingRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new ListingViewModelMembersInjector(currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider, propertyTypesRepositoryProvider, listingRepositoryProvider, locationsRepositoryProvider);
  }

  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // Base-class members are set before the view model's own three fields. Each provider is asked
    // once per injectMembers call, so injecting the same instance twice replaces every member with
    // whatever the providers return at that moment.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
    BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
    // Uses the second PropertyTypesRepository provider, separate from the one passed to
    // injectPropertyTypesUtils above.
    injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    injectListingRepository(instance, listingRepositoryProvider.get());
    injectLocationsRepository(instance, locationsRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires listingRepository to be visible from this package.
   * A null instance throws NullPointerException, while a null repository is stored as is.
   */
  public static void injectListingRepository(OnboardingViewModel instance,
      AlgoliaListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }

  /**
   * Same direct assignment as injectListingRepository; being static, it lets other code set this
   * one member without building a full injector.
   */
  public static void injectLocationsRepository(OnboardingViewModel instance,
      LocationsRepository locationsRepository) {
    instance.locationsRepository = locationsRepository;
  }

  /**
   * Writes the view model's own propertyTypesRepository field, which is distinct from the value
   * the base helper stores through injectPropertyTypesUtils.
   */
  public static void injectPropertyTypesRepository(OnboardingViewModel instance,
      PropertyTypesRepository propertyTypesRepository) {
    instance.propertyTypesRepository = propertyTypesRepository;
  }
}
