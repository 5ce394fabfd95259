/*
 * Looks up four contact button views in a leads layout once, sends taps on call, email and SMS to
 * a single callback as a LeadButtonsEnum value, and shows or hides the buttons from an
 * AgencyContactModel.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.AgencyContactModel
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.util.setSafeClickListener

class LeadsContactButtons(leadsView: ViewGroup) {
    /**
     * Each id must exist in leadsView, because a null lookup assigned to a non-null View fails at
     * construction.
     */
    private val whatsappCta: View = leadsView.findViewById(R.id.fl_whatsapp_cta)
    private val callCta: View = leadsView.findViewById(R.id.fl_call_cta)
    private val emailCta: View = leadsView.findViewById(R.id.fl_email_cta)
    private val smsCta: View = leadsView.findViewById(R.id.fl_sms_cta)


    fun setLeadsClickListener(leadsClick: (LeadButton.LeadButtonsEnum) -> Unit) {
        callCta.setSafeClickListener { leadsClick(LeadButton.LeadButtonsEnum.CALL) }
        emailCta.setSafeClickListener { leadsClick(LeadButton.LeadButtonsEnum.EMAIL) }
        smsCta.setSafeClickListener { leadsClick(LeadButton.LeadButtonsEnum.SMS) }
    }

    fun updateVisibility(agencyContactModel: AgencyContactModel) {
        // WhatsApp stays hidden whatever the model holds.
        whatsappCta.visibility = View.GONE
        // Either list is enough: with only mobile numbers, both call and SMS show, and with only
        // phone numbers, just call shows.
        val phone = agencyContactModel.phoneNumbers.isNotEmpty() || agencyContactModel.mobileNumbers.isNotEmpty()
        callCta.isVisible = phone

        // Email shows for every model, with no check on its contents.
        emailCta.isVisible = true
        smsCta.isVisible = agencyContactModel.mobileNumbers.isNotEmpty()
    }
}
