/*
 * Turns taps on an agency's call, SMS and email lead buttons into contact dialogs, lead-event logs
 * and metric posts to the ovation repository. Each tap gets a random trace id and starts an ingest
 * job on the injected scope. Call and email open their dialog or sheet straight away, but SMS
 * waits for its ingest result. That result travels through a conflated channel to
 * SmsEventCollector, which builds the SMS text with an agency link and opens the SMS dialog, so
 * addObservers must run on a lifecycle owner before SMS taps can show anything. ingestMetricsState
 * tracks only the SMS ingest's loading and completion.
 */
package com.ixrotor.main.trubroker.domain

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.ixrotor.main.trubroker.presentation.models.AgencyContact
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.browselisting.communication.BaseActionDialogs
import com.talrinia.browselisting.communication.CallListener
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.browselisting.communication.DialogTitleModel
import com.talrinia.browselisting.communication.SMSListener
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class AgencyContactHandler constructor(
    private val appUserManager: UserSessionManager,
    private val ovationRepository: OvationRepository,
    private val userManager: UserManager,
    private val preferenceHandler: PreferenceHandler,
    @ApplicationScopeIO
    val scope: CoroutineScope,
    private val languageConfigurationUtils: LanguageConfigurationUtils
) {
    /**
     * While this is null, every lead and view event below is skipped, but metrics are still
     * posted.
     */
    var truBrokerLeadEventLogger: LeadEventLogger? = null
    /**
     * onEmailClick calls this with the agency and the trace id it sent in the email metric; while
     * it is null no sheet opens.
     */
    var openEmailSheet: ((agency: TruBrokerListingModel.AgencyModel, traceId: String) -> Unit)? = null
    /**
     * Created on the first call or SMS dialog, then reused for every later dialog.
     */
    private val communicationManager by lazy { CommunicationManager() }

    /**
     * CONFLATED keeps only the newest value not yet received, so if two SMS results arrive while
     * the collector is stopped or busy, only the later one reaches it; send never suspends.
     */
    private val _ingestChannel = Channel<Triple<String, TruBrokerListingModel.AgencyModel, MetricEntityEnum>>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each value to a single collector, so if addObservers runs more than
     * once, each result reaches only one of those collectors.
     */
    val ingestMetricsFlow = _ingestChannel.receiveAsFlow()

    /**
     * Null until the first SMS ingest. After that it goes to ApiLoading and then ApiSuccess(Unit)
     * whether the call succeeded or failed, so it never holds an error.
     */
    private val _ingestMetricsState = MutableStateFlow<ApiResult<Unit>?>(null)
    val ingestMetricsState = _ingestMetricsState.asStateFlow()
    private var ingestMetricsApiCall: Job? = null

    fun generateAgencyLink(
        agency: TruBrokerListingModel.AgencyModel,
        traceId: String
    ): String {
        // The language code is appended to the base URL, and "companies/" follows it directly.
        val baseUrl = ApiUtilsBase.getApi7BaseUrl() + languageConfigurationUtils.getLanguageCodeForDeepLink()
        // Example: slug "acme" and trace id "t1" give the base URL, then the language code, then
        // "companies/acme/t1".
        return "${baseUrl}companies/${agency.slug}/$traceId"
    }

    /**
     * Type 1 labels an entry as mobile; any other type, including 2, gets the telephone label.
     */
    private fun generateCommunicationModelList(
        context: Context,
        numbers: List<String>,
        type: Int
    ): List<CommunicationModel> {
        return numbers.map {
            val number = getFormattedPhoneNumber(it)
            val title = if (type == 1) {
                context.getString(R.string.SRT_MOBILE_SHORT) + " : \u202A" + number
            } else {
                context.getString(R.string.SRT_TELEPHONE) + " : \u202A" + number
            }
            // The formatted number is both the value passed to the dialog and the one shown in its
            // title.
            CommunicationModel(number, title, type)
        }
    }

    /**
     * Mobile entries always come first, then telephones. With includeNumbers false the telephones
     * are left out, which is how the SMS dialog gets mobiles only.
     */
    internal fun generateCommunicationModels(
        context: Context,
        contactAgencyModel: AgencyContact,
        includeNumbers: Boolean = true
    ): List<CommunicationModel> {

        // Empty strings are dropped so no dialog row has a blank number.
        val mobileNumbers =
            contactAgencyModel.mobileNumbers.filter { it.isNotEmpty() }
        val mobileModels = generateMobileNumbers(context, mobileNumbers)
        val mobilePhoneList = if (includeNumbers) {
            val phoneNumbers =
                contactAgencyModel.phoneNumbers.filter { it.isNotEmpty() }
            generatePhoneNumbers(context, phoneNumbers)
        } else {
            emptyList()
        }
        return mobileModels + mobilePhoneList
    }

    private fun generateMobileNumbers(
        context: Context,
        mobileNumbers: List<String>
    ): List<CommunicationModel> {
        // type 1: mobile
        return generateCommunicationModelList(
            context,
            mobileNumbers,
            1
        )
    }

    private fun generatePhoneNumbers(
        context: Context,
        phoneNumbers: List<String>
    ): List<CommunicationModel> {
        // type 2: telephone
        return generateCommunicationModelList(
            context,
            phoneNumbers,
            2
        )
    }

    /**
     * Parsing with no default region succeeds only for numbers written with a leading plus. So
     * "12345" fails and comes back as "+12345", while a number that parses is returned unchanged.
     */
    private fun getFormattedPhoneNumber(number: String): String {
        var formattedPhone = number
        if (!number.startsWith("+")) {
            formattedPhone = "+$formattedPhone"
        }
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        try {
            phoneNumberUtil.parse(number, null)
            return number
        } catch (e: NumberParseException) {
            // Each failed parse prints a stack trace, and the method still returns the
            // plus-prefixed copy.
            e.printStackTrace()
        }
        return formattedPhone
    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Builds one metric record from the device, session, user and agency ids plus the UTC time,
     * entity, source and trace id. It serialises the record to a JSON tree and posts it without
     * blocking the caller. Only SMS results are passed on; email and phone results are dropped.
     */
    private fun ingestMetrics(
        context: Context,
        agency: TruBrokerListingModel.AgencyModel,
        mee: MetricEntityEnum,
        mse: MetricSourceEnum,
        traceId: String,
    ) {

        //construct object
        val builder = OvationMetricInfoBuilder()
        builder.setClientDeviceId(
            userManager.getUniqueUserId(
                preferenceHandler
            )
        )
        builder.setClientSessionId(Configuration.getClientSessionId(context))
        builder.setClientUserExternalId(userManager.externalId)
        builder.setAgencyExternalId(agency.externalId)

        //date
        builder.setTimeStamp(DateUtils.getUTCDate())

        //enums
        builder.setMetricEntity(mee.value)
        builder.setMetricSource(mse.value)

        //unique id
        builder.setUniqueEventId(traceId)

        // User fields are added only when a logged-in user with a profile exists. The mobile
        // number wins over the landline, and with neither no phone is set.
        appUserManager.getLoginUser()?.apply {
            this.profile?.apply {
                builder.setUserName(name)
                builder.setUserEmail(email)
                val phone = phoneNumber.mobile ?: phoneNumber.phone
                phone?.let {
                    builder.setUserPhone(it)
                }
            }
        }

        val metricInfo = builder.build()
        // Gson serialises the record against OvationMetricInfo explicitly, so the JSON holds that
        // type's fields.
        val gsonObject = Gson().toJsonTree(metricInfo, OvationMetricInfo::class.java)

        //API call
        if (mee == MetricEntityEnum.SMS) ingestMetricsApiCall?.cancel()
        // A new SMS ingest cancels an SMS one still in flight, so if two SMS clicks come quickly
        // only the later one opens the SMS dialog. Other entities are never cancelled.
        val job = scope.launch {

            if (mee == MetricEntityEnum.SMS) {
                _ingestMetricsState.update { ApiLoading }
            }

            // ApiLoading or any other result falls to the empty branch and sends nothing.
            when (val result = ovationRepository.ingestAgencyMetrics(gsonObject)) {
                is ApiSuccess -> {

                    if (mee == MetricEntityEnum.SMS) {
                        // The collector uses this first element as the trace id for the SMS link
                        // and the SMS lead event. So the data returned by the ingest replaces the
                        // trace id generated in onSmsClick.
                        _ingestChannel.send(Triple(result.data, agency, mee))
                    }
                }

                is ApiError -> {

                    if (mee == MetricEntityEnum.SMS) {
                        // On failure an empty string takes the trace id's place, and the SMS
                        // dialog still opens.
                        _ingestChannel.send(Triple("", agency, mee))
                    }
                }

                else -> {}
            }

            // Reached after both success and error. A cancelled job never gets here; the SMS job
            // that replaced it sets the state again.
            if (mee == MetricEntityEnum.SMS) {
                _ingestMetricsState.update { ApiSuccess(Unit) }
            }
        }
        // Stored after launch so the next SMS tap can cancel this job.
        if (mee == MetricEntityEnum.SMS) ingestMetricsApiCall = job
    }

    /**
     * Must be called for SMS dialogs to appear. The collector keeps the context passed here and
     * uses it for every later SMS dialog.
     */
    fun addObservers(
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the owner is at least STARTED. A result sent
            // while it is below that waits in the conflated channel.
            ingestMetricsFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect(SmsEventCollector(context))
        }
    }

    fun onEmailClick(
        context: Context,
        agency: TruBrokerListingModel.AgencyModel
    ) {
        // One trace id ties the email metric to the email sheet.
        val traceId = getUUID()
        ingestMetrics(context, agency, MetricEntityEnum.EMAIL, MetricSourceEnum.SEARCH, traceId)
        truBrokerLeadEventLogger?.logEmailViewEvent(agency.position, agency.pageNumber)
        openEmailSheet?.invoke(agency, traceId)
    }

    fun onLeadClick(
        context: Context,
        leadButtonsEnum: LeadButton.LeadButtonsEnum,
        agency: TruBrokerListingModel.AgencyModel
    ) {
        // Lead buttons other than call, SMS and email do nothing.
        when (leadButtonsEnum) {
            LeadButton.LeadButtonsEnum.CALL -> onPhoneClick(context, agency)
            LeadButton.LeadButtonsEnum.SMS -> onSmsClick(context, agency)
            LeadButton.LeadButtonsEnum.EMAIL -> onEmailClick(context, agency)
            else -> {}
        }
    }

    fun onPhoneClick(
        context: Context,
        agency: TruBrokerListingModel.AgencyModel
    ) {
        // Without contact details the tap ends here, before any metric is posted or event logged.
        agency.contactModel ?: return
        val traceId = getUUID()
        ingestMetrics(context, agency, MetricEntityEnum.PHONE, MetricSourceEnum.SEARCH, traceId)
        // The dialog lists both mobiles and telephones. The view callback logs only position and
        // page; the click callback also carries this call's trace id.
        communicationManager.processCall(
            context,
            ArrayList(generateCommunicationModels(context, agency.contactModel)),
            DialogTitleModel().apply {
                setDefaultTitle(agency.name)
            },
            BaseActionDialogs(),
            false,
            object : CallListener {
                override fun phoneViewCallBackListener() {
                    truBrokerLeadEventLogger?.logPhoneViewEvent(
                        agency.position,
                        agency.pageNumber
                    )
                }

                override fun phoneClickCallBackListener() {
                    truBrokerLeadEventLogger?.logPhoneLeadEvent(
                        agency.position, agency.pageNumber,
                        traceId = traceId
                    )
                }
            }
        )

    }

    fun onSmsClick(
        context: Context,
        agent: TruBrokerListingModel.AgencyModel
    ) {
        // Only posts the metric. The SMS dialog opens later from SmsEventCollector, once the
        // ingest returns.
        val traceId = getUUID()
        ingestMetrics(context, agent, MetricEntityEnum.SMS, MetricSourceEnum.SEARCH, traceId)
    }

    /**
     * Receives SMS ingest results from the channel and turns each one into an SMS dialog on the
     * context given to addObservers.
     */
    private inner class SmsEventCollector(
        private val context: Context
    ) :
        FlowCollector<Triple<String, TruBrokerListingModel.AgencyModel, MetricEntityEnum>> {

        private inner class AgencySmsCallback(
            private val agency: TruBrokerListingModel.AgencyModel,
            private val traceId: String
        ) : SMSListener {
            /**
             * Logs the lead with the trace id that came through the channel, not the one
             * onSmsClick created.
             */
            override fun smsClickCallBackListener() {
                truBrokerLeadEventLogger?.logSmsLeadEvent(
                    agency.position, agency.pageNumber,
                    traceId = traceId
                )
            }

            override fun smsViewCallBackListener() {
                truBrokerLeadEventLogger?.logSmsViewEvent(agency.position, agency.pageNumber)
            }
        }

        override suspend fun emit(value: Triple<String, TruBrokerListingModel.AgencyModel, MetricEntityEnum>) {

            val traceId = value.first
            val agency = value.second

            // Only SMS values are ever sent, but this check drops any other entity.
            if (value.third == MetricEntityEnum.SMS) {
                // The message is the string resource with the agency link filled in from the slug
                // and the received trace id.
                val smsMessage = context.getString(
                    com.bayut.bayuteg.R.string.contact_agency_message,
                    generateAgencyLink(agency, traceId)
                )
                // onSmsClick does not check the contact model, so without one no dialog opens.
                val contactAgencyModel = agency.contactModel ?: return
                // includeNumbers false keeps only mobile numbers, since this dialog sends a text
                // message.
                val mobileNumbers = generateCommunicationModels(
                    context, contactAgencyModel,
                    includeNumbers = false
                )
                communicationManager.processSMS(
                    context,
                    ArrayList(mobileNumbers),
                    smsMessage,
                    DialogTitleModel().apply {
                        setDefaultTitle(agency.name)
                    },
                    AgencySmsCallback(agency, traceId)
                )
            }
        }
    }
}
