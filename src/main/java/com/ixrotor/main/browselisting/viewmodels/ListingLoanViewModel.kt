/*
 * Loan view model that returns an injected location repository for ApplyForLoanViewModel to use.
 */
package com.ixrotor.main.browselisting.viewmodels

import android.app.Application
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.talrinia.browselisting.detail.viewmodel.ApplyForLoanViewModel

class ListingLoanViewModel(application: Application) : ApplyForLoanViewModel(application) {
    /**
     * Must be assigned before getLocationsRepository runs, otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listingRepository: AlgoliaLocationsRepository

    override fun getLocationsRepository():AlgoliaLocationsRepository  {
        return listingRepository
    }
}
