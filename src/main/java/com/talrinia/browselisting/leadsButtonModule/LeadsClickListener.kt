/*
 * Handles lead-button events for a listing. A phone tap ingests a metric, marks the property
 * contacted, stores the lead as a call, and then logs the click under the same id as the metric. A
 * phone view only logs, and the other buttons and addObservers do nothing until a subclass
 * overrides them.
 */
package com.talrinia.browselisting.leadsButtonModule

import androidx.lifecycle.LifecycleOwner
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import java.util.UUID

abstract class LeadsClickListener(val leadsLogger: LeadsLogger, val leadsUseCase: GetLeadsUseCase, protected val sourceEnum: MetricSourceEnum) : LeadsButtonViewMain.LeadButtonClickEventsListener {
    override fun onPhoneClick(propertyInfo: PropertyInfo) {
        // Read once because each read of uUID yields a new random id, so the metric and the log
        // can share this one.
        val x = uUID
        leadsUseCase.ingestMetrics(propertyInfo, MetricEntityEnum.PHONE, sourceEnum, x)
        leadsUseCase.updateLeadAndTrackForRecommendation(propertyInfo, PropertyViewedStatusEnum.CONTACTED)
        leadsUseCase.addToDbAndLogPropertyForUniqueAndDistinctLead(
            propertyInfo,
            LeadButton.LeadButtonsEnum.CALL,
            leadsLogger
        )
        leadsLogger.logPhoneClick(propertyInfo, x)
    }

    /**
     * Empty hook for subclasses that need to register observers against the screen's lifecycle.
     */
    open fun addObservers(lifecycleOwner: LifecycleOwner) {}
    override fun onWhatsappButtonClick(propertyInfo: PropertyInfo) {}
    override fun onPhoneView(propertyInfo: PropertyInfo) {
        leadsLogger.logPhoneViewed(propertyInfo)
    }

    override fun onEmailClick(propertyInfo: PropertyInfo) {}
    override fun onSendWhatsAppClick(propertyInfo: PropertyInfo) {}
    override fun onChatClick(propertyInfo: PropertyInfo) {}
    override fun onSMSClick(propertyInfo: PropertyInfo) {}
    protected val uUID: String
        get() = UUID.randomUUID().toString()
}
