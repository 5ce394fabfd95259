/*
 * Creates GetLeadsUseCase instances from eight providers covering ovation, listing and recommender
 * repositories, the user manager, preferences, an Android Context, a recently-viewed helper and a
 * CoroutineScope. get() resolves every provider on each call and passes the results straight to
 * the constructor. No fields are set afterwards, so the use case is complete as soon as it is
 * returned. The static create and newInstance methods give the same wiring without a factory
 * instance.
 */
package com.talrinia.browselisting.leadsButtonModule;

import android.content.Context;

import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

/**
 * Each get() builds a new GetLeadsUseCase; any sharing comes only from how the providers
 * themselves are scoped.
 */
public final class GetLeadsUseCase_Factory implements Factory {
  private final Provider ovationRepositoryProvider;

  private final Provider listingRepositoryProvider;

  private final Provider recommenderRepositoryProvider;

  private final Provider userManagerProvider;

  /**
   * Yields the PreferenceHandler passed as the use case's preference argument.
   */
  private final Provider preferenceProvider;

  private final Provider contextProvider;

  private final Provider recentlyViewedHelperProvider;

  /**
   * The CoroutineScope handed to the use case is whatever this provider returns, so its lifetime
   * is decided by the binding, not here.
   */
  private final Provider scopeProvider;

  /**
   * Providers are stored positionally; create and newInstance rely on this exact order.
   */
  public GetLeadsUseCase_Factory(Provider ovationRepositoryProvider,
      Provider listingRepositoryProvider,
      Provider recommenderRepositoryProvider,
      Provider userManagerProvider,
      Provider preferenceProvider, Provider contextProvider,
      Provider recentlyViewedHelperProvider,
      Provider scopeProvider) {
    this.ovationRepositoryProvider = ovationRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceProvider = preferenceProvider;
    this.contextProvider = contextProvider;
    this.recentlyViewedHelperProvider = recentlyViewedHelperProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GetLeadsUseCase get() {
    // The untyped providers are cast in constructor order, so a mismatched binding fails with a
    // ClassCastException at this call rather than at factory creation.
    return newInstance((OvationRepository) ovationRepositoryProvider.get(), (ListingRepository) listingRepositoryProvider.get(), (RecommenderRepository) recommenderRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceProvider.get(), (Context) contextProvider.get(), (RecentlyViewedHelper) recentlyViewedHelperProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static GetLeadsUseCase_Factory create(
      Provider ovationRepositoryProvider,
      Provider listingRepositoryProvider,
      Provider recommenderRepositoryProvider,
      Provider userManagerProvider,
      Provider preferenceProvider, Provider contextProvider,
      Provider recentlyViewedHelperProvider,
      Provider scopeProvider) {
    return new GetLeadsUseCase_Factory(ovationRepositoryProvider, listingRepositoryProvider, recommenderRepositoryProvider, userManagerProvider, preferenceProvider, contextProvider, recentlyViewedHelperProvider, scopeProvider);
  }

  /**
   * Builds the use case from already-resolved values, which lets callers skip providers entirely,
   * for example in tests.
   */
  public static GetLeadsUseCase newInstance(OvationRepository ovationRepository,
      ListingRepository listingRepository, RecommenderRepository recommenderRepository,
      UserManager userManager, PreferenceHandler preference, Context context,
      RecentlyViewedHelper recentlyViewedHelper, CoroutineScope scope) {
    return new GetLeadsUseCase(ovationRepository, listingRepository, recommenderRepository, userManager, preference, context, recentlyViewedHelper, scope);
  }
}
