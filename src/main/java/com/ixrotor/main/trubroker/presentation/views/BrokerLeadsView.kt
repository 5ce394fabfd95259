/*
 * Binds four contact buttons inside a broker leads container and decides which of them appear. All
 * four views are looked up once at construction, so the container must already hold every id.
 * setLeadsClickListener sends each tap to a single callback tagged with the matching
 * LeadButtonsEnum. updateVisibility sets visibility from a BrokerContactModel plus a remote-config
 * flag for WhatsApp.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bayut.bayuteg.R.id as ViewIds
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.util.setSafeClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class BrokerLeadsView(leadsView: ViewGroup) {

    private val whatsappCta: View = leadsView.findViewById(ViewIds.fl_whatsapp_cta)
    private val callCta: View = leadsView.findViewById(ViewIds.fl_call_cta)
    private val emailCta: View = leadsView.findViewById(ViewIds.fl_email_cta)
    private val smsCta: View = leadsView.findViewById(ViewIds.fl_sms_cta)

    fun setLeadsClickListener(leadsClick: (LeadButton.LeadButtonsEnum) -> Unit) {
        whatsappCta.setSafeClickListener { leadsClick(LeadButton.LeadButtonsEnum.WHATS_APP) }
        callCta.setSafeClickListener { leadsClick(LeadButton.LeadButtonsEnum.CALL) }
        emailCta.setSafeClickListener { leadsClick(LeadButton.LeadButtonsEnum.EMAIL) }
        smsCta.setSafeClickListener { leadsClick(LeadButton.LeadButtonsEnum.SMS) }
    }

    /**
     * This can be called again whenever contact data changes. Each call recomputes every button
     * from scratch.
     */
    fun updateVisibility(
        brokerContactModel: BrokerContactModel,
        updateEmailVisibility: Boolean = false
    ) {

        // The flag is read from Remote Config on every call. A key that has no value reads as
        // false, which hides WhatsApp.
        val isWhatsAppEnabled = FirebaseRemoteConfig.getInstance().getBoolean("is_agents_whatsapp_lead_enabled")
        // A WhatsApp number needs either the proxy or the direct number non-empty, and the
        // availability flag must also be true.
        val isWhatsappNumberAvailable = (brokerContactModel.proxyWhatsapp.isNotEmpty() || brokerContactModel.whatsapp.isNotEmpty()) && brokerContactModel.contactMethodAvailability.whatsapp
        // This is true only when all four number sources are empty. Any single non-empty one makes
        // the call button visible.
        val callNumbers =
            brokerContactModel.proxyMobile.isEmpty() && brokerContactModel.proxyPhone.isEmpty() && brokerContactModel.phoneNumbers.isEmpty() && brokerContactModel.mobileNumbers.isEmpty()
        val isCallNumbersAvailable = callNumbers.not()
        val isEmailAvailable = brokerContactModel.email.isNotEmpty()

        // These assignments must come before the email logic, which reads back their visibility.
        whatsappCta.isVisible = isWhatsAppEnabled && isWhatsappNumberAvailable
        callCta.isVisible = isCallNumbersAvailable
        // SMS stays hidden whatever the contact data says, so its click listener cannot be
        // reached.
        smsCta.isVisible = false

        // When requested, email is hidden only if both WhatsApp and call are shown
        emailCta.isVisible = if (updateEmailVisibility && (whatsappCta.isVisible && callCta.isVisible)) {
            false
        } else {
            isEmailAvailable
        }
    }
}
