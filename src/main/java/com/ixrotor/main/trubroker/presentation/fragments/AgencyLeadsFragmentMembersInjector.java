/*
 * Fills the injectable fields of a TruBrokerAgencyDetailFragment from six providers. The
 * constructor or create stores the providers. injectMembers then resolves each one in turn: it
 * hands the Android injector and the view model factory to the Dagger fragment injector and the
 * base fragment injector, and assigns the other four through this class's static inject methods.
 * Those methods write the fragment's fields directly, so the fields must be visible from this
 * package. Each injectMembers call resolves every provider again, so injecting the same fragment
 * twice replaces its fields with whatever the providers return at that time.
 */
package com.ixrotor.main.trubroker.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.leads.LeadsClickListenerFactory;
import com.ixrotor.main.trubroker.domain.AgencyContactHandler;
import com.ixrotor.main.trubroker.domain.BrokerLeadInteractor;
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * A {@link MembersInjector} implementation that injects the fields of {@link TruBrokerAgencyDetailFragment} in the
 * following order:
 * <ol>
 *   <li>the {@link DispatchingAndroidInjector}</li>
 *   <li>the view model factory, through {@link BaseFragment_MembersInjector}</li>
 *   <li>members defined in the class</li>
 * </ol>
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AgencyLeadsFragmentMembersInjector implements MembersInjector<TruBrokerAgencyDetailFragment> {
    // Its resolved value is cast to DispatchingAndroidInjector; a provider of another type fails
    // during injection with a ClassCastException.
    private final javax.inject.Provider androidInjectorProvider;

    private final javax.inject.Provider viewModelFactoryProvider;

    private final javax.inject.Provider agencyLeadsClickListenerProvider;

    // Cast to BrokerLeadInteractor, the same type the agent detail and results fragment injectors
    // assign to their agentLeadsClickListener fields.
    private final javax.inject.Provider agentLeadsClickListenerProvider;

    // Supplies a LeadEventLogger; along with the agency click listener, this is a field the agent
    // detail fragment injector does not set.
    private final javax.inject.Provider agentLeadsEventLoggerProvider;

    private final javax.inject.Provider leadsClickListenerFactoryProvider;

    public AgencyLeadsFragmentMembersInjector(
            javax.inject.Provider androidInjectorProvider,
            javax.inject.Provider viewModelFactoryProvider,
            javax.inject.Provider agencyLeadsClickListenerProvider,
            javax.inject.Provider agentLeadsClickListenerProvider,
            javax.inject.Provider agentLeadsEventLoggerProvider,
            javax.inject.Provider leadsClickListenerFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.agencyLeadsClickListenerProvider = agencyLeadsClickListenerProvider;
        this.agentLeadsClickListenerProvider = agentLeadsClickListenerProvider;
        this.agentLeadsEventLoggerProvider = agentLeadsEventLoggerProvider;
        this.leadsClickListenerFactoryProvider = leadsClickListenerFactoryProvider;
    }

    public static MembersInjector<TruBrokerAgencyDetailFragment> create(
            javax.inject.Provider androidInjectorProvider,
            javax.inject.Provider viewModelFactoryProvider,
            javax.inject.Provider agencyLeadsClickListenerProvider,
            javax.inject.Provider agentLeadsClickListenerProvider,
            javax.inject.Provider agentLeadsEventLoggerProvider,
            javax.inject.Provider leadsClickListenerFactoryProvider) {
        return new AgencyLeadsFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider, agencyLeadsClickListenerProvider, agentLeadsClickListenerProvider, agentLeadsEventLoggerProvider, leadsClickListenerFactoryProvider);
    }

    @Override
    public void injectMembers(TruBrokerAgencyDetailFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        // The four class members follow the base-class fields. Each provider is resolved only when
        // its line is reached, so a provider that throws leaves every later field unassigned.
        injectAgencyLeadsClickListener(instance, (AgencyContactHandler) agencyLeadsClickListenerProvider.get());
        injectAgentLeadsClickListener(instance, (BrokerLeadInteractor) agentLeadsClickListenerProvider.get());
        injectAgentLeadsEventLogger(instance, (LeadEventLogger) agentLeadsEventLoggerProvider.get());
        injectLeadsClickListenerFactory(instance, (LeadsClickListenerFactory) leadsClickListenerFactoryProvider.get());
    }

    // Public and static, so it can be called without an injector instance; it overwrites any
    // existing value and performs no null check.
    public static void injectAgencyLeadsClickListener(TruBrokerAgencyDetailFragment instance,
                                                      AgencyContactHandler agencyLeadsClickListener) {
        instance.agencyLeadsClickListener = agencyLeadsClickListener;
    }

    public static void injectAgentLeadsClickListener(TruBrokerAgencyDetailFragment instance,
                                                     BrokerLeadInteractor agentLeadsClickListener) {
        instance.agentLeadsClickListener = agentLeadsClickListener;
    }

    // Assigns the logger resolved from agentLeadsEventLoggerProvider; the fragment field keeps its
    // previous value until injectMembers reaches this call.
    public static void injectAgentLeadsEventLogger(TruBrokerAgencyDetailFragment instance,
                                                   LeadEventLogger agentLeadsEventLogger) {
        instance.agentLeadsEventLogger = agentLeadsEventLogger;
    }

    public static void injectLeadsClickListenerFactory(TruBrokerAgencyDetailFragment instance,
                                                       LeadsClickListenerFactory leadsClickListenerFactory) {
        instance.leadsClickListenerFactory = leadsClickListenerFactory;
    }
}
