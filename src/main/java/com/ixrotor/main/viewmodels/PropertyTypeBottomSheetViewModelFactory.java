/*
 * Produces QuickFilterPropertyTypeViewModel instances under the dagger Factory contract, although
 * the class is named for a property-type bottom sheet. Eleven providers are stored at
 * construction. get() builds the view model from the application alone, then injects eight
 * base-class members through BaseViewModel_MembersInjector and two more through
 * PropertyTypeBottomSheetViewModel_MembersInjector. Because those last two calls accept the
 * instance, the produced type must be assignable to the type that injector works on, or this class
 * does not compile.
 */
package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.talrinia.browselisting.listing.viewmodel.PropertyTypeBottomSheetViewModel_MembersInjector;
import com.talrinia.browselisting.utils.PropertyTypeManager;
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
public final class PropertyTypeBottomSheetViewModelFactory implements Factory<QuickFilterPropertyTypeViewModel> {
  // This is the sole constructor input; every other provider feeds member injection after
  // construction.
  private final Provider<Application> applicationProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  // Carries a PropertyTypesRepository for the base-class injectPropertyTypesUtils call. It is a
  // separate provider from propertyTypesRepositoryProvider, even though both yield the same type.
  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  // Feeds injectPropertyTypesRepository on the second injector. Whether it returns the same object
  // as propertyTypesUtilsProvider depends on the bindings behind the two providers.
  private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

  // This is the last dependency injected, after all the base-class members.
  private final Provider<PropertyTypeManager> propertyTypeManagerProvider;

  // Swapping the two PropertyTypesRepository arguments here or in create would still compile, but
  // each value would then reach the other injection.
  public PropertyTypeBottomSheetViewModelFactory(Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<PropertyTypeManager> propertyTypeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataInfoDaoProvider = userDataInfoDaoProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
    this.propertyTypeManagerProvider = propertyTypeManagerProvider;
  }

  @Override
  public QuickFilterPropertyTypeViewModel get() {
    // Only the application is needed to construct the view model; the ten member values arrive
    // afterwards, so its constructor cannot rely on any of them.
    QuickFilterPropertyTypeViewModel instance = newInstance(applicationProvider.get());
    // Base-class members are injected before the two subclass-specific ones.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // The same instance receives both sets of members, so no second view model is created.
    PropertyTypeBottomSheetViewModel_MembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
    PropertyTypeBottomSheetViewModel_MembersInjector.injectPropertyTypeManager(instance, propertyTypeManagerProvider.get());
    // Each get() returns a new view model because newInstance always runs the constructor; the
    // factory caches nothing.
    return instance;
  }

  // Static entry point that maps one to one onto the constructor.
  public static PropertyTypeBottomSheetViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserDataInfoDao> userDataInfoDaoProvider,
      Provider<PropertyTypesRepository> propertyTypesRepositoryProvider,
      Provider<PropertyTypeManager> propertyTypeManagerProvider) {
    return new PropertyTypeBottomSheetViewModelFactory(applicationProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, propertyTypesRepositoryProvider, propertyTypeManagerProvider);
  }

  // Builds a bare instance with no members injected; get() is the path that fills them.
  public static QuickFilterPropertyTypeViewModel newInstance(Application application) {
    return new QuickFilterPropertyTypeViewModel(application);
  }
}
