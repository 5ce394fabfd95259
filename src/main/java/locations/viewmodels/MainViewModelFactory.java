/*
 * Creates FavouritesBrowseViewModel objects for Dagger from twenty-two stored providers. Each
 * get() asks every provider for a value once. Eight values go to the constructor through
 * newInstance. The other fourteen are set afterwards as fields by three member injectors, in this
 * order: the common base view model's, the app's base view model's and the listing view model's.
 * The instance must therefore be a subtype of all three injected types, and it is handed back only
 * when every field is set. The factory holds no state beyond its final provider fields, so get()
 * can run any number of times.
 */
package locations.viewmodels;

import android.app.Application;

import com.ixrotor.main.analytics.TrackingController;
import com.ixrotor.main.base.BaseViewModelMembersInjector;
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository;
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository;
import com.ixrotor.main.managers.InAppUpdateManager;
import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.repositories.GptChatRepository;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.repositries.ContactUsRepository;
import com.ixrotor.main.repositries.UserFeedbackRepository;
import com.ixrotor.main.repositries.UserRepository;
import com.ixrotor.main.viewmodels.ListingViewModelMembersInjector;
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

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Only get() returns a fully injected view model, because newInstance performs construction alone.
 */
public final class MainViewModelFactory implements Factory<FavouritesBrowseViewModel> {
    /**
     * The first eight providers, from this one through favouritesRepositoryProvider, feed the
     * constructor in this order. The remaining fourteen feed field injection.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Yields a UserSessionManager, which is a different type from the UserManager of
     * userManagerProvider. This one is a constructor argument, while the other becomes an injected
     * base-class field.
     */
    private final Provider<UserSessionManager> appUserManagerProvider;

    private final Provider<TrackingController> trackingControllerProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Yields a UserFeedbackRepository, which newInstance receives under the parameter name
     * generalRepository.
     */
    private final Provider<UserFeedbackRepository> generalRepositoryProvider;

    /**
     * Yields a ContactUsRepository, which newInstance receives as contactUsRepository right after
     * the feedback repository.
     */
    private final Provider<ContactUsRepository> generalRepositoryRevision1Provider;

    /**
     * Yields an AnalyticsEventLogger, which newInstance takes as firebaseEventsRepository, its
     * seventh argument.
     */
    private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;

    /**
     * Yields the favourites repository, the eighth and last constructor argument.
     */
    private final Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider;

    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    /**
     * Has the same PropertyTypesRepository type as propertyTypesRepositoryProvider. This one goes
     * to the common base injector and the other to the listing injector, so the two fields may be
     * backed by one object or two depending on the bindings.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * This provider and the next two feed the app-level base view model injector, which runs after
     * the common one.
     */
    private final Provider<GptChatRepository> gptRepositoryProvider;

    private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

    private final Provider<KeyCloakHelper> keyCloakHelperProvider;

    private final Provider<PropertyTypesRepository> propertyTypesRepositoryProvider;

    private final Provider<AlgoliaListingRepository> listingRepositoryProvider;

    /**
     * Yields the LocationsRepository for the final listing injection step.
     */
    private final Provider<LocationsRepository> locationsRepositoryProvider;

