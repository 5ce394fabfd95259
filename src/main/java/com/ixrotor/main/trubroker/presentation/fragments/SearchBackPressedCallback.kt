/*
 * Back-press callback that pops one screen off the search fragment's child back stack; the
 * fragment switches it on and off.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.activity.OnBackPressedCallback

class SearchBackPressedCallback(private val fragment: TruBrokerSearchFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.childFragmentManager.popBackStack()
    }
}
