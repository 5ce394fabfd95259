/*
 * Creates FavouritesViewModelBase objects for Dagger from seventeen stored providers. Nine of them
 * supply constructor arguments through newInstance. The other eight set the shared base-class
 * members through BaseViewModel_MembersInjector after construction. No provider is queried until
 * get() runs, and every get() call queries all seventeen and returns a new instance.
 */
package com.talrinia.browselisting.viewmodel;

import android.app.Application;

import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.manager.AlgoliaManagerBase;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.PropertyTypeUtils;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FavouritesViewModelBase_Factory implements Factory {
  /**
   * All fields are raw providers. The casts in get() are their only type check, and a mismatch
   * throws ClassCastException at get() time.
   */
  private final Provider applicationProvider;

  private final Provider listingRepositoryProvider;

  private final Provider favouritesRepositoryProvider;

  private final Provider algoliaManagerBaseProvider;

  /**
   * Supplies a PropertyTypeUtils, which is a different type from the PropertyTypesRepository
   * behind propertyTypesUtilsProvider and propertyTypesRepositoryProvider. The names differ by a
   * single letter, and the raw Provider type will not catch a mix-up at compile time.
   */
  private final Provider propertyTypeUtilsProvider;

  private final Provider ovationRepositoryProvider;

  private final Provider recommenderRepositoryProvider;

  private final Provider leadsUseCaseProvider;

  /**
   * Yields a PropertyTypesRepository for the constructor, while propertyTypesUtilsProvider yields
   * the same type for base-class injection. The two providers are queried separately, so the view
   * model ends up with one shared object or two distinct ones, depending on how the providers are
   * scoped.
   */
  private final Provider propertyTypesRepositoryProvider;

  private final Provider currencyRepositoryProvider;

  private final Provider areaRepositoryProvider;

  private final Provider propertyTypesUtilsProvider;

  private final Provider networkUtilsProvider;

  private final Provider preferenceHandlerProvider;

  private final Provider languageConfigurationUtilsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataInfoDaoProvider;

  /**
   * The order of the seventeen parameters must match create() and the field names. Because every
   * one is a raw Provider, a swap compiles and shows up only as a ClassCastException in get().
   */
  public FavouritesViewModelBase_Factory(Provider applicationProvider,
      Provider listingRepositoryProvider,
      Provider favouritesRepositoryProvider,
      Provider algoliaManagerBaseProvider,
      Provider propertyTypeUtilsProvider,
      Provider ovationRepositoryProvider,
      Provider recommenderRepositoryProvider,
      Provider leadsUseCaseProvider,
      Provider propertyTypesRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.algoliaManagerBaseProvider = algoliaManagerBaseProvider;
    this.propertyTypeUtilsProvider = propertyTypeUtilsProvider;
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
    this.leadsUseCaseProvider = leadsUseCaseProvider;
    this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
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
  public FavouritesViewModelBase get() {
    // The nine provider lookups and casts are evaluated left to right inside this expression. Any
    // failure stops before the constructor runs, so no partial instance is returned.
    FavouritesViewModelBase instance = newInstance((Application) applicationProvider.get(), (ListingRepository) listingRepositoryProvider.get(), (FavouritesRepository) favouritesRepositoryProvider.get(), (AlgoliaManagerBase) algoliaManagerBaseProvider.get(), (PropertyTypeUtils) propertyTypeUtilsProvider.get(), (OvationRepository) ovationRepositoryProvider.get(), (RecommenderRepository) recommenderRepositoryProvider.get(), (GetLeadsUseCase) leadsUseCaseProvider.get(), (PropertyTypesRepository) propertyTypesRepositoryProvider.get());
    // Base-class members are set only after the constructor returns. The FavouritesViewModelBase
    // constructor therefore cannot depend on them when the object is built by this factory.
    BaseViewModel_MembersInjector.injectCurrencyRepository(instance, (CurrencyRepository) currencyRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectAreaRepository(instance, (AreaRepository) areaRepositoryProvider.get());
    // This line injects the PropertyTypesRepository from propertyTypesUtilsProvider, not the one
    // from propertyTypesRepositoryProvider that went to the constructor.
    BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
    BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
    BaseViewModel_MembersInjector.injectPreferenceHandler(instance, (PreferenceHandler) preferenceHandlerProvider.get());
    BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
    BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
    // Each call returns a distinct view model. Sharing of the underlying dependencies is decided
    // entirely by the providers.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same seventeen providers in the same order.
   */
  public static FavouritesViewModelBase_Factory create(Provider applicationProvider,
      Provider listingRepositoryProvider,
      Provider favouritesRepositoryProvider,
      Provider algoliaManagerBaseProvider,
      Provider propertyTypeUtilsProvider,
      Provider ovationRepositoryProvider,
      Provider recommenderRepositoryProvider,
      Provider leadsUseCaseProvider,
      Provider propertyTypesRepositoryProvider,
      Provider currencyRepositoryProvider,
      Provider areaRepositoryProvider,
      Provider propertyTypesUtilsProvider,
      Provider networkUtilsProvider,
      Provider preferenceHandlerProvider,
      Provider languageConfigurationUtilsProvider,
      Provider userManagerProvider, Provider userDataInfoDaoProvider) {
    return new FavouritesViewModelBase_Factory(applicationProvider, listingRepositoryProvider, favouritesRepositoryProvider, algoliaManagerBaseProvider, propertyTypeUtilsProvider, ovationRepositoryProvider, recommenderRepositoryProvider, leadsUseCaseProvider, propertyTypesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider);
  }

  /**
   * The parameter named propertyTypesUtils carries the PropertyTypesRepository from
   * propertyTypesRepositoryProvider. An object built directly through this method gets none of the
   * eight base-class injections.
   */
  public static FavouritesViewModelBase newInstance(Application application,
      ListingRepository listingRepository, FavouritesRepository favouritesRepository,
      AlgoliaManagerBase algoliaManagerBase, PropertyTypeUtils propertyTypeUtils,
      OvationRepository ovationRepository, RecommenderRepository recommenderRepository,
      GetLeadsUseCase leadsUseCase, PropertyTypesRepository propertyTypesUtils) {
    return new FavouritesViewModelBase(application, listingRepository, favouritesRepository, algoliaManagerBase, propertyTypeUtils, ovationRepository, recommenderRepository, leadsUseCase, propertyTypesUtils);
  }
}
