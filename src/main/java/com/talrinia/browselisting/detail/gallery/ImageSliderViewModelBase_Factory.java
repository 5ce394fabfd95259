/*
 * Builds ImageSliderViewModelBase instances for Dagger from ten providers. get first constructs
 * the view model through newInstance, passing the Application and GetLeadsUseCase. It then sets
 * eight inherited dependencies through BaseViewModel_MembersInjector before returning the
 * instance. Each get call asks every provider again, so whether dependencies are shared between
 * view models depends on how those providers are scoped. create is the static entry point that
 * wires the providers into a new factory.
 */
package com.talrinia.browselisting.detail.gallery;

import android.app.Application;

import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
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

public final class ImageSliderViewModelBase_Factory implements Factory<ImageSliderViewModelBase> {
  /**
   * This provider and leadsUseCaseProvider supply the two constructor arguments; the other eight
   * providers are used only for field injection after construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<GetLeadsUseCase> leadsUseCaseProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

  /**
   * Only stores the providers; none is called until get runs, so any failure to resolve a
   * dependency surfaces there rather than here.
   */
  public ImageSliderViewModelBase_Factory(Provider<Application> applicationProvider,
      Provider<GetLeadsUseCase> leadsUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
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
   * The instance must exist before its members can be set, so the two constructor arguments are
   * resolved first and the eight base-class fields afterward. As a result, the
   * ImageSliderViewModelBase constructor does not yet see the values injected here.
   */
  @Override
  public ImageSliderViewModelBase get() {
    ImageSliderViewModelBase instance = newInstance(applicationProvider.get(), leadsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
    // Each call returns a fresh view model from newInstance, and the factory keeps no reference to
    // it.
    return instance;
  }

  /**
   * Static counterpart of the constructor; it passes the ten providers through in the same order
   * the constructor takes them.
   */
  public static ImageSliderViewModelBase_Factory create(
      Provider<Application> applicationProvider, Provider<GetLeadsUseCase> leadsUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserDataInfoDao> userDataInfoDaoProvider) {
    return new ImageSliderViewModelBase_Factory(applicationProvider, leadsUseCaseProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * Builds the view model from values that are already resolved and skips field injection. A
   * caller who uses this directly must set the base-class dependencies itself, for example through
   * ImageSliderViewModelBase_MembersInjector.
   */
  public static ImageSliderViewModelBase newInstance(Application context,
      GetLeadsUseCase leadsUseCase) {
    return new ImageSliderViewModelBase(context, leadsUseCase);
  }
}
