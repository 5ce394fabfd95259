/*
 * Supplies UserFeedbackRepository instances to Dagger. The repository's constructor takes no
 * arguments, so the factory builds it empty and then assigns its networkUtils and
 * preferenceHandler fields through UserFeedbackRepositoryMembersInjector. Both providers are
 * resolved only inside get().
 */
package com.ixrotor.main.repositries;

import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserFeedbackRepositoryFactory implements Factory<UserFeedbackRepository> {
    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    public UserFeedbackRepositoryFactory(Provider<NetworkUtils> networkUtilsProvider,
                                         Provider<PreferenceHandler> preferenceHandlerProvider) {
        this.networkUtilsProvider = networkUtilsProvider;
        this.preferenceHandlerProvider =preferenceHandlerProvider;
    }

    public static UserFeedbackRepositoryFactory create(
            Provider<NetworkUtils> networkUtilsProvider,
            Provider<PreferenceHandler> preferenceHandlerProvider) {
        return new UserFeedbackRepositoryFactory(networkUtilsProvider, preferenceHandlerProvider);
    }

    /**
     * An instance built only through this method has null networkUtils and preferenceHandler, and
     * its send and preference methods need both.
     */
    public static UserFeedbackRepository newInstance() {
        return new UserFeedbackRepository();
    }

    @Override
    public UserFeedbackRepository get() {
        // Construction must come first because the two field writes operate on the created object;
        // each get() returns a new repository with freshly resolved dependencies.
        UserFeedbackRepository userFeedbackRepository = newInstance();
        UserFeedbackRepositoryMembersInjector.injectNetworkUtils(userFeedbackRepository, networkUtilsProvider.get());
        UserFeedbackRepositoryMembersInjector.injectPreferenceHandler(userFeedbackRepository, preferenceHandlerProvider.get());
        return userFeedbackRepository;
    }
}
