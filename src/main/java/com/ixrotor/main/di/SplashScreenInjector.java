package com.ixrotor.main.di;

import com.ixrotor.main.viewmodels.MainViewModel_Factory;
import com.ixrotor.main.viewmodels.SplashViewModel;
import javax.inject.Provider;
import locations.viewmodels.FavouritesBrowseViewModel;
import locations.viewmodels.MainViewModelFactory;

/**
 * The start screens' view models: SplashActivity and UserConsentActivity both ask for
 * SplashViewModel, which MainViewModel_Factory builds (constructor arguments, then the members of
 * BaseViewModel, of the app's base view model and of SplashViewModel itself); the onboarding
 * screens (OnBoardingActivity and its purpose, property-type and location pages) ask for
 * FavouritesBrowseViewModel, which the locations MainViewModelFactory builds.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SplashScreenInjector implements MainInjectorPart {

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<FavouritesBrowseViewModel> favouritesBrowseViewModelProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    this.splashViewModelProvider = MainViewModel_Factory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.algoliaListingRepositoryProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider, graph.keyCloakEventLoggerProvider, graph.keyCloakRepositoryProvider, graph.provideLegionApiRepositoryProvider);
    component.bindViewModel(SplashViewModel.class, (Provider) splashViewModelProvider);
    this.favouritesBrowseViewModelProvider = MainViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider, graph.propertyTypesRepositoryProvider, graph.algoliaListingRepositoryProvider, graph.locationsRepositoryProvider);
    component.bindViewModel(FavouritesBrowseViewModel.class, (Provider) favouritesBrowseViewModelProvider);
  }

  @Override
  public boolean inject(Object instance) {
    return false;
  }
}

