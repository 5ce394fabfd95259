package com.ixrotor.main.trubroker.presentation.fragments

import androidx.fragment.app.Fragment

/**
 * Supplies the given [Fragment] itself.
 */
class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the same instance it was built with.
     */
    override fun invoke(): Fragment = fragment
}
