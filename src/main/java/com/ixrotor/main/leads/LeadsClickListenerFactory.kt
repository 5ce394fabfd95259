/*
 * Builds one contact click listener per call. Each create call makes a fresh LeadsEventLogger from
 * the injected analytics logger, view model and IO scope plus the caller's event-params provider.
 * It wraps the context with the current locale and attaches the optional onLeadsClicked callback.
 * The use case and formatter are shared by every listener it returns.
 */
package com.ixrotor.main.leads

import android.content.Context
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.utils.PropertyStringFormatter
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.common.di.modules.ApplicationScopeIO
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.LocaleHelper
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import kotlinx.coroutines.CoroutineScope

class LeadsClickListenerFactory(
    private var context: Context,
    private val leadsUseCase: GetLeadsUseCase,
    @ApplicationScopeIO
    private val scope: CoroutineScope,
    private val firebaseEventsRepository: AnalyticsEventLogger,
    private val appBaseViewModel: MainViewModel,
    private val stringResourceFormatter: PropertyStringFormatter,
) {
    fun create(
        sourceEnum: MetricSourceEnum,
        leadsEventParamsProvider: LeadsEventParamsProvider,
        launchEmailActivity: (PropertyInfo?, objFormMessage: String?) -> Unit,
        onLeadsClicked: (() -> Unit)? = null
    ): LeadsClickListener {
        val leadsLogger = LeadsEventLogger(
            firebaseEventsRepository,
            appBaseViewModel,
            scope,
            leadsEventParamsProvider
        )
        // This reassigns the field, so each call wraps the context left by the previous call
        // rather than the one injected at construction.
        context = LocaleHelper.onAttach(context)
        // The email lambda accepts nullable arguments, so it fits the listener's non-null
        // (PropertyInfo, String) parameter.
        return ContactLeadsClickListener(
            leadsLogger,
            leadsUseCase,
            sourceEnum,
            stringResourceFormatter,
            context,
            launchEmailActivity
        ).also {
            // This is set after construction because the listener exposes the callback as a
            // mutable property, not a constructor argument; passing null leaves it unset.
            it.onLeadsClicked = onLeadsClicked
        }
    }
}
