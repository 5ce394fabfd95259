/*
 * Turns a WhatsApp tap on a project into a tracked lead. onWhatsAppClick builds an ovation metric
 * with device, session and logged-in user details, and posts it on the injected IO scope. When the
 * post ends in success or error, the project goes into a conflated channel. The collector started
 * by addObservers reads it, opens WhatsApp to a fixed contact with a prefilled project link, and
 * logs the lead through projectLeadEventLogger. That logger is lateinit, so it must be assigned
 * before any WhatsApp callback runs.
 */
package com.ixrotor.main.trubroker.domain

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bayut.bayuteg.R
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.events.ProjectWhatsAppTracker
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.listing.model.ProjectUiModel
import com.talrinia.common.UserManager
import com.talrinia.common.di.modules.ApplicationScopeIO
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.UUID

class ProjectLeadManager(
    private val appUserManager: UserSessionManager,
    private val ovationRepository: OvationRepository,
    private val userManager: UserManager,
    private val preferenceHandler: PreferenceHandler,
    @param:ApplicationScopeIO
    val scope: CoroutineScope,
    private val communicationManager: CommunicationManager
) {

    companion object {
        /**
         * Recipient number passed to initiateWhatsApp for every project lead.
         */
        const val PROJECT_WHATSAPP_CONTACT = "971500000000"
    }

    /**
     * The slug is appended straight after the path, with only a trailing slash added. For example,
     * slug "/dubai/marina" gives base + "for-sale/off-plan/property/dubai/marina/".
     */
    private fun generateProjectLink(model: ProjectUiModel): String {
        val baseUrl = ApiUtilsBase.getApi7BaseUrl()
        return baseUrl + "for-sale/off-plan/property" + model.location.locationSlug + "/"
    }

    /**
     * CONFLATED keeps only the newest unread item and sends never suspend. Several results
     * arriving before the collector reads collapse into one WhatsApp launch for the last project.
     */
    private val ingestChannel = Channel<Triple<Any?, ProjectUiModel, MetricEntityEnum>>(Channel.CONFLATED)
    private val ingestMetricsFlow: Flow<Triple<Any?, ProjectUiModel, MetricEntityEnum>> = ingestChannel.receiveAsFlow()
    /**
     * Only WHATSAPP posts touch this. It is set to ApiLoading when the post starts and to
     * ApiSuccess(Unit) when it ends.
     */
    private val ingestMetricsState = MutableStateFlow<ApiResult<*>?>(null)
    /**
     * Handle to the post in flight, kept so the next ingestMetrics call can cancel it.
     */
    private var ingestMetricsApiCall: Job? = null
    private fun ingestMetrics(
        context: Context,
        model: ProjectUiModel,
        mee: MetricEntityEnum,
        mse: MetricSourceEnum,
        uniqueEventId: String
    ) {
        val infoBuilder = OvationMetricInfoBuilder()

        infoBuilder.setClientDeviceId(userManager.getUniqueUserId(preferenceHandler))

        infoBuilder.setClientSessionId(Configuration.getClientSessionId(context))

        infoBuilder.setClientUserExternalId(userManager.externalId)
        infoBuilder.setAdExternalId(model.externalID)
        infoBuilder.setTimeStamp(DateUtils.getUTCDate())
        infoBuilder.setMetricEntity(mee.value)
        infoBuilder.setMetricSource(mse.value)
        infoBuilder.setUniqueEventId(uniqueEventId)
        infoBuilder.setAdType("project")
        // Name, email and phone are added only for a logged-in user with a profile. The mobile
        // number is preferred over the other phone, and no phone is set when both are null.
        appUserManager.getLoginUser()?.profile?.let { profile ->
            infoBuilder.setUserName(profile.name)
            infoBuilder.setUserEmail(profile.email)
            (profile.phoneNumber.mobile ?: profile.phoneNumber.phone).let { userPhone ->
                if (userPhone != null) {
                    infoBuilder.setUserPhone(userPhone)
                }
            }
        }
        val ovationMetricInfo = infoBuilder.build()
        // The metric is converted to a JSON tree before launching, so the coroutine sends a fixed
        // snapshot built on the caller's thread.
        val metricJson = Gson().toJsonTree(ovationMetricInfo, OvationMetricInfo::class.java)

        // A job that is still running from an earlier call is cancelled before the new one starts.
        ingestMetricsApiCall?.cancel()

        ingestMetricsApiCall = scope.launch {
            when (mee) {
                // The compareAndSet loop retries until its write lands. Because the new value does
                // not depend on the old one, the net effect is setting ApiLoading.
                MetricEntityEnum.WHATSAPP -> ingestMetricsState.let { state ->
                    do {
                        val oldValue = state.value
                    } while (!state.compareAndSet(oldValue, ApiLoading))
                }

                else -> {}
            }

            val result = ovationRepository.ingestProjectMetrics(metricJson)
            result.also {
                when (mee) {
                    // Only success and error forward to the channel, so WhatsApp opens whether or
                    // not ingestion succeeded. An error sends an empty string as data, and an
                    // ApiLoading result sends nothing.
                    MetricEntityEnum.WHATSAPP -> when (it) {
                        is ApiSuccess -> ingestChannel.send(Triple(it.data, model, mee))
                        is ApiError -> ingestChannel.send(Triple("", model, mee))
                        else -> {}
                    }
                    else -> {}
                }
                // Runs after the channel send and sets ApiSuccess(Unit) even when the repository
                // returned an error.
                when (mee) {
                    MetricEntityEnum.WHATSAPP -> ingestMetricsState.let { state ->
                        do {
                            val oldValue = state.value
                        } while (!state.compareAndSet(oldValue, ApiSuccess(Unit)))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var projectLeadEventLogger: ProjectWhatsAppTracker

    fun addObservers(context: Context, lifecycleOwner: LifecycleOwner) {
        // flowWithLifecycle collects only while the owner is at least STARTED. An item sent while
        // the screen is stopped waits in the channel and is handled on return. With receiveAsFlow
        // each item reaches a single collector, so calling addObservers twice would split items
        // between the two collectors.
        lifecycleOwner.lifecycleScope.launch {
            ingestMetricsFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { (metricData, model, mee) ->
                    when (mee) {
                        MetricEntityEnum.WHATSAPP -> {
                            // The string resource is formatted with the project link, and
                            // HtmlCompat turns its markup into plain text for the message body.
                            val projectLink = HtmlCompat.fromHtml(
                                context.getString(R.string.whatsapp_project_lead_contact, generateProjectLink(model)),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            ).toString()
                            communicationManager.initiateWhatsApp(
                                context,
                                PROJECT_WHATSAPP_CONTACT,
                                projectLink
                            ) {
                                // Logging happens inside the callback given to initiateWhatsApp,
                                // not before that call.
                                projectLeadEventLogger.logProjectWhatsAppLead(model)
                            }
                        }

                        else -> {}
                    }
                }
        }
    }

    private fun getUUID(): String {
        // A fresh random id per click, sent as the metric's uniqueEventId.
        return UUID.randomUUID().toString()
    }

    fun onWhatsAppClick(context: Context, project: ProjectUiModel) {
        // Every click is reported with entity WHATSAPP and source SEARCH. WHATSAPP is the entity
        // whose results reach the channel and open WhatsApp.
        ingestMetrics(
            context,
            project,
            MetricEntityEnum.WHATSAPP,
            MetricSourceEnum.SEARCH,
            getUUID()
        )
    }
}
