/*
 * Each item of the lead-metrics flow arrives as a triple of trace id, property and channel. The
 * collector first asks the listener for a smart share link, then starts the contact path for that
 * channel. WhatsApp gets a formatted message plus a completion callback that records the click.
 * SMS gets a dialog title, the numbers and the message, which go to processSMS with an
 * SmsCallbackListener. The context, formatter, managers and logger all come from the
 * ContactLeadsClickListener passed in, so it must outlive this collector.
 */
package com.ixrotor.main.leads

import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.DialogTitleModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.Logger
import com.talrinia.pm.R
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import kotlinx.coroutines.flow.FlowCollector

// Opens WhatsApp or the SMS options for each ingested lead metric.
internal class ContactActionCollector(
    private val clickListener: ContactLeadsClickListener
) : FlowCollector<Triple<Any?, PropertyInfo, MetricEntityEnum>> {
    override suspend fun emit(input: Triple<Any?, PropertyInfo, MetricEntityEnum>) {
        // A null or non-String first element becomes an empty string instead of throwing, and that
        // value is then used for every call below.
        val traceId = (input.first as? String).orEmpty()
        val propertyInfo = input.second
        val metricEntityEnum = input.third
        val externalID = propertyInfo.externalID
        // This runs before the channel is checked, so it is requested for every channel, including
        // those the when ignores; the listener skips it when the external id is blank.
        clickListener.generateSmartShareLink(traceId, externalID, metricEntityEnum)
        when (metricEntityEnum) {
            MetricEntityEnum.WHATSAPP -> {
                val messageToSend =
                    clickListener.stringResourceFormatter.getFormattedSMSStringRevision1(
                        clickListener.context,
                        propertyInfo,
                        false,
                        traceId
                    )
                clickListener.communicationManager.initiateWhatsApp(
                    clickListener.context,
                    clickListener.listingContactManager
                        .getWhatsAppNumber(propertyInfo.listingContactResponseModel),
                    messageToSend
                ) {
                    // The trace id is stored on the property before the click is logged. Any
                    // exception is reported to Crashlytics instead of escaping the WhatsApp
                    // completion callback.
                    try {
                        propertyInfo.traceId = traceId
                        clickListener.leadsLogger.logWhatsappClick(propertyInfo, traceId)
                        clickListener.onLeadsClicked?.invoke()
                    } catch (e: java.lang.Exception) {
                        Logger.logCrashlyticsException(e)
                    }
                }
            }
            MetricEntityEnum.SMS -> {
                val dialogTitleModel = CommunicationHelper.getDialogTitleModel(
                    clickListener.context.getString(R.string.STR_SMS_OPTIONS),
                    propertyInfo,
                    clickListener.stringResourceFormatter
                )
                // Unlike WhatsApp, nothing is logged here; logging waits for the callbacks in
                // SmsCallbackListener.
                showSmsOptions(propertyInfo, traceId, dialogTitleModel)
            }
            else -> {}
        }
    }

    private fun showSmsOptions(
        propertyInfo: PropertyInfo,
        traceId: String,
        dialogTitleModel: DialogTitleModel
    ) {
        val wrappers = clickListener.listingContactManager.getNumbersForSMS(
            clickListener.context,
            propertyInfo.listingContactResponseModel
        )
        // This is the same message the WhatsApp path builds, with the same false flag and trace
        // id.
        val formattedSMSStringRevision1 =
            clickListener.stringResourceFormatter.getFormattedSMSStringRevision1(
                clickListener.context,
                propertyInfo,
                false,
                traceId
            )
        // The listener carries this property and trace id, so the later SMS callbacks log against
        // this click.
        clickListener.communicationManager.processSMS(
            clickListener.context,
            wrappers,
            formattedSMSStringRevision1,
            dialogTitleModel, SmsCallbackListener(propertyInfo, traceId, clickListener)
        )
    }
}
