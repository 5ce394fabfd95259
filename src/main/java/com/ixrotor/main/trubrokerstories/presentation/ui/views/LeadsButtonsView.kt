/*
 * Wires four contact call-to-action views, found inside the given ViewGroup, to one
 * caller-supplied callback that receives the matching LeadButton enum value. Visibility is worked
 * out separately from a BrokerContactModel: the WhatsApp and call buttons appear only when contact
 * data supports them, while email and SMS are always hidden. The two methods share only the four
 * view references, so they can be called in any order.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.views

import android.view.View
import android.view.ViewGroup
import com.bayut.bayuteg.R
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.util.setSafeClickListener

class LeadsButtonsView(leadsView: ViewGroup) {

    private val whatsappCta: View = leadsView.findViewById(R.id.fl_whatsapp_cta)
    private val callCta: View = leadsView.findViewById(R.id.fl_call_cta)
    private val emailCta: View = leadsView.findViewById(R.id.fl_email_cta)
    private val smsCta: View = leadsView.findViewById(R.id.fl_sms_cta)

    /**
     * Each tap passes only the enum value, so the callback alone decides which contact action to
     * run.
     */
    fun setLeadsClickListener(leadsClick: (LeadButton.LeadButtonsEnum) -> Unit) {
        whatsappCta.setSafeClickListener {
            leadsClick(LeadButton.LeadButtonsEnum.WHATS_APP)
        }
        callCta.setSafeClickListener {
            leadsClick(LeadButton.LeadButtonsEnum.CALL)
        }
        emailCta.setSafeClickListener {
            leadsClick(LeadButton.LeadButtonsEnum.EMAIL)
        }
        smsCta.setSafeClickListener {
            leadsClick(LeadButton.LeadButtonsEnum.SMS)
        }
    }

    fun updateVisibility(brokerContactModel: BrokerContactModel) {
        // WhatsApp needs a number (proxy or direct) and the storyWhatsapp flag; for example, a
        // direct number with storyWhatsapp false leaves the button hidden.
        val isWhatsappCtaVisible = (brokerContactModel.proxyWhatsapp.isNotEmpty() || brokerContactModel.whatsapp.isNotEmpty()) && brokerContactModel.contactMethodAvailability.storyWhatsapp
        // Any one of the four number sources is enough, and no availability flag is checked for
        // calls.
        val isCallCtaVisible = brokerContactModel.proxyMobile.isNotEmpty() || brokerContactModel.proxyPhone.isNotEmpty() || brokerContactModel.phoneNumbers.isNotEmpty() || brokerContactModel.mobileNumbers.isNotEmpty()
        whatsappCta.visibility = if (isWhatsappCtaVisible) View.VISIBLE else View.GONE
        callCta.visibility = if (isCallCtaVisible) View.VISIBLE else View.GONE
        // Email and SMS are hidden whatever the model holds.
        emailCta.visibility = View.GONE
        smsCta.visibility = View.GONE
    }
}
