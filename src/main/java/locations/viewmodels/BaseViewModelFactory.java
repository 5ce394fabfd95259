/*
 * Creates AddLocationAlgoliaViewModel objects for Dagger from thirteen stored providers. Each
 * get() asks every provider for a value once and builds the view model with only the application
 * and the search manager. It then sets the other eleven dependencies as fields through three
 * member injectors: the shared base view model's, the add-location view model's and its
 * revision's. The constructor therefore runs before any field has been injected. The factory holds
 * no state beyond its final provider fields, so get() can be called repeatedly.
 */
package locations.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.AlgoliaSearchManager;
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
import com.talrinia.locations.viewmodel.AddLocationViewModel_MembersInjector;
import com.talrinia.locations.viewmodel.extended.AddLocationViewModelRevision2_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Only get() returns a fully injected instance, because newInstance does construction alone.
 */
public final class BaseViewModelFactory implements Factory<AddLocationAlgoliaViewModel> {
    /**
     * This provider and algoliaManagerProvider feed the constructor. Every other provider feeds a
     * field injection.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<AlgoliaSearchManager> algoliaManagerProvider;

    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    private final Provider<LocationsRepository> locationsRepositoryProvider;

    /**
     * Has the same PreferenceHandler type as preferenceHandlerProvider but goes to the
     * add-location injector instead of the base one. Whether both return one object depends on the
     * bindings, not on this class.
     */
    private final Provider<PreferenceHandler> preferenceHandlerProvider2;

    /**
     * This second LocationsRepository provider is used only by the revision injector.
     * locationsRepositoryProvider goes to the add-location injector.
     */
    private final Provider<LocationsRepository> locationsRepositoryAppProvider;

    /**
     * Stores the providers without calling them, so building the factory resolves nothing. The
     * parameter order must match create.
     */
    public BaseViewModelFactory(Provider<Application> applicationProvider,
                                Provider<AlgoliaSearchManager> algoliaManagerProvider,
                                Provider<CurrencyRepository> currencyRepositoryProvider,
                                Provider<AreaRepository> areaRepositoryProvider,
                                Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                Provider<NetworkUtils> networkUtilsProvider,
                                Provider<PreferenceHandler> preferenceHandlerProvider,
                                Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                Provider<UserManager> userManagerProvider,
                                Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                Provider<LocationsRepository> locationsRepositoryProvider,
                                Provider<PreferenceHandler> preferenceHandlerProvider2,
                                Provider<LocationsRepository> locationsRepositoryAppProvider) {
        this.applicationProvider = applicationProvider;
        this.algoliaManagerProvider = algoliaManagerProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.propertyTypesUtilsProvider = propertyTypesUtilsProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.languageConfigurationUtilsProvider = languageConfigurationUtilsProvider;
        this.userManagerProvider = userManagerProvider;
        this.userDataInfoDaoProvider = userDataInfoDaoProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.preferenceHandlerProvider2 = preferenceHandlerProvider2;
        this.locationsRepositoryAppProvider = locationsRepositoryAppProvider;
    }

    /**
     * Builds a new view model on each call and never caches it. If a provider throws, the build
     * stops and the partly made instance is not returned.
     */
    @Override
    public AddLocationAlgoliaViewModel get() {
        // Both constructor arguments are fetched before any field provider is called. Construction
        // goes through newInstance, so both paths create the object the same way.
        AddLocationAlgoliaViewModel instance = newInstance(applicationProvider.get(), algoliaManagerProvider.get());
        // The eight base-class injections act on the already built instance, so the view model's
        // constructor cannot rely on any of them.
        BaseViewModel_MembersInjector.injectCurrencyRepository(instance, currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(instance, areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(instance, propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(instance, languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(instance, userDataInfoDaoProvider.get());
        // Swapping preferenceHandlerProvider and preferenceHandlerProvider2 here would still
        // compile, because both carry the same type. The pairing must be kept by hand.
        AddLocationViewModel_MembersInjector.injectLocationsRepository(instance, locationsRepositoryProvider.get());
        AddLocationViewModel_MembersInjector.injectPreferenceHandler(instance, preferenceHandlerProvider2.get());
        // The revision injector runs last and receives the separate locationsRepositoryAppProvider
        // value.
        AddLocationViewModelRevision2_MembersInjector.injectLocationsRepositoryApp(instance, locationsRepositoryAppProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor, taking the same thirteen providers in the same order.
     * Two PreferenceHandler parameters and two LocationsRepository parameters share types, so a
     * misordered call compiles and silently mixes them up.
     */
    public static BaseViewModelFactory create(Provider<Application> applicationProvider,
                                              Provider<AlgoliaSearchManager> algoliaManagerProvider,
                                              Provider<CurrencyRepository> currencyRepositoryProvider,
                                              Provider<AreaRepository> areaRepositoryProvider,
                                              Provider<PropertyTypesRepository> propertyTypesUtilsProvider,
                                              Provider<NetworkUtils> networkUtilsProvider,
                                              Provider<PreferenceHandler> preferenceHandlerProvider,
                                              Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider,
                                              Provider<UserManager> userManagerProvider,
                                              Provider<UserDataInfoDao> userDataInfoDaoProvider,
                                              Provider<LocationsRepository> locationsRepositoryProvider,
                                              Provider<PreferenceHandler> preferenceHandlerProvider2,
                                              Provider<LocationsRepository> locationsRepositoryAppProvider) {
        return new BaseViewModelFactory(applicationProvider, algoliaManagerProvider, currencyRepositoryProvider, areaRepositoryProvider, propertyTypesUtilsProvider, networkUtilsProvider, preferenceHandlerProvider, languageConfigurationUtilsProvider, userManagerProvider, userDataInfoDaoProvider, locationsRepositoryProvider, preferenceHandlerProvider2, locationsRepositoryAppProvider);
    }

    /**
     * Calls only the two-argument constructor and performs none of the eleven member injections
     * that get() adds. Callers using it directly must inject those fields themselves.
     */
    public static AddLocationAlgoliaViewModel newInstance(Application application,
                                                          AlgoliaSearchManager algoliaManager) {
        return new AddLocationAlgoliaViewModel(application,algoliaManager);


    }
}
