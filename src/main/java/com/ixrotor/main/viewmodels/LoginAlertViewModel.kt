/*
 * Keeps all email-lead ingestion from EmailLeadViewModel and only overrides
 * setupAlertForLoginUsers, which here sets nothing up.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.common.model.PropertyInfo

class LoginAlertViewModel(application: Application,
                          firebaseEventsRepository: AnalyticsEventLogger,
                          leadsUseCase: GetLeadsUseCase) : EmailLeadViewModel(application, firebaseEventsRepository, leadsUseCase) {
    /**
     * Returns a new MutableLiveData with no value and ignores propertyInfo; nothing here posts to
     * it.
     */
    override fun setupAlertForLoginUsers(propertyInfo: PropertyInfo): MutableLiveData<Any?> {
        return MutableLiveData()
    }
}
