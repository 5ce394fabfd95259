/*
 * Bottom sheet for emailing an agent, built on the shared send-email sheet. getInstance packs the
 * agent, the trace id and an origin flag into the arguments. onCreate passes the agent to the view
 * model, and the flag selects the page type. sendEmail validates the form, then submits the lead
 * in the view's lifecycle scope. The prefilled message depends on viewModel.isItMe().
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.utils.FragmentUtils
import kotlinx.coroutines.launch

class AgentContactBottomSheet : BaseSendEmailBottomSheet() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initAgent(arguments?.getParcelable<TruBrokerListingModel.BrokerModel>("agent"))
    }

    /**
     * Returns "agencydetailpage" only when the flag is true. A false or missing flag gives
     * "agentdetailpage".
     */
    override val pageType: String
        get() = if (arguments?.getBoolean("from_agency_detail") == true)
            "agencydetailpage"
        else
            "agentdetailpage"

    override val pageSection: String
        get() {
            val fromAgencyDetail = arguments?.getBoolean("from_agency_detail")
            // Returns "agent_detail" whatever the value of the flag.
            return "agent_detail"
        }

    override fun sendEmail() {
        FragmentUtils.hideKeyboard(this)
        if (isFormValid(true)) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The phone falls back to an empty string when the input has no text.
                viewModel.ingestAgentEmailLead(
                    name = etName.text.toString(),
                    email = etEmail.text.toString(),
                    phone = etPhoneInput.text ?: "",
                    message = etMessage.text.toString(),
                )
            }
        }
    }

    override fun setMessageText() {
        tvTitle.text = getString(R.string.contact_agent_for_more_details)
        if (viewModel.isItMe()) {
            etMessage.setText(getString(R.string.contact_agent_as_agent_email))
        } else {
            etMessage.setText(getString(R.string.contact_agent_as_user_email))
        }
        etMessage.setTextIsSelectable(false)
        // Selection is switched back on in a posted task, after the prefilled text set above has
        // been applied.
        etMessage.post {
            etMessage.setTextIsSelectable(true)
        }
    }

    companion object {
        fun getInstance(
            agent: TruBrokerListingModel.BrokerModel,
            traceId: String,
            fromAgentDetail: Boolean,
        ): AgentContactBottomSheet =
            AgentContactBottomSheet().apply {
                // The fromAgentDetail parameter is stored under the "from_agency_detail" key that
                // pageType reads.
                arguments = bundleOf("agent" to agent, "trace_id" to traceId, "from_agency_detail" to fromAgentDetail)
            }
    }
}
