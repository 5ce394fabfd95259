/*
 * Creates NotificationsViewModel instances for Dagger from eleven stored providers. get first
 * builds the view model through newInstance with the three objects its constructor takes: the
 * application, the deep-link navigator and the analytics logger. It then sets eight more members
 * through BaseViewModel_MembersInjector. create and the constructor only keep the providers. Every
 * get call resolves all eleven again and returns a new view model, so whether dependencies are
 * shared is decided by the providers' own bindings, not here.
 */
package com.ixrotor.main.notifications;

import android.app.Application;

import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.ixrotor.main.utils.BrokerDeepLinkNavigator;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModelFactory implements Factory<NotificationsViewModel> {
    /**
     * The first three providers feed the view model constructor, and the remaining eight are used
     * only for member injection after construction.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BrokerDeepLinkNavigator> deepLinkNavigatorProvider;
    private final Provider<AnalyticsEventLogger> firebaseEventsRepositoryProvider;
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    private final Provider<AreaRepository> areaRepositoryProvider;
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Assigns providers strictly by position: provider to provider3 become constructor inputs, and
     * provider4 to provider11 become the BaseViewModel members, in the same order get applies
     * them.
     */
    public NotificationViewModelFactory(Provider<Application> provider, Provider<BrokerDeepLinkNavigator> provider2, Provider<AnalyticsEventLogger> provider3, Provider<CurrencyRepository> provider4, Provider<AreaRepository> provider5, Provider<PropertyTypesRepository> provider6, Provider<NetworkUtils> provider7, Provider<PreferenceHandler> provider8, Provider<LanguageConfigurationUtils> provider9, Provider<UserManager> provider10, Provider<UserDataInfoDao> provider11) {
        this.applicationProvider = provider;
        this.deepLinkNavigatorProvider = provider2;
        this.firebaseEventsRepositoryProvider = provider3;
        this.currencyRepositoryProvider = provider4;
        this.areaRepositoryProvider = provider5;
        this.propertyTypesUtilsProvider = provider6;
        this.networkUtilsProvider = provider7;
        this.preferenceHandlerProvider = provider8;
        this.languageConfigurationUtilsProvider = provider9;
        this.userManagerProvider = provider10;
        this.userDataInfoDaoProvider = provider11;
    }

    /**
     * Forwards the eleven providers unchanged, in the same order, to the constructor, without
     * resolving any of them.
     */
    public static NotificationViewModelFactory create(Provider<Application> provider, Provider<BrokerDeepLinkNavigator> provider2, Provider<AnalyticsEventLogger> provider3, Provider<CurrencyRepository> provider4, Provider<AreaRepository> provider5, Provider<PropertyTypesRepository> provider6, Provider<NetworkUtils> provider7, Provider<PreferenceHandler> provider8, Provider<LanguageConfigurationUtils> provider9, Provider<UserManager> provider10, Provider<UserDataInfoDao> provider11) {
        return new NotificationViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Runs only the constructor step, so the eight BaseViewModel members stay unset unless the
     * caller also performs the injector calls that get makes.
     */
    public static NotificationsViewModel newInstance(Application application, BrokerDeepLinkNavigator brokerDeepLinkNavigator, AnalyticsEventLogger analyticsEventLogger) {
        return new NotificationsViewModel(application, brokerDeepLinkNavigator, analyticsEventLogger);
    }

    @Override
    public NotificationsViewModel get() {
        // Construction has to come first so there is an object to inject into, which means the
        // NotificationsViewModel constructor cannot rely on any of the members set on the
        // following lines.
        NotificationsViewModel newInstance = newInstance(this.applicationProvider.get(), this.deepLinkNavigatorProvider.get(), this.firebaseEventsRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectCurrencyRepository(newInstance, this.currencyRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectAreaRepository(newInstance, this.areaRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(newInstance, this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(newInstance, this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(newInstance, this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(newInstance, this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(newInstance, this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(newInstance, this.userDataInfoDaoProvider.get());
        return newInstance;
    }
}
