/*
 * Bottom sheet for emailing an agency, built on the shared send-email sheet. getInstance stores
 * the agency and trace id in the arguments, and onCreate hands the agency to the view model.
 * sendEmail hides the keyboard, checks the form and then submits the lead in a coroutine. The page
 * labels are fixed values for the agency detail page.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.utils.FragmentUtils
import kotlinx.coroutines.launch

class AgencyContactBottomSheet : BaseSendEmailBottomSheet() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The agency argument is null when the sheet was created without getInstance, and
        // initAgency receives that null.
        viewModel.initAgency(
            arguments?.getParcelable<TruBrokerListingModel.AgencyModel2>(
                "agency",
            ),
        )
    }

    override val pageType: String
        get() = "agencydetailpage"

    override val pageSection: String
        get() = "agency_detail"

    override fun sendEmail() {
        FragmentUtils.hideKeyboard(this)
        if (isFormValid(true)) {
            // The coroutine is tied to the view's lifecycle, so it is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                // The phone field falls back to an empty string when its text is null. The other
                // fields are converted with toString.
                viewModel.ingestAgencyEmailLead(
                    name = etName.text.toString(),
                    email = etEmail.text.toString(),
                    phone = etPhoneInput.text ?: "",
                    message = etMessage.text.toString(),
                )
            }
        }
    }

    override fun setMessageText() {
        tvTitle.text = getString(R.string.contact_agency_for_more_details)
        etMessage.setText(getString(R.string.contact_agency_email))
        etMessage.setTextIsSelectable(false)
        // Selection is switched back on in a posted task, which runs after the text set above has
        // been applied.
        etMessage.post {
            etMessage.setTextIsSelectable(true)
        }
    }

    companion object {
        fun getInstance(
            agency: TruBrokerListingModel.AgencyModel2,
            traceId: String,
        ): AgencyContactBottomSheet =
            AgencyContactBottomSheet().apply {
                // The argument keys must match the "agency" key read back in onCreate.
                arguments = bundleOf("agency" to agency, "trace_id" to traceId)
            }
    }
}
