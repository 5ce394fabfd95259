/*
 * Extends the base web view model with one getter that supplies the script used on close.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.talrinia.common.viewmodel.BaseWebViewViewModel

class AppWebViewViewModel(application: Application) : BaseWebViewViewModel(application) {
    fun getCloseScript(): String {
        return "";
    }
}
