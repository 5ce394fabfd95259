package com.ixrotor.main.di;

import app.cart2.CartViewModel;
import app.network.CardPaymentRepository;
import app.network.CheckoutApi;
import app.payment.CartService;
import app.payment.CheckoutRepository;
import com.ixrotor.main.repositries.AccountRepository;
import com.ixrotor.main.repositries.TobleroneRepositoryFactory;
import com.ixrotor.main.viewmodels.AccountDeletionViewModel;
import com.ixrotor.main.viewmodels.AccountViewModel_Factory;
import com.ixrotor.main.viewmodels.AppLoginViewModel;
import com.ixrotor.main.viewmodels.AppRegisterViewModel;
import com.ixrotor.main.viewmodels.ConsumerForgotPasswordViewModel;
import com.ixrotor.main.viewmodels.NotificationSettingsViewModel;
import com.ixrotor.main.viewmodels.ConsumerProfileSettingsViewModel;
import com.ixrotor.main.viewmodels.KeyCloakViewModel_Factory;
import com.ixrotor.main.viewmodels.LoginViewModel_Factory;
import com.ixrotor.main.viewmodels.ProfileSettingsViewModelFactory;
import com.ixrotor.main.viewmodels.RegisterViewModel_Factory;
import com.ixrotor.main.viewmodels.UserViewModelFactory;
import com.ixrotor.main.viewmodels.VerificationViewModel;
import com.ixrotor.main.views.activities.accounts.ProfileSettingsActivityApp;
import com.ixrotor.main.views.activities.accounts.RegisterActivityApp;
import com.talrinia.login.di.EmpgLMModule;
import com.talrinia.login.di.EmpgLMModule_ProvideAuthTobleronRepositoryFactory;
import com.talrinia.login.di.LMNetworkModule;
import com.talrinia.login.di.LMNetworkModule_GetApiTobleronAuthServiceFactory;
import com.talrinia.login.networking.toblerone.ApiTobleronAuthService;
import com.talrinia.login.repositories.AuthRepository;
import com.talrinia.login.viewmodels.UserRoleViewModel;
import com.talrinia.login.viewmodels.UserRoleViewModel_Factory;
import com.talrinia.login.viewmodels.VerifyCodeViewModel;
import com.talrinia.login.viewmodels.VerifyCodeViewModel_Factory;
import com.talrinia.networking.di.modules.EmpgNetworkingModule;
import com.talrinia.networking.di.modules.EmpgNetworkingModule_ProvideTobleronHttpClientFactory;
import com.talrinia.purchases.di.PreferenceServiceFactory;
import com.talrinia.purchases.di.PurchasesNetworkModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The account screens: login, sign-up, forgot password, profile settings and phone verification
 * (the login library's screens and the app's subclasses of them, which AuthActivity opens from
 * the main screen). They ask for the app's view models of these flows: AppLoginViewModel,
 * AppRegisterViewModel, ConsumerForgotPasswordViewModel, ConsumerProfileSettingsViewModel and
 * VerificationViewModel, built by the app's factories from the singletons of AppGraph, the social
 * SDK managers of HomeScreenInjector and the Toblerone auth repository below; a screen that asks
 * for the library's base view model gets the app's subclass from the view-model factory. The
 * user-role page and the verify-code sheet ask for the library's UserRoleViewModel and
 * VerifyCodeViewModel. ProfileSettingsActivityApp gets the app's user session manager, and the
 * app's static information page (StaticInformationPageActivityApp) the communication manager.
 *
 * The quota purchase screens of the purchases library ask for CartViewModel, which gets the
 * Legion cart repository (CheckoutRepository over the CartService of PurchasesNetworkModule) and
 * the card payment repository (CardPaymentRepository over its CheckoutApi).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AccountScreensInjector implements MainInjectorPart {

  private final EmpgNetworkingModule empgNetworkingModule = new EmpgNetworkingModule();

  private final LMNetworkModule lMNetworkModule = new LMNetworkModule();

  private final EmpgLMModule empgLMModule = new EmpgLMModule();

  private final PurchasesNetworkModule purchasesNetworkModule = new PurchasesNetworkModule();

  private AppGraph graph;

  private Provider<Retrofit> provideTobleronHttpClientProvider;

  private Provider<ApiTobleronAuthService> getApiTobleronAuthServiceProvider;

  Provider<AuthRepository> provideAuthTobleronRepositoryProvider;

  private Provider<AppLoginViewModel> appLoginViewModelProvider;

  private Provider<AppRegisterViewModel> appRegisterViewModelProvider;

  private Provider<ConsumerForgotPasswordViewModel> consumerForgotPasswordViewModelProvider;

  private Provider<ConsumerProfileSettingsViewModel> consumerProfileSettingsViewModelProvider;

  private Provider<VerificationViewModel> verificationViewModelProvider;

  private Provider<UserRoleViewModel> userRoleViewModelProvider;

  private Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;

  Provider<CartService> provideCartServiceProvider;

  Provider<CheckoutApi> provideCheckoutApiProvider;

  Provider<CheckoutRepository> checkoutRepositoryProvider;

  Provider<CardPaymentRepository> cardPaymentRepositoryProvider;

  private Provider<CartViewModel> cartViewModelProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<AccountDeletionViewModel> accountDeletionViewModelProvider;

  private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

  private Provider<com.talrinia.browselisting.communication.CommunicationManager> communicationManagerProvider;

  @Override
  public void initialize(DaggerMainInjector component) {
    AppGraph graph = component.part(AppGraph.class);
    HomeScreenInjector home = component.part(HomeScreenInjector.class);
    PostAdScreensInjector postAd = component.part(PostAdScreensInjector.class);
    this.graph = graph;
    this.notificationSettingsViewModelProvider = home.notificationSettingsViewModelProvider;
    this.provideTobleronHttpClientProvider = DoubleCheck.provider(EmpgNetworkingModule_ProvideTobleronHttpClientFactory.create(empgNetworkingModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider, graph.provideKeyCloakAuthHelperProvider));
    this.getApiTobleronAuthServiceProvider = DoubleCheck.provider(LMNetworkModule_GetApiTobleronAuthServiceFactory.create(lMNetworkModule, provideTobleronHttpClientProvider));
    this.provideAuthTobleronRepositoryProvider = DoubleCheck.provider(EmpgLMModule_ProvideAuthTobleronRepositoryFactory.create(empgLMModule, graph.applicationProvider, graph.networkUtilsProvider, graph.provideUserDataInfoDaoProvider, getApiTobleronAuthServiceProvider));
    // The e-mail login screen signs in through the Strat account API (the More tab's repository).
    this.appLoginViewModelProvider = LoginViewModel_Factory.create(graph.applicationProvider, home.authStratRepositoryProvider, home.getFacebookSdkProvider, home.provideGoogleSDKManagerProvider, graph.favouritesRepositoryProvider, graph.getUserManagerProvider, graph.analyticsEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, provideAuthTobleronRepositoryProvider);
    component.bindViewModel(AppLoginViewModel.class, (Provider) appLoginViewModelProvider);
    // Sign-up and the password reset go through the same Strat account API as the e-mail login.
    this.appRegisterViewModelProvider = RegisterViewModel_Factory.create(graph.applicationProvider, home.authStratRepositoryProvider, graph.analyticsEventLoggerProvider, graph.getUserManagerProvider, graph.keyCloakRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, provideAuthTobleronRepositoryProvider);
    component.bindViewModel(AppRegisterViewModel.class, (Provider) appRegisterViewModelProvider);
    this.consumerForgotPasswordViewModelProvider = KeyCloakViewModel_Factory.create(graph.applicationProvider, (Provider) home.authStratRepositoryProvider, graph.keyCloakRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(ConsumerForgotPasswordViewModel.class, (Provider) consumerForgotPasswordViewModelProvider);
    // The profile settings' update (updateProfile) is answered only by the Toblerone auth repository.
    this.consumerProfileSettingsViewModelProvider = ProfileSettingsViewModelFactory.create(graph.applicationProvider, provideAuthTobleronRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.keyCloakRepositoryProvider, (Provider) provideAuthTobleronRepositoryProvider, graph.getUserManagerProvider, graph.userRepositoryProvider, graph.analyticsEventLoggerProvider);
    component.bindViewModel(ConsumerProfileSettingsViewModel.class, (Provider) consumerProfileSettingsViewModelProvider);
    this.verificationViewModelProvider = UserViewModelFactory.create(graph.applicationProvider, graph.getUserManagerProvider, graph.getTrackingControllerProvider, graph.userRepositoryProvider, graph.userFeedbackRepositoryProvider, graph.contactUsRepositoryProvider, graph.analyticsEventLoggerProvider, graph.consumerFavouritesRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, graph.gptChatRepositoryProvider, graph.provideInAppUpdateManagerProvider, graph.provideKeyCloakAuthHelperProvider);
    component.bindViewModel(VerificationViewModel.class, (Provider) verificationViewModelProvider);
    this.userRoleViewModelProvider = UserRoleViewModel_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(UserRoleViewModel.class, (Provider) userRoleViewModelProvider);
    this.verifyCodeViewModelProvider = VerifyCodeViewModel_Factory.create(graph.applicationProvider, graph.keyCloakRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider);
    component.bindViewModel(VerifyCodeViewModel.class, (Provider) verifyCodeViewModelProvider);
    // The cart service and its Legion cart repository are the ones of the post-ad part.
    this.provideCartServiceProvider = postAd.provideCartServiceProvider;
    this.provideCheckoutApiProvider = DoubleCheck.provider(PreferenceServiceFactory.create(purchasesNetworkModule, graph.applicationProvider, graph.provideUserManagerProvider, graph.preferenceHandlerProvider));
    this.checkoutRepositoryProvider = postAd.checkoutRepositoryProvider;
    this.cardPaymentRepositoryProvider = DoubleCheck.provider(() -> {
      CardPaymentRepository instance = new CardPaymentRepository();
      instance.setCheckoutService(provideCheckoutApiProvider.get());
      instance.setNetworkUtils(graph.networkUtilsProvider.get());
      return instance;
    });
    this.cartViewModelProvider = () -> {
      CartViewModel instance = new CartViewModel(graph.applicationProvider.get());
      graph.injectBaseViewModel(instance);
      instance.setCheckoutRepository(cardPaymentRepositoryProvider.get());
      instance.setLegionRepository(checkoutRepositoryProvider.get());
      return instance;
    };
    component.bindViewModel(CartViewModel.class, (Provider) cartViewModelProvider);
    // The quota checkout screen (QuotaPurchaseCheckoutActivity) asks for the pm library's checkout view model.
    component.bindViewModel(com.talrinia.pm.purchase.QuotaPurchaseOrderingViewModel.class, (Provider) com.talrinia.pm.purchase.QuotaPurchaseOrderingViewModel_Factory.create(graph.applicationProvider, home.provideUserManagerContractImpProvider, home.postAdEventsLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, cardPaymentRepositoryProvider, checkoutRepositoryProvider));
    // The post-ad upsell screen (UpSellActivity) charges the cart through the same checkout repository;
    // the quota screen and the static information page it opens use their pm view models.
    PmScreensInjector pmScreens = component.part(PmScreensInjector.class);
    component.bindViewModel(com.talrinia.pm.upsell.viewmodels.UpSellActivityViewModel.class, (Provider) () -> com.talrinia.pm.upsell.viewmodels.UpSellActivityViewModel_Factory.create(graph.applicationProvider, home.provideUserManagerContractImpProvider, home.providePmContractProvider, home.postAdEventsLoggerProvider, checkoutRepositoryProvider, pmScreens.adManagementRepositoryProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider).get());
    component.bindViewModel(com.talrinia.pm.viewmodel.QuotaViewModelRevision2.class, (Provider) com.talrinia.pm.viewmodel.QuotaViewModelRevision2_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider));
    component.bindViewModel(com.talrinia.pm.extended.viewmodels.StaticInformationPageViewModelRevision2.class, (Provider) com.talrinia.pm.extended.viewmodels.StaticInformationPageViewModelRevision2_Factory.create(graph.applicationProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider));
    // The app's static information page (StaticInformationPageActivityApp) asks for the app's subclass and dials through the search part's communication manager.
    component.bindViewModel(com.ixrotor.main.viewmodels.StaticInformationPageViewModel.class, (Provider) () -> {
      com.ixrotor.main.viewmodels.StaticInformationPageViewModel instance = new com.ixrotor.main.viewmodels.StaticInformationPageViewModel(graph.applicationProvider.get());
      graph.injectBaseViewModel(instance);
      return instance;
    });
    this.communicationManagerProvider = component.part(SearchScreensInjector.class).communicationManagerProvider;
    // Deleting the account from the KeyCloak profile settings.
    this.accountRepositoryProvider = TobleroneRepositoryFactory.create(graph.networkUtilsProvider, component.part(PmScreensInjector.class).provideTobleroneServiceProvider);
    this.accountDeletionViewModelProvider = AccountViewModel_Factory.create(graph.applicationProvider, graph.analyticsEventLoggerProvider, graph.getCurrencyUtilsProvider, graph.getAreaUtilsProvider, graph.propertyTypesRepositoryProvider, graph.networkUtilsProvider, graph.preferenceHandlerProvider, graph.languageConfigurationUtilsProvider, graph.provideUserManagerProvider, graph.provideUserDataInfoDaoProvider, accountRepositoryProvider);
    component.bindViewModel(AccountDeletionViewModel.class, (Provider) accountDeletionViewModelProvider);
  }

  @Override
  public boolean inject(Object instance) {
    if (instance instanceof ProfileSettingsActivityApp) {
      ((ProfileSettingsActivityApp) instance).appUserManager = graph.getUserManagerProvider.get();
    } else if (instance instanceof RegisterActivityApp) {
      ((RegisterActivityApp) instance).notificationCenterViewModel = notificationSettingsViewModelProvider.get();
    } else if (instance instanceof com.ixrotor.main.ui.extended.StaticInformationPageActivityApp) {
      ((com.ixrotor.main.ui.extended.StaticInformationPageActivityApp) instance).communicationManager = communicationManagerProvider.get();
    } else {
      return false;
    }
    return true;
  }
}
