/*
 * Binds the shared property amenities view model base to this app's package.
 */
package com.ixrotor.main.detail.ui

import android.app.Application
import com.talrinia.browselisting.detail.PropertyAmenitiesViewModelBase

class PropertyAmenitiesViewModel(application: Application) : PropertyAmenitiesViewModelBase(application)
