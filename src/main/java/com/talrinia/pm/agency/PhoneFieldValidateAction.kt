/*
 * Validates the phone field. If the number is valid, hides the phone error and asks the view model
 * to send an SMS challenge to the entered text. Otherwise shows the invalid-number error.
 */
package com.talrinia.pm.agency

import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.beVisible
import com.talrinia.pm.R
import com.talrinia.pm.databinding.ActivityAgencyInfoBinding

internal class PhoneFieldValidateAction(
    private val binding: ActivityAgencyInfoBinding,
    private val activity: AgencyInfoActivity
) : Function0<Unit> {
    override fun invoke() {
        // Only a result of exactly true counts as valid.
        if (binding.etPhone.isValid() == true) {
            binding.errorPhoneAgency.beGone()
            // Null text sends nothing, but the error has already been hidden.
            binding.etPhone.text?.let {
                activity.viewModel.sendChallengeViaSms(it)
            }
        } else {
            binding.errorPhoneAgency.beVisible()
            binding.errorPhoneAgency.text = activity.getString(R.string.error_field_invalid_number)
        }
    }
}
