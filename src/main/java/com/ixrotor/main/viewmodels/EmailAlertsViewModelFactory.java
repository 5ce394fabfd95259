package com.ixrotor.main.viewmodels;

import android.app.Application;

import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositories.GptChatRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.ContactUsRepository;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.ixrotor.main.repositries.UserRepository;
import com.talrinia.browselisting.repository.EmailAlertRepository;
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
import gy.a_2;
import lw.d_2;

/**
 * Builds an EmailAlertsViewModel from twenty-two providers. Eleven go to the constructor. The rest
 * are injected afterwards through two injectors: the common BaseViewModel_MembersInjector and the
 * app-level BaseViewModelMembersInjector.
 */
public final class EmailAlertsViewModelFactory implements d_2 {

    private final a_2 applicationProvider;
    private final a_2 appUserManagerProvider;
    private final a_2 trackingControllerProvider;
    private final a_2 userRepositoryProvider;
    /**
     * Two of these names do not match the types they are cast to in get().
     * generalRepositoryProvider yields a UserFeedbackRepository and
     * generalRepositoryRevision1Provider yields a ContactUsRepository. Keep each name paired with
     * its own cast when editing.
     */
    private final a_2 generalRepositoryProvider;
    private final a_2 generalRepositoryRevision1Provider;
    private final a_2 firebaseEventsRepositoryProvider;
    private final a_2 favouritesRepositoryProvider;
    private final a_2 emailAlertRepositoryProvider;
    /**
     * propertyTypesRepositoryProvider and propertyTypesUtilsProvider both supply a
     * PropertyTypesRepository. The first goes to the constructor and the second to base-class
     * injection, so they may give the same instance or different ones depending on their bindings.
     */
    private final a_2 propertyTypesRepositoryProvider;
    private final a_2 locationsRepositoryProvider;
    private final a_2 currencyRepositoryProvider;
    private final a_2 areaRepositoryProvider;
    private final a_2 propertyTypesUtilsProvider;
    private final a_2 networkUtilsProvider;
    private final a_2 preferenceHandlerProvider;
    private final a_2 languageConfigurationUtilsProvider;
    private final a_2 userManagerProvider;
    private final a_2 userDataInfoDaoProvider;
    private final a_2 gptRepositoryProvider;
    private final a_2 inAppUpdateManagerProvider;
    private final a_2 keyCloakHelperProvider;

    /**
     * All twenty-two parameters share the type a_2, so the compiler cannot catch a reordering. Any
     * change here must be mirrored in create() and in the order get() relies on.
     */
    public EmailAlertsViewModelFactory(
            a_2 applicationProvider,
            a_2 appUserManagerProvider,
            a_2 trackingControllerProvider,
            a_2 userRepositoryProvider,
            a_2 generalRepositoryProvider,
            a_2 generalRepositoryRevision1Provider,
            a_2 firebaseEventsRepositoryProvider,
            a_2 favouritesRepositoryProvider,
            a_2 emailAlertRepositoryProvider,
            a_2 propertyTypesRepositoryProvider,
            a_2 locationsRepositoryProvider,
            a_2 currencyRepositoryProvider,
            a_2 areaRepositoryProvider,
            a_2 propertyTypesUtilsProvider,
            a_2 networkUtilsProvider,
            a_2 preferenceHandlerProvider,
            a_2 languageConfigurationUtilsProvider,
            a_2 userManagerProvider,
            a_2 userDataInfoDaoProvider,
            a_2 gptRepositoryProvider,
            a_2 inAppUpdateManagerProvider,
            a_2 keyCloakHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.trackingControllerProvider = trackingControllerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.generalRepositoryProvider = generalRepositoryProvider;
        this.generalRepositoryRevision1Provider = generalRepositoryRevision1Provider;
        this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
        this.favouritesRepositoryProvider = favouritesRepositoryProvider;
        this.emailAlertRepositoryProvider = emailAlertRepositoryProvider;
        this.propertyTypesRepositoryProvider = propertyTypesRepositoryProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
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
    }

