/*
 * Supplies SimilarPropertiesUseCase instances from three providers: a listing repository, a
 * recommender repository and the Application. create stores the providers, and get() resolves all
 * three on each call and hands them to newInstance. newInstance builds the use case with new, so
 * repeated get() calls never return the same use case object.
 */
package com.talrinia.browselisting.listing.usecase;

import android.app.Application;

import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SimilarPropertiesUseCase_Factory implements Factory<SimilarPropertiesUseCase> {
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<RecommenderRepository> recommenderRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public SimilarPropertiesUseCase_Factory(Provider<ListingRepository> listingRepositoryProvider,
      Provider<RecommenderRepository> recommenderRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SimilarPropertiesUseCase get() {
    // Providers are read in the same order as the constructor parameters, so any reordering here
    // must be mirrored in newInstance.
    return newInstance(listingRepositoryProvider.get(), recommenderRepositoryProvider.get(), applicationProvider.get());
  }

  public static SimilarPropertiesUseCase_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<RecommenderRepository> recommenderRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new SimilarPropertiesUseCase_Factory(listingRepositoryProvider, recommenderRepositoryProvider, applicationProvider);
  }

  /**
   * Builds the use case without a factory when the values are already at hand.
   */
  public static SimilarPropertiesUseCase newInstance(ListingRepository listingRepository,
      RecommenderRepository recommenderRepository, Application application) {
    return new SimilarPropertiesUseCase(listingRepository, recommenderRepository, application);
  }
}
