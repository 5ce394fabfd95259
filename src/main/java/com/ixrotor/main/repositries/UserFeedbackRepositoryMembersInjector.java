/*
 * Assigns the networkUtils and preferenceHandler fields of an existing UserFeedbackRepository.
 * UserFeedbackRepositoryFactory calls the static inject methods with values it has already
 * resolved. injectMembers() resolves both values from the providers stored at creation. These
 * field writes are the only way shown for those fields to be set, since the repository's
 * constructor takes no arguments.
 */
package com.ixrotor.main.repositries;

import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserFeedbackRepositoryMembersInjector implements MembersInjector<UserFeedbackRepository> {

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    public UserFeedbackRepositoryMembersInjector(Provider<NetworkUtils> networkUtilsProvider,
                                                 Provider<PreferenceHandler> preferenceHandlerProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
    }

    public static MembersInjector<UserFeedbackRepository> create(Provider<NetworkUtils> networkUtilsProvider,
                                                                 Provider<PreferenceHandler> preferenceHandlerProvider) {
        return new UserFeedbackRepositoryMembersInjector(networkUtilsProvider, preferenceHandlerProvider);
    }

    /**
     * Direct package-level field write; passing null leaves the repository unable to run its
     * connectivity checks.
     */
    public static void injectNetworkUtils(UserFeedbackRepository userFeedbackRepository,NetworkUtils networkUtils) {
        userFeedbackRepository.networkUtils = networkUtils;
    }

    /**
     * Overwrites any handler already assigned; the repository reads and writes all its preferences
     * through this object.
     */
    public static void injectPreferenceHandler(UserFeedbackRepository userFeedbackRepository,PreferenceHandler preferenceHandler) {
        userFeedbackRepository.preferenceHandler = preferenceHandler;
    }

    @Override
    public void injectMembers(UserFeedbackRepository userFeedbackRepository) {
        // Resolves both providers on each call, so injecting the same repository again may replace
        // its dependencies with different instances.
        injectNetworkUtils(userFeedbackRepository, networkUtilsProvider.get());
        injectPreferenceHandler(userFeedbackRepository, preferenceHandlerProvider.get());
    }
}
