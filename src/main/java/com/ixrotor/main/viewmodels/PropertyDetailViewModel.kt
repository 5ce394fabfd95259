/*
 * Extends the shared image-slider detail view model, passing it only the application and the leads
 * use case and keeping the lead-click interceptor and book-now listener as public properties.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.talrinia.browselisting.detail.gallery.ImageSliderViewModelBase
import com.talrinia.browselisting.leadsButtonModule.BookNowListener
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor

class PropertyDetailViewModel(
    application: Application,
    leadsUseCase: GetLeadsUseCase,
    val leadClickInterceptor: LeadClickInterceptor,
    val bookNowInterface: BookNowListener,
) : ImageSliderViewModelBase(
    application, leadsUseCase
)
