package com.ixrotor.main.browselisting.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for a `by viewModels()` delegate.
 */
class ViewModelsFragmentOwnerB(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Returns the same fragment on every call.
     */
    override fun invoke(): Fragment = fragment
}
