/*
 * Builds an EmailAlertsViewModel from twenty-two injection providers kept in final fields.
 * create() and the public constructor only store the providers. Each get() call resolves every
 * provider once, in a fixed order. It passes the first eleven results to newInstance, which calls
 * the view model's constructor, then hands the other eleven to static inject methods on two
 * member-injector classes. The providers are raw, so every value is cast inside get(), and a wrong
 * wiring shows up only there as a ClassCastException. Whether the dependencies are shared between
 * view models depends on the providers that are passed in.
 */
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
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so get() can declare EmailAlertsViewModel as a covariant return
 * type without any generic argument.
 */
public final class EmailAlertsViewModelFactory implements Factory {

    /**
     * The fields from here through locationsRepositoryProvider feed the view model constructor in
     * declaration order. The eleven that follow are used only for member injection after
     * construction.
     */
    private final Provider applicationProvider;
    private final Provider appUserManagerProvider;
    private final Provider trackingControllerProvider;
    private final Provider userRepositoryProvider;
    /**
     * get() casts this provider's value to UserFeedbackRepository, and casts the next one to
     * ContactUsRepository. Their names do not match those types, so follow the casts when
     * rewiring.
     */
    private final Provider generalRepositoryProvider;
    private final Provider generalRepositoryRevision1Provider;
    private final Provider firebaseEventsRepositoryProvider;
    private final Provider favouritesRepositoryProvider;
    private final Provider emailAlertRepositoryProvider;
    private final Provider propertyTypesRepositoryProvider;
    private final Provider locationsRepositoryProvider;
    private final Provider currencyRepositoryProvider;
    private final Provider areaRepositoryProvider;
    /**
     * Its value is cast to PropertyTypesRepository, the same type as
     * propertyTypesRepositoryProvider. It is still a separate provider and goes to
     * injectPropertyTypesUtils rather than to the constructor.
     */
    private final Provider propertyTypesUtilsProvider;
    private final Provider networkUtilsProvider;
    private final Provider preferenceHandlerProvider;
    private final Provider languageConfigurationUtilsProvider;
    private final Provider userManagerProvider;
    private final Provider userDataInfoDaoProvider;
    /**
     * The last three providers go to BaseViewModelMembersInjector from com.ixrotor.main.base, not
     * to the underscore-named BaseViewModel_MembersInjector that serves the eight before them.
     */
    private final Provider gptRepositoryProvider;
    private final Provider inAppUpdateManagerProvider;
    private final Provider keyCloakHelperProvider;

    /**
     * All twenty-two parameters share the type Provider, so the compiler cannot catch a reordering. Any
     * change here must be mirrored in create() and in the order get() relies on.
     */
    public EmailAlertsViewModelFactory(
            Provider applicationProvider,
            Provider appUserManagerProvider,
            Provider trackingControllerProvider,
            Provider userRepositoryProvider,
            Provider generalRepositoryProvider,
            Provider generalRepositoryRevision1Provider,
            Provider firebaseEventsRepositoryProvider,
            Provider favouritesRepositoryProvider,
            Provider emailAlertRepositoryProvider,
            Provider propertyTypesRepositoryProvider,
            Provider locationsRepositoryProvider,
            Provider currencyRepositoryProvider,
            Provider areaRepositoryProvider,
            Provider propertyTypesUtilsProvider,
            Provider networkUtilsProvider,
            Provider preferenceHandlerProvider,
            Provider languageConfigurationUtilsProvider,
            Provider userManagerProvider,
            Provider userDataInfoDaoProvider,
            Provider gptRepositoryProvider,
            Provider inAppUpdateManagerProvider,
            Provider keyCloakHelperProvider) {
        // Nothing is checked or resolved here. A null provider is only noticed as a
        // NullPointerException the first time get() calls it.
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
     * Each call creates a new view model through newInstance and resolves every provider again.
     * Callers that need one shared instance must cache the result themselves.
     */
    @Override
    public EmailAlertsViewModel get() {
        // Java evaluates these arguments left to right, so the providers are queried in this order
        // before the constructor runs. If any provider throws, get() aborts and no view model is
        // created.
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
        // Member injection happens only after newInstance has returned. Anything these calls
        // supply is therefore not yet available while the EmailAlertsViewModel constructor is
        // running.
        BaseViewModel_MembersInjector.injectCurrencyRepository(
                instance, (CurrencyRepository) currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(
                instance, (AreaRepository) areaRepositoryProvider.get());
        // The value goes to a setter named for property type utils but is cast to
        // PropertyTypesRepository. The provider must therefore yield a PropertyTypesRepository, or
        // this cast throws.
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
        // These three calls come after all eight BaseViewModel_MembersInjector calls.
        // SettingsViewModelFactory makes none of them, so only this factory sets the GPT
        // repository, update manager and KeyCloakHelper this way.
        BaseViewModelMembersInjector.injectGptRepository(instance, (GptChatRepository) gptRepositoryProvider.get());
        BaseViewModelMembersInjector.injectInAppUpdateManager(
                instance, (InAppUpdateManager) inAppUpdateManagerProvider.get());
        BaseViewModelMembersInjector.injectKeyCloakHelper(
                instance, (KeyCloakHelper) keyCloakHelperProvider.get());
        // By this point all eleven member injections have run, so the returned instance carries
        // every dependency this factory supplies.
        return instance;
    }

    /**
     * Static entry point that passes the twenty-two providers straight to the constructor in the
     * same order. A mismatch between the two parameter lists would silently swap providers.
     */
    public static EmailAlertsViewModelFactory create(
            Provider applicationProvider,
            Provider appUserManagerProvider,
            Provider trackingControllerProvider,
            Provider userRepositoryProvider,
            Provider generalRepositoryProvider,
            Provider generalRepositoryRevision1Provider,
            Provider firebaseEventsRepositoryProvider,
            Provider favouritesRepositoryProvider,
            Provider emailAlertRepositoryProvider,
            Provider propertyTypesRepositoryProvider,
            Provider locationsRepositoryProvider,
            Provider currencyRepositoryProvider,
            Provider areaRepositoryProvider,
            Provider propertyTypesUtilsProvider,
            Provider networkUtilsProvider,
            Provider preferenceHandlerProvider,
            Provider languageConfigurationUtilsProvider,
            Provider userManagerProvider,
            Provider userDataInfoDaoProvider,
            Provider gptRepositoryProvider,
            Provider inAppUpdateManagerProvider,
            Provider keyCloakHelperProvider) {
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
     * A typed entry point taking only the eleven constructor dependencies. An instance built
     * directly through it skips every inject call in get(), so those eleven members stay unset
     * unless the caller injects them.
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
