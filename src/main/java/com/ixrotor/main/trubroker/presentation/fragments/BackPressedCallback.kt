/*
 * A back-press callback, created disabled, that pops the fragment's child back stack when it is
 * enabled and invoked.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(
    private val fragment: TruBrokerAgencyDetailFragment,
) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        fragment.childFragmentManager.popBackStack()
    }
}
