/*
 * Base view model with a home-refresh flag and an empty, overridable hook for logging tab changes.
 */
package com.talrinia.browselisting.viewmodel

import android.app.Application
import com.talrinia.common.base.BaseViewModel

open class FavouritesAndSavedSearchViewModelBase(application: Application) :
    BaseViewModel(application) {

    var shouldUpdateHome = false

    open fun logTabChangeEvent(from: String?, to: String?) {}
}
