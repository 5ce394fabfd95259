package com.talrinia.browselisting.leadsButtonModule;

import android.content.Context;

import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.recommenderovation.ovations.repository.OvationRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import gy.a_2;

import jz.l0_2;

import lw.d_2;

/**
 * Creates a new use case on every get, passing each dependency straight through in the
 * constructor's parameter order.
 */
public final class GetLeadsUseCase_Factory implements d_2 {
  private final a_2 ovationRepositoryProvider;

  private final a_2 listingRepositoryProvider;

  private final a_2 recommenderRepositoryProvider;

  private final a_2 userManagerProvider;

  private final a_2 preferenceProvider;

  private final a_2 contextProvider;

  private final a_2 recentlyViewedHelperProvider;

  private final a_2 scopeProvider;

  public GetLeadsUseCase_Factory(a_2 ovationRepositoryProvider,
      a_2 listingRepositoryProvider,
      a_2 recommenderRepositoryProvider,
      a_2 userManagerProvider,
      a_2 preferenceProvider, a_2 contextProvider,
      a_2 recentlyViewedHelperProvider,
      a_2 scopeProvider) {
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
    // Each provider result is cast to its expected type, so a provider bound to the wrong type
    // fails here with a ClassCastException rather than at wiring time.
    return newInstance((OvationRepository) ovationRepositoryProvider.get(), (ListingRepository) listingRepositoryProvider.get(), (RecommenderRepository) recommenderRepositoryProvider.get(), (UserManager) userManagerProvider.get(), (PreferenceHandler) preferenceProvider.get(), (Context) contextProvider.get(), (RecentlyViewedHelper) recentlyViewedHelperProvider.get(), (l0_2) scopeProvider.get());
  }

  public static GetLeadsUseCase_Factory create(
      a_2 ovationRepositoryProvider,
      a_2 listingRepositoryProvider,
      a_2 recommenderRepositoryProvider,
      a_2 userManagerProvider,
      a_2 preferenceProvider, a_2 contextProvider,
      a_2 recentlyViewedHelperProvider,
      a_2 scopeProvider) {
    return new GetLeadsUseCase_Factory(ovationRepositoryProvider, listingRepositoryProvider, recommenderRepositoryProvider, userManagerProvider, preferenceProvider, contextProvider, recentlyViewedHelperProvider, scopeProvider);
  }

  /**
   * The argument order must match the use case constructor exactly; several parameters share types
   * with unrelated providers, so a swap would not show up as a cast error.
   */
  public static GetLeadsUseCase newInstance(OvationRepository ovationRepository,
      ListingRepository listingRepository, RecommenderRepository recommenderRepository,
      UserManager userManager, PreferenceHandler preference, Context context,
      RecentlyViewedHelper recentlyViewedHelper, l0_2 scope) {
    return new GetLeadsUseCase(ovationRepository, listingRepository, recommenderRepository, userManager, preference, context, recentlyViewedHelper, scope);
  }
}
