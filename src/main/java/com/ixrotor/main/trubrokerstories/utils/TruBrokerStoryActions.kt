/*
 * Turns call and WhatsApp taps on a broker story into contact actions and metric reports. A phone
 * tap reports a PHONE metric in the background and shows a call dialog built from the agent's
 * proxy or regular numbers. A WhatsApp tap only reports a WHATSAPP metric. Its result, a trace id
 * or an empty string on error, passes through a conflated channel to the collector started by
 * addObservers. That collector builds the share link and message and opens WhatsApp, so
 * addObservers must be running on a started lifecycle for a WhatsApp tap to open anything. Every
 * method that reads a story expects its stories list to be non-empty.
 */
package com.ixrotor.main.trubrokerstories.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.talrinia.browselisting.communication.BaseActionDialogs
import com.talrinia.browselisting.communication.CallListener
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.browselisting.communication.DialogTitleModel
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.ui.LeadButton.LeadButtonsEnum
import com.talrinia.common.UserManager
import com.talrinia.common.di.modules.ApplicationScopeIO
import com.talrinia.common.enums.Api7ImageSizeEnums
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
import app.listing.model.TruBrokerStoryUiModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The injected scope runs the ingest requests, so they are not tied to the lifecycle passed to
 * addObservers; their WhatsApp results wait in the channel until that lifecycle's collector takes
 * them.
 */
