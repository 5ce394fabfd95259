/*
 * Builds TruBrokerAgentViewModel2 instances for Dagger from sixteen providers. Each get() call
 * pulls one value from every provider, passes the first eight to the view model's constructor
 * through newInstance, then hands the other eight to BaseViewModel_MembersInjector to be injected
 * into the finished object. The static create and newInstance methods offer the same construction
 * without an instance of this factory or without providers. Because newInstance always calls the
 * constructor, every get() returns a new view model; whether its dependencies are shared depends
 * only on what each provider returns.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels;

import android.app.Application;

import com.ixrotor.main.managers.UserSessionManager;
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase2;
import com.ixrotor.main.trubroker.domain.SearchResultBuilder;
import com.ixrotor.main.trubroker.domain.TruBrokerAgentRankingUseCase;
import com.ixrotor.main.trubroker.domain.TruBrokerRankingFetcher;
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger;
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseViewModel_MembersInjector;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.repositories.PropertyTypesRepository;
import com.talrinia.common.util.LanguageConfigurationUtils;
import com.talrinia.common.util.NetworkUtils;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TruBrokerViewModelFactory implements Factory<TruBrokerAgentViewModel2> {
    /**
     * These eight providers feed the view model's constructor, in the same order as newInstance's
     * parameters; the field name does not always match the type held, e.g.
     * getTruBrokerAgentsUseCaseProvider supplies a TruBrokerRankingFetcher and
     * parseSearchDeepLinkUseCaseProvider a SearchResultBuilder.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<UserSessionManager> appUserManagerProvider;
    private final Provider<TruBrokerRankingFetcher> getTruBrokerAgentsUseCaseProvider;
    private final Provider<AgencySearchUseCase2> getTruBrokerAgencyUseCaseProvider;
    private final Provider<TruBrokerAgentRankingUseCase> getTruBrokerSelectedAgentPageUseCaseProvider;
    private final Provider<SearchResultBuilder> parseSearchDeepLinkUseCaseProvider;
    private final Provider<TruBrokerAnalytics> truBrokerEventLoggerProvider;
    private final Provider<LeadEventLogger> truBrokerLeadEventLoggerProvider;
    /**
     * These eight providers are not constructor inputs; each is paired with exactly one inject
     * call in get().
     */
    private final Provider<CurrencyRepository> currencyRepositoryProvider;
    private final Provider<AreaRepository> areaRepositoryProvider;
    /**
     * Holds a PropertyTypesRepository provider, later passed to injectPropertyTypesUtils.
     */
    private final Provider<PropertyTypesRepository> propertyTypesUtilsProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;
    private final Provider<LanguageConfigurationUtils> languageConfigurationUtilsProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserDataInfoDao> userDataInfoDaoProvider;

    /**
     * Stores the providers by position: provider through provider8 go to the constructor arguments
     * and provider9 through provider16 to the member injections. No provider is called here, so
     * nothing is created until get() runs.
     */
    public TruBrokerViewModelFactory(Provider<Application> provider, Provider<UserSessionManager> provider2, Provider<TruBrokerRankingFetcher> provider3, Provider<AgencySearchUseCase2> provider4, Provider<TruBrokerAgentRankingUseCase> provider5, Provider<SearchResultBuilder> provider6, Provider<TruBrokerAnalytics> provider7, Provider<LeadEventLogger> provider8, Provider<CurrencyRepository> provider9, Provider<AreaRepository> provider10, Provider<PropertyTypesRepository> provider11, Provider<NetworkUtils> provider12, Provider<PreferenceHandler> provider13, Provider<LanguageConfigurationUtils> provider14, Provider<UserManager> provider15, Provider<UserDataInfoDao> provider16) {
        this.applicationProvider = provider;
        this.appUserManagerProvider = provider2;
        this.getTruBrokerAgentsUseCaseProvider = provider3;
        this.getTruBrokerAgencyUseCaseProvider = provider4;
        this.getTruBrokerSelectedAgentPageUseCaseProvider = provider5;
        this.parseSearchDeepLinkUseCaseProvider = provider6;
        this.truBrokerEventLoggerProvider = provider7;
        this.truBrokerLeadEventLoggerProvider = provider8;
        this.currencyRepositoryProvider = provider9;
        this.areaRepositoryProvider = provider10;
        this.propertyTypesUtilsProvider = provider11;
        this.networkUtilsProvider = provider12;
        this.preferenceHandlerProvider = provider13;
        this.languageConfigurationUtilsProvider = provider14;
        this.userManagerProvider = provider15;
        this.userDataInfoDaoProvider = provider16;
    }

    /**
     * Static equivalent of the constructor, taking the sixteen providers in the same positional
     * order.
     */
    public static TruBrokerViewModelFactory create(Provider<Application> provider, Provider<UserSessionManager> provider2, Provider<TruBrokerRankingFetcher> provider3, Provider<AgencySearchUseCase2> provider4, Provider<TruBrokerAgentRankingUseCase> provider5, Provider<SearchResultBuilder> provider6, Provider<TruBrokerAnalytics> provider7, Provider<LeadEventLogger> provider8, Provider<CurrencyRepository> provider9, Provider<AreaRepository> provider10, Provider<PropertyTypesRepository> provider11, Provider<NetworkUtils> provider12, Provider<PreferenceHandler> provider13, Provider<LanguageConfigurationUtils> provider14, Provider<UserManager> provider15, Provider<UserDataInfoDao> provider16) {
        return new TruBrokerViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8,provider9,provider10,provider11,provider12,provider13,provider14,provider15,provider16);
    }

    /**
     * Builds the view model from ready values and performs none of the eight member injections
     * that get() applies afterwards.
     */
    public static TruBrokerAgentViewModel2 newInstance(Application application, UserSessionManager userSessionManager, TruBrokerRankingFetcher truBrokerRankingFetcher, AgencySearchUseCase2 agencySearchUseCase, TruBrokerAgentRankingUseCase truBrokerAgentRankingUseCase, SearchResultBuilder searchResultBuilder, TruBrokerAnalytics truBrokerAnalytics, LeadEventLogger leadEventLogger) {
        return new TruBrokerAgentViewModel2(application, userSessionManager, truBrokerRankingFetcher, agencySearchUseCase, truBrokerAgentRankingUseCase, searchResultBuilder, truBrokerAnalytics, leadEventLogger);
    }

    @Override // javax.inject.Provider
    public TruBrokerAgentViewModel2 get() {
        // Java evaluates these arguments left to right, so the eight constructor providers are
        // called in field order; if one throws, the exception leaves get() and no view model is
        // returned.
        final TruBrokerAgentViewModel2 result
                = newInstance(this.applicationProvider.get(),
                this.appUserManagerProvider.get(),
                this.getTruBrokerAgentsUseCaseProvider.get(),
                this.getTruBrokerAgencyUseCaseProvider.get(),
                this.getTruBrokerSelectedAgentPageUseCaseProvider.get(),
                this.parseSearchDeepLinkUseCaseProvider.get(),
                this.truBrokerEventLoggerProvider.get(),
                this.truBrokerLeadEventLoggerProvider.get());

        // Member injection starts only after the constructor has returned, so code running inside
        // the view model's constructor cannot see any of these eight values.
        BaseViewModel_MembersInjector.injectCurrencyRepository(result,
                this.currencyRepositoryProvider.get());

        BaseViewModel_MembersInjector.injectAreaRepository(result,
                this.areaRepositoryProvider.get());
        // The PropertyTypesRepository from propertyTypesUtilsProvider is what gets passed as the
        // property-types member.
        BaseViewModel_MembersInjector.injectPropertyTypesUtils(result,
                this.propertyTypesUtilsProvider.get());
        BaseViewModel_MembersInjector.injectNetworkUtils(result,
                this.networkUtilsProvider.get());
        BaseViewModel_MembersInjector.injectPreferenceHandler(result,
                this.preferenceHandlerProvider.get());
        BaseViewModel_MembersInjector.injectLanguageConfigurationUtils(result,
                this.languageConfigurationUtilsProvider.get());
        BaseViewModel_MembersInjector.injectUserManager(result,
                this.userManagerProvider.get());
        BaseViewModel_MembersInjector.injectUserDataInfoDao(result,
                this.userDataInfoDaoProvider.get());
        // The view model is handed back only after all eight injections have run, so the caller
        // never gets a partly injected object from this method.
        return result;
    }
}