    /**
     * Returns a new view model on every call. The order is fixed: the constructor runs, then the
     * common-base injections, then the app-level ones. No injected member is available while the
     * constructor runs.
     */
    @Override
    public EmailAlertsViewModel get() {
        // A provider bound to the wrong type fails here with ClassCastException, before any member
        // injection.
        EmailAlertsViewModel instance =
                newInstance(
                        (Application) applicationProvider.get(),
                        (UserSessionManager) appUserManagerProvider.get(),
                        (TrackingController) trackingControllerProvider.get(),
                        (UserRepository) userRepositoryProvider.get(),
                        (UserFeedbackRepository) generalRepositoryProvider.get(),
                        (ContactUsRepository) generalRepositoryRevision1Provider.get(),
                        (AnalyticsEventLogger) firebaseEventsRepositoryProvider.get(),
                        (ConsumerFavouritesRepository) favouritesRepositoryProvider.get(),
                        (EmailAlertRepository) emailAlertRepositoryProvider.get(),
                        (PropertyTypesRepository) propertyTypesRepositoryProvider.get(),
                        (LocationsRepository) locationsRepositoryProvider.get());
        // These eight injections fill members declared in the common base view model.
        BaseViewModel_MembersInjector.injectCurrencyRepository(
                instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(
                instance, (AreaRepository) areaRepositoryProvider.get());
        // This injects a PropertyTypesRepository from propertyTypesUtilsProvider under the
        // PropertyTypesUtils name. It is separate from the constructor's
        // propertyTypesRepositoryProvider argument.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(
                instance, (PropertyTypesRepository) propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, (NetworkUtils) networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(
                instance, (PreferenceHandler) preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(
                instance, (LanguageConfigurationUtils) languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(
                instance, (UserDataInfoDao) userDataInfoDaoProvider.get());
        // These three injections go through the app-level injector and set members the common
        // injector does not cover. They run last, so any of those members read earlier is still
        // unset.
        BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
        BaseViewModelMembersInjector.injectInAppUpdateManager(
                instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
        // The KeyCloakHelper is supplied by injection here, while SettingsViewModelFactory passes
        // it through its constructor.
        BaseViewModelMembersInjector.injectKeyCloakHelper(
                instance, (KeyCloakHelper) keyCloakHelperProvider.get());
        return instance;
    }

    /**
     * Static entry point that forwards every provider to the constructor unchanged and in the same
     * order.
     */
    public static EmailAlertsViewModelFactory create(
            a_2 applicationProvider,
            a_2 appUserManagerProvider,
            a_2 trackingControllerProvider,
            a_2 userRepositoryProvider,
            a_2 generalRepositoryProvider,
            a_2 generalRepositoryRevision1Provider,
            a_2 firebaseEventsRepositoryProvider,
            a_2 favouritesRepositoryProvider,
            a_2 emailAlertRepositoryProvider,
            a_2 propertyTypesRepositoryProvider,
            a_2 locationsRepositoryProvider,
            a_2 currencyRepositoryProvider,
            a_2 areaRepositoryProvider,
            a_2 propertyTypesUtilsProvider,
            a_2 networkUtilsProvider,
            a_2 preferenceHandlerProvider,
            a_2 languageConfigurationUtilsProvider,
            a_2 userManagerProvider,
            a_2 userDataInfoDaoProvider,
            a_2 gptRepositoryProvider,
            a_2 inAppUpdateManagerProvider,
            a_2 keyCloakHelperProvider) {
        return new EmailAlertsViewModelFactory(
                applicationProvider,
                appUserManagerProvider,
                trackingControllerProvider,
                userRepositoryProvider,
                generalRepositoryProvider,
                generalRepositoryRevision1Provider,
                firebaseEventsRepositoryProvider,
                favouritesRepositoryProvider,
                emailAlertRepositoryProvider,
                propertyTypesRepositoryProvider,
                locationsRepositoryProvider,
                currencyRepositoryProvider,
                areaRepositoryProvider,
                propertyTypesUtilsProvider,
                networkUtilsProvider,
                preferenceHandlerProvider,
                languageConfigurationUtilsProvider,
                userManagerProvider,
                userDataInfoDaoProvider,
                gptRepositoryProvider,
                inAppUpdateManagerProvider,
                keyCloakHelperProvider);
    }

    /**
     * Builds the view model from resolved dependencies only and performs none of the eleven member
     * injections. Instances made through this alone lack the base-class members.
     */
    public static EmailAlertsViewModel newInstance(
            Application application,
            UserSessionManager appUserManager,
            TrackingController trackingController,
            UserRepository userRepository,
            UserFeedbackRepository generalRepository,
            ContactUsRepository generalRepositoryRevision1,
            AnalyticsEventLogger firebaseEventsRepository,
            ConsumerFavouritesRepository favouritesRepository,
            EmailAlertRepository emailAlertRepository,
            PropertyTypesRepository propertyTypesRepository,
            LocationsRepository locationsRepository) {
        return new EmailAlertsViewModel(
                application,
                appUserManager,
                trackingController,
                userRepository,
                generalRepository,
                generalRepositoryRevision1,
                firebaseEventsRepository,
                favouritesRepository,
                emailAlertRepository,
                propertyTypesRepository,
                locationsRepository);
    }
}
