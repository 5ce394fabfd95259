/*
 * Passes the SMS dialog's callbacks to the interactor's event logger: a send logs an SMS lead with
 * the metric trace id, and a view logs without it. Either call does nothing while no logger is
 * set.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.browselisting.communication.SMSListener

class SmsClickListener(
    private val interactor: BrokerLeadInteractor,
    private val agent: BrokerModel,
    private val traceId: String,
) : SMSListener {
    override fun smsClickCallBackListener() {
        interactor.truBrokerLeadEventLogger?.logSmsLeadEvent(
            agent.position,
            agent.pageNumber,
            agent.externalId,
            agent.agencyExternalId,
            traceId
        )
    }

    override fun smsViewCallBackListener() {
        interactor.truBrokerLeadEventLogger?.logSmsViewEvent(
            agent.position,
            agent.pageNumber,
            agent.externalId,
            agent.agencyExternalId
        )
    }
}
