/*
 * Builds a RecommendedPropertiesUseCase from five injected dependencies: a listing repository, a
 * recommender repository, the Application, a Context and a CoroutineScope. The providers are
 * captured once, by create or the constructor. Each get() asks every provider for a value and
 * passes the values, in constructor order, to newInstance, which calls the use case constructor
 * with new. So every get() call yields a separate use case object. Whether the dependencies
 * themselves are shared depends on the providers handed in.
 */
package com.talrinia.browselisting.listing.usecase;

import android.app.Application;
import android.content.Context;

import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class RecommendedPropertiesUseCase_Factory implements Factory<RecommendedPropertiesUseCase> {
  /**
   * Providers are stored instead of values so that nothing is resolved until get() runs.
   */
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<RecommenderRepository> recommenderRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RecommendedPropertiesUseCase_Factory(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<RecommenderRepository> recommenderRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RecommendedPropertiesUseCase get() {
    return newInstance(listingRepositoryProvider.get(), recommenderRepositoryProvider.get(), applicationProvider.get(), contextProvider.get(), scopeProvider.get());
  }

  public static RecommendedPropertiesUseCase_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<RecommenderRepository> recommenderRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new RecommendedPropertiesUseCase_Factory(listingRepositoryProvider, recommenderRepositoryProvider, applicationProvider, contextProvider, scopeProvider);
  }

  /**
   * Builds the use case directly when the caller already holds resolved values; the argument order
   * must match the RecommendedPropertiesUseCase constructor.
   */
  public static RecommendedPropertiesUseCase newInstance(ListingRepository listingRepository,
      RecommenderRepository recommenderRepository, Application application, Context context,
      CoroutineScope scope) {
    return new RecommendedPropertiesUseCase(listingRepository, recommenderRepository, application, context, scope);
  }
}
