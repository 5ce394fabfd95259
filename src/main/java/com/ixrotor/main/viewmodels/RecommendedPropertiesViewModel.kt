/*
 * Exposes RecommendedPropertiesViewModelBase in this package. The listing, recommender and
 * favourites repositories pass unchanged to the base class, which holds all the logic; this class
 * adds no members.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository

class RecommendedPropertiesViewModel(
    application: Application,
    listingRepository: ListingRepository,
    recommenderRepository: RecommenderRepository,
    favouritesRepository: FavouritesRepository
) : RecommendedPropertiesViewModelBase(
    application,
    listingRepository,
    recommenderRepository,
    favouritesRepository
)
