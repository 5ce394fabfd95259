/*
 * Reacts to each metric result from BrokerLeadInteractor's channel by opening the matching contact
 * action for the broker in it. For WhatsApp it opens a chat with a prefilled message and logs the
 * lead once the chat starts. For SMS it opens the SMS dialog with mobile numbers only. Both
 * messages embed an agent link built from the trace id the metric response returned, and results
 * of any other kind are ignored.
 */
package com.ixrotor.main.trubroker.domain

import android.content.Context
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.browselisting.communication.DialogTitleModel
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import kotlinx.coroutines.flow.FlowCollector

internal class IngestMetricsCollector(
    private val interactor: BrokerLeadInteractor,
    private val context: Context,
) : FlowCollector<Triple<String, BrokerModel, MetricEntityEnum>> {
    override suspend fun emit(value: Triple<String, BrokerModel, MetricEntityEnum>) {
        // The trace id is empty when the metric request failed; it is still used in the link and
        // the lead event.
        val traceId = value.first
        val agent = value.second
        val entity = value.third

        if (entity == MetricEntityEnum.WHATSAPP) {
            // The agent template is chosen when the logged-in user's profile id equals the
            // broker's id, so brokers viewing their own card get different text; it uses the user
            // template when nobody is logged in.
            val firstMessage =
                if (agent.externalId == interactor.appUserManager.loginUser?.profile?.externalId)
                    context.getString(
                        R.string.contact_agent_as_agent_message,
                        agent.name,
                        interactor.generateAgentLink(agent, traceId)
                    )
                else
                    context.getString(
                        R.string.contact_agent_as_user_message,
                        agent.name,
                        interactor.generateAgentLink(agent, traceId)
                    )

            interactor.communicationManager.initiateWhatsApp(
                context,
                interactor.run {
                    // Prefers the proxy WhatsApp number and falls back to the broker's own;
                    // agent.contactModel must be non-null here or '!!' throws.
                    agent.contactModel!!.proxyWhatsapp.takeIf { it.isNotEmpty() }
                        ?: agent.contactModel!!.whatsapp
                },
                firstMessage,
                {
                    // Runs when the WhatsApp action fires and logs the lead with the same trace id
                    // the link carries.
                    interactor.truBrokerLeadEventLogger?.logWhatsappLeadEvent(
                        agent.position,
                        agent.pageNumber,
                        agent.externalId,
                        agent.agencyExternalId,
                        traceId
                    )
                }
            )
        } else if (entity == MetricEntityEnum.SMS) {
            val firstMessage =
                if (agent.externalId == interactor.appUserManager.loginUser?.profile?.externalId)
                    context.getString(
                        R.string.contact_agent_as_agent_message,
                        agent.name,
                        interactor.generateAgentLink(agent, traceId)
                    )
                else
                    context.getString(
                        R.string.contact_agent_as_user_message,
                        agent.name,
                        interactor.generateAgentLink(agent, traceId)
                    )

            // Passing false leaves out landline numbers, so only numbers that can receive SMS are
            // listed.
            val communicationModels =
                ArrayList(
                    interactor.generateCommunicationModels(
                        context,
                        agent.contactModel!!,
                        false
                    )
                )
            val titleModel = DialogTitleModel().also {
                it.setDefaultTitle(agent.name)
                it.setSecondaryTitle(agent.agencyName)
            }
            interactor.communicationManager.processSMS(
                context,
                communicationModels,
                firstMessage,
                titleModel,
                SmsClickListener(interactor, agent, traceId)
            )
        }
    }
}
