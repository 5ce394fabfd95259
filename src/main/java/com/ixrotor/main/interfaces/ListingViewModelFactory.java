package com.ixrotor.main.interfaces;

import com.ixrotor.main.base.MainViewModel;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.repository.ListingRepository;

import jz.l0_2;

/**
 * Despite its name, this builds a BookNowLeadTracker from five providers.
 */
public final class ListingViewModelFactory implements lw.d_2 {
    private final gy.a_2 appBaseViewModelProvider;
    private final gy.a_2 firebaseEventsRepositoryProvider;
    private final gy.a_2 leadsUseCaseProvider;
    private final gy.a_2 listingRepositoryProvider;
    private final gy.a_2 scopeProvider;

    /**
     * The field names differ from the built types: firebaseEventsRepositoryProvider supplies an
     * AnalyticsEventLogger and appBaseViewModelProvider a MainViewModel.
     */
    public ListingViewModelFactory(gy.a_2 listingRepositoryProvider, gy.a_2 firebaseEventsRepositoryProvider, gy.a_2 scopeProvider, gy.a_2 leadsUseCaseProvider, gy.a_2 appBaseViewModelProvider) {
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
        this.scopeProvider = scopeProvider;
        this.leadsUseCaseProvider = leadsUseCaseProvider;
        this.appBaseViewModelProvider = appBaseViewModelProvider;
    }

    public static ListingViewModelFactory create(gy.a_2 listingRepositoryProvider, gy.a_2 firebaseEventsRepositoryProvider, gy.a_2 scopeProvider, gy.a_2 leadsUseCaseProvider, gy.a_2 appBaseViewModelProvider) {
        return new ListingViewModelFactory(listingRepositoryProvider, firebaseEventsRepositoryProvider, scopeProvider, leadsUseCaseProvider, appBaseViewModelProvider);
    }

    public static BookNowLeadTracker newInstance(ListingRepository listingRepository, AnalyticsEventLogger analyticsEventLogger, l0_2 coroutineScope, GetLeadsUseCase getLeadsUseCase, MainViewModel mainViewModel) {
        return new BookNowLeadTracker(listingRepository, analyticsEventLogger, coroutineScope, getLeadsUseCase, mainViewModel);
    }

    @Override
    public BookNowLeadTracker get() {
        // Each provider is resolved on every call and cast to its expected type, so a provider of
        // the wrong type fails here with a ClassCastException.
        return newInstance((ListingRepository) this.listingRepositoryProvider.get(), (AnalyticsEventLogger) this.firebaseEventsRepositoryProvider.get(), (l0_2) this.scopeProvider.get(), (GetLeadsUseCase) this.leadsUseCaseProvider.get(), (MainViewModel) this.appBaseViewModelProvider.get());
    }
}
