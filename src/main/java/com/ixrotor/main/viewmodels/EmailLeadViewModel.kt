/*
 * Turns an email lead into an OvationEmailMetricInfo payload with the listing's ad details
 * attached, converts it to a Gson JsonElement and passes it to ovationRepository. Both ingest
 * overrides build the same payload and differ only in how they send it. The first hands the body
 * to the repository together with this ViewModel. The Rev1 variant launches the call in
 * viewModelScope on the IO dispatcher and keeps the Job, so a newer call cancels an older one that
 * is still running.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.Configuration
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class EmailLeadViewModel(application: Application,
                              val firebaseEventsRepository: AnalyticsEventLogger,
                              leadsUseCase: GetLeadsUseCase) : SendEmailViewModelBase(application, leadsUseCase) {
    /**
     * Job of the last request launched by ingestEmailLeadRev1. It is null until the first such
     * call and still points at the finished Job afterwards, where cancelling it has no effect.
     */
    var fetchIngestMetricsApiCallEmailLead: Job? = null
    var resultSource = ""
    var isFromWeb = ""
    var listingPageType: PageNamesEnum = PageNamesEnum.PAGE_EMAIL
    override fun ingestEmailLead(externalId: String?,
                                 source: String?,
                                 email: String?,
                                 message: String?,
                                 contactActionId: String?,
                                 visitedOn: Long,
                                 metricSourceEnum: MetricSourceEnum?,
                                 sourceName: String?,
                                 propertyInfo: PropertyInfo?) {
        // Device-level unique id, client session id and logged-in user id come first, then the
        // lead's own fields; ad details from propertyInfo are added afterwards through
        // setAdDetails.
        val ovationMetricInfo = OvationEmailMetricInfo(userManager.getUniqueUserId(preferenceHandler),
                Configuration.getClientSessionId(getApplication<Application>()),
                userManager.userId,
                externalId,
                visitedOn,
                metricSourceEnum,
                source,
                email,
                message,
                contactActionId,
                sourceName)
        ovationMetricInfo.setAdDetails(propertyInfo)
        val gson = Gson()
        // Serialises the metric object against its declared class into a JSON tree and reads it
        // back as a JsonElement, the body type the repository call receives.
        val jsonBody = gson.fromJson(gson.toJsonTree(ovationMetricInfo, OvationEmailMetricInfo::class.java), JsonElement::class.java)
        // This ViewModel is passed along with the body; this method keeps no handle to the request
        // and so cannot cancel it.
        ovationRepository.ingestEmailLead(this, jsonBody)
    }

    override fun ingestEmailLeadRev1(externalId: String?,
                                     source: String?,
                                     email: String?,
                                     message: String?,
                                     contactActionId: String?,
                                     visitedOn: Long,
                                     metricSourceEnum: MetricSourceEnum?,
                                     sourceName: String?,
                                     propertyInfo: PropertyInfo?) {
        val ovationMetricInfo = OvationEmailMetricInfo(userManager.getUniqueUserId(preferenceHandler),
                Configuration.getClientSessionId(getApplication<Application>()),
                userManager.userId,
                externalId,
                visitedOn,
                metricSourceEnum,
                source,
                email,
                message,
                contactActionId,
                sourceName)
        ovationMetricInfo.setAdDetails(propertyInfo)
        val gson = Gson()
        val jsonBody = gson.fromJson(gson.toJsonTree(ovationMetricInfo, OvationEmailMetricInfo::class.java), JsonElement::class.java)
        // Cancel a still running request before sending the new one
        if (fetchIngestMetricsApiCallEmailLead != null) {
            // Coroutine cancellation is cooperative, so the old call stops only when it suspends
            // or checks for cancellation.
            fetchIngestMetricsApiCallEmailLead!!.cancel()
        }
        // Launching in viewModelScope also cancels the call when the ViewModel is cleared, and
        // Dispatchers.IO keeps the work off the main thread.
        fetchIngestMetricsApiCallEmailLead = viewModelScope.launch(Dispatchers.IO) { ovationRepository.ingestEmailLead(jsonBody) }
    }
}
