/*
 * Web view model that never overrides external page requests and provides an empty custom script
 * string.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.talrinia.common.viewmodel.BaseWebViewViewModel

class ExternalPageWebViewModel(application: Application) : BaseWebViewViewModel(application) {

    fun isOverriedExternalPageRequest(): Boolean {
        return false
    }

    val customJs: String
        get() = ""
}