    /**
     * Stores all twenty-two providers and resolves none of them. Nothing is fetched until get() is
     * called.
     */
    public MainViewModelFactory(Provider<Application> applicationProvider,
                                Provider<UserSessionManager> appUserManagerProvider,
                                Provider<TrackingController> trackingControllerProvider,
                                Provider<UserRepository> userRepositoryProvider,
                                Provider<UserFeedbackRepository> generalRepositoryProvider,
                                Provider<ContactUsRepository> generalRepositoryRevision1Provider,
                                Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
                                Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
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
        this.applicationProvider = applicationProvider;
        this.appUserManagerProvider = appUserManagerProvider;
        this.trackingControllerProvider = trackingControllerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.generalRepositoryProvider = generalRepositoryProvider;
        this.generalRepositoryRevision1Provider = generalRepositoryRevision1Provider;
        this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
        this.favouritesRepositoryProvider = favouritesRepositoryProvider;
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
     * Each call resolves every provider once and returns a new instance. Nothing is cached, so two
     * calls give two view models even when the providers return shared dependencies.
     */
    @Override
    public FavouritesBrowseViewModel get() {
        // Constructor dependencies are fetched in newInstance parameter order. The constructor
        // therefore runs before any of the fourteen fields below are injected and cannot use them.
        FavouritesBrowseViewModel instance = newInstance(applicationProvider.get(), appUserManagerProvider.get(), trackingControllerProvider.get(), userRepositoryProvider.get(), generalRepositoryProvider.get(), generalRepositoryRevision1Provider.get(), firebaseEventsRepositoryProvider.get(), favouritesRepositoryProvider.get());
        // The eight common base view model fields are set next, each on the already built
        // instance.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // BaseViewModelMembersInjector is a different injector from BaseViewModel_MembersInjector
        // above despite the near-identical name. It sets the chat repository, the update manager
        // and the KeyCloak helper.
        BaseViewModelMembersInjector.injectGptRepository(instance, gptRepositoryProvider.get());
        BaseViewModelMembersInjector.injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
        BaseViewModelMembersInjector.injectKeyCloakHelper(instance, keyCloakHelperProvider.get());
        // Listing fields are injected last and use propertyTypesRepositoryProvider, not
        // propertyTypesUtilsProvider. Both yield PropertyTypesRepository, so mixing them up would
        // still compile.
        ListingViewModelMembersInjector.injectPropertyTypesRepository(instance, propertyTypesRepositoryProvider.get());
        ListingViewModelMembersInjector.injectListingRepository(instance, listingRepositoryProvider.get());
        ListingViewModelMembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
        // Returned only after all fourteen injections, so this method never hands out a partly
        // injected instance.
        return instance;
    }

    /**
     * Static factory that forwards its twenty-two providers to the constructor unchanged and in
     * the same order. Two parameters are both Provider<PropertyTypesRepository>, so a misordered
     * call compiles and sends each value to the other field.
     */
    public static MainViewModelFactory create(Provider<Application> applicationProvider,
                                              Provider<UserSessionManager> appUserManagerProvider,
                                              Provider<TrackingController> trackingControllerProvider,
                                              Provider<UserRepository> userRepositoryProvider,
                                              Provider<UserFeedbackRepository> generalRepositoryProvider,
                                              Provider<ContactUsRepository> generalRepositoryRevision1Provider,
                                              Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider,
                                              Provider<ConsumerFavouritesRepository> favouritesRepositoryProvider,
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
        return new MainViewModelFactory(applicationProvider, appUserManagerProvider, trackingControllerProvider, userRepositoryProvider, generalRepositoryProvider, generalRepositoryRevision1Provider, firebaseEventsRepositoryProvider, favouritesRepositoryProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, gptRepositoryProvider, inAppUpdateManagerProvider, keyCloakHelperProvider, propertyTypesRepositoryProvider, listingRepositoryProvider, locationsRepositoryProvider);
    }

    /**
     * Builds the view model from its eight constructor dependencies only. None of the fourteen
     * fields that get() sets are injected here, so direct callers must do that themselves.
     */
    public static FavouritesBrowseViewModel newInstance(Application application,
                                                        UserSessionManager userSessionManager,
                                                        TrackingController trackingController,
                                                        UserRepository userRepository,
                                                        UserFeedbackRepository generalRepository,
                                                        ContactUsRepository contactUsRepository,
                                                        AnalyticsEventLogger
                                                                firebaseEventsRepository,
                                                        ConsumerFavouritesRepository
                                                                favouritesRepository) {
        return new FavouritesBrowseViewModel(application, userSessionManager, trackingController, userRepository, generalRepository,
                contactUsRepository, firebaseEventsRepository, favouritesRepository);
    }
}
