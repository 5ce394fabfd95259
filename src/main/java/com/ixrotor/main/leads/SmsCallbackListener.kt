/*
 * Handles the two SMS callbacks for one property and trace id. A click only logs the SMS click. A
 * view stores the trace id on the property, marks the property contacted for recommendations, logs
 * the view and runs onLeadsClicked. Each callback catches and reports its own exceptions, so a
 * failure never reaches the SMS flow that invoked it.
 */
package com.ixrotor.main.leads

import com.talrinia.browselisting.communication.SMSListener
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.Logger

internal class SmsCallbackListener(
    private val propertyInfo: PropertyInfo,
    private val traceId: String,
    private val clickListener: ContactLeadsClickListener
) : SMSListener {
    override fun smsClickCallBackListener() {
        try {
            clickListener.leadsLogger.logSmsClick(
                propertyInfo,
                traceId
            )
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
    }

    override fun smsViewCallBackListener() {
        try {
            // The trace id is stored first so the property carries this click's trace id into the
            // update and the view log.
            propertyInfo.traceId = traceId
            clickListener.leadsUseCase.updateLeadAndTrackForRecommendation(
                propertyInfo,
                PropertyViewedStatusEnum.CONTACTED
            )
            clickListener.leadsLogger.logSmsViewed(propertyInfo)
            clickListener.onLeadsClicked?.invoke()
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
    }
}
