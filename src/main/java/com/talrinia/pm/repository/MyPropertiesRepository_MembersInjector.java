/*
 * Fills the dependency fields of an already built MyPropertiesRepository from eight javax.inject
 * Providers held by one injector. The constructor or create stores the providers. Each
 * injectMembers call then asks every provider for a value and hands it to a matching static
 * setter, which writes one field straight onto the target. The static setters can also be called
 * alone, without an injector, to set a single field. Because the setters assign fields directly
 * from the same package, those fields on the repository cannot be private.
 */
package com.talrinia.pm.repository;

import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.dao.AdImagesDao;
import com.talrinia.pm.dao.AdInfoDao;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets MyPropertiesRepository's eight dependency fields after the object already exists; fields not
 * listed here are left untouched.
 */
public final class MyPropertiesRepository_MembersInjector implements MembersInjector<MyPropertiesRepository> {
    /**
     * Each provider is read once per injectMembers call and never at construction, so a provider
     * that cannot yet supply a value only fails when injection runs.
     */
    private final Provider<TobleroneService> tobleroneServiceProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<ImageRepository> imageRepositoryProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<AdInfoDao> adInfoDaoProvider;

    private final Provider<AdImagesDao> adImagesDaoProvider;

    /**
     * Keeps references to the providers only; no provider is called here.
     */
    public MyPropertiesRepository_MembersInjector(Provider<TobleroneService> tobleroneServiceProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<UserManager> userManagerProvider, Provider<AdInfoDao> adInfoDaoProvider, Provider<AdImagesDao> adImagesDaoProvider) {
        this.tobleroneServiceProvider = tobleroneServiceProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
        this.adInfoDaoProvider = adInfoDaoProvider;
        this.adImagesDaoProvider = adImagesDaoProvider;
    }

    /**
     * Same as calling the constructor, but the result is typed as the MembersInjector interface.
     */
    public static MembersInjector<MyPropertiesRepository> create(Provider<TobleroneService> tobleroneServiceProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<PreferenceHandler> preferenceHandlerProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<UserManager> userManagerProvider, Provider<AdInfoDao> adInfoDaoProvider, Provider<AdImagesDao> adImagesDaoProvider) {
        return new MyPropertiesRepository_MembersInjector(tobleroneServiceProvider, networkUtilsProvider, imageRepositoryProvider, preferenceHandlerProvider, areaRepositoryProvider, userManagerProvider, adInfoDaoProvider, adImagesDaoProvider);
    }

    /**
     * Assigns the given value with no null check, so passing null leaves the field null.
     */
    public static void injectAreaRepository(MyPropertiesRepository instance,
            AreaRepository areaRepository) {
        instance.areaRepository = areaRepository;
    }

    public static void injectImageRepository(MyPropertiesRepository instance,
            ImageRepository imageRepository) {
        instance.imageRepository = imageRepository;
    }

    public static void injectNetworkUtils(MyPropertiesRepository instance, NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectPreferenceHandler(MyPropertiesRepository instance,
            PreferenceHandler preferenceHandler) {
        instance.preferenceHandler = preferenceHandler;
    }

    public static void injectTobleroneService(MyPropertiesRepository instance,
            TobleroneService tobleroneService) {
        instance.tobleroneService = tobleroneService;
    }

    public static void injectUserManager(MyPropertiesRepository instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectAdInfoDao(MyPropertiesRepository instance, AdInfoDao adInfoDao) {
        instance.adInfoDao = adInfoDao;
    }

    public static void injectAdImagesDao(MyPropertiesRepository instance, AdImagesDao adImagesDao) {
        instance.adImagesDao = adImagesDao;
    }

    @Override
    public void injectMembers(MyPropertiesRepository instance) {
        injectTobleroneService(instance, tobleroneServiceProvider.get());
        injectNetworkUtils(instance, networkUtilsProvider.get());
        injectImageRepository(instance, imageRepositoryProvider.get());
        injectPreferenceHandler(instance, preferenceHandlerProvider.get());
        injectAreaRepository(instance, areaRepositoryProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectAdInfoDao(instance, adInfoDaoProvider.get());
        injectAdImagesDao(instance, adImagesDaoProvider.get());
    }
}
