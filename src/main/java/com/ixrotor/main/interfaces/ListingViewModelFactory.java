/*
 * A Dagger factory that assembles a BookNowLeadTracker from five providers: a listing repository,
 * an analytics event logger, a coroutine scope, a leads use case and a MainViewModel. get() takes
 * one value from each provider, casts it from the raw Provider type and passes all five to
 * newInstance, which calls the tracker's constructor directly. Every call to get() creates a new
 * tracker.
 */
package com.ixrotor.main.interfaces;

import com.ixrotor.main.base.MainViewModel;
import com.ixrotor.main.repositries.AnalyticsEventLogger;
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase;
import com.talrinia.browselisting.repository.ListingRepository;

import kotlinx.coroutines.CoroutineScope;

public final class ListingViewModelFactory implements dagger.internal.Factory {
    private final javax.inject.Provider appBaseViewModelProvider;
    /**
     * Supplies the AnalyticsEventLogger argument, whatever its field name says.
     */
    private final javax.inject.Provider firebaseEventsRepositoryProvider;
    private final javax.inject.Provider leadsUseCaseProvider;
    private final javax.inject.Provider listingRepositoryProvider;
    private final javax.inject.Provider scopeProvider;

    /**
     * The parameter order differs from the field declaration order. get() depends on each field
     * holding the provider for the matching newInstance slot.
     */
    public ListingViewModelFactory(javax.inject.Provider listingRepositoryProvider, javax.inject.Provider firebaseEventsRepositoryProvider, javax.inject.Provider scopeProvider, javax.inject.Provider leadsUseCaseProvider, javax.inject.Provider appBaseViewModelProvider) {
        this.listingRepositoryProvider = listingRepositoryProvider;
        this.firebaseEventsRepositoryProvider = firebaseEventsRepositoryProvider;
        this.scopeProvider = scopeProvider;
        this.leadsUseCaseProvider = leadsUseCaseProvider;
        this.appBaseViewModelProvider = appBaseViewModelProvider;
    }

    public static ListingViewModelFactory create(javax.inject.Provider listingRepositoryProvider, javax.inject.Provider firebaseEventsRepositoryProvider, javax.inject.Provider scopeProvider, javax.inject.Provider leadsUseCaseProvider, javax.inject.Provider appBaseViewModelProvider) {
        return new ListingViewModelFactory(listingRepositoryProvider, firebaseEventsRepositoryProvider, scopeProvider, leadsUseCaseProvider, appBaseViewModelProvider);
    }

    public static BookNowLeadTracker newInstance(ListingRepository listingRepository, AnalyticsEventLogger analyticsEventLogger, CoroutineScope coroutineScope, GetLeadsUseCase getLeadsUseCase, MainViewModel mainViewModel) {
        return new BookNowLeadTracker(listingRepository, analyticsEventLogger, coroutineScope, getLeadsUseCase, mainViewModel);
    }

    @Override
    public BookNowLeadTracker get() {
        // Providers are resolved in argument order. A provider bound to the wrong type throws
        // ClassCastException here, before any tracker exists.
        return newInstance((ListingRepository) this.listingRepositoryProvider.get(), (AnalyticsEventLogger) this.firebaseEventsRepositoryProvider.get(), (CoroutineScope) this.scopeProvider.get(), (GetLeadsUseCase) this.leadsUseCaseProvider.get(), (MainViewModel) this.appBaseViewModelProvider.get());
    }
}
