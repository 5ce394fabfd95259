/*
 * Turns broker lead-button taps (call, WhatsApp, email, SMS) into an ingested metric event and a
 * contact action, and builds the phone-number entries the call and SMS dialogs show. Every tap
 * goes through ingestMetrics, which posts a JSON metric on the application IO scope. Call and
 * email open their UI at once. WhatsApp and SMS wait for the metric response, which travels
 * through _ingestChannel to the IngestMetricsCollector started by addObservers.
 * _ingestMetricsState shows loading and then completion for those two kinds, and the UUID or
 * response data tags the later lead events.
 */
package com.ixrotor.main.trubroker.domain

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.events.TruBrokerLeadEventLogger
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.browselisting.communication.BaseActionDialogs
import com.talrinia.browselisting.communication.CallListener
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.browselisting.communication.DialogTitleModel
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.ui.LeadButton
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
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.pm.R
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class BrokerLeadInteractor(
    internal val appUserManager: UserSessionManager,
    internal val ovationRepository: OvationRepository,
    private val userManager: UserManager,
    private val preferenceHandler: PreferenceHandler,
    @ApplicationScopeIO val scope: CoroutineScope,
    internal val communicationManager: CommunicationManager,
    private val languageConfigurationUtils: LanguageConfigurationUtils,
) {

    /**
     * Set by the host screen and invoked by onEmailClick with the same UUID sent as the metric's
     * uniqueEventId; while it is null, tapping email only records the metric and the view event.
     */
    var openEmailSheet: ((agent: BrokerModel, uuid: String) -> Unit)? = null
    var truBrokerLeadEventLogger: TruBrokerLeadEventLogger? = null

    /**
     * Holds only the latest WhatsApp or SMS ingest job, so a new one of those two kinds can cancel
     * it; phone and email jobs are never stored here.
     */
    private var ingestMetricsApiCall: Job? = null
    /**
     * CONFLATED means send never suspends and only the newest undelivered triple is kept: if two
     * responses arrive before the collector runs, only the second opens a dialog.
     */
    internal val _ingestChannel = Channel<Triple<String, BrokerModel, MetricEntityEnum>>(Channel.CONFLATED)
    /**
     * receiveAsFlow lets each element reach only one collector, so calling addObservers twice
     * would split the results between the collectors.
     */
    private val ingestMetricsFlow = _ingestChannel.receiveAsFlow()
    /**
     * Starts as null and changes only for WHATSAPP and SMS metrics: ApiLoading before the request,
     * then ApiSuccess(Unit) even when the request failed.
     */
    internal val _ingestMetricsState = MutableStateFlow<ApiResult<Unit>?>(null)
    val ingestMetricsState = _ingestMetricsState.asStateFlow()

    /**
     * Concatenates base URL, deep-link language code, "brokers/", slug, "/" and the id with no
     * other separators; when ingest failed the id is empty and the link ends in "/".
     */
    internal fun generateAgentLink(agent: BrokerModel, uuid: String): String {
        return "${ApiUtilsBase.getApi7BaseUrl()}${languageConfigurationUtils.getLanguageCodeForDeepLink()}brokers/${agent.slug}/$uuid"
    }

    // type 1 = mobile, 2 = telephone
    private fun generateCommunicationModelList(
        context: Context,
        numbers: List<String>,
        type: Int
    ): MutableList<CommunicationModel> {
        // Keeps the input order: each number becomes one model whose value is the formatted number
        // and whose label is the localized type prefix.
        val list = ArrayList<CommunicationModel>()

        for (phone in numbers) {
            val numberFormatted = getFormattedPhoneNumber(phone)
            val textToShow: String = if (type == 1) {
                context.getString(R.string.SRT_MOBILE_SHORT) + " : " + '\u202A' + numberFormatted
            } else
                context.getString(R.string.SRT_TELEPHONE) + " : " + '\u202A' + numberFormatted

            val communicationModel = CommunicationModel(numberFormatted, textToShow, type)
            list.add(communicationModel)
        }
        return list
    }

    internal fun generateCommunicationModels(
        context: Context,
        model: BrokerContactModel,
        showMobileNumbers: Boolean = true
    ): List<CommunicationModel> {

        // If either proxy is set, only proxyMobile is used; when it is empty the list becomes [""]
        // and the filter below drops it, leaving no mobile entries.
        var mobileNumbers = if (model.proxyMobile.isEmpty() && model.proxyPhone.isEmpty())
            model.mobileNumbers
        else listOf(model.proxyMobile)

        mobileNumbers = mobileNumbers.filter { it.isNotEmpty() }

        val mobileNumberList = generateMobileNumbers(context, mobileNumbers)

        var contactNumberList = listOf<CommunicationModel>()
        // When false, the landline list stays empty and only mobile entries are returned; the SMS
        // path passes false.
        if (showMobileNumbers){
            var phoneNumbers = if (model.proxyMobile.isEmpty() && model.proxyPhone.isEmpty())
                model.phoneNumbers
            else listOf(model.proxyPhone)

            phoneNumbers = phoneNumbers.filter { it.isNotEmpty() }
            // Proxy selection is the same as for mobiles: proxyPhone alone if any proxy is set,
            // otherwise the contact's own phoneNumbers.
            contactNumberList = generatePhoneNumbers(context, phoneNumbers)
        }
        // Mobile entries always come before telephone entries in the dialog list.
        return mobileNumberList + contactNumberList
    }

    private fun generateMobileNumbers(
        context: Context,
        mobileNumbers: List<String>
    ): List<CommunicationModel> {
        return generateCommunicationModelList(
            context,
            mobileNumbers,
            1
        )
    }

    private fun generatePhoneNumbers(
        context: Context,
        phoneNumbers: List<String>
    ): MutableList<CommunicationModel> {
        return generateCommunicationModelList(
            context,
            phoneNumbers,
            2
        )
    }

    /**
     * Returns the input unchanged when PhoneNumberUtil can parse it with no default region. When
     * parsing throws NumberParseException, as it does for a number without a leading '+', it
     * returns the '+'-prefixed form. Example: "+44..." comes back as-is, while digits without '+'
     * come back with '+' added.
     */
    private fun getFormattedPhoneNumber(number: String): String {
        var phone = number
        if (!number.startsWith("+"))
            phone = "+$number"
        val sphoneUtil = PhoneNumberUtil.getInstance()
        try {
            if (sphoneUtil.parse(number, null) != null)
                return number
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
        return phone
    }

    /**
     * A fresh random id for each tap, used to match the ingested event to the lead events logged
     * later.
     */
    private fun getUUID() = UUID.randomUUID().toString()

    /**
     * Builds one OvationMetricInfo from device, session and user ids, agent id, UTC time, entity
     * and source, serializes it with Gson, and posts it without blocking the caller.
     */
    private fun ingestMetrics(
        context: Context,
        agentModel: BrokerModel,
        entityEnum: MetricEntityEnum,
        sourceEnum: MetricSourceEnum,
        uuid: String
    ) {
        val ovationMetricInfoBuilder = OvationMetricInfoBuilder()
        ovationMetricInfoBuilder.setClientDeviceId(userManager.getUniqueUserId(preferenceHandler))
        ovationMetricInfoBuilder.setClientSessionId(Configuration.getClientSessionId(context))
        ovationMetricInfoBuilder.setClientUserExternalId(userManager.externalId)
        ovationMetricInfoBuilder.setAgentExternalId(agentModel.externalId)
        ovationMetricInfoBuilder.setTimeStamp(DateUtils.getUTCDate())
        ovationMetricInfoBuilder.setMetricEntity(entityEnum.value)
        ovationMetricInfoBuilder.setMetricSource(sourceEnum.value)

        ovationMetricInfoBuilder.setUniqueEventId(uuid)
        val loginUser = appUserManager.loginUser
        // User name, email and phone are sent only for a logged-in user with a profile, and each
        // only when non-null; mobile is preferred over the landline phone.
        if (loginUser != null && loginUser.profile != null) {
            loginUser.profile?.name?.let { ovationMetricInfoBuilder.setUserName(it) }
            loginUser.profile?.email?.let { ovationMetricInfoBuilder.setUserEmail(it) }
            val phoneOrMobile =
                loginUser.profile.phoneNumber.mobile ?: loginUser.profile.phoneNumber.phone
            phoneOrMobile?.let { ovationMetricInfoBuilder.setUserPhone(it) }
        }
        // Attribution is added only when the agent came from a story, giving a single entry
        // "story_id_" plus its external id.
        if (!agentModel.storyExternalId.isBlank()) {
            val attributions = listOf("story_id_" + agentModel.storyExternalId)
            ovationMetricInfoBuilder.setAttributions(attributions)
        }

        val body = ovationMetricInfoBuilder.build()
        val metricJson = Gson().toJsonTree(body, OvationMetricInfo::class.java)

        // Only the latest WhatsApp or SMS metric call is kept. A rapid second such click cancels
        // the pending one, so the first click's follow-up never fires.
        val followUp = entityEnum == MetricEntityEnum.WHATSAPP || entityEnum == MetricEntityEnum.SMS
        if (followUp) ingestMetricsApiCall?.cancel()
        // For PHONE and EMAIL the response is discarded and no state changes.
        val job = scope.launch {
            if (entityEnum == MetricEntityEnum.WHATSAPP || entityEnum == MetricEntityEnum.SMS) {
                _ingestMetricsState.update { ApiLoading }
            }
            val response = ovationRepository.ingestAgentMetrics(metricJson)
            if (entityEnum == MetricEntityEnum.WHATSAPP || entityEnum == MetricEntityEnum.SMS) {
                when (response) {
                    is ApiSuccess -> {
                        // The response data becomes the trace id that the collector puts into the
                        // agent link and the lead event.
                        _ingestChannel.send(Triple(response.data, agentModel, entityEnum))
                    }
                    is ApiError -> {
                        // On failure an empty trace id is still sent, so the WhatsApp or SMS
                        // action opens anyway; other result types send nothing and no dialog
                        // appears.
                        _ingestChannel.send(Triple("", agentModel, entityEnum))
                    }
                    else -> Unit
                }
                // Reached whether or not the request succeeded, so loading always ends once a
                // response arrives.
                _ingestMetricsState.update { ApiSuccess(Unit) }

            }
        }
        if (followUp) ingestMetricsApiCall = job
    }

    /**
     * Without this call no WhatsApp or SMS action opens; the newest pending result waits in the
     * channel. flowWithLifecycle stops collecting while the owner is below STARTED and resumes
     * later, delivering what was held.
     */
    fun addObservers(context: Context, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            ingestMetricsFlow.flowWithLifecycle(lifecycleOwner.lifecycle).collect(IngestMetricsCollector(this@BrokerLeadInteractor, context))
        }
    }

    fun onEmailClick(context: Context, agent: BrokerModel) {
        // The metric event and the email sheet share one UUID, so the email lead matches the
        // ingested uniqueEventId.
        val uuid = getUUID()
        ingestMetrics(
            context,
            agent,
            MetricEntityEnum.EMAIL,
            MetricSourceEnum.DETAIL,
            uuid
        )

        truBrokerLeadEventLogger?.logEmailViewEvent(
            agent.position,
            agent.pageNumber,
            agent.externalId,
            agent.agencyExternalId,
        )
        // The sheet opens right away and does not wait for the metric request; the metric source
        // here is DETAIL, while the other taps send SEARCH.
        openEmailSheet?.invoke(agent, uuid)
    }

    fun onLeadClick(context: Context, leadButtonsEnum: LeadButton.LeadButtonsEnum, agent: BrokerModel) {
        // Any other button value is ignored and records no metric.
        when (leadButtonsEnum) {
            LeadButton.LeadButtonsEnum.CALL -> onPhoneClick(context, agent)
            LeadButton.LeadButtonsEnum.WHATS_APP -> onWhatsAppClick(context, agent)
            LeadButton.LeadButtonsEnum.EMAIL -> onEmailClick(context, agent)
            LeadButton.LeadButtonsEnum.SMS -> onSmsClick(context, agent)
            else -> {}
        }
    }

    fun onPhoneClick(context: Context, agent: BrokerModel) {
        // A broker without contact data gets no metric and no dialog.
        if (agent.contactModel == null) return
        val uuid = getUUID()
        ingestMetrics(
            context,
            agent,
            MetricEntityEnum.PHONE,
            MetricSourceEnum.SEARCH,
            uuid
        )

        val communicationModels =
            ArrayList(generateCommunicationModels(context, agent.contactModel!!))

        val titleModel = DialogTitleModel().also {
            it.setDefaultTitle(agent.name)
            it.setSecondaryTitle(agent.agencyName)
        }
        communicationManager.processCall(
            context,
            communicationModels,
            titleModel,
            BaseActionDialogs(),
            false,
            object : CallListener {
                override fun phoneClickCallBackListener() {
                    truBrokerLeadEventLogger?.logPhoneLeadEvent(
                        agent.position,
                        agent.pageNumber,
                        agent.externalId,
                        agent.agencyExternalId,
                        uuid
                    )
                }

                override fun phoneViewCallBackListener() {
                    truBrokerLeadEventLogger?.logPhoneViewEvent(
                        agent.position,
                        agent.pageNumber,
                        agent.externalId,
                        agent.agencyExternalId,
                    )
                }
            }
        )
    }

    /**
     * No dialog opens here: the SMS dialog appears only after the metric response reaches the
     * collector, and the view event is logged from its listener.
     */
    fun onSmsClick(context: Context, agent: BrokerModel) {
        ingestMetrics(
            context,
            agent,
            MetricEntityEnum.SMS,
            MetricSourceEnum.SEARCH,
            getUUID()
        )
    }

    fun onWhatsAppClick(context: Context, agent: BrokerModel) {
        // The view event is logged before the metric request starts, so it is recorded even when a
        // quick second tap cancels this request.
        truBrokerLeadEventLogger?.logWhatsappViewEvent(
            agent.position,
            agent.pageNumber,
            agent.externalId,
            agent.agencyExternalId,
        )
        ingestMetrics(
            context,
            agent,
            MetricEntityEnum.WHATSAPP,
            MetricSourceEnum.SEARCH,
            getUUID()
        )
    }

}
