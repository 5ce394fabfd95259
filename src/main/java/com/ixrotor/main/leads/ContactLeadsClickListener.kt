/*
 * A LeadsClickListener for the contact buttons. Email opens at once through the launch lambda.
 * WhatsApp and SMS clicks only ingest a metric into leadsUseCase and record a unique or distinct
 * lead. The contact screen for those two is opened by the ContactActionCollector that addObservers
 * attaches to ingestMetricsFlow, and that collector calls back into this object's managers,
 * formatter and context. So WhatsApp and SMS depend on addObservers having been called with a
 * lifecycle owner.
 */
package com.ixrotor.main.leads

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bayut.bayuteg.R
import com.ixrotor.main.utils.PropertyStringFormatter
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.leadsButtonModule.LeadsLogger
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import kotlinx.coroutines.launch

internal class ContactLeadsClickListener constructor(
    leadsLogger: LeadsLogger,
    leadsUseCase: GetLeadsUseCase,
    sourceEnum: MetricSourceEnum,
    val stringResourceFormatter: PropertyStringFormatter,
    val context: Context,
    private val launchActivity: (PropertyInfo, String) -> Unit
) : LeadsClickListener(leadsLogger, leadsUseCase, sourceEnum) {
    /**
     * This runs after a lead action completes: right away for email, in the WhatsApp completion
     * callback, or when the SMS view callback fires. Null means nothing runs.
     */
    var onLeadsClicked: (() -> Unit)? = null
    /**
     * Both managers are lazy, so each is created on first use by the collector or SMS path and
     * then reused for the life of this listener.
     */
    internal val communicationManager by lazy { CommunicationManager() }
    internal val listingContactManager by lazy { ListingContactManager() }

    internal fun generateSmartShareLink(
        traceId: String,
        externalID: String,
        metricEntity: MetricEntityEnum
    ) {
        // The link is skipped when the property has no external id or the resource flag turns
        // smart share off; for example, an externalID of "  " is blank and stops it.
        if (externalID.isNotBlank() && context.resources.getBoolean(R.bool.is_smart_share_enabled)) {
            leadsUseCase.generateSmartShareLink(traceId, externalID, metricEntity.value)
        }
    }

    override fun addObservers(lifecycleOwner: LifecycleOwner) {
        // flowWithLifecycle pauses collection while the owner is below STARTED and resumes it when
        // the owner returns. Contact screens therefore open only while the owner is visible. The
        // coroutine ends with the owner's lifecycleScope.
        lifecycleOwner.lifecycleScope.launch {
            leadsUseCase.ingestMetricsFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect(ContactActionCollector(this@ContactLeadsClickListener))
        }
    }

    override fun onEmailClick(propertyInfo: PropertyInfo) {
        // Email skips the metric ingestion and lead recording that SMS and WhatsApp perform.
        launchActivity.invoke(
            propertyInfo, stringResourceFormatter.getFormattedEmailString(context, propertyInfo)
        )
        onLeadsClicked?.invoke()
    }

    override fun onSMSClick(propertyInfo: PropertyInfo) {
        leadsUseCase.ingestMetrics(
            propertyInfo,
            MetricEntityEnum.SMS,
            sourceEnum,
            uUID
        )
        // SMS does not mark the property CONTACTED here; SmsCallbackListener does that once the
        // SMS view callback fires.
        leadsUseCase.addToDbAndLogPropertyForUniqueAndDistinctLead(
            propertyInfo,
            LeadButton.LeadButtonsEnum.SMS,
            this.leadsLogger
        )
    }

    override fun onWhatsappButtonClick(propertyInfo: PropertyInfo) {
        // WhatsApp marks the property contacted at click time, before the metric is ingested and
        // the contact screen is opened.
        leadsUseCase.updateLeadAndTrackForRecommendation(
            propertyInfo,
            PropertyViewedStatusEnum.CONTACTED
        )
        leadsUseCase.ingestMetrics(
            propertyInfo,
            MetricEntityEnum.WHATSAPP,
            sourceEnum,
            uUID
        )
        leadsUseCase.addToDbAndLogPropertyForUniqueAndDistinctLead(
            propertyInfo,
            LeadButton.LeadButtonsEnum.WHATS_APP,
            this.leadsLogger
        )
    }
}