class TruBrokerStoryActions(
    private val appUserManager: UserSessionManager,
    private val ovationRepository: OvationRepository,
    private val userManager: UserManager,
    private val preferenceHandler: PreferenceHandler,
    @ApplicationScopeIO val scope: CoroutineScope,
    private val communicationManager: CommunicationManager,
    private val languageConfigurationUtils: LanguageConfigurationUtils,
    private val leadsUseCase: GetLeadsUseCase,
) {

    /**
     * Set from outside; while it is null, every view and lead event below is skipped, because each
     * call goes through the safe-call operator.
     */
    var truBrokerLeadEventLogger : LeadEventLogger? = null
    /**
     * Holds only the latest WhatsApp ingest job so the next WhatsApp tap can cancel it; phone jobs
     * are never stored here.
     */
    private var ingestMetricsApiCall: Job? = null

    /**
     * Conflated, so send never suspends, and if several results arrive before the collector takes
     * one, only the newest is kept. The String is the trace id from the ingest response, or empty
     * when the request failed.
     */
    private val _ingestChannel =
        Channel<Triple<String, TruBrokerStoryUiModel, MetricEntityEnum>>(Channel.CONFLATED)
    /**
     * receiveAsFlow lets flowWithLifecycle cancel and restart collection without closing the
     * channel, so a result sent while the screen is stopped is delivered on the next start; if
     * addObservers runs more than once, each result goes to just one collector.
     */
    private val ingestMetricsFlow = _ingestChannel.receiveAsFlow()
    /**
     * Starts as null, goes to ApiLoading when a WhatsApp request begins and to ApiSuccess(Unit)
     * once its result has been handed to the channel, whether the ingest succeeded or failed;
     * phone requests never touch it.
     */
    private val _ingestMetricsState = MutableStateFlow<ApiResult<*>?>(null)
    val ingestMetricsState = _ingestMetricsState.asStateFlow()

    private fun generateAgentProfileLink(
        truBrokerStory: TruBrokerStoryUiModel,
    ): String {
        // Used as the WhatsApp message link for project stories; unlike the property link it
        // carries no trace id.
        return ApiUtilsBase.getApi7BaseUrl() + languageConfigurationUtils.getLanguageCodeForDeepLink() + "brokers/" + truBrokerStory.agent.slug
    }

    // type: 1 = mobile, 2 = telephone
    private fun generateCommunicationModelList(
        context: Context,
        list: List<String>,
        type: Int
    ): List<CommunicationModel> {
        return list.map { number ->
            val formattedNumber = getFormattedPhoneNumber(number)
            val title =
                if (type == 1) context.getString(R.string.SRT_MOBILE_SHORT) + " : \u202a$formattedNumber" else
                    context.getString(R.string.SRT_TELEPHONE) + " : \u202a$formattedNumber"
            CommunicationModel(formattedNumber, title, type)
        }
    }

    private fun generateCommunicationModels(
        context: Context,
        model: BrokerContactModel,
        addMobileNumberWithoutPhone: Boolean = true
    ): List<CommunicationModel> {
        // Either proxy being non-empty switches both lists to the single proxy numbers, so the
        // agent's own numbers are then not shown. For example, an empty proxyMobile with
        // proxyPhone set gives no mobile entry, since the empty string is filtered out, and one
        // telephone entry.
        val mobileNumbers =
            if (model.proxyMobile.isNotEmpty() || model.proxyPhone.isNotEmpty()) listOf(
                model.proxyMobile
            )
            else model.mobileNumbers

        var list = generateMobileNumbers(context, mobileNumbers.filter { number -> number.isNotEmpty() })
        // Mobile entries always come before telephone entries; with the flag false only mobile
        // entries are returned. onPhoneClick keeps the default true.
        if (addMobileNumberWithoutPhone) {
            val phoneNumbers =
                if (model.proxyMobile.isNotEmpty() || model.proxyPhone.isNotEmpty()) listOf(
                    model.proxyPhone
                )
                else model.phoneNumbers

            list = list + generatePhoneNumbers(context, phoneNumbers.filter { number -> number.isNotEmpty() })
        }
        return list
    }

    private fun generateMobileNumbers(
        context: Context,
        mobileNumbers: List<String>
    ): List<CommunicationModel> {
        return generateCommunicationModelList(
            context,
            mobileNumbers,
            1,
        )
    }

    private fun generatePhoneNumbers(
        context: Context,
        phoneNumbers: List<String>
    ): List<CommunicationModel> {
        return generateCommunicationModelList(
            context,
            phoneNumbers,
            2,
        )
    }

    private fun generatePropertyLink(
        truBrokerStory: TruBrokerStoryUiModel,
        traceId: String
    ): String {
        // Gives base + "pm/" + externalId + "/" + traceId; with no property details the id segment
        // is empty, giving "pm//<traceId>".
        return ApiUtilsBase.getApi7BaseUrl() + "pm/" + (truBrokerStory.stories.first().propertyDetails?.externalId ?: "") + "/" + traceId
    }

    private fun generateReferenceNumber(
        truBrokerStory: TruBrokerStoryUiModel
    ): String {
        // Falls back from the property's reference number to the project's, then to "ID:" plus an
        // external id; if both external ids are null too, string concatenation yields "ID:null".
        return truBrokerStory.stories.first().propertyDetails?.referenceNumber
            ?: truBrokerStory.stories.first().projectDetails?.referenceNumber
            ?: ("ID:" + (truBrokerStory.stories.first().propertyDetails?.externalId
                ?: truBrokerStory.stories.first().projectDetails?.externalId))
    }

    private fun generateSmartShareLink(externalId: String?, traceId: String, mee: MetricEntityEnum) {
        // A failed WhatsApp ingest sends an empty trace id, so the failure path skips the share
        // link here while WhatsApp still opens.
        if (!traceId.isBlank()) {
            leadsUseCase.generateSmartShareLink(
                leadId = traceId,
                adId = externalId ?: "",
                leadType = mee.value,
            )
        }
    }

    // Returns the number unchanged when it parses as is, otherwise with a leading "+"
    private fun getFormattedPhoneNumber(phoneNumber: String): String {
        var updatedPhoneNumber = phoneNumber
        if (!updatedPhoneNumber.startsWith("+")) {
            updatedPhoneNumber = "+$updatedPhoneNumber"
        }

        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // With a null region, libphonenumber parses only numbers written with a leading "+".
            // So "501234" throws and falls through to "+501234", while "+501234" is returned as
            // given. The original string, not the prefixed one, is the one parsed.
            val numberProto = phoneUtil.parse(phoneNumber, null)
            if (numberProto != null) {
                return phoneNumber
            }
        } catch (e: NumberParseException) {
            // A parse failure is only logged; the caller still gets the prefixed string and never
            // an exception.
            e.printStackTrace()
        }

        return updatedPhoneNumber
    }

    private fun getUUID() : String {
        return UUID.randomUUID().toString()
    }

    private fun ingestMetrics(
        context: Context,
        truBrokerStory: TruBrokerStoryUiModel,
        mee: MetricEntityEnum,
        mse: MetricSourceEnum,
        uniqueId:String
    ) {
        // Every field comes from the first story, the agent and the current user. The builder is
        // turned into a Gson JSON tree on the caller's thread, before the request is launched.
        val ovationInfoBuilder = OvationMetricInfoBuilder()

        ovationInfoBuilder.apply {
            setClientDeviceId(userManager.getUniqueUserId(preferenceHandler))
            setClientSessionId(Configuration.getClientSessionId(context))
            setClientUserExternalId(userManager.externalId)
            setAdAgentExternalId(truBrokerStory.agent.externalId)
            setAdAgencyExternalId(truBrokerStory.agent.agencyExternalId)
            setAdAgentName(truBrokerStory.agent.name)
            setTimeStamp(DateUtils.getUTCDate())
            setMetricEntity(mee.value)
            setMetricSource(mse.value)
            setUniqueEventId(uniqueId)
            // The ad type follows isProjectStory, while addObservers picks its message by
            // isPropertyStory.
            if (truBrokerStory.stories.first().isProjectStory)
                setAdType("project")
            else
                setAdType("property")

            setStoryExternalId(truBrokerStory.stories.first().externalId)
            setAdExternalId(
                truBrokerStory.stories.first().propertyDetails?.externalId
                    ?: truBrokerStory.stories.first().projectDetails?.externalId
            )
            setAdImageUrl(
                ApiUtilsBase.getImageUrl(
                    Api7ImageSizeEnums.SIZE_400x300,
                    truBrokerStory.stories.first().propertyDetails?.imageId ?: truBrokerStory.stories.first().projectDetails?.imageId
                )
            )

            // User fields are added only for a logged-in user and only where present; a mobile
            // number is preferred over a phone number.
            appUserManager.loginUser?.profile?.let { userProfile ->
                userProfile.name?.let { userName ->
                    setUserName(userName)
                }
                userProfile.email?.let { userEmail ->
                    setUserEmail(userEmail)
                }
                val userPhone = userProfile.phoneNumber.mobile ?: userProfile.phoneNumber.phone
                userPhone?.let { phone ->
                    setUserPhone(phone)
                }
            }
        }

        val jsonObject = Gson().toJsonTree(
            ovationInfoBuilder.build(),
            OvationMetricInfo::class.java
        )

        // Only one WhatsApp ingest request runs at a time; a newer WhatsApp click cancels the
        // earlier one, whose result is never sent, and only the newer call updates the state.
        // Phone requests run alongside and cancel nothing.
        if (mee == MetricEntityEnum.WHATSAPP) ingestMetricsApiCall?.cancel()
        val job = scope.launch {
            if (mee == MetricEntityEnum.WHATSAPP)
                _ingestMetricsState.update { ApiLoading }

            // Both entity types send the same request; for the phone path the coroutine ends right
            // after it and the result is ignored.
            val apiResult = ovationRepository.ingestStoryMetrics(jsonObject)

            if (mee != MetricEntityEnum.WHATSAPP) return@launch

            // The response data becomes the trace id that addObservers puts in the property link
            // and the smart share link. An ApiError sends an empty trace id instead of dropping
            // the event, so WhatsApp still opens. Any other result sends nothing.
            when(apiResult) {
                is ApiSuccess -> {
                    _ingestChannel.send(Triple(apiResult.data, truBrokerStory, mee))
                }
                is ApiError -> {
                    _ingestChannel.send(Triple("", truBrokerStory, mee))
                }
                else -> {}
            }

            // Reached after either send, so the state shows success even when the ingest itself
            // failed.
            _ingestMetricsState.update { ApiSuccess(Unit) }
        }
        if (mee == MetricEntityEnum.WHATSAPP) ingestMetricsApiCall = job
    }

    fun addObservers(context: Context, lifecycleOwner: LifecycleOwner) {
        // Collection runs only while the lifecycle is at least STARTED, the flowWithLifecycle
        // default, and stops for good when the lifecycle scope is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            ingestMetricsFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { (traceId, truBrokerStory, mee) ->
                    if (mee == MetricEntityEnum.WHATSAPP) {
                        // The share link is requested for the property's external id or, failing
                        // that, the project's; generateSmartShareLink does nothing for an empty
                        // trace id.
                        generateSmartShareLink(truBrokerStory.stories.first().propertyDetails?.externalId ?: truBrokerStory.stories.first().projectDetails?.externalId ?: "", traceId,mee)
                        val isPropertyStory = truBrokerStory.stories.first().isPropertyStory
                        val messageResId = if (isPropertyStory)
                            R.string.story_property_lead_message
                        else
                            R.string.story_project_lead_message

                        // Property stories get their reference number and a property link carrying
                        // the trace id; project stories get the project location title, or an
                        // empty string, and the agent profile link.
                        val formattedText = context.getString(
                            messageResId,
                            if (truBrokerStory.stories.first().isPropertyStory)
                                generateReferenceNumber(truBrokerStory)
                            else
                                truBrokerStory.stories.first().projectDetails?.location?.titleLang1 ?: "",
                            if (truBrokerStory.stories.first().isPropertyStory)
                                generatePropertyLink(truBrokerStory, traceId)
                            else
                            generateAgentProfileLink(truBrokerStory)
                        )

                        // The proxy WhatsApp number wins whenever it is non-empty.
                        val mobileNumber = truBrokerStory.agent.brokerContactModel.proxyWhatsapp.takeIf { it.isNotEmpty() } ?: truBrokerStory.agent.brokerContactModel.whatsapp
                        // The WhatsApp lead event is logged from the callback passed here, using
                        // the trace id from the server rather than the locally generated UUID.
                        communicationManager.initiateWhatsApp(context, mobileNumber, formattedText) {
                            truBrokerLeadEventLogger?.logWhatsappLeadEvent(agentId = truBrokerStory.agent.externalId,
                                agencyId = truBrokerStory.agent.agencyExternalId, traceId = traceId)
                        }
                    }
                }
        }
    }

    /**
     * Only CALL and WHATS_APP do anything; every other button is ignored.
     */
    fun onLeadClick(context : Context, leadButtonsEnum: LeadButtonsEnum, truBrokerStory: TruBrokerStoryUiModel) {
        when(leadButtonsEnum) {
            LeadButtonsEnum.CALL -> {
                onPhoneClick(context, truBrokerStory)
            }

            LeadButtonsEnum.WHATS_APP -> {
                onWhatsAppClick(context, truBrokerStory)
            }

            else -> Unit
        }
    }

    fun onPhoneClick(context: Context,
        truBrokerStory: TruBrokerStoryUiModel,) {
        // The same UUID is sent as the metric's unique event id and used as the trace id of the
        // phone lead event, which links the two.
        val uniqueId = getUUID()
        // The metric is reported before the dialog is shown and is not waited for; its result is
        // ignored.
        ingestMetrics(context, truBrokerStory, MetricEntityEnum.PHONE, MetricSourceEnum.SEARCH, uniqueId)

        val communicationModels =
            generateCommunicationModels(context = context, model = truBrokerStory.agent.brokerContactModel)

        val dialogTitle = DialogTitleModel().apply {
            setDefaultTitle(truBrokerStory.agent.name)
            setSecondaryTitle(truBrokerStory.agent.agencyName)
        }

        // The dialog lists mobile entries first, then telephone entries. The click callback logs a
        // lead event with the UUID as trace id; the view callback logs a view event without one.
        communicationManager.processCall(
            context,
            ArrayList(communicationModels),
            dialogTitle,
            BaseActionDialogs(),
            false,
            object : CallListener {
                override fun phoneClickCallBackListener() {
                    truBrokerLeadEventLogger?.logPhoneLeadEvent(agentId = truBrokerStory.agent.externalId,
                        agencyId = truBrokerStory.agent.agencyExternalId, traceId = uniqueId)

                }

                override fun phoneViewCallBackListener() {
                    truBrokerLeadEventLogger?.logPhoneViewEvent(agentId = truBrokerStory.agent.externalId,
                        agencyId = truBrokerStory.agent.agencyExternalId)
                }

            }
        )
    }

    fun onWhatsAppClick(context: Context, truBrokerStory: TruBrokerStoryUiModel) {
        // The view event is logged at tap time; the WhatsApp lead event comes later, once the
        // collector in addObservers opens WhatsApp.
        truBrokerLeadEventLogger?.logWhatsappViewEvent(agentId = truBrokerStory.agent.externalId,
            agencyId = truBrokerStory.agent.agencyExternalId)

        // Here the UUID becomes only the metric's unique event id; the trace id used afterwards
        // comes from the ingest response.
        ingestMetrics(context, truBrokerStory, MetricEntityEnum.WHATSAPP, MetricSourceEnum.SEARCH, getUUID())
    }
}
